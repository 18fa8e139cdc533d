/*
 * Compose dialogs for starting a local game, reading the play-gesture intro, signing in through
 * single sign-on, creating an online table and managing linked account identities. Each dialog
 * keeps its form inputs in remembered local state and reads view-model flows through
 * collectAsState, so it redraws when those flows change. Confirm buttons hand the collected inputs
 * to an OctiAppViewModel method; some dialogs then close unconditionally, others only when the
 * call's result is ok. No dialog tracks its own visibility: each closes by calling the onDismiss
 * it was given, and the caller removes it. File-level helpers read or write the value of a passed
 * State or MutableState.
 */
package com.daltenor.octi.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.daltenor.octi.OctiBotEngine
import com.daltenor.octi.OctiGameBases
import com.daltenor.octi.OctiGameMode
import com.daltenor.octi.OctiNetworkClient
import com.daltenor.octi.OctiPlayer
import com.daltenor.octi.ui.theme.OctiTheme

/**
 * Pairs of provider key and display label. AccountIdentitiesDialog stores the key in linkProvider
 * and passes it to linkIdentity; the label is only shown on the picker button. List order sets
 * button order.
 */
internal val CANONICAL_SSO_PROVIDERS = listOf(
    "google" to "Google",
    "apple" to    "Apple",
    "microsoft" to "Microsoft",
    "github" to   "GitHub",
    "facebook" to "Facebook"
)

/**
 * Collects a local game configuration, starts it through viewModel.startNewLocalGame when START
 * GAME is pressed, then closes. Settings live in remember state, so they return to their defaults
 * each time the dialog re-enters composition. Options that do not apply to the chosen mode are
 * hidden, and the confirm handler forces them off for Octi-Four-Kings even if they were ticked
 * earlier under another mode. The human side passed is always PLAYER_A.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun NewGameSetupDialog(
    viewModel: OctiAppViewModel,
    onDismiss: () -> Unit
) {
    // Defaults describe a two-player game with three bases, matching what pressing the two-player
    // button would set.
    var selectedMode by remember { mutableStateOf(OctiGameMode.GAME_MODE_2) }
    var threeBasesPerPlayer by remember { mutableStateOf(true) }
    var useSuperProngs by remember { mutableStateOf(false) }
    var isEdgeless by remember { mutableStateOf(false) }
    var isVsBot by remember { mutableStateOf(false) }
    // This default is the one highlighted when the bot box is first ticked.
    var botDifficulty by remember { mutableStateOf(OctiBotEngine.BotDifficulty.TACTICAL) }

    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = OctiTheme.colors.panelCardBg,
        titleContentColor = OctiTheme.colors.accentBrass,
        textContentColor = OctiTheme.colors.textPrimary,
        title = { Text("Play Game Setup", fontWeight = FontWeight.Bold) },
        text = {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text("Board Mode:", fontWeight = FontWeight.SemiBold)
                // FlowRow wraps the three mode buttons onto further lines when the dialog is narrow.
                // The small padding and font keep most labels on one row.
                FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Every enum entry except GAME_MODE_UNDEF gets a button, in the enum's
                    // declaration order.
                    OctiGameMode.entries.filter { it != OctiGameMode.GAME_MODE_UNDEF }.forEach { mode ->
                        val modeStr = when (mode) {
                            OctiGameMode.GAME_MODE_2 -> "2 Players"
                            OctiGameMode.GAME_MODE_OFK -> "Octi-Four-Kings"
                            OctiGameMode.GAME_MODE_4 -> "4 Players"
                            // Present so the when stays exhaustive over the enum; the filter above
                            // keeps this value from reaching here.
                            OctiGameMode.GAME_MODE_UNDEF -> ""
                        }
                        // Picking a mode also resets the bases flag. Example: a user on two-player
                        // unticks three bases, switches to four-player (flag becomes false), then
                        // back to two-player; the flag is true again.
                        Button(
                            onClick = { 
                                selectedMode = mode
                                if (mode != OctiGameMode.GAME_MODE_2) {
                                    threeBasesPerPlayer = false
                                } else {
                                    threeBasesPerPlayer = true
                                }
                            },
                            colors = ButtonDefaults.buttonColors(
                                containerColor = if (selectedMode == mode) OctiTheme.colors.accentBrass else OctiTheme.colors.panelCardBg,
                                contentColor = if (selectedMode == mode) OctiTheme.colors.windowBg else OctiTheme.colors.textPrimary
                            ),
                            contentPadding = PaddingValues(vertical = 6.dp, horizontal = 6.dp)
                        ) {
                            Text(modeStr, fontSize = 11.sp)
                        }
                    }
                }
                
                // The bases checkbox is offered only for two-player games; for any other mode the
                // mode button has already cleared the flag.
                if (selectedMode == OctiGameMode.GAME_MODE_2) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(
                            checked = threeBasesPerPlayer,
                            onCheckedChange = { threeBasesPerPlayer = it }
                        )
                        Text("3 Bases per Player (Tournament Standard)")
                    }
                }

                // Super-Prongs and edgeless wrap are hidden for Octi-Four-Kings, but their values
                // stay in state while hidden, which is why the confirm handler overrides them for
                // that mode.
                if (selectedMode != OctiGameMode.GAME_MODE_OFK) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(
                            checked = useSuperProngs,
                            onCheckedChange = { useSuperProngs = it }
                        )
                        Text("Enable Super-Prongs")
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(
                            checked = isEdgeless,
                            onCheckedChange = { isEdgeless = it }
                        )
                        Text("Edgeless Toroidal Board Wrap")
                    }
                }

                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(
                        checked = isVsBot,
                        onCheckedChange = { isVsBot = it }
                    )
                    Text("Play vs. Built-in AI Bot")
                }

                // The chosen difficulty survives unticking the bot box and is passed to
                // startNewLocalGame either way. Only vsBot decides whether it is used.
                if (isVsBot) {
                    Text("Bot Difficulty:", fontWeight = FontWeight.SemiBold)
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        // One button per difficulty entry; the selected one gets the accent
                        // colours, the same highlight scheme as the mode buttons.
                        OctiBotEngine.BotDifficulty.entries.forEach { diff ->
                            Button(
                                onClick = { botDifficulty = diff },
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = if (botDifficulty == diff) OctiTheme.colors.accentBrass else OctiTheme.colors.panelCardBg,
                                    contentColor = if (botDifficulty == diff) OctiTheme.colors.windowBg else OctiTheme.colors.textPrimary
                                )
                            ) {
                                Text(diff.label, fontSize = 12.sp)
                            }
                        }
                    }
                }
            }
        },
        confirmButton = {
            Button(
                onClick = {
                    val bases = when {
                        // Octi-Four-Kings is checked first, so it always gets one base whatever
                        // threeBasesPerPlayer holds. Other modes get three bases only when the box is
                        // ticked. In practice that means two-player games only, since other modes
                        // reset the flag.
                        selectedMode == OctiGameMode.GAME_MODE_OFK -> OctiGameBases.GAME_BASES_1
                        // Example: four-player, having cleared the flag, falls to else and gets
                        // GAME_BASES_1; two-player with the box ticked lands here.
                        threeBasesPerPlayer -> OctiGameBases.GAME_BASES_3
                        else -> OctiGameBases.GAME_BASES_1
                    }
                    viewModel.startNewLocalGame(
                        mode = selectedMode,
                        useSuperProngs = if (selectedMode == OctiGameMode.GAME_MODE_OFK) false else useSuperProngs,
                        useEdgeless = if (selectedMode == OctiGameMode.GAME_MODE_OFK) false else isEdgeless,
                        bases = bases,
                        vsBot = isVsBot,
                        difficulty = botDifficulty,
                        humanPlayer = OctiPlayer.PLAYER_A
                    )
                    onDismiss()
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = OctiTheme.colors.accentBrass,
                    contentColor = OctiTheme.colors.windowBg
                )
            ) {
                Text("START GAME", fontWeight = FontWeight.Bold)
            }
        },
        dismissButton = {
            OutlinedButton(onClick = onDismiss) {
                Text("Cancel")
            }
        }
    )
}

/**
 * Shows fixed instructional text about the play gestures plus a demo button. The only local state
 * is whether the "Coming Soon!" notice is visible, and the confirm button just calls onDismiss.
 */
@Composable
fun OctiPlayPlayIntroDialog(
    viewModel: OctiAppViewModel,
    onDismiss: () -> Unit
) {
    var showComingSoon by remember { mutableStateOf(false) }

    // The text column scrolls vertically so the long instructions stay reachable inside the
    // dialog's bounded height on short screens.
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = OctiTheme.colors.panelCardBg,
        titleContentColor = OctiTheme.colors.accentBrass,
        textContentColor = OctiTheme.colors.textPrimary,
        title = { Text("Welcome to Octi Play!", fontWeight = FontWeight.Bold) },
        text = {
            Column(
                modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // buildAnnotatedString appends runs in order; each withStyle block styles only the
                // text appended inside it, so plain and styled pieces alternate in one Text.
                Text(
                    buildAnnotatedString {
                        append("If you want to ")
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline)) {
                            append("play")
                        }
                        append(", follow the ")
                        withStyle(SpanStyle(color = OctiTheme.colors.accentGold, fontWeight = FontWeight.Bold)) {
                            append("Octi App")
                        }
                        append(", learn 5 gestures, and politely and respectfully beat us!!")
                    },
                    fontSize = 14.sp
                )

                Text(
                    text = "There are 5 gestures required to play Octi: Move Gesture, Attack Gesture, Reset Gesture, Next Turn Gesture, and the MAIN MENU Gesture.",
                    fontSize = 13.sp
                )

                HorizontalDivider(color = OctiTheme.colors.edgeGlow.copy(alpha = 0.4f))

                Text(
                    buildAnnotatedString {
                        append("MOVE GESTURE: While the ")
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)) {
                            append("left hand dwells on a Terminus")
                        }
                        append(", press the blue edge on the ")
                        withStyle(SpanStyle(color = OctiTheme.colors.accentBrass, fontWeight = FontWeight.Bold)) {
                            append("right")
                        }
                        append(" or ")
                        withStyle(SpanStyle(color = OctiTheme.colors.accentBrass, fontWeight = FontWeight.Bold)) {
                            append("left")
                        }
                        append(" side of the board in sequence matching the clockwise ID digits of the destination prong!")
                    },
                    fontSize = 13.sp
                )

                Text(
                    buildAnnotatedString {
                        append("ATTACK GESTURE: While the ")
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)) {
                            append("left hand dwells on an original Base")
                        }
                        append(", press the blue edge sequence on either side following the exact steps of a ")
                        withStyle(SpanStyle(color = OctiTheme.colors.wobbleRed, fontWeight = FontWeight.Bold)) {
                            append("valid attack stroke")
                        }
                        append(" of any strength. The shortest valid strokes are 2x1, 2x1, and 2x3 steps.")
                    },
                    fontSize = 13.sp
                )

                HorizontalDivider(color = OctiTheme.colors.edgeGlow.copy(alpha = 0.4f))

                Button(
                    onClick = { showComingSoon = true },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = OctiTheme.colors.panelCardBg,
                        contentColor = OctiTheme.colors.accentGold
                    ),
                    border = androidx.compose.foundation.BorderStroke(1.dp, OctiTheme.colors.accentGold),
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(vertical = 12.dp)
                ) {
                    Text("SEE A 2-MINUTE DEMO", fontWeight = FontWeight.Black, letterSpacing = 1.sp)
                }

                // Appears once the demo button is pressed and stays for as long as the dialog
                // remains composed, since nothing in this body sets the flag back to false.
                if (showComingSoon) {
                    Text(
                        text = "Coming Soon!",
                        color = OctiTheme.colors.wobbleRed,
                        fontWeight = FontWeight.ExtraBold,
                        fontSize = 16.sp,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = androidx.compose.ui.text.style.TextAlign.Center
                    )
                }
            }
        },
        confirmButton = {
            Button(
                onClick = onDismiss,
                colors = ButtonDefaults.buttonColors(
                    containerColor = OctiTheme.colors.accentBrass,
                    contentColor = OctiTheme.colors.windowBg
                )
            ) {
                Text("ACKNOWLEDGED", fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
            }
        }
    )
}

// State read and write helpers used by the new-game setup dialog.

internal fun readGameMode(mode: MutableState<OctiGameMode>): OctiGameMode = mode.value

/**
 * Assigning through MutableState.value notifies Compose, so any composable that read this state
 * recomposes.
 */
internal fun writeGameMode(mode: MutableState<OctiGameMode>, newMode: OctiGameMode) {
    mode.value = newMode
}

private fun readThreeBases(threeBases: MutableState<Boolean>): Boolean = threeBases.value

internal fun writeThreeBases(threeBases: MutableState<Boolean>, enabled: Boolean) {
    threeBases.value = enabled
}

private fun readUseSuperProngs(useSuperProngs: MutableState<Boolean>): Boolean = useSuperProngs.value

private fun writeUseSuperProngs(useSuperProngs: MutableState<Boolean>, enabled: Boolean) {
    useSuperProngs.value = enabled
}

private fun readEdgeless(edgeless: MutableState<Boolean>): Boolean = edgeless.value

private fun writeEdgeless(edgeless: MutableState<Boolean>, enabled: Boolean) {
    edgeless.value = enabled
}

private fun readVsBot(vsBot: MutableState<Boolean>): Boolean = vsBot.value

private fun writeVsBot(vsBot: MutableState<Boolean>, enabled: Boolean) {
    vsBot.value = enabled
}

/**
 * Same read pattern as the other helpers: returns the state's current value without subscribing
 * beyond what the calling scope already does.
 */
internal fun readDifficulty(difficulty: MutableState<OctiBotEngine.BotDifficulty>): OctiBotEngine.BotDifficulty =
    difficulty.value

internal fun writeDifficulty(
    difficulty: MutableState<OctiBotEngine.BotDifficulty>,
    newDifficulty: OctiBotEngine.BotDifficulty
) {
    difficulty.value = newDifficulty
}

/**
 * Two-step sign-in form driven by viewModel.onboardingRequired. First the user picks a provider
 * key and enters its token; Sign in calls loginWithSso with the trimmed token and handle and
 * closes only if the result is ok and onboarding is not then required. Otherwise the dialog stays
 * open, recomposes into the handle step, and the same button calls completeHandleOnboarding,
 * closing on ok. Provider, token and handle survive the step change because they are remembered in
 * this composable, not in the branch.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SsoSignInDialog(viewModel: OctiAppViewModel, onDismiss: () -> Unit) {
    val colors = OctiTheme.colors
    // Once onboarding is required, the dialog drops to the choose-your-handle step.
    val needsOnboarding by viewModel.onboardingRequired.collectAsState()
    // Starts on the first chip's key; chips write one of their fixed keys here.
    var provider by remember { mutableStateOf("google") }
    var token by remember { mutableStateOf("") }
    var handle by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = {
                    if (needsOnboarding) {
                        // In the handle step only the handle is sent; a result that is not ok
                        // leaves the dialog open so another handle can be tried.
                        if (viewModel.completeHandleOnboarding(handle.trim()).ok) onDismiss()
                    } else if (viewModel.loginWithSso(provider, token.trim(), handle.trim()).ok &&
                        !viewModel.onboardingRequired.value) {
                        // onboardingRequired.value is read directly because needsOnboarding still
                        // holds the value from the last composition, while the flow may have
                        // changed during loginWithSso.
                        onDismiss()
                    }
                },
                colors = ButtonDefaults.buttonColors(containerColor = colors.accentBrass, contentColor = colors.windowBg)
            ) {
                Text(if (needsOnboarding) "Claim handle" else "Sign in")
            }
        },
        dismissButton = { OutlinedButton(onClick = onDismiss) { Text("Cancel") } },
        title = { Text(if (needsOnboarding) "Choose Your OCTI Handle" else "Sign In — 5-Provider SSO") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (!needsOnboarding) {
                    // Provider chooser + the provider-issued credential.
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        // The chips form a single-choice group: provider holds one key, and a chip
                        // shows as selected only when its key equals it.
                        listOf("google", "apple", "facebook", "yahoo", "amazon").forEach { value ->
                            FilterChip(
                                selected = provider == value,
                                onClick = { provider = value },
                                label = { Text(value) }
                            )
                        }
                    }
                    OutlinedTextField(
                        value = token,
                        onValueChange = { token = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Provider token (JWT / authorization code)") },
                        singleLine = true
                    )
                }
                // The handle field is drawn in both steps, so a handle typed before signing in
                // carries into the onboarding step.
                OutlinedTextField(
                    value = handle,
                    onValueChange = { handle = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Desired handle (optional)") },
                    singleLine = true
                )
            }
        },
        containerColor = colors.panelCardBg,
        titleContentColor = colors.accentBrass,
        textContentColor = colors.textPrimary
    )
}

/**
 * Builds an OctiNetworkClient.CreateTableRequest from chip and checkbox choices and sends it
 * through createOnlineTable, closing only when the result is ok. Unlike the local setup dialog, no
 * option is hidden or forced by mode; each value is passed as chosen. Mode is one of the chip
 * strings and bases is 1 or 3, as the chips offer.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CreateTableDialog(viewModel: OctiAppViewModel, onDismiss: () -> Unit) {
    // The mode keys are the exact chip labels, and the chosen one is copied into the request
    // unchanged.
    var mode by remember { mutableStateOf("2P") }
    var bases by remember { mutableStateOf(3) }
    var superProngs by remember { mutableStateOf(false) }
    var edgeless by remember { mutableStateOf(false) }
    var rated by remember { mutableStateOf(true) }
    var allowTakeback by remember { mutableStateOf(false) }
    var passcode by remember { mutableStateOf("") }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = {
                    viewModel.createOnlineTable(
                        OctiNetworkClient.CreateTableRequest().apply {
                            // Inside apply, this is the request, so this.mode is its field while
                            // the bare name resolves to the dialog's local state; dropping the
                            // qualifier would assign the local to itself and leave the request's
                            // field unset.
                            this.mode = mode
                            this.bases = bases
                            this.superProngs = superProngs
                            this.edgeless = edgeless
                            this.rated = rated
                            this.allowTakeback = allowTakeback
                            // Surrounding whitespace is trimmed before sending; the text field
                            // still shows what was typed.
                            this.passcode = passcode.trim()
                        }
                    ).also { result ->
                        if (result.ok) {
                            // When the result is not ok the dialog stays open with every input
                            // intact, so the user can adjust and retry.
                            onDismiss()
                        }
                    }
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = OctiTheme.colors.accentBrass,
                    contentColor = OctiTheme.colors.windowBg
                )
            ) { Text("Create") }
        },
        dismissButton = {
            OutlinedButton(onClick = onDismiss) { Text("Cancel") }
        },
        title = { Text("Create Online Table") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    listOf("2P", "4P", "OFK").forEach { m ->
                        FilterChip(
                            selected = mode == m,
                            onClick = { mode = m },
                            label = { Text(m) }
                        )
                    }
                    // Base-count chips share the FlowRow with the mode chips, so both groups wrap
                    // together; 1 and 3 are the only counts offered.
                    listOf(1, 3).forEach { b ->
                        FilterChip(
                            selected = bases == b,
                            onClick = { bases = b },
                            label = { Text("${b}-base") }
                        )
                    }
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = superProngs, onCheckedChange = { superProngs = it })
                    Text("Super-Prongs")
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = edgeless, onCheckedChange = { edgeless = it })
                    Text("Edgeless Board")
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = rated, onCheckedChange = { rated = it })
                    Text("Elo Rated Match")
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = allowTakeback, onCheckedChange = { allowTakeback = it })
                    Text("Allow Mutual Takebacks")
                }
                OutlinedTextField(
                    value = passcode,
                    onValueChange = { passcode = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Passcode (optional)") },
                    singleLine = true
                )
            }
        },
        containerColor = OctiTheme.colors.panelCardBg,
        titleContentColor = OctiTheme.colors.accentBrass,
        textContentColor = OctiTheme.colors.textPrimary
    )
}

/**
 * Helpers for the sign-in inputs: readers return the state's current value, and writers assign
 * through MutableState.value, which triggers recomposition of readers. The selected provider may
 * be set to null.
 */
internal fun readOnboardingRequired(onboardingRequired: State<Boolean>): Boolean = onboardingRequired.value
internal fun readSelectedProvider(selectedProvider: MutableState<String?>): String? = selectedProvider.value
internal fun writeSelectedProvider(selectedProvider: MutableState<String?>, value: String?) {
    selectedProvider.value = value
}
private fun readTokenInput(tokenInput: MutableState<String>): String = tokenInput.value
private fun writeTokenInput(tokenInput: MutableState<String>, value: String) {
    tokenInput.value = value
}
private fun readDesiredHandle(desiredHandle: MutableState<String>): String = desiredHandle.value
private fun writeDesiredHandle(desiredHandle: MutableState<String>, value: String) {
    desiredHandle.value = value
}

/**
 * Shows the current profile and its linked identities from three view-model flows, and offers
 * unlink, link of another provider, and sign out. The dialog draws whichever branch matches
 * linkConflictProfile: with a conflict profile present, the link form is replaced by a choice to
 * switch to that account or cancel the link. Linking clears the token field right after calling
 * linkIdentity, whatever the outcome. Sign out calls logoutOnline, then closes.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AccountIdentitiesDialog(
    viewModel: OctiAppViewModel,
    onDismiss: () -> Unit
) {
    val profile by viewModel.currentProfile.collectAsState()
    val identities by viewModel.linkedIdentities.collectAsState()
    val conflictProfile by viewModel.linkConflictProfile.collectAsState()
    
    // Starts on a key from CANONICAL_SSO_PROVIDERS. The picker disables the button for the key
    // currently chosen, so the disabled button marks the selection.
    var linkProvider by remember { mutableStateOf("github") }
    var linkToken by remember { mutableStateOf("") }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Account Identities & Linked Providers") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Nothing about the profile is drawn while currentProfile is null; the identity
                // list below still renders.
                profile?.let { p ->
                    Text("Handle: ${p.handle}  (UUID: ${p.uuid})", fontWeight = FontWeight.Bold)
                    Text("Elo 2P: ${p.elo2p}  •  4P: ${p.elo4p}  •  OFK: ${p.eloOfk}", style = MaterialTheme.typography.bodyMedium, color = OctiTheme.colors.textSecondary)
                }
                Spacer(Modifier.height(4.dp))
                Text("Linked Providers (${identities.size}):", fontWeight = FontWeight.SemiBold)
                // Each Unlink button is enabled only while more than one identity is listed, and
                // it passes the provider key of its own row.
                identities.forEach { idInfo ->
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text("${idInfo.provider}: ${idInfo.providerEmail}")
                        OutlinedButton(
                            onClick = { viewModel.unlinkIdentity(idInfo.provider) },
                            enabled = identities.size > 1
                        ) {
                            Text("Unlink")
                        }
                    }
                }
                
                // Conflict alert interface
                conflictProfile?.let { conflict ->
                    Spacer(Modifier.height(6.dp))
                    // legalCapture is reused here as the alert colour for the conflict message.
                    Text(
                        text = "409 Conflict: Identity is already linked to account '${conflict.handle}'.",
                        color = OctiTheme.colors.legalCapture,
                        fontWeight = FontWeight.Bold
                    )
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                        Button(
                            onClick = { viewModel.confirmSwitchToConflictAccount() },
                            colors = ButtonDefaults.buttonColors(containerColor = OctiTheme.colors.accentBrass, contentColor = OctiTheme.colors.windowBg)
                        ) { Text("Switch to '${conflict.handle}'") }
                        OutlinedButton(onClick = { viewModel.dismissLinkConflict() }) {
                            Text("Cancel Link (Stay as Guest)")
                        }
                    }
                } ?: run {
                    // This branch runs only when conflictProfile is null. The let block above ends
                    // with Row, which returns Unit, a non-null value, so the elvis does not fall
                    // through while a conflict is shown.
                    Spacer(Modifier.height(6.dp))
                    Text("Link Additional SSO Provider:", fontWeight = FontWeight.SemiBold)
                    // Provider picker; the selection is used by the link button below
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        // Each pair destructures into the key stored in state and the label shown
                        // on the button.
                        CANONICAL_SSO_PROVIDERS.forEach { (key, label) ->
                            OutlinedButton(
                                onClick = { linkProvider = key },
                                enabled = linkProvider != key
                            ) {
                                Text(label)
                            }
                        }
                    }
                    OutlinedTextField(
                        value = linkToken,
                        onValueChange = { linkToken = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("SSO ID Token / Credentials") },
                        singleLine = true
                    )
                    Button(
                        onClick = {
                            if (linkToken.isNotBlank()) {
                                // Blank tokens are ignored. Otherwise the trimmed token is sent
                                // and the field is cleared at once, before any result or conflict
                                // from the view model is shown.
                                viewModel.linkIdentity(linkProvider, linkToken.trim())
                                linkToken = ""
                            }
                        },
                        colors = ButtonDefaults.buttonColors(containerColor = OctiTheme.colors.accentBrass, contentColor = OctiTheme.colors.windowBg)
                    ) {
                        // The label shows the raw provider key, not the display label from
                        // CANONICAL_SSO_PROVIDERS.
                        Text("Link $linkProvider")
                    }
                }
            }
        },
        confirmButton = {
            OutlinedButton(
                onClick = {
                    viewModel.logoutOnline()
                    onDismiss()
                }
            ) {
                Text("Sign Out & Delete Credentials")
            }
        },
        dismissButton = {
            OutlinedButton(onClick = onDismiss) {
                Text("Close")
            }
        },
        containerColor = OctiTheme.colors.panelCardBg,
        titleContentColor = OctiTheme.colors.accentBrass,
        textContentColor = OctiTheme.colors.textPrimary
    )
}
