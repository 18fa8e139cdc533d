package com.daltenor.octi;

/**
 * Enum representing the type of a prong in an Octi game.
 */
public enum OctiProngType {
    /** No prong present */
    NO_PRONG(0),
    /** Normal prong */
    NORMAL_PRONG(1),
    /** Super prong */
    SUPER_PRONG(2);

    private final int value;

    OctiProngType(int value) {
        this.value = value;
    }

    /**
     * Returns the integer value associated with this prong type.
     *
     * @return prong type ID.
     */
    public int getValue() {
        return value;
    }

    /**
     * OctiPod stores prongs in 2-bit slots. Value 3, which such a slot can hold, and anything else
     * unknown read as NO_PRONG.
     */
    public static OctiProngType fromValue(int val) {
        switch (val) {
            case 1:
                return NORMAL_PRONG;
            case 2:
                return SUPER_PRONG;
            default:
                return NO_PRONG;
        }
    }
}
