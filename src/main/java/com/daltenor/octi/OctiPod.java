package com.daltenor.octi;

/**
 * OctiPod stores the structural configuration of a pod on the board,
 * including its owner designation and 8 prong directions packed into a single
 * 32-bit integer.
 */
public class OctiPod implements Comparable<OctiPod> {

    /**
     * Packed layout. Bits 0-15 hold eight 2-bit prong slots, with direction index d at bits 2d and
     * 2d+1. Bits 16-18 hold the owner value. Example: owner B (2), a normal prong at index 0 and a
     * super prong at index 3 give (2<<16) | 1 | (2<<6) = 0x00020081.
     */
    private int conf;

    private static final int PRONGS_MASK = 0x0000FFFF; // bits 0-15
    private static final int OWNER_MASK = 0x00070000; // bits 16-18
    private static final int OWNER_SHIFT = 16;

    public static final OctiPod EMPTY_POD = new OctiPod();

    /**
     * Constructs an empty OctiPod with no owner and no prongs.
     */
    public OctiPod() {
        this.conf = 0;
    }

    /**
     * Constructs an OctiPod with the given owner type.
     *
     * @param owner The owner type of the pod.
     */
    public OctiPod(OctiPodType owner) {
        this.conf = 0;
        setType(owner);
    }

    /**
     * Constructs an OctiPod from a raw configuration integer.
     *
     * @param gameLogicConfig The raw configuration value.
     */
    public OctiPod(int gameLogicConfig) {
        // The raw value is stored unchecked. Any bits above 18 are kept, and they take part in
        // equals, hashCode and compareTo.
        this.conf = gameLogicConfig;
    }

    /**
     * Copy constructor.
     *
     * @param other The OctiPod to copy. If null, an empty pod is created.
     */
    public OctiPod(OctiPod other) {
        this.conf = (other != null) ? other.conf : 0;
    }

    /**
     * Creates a clean copy of this OctiPod.
     *
     * @return A new OctiPod instance with the same configuration.
     */
    public OctiPod copy() {
        return new OctiPod(conf);
    }

    /**
     * Resets this pod to its empty state (no owner, no prongs).
     */
    public void clear() {
        this.conf = 0;
    }

    /**
     * Gets the owner type of this pod.
     *
     * @return The pod owner type.
     */
    public OctiPodType getType() {
        // The 3-bit field can hold 0 to 7, but only 1 to 4 decode to an owner. The rest read as
        // POD_UNDEF.
        int val = (conf & OWNER_MASK) >>> OWNER_SHIFT;
        return OctiPodType.fromValue(val);
    }

    /**
     * Sets the owner type of this pod.
     *
     * @param owner The new owner type to assign.
     */
    public void setType(OctiPodType owner) {
        // Null stores 0. Masking to 3 bits keeps the owner from spilling into higher bits, and the
        // prong bits are left untouched.
        int val = (owner != null ? owner.getValue() : 0) & 0x07;
        conf = (conf & ~OWNER_MASK) | (val << OWNER_SHIFT);
    }

    /**
     * Gets the prong type in the specified direction.
     *
     * @param dir The direction to inspect.
     * @return The prong type in the given direction.
     */
    public OctiProngType prongAt(OctiDir dir) {
        // A null direction or an index outside 0 to 7 reads as NO_PRONG instead of throwing. So
        // does the unused slot value 3.
        if (dir == null || dir.getIndex() < 0 || dir.getIndex() >= 8)
            return OctiProngType.NO_PRONG;
        int shift = dir.getIndex() * 2;
        int val = (conf >>> shift) & 0x03;
        return OctiProngType.fromValue(val);
    }

    /**
     * Adds a prong in the specified direction with an option for a Super Prong.
     *
     * @param dir  The direction to add the prong.
     * @param isSuper True to make it a super prong, false for a normal prong.
     */
    public void addProng(OctiDir dir, boolean isSuper) {
        // An invalid direction is ignored without any change.
        if (dir == null || dir.getIndex() < 0 || dir.getIndex() >= 8)
            return;
        int shift = dir.getIndex() * 2;
        int mask = 0x03 << shift;
        int pval = isSuper ? OctiProngType.SUPER_PRONG.getValue() : OctiProngType.NORMAL_PRONG.getValue();
        // The old slot is cleared before the OR, so a super replaces a normal prong. OR-ing 2 onto
        // 1 would leave 3, which reads as NO_PRONG.
        conf = (conf & ~mask) | ((pval & 0x03) << shift);
    }

    /**
     * Adds a normal prong in the specified direction.
     *
     * @param dir The direction to add the prong.
     */
    public void addProng(OctiDir dir) {
        addProng(dir, false);
    }

    /**
     * Removes any prong in the specified direction.
     *
     * @param dir The direction where the prong should be removed.
     */
    public void removeProng(OctiDir dir) {
        if (dir == null || dir.getIndex() < 0 || dir.getIndex() >= 8)
            return;
        int shift = dir.getIndex() * 2;
        int mask = 0x03 << shift;
        conf &= ~mask;
    }

    /**
     * Checks if this pod contains any super prongs.
     *
     * @return True if at least one super prong exists, false otherwise.
     */
    public boolean hasSuperProng() {
        // This loop and the counting loops below assume OctiDir.fromIndex covers indexes 0 to 7.
        for (int d = 0; d < 8; d++) {
            if (prongAt(OctiDir.fromIndex(d)) == OctiProngType.SUPER_PRONG) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gets the total number of active prongs on this pod.
     *
     * @return The count of prongs (normal and super).
     */
    public int getNumProngs() {
        int count = 0;
        for (int d = 0; d < 8; d++) {
            if (prongAt(OctiDir.fromIndex(d)) != OctiProngType.NO_PRONG) {
                count++;
            }
        }
        return count;
    }

    /**
     * Gets the number of normal prongs on this pod.
     *
     * @return The count of normal prongs.
     */
    public int getNumNormalProngs() {
        int count = 0;
        for (int d = 0; d < 8; d++) {
            if (prongAt(OctiDir.fromIndex(d)) == OctiProngType.NORMAL_PRONG) {
                count++;
            }
        }
        return count;
    }

    /**
     * Gets the number of super prongs on this pod.
     *
     * @return The count of super prongs.
     */
    public int getNumSuperProngs() {
        int count = 0;
        for (int d = 0; d < 8; d++) {
            if (prongAt(OctiDir.fromIndex(d)) == OctiProngType.SUPER_PRONG) {
                count++;
            }
        }
        return count;
    }

    /**
     * Generates a configuration string representing all active prongs.
     * Each prong is written as its direction character; super prongs are
     * followed by '!'.
     *
     * @return A string representation of the prongs.
     */
    public String getConfigString() {
        // Directions are written in index order 0 to 7, regardless of the order prongs were added.
        // A normal prong at index 0 and a super prong at index 3 give the char for 0, then the
        // char for 3, then '!'.
        StringBuilder sb = new StringBuilder();
        for (int d = 0; d < 8; d++) {
            OctiDir dir = OctiDir.fromIndex(d);
            OctiProngType pt = prongAt(dir);
            if (pt == OctiProngType.NORMAL_PRONG) {
                sb.append(dir.toChar());
            } else if (pt == OctiProngType.SUPER_PRONG) {
                sb.append(dir.toChar()).append('!');
            }
        }
        return sb.toString();
    }

    /**
     * Gets the raw integer configuration value of this pod.
     *
     * @return The packed configuration integer.
     */
    public int rawConfig() {
        return conf;
    }

    /**
     * Orders by total prongs, then super prongs, then raw prong bits, then everything from bit 16
     * up. It returns 0 only when conf is identical, so it agrees with equals. Any pod sorts after
     * null.
     */
    @Override
    public int compareTo(OctiPod other) {
        if (other == null)
            return 1;

        int myProngs = getNumProngs();
        int otherProngs = other.getNumProngs();
        if (myProngs != otherProngs) {
            return Integer.compare(myProngs, otherProngs);
        }

        int mySuper = getNumSuperProngs();
        int otherSuper = other.getNumSuperProngs();
        if (mySuper != otherSuper) {
            return Integer.compare(mySuper, otherSuper);
        }

        int myP = conf & PRONGS_MASK;
        int otherP = other.conf & PRONGS_MASK;
        if (myP != otherP) {
            return Integer.compare(myP, otherP);
        }

        int myType = conf >>> OWNER_SHIFT;
        int otherType = other.conf >>> OWNER_SHIFT;
        return Integer.compare(myType, otherType);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof OctiPod))
            return false;
        OctiPod other = (OctiPod) obj;
        return this.conf == other.conf;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(conf);
    }

    @Override
    public String toString() {
        // Owner values that decode to POD_UNDEF print as '?'.
        char ownerChar;
        switch (getType()) {
            case A_POD:
                ownerChar = 'A';
                break;
            case B_POD:
                ownerChar = 'B';
                break;
            case C_POD:
                ownerChar = 'C';
                break;
            case D_POD:
                ownerChar = 'D';
                break;
            default:
                ownerChar = '?';
                break;
        }
        return ownerChar + getConfigString();
    }
}
