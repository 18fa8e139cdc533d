/*
 * Holds two fixed colour sets as ARGB ints for the window, board, grid, move guides and prongs,
 * plus four per-faction pod palettes each. Both sets are built once when the class initialises,
 * and forTheme hands them out, so every caller gets the same shared instance for a theme. Several
 * public fields are aliases that the constructor copies from another argument. Pod colours are
 * reached through factionForPodType or factionForPlayer, and the podFill, podRim and other
 * shortcut methods call these before reading one field.
 */
package com.daltenor.octi;

/**
 * The OctiPalette class is an immutable container for visual design tokens.
 * It distributes exact ARGB color tokens across layout areas, grid topologies,
 * board lines, pod assets, prongs, and UI highlights.
 */
public final class OctiPalette {

    /**
     * Five colours for one pod owner. The palette keeps four of these, podA to podD, and
     * factionForPodType picks one by owner.
     */
    public static final class PodFactionPalette {
        public final int core;
        public final int rim;
        public final int highlight;
        public final int shadow;
        public final int emblem;

        public PodFactionPalette(int core, int rim, int highlight, int shadow, int emblem) {
            this.core = core;
            this.rim = rim;
            this.highlight = highlight;
            this.shadow = shadow;
            this.emblem = emblem;
        }
    }

    /**
     * Both palettes are created eagerly in field order. A factory method that read either field
     * would see null, because neither is assigned until its factory returns.
     */
    private static final OctiPalette OBSIDIAN_BRASS_INSTANCE = createObsidianBrass();
    private static final OctiPalette ROSEWOOD_IVORY_INSTANCE = createRosewoodIvory();

    /**
     * The arguments are positional and all ints, so a swapped pair still compiles. The blank lines
     * group them as the constructor expects: six interface colours, three board frame colours,
     * four grid colours, one coordinate colour, three neutral pod colours, three move guides, four
     * prong colours, then pods A to D. The grid socket shadow and grid line are the only values
     * whose top alpha byte is below FF, so they carry transparency.
     */
    private static OctiPalette createObsidianBrass() {
        return new OctiPalette(
                OctiThemeId.OBSIDIAN_BRASS,
                0xFF0B0F17,
                0xFF141B29,
                0xFFB49148,
                0xFFF2ECE0,
                0xFFA8B2C6,
                0xFFC8A253,

                0xFF101622,
                0xFFE4C070,
                0xFF664C1E,

                0xFF151E30,
                0xFF1D2940,
                0xBE080C14,
                0x73B8944C,

                0xFFD8B66C,

                0xFF2D3A54,
                0xFFDCB869,
                0xFF38BDF8,

                0xFF34D399,
                0xFFFBBF24,
                0xFFF43F5E,

                0xFFD6DCE8,
                0xFFF8FAFC,
                0xFFFDE047,
                0xFFFFFBEB,

                new PodFactionPalette(0xFF10B981, 0xFF059669, 0xFF6EE7B7, 0xFF064E3B, 0xFFECFDF5),
                new PodFactionPalette(0xFFF43F5E, 0xFFBE123C, 0xFFFDA4AF, 0xFF881337, 0xFFFFF1F2),
                new PodFactionPalette(0xFF3B82F6, 0xFF1D4ED8, 0xFF93C5FD, 0xFF1E3A8A, 0xFFEFF6FF),
                new PodFactionPalette(0xFFF59E0B, 0xFFB45309, 0xFFFDE68A, 0xFF78350F, 0xFFFFFBEB));
    }

    /**
     * Uses the same argument order as createObsidianBrass. Here all four pod palettes share one
     * rim value and one emblem value, so the factions differ only in core, highlight and shadow.
     */
    private static OctiPalette createRosewoodIvory() {
        return new OctiPalette(
                OctiThemeId.ROSEWOOD_IVORY,
                0xFF2A1812,
                0xFF3E241B,
                0xFFCEA660,
                0xFFFBF5E8,
                0xFFD6C2A8,
                0xFFD6AC5C,

                0xFF4A261A,
                0xFFEECC84,
                0xFF70441C,

                0xFF623626,
                0xFF7C4832,
                0xB922100A,
                0x82DEBA74,

                0xFFF4DEB0,

                0xFF92603E,
                0xFFF0CE84,
                0xFF2DD4BF,

                0xFF4ADE80,
                0xFFFACC15,
                0xFFFB7185,

                0xFFE8E0D0,
                0xFFFFFCF5,
                0xFFFDE047,
                0xFFFFFFF0,

                new PodFactionPalette(0xFF0D9468, 0xFFEEE4CC, 0xFF6EE7B7, 0xFF064431, 0xFFFCF8EC),
                new PodFactionPalette(0xFFD82E4E, 0xFFEEE4CC, 0xFFFDA4AF, 0xFF76102A, 0xFFFCF8EC),
                new PodFactionPalette(0xFF2563EB, 0xFFEEE4CC, 0xFF93C5FD, 0xFF183076, 0xFFFCF8EC),
                new PodFactionPalette(0xFFD97706, 0xFFEEE4CC, 0xFFFDE68A, 0xFF6C300C, 0xFFFCF8EC));
    }

    /**
     * Only ROSEWOOD_IVORY selects the second palette. Any other id, null included, falls back to
     * the obsidian-brass instance. Identity comparison is enough because enum constants are
     * singletons.
     */
    public static OctiPalette forTheme(OctiThemeId id) {
        return id == OctiThemeId.ROSEWOOD_IVORY ? ROSEWOOD_IVORY_INSTANCE : OBSIDIAN_BRASS_INSTANCE;
    }

    /**
     * Alias of forTheme with the same fallback.
     */
    public static OctiPalette paletteForTheme(OctiThemeId id) {
        return forTheme(id);
    }

    public final OctiThemeId themeId;

    // === 1. SCREEN & INTERFACE THEMING ===
    public final int windowBg;
    public final int panelCardBg;
    public final int panelCardBorder;
    public final int textPrimary;
    public final int textSecondary;
    public final int accentBrass;

    // === 2. BOARD STRUCTURE & SOCKETS ===
    public final int boardOuterFrame;
    public final int boardBevelLight;
    public final int boardBevelDark;

    public final int gridCellDark;
    public final int gridCellLight;
    public final int gridSocketShadow;

    public final int gridLine;
    public final int gridBorder;

    public final int coordLabel;
    public final int coordText;

    // === 3. DYNAMIC PLAY & VALIDATION CUES ===
    public final int neutralOctiFill;
    public final int neutralOctiRim;
    public final int neutralOctiRing;
    public final int edgelessPortalGlow;

    public final int legalStepGuide;
    public final int legalJumpGuide;
    public final int legalCaptureGlow;

    public final int highlightLegal;
    public final int highlightCapture;

    // === 4. PRONG MECHANICS ===
    public final int prongNormalMetal;
    public final int prongNormalTip;
    public final int prongNormal;

    public final int prongSuperGold;
    public final int prongSuperCore;
    public final int prongSuper;

    // Faction palettes
    public final PodFactionPalette podA;
    public final PodFactionPalette podB;
    public final PodFactionPalette podC;
    public final PodFactionPalette podD;

    /**
     * Takes 24 colour ints and assigns each to its own field. Seven further fields have no
     * parameter and copy one of these below, so changing a source argument also changes its alias.
     */
    private OctiPalette(
            OctiThemeId themeId,
            int windowBg,
            int panelCardBg,
            int panelCardBorder,
            int textPrimary,
            int textSecondary,
            int accentBrass,
            int boardOuterFrame,
            int boardBevelLight,
            int boardBevelDark,
            int gridCellDark,
            int gridCellLight,
            int gridSocketShadow,
            int gridLine,
            int coordLabel,
            int neutralOctiFill,
            int neutralOctiRim,
            int edgelessPortalGlow,
            int legalStepGuide,
            int legalJumpGuide,
            int legalCaptureGlow,
            int prongNormalMetal,
            int prongNormalTip,
            int prongSuperGold,
            int prongSuperCore,
            PodFactionPalette podA,
            PodFactionPalette podB,
            PodFactionPalette podC,
            PodFactionPalette podD) {
        this.themeId = themeId;
        this.windowBg = windowBg;
        this.panelCardBg = panelCardBg;
        this.panelCardBorder = panelCardBorder;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.accentBrass = accentBrass;

        this.boardOuterFrame = boardOuterFrame;
        this.boardBevelLight = boardBevelLight;
        this.boardBevelDark = boardBevelDark;
        this.gridCellDark = gridCellDark;
        this.gridCellLight = gridCellLight;
        this.gridSocketShadow = gridSocketShadow;
        this.gridLine = gridLine;
        // gridBorder and coordText repeat gridLine and coordLabel and have no argument of their
        // own.
        this.gridBorder = gridLine;
        this.coordLabel = coordLabel;
        this.coordText = coordLabel;

        this.neutralOctiFill = neutralOctiFill;
        this.neutralOctiRim = neutralOctiRim;
        // neutralOctiRing mirrors the rim colour, not the fill.
        this.neutralOctiRing = neutralOctiRim;
        this.edgelessPortalGlow = edgelessPortalGlow;
        this.legalStepGuide = legalStepGuide;
        this.legalJumpGuide = legalJumpGuide;
        this.legalCaptureGlow = legalCaptureGlow;
        // highlightLegal reuses the step guide and highlightCapture the capture glow. The jump
        // guide has no highlight alias.
        this.highlightLegal = legalStepGuide;
        this.highlightCapture = legalCaptureGlow;

        this.prongNormalMetal = prongNormalMetal;
        this.prongNormalTip = prongNormalTip;
        // prongNormal and prongSuper repeat the metal and gold colours, not the tip or core ones.
        this.prongNormal = prongNormalMetal;
        this.prongSuperGold = prongSuperGold;
        this.prongSuperCore = prongSuperCore;
        this.prongSuper = prongSuperGold;

        this.podA = podA;
        this.podB = podB;
        this.podC = podC;
        this.podD = podD;
    }

    /**
     * Null, and POD_UNDEF through the default branch, both fall back to podA. The result is
     * therefore non-null whenever the palette's pods are set, as they are in both factory methods.
     */
    public PodFactionPalette factionForPodType(OctiPodType podType) {
        if (podType == null)
            return podA;
        switch (podType) {
            case A_POD:
                return podA;
            case B_POD:
                return podB;
            case C_POD:
                return podC;
            case D_POD:
                return podD;
            default:
                return podA;
        }
    }

    /**
     * The player is mapped through toPodType, so PLAYER_C becomes C_POD and returns podC.
     * PLAYER_UNDEF maps to POD_UNDEF and, like null, ends at podA.
     */
    public PodFactionPalette factionForPlayer(OctiPlayer player) {
        if (player == null)
            return podA;
        return factionForPodType(player.toPodType());
    }

    // Shortcut lookups into the faction palettes
    public int podFill(OctiPlayer player) {
        // Each shortcut reads one field of the faction chosen by factionForPlayer or
        // factionForPodType, so unknown owners get podA's colours. Only fill and rim also have
        // pod-type overloads.
        return factionForPlayer(player).core;
    }

    public int podFill(OctiPodType pt) {
        return factionForPodType(pt).core;
    }

    public int podRim(OctiPlayer player) {
        return factionForPlayer(player).rim;
    }

    public int podRim(OctiPodType pt) {
        return factionForPodType(pt).rim;
    }

    public int podHighlight(OctiPlayer player) {
        return factionForPlayer(player).highlight;
    }

    public int podShadow(OctiPlayer player) {
        return factionForPlayer(player).shadow;
    }

    public int podEmblem(OctiPlayer player) {
        return factionForPlayer(player).emblem;
    }
}
