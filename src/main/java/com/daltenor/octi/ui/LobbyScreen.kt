/*
 * Renders the lobby as four stacked cards: a header with sign-in or profile and refresh actions, a
 * matchmaking bar, the list of active tables, and a fixed-height chat panel. Server-backed data is
 * read from the view model's flows through collectAsState, so the screen recomposes whenever the
 * view model publishes a new value. User actions go back as view model calls; the screen never
 * writes those flows itself. Only the chosen queue mode, the chat draft and the typed passcode are
 * held locally. ChatLine formats each entry shown in the chat card.
 */
package com.daltenor.octi.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.daltenor.octi.OctiNetworkClient
import com.daltenor.octi.ui.theme.OctiTheme

/**
 * The opt-in is needed because FlowRow, used for every wrapping header row here, belongs to the
 * experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LobbyScreen(
    viewModel: OctiAppViewModel,
    modifier: Modifier = Modifier,
) {
    // Each collected value is a snapshot of the view model's flow, and a new emission triggers
    // recomposition of the parts that read it.
    val isAuthenticated by viewModel.isAuthenticated.collectAsState()
    val profile by viewModel.currentProfile.collectAsState()
    val lobbyState by viewModel.lobbyState.collectAsState()
    val mmStatus by viewModel.matchmakingStatus.collectAsState()
    // Plain remember keeps these values across recompositions but not across leaving the
    // composition or a configuration change. The default "2P" matches one of the three chip
    // values, so one chip starts selected.
    var selectedQueueMode by remember { mutableStateOf("2P") }
    var chatDraft by remember { mutableStateOf("") }
    // The passcode is kept once for the whole screen and passed to every TableRow, so the same
    // text applies to whichever table the user tries to join.
    var passcodeInput by remember { mutableStateOf("") }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = OctiTheme.colors.panelCardBg),
            border = BorderStroke(1.dp, OctiTheme.colors.panelCardBorder),
        ) {
            Column(
                modifier = Modifier.padding(12.dp),
            ) {
                // SpaceBetween pushes the title to the start and the action group to the end; on a
                // narrow screen the group wraps onto its own line instead.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    Column {
                        Text(
                            text = "OCTI Online Arena",
                            style = MaterialTheme.typography.titleLarge,
                            color = OctiTheme.colors.accentBrass,
                        )
                    }
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        // A signed-out user sees only the sign-in button, which raises a dialog
                        // flag on the view model. Profile and Refresh appear only after
                        // authentication.
                        if (!isAuthenticated) {
                            Button(
                                onClick = { viewModel.setShowSsoDialog(true) },
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = OctiTheme.colors.accentBrass,
                                    contentColor = OctiTheme.colors.windowBg,
                                ),
                            ) { Text("Sign In (Not Available...)") }
                        } else {
                            OutlinedButton(
                                onClick = { viewModel.setShowAccountDialog(true) },
                            ) {
                                // A missing profile or a blank display name, including one of only
                                // spaces, shows as "Commander".
                                Text("Profile: ${(profile?.displayName ?: "").ifBlank { "Commander" }}")
                            }
                            // Refresh only asks the view model; new tables, players and chat reach
                            // this screen later through the lobbyState flow.
                            OutlinedButton(
                                onClick = { viewModel.refreshLobbyState() },
                            ) { Text("Refresh") }
                        }
                    }
                }
            }
        }

        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = OctiTheme.colors.panelCardBg),
            border = BorderStroke(1.dp, OctiTheme.colors.panelCardBorder),
        ) {
            Column(modifier = Modifier.padding(12.dp)) {
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        // The chip value itself becomes the request's mode, and only "4P" gets a
                        // longer label. Selecting a chip changes local state only; nothing is sent
                        // until Queue is pressed.
                        listOf("2P", "4P", "OFK").forEach { m ->
                            FilterChip(
                                selected = selectedQueueMode == m,
                                onClick = { selectedQueueMode = m },
                                label = { Text(if (m == "4P") "4 Player Free For All" else m) },
                            )
                        }
                    }
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // While queued, the primary button becomes a dequeue button. wizardActive
                        // changes only its label, not what it does.
                        if (!mmStatus.queued) {
                            // This button is disabled when signed out, but the dequeue branch
                            // below has no such check.
                            Button(
                                onClick = {
                                    viewModel.enqueueMatchmaking(
                                        OctiNetworkClient.MatchmakingRequest().apply {
                                            mode = selectedQueueMode
                                            // The base count comes from the mode: "4P" sends 1,
                                            // while "2P" and "OFK" both send 3.
                                            bases = if (selectedQueueMode == "4P") 1 else 3
                                        },
                                    )
                                },
                                enabled = isAuthenticated,
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = OctiTheme.colors.accentBrass,
                                    contentColor = OctiTheme.colors.windowBg,
                                ),
                            ) { Text("Queue $selectedQueueMode") }
                        } else {
                            OutlinedButton(
                                onClick = { viewModel.dequeueMatchmaking() },
                            ) { Text(if (mmStatus.wizardActive) "Queued (Wizard)" else "Queued") }
                        }
                        // Create Table only raises a dialog flag; the table itself is built
                        // elsewhere from that dialog.
                        OutlinedButton(
                            onClick = { viewModel.setShowCreateTableDialog(true) },
                            enabled = isAuthenticated,
                        ) { Text("Create Table") }
                    }
                }
            }
        }

        // weight(1f) gives this card all the height left after the other cards, whose heights are
        // fixed or set by their content, such as the 170 dp chat card.
        Card(
            modifier = Modifier.fillMaxWidth().weight(1f),
            colors = CardDefaults.cardColors(containerColor = OctiTheme.colors.panelCardBg),
            border = BorderStroke(1.dp, OctiTheme.colors.panelCardBorder),
        ) {
            Column(modifier = Modifier.fillMaxSize().padding(12.dp)) {
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // Both counts are list sizes from the current lobby state, so two tables and
                    // five players read "Active Tables (2) • Online (5)".
                    Text(
                        "Active Tables (${lobbyState.tables.size}) • Online (${lobbyState.players.size})",
                        color = OctiTheme.colors.textPrimary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // The field takes 45% of the row's width, so it can sit beside the title on a
                    // wide screen and wraps below it on a narrow one.
                    OutlinedTextField(
                        value = passcodeInput,
                        onValueChange = { passcodeInput = it },
                        modifier = Modifier.fillMaxWidth(0.45f),
                        label = { Text("Table passcode (if private)") },
                        singleLine = true,
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // Each row gets the current passcode, so every keystroke in the passcode field
                    // recomposes the visible table rows.
                    items(lobbyState.tables) { table ->
                        TableRow(
                            table = table,
                            viewModel = viewModel,
                            passcodeInput = passcodeInput,
                            isAuthenticated = isAuthenticated,
                        )
                    }
                }
            }
        }

        Card(
            modifier = Modifier.fillMaxWidth().height(170.dp),
            colors = CardDefaults.cardColors(containerColor = OctiTheme.colors.panelCardBg),
            border = BorderStroke(1.dp, OctiTheme.colors.panelCardBorder),
        ) {
            Column(modifier = Modifier.fillMaxSize().padding(10.dp)) {
                // weight(1f) lets the message list fill the card's fixed height left over after
                // the input row, and the list scrolls once messages overflow it.
                LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    items(lobbyState.recentChat) { line ->
                        ChatLine(line)
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    OutlinedTextField(
                        value = chatDraft,
                        onValueChange = { chatDraft = it },
                        modifier = Modifier.weight(1f),
                        placeholder = { Text("Message lobby channel") },
                        singleLine = true,
                    )
                    // The button is disabled while the draft is blank, and onClick checks again
                    // before sending. The text is trimmed first, so "  hi " is sent as "hi".
                    Button(
                        onClick = {
                            if (chatDraft.isNotBlank()) {
                                viewModel.sendLobbyChat(chatDraft.trim())
                                // The draft is cleared as soon as sendLobbyChat returns, whatever
                                // becomes of the message afterwards.
                                chatDraft = ""
                            }
                        },
                        enabled = isAuthenticated && chatDraft.isNotBlank(),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = OctiTheme.colors.accentBrass,
                            contentColor = OctiTheme.colors.windowBg,
                        ),
                    ) { Text("Send") }
                }
            }
        }
    }
}

/** One lobby chat entry: the sender's handle and the text; other entry types read as system lines. */
@Composable
fun ChatLine(line: OctiNetworkClient.LobbyChatEntry) {
    // The comparison is exact and case-sensitive, so any type other than "LOBBY_CHAT" is drawn as
    // a system line.
    val system = line.type != "LOBBY_CHAT"
    Text(
        text = buildAnnotatedString {
            // Only the prefix is bold. It uses the brass accent for player messages and the
            // secondary text color for system lines.
            withStyle(SpanStyle(fontWeight = FontWeight.Bold, color = if (system) OctiTheme.colors.textSecondary else OctiTheme.colors.accentBrass)) {
                // A player entry with handle "ana" and text "hi" reads "ana: hi". A system entry
                // drops the handle and reads "* hi".
                append(if (system) "* " else "${line.handle}: ")
            }
            // The message text has no span style of its own, so it takes the Text color below:
            // primary for chat and secondary for system lines.
            append(line.text)
        },
        color = if (system) OctiTheme.colors.textSecondary else OctiTheme.colors.textPrimary,
        style = MaterialTheme.typography.bodyMedium,
    )
}
