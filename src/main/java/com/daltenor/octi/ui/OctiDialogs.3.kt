package com.daltenor.octi.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daltenor.octi.ui.theme.OctiTheme

@Composable
fun SsoSignInDialog(viewModel: OctiAppViewModel, onDismiss: () -> Unit) {
    val p = OctiTheme.colors
    // Once onboarding is required, the dialog drops to the choose-your-handle step.
    val needsOnboarding by viewModel.onboardingRequired.collectAsState()
    // These values live in remember, so the handle typed at sign-in carries over into the
    // onboarding step.
    var provider by remember { mutableStateOf("google") }
    var token by remember { mutableStateOf("") }
    var handle by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = {
                    if (needsOnboarding) {
                        // In the onboarding step only the handle is submitted. On failure the
                        // dialog stays open with the entered text kept.
                        if (viewModel.completeHandleOnboarding(handle.trim()).ok) onDismiss()
                    } else if (viewModel.loginWithSso(provider, token.trim(), handle.trim()).ok &&
                        !viewModel.onboardingRequired.value) {
                        // The flow is read directly rather than through needsOnboarding, which
                        // still holds this composition's value. If the login succeeds but now
                        // requires onboarding, the dialog stays open and recomposes to the handle
                        // step.
                        onDismiss()
                    }
                },
                colors = ButtonDefaults.buttonColors(containerColor = p.accentBrass, contentColor = p.windowBg)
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
                        // Each chip value is passed unchanged as the provider string. The "google"
                        // default must appear here so that one chip starts selected.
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
                // This field is shown in both steps. Its value is trimmed before every submit.
                OutlinedTextField(
                    value = handle,
                    onValueChange = { handle = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Desired handle (optional)") },
                    singleLine = true
                )
            }
        },
        containerColor = p.panelCardBg,
        titleContentColor = p.accentBrass,
        textContentColor = p.textPrimary
    )
}
