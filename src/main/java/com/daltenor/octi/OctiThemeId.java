package com.daltenor.octi;

/** Theming enum for Octi Android */
public enum OctiThemeId {
    /**
     * Declaration order fixes the ordinal() values, so reordering the constants changes them.
     */
    OBSIDIAN_BRASS,
    ROSEWOOD_IVORY;
}
