/*
 * Picks a move for the side to play in an Octi position by copying the caller's board into a
 * private scratch board and searching that copy. chooseMove first tries each legal move for an
 * immediate team win. It then runs iterative deepening at the root, calling negamax on each
 * capped, heuristically ordered root move; negamax plays moves with game.move, undoes them from
 * snapshots, and scores leaves with evaluatePosition. The transposition table is engine state that
 * every search of one instance shares and nothing clears, so entries from earlier calls can cut
 * off or reorder later ones. Difficulty sets search depth, branching caps, the default time budget
 * and, for CASUAL, a small random jitter on root scores.
 */
package com.daltenor.octi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Heuristic AI for the Octi core.
 *
 * Architecture: depth-limited iterative-deepening negamax with alpha-beta
 * pruning, a 65536-entry Transposition Table for deep search
 * acceleration, and a tactical heuristic move-ordering sorter.
 */
public class OctiBotEngine {

    // ----------------------------------------------------------------
    // Difficulty levels — maps directly to presets and search bounds.
    // ----------------------------------------------------------------
    public enum BotDifficulty {
        /**
         * The level number is stored, but the search limits below come from switching on the
         * constant itself, not from getLevel().
         */
        CASUAL(1),
        TACTICAL(2),
        MASTER(3);

        private final int level;
        BotDifficulty(int l) { level = l; }
        public int getLevel() { return level; }
        /** Display name, as the new-game dialog shows it. */
        public String getLabel() { return name().charAt(0) + name().substring(1).toLowerCase(java.util.Locale.ROOT); }
    }

    // ----------------------------------------------------------------
    // Opening book rows (OctiOpeningBookData): a position key, the search
    // depth the scores came from, and three candidates, best first.
    // ----------------------------------------------------------------
    public static final class OpeningBookEntry {
        public final long key;
        public final int depth;
        public final OpeningBookCandidate[] candidates;

        public OpeningBookEntry(long key, int depth, OpeningBookCandidate c1, OpeningBookCandidate c2, OpeningBookCandidate c3) {
            this.key = key;
            this.depth = depth;
            // The array always has exactly three slots in argument order; whatever is passed,
            // including null, is stored as given.
            this.candidates = new OpeningBookCandidate[] { c1, c2, c3 };
        }
    }

    public static final class OpeningBookCandidate {
        public final String move;
        public final int score;

        public OpeningBookCandidate(String move, int score) {
            this.move = move;
            this.score = score;
        }
    }

    // Search score bounds
    private static final int WIN_SCORE = 1_000_000;
    /**
     * Larger than any win score, so -INF_SCORE works as a "nothing scored yet" value that any real
     * result beats; root and node windows start at plus or minus this value.
     */
    private static final int INF_SCORE = 2_000_000;

    // ----------------------------------------------------------------
    // Transposition Table — direct setup, indexed by the low 16 bits
    // of the position hash (65,536 buckets).
    // ----------------------------------------------------------------
    private static final int TT_SIZE = 1 << 16;

    /**
     * One slot of a direct-mapped table: storing a result at an index overwrites whatever position
     * was there, and the full 64-bit key is kept so a lookup can tell whether the slot holds the
     * same position.
     */
    private static final class TranspositionEntry {
        long key = 0;
        /**
         * Starting at -1 means an empty slot can never satisfy a lookup, whatever key it holds,
         * because lookups need a stored depth at least equal to the remaining depth, which is 1 or
         * more there.
         */
        int depth = -1;
        int score = 0;
        int flag = 0;        // 0 = exact, 1 = lower bound (beta), 2 = upper bound (alpha)
        String bestMove = "";
    }

    /**
     * Allocated once per engine and filled in the constructor; its contents survive from one
     * chooseMove call to the next.
     */
    private final TranspositionEntry[] tt = new TranspositionEntry[TT_SIZE];

    // ----------------------------------------------------------------
    // Search configuration and time budgetting
    // ----------------------------------------------------------------
    private BotDifficulty diff;
    private int timeBudgetMs;
    /**
     * Once a budget is set explicitly, setDifficulty stops replacing it with the difficulty
     * default.
     */
    private boolean customTimeBudget;
    /**
     * Xorshift state; it must stay non-zero, because every shift-and-xor of 0 gives 0 again, so a
     * zero state would only ever produce zeros.
     */
    private long rngState;

    /** Construct the engine with a target difficulty and RNG seed. */
    public OctiBotEngine(BotDifficulty difficulty, long rngSeed) {
        // A null difficulty falls back to TACTICAL, as setDifficulty also does.
        diff = (difficulty != null) ? difficulty : BotDifficulty.TACTICAL;
        timeBudgetMs = defaultBudgetForDifficulty(diff);
        customTimeBudget = false;
        // A seed of 0 is replaced, since the xorshift in nextRandom would otherwise stay at zero.
        rngState = (rngSeed != 0) ? rngSeed : 1592598566L;
        // Every slot gets its own entry, so negamax can read and overwrite fields without null
        // checks.
        for (int i = 0; i < TT_SIZE; i++) {
            tt[i] = new TranspositionEntry();
        }
    }

    public OctiBotEngine(BotDifficulty difficulty) {
        this(difficulty, 1592598566L);
    }

    public OctiBotEngine() {
        this(BotDifficulty.TACTICAL, 1592598566L);
    }

    // ----------------------------------------------------------------
    // Configurators
    // ----------------------------------------------------------------
    public void setDifficulty(BotDifficulty d) {
        diff = (d != null) ? d : BotDifficulty.TACTICAL;
        if (!customTimeBudget) {
            timeBudgetMs = defaultBudgetForDifficulty(diff);
        }
    }
    
    public BotDifficulty difficulty() { return diff; }
    public BotDifficulty getDifficulty() { return diff; }

    public void setTimeBudgetMs(int maxTimeMs) {
        // Budgets below 10 ms are raised to 10; for example, 0 and -5 both become 10.
        timeBudgetMs = Math.max(10, maxTimeMs);
        customTimeBudget = true;
    }

    public int timeBudgetMs() { return timeBudgetMs; }
    public int getTimeBudgetMs() { return timeBudgetMs; }

    /**
     * Milliseconds allowed per chooseMove call. The clock is checked only every 64 nodes and
     * between depths, so a search can run slightly past this.
     */
    private static int defaultBudgetForDifficulty(BotDifficulty d) {
        if (d == null) return 180;
        switch (d) {
            case CASUAL: return 60;
            case TACTICAL: return 180;
            case MASTER: return 450;
            default: return 180;
        }
    }

    /**
     * Iterative deepening at the root stops after this many plies, unless time runs out or a win
     * or loss score is found first.
     */
    private static int maxDepthForDifficulty(BotDifficulty d) {
        if (d == null) return 3;
        switch (d) {
            case CASUAL: return 2;
            case TACTICAL: return 3;
            case MASTER: return 4;
            default: return 3;
        }
    }

    /**
     * One xorshift step with shifts 13, 7 and 17. The result can be negative, so callers fold it
     * into the range they need.
     */
    private long nextRandom() {
        long x = rngState;
        x ^= (x << 13);
        x ^= (x >>> 7);
        x ^= (x << 17);
        rngState = x;
        return x;
    }

    /**
     * nanoTime is monotonic, so deadlines are unaffected by wall-clock changes; the value only has
     * meaning as a difference between two readings.
     */
    private static long steadyClockMs() {
        return System.nanoTime() / 1_000_000L;
    }

    // ----------------------------------------------------------------
    // Positional Hasher — calculates a stable 64-bit position hash.
    // ----------------------------------------------------------------
    private static long computePositionHash(OctiBoard board) {
        // Hashes the same text that is used to copy boards, so positions with equal position
        // strings share a key. Only the low 8 bits of each character are mixed in: each is xored
        // into h, then h is multiplied by a fixed constant, wrapping in 64 bits.
        String pos = board.toPositionString();
        long h = -3750763034362895579L;
        for (int i = 0; i < pos.length(); ++i) {
            h = (h ^ (pos.charAt(i) & 0xFFL)) * 1099511628211L;
        }
        return h;
    }

    // ----------------------------------------------------------------
    // Helpers — Expose active logical home-base targets for a player.
    // ----------------------------------------------------------------
    private static boolean isEnemyHomeSquareFor(OctiSquareType sqType, OctiGameMode mode, OctiPlayer p) {
        // Two-player and OFK modes give each player one enemy home type. In four-player mode, A
        // and C form one team against B and D, so each side has two enemy home types. Any other
        // mode or player, including PLAYER_UNDEF, yields false.
        if (mode == OctiGameMode.GAME_MODE_2 || mode == OctiGameMode.GAME_MODE_OFK) {
            if (p == OctiPlayer.PLAYER_A) return sqType == OctiSquareType.B_HOME_SQUARE;
            if (p == OctiPlayer.PLAYER_B) return sqType == OctiSquareType.A_HOME_SQUARE;
        } else if (mode == OctiGameMode.GAME_MODE_4) {
            if (p == OctiPlayer.PLAYER_A || p == OctiPlayer.PLAYER_C) {
                return sqType == OctiSquareType.B_HOME_SQUARE || sqType == OctiSquareType.D_HOME_SQUARE;
            }
            if (p == OctiPlayer.PLAYER_B || p == OctiPlayer.PLAYER_D) {
                return sqType == OctiSquareType.A_HOME_SQUARE || sqType == OctiSquareType.C_HOME_SQUARE;
            }
        }
        return false;
    }

    /**
     * Mirror of isEnemyHomeSquareFor for the player's own team's home squares, with the same
     * fallback to false.
     */
    private static boolean isAlliedHomeSquareFor(OctiSquareType sqType, OctiGameMode mode, OctiPlayer p) {
        if (mode == OctiGameMode.GAME_MODE_2 || mode == OctiGameMode.GAME_MODE_OFK) {
            if (p == OctiPlayer.PLAYER_A) return sqType == OctiSquareType.A_HOME_SQUARE;
            if (p == OctiPlayer.PLAYER_B) return sqType == OctiSquareType.B_HOME_SQUARE;
        } else if (mode == OctiGameMode.GAME_MODE_4) {
            if (p == OctiPlayer.PLAYER_A || p == OctiPlayer.PLAYER_C) {
                return sqType == OctiSquareType.A_HOME_SQUARE || sqType == OctiSquareType.C_HOME_SQUARE;
            }
            if (p == OctiPlayer.PLAYER_B || p == OctiPlayer.PLAYER_D) {
                return sqType == OctiSquareType.B_HOME_SQUARE || sqType == OctiSquareType.D_HOME_SQUARE;
            }
        }
        return false;
    }

    /**
     * Scans row by row and returns every square of an enemy home type as {x, y}. When the mode and
     * player pair has none, the list is empty, and every distance measured to it is then 0.
     */
    private static List<int[]> targetEnemyBases(OctiBoard board, OctiPlayer p) {
        List<int[]> targets = new ArrayList<>();
        OctiGameMode mode = board.getGameMode();
        int w = board.getBoardWidth();
        int h = board.getBoardHeight();
        for (int y = 0; y < h; ++y) {
            for (int x = 0; x < w; ++x) {
                OctiSquare sq = board.squareAt(x, y);
                if (isEnemyHomeSquareFor(sq.getType(), mode, p)) {
                    targets.add(new int[]{x, y});
                }
            }
        }
        return targets;
    }

    // ----------------------------------------------------------------
    // Distance Metrics — measuring Chebyshev (king-move) distance steps.
    // ----------------------------------------------------------------
    private static int torusDist(int a, int b, int dim, boolean edgeless) {
        // Per-axis distance. On an edgeless board the wrap-around way is used when it is shorter:
        // a=1, b=7, dim=8 gives |1-7| = 6, then min(6, 8-6) = 2.
        int d = Math.abs(a - b);
        if (edgeless && dim > 0) {
            d = Math.min(d, dim - d);
        }
        return d;
    }

    /**
     * Chebyshev distance takes the larger axis step, so (0,0) to (3,1) is 3. With no targets it
     * returns 0 rather than the starting 999, so moves are neither rewarded nor penalised for
     * progress.
     */
    private static int minChebyshevToTargets(int x, int y, List<int[]> targets, int w, int h, boolean edgeless) {
        if (targets.isEmpty()) return 0;
        int best = 999;
        for (int[] t : targets) {
            int dx = torusDist(x, t[0], w, edgeless);
            int dy = torusDist(y, t[1], h, edgeless);
            int dist = Math.max(dx, dy);
            if (dist < best) {
                best = dist;
            }
        }
        return best;
    }

    // ----------------------------------------------------------------
    // Dominated Moves Filter — discards non-capturing moves whose path
    // also exists as a capturing variant.
    // ----------------------------------------------------------------
    private static final class PathKey {
        /**
         * Identifies a one-op hop move by its start square, the pod's raw config masked to 16
         * bits, and its ordered landing squares. Capture flags are not part of the key, so a
         * capturing and a non-capturing move over the same squares compare equal.
         */
        final int x0, y0, podConf;
        final List<Integer> hopPackedCoords;

        PathKey(int x0, int y0, int podConf, List<Integer> hopPackedCoords) {
            this.x0 = x0;
            this.y0 = y0;
            this.podConf = podConf;
            this.hopPackedCoords = hopPackedCoords;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof PathKey)) return false;
            PathKey other = (PathKey) obj;
            return x0 == other.x0 && y0 == other.y0 && podConf == other.podConf && Objects.equals(hopPackedCoords, other.hopPackedCoords);
        }

        @Override
        public int hashCode() {
            return Objects.hash(x0, y0, podConf, hopPackedCoords);
        }
    }

    /**
     * Works in two passes. The first records the path of each single-op hop move that captures at
     * least once; the second drops each single-op hop move without captures whose path was
     * recorded. Multi-op moves and moves without hops always pass through, and relative order is
     * kept. Lists of size 0 or 1, and lists with no capturing hop move, come back as the same
     * object.
     */
    private static List<OctiMove> filterDominatedMoves(List<OctiMove> moves) {
        if (moves.size() <= 1) return moves;

        Set<PathKey> hasCapturingVariant = new HashSet<>();
        for (OctiMove m : moves) {
            List<OctiMoveOp> ops = m.getOps();
            if (ops.size() == 1 && !ops.get(0).hops.isEmpty()) {
                OctiMoveOp op = ops.get(0);
                boolean anyCap = false;
                List<Integer> coords = new ArrayList<>(op.hops.size());
                for (OctiHop h : op.hops) {
                    // Packs each landing square as x*16+y, so (2, 3) becomes 35.
                    coords.add(h.x * 16 + h.y);
                    if (h.capture) anyCap = true;
                }
                if (anyCap) {
                    hasCapturingVariant.add(new PathKey(op.x0, op.y0, op.pod.rawConfig() & 0xFFFF, coords));
                }
            }
        }

        if (hasCapturingVariant.isEmpty()) return moves;

        List<OctiMove> filtered = new ArrayList<>(moves.size());
        for (OctiMove m : moves) {
            List<OctiMoveOp> ops = m.getOps();
            if (ops.size() == 1 && !ops.get(0).hops.isEmpty()) {
                OctiMoveOp op = ops.get(0);
                boolean anyCap = false;
                List<Integer> coords = new ArrayList<>(op.hops.size());
                for (OctiHop h : op.hops) {
                    coords.add(h.x * 16 + h.y);
                    if (h.capture) anyCap = true;
                }
                if (!anyCap) {
                    PathKey key = new PathKey(op.x0, op.y0, op.pod.rawConfig() & 0xFFFF, coords);
                    if (hasCapturingVariant.contains(key)) {
                        continue; // Strip dominated non-capture!
                    }
                }
            }
            filtered.add(m);
        }
        // Falls back to the input list if every move was stripped.
        return filtered.isEmpty() ? moves : filtered;
    }

    // ----------------------------------------------------------------
    // Heuristic Move Scoring — calculates isolated move value for sorting.
    // ----------------------------------------------------------------
    private static int scoreMoveHeuristic(OctiBoard board, OctiMove move, OctiPlayer turn, List<int[]> enemyTargets) {
        OctiGame game = board.getGame();
        OctiGameMode mode = board.getGameMode();
        int w = board.getBoardWidth();
        int h = board.getBoardHeight();
        boolean edgeless = (game != null && game.useEdgelessBoard());
        // Each op adds to the score on its own, so a multi-op move sums the values of its parts.
        int score = 0;

        for (OctiMoveOp op : move.getOps()) {
            if (!op.hops.isEmpty()) {
                int startDist = minChebyshevToTargets(op.x0, op.y0, enemyTargets, w, h, edgeless);
                OctiHop lastHop = op.hops.get(op.hops.size() - 1);
                int endDist = minChebyshevToTargets(lastHop.x, lastHop.y, enemyTargets, w, h, edgeless);
                
                // Rewards progress toward the nearest enemy base: going from distance 4 to 2 adds
                // (4-2)*450 = 900, and moving away subtracts in the same way.
                score += (startDist - endDist) * 450;

                OctiSquare destSq = board.squareAt(lastHop.x, lastHop.y);
                // Landing on an enemy home square that the mover's team does not already hold
                // outweighs all the other terms here.
                if (isEnemyHomeSquareFor(destSq.getType(), mode, turn) && !destSq.isCapturedByTeamOf(turn)) {
                    score += 45000;
                }
                if (destSq.getType() == OctiSquareType.NEUTRAL_OCTI_SQUARE && destSq.isEmpty()) {
                    score += 2000; // Moving onto an empty neutral Octi square
                }

                // Every hop counts, so a two-hop move with one capture adds 9000 + 250.
                for (OctiHop hop : op.hops) {
                    if (hop.capture) {
                        score += 9000;
                    } else {
                        score += 250;
                    }
                }

                OctiSquare startSq = board.squareAt(op.x0, op.y0);
                if (isEnemyHomeSquareFor(startSq.getType(), mode, turn)) {
                    // getNumPods is read before the move, so 1 means this pod is the only one on
                    // the square. A hop from one enemy home square to another is exempt from the
                    // penalty.
                    if (startSq.getNumPods() <= 1) { // Last pod leaving an enemy home square
                        if (!isEnemyHomeSquareFor(destSq.getType(), mode, turn)) {
                            score -= 12000; // Penalty for abandoning the enemy base
                        }
                    }
                }
            } else if (op.addProngDir != OctiDir.DIR_UNDEF && op.rmProngDir == OctiDir.DIR_UNDEF) {
                // Adding a prong without removing one in the same op scores 350 as a base. It adds
                // 150 for a super prong, 400 when the square the prong points at is nearer an
                // enemy base, and 200 when the pod has fewer than three prongs.
                score += 350;
                if (op.superProng) score += 150;
                int nx = op.x0 + op.addProngDir.deltaX();
                int ny = op.y0 + op.addProngDir.deltaY();
                int curDist = minChebyshevToTargets(op.x0, op.y0, enemyTargets, w, h, edgeless);
                int nextDist = minChebyshevToTargets(nx, ny, enemyTargets, w, h, edgeless);
                if (nextDist < curDist) score += 400;
                if (op.pod.getNumProngs() < 3) score += 200;
            } else if (op.addPod) {
                if (op.liberate) score += 1800;
                else score += 300;
            } else if (op.rmProngDir != OctiDir.DIR_UNDEF) {
                // Removing a prong on its own is only a small tie-breaker.
                score += 40;
            }
        }
        return score;
    }

    // ----------------------------------------------------------------
    // Move ordering and branching cap framework
    // ----------------------------------------------------------------
    private static List<OctiMove> orderAndCapMoves(OctiBoard board, List<OctiMove> rawMoves, OctiPlayer turn, String ttBestMove, int maxBranch) {
        // Dominated non-captures are dropped before scoring, so the branching cap counts only the
        // moves that survive.
        List<OctiMove> moves = filterDominatedMoves(rawMoves);
        List<int[]> targets = targetEnemyBases(board, turn);

        int n = moves.size();
        int[][] scored = new int[n][2];

        for (int i = 0; i < n; ++i) {
            int s = scoreMoveHeuristic(board, moves.get(i), turn, targets);
            // The move is matched by its string form because moves are regenerated at every node.
            // The 200000 bonus lifts the move remembered in the table above moves with smaller
            // heuristic totals.
            if (ttBestMove != null && !ttBestMove.isEmpty() && moves.get(i).asString().equals(ttBestMove)) {
                s += 200000; // Boost PV suggestion directly to front of the list
            }
            scored[i][0] = s;
            scored[i][1] = i;
        }

        // Sort scored move descending
        Arrays.sort(scored, (a, b) -> Integer.compare(b[0], a[0]));

        // Arrays.sort on objects is stable, so equal scores keep their generation order. Only the
        // first maxBranch entries are kept, so lower-scored moves are never searched at this node.
        int limit = Math.min(n, maxBranch);
        List<OctiMove> result = new ArrayList<>(limit);
        for (int i = 0; i < limit; ++i) {
            result.add(moves.get(scored[i][1]));
        }
        return result;
    }

    // ================================================================
    //  Evaluation Function — reduces the position into absolute integer ratings.
    // ================================================================
    public static int evaluatePosition(OctiBoard board, OctiPlayer perspective) {
        // Missing input scores 0 instead of throwing.
        if (board == null || board.getGame() == null || perspective == null || perspective == OctiPlayer.PLAYER_UNDEF) {
            return 0;
        }
        OctiGame game = board.getGame();
        OctiGameMode mode = board.getGameMode();

        if (game.isGameOver()) {
            OctiPlayer w = game.getWinner();
            // A finished game with no winner scores 0. A win scores exactly plus or minus
            // WIN_SCORE, with no ply adjustment.
            if (w == OctiPlayer.PLAYER_UNDEF) return 0;
            return OctiPlayer.areAllied(mode, w, perspective) ? WIN_SCORE : -WIN_SCORE;
        }

        int w = board.getBoardWidth();
        int h = board.getBoardHeight();
        boolean edgeless = game.useEdgelessBoard();
        int totalScore = 0;

        // Enemy bases targeted by the perspective's team
        List<int[]> allyTargets = targetEnemyBases(board, perspective);
        
        // Let's compute a generic enemy (any player who is not ally) target list.
        OctiPlayer sampleEnemy =
                (perspective == OctiPlayer.PLAYER_A || perspective == OctiPlayer.PLAYER_C) ? OctiPlayer.PLAYER_B : OctiPlayer.PLAYER_A;
        // Opposing pods are measured against the bases of one representative opponent: B when the
        // perspective is A or C, otherwise A. In two-player modes that is the only opponent. In
        // four-player mode B's targets equal D's and A's equal C's, so one list serves the whole
        // team.
        List<int[]> enemyTargets = targetEnemyBases(board, sampleEnemy);

        // --- 1. Scan the board ---
        for (int y = 0; y < h; ++y) {
            for (int x = 0; x < w; ++x) {
                OctiSquare sq = board.squareAt(x, y);
                OctiSquareType sqType = sq.getType();

                // Reward or punish control over home and neutral squares
                if (isEnemyHomeSquareFor(sqType, mode, perspective)) {
                    // Holding an enemy home square adds 26000, losing an own home square to
                    // another team costs 30000, and a neutral Octi square swings the score by 3500
                    // either way.
                    if (sq.isCapturedByTeamOf(perspective)) {
                        totalScore += 26000;
                    }
                } else if (isAlliedHomeSquareFor(sqType, mode, perspective)) {
                    if (sq.isCaptured() && !sq.isCapturedByTeamOf(perspective)) {
                        totalScore -= 30000;
                    }
                } else if (sqType == OctiSquareType.NEUTRAL_OCTI_SQUARE) {
                    if (sq.isCapturedByTeamOf(perspective)) totalScore += 3500;
                    else if (sq.isCaptured()) totalScore -= 3500;
                }

                // Evaluate pods on this square
                for (int i = 0; i < sq.getNumPods(); ++i) {
                    OctiPod pod = sq.getPodAt(i);
                    OctiPlayer owner = pod.getType().toPlayer();
                    // Every pod is scored by the same rules and then added or subtracted by team,
                    // which keeps the total symmetric between the two sides.
                    boolean isAlly = OctiPlayer.areAllied(mode, owner, perspective);

                    int podVal = 1400; // Baseline for physical presence

                    // Distance closeness to enemy bases
                    List<int[]> targets = isAlly ? allyTargets : enemyTargets;
                    int dist = minChebyshevToTargets(x, y, targets, w, h, edgeless);
                    // Closeness bonus of 160 per step under 10: distance 2 adds 8*160 = 1280, and
                    // distance 10 or more adds nothing.
                    podVal += Math.max(0, 10 - dist) * 160;

                    // Tally pod prongs (affects raw capture power)
                    for (int d = 0; d < 8; ++d) {
                        OctiDir dir = OctiDir.fromIndex(d);
                        OctiProngType pt = pod.prongAt(dir);
                        if (pt != OctiProngType.NO_PRONG) {
                            podVal += (pt == OctiProngType.SUPER_PRONG) ? 320 : 180;
                            
                            // Bonus if the prong coordinates are closer to the enemy targets
                            int nx = x + dir.deltaX();
                            // Wraps the neighbour on edgeless boards, so nx = -1 with w = 8
                            // becomes ((-1 % 8) + 8) % 8 = 7. On edged boards it is left
                            // unwrapped, and isValidCoord rejects it when it falls off the board.
                            if (edgeless) nx = ((nx % w) + w) % w;
                            int ny = y + dir.deltaY();
                            if (edgeless) ny = ((ny % h) + h) % h;
                            if (board.isValidCoord(nx, ny)) {
                                int ndist = minChebyshevToTargets(nx, ny, targets, w, h, edgeless);
                                if (ndist < dist) podVal += 110;
                                // A prong pointing at an enemy home square also earns the 110 step
                                // bonus whenever the pod itself was farther than 0.
                                if (ndist == 0) podVal += 6500; // Strategic capture threat situated on base!
                            }
                            
                            // Check active capture opportunities
                            int jx = edgeless ? (((x + dir.deltaX() * 2) % w + w) % w) : (x + dir.deltaX() * 2);
                            // The jump square is two steps along the prong direction, wrapped the
                            // same way as the neighbour.
                            int jy = edgeless ? (((y + dir.deltaY() * 2) % h + h) % h) : (y + dir.deltaY() * 2);
                            if (board.isValidCoord(nx, ny) && board.isValidCoord(jx, jy)) {
                                OctiSquare destSq = board.squareAt(nx, ny);
                                // An occupied neighbour with an empty landing square counts as a
                                // jump chance. Only a landing on an enemy home square is rewarded,
                                // and its 9500 stacks on top of the other prong bonuses.
                                if (!destSq.isEmpty() && board.squareAt(jx, jy).isEmpty()) {
                                    int jdist = minChebyshevToTargets(jx, jy, targets, w, h, edgeless);
                                    if (jdist == 0) podVal += 9500; // Lethal capturing threat available!
                                }
                            }
                        }
                    }
                    totalScore += isAlly ? podVal : -podVal;
                }
            }
        }

        // --- 2. Tally reserve counts ---
        int numPlayers = (mode == OctiGameMode.GAME_MODE_4) ? 4 : 2;
        // Player values 1 through numPlayers are read through fromValue, so two-player games count
        // only the first two seats.
        for (int i = 1; i <= numPlayers; ++i) {
            OctiPlayer p = OctiPlayer.fromValue(i);
            boolean isAlly = OctiPlayer.areAllied(mode, p, perspective);
            
            int resVal = 0;
            // Free pods, prongs and super prongs held in reserve add value; captured pods
            // subtract.
            resVal += game.getFreePods(p) * 380;
            resVal -= game.getCapturedPods(p) * 300;
            resVal += game.getFreeProngs(p) * 45;
            resVal += game.getFreeSuperProngs(p) * 140;

            // Eliminated seat in 4-player mode is extremely harmful to the team score
            if (mode == OctiGameMode.GAME_MODE_4 && game.isPlayerEliminated(p)) {
                // Applies only in four-player mode, to each eliminated seat.
                resVal -= 18_000;
            }
            totalScore += isAlly ? resVal : -resVal;
        }

        return totalScore;
    }

    // ================================================================
    //  Negamax Search engine with Alpha-Beta Pruning
    // ================================================================
    private static final class SearchContext {
        /**
         * One instance is shared by every node of a chooseMove call. Once timedOut is set, each
         * negamax caller stops its loop and skips the table store; chooseMove clears it at the
         * start of each depth.
         */
        long nodesVisited
            = 0L;
        long deadlineMs
            = 0L;
        boolean timedOut
            = false;
    }

    /**
     * Recursively performs negamax alpha-beta search.
     * score relative to the current perspective.
     */
    private int negamax(OctiBoard scratchBoard, int depth, int ply, int alpha, int beta, OctiPlayer currentPerspective, SearchContext ctx) {
        // Counts every entry, including those that return at once. The count also drives the clock
        // check every 64 nodes.
        ctx.nodesVisited++;
        // Time check every 64 nodes to minimize overhead
        if ((ctx.nodesVisited & 63L) == 0L && steadyClockMs() >= ctx.deadlineMs) {
            // The value returned after a timeout is only a static estimate. Above depth 1, the
            // root discards the whole iteration once timedOut is set.
            ctx.timedOut = true;
            return evaluatePosition(scratchBoard, currentPerspective);
        }

        OctiGame game = scratchBoard.getGame();
        OctiGameMode mode = scratchBoard.getGameMode();

        if (game.isGameOver()) {
            // Ply adjustment: a win found at ply 3 scores 999997 and beats one at ply 5 (999995),
            // while a loss at ply 5 (-999995) is preferred to one at ply 3.
            OctiPlayer w = game.getWinner();
            if (w == OctiPlayer.PLAYER_UNDEF) return 0;
            // Return score adjusted for search depth (prefer faster wins and slower losses)
            return OctiPlayer.areAllied(mode, w, currentPerspective) ? (WIN_SCORE - ply) : (ply - WIN_SCORE);
        }

        // Remaining depth runs out before the table is consulted, so leaf nodes are neither looked
        // up nor stored.
        if (depth <= 0) {
            return evaluatePosition(scratchBoard, currentPerspective);
        }

        // Transposition table lookup
        long hashKey = computePositionHash(scratchBoard);
        // The low 16 bits pick the slot, and the full key comparison below separates different
        // positions that share a slot.
        int ttIdx = (int) (hashKey & 0xFFFFL);
        TranspositionEntry ttEntry = tt[ttIdx];
        String ttMove = "";

        // Only entries searched at least as deep as now are used. Exact scores return at once;
        // bound entries narrow the window, and a window that closes returns the stored score. The
        // stored best move is used for ordering only when this check passes.
        if (ttEntry.key == hashKey && ttEntry.depth >= depth) {
            if (ttEntry.flag == 0) return ttEntry.score; // Exact match
            if (ttEntry.flag == 1 && ttEntry.score > alpha) alpha = ttEntry.score; // Lower bound
            else if (ttEntry.flag == 2 && ttEntry.score < beta) beta = ttEntry.score; // Upper bound
            if (alpha >= beta) return ttEntry.score; // Pruning using TT
            ttMove = ttEntry.bestMove;
        }

        // Generate legal moves
        List<OctiMove> rawMoves = game.generateLegalMoves();
        if (rawMoves.isEmpty()) {
            // A position that is not over but has no legal move gets a static score.
            return evaluatePosition(scratchBoard, currentPerspective); // No legal moves
        }

        // Sort and cap branching
        OctiPlayer turn = game.getTurn();
        // Interior branching is capped at 20 moves for MASTER and 14 otherwise, which is tighter
        // than the root cap.
        int maxBranch = (diff == BotDifficulty.MASTER) ? 20 : 14;
        List<OctiMove> ordered = orderAndCapMoves(scratchBoard, rawMoves, turn, ttMove, maxBranch);

        // Kept to classify the result on storing: a best value at or below the original alpha is
        // only an upper bound.
        int origAlpha = alpha;
        int bestVal = -INF_SCORE;
        String bestMoveStr = ordered.get(0).asString();

        for (OctiMove mv : ordered) {
            // Memento snapshot
            OctiGameSnapshot snap = game.captureSnapshot();
            try {
                game.move(mv);
            } catch (Throwable e) {
                game.restoreSnapshot(snap);
                continue;
            }

            OctiPlayer nextTurn = game.getTurn();
            // When the next mover is on the same team, the child's score is already from this
            // side, and the window passes through unchanged. Otherwise the score is negated and
            // the window flipped; a finished game always takes that negated branch.
            boolean sameTeamNext = !game.isGameOver() && OctiPlayer.areAllied(mode, turn, nextTurn);

            int val;
            if (sameTeamNext) {
                val = negamax(scratchBoard, depth - 1, ply + 1, alpha, beta, turn, ctx);
            } else {
                OctiPlayer oppPerspective =
                        (nextTurn != OctiPlayer.PLAYER_UNDEF) ? nextTurn : (turn == OctiPlayer.PLAYER_A || turn == OctiPlayer.PLAYER_C ? OctiPlayer.PLAYER_B : OctiPlayer.PLAYER_A);
                // When no next mover is defined, a representative opponent of the current turn (B
                // for A or C, otherwise A) supplies the perspective.
                val = -negamax(scratchBoard, depth - 1, ply + 1, -beta, -alpha, oppPerspective, ctx);
            }

            // Memento revert
            game.restoreSnapshot(snap);
            // The restore comes before the timeout check, so the scratch game is back at this
            // node's position however the loop ends.
            if (ctx.timedOut) break;

            if (val > bestVal) {
                bestVal = val;
                bestMoveStr = mv.asString();
            }
            if (val > alpha) alpha = val;
            // Cutoff at beta: the remaining moves are not searched, and the stored flag becomes a
            // lower bound.
            if (alpha >= beta) break; // Alpha-beta prune
        }

        // Store to transposition table
        if (!ctx.timedOut && bestVal > -INF_SCORE) {
            // Results cut short by the clock are never stored, so table entries come only from
            // completed subtrees; a store always replaces the slot's previous content.
            ttEntry.key = hashKey;
            ttEntry.depth = depth;
            ttEntry.score = bestVal;
            ttEntry.bestMove = bestMoveStr;
            // A value at or below origAlpha may be lower still (upper bound), one at or above beta
            // may be higher (lower bound), and one in between is exact.
            if (bestVal <= origAlpha) ttEntry.flag = 2; // Upper bound (alpha)
            else if (bestVal >= beta) ttEntry.flag = 1; // Lower bound (beta)
            else ttEntry.flag = 0;                      // Exact match
        }

        return bestVal;
    }

    // ----------------------------------------------------------------
    // Public statistics container
    // ----------------------------------------------------------------
    public static final class BotSearchStats {
        /**
         * Filled by chooseMove: the deepest accepted iteration (at least 1), nodes counted, the
         * root score of the chosen move, and elapsed milliseconds.
         */
        public int depthReached
            = 0;
        public long nodesVisited
            = 0L;
        public int bestScore
            = 0;
        public long elapsedMs
            = 0L;
    }

    // ----------------------------------------------------------------
    // Select the best move, returned in its string form.
    // ----------------------------------------------------------------
    public String chooseMove(OctiBoard board) {
        // Runs the same search without statistics.
        return chooseMove(board, null);
    }

    /**
     * Returns the chosen move's string form. It returns an empty string when there is no game, the
     * game has not started or is over, the turn is undefined, or no legal move exists.
     */
    public String chooseMove(OctiBoard board, BotSearchStats outStats) {
        // Stats are cleared first, so an early return leaves zeros rather than values from an
        // earlier call.
        if (outStats != null) {
            outStats.depthReached = 0;
            outStats.nodesVisited = 0L;
            outStats.bestScore = 0;
            outStats.elapsedMs = 0L;
        }
        if (board == null || board.getGame() == null) return "";
        OctiGame srcGame = board.getGame();
        if (!srcGame.isGameStarted() || srcGame.isGameOver() || srcGame.getTurn() == OctiPlayer.PLAYER_UNDEF) {
            return "";
        }

        long startMs = steadyClockMs();
        // The deadline reaches negamax through ctx and is also checked between depths.
        long deadlineMs = startMs + timeBudgetMs;

        // One scratch board for the entire search. The caller's board is
        // never touched by the search; snapshot/restore operate on the
        // scratch game only.
        OctiBoard scratchBoard = new OctiBoard();
        // The scratch board must not send board update notifications.
        scratchBoard.suppressBoardUpdateNotification(true);
        // Copying through the position string gives the search its own game, so snapshot and
        // restore never affect the caller's board.
        scratchBoard.fromPositionString(board.toPositionString());
        OctiGame game = scratchBoard.getGame();
        if (game == null) return "";

        List<OctiMove> legalMoves = game.generateLegalMoves();
        if (legalMoves.isEmpty()) return "";

        OctiPlayer rootTurn = game.getTurn();
        OctiGameMode mode = scratchBoard.getGameMode();

        SearchContext ctx = new SearchContext();
        ctx.deadlineMs = deadlineMs;

        // 1. Immediate Win Scan shortcut
        OctiGameSnapshot rootSnap = game.captureSnapshot();
        // Any legal move that ends the game with a win for the mover's team is returned at once,
        // before ordering or depth limits apply. rootSnap, captured just above, is the single
        // restore point for every root move here and in the deepening loop.
        for (OctiMove mv : legalMoves) {
            ctx.nodesVisited++;
            try {
                game.move(mv);
                if (game.isGameOver() && OctiPlayer.areAllied(mode, game.getWinner(), rootTurn)) {
                    game.restoreSnapshot(rootSnap);
                    if (outStats != null) {
                        outStats.depthReached = 1;
                        outStats.nodesVisited = ctx.nodesVisited;
                        outStats.bestScore = WIN_SCORE;
                        outStats.elapsedMs = Math.max(0L, steadyClockMs() - startMs);
                    }
                    return mv.asString(); // Immediately commit to winning path!
                }
            } catch (Throwable ignored) {
                // Ignore illegal attempts during scan
            }
            game.restoreSnapshot(rootSnap);
        }

        // The root cap is wider than the interior cap: 32, 24 or 20 by difficulty.
        int rootCap = (diff == BotDifficulty.MASTER) ? 32 : (diff == BotDifficulty.TACTICAL ? 24 : 20);
        // No table move is passed at the root; ordering there comes from the heuristics, then from
        // promoting each accepted depth's best move.
        List<OctiMove> rootCandidates = orderAndCapMoves(scratchBoard, legalMoves, rootTurn, "", rootCap);

        // Fallback answer if no iteration produces a better one.
        String bestMoveStr = rootCandidates.get(0).asString();
        int bestScore = -INF_SCORE;
        int maxTargetDepth = maxDepthForDifficulty(diff);
        int completedDepth = 0;

        // 2. Iterative Deepening Loop
        for (int d = 1; d <= maxTargetDepth; ++d) {
            ctx.timedOut = false;
            // Beta stays at INF_SCORE at the root, so no root cutoff happens; only alpha rises,
            // narrowing the children's windows.
            int alpha = -INF_SCORE;
            int beta = INF_SCORE;

            String iterBestMove = bestMoveStr;
            int iterBestScore = -INF_SCORE;

            for (OctiMove mv : rootCandidates) {
                try {
                    game.move(mv);
                } catch (Throwable ignored) {
                    game.restoreSnapshot(rootSnap);
                    continue;
                }

                OctiPlayer nextTurn = game.getTurn();
                boolean sameTeamNext = !game.isGameOver() && OctiPlayer.areAllied(mode, rootTurn, nextTurn);

                int score;
                if (sameTeamNext) {
                    // Starting at ply 1 means wins found deeper below the root carry larger ply
                    // penalties.
                    score = negamax(scratchBoard, d - 1, 1, alpha, beta, rootTurn, ctx);
                } else {
                    OctiPlayer oppPerspective =
                            (nextTurn != OctiPlayer.PLAYER_UNDEF) ? nextTurn : (rootTurn == OctiPlayer.PLAYER_A || rootTurn == OctiPlayer.PLAYER_C ? OctiPlayer.PLAYER_B : OctiPlayer.PLAYER_A);
                    score = -negamax(scratchBoard, d - 1, 1, -beta, -alpha, oppPerspective, ctx);
                }

                game.restoreSnapshot(rootSnap);

                // Apply CASUAL mode noise if evaluation is within reasonable range
                if (diff == BotDifficulty.CASUAL && Math.abs(score) < 500_000) {
                    // Adds noise in the range -15 to 15: the random value's magnitude modulo 31 is
                    // 0 to 30, minus 15. Scores of size 500000 or more are skipped, so win and
                    // loss scores stay unchanged.
                    int jitter = (int) (Math.abs(nextRandom()) % 31L) - 15;
                    score += jitter;
                }

                if (score > iterBestScore) {
                    iterBestScore = score;
                    iterBestMove = mv.asString();
                }
                if (score > alpha) alpha = score;

                // After a timeout at depth 2 or more, the iteration is abandoned. At depth 1 the
                // loop continues, so every root move still gets at least a static score.
                if (ctx.timedOut && d > 1) {
                    break; // Abort searching, return best available from previous completed depth
                }
            }

            // Depth 1 is accepted even when it timed out, so a scored move is always available;
            // deeper iterations count only if they finished.
            if (!ctx.timedOut || d == 1) {
                bestMoveStr = iterBestMove;
                bestScore = iterBestScore;
                completedDepth = d;
                
                // Advance best move to front of ordering list for next depth exploration
                for (int idx = 1; idx < rootCandidates.size(); ++idx) {
                    if (rootCandidates.get(idx).asString().equals(bestMoveStr)) {
                        OctiMove promoted = rootCandidates.remove(idx);
                        rootCandidates.add(0, promoted);
                        break;
                    }
                }
            }

            // Also stops once the best score is within 100 of WIN_SCORE in either direction,
            // meaning a win or loss was found by the search.
            if (ctx.timedOut || steadyClockMs() >= deadlineMs || Math.abs(bestScore) >= WIN_SCORE - 100) {
                break; // Time limit hit or terminal scenario identified
            }
        }

        if (outStats != null) {
            // Reports at least 1 even when no iteration was accepted.
            outStats.depthReached = Math.max(1, completedDepth);
            outStats.nodesVisited = ctx.nodesVisited;
            outStats.bestScore = bestScore;
            outStats.elapsedMs = Math.max(0L, steadyClockMs() - startMs);
        }

        return bestMoveStr;
    }
}
