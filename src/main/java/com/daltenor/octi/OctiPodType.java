package com.daltenor.octi;

/**
 * Enum representing the types (owners) of pods in an Octi game.
 */
public enum OctiPodType {
    /** Undefined pod type */
    POD_UNDEF(0),
    /** Pod belonging to Player A */
    A_POD(1),
    /** Pod belonging to Player B */
    B_POD(2),
    /** Pod belonging to Player C */
    C_POD(3),
    /** Pod belonging to Player D */
    D_POD(4);

    private final int value;

    OctiPodType(int value) {
        this.value = value;
    }

    /**
     * Returns the integer value associated with this pod type.
     *
     * @return pod type ID.
     */
    public int getValue() {
        return value;
    }

    /**
     * Same numbering as OctiPlayer.fromValue. Values 0 and 5 to 7, which OctiPod's 3-bit owner
     * field can hold, become POD_UNDEF.
     */
    public static OctiPodType fromValue(int val) {
        switch (val) {
            case 1:
                return A_POD;
            case 2:
                return B_POD;
            case 3:
                return C_POD;
            case 4:
                return D_POD;
            default:
                return POD_UNDEF;
        }
    }

    /**
     * Inverse of OctiPlayer.toPodType. POD_UNDEF maps to PLAYER_UNDEF.
     */
    public OctiPlayer toPlayer() {
        switch (this) {
            case A_POD:
                return OctiPlayer.PLAYER_A;
            case B_POD:
                return OctiPlayer.PLAYER_B;
            case C_POD:
                return OctiPlayer.PLAYER_C;
            case D_POD:
                return OctiPlayer.PLAYER_D;
            default:
                return OctiPlayer.PLAYER_UNDEF;
        }
    }

    /**
     * Delegates, so the alliance rules live only in OctiPlayer. POD_UNDEF maps to PLAYER_UNDEF and
     * is therefore never allied.
     */
    public static boolean areAllied(OctiGameMode mode, OctiPodType type1, OctiPodType type2) {
        if (type1 == null || type2 == null)
            return false;
        return OctiPlayer.areAllied(mode, type1.toPlayer(), type2.toPlayer());
    }
}
