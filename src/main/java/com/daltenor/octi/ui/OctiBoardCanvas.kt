package com.daltenor.octi.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.daltenor.octi.OctiBoardRenderer
import com.daltenor.octi.OctiDir
import com.daltenor.octi.OctiMoveComposer.DragKind

/**
 * The board: the display board painted by [OctiBoardRenderer] into a bitmap of the canvas size,
 * redrawn on each board revision, theme or rotation. A touch goes through [OctiBoardGeometry]'s hit
 * tests to the view model's [com.daltenor.octi.OctiMoveComposer]: a tap in a pod's compass sector
 * adds a prong there (a super prong after the Super chip), a drag from a pod to another square, or
 * a tap on a pod and then on a square, moves or jumps it, a tap on a stack opens its fan, a tap on
 * a jumped square toggles its capture, and a tap after a reserve chip drops the pod there.
 */
@Composable
fun OctiBoardCanvas(viewModel: OctiAppViewModel, modifier: Modifier = Modifier) {
    val revision by viewModel.boardRevision.collectAsState()
    val theme by viewModel.theme.collectAsState()
    val rotation by viewModel.boardRotation.collectAsState()
    val renderer = remember { OctiBoardRenderer() }
    Canvas(
        modifier
            .semantics { contentDescription = "Game board" }
            .onSizeChanged { viewModel.getGeometry().setViewportSize(it.width, it.height) }
            .pointerInput(viewModel) {
                awaitEachGesture {
                    val down = awaitFirstDown()
                    var last = down.position
                    do {
                        val event = awaitPointerEvent()
                        event.changes.firstOrNull { it.id == down.id }?.let { last = it.position }
                    } while (event.changes.any { it.pressed })
                    if (acceptsTouch(viewModel)) handleTouch(viewModel, renderer, down.position, last)
                }
            }
    ) {
        val geometry = viewModel.getGeometry()
        val board = viewModel.getDisplayBoard()
        geometry.configure(size.width.toInt(), size.height.toInt(), board.boardWidth, board.boardHeight, rotation)
        // revision is read here so that every change of the board draws again.
        if (revision >= 0) {
            val pixels = renderer.render(board, viewModel.getComposer(), geometry, theme)
            val bitmap = Bitmap.createBitmap(pixels, geometry.viewportWidth(), geometry.viewportHeight(), Bitmap.Config.ARGB_8888)
            drawImage(bitmap.asImageBitmap())
        }
    }
}

/**
 * No input while history or a replay is shown, when the side to move is the bot's or another seat's,
 * or in an online room whose game is not under way.
 */
private fun acceptsTouch(viewModel: OctiAppViewModel): Boolean {
    if (viewModel.isViewingHistory()) return false
    val game = viewModel.getBoard().game ?: return false
    if (game.isGameOver) return false
    return when (viewModel.matchType.value) {
        OctiAppViewModel.MatchType.ARCHIVE_REPLAY -> false
        OctiAppViewModel.MatchType.LOCAL_VS_BOT -> game.turn == viewModel.humanSeat.value
        OctiAppViewModel.MatchType.ONLINE_ROOM -> viewModel.activeGameView.value?.let { it.phase == "IN_PROGRESS" && it.viewerSeat == game.turn.value } == true
        OctiAppViewModel.MatchType.LOCAL_PASS_AND_PLAY -> true
    }
}

private fun handleTouch(viewModel: OctiAppViewModel, renderer: OctiBoardRenderer, start: Offset, end: Offset) {
    val geometry = viewModel.getGeometry()
    val composer = viewModel.getComposer()
    val board = viewModel.getBoard()
    val from = IntArray(2)
    val to = IntArray(2)
    val onFrom = geometry.screenToSquare(start.x.toDouble(), start.y.toDouble(), from)
    val onTo = geometry.screenToSquare(end.x.toDouble(), end.y.toDouble(), to)
    // A sector of the square's compass ring, or DIR_UNDEF near the centre.
    fun sectorAt(x: Int, y: Int, at: Offset): OctiDir {
        val cell = geometry.cellSize()
        return geometry.hitTestCompassSector(geometry.squareCenter(x, y), cell * 0.2, cell * 0.75, at.x.toDouble(), at.y.toDouble())
    }
    // A tap on the confirmation bar that the renderer paints over a staged move commits or rolls it back.
    if (composer.isAwaitingConfirmation()) {
        val (_, commit, rollback) = OctiBoardRenderer.confirmBarRects(geometry.boardOuterRect())
        fun inside(r: DoubleArray) = end.x >= r[0] && end.x < r[0] + r[2] && end.y >= r[1] && end.y < r[1] + r[3]
        if (inside(commit)) { viewModel.commitStagedMove(); return }
        if (inside(rollback)) { viewModel.rollbackStagedMove(); return }
    }
    renderer.setHoverSquare(-1, -1, null)
    if (composer.isStackFanOpen()) {
        // A slot of the open fan picks that pod of the stack and starts its move.
        val fx = composer.stackFanX
        val fy = composer.stackFanY
        val slot = geometry.hitTestStackFanSlot(fx, fy, board.squareAt(fx - 1, fy - 1).numPods, end.x.toDouble(), end.y.toDouble())
        composer.closeStackFan()
        renderer.closeStackFan()
        if (slot >= 0) {
            composer.selectStackPodIndex(fx, fy, slot)
            composer.beginMoveOrJumpPod(fx, fy, slot)
            renderer.setHoverSquare(fx, fy, null)
            viewModel.notifyComposerUpdated()
            return
        }
    }
    if (onTo) {
        val tx = to[0]
        val ty = to[1]
        val tap = onFrom && from[0] == tx && from[1] == ty
        val square = board.squareAt(tx - 1, ty - 1)
        val dir = sectorAt(tx, ty, end)
        when {
            tap && composer.captureChoices().any { it.jumpedX == tx && it.jumpedY == ty } -> composer.toggleCaptureAtSquare(tx, ty)
            composer.activeDragKind() == DragKind.ADD_POD_FROM_RESERVE ||
                composer.activeDragKind() == DragKind.LIBERATE_POD_FROM_RESERVE ||
                composer.activeDragKind() == DragKind.MOVE_OR_JUMP_POD -> composer.dropOnSquare(tx, ty)
            !tap && onFrom -> {
                composer.beginMoveOrJumpPod(from[0], from[1], composer.selectedStackPodIndex(from[0], from[1]))
                composer.dropOnSquare(tx, ty)
            }
            square.isEmpty -> composer.dropOnSquare(tx, ty)
            dir != OctiDir.DIR_UNDEF -> composer.dropOnCompassSector(tx, ty, composer.selectedStackPodIndex(tx, ty), dir)
            square.numPods >= 2 -> {
                composer.openStackFan(tx, ty)
                renderer.openStackFanAt(tx, ty)
            }
            else -> {
                composer.beginMoveOrJumpPod(tx, ty, composer.selectedStackPodIndex(tx, ty))
                renderer.setHoverSquare(tx, ty, null)
            }
        }
    }
    viewModel.notifyComposerUpdated()
}
