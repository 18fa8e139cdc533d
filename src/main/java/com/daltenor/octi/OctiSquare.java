package com.daltenor.octi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents one location on the board, holding the pods currently placed on it.
 */
public class OctiSquare {

    /**
     * Pods are held in insertion order and duplicates are allowed; addPod stores what pod.copy()
     * returns, not the caller's instance.
     */
    private final List<OctiPod> pods = new ArrayList<>();

    private OctiGameMode mode;
    private OctiSquareType type;
    private int x;
    private int y;

    /**
     * The default constructor
     */
    public OctiSquare() {
        // With both coordinates at -1, getLocId yields (0 * 10) + 0 = 0.
        this.mode = OctiGameMode.GAME_MODE_UNDEF;
        this.type = OctiSquareType.NEUTRAL_SQUARE;
        this.x = -1;
        this.y = -1;
    }

    /**
     * The full constructor
     *
     * @param mode     One of the OctiGameMode constants
     * @param type     One of the OctiSquareType constants
     * @param indexX   Zero-based index for X coordinate (or L-R)
     * @param indexY   Zero-based index for Y coordinate (or U-D)
     */
    public OctiSquare(OctiGameMode mode, OctiSquareType type, int indexX, int indexY) {
        this.mode = mode;
        this.type = type;
        this.x = indexX;
        this.y = indexY;
    }

    /**
     * The configure method assigns this square the game mode, type
     * of square and the coordinates. Pods already present are kept.
     *
     * @param mode     One of the OctiGameMode constants
     * @param type     One of the OctiSquareType constants
     * @param indexX   Zero-based index for X coordinate (or L-R)
     * @param indexY   Zero-based index for Y coordinate (or U-D)
     */
    public void configure(OctiGameMode mode, OctiSquareType type, int indexX, int indexY) {
        // The pod list is left untouched here; call clear() as well to reset the square fully.
        this.mode = mode;
        this.type = type;
        this.x = indexX;
        this.y = indexY;
    }

    /**
     * The clear method removes any pods that are already present.
     */
    public void clear() {
        pods.clear();
    }

    /**
     * The GameMode
     */
    public OctiGameMode getGameMode() { return mode; }

    /**
     * The SquareType
     */
    public OctiSquareType getType() { return type; }

    /**
     * The internal per-square id number: tens from the x-coordinate, ones from the y-coordinate (both one-based)
     */
    public int getLocId() { return ((x + 1) * 10) + (y + 1); }

    /**
     * The x-coordinate of this square
     */
    public int getLocX() { return x; }

    /**
     * The y-coordinate of this square
     */
    public int getLocY() { return y; }

    /**
     * The number of material pods occupying this square at the moment
     */
    public int getNumPods() { return pods.size(); }

    /**
     * get the OctiPod located at parameter zero-based index.
     */
    public OctiPod getPodAt(int index) {
        // Rejects negative indices too, with the offending index in the message.
        if (index < 0 || index >= pods.size()) {
            throw new IndexOutOfBoundsException("OctiSquare.getPodAt: index out of range: " + index);
        }
        return pods.get(index);
    }

    /** Convenience access for getPodAt(i) */
    public OctiPod podAt(int index) { return getPodAt(index); }

    /**
     * All pods on this square as unmodifiable view
     */
    public List<OctiPod> pods() {
        // The view reflects later additions and removals; writes through it throw
        // UnsupportedOperationException.
        return Collections.unmodifiableList(pods);
    }

    /**
     * The method to add a copy of an OctiPod into this square.
     */
    public void addPod(OctiPod pod) {
        // A null pod is ignored without error.
        if (pod != null) {
            pods.add(pod.copy());
        }
    }

    /**
     * Remove the last matching material pod from this square, if present.
     */
    public boolean removePod(OctiPod m) {
        if (m == null) return false;
        // Scanning from the end removes only the last equal pod, so earlier duplicates keep their
        // positions.
        for (int i = pods.size() - 1; i >= 0; i--) {
            if (pods.get(i).equals(m)) {
                pods.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Whether this square contains the specified material pod (value equality)
     */
    public boolean containsPod(OctiPod m) {
        if (m == null) return false;
        for (OctiPod p : pods) {
            if (p.equals(m)) return true;
        }
        return false;
    }

    /**
     * The method to determine whether a square is devoid
     * of material pods. Returns true or false.
     */
    public boolean isEmpty() {
        return pods.isEmpty();
    }

    /**
     * The method to determine whether a square would be devoid
     * of material pods once the given ghost pods are taken away.
     * Each ghost pod cancels at most one matching pod on this square.
     */
    public boolean isEmptyWithout(List<OctiPod> ghostPods) {
        // A pod is cancelled by the first ghost that equals it and has not yet been used. Example:
        // two equal pods with one matching ghost leave live = 1, so the result is false. Unmatched
        // ghosts have no effect, and a null entry in ghostPods throws on gp.equals.
        int live = pods.size();
        // Without ghosts, this is plain emptiness.
        if (ghostPods == null || ghostPods.isEmpty()) {
            return live == 0;
        }
        boolean[] used = new boolean[ghostPods.size()];
        for (OctiPod pod : pods) {
            for (int i = 0; i < ghostPods.size(); i++) {
                if (used[i]) continue;
                OctiPod gp = ghostPods.get(i);
                if (gp.equals(pod)) {
                    used[i] = true;
                    live--;
                    break;
                }
            }
        }
        return live <= 0;
    }

    /**
     * The method that determines whether this square is captured,
     * i.e. is a home base occupied by a player not allied
     * with its home base player.
     */
    public boolean isCaptured() {
        // An empty square is never captured, whatever its type.
        if (pods.isEmpty()) return false;

        // If this is a home square, treat it as captured when any opponent occupies
        final OctiPlayer baseOwner;
        switch (type) {
            case A_HOME_SQUARE:
                baseOwner = OctiPlayer.PLAYER_A;
                break;
            case B_HOME_SQUARE:
                baseOwner = OctiPlayer.PLAYER_B;
                break;
            case C_HOME_SQUARE:
                baseOwner = OctiPlayer.PLAYER_C;
                break;
            case D_HOME_SQUARE:
                baseOwner = OctiPlayer.PLAYER_D;
                break;
            case NEUTRAL_SQUARE:
            case NEUTRAL_OCTI_SQUARE:
            default:
                return false; // Only home bases can be captured
        }

        for (OctiPod p : pods) {
            OctiPlayer occ = p.getType().toPlayer();
            // Pods whose type maps to no player never count as occupiers.
            if (occ == OctiPlayer.PLAYER_UNDEF) continue;
            // The alliance check depends on the game mode set on this square.
            if (!OctiPlayer.areAllied(mode, baseOwner, occ)) {
                // Found an enemy on the base square => captured
                return true;
            }
        }
        return false;
    }

    /**
     * The method that determines whether this home square is captured
     * and the specified player, who is not allied with the base owner, has a pod on it.
     */
    public boolean isCapturedBy(OctiPlayer agent) {
        // isCaptured already returns false for non-home types, so the default branch below only
        // gives baseOwner a definite assignment.
        if (!isCaptured()) return false;

        // Only meaningful on home-base squares; otherwise false
        final OctiPlayer baseOwner;
        switch (type) {
            case A_HOME_SQUARE:
                baseOwner = OctiPlayer.PLAYER_A;
                break;
            case B_HOME_SQUARE:
                baseOwner = OctiPlayer.PLAYER_B;
                break;
            case C_HOME_SQUARE:
                baseOwner = OctiPlayer.PLAYER_C;
                break;
            case D_HOME_SQUARE:
                baseOwner = OctiPlayer.PLAYER_D;
                break;
            default:
                return false;
        }

        if (!OctiPlayer.areAllied(mode, baseOwner, agent)) {
            // Only the agent's own pods count here; an ally on the base does not make this true.
            return isOccupiedBy(agent);
        }
        return false;
    }

    /**
     * The method that determines whether this home square is captured
     * and occupied by at least one player on the same team as the one specified.
     */
    public boolean isCapturedByTeamOf(OctiPlayer agent) {
        if (!isCaptured()) return false;

        // Only meaningful on home-base squares; otherwise false
        final OctiPlayer baseOwner;
        switch (type) {
            case A_HOME_SQUARE:
                baseOwner = OctiPlayer.PLAYER_A;
                break;
            case B_HOME_SQUARE:
                baseOwner = OctiPlayer.PLAYER_B;
                break;
            case C_HOME_SQUARE:
                baseOwner = OctiPlayer.PLAYER_C;
                break;
            case D_HOME_SQUARE:
                baseOwner = OctiPlayer.PLAYER_D;
                break;
            default:
                return false;
        }
        // An agent allied with the base owner never counts as capturing it, even when enemies
        // occupy the square.
        if (OctiPlayer.areAllied(mode, baseOwner, agent)) {
            return false;
        }
        for (OctiPod p : pods) {
            OctiPlayer occ = p.getType().toPlayer();
            // Unlike isCapturedBy, a pod of any player allied with the agent under this mode
            // counts.
            if (occ != OctiPlayer.PLAYER_UNDEF && OctiPlayer.areAllied(mode, agent, occ)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The method that determines whether this square holds at least
     * one pod of the specified player.
     * */
    public boolean isOccupiedBy(OctiPlayer agent) {
        // Matches the exact player only, not the team.
        if (agent == null || agent == OctiPlayer.PLAYER_UNDEF) return false;
        for (OctiPod p : pods) {
            if (p.getType().toPlayer() == agent) {
                return true;
            }
        }
        return false;
    }

    /**
     * The method that determines whether this square is occupied by a
     * player who is not on the same team as the one specified.
     */
    public boolean hasEnemyOf(OctiPlayer agent) {
        // The square type is irrelevant here; only the pods present are checked.
        if (agent == null || agent == OctiPlayer.PLAYER_UNDEF) return false;
        for (OctiPod p : pods) {
            OctiPlayer occ = p.getType().toPlayer();
            if (occ == OctiPlayer.PLAYER_UNDEF) continue;
            if (!OctiPlayer.areAllied(mode, agent, occ)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The method that determines whether this square is the home base
     * of a player not allied with the specified player. Neutral squares are never enemies.
     */
    public boolean isEnemyOf(OctiPlayer agent) {
        // Depends only on the square type and the mode, never on the pods present.
        if (agent == null || agent == OctiPlayer.PLAYER_UNDEF) return false;

        // Determine this square's home base owner; neutral squares are not enemies
        final OctiPlayer baseOwner;
        switch (type) {
            case A_HOME_SQUARE:
                baseOwner = OctiPlayer.PLAYER_A;
                break;
            case B_HOME_SQUARE:
                baseOwner = OctiPlayer.PLAYER_B;
                break;
            case C_HOME_SQUARE:
                baseOwner = OctiPlayer.PLAYER_C;
                break;
            case D_HOME_SQUARE:
                baseOwner = OctiPlayer.PLAYER_D;
                break;
            case NEUTRAL_SQUARE:
            case NEUTRAL_OCTI_SQUARE:
            default:
                return false; // neutral squares are not inherently enemies
        }

        return !OctiPlayer.areAllied(mode, agent, baseOwner);
    }

    /**
     * The method that determines whether this is the same as the other square
     * according to the material pods but not according to the location.
     */
    public boolean hasSameMaterialsAs(OctiSquare other) {
        if (other == null) return false;
        // Differing counts fail fast, before any copying or sorting.
        if (pods.size() != other.pods.size()) return false;
        // Compare as multisets; order doesn't matter
        List<OctiPod> a = new ArrayList<>(pods);
        List<OctiPod> b = new ArrayList<>(other.pods);
        // Sort for deterministic comparison using compareTo
        Collections.sort(a);
        Collections.sort(b);
        return a.equals(b);
    }

}
