/*
 * Stores a chat screen's color scheme as packed 32-bit ARGB integers and exposes each one as a
 * Compose Color through a computed getter; the palette carries no other logic.
 */
package com.daltenor.octi.ui

import androidx.compose.ui.graphics.Color

/**
 * Being a data class, two palettes are equal when every Int field matches, including lightSurface.
 */
data class WebChatStylePalette(
    val lightSurface: Boolean,
    val pageBgArgb: Int,
    val cardBgArgb: Int,
    val wellBgArgb: Int,
    val cardBorderArgb: Int,
    val inputBorderArgb: Int,
    val headerTitleArgb: Int,
    val timestampArgb: Int,
    val teamScopeArgb: Int,
    val peerHandleArgb: Int,
    val selfHandleArgb: Int,
    val botHandleArgb: Int,
    val systemTagArgb: Int,
    val systemEventBodyArgb: Int,
    val messageBodyArgb: Int,
    val dangerOutlineArgb: Int,
    val dangerTextArgb: Int,
) {
    /**
     * Masking with 0xFFFFFFFF undoes sign extension: an opaque 0xFF112233 is negative as an Int,
     * so toLong gives 0xFFFFFFFFFF112233, and the mask restores 0x00000000FF112233, the ARGB value
     * Color(Long) expects.
     */
    val pageBg: Color get() = Color(pageBgArgb.toLong() and 0xFFFFFFFFL)
    val cardBg: Color get() = Color(cardBgArgb.toLong() and 0xFFFFFFFFL)
    val wellBg: Color get() = Color(wellBgArgb.toLong() and 0xFFFFFFFFL)
    val cardBorder: Color get() = Color(cardBorderArgb.toLong() and 0xFFFFFFFFL)
    val inputBorder: Color get() = Color(inputBorderArgb.toLong() and 0xFFFFFFFFL)
    val headerTitle: Color get() = Color(headerTitleArgb.toLong() and 0xFFFFFFFFL)
    val timestamp: Color get() = Color(timestampArgb.toLong() and 0xFFFFFFFFL)
    val teamScope: Color get() = Color(teamScopeArgb.toLong() and 0xFFFFFFFFL)
    val peerHandle: Color get() = Color(peerHandleArgb.toLong() and 0xFFFFFFFFL)
    val selfHandle: Color get() = Color(selfHandleArgb.toLong() and 0xFFFFFFFFL)
    val botHandle: Color get() = Color(botHandleArgb.toLong() and 0xFFFFFFFFL)
    val systemTag: Color get() = Color(systemTagArgb.toLong() and 0xFFFFFFFFL)
    val systemEventBody: Color get() = Color(systemEventBodyArgb.toLong() and 0xFFFFFFFFL)
    val messageBody: Color get() = Color(messageBodyArgb.toLong() and 0xFFFFFFFFL)
    val dangerOutline: Color get() = Color(dangerOutlineArgb.toLong() and 0xFFFFFFFFL)
    /**
     * Each getter builds a new Color on every access instead of caching it.
     */
    val dangerText: Color get() = Color(dangerTextArgb.toLong() and 0xFFFFFFFFL)
}
