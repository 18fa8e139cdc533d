package com.daltenor.selfupdate.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.daltenor.selfupdate.SelfUpdateController
import com.daltenor.selfupdate.UpdateState

/**
 * The app's one update controller, on the controller's default manifest URL; null when disabled.
 */
@Composable
fun rememberSelfUpdateController(enabled: Boolean = true): SelfUpdateController? {
    val context = LocalContext.current.applicationContext
    val scope = rememberCoroutineScope()
    return remember(enabled) { if (enabled) SelfUpdateController(context, scope) else null }
}

/**
 * One line per update state that needs the user: an available update with Update, the download's
 * progress, the install permission, the install, and an error with Retry and Dismiss. Nothing
 * while idle, checking or up to date. The self-update module has no resources, so the texts are
 * literals.
 */
@Composable
fun SelfUpdateBanner(controller: SelfUpdateController?, modifier: Modifier = Modifier) {
    if (controller == null) return
    val state by controller.state.collectAsState()
    val text = when (val s = state) {
        is UpdateState.Available -> "Update ${s.manifest.versionName} available (installed ${s.installedVersionName})"
        is UpdateState.Downloading -> "Downloading ${s.manifest.versionName}…"
        is UpdateState.PermissionRequired -> "Allow installs from this app to update"
        is UpdateState.ReadyToInstall, is UpdateState.Installing -> "Installing update…"
        is UpdateState.Error -> "Update failed: ${s.message}"
        else -> return
    }
    Surface(modifier = modifier, color = MaterialTheme.colorScheme.secondaryContainer) {
        Column(Modifier.padding(horizontal = 12.dp, vertical = 4.dp)) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text, style = MaterialTheme.typography.bodyMedium, maxLines = 3, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f))
                when (val s = state) {
                    is UpdateState.Available -> TextButton(onClick = { controller.downloadAndInstall() }) { Text("Update") }
                    is UpdateState.PermissionRequired -> {
                        TextButton(onClick = { controller.openUnknownSourcesSettings() }) { Text("Settings") }
                        TextButton(onClick = { controller.proceedWithInstallAfterPermission() }) { Text("Install") }
                    }
                    is UpdateState.Error -> {
                        if (s.recoverableManifest != null) {
                            TextButton(onClick = { controller.downloadAndInstall() }) { Text("Retry") }
                        }
                        TextButton(onClick = { controller.dismiss() }) { Text("Dismiss") }
                    }
                    else -> {}
                }
            }
            if (state is UpdateState.Downloading) {
                val fraction = (state as UpdateState.Downloading).progressFraction
                if (fraction != null) {
                    LinearProgressIndicator(progress = { fraction }, modifier = Modifier.fillMaxWidth())
                } else {
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                }
            }
        }
    }
}
