/*
 * Gives composables shorthand access to the colors currently provided through
 * LocalOctiThemeColors.
 */
package com.daltenor.octi.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object OctiTheme {
    val colors: OctiThemeColors
        @Composable @ReadOnlyComposable get() = LocalOctiThemeColors.current
}
