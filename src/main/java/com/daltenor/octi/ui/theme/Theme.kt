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
    primary = obsidianAccentBrass,
    onPrimary = obsidianWindowBg,
    surface = obsidianPanelCardBg,
    onSurface = obsidianTextPrimary,
    surfaceVariant = obsidianGridDark,
    onSurfaceVariant = obsidianTextSecondary,
    outline = obsidianPanelCardBorder,
    background = obsidianWindowBg,
    onBackground = obsidianTextPrimary,
    error = legalCaptureCrimson,
    secondary = podDeltaCobalt,
    onSecondary = obsidianTextPrimary,
    tertiary = podBetaGreen,
)

/**
 * The error colour is the same crimson Obsidian uses. Secondary and tertiary come from pod
 * colours, so changing those pod tones also changes these Material roles.
 */
private val RosewoodColorScheme = darkColorScheme(
    primary = rosewoodAccentBrass,
    onPrimary = rosewoodWindowBg,
    surface = rosewoodPanelCardBg,
    onSurface = rosewoodTextPrimary,
    surfaceVariant = rosewoodGridDark,
    onSurfaceVariant = rosewoodTextSecondary,
    outline = rosewoodPanelCardBorder,
    background = rosewoodWindowBg,
    onBackground = rosewoodTextPrimary,
    error = legalCaptureCrimson,
    secondary = podGammaAmber,
    onSecondary = rosewoodWindowBg,
    tertiary = podAlphaRed,
)

/**
 * This default applies only when no OctiMaterialTheme is above the reader, and it matches that
 * function's default theme. Because the local is static, a new value recomposes the whole provided
 * subtree.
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
    // This when has no else branch, so a new theme id will not compile until it is given a scheme
    // here.
    val scheme = when (themeId) {
        OctiThemeId.OBSIDIAN_BRASS -> ObsidianColorScheme
        OctiThemeId.ROSEWOOD_IVORY -> RosewoodColorScheme
    }
    CompositionLocalProvider(LocalOctiThemeColors provides octi) {
        MaterialTheme(
            colorScheme = scheme,
            typography = octiTypography,
            content = content
        )
    }
}
