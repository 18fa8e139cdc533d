package com.daltenor.octi;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the request and response data shapes exchanged with the game server. Strings default to ""
 * and lists to empty, not null, unless they are assigned.
 */
public final class OctiNetworkClient implements AutoCloseable {

    public static final class LobbyPlayerInfo {
        public String playerUuid    = "";
        public String handle        = "";
        public String avatarUrl     = "";
        public String status        = "IN_LOBBY";
        public String roomId        = "";
        /**
         * Final, so the list can only be filled in place and never replaced.
         */
        public final List<String> clients = new ArrayList<>();
        public long onlineSec  = 0;
        public long idleSec    = 0;
        public boolean isRobot = false;
        public String  robotUuid = "";
        public String  ownerHandle = "";
        public String  description = "";
        public String  activity       = "IN_LOBBY";
        public String  activityDetail = "";
        public String  localMode      = "";
        public String  localOpponent  = "";
        public boolean tabVisible     = true;
        public int    activeSessions  = 0;
    }

    public static final class LobbyChatEntry {
        public long   seq           = 0;
        public long   atMs          = 0;
        public long   createdAtMs   = 0;
        public String type          = "LOBBY_CHAT";
        public String playerUuid    = "";
        public String handle        = "";
        public String text          = "";
    }

    public static final class CreateTableRequest {
        public String  mode         = "2P";
        public int     bases        = 3;
        public boolean superProngs  = false;
        public boolean edgeless     = false;
        public String  variant      = "";
        public String  timeControl  = "";
        public boolean timeControlEnabled = false;
        /**
         * 10 * 60 * 1000 = 600000 ms, a ten-minute base clock. It is sent along with the flag even
         * when timeControlEnabled is false.
         */
        public long    initialMs    = 10 * 60 * 1000L;
        /**
         * 5000 ms added per move. The disconnect grace below is 90000 ms, or 90 s.
         */
        public long    incrementMs  = 5_000L;
        public long    disconnectGraceMs = 90_000L;
        public boolean rated        = true;
        public boolean allowTakeback = false;
        public String  observerPolicy = "OPEN";
        public String  passcode     = "";
        /**
         * Starts at -1 in a request, while GameViewData starts at 0 for the same field.
         */
        public int noProgressDraw = -1;
        public int maxPliesPerGame = -1;

        /** Canonical variant code. Prefers the {@link #variant} field when it is a
         *  valid code; folds the legacy mode fields otherwise. */
        public String variantCode() {
            // variant is used only when it is non-empty and passes isValidVariantCode. Otherwise
            // mode is passed in its place. Either way bases, superProngs and edgeless go along
            // with it.
            return (variant != null && !variant.isEmpty() && OctiGameMode.isValidVariantCode(variant))
                    ? OctiGameMode.variantCodeFromModeStr(variant, bases, superProngs, edgeless)
                    : OctiGameMode.variantCodeFromModeStr(mode, bases, superProngs, edgeless);
        }
    }

    public static final class CreateTableResponse {
        public String roomId = "";
        public int seat = 1;
    }

    public static final class JoinTableResponse {
        public String  roomId = "";
        public int     seat   = 0;
        public boolean gameStarted = false;
    }

    public static final class GameActionData {
        public String  action   = "";
        public String  roomId   = "";
        public boolean gameOver = false;
        public long    seq      = 0;
    }

    public static final class GameSeatInfo {
        public int seat = 0;
        public String playerUuid = "";
        public String handle = "";
        public int rating = 1200;
        public boolean connected = true;
        public long disconnectedForMs = 0;
        public boolean forfeitClaimable = false;
        /**
         * Starts at -1 rather than 0, so an unset clock is told apart from one that has run down
         * to zero.
         */
        public long clockMs = -1;
        public boolean eliminated = false;
        public boolean isRobot = false;
        public String robotUuid = "";
    }

    public static final class GameViewData {
        public boolean live       = true;
        public String  roomId     = "";
        public String  mode       = "2P";
        public int     bases      = 3;
        public boolean superProngs = false;
        public boolean edgeless   = false;
        public String  variant    = "";
        public boolean timeControlEnabled = false;
        public long    initialMs = 0;
        public long    incrementMs = 0;
        /**
         * The same 90000 ms default as CreateTableRequest.disconnectGraceMs.
         */
        public long    disconnectGraceMs = 90_000L;
        public String  timeControl = "Untimed";
        public boolean rated = true;
        public boolean allowTakeback = false;
        public String  observerPolicy = "OPEN";
        public String  phase = "WAITING_FOR_PLAYERS";
        public boolean paused = false;
        public boolean hasPasscode = false;
        public String  hostUuid = "";
        public int     viewerSeat = 0;
        /**
         * seats carries per-seat detail, while players and observers are plain string lists.
         */
        public List<GameSeatInfo> seats = new ArrayList<>();
        public List<String> players = new ArrayList<>();
        public List<String> observers = new ArrayList<>();
        public int     observerCount = 0;
        public String  fen        = "";
        public int     turnSeat   = 0;
        public int     plyCount   = 0;
        public int     noProgressPlies = 0;
        public int     noProgressDraw = 0;
        public int     maxPliesPerGame = 0;
        public List<String> moves = new ArrayList<>();
        public String  result     = "";
        public String  termination= "";
        public int     winnerSeat = 0;
        public List<GameProposalInfo> proposals = new ArrayList<>();
        public long    seq        = 0;
        public boolean archived   = false;
        public String  rematchRoomId = "";
        public long    createdAtMs = 0;
        public long    lastMoveAtMs = 0;
        public long    idleMs = 0;
        /**
         * Starts at -1, so an unset TTL is told apart from one that has run out.
         */
        public long    ttlRemainingMs = -1;
        public boolean isTournamentRoom = false;
        public long    tournamentId     = 0L;
        public String  tournamentSlug   = "";
        public String  tournamentTitle  = "";
        public int     tournamentRound  = 0;
        public String  tournamentMatchId = "";
        public boolean adminPaused = false;
        public long    pauseRemainingMs = 0;
        public int     pausesUsed = 0;
        public int     maxPausesPerMatch = 0;
        public boolean allowMutualPause = true;
        public boolean disableDisconnectForfeit = false;

        /** Canonical variant code for this game. */
        public String variantCode() {
            // Same rule as CreateTableRequest.variantCode: a valid, non-empty variant beats the
            // separate mode fields.
            if (variant != null && !variant.isEmpty() && OctiGameMode.isValidVariantCode(variant)) {
                return OctiGameMode.variantCodeFromModeStr(variant, bases, superProngs, edgeless);
            }
            return OctiGameMode.variantCodeFromModeStr(mode, bases, superProngs, edgeless);
        }
    }

    public static final class GameProposalInfo {
        public String type = "";
        public String proposerUuid = "";
        public List<String> acceptedBy = new ArrayList<>();
        public List<String> awaiting = new ArrayList<>();
        public long expiresAtMs = 0;
    }

    public static final class LobbyStateData {
        public List<LobbyPlayerInfo> players = new ArrayList<>();
        public List<TableSummaryInfo> tables = new ArrayList<>();
        public List<LobbyChatEntry> recentChat = new ArrayList<>();
        public long latestSeq = 0;
    }

    public static final class HealthInfo {
        public String status = "";
        public String version = "";
        public long uptimeSec = 0;
        public long activeTables = 0;
        public long onlinePlayers = 0;
        public int protocolVersion = 1;
        public int minProtocolVersion = 1;
    }

    public static final class AuthProviderInfo {
        public String name = "";
        public String displayName = "";
        public List<String> clientIds = new ArrayList<>();
    }

    public static final class LinkedIdentityInfo {
        public String provider = "";
        public String providerEmail = "";
        public String displayHint = "";
        public long linkedAt = 0;
        public long lastLoginAt = 0;
    }

    public static final class LinkIdentityData {
        public String status = "";
        public List<LinkedIdentityInfo> identities = new ArrayList<>();
        public boolean conflictAlreadyLinked = false;
        public PlayerProfileInfo existingProfile = new PlayerProfileInfo();
    }

    /**
     * ok starts false, so a result that is never filled in reads as a failure. The no-arg
     * constructor leaves data null.
     */
    public static class ApiResult<T> {
        public boolean ok = false;
        public int httpStatus = 0;
        public String errorCode = "";
        public String errorMessage = "";
        public int retryAfterSec = 0;
        public T data;

        public ApiResult() {}

        public ApiResult(T data) {
            this.data = data;
        }
    }

    /**
     * Identity-link result whose data is never null.
     */
    public static class AuthResult extends ApiResult<LinkIdentityData> {
        public AuthResult() {
            super(new LinkIdentityData());
        }

        /**
         * A null payload is replaced with an empty LinkIdentityData, so data is never null for an
         * AuthResult.
         */
        public AuthResult(LinkIdentityData data) {
            super(data == null ? new LinkIdentityData() : data);
        }
    }

    public static class IdentityUnlinkResult extends ApiResult<UnlinkIdentityData> {
        /**
         * A flattened error string for callers that need just one message; fromApiResult fills it.
         */
        public String error = "";

        public IdentityUnlinkResult() {
            super(new UnlinkIdentityData());
        }

        /**
         * Unlike AuthResult, a null payload is kept as null here.
         */
        public IdentityUnlinkResult(UnlinkIdentityData data) {
            super(data);
        }

        /**
         * A null result yields ok=false with null data, since no fields are copied. A null or
         * empty errorMessage falls back to errorCode, and then to "", so error is never null.
         */
        public static IdentityUnlinkResult fromApiResult(ApiResult<UnlinkIdentityData> result) {
            IdentityUnlinkResult out = new IdentityUnlinkResult(result == null ? null : result.data);
            if (result == null) return out;
            out.ok = result.ok;
            out.httpStatus = result.httpStatus;
            out.errorCode = result.errorCode;
            out.errorMessage = result.errorMessage;
            out.retryAfterSec = result.retryAfterSec;
            // errorMessage wins only when it is non-empty. Otherwise errorCode is used, or "" when
            // that is null.
            out.error = (result.errorMessage != null && !result.errorMessage.isEmpty())
                    ? result.errorMessage
                    : (result.errorCode != null ? result.errorCode : "");
            return out;
        }
    }

    public static final class CrashReportRequest {
        public String crashId = "";
        public long createdAt = 0;
        public String platform = "android";
        public String appVersion = "2.9.8";
        public String osVersion = "";
        public String exceptionType = "";
        public String exceptionMessage = "";
        public String threadName = "";
        public String stackTrace = "";
        /**
         * An empty JSON object, not an empty string, so the field always holds valid JSON.
         */
        public String contextJson = "{}";
        public String installId = "";
        public String installDeleteToken = "";
    }

    public static final class CrashReportResponse {
        public boolean ok;
        public boolean deduplicated;
        public int httpStatus;
        public String crashId = "";
        public String errorMessage = "";
    }

    public static final class UnlinkIdentityData {
        public String status = "";
        public List<LinkedIdentityInfo> identities = new ArrayList<>();
    }

    public static final class LeaderboardRow {
        public int rank = 0;
        public String uuid = "";
        public String handle = "";
        public String displayName = "";
        public int elo = 1200;
        public int gamesPlayed = 0;
        public int wins = 0;
        public int losses = 0;
        public int draws = 0;
    }

    public static final class ArchivedGamesPage {
        public long total = 0;
        /**
         * The default page is the first 20 games.
         */
        public int limit  = 20;
        public int offset = 0;
        public List<ArchivedGameSummary> games = new ArrayList<>();
    }

    public static final class ArchivedGameSummary {
        public String gameId = "";
        public String mode   = "2P";
        public int bases     = 3;
        public boolean superProngs = false;
        public boolean edgeless = false;
        public String variant = "";
        /**
         * This lower-case "untimed" differs from the "Untimed" default in
         * GameViewData.timeControl.
         */
        public String timeControl = "untimed";
        public List<ArchivedGamePlayer> players = new ArrayList<>();
        public String result      = "";
        public int winnerSeat     = 0;
        public String termination = "";
        public int plyCount       = 0;
        public long startedAt     = 0;
        public long endedAt       = 0;
        public boolean rated      = false;
        public int eloPool        = 0;
        public String finalFen = "";
        public String octiTranscript = "";

        /** Canonical variant code for this archived game. */
        public String variantCode() {
            // Same rule as the other variantCode methods, so archived games map to codes the same
            // way live ones do.
            if (variant != null && !variant.isEmpty() && OctiGameMode.isValidVariantCode(variant)) {
                return OctiGameMode.variantCodeFromModeStr(variant, bases, superProngs, edgeless);
            }
            return OctiGameMode.variantCodeFromModeStr(mode, bases, superProngs, edgeless);
        }
    }

    public static final class ArchivedGamePlayer {
        public int seat       = 0;
        public String handle      = "";
        public String playerUuid  = "";
        public boolean isRobot    = false;
        public String robotUuid   = "";
    }

}
