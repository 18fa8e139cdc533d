/*
 * Shows a "New game" dialog that keeps the chosen play mode and variant options in saveable state,
 * then builds a VariantConfig on confirm and passes it to one of the view model's start methods
 * before closing. Online status from readOctiOnline feeds three gate values, which enable or
 * disable the mode rows and the confirm button. The mode is held as a plain string, and any value
 * other than "computer" or "computer-vs-computer" goes to the online table branch.
 */
package com.daltenor.octi.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Dialog for starting an offline game or hosting an online table with the chosen variant options.
@Composable
fun CreateTableDialog(viewModel: OctiAppViewModel, onDismiss: () -> Unit) {
    // The default "computer" row has no enabled gate, so the first selection can always be
    // started.
    var mode by rememberSaveable { mutableStateOf("computer") }
    // Starts at 5, the top of the range the base-count field clamps to.
    var bases by rememberSaveable { mutableStateOf(5) }
    var superProngs by rememberSaveable { mutableStateOf(false) }
    var edgeless by rememberSaveable { mutableStateOf(false) }
    var rated by rememberSaveable { mutableStateOf(false) }
    var allowTakeback by rememberSaveable { mutableStateOf(false) }
    // Kept even when the mode leaves "create", but it is only passed on in the online table
    // branch.
    var passcode by rememberSaveable { mutableStateOf("") }
    val online = readOctiOnline(viewModel)

    // Only drives the relay hint below; the two enabled flags are what gate the rows and the
    // confirm button.
    val createNowAvailable = createNowAvailable(online, isComputerVsComputer = false)
    val createNowEnabled = createNowEnabled(online, isComputerVsComputer = false)
    // A separate gate for the Both Computers row, computed with the computer-vs-computer flag set.
    val createComputerVsComputerNowEnabled = createNowEnabled(online, isComputerVsComputer = true)

    // The confirm button is disabled only when the selected mode's gate is off. If a gate turns
    // off while its mode is already selected, the selection stays, so the button then greys out.
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("New game") },
        text = {
            val scroll = androidx.compose.foundation.rememberScrollState()
            Column(Modifier.verticalScroll(scroll), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text("vs Computer — instant, offline. Both Computers — watch Computer vs Computer match. vs Human hosts a passcode-joinable table (requires internet).")

                Row(Modifier.clickable { mode = "computer" }, verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected = mode == "computer", onClick = { mode = "computer" })
                    Text("vs Computer (offline)")
                }
                // Disabling the clickable and the RadioButton together keeps both the row and the
                // button from switching to this mode.
                Row(Modifier.clickable(enabled = createComputerVsComputerNowEnabled) { mode = "computer-vs-computer" }, verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected = mode == "computer-vs-computer", onClick = { mode = "computer-vs-computer" }, enabled = createComputerVsComputerNowEnabled)
                    Text("Both Computers (offline)", color = if (createComputerVsComputerNowEnabled) Color.Unspecified else Color.Gray)
                }
                Row(Modifier.clickable(enabled = createNowEnabled) { mode = "create" }, verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected = mode == "create", onClick = { mode = "create" }, enabled = createNowEnabled)
                    Text("vs Human (online table)", color = if (createNowEnabled) Color.Unspecified else Color.Gray)
                }
                // Shown whenever create-now is unavailable, whatever mode is currently selected.
                if (!createNowAvailable) {
                    Text("Create-now needs the comms relay.", fontSize = 12.sp, color = Color.Gray)
                }

                Text("OCTI variants (default = OSHO rules)", fontFamily = FontFamily.Serif)
                // Input that is not a number, including an empty field, is ignored, so the field
                // can never be cleared. Numbers are clamped instead of rejected. For example,
                // typing after "5" gives "52", which becomes 52 and is clamped to 5, while "0"
                // becomes 3.
                OutlinedTextField(
                    value = bases.toString(),
                    onValueChange = { t -> t.toIntOrNull()?.let { bases = it.coerceIn(3, 5) } },
                    label = { Text("Base count (3–5)") },
                    singleLine = true,
                )
                // Each value is followed by its setter, so the pairs must stay in this order.
                VariantChecks(
                    superProngs, { superProngs = it },
                    edgeless, { edgeless = it },
                    rated, { rated = it },
                    allowTakeback, { allowTakeback = it },
                )
                // The passcode field appears only for an online table; the other modes show an
                // explanatory note instead.
                if (mode == "create") {
                    OutlinedTextField(
                        value = passcode,
                        onValueChange = { passcode = it },
                        label = { Text("Passcode (optional — so a human can join)") },
                        singleLine = true,
                    )
                } else {
                    Text(
                        "A passcode makes this table human-joinable; leave it blank for a local vs-computer match (or pass matchmaking below to queue for a base-matched opponent).",
                        fontSize = 11.sp,
                        color = Color.Gray,
                    )
                }
                if (mode == "create") {
                    Text(
                        "Your NICK (see below) is your user. The host's own color is chosen by the host. Other controls are optional but help in-game.",
                        fontSize = 11.sp,
                        color = Color.Gray,
                    )
                }
            }
        },
        confirmButton = {
            Button(
                enabled = !(mode == "create" && !createNowEnabled) && !(mode == "computer-vs-computer" && !createComputerVsComputerNowEnabled),
                onClick = {
                val config = VariantConfig(
                    bases = bases,
                    superProngedBoard = superProngs,
                    edgelessBoard = edgeless,
                    rated = rated,
                    allowTakeback = allowTakeback,
                )
                if (mode == "computer") {
                    // The config is built from the current state at click time, so the last edits
                    // made before confirming are what get used.
                    viewModel.startOfflineGame(config = config)
                } else if (mode == "computer-vs-computer") {
                    viewModel.startOfflineGame(config = config, computerVsComputer = true)
                } else {
                    // The creator move, spectators and matchmaking are fixed here, so none of them
                    // can be set from this dialog.
                    viewModel.createAndAwaitHumanTable(
                        config = config,
                        passcode = passcode,
                        humanCreatorMove = null,
                        allowSpectators = true,
                        matchmaking = false,
                    )
                }
                onDismiss()
            }) { Text(if (mode == "create") "Create and wait for opponent" else "Start") }
        },
        dismissButton = { Button(onClick = { onDismiss() }) { Text("Close") } },
    )
}
