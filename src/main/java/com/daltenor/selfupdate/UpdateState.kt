package com.daltenor.selfupdate

import java.io.File

/**
 * UI-facing states of the update flow.
 */
sealed interface UpdateState {
    /** Initial state; no check is running. */
    data object Idle : UpdateState

    /** A check is in progress. */
    data object Checking : UpdateState

    /** A newer release is available but no download has started yet. */
    data class Available(
        val manifest: UpdateManifest,
        val installedVersionName: String,
        val installedVersionCode: Long,
    ) : UpdateState

    /** The installed build is already the newest release; the remote manifest may be kept for reference. */
    data class UpToDate(
        val installedVersionName: String,
        val installedVersionCode: Long,
        val remoteManifest: UpdateManifest? = null,
    ) : UpdateState

    /**
     * The APK is being downloaded. [bytesRead] and [totalBytes] let the host paint a
     * progress bar; when [totalBytes] is not positive, progress is indeterminate.
     */
    data class Downloading(
        val manifest: UpdateManifest,
        val bytesRead: Long,
        val totalBytes: Long,
    ) : UpdateState {
        /** Fraction in `[0,1]`, or `null` when total size is unknown. */
        val progressFraction: Float?
            get() = if (totalBytes > 0) (bytesRead.toFloat() / totalBytes).coerceIn(0f, 1f) else null
    }

    /** A step of the update flow failed; [recoverableManifest] is set when the update can be retried. */
    data class Error(
        val message: String,
        val recoverableManifest: UpdateManifest? = null,
    ) : UpdateState

    /** The APK is downloaded and waiting to be installed. */
    data class ReadyToInstall(
        val manifest: UpdateManifest,
        val apkFile: File,
    ) : UpdateState

    /** Installation of the downloaded APK is in progress. */
    data class Installing(val manifest: UpdateManifest) : UpdateState

    /**
     * The user has not yet granted the permission to install the downloaded APK; the host
     * should ask for it and retry.
     */
    data class PermissionRequired(
        val manifest: UpdateManifest,
        val apkFile: File,
    ) : UpdateState
}
