/*
 * Pairs each theme id with a Material 3 dark color scheme and with the matching OctiThemeColors
 * bundle, then provides both around the content. Composables read Material roles from
 * MaterialTheme and the other board colors from LocalOctiThemeColors.
 */
package com.daltenor.octi.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import com.daltenor.octi.OctiThemeId

/**
 * Material 3: [colorScheme] desde paletas tokenizadas por variante; [LocalOctiThemeColors] para lo que Material no cubre (aristas, guías, coords).
 */

private val ObsidianColorScheme = darkColorScheme(
    primary = ObsidianAccentBrass,
    onPrimary = ObsidianWindowBg,
    surface = ObsidianPanelCardBg,
    onSurface = ObsidianTextPrimary,
    surfaceVariant = ObsidianGridDark,
    onSurfaceVariant = ObsidianTextSecondary,
    outline = ObsidianPanelCardBorder,
    background = ObsidianWindowBg,
    onBackground = ObsidianTextPrimary,
    error = LegalCaptureCrimson,
    secondary = PodDeltaCobalt,
    onSecondary = ObsidianTextPrimary,
    tertiary = PodBetaGreen,
)

/**
 * Shares the error color with the Obsidian scheme but sets its own secondary and tertiary roles.
 */
private val RosewoodColorScheme = darkColorScheme(
    primary = RosewoodAccentBrass,
    onPrimary = RosewoodWindowBg,
    surface = RosewoodPanelCardBg,
    onSurface = RosewoodTextPrimary,
    surfaceVariant = RosewoodGridDark,
    onSurfaceVariant = RosewoodTextSecondary,
    outline = RosewoodPanelCardBorder,
    background = RosewoodWindowBg,
    onBackground = RosewoodTextPrimary,
    error = LegalCaptureCrimson,
    secondary = PodGammaAmber,
    onSecondary = RosewoodWindowBg,
    tertiary = PodAlphaRed,
)

/**
 * Gives the Obsidian brass colors to any reader that has no provider above it. As a static local,
 * a new provided value recomposes the whole provided subtree.
 */
val LocalOctiThemeColors = staticCompositionLocalOf {
    OctiThemeColors.fromThemeId(OctiThemeId.OBSIDIAN_BRASS)
}

@Composable
fun OctiMaterialTheme(
    themeId: OctiThemeId = OctiThemeId.OBSIDIAN_BRASS,
    content: @Composable () -> Unit
) {
    val octi = OctiThemeColors.fromThemeId(themeId)
    // This when expression has no else branch, so it compiles only while these two cases cover
    // every OctiThemeId. A new theme id must get a scheme here.
    val scheme = when (themeId) {
        OctiThemeId.OBSIDIAN_BRASS -> ObsidianColorScheme
        OctiThemeId.ROSEWOOD_IVORY -> RosewoodColorScheme
    }
    // The local is provided outside MaterialTheme, so the content can read both sets of colors.
    CompositionLocalProvider(LocalOctiThemeColors provides octi) {
        MaterialTheme(
            colorScheme = scheme,
            typography = octiTypography,
            content = content
        )
    }
}
