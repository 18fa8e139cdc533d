/*
 * Keeps a fixed 9x9 grid of squares and marks part of it as the playable area for two-player,
 * four-player or OFK play, with home and neutral squares at fixed coordinates. Each mode change
 * rebuilds the layout, makes a new OctiGame bound to this board, tells listeners about the swap
 * and resets that game. The board then answers bounds and liberation checks. It also converts its
 * state to and from two text forms: a single-line colon-separated position string, loaded through
 * a game snapshot, and a multi-line transcript, rebuilt by replaying its moves. Listeners get turn
 * updates unless notification is suppressed, while game-change events always go out.
 */
package com.daltenor.octi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Represents the 9x9 physical board grid. Handles square layout per game mode, listener
 * notification, and conversion to and from position strings and game transcripts.
 *
 */
public class OctiBoard {

    /** Total rows and columns of the fixed grid. */
    private static final int BOARD_SIZE = 9;

    /** 9x9 square matrix. */
    private final OctiSquare[][] boardSquares = new OctiSquare[BOARD_SIZE][BOARD_SIZE];

    /** Current active configuration. */
    private OctiGameMode mode = OctiGameMode.GAME_MODE_UNDEF;

    /** Logical width of the board. */
    private int width = BOARD_SIZE;

    /** Logical height of the board. */
    private int height = BOARD_SIZE;

    /** Automated game rules controller bound to this board. */
    private OctiGame game = null;

    /** Observers monitoring board state changes. */
    private final List<OctiBoardListener> listeners = new ArrayList<>();

    /** Suspend notification updates temporarily. */
    private boolean suppressNotification = false;

    /**
     * Constructs a board set up for a two-player game.
     */
    public OctiBoard() {
        // Every cell must exist before setGameMode runs, because setGameMode calls configure and
        // clear on all 81 cells and would hit a null entry otherwise.
        for (int x = 0; x < BOARD_SIZE; x++) {
            for (int y = 0; y < BOARD_SIZE; y++) {
                boardSquares[x][y] = new OctiSquare(OctiGameMode.GAME_MODE_UNDEF, OctiSquareType.NEUTRAL_SQUARE, x, y);
            }
        }
        // The default is a two-player game with no super prongs, not edgeless, and three bases.
        setGameMode(OctiGameMode.GAME_MODE_2, false, false, OctiGameBases.GAME_BASES_3);
    }

    /**
     * Constructs a board and configures the square layout based on mode.
     * @param m the game mode type
     */
    public OctiBoard(OctiGameMode m) {
        // Delegates with the same defaults the no-argument constructor uses: no super prongs, not
        // edgeless, three bases.
        this(m, false, false, OctiGameBases.GAME_BASES_3);
    }

    /**
     * Constructs a board with specific configurations.
     */
    public OctiBoard(OctiGameMode m, boolean useSuperProngs, boolean useEdgelessBoard, OctiGameBases bases) {
        // Same cell allocation as the no-argument constructor, done before setGameMode
        // dereferences the cells.
        for (int x = 0; x < BOARD_SIZE; x++) {
            for (int y = 0; y < BOARD_SIZE; y++) {
                boardSquares[x][y] = new OctiSquare(OctiGameMode.GAME_MODE_UNDEF, OctiSquareType.NEUTRAL_SQUARE, x, y);
            }
        }
        // If the mode is rejected, the exception leaves the constructor, so no board object exists
        // with a null game.
        setGameMode(m, useSuperProngs, useEdgelessBoard, bases);
    }

    /**
     * Configures the board for a specific game size and clears all squares.
     * @param m     game mode layout setup.
     */
    public void setGameMode(OctiGameMode m) {
        setGameMode(m, false, false, OctiGameBases.GAME_BASES_3);
    }

    /**
     * Configures the board for a specific game size with custom rules.
     */
    public void setGameMode(OctiGameMode m, boolean useSuperProngs, boolean useEdgelessBoard, OctiGameBases bases) {
        // GAME_MODE_UNDEF, and any other value, fails here before any field changes, so the board
        // keeps its earlier layout and game.
        if (m != OctiGameMode.GAME_MODE_2 && m != OctiGameMode.GAME_MODE_4 && m != OctiGameMode.GAME_MODE_OFK) {
            throw new IllegalMoveException("invalid game mode");
        }
        mode = m;
        // A mode change always turns turn-update notifications back on, even if a caller had
        // suppressed them.
        suppressNotification = false;

        // OFK uses a 6-wide by 7-high area inside the 9x9 array and forces one base, whatever
        // bases value the caller passed.
        if (mode == OctiGameMode.GAME_MODE_OFK) {
            width = 6;
            height = 7;
            bases = OctiGameBases.GAME_BASES_1;
        } else {
            width = BOARD_SIZE;
            height = BOARD_SIZE;
        }

        // 1. Reset all matrix cells
        for (int x = 0; x < BOARD_SIZE; x++) {
            for (int y = 0; y < BOARD_SIZE; y++) {
                boardSquares[x][y].configure(mode, OctiSquareType.NEUTRAL_SQUARE, x, y);
                boardSquares[x][y].clear();
            }
        }

        // 2. Map designated squares using literal coordinates
        if (mode == OctiGameMode.GAME_MODE_2) {
            boardSquares[2][2].configure(mode, OctiSquareType.A_HOME_SQUARE, 2, 2);
            boardSquares[4][2].configure(mode, OctiSquareType.A_HOME_SQUARE, 4, 2);
            boardSquares[6][2].configure(mode, OctiSquareType.A_HOME_SQUARE, 6, 2);

            boardSquares[2][6].configure(mode, OctiSquareType.B_HOME_SQUARE, 2, 6);
            boardSquares[4][6].configure(mode, OctiSquareType.B_HOME_SQUARE, 4, 6);
            boardSquares[6][6].configure(mode, OctiSquareType.B_HOME_SQUARE, 6, 6);
        } else if (mode == OctiGameMode.GAME_MODE_4) {
            boardSquares[2][2].configure(mode, OctiSquareType.A_HOME_SQUARE, 2, 2);
            boardSquares[2][6].configure(mode, OctiSquareType.B_HOME_SQUARE, 2, 6);
            boardSquares[6][6].configure(mode, OctiSquareType.C_HOME_SQUARE, 6, 6);
            boardSquares[6][2].configure(mode, OctiSquareType.D_HOME_SQUARE, 6, 2);

            boardSquares[4][2].configure(mode, OctiSquareType.NEUTRAL_OCTI_SQUARE, 4, 2);
            boardSquares[4][6].configure(mode, OctiSquareType.NEUTRAL_OCTI_SQUARE, 4, 6);
        } else if (mode == OctiGameMode.GAME_MODE_OFK) {
            // OFK layout: A has four home squares on row y=1 (x=1..4), and B has the matching four
            // on row y=5.
            boardSquares[1][1].configure(mode, OctiSquareType.A_HOME_SQUARE, 1, 1);
            boardSquares[2][1].configure(mode, OctiSquareType.A_HOME_SQUARE, 2, 1);
            boardSquares[3][1].configure(mode, OctiSquareType.A_HOME_SQUARE, 3, 1);
            boardSquares[4][1].configure(mode, OctiSquareType.A_HOME_SQUARE, 4, 1);

            boardSquares[1][5].configure(mode, OctiSquareType.B_HOME_SQUARE, 1, 5);
            boardSquares[2][5].configure(mode, OctiSquareType.B_HOME_SQUARE, 2, 5);
            boardSquares[3][5].configure(mode, OctiSquareType.B_HOME_SQUARE, 3, 5);
            boardSquares[4][5].configure(mode, OctiSquareType.B_HOME_SQUARE, 4, 5);
        }

        // The previous game is kept so listeners receive both the old and the new instance.
        OctiGame oldGame = game;
        // 3. Create new matching game context and reset
        game = new OctiGame(this, mode, useSuperProngs, useEdgelessBoard, bases);
        // Listeners hear about the new game before game.reset() runs, so during the callback the
        // new game has not been reset yet.
        notifyGameChanged(oldGame, game);
        game.reset();
    }

    /**
     * Clears all pod placements from the physical board matrix.
     */
    public void clear() {
        // Removes pods only; square types and the game's own counters stay as they are.
        for (int x = 0; x < BOARD_SIZE; x++) {
            for (int y = 0; y < BOARD_SIZE; y++) {
                boardSquares[x][y].clear();
            }
        }
    }

    /**
     * Retrieves the active game layout configuration.
     */
    public OctiGameMode getGameMode() {
        return mode;
    }

    /**
     * Retrieves the logical board width.
     */
    public int getBoardWidth() {
        return width;
    }

    /**
     * Retrieves the logical board height.
     */
    public int getBoardHeight() {
        return height;
    }

    /**
     * Verifies if coordinate falls within board limits.
     */
    public boolean isValidCoord(int x, int y) {
        // Checks against the logical size, so in OFK mode (6,0) or (0,7) is rejected even though
        // those array cells exist.
        return x >= 0 && x < width && y >= 0 && y < height;
    }

    /**
     * Fetches target square block.
     */
    public OctiSquare squareAt(int x, int y) {
        // Squares outside the logical area are never returned, even though they are allocated.
        if (!isValidCoord(x, y)) {
            throw new IllegalMoveException("square coordinate out of bounds: (" + x + "," + y + ")");
        }
        return boardSquares[x][y];
    }

    /**
     * Retrieves the automated rules controller.
     */
    public OctiGame getGame() {
        return game;
    }

    /**
     * Checks if the specified player meets liberation condition.
     * @param player the player to check.
     * @return True if liberation requirement is satisfied.
     */
    public boolean canLiberate(OctiPlayer player) {
        // OFK and undefined modes never allow liberation.
        if (mode == OctiGameMode.GAME_MODE_UNDEF || mode == OctiGameMode.GAME_MODE_OFK) {
            return false;
        }

        // Two-player rule: a player qualifies by having a pod on any of the opponent's three home
        // squares. Any player other than A or B gets false.
        if (mode == OctiGameMode.GAME_MODE_2) {
            if (player == OctiPlayer.PLAYER_A) {
                return boardSquares[2][6].isOccupiedBy(OctiPlayer.PLAYER_A) ||
                       boardSquares[4][6].isOccupiedBy(OctiPlayer.PLAYER_A) ||
                       boardSquares[6][6].isOccupiedBy(OctiPlayer.PLAYER_A);
            } else if (player == OctiPlayer.PLAYER_B) {
                return boardSquares[2][2].isOccupiedBy(OctiPlayer.PLAYER_B) ||
                       boardSquares[4][2].isOccupiedBy(OctiPlayer.PLAYER_B) ||
                       boardSquares[6][2].isOccupiedBy(OctiPlayer.PLAYER_B);
            }
            return false;

        } else if (mode == OctiGameMode.GAME_MODE_4) {
            // Neutral OCTI squares: occupancy OR capture status
            if (boardSquares[4][2].isOccupiedBy(player) || boardSquares[4][2].isCapturedByTeamOf(player) ||
                boardSquares[4][6].isOccupiedBy(player) || boardSquares[4][6].isCapturedByTeamOf(player)) {
                return true;
            }

            // Opponents' home squares: occupancy OR capture status
            if (player == OctiPlayer.PLAYER_A || player == OctiPlayer.PLAYER_C) {
                // For A or C, the opposing homes are B's (2,6) and D's (6,2). For B or D, they are
                // A's (2,2) and C's (6,6).
                if (boardSquares[2][6].isOccupiedBy(player) || boardSquares[2][6].isCapturedByTeamOf(player) ||
                    boardSquares[6][2].isOccupiedBy(player) || boardSquares[6][2].isCapturedByTeamOf(player)) {
                    return true;
                }
            } else if (player == OctiPlayer.PLAYER_B || player == OctiPlayer.PLAYER_D) {
                if (boardSquares[2][2].isOccupiedBy(player) || boardSquares[2][2].isCapturedByTeamOf(player) ||
                    boardSquares[6][6].isOccupiedBy(player) || boardSquares[6][6].isCapturedByTeamOf(player)) {
                    return true;
                }
            }

            // With the partner eliminated, occupying the partner's home square also counts
            if (game != null) {
                if (player == OctiPlayer.PLAYER_A && game.isPlayerEliminated(OctiPlayer.PLAYER_C)) {
                    if (boardSquares[6][6].isOccupiedBy(OctiPlayer.PLAYER_A)) return true;
                } else if (player == OctiPlayer.PLAYER_C && game.isPlayerEliminated(OctiPlayer.PLAYER_A)) {
                    if (boardSquares[2][2].isOccupiedBy(OctiPlayer.PLAYER_C)) return true;
                } else if (player == OctiPlayer.PLAYER_B && game.isPlayerEliminated(OctiPlayer.PLAYER_D)) {
                    if (boardSquares[6][2].isOccupiedBy(OctiPlayer.PLAYER_B)) return true;
                } else if (player == OctiPlayer.PLAYER_D && game.isPlayerEliminated(OctiPlayer.PLAYER_B)) {
                    if (boardSquares[2][6].isOccupiedBy(OctiPlayer.PLAYER_D)) return true;
                }
            }

            return false;
        }
        return false;
    }

    // Listener management

    /**
     * Attaches an event dispatch listener.
     */
    public void addBoardListener(OctiBoardListener listener) {
        // Null is ignored, and a listener already registered (by equals) is not added twice, so
        // each listener gets each event at most once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Removes an existing event dispatch listener.
     */
    public void removeBoardListener(OctiBoardListener listener) {
        listeners.remove(listener);
    }

    /**
     * Toggles board update notifications.
     */
    public void suppressBoardUpdateNotification(boolean suppress) {
        this.suppressNotification = suppress;
    }

    /**
     * Verifies notification status.
     */
    public boolean isBoardUpdateNotificationSuppressed() {
        return suppressNotification;
    }

    /**
     * Broadcasts turn updates to listeners.
     */
    public void notifyBoardTurnUpdate(OctiMove move) {
        // While suppressed, updates are dropped, not queued; nothing is resent when suppression
        // ends.
        if (!suppressNotification) {
            for (OctiBoardListener l : listeners) {
                l.boardUpdated(this, move);
            }
        }
    }

    /**
     * Notifies listeners that the active game context was changed.
     */
    private void notifyGameChanged(OctiGame oldGame, OctiGame newGame) {
        // Runs even while notifications are suppressed, so listeners always learn about a game
        // swap.
        for (OctiBoardListener l : listeners) {
            l.gameChanged(this, oldGame, newGame);
        }
    }

    /**
     * Serializes board state into a compact coordinate-based representation
     * (similar to FEN in standard chess). Single-line, colon-separated format:
     * mode, bases, super prongs, edgeless board, status, turn, winner, elimination mask,
     * one resource token per player, and the pod list.
     */
    public String toPositionString() {
        // Builds 11 colon-separated tokens for two-player and OFK modes and 13 for four-player
        // mode, because there is one resource token per player. For example, an unstarted
        // two-player board with no pods gives "2:3:0:0:N:-:-:0:f,c,p,s:f,c,p,s:-", where f,c,p,s
        // stand for the four resource counts.
        StringBuilder sb = new StringBuilder();

        // Game Mode
        if (mode == OctiGameMode.GAME_MODE_2) {
            sb.append("2");
        } else if (mode == OctiGameMode.GAME_MODE_4) {
            sb.append("4");
        } else if (mode == OctiGameMode.GAME_MODE_OFK) {
            sb.append("OFK");
        } else {
            sb.append("UNDEF");
        }
        sb.append(":");

        // Bases
        sb.append(game != null ? game.getBases().getValue() : 3).append(":");

        // Super Prongs
        sb.append(game != null && game.useSuperProngs() ? "1" : "0").append(":");

        // Edgeless Board
        sb.append(game != null && game.useEdgelessBoard() ? "1" : "0").append(":");

        // Status
        if (game == null || !game.isGameStarted()) {
            sb.append("N");
        } else {
            if (game.isGameResigned()) {
                sb.append("R");
            } else if (game.isGameOver()) {
                sb.append("O");
            } else {
                sb.append("P");
            }
        }
        sb.append(":");

        // Turn
        if (game != null && game.isGameStarted() && !game.isGameOver()) {
            switch (game.getTurn()) {
                case PLAYER_A: sb.append("A"); break;
                case PLAYER_B: sb.append("B"); break;
                case PLAYER_C: sb.append("C"); break;
                case PLAYER_D: sb.append("D"); break;
                default: sb.append("-"); break;
            }
        } else {
            sb.append("-");
        }
        sb.append(":");

        // Winner
        if (game == null || game.getWinner() == OctiPlayer.PLAYER_UNDEF) {
            sb.append("-");
        } else {
            switch (game.getWinner()) {
                case PLAYER_A: sb.append("A"); break;
                case PLAYER_B: sb.append("B"); break;
                case PLAYER_C: sb.append("C"); break;
                case PLAYER_D: sb.append("D"); break;
                default: sb.append("-"); break;
            }
        }
        sb.append(":");

        // Eliminated Players Mask (bit flags for A, B, C, D)
        int elimMask = 0;
        // The mask is filled only in four-player mode and stays 0 otherwise. For example, if B and
        // D are eliminated, the mask is 2|8 = 10.
        if (mode == OctiGameMode.GAME_MODE_4 && game != null) {
            if (game.isPlayerEliminated(OctiPlayer.PLAYER_A)) elimMask |= 1;
            if (game.isPlayerEliminated(OctiPlayer.PLAYER_B)) elimMask |= 2;
            if (game.isPlayerEliminated(OctiPlayer.PLAYER_C)) elimMask |= 4;
            if (game.isPlayerEliminated(OctiPlayer.PLAYER_D)) elimMask |= 8;
        }
        sb.append(elimMask).append(":");

        // Player Resources (Free Pods, Captured Pods, Prongs, Super Prongs)
        int numPlayers = (mode == OctiGameMode.GAME_MODE_4) ? 4 : 2;
        // Players go from value 1 upward in the same order fromPositionString reads them back. The
        // four counts are free pods, captured pods, free prongs and free super prongs.
        for (int p = 1; p <= numPlayers; p++) {
            OctiPlayer pl = OctiPlayer.fromValue(p);
            if (game != null) {
                sb.append(game.getFreePods(pl)).append(",")
                  .append(game.getCapturedPods(pl)).append(",")
                  .append(game.getFreeProngs(pl)).append(",")
                  .append(game.getFreeSuperProngs(pl));
            } else {
                sb.append("0,0,0,0");
            }
            sb.append(":");
        }

        // Square Pods (Square pod coordinates & configs)
        boolean firstPod = true;
        // Scans row by row from y=0, left to right within each row, and emits every pod in a
        // square in index order. Stacked pods therefore keep their order when read back.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                OctiSquare sq = boardSquares[x][y];
                for (int i = 0; i < sq.getNumPods(); i++) {
                    if (!firstPod) {
                        sb.append(",");
                    }
                    firstPod = false;
                    OctiPod pod = sq.getPodAt(i);
                    char ownerChar = '?';
                    switch (pod.getType()) {
                        case A_POD: ownerChar = 'A'; break;
                        case B_POD: ownerChar = 'B'; break;
                        case C_POD: ownerChar = 'C'; break;
                        case D_POD: ownerChar = 'D'; break;
                        default: break;
                    }
                    // Coordinates are written 1-based as single digits, which works because the
                    // width and height never exceed 9. For example, an A pod at x=2,y=4 starts
                    // with "A35", followed by its prong configuration.
                    sb.append(ownerChar)
                      .append(x + 1)
                      .append(y + 1)
                      .append(pod.getConfigString());
                }
            }
        }
        // If no pods exist on board, just append a placeholder to keep token structure clean
        if (firstPod) {
            // An empty pod list becomes "-" instead of an empty token, and the parser treats both
            // the same way.
            sb.append("-");
        }

        return sb.toString();
    }

    /**
     * Loads a game state from a coordinate position string.
     * @param pos the position string representation
     */
    public void fromPositionString(String pos) {
        if (pos == null) {
            throw new IllegalMoveSyntaxException("null position string");
        }

        // The limit of -1 keeps trailing empty tokens, so a string ending in ":" still yields the
        // full token count.
        String[] tokens = pos.split(":", -1);
        // This first check makes sure tokens[0] through tokens[10] exist before any of them is
        // read; the exact count depends on the mode and is checked next.
        if (tokens.length < 11) {
            throw new IllegalMoveSyntaxException("malformed OCTI-FEN position string");
        }

        // Parse Mode
        OctiGameMode newMode;
        if ("2".equals(tokens[0])) {
            newMode = OctiGameMode.GAME_MODE_2;
        } else if ("4".equals(tokens[0])) {
            newMode = OctiGameMode.GAME_MODE_4;
        } else if ("OFK".equals(tokens[0])) {
            newMode = OctiGameMode.GAME_MODE_OFK;
        } else {
            throw new IllegalMoveSyntaxException("invalid mode in position string");
        }

        // Four-player strings have two extra resource tokens, so 11 tokens are rejected there and
        // 13 are rejected for the other modes.
        int expectedTokens = (newMode == OctiGameMode.GAME_MODE_4) ? 13 : 11;
        if (tokens.length != expectedTokens) {
            throw new IllegalMoveSyntaxException("token count mismatch in position string");
        }

        // Parse Bases
        OctiGameBases newBases;
        // Any value other than "1" means three bases; OFK forces one base anyway inside
        // setGameMode.
        if ("1".equals(tokens[1])) {
            newBases = OctiGameBases.GAME_BASES_1;
        } else {
            newBases = OctiGameBases.GAME_BASES_3;
        }

        boolean useSuper = "1".equals(tokens[2]);
        boolean useEdgeless = "1".equals(tokens[3]);

        // Re-initialize board and game context
        setGameMode(newMode, useSuper, useEdgeless, newBases);

        // Reset board squares
        clear();

        // Parse Status, Turn, and Winner
        char statusChar = tokens[4].isEmpty() ? 'P' : tokens[4].charAt(0);
        OctiPlayer turn = OctiPlayer.PLAYER_UNDEF;
        // Unrecognized turn or winner letters are treated as no player, not as errors.
        if (!tokens[5].isEmpty() && !"-".equals(tokens[5])) {
            switch (tokens[5].charAt(0)) {
                case 'A': turn = OctiPlayer.PLAYER_A; break;
                case 'B': turn = OctiPlayer.PLAYER_B; break;
                case 'C': turn = OctiPlayer.PLAYER_C; break;
                case 'D': turn = OctiPlayer.PLAYER_D; break;
                default: turn = OctiPlayer.PLAYER_UNDEF; break;
            }
        }

        OctiPlayer winner = OctiPlayer.PLAYER_UNDEF;
        if (!tokens[6].isEmpty() && !"-".equals(tokens[6])) {
            switch (tokens[6].charAt(0)) {
                case 'A': winner = OctiPlayer.PLAYER_A; break;
                case 'B': winner = OctiPlayer.PLAYER_B; break;
                case 'C': winner = OctiPlayer.PLAYER_C; break;
                case 'D': winner = OctiPlayer.PLAYER_D; break;
                default: winner = OctiPlayer.PLAYER_UNDEF; break;
            }
        }

        // Parse Eliminated Mask
        int elimMask = Integer.parseInt(tokens[7]);

        // Construct target snapshot
        OctiGameSnapshot snap = new OctiGameSnapshot();
        snap.gameStarted = (statusChar != 'N');
        snap.gameResigned = (statusChar == 'R');
        snap.gameOver = (statusChar == 'O' || statusChar == 'R');
        snap.turn = turn;
        snap.winner = winner;

        // Eliminations are restored only in four-player mode; in other modes the mask value is
        // ignored.
        if (newMode == OctiGameMode.GAME_MODE_4) {
            snap.players[OctiPlayer.PLAYER_A.getValue()].eliminated = (elimMask & 1) != 0;
            snap.players[OctiPlayer.PLAYER_B.getValue()].eliminated = (elimMask & 2) != 0;
            snap.players[OctiPlayer.PLAYER_C.getValue()].eliminated = (elimMask & 4) != 0;
            snap.players[OctiPlayer.PLAYER_D.getValue()].eliminated = (elimMask & 8) != 0;
        }

        // Parse Resources
        int numPlayers = (newMode == OctiGameMode.GAME_MODE_4) ? 4 : 2;
        for (int p = 1; p <= numPlayers; p++) {
            // Resource tokens start at index 8, so player 1 reads tokens[8] and player 4 reads
            // tokens[11]. Missing counts stay 0 and extra ones are ignored, but an empty count (as
            // in "1,,2") makes parseInt throw.
            String resStr = tokens[7 + p];
            String[] parts = resStr.split(",", -1);
            int[] vals = new int[4];
            for (int vi = 0; vi < parts.length && vi < 4; vi++) {
                vals[vi] = Integer.parseInt(parts[vi]);
            }
            snap.players[p].freePods = vals[0];
            snap.players[p].capturedPods = vals[1];
            snap.players[p].freeProngs = vals[2];
            snap.players[p].freeSuperProngs = vals[3];
        }

        // Parse Squares
        String squaresStr = tokens[tokens.length - 1];
        if (!squaresStr.isEmpty() && !"-".equals(squaresStr)) {
            String[] podTokens = squaresStr.split(",", -1);
            for (String podToken : podTokens) {
                // Tokens too short to hold an owner and two coordinates are skipped quietly.
                if (podToken.length() < 3) {
                    continue;
                }

                char ownerChar = podToken.charAt(0);
                char xChar = podToken.charAt(1);
                char yChar = podToken.charAt(2);

                OctiPlayer owner = OctiPlayer.PLAYER_UNDEF;
                switch (ownerChar) {
                    case 'A': owner = OctiPlayer.PLAYER_A; break;
                    case 'B': owner = OctiPlayer.PLAYER_B; break;
                    case 'C': owner = OctiPlayer.PLAYER_C; break;
                    case 'D': owner = OctiPlayer.PLAYER_D; break;
                    default: break;
                }

                // X and Y coordinate translation (1-indexed to 0-indexed)
                int x = xChar - '1';
                int y = yChar - '1';
                if (!isValidCoord(x, y)) {
                    throw new IllegalMoveSyntaxException("square coordinate out of bounds in position string");
                }

                // Construct OctiPod object for the match board grid
                OctiPod pod = new OctiPod(owner.toPodType());
                int cursor = 3;
                // Each prong is a direction character, optionally followed by '!' to mark a super
                // prong. Parsing stops at the first character that is not a direction, and
                // anything after it is ignored.
                while (cursor < podToken.length()) {
                    char dChar = podToken.charAt(cursor++);
                    OctiDir d = OctiDir.charToDir(dChar);
                    if (d == OctiDir.DIR_UNDEF) break;

                    boolean superProng = false;
                    if (cursor < podToken.length() && podToken.charAt(cursor) == '!') {
                        superProng = true;
                        cursor++;
                    }
                    pod.addProng(d, superProng);
                }

                // Add the pod to both the board and the snapshot
                squareAt(x, y).addPod(pod);
                snap.squares[x][y].add(pod);
            }
        }

        if (game != null) {
            game.restoreSnapshot(snap);
        }
    }

    /**
     * Serializes game context.
     * @return text transcript of game state
     */
    public String serializeGame() {
        if (game != null) {
            return game.serialize();
        }
        // Without a game, the transcript is an empty string.
        return "";
    }

    /**
     * Restores game transcript context.
     * @param transcript text multi-line stream
     */
    public void deserializeGame(String transcript) {
        // A null transcript leaves the board unchanged; any other text resets the game, even if it
        // holds no recognized keys.
        if (transcript == null) return;

        OctiGameMode parsedMode = OctiGameMode.GAME_MODE_2;
        OctiGameBases parsedBases = OctiGameBases.GAME_BASES_3;
        boolean useSuper = false;
        boolean useEdgeless = false;
        OctiPlayer startPlayer = OctiPlayer.PLAYER_A;
        String statusStr = "IN_PROGRESS";
        OctiPlayer winner = OctiPlayer.PLAYER_UNDEF;

        List<String> moveLines = new ArrayList<>();
        boolean inMoves = false;

        try (BufferedReader reader = new BufferedReader(new StringReader(transcript))) {
            String line;
            // Lines are trimmed, and blank lines or lines starting with ';' or '#' are skipped,
            // both in the header and in the move list.
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith(";")) continue;

                if (line.startsWith("#")) continue;

                // Once the MOVES key is seen, every later line is treated as a move. For example,
                // "12. C: xyz {good}" loses "{good}", then the "12." prefix, then the "C:" label,
                // leaving "xyz".
                if (inMoves) {
                    int bracketIdx = line.indexOf('{');
                    if (bracketIdx != -1) {
                        line = line.substring(0, bracketIdx).trim();
                    }
                    int dotIdx = line.indexOf('.');
                    // Everything up to the first '.' is dropped, whether or not it is a move
                    // number. A line whose only '.' is the last character is kept as it is.
                    if (dotIdx != -1 && dotIdx + 1 < line.length()) {
                        line = line.substring(dotIdx + 1).trim();
                        if (line.length() >= 2 && line.charAt(0) >= 'A' && line.charAt(0) <= 'D' &&
                           (line.charAt(1) == ' ' || line.charAt(1) == ':')) {
                            line = line.substring(2).trim();
                        }
                    }
                    if (!line.isEmpty()) {
                        moveLines.add(line);
                    }
                    continue;
                }

                // Header lines without a colon are ignored. A repeated key overwrites the earlier
                // value, and unrecognized mode or player values leave the earlier value in place.
                int colonIdx = line.indexOf(':');
                if (colonIdx != -1) {
                    String key = line.substring(0, colonIdx).trim();
                    String val = line.substring(colonIdx + 1).trim();

                    if ("GAME_MODE".equals(key)) {
                        // "1" is accepted as two-player, and "3" is accepted as OFK.
                        if ("2".equals(val) || "1".equals(val)) {
                            parsedMode = OctiGameMode.GAME_MODE_2;
                        } else if ("4".equals(val)) {
                            parsedMode = OctiGameMode.GAME_MODE_4;
                        } else if ("OFK".equalsIgnoreCase(val) || "3".equals(val)) {
                            parsedMode = OctiGameMode.GAME_MODE_OFK;
                        }
                    } else if ("GAME_BASES".equals(key)) {
                        parsedBases = "1".equals(val) ? OctiGameBases.GAME_BASES_1 : OctiGameBases.GAME_BASES_3;
                    } else if ("USE_SUPER_PRONGS".equals(key)) {
                        useSuper = "Yes".equalsIgnoreCase(val) || "1".equals(val) || "true".equalsIgnoreCase(val);
                    } else if ("USE_EDGELESS_BOARD".equals(key)) {
                        useEdgeless = "Yes".equalsIgnoreCase(val) || "1".equals(val) || "true".equalsIgnoreCase(val);
                    } else if ("START_PLAYER".equals(key)) {
                        if ("A".equals(val) || "1".equals(val)) {
                            startPlayer = OctiPlayer.PLAYER_A;
                        } else if ("B".equals(val) || "2".equals(val)) {
                            startPlayer = OctiPlayer.PLAYER_B;
                        } else if ("C".equals(val) || "3".equals(val)) {
                            startPlayer = OctiPlayer.PLAYER_C;
                        } else if ("D".equals(val) || "4".equals(val)) {
                            startPlayer = OctiPlayer.PLAYER_D;
                        }
                    } else if ("STATUS".equals(key)) {
                        statusStr = val;
                    } else if ("WINNER".equals(key)) {
                        if ("A".equals(val) || "1".equals(val)) {
                            winner = OctiPlayer.PLAYER_A;
                        } else if ("B".equals(val) || "2".equals(val)) {
                            winner = OctiPlayer.PLAYER_B;
                        } else if ("C".equals(val) || "3".equals(val)) {
                            winner = OctiPlayer.PLAYER_C;
                        } else if ("D".equals(val) || "4".equals(val)) {
                            winner = OctiPlayer.PLAYER_D;
                        } else {
                            winner = OctiPlayer.PLAYER_UNDEF;
                        }
                    } else if ("MOVES".equals(key)) {
                        // Any text after "MOVES:" on the same line is ignored; moves are read only
                        // from the following lines.
                        inMoves = true;
                    }
                }
            }
        } catch (IOException e) {
            // StringReader does no real I/O, so this handler only satisfies the checked exception
            // from readLine.
            throw new RuntimeException("failed to read transcript", e);
        }

        // Rebuilding the mode gives a fresh game, so moves replay onto a known empty starting
        // position.
        setGameMode(parsedMode, useSuper, useEdgeless, parsedBases);
        clear();
        game.reset();
        // Any status other than NOT_STARTED, including the IN_PROGRESS default used when STATUS is
        // missing, starts the game and replays every move in order. A move that game.move rejects
        // stops the restore partway through.
        if (!"NOT_STARTED".equals(statusStr)) {
            game.start(startPlayer);
            // Replay the recorded moves
            for (String mStr : moveLines) {
                game.move(mStr);
            }
            // The WINNER value is used only here. resign is passed PLAYER_B when the winner is A,
            // and PLAYER_A for every other winner, including none. Other finished states depend on
            // the replayed moves.
            if ("RESIGNED".equals(statusStr)) {
                game.resign(winner == OctiPlayer.PLAYER_A ? OctiPlayer.PLAYER_B : OctiPlayer.PLAYER_A);
            }
        }
    }

    /**
     * Draws board state layout.
     * @return String drawing
     */
    @Override
    public String toString() {
        int w = getBoardWidth();
        int h = getBoardHeight();
        StringBuilder sb = new StringBuilder();

        // Header Coordinates
        sb.append("  ");
        // Each column label takes six characters, matching the six-character "-----+" border for
        // single-digit numbers.
        for (int x = 0; x < w; x++) {
            sb.append("   ").append(x + 1).append("  ");
        }
        sb.append("\n");

        // Rows are drawn from the highest y down, so row 1 appears at the bottom, next to the
        // footer labels.
        for (int y = h - 1; y >= 0; y--) {
            // Horizontal divider
            sb.append("  +");
            for (int x = 0; x < w; x++) {
                sb.append("-----+");
            }
            sb.append("\n");

            // Row body
            sb.append(y + 1).append(" |");
            for (int x = 0; x < w; x++) {
                OctiSquare sq = squareAt(x, y);
                // An empty square shows its type marker: the home letter in parentheses, "(*)" for
                // a neutral OCTI square, or blanks otherwise.
                if (sq.isEmpty()) {
                    if (sq.getType() == OctiSquareType.A_HOME_SQUARE) {
                        sb.append(" (A) |");
                    } else if (sq.getType() == OctiSquareType.B_HOME_SQUARE) {
                        sb.append(" (B) |");
                    } else if (sq.getType() == OctiSquareType.C_HOME_SQUARE) {
                        sb.append(" (C) |");
                    } else if (sq.getType() == OctiSquareType.D_HOME_SQUARE) {
                        sb.append(" (D) |");
                    } else if (sq.getType() == OctiSquareType.NEUTRAL_OCTI_SQUARE) {
                        sb.append(" (*) |");
                    } else {
                        sb.append("     |");
                    }
                } else {
                    // For a stack, the owner shown is that of the last pod in index order, and the
                    // cell shows the pod count instead of a configuration.
                    OctiPod topPod = sq.getPodAt(sq.getNumPods() - 1);
                    char ownerChar = ' ';
                    switch (topPod.getType()) {
                        case A_POD: ownerChar = 'A'; break;
                        case B_POD: ownerChar = 'B'; break;
                        case C_POD: ownerChar = 'C'; break;
                        case D_POD: ownerChar = 'D'; break;
                        default: break;
                    }

                    if (sq.getNumPods() == 1) {
                        String configStr = sq.getPodAt(0).getConfigString();
                        // The configuration is cut or padded to exactly three characters so a
                        // single-pod cell keeps the six-character width.
                        if (configStr.length() > 3) configStr = configStr.substring(0, 3);
                        while (configStr.length() < 3) configStr += " ";
                        sb.append(" ").append(ownerChar).append(":").append(configStr).append("|");
                    } else {
                        sb.append(" ").append(ownerChar).append("[").append(sq.getNumPods()).append("] |");
                    }
                }
            }
            sb.append(" ").append(y + 1).append("\n");
        }

        // Footer borders
        sb.append("  +");
        for (int x = 0; x < w; x++) {
            sb.append("-----+");
        }
        sb.append("\n");

        // Footer Coordinates
        sb.append("  ");
        for (int x = 0; x < w; x++) {
            sb.append("   ").append(x + 1).append("  ");
        }
        sb.append("\n");

        return sb.toString();
    }
}
