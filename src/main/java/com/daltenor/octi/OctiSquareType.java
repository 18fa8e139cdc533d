package com.daltenor.octi;

/**
 * Kind of a board square
 */
public enum OctiSquareType {

    NEUTRAL_SQUARE(0),
    A_HOME_SQUARE(1),
    B_HOME_SQUARE(2),
    C_HOME_SQUARE(3),
    D_HOME_SQUARE(4),
    NEUTRAL_OCTI_SQUARE(5);

    private final int value;

    /**
     * the constructor; takes the integer value of the type
     */
    OctiSquareType (int i) {this.value = i;}

    /**
     * get integer value of self
     */
    public int getValue() {return value;}

    /**
     * get OctiSquareType from parameter
     */
    public static OctiSquareType fromValue(int i) {
        // fromValue(getValue()) returns the same constant for all six types. Any other integer
        // maps to NEUTRAL_SQUARE, so the reverse round trip does not hold.
        switch (i) {
            case 0: return NEUTRAL_SQUARE;
            case 1: return A_HOME_SQUARE;
            case 2: return B_HOME_SQUARE;
            case 3: return C_HOME_SQUARE;
            case 4: return D_HOME_SQUARE;
            case 5: return NEUTRAL_OCTI_SQUARE;
            // unknown values fall back to a neutral square
            default: return NEUTRAL_SQUARE;
        }
    }
}
