package com.daltenor.octi.ui

import androidx.compose.ui.graphics.Color

/**
 * Styling voor een tafel-kaart in de lobby.
 *
 * Kleuren zijn als ARGB-Int opgeslagen; de toepassing in een composable
 * gaat via [containerColor] / [borderColor].
 */
data class LobbyTableCardStyle(
    val containerColorArgb: Int,
    val borderColorArgb: Int,
    val borderWidthDp: Float,
    val hostIsRobot: Boolean,
) {
    /**
     * The Int is read as 0xAARRGGBB and a new Color is built on every read.
     */
    val containerColor: Color
        get() = Color(containerColorArgb)

    val borderColor: Color
        get() = Color(borderColorArgb)
}
