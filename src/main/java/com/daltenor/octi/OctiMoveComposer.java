/*
 * Turns pointer gestures into staged board moves and commits them through the game. A begin* call
 * records a DragKind and source square, a drop* call routes it to a stageOrCommit* method, and
 * that method builds OctiMoveOp entries, checks them by replaying them on a scratch copy of the
 * board, appends them to stagedOps and mirrors them into the game's prepared-move state. Depending
 * on confirmAllMoves, open jump chains, optional captures, further pods on the start square or a
 * pending super-prong bonus, the staged move is either committed at once or held until
 * commitStagedMove or cancelAndRollback runs. Public methods take 1-based square coordinates and
 * subtract one before reaching the board, while staged ops, claims and jump-chain fields hold
 * 0-based ones.
 */
package com.daltenor.octi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Headless turn composer.
 *
 * Workflow:
 *   begin* / select* -> drop* -> toggleCapture* -> commitMove / cancelAndRollback
 * while the board/game methods own validation and committing.
 */
public class OctiMoveComposer {
    /**
     * Which drop method consumes each kind: dropOnSquare handles ADD_POD_FROM_RESERVE,
     * LIBERATE_POD_FROM_RESERVE and MOVE_OR_JUMP_POD, while dropOnCompassSector handles
     * REPOSITION_PRONG_ON_POD and ADD_SUPERPRONG_FROM_RESERVE and treats every other kind, NONE
     * included, as a normal prong addition.
     */
    public enum DragKind {
        NONE,
        ADD_POD_FROM_RESERVE,
        LIBERATE_POD_FROM_RESERVE,
        ADD_PRONG_FROM_RESERVE,
        ADD_SUPERPRONG_FROM_RESERVE,
        REPOSITION_PRONG_ON_POD,
        MOVE_OR_JUMP_POD
    }

    /**
     * One entry per distinct enemy-held square jumped by the staged move, in 1-based coordinates.
     * capture starts out true, and mandatory is set only in OFK mode, where toggleCaptureAtSquare
     * refuses to flip it.
     */
    public static final class CaptureChoice {
        public int jumpedX;
        public int jumpedY;
        public boolean capture;
        public boolean mandatory;

        public CaptureChoice(int jumpedX_, int jumpedY_, boolean capture_, boolean mandatory_) {
            jumpedX = jumpedX_; jumpedY = jumpedY_; capture = capture_; mandatory = mandatory_;
        }
    }

    /**
     * Called after a successful commit, with the notation of the move that was applied.
     */
    public interface MoveCommitListener {
        void onMoveCommitted(String moveNotation);
    }

    /**
     * May be null; every public entry point checks it first and then does nothing or returns false
     * or an empty list.
     */
    private OctiBoard board;
    /**
     * When false, a drop that needs no further input commits straight away; when true, every
     * staged move waits for an explicit commit.
     */
    private boolean confirmAllMoves = false;
    /**
     * ORed with the per-drag flag in stageOrCommitPodMoveOrJump, so either one turns on moving the
     * matching stack.
     */
    private boolean moveEntireMatchingStack = false;
    private MoveCommitListener onMoveCommitted = null;

    /**
     * Cleared and refilled by refreshLegalMoves after attaching a board, committing or rolling
     * back; stays empty when there is no game or it is not running.
     */
    private final List<OctiMove> cachedLegalMoves = new ArrayList<>();

    /**
     * Keyed by 1-based square coordinates; the value is the pod index the user picked in that
     * square's stack.
     */
    private final Map<IntPair, Integer> selectedStackPods = new HashMap<>();
    /**
     * The most recently picked pod index, used as a fallback on any square whose own entry is
     * missing or out of range; -1 means none.
     */
    private int defaultSelectedStackPodIndex = -1;
    /**
     * Both fan coordinates are -1 when closed; isStackFanOpen needs both to be at least 1.
     */
    private int activeStackSquareX = -1;
    private int activeStackSquareY = -1;

    /**
     * Reset to NONE at the start of every drop, so one drag is consumed by exactly one drop call.
     */
    private DragKind activeDragKind = DragKind.NONE;
    /**
     * 1-based source square and pod index of the drag, or -1 for reserve drags that have no
     * source.
     */
    private int dragStartX = -1, dragStartY = -1, dragPodIndex = -1;
    private OctiDir dragSrcDir = OctiDir.DIR_UNDEF;
    private boolean dragMoveAllMatching = false;

    /**
     * Set whenever something is staged and cleared on commit or cancel; isAwaitingConfirmation
     * also requires stagedOps to be non-empty.
     */
    private boolean awaitingConfirmation = false;
    /**
     * Set when a super prong is staged onto a pod that already has seven prongs; while it is set,
     * the prong addition is not auto-committed so a bonus move can follow.
     */
    private boolean awaitingSuperProngBonusMove = false;
    /**
     * The ops of the move being built, in 0-based coordinates; syncPreparedStateToGame replays
     * them into the game in list order.
     */
    private final List<OctiMoveOp> stagedOps = new ArrayList<>();

    /**
     * Pods already used as movers this turn, stored as IntPair(bx * 10 + by, podIndex); for
     * example bx 3, by 5, pod 2 becomes (35, 2).
     */
    private final List<IntPair> claimedStartPods = new ArrayList<>();

    /**
     * captureChoices has one entry per square, while hopCaptureLinks has one per staged hop over
     * an enemy, so toggling a square updates every hop that jumped it.
     */
    private final List<CaptureChoice> captureChoices = new ArrayList<>();
    private final List<HopCaptureLink> hopCaptureLinks = new ArrayList<>();

    /**
     * State of the jump chain that later drops can extend: 0-based start square, 0-based current
     * landing square and the 0-based squares already jumped, which the next search must not jump
     * again.
     */
    private boolean activeJumpHasChain = false;
    private int activeJumpStartBx = -1, activeJumpStartBy = -1;
    private int activeJumpCurBx = -1, activeJumpCurBy = -1;
    private List<IntPair> activeJumpedCoords = new ArrayList<>();

    /**
     * A bonus move after the eighth prong is recorded only here, never as a staged op;
     * commitStagedMove applies it by moving the pod between squares after the prong is in place.
     */
    private boolean hasEighthProngBonusHop = false;
    private int eighthProngTargetBx = -1, eighthProngTargetBy = -1;
    private String eighthProngBonusNotation = "";

    /**
     * Loads the legal-move cache at once; a null board just leaves it empty.
     */
    public OctiMoveComposer(OctiBoard board) {
        this.board = board;
        refreshLegalMoves();
    }

    public OctiMoveComposer() {
        this(null);
    }

    /**
     * cancelAndRollback runs before the board is swapped, so the rollback applies to the old
     * board's game; legal moves are then refreshed for the new board.
     */
    public void attachBoard(OctiBoard newBoard) {
        cancelAndRollback();
        board = newBoard;
        selectedStackPods.clear();
        defaultSelectedStackPodIndex = -1;
        activeStackSquareX = -1;
        activeStackSquareY = -1;
        refreshLegalMoves();
    }

    /**
     * Same as attachBoard, so it also rolls back anything staged on the old board.
     */
    public void setBoard(OctiBoard newBoard) { attachBoard(newBoard); }

    /**
     * Takes 1-based coordinates and does not check them against the board.
     */
    public void openStackFan(int x, int y) { activeStackSquareX = x; activeStackSquareY = y; }
    public void closeStackFan() { activeStackSquareX = -1; activeStackSquareY = -1; }
    public boolean isStackFanOpen() { return activeStackSquareX >= 1 && activeStackSquareY >= 1; }
    public int getStackFanX() { return activeStackSquareX; }
    public int getStackFanY() { return activeStackSquareY; }

    public OctiBoard board() { return board; }
    public OctiBoard getBoard() { return board; }

    public void setConfirmAllMoves(boolean value) { confirmAllMoves = value; }
    public boolean confirmAllMoves() { return confirmAllMoves; }
    public boolean isConfirmAllMoves() { return confirmAllMoves; }

    public void setMoveCommitListener(MoveCommitListener listener) { onMoveCommitted = listener; }
    public void setMoveCommittedCallback(MoveCommitListener listener) { onMoveCommitted = listener; }

    /**
     * The cache stays empty when there is no game, the game has not started or it is over.
     */
    public void refreshLegalMoves() {
        cachedLegalMoves.clear();
        if (board == null || board.getGame() == null) return;
        if (!board.getGame().isGameStarted() || board.getGame().isGameOver()) return;
        board.getGame().generateLegalMoves(cachedLegalMoves);
    }

    /**
     * An index outside 0..numPods-1 clears both this square's entry and the default; for a
     * three-pod square, index 3 clears them and index 1 stores 1 in both. It also makes this
     * square the open fan.
     */
    public void selectStackPodIndex(int x, int y, int podIndex) {
        if (board == null || !board.isValidCoord(x - 1, y - 1)) return;
        activeStackSquareX = x;
        activeStackSquareY = y;
        OctiSquare sq = board.squareAt(x - 1, y - 1);
        IntPair key = new IntPair(x, y);
        if (podIndex < 0 || podIndex >= sq.getNumPods()) {
            selectedStackPods.remove(key);
            defaultSelectedStackPodIndex = -1;
        } else {
            selectedStackPods.put(key, podIndex);
            defaultSelectedStackPodIndex = podIndex;
        }
    }

    /**
     * The default is set before forwarding, but with a fan open the forwarded call may reset it to
     * -1 when the index does not fit that square.
     */
    public void selectStackPodIndex(int podIndex) {
        defaultSelectedStackPodIndex = podIndex;
        if (activeStackSquareX >= 1 && activeStackSquareY >= 1) {
            selectStackPodIndex(activeStackSquareX, activeStackSquareY, podIndex);
        }
    }

    /**
     * Fallback order: this square's stored index if in range, then the default if in range, then
     * the top pod. For a four-pod square with nothing stored and a default of -1, the result is 3;
     * an empty or invalid square gives -1.
     */
    public int selectedStackPodIndex(int x, int y) {
        if (board == null || !board.isValidCoord(x - 1, y - 1)) return -1;
        OctiSquare sq = board.squareAt(x - 1, y - 1);
        if (sq.isEmpty()) return -1;
        Integer selected = selectedStackPods.get(new IntPair(x, y));
        if (selected != null && selected >= 0 && selected < sq.getNumPods()) return selected;
        if (defaultSelectedStackPodIndex >= 0 && defaultSelectedStackPodIndex < sq.getNumPods()) {
            return defaultSelectedStackPodIndex;
        }
        return sq.getNumPods() - 1;
    }

    public int selectedStackPodIndex() {
        return defaultSelectedStackPodIndex;
    }

    public int getSelectedStackPodIndex() {
        return defaultSelectedStackPodIndex;
    }

    public void setMoveEntireMatchingStack(boolean value) { moveEntireMatchingStack = value; }
    public boolean moveEntireMatchingStack() { return moveEntireMatchingStack; }
    public boolean isMoveEntireMatchingStack() { return moveEntireMatchingStack; }

    public DragKind activeDragKind() { return activeDragKind; }
    public DragKind getDragKind() { return activeDragKind; }

    /**
     * Only checks that the game is running and that the side to move has a free pod; the drop
     * square is validated later by stageOrCommitAddPod.
     */
    public boolean beginAddPodFromReserve() {
        if (board == null || board.getGame() == null) return false;
        OctiGame g = board.getGame();
        if (!g.isGameStarted() || g.isGameOver()) return false;
        if (g.getFreePods(g.getTurn()) <= 0) return false;
        activeDragKind = DragKind.ADD_POD_FROM_RESERVE;
        // Reserve drags have no source square, so the fields are cleared to keep a drop from
        // reusing an older drag's source.
        dragStartX = -1; dragStartY = -1; dragPodIndex = -1; dragSrcDir = OctiDir.DIR_UNDEF;
        return true;
    }

    /**
     * Needs both captured pods in reserve and board.canLiberate for the side to move.
     */
    public boolean beginLiberatePodFromReserve() {
        if (board == null || board.getGame() == null) return false;
        OctiGame g = board.getGame();
        if (!g.isGameStarted() || g.isGameOver()) return false;
        OctiPlayer turn = g.getTurn();
        if (g.getCapturedPods(turn) <= 0 || !board.canLiberate(turn)) return false;
        activeDragKind = DragKind.LIBERATE_POD_FROM_RESERVE;
        dragStartX = -1; dragStartY = -1; dragPodIndex = -1; dragSrcDir = OctiDir.DIR_UNDEF;
        return true;
    }

    /**
     * A super prong also needs the game's super-prong option, and each kind draws on its own
     * reserve count.
     */
    public boolean beginAddProngFromReserve(boolean superProng) {
        if (board == null || board.getGame() == null) return false;
        OctiGame g = board.getGame();
        if (!g.isGameStarted() || g.isGameOver()) return false;
        OctiPlayer turn = g.getTurn();
        if (superProng) {
            if (!g.useSuperProngs() || g.getFreeSuperProngs(turn) <= 0) return false;
            activeDragKind = DragKind.ADD_SUPERPRONG_FROM_RESERVE;
        } else {
            if (g.getFreeProngs(turn) <= 0) return false;
            activeDragKind = DragKind.ADD_PRONG_FROM_RESERVE;
        }
        dragStartX = -1; dragStartY = -1; dragPodIndex = -1; dragSrcDir = OctiDir.DIR_UNDEF;
        return true;
    }

    /**
     * Checks only the square and direction; game state and whether the pod can legally reposition
     * are left to stageOrCommitRepositionProng, and podIndex is kept as given.
     */
    public boolean beginRepositionProng(int x, int y, int podIndex, OctiDir srcDir) {
        if (board == null || board.getGame() == null) return false;
        if (!board.isValidCoord(x - 1, y - 1) || srcDir == null || srcDir == OctiDir.DIR_UNDEF) {
            return false;
        }
        activeDragKind = DragKind.REPOSITION_PRONG_ON_POD;
        dragStartX = x; dragStartY = y; dragPodIndex = podIndex; dragSrcDir = srcDir;
        return true;
    }

    /**
     * Records the source and the stack flag; the pod index is resolved, and the move validated,
     * only at drop time.
     */
    public boolean beginMoveOrJumpPod(int x, int y, int podIndex, boolean moveAllMatchingStack) {
        if (board == null || board.getGame() == null) return false;
        if (!board.isValidCoord(x - 1, y - 1)) return false;
        activeDragKind = DragKind.MOVE_OR_JUMP_POD;
        dragStartX = x; dragStartY = y; dragPodIndex = podIndex;
        dragMoveAllMatching = moveAllMatchingStack;
        return true;
    }

    /**
     * Falls back to the composer-wide moveEntireMatchingStack setting.
     */
    public boolean beginMoveOrJumpPod(int x, int y, int podIndex) {
        return beginMoveOrJumpPod(x, y, podIndex, moveEntireMatchingStack);
    }

    /**
     * A drop without a pending pod drag can still mean something: it extends an open jump chain
     * from its current square or, with a pending super-prong bonus, moves the single staged pod. A
     * pod index of -1 makes resolvePodIndex pick the pod itself.
     */
    public boolean dropOnSquare(int targetX, int targetY) {
        DragKind dk = activeDragKind;
        activeDragKind = DragKind.NONE;

        if (dk == DragKind.ADD_POD_FROM_RESERVE) return stageOrCommitAddPod(targetX, targetY, false);
        if (dk == DragKind.LIBERATE_POD_FROM_RESERVE) return stageOrCommitAddPod(targetX, targetY, true);
        if (dk == DragKind.MOVE_OR_JUMP_POD) {
            return stageOrCommitPodMoveOrJump(dragStartX, dragStartY, dragPodIndex,
                    targetX, targetY, dragMoveAllMatching);
        }

        // Converts the 0-based chain square back to 1-based, because stageOrCommitPodMoveOrJump
        // subtracts one again.
        if (activeJumpHasChain && activeJumpCurBx >= 0 && activeJumpCurBy >= 0) {
            return stageOrCommitPodMoveOrJump(activeJumpCurBx + 1, activeJumpCurBy + 1,
                    -1, targetX, targetY, false);
        }
        if (awaitingSuperProngBonusMove && stagedOps.size() == 1) {
            return stageOrCommitPodMoveOrJump(stagedOps.get(0).x0 + 1, stagedOps.get(0).y0 + 1,
                    -1, targetX, targetY, false);
        }
        // Reached by any drag kind not handled above, such as a prong drag dropped on a square,
        // when no chain or bonus is pending.
        return false;
    }

    /**
     * For a reposition, the square and pod recorded at drag start win over the arguments, which
     * are used only when no drag source was recorded.
     */
    public boolean dropOnCompassSector(int x, int y, int podIndex, OctiDir dir) {
        DragKind dk = activeDragKind;
        activeDragKind = DragKind.NONE;
        if (dk == DragKind.REPOSITION_PRONG_ON_POD) {
            int sx = dragStartX >= 1 ? dragStartX : x;
            int sy = dragStartY >= 1 ? dragStartY : y;
            int pIdx = dragPodIndex >= 0 ? dragPodIndex : podIndex;
            return stageOrCommitRepositionProng(sx, sy, pIdx, dragSrcDir, dir);
        }
        if (dk == DragKind.ADD_SUPERPRONG_FROM_RESERVE) {
            return stageOrCommitAddProng(x, y, podIndex, dir, true);
        }
        return stageOrCommitAddProng(x, y, podIndex, dir, false);
    }

    /**
     * Player A's backward is negative deltaY and player B's positive; any other player, a null or
     * an undefined direction count as not backward.
     */
    private static boolean isOfkBackwardDirection(OctiPlayer turn, OctiDir dir) {
        if (dir == null || dir == OctiDir.DIR_UNDEF) return false;
        if (turn == OctiPlayer.PLAYER_A) return dir.deltaY() < 0;
        if (turn == OctiPlayer.PLAYER_B) return dir.deltaY() > 0;
        return false;
    }

    /**
     * Without wrapping, the raw difference is returned and the call always succeeds. With
     * wrapping, each axis tries offsets -2..2 and keeps the first whose wrapped coordinate hits
     * the target; for width 7, cx 6, tx 0 the offset is 1. It fails when the target is more than
     * two steps away on either axis.
     */
    private static boolean computeDisplacement(int cx, int cy, int tx, int ty,
                                               boolean edgeless, int width, int height,
                                               int[] outDxDy) {
        if (!edgeless) {
            outDxDy[0] = tx - cx;
            outDxDy[1] = ty - cy;
            return true;
        }
        boolean foundX = false;
        int bestDx = 0;
        for (int d = -2; d <= 2; d++) {
            int wrappedX = ((cx + d) % width + width) % width;
            if (wrappedX == tx) { bestDx = d; foundX = true; break; }
        }
        if (!foundX) return false;
        boolean foundY = false;
        int bestDy = 0;
        for (int d = -2; d <= 2; d++) {
            int wrappedY = ((cy + d) % height + height) % height;
            if (wrappedY == ty) { bestDy = d; foundY = true; break; }
        }
        if (!foundY) return false;
        outDxDy[0] = bestDx;
        outDxDy[1] = bestDy;
        return true;
    }

    /**
     * Breadth-first search over jump hops: from each node, every direction where the pod has a
     * prong is tried, jumping an occupied square to an empty one two steps away, skipping squares
     * already jumped on that path. The first path landing on the target is written to the out
     * lists, so it has the fewest hops; the out lists are untouched on failure.
     */
    private static boolean findJumpPathBfs(OctiBoard board, boolean edgeless, OctiPlayer turn,
                                           int startX, int startY, int curX, int curY,
                                           int targetX, int targetY,
                                           OctiPod pod, List<OctiPod> ghostPods,
                                           List<IntPair> initialJumped,
                                           List<OctiHop> outHops,
                                           List<IntPair> outJumpedCoords) {
        int w = board.getBoardWidth(), h = board.getBoardHeight();
        List<BfsNode> queue = new ArrayList<>();
        // The jumped list is seeded with initialJumped, so the output jumped list starts with
        // those entries and then holds one entry per new hop.
        queue.add(new BfsNode(curX, curY, new ArrayList<>(), new ArrayList<>(initialJumped)));

        // Landing squares are not marked visited, so paths may revisit them; only the per-path
        // jumped list and the queue cap below limit the search.
        for (int head = 0; head < queue.size(); head++) {
            BfsNode cur = queue.get(head);
            // Once 256 nodes are queued, the search stops even if some are unexpanded, so false
            // can also mean no path was found within the cap.
            if (queue.size() >= 256) break;
            for (int d = 0; d < 8; d++) {
                OctiDir dir = OctiDir.fromIndex(d);
                if (pod.prongAt(dir) == OctiProngType.NO_PRONG) continue;
                int jdx = dir.deltaX(), jdy = dir.deltaY();
                int dx = jdx * 2, dy = jdy * 2;
                int jx = cur.x + jdx, jy = cur.y + jdy;
                int lx = cur.x + dx, ly = cur.y + dy;
                if (edgeless) {
                    jx = ((jx % w) + w) % w;
                    jy = ((jy % h) + h) % h;
                    lx = ((lx % w) + w) % w;
                    ly = ((ly % h) + h) % h;
                } else {
                    if (jx < 0 || jx >= w || jy < 0 || jy >= h) continue;
                    if (lx < 0 || lx >= w || ly < 0 || ly >= h) continue;
                }
                IntPair jCoord = new IntPair(jx, jy);
                if (cur.jumped.contains(jCoord)) continue;
                OctiSquare jumpedSq = board.squareAt(jx, jy);
                // The start square is judged with isEmptyWithout(ghostPods) instead of isEmpty,
                // and callers pass a copy of that square's pods as ghostPods.
                boolean jumpedEmpty = (jx == startX && jy == startY)
                        ? jumpedSq.isEmptyWithout(ghostPods) : jumpedSq.isEmpty();
                if (jumpedEmpty) continue;
                OctiSquare landSq = board.squareAt(lx, ly);
                boolean landEmpty = (lx == startX && ly == startY)
                        ? landSq.isEmptyWithout(ghostPods) : landSq.isEmpty();
                if (!landEmpty) continue;
                // The capture flag defaults to true exactly when the jumped square holds an enemy
                // of the side to move.
                OctiHop hop = new OctiHop(lx, ly, jumpedSq.hasEnemyOf(turn));
                List<OctiHop> nextHops = new ArrayList<>(cur.hops);
                nextHops.add(hop);
                List<IntPair> nextJumped = new ArrayList<>(cur.jumped);
                nextJumped.add(jCoord);
                // The target is tested when a hop is generated, so a zero-hop path never matches,
                // even when the target is the current square.
                if (lx == targetX && ly == targetY) {
                    outHops.clear(); outHops.addAll(nextHops);
                    outJumpedCoords.clear(); outJumpedCoords.addAll(nextJumped);
                    return true;
                }
                queue.add(new BfsNode(lx, ly, nextHops, nextJumped));
            }
        }
        return false;
    }

    /**
     * Uses the same bx * 10 + by packing as claimedStartPods, with 0-based coordinates.
     */
    private boolean isPodClaimed(int bx, int by, int podIdx) {
        int key = bx * 10 + by;
        return claimedStartPods.contains(new IntPair(key, podIdx));
    }

    /**
     * Order of choice: an explicit in-range index is returned or rejected, with no fallback;
     * otherwise the square's stored selection, then the default, then the topmost pod of the
     * mover's type. Every candidate must match the side to move, and with excludeClaimed it must
     * not already be staged.
     */
    private int resolvePodIndex(OctiSquare sq, int x, int y, int requestedIndex,
                                OctiPlayer turn, boolean excludeClaimed) {
        int bx = x - 1, by = y - 1;
        OctiPodType desiredType = turn.toPodType();

        if (requestedIndex >= 0 && requestedIndex < sq.getNumPods()) {
            return (sq.getPodAt(requestedIndex).getType() == desiredType
                    && (!excludeClaimed || !isPodClaimed(bx, by, requestedIndex)))
                    ? requestedIndex : -1;
        }

        // The selection map uses the 1-based x and y, while the claim checks use bx and by.
        Integer selected = selectedStackPods.get(new IntPair(x, y));
        if (selected != null && selected >= 0 && selected < sq.getNumPods()
                && sq.getPodAt(selected).getType() == desiredType
                && (!excludeClaimed || !isPodClaimed(bx, by, selected))) {
            return selected;
        }
        if (defaultSelectedStackPodIndex >= 0 && defaultSelectedStackPodIndex < sq.getNumPods()
                && sq.getPodAt(defaultSelectedStackPodIndex).getType() == desiredType
                && (!excludeClaimed || !isPodClaimed(bx, by, defaultSelectedStackPodIndex))) {
            return defaultSelectedStackPodIndex;
        }
        for (int i = sq.getNumPods() - 1; i >= 0; i--) {
            if (sq.getPodAt(i).getType() == desiredType
                    && (!excludeClaimed || !isPodClaimed(bx, by, i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Serialises the live board, loads it into a fresh board with update notifications suppressed
     * and applies the ops as one move through its game. Anything thrown counts as illegal, so
     * legality is whatever OctiGame.move accepts, and the live board is not touched.
     */
    private boolean validateOpsOnScratch(List<OctiMoveOp> ops) {
        if (board == null || board.getGame() == null || ops == null || ops.isEmpty()) return false;
        try {
            OctiMove mv = new OctiMove(ops);
            OctiBoard scratch = new OctiBoard();
            scratch.suppressBoardUpdateNotification(true);
            scratch.fromPositionString(board.toPositionString());
            scratch.getGame().move(mv);
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Applies the same single-hop rules as findJumpPathBfs and returns true as soon as one further
     * jump from (bx, by) is possible; this is used to keep a jump chain open instead of
     * auto-committing.
     */
    private boolean hasContinuationJumpFrom(int bx, int by, OctiPod pod,
                                            int startBx, int startBy,
                                            List<OctiPod> ghostPods,
                                            List<IntPair> alreadyJumped) {
        if (board == null || board.getGame() == null) return false;
        int w = board.getBoardWidth(), h = board.getBoardHeight();
        boolean edgeless = board.getGame().useEdgelessBoard();
        for (int d = 0; d < 8; d++) {
            OctiDir dir = OctiDir.fromIndex(d);
            if (pod.prongAt(dir) == OctiProngType.NO_PRONG) continue;
            int jdx = dir.deltaX(), jdy = dir.deltaY();
            int dx = jdx * 2, dy = jdy * 2;
            int jx = bx + jdx, jy = by + jdy;
            int lx = bx + dx, ly = by + dy;
            if (edgeless) {
                jx = ((jx % w) + w) % w; jy = ((jy % h) + h) % h;
                lx = ((lx % w) + w) % w; ly = ((ly % h) + h) % h;
            } else {
                if (jx < 0 || jx >= w || jy < 0 || jy >= h) continue;
                if (lx < 0 || lx >= w || ly < 0 || ly >= h) continue;
            }
            if (alreadyJumped.contains(new IntPair(jx, jy))) continue;
            OctiSquare jumpedSq = board.squareAt(jx, jy);
            boolean jumpedEmpty = (jx == startBx && jy == startBy)
                    ? jumpedSq.isEmptyWithout(ghostPods) : jumpedSq.isEmpty();
            if (jumpedEmpty) continue;
            OctiSquare landSq = board.squareAt(lx, ly);
            boolean landEmpty = (lx == startBx && ly == startBy)
                    ? landSq.isEmptyWithout(ghostPods) : landSq.isEmpty();
            if (landEmpty) return true;
        }
        return false;
    }

    /**
     * Counts only unclaimed pods of the mover's type with at least one prong, since a pod with no
     * prongs cannot move; a hit keeps the turn open for moving another pod off the same square.
     */
    private boolean hasOtherMovableFriendlyPods(int bx, int by, OctiPlayer turn) {
        if (board == null || !board.isValidCoord(bx, by)) return false;
        OctiSquare sq = board.squareAt(bx, by);
        OctiPodType desiredType = turn.toPodType();
        for (int i = 0; i < sq.getNumPods(); i++) {
            if (isPodClaimed(bx, by, i)) continue;
            OctiPod pod = sq.getPodAt(i);
            if (pod.getType() == desiredType && pod.getNumProngs() > 0) return true;
        }
        return false;
    }

    /**
     * The prepared move is rolled back first and then rebuilt from every staged op, so calling
     * this after each change never applies an op twice.
     */
    private void syncPreparedStateToGame() {
        if (board == null || board.getGame() == null) return;
        OctiGame game = board.getGame();
        game.rollbackPreparedMove();
        for (OctiMoveOp op : stagedOps) {
            // Op kind is decided by its fields: addPod, add direction only, both directions
            // (reposition), or hops. An op that matches none of these is not replayed.
            if (op.addPod) game.prepareAddPod(op.x0, op.y0);
            else if (op.addProngDir != OctiDir.DIR_UNDEF && op.rmProngDir == OctiDir.DIR_UNDEF) {
                game.prepareAddProng(op.x0, op.y0, op.pod, op.addProngDir, op.superProng);
            } else if (op.addProngDir != OctiDir.DIR_UNDEF && op.rmProngDir != OctiDir.DIR_UNDEF) {
                game.prepareReposition(op.x0, op.y0, op.pod, op.rmProngDir, op.addProngDir);
            } else if (!op.hops.isEmpty()) {
                game.prepareHops(op.x0, op.y0, op.pod, op.hops);
            }
        }
    }

    /**
     * Only allowed as the whole move: it fails if anything is already staged, and it stages
     * exactly one op.
     */
    public boolean stageOrCommitAddPod(int targetX, int targetY, boolean liberate) {
        if (board == null || board.getGame() == null) return false;
        OctiGame game = board.getGame();
        if (!game.isGameStarted() || game.isGameOver()) return false;
        int bx = targetX - 1, by = targetY - 1;
        if (!board.isValidCoord(bx, by)) return false;
        if (!stagedOps.isEmpty()) return false;
        OctiPlayer turn = game.getTurn();
        if (liberate) {
            if (game.getCapturedPods(turn) <= 0 || !board.canLiberate(turn)) return false;
        } else if (game.getFreePods(turn) <= 0) return false;

        OctiMoveOp op = new OctiMoveOp();
        op.x0 = bx; op.y0 = by; op.addPod = true; op.liberate = liberate;
        // Checked on a scratch board before any composer state changes, so a rejected drop leaves
        // the staging untouched.
        if (!validateOpsOnScratch(java.util.Collections.singletonList(op))) return false;
        stagedOps.clear(); stagedOps.add(op); awaitingConfirmation = true;
        syncPreparedStateToGame();
        // Auto-commit returns commitStagedMove's result, so a failed commit also rolls the staging
        // back.
        if (!confirmAllMoves) return commitStagedMove();
        return true;
    }

    /**
     * In OFK mode, super prongs and backward directions are refused. The chosen pod must not
     * already have a prong in that direction, and the op stores a copy of the pod taken before the
     * prong is added.
     */
    public boolean stageOrCommitAddProng(int x, int y, int podIndex, OctiDir dir, boolean superProng) {
        if (board == null || board.getGame() == null) return false;
        OctiGame game = board.getGame();
        if (!game.isGameStarted() || game.isGameOver()) return false;
        if (dir == null || dir == OctiDir.DIR_UNDEF) return false;
        int bx = x - 1, by = y - 1;
        if (!board.isValidCoord(bx, by)) return false;
        OctiPlayer turn = game.getTurn();
        if (board.getGameMode() == OctiGameMode.GAME_MODE_OFK && (superProng || isOfkBackwardDirection(turn, dir))) return false;
        if (!stagedOps.isEmpty()) return false;

        OctiSquare sq = board.squareAt(bx, by);
        int resolvedIdx = resolvePodIndex(sq, x, y, podIndex, turn, false);
        if (resolvedIdx < 0) return false;
        OctiPod pod = sq.getPodAt(resolvedIdx);
        if (pod.prongAt(dir) != OctiProngType.NO_PRONG) return false;

        OctiMoveOp op = new OctiMoveOp();
        op.x0 = bx; op.y0 = by; op.pod = pod.copy(); op.addProngDir = dir; op.superProng = superProng;
        if (!validateOpsOnScratch(java.util.Collections.singletonList(op))) return false;
        stagedOps.clear(); stagedOps.add(op);
        // Seven prongs plus this super prong fills all eight directions; only that case waits for
        // the bonus move, and it is never auto-committed.
        awaitingSuperProngBonusMove = superProng && pod.getNumProngs() == 7;
        awaitingConfirmation = true;
        syncPreparedStateToGame();
        if (!confirmAllMoves && !awaitingSuperProngBonusMove) return commitStagedMove();
        return true;
    }

    /**
     * Not available in OFK mode. Only a NORMAL_PRONG can be moved, and only into an empty
     * direction, so a super prong always stays where it is.
     */
    public boolean stageOrCommitRepositionProng(int x, int y, int podIndex,
                                                OctiDir srcDir, OctiDir tgtDir) {
        if (board == null || board.getGame() == null) return false;
        OctiGame game = board.getGame();
        if (!game.isGameStarted() || game.isGameOver()) return false;
        if (board.getGameMode() == OctiGameMode.GAME_MODE_OFK) return false;
        if (srcDir == null || srcDir == OctiDir.DIR_UNDEF
                || tgtDir == null || tgtDir == OctiDir.DIR_UNDEF
                || srcDir == tgtDir) return false;
        if (!stagedOps.isEmpty()) return false;
        int bx = x - 1, by = y - 1;
        if (!board.isValidCoord(bx, by)) return false;
        OctiPlayer turn = game.getTurn();
        OctiSquare sq = board.squareAt(bx, by);
        int resolvedIdx = resolvePodIndex(sq, x, y, podIndex, turn, false);
        if (resolvedIdx < 0) return false;
        OctiPod pod = sq.getPodAt(resolvedIdx);
        if (pod.prongAt(srcDir) != OctiProngType.NORMAL_PRONG
                || pod.prongAt(tgtDir) != OctiProngType.NO_PRONG) return false;

        OctiMoveOp op = new OctiMoveOp();
        op.x0 = bx; op.y0 = by; op.pod = pod.copy();
        op.rmProngDir = srcDir; op.addProngDir = tgtDir; op.superProng = false;
        if (!validateOpsOnScratch(java.util.Collections.singletonList(op))) return false;
        stagedOps.clear(); stagedOps.add(op); awaitingConfirmation = true;
        syncPreparedStateToGame();
        if (!confirmAllMoves) return commitStagedMove();
        return true;
    }

    /**
     * Three cases in order: a bonus move for a pending eighth-prong super prong, an extension of
     * the open jump chain, or a fresh move or jump that may take matching stack pods along. Each
     * one validates before it changes the staging.
     */
    public boolean stageOrCommitPodMoveOrJump(int fromX, int fromY, int podIndex,
                                              int toX, int toY,
                                              boolean moveAllMatchingStack) {
        if (board == null || board.getGame() == null) return false;
        OctiGame game = board.getGame();
        if (!game.isGameStarted() || game.isGameOver()) return false;
        int fbx = fromX - 1, fby = fromY - 1;
        int tbx = toX - 1, tby = toY - 1;
        if (!board.isValidCoord(fbx, fby) || !board.isValidCoord(tbx, tby)) return false;
        // A move onto its own square is refused unless a chain is open, since only a chain
        // continuation can end back on a square.
        if (fbx == tbx && fby == tby && !activeJumpHasChain) return false;
        OctiPlayer turn = game.getTurn();
        int w = board.getBoardWidth(), h = board.getBoardHeight();
        boolean edgeless = game.useEdgelessBoard();

        // The bonus case applies only to a drag from the square of the single staged prong op; the
        // pod is rebuilt with its new super prong to decide which directions it may use.
        if (awaitingSuperProngBonusMove && stagedOps.size() == 1
                && stagedOps.get(0).addProngDir != OctiDir.DIR_UNDEF
                && fbx == stagedOps.get(0).x0 && fby == stagedOps.get(0).y0) {
            OctiPod fullPod = stagedOps.get(0).pod.copy();
            fullPod.addProng(stagedOps.get(0).addProngDir, true);
            int[] dxDy = new int[2];
            if (!computeDisplacement(fbx, fby, tbx, tby, edgeless, w, h, dxDy)) return false;
            int dx = dxDy[0], dy = dxDy[1];
            // A target one king-step away counts as distance 1, such as dx 1, dy -1. Distance 2
            // must be exactly two squares in a straight or diagonal line: dx 2, dy -2 passes, dx
            // 2, dy 1 does not, and halving gives the direction.
            boolean isDist1 = (Math.max(Math.abs(dx), Math.abs(dy)) == 1)
                    && (Math.abs(dx) == 1 || Math.abs(dy) == 1);
            boolean isDist2 = (Math.abs(dx) == 0 || Math.abs(dx) == 2)
                    && (Math.abs(dy) == 0 || Math.abs(dy) == 2)
                    && (Math.abs(dx) == 2 || Math.abs(dy) == 2)
                    && ((Math.abs(dx) == 0 || Math.abs(dy) == 0 || Math.abs(dx) == Math.abs(dy)));
            OctiDir moveDir = isDist1 ? OctiDir.deltaToDir(dx, dy)
                    : (isDist2 ? OctiDir.deltaToDir(dx / 2, dy / 2) : OctiDir.DIR_UNDEF);
            if (moveDir == OctiDir.DIR_UNDEF || fullPod.prongAt(moveDir) == OctiProngType.NO_PRONG) return false;
            // Unlike the normal paths, this one is not replayed on the scratch board; it only
            // rules out an enemy on the target.
            if (board.squareAt(tbx, tby).hasEnemyOf(turn)) return false;

            hasEighthProngBonusHop = true;
            eighthProngTargetBx = tbx; eighthProngTargetBy = tby;
            // Adding '1' turns a 0-based index into its 1-based digit character; a bonus from (2,
            // 4) to (3, 5) appends ",35-46" to the staged notation.
            eighthProngBonusNotation = OctiMove.formatOps(stagedOps) + ","
                    + (char) ('1' + fbx) + (char) ('1' + fby) + "-"
                    + (char) ('1' + tbx) + (char) ('1' + tby);
            awaitingConfirmation = true;
            return true;
        }

        // Extends the last staged op from the chain's current square, searching with the squares
        // already jumped so none is jumped twice. Only that last op receives the new hops.
        if (activeJumpHasChain && !stagedOps.isEmpty()
                && fbx == activeJumpCurBx && fby == activeJumpCurBy) {
            OctiMoveOp activeOp = stagedOps.get(stagedOps.size() - 1);
            OctiSquare startSq = board.squareAt(activeJumpStartBx, activeJumpStartBy);
            List<OctiPod> ghostPods = new ArrayList<>(startSq.pods());
            List<OctiHop> extraHops = new ArrayList<>();
            List<IntPair> nextJumped = new ArrayList<>();
            if (!findJumpPathBfs(board, edgeless, turn,
                    activeJumpStartBx, activeJumpStartBy, activeJumpCurBx, activeJumpCurBy,
                    tbx, tby, activeOp.pod, ghostPods, activeJumpedCoords, extraHops, nextJumped)) return false;

            List<OctiMoveOp> candidateOps = new ArrayList<>();
            for (OctiMoveOp op : stagedOps) candidateOps.add(new OctiMoveOp(op));
            OctiMoveOp lastCandidate = candidateOps.get(candidateOps.size() - 1);
            for (OctiHop eh : extraHops) lastCandidate.hops.add(new OctiHop(eh));
            // Copies of all staged ops, with the new hops appended to the last one, are validated
            // before the real ops are changed.
            if (!validateOpsOnScratch(candidateOps)) return false;

            int opIdx = stagedOps.size() - 1;
            int prevJumpedCount = activeJumpedCoords.size();
            for (int i = 0; i < extraHops.size(); i++) {
                int hopIdx = activeOp.hops.size();
                activeOp.hops.add(new OctiHop(extraHops.get(i)));
                // nextJumped starts with the previously jumped squares, so the i-th new hop's
                // square is at prevJumpedCount + i.
                IntPair jc = nextJumped.get(prevJumpedCount + i);
                OctiSquare jsq = board.squareAt(jc.first, jc.second);
                if (jsq.hasEnemyOf(turn)) {
                    int jx1 = jc.first + 1, jy1 = jc.second + 1;
                    // hopIdx is the position the hop gets in the op's list, so toggling later
                    // flips this exact hop.
                    hopCaptureLinks.add(new HopCaptureLink(opIdx, hopIdx, jx1, jy1));
                    boolean alreadyListed = false;
                    for (CaptureChoice cc : captureChoices) {
                        if (cc.jumpedX == jx1 && cc.jumpedY == jy1) { alreadyListed = true; break; }
                    }
                    if (!alreadyListed) {
                        captureChoices.add(new CaptureChoice(jx1, jy1, true,
                                board.getGameMode() == OctiGameMode.GAME_MODE_OFK));
                    }
                }
            }

            activeJumpedCoords = nextJumped;
            activeJumpCurBx = tbx; activeJumpCurBy = tby;
            awaitingConfirmation = true;
            syncPreparedStateToGame();
            return true;
        }

        // A further move may join the staging only when every staged op is a hop move from this
        // same start square, which keeps multi-pod stack moves from mixing with placements or
        // prong changes.
        if (!stagedOps.isEmpty()) {
            for (OctiMoveOp existingOp : stagedOps) {
                if (existingOp.hops.isEmpty() || existingOp.x0 != fbx || existingOp.y0 != fby) return false;
            }
        }

        OctiSquare startSq = board.squareAt(fbx, fby);
        // Already-staged pods are excluded, so a second drag from the same stack picks another
        // pod.
        int resolvedIdx = resolvePodIndex(startSq, fromX, fromY, podIndex, turn, true);
        if (resolvedIdx < 0) return false;

        OctiPod movingPod = startSq.getPodAt(resolvedIdx);
        List<OctiPod> ghostPods = new ArrayList<>(startSq.pods());
        int[] dxDy = new int[2];
        // In wrapping mode this is false when the target is more than two steps away; isDist1 is
        // then false and the path search decides.
        boolean hasDirectDelta = computeDisplacement(fbx, fby, tbx, tby, edgeless, w, h, dxDy);
        int dx = dxDy[0], dy = dxDy[1];
        boolean isDist1 = hasDirectDelta && (Math.max(Math.abs(dx), Math.abs(dy)) == 1)
                && (Math.abs(dx) == 1 || Math.abs(dy) == 1);
        List<OctiHop> list = new ArrayList<>();
        List<IntPair> chosenJumped = new ArrayList<>();

        // A single step needs a prong facing that way, and it never captures.
        if (isDist1) {
            OctiDir dir = OctiDir.deltaToDir(dx, dy);
            if (dir == OctiDir.DIR_UNDEF || movingPod.prongAt(dir) == OctiProngType.NO_PRONG) return false;
            list.add(new OctiHop(tbx, tby, false));
        } else {
            if (!findJumpPathBfs(board, edgeless, turn, fbx, fby, fbx, fby,
                    tbx, tby, movingPod, ghostPods, java.util.Collections.<IntPair>emptyList(), list, chosenJumped)) {
                return false;
            }
        }

        boolean moveStack = moveAllMatchingStack || moveEntireMatchingStack;
        List<Integer> podIndicesToMove = new ArrayList<>();
        podIndicesToMove.add(resolvedIdx);
        // Not in OFK mode. Another unclaimed friendly pod joins only if it has a prong for every
        // hop along the chosen path; a hop from (2, 2) to (4, 4) gives dx 2, dy 2, which halves to
        // direction (1, 1).
        if (moveStack && board.getGameMode() != OctiGameMode.GAME_MODE_OFK) {
            for (int i = 0; i < startSq.getNumPods(); i++) {
                if (i == resolvedIdx || isPodClaimed(fbx, fby, i)) continue;
                OctiPod otherPod = startSq.getPodAt(i);
                if (otherPod.getType() != turn.toPodType()) continue;

                boolean canFollowSamePath = true;
                int cx = fbx, cy = fby;
                for (OctiHop hop : list) {
                    int[] hDxDy = new int[2];
                    if (!computeDisplacement(cx, cy, hop.x, hop.y, edgeless, w, h, hDxDy)) {
                        canFollowSamePath = false; break;
                    }
                    int hdx = hDxDy[0], hdy = hDxDy[1];
                    OctiDir reqDir = (Math.max(Math.abs(hdx), Math.abs(hdy)) == 1)
                            ? OctiDir.deltaToDir(hdx, hdy)
                            : OctiDir.deltaToDir(hdx / 2, hdy / 2);
                    if (reqDir == OctiDir.DIR_UNDEF || otherPod.prongAt(reqDir) == OctiProngType.NO_PRONG) {
                        canFollowSamePath = false; break;
                    }
                    cx = hop.x; cy = hop.y;
                }
                if (canFollowSamePath) podIndicesToMove.add(i);
            }
        }

        // Existing ops and all new movers are validated together, so the whole stack move is
        // accepted or rejected as one.
        List<OctiMoveOp> candidateOps = new ArrayList<>();
        for (OctiMoveOp op : stagedOps) candidateOps.add(new OctiMoveOp(op));
        for (int pIdx : podIndicesToMove) {
            OctiMoveOp op = new OctiMoveOp();
            op.x0 = fbx; op.y0 = fby; op.pod = startSq.getPodAt(pIdx).copy();
            for (OctiHop hopItem : list) op.hops.add(new OctiHop(hopItem));
            candidateOps.add(op);
        }
        if (!validateOpsOnScratch(candidateOps)) return false;

        int startKey = fbx * 10 + fby;
        for (int pIdx : podIndicesToMove) {
            int opIdx = stagedOps.size();
            OctiMoveOp op = new OctiMoveOp();
            op.x0 = fbx; op.y0 = fby; op.pod = startSq.getPodAt(pIdx).copy();
            for (OctiHop hopItem : list) op.hops.add(new OctiHop(hopItem));
            stagedOps.add(op);
            claimedStartPods.add(new IntPair(startKey, pIdx));

            // A fresh path from the start has one jumped square per hop, so index hi in
            // chosenJumped is also the hop index.
            if (!isDist1) {
                for (int hi = 0; hi < chosenJumped.size(); hi++) {
                    IntPair jc = chosenJumped.get(hi);
                    OctiSquare jsq = board.squareAt(jc.first, jc.second);
                    if (jsq.hasEnemyOf(turn)) {
                        int jx1 = jc.first + 1, jy1 = jc.second + 1;
                        hopCaptureLinks.add(new HopCaptureLink(opIdx, hi, jx1, jy1));
                        boolean alreadyListed = false;
                        for (CaptureChoice cc : captureChoices) {
                            if (cc.jumpedX == jx1 && cc.jumpedY == jy1) { alreadyListed = true; break; }
                        }
                        if (!alreadyListed) {
                            captureChoices.add(new CaptureChoice(jx1, jy1, true,
                                    board.getGameMode() == OctiGameMode.GAME_MODE_OFK));
                        }
                    }
                }
            }
        }

        // Only a jump opens a chain; later drops without a drag continue from the landing square,
        // as do legalDestinationsFrom queries there.
        activeJumpHasChain = !isDist1;
        activeJumpStartBx = fbx; activeJumpStartBy = fby;
        activeJumpCurBx = tbx; activeJumpCurBy = tby;
        activeJumpedCoords = chosenJumped;

        // The continuation check uses the original moving pod, with the start square judged
        // without the ghost pods.
        boolean hasMorePodsOnStart = hasOtherMovableFriendlyPods(fbx, fby, turn);
        boolean hasContinuation = !isDist1
                && hasContinuationJumpFrom(tbx, tby, movingPod, fbx, fby, ghostPods, chosenJumped);
        boolean hasOptionalCapture = false;
        for (CaptureChoice cc : captureChoices) {
            if (!cc.mandatory) { hasOptionalCapture = true; break; }
        }

        // Outside OFK every capture choice is optional, so any capture there pauses the turn for
        // the toggle; otherwise the move auto-commits.
        boolean shouldPause = confirmAllMoves || hasMorePodsOnStart || hasContinuation
                || hasOptionalCapture || awaitingSuperProngBonusMove;
        awaitingConfirmation = true;
        syncPreparedStateToGame();
        if (!shouldPause) return commitStagedMove();
        return true;
    }

    /**
     * Takes 1-based coordinates. A mandatory choice cannot change; otherwise the choice and every
     * hop linked to that square flip together, and the prepared move is rebuilt to match.
     */
    public boolean toggleCaptureAtSquare(int jumpedX, int jumpedY) {
        if (stagedOps.isEmpty()) return false;
        int targetIdx = -1;
        for (int i = 0; i < captureChoices.size(); i++) {
            CaptureChoice cc = captureChoices.get(i);
            if (cc.jumpedX == jumpedX && cc.jumpedY == jumpedY) { targetIdx = i; break; }
        }
        if (targetIdx < 0) return false;
        CaptureChoice choice = captureChoices.get(targetIdx);
        if (choice.mandatory) return false;
        boolean newCap = !choice.capture;
        choice.capture = newCap;
        for (HopCaptureLink link : hopCaptureLinks) {
            if (link.jumpedX != jumpedX || link.jumpedY != jumpedY) continue;
            // Link indices are checked against the current staging before use.
            if (link.opIndex < stagedOps.size() && link.hopIndex < stagedOps.get(link.opIndex).hops.size()) {
                stagedOps.get(link.opIndex).hops.get(link.hopIndex).capture = newCap;
            }
        }
        syncPreparedStateToGame();
        return true;
    }

    public boolean toggleHopCapture(int choiceIndex) {
        if (choiceIndex < 0 || choiceIndex >= captureChoices.size()) return false;
        CaptureChoice cc = captureChoices.get(choiceIndex);
        return toggleCaptureAtSquare(cc.jumpedX, cc.jumpedY);
    }

    /**
     * Re-runs the scratch validation on the current staging rather than trusting the checks made
     * at stage time.
     */
    public boolean canCommitStagedMove() {
        return !stagedOps.isEmpty() && validateOpsOnScratch(stagedOps);
    }

    public boolean isAwaitingConfirmation() {
        return awaitingConfirmation && !stagedOps.isEmpty();
    }

    public boolean shouldPauseForConfirmation() {
        return isAwaitingConfirmation();
    }

    public boolean isAwaitingSuperProngBonusMove() {
        return awaitingSuperProngBonusMove;
    }

    public String stagedMoveNotation() {
        if (stagedOps.isEmpty()) return "";
        // When a bonus move is recorded, its notation, which already includes the staged ops,
        // replaces the plain one.
        if (hasEighthProngBonusHop && !eighthProngBonusNotation.isEmpty()) return eighthProngBonusNotation;
        return OctiMove.formatOps(stagedOps);
    }

    public String getStagedMoveNotation() {
        return stagedMoveNotation();
    }

    /**
     * A read-only view over the live list; the choices inside are the same objects the toggles
     * change.
     */
    public List<CaptureChoice> captureChoices() {
        return Collections.unmodifiableList(captureChoices);
    }

    public List<int[]> legalDestinationsFrom(int x, int y) {
        return legalDestinationsFrom(x, y, -1);
    }

    /**
     * Returns 1-based {x, y} pairs. With an open chain at this square, each board square is tried
     * as a continuation target, one path search per square; with a pending bonus, the eighth-prong
     * pod's steps and jumps are listed; otherwise the game's legal moves are filtered.
     */
    public List<int[]> legalDestinationsFrom(int x, int y, int podIndex) {
        List<int[]> result = new ArrayList<>();
        if (board == null || board.getGame() == null) return result;
        OctiGame game = board.getGame();
        if (!game.isGameStarted() || game.isGameOver()) return result;
        int bx = x - 1, by = y - 1;
        if (!board.isValidCoord(bx, by)) return result;

        OctiPlayer turn = game.getTurn();
        int w = board.getBoardWidth();
        int h = board.getBoardHeight();
        boolean edgeless = game.useEdgelessBoard();

        if (activeJumpHasChain && !stagedOps.isEmpty()
                && bx == activeJumpCurBx && by == activeJumpCurBy) {
            OctiPod pod = stagedOps.get(stagedOps.size() - 1).pod;
            OctiSquare startSq = board.squareAt(activeJumpStartBx, activeJumpStartBy);
            List<OctiPod> ghostPods = new ArrayList<>(startSq.pods());
            for (int ty = 0; ty < h; ty++) {
                for (int tx = 0; tx < w; tx++) {
                    List<OctiHop> extraHops = new ArrayList<>();
                    List<IntPair> nextJumped = new ArrayList<>();
                    if (findJumpPathBfs(board, edgeless, turn,
                            activeJumpStartBx, activeJumpStartBy, activeJumpCurBx, activeJumpCurBy,
                            tx, ty, pod, ghostPods, activeJumpedCoords, extraHops, nextJumped)) {
                        result.add(new int[] { tx + 1, ty + 1 });
                    }
                }
            }
            return result;
        }

        if (awaitingSuperProngBonusMove && stagedOps.size() == 1
                && stagedOps.get(0).x0 == bx && stagedOps.get(0).y0 == by) {
            OctiPod fullPod = stagedOps.get(0).pod.copy();
            fullPod.addProng(stagedOps.get(0).addProngDir, true);
            for (int d = 0; d < 8; d++) {
                OctiDir dir = OctiDir.fromIndex(d);
                if (fullPod.prongAt(dir) == OctiProngType.NO_PRONG) continue;
                int sx = bx + dir.deltaX(); if (edgeless) sx = ((sx % w) + w) % w;
                int sy = by + dir.deltaY(); if (edgeless) sy = ((sy % h) + h) % h;
                // A step target may be empty or friendly but not enemy-held; without wrapping,
                // isValidCoord drops off-board squares.
                if (board.isValidCoord(sx, sy) && !board.squareAt(sx, sy).hasEnemyOf(turn)) {
                    result.add(new int[] { sx + 1, sy + 1 });
                }
                int jx = bx + dir.deltaX() * 2; if (edgeless) jx = ((jx % w) + w) % w;
                int jy = by + dir.deltaY() * 2; if (edgeless) jy = ((jy % h) + h) % h;
                // A jump target needs an occupied middle square and an empty landing square.
                if (board.isValidCoord(sx, sy) && board.isValidCoord(jx, jy)
                        && !board.squareAt(sx, sy).isEmpty() && board.squareAt(jx, jy).isEmpty()) {
                    result.add(new int[] { jx + 1, jy + 1 });
                }
            }
            return result;
        }

        OctiSquare sq = board.squareAt(bx, by);
        int resolvedIdx = resolvePodIndex(sq, x, y, podIndex, turn, true);
        // The filter applies only when the caller named a pod and it resolves; moves are then
        // matched by the low 16 bits of rawConfig.
        boolean filterByPod = (podIndex >= 0 && resolvedIdx >= 0);
        int targetPodConf = filterByPod ? (sq.getPodAt(resolvedIdx).rawConfig() & 0xFFFF) : 0;
        Set<IntPair> seen = new LinkedHashSet<>();
        List<OctiMove> legal = game.generateLegalMoves();
        for (OctiMove mv : legal) {
            List<OctiMoveOp> ops = mv.getOps();
            // Only single-op hop moves starting on this square count; destinations are removed
            // when repeated, in order of first appearance, by their final landing square.
            if (ops.size() != 1 || ops.get(0).hops.isEmpty()) continue;
            OctiMoveOp op = ops.get(0);
            if (op.x0 != bx || op.y0 != by) continue;
            if (filterByPod && (op.pod.rawConfig() & 0xFFFF) != targetPodConf) continue;
            OctiHop lastHop = op.hops.get(op.hops.size() - 1);
            IntPair dest = new IntPair(lastHop.x + 1, lastHop.y + 1);
            if (seen.add(dest)) result.add(new int[] { dest.first, dest.second });
        }
        return result;
    }

    /**
     * Lists the free directions on the resolved pod, leaving out backward ones in OFK mode;
     * nothing is listed when the matching reserve is empty.
     */
    public List<OctiDir> legalProngAdditionsAt(int x, int y, int podIndex, boolean superProng) {
        List<OctiDir> result = new ArrayList<>();
        if (board == null || board.getGame() == null) return result;
        OctiGame game = board.getGame();
        if (!game.isGameStarted() || game.isGameOver()) return result;
        int bx = x - 1, by = y - 1;
        if (!board.isValidCoord(bx, by)) return result;
        OctiPlayer turn = game.getTurn();
        if (superProng) {
            if (!game.useSuperProngs() || game.getFreeSuperProngs(turn) <= 0) return result;
        } else {
            if (game.getFreeProngs(turn) <= 0) return result;
        }

        OctiSquare sq = board.squareAt(bx, by);
        int resolvedIdx = resolvePodIndex(sq, x, y, podIndex, turn, false);
        if (resolvedIdx < 0) return result;
        OctiPod pod = sq.getPodAt(resolvedIdx);
        for (int d = 0; d < 8; d++) {
            OctiDir dir = OctiDir.fromIndex(d);
            if (pod.prongAt(dir) != OctiProngType.NO_PRONG) continue;
            if (board.getGameMode() == OctiGameMode.GAME_MODE_OFK && isOfkBackwardDirection(turn, dir)) continue;
            result.add(dir);
        }
        return result;
    }

    /**
     * Each square is tested by replaying a single add-pod op on its own scratch board, so the cost
     * grows with board area; coordinates come back 1-based.
     */
    public List<int[]> legalPodDropSquares(boolean liberate) {
        List<int[]> result = new ArrayList<>();
        if (board == null || board.getGame() == null) return result;
        OctiGame game = board.getGame();
        if (!game.isGameStarted() || game.isGameOver()) return result;
        OctiPlayer turn = game.getTurn();
        if (liberate) {
            if (game.getCapturedPods(turn) <= 0 || !board.canLiberate(turn)) return result;
        } else if (game.getFreePods(turn) <= 0) return result;

        int w = board.getBoardWidth(), h = board.getBoardHeight();
        for (int by = 0; by < h; by++) {
            for (int bx = 0; bx < w; bx++) {
                OctiMoveOp op = new OctiMoveOp();
                op.x0 = bx; op.y0 = by; op.addPod = true; op.liberate = liberate;
                if (validateOpsOnScratch(java.util.Collections.singletonList(op))) {
                    result.add(new int[] { bx + 1, by + 1 });
                }
            }
        }
        return result;
    }

    public boolean commitMove() {
        return commitStagedMove();
    }

    /**
     * Copies the ops and saves the bonus data and notation before the prepared move is rolled
     * back, so game.move applies the full move to an unprepared position. Anything thrown cancels
     * the whole staging and returns false.
     */
    public boolean commitStagedMove() {
        if (board == null || board.getGame() == null || stagedOps.isEmpty()) return false;
        OctiGame game = board.getGame();
        List<OctiMoveOp> opsToCommit = new ArrayList<>();
        for (OctiMoveOp op : stagedOps) opsToCommit.add(new OctiMoveOp(op));
        boolean hadBonusHop = hasEighthProngBonusHop;
        int bonusTx = eighthProngTargetBx, bonusTy = eighthProngTargetBy;
        String committedNotation = stagedMoveNotation();
        game.rollbackPreparedMove();
        try {
            OctiMove mv = new OctiMove(opsToCommit);
            game.move(mv);
            // The eighth-prong bonus move never enters stagedOps. After game.move applies the
            // prong, the pod that received it is moved to the bonus target by editing the
            // squares directly. This only happens when exactly one op was staged and the target is
            // on the board.
            if (hadBonusHop && board.isValidCoord(bonusTx, bonusTy) && opsToCommit.size() == 1) {
                int sx = opsToCommit.get(0).x0, sy = opsToCommit.get(0).y0;
                OctiSquare srcSq = board.squareAt(sx, sy);
                OctiSquare dstSq = board.squareAt(bonusTx, bonusTy);
                if (!srcSq.isEmpty()) {
                    OctiPod movedPod = opsToCommit.get(0).pod.copy();
                    movedPod.addProng(opsToCommit.get(0).addProngDir, true);
                    if (srcSq.removePod(movedPod)) dstSq.addPod(movedPod);
                }
            }
            // The game's own notation of the applied move replaces the precomputed text, except
            // with a bonus move, whose text the game move does not include.
            if (!hadBonusHop) committedNotation = mv.asString();
        } catch (Throwable ignored) {
            cancelAndRollback(); return false;
        }

        // The chain's start and current squares are not reset here; with activeJumpHasChain false
        // they are ignored until the next jump overwrites them.
        stagedOps.clear(); claimedStartPods.clear();
        captureChoices.clear(); hopCaptureLinks.clear();
        awaitingConfirmation = false; awaitingSuperProngBonusMove = false;
        activeJumpHasChain = false;
        hasEighthProngBonusHop = false; eighthProngBonusNotation = "";
        activeDragKind = DragKind.NONE;
        refreshLegalMoves();
        // The listener runs last, after staging is cleared and legal moves are refreshed, so it
        // sees an idle composer.
        if (onMoveCommitted != null) onMoveCommitted.onMoveCommitted(committedNotation);
        return true;
    }

    public void rollbackMove() {
        cancelAndRollback();
    }

    /**
     * Throws away the prepared move and all staging, but keeps the stack selection, the fan and
     * the settings.
     */
    public void cancelAndRollback() {
        if (board != null && board.getGame() != null) {
            board.getGame().rollbackPreparedMove();
        }
        stagedOps.clear(); claimedStartPods.clear();
        captureChoices.clear(); hopCaptureLinks.clear();
        awaitingConfirmation = false; awaitingSuperProngBonusMove = false;
        activeJumpHasChain = false;
        activeJumpStartBx = -1; activeJumpStartBy = -1;
        activeJumpCurBx = -1; activeJumpCurBy = -1;
        activeJumpedCoords.clear();
        hasEighthProngBonusHop = false; eighthProngTargetBx = -1; eighthProngTargetBy = -1; eighthProngBonusNotation = "";
        activeDragKind = DragKind.NONE;
        refreshLegalMoves();
    }

    /**
     * Value equality and hashing let pairs serve as map keys and in contains checks; depending on
     * use they hold 1-based squares, 0-based squares or a packed square key with a pod index.
     */
    private static final class IntPair {
        final int first;
        final int second;
        IntPair(int a, int b) { first = a; second = b; }
        @Override public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof IntPair)) return false;
            IntPair p = (IntPair) obj;
            return first == p.first && second == p.second;
        }
        @Override public int hashCode() { return Objects.hash(first, second); }
    }

    /**
     * Every node owns its lists; children get extended copies so sibling paths never share state.
     */
    private static final class BfsNode {
        final int x, y;
        final List<OctiHop> hops;
        final List<IntPair> jumped;
        BfsNode(int x_, int y_, List<OctiHop> hops_, List<IntPair> jumped_) {
            x = x_; y = y_; hops = hops_; jumped = jumped_;
        }
    }

    /**
     * Ties one hop, by op index and hop index in stagedOps, to the 1-based square it jumped, for
     * toggleCaptureAtSquare.
     */
    private static final class HopCaptureLink {
        final int opIndex, hopIndex;
        final int jumpedX, jumpedY;
        HopCaptureLink(int opIndex_, int hopIndex_, int jumpedX_, int jumpedY_) {
            opIndex = opIndex_; hopIndex = hopIndex_; jumpedX = jumpedX_; jumpedY = jumpedY_;
        }
    }
}
