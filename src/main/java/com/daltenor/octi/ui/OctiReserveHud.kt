/*
 * Draws the in-game control panel as a Compose card that reads its state from the view model's
 * flows and sends every click back to the view model. OctiReserveHud collects those flows, works
 * out the reserve counts of the side to move, and stacks these rows: a status header, the reserve
 * chips from ReserveHudFlowItems, a staged-move bar, the history, rotate and bot row, and the
 * online room row. The chips start drags on the move composer and then call notifyComposerUpdated.
 * The small label composables at the end hold the button texts.
 */
package com.daltenor.octi.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.daltenor.octi.OctiBoard
import com.daltenor.octi.OctiMoveComposer
import com.daltenor.octi.OctiPlayer
import com.daltenor.octi.ui.theme.OctiTheme

/**
 * Reserve HUD: pod/prong counts, drag handles, staged move confirm bar, VCR navigation,
 * a manual bot-turn trigger for local games against the bot, and online room controls.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun OctiReserveHud(
    viewModel: OctiAppViewModel,
    modifier: Modifier = Modifier,
) {
    // Each collectAsState subscribes this composable to its flow, so a new value from any of these
    // flows recomposes the whole HUD.
    val boardRev by viewModel.boardRevision.collectAsState()
    val viewingPly by viewModel.viewingPly.collectAsState()
    val confirmAllMoves by viewModel.confirmAllMoves.collectAsState()
    val moveEntireStack by viewModel.moveEntireMatchingStack.collectAsState()
    val matchType by viewModel.matchType.collectAsState()
    val voiceRoom by viewModel.isInVoiceRoom.collectAsState()
    val pttActive by viewModel.isPttActive.collectAsState()
    val roomId by viewModel.activeRoomId.collectAsState()
    val gameView by viewModel.activeGameView.collectAsState()
    // While history is being viewed, the counts and chips come from the board at the viewed ply,
    // not from the live game.
    val board = if (viewModel.isViewingHistory()) viewModel.getDisplayBoard() else viewModel.getBoard()
    val game = board.game
    // With no game, the turn falls back to PLAYER_A and every count is 0, so every reserve chip is
    // disabled because each needs a count above zero.
    val turn = game?.turn ?: OctiPlayer.PLAYER_A
    val pods = game?.getFreePods(turn) ?: 0
    val caps = game?.getCapturedPods(turn) ?: 0
    val prongs = game?.getFreeProngs(turn) ?: 0
    val freeSuper = game?.getFreeSuperProngs(turn) ?: 0
    // The comparison with true turns a null game into false, for both flags.
    val hasSuper = game?.useSuperProngs() == true
    val gameOver = game?.isGameOver == true
    val colors = OctiTheme.colors
    // Reading boardRev here makes this expression depend on the revision flow, so the composer's
    // awaiting-confirmation check runs again each time the revision changes.
    val showStagedBar = boardRev >= 0L && viewModel.getComposer().isAwaitingConfirmation()
    // The notation is only asked for while the bar is shown; otherwise it stays empty and is never
    // displayed.
    val stagedNotation = if (showStagedBar) viewModel.getComposer().stagedMoveNotation() else ""
    val activeDrag = viewModel.getComposer().activeDragKind()
    // The live ply count is the upper bound for history navigation and the denominator of the
    // header, as in "Ply 3/7".
    val livePlies = viewModel.livePlyCount()
    // In an online room the game view's phase tells whether the game is under way; null elsewhere.
    val online = matchType == OctiAppViewModel.MatchType.ONLINE_ROOM && roomId.isNotEmpty()
    // takeIf gives null outside an online room, which makes onlinePhase null so the header falls
    // through to the turn text.
    val onlineView = gameView.takeIf { online }
    val onlinePhase = onlineView?.phase

    Card(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = colors.panelCardBg),
        border = BorderStroke(1.dp, colors.panelCardBorder),
    ) {
        Column(modifier = Modifier.padding(10.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = when {
                        gameOver -> "Winner: ${game?.winner}"
                        onlinePhase == "FINISHED" -> "${onlineView?.result} (${onlineView?.termination})"
                        onlinePhase != null && onlinePhase != "IN_PROGRESS" -> onlinePhase
                        else -> "Turn: ${turn.name} (Ply $viewingPly/$livePlies)"
                    },
                    color = colors.accentBrass,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                )
                // The super-prong count is appended only when the game uses super prongs, matching
                // the chip that ReserveHudFlowItems adds under the same flag.
                Text(
                    text = "Pods:$pods  Cap:$caps  Prongs:$prongs" +
                        if (hasSuper) "  Super:$freeSuper" else "",
                    color = colors.textSecondary,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
            Spacer(Modifier.height(6.dp))
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // ReserveHudFlowItems is an extension on FlowRowScope, so its chips become direct
                // children of this FlowRow and wrap with it.
                ReserveHudFlowItems(
                    activeDrag = activeDrag,
                    viewModel = viewModel,
                    pods = pods,
                    caps = caps,
                    board = board,
                    turn = turn,
                    prongs = prongs,
                    hasSuper = hasSuper,
                    superProngs = freeSuper,
                    moveEntireStack = moveEntireStack,
                    confirmAllMoves = confirmAllMoves,
                )
            }
            // The bar appears only while the composer holds a staged move waiting for
            // confirmation; Undo and Commit hand that move back to the view model.
            if (showStagedBar) {
                Spacer(Modifier.height(6.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "Staged: $stagedNotation",
                        color = colors.legalStep,
                        style = MaterialTheme.typography.labelLarge,
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        OutlinedButton(onClick = { viewModel.rollbackStagedMove() }) {
                            RollbackLabel()
                        }
                        Button(
                            onClick = { viewModel.commitStagedMove() },
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colors.accentBrass,
                                contentColor = colors.windowBg,
                            ),
                        ) { CommitLabel() }
                    }
                }
            }
            Spacer(Modifier.height(6.dp))
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Back buttons are enabled only above ply 0 and forward buttons only below the
                    // live count; with 7 live plies and ply 7 in view, only the two back buttons
                    // work.
                    OutlinedButton(
                        onClick = { viewModel.vcrFirst() },
                        enabled = viewingPly > 0,
                    ) { VcrFirstLabel() }
                    OutlinedButton(
                        onClick = { viewModel.vcrPrev() },
                        enabled = viewingPly > 0,
                    ) { VcrPrevLabel() }
                    OutlinedButton(
                        onClick = { viewModel.vcrNext() },
                        enabled = viewingPly < livePlies,
                    ) { VcrNextLabel() }
                    OutlinedButton(
                        onClick = { viewModel.vcrLast() },
                        enabled = viewingPly < livePlies,
                    ) { VcrLastLabel() }
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    OutlinedButton(onClick = { viewModel.rotateBoard90Clockwise() }) {
                        RotateLabel()
                    }
                    // The bot button is offered only in a local game against the bot that is not
                    // over, and it runs the bot's turn through the synchronous call.
                    if (matchType == OctiAppViewModel.MatchType.LOCAL_VS_BOT && !gameOver) {
                        Button(
                            onClick = { viewModel.playBotTurnSynchronously() },
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colors.accentBrass,
                                contentColor = colors.windowBg,
                            ),
                        ) { BotTurnLabel() }
                    }
                }
            }
            if (online) {
                Spacer(Modifier.height(6.dp))
                // Another player's open proposal, e.g. a draw offer that Offer draw accepts.
                val seats = onlineView?.seats.orEmpty()
                // ownUuid is null when no seat matches the viewer's seat, and then the filter
                // below keeps every proposal.
                val ownUuid = seats.firstOrNull { it.seat == onlineView?.viewerSeat }?.playerUuid
                // Proposals made by the viewer are left out, so only other players' offers are
                // listed.
                onlineView?.proposals.orEmpty().filter { it.proposerUuid != ownUuid }.forEach { p ->
                    val proposer = seats.firstOrNull { it.playerUuid == p.proposerUuid }?.handle ?: p.proposerUuid
                    // The type is turned into words by dropping the _OFFER suffix, lowercasing and
                    // capitalising the first letter, so DRAW_OFFER reads "Draw offered by" and the
                    // proposer.
                    Text(
                        text = "${p.type.removeSuffix("_OFFER").lowercase().replaceFirstChar { it.uppercase() }} offered by $proposer",
                        color = colors.legalStep,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
                // The game actions wrap below the voice controls when the two do not fit.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Outside a voice room only Join is shown; inside, push-to-talk and Leave
                        // replace it.
                        if (!voiceRoom) {
                            OutlinedButton(onClick = { viewModel.joinVoiceChannel() }) {
                                JoinVoiceLabel()
                            }
                        } else {
                            Button(
                                onClick = { viewModel.setPushToTalkPressed(!pttActive) },
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = if (pttActive) colors.legalStep else colors.accentBrass,
                                    contentColor = colors.windowBg,
                                ),
                            ) { PushToTalkLabel(pttActive) }
                            Spacer(Modifier.width(4.dp))
                            OutlinedButton(onClick = { viewModel.leaveVoiceChannel() }) {
                                LeaveVoiceLabel()
                            }
                        }
                    }
                    // Only a seated player of a game under way can offer a draw or resign.
                    if (onlinePhase == "IN_PROGRESS" && (onlineView?.viewerSeat ?: 0) >= 1) Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The draw button sends the action as a DRAW_OFFER string through the
                        // generic game action call.
                        OutlinedButton(onClick = { viewModel.submitGameAction("DRAW_OFFER") }) {
                            DrawOfferLabel()
                        }
                        // Resigning uses its own view model call instead of submitGameAction.
                        OutlinedButton(onClick = { viewModel.resignOnlineGame() }) {
                            ResignLabel()
                        }
                    }
                }
            }
        }
    }
}

/**
 * The drag handles: each reserve chip starts a composer drag that the next touch on the board
 * drops (the chip of the active drag is selected), then the "move stack" and "confirm moves"
 * toggles.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.ReserveHudFlowItems(
    activeDrag: OctiMoveComposer.DragKind,
    viewModel: OctiAppViewModel,
    pods: Int,
    caps: Int,
    board: OctiBoard,
    turn: OctiPlayer,
    prongs: Int,
    hasSuper: Boolean,
    superProngs: Int,
    moveEntireStack: Boolean,
    confirmAllMoves: Boolean,
) {
    // The composer is read once and shared by every chip's begin lambda below.
    val composer = viewModel.getComposer()
    @Composable
    fun ReserveChip(label: String, kind: OctiMoveComposer.DragKind, enabled: Boolean, begin: () -> Boolean) {
        FilterChip(
            selected = activeDrag == kind,
            onClick = { if (begin()) viewModel.notifyComposerUpdated() },
            enabled = enabled,
            label = { Text(label) },
        )
    }
    // A chip shows as selected while the composer's active drag kind equals the chip's kind.
    ReserveChip("Pod $pods", OctiMoveComposer.DragKind.ADD_POD_FROM_RESERVE, pods > 0) { composer.beginAddPodFromReserve() }
    // Liberating needs both a captured pod and the board's consent for the side to move.
    ReserveChip("Liberate $caps", OctiMoveComposer.DragKind.LIBERATE_POD_FROM_RESERVE, caps > 0 && board.canLiberate(turn)) {
        composer.beginLiberatePodFromReserve()
    }
    // false asks the composer for a regular prong; the super chip below passes true.
    ReserveChip("Prong $prongs", OctiMoveComposer.DragKind.ADD_PRONG_FROM_RESERVE, prongs > 0) { composer.beginAddProngFromReserve(false) }
    // The super chip exists only when the game uses super prongs.
    if (hasSuper) {
        ReserveChip("Super $superProngs", OctiMoveComposer.DragKind.ADD_SUPERPRONG_FROM_RESERVE, superProngs > 0) {
            composer.beginAddProngFromReserve(true)
        }
    }
    // Each toggle flips its setting in the view model and then notifies the composer so that it
    // picks up the new setting.
    FilterChip(
        selected = moveEntireStack,
        onClick = { viewModel.setMoveEntireMatchingStack(!moveEntireStack); viewModel.notifyComposerUpdated() },
        label = { Text("Move stack") },
    )
    FilterChip(
        selected = confirmAllMoves,
        onClick = { viewModel.setConfirmAllMoves(!confirmAllMoves); viewModel.notifyComposerUpdated() },
        label = { Text("Confirm moves") },
    )
}

/**
 * The button labels are separate composables so that each text is defined in one place.
 */
@Composable fun RollbackLabel() = Text("Undo")
@Composable fun CommitLabel() = Text("Commit")
@Composable fun VcrFirstLabel() = Text("|<")
@Composable fun VcrPrevLabel() = Text("<")
@Composable fun VcrNextLabel() = Text(">")
@Composable fun VcrLastLabel() = Text(">|")
@Composable fun RotateLabel() = Text("Rotate")
@Composable fun BotTurnLabel() = Text("Bot move")
@Composable fun JoinVoiceLabel() = Text("Join voice")
@Composable fun PushToTalkLabel(active: Boolean) = Text(if (active) "Talking" else "Push to talk")
@Composable fun LeaveVoiceLabel() = Text("Leave voice")
@Composable fun DrawOfferLabel() = Text("Offer draw")
@Composable fun ResignLabel() = Text("Resign")
