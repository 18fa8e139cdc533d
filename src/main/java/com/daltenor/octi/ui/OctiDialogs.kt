package com.daltenor.octi.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.daltenor.octi.OctiPlayer
import com.daltenor.octi.ui.theme.OctiTheme

/**
 * Each pair holds a lowercase provider key first and its display label second. The list keeps this
 * order wherever it is iterated.
 */
internal val CANONICAL_SSO_PROVIDERS = listOf(
    "google" to "Google",
    "apple" to    "Apple",
    "microsoft" to "Microsoft",
    "github" to   "GitHub",
    "facebook" to "Facebook"
)

/**
 * Collects the local game options and hands them to the view model. The human always plays
 * PLAYER_A. The dialog closes only after the game has been started.
 */
@Composable
fun NewGameSetupDialog(
    viewModel: OctiAppViewModel,
    onDismiss: () -> Unit
) {
    // These values are held with remember, so they persist only while the dialog is composed.
    // Reopening the dialog starts again from these defaults: two players, three bases, no
    // super-prongs, no wrap, no bot, tactical difficulty.
    var selectedMode by remember { mutableStateOf(OctiGameMode.GAME_MODE_2) }
    var basesPerPlayer by remember { mutableStateOf(true) }
    var useSuperProngs by remember { mutableStateOf(false) }
    var isEdgeless by remember { mutableStateOf(false) }
    var isVsBot by remember { mutableStateOf(false) }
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
                // FlowRow wraps the six mode buttons onto further lines when the dialog is narrow.
                // The small padding and font keep most labels on one row.
                FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    OctiGameMode.entries.forEach { mode ->
                        val modeStr = when (mode) {
                            OctiGameMode.GAME_MODE_2 -> "2 Players"
                            OctiGameMode.GAME_MODE_OFK -> "Octi-Four-Kings"
                            OctiGameMode.GAME_MODE_3 -> "3 Players"
                            OctiGameMode.GAME_MODE_4 -> "4 Players"
                            OctiGameMode.GAME_MODE_5 -> "5 Players"
                            OctiGameMode.GAME_MODE_6 -> "6 Players"
                        }
                        Button(
                            onClick = { 
                                selectedMode = mode
                                if (mode != OctiGameMode.GAME_MODE_2) {
                                    // Any mode click resets the bases choice, including a repeated
                                    // click on "2 Players". An unchecked box therefore returns to
                                    // three bases whenever a mode button is pressed.
                                    basesPerPlayer = false
                                } else {
                                    basesPerPlayer = true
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
                
                // The bases checkbox is shown only for two players. Every other mode was set to
                // false on selection, so those modes always start with one base.
                if (selectedMode == OctiGameMode.GAME_MODE_2) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(
                            checked = basesPerPlayer,
                            onCheckedChange = { basesPerPlayer = it }
                        )
                        Text("3 Bases per Player (Tournament Standard)")
                    }
                }

                // Hiding these rows for Octi-Four-Kings does not clear them. Values ticked under
                // another mode stay in state, which is why the confirm handler forces both to
                // false for that mode.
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
                // startNewLocalGame either way. Only playAgainstBot decides whether it is used.
                if (isVsBot) {
                    Text("Bot Difficulty:", fontWeight = FontWeight.SemiBold)
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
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
                        // basesPerPlayer holds. Other modes get three bases only when the box is
                        // ticked. In practice that means two-player games only, since other modes
                        // reset the flag.
                        selectedMode == OctiGameMode.GAME_MODE_OFK -> OctiGameBases.GAME_BASES_1
                        basesPerPlayer -> OctiGameBases.GAME_BASES_3
                        else -> OctiGameBases.GAME_BASES_1
                    }
                    viewModel.startNewLocalGame(
                        mode = selectedMode,
                        useSuperProngs = if (selectedMode == OctiGameMode.GAME_MODE_OFK) false else useSuperProngs,
                        isEdgeless = if (selectedMode == OctiGameMode.GAME_MODE_OFK) false else isEdgeless,
                        bases = bases,
                        playAgainstBot = isVsBot,
                        botDifficulty = botDifficulty,
                        humanRole = OctiPlayer.PLAYER_A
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
 * This dialog shows static gesture instructions and a demo button. Acknowledging or dismissing
 * both call the same onDismiss.
 */
@Composable
fun OctiPlayPlayIntroDialog(
    viewModel: OctiAppViewModel,
    onDismiss: () -> Unit
) {
    // This flag is never cleared within the dialog. Once shown, "Coming Soon!" stays until the
    // dialog leaves composition and the remembered value is lost.
    var showComingSoon by remember { mutableStateOf(false) }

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
                // The annotated strings style only the emphasised words. Plain appends inherit the
                // dialog's textContentColor and the fontSize given to Text.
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

                // A 40% alpha copy of edgeGlow dims the divider against the card background
                // without defining a separate theme colour.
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
