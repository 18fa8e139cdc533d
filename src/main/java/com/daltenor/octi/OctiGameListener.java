package com.daltenor.octi;

/**
 * Receives game-level notices; both undo and redo flags arrive in every status call.
 */
public interface OctiGameListener {
    /**
     * Notify listeners when game was changed
     */
    public void gameUpdated( final OctiGame game );

    /**
     * Notify listeners when Undo or Redo availability was changed
     */
    public void undoRedoStatusChanged( final OctiGame game, boolean hasUndoToMake, boolean hasRedoToMake );
}
