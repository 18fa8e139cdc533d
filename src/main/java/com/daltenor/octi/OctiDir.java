package com.daltenor.octi;

/**
 * OctiDir
 *
 * Direction octant enum for the Octi game.
 *
 * Representation
 * --------------
 * Eight octants only (North, northeast, East, …) plus DIR_UNDEF. There is no
 * "stay put" / neutral value.
 *
 * Each direction index maps directly to a wire char ('a' + idx); charToDir
 * also accepts the upper-case form ('A' + idx):
 *
 *   DIR_N  = 0  -> 'a'
 *   ...
 *   DIR_NW = 7  -> 'h'
 *
 * Convention for "idx"
 * --------------------
 * The helper methods (fromIndex / charToDir / toChar) use the "idx" convention
 * where N=0, NE=1, E=2, ..., NW=7.
 */

public enum OctiDir {
    /**
     * Index -1 lies outside 0..DIR_MAX-1: toChar gives '?', deltaX and deltaY give 0, and
     * dirUnitVectorScreen gives a zero vector.
     */
    DIR_UNDEF(-1),

    // Compass-major order N=0 … NW=7.
    DIR_N(0),   // idx 0 — North       char 'a'
    DIR_NE(1),  // idx 1 — Northeast   char 'b'
    DIR_E(2),   // idx 2 — East        char 'c'
    DIR_SE(3),  // idx 3 — Southeast   char 'd'
    DIR_S(4),   // idx 4 — South       char 'e'
    DIR_SW(5),  // idx 5 — Southwest   char 'f'
    DIR_W(6),   // idx 6 — West        char 'g'
    DIR_NW(7);  // idx 7 — Northwest   char 'h'

    /** Total number of real directions. */
    public static final int DIR_MAX = 8;

    /** The integer index of this direction (0 = N … 7 = NW, −1 = undef). */
    private final int index;

    OctiDir(int index) { this.index = index; }

    /** Returns the underlying integer index (0-based). */
    public int getIndex() { return index; }

    // -----------------------------------------------------------------------
    // Conversion helpers
    // -----------------------------------------------------------------------

    /**
     * Converts a zero-based direction index (0 = N … 7 = NW) to the corresponding
     * OctiDir enum value. Returns DIR_UNDEF for any other index.
     */
    public static OctiDir fromIndex(int idx) {
        // This is the inverse of getIndex for 0..7; hitTestCompassSector walks the directions in
        // this order.
        switch (idx) {
            case 0: return DIR_N;
            case 1: return DIR_NE;
            case 2: return DIR_E;
            case 3: return DIR_SE;
            case 4: return DIR_S;
            case 5: return DIR_SW;
            case 6: return DIR_W;
            case 7: return DIR_NW;
            default: return DIR_UNDEF;
        }
    }

    /**
     * Converts a character ('a'–'h' or 'A'–'H', both map to the same direction)
     * to the OctiDir enum value. Returns DIR_UNDEF on any other char.
     */
    public static OctiDir charToDir(char c) {
        // The case ranges do not overlap, so 'C' and 'c' both yield DIR_E.
        if (c >= 'A' && c <= 'H') return fromIndex(c - 'A');  // upper-case
        if (c >= 'a' && c <= 'h') return fromIndex(c - 'a');  // lower-case
        return DIR_UNDEF;
    }

    /**
     * Converts this OctiDir to its wire character ('a'–'h').
     * Returns '?' for DIR_UNDEF (i.e., index -1 is out of range).
     */
    public char toChar() {
        // DIR_SE, index 3, encodes as 'd'.
        if (index >= 0 && index < DIR_MAX) return (char) ('a' + index);
        return '?';
    }

    /** X-axis delta for this direction (+1 = East, 0 = North/South, –1 = West). */
    public int deltaX() {
        switch (this) {
            // default sits with N and S, so DIR_UNDEF yields 0.
            default:
            case DIR_N: case DIR_S:          return 0;
            case DIR_NE: case DIR_E:
            case DIR_SE:                     return 1;
            case DIR_NW: case DIR_W:
            case DIR_SW:                     return -1;
        }
    }

    /** Y-axis delta for this direction (+1 = North, 0 = East/West, –1 = South). */
    public int deltaY() {
        // Positive is north on the native board, where y grows upward; screen drawing flips the
        // sign.
        switch (this) {
            case DIR_N: case DIR_NE:
            case DIR_NW:                     return 1;
            case DIR_S: case DIR_SE:
            case DIR_SW:                     return -1;
            default:
            case DIR_E: case DIR_W:          return 0;
        }
    }

    /**
     * Returns the OctiDir that corresponds to a (deltaX, deltaY) offset.
     * Returns DIR_UNDEF on an unknown offset.
     */
    public static OctiDir deltaToDir(int dx, int dy) {
        // Only offsets of -1..1 on each axis map; (0,0), (2,0) and the like give DIR_UNDEF. For
        // each of the eight directions, deltaToDir(d.deltaX(), d.deltaY()) returns d.
        if (dx ==  0 && dy ==  1) return DIR_N;
        if (dx ==  1 && dy ==  1) return DIR_NE;
        if (dx ==  1 && dy ==  0) return DIR_E;
        if (dx ==  1 && dy == -1) return DIR_SE;
        if (dx ==  0 && dy == -1) return DIR_S;
        if (dx == -1 && dy == -1) return DIR_SW;
        if (dx == -1 && dy ==  0) return DIR_W;
        if (dx == -1 && dy ==  1) return DIR_NW;
        return DIR_UNDEF;
    }
}
