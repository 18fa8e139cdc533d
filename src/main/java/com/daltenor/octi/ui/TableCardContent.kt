package com.daltenor.octi.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daltenor.octi.OctiNetworkClient
import com.daltenor.octi.ui.theme.OctiTheme

/**
 * One lobby table: its summary and the Join / Spectate buttons. The passcode is held in a state
 * that follows the lobby's field, so the remembered callbacks read the value typed when pressed.
 * The buttons go below the summary when the two do not fit side by side.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TableRow(table: OctiNetworkClient.TableSummaryInfo, viewModel: OctiAppViewModel, passcodeInput: String, isAuthenticated: Boolean) {
    val passcodeState = rememberUpdatedState(passcodeInput)
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = OctiTheme.colors.windowBg),
        border = BorderStroke(1.dp, OctiTheme.colors.panelCardBorder)
    ) {
        FlowRow(
            modifier = Modifier.fillMaxWidth().padding(10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // With roomId 7 and bases 4 this reads "Room 7 • <mode> (4-Base)", with "
                // [Locked]" added when hasPasscode is true.
                Text(
                    text = "Room ${table.roomId} • ${table.mode} (${table.bases}-Base)" + (if (table.hasPasscode) " [Locked]" else ""),
                    color = OctiTheme.colors.accentBrass,
                    style = MaterialTheme.typography.titleMedium
                )
                // With seatsFilled 2 and seatsTotal 4 this shows "Seats: 2/4", and the Join
                // button is offered.
                Text(
                    text = "Host: ${table.hostHandle} • Seats: ${table.seatsFilled}/${table.seatsTotal} • Phase: ${table.phase}",
                    color = OctiTheme.colors.textSecondary,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The primary button is only offered while the table still has free seats
                if (table.seatsFilled < table.seatsTotal) {

                    // Keyed only on viewModel and table. Passing a different passcodeInput
                    // state object alone keeps the old callback. Because this sits inside the
                    // if, the cached callback is dropped when the table fills.
                    val onClick = remember (viewModel, table) {
                        primaryAction(viewModel, table, passcodeState)
                    }
                    // isAuthenticated is collected by the caller, so both buttons recompose whenever
                    // authentication changes.
                    Button(
                        onClick = onClick,
                        enabled = isAuthenticated,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = OctiTheme.colors.accentBrass,
                            contentColor = OctiTheme.colors.windowBg
                        ),
                        content = { Text("Join") }
                    )                    }

                val onSecondaryClick = remember (viewModel, table) {
                    secondaryAction(viewModel, table, passcodeState)
                }
                // Spectate is shown whatever the seat count.
                OutlinedButton(
                    onClick = onSecondaryClick,
                    enabled = isAuthenticated,
                    content = { Text("Spectate") }
                )
            }
        }
    }
}

/**
 * Join: the first seat (1..seatsTotal) that no player holds, with the passcode typed at the time.
 */
fun primaryAction(viewModel: OctiAppViewModel, table: OctiNetworkClient.TableSummaryInfo, passcodeInput: State<String>): () -> Unit = {
    val taken = table.seats.orEmpty().filter { !it.playerUuid.isNullOrEmpty() || it.isRobot }.map { it.seat }.toSet()
    val seat = (1..table.seatsTotal).firstOrNull { it !in taken } ?: (table.seatsFilled + 1)
    viewModel.joinOnlineTable(table.roomId, seat, passcodeInput.value.trim())
}

/** Spectate, with the passcode typed at the time. */
fun secondaryAction(viewModel: OctiAppViewModel, table: OctiNetworkClient.TableSummaryInfo, passcodeInput: State<String>): () -> Unit = {
    viewModel.observeOnlineTable(table.roomId, passcodeInput.value.trim())
}
