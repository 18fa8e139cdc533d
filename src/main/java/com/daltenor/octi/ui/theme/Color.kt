/*
 * Defines fixed opaque colors: two parallel palettes, Obsidian and Rosewood, that share the same
 * role names, plus per-pod colors and move-highlight colors.
 */
package com.daltenor.octi.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Each value is written as 0xAARRGGBB, and the leading FF alpha byte makes every color here fully
 * opaque.
 */
val ObsidianWindowBg = Color(0xFF0B0F17)
val ObsidianPanelCardBg = Color(0xFF141B26)
val ObsidianPanelCardBorder = Color(0xFF283448)
val ObsidianTextPrimary = Color(0xFFF8FAFC)
val ObsidianTextSecondary = Color(0xFF94A3B8)
val ObsidianAccentBrass = Color(0xFFC8A253)
val ObsidianGridDark = Color(0xFF182232)
val ObsidianGridLight = Color(0xFF1E2B3E)

/**
 * Every Obsidian role has a Rosewood counterpart with the same suffix.
 */
val RosewoodWindowBg = Color(0xFF1A120E)
val RosewoodPanelCardBg = Color(0xFF2A1D17)
val RosewoodPanelCardBorder = Color(0xFF4A342A)
val RosewoodTextPrimary = Color(0xFFFDFBF7)
val RosewoodTextSecondary = Color(0xFFD2C4B4)
val RosewoodAccentBrass = Color(0xFFD4AF37)
val RosewoodGridDark = Color(0xFF54281C)
val RosewoodGridLight = Color(0xFFEBDDC6)

/**
 * Each pod color has a Light partner whose red, green and blue channels are all higher; for
 * example, the red channel of PodAlphaRed is E1 and that of PodAlphaRedLight is FF.
 */
val PodAlphaRed = Color(0xFFE13A3E)
val PodAlphaRedLight = Color(0xFFFF6B6E)
val PodBetaGreen = Color(0xFF1E9E6A)
val PodBetaGreenLight = Color(0xFF45D098)
val PodGammaAmber = Color(0xFFE09F24)
val PodGammaAmberLight = Color(0xFFFFC857)
val PodDeltaCobalt = Color(0xFF2E77D0)
val PodDeltaCobaltLight = Color(0xFF64ADFF)

val LegalStepEmerald = Color(0xFF2ED573)
val LegalJumpGold = Color(0xFFFFC048)
val LegalCaptureCrimson = Color(0xFFFF4757)
val PortalCyanGlow = Color(0xFF38BDF8)
