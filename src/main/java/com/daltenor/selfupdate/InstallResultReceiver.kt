package com.daltenor.selfupdate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Receives the status of an install session committed by [ApkInstaller] and passes it on as
 * [installEvents]. Declared, not exported, in the app manifest.
 */
class InstallResultReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)
        when (status) {
            PackageInstaller.STATUS_PENDING_USER_ACTION -> {
                // The system hands back its confirmation screen; it has to be started from here.
                val confirm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra(Intent.EXTRA_INTENT)
                }
                confirm?.let { context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
                _installEvents.tryEmit(InstallEvent.PendingUserAction)
            }
            PackageInstaller.STATUS_SUCCESS -> _installEvents.tryEmit(InstallEvent.Success)
            else -> _installEvents.tryEmit(
                InstallEvent.Failure(status, intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE))
            )
        }
    }

    companion object {
        private val _installEvents = MutableSharedFlow<InstallEvent>(extraBufferCapacity = 8)
        val installEvents: SharedFlow<InstallEvent> = _installEvents.asSharedFlow()
    }
}
