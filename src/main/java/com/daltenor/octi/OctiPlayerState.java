/*
 * Keeps one player's mutable free pods, captured pods, free normal and super prongs, remaining
 * clock time and elimination flag. The copy constructor takes a field-by-field snapshot, and
 * equals and hashCode compare all six fields, so two snapshots can be tested for equality.
 */
package com.daltenor.octi;

import java.util.Objects;

/**
 * Holds per-player state variables, including parts inventory, captured pods,
 * time remaining, and elimination status.
 */
public class OctiPlayerState {
    public int freePods;
    public int capturedPods;
    public int freeProngs;
    public int freeSuperProngs;
    public long timeRemainingMs;
    public boolean eliminated;

    public OctiPlayerState() {
        this.freePods = 0;
        this.capturedPods = 0;
        this.freeProngs = 0;
        this.freeSuperProngs = 0;
        this.timeRemainingMs = 0;
        this.eliminated = false;
    }

    /**
     * A null source gives the same all-zero, not-eliminated state as the no-argument constructor.
     */
    public OctiPlayerState(OctiPlayerState other) {
        if (other != null) {
            this.freePods = other.freePods;
            this.capturedPods = other.capturedPods;
            this.freeProngs = other.freeProngs;
            this.freeSuperProngs = other.freeSuperProngs;
            this.timeRemainingMs = other.timeRemainingMs;
            this.eliminated = other.eliminated;
        } else {
            this.freePods = 0;
            this.capturedPods = 0;
            this.freeProngs = 0;
            this.freeSuperProngs = 0;
            this.timeRemainingMs = 0;
            this.eliminated = false;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Because of instanceof, a subclass instance can compare equal when its six fields match.
        if (!(obj instanceof OctiPlayerState))
            return false;
        OctiPlayerState other = (OctiPlayerState) obj;
        return this.freePods == other.freePods &&
                this.capturedPods == other.capturedPods &&
                this.freeProngs == other.freeProngs &&
                this.freeSuperProngs == other.freeSuperProngs &&
                this.timeRemainingMs == other.timeRemainingMs &&
                this.eliminated == other.eliminated;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields as equals, so equal states hash alike. Changing a field after
        // storing the object in a hash-based collection changes its hash.
        return Objects.hash(freePods, capturedPods, freeProngs, freeSuperProngs, timeRemainingMs, eliminated);
    }
}
