package com.daltenor.octi.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daltenor.octi.OctiNetworkClient
import com.daltenor.octi.ui.theme.OctiTheme

@Composable
fun CreateTableDialog(viewModel: OctiAppViewModel, onDismiss: () -> Unit) {
    // These values live only while the dialog is in composition, so each new opening starts again
    // from 2P, 3-base, rated, no extras and no passcode.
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
                            // Inside apply, the unqualified names on the right resolve to the
                            // dialog's local state, which shadows the request's members, so
                            // "this." is what directs each value into the request.
                            this.mode = mode
                            this.bases = bases
                            this.superProngs = superProngs
                            this.edgeless = edgeless
                            this.rated = rated
                            this.allowTakeback = allowTakeback
                            // Only leading and trailing spaces are removed, so a passcode of only
                            // spaces is sent as an empty string.
                            this.passcode = passcode.trim()
                        }
                    ).also { result ->
                        if (result.ok) {
                            // The dialog closes only when createOnlineTable reports ok; on failure
                            // it stays open with every chosen option still in place, so the user
                            // can retry.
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
                // Mode and base chips share one FlowRow so they wrap together on narrow screens;
                // each group still allows exactly one selection.
                FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    listOf("2P", "3P", "4P").forEach { m ->
                        FilterChip(
                            selected = mode == m,
                            onClick = { mode = m },
                            label = { Text(m) }
                        )
                    }
                    listOf(3, 4, 5).forEach { b ->
                        FilterChip(
                            selected = bases == b,
                            onClick = { bases = b },
                            label = { Text("${b}-base") }
                        )
                    }
                }
                // Each checkbox sets only its own flag, so any combination of options can be sent.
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
