/*
 * Holds the app's screen state as StateFlows and sends player actions to the local rules engine,
 * the bot or the game server. Local play keeps a live board and a display board. Each applied move
 * appends a position string and its notation to parallel history lists, and the replay controls
 * index into these lists to show earlier plies. In an online room, moves go to the server instead,
 * and the board, history and rotation are rebuilt from the fetched game view after each submit or
 * stream event. Stream callbacks are moved onto the main thread before they touch the board.
 * Sign-in and profile calls write their results into flows and saved preferences, and the first
 * init block loads settings and a default game before the second installs its listeners.
 */
package com.daltenor.octi.ui

import android.net.Uri
import android.view.KeyEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltenor.octi.ClientConfigStore
import com.daltenor.octi.OctiBoard
import com.daltenor.octi.OctiBoardGeometry
import com.daltenor.octi.OctiBoardGeometry.BoardRotation
import com.daltenor.octi.OctiBotEngine
import com.daltenor.octi.OctiBotEngine.BotDifficulty
import com.daltenor.octi.OctiBotEngine.BotSearchStats
import com.daltenor.octi.OctiCrashReporter
import com.daltenor.octi.OctiGameBases
import com.daltenor.octi.OctiGameMode
import com.daltenor.octi.OctiMoveComposer
import com.daltenor.octi.OctiNetworkClient
import com.daltenor.octi.OctiPlayer
import com.daltenor.octi.OctiSoundSynth
import com.daltenor.octi.OctiThemeId
import com.daltenor.octi.P2pVoiceEngine
import com.daltenor.octi.UiText
import com.daltenor.selfupdate.UpdateManifest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Central shared state orchestrator managing local engine models, wire networking clients,
 * synthetic sound triggers, volume-key PTT routing, and UI routing tabs.
 */
class OctiAppViewModel @JvmOverloads constructor(
    val configStore: ClientConfigStore = ClientConfigStore(),
    val netClient: OctiNetworkClient = OctiNetworkClient()
) : ViewModel(), AutoCloseable {

    /**
     * Tabs of the main screen. Selecting ONLINE_LOBBY through selectTab, or foregrounding the app
     * while on it, also starts the lobby event stream; applyExternalArguments only sets the tab.
     */
    enum class AppTab {
        BOARD,
        ONLINE_LOBBY,
        ARCHIVE_LEADERBOARD
    }

    /**
     * Decides where a move goes. In ONLINE_ROOM with a non-empty room id the move is sent to the
     * server, and in every other type it is applied to the local board. Only LOCAL_VS_BOT lets the
     * bot play, and syncRotationToActiveSeat picks the view direction per type.
     */
    enum class MatchType {
        LOCAL_PASS_AND_PLAY,
        LOCAL_VS_BOT,
        ONLINE_ROOM,
        ARCHIVE_REPLAY
    }

    /**
     * One in-room chat line, built in handleGameSseEvent from an event's JSON. Missing fields fall
     * back to the event id for seq, "all" for scope, empty strings, seat 0 and the current time.
     */
    data class GameChatMessage(
        val seq: Long,
        val scope: String,
        val senderUuid: String,
        val senderHandle: String,
        val seat: Int,
        val text: String,
        val atMs: Long
    )

    /**
     * Muted from the saved preference in init; recordAppliedBoardPly and notifyComposerUpdated
     * choose which cue it plays.
     */
    private val soundSynth = OctiSoundSynth()
    /**
     * Starts at TACTICAL. setBotDifficulty and startNewLocalGame keep its difficulty in step with
     * _botDifficulty.
     */
    private val botEngine = OctiBotEngine(BotDifficulty.TACTICAL)
    /**
     * Shares netClient with the rest of the model. handleGameSseEvent passes each game event to it
     * before any other handling, and close shuts it before the client.
     */
    private val voiceEngine = P2pVoiceEngine(netClient)

    /**
     * The live position that moves are applied to. In an online room it is overwritten with each
     * server position string.
     */
    private val board = OctiBoard()
    /**
     * What the board view shows: a copy of the live position, or of an earlier ply while the
     * replay controls look back. It is only ever filled from position strings and never has moves
     * played on it.
     */
    private val displayBoard = OctiBoard()
    /**
     * Stages touch moves against the live board. Code that replaces the board's position calls
     * attachBoard again, and most of it also reapplies the confirm setting.
     */
    private val composer = OctiMoveComposer(board)
    /**
     * Maps board cells to the viewport under a rotation. Each configure call passes the current
     * viewport size raised to a floor (320 in setBoardRotation, 480 elsewhere) together with the
     * board's dimensions.
     */
    private val geometry = OctiBoardGeometry()

    // Vcr transcripts (fen sequence and moves list)
    private val _fenHistory = CopyOnWriteArrayList<String>()
    /**
     * Entry i is the notation that led from _fenHistory[i] to _fenHistory[i+1]. Once a game has
     * started, the position list holds one more entry than this list: n plies means n moves and
     * n+1 positions. Copy-on-write lists can be read while another call appends without a
     * ConcurrentModificationException.
     */
    private val _moveHistory = CopyOnWriteArrayList<String>()

    // --- StateFlows ---
    private val _currentTab = MutableStateFlow(AppTab.BOARD)
    /**
     * Also written by applyExternalArguments, enterOnlineRoom and openArchivedGameForReplay, none
     * of which starts the lobby stream.
     */
    val currentTab: StateFlow<AppTab> = _currentTab.asStateFlow()

    private val _matchType = MutableStateFlow(MatchType.LOCAL_PASS_AND_PLAY)
    /**
     * Written only by startNewLocalGame, loadTranscriptForReplay, enterOnlineRoom and
     * leaveOnlineTable. Leaving a room drops it back to LOCAL_PASS_AND_PLAY.
     */
    val matchType: StateFlow<MatchType> = _matchType.asStateFlow()

    private val _theme = MutableStateFlow(OctiThemeId.OBSIDIAN_BRASS)
    val theme: StateFlow<OctiThemeId> = _theme.asStateFlow()

    private val _confirmAllMoves = MutableStateFlow(false)
    /**
     * Mirrors both the composer's confirm flag and the saved preference. setConfirmAllMoves writes
     * all three, and the composer receives the flag again after each reattach.
     */
    val confirmAllMoves: StateFlow<Boolean> = _confirmAllMoves.asStateFlow()

    private val _moveEntireMatchingStack = MutableStateFlow(false)
    /**
     * Passed to the composer but, unlike the other toggles, never saved in the preferences, so
     * each launch starts with false.
     */
    val moveEntireMatchingStack: StateFlow<Boolean> = _moveEntireMatchingStack.asStateFlow()

    private val _sfxMuted = MutableStateFlow(false)
    val sfxMuted: StateFlow<Boolean> = _sfxMuted.asStateFlow()

    private val _volumeKeyPtt = MutableStateFlow(true)
    /**
     * When true and a voice room is joined, onHardwareKeyEvent turns the volume keys into
     * push-to-talk. It defaults to true until init loads the saved value.
     */
    val volumeKeyPtt: StateFlow<Boolean> = _volumeKeyPtt.asStateFlow()

    private val _boardRotation = MutableStateFlow(BoardRotation.ROT_0)
    /**
     * Kept both here and in geometry. setBoardRotation updates the two together, while
     * startNewLocalGame and applyGameViewToBoard set them directly.
     */
    val boardRotation: StateFlow<BoardRotation> = _boardRotation.asStateFlow()

    private val _autoRotateSeatView = MutableStateFlow(true)
    /**
     * When true, syncRotationToActiveSeat and applyGameViewToBoard turn the board toward the seat
     * being played. rotateBoard90Clockwise sets it false.
     */
    val autoRotateSeatView: StateFlow<Boolean> = _autoRotateSeatView.asStateFlow()

    private val _botDifficulty = MutableStateFlow(BotDifficulty.TACTICAL)
    val botDifficulty: StateFlow<BotDifficulty> = _botDifficulty.asStateFlow()

    private val _humanSeat = MutableStateFlow(OctiPlayer.PLAYER_A)
    /**
     * The seat the player holds against the bot. botToMove treats any other seat's turn as the
     * bot's, and in LOCAL_VS_BOT this seat fixes the rotation.
     */
    val humanSeat: StateFlow<OctiPlayer> = _humanSeat.asStateFlow()

    // --- Replay & Board Versioning ---
    private val _viewingPly = MutableStateFlow(0)
    /**
     * Index into _fenHistory of the position the display board shows. 0 is the start and
     * livePlyCount() is the live position.
     */
    val viewingPly: StateFlow<Int> = _viewingPly.asStateFlow()

    private val _boardRevision = MutableStateFlow(0L)
    /**
     * Raised by one in bumpBoardRevision after every visible board change. Observers therefore see
     * a new value even though the board objects are changed in place.
     */
    val boardRevision: StateFlow<Long> = _boardRevision.asStateFlow()

    private val _statusBanner = MutableStateFlow("")
    /**
     * The single status line. Every writer replaces the previous text, so only the latest message
     * is kept.
     */
    val statusBanner: StateFlow<String> = _statusBanner.asStateFlow()

    // --- Auth & Profiles ---
    private val _isAuthenticated = MutableStateFlow(false)
    /**
     * Set true from a stored token at start and by sign-in. It is cleared by logoutOnline and by
     * the unauthorized-session listener.
     */
    val isAuthenticated: StateFlow<Boolean> = _isAuthenticated.asStateFlow()

    private val _onboardingRequired = MutableStateFlow(false)
    /**
     * Copied from the SSO login result. completeHandleOnboarding clears it once a handle is saved.
     */
    val onboardingRequired: StateFlow<Boolean> = _onboardingRequired.asStateFlow()

    private val _currentProfile = MutableStateFlow<OctiNetworkClient.PlayerProfileInfo?>(null)
    val currentProfile: StateFlow<OctiNetworkClient.PlayerProfileInfo?> = _currentProfile.asStateFlow()

    private val _linkedIdentities = MutableStateFlow<List<OctiNetworkClient.LinkedIdentityInfo>>(emptyList())
    val linkedIdentities: StateFlow<List<OctiNetworkClient.LinkedIdentityInfo>> = _linkedIdentities.asStateFlow()

    private val _authProviders = MutableStateFlow<List<OctiNetworkClient.AuthProviderInfo>>(emptyList())
    val authProviders: StateFlow<List<OctiNetworkClient.AuthProviderInfo>> = _authProviders.asStateFlow()

    // Identity linking conflict resolution state
    private val _linkConflictProfile = MutableStateFlow<OctiNetworkClient.PlayerProfileInfo?>(null)
    /**
     * Profile that already owns an identity the player tried to link (HTTP 409). While it is
     * non-null, a conflict is waiting for a decision.
     */
    val linkConflictProfile: StateFlow<OctiNetworkClient.PlayerProfileInfo?> = _linkConflictProfile.asStateFlow()
    /**
     * Provider and token of the refused link. They are kept until confirmSwitchToConflictAccount
     * signs in with them, or dismissLinkConflict or a successful link clears them.
     */
    private var _pendingConflictProvider = ""
    private var _pendingConflictToken = ""

    // --- Lobby, Matchmaking & Online Rooms ---
    private val _lobbyState = MutableStateFlow(OctiNetworkClient.LobbyStateData())
    /**
     * Replaced whole by refreshLobbyState. Its latestSeq is where startLobbyEvents resumes the
     * stream.
     */
    val lobbyState: StateFlow<OctiNetworkClient.LobbyStateData> = _lobbyState.asStateFlow()

    private val _matchmakingStatus = MutableStateFlow(OctiNetworkClient.MatchmakingStatusData())
    /**
     * Reset to an empty status on dequeue. A status carrying a matched room id makes
     * pollMatchmakingStatus enter that room.
     */
    val matchmakingStatus: StateFlow<OctiNetworkClient.MatchmakingStatusData> = _matchmakingStatus.asStateFlow()

    private val _activeRoomId = MutableStateFlow("")
    /**
     * Empty when no room is entered. The online branches of the move methods send to the server
     * only when it is non-empty.
     */
    val activeRoomId: StateFlow<String> = _activeRoomId.asStateFlow()

    private val _activeGameView = MutableStateFlow<OctiNetworkClient.GameViewData?>(null)
    /**
     * Latest server game view. Its viewerSeat drives the rotation in online play.
     */
    val activeGameView: StateFlow<OctiNetworkClient.GameViewData?> = _activeGameView.asStateFlow()

    private val _gameChatLog = MutableStateFlow<List<GameChatMessage>>(emptyList())
    /**
     * A new list is assigned for each chat message so the flow emits. The list is emptied on
     * entering or leaving a room.
     */
    val gameChatLog: StateFlow<List<GameChatMessage>> = _gameChatLog.asStateFlow()

    private val _isPttActive = MutableStateFlow(false)
    val isPttActive: StateFlow<Boolean> = _isPttActive.asStateFlow()

    private val _isInVoiceRoom = MutableStateFlow(false)
    val isInVoiceRoom: StateFlow<Boolean> = _isInVoiceRoom.asStateFlow()

    // --- Archive & Leaderboard ---
    private val _leaderboardRows = MutableStateFlow<List<OctiNetworkClient.LeaderboardRow>>(emptyList())
    val leaderboardRows: StateFlow<List<OctiNetworkClient.LeaderboardRow>> = _leaderboardRows.asStateFlow()

    private val _archivedGamesPage = MutableStateFlow(OctiNetworkClient.ArchivedGamesPage())
    val archivedGamesPage: StateFlow<OctiNetworkClient.ArchivedGamesPage> = _archivedGamesPage.asStateFlow()

    // --- UI Dialog state ---
    private val _showNewGameDialog = MutableStateFlow(false)
    val showNewGameDialog: StateFlow<Boolean> = _showNewGameDialog.asStateFlow()

    private val _showSsoDialog = MutableStateFlow(false)
    /**
     * Also read by handleOAuthRedirectUri, which accepts a redirect only while this dialog is
     * open.
     */
    val showSsoDialog: StateFlow<Boolean> = _showSsoDialog.asStateFlow()

    private val _showAccountDialog = MutableStateFlow(false)
    val showAccountDialog: StateFlow<Boolean> = _showAccountDialog.asStateFlow()

    private val _showCreateTableDialog = MutableStateFlow(false)
    val showCreateTableDialog: StateFlow<Boolean> = _showCreateTableDialog.asStateFlow()

    // --- Set by the hosting Activity ---
    /** Browser sign-in returns through the octi://auth/callback deep link. */
    var preferDeepLinkRedirect = false
    /** Starts a provider's native sign-in (provider, isRegister, clientId, extra); true if it started. */
    var nativeSocialAuthLauncher: ((provider: String, isRegister: Boolean, clientId: String, extra: String) -> Boolean)? = null
    /** In LOCAL_VS_BOT the bot answers by itself on a background thread. */
    var asyncBotThinkingEnabled = false
    /** beginAwaitingMatchStart() holds the match only while this is set. */
    var requireStartMatchPrompt = false
    /** Root of the crash and transcript spools. */
    var storageRootDir: File? = null

    /**
     * Loaded from the config store in init, handed to the network client, and passed to every
     * telemetry flush.
     */
    private val _installId = MutableStateFlow("")
    val installId: StateFlow<String> = _installId.asStateFlow()

    /** True while a new match waits for the player's Start (the splash); confirmMatchStart() clears it. */
    private val _awaitingMatchStart = MutableStateFlow(false)
    val awaitingMatchStart: StateFlow<Boolean> = _awaitingMatchStart.asStateFlow()

    /**
     * The running asynchronous bot loop, if any. A new loop starts only when this one is not
     * active, and startNewLocalGame cancels it.
     */
    private var botJob: Job? = null

    init {
        // Load persisted configuration on boot
        configStore.load()
        // Only theme, confirm, mute and volume-key settings come from the preferences; rotation,
        // bot difficulty and the stack flag keep their defaults.
        val prefs = configStore.preferences()
        _theme.value = prefs.theme
        _confirmAllMoves.value = prefs.isConfirmAllMoves
        _sfxMuted.value = prefs.isSfxMuted
        _volumeKeyPtt.value = prefs.isVolumeKeyPtt
        _installId.value = configStore.getInstallId()
        netClient.setInstallId(_installId.value)

        // The synth and composer get the loaded values here, since setting the flows above does
        // not reach them.
        soundSynth.setMuted(_sfxMuted.value)
        composer.setConfirmAllMoves(_confirmAllMoves.value)

        // A stored token counts as signed in without asking the server. The profile is rebuilt
        // from cached fields until refreshMyProfile replaces it, and an unauthorized reply later
        // signs out through the listener set in the second init block.
        if (prefs.sessionToken.isNotEmpty()) {
            netClient.setSessionToken(prefs.sessionToken)
            _isAuthenticated.value = true
            val cachedProfile = OctiNetworkClient.PlayerProfileInfo().apply {
                uuid = prefs.playerUuid
                handle = prefs.handle
                displayName = prefs.displayName
                avatarUrl = prefs.avatarUrl
            }
            _currentProfile.value = cachedProfile
        }

        // Initialize the default local Pass & Play game
        startNewLocalGame(OctiGameMode.GAME_MODE_2, false, false, OctiGameBases.GAME_BASES_3, false, BotDifficulty.TACTICAL, OctiPlayer.PLAYER_A)
    }

    /**
     * Static helpers that Java code can call without a view model instance.
     */
    companion object {
        /**
         * Returns false, so no server or port field is editable. The endpoint helpers below return
         * fixed values, and the host and port agree with canonicalServerEndpoint.
         */
        @JvmStatic fun hasEditableServerOrPortField(): Boolean = false
        @JvmStatic fun canonicalServerHost(): String = "game-server.example"
        @JvmStatic fun canonicalServerPort(): Int = 6874
        @JvmStatic fun canonicalServerEndpoint(): String = "game-server.example:6874"
        /**
         * Trims and upper-cases before matching. For example, "4P" or any code starting with 4
         * gives GAME_MODE_4, " kids " gives GAME_MODE_OFK, and null, "2P" or any unknown code
         * gives GAME_MODE_2.
         */
        @JvmStatic fun modeFromWireCode(code: String?): OctiGameMode {
            if (code == null) return OctiGameMode.GAME_MODE_2
            val u = code.trim().uppercase()
            return when {
                u.startsWith("4") -> OctiGameMode.GAME_MODE_4
                u == "OFK" || u == "KIDS" -> OctiGameMode.GAME_MODE_OFK
                else -> OctiGameMode.GAME_MODE_2
            }
        }

        /**
         * Inverse of modeFromWireCode. Every mode other than GAME_MODE_4 and GAME_MODE_OFK becomes
         * "2P", and each of the three codes maps back to its mode.
         */
        @JvmStatic
        fun modeToWireCode(mode: OctiGameMode): String = when (mode) {
            OctiGameMode.GAME_MODE_4 -> "4P"
            OctiGameMode.GAME_MODE_OFK -> "OFK"
            else -> "2P"
        }

        /**
         * runBlocking holds the calling thread until downloadAndVerifyUpdate returns or throws,
         * then hands back its file.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun downloadAndVerifyUpdateBlocking(cacheRootDir: File, manifest: UpdateManifest): File = runBlocking {
            downloadAndVerifyUpdate(cacheRootDir, manifest)
        }
    }

    // --- Actions & Navigation ---
    fun selectTab(tab: AppTab) {
        // Only the lobby tab starts the lobby stream. startLobbyEvents returns early when the
        // stream already runs, so selecting the tab again opens no second stream.
        _currentTab.value = tab
        if (tab == AppTab.ONLINE_LOBBY) startLobbyEvents()
    }

    /**
     * A null or empty map gives false. Any other map gives true, even when its tab value matches
     * none of the cases and the tab stays as it was. Matching is case-insensitive, so "lobby" and
     * "online" both open the lobby.
     */
    fun applyExternalArguments(args: Map<String, String>?): Boolean {
        if (args.isNullOrEmpty()) return false
        val tabArg = (args["tab"] ?: "").uppercase()
        when (tabArg) {
            "BOARD" -> {
                _currentTab.value = AppTab.BOARD
                return true
            }
            "LOBBY", "ONLINE" -> {
                _currentTab.value = AppTab.ONLINE_LOBBY
                return true
            }
            "LEADERBOARD", "ARCHIVE" -> {
                _currentTab.value = AppTab.ARCHIVE_LEADERBOARD
                return true
            }
        }
        return true
    }

    fun setShowNewGameDialog(visible: Boolean) { _showNewGameDialog.value = visible }
    fun setShowSsoDialog(visible: Boolean) { _showSsoDialog.value = visible }
    fun setShowAccountDialog(visible: Boolean) { _showAccountDialog.value = visible }
    fun setShowCreateTableDialog(visible: Boolean) { _showCreateTableDialog.value = visible }

    /**
     * Saves at once, and bumps the revision so the board redraws in the new colors.
     */
    fun setTheme(newTheme: OctiThemeId) {
        _theme.value = newTheme
        configStore.preferences().theme = newTheme
        configStore.save()
        bumpBoardRevision()
    }

    /**
     * Any theme other than OBSIDIAN_BRASS switches to OBSIDIAN_BRASS, so repeated calls alternate
     * between the two.
     */
    fun toggleTheme() {
        val next = if (_theme.value == OctiThemeId.OBSIDIAN_BRASS) OctiThemeId.ROSEWOOD_IVORY else OctiThemeId.OBSIDIAN_BRASS
        setTheme(next)
    }

    fun setConfirmAllMoves(confirm: Boolean) {
        _confirmAllMoves.value = confirm
        composer.setConfirmAllMoves(confirm)
        configStore.preferences().isConfirmAllMoves = confirm
        configStore.save()
        bumpBoardRevision()
    }

    fun toggleConfirmAllMoves() = setConfirmAllMoves(!_confirmAllMoves.value)

    fun setMoveEntireMatchingStack(moveAll: Boolean) {
        _moveEntireMatchingStack.value = moveAll
        composer.setMoveEntireMatchingStack(moveAll)
        bumpBoardRevision()
    }

    fun setSfxMuted(muted: Boolean) {
        _sfxMuted.value = muted
        soundSynth.setMuted(muted)
        configStore.preferences().isSfxMuted = muted
        configStore.save()
    }

    fun toggleSfxMuted() = setSfxMuted(!_sfxMuted.value)

    fun setVolumeKeyPtt(enabled: Boolean) {
        _volumeKeyPtt.value = enabled
        configStore.preferences().isVolumeKeyPtt = enabled
        configStore.save()
    }

    /**
     * Turning it on snaps to the current seat right away; turning it off keeps whatever rotation
     * is shown.
     */
    fun setAutoRotateSeatView(enabled: Boolean) {
        _autoRotateSeatView.value = enabled
        if (enabled) syncRotationToActiveSeat()
        bumpBoardRevision()
    }

    /**
     * Reconfigures geometry with the display board's dimensions, the board actually being drawn.
     */
    fun setBoardRotation(rot: BoardRotation) {
        _boardRotation.value = rot
        geometry.configure(
            geometry.viewportWidth().coerceAtLeast(320),
            geometry.viewportHeight().coerceAtLeast(320),
            displayBoard.boardWidth,
            displayBoard.boardHeight,
            rot
        )
        bumpBoardRevision()
    }

    /**
     * Auto-rotation is switched off first, so the next move's syncRotationToActiveSeat does not
     * turn the board back. The !! throws if nextRotationClockwise returns null.
     */
    fun rotateBoard90Clockwise(): BoardRotation {
        val rot = OctiBoardGeometry.nextRotationClockwise(_boardRotation.value)!!
        _autoRotateSeatView.value = false
        setBoardRotation(rot)
        return rot
    }

    /**
     * startNewLocalGame also sets the difficulty, so a new game's argument replaces this choice.
     */
    fun setBotDifficulty(difficulty: BotDifficulty) {
        _botDifficulty.value = difficulty
        botEngine.setDifficulty(difficulty)
    }

    // --- Graphic Widget Helpers ---
    fun getSoundSynth(): OctiSoundSynth = soundSynth

    /**
     * Callers get the live objects themselves, not copies. Changes made through them reach the
     * history and the revision only via notifyComposerUpdated or the model's own methods.
     */
    fun getBotEngine(): OctiBotEngine = botEngine

    fun getVoiceEngine(): P2pVoiceEngine = voiceEngine

    fun getBoard(): OctiBoard = board

    fun getDisplayBoard(): OctiBoard = displayBoard

    fun getComposer(): OctiMoveComposer = composer

    fun getGeometry(): OctiBoardGeometry = geometry

    // --- Local Engine Game Orchestrator ---
    @JvmOverloads
    fun startNewLocalGame(
        mode: OctiGameMode = OctiGameMode.GAME_MODE_2,
        useSuperProngs: Boolean = false,
        useEdgeless: Boolean = false,
        bases: OctiGameBases = if (mode == OctiGameMode.GAME_MODE_OFK) OctiGameBases.GAME_BASES_1 else OctiGameBases.GAME_BASES_3,
        vsBot: Boolean = false,
        difficulty: BotDifficulty = BotDifficulty.TACTICAL,
        humanPlayer: OctiPlayer = OctiPlayer.PLAYER_A
    ) {
        // A room still entered is left first, so its game stream no longer replaces this game.
        leaveOnlineTable()
        // Options are set before start. The game always starts with PLAYER_A whatever humanPlayer
        // is, so a bot holding PLAYER_A moves first through botToMove.
        board.setGameMode(mode, useSuperProngs, useEdgeless, bases)
        board.getGame().start(OctiPlayer.PLAYER_A)

        // The start position seeds the display board and becomes history entry 0, with the view at
        // ply 0.
        val initialFen = board.toPositionString()
        displayBoard.fromPositionString(initialFen)
        // The composer is reattached and given both settings, since setGameMode has replaced the
        // game it was staging against.
        composer.attachBoard(board)
        composer.setConfirmAllMoves(_confirmAllMoves.value)
        composer.setMoveEntireMatchingStack(_moveEntireMatchingStack.value)

        _matchType.value = if (vsBot) MatchType.LOCAL_VS_BOT else MatchType.LOCAL_PASS_AND_PLAY
        _botDifficulty.value = difficulty
        botEngine.setDifficulty(difficulty)
        _humanSeat.value = humanPlayer

        _fenHistory.clear()
        _moveHistory.clear()
        _fenHistory.add(initialFen)
        _viewingPly.value = 0

        // The view faces the human seat from the start, even in pass-and-play, where later moves
        // rotate it with the turn while auto-rotate is on.
        val initialRot = OctiBoardGeometry.rotationForSeat(mode, humanPlayer)
        _boardRotation.value = initialRot
        geometry.configure(
            geometry.viewportWidth().coerceAtLeast(480),
            geometry.viewportHeight().coerceAtLeast(480),
            board.getBoardWidth(),
            board.getBoardHeight(),
            initialRot
        )

        // For example, a bot game at TACTICAL shows "Local vs. Bot (TACTICAL)", and a two-player
        // local game shows "Pass & Play (2P)".
        _statusBanner.value = if (vsBot) "Local vs. Bot (${difficulty.name})" else "Pass & Play (${modeToWireCode(mode)})"
        bumpBoardRevision()
        // A bot job left from the previous game is cancelled first. Its isActive is then false, so
        // maybeStartBotTurn's guard lets a new loop start.
        botJob?.cancel()
        maybeStartBotTurn()
    }

    /**
     * Holds only when requireStartMatchPrompt is set. While held, botToMove is false and the bot
     * waits for confirmMatchStart.
     */
    fun beginAwaitingMatchStart() {
        if (requireStartMatchPrompt) _awaitingMatchStart.value = true
    }

    /** The player started the match: the hold ends and a bot to move starts thinking. */
    fun confirmMatchStart() {
        _awaitingMatchStart.value = false
        maybeStartBotTurn()
    }

    /**
     * With [asyncBotThinkingEnabled], plays the bot's turns in LOCAL_VS_BOT: the search runs on a
     * copy of the position off the main thread, and its move goes through applyMoveNotation like
     * playBotTurnSynchronously. A result is dropped if the position changed meanwhile.
     */
    private fun maybeStartBotTurn() {
        // recordAppliedBoardPly calls back here after each bot move. The still-active job makes
        // that call return, so the loop below plays consecutive bot turns by itself.
        if (!botToMove() || botJob?.isActive == true) return
        // viewModelScope runs on the main thread, so the board is read and changed only there.
        // Only the search moves to Dispatchers.Default, and it works on a fresh board built from
        // the string.
        botJob = viewModelScope.launch {
            while (botToMove()) {
                val fen = board.toPositionString()
                val chosen = withContext(Dispatchers.Default) {
                    botEngine.chooseMove(OctiBoard().apply { fromPositionString(fen) }, BotSearchStats())
                }
                // Stops when no move is found, when the position changed during the search, or
                // when the move is refused. For example, if the player starts a new game while the
                // bot thinks, the strings differ and the stale move is dropped.
                if (chosen.isNullOrEmpty() || board.toPositionString() != fen || !applyMoveNotation(chosen)) break
            }
        }
    }

    /**
     * All of the following must hold: async thinking on, no start hold, a bot match, a game
     * present, not over, and a turn other than the human seat's.
     */
    private fun botToMove(): Boolean {
        if (!asyncBotThinkingEnabled || _awaitingMatchStart.value || _matchType.value != MatchType.LOCAL_VS_BOT) return false
        val game = board.getGame() ?: return false
        return !game.isGameOver && game.getTurn() != _humanSeat.value
    }

    // --- Replay/VCR Hub ---
    fun livePlyCount(): Int = (_fenHistory.size - 1).coerceAtLeast(0)

    /**
     * With three moves played, _fenHistory has four entries and livePlyCount() is 3, so history is
     * being viewed at plies 0 to 2. An empty history counts as 0 plies, never -1.
     */
    fun isViewingHistory(): Boolean = _viewingPly.value < livePlyCount()

    /**
     * Returns a snapshot, so the caller's list does not change as moves are appended.
     */
    fun moveHistory(): List<String> = Collections.unmodifiableList(ArrayList(_moveHistory))

    fun fenHistory(): List<String> = Collections.unmodifiableList(ArrayList(_fenHistory))

    /**
     * All VCR steps clamp through vcrSeekToPly. vcrPrev at ply 0 stays at 0, and vcrNext at the
     * live ply stays there.
     */
    fun vcrFirst(): Int = vcrSeekToPly(0)

    fun vcrPrev(): Int = vcrSeekToPly(_viewingPly.value - 1)

    fun vcrNext(): Int = vcrSeekToPly(_viewingPly.value + 1)

    fun vcrLast(): Int = vcrSeekToPly(livePlyCount())

    /**
     * Example: with four recorded positions, a seek to 7 shows ply 3 and a seek to -1 shows ply 0.
     * Only the display board changes; the live board stays put.
     */
    fun vcrSeekToPly(targetPly: Int): Int {
        if (_fenHistory.isEmpty()) {
            _viewingPly.value = 0
            return 0
        }
        val clamped = targetPly.coerceIn(0, livePlyCount())
        val fen = _fenHistory[clamped]
        displayBoard.fromPositionString(fen)
        _viewingPly.value = clamped
        bumpBoardRevision()
        return clamped
    }

    // --- Moving Logic & Application ---
    fun applyMoveNotation(notation: String): Boolean {
        // A blank notation is refused without touching the board or the server.
        if (notation.isBlank()) return false
        // Online, the server decides. The board changes only when submitOnlineMove refreshes the
        // game view, and the result is that call's ok flag.
        if (_matchType.value == MatchType.ONLINE_ROOM && _activeRoomId.value.isNotEmpty()) {
            return submitOnlineMove(notation).ok
        }

        // Always jump to live play before applying new moves
        if (isViewingHistory()) {
            vcrLast()
        }

        // A staged, unconfirmed touch move is undone first, so the notation applies to the
        // committed position.
        composer.rollbackMove()
        return try {
            // move throws a RuntimeException for an illegal notation, which the catch turns into a
            // banner. History is recorded only after it succeeds.
            board.getGame().move(notation)
            recordAppliedBoardPly(notation)
            // Reattached because the board's game has advanced under the composer.
            composer.attachBoard(board)
            composer.setConfirmAllMoves(_confirmAllMoves.value)
            syncRotationToActiveSeat()
            bumpBoardRevision()
            true
        } catch (e: RuntimeException) {
            _statusBanner.value = "Illegal move: ${e.message}"
            false
        }
    }

    fun commitStagedMove(): Boolean {
        // Nothing is staged, so there is nothing to commit. The notation is read before commit or
        // rollback clears it.
        if (!composer.isAwaitingConfirmation()) return false
        val stagedNotation = composer.stagedMoveNotation()

        // Online, the staged move is undone locally and sent to the server. The board changes only
        // when refreshActiveGameView brings back the server's position.
        if (_matchType.value == MatchType.ONLINE_ROOM && _activeRoomId.value.isNotEmpty()) {
            composer.rollbackMove()
            return submitOnlineMove(stagedNotation!!).ok
        }

        // Locally, the composer applies the move to the board, and the notation read above becomes
        // the history entry.
        if (!composer.commitMove()) return false

        recordAppliedBoardPly(stagedNotation!!)
        syncRotationToActiveSeat()
        bumpBoardRevision()
        return true
    }

    fun rollbackStagedMove() {
        // The display board is reset to the live position, dropping the staged move's preview.
        composer.rollbackMove()
        displayBoard.fromPositionString(board.toPositionString())
        bumpBoardRevision()
    }

    /**
     * Searches on the live board and on the calling thread, unlike maybeStartBotTurn's copy.
     * Returns the applied notation, or "" when there is no game, the game is over, or the move is
     * refused. In an online room the chosen move is submitted like any other.
     */
    fun playBotTurnSynchronously(): String {
        val game = board.getGame()
        if (game == null || game.isGameOver) return ""
        val stats = BotSearchStats()
        val chosen = botEngine.chooseMove(board, stats)!!
        if (chosen.isNotEmpty() && applyMoveNotation(chosen)) return chosen
        return ""
    }

    // --- Transcript IO ---
    fun loadTranscriptForReplay(octiText: String): Boolean {
        try {
            // Parsed into a separate board first. If parsing throws, the catch runs before
            // leaveOnlineTable, so the room, match and history stay as they were.
            val loadedBoard = OctiBoard()
            loadedBoard.deserializeGame(octiText)

            // A room still entered is left first, so its game stream no longer replaces the replay.
            leaveOnlineTable()
            _matchType.value = MatchType.ARCHIVE_REPLAY
            _fenHistory.clear()
            _moveHistory.clear()

            // Re-play history moves to generate FEN sequence
            val replayWalker = OctiBoard(loadedBoard.gameMode, loadedBoard.game.useSuperProngs(), loadedBoard.game.useEdgelessBoard(), loadedBoard.game.bases)
            // The walker uses the transcript's own options and start player and replays each move,
            // recording the position after every ply. A three-move transcript gives four positions
            // and opens at ply 3.
            replayWalker.getGame().start(loadedBoard.getGame().getStartPlayer())
            _fenHistory.add(replayWalker.toPositionString())

            for (entry in loadedBoard.getGame().getMoves()) {
                val mvStr = entry.getMove().asString()
                replayWalker.getGame().move(mvStr)
                _moveHistory.add(mvStr)
                _fenHistory.add(replayWalker.toPositionString())
            }

            // Hook back into active display board
            board.fromPositionString(_fenHistory.last())
            // Both boards get the final position, and the view opens at the end of the game.
            displayBoard.fromPositionString(_fenHistory.last())
            composer.attachBoard(board)
            _viewingPly.value = livePlyCount()
            bumpBoardRevision()
            return true
        } catch (e: RuntimeException) {
            _statusBanner.value = "Failed to load transcript: ${e.message}"
            return false
        }
    }

    /**
     * Serializes the live board, so the ply being viewed does not affect the export.
     */
    fun exportCurrentTranscript(): String = board.serializeGame()

    // --- Helpers ---
    private fun recordAppliedBoardPly(notation: String) {
        // Called after the live board has changed. It appends position and notation, refreshes the
        // display, and puts the view at the new live ply.
        val snap = board.toPositionString()
        _moveHistory.add(notation)
        _fenHistory.add(snap)
        displayBoard.fromPositionString(snap)
        _viewingPly.value = livePlyCount()

        // A finished game plays the victory cue and names the winner. Otherwise the cue comes from
        // the notation's characters, tested in order: a notation containing both x and + gets the
        // capture cue, and one with none of x, + or - gets the place cue.
        if (board.getGame().isGameOver) {
            soundSynth.triggerCue(OctiSoundSynth.SoundCue.GAME_VICTORY)
            _statusBanner.value = "Game Over — Winner: ${board.getGame().getWinner()}"
        } else {
            val cue = when {
                notation.contains("x") -> OctiSoundSynth.SoundCue.POD_CAPTURE
                notation.contains("+") -> OctiSoundSynth.SoundCue.PRONG_SNAP
                notation.contains("-") -> OctiSoundSynth.SoundCue.POD_STEP
                else -> OctiSoundSynth.SoundCue.POD_PLACE
            }
            soundSynth.triggerCue(cue)
        }
        // Hands over to the bot loop when the new position is the bot's turn.
        maybeStartBotTurn()
    }

    private fun syncRotationToActiveSeat() {
        // Pass-and-play turns toward the side to move, a bot match stays on the human seat, and
        // online follows the viewer seat. An online view with a seat below 1, and replays, keep
        // their rotation.
        if (!_autoRotateSeatView.value) return
        when (_matchType.value) {
            MatchType.LOCAL_PASS_AND_PLAY -> {
                val rot = OctiBoardGeometry.rotationForSeat(board.gameMode, board.getGame().getTurn())
                setBoardRotation(rot!!)
            }
            MatchType.LOCAL_VS_BOT -> {
                val rot = OctiBoardGeometry.rotationForSeat(board.gameMode, _humanSeat.value)
                setBoardRotation(rot!!)
            }
            MatchType.ONLINE_ROOM -> {
                val gv = _activeGameView.value
                if (gv != null && gv.viewerSeat >= 1) {
                    val mode = modeFromWireCode(gv.mode)
                    val rotation = OctiBoardGeometry.rotationForSeat(mode, gv.viewerSeat)
                    setBoardRotation(rotation!!)
                }
            }
            else -> {}
        }
    }

    fun notifyComposerUpdated() {
        // Catches up with a move the composer applied to the live board itself.
        val currentBoardFen = board.toPositionString()
        // The display board follows the live board, even when the history branch below is
        // skipped, unless an earlier ply is shown.
        if (!isViewingHistory()) displayBoard.fromPositionString(currentBoardFen)
        // When the game holds more moves than history records, one entry is appended with the
        // newest move and position. For example, with 4 recorded plies and numMoves 5, ply 5 is
        // added and the view jumps to it.
        val gameHistorySize = board.getGame()?.numMoves ?: 0
        if (_fenHistory.isNotEmpty() && gameHistorySize > livePlyCount()) {
            val movesList = board.getGame().getMoves()!!
            val lastMoveStr = if (movesList.isNotEmpty()) movesList.last().getMove().asString() else ""
            _moveHistory.add(lastMoveStr)
            _fenHistory.add(currentBoardFen)
            _viewingPly.value = livePlyCount()
            if (board.getGame().isGameOver) soundSynth.triggerCue(OctiSoundSynth.SoundCue.GAME_VICTORY)
            else soundSynth.triggerCue(OctiSoundSynth.SoundCue.POD_STEP)
            syncRotationToActiveSeat()
            maybeStartBotTurn()
        }
        bumpBoardRevision()
    }

    /**
     * Every visible board change ends here. The revision goes up by one and the crash context is
     * refreshed.
     */
    private fun bumpBoardRevision() {
        _boardRevision.value += 1
        // Crash reports carry the match type, live ply and FEN as of the last board change.
        OctiCrashReporter.updateGameContext(_matchType.value.name, livePlyCount(), _fenHistory.lastOrNull())
    }

    // --- Auth/SSO Flow ---
    fun refreshAuthProviders(): OctiNetworkClient.ApiResult<List<OctiNetworkClient.AuthProviderInfo>> {
        // A network call on the calling thread. A failed call leaves the previous list, and the
        // result is returned either way; the other refresh methods below follow the same pattern.
        val res = netClient.fetchAuthProviders()
        if (res.ok && res.data != null) {
            _authProviders.value = res.data!!
        }
        return res
    }

    /**
     * Adopts a session token obtained outside loginWithSso. The client and preferences get it
     * before refreshMyProfile fetches the profile with it, and the profile flow changes only if
     * that fetch succeeds.
     */
    fun attachAuthenticatedSession(sessionToken: String, playerUuid: String, handle: String): OctiNetworkClient.ApiResult<OctiNetworkClient.PlayerProfileInfo> {
        netClient.setSessionToken(sessionToken)
        _isAuthenticated.value = true
        val prefs = configStore.preferences()
        prefs.setSessionToken(sessionToken)
        prefs.setPlayerUuid(playerUuid)
        prefs.setHandle(handle)
        configStore.save()
        return refreshMyProfile()
    }

    @JvmOverloads
    fun loginWithSso(provider: String, token: String, desiredHandle: String = ""): OctiNetworkClient.ApiResult<OctiNetworkClient.SsoLoginData> {
        // On success, the token, profile fields and provider are saved together, and identities
        // are copied into a new list. A failure changes only the banner, and any earlier session
        // stays.
        val res = netClient.loginWithSso(provider, token, desiredHandle)
        if (res.ok && res.data != null) {
            _isAuthenticated.value = true
            _onboardingRequired.value = res.data!!.onboardingRequired
            _currentProfile.value = res.data!!.profile
            _linkedIdentities.value = ArrayList(res.data!!.identities)

            val prefs = configStore.preferences()
            prefs.setSessionToken(res.data!!.sessionToken)
            prefs.setPlayerUuid(res.data!!.profile.uuid)
            prefs.setHandle(res.data!!.profile.handle)
            prefs.setDisplayName(res.data!!.profile.displayName)
            prefs.setAvatarUrl(res.data!!.profile.avatarUrl)
            prefs.setPreferredProvider(provider)
            configStore.save()
            _statusBanner.value = "Signed in as ${res.data!!.profile.handle}"
        } else {
            _statusBanner.value = "Sign-in failed: ${res.errorMessage}"
        }
        return res
    }

    @JvmOverloads
    fun completeHandleOnboarding(handle: String, displayName: String = ""): OctiNetworkClient.ApiResult<OctiNetworkClient.PlayerProfileInfo> {
        // The handle stored and announced is the one the server returned in the profile, not the
        // argument. A failure keeps onboardingRequired set.
        val res = netClient.updateMyProfile(handle, "", displayName)
        if (res.ok && res.data != null) {
            _currentProfile.value = res.data
            _onboardingRequired.value = false
            val prefs = configStore.preferences()
            prefs.setHandle(res.data!!.handle)
            prefs.setDisplayName(res.data!!.displayName)
            configStore.save()
            _statusBanner.value = "Handle updated to ${res.data!!.handle}"
        } else {
            _statusBanner.value = "Handle update failed: ${res.errorMessage}"
        }
        return res
    }

    fun linkIdentity(provider: String, token: String): OctiNetworkClient.ApiResult<OctiNetworkClient.LinkIdentityData> {
        // Three outcomes. Success replaces identities and clears any pending conflict. A 409 with
        // conflictAlreadyLinked keeps provider and token for confirmSwitchToConflictAccount.
        // Anything else only sets the banner.
        val res = netClient.linkIdentity(provider, token)
        if (res.ok && res.data != null) {
            _linkedIdentities.value = ArrayList(res.data!!.identities)
            _linkConflictProfile.value = null
            _pendingConflictProvider = ""
            _pendingConflictToken = ""
            _statusBanner.value = "Linked $provider identity"
        } else if (res.httpStatus == 409 && res.data != null && res.data!!.conflictAlreadyLinked) {
            _linkConflictProfile.value = res.data!!.existingProfile
            _pendingConflictProvider = provider
            _pendingConflictToken = token
            _statusBanner.value = "Identity already linked to ${res.data!!.existingProfile.handle}"
        } else {
            _statusBanner.value = "Link failed: ${res.errorMessage}"
        }
        return res
    }

    fun confirmSwitchToConflictAccount(): OctiNetworkClient.ApiResult<OctiNetworkClient.SsoLoginData> {
        // The pending values are cleared before signing in, so a failed sign-in leaves no conflict
        // behind. Success signs into the account that already owns the identity.
        val prov = _pendingConflictProvider
        val tok = _pendingConflictToken
        _linkConflictProfile.value = null
        _pendingConflictProvider = ""
        _pendingConflictToken = ""
        return loginWithSso(prov, tok)
    }

    fun dismissLinkConflict() {
        _linkConflictProfile.value = null
        _pendingConflictProvider = ""
        _pendingConflictToken = ""
    }

    fun unlinkIdentity(provider: String): OctiNetworkClient.ApiResult<OctiNetworkClient.UnlinkIdentityData> {
        // Success replaces the identity list with the server's list; failure leaves the list and
        // only sets the banner.
        val res = netClient.unlinkIdentity(provider)
        if (res.ok && res.data != null) {
            _linkedIdentities.value = ArrayList(res.data!!.identities)
            _statusBanner.value = "Unlinked $provider identity"
        } else {
            _statusBanner.value = "Unlink failed: ${res.errorMessage}"
        }
        return res
    }

    fun refreshMyProfile(): OctiNetworkClient.ApiResult<OctiNetworkClient.PlayerProfileInfo> {
        // Unlike loginWithSso, this updates only the flows and saves nothing to the preferences.
        val res = netClient.fetchMyProfile()
        if (res.ok && res.data != null) {
            _currentProfile.value = res.data
            _linkedIdentities.value = ArrayList(res.data!!.identities)
        }
        return res
    }

    fun refreshMyProfileAsync() {
        // Runs the blocking fetch on Dispatchers.IO. StateFlow values may be set from that thread.
        viewModelScope.launch(Dispatchers.IO) { refreshMyProfile() }
    }

    /**
     * A native provider sign-in returned a token: sign in with it off the calling thread. On
     * success the sign-in dialog closes, or shows its handle step for a new account.
     */
    fun completeNativeSocialAuth(provider: String, token: String) {
        // After a successful sign-in the dialog flag takes onboardingRequired: the dialog closes
        // for an existing account and stays open for a new one that still needs a handle.
        viewModelScope.launch(Dispatchers.IO) { if (loginWithSso(provider, token).ok) _showSsoDialog.value = _onboardingRequired.value }
    }

    fun failNativeSocialAuth(message: UiText) {
        // Shows the message's fallback string in the status banner.
        _statusBanner.value = message.fallbackString()
    }

    fun cancelBrowserAuth() {
        _statusBanner.value = "Sign-in cancelled"
    }

    /**
     * Completes the sign-in that the player opened in the sign-in dialog from
     * `octi://auth/callback?provider=…&id_token=…` (or access_token / token). A callback while that
     * dialog is closed, and other octi:// links, are ignored and give false.
     */
    fun handleOAuthRedirectUri(uri: String): Boolean {
        // Scheme, host and path must match exactly, and the sign-in dialog must be open.
        val parsed = Uri.parse(uri)
        if (parsed.scheme != "octi" || parsed.host != "auth" || parsed.path != "/callback" || !_showSsoDialog.value) return false
        // A missing or empty provider parameter becomes "google".
        val provider = parsed.getQueryParameter("provider").orEmpty().ifEmpty { "google" }
        val token = listOf("id_token", "access_token", "token")
            .firstNotNullOfOrNull { parsed.getQueryParameter(it)?.takeIf(String::isNotEmpty) } ?: return false
        completeNativeSocialAuth(provider, token)
        return true
    }

    /**
     * A view of Dispatchers.IO that runs at most one task at a time, so queued flushes run one
     * after another.
     */
    private val telemetryDispatcher = Dispatchers.IO.limitedParallelism(1)

    /** Uploads spooled crash reports and training transcripts in the background. */
    fun flushPendingTelemetry(sendDeviceInfo: Boolean = false) {
        // sendDeviceInfo is accepted for the caller; the client has no device-info call.
        val root = storageRootDir ?: return
        // Storage root and install id are captured before launching; a null root skips the flush
        // entirely.
        val id = _installId.value
        // One flush at a time: the start and the first resume both flush, and two at once would send a file twice.
        viewModelScope.launch(telemetryDispatcher) {
            OctiCrashReporter.flushPendingCrashReports(root, netClient, id)
            OctiCrashReporter.flushPendingTranscripts(root, netClient, id)
        }
    }

    /** Presence heartbeat for a signed-in player, in the background. */
    fun onAppForegrounded() {
        // onAppBackgrounded stopped the lobby stream, so it restarts if the player returns to the
        // lobby tab. A guest sends nothing further.
        if (_currentTab.value == AppTab.ONLINE_LOBBY) startLobbyEvents()
        if (!_isAuthenticated.value) return
        val online = _matchType.value == MatchType.ONLINE_ROOM
        // Online sends "PLAYING_ONLINE" with the room id and no mode. Local play sends "IN_LOBBY"
        // with the mode's wire code, plus "BOT" against the bot.
        val activity = if (online) "PLAYING_ONLINE" else "IN_LOBBY"
        val localMode = if (online) "" else modeToWireCode(board.gameMode)
        val localOpponent = if (_matchType.value == MatchType.LOCAL_VS_BOT) "BOT" else ""
        val roomId = _activeRoomId.value
        viewModelScope.launch(Dispatchers.IO) {
            netClient.sendPresenceHeartbeat(activity, roomId, localMode, localOpponent, true, true)
        }
    }

    fun onAppBackgrounded() {
        // The lobby stream stops for everyone, while the leave notice goes out only for a
        // signed-in player.
        netClient.stopLobbyEventStream()
        if (!_isAuthenticated.value) return
        viewModelScope.launch(Dispatchers.IO) { netClient.sendPresenceLeave("app_background") }
    }

    fun logoutOnline(): OctiNetworkClient.ApiResult<Boolean> {
        // Voice is left and the game stream stopped before the server logout. Local state is
        // cleared whatever the server answers.
        leaveVoiceChannel()
        // The public lobby stream keeps running, so the lobby still updates after signing in again.
        netClient.stopGameEventStream()
        val res = netClient.logout()
        configStore.clearSession()
        _isAuthenticated.value = false
        _onboardingRequired.value = false
        _currentProfile.value = null
        _linkedIdentities.value = emptyList()
        _activeRoomId.value = ""
        _activeGameView.value = null
        _statusBanner.value = "Signed out"
        return res
    }

    // --- Lobby & Online Routing ---
    init {
        // A 401 has already cleared the client's token: the player is signed out here too.
        netClient.setOnSessionUnauthorizedListener {
            // Repeats logoutOnline's local reset of the stored session, profile and identities,
            // without calling the server.
            configStore.clearSession()
            _isAuthenticated.value = false
            _currentProfile.value = null
            _linkedIdentities.value = emptyList()
            _statusBanner.value = "Session expired: signed out"
        }
        // A move committed by touch in an online room goes to the server, and the board follows
        // the server's game view (also when the move is refused).
        composer.setMoveCommitListener { notation ->
            if (_matchType.value == MatchType.ONLINE_ROOM && _activeRoomId.value.isNotEmpty() && !submitOnlineMove(notation).ok) {
                // A refused move restores the server's view on the board. An accepted one has
                // already been refreshed inside submitOnlineMove.
                refreshActiveGameView()
            }
        }
    }

    /**
     * The lobby's event stream runs from the Online tab until the app is left; its events are
     * handled on the main thread, like the game's (a match found enters its room).
     */
    private fun startLobbyEvents() {
        // Resumes after the last lobby sequence seen. Each event is launched onto the main thread,
        // which reads and writes the flows.
        if (netClient.isLobbyEventStreamActive()) return
        netClient.startLobbyEventStream(_lobbyState.value.latestSeq) { ev -> viewModelScope.launch { handleLobbySseEvent(ev) } }
    }

    fun refreshLobbyState(): OctiNetworkClient.ApiResult<OctiNetworkClient.LobbyStateData> {
        val res = netClient.fetchLobbyState()
        if (res.ok && res.data != null) {
            _lobbyState.value = res.data!!
        }
        return res
    }

    fun sendLobbyChat(text: String): OctiNetworkClient.ApiResult<Long> {
        val res = netClient.postLobbyChat(text)
        if (res.ok) {
            // The lobby is refetched, so the player's own message appears without waiting for its
            // event.
            refreshLobbyState() // update immediately
        }
        return res
    }

    fun createOnlineTable(req: OctiNetworkClient.CreateTableRequest): OctiNetworkClient.ApiResult<OctiNetworkClient.CreateTableResponse> {
        // The room is entered only when the server returns a non-empty room id.
        val res = netClient.createTable(req)
        if (res.ok && res.data != null) {
            if (res.data!!.roomId.isNotEmpty()) {
                enterOnlineRoom(res.data!!.roomId)
            }
        }
        return res
    }

    @JvmOverloads
    fun joinOnlineTable(roomId: String, seat: Int, passcode: String = ""): OctiNetworkClient.ApiResult<OctiNetworkClient.JoinTableResponse> {
        // Entering the room starts its game stream and sets ONLINE_ROOM, which sends later moves
        // to the server.
        val res = netClient.joinTable(roomId, seat, passcode)
        if (res.ok && res.data != null) {
            enterOnlineRoom(roomId)
        } else {
            _statusBanner.value = "Join failed: ${res.errorMessage}"
        }
        return res
    }

    @JvmOverloads
    fun observeOnlineTable(roomId: String, passcode: String = ""): OctiNetworkClient.ApiResult<Boolean> {
        // Watching enters the room like joining. Whether moves can be made depends on the viewer
        // seat in the game view.
        val res = netClient.observeTable(roomId, passcode)
        if (res.ok) {
            enterOnlineRoom(roomId)
        } else {
            _statusBanner.value = "Spectate failed: ${res.errorMessage}"
        }
        return res
    }

    fun leaveOnlineTable(): OctiNetworkClient.ApiResult<Boolean> {
        // Without a room, returns a false result and makes no network call.
        val roomId = _activeRoomId.value
        if (roomId.isEmpty()) return OctiNetworkClient.ApiResult(false)

        // Voice is left and the game stream stopped before the leave request, so no event arrives
        // for a room already left.
        leaveVoiceChannel()
        netClient.stopGameEventStream()
        val res = netClient.leaveTable(roomId)

        // Local room state is cleared whatever the server answers. The boards keep the last online
        // position until a new game or replay loads.
        _activeRoomId.value = ""
        _activeGameView.value = null
        _gameChatLog.value = emptyList()
        _matchType.value = MatchType.LOCAL_PASS_AND_PLAY
        return res
    }

    fun kickSeatFromTable(seat: Int): OctiNetworkClient.ApiResult<Boolean> {
        val roomId = _activeRoomId.value
        if (roomId.isEmpty()) return OctiNetworkClient.ApiResult(false)
        // The game view is refreshed after a kick, so the seat list follows at once.
        val res = netClient.kickSeat(roomId, seat)
        if (res.ok) {
            refreshActiveGameView()
        }
        return res
    }

    fun enqueueMatchmaking(req: OctiNetworkClient.MatchmakingRequest): OctiNetworkClient.ApiResult<Boolean> {
        // A successful enqueue polls once. Later polls come from handleLobbySseEvent while the
        // status says queued.
        val res = netClient.enqueueMatchmaking(req)
        if (res.ok) {
            pollMatchmakingStatus()
        }
        return res
    }

    fun dequeueMatchmaking(): OctiNetworkClient.ApiResult<Boolean> {
        val res = netClient.dequeueMatchmaking()
        if (res.ok) {
            _matchmakingStatus.value = OctiNetworkClient.MatchmakingStatusData()
        }
        return res
    }

    /**
     * A matched room id is entered at once. For example, a status with matchedRoomId "r1" switches
     * to the board tab and starts room r1's stream.
     */
    fun pollMatchmakingStatus(): OctiNetworkClient.ApiResult<OctiNetworkClient.MatchmakingStatusData> {
        val res = netClient.fetchMatchmakingStatus()
        if (res.ok && res.data != null) {
            _matchmakingStatus.value = res.data!!
            if (res.data!!.matchedRoomId.isNotEmpty()) {
                enterOnlineRoom(res.data!!.matchedRoomId)
            }
        }
        return res
    }

    fun enterOnlineRoom(roomId: String): OctiNetworkClient.ApiResult<OctiNetworkClient.GameViewData> {
        // Match type and tab are set before the history is emptied and refilled from the view.
        _activeRoomId.value = roomId
        _matchType.value = MatchType.ONLINE_ROOM
        _currentTab.value = AppTab.BOARD
        // Nothing of the previous game stays: the history fills from this room's game view.
        _fenHistory.clear()
        _moveHistory.clear()
        _gameChatLog.value = emptyList()

        // The view is fetched before the stream starts, so the stream resumes after the view's
        // sequence. A failed fetch gives 0, meaning from the start.
        val gvRes = refreshActiveGameView()
        val sinceSeq = gvRes.data?.seq ?: 0L
        // The stream's worker hands each event to the main thread, which owns the board and
        // draws it: applied on the worker, a game view was seen half done.
        netClient.startGameEventStream(roomId, sinceSeq) { ev -> viewModelScope.launch { handleGameSseEvent(ev) } }
        return gvRes
    }

    fun refreshActiveGameView(): OctiNetworkClient.ApiResult<OctiNetworkClient.GameViewData> {
        // Without a room, returns an empty view and makes no network call.
        val roomId = _activeRoomId.value
        if (roomId.isEmpty()) return OctiNetworkClient.ApiResult(OctiNetworkClient.GameViewData())

        val res = netClient.fetchGameView(roomId)
        if (res.ok && res.data != null) {
            applyGameViewToBoard(res.data!!)
        }
        return res
    }

    private fun applyGameViewToBoard(gv: OctiNetworkClient.GameViewData) {
        // Stored first, so the flow updates even if the position below fails to apply.
        _activeGameView.value = gv
        // An empty position string leaves the boards and history unchanged.
        if (gv.fen.isNotEmpty()) {
            try {
                board.fromPositionString(gv.fen)
                composer.attachBoard(board)
                composer.setConfirmAllMoves(_confirmAllMoves.value)
                // Read before history grows, so the test uses the ply count from before this view.
                val atLivePly = !isViewingHistory()

                // A server position equal to the last recorded one adds nothing, so repeated
                // refreshes of the same position leave history alone.
                if (_fenHistory.isEmpty() || _fenHistory.last() != gv.fen) {
                    // A view with no moves resets history to that single position.
                    if (gv.moves.isEmpty()) {
                        _fenHistory.clear()
                        _moveHistory.clear()
                        _fenHistory.add(gv.fen)
                    } else {
                        // One position per ply: the moves this refresh brings are replayed from
                        // the last recorded ply (from the game's start when none is, as when
                        // entering a game under way), and the newest position is the server's.
                        if (_moveHistory.isEmpty()) {
                            // Rebuilds the start from the view's options, starting with PLAYER_A
                            // as local games do.
                            val start = OctiBoard(modeFromWireCode(gv.mode), gv.superProngs, gv.edgeless, OctiGameBases.fromValue(gv.bases))
                            start.getGame().start(OctiPlayer.PLAYER_A)
                            _fenHistory.clear()
                            _fenHistory.add(start.toPositionString())
                        }
                        val walker = OctiBoard().apply { fromPositionString(_fenHistory.last()) }
                        // Example: with 3 recorded moves and 5 in the view, the walker starts at
                        // ply 3 and plays moves[3] and moves[4], adding two positions.
                        while (_moveHistory.size < gv.moves.size) {
                            walker.getGame().move(gv.moves[_moveHistory.size])
                            _moveHistory.add(gv.moves[_moveHistory.size])
                            _fenHistory.add(walker.toPositionString())
                        }
                        // The last entry becomes the server's own string, so history ends on
                        // exactly what the live board holds.
                        _fenHistory[_fenHistory.size - 1] = gv.fen
                    }
                }
                // A user who was at the live ply follows along, however many plies arrived; a
                // user viewing an earlier ply stays there.
                if (atLivePly) {
                    displayBoard.fromPositionString(gv.fen)
                    _viewingPly.value = livePlyCount()
                }
            } catch (e: RuntimeException) {
                // Ignore positions that fail to apply
            }
        }

        // Rotation follows the viewer seat only for seats 1 and up while auto-rotate is on. The
        // geometry gets the display board's size.
        if (gv.viewerSeat >= 1 && _autoRotateSeatView.value) {
            val mode = modeFromWireCode(gv.mode)
            val rot = OctiBoardGeometry.rotationForSeat(mode, gv.viewerSeat)
            _boardRotation.value = rot
            geometry.configure(geometry.viewportWidth().coerceAtLeast(480), geometry.viewportHeight().coerceAtLeast(480), displayBoard.boardWidth, displayBoard.boardHeight, rot)
        }
        bumpBoardRevision()
    }

    fun submitOnlineMove(moveNotation: String): OctiNetworkClient.ApiResult<OctiNetworkClient.MoveSubmitData> {
        val roomId = _activeRoomId.value
        // Sends even when no room id is set. A success refreshes the view, and a refusal shows the
        // server's message.
        val res = netClient.submitMove(roomId, moveNotation)
        if (res.ok) {
            refreshActiveGameView()
        } else {
            _statusBanner.value = "Move rejected: ${res.errorMessage}"
        }
        return res
    }

    fun sendGameChat(scope: String, text: String): OctiNetworkClient.ApiResult<Long> {
        // There is no local echo; the message is added to the log when its chat event arrives on
        // the stream.
        val roomId = _activeRoomId.value
        return netClient.postGameChat(roomId, scope, text)
    }

    fun submitGameAction(action: String): OctiNetworkClient.ApiResult<OctiNetworkClient.GameActionData> {
        val roomId = _activeRoomId.value
        // After an accepted action, the view is refetched to show its effect on the board.
        val res = netClient.submitGameAction(roomId, action)
        if (res.ok) {
            refreshActiveGameView()
        }
        return res
    }

    fun resignOnlineGame(): OctiNetworkClient.ApiResult<Boolean> {
        val roomId = _activeRoomId.value
        // After a successful resignation, the view is refreshed so the finished game shows.
        val res = netClient.resignGame(roomId)
        if (res.ok) {
            refreshActiveGameView()
        }
        return res
    }

    fun muteParticipant(targetUuid: String, muteChat: Boolean, muteVoice: Boolean): OctiNetworkClient.ApiResult<Boolean> {
        // Passes the choice to the server; no local state changes here.
        val roomId = _activeRoomId.value
        return netClient.muteParticipant(roomId, targetUuid, muteChat, muteVoice)
    }

    @JvmOverloads
    fun banObserver(targetUuid: String, reason: String = ""): OctiNetworkClient.ApiResult<Boolean> {
        // The ban is sent to the server; nothing local changes here.
        val roomId = _activeRoomId.value
        return netClient.banObserver(roomId, targetUuid, reason)
    }

    fun updateRoomSettings(observerPolicy: String, voicePolicy: String): OctiNetworkClient.ApiResult<OctiNetworkClient.RoomSettingsData> {
        val roomId = _activeRoomId.value
        // After a change, the view is refreshed so the new policies show.
        val res = netClient.updateRoomSettings(roomId, observerPolicy, voicePolicy)
        if (res.ok) {
            refreshActiveGameView()
        }
        return res
    }

    // --- SSE Stream Processing ---
    fun handleLobbySseEvent(ev: OctiNetworkClient.SseEvent?) {
        if (ev == null) return
        // The event's contents are not used: each lobby event triggers a full lobby fetch.
        refreshLobbyState()
        // A match made for a queued player shows as a new table in the lobby: ask again.
        if (_matchmakingStatus.value.queued) pollMatchmakingStatus()
    }

    fun handleGameSseEvent(ev: OctiNetworkClient.SseEvent?) {
        if (ev == null) return

        // Triage P2P VC signaling events directly to voice engine handler
        voiceEngine.handleGameSseEvent(ev)
        // Voice flags are re-read after every event, since any event may have changed the voice
        // engine's state.
        _isPttActive.value = voiceEngine.isPushToTalkActive()
        _isInVoiceRoom.value = voiceEngine.isInVoiceRoom()

        // Append chat messages to the game chat log
        if ("CHAT" == ev.event || "CHAT_MESSAGE" == ev.event || "GAME_CHAT" == ev.event) {
            try {
                // Malformed chat JSON is skipped silently, and the event still reaches the refresh
                // check below.
                val j = JSONObject(ev.dataJson)
                val msg = GameChatMessage(
                    j.optLong("seq", ev.id),
                    j.optString("scope", "all"),
                    j.optString("player_uuid", ""),
                    j.optString("handle", ""),
                    j.optInt("seat", 0),
                    j.optString("text", ""),
                    j.optLong("at_ms", System.currentTimeMillis())
                )
                val updated = ArrayList(_gameChatLog.value)
                updated.add(msg)
                _gameChatLog.value = updated
            } catch (ignored: Exception) {}
        }

        // The type field inside JSON data lets events delivered under another name still trigger a
        // refresh. Data not starting with { gives "".
        val evType = try {
            if (ev.dataJson.isNotEmpty() && ev.dataJson.startsWith("{")) {
                JSONObject(ev.dataJson).optString("type", "")
            } else ""
        } catch (e: Exception) { "" }

        // Names are compared exactly, so case matters; "reconnect" and "gap" are lowercase. Any
        // match refetches the whole game view rather than applying the event.
        if ("MOVE" == ev.event || "MOVE_APPLIED" == ev.event ||
            "GAME_STARTED" == ev.event || "GAME_OVER" == ev.event ||
            "PROPOSAL" == ev.event || "PROPOSAL_UPDATED" == ev.event ||
            "ACTION" == ev.event || "ACTION_APPLIED" == ev.event ||
            "PLAYER_JOINED" == ev.event || "PLAYER_LEFT" == ev.event ||
            "POLICY_UPDATED" == ev.event || "reconnect" == ev.event ||
            "gap" == ev.event || "PLAYER_DISCONNECTED" == ev.event ||
            "PLAYER_RECONNECTED" == ev.event || "GAME_PAUSED" == ev.event ||
            "GAME_RESUMED" == ev.event || "MOVE_UNDONE" == ev.event ||
            "UNDO_APPLIED" == ev.event || "REMATCH_CREATED" == ev.event ||
            "PLAYER_DISCONNECTED" == evType || "PLAYER_RECONNECTED" == evType ||
            "GAME_PAUSED" == evType || "GAME_RESUMED" == evType ||
            "MOVE_UNDONE" == evType || "REMATCH_CREATED" == evType
        ) {
            // fast sync game view on state transition
            refreshActiveGameView()
        }
    }

    // --- Voice Engine proxies ---
    /** Asks for the microphone; MainActivity sets it and answers with [onRecordAudioPermissionResult]. */
    var recordAudioPermissionLauncher: (() -> Unit)? = null

    fun joinVoiceChannel(): Boolean {
        val roomId = _activeRoomId.value
        // The uuid comes from the profile if one is loaded, otherwise from the saved preferences.
        val uuid = _currentProfile.value?.uuid ?: configStore.preferences().playerUuid
        if (roomId.isEmpty() || uuid!!.isEmpty()) return false
        // The permission request runs only after a successful join. The voice flags are refreshed
        // either way.
        val ok = voiceEngine.joinVoiceRoom(roomId, uuid)
        // Recording and playback start once the microphone is granted.
        if (ok) recordAudioPermissionLauncher?.invoke()
        _isInVoiceRoom.value = voiceEngine.isInVoiceRoom()
        _isPttActive.value = voiceEngine.isPushToTalkActive()
        return ok
    }

    /** The engine's audio is turned on once, when the microphone is granted; later joins open it themselves. */
    fun onRecordAudioPermissionResult(granted: Boolean) {
        // A denial, or audio already enabled, changes nothing.
        if (granted && !voiceEngine.isHardwareAudioEnabled()) voiceEngine.setHardwareAudioEnabled(true)
    }

    fun leaveVoiceChannel() {
        // Both voice flags are forced false rather than read back from the engine.
        voiceEngine.leaveVoiceRoom()
        _isInVoiceRoom.value = false
        _isPttActive.value = false
    }

    fun setPushToTalkPressed(pressed: Boolean): Boolean {
        // The flag reflects the engine's actual state, which can differ from the requested one; ok
        // is the engine's answer.
        val ok = voiceEngine.setPushToTalkActive(pressed)
        _isPttActive.value = voiceEngine.isPushToTalkActive()
        return ok
    }

    /**
     * Volume up or down is consumed only when volume-key PTT is on and a voice room is joined:
     * pressing starts talking and releasing stops. All other keys, and volume keys otherwise,
     * return false for normal handling.
     */
    fun onHardwareKeyEvent(keyCode: Int, isDown: Boolean): Boolean {
        val volKeyPtt = _volumeKeyPtt.value
        if (volKeyPtt && voiceEngine.isInVoiceRoom()) {
            when (keyCode) {
                KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    setPushToTalkPressed(isDown)
                    return true
                }
            }
        }
        return false
    }

    // --- Archive / Leaderboard ---
    @JvmOverloads
    fun refreshLeaderboard(mode: String = "2P", limit: Int = 50): OctiNetworkClient.ApiResult<List<OctiNetworkClient.LeaderboardRow>> {
        // Defaults to the "2P" board with 50 rows; a failure keeps the previous rows.
        val res = netClient.fetchLeaderboard(mode, limit)
        if (res.ok && res.data != null) {
            _leaderboardRows.value = res.data!!
        }
        return res
    }

    @JvmOverloads
    fun refreshArchivedGames(mode: String = "", playerUuid: String = "", limit: Int = 20, offset: Int = 0): OctiNetworkClient.ApiResult<OctiNetworkClient.ArchivedGamesPage> {
        // Filters and paging are passed through as given; a failure keeps the previous page.
        val res = netClient.listArchivedGames(mode, playerUuid, limit, offset)
        if (res.ok && res.data != null) {
            _archivedGamesPage.value = res.data!!
        }
        return res
    }

    fun openArchivedGameForReplay(gameId: String): Boolean {
        // Try fetching download of transcript file first
        val dl = netClient.downloadOctiTranscript(gameId)
        // The transcript download is tried first. An empty or unloadable download falls through to
        // the archived game's embedded transcript.
        if (dl.ok && dl.data != null && dl.data!!.isNotEmpty()) {
            if (loadTranscriptForReplay(dl.data!!)) {
                _currentTab.value = AppTab.BOARD
                return true
            }
        }

        // Fallback: fetch the archived game summary with its embedded transcript
        val detail = netClient.fetchArchivedGame(gameId)
        // Both sources are network calls on the calling thread. Success switches to the board tab,
        // and false means neither transcript loaded.
        if (detail.ok && detail.data != null && detail.data!!.octiTranscript.isNotEmpty()) {
            if (loadTranscriptForReplay(detail.data!!.octiTranscript)) {
                _currentTab.value = AppTab.BOARD
                return true
            }
        }
        return false
    }

    override fun onCleared() {
        // Clearing the view model releases its connections through close.
        super.onCleared()
        close()
    }

    override fun close() {
        // The voice engine, built on netClient, is closed before the client itself.
        voiceEngine.close()
        netClient.close()
    }
}
