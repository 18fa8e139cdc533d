package com.daltenor.octi;

/** Number of bases per player (1 or 3); unknown values map to 3. */
public enum OctiGameBases {
    GAME_BASES_1(1),
    GAME_BASES_3(3);
    private final int value;
    OctiGameBases(int v) { value = v; }
    public int getValue() { return value; }
    /**
     * Decoding never fails: 0, 2 or any other unlisted value yields GAME_BASES_3.
     */
    public static OctiGameBases fromValue(int val) {
        switch (val) {
            case 1: return GAME_BASES_1;
            case 3: return GAME_BASES_3;
            default: return GAME_BASES_3;
        }
    }
}
