package com.daltenor.octi;

public enum OctiGameMode {
    GAME_MODE_UNDEF(0),   // Undefined mode
    GAME_MODE_2(1),
    GAME_MODE_4(2),
    GAME_MODE_OFK(3);

    private final int value;
    OctiGameMode(int v) { value = v; }
    public int getValue() { return value; }
    /**
     * Unknown values, including 0, decode to GAME_MODE_UNDEF, which rotationForSeat leaves
     * unrotated for every seat.
     */
    public static OctiGameMode fromValue(int val) {
        switch (val) {
            case 1: return GAME_MODE_2;
            case 2: return GAME_MODE_4;
            case 3: return GAME_MODE_OFK;
            default: return GAME_MODE_UNDEF;
        }
    }

    /** A variant code split into its parts; code is its canonical (upper-case) form. */
    public static final class ParsedVariant {
        public OctiGameMode mode;
        public OctiGameBases bases;
        public boolean superProngs;
        public boolean edgeless;
        public String code;
    }

    /**
     * Parses a variant code: "2P_3B", "2P_1B" or "4P_3B", each optionally followed by "_SP" (super prongs)
     * and then "_EL" (edgeless), or "OFK" alone; case is ignored. Null when it is not such a code.
     */
    public static ParsedVariant parseVariantCode(String code) {
        if (code == null) return null;
        String c = code.trim().toUpperCase(java.util.Locale.ROOT);
        ParsedVariant p = new ParsedVariant();
        p.code = c;
        if (c.equals("OFK")) {
            p.mode = GAME_MODE_OFK;
            p.bases = OctiGameBases.GAME_BASES_1;
            return p;
        }
        String rest;
        if (c.startsWith("2P_3B")) {
            p.mode = GAME_MODE_2; p.bases = OctiGameBases.GAME_BASES_3;
        } else if (c.startsWith("2P_1B")) {
            p.mode = GAME_MODE_2; p.bases = OctiGameBases.GAME_BASES_1;
        } else if (c.startsWith("4P_3B")) {
            p.mode = GAME_MODE_4; p.bases = OctiGameBases.GAME_BASES_3;
        } else {
            return null;
        }
        rest = c.substring(5);
        if (rest.startsWith("_SP")) { p.superProngs = true; rest = rest.substring(3); }
        if (rest.startsWith("_EL")) { p.edgeless = true; rest = rest.substring(3); }
        return rest.isEmpty() ? p : null;
    }

    public static boolean isValidVariantCode(String code) {
        return parseVariantCode(code) != null;
    }

    /** The official rated variants: the four plain codes (2P_3B, 2P_1B, 4P_3B, OFK). */
    public static boolean isOfficialRatedVariantCode(String code) {
        ParsedVariant p = parseVariantCode(code);
        return p != null && !p.superProngs && !p.edgeless;
    }

    /**
     * The canonical variant code for a mode ("2P", "4P", "OFK", or a variant code, whose mode is taken) with
     * the given bases and flags. OFK has one form; 4P always has 3 bases.
     */
    public static String variantCodeFromModeStr(String modeOrCode, int bases, boolean superProngs, boolean edgeless) {
        ParsedVariant parsed = parseVariantCode(modeOrCode);
        String m = modeOrCode == null ? "" : modeOrCode.trim().toUpperCase(java.util.Locale.ROOT);
        OctiGameMode mode = parsed != null ? parsed.mode
                : m.equals("OFK") ? GAME_MODE_OFK : m.startsWith("4P") ? GAME_MODE_4 : GAME_MODE_2;
        if (mode == GAME_MODE_OFK) return "OFK";
        String code = mode == GAME_MODE_4 ? "4P_3B" : (bases == 1 ? "2P_1B" : "2P_3B");
        if (superProngs) code += "_SP";
        if (edgeless) code += "_EL";
        return code;
    }
}
