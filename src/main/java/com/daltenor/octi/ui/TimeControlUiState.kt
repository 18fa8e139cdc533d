/*
 * Carries time-control settings as one immutable value; equality compares all five fields.
 */
package com.daltenor.octi.ui

data class TimeControlUiState(
    val enabled: Boolean,
    val minutes: Int,
    val incrementSec: Int,
    val presetKey: String,
    val serialized: String,
)
