package com.daltenor.octi.ui

import androidx.compose.ui.graphics.Color

/**
 * Styling voor de NPD-badge in de tafel-kaart.
 *
 * Kleuren worden als ARGB-Int opgeslagen; de Compose-kleuren zijn
 * afgeleid via [bgColor], [textColor] en [borderColor].
 */
data class NpdBadgeStyle(
    val limit: Int,
    val remaining: Int,
    /** Badge-tekst. */
    val text: String,
    val tier: String,
    /** Achtergrondkleur, als ARGB-Int. */
    val bgColorArgb: Int,
    /** Tekstkleur, als ARGB-Int. */
    val textColorArgb: Int,
    /** Randkleur, als ARGB-Int. */
    val borderColorArgb: Int,
) {
    /**
     * The mask stops sign extension. Int 0xFF112233 is negative, and toLong alone gives
     * 0xFFFFFFFFFF112233. With the mask it becomes 0xFF112233.
     */
    val bgColor: Color
        get() = Color(bgColorArgb.toLong() and 0xFFFFFFFFL)
    val textColor: Color
        get() = Color(textColorArgb.toLong() and 0xFFFFFFFFL)
    val borderColor: Color
        get() = Color(borderColorArgb.toLong() and 0xFFFFFFFFL)
}
