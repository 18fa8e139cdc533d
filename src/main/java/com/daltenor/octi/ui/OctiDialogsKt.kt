package com.daltenor.octi.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.AlertDialog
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.daltenor.octi.OctiNetworkClient
import com.daltenor.octi.ui.theme.OctiTheme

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
 * Shows the current profile, its linked providers and a form to link another one. The form gives
 * way to a switch or cancel choice while the view model holds a conflicting profile.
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
    
    // The provider starts as "github" and the token as empty. Both survive recomposition but reset
    // when the dialog leaves composition.
    var linkProvider by remember { mutableStateOf("github") }
    var linkToken by remember { mutableStateOf("") }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Account Identities & Linked Providers") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // With no profile loaded, the handle and rating lines are omitted, but the
                // provider list still shows.
                profile?.let { p ->
                    Text("Handle: ${p.handle}  (UUID: ${p.uuid})", fontWeight = FontWeight.Bold)
                    Text("Elo 2P: ${p.elo2p}  •  4P: ${p.elo4p}  •  OFK: ${p.eloOfk}", style = MaterialTheme.typography.bodyMedium, color = OctiTheme.colors.textSecondary)
                }
                Spacer(Modifier.height(4.dp))
                Text("Linked Providers (${identities.size}):", fontWeight = FontWeight.SemiBold)
                identities.forEach { idInfo ->
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text("${idInfo.provider}: ${idInfo.providerEmail}")
                        // Unlinking is allowed only while more than one provider is linked, so the
                        // account can never be left with no linked identity.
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
                    // This branch runs only while no link conflict is pending. The let block ends
                    // in a Row call, which returns Unit and never null, so the link form and the
                    // conflict choices never show together.
                    Spacer(Modifier.height(6.dp))
                    Text("Link Additional SSO Provider:", fontWeight = FontWeight.SemiBold)
                    // Provider picker; the selection is used by the link button below
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        // Disabling the button for the current choice is how the picker marks the
                        // selected provider.
                        OutlinedButton(
                            onClick = { linkProvider = "github" },
                            enabled = linkProvider != "github"
                        ) {
                            Text("github")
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
                                viewModel.linkIdentity(linkProvider, linkToken.trim())
                                linkToken = ""
                            }
                        },
                        colors = ButtonDefaults.buttonColors(containerColor = OctiTheme.colors.accentBrass, contentColor = OctiTheme.colors.windowBg)
                    ) {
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
                // The sign out call is made before the dialog closes, so it starts even though the
                // dialog is gone right after.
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
