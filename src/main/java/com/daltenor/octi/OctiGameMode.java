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
}
