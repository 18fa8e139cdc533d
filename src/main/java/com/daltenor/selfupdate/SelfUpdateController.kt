package com.daltenor.selfupdate

import android.content.Context
import com.daltenor.octi.BuildConfig
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Lifecycle coordinator for the entire self-update pipeline.
 *
 * Usage:
 * ```
 * val controller = SelfUpdateController(context, lifecycleScope)
 * controller.checkForUpdates()
 *
 * lifecycleScope.launch {
 *     controller.state.collect { state -> updateUi(state) }
 * }
 * ```
 */
class SelfUpdateController(
    private val context: Context,
    private val scope: CoroutineScope,
    val manifestUrl: String = System.getProperty("octi.update.manifest.url") ?: BuildConfig.OCTI_UPDATE_MANIFEST_URL,
    private val checker: SelfUpdateChecker = SelfUpdateChecker(context, manifestUrl),
    private val downloader: ApkDownloader = ApkDownloader(context),
    private val installer: ApkInstaller = ApkInstaller(context)
) {
    private val _state = MutableStateFlow<UpdateState>(UpdateState.Idle)
    val state: StateFlow<UpdateState> = _state.asStateFlow()

    init {
        // Reflect install results reported by InstallResultReceiver in the update state.
        scope.launch {
            InstallResultReceiver.installEvents.collect { event ->
                when (event) {
                    is InstallEvent.Success -> {
                        // Return to idle instead of leaving the installing state shown.
                        _state.value = UpdateState.Idle
                    }
                    is InstallEvent.Failure -> {
                        val message = event.message ?: "Installation failed with status ${event.statusCode}"
                        // Only an Installing state carries the manifest forward; if the state has
                        // already changed (for example after dismiss), the Error has no
                        // recoverable manifest and a retry without an argument does nothing.
                        val manifest = (_state.value as? UpdateState.Installing)?.manifest
                        _state.value = UpdateState.Error(message = message, recoverableManifest = manifest)
                    }
                    is InstallEvent.PendingUserAction -> {
                        // Nothing to do while the system installer waits for the user.
                    }
                }
            }
        }
    }

    /**
     * Checks the remote manifest for an available update.
     * Emits Checking, then the result reported by the checker.
     */
    fun checkForUpdates() {
        scope.launch {
            _state.value = UpdateState.Checking
            _state.value = checker.checkForUpdate()
        }
    }

    /**
     * Downloads, verifies, and installs the update.
     * Without [targetManifest], the manifest is taken from [UpdateState.Available]
     * or [UpdateState.Error] (for retry); otherwise nothing happens.
     */
    fun downloadAndInstall(targetManifest: UpdateManifest? = null) {
        // Precedence is the explicit argument, then Available, then a retryable Error; from any
        // other state this returns without launching work.
        val manifest = targetManifest
            ?: (_state.value as? UpdateState.Available)?.manifest
            ?: (_state.value as? UpdateState.Error)?.recoverableManifest
            ?: return

        scope.launch {
            try {
                // Initial download state
                _state.value = UpdateState.Downloading(manifest = manifest, bytesRead = 0L, totalBytes = manifest.sizeBytes)

                // Each progress callback replaces the whole state, so collectors only ever see the
                // latest byte count.
                val apkFile = downloader.downloadAndVerify(manifest) { bytesRead, totalBytes ->
                    _state.value = UpdateState.Downloading(
                        manifest = manifest,
                        bytesRead = bytesRead,
                        totalBytes = totalBytes
                    )
                }

                // Check install permission before attempting to start the package-installer intent.
                if (!installer.canRequestPackageInstalls()) {
                    // The verified file is kept in the state so proceedWithInstallAfterPermission
                    // can install it without downloading again.
                    _state.value = UpdateState.PermissionRequired(manifest = manifest, apkFile = apkFile)
                    return@launch
                }

                _state.value = UpdateState.ReadyToInstall(manifest = manifest, apkFile = apkFile)
                installApkFile(manifest, apkFile)

            } catch (e: Exception) {
                // Keeping the manifest in Error lets downloadAndInstall() be called again with no
                // argument to retry.
                _state.value = UpdateState.Error(e.message ?: "Failed to download update package", manifest)
            }
        }
    }

    /**
     * Re-checks the install permission while in [UpdateState.PermissionRequired]
     * and proceeds with the install if granted.
     */
    fun proceedWithInstallAfterPermission() {
        // Reads the state once so the type check and the fields used below come from the same
        // value.
        val currentState = _state.value
        if (currentState is UpdateState.PermissionRequired) {
            // If permission is still not granted, the state stays PermissionRequired and the call
            // has no effect.
            if (installer.canRequestPackageInstalls()) {
                _state.value = UpdateState.ReadyToInstall(currentState.manifest, currentState.apkFile)
                installApkFile(currentState.manifest, currentState.apkFile)
            }
        }
    }

    /**
     * Opens the system's "Allow app installs from this source" settings screen for this package.
     */
    fun openUnknownSourcesSettings() {
        context.startActivity(installer.createManageUnknownAppSourcesIntent())
    }

    /**
     * Installs an already-downloaded APK without re-downloading.
     */
    fun installReadyApk(apkFile: File, manifest: UpdateManifest) {
        installApkFile(manifest, apkFile)
    }

    /**
     * Manually dismisses the current update flow and resets the state to Idle.
     */
    fun dismiss() {
        _state.value = UpdateState.Idle
    }

    private fun installApkFile(manifest: UpdateManifest, apkFile: File) {
        try {
            // Installing must be set before installApk runs, so a later InstallEvent.Failure can
            // recover the manifest from this state.
            _state.value = UpdateState.Installing(manifest)
            installer.installApk(apkFile, manifest)
        } catch (e: Exception) {
            _state.value = UpdateState.Error(e.message ?: "Failed to launch package installer", manifest)
        }
    }
}
