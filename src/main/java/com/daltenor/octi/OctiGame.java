/*
 * Runs OCTI games in two-player, four-player and kids modes on top of an OctiBoard: it lays out
 * starting pods and per-player stock, validates and applies moves, detects wins, and keeps a move
 * history with snapshot-based undo and redo. Every move goes through executeMoveInternal, which
 * snapshots the state, lets applyMoveOps and check4PlayerElimination change board and stock, rolls
 * everything back on any exception, then records history, judges the game over and advances the
 * turn. The board contents, the players array, turn and the game flags are the shared state that
 * snapshots copy and restore. start neither places pods nor fills stock, so a fresh game takes
 * reset then start; prepare* calls build one move piece by piece for commitPreparedMove.
 * generateLegalMoves lists single-operation moves, including every jump chain found by a
 * depth-first search, and also drives the kids-mode stalemate check.
 */
package com.daltenor.octi;

/**
 * The game engine for OCTI.
 */
public class OctiGame {

    /** Represents a single move made in a game, paired with the player who made it. */
    public static class MoveHistoryEntry {
        private final OctiPlayer player;
        private final OctiMove move;

        /** Constructs a move history entry. */
        public MoveHistoryEntry(OctiPlayer player, OctiMove move) {
            this.player = player;
            this.move = move;
        }

        /** The player who made the move. */
        public OctiPlayer getPlayer() {
            return player;
        }

        /** The move that was made. */
        public OctiMove getMove() {
            return move;
        }

        /**
         * Players are compared with == because OctiPlayer is an enum (serialize switches over it),
         * while moves go through Objects.equals, which handles null and otherwise defers to
         * OctiMove.equals; hashCode uses the same two fields, keeping it consistent with equals.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof MoveHistoryEntry)) return false;
            MoveHistoryEntry other = (MoveHistoryEntry) obj;
            return this.player == other.player && java.util.Objects.equals(this.move, other.move);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(player, move);
        }
    }

    /**
     * Immutable board position used as a key in the HashSet and List lookups that stop a chain
     * from jumping the same square twice and that collect capture squares without duplicates;
     * equals and hashCode use only x and y, so two Coords built separately for the same square
     * match.
     */
    private static class Coord {
        final int x;
        final int y;

        Coord(int x, int y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Coord)) return false;
            Coord c = (Coord) obj;
            return this.x == c.x && this.y == c.y;
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(x, y);
        }
    }

    /**
     * Final reference: reset and restoreSnapshot change the board's contents, never which board is
     * used. Some public methods check it for null, but move validation and win detection read it
     * directly, so playing moves needs a board.
     */
    private final OctiBoard board;
    /**
     * Not final because randomize switches the engine to two-player mode; nearly every rule branch
     * reads it.
     */
    private OctiGameMode mode;
    private final OctiGameBases bases;
    /**
     * Forced to false for kids mode in the constructor, so bonus moves, superprong stock and
     * superprong additions are all unavailable there.
     */
    private final boolean useSuperProngs;
    private final boolean useEdgelessBoard;

    /**
     * gameStarted is set by start, gameOver by a win or a resignation, gameResigned only by
     * resign; all three go into snapshots, so undoing a winning move reopens the game.
     */
    private boolean gameStarted = false;
    private boolean gameOver = false;
    private boolean gameResigned = false;
    /**
     * Used only by serialize; reset leaves it alone and snapshots do not include it.
     */
    private OctiPlayer startPlayer = OctiPlayer.PLAYER_A;
    /**
     * Player whose move is validated next; PLAYER_UNDEF after reset until start, and left on the
     * mover when a move ends the game because advanceTurn is then skipped.
     */
    private OctiPlayer turn = OctiPlayer.PLAYER_UNDEF;
    private OctiPlayer winner = OctiPlayer.PLAYER_UNDEF;

    /**
     * Per-player stock and status, indexed by OctiPlayer.getValue(); the public accessors only
     * touch slots 1 to 4, while reset, captureSnapshot and restoreSnapshot handle all five.
     */
    private final OctiPlayerState[] players = new OctiPlayerState[5];

    /**
     * One entry per move since the last reset; move, undo and redo keep it in step with undoStack
     * by adding or removing the last entry together with a snapshot.
     */
    private final java.util.List<MoveHistoryEntry> history = new java.util.ArrayList<>();
    /**
     * Snapshots taken just before each move, each tagged with that move and its player in lastMove
     * and lastPlayer; the last element is the state undo returns to.
     */
    private final java.util.List<OctiGameSnapshot> undoStack = new java.util.ArrayList<>();
    /**
     * Snapshots of states that undo left, newest last; any new non-redo move clears it, because
     * the undone line of play no longer follows from the board.
     */
    private final java.util.List<OctiGameSnapshot> redoStack = new java.util.ArrayList<>();

    // Incremental move preparation state
    private boolean hasPreparedMove = false;
    /**
     * State captured by the first prepare* call of a move and restored by rollbackPreparedMove;
     * the initial empty snapshot is never restored, because rollback runs only while
     * hasPreparedMove is true, which is set only after this field is reassigned.
     */
    private OctiGameSnapshot prepSnapshot = new OctiGameSnapshot();
    /**
     * Operations gathered by prepare* calls in call order; commitPreparedMove turns them into a
     * single OctiMove.
     */
    private final java.util.List<OctiMoveOp> prepOps = new java.util.ArrayList<>();

    /**
     * Told synchronously after each state change. The notify loops iterate this ArrayList
     * directly, so a listener must not add or remove listeners from inside a callback or the
     * iterator throws ConcurrentModificationException.
     */
    private final java.util.List<com.daltenor.octi.OctiGameListener> listeners = new java.util.ArrayList<>();

    /** Constructs a 2-player OCTI game with default settings. */
    public OctiGame(OctiBoard board) {
        // Defaults: two-player mode, no superprongs, bounded board and GAME_BASES_3, which
        // updateGameOverAndWinner reads as needing all three enemy bases.
        this(board, OctiGameMode.GAME_MODE_2, false, false, OctiGameBases.GAME_BASES_3);
    }

    /** Constructs an OCTI game. */
    public OctiGame(OctiBoard board, OctiGameMode mode, boolean useSuperProngs, boolean useEdgelessBoard, OctiGameBases bases) {
        // Only stores settings and creates empty player states; no pods are placed and no stock is
        // given until reset runs, and no move is accepted until start.
        this.board = board;
        this.mode = mode;
        this.bases = bases;
        this.useSuperProngs = (mode == OctiGameMode.GAME_MODE_OFK) ? false : useSuperProngs;
        this.useEdgelessBoard = useEdgelessBoard;
        // Every slot is filled so code that indexes players by value never meets a null entry.
        for (int i = 0; i < 5; i++) {
            players[i] = new OctiPlayerState();
        }
    }

    /**
     * Null and already-registered listeners are ignored, so each registered listener receives each
     * notification once.
     */
    public void addGameListener(com.daltenor.octi.OctiGameListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Removing a listener that was never added leaves the list unchanged.
     */
    public void removeGameListener(com.daltenor.octi.OctiGameListener listener) {
        listeners.remove(listener);
    }

    /**
     * Called after reset, start, resign, every move, undo, redo and the rollback of a prepared
     * move; listeners read the new state through the game passed in.
     */
    private void notifyGameUpdated() {
        for (com.daltenor.octi.OctiGameListener l : listeners) {
            l.gameUpdated(this);
        }
    }

    /**
     * The canUndo and canRedo values are computed at notification time, so listeners can update
     * controls without querying back.
     */
    private void notifyUndoRedoStatusChanged() {
        for (com.daltenor.octi.OctiGameListener l : listeners) {
            l.undoRedoStatusChanged(this, canUndo(), canRedo());
        }
    }

    /** Gets the board. */
    public OctiBoard getBoard() {
        return board;
    }

    /** Gets the game mode. */
    public OctiGameMode getMode() {
        return mode;
    }

    /** Gets the base configuration. */
    public OctiGameBases getBases() {
        return bases;
    }

    /** Checks if superprongs are enabled. */
    public boolean useSuperProngs() {
        return useSuperProngs;
    }

    /** Checks if edgeless board is enabled. */
    public boolean useEdgelessBoard() {
        return useEdgelessBoard;
    }

    /** Checks if the game has started. */
    public boolean isGameStarted() {
        return gameStarted;
    }

    /** Checks if the game is over. */
    public boolean isGameOver() {
        return gameOver;
    }

    /** Checks if the game was resigned. */
    public boolean isGameResigned() {
        return gameResigned;
    }

    /** Gets the current turn. */
    public OctiPlayer getTurn() {
        return turn;
    }

    /** Gets the start player. */
    public OctiPlayer getStartPlayer() {
        return startPlayer;
    }

    /** Gets the winner. */
    public OctiPlayer getWinner() {
        return winner;
    }

    /** Checks if the player is eliminated. */
    public boolean isPlayerEliminated(OctiPlayer p) {
        // Null or a value outside 1 to 4 yields false here; the sibling getters return 0 for the
        // same inputs, so callers need not range-check first.
        if (p == null || p.getValue() < 1 || p.getValue() > 4) return false;
        return players[p.getValue()].eliminated;
    }

    /** Gets unplaced pods for the player. */
    public int getFreePods(OctiPlayer p) {
        if (p == null || p.getValue() < 1 || p.getValue() > 4) return 0;
        return players[p.getValue()].freePods;
    }

    /** Gets captured pods of the player. */
    public int getCapturedPods(OctiPlayer p) {
        if (p == null || p.getValue() < 1 || p.getValue() > 4) return 0;
        return players[p.getValue()].capturedPods;
    }

    /** Gets free prongs for the player. */
    public int getFreeProngs(OctiPlayer p) {
        if (p == null || p.getValue() < 1 || p.getValue() > 4) return 0;
        return players[p.getValue()].freeProngs;
    }

    /** Gets free superprongs for the player. */
    public int getFreeSuperProngs(OctiPlayer p) {
        if (p == null || p.getValue() < 1 || p.getValue() > 4) return 0;
        return players[p.getValue()].freeSuperProngs;
    }

    /** Gets the remaining time of player in milliseconds. */
    public long getTimeRemaining(OctiPlayer p) {
        if (p == null || p.getValue() < 1 || p.getValue() > 4) return 0L;
        return players[p.getValue()].timeRemainingMs;
    }

    /** Sets the remaining time of player in milliseconds. */
    public void setTimeRemaining(OctiPlayer p, long ms) {
        // Null or out-of-range players are ignored silently. Nothing else in this class reads or
        // changes timeRemainingMs, so any clock runs outside the engine.
        if (p != null && p.getValue() >= 1 && p.getValue() <= 4) {
            players[p.getValue()].timeRemainingMs = ms;
        }
    }

    /** Gets the number of completed moves. */
    public int getNumMoves() {
        // Counts history entries, so undo lowers it and redo raises it again.
        return history.size();
    }

    /** Gets the move history. */
    public java.util.List<MoveHistoryEntry> getMoves() {
        // A read-only view, not a copy: it reflects later moves, undos and redos, and any attempt
        // to modify it throws UnsupportedOperationException.
        return java.util.Collections.unmodifiableList(history);
    }

    /** Populates an output list with the transcript history. */
    public void getMoves(java.util.List<MoveHistoryEntry> outHistory) {
        // Replaces the caller's list contents with the current entries and ignores a null list;
        // unlike the view above, the filled list does not follow later moves.
        if (outHistory != null) {
            outHistory.clear();
            outHistory.addAll(history);
        }
    }

    /** Checks if undo is available. */
    public boolean canUndo() {
        return !undoStack.isEmpty();
    }

    /** Checks if redo is available. */
    public boolean canRedo() {
        return !redoStack.isEmpty();
    }

    /** Resets the game engine and board. */
    public void reset() {
        // Undo, redo and history are all wiped, so a reset cannot be undone; the game must be
        // started again afterwards.
        undoStack.clear();
        redoStack.clear();
        history.clear();
        gameStarted = false;
        gameOver = false;
        gameResigned = false;
        turn = OctiPlayer.PLAYER_UNDEF;
        winner = OctiPlayer.PLAYER_UNDEF;
        // A half-built prepared move is dropped without restoring its snapshot, since the board is
        // rebuilt below anyway.
        hasPreparedMove = false;
        prepOps.clear();

        // Fresh states zero the counters and clear elimination; each mode then fills in only the
        // players it uses.
        for (int i = 0; i < 5; i++) {
            players[i] = new OctiPlayerState();
        }

        // Without a board only the engine state is reset; with one, the squares are cleared and
        // the starting pods for the current mode are laid out.
        if (board != null) {
            board.clear();
            // Set up starting positions based on mode
            if (mode == OctiGameMode.GAME_MODE_2) {
                // Two-player layout: three A pods on row 2 and three B pods on row 6, at columns
                // 2, 4 and 6; these are the base squares updateGameOverAndWinner checks.
                board.squareAt(2, 2).addPod(new OctiPod(OctiPodType.A_POD));
                board.squareAt(4, 2).addPod(new OctiPod(OctiPodType.A_POD));
                board.squareAt(6, 2).addPod(new OctiPod(OctiPodType.A_POD));

                board.squareAt(2, 6).addPod(new OctiPod(OctiPodType.B_POD));
                board.squareAt(4, 6).addPod(new OctiPod(OctiPodType.B_POD));
                board.squareAt(6, 6).addPod(new OctiPod(OctiPodType.B_POD));

                // Each side gets 4 reserve pods and 25 normal prongs, or 24 normal prongs plus 1
                // superprong when superprongs are on, 25 prongs either way.
                for (OctiPlayer p : new OctiPlayer[] { OctiPlayer.PLAYER_A, OctiPlayer.PLAYER_B }) {
                    int v = p.getValue();
                    players[v].freePods = 4;
                    players[v].capturedPods = 0;
                    if (useSuperProngs) {
                        players[v].freeProngs = 24;
                        players[v].freeSuperProngs = 1;
                    } else {
                        players[v].freeProngs = 25;
                        players[v].freeSuperProngs = 0;
                    }
                }
            } else if (mode == OctiGameMode.GAME_MODE_4) {
                // Four-player layout: one pod per player at (2,2), (2,6), (6,6) and (6,2), the
                // same squares as the homeCoords table in check4PlayerElimination and the base
                // pairs in updateGameOverAndWinner.
                board.squareAt(2, 2).addPod(new OctiPod(OctiPodType.A_POD));
                board.squareAt(2, 6).addPod(new OctiPod(OctiPodType.B_POD));
                board.squareAt(6, 6).addPod(new OctiPod(OctiPodType.C_POD));
                board.squareAt(6, 2).addPod(new OctiPod(OctiPodType.D_POD));

                // Each of the four players gets 3 reserve pods and 12 normal prongs, or 11 plus 1
                // superprong.
                for (OctiPlayer p : new OctiPlayer[] { OctiPlayer.PLAYER_A, OctiPlayer.PLAYER_B, OctiPlayer.PLAYER_C, OctiPlayer.PLAYER_D }) {
                    int v = p.getValue();
                    players[v].freePods = 3;
                    players[v].capturedPods = 0;
                    if (useSuperProngs) {
                        players[v].freeProngs = 11;
                        players[v].freeSuperProngs = 1;
                    } else {
                        players[v].freeProngs = 12;
                        players[v].freeSuperProngs = 0;
                    }
                    players[v].eliminated = false;
                }
            } else if (mode == OctiGameMode.GAME_MODE_OFK) {
                // OCTI For Kids setup: no superprongs, 4 pods each on rows 1 and 5
                board.squareAt(1, 1).addPod(new OctiPod(OctiPodType.A_POD));
                board.squareAt(2, 1).addPod(new OctiPod(OctiPodType.A_POD));
                board.squareAt(3, 1).addPod(new OctiPod(OctiPodType.A_POD));
                board.squareAt(4, 1).addPod(new OctiPod(OctiPodType.A_POD));

                // These starting rows are what the kids-mode win check looks at: A wins by holding
                // a square of row 5, where B starts, and B by holding one of row 1.
                board.squareAt(1, 5).addPod(new OctiPod(OctiPodType.B_POD));
                board.squareAt(2, 5).addPod(new OctiPod(OctiPodType.B_POD));
                board.squareAt(3, 5).addPod(new OctiPod(OctiPodType.B_POD));
                board.squareAt(4, 5).addPod(new OctiPod(OctiPodType.B_POD));

                // Kids mode gives no reserve pods (applyMoveOps also rejects placement there), 12
                // normal prongs and no superprongs.
                for (OctiPlayer p : new OctiPlayer[] { OctiPlayer.PLAYER_A, OctiPlayer.PLAYER_B }) {
                    int v = p.getValue();
                    players[v].freePods = 0;
                    players[v].capturedPods = 0;
                    players[v].freeProngs = 12;
                    players[v].freeSuperProngs = 0;
                    players[v].eliminated = false;
                }
            }
        }
        // Listeners learn about the new layout and that undo and redo are now unavailable.
        notifyGameUpdated();
        notifyUndoRedoStatusChanged();
    }

    /** Starts the game with a start player. */
    public void start(OctiPlayer startPlayer) {
        // Does not touch board, stock or the undo and redo stacks; calling it on a finished game
        // reopens it on the current board with game over, resignation and winner cleared.
        this.startPlayer = startPlayer;
        this.turn = startPlayer;
        this.gameStarted = true;
        this.gameOver = false;
        this.gameResigned = false;
        this.winner = OctiPlayer.PLAYER_UNDEF;
        notifyGameUpdated();
        notifyUndoRedoStatusChanged();
    }

    /** Starts the game with default start player A. */
    public void start() {
        start(OctiPlayer.PLAYER_A);
    }

    /** Resets the game and plays a fixed sequence of opening moves. */
    public void randomize() {
        // Switch the board to 2-player mode if needed
        if (board != null && mode != OctiGameMode.GAME_MODE_2) {
            board.setGameMode(OctiGameMode.GAME_MODE_2);
        }
        // The board is switched first so its own mode matches before reset lays out two-player
        // pods; the engine's mode changes even without a board.
        mode = OctiGameMode.GAME_MODE_2;
        // reset and start come before the moves because executeMoveInternal rejects moves until
        // the game has started.
        reset();
        start(OctiPlayer.PLAYER_A);

        // The same 18 moves are played on every call, alternating from A; each string is parsed by
        // OctiMove and validated like any other move.
        String[] moves = {
            "33+b", "37+e", "33", "37",
            "33+c", "37+d", "53+a", "57+f",
            "33b+g", "37d+f", "73+h", "37df-46,37e-36",
            "53a+f", "57f-35", "33c-43,33bg-44", "36e+c",
            "53af-54", "35f+d"
        };

        // Each move takes the normal path into history and the undo stack; if one were rejected,
        // its IllegalMoveException would propagate with the earlier moves already played.
        for (String m : moves) {
            move(m);
        }
    }

    /**
     * Resigns the game for the specified player.
     */
    public void resign(OctiPlayer player) {
        // Resigning needs a started game that is not over; unlike move, it does not check that the
        // resigning player holds the turn.
        if (!gameStarted || gameOver) {
            throw new IllegalMoveException("game is not in progress");
        }
        gameResigned = true;
        gameOver = true;

        // Any player other than A resigning gives the win to A, an undefined player included.
        if (mode == OctiGameMode.GAME_MODE_2 || mode == OctiGameMode.GAME_MODE_OFK) {
            winner = (player == OctiPlayer.PLAYER_A) ? OctiPlayer.PLAYER_B : OctiPlayer.PLAYER_A;
        } else if (mode == OctiGameMode.GAME_MODE_4) {
            // A or C resigning means team B wins, otherwise team A wins
            if (player == OctiPlayer.PLAYER_A || player == OctiPlayer.PLAYER_C) {
                winner = OctiPlayer.PLAYER_B;
            } else {
                // Team wins are reported through A and B, the same names updateGameOverAndWinner
                // uses for the two four-player teams.
                winner = OctiPlayer.PLAYER_A;
            }
        }
        notifyGameUpdated();
        notifyUndoRedoStatusChanged();
    }

    /**
     * Executes a move (move string representation).
     * Executes the move on the current turn.
     */
    public void move(String moveStr) {
        // The string becomes an OctiMove before any game-state check runs.
        move(new OctiMove(moveStr));
    }

    /**
     * Executes a move (move operations representation).
     * Executes the move on the current turn.
     */
    public void move(java.util.List<OctiMoveOp> ops) {
        move(new OctiMove(ops));
    }

    /**
     * Executes a move for a specific player.
     * If it is not that player's turn, throws an IllegalMoveException.
     */
    public void move(OctiPlayer player, OctiMove m) {
        // Only this overload and its string form check the turn; the others always act for whoever
        // holds it.
        if (player != turn) {
            throw new IllegalMoveException("not player's turn");
        }
        move(m);
    }

    /**
     * Executes a move (move string representation) for a specific player.
     */
    public void move(OctiPlayer player, String moveStr) {
        move(player, new OctiMove(moveStr));
    }

    /**
     * Executes a move on the board for the current turn.
     */
    public void move(OctiMove m) {
        // Public moves are never redos, so they are recorded in history and the undo stack and
        // clear the redo stack.
        executeMoveInternal(m, false);
    }

    /**
     * Checks run in a fixed order, not started, then over, then undefined turn, then empty move,
     * each with its own message. Validation and mutation are interleaved inside applyMoveOps, so a
     * legal outcome depends on the snapshot rollback below rather than on validating everything
     * first.
     */
    private void executeMoveInternal(OctiMove m, boolean isRedo) {
        if (!gameStarted) {
            throw new IllegalMoveException("game has not started");
        }
        if (gameOver) {
            throw new IllegalMoveException("game is already over");
        }
        if (turn == OctiPlayer.PLAYER_UNDEF) {
            throw new IllegalMoveException("turn is undefined");
        }
        if (m == null || m.isEmpty()) {
            throw new IllegalMoveException("move is empty");
        }

        // Taken before any change; if the move succeeds the same snapshot becomes its undo entry.
        OctiGameSnapshot snapBefore = captureSnapshot();
        try {
            applyMoveOps(m.getOps());
            // Elimination runs inside the try, so a failure there also rolls back the whole move.
            check4PlayerElimination();
        } catch (Throwable t) {
            // Any throwable, including one thrown after a bonus move or a partial stack move
            // already changed the board, puts board, stock, turn and flags back as they were;
            // history and the stacks need no repair because they change only after success.
            restoreSnapshot(snapBefore);
            // RuntimeExceptions such as IllegalMoveException keep their type; errors and checked
            // throwables are wrapped in a RuntimeException.
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            throw new RuntimeException(t);
        }

        // With isRedo true nothing is recorded, leaving history and both stacks unchanged.
        if (!isRedo) {
            snapBefore.lastMove = m;
            // The snapshot's turn is the mover, because turn only advances further down.
            snapBefore.lastPlayer = snapBefore.turn;
            undoStack.add(snapBefore);
            // A new move invalidates every undone move.
            redoStack.clear();
            history.add(new MoveHistoryEntry(snapBefore.turn, m));
        }

        // Win detection runs before the turn advances: the kids-mode stalemate check and its
        // winner rely on turn still being the mover, and a finished game keeps the mover as turn.
        updateGameOverAndWinner();
        if (!gameOver) {
            advanceTurn();
        }
        if (board != null) {
            // The board receives the move just played; undo and redo pass null instead.
            board.notifyBoardTurnUpdate(m);
        }
        notifyGameUpdated();
        notifyUndoRedoStatusChanged();
    }

    /**
     * Shared by move validation and the jump search: the move's own starting square is judged with
     * isEmptyWithout against the list of pods that stood there when the move began, every other
     * square with plain isEmpty, so a chain passing back over or onto its starting square is
     * judged against that list.
     */
    private static boolean isEmptyForJump(OctiSquare sq, int x, int y, int startX, int startY, java.util.List<OctiPod> ghostPods) {
        if (x == startX && y == startY) {
            return sq.isEmptyWithout(ghostPods);
        } else {
            return sq.isEmpty();
        }
    }

    /**
     * Writes the step from (cx,cy) to (tx,ty) into outDelta[0] and outDelta[1]. On a bounded board
     * it is the plain difference and always succeeds, leaving geometry to the caller; on an
     * edgeless board each axis searches offsets −2 to 2 for one that reaches the target after
     * wrapping, and the method returns false if an axis has none.
     */
    private static boolean findStepDelta(int cx, int cy, int tx, int ty, boolean edgeless, int width, int height, int[] outDelta) {
        if (!edgeless) {
            outDelta[0] = tx - cx;
            outDelta[1] = ty - cy;
            return true;
        } else {
            // Example with width 9, cx = 0, tx = 8: d = −2 gives 7, d = −1 gives −1, corrected to
            // 8, so dx = −1. The search stops at the first hit from −2 upward, so on a board
            // narrow enough that two offsets wrap to the same column the more negative one is
            // used.
            int bestDx = 0;
            boolean foundX = false;
            for (int d = -2; d <= 2; d++) {
                // Java's % keeps the dividend's sign, so a negative remainder, which is always
                // above −width, is brought into range by adding width once.
                int nx = (cx + d) % width;
                if (nx < 0) nx += width;
                if (nx == tx) {
                    bestDx = d;
                    foundX = true;
                    break;
                }
            }
            // A target more than two columns away in both wrap directions cannot be reached by one
            // hop.
            if (!foundX) return false;

            int bestDy = 0;
            boolean foundY = false;
            for (int d = -2; d <= 2; d++) {
                int ny = (cy + d) % height;
                if (ny < 0) ny += height;
                if (ny == ty) {
                    bestDy = d;
                    foundY = true;
                    break;
                }
            }
            if (!foundY) return false;
            outDelta[0] = bestDx;
            outDelta[1] = bestDy;
            return true;
        }
    }

    /**
     * Validates and applies one move's operations directly on the board and player stock, throwing
     * IllegalMoveException at the first broken rule and leaving any partial change for
     * executeMoveInternal to roll back. Superprong bonus operations run first, then exactly one
     * kind of regular action, chosen by the first regular operation's fields.
     */
    private void applyMoveOps(java.util.List<OctiMoveOp> ops) {
        if (ops == null || ops.isEmpty()) {
            throw new IllegalMoveException("no operations in move");
        }

        // Operations are split by their bonus flag, not by position, so bonus operations may
        // appear anywhere in the list.
        java.util.List<OctiMoveOp> bonusOps = new java.util.ArrayList<>();
        java.util.List<OctiMoveOp> regularOps = new java.util.ArrayList<>();

        for (OctiMoveOp op : ops) {
            if (op.isSuperProngBonusMove) {
                bonusOps.add(op);
            } else {
                regularOps.add(op);
            }
        }

        // 1. Process superprong bonus moves
        if (!bonusOps.isEmpty()) {
            if (!useSuperProngs) {
                throw new IllegalMoveException("superprongs not enabled");
            }
            // Bonus moves need superprongs enabled, and at most two may accompany a turn; a third
            // is rejected before any pod is touched.
            if (bonusOps.size() > 2) {
                throw new IllegalMoveException("exceeded maximum superprong bonus moves");
            }

            // Capture squares from all bonus operations are collected and cleared only after every
            // bonus pod has moved, so an earlier bonus capture cannot empty a square a later bonus
            // pod still has to jump.
            java.util.Set<Coord> bonusCaptures = new java.util.HashSet<>();

            for (OctiMoveOp bOp : bonusOps) {
                if (bOp.hops.isEmpty()) {
                    throw new IllegalMoveException("superprong bonus move must contain hops");
                }
                if (!board.isValidCoord(bOp.x0, bOp.y0)) {
                    throw new IllegalMoveException("superprong bonus starting square out of bounds");
                }
                OctiSquare sq = board.squareAt(bOp.x0, bOp.y0);
                int podIdx = -1;
                for (int i = 0; i < sq.getNumPods(); i++) {
                    // A pod is identified by the mover's pod type plus the low 16 bits of
                    // rawConfig, the same key every action uses; the first matching pod in the
                    // stack is taken, and any match serves since all share that key.
                    if (sq.getPodAt(i).getType() == turn.toPodType() && (sq.getPodAt(i).rawConfig() & 0xFFFF) == (bOp.pod.rawConfig() & 0xFFFF)) {
                        podIdx = i;
                        break;
                    }
                }
                if (podIdx == -1) {
                    throw new IllegalMoveException("pod for superprong bonus move not found");
                }
                // The pod leaves its square before its hops are checked, so emptiness tests on the
                // squares along its path do not see it; it returns to the board only at its final
                // square.
                OctiPod pod = sq.getPodAt(podIdx).copy();
                sq.removePod(pod);

                int cx = bOp.x0;
                int cy = bOp.y0;
                // Reset per bonus operation: one bonus pod may not jump a square twice, but the
                // two bonus pods may each jump the same square.
                java.util.Set<Coord> jumpedSquares = new java.util.HashSet<>();

                for (OctiHop hop : bOp.hops) {
                    int[] delta = new int[2];
                    if (!findStepDelta(cx, cy, hop.x, hop.y, useEdgelessBoard, board.getBoardWidth(), board.getBoardHeight(), delta)) {
                        throw new IllegalMoveException("invalid displacement in bonus move");
                    }
                    int dx = delta[0];
                    int dy = delta[1];

                    // True for any of the eight neighbouring offsets, such as (1,0) or (−1,1).
                    boolean isDist1 = (Math.max(Math.abs(dx), Math.abs(dy)) == 1 && (Math.abs(dx) == 1 || Math.abs(dy) == 1));
                    if (isDist1) {
                        // A single step must be the only hop of its operation and cannot capture,
                        // since nothing is jumped.
                        if (bOp.hops.size() != 1 || hop.capture) {
                            throw new IllegalMoveException("invalid distance-1 bonus hop");
                        }
                        OctiDir dir = OctiDir.deltaToDir(dx, dy);
                        // The bonus pod may move only along a superprong; a normal prong in that
                        // direction is not enough.
                        if (dir == OctiDir.DIR_UNDEF || pod.prongAt(dir) != OctiProngType.SUPER_PRONG) {
                            throw new IllegalMoveException("bonus move must follow superprong direction");
                        }
                        OctiSquare destSq = board.squareAt(hop.x, hop.y);
                        // A step onto an empty or friendly square is allowed; only a square
                        // holding an enemy of the mover is refused.
                        if (destSq.hasEnemyOf(turn)) {
                            throw new IllegalMoveException("cannot move onto enemy square in bonus move");
                        }
                        cx = hop.x;
                        cy = hop.y;
                    } else {
                        // Must be a valid jump
                        boolean isOrthogJump = ((Math.abs(dx) == 0 || Math.abs(dx) == 2) && (Math.abs(dy) == 0 || Math.abs(dy) == 2));
                        // Accepts offsets whose absolute values are (2,0), (0,2) or (2,2), two
                        // squares straight or diagonally. Example: (2,−2) passes and its halved
                        // delta (1,−1) gives the prong direction to check, while (2,1) already
                        // fails isOrthogJump.
                        boolean validJump = isOrthogJump && ((Math.abs(dx) == 2 || Math.abs(dy) == 2) && (Math.abs(dx) == 0 || Math.abs(dy) == 0 || Math.abs(dx) == Math.abs(dy)));
                        if (!validJump) {
                            throw new IllegalMoveException("invalid jump geometry in bonus move");
                        }
                        OctiDir dir = OctiDir.deltaToDir(dx / 2, dy / 2);
                        if (dir == OctiDir.DIR_UNDEF || pod.prongAt(dir) != OctiProngType.SUPER_PRONG) {
                            throw new IllegalMoveException("bonus jump must follow superprong direction");
                        }
                        // The jumped square lies halfway along the hop; on an edgeless board the
                        // double modulo wraps it, so with width 9, cx = 0 and dx = −2 the result
                        // is (−1 % 9 + 9) % 9 = 8.
                        int jx = useEdgelessBoard ? ((dx / 2 + cx) % board.getBoardWidth() + board.getBoardWidth()) % board.getBoardWidth() : dx / 2 + cx;
                        int jy = useEdgelessBoard ? ((dy / 2 + cy) % board.getBoardHeight() + board.getBoardHeight()) % board.getBoardHeight() : dy / 2 + cy;
                        Coord jCoord = new Coord(jx, jy);
                        if (jumpedSquares.contains(jCoord)) {
                            throw new IllegalMoveException("cannot jump same square twice in bonus move");
                        }
                        jumpedSquares.add(jCoord);

                        OctiSquare jumpedSq = board.squareAt(jx, jy);
                        // Only occupied squares can be jumped; here plain isEmpty applies
                        // everywhere, since the bonus pod has already been taken off its starting
                        // square.
                        if (jumpedSq.isEmpty()) {
                            throw new IllegalMoveException("cannot jump empty square in bonus move");
                        }
                        // A capturing hop must jump a square holding an enemy; the square is only
                        // remembered here and emptied in the loop after all bonus pods have moved.
                        if (hop.capture) {
                            if (!jumpedSq.hasEnemyOf(turn)) {
                                throw new IllegalMoveException("cannot capture non-enemy square in bonus move");
                            }
                            bonusCaptures.add(jCoord);
                        }
                        OctiSquare landingSq = board.squareAt(hop.x, hop.y);
                        // The landing square must be completely empty, friendly pods included.
                        if (!landingSq.isEmpty()) {
                            throw new IllegalMoveException("landing square must be empty in bonus move");
                        }
                        cx = hop.x;
                        cy = hop.y;
                    }
                }
                // Placing the pod now means a second bonus operation already sees it, for example
                // as a square it can jump.
                board.squareAt(cx, cy).addPod(pod);
            }

            // Finalize captures
            for (Coord coord : bonusCaptures) {
                // On each captured square, pods allied with the mover stay and all others are
                // removed: their normal and super prongs go to the mover's stock and their owner's
                // capturedPods rises by one each. The Set ensures a square captured by both bonus
                // pods is settled once.
                OctiSquare sq = board.squareAt(coord.x, coord.y);
                java.util.List<OctiPod> keep = new java.util.ArrayList<>();
                for (int i = 0; i < sq.getNumPods(); i++) {
                    OctiPod sqPod = sq.getPodAt(i);
                    OctiPlayer owner = sqPod.getType().toPlayer();
                    if (OctiPlayer.areAllied(mode, turn, owner)) {
                        keep.add(sqPod);
                    } else {
                        players[turn.getValue()].freeProngs += sqPod.getNumNormalProngs();
                        players[turn.getValue()].freeSuperProngs += sqPod.getNumSuperProngs();
                        players[owner.getValue()].capturedPods++;
                    }
                }
                // The square is rebuilt from the kept pods in their original order.
                sq.clear();
                for (OctiPod kp : keep) {
                    sq.addPod(kp);
                }
            }
        }

        // 2. Validate and execute regular turn actions
        if (regularOps.isEmpty()) {
            // A turn made only of bonus operations is rejected; the bonus part has already changed
            // the board, which the caller's rollback restores.
            throw new IllegalMoveException("move must include a regular turn action");
        }

        // The first regular operation selects the action: addPod means placement, an add direction
        // without a remove direction means adding a prong, both directions mean repositioning, and
        // anything else is movement. Every action except movement must be the sole regular
        // operation.
        if (regularOps.get(0).addPod) {
            if (regularOps.size() != 1) {
                throw new IllegalMoveException("pod placement cannot be combined with other actions");
            }
            if (mode == OctiGameMode.GAME_MODE_OFK) {
                throw new IllegalMoveException("pod placement forbidden in OCTI for Kids");
            }
            OctiMoveOp op = regularOps.get(0);
            if (!board.isValidCoord(op.x0, op.y0)) {
                throw new IllegalMoveException("pod placement square out of bounds");
            }
            OctiSquare sq = board.squareAt(op.x0, op.y0);
            // Placement needs an OCTI square, not a neutral one, that already holds pods and has
            // no enemy of the mover, so a new pod always joins an existing friendly stack.
            if (sq.getType() == OctiSquareType.NEUTRAL_SQUARE) {
                throw new IllegalMoveException("pod placement only allowed on OCTI squares");
            }
            if (sq.isEmpty() || sq.hasEnemyOf(turn)) {
                throw new IllegalMoveException("pod placement square must be occupied by friendly pod");
            }

            int turnVal = turn.getValue();
            if (mode == OctiGameMode.GAME_MODE_2) {
                // Two-player base rule on the mover's own home squares: a liberating placement
                // needs board.canLiberate and a captured pod, while an ordinary placement spends a
                // reserve pod first and only then falls back to liberation. Example: freePods 0,
                // capturedPods 2, canLiberate true leaves capturedPods 1 and adds one pod.
                boolean isFriendlyBase = (sq.getType() == ((turn == OctiPlayer.PLAYER_A) ? OctiSquareType.A_HOME_SQUARE : OctiSquareType.B_HOME_SQUARE));
                if (isFriendlyBase) {
                    if (op.liberate) {
                        if (board.canLiberate(turn) && players[turnVal].capturedPods > 0) {
                            players[turnVal].capturedPods--;
                            sq.addPod(new OctiPod(turn.toPodType()));
                        } else {
                            throw new IllegalMoveException("liberation condition not met on friendly base");
                        }
                    } else {
                        if (players[turnVal].freePods > 0) {
                            players[turnVal].freePods--;
                            sq.addPod(new OctiPod(turn.toPodType()));
                        } else if (board.canLiberate(turn) && players[turnVal].capturedPods > 0) {
                            players[turnVal].capturedPods--;
                            sq.addPod(new OctiPod(turn.toPodType()));
                        } else {
                            throw new IllegalMoveException("no free or capturable pods available to place");
                        }
                    }
                } else {
                    // On any other OCTI square captured pods are spent before reserve pods even
                    // when liberate is false, with no canLiberate check: freePods 2 and
                    // capturedPods 1 end as freePods 2 and capturedPods 0.
                    if (op.liberate) {
                        if (players[turnVal].capturedPods > 0) {
                            players[turnVal].capturedPods--;
                            sq.addPod(new OctiPod(turn.toPodType()));
                        } else {
                            throw new IllegalMoveException("no captured pods to liberate");
                        }
                    } else {
                        if (players[turnVal].capturedPods > 0) {
                            players[turnVal].capturedPods--;
                            sq.addPod(new OctiPod(turn.toPodType()));
                        } else if (players[turnVal].freePods > 0) {
                            players[turnVal].freePods--;
                            sq.addPod(new OctiPod(turn.toPodType()));
                        } else {
                            throw new IllegalMoveException("no free or capturable pods available to place");
                        }
                    }
                }
            } else if (mode == OctiGameMode.GAME_MODE_4) {
                // Four-player placement depends on the mover's home type, the partner (A with C, B
                // with D) and that partner's home type.
                OctiSquareType homeType;
                if (turn == OctiPlayer.PLAYER_A) homeType = OctiSquareType.A_HOME_SQUARE;
                else if (turn == OctiPlayer.PLAYER_B) homeType = OctiSquareType.B_HOME_SQUARE;
                else if (turn == OctiPlayer.PLAYER_C) homeType = OctiSquareType.C_HOME_SQUARE;
                else homeType = OctiSquareType.D_HOME_SQUARE;

                OctiPlayer partner;
                if (turn == OctiPlayer.PLAYER_A) partner = OctiPlayer.PLAYER_C;
                else if (turn == OctiPlayer.PLAYER_C) partner = OctiPlayer.PLAYER_A;
                else if (turn == OctiPlayer.PLAYER_B) partner = OctiPlayer.PLAYER_D;
                else partner = OctiPlayer.PLAYER_B;

                OctiSquareType partnerHome;
                if (partner == OctiPlayer.PLAYER_A) partnerHome = OctiSquareType.A_HOME_SQUARE;
                else if (partner == OctiPlayer.PLAYER_B) partnerHome = OctiSquareType.B_HOME_SQUARE;
                else if (partner == OctiPlayer.PLAYER_C) partnerHome = OctiSquareType.C_HOME_SQUARE;
                else partnerHome = OctiSquareType.D_HOME_SQUARE;
                int partnerVal = partner.getValue();

                // On the mover's own base only reserve pods may be placed; a liberating placement
                // or an empty reserve is refused.
                if (sq.getType() == homeType) {
                    if (op.liberate) {
                        throw new IllegalMoveException("cannot place reserve pod on own base");
                    }
                    if (players[turnVal].freePods > 0) {
                        players[turnVal].freePods--;
                        sq.addPod(new OctiPod(turn.toPodType()));
                    } else {
                        throw new IllegalMoveException("cannot place reserve pod on own base");
                    }
                } else if (sq.getType() == partnerHome) {
                    // On an eliminated partner's base, a pod captured from the partner returns as
                    // the partner's own pod and clears their elimination, so advanceTurn gives
                    // them turns again; without such a pod the mover may place a reserve pod of
                    // its own, unless liberation was asked for.
                    if (players[partnerVal].eliminated) {
                        if (players[partnerVal].capturedPods > 0) {
                            players[partnerVal].eliminated = false;
                            players[partnerVal].capturedPods--;
                            sq.addPod(new OctiPod(partner.toPodType()));
                        } else if (!op.liberate && players[turnVal].freePods > 0) {
                            players[turnVal].freePods--;
                            sq.addPod(new OctiPod(turn.toPodType()));
                        } else {
                            throw new IllegalMoveException("cannot liberate partner: no captured pods");
                        }
                    } else {
                        // While the partner is still in play, their base accepts only the mover's
                        // reserve pods.
                        if (op.liberate) {
                            throw new IllegalMoveException("cannot place pod on partner base");
                        }
                        if (players[turnVal].freePods > 0) {
                            players[turnVal].freePods--;
                            sq.addPod(new OctiPod(turn.toPodType()));
                        } else {
                            throw new IllegalMoveException("cannot place pod on partner base");
                        }
                    }
                } else {
                    // Any other square follows the same order as off-base squares in two-player
                    // mode: captured pods before reserve pods.
                    if (op.liberate) {
                        if (players[turnVal].capturedPods > 0) {
                            players[turnVal].capturedPods--;
                            sq.addPod(new OctiPod(turn.toPodType()));
                        } else {
                            throw new IllegalMoveException("no captured pods to liberate");
                        }
                    } else {
                        if (players[turnVal].capturedPods > 0) {
                            players[turnVal].capturedPods--;
                            sq.addPod(new OctiPod(turn.toPodType()));
                        } else if (players[turnVal].freePods > 0) {
                            players[turnVal].freePods--;
                            sq.addPod(new OctiPod(turn.toPodType()));
                        } else {
                            throw new IllegalMoveException("no free or capturable pods available");
                        }
                    }
                }
            }
        } else if (regularOps.get(0).addProngDir != OctiDir.DIR_UNDEF && regularOps.get(0).rmProngDir == OctiDir.DIR_UNDEF) {
            // Add prong
            if (regularOps.size() != 1) {
                throw new IllegalMoveException("prong addition cannot be combined with other actions");
            }
            // The mover's pod is found by the same type and configuration key; the target slot
            // must be empty, and the prong type decides which stock pays for it.
            OctiMoveOp op = regularOps.get(0);
            if (!board.isValidCoord(op.x0, op.y0)) {
                throw new IllegalMoveException("prong addition square out of bounds");
            }
            OctiSquare sq = board.squareAt(op.x0, op.y0);
            int podIdx = -1;
            for (int i = 0; i < sq.getNumPods(); i++) {
                if (sq.getPodAt(i).getType() == turn.toPodType() && (sq.getPodAt(i).rawConfig() & 0xFFFF) == (op.pod.rawConfig() & 0xFFFF)) {
                    podIdx = i;
                    break;
                }
            }
            if (podIdx == -1) {
                throw new IllegalMoveException("matching pod for prong addition not found on square");
            }
            if (sq.getPodAt(podIdx).prongAt(op.addProngDir) != OctiProngType.NO_PRONG) {
                throw new IllegalMoveException("slot already has a prong");
            }

            int turnVal = turn.getValue();
            // A superprong needs superprongs enabled and one in stock, a normal prong a normal one
            // in stock; the stock is lowered before addProng is called on the pod from getPodAt.
            if (op.superProng) {
                if (!useSuperProngs || players[turnVal].freeSuperProngs <= 0) {
                    throw new IllegalMoveException("no free superprongs available");
                }
                players[turnVal].freeSuperProngs--;
                sq.getPodAt(podIdx).addProng(op.addProngDir, true);
            } else {
                if (players[turnVal].freeProngs <= 0) {
                    throw new IllegalMoveException("no free normal prongs available");
                }
                players[turnVal].freeProngs--;
                sq.getPodAt(podIdx).addProng(op.addProngDir, false);
            }

        } else if (regularOps.get(0).addProngDir != OctiDir.DIR_UNDEF && regularOps.get(0).rmProngDir != OctiDir.DIR_UNDEF) {
            // Reposition prong
            if (regularOps.size() != 1) {
                throw new IllegalMoveException("prong repositioning cannot be combined with other actions");
            }
            // Repositioning is refused in kids mode and may not add a superprong.
            if (mode == OctiGameMode.GAME_MODE_OFK) {
                throw new IllegalMoveException("prong repositioning forbidden in OCTI for Kids");
            }
            OctiMoveOp op = regularOps.get(0);
            if (op.superProng) {
                throw new IllegalMoveException("cannot add superprong during repositioning");
            }
            if (!board.isValidCoord(op.x0, op.y0)) {
                throw new IllegalMoveException("prong repositioning square out of bounds");
            }
            OctiSquare sq = board.squareAt(op.x0, op.y0);
            int podIdx = -1;
            for (int i = 0; i < sq.getNumPods(); i++) {
                if (sq.getPodAt(i).getType() == turn.toPodType() && (sq.getPodAt(i).rawConfig() & 0xFFFF) == (op.pod.rawConfig() & 0xFFFF)) {
                    podIdx = i;
                    break;
                }
            }
            if (podIdx == -1) {
                throw new IllegalMoveException("matching pod for prong repositioning not found on square");
            }
            // Only a normal prong can be moved, and only into an empty slot, so superprongs stay
            // where they were placed.
            if (sq.getPodAt(podIdx).prongAt(op.rmProngDir) != OctiProngType.NORMAL_PRONG) {
                throw new IllegalMoveException("can only reposition normal prongs");
            }
            if (sq.getPodAt(podIdx).prongAt(op.addProngDir) != OctiProngType.NO_PRONG) {
                throw new IllegalMoveException("target prong slot must be empty");
            }

            // Removal comes before addition and no stock changes, so the pod keeps the same number
            // of prongs.
            sq.getPodAt(podIdx).removeProng(op.rmProngDir);
            sq.getPodAt(podIdx).addProng(op.addProngDir, false);

        } else {
            // Displacement/Jumps
            int sx = regularOps.get(0).x0;
            int sy = regularOps.get(0).y0;
            // Movement: one or more operations, each taking one pod from the same starting square
            // along its own hop list, so a stack can split in several directions in one turn.
            if (!board.isValidCoord(sx, sy)) {
                throw new IllegalMoveException("starting square out of bounds");
            }
            for (OctiMoveOp op : regularOps) {
                if (op.x0 != sx || op.y0 != sy) {
                    throw new IllegalMoveException("composite move operations must share the same starting square");
                }
                if (op.hops.isEmpty()) {
                    throw new IllegalMoveException("movement operation must contain at least one hop");
                }
            }

            OctiSquare startSq = board.squareAt(sx, sy);
            // A copy of the starting stack as it was before the move; it is both the pool pods are
            // claimed from and the ghost-pod list passed to isEmptyForJump.
            java.util.List<OctiPod> list = new java.util.ArrayList<>(startSq.pods());
            // claimed stops two operations with the same configuration from taking one pod.
            // Example: a stack of two identical pods and two operations naming that configuration
            // claims index 0, then index 1; a third such operation finds none and is rejected.
            boolean[] claimed = new boolean[list.size()];
            java.util.List<OctiPod> movingPods = new java.util.ArrayList<>();
            for (OctiMoveOp op : regularOps) {
                int foundIdx = -1;
                for (int i = 0; i < list.size(); i++) {
                    if (!claimed[i] && list.get(i).getType() == turn.toPodType() && (list.get(i).rawConfig() & 0xFFFF) == (op.pod.rawConfig() & 0xFFFF)) {
                        foundIdx = i;
                        break;
                    }
                }
                if (foundIdx == -1) {
                    throw new IllegalMoveException("matching pod not found in starting stack");
                }
                claimed[foundIdx] = true;
                movingPods.add(list.get(foundIdx).copy());
            }

            // The start square keeps only unclaimed pods before any hop is checked, so the moving
            // pods are off the board during validation.
            startSq.clear();
            for (int i = 0; i < list.size(); i++) {
                if (!claimed[i]) {
                    startSq.addPod(list.get(i));
                }
            }

            // Pairs a moving pod with its final square; pods are placed only after every operation
            // has passed, so one moving pod's landing cannot block or support another pod's path.
            class LandedPod {
                final OctiPod pod;
                final int finalX;
                final int finalY;
                LandedPod(OctiPod pod, int finalX, int finalY) {
                    this.pod = pod;
                    this.finalX = finalX;
                    this.finalY = finalY;
                }
            }
            java.util.List<LandedPod> landedPods = new java.util.ArrayList<>();
            // Captured squares from all operations without duplicates, settled at the end of the
            // turn.
            java.util.List<Coord> capturedSquaresEndOfTurn = new java.util.ArrayList<>();

            // movingPods was filled in operation order, so index k pairs each operation with the
            // pod it claimed.
            for (int k = 0; k < regularOps.size(); k++) {
                OctiMoveOp op = regularOps.get(k);
                OctiPod pod = movingPods.get(k);
                int cx = sx;
                int cy = sy;
                // Per pod: one pod may not jump a square twice, but different pods of the same
                // turn may each jump it.
                java.util.List<Coord> jumpedSquaresThisPod = new java.util.ArrayList<>();

                {
                    int[] delta = new int[2];
                    // The first hop's offset decides whether the operation is a one-square step or
                    // a jump chain.
                    if (!findStepDelta(cx, cy, op.hops.get(0).x, op.hops.get(0).y, useEdgelessBoard, board.getBoardWidth(), board.getBoardHeight(), delta)) {
                        throw new IllegalMoveException("invalid displacement for first hop");
                    }
                    int dx = delta[0];
                    int dy = delta[1];

                    boolean isDist1 = (Math.max(Math.abs(dx), Math.abs(dy)) == 1 && (Math.abs(dx) == 1 || Math.abs(dy) == 1));
                    if (isDist1) {
                        // A step must be the operation's only hop and cannot capture; the pod
                        // needs a prong of either type in that direction.
                        if (op.hops.size() != 1) {
                            throw new IllegalMoveException("chaining distance-1 moves is forbidden");
                        }
                        if (op.hops.get(0).capture) {
                            throw new IllegalMoveException("capture not allowed on distance-1 move");
                        }
                        OctiDir dir = OctiDir.deltaToDir(dx, dy);
                        if (dir == OctiDir.DIR_UNDEF || pod.prongAt(dir) == OctiProngType.NO_PRONG) {
                            throw new IllegalMoveException("pod lacks prong in distance-1 move direction");
                        }
                        OctiSquare destSq = board.squareAt(op.hops.get(0).x, op.hops.get(0).y);
                        // In kids mode the destination must be empty; elsewhere it only must not
                        // hold an enemy.
                        if (mode == OctiGameMode.GAME_MODE_OFK) {
                            if (!destSq.isEmpty()) {
                                throw new IllegalMoveException("pod stacking forbidden in OCTI for Kids");
                            }
                        } else if (destSq.hasEnemyOf(turn)) {
                            throw new IllegalMoveException("cannot move onto enemy square");
                        }
                        // Steps are checked against the board before any landed pod is placed,
                        // like jumps.
                        cx = op.hops.get(0).x;
                        cy = op.hops.get(0).y;
                        landedPods.add(new LandedPod(pod, cx, cy));
                    } else {
                        // Chained jumps/hops
                        for (OctiHop hop : op.hops) {
                            int[] jdelta = new int[2];
                            // Each hop is measured from where the previous hop landed and must be
                            // a two-square straight or diagonal jump along one of the pod's
                            // prongs.
                            if (!findStepDelta(cx, cy, hop.x, hop.y, useEdgelessBoard, board.getBoardWidth(), board.getBoardHeight(), jdelta)) {
                                throw new IllegalMoveException("invalid displacement for jump hop");
                            }
                            int jdx = jdelta[0];
                            int jdy = jdelta[1];

                            boolean isOrthogJump = ((Math.abs(jdx) == 0 || Math.abs(jdx) == 2) && (Math.abs(jdy) == 0 || Math.abs(jdy) == 2));
                            boolean validJump = isOrthogJump && ((Math.abs(jdx) == 2 || Math.abs(jdy) == 2) && (Math.abs(jdx) == 0 || Math.abs(jdy) == 0 || Math.abs(jdx) == Math.abs(jdy)));
                            if (!validJump) {
                                throw new IllegalMoveException("invalid jump geometry");
                            }
                            OctiDir dir = OctiDir.deltaToDir(jdx / 2, jdy / 2);
                            if (dir == OctiDir.DIR_UNDEF || pod.prongAt(dir) == OctiProngType.NO_PRONG) {
                                throw new IllegalMoveException("pod lacks prong in jump direction");
                            }

                            // The jumped square wraps with the same double modulo as in bonus
                            // moves.
                            int jx = useEdgelessBoard ? ((jdx / 2 + cx) % board.getBoardWidth() + board.getBoardWidth()) % board.getBoardWidth() : jdx / 2 + cx;
                            int jy = useEdgelessBoard ? ((jdy / 2 + cy) % board.getBoardHeight() + board.getBoardHeight()) % board.getBoardHeight() : jdy / 2 + cy;
                            Coord jCoord = new Coord(jx, jy);
                            if (jumpedSquaresThisPod.contains(jCoord)) {
                                throw new IllegalMoveException("cannot jump same square twice in single pod chain");
                            }
                            jumpedSquaresThisPod.add(jCoord);

                            OctiSquare jumpedSq = board.squareAt(jx, jy);
                            // The jumped square must hold stationary pods, judged through
                            // isEmptyForJump, which treats the starting square by the pods that
                            // were on it when the move began.
                            if (isEmptyForJump(jumpedSq, jx, jy, sx, sy, list)) {
                                throw new IllegalMoveException("cannot jump square without stationary pods");
                            }
                            // A capture needs an enemy on the jumped square; the square is queued
                            // once even if several pods capture it.
                            if (hop.capture) {
                                if (!jumpedSq.hasEnemyOf(turn)) {
                                    throw new IllegalMoveException("cannot capture non-enemy square");
                                }
                                if (!capturedSquaresEndOfTurn.contains(jCoord)) {
                                    capturedSquaresEndOfTurn.add(jCoord);
                                }
                            }
                            OctiSquare landingSq = board.squareAt(hop.x, hop.y);
                            // The landing square must be empty under the same starting-square
                            // rule.
                            if (!isEmptyForJump(landingSq, hop.x, hop.y, sx, sy, list)) {
                                throw new IllegalMoveException("landing square must be empty of stationary pods");
                            }
                            cx = hop.x;
                            cy = hop.y;
                        }
                        // The pod is recorded at its last landing square; nothing is placed yet.
                        landedPods.add(new LandedPod(pod, cx, cy));
                    }
                }
            }

            // Place all landed pods
            for (LandedPod lp : landedPods) {
                // Landed pods go down in operation order. The kids-mode stacking check is repeated
                // because two pods of one move may end on the same square, which the earlier
                // per-step check cannot see.
                OctiSquare destSq = board.squareAt(lp.finalX, lp.finalY);
                if (mode == OctiGameMode.GAME_MODE_OFK && !destSq.isEmpty()) {
                    throw new IllegalMoveException("pod stacking forbidden in OCTI for Kids");
                }
                destSq.addPod(lp.pod);
            }

            // Finalize captures
            int turnVal = turn.getValue();
            // Captures are settled as for bonus moves: allied pods stay, the rest feed the mover's
            // prong stock and their owners' captured counts. Example: an enemy pod with 3 normal
            // prongs and 1 superprong adds 3 to freeProngs and 1 to freeSuperProngs.
            for (Coord coord : capturedSquaresEndOfTurn) {
                OctiSquare sq = board.squareAt(coord.x, coord.y);
                java.util.List<OctiPod> remaining = new java.util.ArrayList<>();
                for (int i = 0; i < sq.getNumPods(); i++) {
                    OctiPod p = sq.getPodAt(i);
                    OctiPlayer owner = p.getType().toPlayer();
                    if (OctiPlayer.areAllied(mode, turn, owner)) {
                        remaining.add(p);
                    } else {
                        players[turnVal].freeProngs += p.getNumNormalProngs();
                        players[turnVal].freeSuperProngs += p.getNumSuperProngs();
                        players[owner.getValue()].capturedPods++;
                    }
                }
                sq.clear();
                for (OctiPod p : remaining) {
                    sq.addPod(p);
                }
            }
        }
    }

    /**
     * Four-player only: a player still in play whose starting square isCaptured is eliminated, and
     * every pod of that player leaves the board at once, its prongs going to whoever holds the
     * turn and each pod counted in the eliminated player's capturedPods.
     */
    private void check4PlayerElimination() {
        if (mode != OctiGameMode.GAME_MODE_4) return;

        // Indexed by player value; entry 0 is a placeholder since the loop starts at 1, and
        // entries 1 to 4 are the four starting squares reset uses.
        int[][] homeCoords = new int[][] { {-1, -1}, {2, 2}, {2, 6}, {6, 6}, {6, 2} };
        for (int p = 1; p <= 4; p++) {
            OctiPlayer player = OctiPlayer.fromValue(p);
            // Eliminated players are skipped so their home square is not processed twice; a
            // partner revived by placement is checked again.
            if (players[p].eliminated) continue;

            OctiSquare hsq = board.squareAt(homeCoords[p][0], homeCoords[p][1]);
            if (hsq.isCaptured()) {
                players[p].eliminated = true;
                int bw = board.getBoardWidth();
                int bh = board.getBoardHeight();
                // Scans every square, keeping other players' pods in their order.
                for (int x = 0; x < bw; x++) {
                    for (int y = 0; y < bh; y++) {
                        OctiSquare s = board.squareAt(x, y);
                        java.util.List<OctiPod> keep = new java.util.ArrayList<>();
                        for (int pi = 0; pi < s.getNumPods(); pi++) {
                            OctiPod pod = s.getPodAt(pi);
                            if (pod.getType().toPlayer() == player) {
                                players[turn.getValue()].freeProngs += pod.getNumNormalProngs();
                                players[turn.getValue()].freeSuperProngs += pod.getNumSuperProngs();
                                players[p].capturedPods++;
                            } else {
                                keep.add(pod);
                            }
                        }
                        s.clear();
                        for (OctiPod kp : keep) {
                            s.addPod(kp);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets gameOver and winner when the position after a move ends the game, testing conditions in
     * a fixed order and stopping at the first one met; it never clears either field.
     */
    private void updateGameOverAndWinner() {
        if (mode == OctiGameMode.GAME_MODE_2) {
            int aOccupiesB = 0;
            int bOccupiesA = 0;
            // Counts how many of the opponent's three starting squares each side has captured,
            // through isCapturedBy.
            if (board.squareAt(2, 6).isCapturedBy(OctiPlayer.PLAYER_A)) aOccupiesB++;
            if (board.squareAt(4, 6).isCapturedBy(OctiPlayer.PLAYER_A)) aOccupiesB++;
            if (board.squareAt(6, 6).isCapturedBy(OctiPlayer.PLAYER_A)) aOccupiesB++;

            if (board.squareAt(2, 2).isCapturedBy(OctiPlayer.PLAYER_B)) bOccupiesA++;
            if (board.squareAt(4, 2).isCapturedBy(OctiPlayer.PLAYER_B)) bOccupiesA++;
            if (board.squareAt(6, 2).isCapturedBy(OctiPlayer.PLAYER_B)) bOccupiesA++;

            // GAME_BASES_1 needs one base, any other setting all three. Example: with one base
            // needed, A capturing (4,6) makes aOccupiesB 1 and A wins at once; A is tested before
            // B.
            int neededBases = (bases == OctiGameBases.GAME_BASES_1) ? 1 : 3;

            if (aOccupiesB >= neededBases) {
                gameOver = true;
                winner = OctiPlayer.PLAYER_A;
                return;
            }
            if (bOccupiesA >= neededBases) {
                gameOver = true;
                winner = OctiPlayer.PLAYER_B;
                return;
            }
            // A side with no pods on the board loses, whatever reserve or captured pods it still
            // has.
            int aPods = 0;
            int bPods = 0;
            int bw = board.getBoardWidth();
            int bh = board.getBoardHeight();
            for (int x = 0; x < bw; x++) {
                for (int y = 0; y < bh; y++) {
                    OctiSquare sq = board.squareAt(x, y);
                    for (int i = 0; i < sq.getNumPods(); i++) {
                        if (sq.getPodAt(i).getType() == OctiPodType.A_POD) {
                            aPods++;
                        } else if (sq.getPodAt(i).getType() == OctiPodType.B_POD) {
                            bPods++;
                        }
                    }
                }
            }
            if (bPods == 0) {
                gameOver = true;
                winner = OctiPlayer.PLAYER_A;
                return;
            }
            if (aPods == 0) {
                gameOver = true;
                winner = OctiPlayer.PLAYER_B;
                return;
            }
        } else if (mode == OctiGameMode.GAME_MODE_OFK) {
            // OFK win conditions
            // 1. Any square of row 5 held by Player A, or any square of row 1 held by Player B, checked column by column
            for (int x = 1; x <= 4; x++) {
                // Column by column from 1 to 4, A reaching row 5 is tested before B reaching row
                // 1, so the lowest such column decides, with A first within a column.
                if (board.squareAt(x, 5).isCapturedBy(OctiPlayer.PLAYER_A)) {
                    gameOver = true;
                    winner = OctiPlayer.PLAYER_A;
                    return;
                }
                if (board.squareAt(x, 1).isCapturedBy(OctiPlayer.PLAYER_B)) {
                    gameOver = true;
                    winner = OctiPlayer.PLAYER_B;
                    return;
                }
            }

            // 2. Elimination of all pods of one player -> the other player wins
            int aPods = 0;
            int bPods = 0;
            // Same pod count as in two-player mode; a side with no pods on the board loses.
            for (int x = 0; x < board.getBoardWidth(); x++) {
                for (int y = 0; y < board.getBoardHeight(); y++) {
                    OctiSquare sq = board.squareAt(x, y);
                    for (int i = 0; i < sq.getNumPods(); i++) {
                        if (sq.getPodAt(i).getType() == OctiPodType.A_POD) {
                            aPods++;
                        } else if (sq.getPodAt(i).getType() == OctiPodType.B_POD) {
                            bPods++;
                        }
                    }
                }
            }
            if (bPods == 0) {
                gameOver = true;
                winner = OctiPlayer.PLAYER_A;
                return;
            }
            if (aPods == 0) {
                gameOver = true;
                winner = OctiPlayer.PLAYER_B;
                return;
            }

            // 3. Stalemate check: if the next player has no legal moves available,
            // the player currently taking their turn wins.
            OctiPlayer nextP = (turn == OctiPlayer.PLAYER_A) ? OctiPlayer.PLAYER_B : OctiPlayer.PLAYER_A;
            // Turn is switched to the opponent only for generateLegalMoves, which lists moves for
            // the current turn, and put back before anything else reads it; gameOver is still
            // false here, so generation does not return early.
            OctiPlayer savedTurn = turn;
            turn = nextP;
            java.util.List<OctiMove> moves = generateLegalMoves();
            turn = savedTurn;
            if (moves.isEmpty()) {
                gameOver = true;
                winner = turn; // The current player wins by stalemating the opponent
                return;
            }
        } else if (mode == OctiGameMode.GAME_MODE_4) {
            // Team A and C wins when both starting squares of B and D, (2,6) and (6,2), are
            // isCapturedByTeamOf A; team B and D needs (2,2) and (6,6). Team A is checked first.
            boolean acBases = board.squareAt(2, 6).isCapturedByTeamOf(OctiPlayer.PLAYER_A) &&
                              board.squareAt(6, 2).isCapturedByTeamOf(OctiPlayer.PLAYER_A);
            if (acBases) {
                gameOver = true;
                winner = OctiPlayer.PLAYER_A;
                return;
            }

            boolean bdBases = board.squareAt(2, 2).isCapturedByTeamOf(OctiPlayer.PLAYER_B) &&
                              board.squareAt(6, 6).isCapturedByTeamOf(OctiPlayer.PLAYER_B);
            if (bdBases) {
                gameOver = true;
                winner = OctiPlayer.PLAYER_B;
                return;
            }

            // Pods on the board per owner value; owners outside 1 to 4 are ignored.
            int[] pods = new int[5];
            int bw4 = board.getBoardWidth();
            int bh4 = board.getBoardHeight();
            for (int x = 0; x < bw4; x++) {
                for (int y = 0; y < bh4; y++) {
                    OctiSquare sq = board.squareAt(x, y);
                    for (int i = 0; i < sq.getNumPods(); i++) {
                        OctiPlayer p = sq.getPodAt(i).getType().toPlayer();
                        if (p.getValue() >= 1 && p.getValue() <= 4) {
                            pods[p.getValue()]++;
                        }
                    }
                }
            }

            // A team is out when each member is either eliminated or has no pods on the board, and
            // the other team wins, reported as A or B.
            boolean bdElim = (players[OctiPlayer.PLAYER_B.getValue()].eliminated || pods[OctiPlayer.PLAYER_B.getValue()] == 0) &&
                             (players[OctiPlayer.PLAYER_D.getValue()].eliminated || pods[OctiPlayer.PLAYER_D.getValue()] == 0);
            if (bdElim) {
                gameOver = true;
                winner = OctiPlayer.PLAYER_A;
                return;
            }

            boolean acElim = (players[OctiPlayer.PLAYER_A.getValue()].eliminated || pods[OctiPlayer.PLAYER_A.getValue()] == 0) &&
                             (players[OctiPlayer.PLAYER_C.getValue()].eliminated || pods[OctiPlayer.PLAYER_C.getValue()] == 0);
            if (acElim) {
                gameOver = true;
                winner = OctiPlayer.PLAYER_B;
                return;
            }
        }
    }

    /**
     * Two-player and kids modes alternate A and B; four-player mode walks player values in order,
     * skipping eliminated players.
     */
    private void advanceTurn() {
        if (mode == OctiGameMode.GAME_MODE_2 || mode == OctiGameMode.GAME_MODE_OFK) {
            turn = (turn == OctiPlayer.PLAYER_A) ? OctiPlayer.PLAYER_B : OctiPlayer.PLAYER_A;
        } else if (mode == OctiGameMode.GAME_MODE_4) {
            int current = turn.getValue();
            for (int step = 1; step <= 4; step++) {
                // Wraps 4 back to 1: from 4, step 1 gives ((4 − 1 + 1) % 4) + 1 = 1, and from 2 it
                // gives 3. Step 4 reaches the current player, so if all others are eliminated the
                // turn stays, and if every player is eliminated turn is left unchanged.
                int nextP = ((current - 1 + step) % 4) + 1;
                if (!players[nextP].eliminated) {
                    turn = OctiPlayer.fromValue(nextP);
                    return;
                }
            }
        }
    }

    /** Undoes the most recent move. */
    public void undo() {
        // Does nothing when there is no move to undo.
        if (undoStack.isEmpty()) return;
        OctiGameSnapshot currentSnap = captureSnapshot();
        OctiGameSnapshot prevSnap = undoStack.remove(undoStack.size() - 1);
        // The present state goes onto the redo stack before the earlier one is restored, so redo
        // can return to it exactly.
        // The undone move travels with the snapshot, so redo can put it back into the history.
        currentSnap.lastMove = prevSnap.lastMove;
        currentSnap.lastPlayer = prevSnap.lastPlayer;
        redoStack.add(currentSnap);
        // History loses its last entry, the move being undone.
        if (!history.isEmpty()) {
            history.remove(history.size() - 1);
        }
        // Restoring also brings back turn and the game flags, so undoing a winning move reopens
        // the game.
        restoreSnapshot(prevSnap);
        if (board != null) {
            board.notifyBoardTurnUpdate(null);
        }
        notifyGameUpdated();
        notifyUndoRedoStatusChanged();
    }

    /** Redoes the most recent undone move. */
    public void redo() {
        if (redoStack.isEmpty()) return;
        // The state right after the undone move, saved by undo.
        OctiGameSnapshot targetSnap = redoStack.remove(redoStack.size() - 1);
        // The present state becomes the undo entry, tagged with the move being redone so a later
        // undo can pass it on again.
        OctiGameSnapshot currentSnap = captureSnapshot();
        currentSnap.lastMove = targetSnap.lastMove;
        currentSnap.lastPlayer = targetSnap.lastPlayer;
        undoStack.add(currentSnap);
        // The move is put back into history when the snapshot carries a defined player and a
        // non-empty move, which undo copied from the undo entry.
        if (targetSnap.lastPlayer != OctiPlayer.PLAYER_UNDEF && !targetSnap.lastMove.isEmpty()) {
            history.add(new MoveHistoryEntry(targetSnap.lastPlayer, targetSnap.lastMove));
        }
        // The move is not replayed; the saved board is restored directly, so redo runs no
        // validation.
        restoreSnapshot(targetSnap);
        if (board != null) {
            board.notifyBoardTurnUpdate(null);
        }
        notifyGameUpdated();
        notifyUndoRedoStatusChanged();
    }

    /**
     * Prepares to add a pod.
     */
    public void prepareAddPod(int x, int y) {
        // The first prepare call of a move captures the starting state and clears old operations;
        // later calls only append, so one move can combine several operations, such as two hop
        // lists from the same square.
        if (!hasPreparedMove) {
            prepSnapshot = captureSnapshot();
            prepOps.clear();
            hasPreparedMove = true;
        }
        OctiMoveOp op = new OctiMoveOp();
        op.x0 = x;
        op.y0 = y;
        // Placement carries no pod and never asks for liberation; applyMoveOps then picks reserve
        // or captured pods by its own order.
        op.addPod = true;
        op.liberate = false;
        prepOps.add(op);
    }

    /**
     * Prepares to add a prong.
     */
    public void prepareAddProng(int x, int y, OctiPod pod, OctiDir dir, boolean superProng) {
        if (!hasPreparedMove) {
            prepSnapshot = captureSnapshot();
            prepOps.clear();
            hasPreparedMove = true;
        }
        OctiMoveOp op = new OctiMoveOp();
        op.x0 = x;
        op.y0 = y;
        // A null pod is replaced by a new OctiPod, whose configuration must still match a pod on
        // the square when the move is applied.
        op.pod = (pod != null) ? pod.copy() : new OctiPod();
        op.addProngDir = dir;
        op.superProng = superProng;
        prepOps.add(op);
    }

    /**
     * Prepares to reposition a prong.
     */
    public void prepareReposition(int x, int y, OctiPod pod, OctiDir srcDir, OctiDir tgtDir) {
        if (!hasPreparedMove) {
            prepSnapshot = captureSnapshot();
            prepOps.clear();
            hasPreparedMove = true;
        }
        OctiMoveOp op = new OctiMoveOp();
        op.x0 = x;
        op.y0 = y;
        op.pod = (pod != null) ? pod.copy() : new OctiPod();
        // Having both a remove and an add direction is what makes applyMoveOps treat this as a
        // repositioning.
        op.rmProngDir = srcDir;
        op.addProngDir = tgtDir;
        prepOps.add(op);
    }

    /**
     * Prepares a displacement or jump move.
     */
    public void prepareHops(int x, int y, OctiPod pod, java.util.List<OctiHop> hops) {
        if (!hasPreparedMove) {
            prepSnapshot = captureSnapshot();
            prepOps.clear();
            hasPreparedMove = true;
        }
        OctiMoveOp op = new OctiMoveOp();
        op.x0 = x;
        op.y0 = y;
        op.pod = (pod != null) ? pod.copy() : new OctiPod();
        // Stored hops are new OctiHop objects built from the caller's, and prepareCapture later
        // edits those stored objects.
        if (hops != null) {
            for (OctiHop h : hops) {
                op.hops.add(new OctiHop(h));
            }
        }
        prepOps.add(op);
    }

    /**
     * Marks the first hop of the last operation landing on the given square as a capture.
     */
    public void prepareCapture(int x, int y) {
        // Does nothing when no operation exists or the last one has no hops; only the first hop
        // landing on (x,y) is flagged, so a chain that lands there twice marks its first visit.
        if (prepOps.isEmpty() || prepOps.get(prepOps.size() - 1).hops.isEmpty()) {
            return;
        }
        java.util.List<OctiHop> hops = prepOps.get(prepOps.size() - 1).hops;
        for (OctiHop h : hops) {
            if (h.x == x && h.y == y) {
                h.capture = true;
                break;
            }
        }
    }

    /**
     * Commits the prepared move.
     */
    public void commitPreparedMove() {
        if (!hasPreparedMove) {
            throw new IllegalMoveException("no prepared move to commit");
        }
        // The operations are copied first because rollbackPreparedMove clears prepOps.
        java.util.List<OctiMoveOp> ops = new java.util.ArrayList<>(prepOps);
        // Rollback returns the board to the state before preparation, so the move is applied once,
        // from that state, through the normal path; if it is illegal, the exception reaches the
        // caller with the preparation already discarded.
        rollbackPreparedMove();
        OctiMove m = new OctiMove(ops);
        move(m);
    }

    /**
     * Rolls back all incremental changes made during the move preparation phase.
     */
    public void rollbackPreparedMove() {
        // Restores the snapshot taken by the first prepare call; nothing happens when no move is
        // being prepared.
        if (hasPreparedMove) {
            restoreSnapshot(prepSnapshot);
            hasPreparedMove = false;
            prepOps.clear();
            notifyGameUpdated();
        }
    }

    /** Checks if an incremental move is being prepared. */
    public boolean hasPreparedMove() {
        return hasPreparedMove;
    }

    /** Gets the prepared move string representation. */
    public String getPreparedMoveString() {
        // An empty string means nothing is prepared; otherwise OctiMove.formatOps renders the
        // gathered operations.
        if (!hasPreparedMove || prepOps.isEmpty()) {
            return "";
        }
        return OctiMove.formatOps(prepOps);
    }

    /**
     * Depth-first search from (cx,cy) for jump chains of one pod that started at (sx,sy). Every
     * prefix of a chain becomes its own single-operation move, once without a capture on the last
     * hop and, where the jumped square has an enemy, once with one. jumpedSquares and currentHops
     * are shared along the path and restored after each branch; recursion ends because a chain
     * jumps each square at most once.
     */
    private static void dfsJumpChains(
            OctiBoard board, boolean edgeless, OctiPlayer turn,
            int cx, int cy,
            OctiPod pod,
            java.util.List<OctiPod> ghostPods,
            java.util.List<Coord> jumpedSquares,
            java.util.List<OctiHop> currentHops,
            int sx, int sy,
            java.util.List<OctiMove> outMoves) {
        int w = board.getBoardWidth();
        int h = board.getBoardHeight();

        // Only directions where the pod has a prong, normal or super, are explored.
        for (int d = 0; d < 8; d++) {
            OctiDir dir = OctiDir.fromIndex(d);
            if (pod.prongAt(dir) == OctiProngType.NO_PRONG) continue;

            int dx = dir.deltaX() * 2;
            int dy = dir.deltaY() * 2;
            int jdx = dir.deltaX();
            int jdy = dir.deltaY();

            // The jumped square is one step along the direction and the landing square two; on an
            // edgeless board both wrap, otherwise a direction leaving the board is skipped.
            int jx = cx + jdx;
            if (edgeless) jx = (jx % w + w) % w;
            int jy = cy + jdy;
            if (edgeless) jy = (jy % h + h) % h;

            int lx = cx + dx;
            if (edgeless) lx = (lx % w + w) % w;
            int ly = cy + dy;
            if (edgeless) ly = (ly % h + h) % h;

            if (!edgeless) {
                if (jx < 0 || jx >= w || jy < 0 || jy >= h) continue;
                if (lx < 0 || lx >= w || ly < 0 || ly >= h) continue;
            }

            Coord jCoord = new Coord(jx, jy);
            // A square already jumped in this chain is not jumped again, which bounds the depth by
            // the number of squares.
            if (jumpedSquares.contains(jCoord)) continue;

            OctiSquare jumpedSq = board.squareAt(jx, jy);
            // The jumped square must be occupied and the landing square empty, both judged through
            // isEmptyForJump with the starting stack as ghost pods, matching applyMoveOps.
            if (isEmptyForJump(jumpedSq, jx, jy, sx, sy, ghostPods)) {
                continue;
            }

            OctiSquare landSq = board.squareAt(lx, ly);
            if (!isEmptyForJump(landSq, lx, ly, sx, sy, ghostPods)) {
                continue;
            }

            // Non-capturing jump
            OctiHop hop = new OctiHop(lx, ly, false);
            // Push hop and jumped square, record the move, recurse, then pop both so the next
            // direction starts from the same path.
            currentHops.add(hop);
            jumpedSquares.add(jCoord);

            // Record the chain so far as a move, copying the hops since currentHops keeps changing
            OctiMoveOp op = new OctiMoveOp();
            op.x0 = sx;
            op.y0 = sy;
            op.pod = pod.copy();
            for (OctiHop ch : currentHops) {
                op.hops.add(new OctiHop(ch));
            }
            java.util.List<OctiMoveOp> singleOpList = new java.util.ArrayList<>();
            singleOpList.add(op);
            outMoves.add(new OctiMove(singleOpList));

            dfsJumpChains(board, edgeless, turn, lx, ly, pod, ghostPods, jumpedSquares, currentHops, sx, sy, outMoves);

            jumpedSquares.remove(jumpedSquares.size() - 1);
            currentHops.remove(currentHops.size() - 1);

            // Capturing jump (only if enemy pod)
            if (jumpedSq.hasEnemyOf(turn)) {
                // The capturing variant is a separate branch, so chains that capture on some hops
                // and not on others are all listed; a capture is only offered when
                // hasEnemyOf(turn) is true.
                OctiHop capHop = new OctiHop(lx, ly, true);
                currentHops.add(capHop);
                jumpedSquares.add(jCoord);

                OctiMoveOp op1 = new OctiMoveOp();
                op1.x0 = sx;
                op1.y0 = sy;
                op1.pod = pod.copy();
                for (OctiHop ch : currentHops) {
                    op1.hops.add(new OctiHop(ch));
                }
                java.util.List<OctiMoveOp> singleOpList1 = new java.util.ArrayList<>();
                singleOpList1.add(op1);
                outMoves.add(new OctiMove(singleOpList1));

                dfsJumpChains(board, edgeless, turn, lx, ly, pod, ghostPods, jumpedSquares, currentHops, sx, sy, outMoves);

                jumpedSquares.remove(jumpedSquares.size() - 1);
                currentHops.remove(currentHops.size() - 1);
            }
        }
    }

    /**
     * Generates a list of all legal moves available to the current player in the current state.
     */
    public void generateLegalMoves(java.util.List<OctiMove> outMoves) {
        // Clears the caller's list and fills it with moves for the current turn, each a single
        // operation; nothing is listed before start, after game over, without a turn or without a
        // board, and no superprong bonus operations are produced.
        if (outMoves == null) return;
        outMoves.clear();
        if (!gameStarted || gameOver || turn == OctiPlayer.PLAYER_UNDEF || board == null) {
            return;
        }

        int w = board.getBoardWidth();
        int h = board.getBoardHeight();
        int turnVal = turn.getValue();

        // Placement is skipped in kids mode, where applyMoveOps forbids it.
        if (mode != OctiGameMode.GAME_MODE_OFK) {
            // 1. Place Pod ops
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    OctiSquare sq = board.squareAt(x, y);
                    // Placement candidates are OCTI squares that already hold pods and no enemy of
                    // the mover, the precondition applyMoveOps enforces.
                    if (sq.getType() == OctiSquareType.NEUTRAL_SQUARE) continue;
                    if (sq.isEmpty() || sq.hasEnemyOf(turn)) continue;

                    if (mode == OctiGameMode.GAME_MODE_2) {
                        // On the friendly base a reserve placement is listed when reserve pods
                        // exist. When liberation is also possible, a liberating variant is added
                        // if reserves remain; if none remain, a plain placement is listed, which
                        // applyMoveOps fulfils from a captured pod.
                        boolean isFriendlyBase = (sq.getType() == ((turn == OctiPlayer.PLAYER_A) ? OctiSquareType.A_HOME_SQUARE : OctiSquareType.B_HOME_SQUARE));
                        if (isFriendlyBase) {
                            // Can place regular pods if free_pods > 0
                            if (players[turnVal].freePods > 0) {
                                OctiMoveOp op = new OctiMoveOp();
                                op.x0 = x;
                                op.y0 = y;
                                op.addPod = true;
                                op.liberate = false;
                                java.util.List<OctiMoveOp> opList = new java.util.ArrayList<>();
                                opList.add(op);
                                outMoves.add(new OctiMove(opList));
                            }
                            // Can place liberated pods if liberation conditions are met and captured pods exist
                            if (board.canLiberate(turn) && players[turnVal].capturedPods > 0) {
                                if (players[turnVal].freePods > 0) {
                                    OctiMoveOp op = new OctiMoveOp();
                                    op.x0 = x;
                                    op.y0 = y;
                                    op.addPod = true;
                                    op.liberate = true;
                                    java.util.List<OctiMoveOp> opList = new java.util.ArrayList<>();
                                    opList.add(op);
                                    outMoves.add(new OctiMove(opList));
                                } else {
                                    OctiMoveOp op = new OctiMoveOp();
                                    op.x0 = x;
                                    op.y0 = y;
                                    op.addPod = true;
                                    op.liberate = false;
                                    java.util.List<OctiMoveOp> opList = new java.util.ArrayList<>();
                                    opList.add(op);
                                    outMoves.add(new OctiMove(opList));
                                }
                            }
                        } else {
                            // Can place liberated pods if captured pods exist
                            if (players[turnVal].capturedPods > 0) {
                                OctiMoveOp op = new OctiMoveOp();
                                op.x0 = x;
                                op.y0 = y;
                                op.addPod = true;
                                op.liberate = false;
                                java.util.List<OctiMoveOp> opList = new java.util.ArrayList<>();
                                opList.add(op);
                                outMoves.add(new OctiMove(opList));
                            } else if (players[turnVal].freePods > 0) {
                                // Can place regular pods if free_pods > 0
                                OctiMoveOp op = new OctiMoveOp();
                                op.x0 = x;
                                op.y0 = y;
                                op.addPod = true;
                                op.liberate = false;
                                java.util.List<OctiMoveOp> opList = new java.util.ArrayList<>();
                                opList.add(op);
                                outMoves.add(new OctiMove(opList));
                            }
                        }
                    } else if (mode == OctiGameMode.GAME_MODE_4) {
                        // Four-player placements follow applyMoveOps: own base needs reserve pods,
                        // an eliminated partner's base a captured partner pod or an own reserve
                        // pod, a living partner's base reserve pods, and any other square captured
                        // or reserve pods; at most one plain placement is listed per square.
                        OctiSquareType homeType;
                        if (turn == OctiPlayer.PLAYER_A) homeType = OctiSquareType.A_HOME_SQUARE;
                        else if (turn == OctiPlayer.PLAYER_B) homeType = OctiSquareType.B_HOME_SQUARE;
                        else if (turn == OctiPlayer.PLAYER_C) homeType = OctiSquareType.C_HOME_SQUARE;
                        else homeType = OctiSquareType.D_HOME_SQUARE;

                        OctiPlayer partner;
                        if (turn == OctiPlayer.PLAYER_A) partner = OctiPlayer.PLAYER_C;
                        else if (turn == OctiPlayer.PLAYER_C) partner = OctiPlayer.PLAYER_A;
                        else if (turn == OctiPlayer.PLAYER_B) partner = OctiPlayer.PLAYER_D;
                        else partner = OctiPlayer.PLAYER_B;

                        OctiSquareType partnerHome;
                        if (partner == OctiPlayer.PLAYER_A) partnerHome = OctiSquareType.A_HOME_SQUARE;
                        else if (partner == OctiPlayer.PLAYER_B) partnerHome = OctiSquareType.B_HOME_SQUARE;
                        else if (partner == OctiPlayer.PLAYER_C) partnerHome = OctiSquareType.C_HOME_SQUARE;
                        else partnerHome = OctiSquareType.D_HOME_SQUARE;
                        int partnerVal = partner.getValue();

                        if (sq.getType() == homeType) {
                            // Own base reserve placement
                            if (players[turnVal].freePods > 0) {
                                OctiMoveOp op = new OctiMoveOp();
                                op.x0 = x;
                                op.y0 = y;
                                op.addPod = true;
                                op.liberate = false;
                                java.util.List<OctiMoveOp> opList = new java.util.ArrayList<>();
                                opList.add(op);
                                outMoves.add(new OctiMove(opList));
                            }
                        } else if (sq.getType() == partnerHome) {
                            // Partner base rules
                            if (players[partnerVal].eliminated) {
                                // Liberated by captured pods or reserve pods
                                if (players[partnerVal].capturedPods > 0 || players[turnVal].freePods > 0) {
                                    OctiMoveOp op = new OctiMoveOp();
                                    op.x0 = x;
                                    op.y0 = y;
                                    op.addPod = true;
                                    op.liberate = false;
                                    java.util.List<OctiMoveOp> opList = new java.util.ArrayList<>();
                                    opList.add(op);
                                    outMoves.add(new OctiMove(opList));
                                }
                            } else {
                                // Reserve pod placement allowed if friendly
                                if (players[turnVal].freePods > 0) {
                                    OctiMoveOp op = new OctiMoveOp();
                                    op.x0 = x;
                                    op.y0 = y;
                                    op.addPod = true;
                                    op.liberate = false;
                                    java.util.List<OctiMoveOp> opList = new java.util.ArrayList<>();
                                    opList.add(op);
                                    outMoves.add(new OctiMove(opList));
                                }
                            }
                        } else {
                            // Regular placement on any other OCTI square
                            if (players[turnVal].capturedPods > 0 || players[turnVal].freePods > 0) {
                                OctiMoveOp op = new OctiMoveOp();
                                op.x0 = x;
                                op.y0 = y;
                                op.addPod = true;
                                op.liberate = false;
                                java.util.List<OctiMoveOp> opList = new java.util.ArrayList<>();
                                opList.add(op);
                                outMoves.add(new OctiMove(opList));
                            }
                        }
                    }
                }
            }
        }

        // 2. Pod prong operations and pod Movements
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                OctiSquare sq = board.squareAt(x, y);
                // Pods on one square with the same configuration key would give identical moves,
                // so each key is expanded once per square.
                java.util.Set<Integer> seenConfigs = new java.util.HashSet<>();
                for (int i = 0; i < sq.getNumPods(); i++) {
                    OctiPod pod = sq.getPodAt(i);
                    if (pod.getType() != turn.toPodType()) continue;

                    int prongsConf = pod.rawConfig() & 0xFFFF;
                    if (seenConfigs.contains(prongsConf)) continue;
                    seenConfigs.add(prongsConf);

                    // Add prongs
                    for (int d = 0; d < 8; d++) {
                        // Every empty slot gets a normal-prong addition while normal stock
                        // remains, and a superprong addition while superprongs are on and one is
                        // in stock.
                        OctiDir dir = OctiDir.fromIndex(d);
                        if (pod.prongAt(dir) != OctiProngType.NO_PRONG) continue;

                        // Normal prong
                        if (players[turnVal].freeProngs > 0) {
                            OctiMoveOp op = new OctiMoveOp();
                            op.x0 = x;
                            op.y0 = y;
                            op.pod = pod.copy();
                            op.addProngDir = dir;
                            op.superProng = false;
                            java.util.List<OctiMoveOp> opList = new java.util.ArrayList<>();
                            opList.add(op);
                            outMoves.add(new OctiMove(opList));
                        }

                        // Superprong
                        if (useSuperProngs && players[turnVal].freeSuperProngs > 0) {
                            OctiMoveOp op = new OctiMoveOp();
                            op.x0 = x;
                            op.y0 = y;
                            op.pod = pod.copy();
                            op.addProngDir = dir;
                            op.superProng = true;
                            java.util.List<OctiMoveOp> opList = new java.util.ArrayList<>();
                            opList.add(op);
                            outMoves.add(new OctiMove(opList));
                        }
                    }

                    // No prong-repositioning moves are generated: OctiMove has no notation for them
                    // and refuses to build one.

                    // Movements (Distance-1 moves and Displacement Jumps)
                    for (int d = 0; d < 8; d++) {
                        OctiDir dir = OctiDir.fromIndex(d);
                        // One-square steps along each prong: wrapped on an edgeless board, skipped
                        // when leaving a bounded board, and filtered by the destination rule
                        // applyMoveOps applies in kids and other modes.
                        if (pod.prongAt(dir) == OctiProngType.NO_PRONG) continue;

                        // Distance-1 move
                        int dx = dir.deltaX();
                        int dy = dir.deltaY();
                        int nx = useEdgelessBoard ? (((x + dx) % w + w) % w) : (x + dx);
                        int ny = useEdgelessBoard ? (((y + dy) % h + h) % h) : (y + dy);
                        if (!useEdgelessBoard) {
                            if (nx < 0 || nx >= w || ny < 0 || ny >= h) continue;
                        }
                        OctiSquare destSq = board.squareAt(nx, ny);
                        if (mode == OctiGameMode.GAME_MODE_OFK) {
                            if (!destSq.isEmpty()) continue;
                        } else if (destSq.hasEnemyOf(turn)) continue;

                        OctiHop hop = new OctiHop(nx, ny, false);
                        OctiMoveOp op = new OctiMoveOp();
                        op.x0 = x;
                        op.y0 = y;
                        op.pod = pod.copy();
                        op.hops.add(hop);
                        java.util.List<OctiMoveOp> opList = new java.util.ArrayList<>();
                        opList.add(op);
                        outMoves.add(new OctiMove(opList));
                    }

                    // Full Depth-First Search to enumerate all complete jump chains
                    java.util.List<OctiPod> ghostPods = new java.util.ArrayList<>(sq.pods());
                    // Fresh search state for each pod; the ghost list is the square's pods as they
                    // stand, since nothing has moved.
                    java.util.List<Coord> jumpedSquares = new java.util.ArrayList<>();
                    java.util.List<OctiHop> currentHops = new java.util.ArrayList<>();
                    // The search starts at, and is anchored to, the pod's own square.
                    dfsJumpChains(board, useEdgelessBoard, turn, x, y, pod, ghostPods, jumpedSquares, currentHops, x, y, outMoves);
                }
            }
        }
    }

    /**
     * Convenience form that returns a new list.
     */
    public java.util.List<OctiMove> generateLegalMoves() {
        java.util.List<OctiMove> moves = new java.util.ArrayList<>();
        generateLegalMoves(moves);
        return moves;
    }

    /** Serializes the game transcript (settings, status and moves) to text. */
    public String serialize() {
        // Writes a header line, one KEY: value line per setting and status, then MOVES with the
        // history count followed by each move's asString, one per line.
        StringBuilder out = new StringBuilder();
        out.append("; OCTI Game Transcript v2.0\n");
        if (mode == OctiGameMode.GAME_MODE_2) out.append("GAME_MODE: 2\n");
        else if (mode == OctiGameMode.GAME_MODE_4) out.append("GAME_MODE: 4\n");
        else if (mode == OctiGameMode.GAME_MODE_OFK) out.append("GAME_MODE: OFK\n");
        // Bases are written as their numeric getValue.
        out.append("GAME_BASES: ").append(bases.getValue()).append("\n");
        out.append("USE_SUPER_PRONGS: ").append(useSuperProngs ? "Yes" : "No").append("\n");
        out.append("USE_EDGELESS_BOARD: ").append(useEdgelessBoard ? "Yes" : "No").append("\n");

        out.append("START_PLAYER: ");
        // A player outside A to D is written as A for the start player but as NONE for the winner.
        switch (startPlayer) {
            case PLAYER_A: out.append("A\n"); break;
            case PLAYER_B: out.append("B\n"); break;
            case PLAYER_C: out.append("C\n"); break;
            case PLAYER_D: out.append("D\n"); break;
            default: out.append("A\n"); break;
        }

        out.append("STATUS: ");
        // Not started takes precedence, then resigned, then over; a resigned game is also over but
        // reports RESIGNED.
        if (!gameStarted) out.append("NOT_STARTED\n");
        else if (gameResigned) out.append("RESIGNED\n");
        else if (gameOver) out.append("GAME_OVER\n");
        else out.append("IN_PROGRESS\n");

        out.append("WINNER: ");
        switch (winner) {
            case PLAYER_A: out.append("A\n"); break;
            case PLAYER_B: out.append("B\n"); break;
            case PLAYER_C: out.append("C\n"); break;
            case PLAYER_D: out.append("D\n"); break;
            default: out.append("NONE\n"); break;
        }

        // The board itself is not written; the transcript holds the moves that lead to it.
        out.append("MOVES: ").append(history.size()).append("\n");
        for (MoveHistoryEntry entry : history) {
            out.append(entry.getMove().asString()).append("\n");
        }
        return out.toString();
    }

    /**
     * Parsing is left entirely to the board; without one the call does nothing.
     */
    public void deserialize(String transcript) {
        if (board != null) {
            board.deserializeGame(transcript);
        }
    }

    /** Captures a snapshot of the current game state for undo/redo. */
    public OctiGameSnapshot captureSnapshot() {
        // Stores pod.copy() for each pod of each square, a new OctiPlayerState built from each
        // player's, plus turn, winner and the three flags; history, the stacks, mode, bases and
        // startPlayer are not part of it.
        OctiGameSnapshot snap = new OctiGameSnapshot();
        if (board != null) {
            int w = board.getBoardWidth();
            int h = board.getBoardHeight();
            // Relies on the snapshot's squares array already holding a list for every board
            // coordinate.
            for (int x = 0; x < w; x++) {
                for (int y = 0; y < h; y++) {
                    for (OctiPod pod : board.squareAt(x, y).pods()) {
                        snap.squares[x][y].add(pod.copy());
                    }
                }
            }
        }
        for (int i = 0; i < 5; i++) {
            snap.players[i] = new OctiPlayerState(players[i]);
        }
        snap.turn = turn;
        snap.winner = winner;
        snap.gameStarted = gameStarted;
        snap.gameOver = gameOver;
        snap.gameResigned = gameResigned;
        return snap;
    }

    /** Restores the game state from a snapshot. */
    public void restoreSnapshot(OctiGameSnapshot snap) {
        // A null snapshot is ignored. Each square is cleared and refilled with copies of the saved
        // pods, and the snapshot's lists are only read, so the same snapshot can be restored more
        // than once.
        if (snap == null) return;
        if (board != null) {
            int w = board.getBoardWidth();
            int h = board.getBoardHeight();
            for (int x = 0; x < w; x++) {
                for (int y = 0; y < h; y++) {
                    OctiSquare sq = board.squareAt(x, y);
                    sq.clear();
                    // A null saved list leaves that square empty.
                    if (snap.squares[x][y] != null) {
                        for (OctiPod pod : snap.squares[x][y]) {
                            sq.addPod(pod.copy());
                        }
                    }
                }
            }
        }
        for (int i = 0; i < 5; i++) {
            // A null saved player state keeps the engine's current state for that slot.
            if (snap.players[i] != null) {
                players[i] = new OctiPlayerState(snap.players[i]);
            }
        }
        turn = snap.turn;
        winner = snap.winner;
        gameStarted = snap.gameStarted;
        gameOver = snap.gameOver;
        gameResigned = snap.gameResigned;
    }

}
