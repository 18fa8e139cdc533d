/*
 * Turns the palette for one theme id into Compose colors: fromThemeId reads each entry from
 * OctiPalette.forTheme and wraps it in a Color, giving one immutable bundle per theme. Some fields
 * share a palette entry. The pod colors take only the core member of each pod entry.
 */
package com.daltenor.octi.ui.theme

import androidx.compose.ui.graphics.Color
import com.daltenor.octi.OctiPalette
import com.daltenor.octi.OctiThemeId

/** Resuelve cromos y tintes de tablero según [OctiPalette]. */
data class OctiThemeColors(
    val themeId: OctiThemeId,
    val windowBg: Color,
    val panelCardBg: Color,
    val panelCardBorder: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val accentBrass: Color,
    val boardOuterFrame: Color,
    val gridCellDark: Color,
    val gridCellLight: Color,
    val coordLabel: Color,
    val podAlpha: Color,
    val podBeta: Color,
    val podGamma: Color,
    val podDelta: Color,
    val legalStep: Color,
    val legalJump: Color,
    val legalCapture: Color,
    val panelSurface: Color,
    val panelDivider: Color,
    val accentGold: Color,
    val edgeGlow: Color,
    val wobbleRed: Color
) {
    companion object {
        /**
         * Builds a new instance on each call and caches nothing, so every caller pays for the
         * palette lookup and twenty-two Color conversions.
         */
        fun fromThemeId(themeId: OctiThemeId): OctiThemeColors {
            // The same palette object feeds every field below.
            val p = com.daltenor.octi.OctiPalette.forTheme(themeId)
            // Each entry is widened with toLong and masked to its low 32 bits before it reaches
            // Color(Long). If an entry were a signed Int such as 0xFF102030, it would be negative,
            // and toLong would fill the high bits with ones; the mask clears them and leaves the
            // plain ARGB value. Three pairs read the same palette entry: panelSurface and
            // gridCellDark, panelDivider and panelCardBorder, and wobbleRed and legalCapture.
            return OctiThemeColors(
                themeId = themeId,
                windowBg = Color(p.windowBg.toLong() and 0xFFFFFFFFL),
                panelCardBg = Color(p.panelCardBg.toLong() and 0xFFFFFFFFL),
                panelCardBorder = Color(p.panelCardBorder.toLong() and 0xFFFFFFFFL),
                textPrimary = Color(p.textPrimary.toLong() and 0xFFFFFFFFL),
                textSecondary = Color(p.textSecondary.toLong() and 0xFFFFFFFFL),
                accentBrass = Color(p.accentBrass.toLong() and 0xFFFFFFFFL),
                boardOuterFrame = Color(p.boardOuterFrame.toLong() and 0xFFFFFFFFL),
                gridCellDark = Color(p.gridCellDark.toLong() and 0xFFFFFFFFL),
                gridCellLight = Color(p.gridCellLight.toLong() and 0xFFFFFFFFL),
                coordLabel = Color(p.coordLabel.toLong() and 0xFFFFFFFFL),
                podAlpha = Color(p.podA.core.toLong() and 0xFFFFFFFFL),
                podBeta = Color(p.podB.core.toLong() and 0xFFFFFFFFL),
                podGamma = Color(p.podC.core.toLong() and 0xFFFFFFFFL),
                podDelta = Color(p.podD.core.toLong() and 0xFFFFFFFFL),
                legalStep = Color(p.legalStepGuide.toLong() and 0xFFFFFFFFL),
                legalJump = Color(p.legalJumpGuide.toLong() and 0xFFFFFFFFL),
                legalCapture = Color(p.legalCaptureGlow.toLong() and 0xFFFFFFFFL),
                panelSurface = Color(p.gridCellDark.toLong() and 0xFFFFFFFFL),
                panelDivider = Color(p.panelCardBorder.toLong() and 0xFFFFFFFFL),
                accentGold = Color(p.prongSuperGold.toLong() and 0xFFFFFFFFL),
                edgeGlow = Color(p.edgelessPortalGlow.toLong() and 0xFFFFFFFFL),
                wobbleRed = Color(p.legalCaptureGlow.toLong() and 0xFFFFFFFFL)
            )
        }
    }
}
