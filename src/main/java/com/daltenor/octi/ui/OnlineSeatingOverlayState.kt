package com.daltenor.octi.ui

/**
 * 대기/시작 전 룸 상태에 대한 overlay.
 */
data class OnlineSeatingOverlayState(
    val visible: Boolean,
    /** 표시용 전체 roomId. */
    val roomId: String,
    val shortRoomId: String,
    val is4pMode: Boolean,
    val isOfkMode: Boolean,
    val bases: Int,
    val variantCode: String,
    val superProngs: Boolean,
    val edgeless: Boolean,
    val timeControlText: String,
    val isUntimed: Boolean,
    val rated: Boolean,
    val hasPasscode: Boolean,
    val isTournamentRoom: Boolean,
    val tournamentTitle: String,
    val tournamentRound: Int,
    val viewerSeat: Int,
    val occupiedCount: Int,
    val totalSeats: Int,
    val isGuest: Boolean,
    /** 다른 activeRoomId. */
    val otherActiveRoomId: String,
    val canStandUp: Boolean,
    val canHostDelete: Boolean,
    val shareUrl: String,
    val seats: List<OnlineSeatingSeatSpec>,
)
