/*
 * Holds a full game state for the Octi game: a 9x9 grid of pod lists indexed [x][y], per-player
 * states in slots 1..4 (slot 0 unused), turn and winner, game flags and the last move. The copy
 * constructor first builds the empty default state, then fills it with copies from the source, so
 * no square list is shared between the two snapshots.
 */
package com.daltenor.octi;

import java.util.ArrayList;
import java.util.List;

public class OctiGameSnapshot {
    // 9x9 squares, each containing a list of pods
    public final List<OctiPod>[][] squares;
    // 0 unused, 1..4 = A..D
    public final OctiPlayerState[] players;

    public OctiPlayer turn;
    public OctiPlayer winner;
    public boolean gameStarted;
    public boolean gameOver;
    public boolean gameResigned;
    public OctiMove lastMove;
    public OctiPlayer lastPlayer;

    /**
     * Java cannot create an array of List<OctiPod> directly, so a raw List array is built and the
     * unchecked warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    public OctiGameSnapshot() {
        squares = new List[9][9];
        players = new OctiPlayerState[5];
        turn = OctiPlayer.PLAYER_UNDEF;
        winner = OctiPlayer.PLAYER_UNDEF;
        gameStarted = false;
        gameOver = false;
        gameResigned = false;
        lastMove = new OctiMove();
        lastPlayer = OctiPlayer.PLAYER_UNDEF;

        // Every square gets its own empty list, so no square is null after construction.
        for ( int x = 0; x < 9; ++x ) {
            for ( int y = 0; y < 9; ++y ) {
                squares[x][y] = new ArrayList<OctiPod>();
            }
        }
        for ( int p = 0; p < 5; ++p ) {
            players[p] = new OctiPlayerState();
        }
    }

    public OctiGameSnapshot( final OctiGameSnapshot other ) {
        this();
        // A null source leaves the empty default snapshot.
        if ( other != null ) {
            for ( int x = 0; x < 9; ++x ) {
                for ( int y = 0; y < 9; ++y ) {
                    // Null source squares are skipped and stay as empty lists.
                    if ( other.squares[x][y] != null ) {
                        for ( OctiPod pod : other.squares[x][y] )
                            squares[x][y].add( pod.copy() );
                    }
                }
            }
            for ( int p = 0; p < 5; ++p ) {
                if ( other.players[p] != null ) players[p] = new OctiPlayerState( other.players[p] );
            }
            this.turn = other.turn;
            this.winner = other.winner;
            this.gameStarted = other.gameStarted;
            this.gameOver = other.gameOver;
            this.gameResigned = other.gameResigned;
            // The last move is copied through its string form; a null one becomes an empty move.
            this.lastMove = other.lastMove != null ? new OctiMove( other.lastMove.asString() ) : new OctiMove();
            this.lastPlayer = other.lastPlayer;
        }
    }
}
