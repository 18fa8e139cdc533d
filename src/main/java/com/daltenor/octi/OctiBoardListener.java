package com.daltenor.octi;

/**
 * Receives board-level changes; gameChanged passes both the previous and the new game.
 */
public interface OctiBoardListener {
    /**
     * Notify listeners when entire game was changed
     */
    public void gameChanged( final OctiBoard board, final OctiGame oldGame, final OctiGame newGame );

    /**
     * Notify listeners when board was changed
     */
    public void boardUpdated( final OctiBoard board, final OctiMove lastMove );
}
