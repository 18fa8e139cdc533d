/*
 * Exercises the game core through its public calls: boards are built and started, moves go in as
 * notation strings, and the tests check winner, turn, move count, position strings, transcripts,
 * undo and redo, the move composer's super-prong bonus step, the bot's choices and variant codes.
 * Several tests replay a prefix of WINNING_2P_1B to reach a position with play under way, so the
 * order of that array matters beyond the first test.
 */
package com.daltenor.octi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The game core as the app drives it: OctiBoard, OctiGame, OctiMove and OctiBotEngine. */
public class OctiCoreTest {

    /** A 2P one-base game, played to A's win by reaching B's base. */
    static final String[] WINNING_2P_1B = {
        "33", "77+f", "33", "77f+d", "33", "37+e", "33", "57+f", "33+a", "57f+d", "33a+b", "37e+f", "33ab+h",
        "37ef+d", "33+a", "57df+e", "33a+b", "77df+e", "33ab+h", "57def-56", "33+a", "56def-65", "53+b",
        "65def-74", "33a+b", "37def-26", "33abh-24", "26def-15", "24abh-35", "77def-86", "33abh-24",
        "86def-75", "35abh-46", "75def-84", "46abh-57",
    };

    /**
     * Super prongs and edgeless are both off here, the two false arguments in the order the
     * super-prong test below passes true for the first. The game is started so moves can be played
     * at once.
     */
    private static OctiBoard newBoard(OctiGameMode mode, OctiGameBases bases) {
        OctiBoard board = new OctiBoard(mode, false, false, bases);
        board.getGame().start();
        return board;
    }

    @Test
    public void twoPlayerGameIsPlayedToAWinAndThenTakesNoMoves() {
        OctiBoard board = newBoard(OctiGameMode.GAME_MODE_2, OctiGameBases.GAME_BASES_1);
        OctiGame game = board.getGame();
        // Checking before each move shows the game stays open until the very last entry of the
        // line, not earlier.
        for (String move : WINNING_2P_1B) {
            assertFalse(game.isGameOver());
            game.move(move);
        }
        assertTrue(game.isGameOver());
        assertEquals(OctiPlayer.PLAYER_A, game.getWinner());
        assertEquals(WINNING_2P_1B.length, game.getNumMoves());
        // Once the game is over, even the move B opened with is refused.
        assertThrows(IllegalMoveException.class, () -> game.move("77"));
    }

    @Test
    public void illegalMovesAreRefusedAndLeaveTheGameAsItWas() {
        OctiBoard board = newBoard(OctiGameMode.GAME_MODE_2, OctiGameBases.GAME_BASES_3);
        OctiGame game = board.getGame();
        // Snapshot taken before the refused moves, so the test can show that none of them changed
        // the board or passed the turn.
        String before = board.toPositionString();
        assertThrows(IllegalMoveException.class, () -> game.move("77+f")); // B's pod, on A's turn
        assertThrows(IllegalMoveException.class, () -> game.move("33-34")); // a pod with no prong
        // Unparsable text gets the syntax exception, a type distinct from the rule failures above.
        assertThrows(IllegalMoveSyntaxException.class, () -> game.move("3x+?"));
        assertEquals(before, board.toPositionString());
        assertEquals(OctiPlayer.PLAYER_A, game.getTurn());
    }

    @Test
    public void moveNotationParsesAndFormatsBack() {
        // Each text must format back unchanged, so trailing marks, prong letters and chained
        // destinations all survive parsing.
        for (String text : new String[] {"56", "55*", "88+a", "88+a!", "21ac-59x-52", "33abh-24"}) {
            assertEquals(text, new OctiMove(text).asString());
        }
        // Empty text, and a dash with no destination after it, both fail when the move is parsed.
        assertThrows(IllegalMoveSyntaxException.class, () -> new OctiMove(""));
        assertThrows(IllegalMoveSyntaxException.class, () -> new OctiMove("33-"));
    }

    @Test
    public void transcriptIsSerializedAndReadBackToTheSamePosition() {
        OctiBoard board = newBoard(OctiGameMode.GAME_MODE_2, OctiGameBases.GAME_BASES_1);
        // Twelve plies of the winning line leave a game still under way, as the first test shows.
        for (int i = 0; i < 12; i++) board.getGame().move(WINNING_2P_1B[i]);
        String transcript = board.serializeGame();

        // The copy starts from the no-argument constructor, so the asserts show that the
        // transcript alone rebuilds the position, the move count and the turn.
        OctiBoard copy = new OctiBoard();
        copy.deserializeGame(transcript);
        assertEquals(board.toPositionString(), copy.toPositionString());
        assertEquals(12, copy.getGame().getNumMoves());
        assertEquals(board.getGame().getTurn(), copy.getGame().getTurn());
    }

    @Test
    public void undoAndRedoRestorePositionAndHistory() {
        OctiBoard board = newBoard(OctiGameMode.GAME_MODE_2, OctiGameBases.GAME_BASES_3);
        OctiGame game = board.getGame();
        String start = board.toPositionString();
        game.move("33");
        game.move("77+f");
        String afterTwo = board.toPositionString();

        // Two undos return to the start with a zero move count, while the undone moves stay
        // available for redo in order.
        game.undo();
        game.undo();
        assertEquals(start, board.toPositionString());
        assertEquals(0, game.getNumMoves());
        game.redo();
        game.redo();
        assertEquals(afterTwo, board.toPositionString());
        assertEquals(2, game.getNumMoves());
        assertEquals("77+f", game.getMoves().get(1).getMove().asString());
        assertFalse(game.canRedo());

        // An undo and redo pair before serializing checks that the transcript follows the redone
        // history.
        game.undo();
        game.redo();
        OctiBoard replay = new OctiBoard();
        replay.deserializeGame(board.serializeGame());
        assertEquals(afterTwo, replay.toPositionString());
    }

    @Test
    public void theEighthSuperProngsBonusMoveTakesThePodThatGotIt() {
        OctiBoard board = new OctiBoard(OctiGameMode.GAME_MODE_2, true, false, OctiGameBases.GAME_BASES_3);
        OctiGame game = board.getGame();
        game.start();
        // A's first pod on 33 gets seven prongs, then a second, bare pod goes on top of it.
        String[] moves = {"33", "77", "33+a", "77+f", "33a+b", "77f+d", "33ab+c", "77df+e", "33abc+d", "77def+c",
            "33abcd+e", "77cdef+b", "33abcde+f", "77bcdef+a", "33abcdef+g", "77", "33", "77"};
        // After these plies, A's pod on 33 holds prongs a to g, and the last 33 places a second,
        // bare pod there.
        for (String move : moves) game.move(move);
        OctiMoveComposer composer = new OctiMoveComposer(board);
        // Adding prong h to pod index 0 on (3,3) makes its eighth prong, and the composer then
        // waits for the bonus move instead of committing.
        assertTrue(composer.stageOrCommitAddProng(3, 3, 0, OctiDir.charToDir('h'), true));
        assertTrue(composer.isAwaitingSuperProngBonusMove());
        // The first legal destination is taken, whatever it is, so the test does not depend on one
        // square.
        int[] to = composer.legalDestinationsFrom(3, 3).get(0);
        assertTrue(composer.stageOrCommitPodMoveOrJump(3, 3, -1, to[0], to[1], false));
        assertTrue(composer.commitStagedMove());
        // The composer takes squares counted from 1 while squareAt counts from 0, so (3,3) is
        // squareAt(2,2), hence the -1 offsets.
        assertEquals(8, board.squareAt(to[0] - 1, to[1] - 1).getPodAt(0).getNumProngs());
        // Pod index 0 left at the origin is the bare pod, which shows the eight-pronged pod is the
        // one that moved.
        assertEquals(0, board.squareAt(2, 2).getPodAt(0).getNumProngs());
    }

    @Test
    public void botChoosesALegalMoveAtEveryDifficulty() {
        for (OctiBotEngine.BotDifficulty difficulty : OctiBotEngine.BotDifficulty.values()) {
            // Each case gets a fresh board, so the bot move played at its end does not carry into
            // the next case.
            for (int plies : new int[] {0, 8}) { // the start, and a position with prongs on the board
                OctiBoard board = newBoard(OctiGameMode.GAME_MODE_2, OctiGameBases.GAME_BASES_1);
                for (int i = 0; i < plies; i++) board.getGame().move(WINNING_2P_1B[i]);
                String move = new OctiBotEngine(difficulty).chooseMove(board);
                List<String> legal = new ArrayList<>();
                // The chosen string must equal one of the generated legal moves exactly, notation
                // included.
                for (OctiMove m : board.getGame().generateLegalMoves()) legal.add(m.asString());
                assertTrue(difficulty + " at ply " + plies + ": " + move, legal.contains(move));
                OctiPlayer mover = board.getGame().getTurn();
                board.getGame().move(move);
                // Playing the move must also pass the turn, so game.move accepts it as well.
                assertNotEquals(mover, board.getGame().getTurn());
            }
        }
    }

    @Test
    public void variantCodesRoundTrip() {
        // Codes come out upper-cased: 2P gets its base count, then SP and EL in that order. 4P
        // becomes 4P_3B even when 1 base is asked, and OFK takes no suffixes.
        assertEquals("2P_1B_SP_EL", OctiGameMode.variantCodeFromModeStr("2P", 1, true, true));
        assertEquals("4P_3B", OctiGameMode.variantCodeFromModeStr("4p", 1, false, false));
        assertEquals("OFK", OctiGameMode.variantCodeFromModeStr("OFK", 3, true, false));
        // Parsing accepts lower case and gives back the upper-case code.
        OctiGameMode.ParsedVariant parsed = OctiGameMode.parseVariantCode("2p_3b_el");
        assertEquals(OctiGameMode.GAME_MODE_2, parsed.mode);
        assertEquals(OctiGameBases.GAME_BASES_3, parsed.bases);
        assertTrue(parsed.edgeless);
        assertFalse(parsed.superProngs);
        assertEquals("2P_3B_EL", parsed.code);
        // Suffix order is fixed, and a code without a base count is not valid.
        assertFalse(OctiGameMode.isValidVariantCode("2P_EL_3B"));
        assertFalse(OctiGameMode.isValidVariantCode("2P"));
        // The official check accepts lower case; a 2P code with super prongs does not count as
        // official.
        assertTrue(OctiGameMode.isOfficialRatedVariantCode("ofk"));
        assertFalse(OctiGameMode.isOfficialRatedVariantCode("2P_1B_SP"));
    }
}
