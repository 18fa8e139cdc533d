/*
 * Lists four seats plus an undefined one, with codes 1 to 4. fromValue reads a code back,
 * toPodType maps each seat to the pod type with the same code, and areAllied decides teams by game
 * mode.
 */
package com.daltenor.octi;

/**
 * Enum representing players in an Octi game.
 */
public enum OctiPlayer {
    /** Undefined player state */
    PLAYER_UNDEF(0),
    /** Player A */
    PLAYER_A(1),
    /** Player B */
    PLAYER_B(2),
    /** Player C */
    PLAYER_C(3),
    /** Player D */
    PLAYER_D(4);

    private final int value;

    OctiPlayer(int value) {
        this.value = value;
    }

    /**
     * Returns the integer value associated with this player.
     *
     * @return player ID.
     */
    public int getValue() {
        return value;
    }

    /**
     * Any value outside 1 to 4, including 0 and negatives, becomes PLAYER_UNDEF instead of
     * throwing.
     */
    public static OctiPlayer fromValue(int val) {
        switch (val) {
            case 1:
                return PLAYER_A;
            case 2:
                return PLAYER_B;
            case 3:
                return PLAYER_C;
            case 4:
                return PLAYER_D;
            default:
                return PLAYER_UNDEF;
        }
    }

    public OctiPodType toPodType() {
        switch (this) {
            case PLAYER_A:
                return OctiPodType.A_POD;
            case PLAYER_B:
                return OctiPodType.B_POD;
            case PLAYER_C:
                return OctiPodType.C_POD;
            case PLAYER_D:
                return OctiPodType.D_POD;
            default:
                return OctiPodType.POD_UNDEF;
        }
    }

    /**
     * Null or PLAYER_UNDEF is never allied, even with itself, and any real player is allied with
     * itself in every mode. Only GAME_MODE_4 pairs A with C and B with D, so (GAME_MODE_4,
     * PLAYER_D, PLAYER_B) gives true, while any other mode gives false.
     */
    public static boolean areAllied(OctiGameMode mode, OctiPlayer p1, OctiPlayer p2) {
        if (p1 == null || p2 == null || p1 == PLAYER_UNDEF || p2 == PLAYER_UNDEF)
            return false;
        if (p1 == p2)
            return true;

        if (mode == OctiGameMode.GAME_MODE_4) {
            if ((p1 == PLAYER_A && p2 == PLAYER_C) || (p1 == PLAYER_C && p2 == PLAYER_A))
                return true;
            if ((p1 == PLAYER_B && p2 == PLAYER_D) || (p1 == PLAYER_D && p2 == PLAYER_B))
                return true;
        }
        return false;
    }
}
