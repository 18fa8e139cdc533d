package com.daltenor.selfupdate

/** What the system package installer reported for a committed install session. */
sealed interface InstallEvent {
    data object Success : InstallEvent

    data class Failure(val statusCode: Int, val message: String?) : InstallEvent

    /** The system showed its confirmation screen and waits for the user. */
    data object PendingUserAction : InstallEvent
}
