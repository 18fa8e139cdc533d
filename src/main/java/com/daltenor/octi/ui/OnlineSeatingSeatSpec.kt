package com.daltenor.octi.ui

import androidx.compose.ui.graphics.Color

/**
 * One seat cell in the Online seating slot view. The accent/background tints are
 * carried as plain ARGB [Int]s and exposed as Compose [Color]s on demand.
 */
data class OnlineSeatingSeatSpec(
    val seat: Int,
    val letter: String,
    /** Accent tint for the seat, as an ARGB [Int]. */
    val accentColorArgb: Int,
    /** Background tint for an open seat, as an ARGB [Int]. */
    val openBgColorArgb: Int,
    val occupied: Boolean,
    val handleDisplay: String,
    val isRobot: Boolean,
    val isViewer: Boolean,
    val enabled: Boolean,
    val switchMode: Boolean,
) {
    /**
     * Getters without backing fields, so equals, hashCode and copy use only the ARGB Ints;
     * Color(Int) reads the top byte as alpha.
     */
    val accentColor: Color get() = Color(accentColorArgb)
    val openBgColor: Color get() = Color(openBgColorArgb)
}
