package com.daltenor.octi.ui

/**
 * One rendered span of a rich-text chat line. The color is carried as a plain
 * ARGB [Int]; style fields are plain Booleans.
 */
data class ResolvedChatSpan(
    val text: String,
    val start: Int,
    val end: Int,
    /** Span color as an ARGB int. */
    val colorArgb: Int,
    val isBold: Boolean,
    val isItalic: Boolean,
    val isMonospace: Boolean,
)
