package com.daltenor.octi;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Android network client for the Octi online play API.
 */
@SuppressWarnings("unchecked")
public final class OctiNetworkClient implements AutoCloseable {

    /**
     * Starts empty and is filled by the first heartbeat that carries a non-blank id. Heartbeat and
     * leave calls fall back to it when given no id. Volatile so a value written on one thread is
     * seen by calls made on another.
     */
    private volatile String _presenceSessionId = "";

    /**
     * The defaults describe a response that has not succeeded. json stays null unless a JSON
     * object was parsed.
     */
    private static final class RawResponse {
        boolean transportOk = false;
        boolean isRuntimeException = false;
        int status = 0;
        byte[] rawBytes = new byte[0];
        String body = "";
        String contentType = "";
        String transportError = "";
        int retryAfterSec = 0;
        Map<String, Object> json;
    }

    public static final class LobbyStateData {
        public List<LobbyPlayerInfo> players = new ArrayList<>();
        public List<TableSummaryInfo> tables = new ArrayList<>();
        public List<LobbyChatEntry> recentChat = new ArrayList<>();
        public long latestSeq = 0;
    }

    public static final class LobbyPlayerInfo {
        public String playerUuid = "";
        public String handle = "";
        public String avatarUrl = "";
        public String status = "IN_LOBBY";
        public String roomId = "";
        public final List<String> clients = new ArrayList<>();
        public long onlineSec = 0;
        public long idleSec = 0;
        public boolean isRobot = false;
        public String robotUuid = "";
        public String ownerHandle = "";
        public String description = "";
        public String activity = "IN_LOBBY";
        public String activityDetail = "";
        public String localMode = "";
        public String localOpponent = "";
        public boolean tabVisible = true;
        public int activeSessions = 0;
    }

    public static final class JoinTableResponse {
        public String roomId = "";
        public int seat = 0;
        public boolean gameStarted = false;
    }

    public static final class GameSeatInfo {
        public int seat = 0;
        public String playerUuid = "";
        public String handle = "";
        public int rating = 1200;
        public boolean connected = true;
        public long disconnectedForMs = 0;
        public boolean forfeitClaimable = false;
        public long clockMs = -1;
        public boolean eliminated = false;
        public boolean isRobot = false;
        public String robotUuid = "";
    }

    public static final class CreateTableResponse {
        public String roomId = "";
        public int seat = 1;
    }

    /**
     * Normalized request payload for creating one table.
     */
    public static final class CreateTableRequest {
        public String mode = "2P";
        public int bases = 3;
        public boolean superProngs = false;
        public boolean edgeless = false;
        public String variant = "";
        public String timeControl = "";
        public boolean timeControlEnabled = false;
        /**
         * Default initial time is 600000 ms, or 10 minutes. The increment is 5 s, and the
         * disconnect grace is 90 s.
         */
        public long initialMs = 10 * 60 * 1000L;
        public long incrementMs = 5000L;
        public long disconnectGraceMs = 90000L;
        public boolean rated = true;
        public boolean allowTakeback = false;
        public String observerPolicy = "OPEN";
        public String passcode = "";
        /** -1 = not sent (server default); ≥0 = plies without progress before draw. */
        public int noProgressDraw = -1;
        /** -1 = not sent (server default); otherwise the ply limit sent to the server. */
        public int maxPliesPerGame = -1;

        /** Return the normalized variant code for this request. */
        public String variantCode() {
            // The valid variant string is passed as the mode string, together with the request's
            // bases and flags. The OFK and 4P forcing done in createTable is not applied here.
            if (variant != null && !variant.isEmpty() && OctiGameMode.isValidVariantCode(variant)) {
                return OctiGameMode.variantCodeFromModeStr(variant, bases, superProngs, edgeless);
            }
            return OctiGameMode.variantCodeFromModeStr(mode, bases, superProngs, edgeless);
        }
    }

    /**
     * ok is false until a call succeeds. Every call here presets data, so callers get defaults
     * rather than null on failure.
     */
    public static class ApiResult<T> {
        public boolean ok = false;
        public int httpStatus = 0;
        public String errorCode = "";
        public String errorMessage = "";
        public int retryAfterSec = 0;
        public T data;

        public ApiResult() {
        }

        public ApiResult(T data) {
            this.data = data;
        }
    }
    public static final class PresenceLeaveData {
        public boolean ok = false;
        public boolean online = false;
        public int remainingSessions = 0;
    }
    public static final class PresenceHeartbeatRequest {
        public String sessionId = "";
        public String activity = "IN_LOBBY";
        public String activityDetail = "";
        public String localMode = "";
        public String localOpponent = "";
        public boolean visible = true;
        public boolean interactive = false;

        public PresenceHeartbeatRequest() {
        }

        public PresenceHeartbeatRequest(String sessionId,
                                        String activity,
                                        String activityDetail,
                                        String localMode,
                                        String localOpponent,
                                        boolean visible,
                                        boolean interactive) {
            // Null strings become "", and a null or empty activity becomes IN_LOBBY, so the fields
            // are never null when built this way.
            this.sessionId = sessionId != null ? sessionId : "";
            this.activity = activity != null && !activity.isEmpty() ? activity : "IN_LOBBY";
            this.activityDetail = activityDetail != null ? activityDetail : "";
            this.localMode = localMode != null ? localMode : "";
            this.localOpponent = localOpponent != null ? localOpponent : "";
            this.visible = visible;
            this.interactive = interactive;
        }
    }

    public static final class PresenceHeartbeatData {
        public boolean ok = false;
        public String status = "IN_LOBBY";
        public String activity = "IN_LOBBY";
        public String activityDetail = "";
        public String localMode = "";
        public String localOpponent = "";
        public boolean tabVisible = true;
        public int activeSessions = 0;
    }

    /**
     * Parse one presence SSE event payload into a player entry. Empty or malformed payloads
     * yield a default entry.
     */
    public static LobbyPlayerInfo parsePresenceSseEvent(String data) {
        // Whitespace-only input and JSON that does not parse to an object both give a default
        // entry, never null.
        if (data == null || data.trim().isEmpty()) {
            return new LobbyPlayerInfo();
        }
        Map<String, Object> json = OctiMiniJson.parseObjectOrNull(data.trim());
        if (json == null) {
            return new LobbyPlayerInfo();
        }
        LobbyPlayerInfo info = parseLobbyPlayerInfo(json);
        // Events without a "status" field may carry the status in "text".
        if (!json.containsKey("status") && json.containsKey("text")) {
            String text = OctiMiniJson.getString(json, "text", "");
            if (!text.isEmpty()) {
                info.status = text;
                // A derived activity applies only when the payload has none of its own. Otherwise
                // the parsed activity is kept.
                if (!json.containsKey("activity")) {
                    info.activity = defaultActivityForStatus(info.status);
                }
            }
        }
        return info;
    }

    /**
     * Fetch current lobby state: online players, tables and recent chat.
     */
    public ApiResult<LobbyStateData> fetchLobbyState() {
        ApiResult<LobbyStateData> result = new ApiResult<>(new LobbyStateData());
        RawResponse response = doGet("/api/v1/lobby/state");
        // Any transport failure, any non-200 status, or a body that is not a JSON object counts as
        // failure. data then keeps its empty defaults.
        if (!response.transportOk || response.status != 200 || response.json == null) {
            populateError(response, result);
            return result;
        }

        result.ok = true;
        result.httpStatus = response.status;

        // Entries that are not JSON objects are skipped, not treated as errors. A missing array
        // leaves the list empty.
        List<Object> players = OctiMiniJson.getArray(response.json, "players");
        if (players != null) {
            for (Object player : players) {
                if (!(player instanceof Map)) {
                    continue;
                }
                Map<String, Object> entry = (Map<String, Object>) player;
                result.data.players.add(parseLobbyPlayerInfo(entry));
            }
        }

        List<Object> tables = OctiMiniJson.getArray(response.json, "tables");
        if (tables != null) {
            for (Object table : tables) {
                if (!(table instanceof Map)) {
                    continue;
                }
                Map<String, Object> entry = (Map<String, Object>) table;
                result.data.tables.add(parseTableSummary(entry));
            }
        }

        List<Object> recentChat = OctiMiniJson.getArray(response.json, "recent_chat");
        if (recentChat != null) {
            for (Object event : recentChat) {
                if (!(event instanceof Map)) {
                    continue;
                }
                result.data.recentChat.add(parseLobbyEvent((Map<String, Object>) event));
            }
        }

        // A missing latest_seq leaves 0.
        result.data.latestSeq = OctiMiniJson.getLong(response.json, "latest_seq", 0L);
        return result;
    }

    /**
     * Publish the current Android presence snapshot to the lobby, using the stored presence
     * session id.
     */
    public ApiResult<PresenceHeartbeatData> sendPresenceHeartbeat(String activity,
                                                                 String activityDetail,
                                                                 String localMode,
                                                                 String localOpponent,
                                                                 boolean visible,
                                                                 boolean interactive) {
        // The stored id may still be empty here. The request overload then finds it empty again
        // and sends no session_id.
        return sendPresenceHeartbeat(new PresenceHeartbeatRequest(_presenceSessionId, activity, activityDetail, localMode, localOpponent, visible, interactive));
    }

    public ApiResult<PresenceHeartbeatData> sendPresenceHeartbeat(String sessionId,
                                                                 String activity,
                                                                 String activityDetail,
                                                                 String localMode,
                                                                 String localOpponent,
                                                                 boolean visible,
                                                                 boolean interactive) {
        return sendPresenceHeartbeat(new PresenceHeartbeatRequest(sessionId, activity, activityDetail, localMode, localOpponent, visible, interactive));
    }

    public ApiResult<PresenceHeartbeatData> sendPresenceHeartbeat(PresenceHeartbeatRequest request) {
        ApiResult<PresenceHeartbeatData> result = new ApiResult<>(new PresenceHeartbeatData());
        PresenceHeartbeatRequest safe = request != null ? request : new PresenceHeartbeatRequest();
        String sessionId = (safe.sessionId != null && !safe.sessionId.trim().isEmpty())
                ? safe.sessionId.trim()
                : _presenceSessionId;
        // The stored session id is set only while it is still empty, so the first non-blank id
        // wins. A later heartbeat with a different id sends that id but does not replace the
        // stored one.
        if (sessionId != null && !sessionId.isEmpty() && _presenceSessionId.isEmpty()) {
            _presenceSessionId = sessionId;
        }
        // The fields are trimmed again because a request built with the no-arg constructor and set
        // directly can hold nulls or padding. A blank activity falls back to IN_LOBBY.
        String activity = safe.activity != null && !safe.activity.trim().isEmpty() ? safe.activity.trim() : "IN_LOBBY";
        String activityDetail = safe.activityDetail != null ? safe.activityDetail.trim() : "";
        String localMode = safe.localMode != null ? safe.localMode.trim() : "";
        String localOpponent = safe.localOpponent != null ? safe.localOpponent.trim() : "";

        Map<String, Object> body = new LinkedHashMap<String, Object>();
        // session_id is omitted when neither the request nor the stored id has one.
        if (sessionId != null && !sessionId.isEmpty()) body.put("session_id", sessionId);
        body.put("activity", activity);
        body.put("activity_detail", activityDetail);
        body.put("local_mode", localMode);
        body.put("local_opponent", localOpponent);
        body.put("visible", safe.visible);
        body.put("interactive", safe.interactive);
        RawResponse response = doPost("/api/v1/lobby/presence/heartbeat", body);
        if (!response.transportOk || response.status != 200 || response.json == null) {
            populateError(response, result);
            return result;
        }

        result.ok = true;
        result.httpStatus = response.status;
        // Fields missing from the reply fall back to the values just sent. active_sessions
        // defaults to 1, on the basis that this session counts.
        result.data.ok = OctiMiniJson.getBoolean(response.json, "ok", true);
        result.data.status = OctiMiniJson.getString(response.json, "status", "IN_LOBBY");
        result.data.activity = OctiMiniJson.getString(response.json, "activity", activity);
        result.data.activityDetail = OctiMiniJson.getString(response.json, "activity_detail", activityDetail);
        result.data.localMode = OctiMiniJson.getString(response.json, "local_mode", localMode);
        result.data.localOpponent = OctiMiniJson.getString(response.json, "local_opponent", localOpponent);
        result.data.tabVisible = OctiMiniJson.getBoolean(response.json, "tab_visible", safe.visible);
        result.data.activeSessions = OctiMiniJson.getInt(response.json, "active_sessions", 1);
        return result;
    }

    /**
     * Explicitly remove this Android presence session. Uses the stored sessionId when no other
     * is given.
     */
    public ApiResult<PresenceLeaveData> sendPresenceLeave() {
        // With no reason given, "app_close" is sent.
        return sendPresenceLeave(_presenceSessionId, "app_close");
    }

    public ApiResult<PresenceLeaveData> sendPresenceLeave(String reason) {
        return sendPresenceLeave(_presenceSessionId, reason);
    }

    public ApiResult<PresenceLeaveData> sendPresenceLeave(String sessionId, String reason) {
        ApiResult<PresenceLeaveData> result = new ApiResult<>(new PresenceLeaveData());
        // A blank id falls back to the stored one. The stored id is not cleared after a leave, so
        // later heartbeats still send it.
        String usedSessionId = (sessionId != null && !sessionId.trim().isEmpty())
                ? sessionId.trim()
                : _presenceSessionId;
        // A blank reason also falls back to "app_close".
        String usedReason = reason != null && !reason.trim().isEmpty()
                ? reason.trim()
                : "app_close";

        Map<String, Object> body = new LinkedHashMap<String, Object>();
        if (usedSessionId != null && !usedSessionId.isEmpty()) body.put("session_id", usedSessionId);
        // client_type is sent only on leave, not on heartbeat.
        body.put("client_type", "android");
        body.put("reason", usedReason);
        RawResponse response = doPost("/api/v1/lobby/presence/leave", body);
        if (!response.transportOk || response.status != 200 || response.json == null) {
            populateError(response, result);
            return result;
        }
        result.ok = true;
        result.httpStatus = response.status;
        result.data.ok = OctiMiniJson.getBoolean(response.json, "ok", true);
        result.data.online = OctiMiniJson.getBoolean(response.json, "online", false);
        result.data.remainingSessions = OctiMiniJson.getInt(response.json, "remaining_sessions", 0);
        return result;
    }

    /**
     * Post a lobby chat message. Fails locally with 401 when the caller may not chat.
     */
    public ApiResult<Long> postLobbyChat(String text) {
        // When chat is not allowed, no request is made and a local 401 UNAUTHENTICATED result is
        // returned.
        if (!canGuestChat()) {
            ApiResult<Long> unauthenticated = new ApiResult<>(0L);
            unauthenticated.ok = false;
            unauthenticated.httpStatus = 401;
            unauthenticated.errorCode = "UNAUTHENTICATED";
            unauthenticated.errorMessage = "Sign in to chat";
            return unauthenticated;
        }
        ApiResult<Long> result = new ApiResult<>(0L);
        Map<String, Object> body = new LinkedHashMap<String, Object>();
        // A null message is sent as empty text.
        body.put("text", text == null ? "" : text);
        RawResponse response = doPost("/api/v1/lobby/chat", body);
        if (!response.transportOk || response.status != 200 || response.json == null) {
            populateError(response, result);
            return result;
        }

        result.ok = true;
        result.httpStatus = response.status;
        // A missing seq yields 0.
        result.data = OctiMiniJson.getLong(response.json, "seq", 0L);
        return result;
    }

    /**
     * Fetch the current lobby table list without finished tables.
     */
    public ApiResult<List<TableSummaryInfo>> listTables() {
        return listTables(false);
    }

    /**
     * GET /api/v1/tables wrapper with explicit include_finished control.
     */
    public ApiResult<List<TableSummaryInfo>> listTables(boolean includeFinished) {
        ApiResult<List<TableSummaryInfo>> result = new ApiResult<>(new ArrayList<TableSummaryInfo>());
        // Without the query parameter, finished tables are left out.
        RawResponse response = doGet(includeFinished ? "/api/v1/tables?include_finished=1" : "/api/v1/tables");
        if (!response.transportOk || response.status != 200 || response.json == null) {
            populateError(response, result);
            return result;
        }

        result.ok = true;
        result.httpStatus = response.status;
        List<Object> tables = OctiMiniJson.getArray(response.json, "tables");
        if (tables != null) {
            for (Object table : tables) {
                if (!(table instanceof Map)) {
                    continue;
                }
                Map<String, Object> entry = (Map<String, Object>) table;
                result.data.add(parseTableSummary(entry));
            }
        }
        return result;
    }

    /**
     * Create a table with the default request settings.
     */
    public ApiResult<CreateTableResponse> createTable() {
        return createTable(new CreateTableRequest());
    }

    /**
     * Compatibility wrapper that builds a {@link CreateTableRequest} from explicit values.
     */
    public ApiResult<CreateTableResponse> createTable(String mode, int bases, boolean superProngs,
                                                      boolean edgeless, boolean rated, boolean allowTakeback,
                                                      long initialMs, long incrementMs,
                                                      String observerPolicy, String passcode) {
        CreateTableRequest req = new CreateTableRequest();
        req.mode = mode == null || mode.isEmpty() ? "2P" : mode;
        req.bases = bases;
        req.superProngs = superProngs;
        req.edgeless = edgeless;
        req.rated = rated;
        req.allowTakeback = allowTakeback;
        // Timing is derived from initialMs alone, so 0 or less makes the table untimed.
        // timeControl is left empty, so these explicit values are the ones used.
        req.timeControlEnabled = initialMs > 0L;
        req.initialMs = initialMs;
        req.incrementMs = incrementMs;
        req.observerPolicy = observerPolicy == null || observerPolicy.isEmpty() ? "OPEN" : observerPolicy;
        req.passcode = passcode == null ? "" : passcode;
        return createTable(req);
    }

    /**
     * Resolve the time control settings for a create-table request.
     *
     * <p>A {@code "minutes+seconds"} label such as {@code "3+2"} overrides the explicit values,
     * {@code "untimed"} disables timing, and malformed labels keep the explicit values.
     * Returns {@code {enabled ? 1 : 0, initialMs, incrementMs}}.
     */
    private static long[] resolveTimeControlParams(String timeControl, boolean explicitEnabled,
                                                   long explicitInitialMs, long explicitIncrementMs) {
        boolean enabled = explicitEnabled;
        long initialMs = explicitInitialMs;
        long incrementMs = explicitIncrementMs;
        if (timeControl != null && !timeControl.trim().isEmpty()) {
            String trimmed = timeControl.trim();
            if ("untimed".equalsIgnoreCase(trimmed)) {
                enabled = false;
            } else {
                // The index must be greater than 0, so a label with no minutes part such as "+5"
                // keeps the explicit values. Both numbers are parsed before anything is assigned,
                // so one bad half leaves all three values unchanged. For example, "3+2" gives
                // 180000 ms initial and 2000 ms increment.
                int plus = trimmed.indexOf('+');
                if (plus > 0) {
                    try {
                        long minutes = Long.parseLong(trimmed.substring(0, plus).trim());
                        long seconds = Long.parseLong(trimmed.substring(plus + 1).trim());
                        initialMs = minutes * 60_000L;
                        incrementMs = seconds * 1_000L;
                        // A zero or negative minute count such as "0+5" turns timing off, even
                        // when the caller asked for it.
                        enabled = initialMs > 0L;
                    } catch (NumberFormatException ignored) {
                        // Keep the explicit values the caller already provided.
                    }
                }
            }
        }
        // Timing needs both the flag and a positive initial time, so explicitEnabled with
        // initialMs 0 still yields untimed.
        return new long[]{enabled && initialMs > 0L ? 1L : 0L, initialMs, incrementMs};
    }

    /**
     * Create a lobby table from an object-shaped request. A valid variant code overrides the
     * mode, bases and flags of the request.
     */
    public ApiResult<CreateTableResponse> createTable(CreateTableRequest request) {
        ApiResult<CreateTableResponse> result = new ApiResult<>(new CreateTableResponse());
        CreateTableRequest safe = request != null ? request : new CreateTableRequest();
        String safeMode = safe.mode != null && !safe.mode.isEmpty() ? safe.mode : "2P";
        int safeBases = safe.bases;
        boolean safeSuperProngs = safe.superProngs;
        boolean safeEdgeless = safe.edgeless;

        if (safe.variant != null && !safe.variant.isEmpty() && OctiGameMode.isValidVariantCode(safe.variant)) {
            OctiGameMode.ParsedVariant parsed = OctiGameMode.parseVariantCode(safe.variant);
            // If a variant passes validation but does not parse, the request's own mode, bases and
            // flags are kept.
            if (parsed != null) {
                safeMode = "2P";
                if (parsed.mode == OctiGameMode.GAME_MODE_OFK) {
                    safeMode = "OFK";
                } else if (parsed.mode == OctiGameMode.GAME_MODE_4) {
                    safeMode = "4P";
                }
                // Any base value other than GAME_BASES_1 is sent as 3.
                safeBases = parsed.bases == OctiGameBases.GAME_BASES_1 ? 1 : 3;
                safeSuperProngs = parsed.superProngs;
                safeEdgeless = parsed.edgeless;
            }
        }
        // This runs after variant parsing, so it also normalizes a parsed variant. OFK always ends
        // with 1 base and no super prongs or edgeless, and 4P always with 3 bases. A mode in any
        // letter case is rewritten in upper case.
        if ("OFK".equalsIgnoreCase(safeMode)) {
            safeMode = "OFK";
            safeSuperProngs = false;
            safeEdgeless = false;
            safeBases = 1;
        } else if ("4P".equalsIgnoreCase(safeMode)) {
            safeMode = "4P";
            safeBases = 3;
        }
        String variantCode = OctiGameMode.variantCodeFromModeStr(
                safeMode, safeBases, safeSuperProngs, safeEdgeless);
        // The rated flag is dropped without an error when the resulting variant is not an official
        // rated one.
        boolean rated = safe.rated && OctiGameMode.isOfficialRatedVariantCode(variantCode);

        Map<String, Object> body = new LinkedHashMap<java.lang.String, Object>();
        body.put("mode", safeMode);
        body.put("bases", safeBases);
        body.put("super_prongs", safeSuperProngs);
        body.put("edgeless", safeEdgeless);
        // Always send the canonical variant code.
        body.put("variant", variantCode);
        body.put("rated", rated);
        body.put("allow_takeback", safe.allowTakeback);
        // The observer policy is passed through normalizeObserverPolicy rather than sent as given.
        body.put("observer_policy", normalizeObserverPolicy(safe.observerPolicy));
        // An empty passcode is omitted rather than sent as "".
        if (safe.passcode != null && !safe.passcode.isEmpty()) {
            body.put("passcode", safe.passcode);
        }
        // -1 or any other negative value omits the field, so the server default applies.
        if (safe.noProgressDraw >= 0) {
            body.put("no_progress_draw", safe.noProgressDraw);
        }
        if (safe.maxPliesPerGame >= 0) {
            body.put("max_plies_per_game", safe.maxPliesPerGame);
        }
        long[] timeControl = resolveTimeControlParams(
                safe.timeControl,
                safe.timeControlEnabled,
                safe.initialMs,
                safe.incrementMs);
        boolean useTimeControl = timeControl[0] != 0L;
        long initialMs = timeControl[1];
        long incrementMs = timeControl[2];
        // An untimed table sends the string "untimed" in place of the time_control object, so the
        // server must accept either shape.
        if (useTimeControl) {
            Map<String, Object> timeControlMap = new LinkedHashMap<>();
            timeControlMap.put("initial_ms", initialMs);
            timeControlMap.put("increment_ms", incrementMs);
            // Disconnect grace is sent only inside a timed control and is not sent for untimed
            // tables.
            timeControlMap.put("disconnect_grace_ms", safe.disconnectGraceMs);
            body.put("time_control", timeControlMap);
        } else {
            body.put("time_control", "untimed");
        }
        RawResponse response = doPost("/api/v1/tables", body);
        // Table creation accepts both 201 and 200.
        if (!response.transportOk || (response.status != 201 && response.status != 200) || response.json == null) {
            populateError(response, result);
            return result;
        }

        result.ok = true;
        result.httpStatus = response.status;
        result.data.roomId = OctiMiniJson.getString(response.json, "room_id", "");
        // A missing seat defaults to 1, the same as the response default.
        result.data.seat = OctiMiniJson.getInt(response.json, "seat", 1);
        return result;
    }

    /**
     * Join a seat in an open lobby table.
     * POST /api/v1/tables/{roomId}/join  body: {"seat":N}
     */
    public ApiResult<JoinTableResponse> joinTable(String roomId, int seat) {
        return joinTable(roomId, seat, "");
    }

    public ApiResult<JoinTableResponse> joinTable(String roomId, int seat, String passcode) {
        ApiResult<JoinTableResponse> result = new ApiResult<>(new JoinTableResponse());
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("seat", seat);
        if (passcode != null && !passcode.isEmpty()) body.put("passcode", passcode);
        RawResponse response = doPost("/api/v1/tables/" + urlEncode(roomId) + "/join", body);
        if (!response.transportOk || response.status != 200 || response.json == null) {
            populateError(response, result);
            return result;
        }

        result.ok = true;
        result.httpStatus = response.status;
        // If the reply omits them, the requested room and seat are kept. A null room becomes "".
        result.data.roomId = OctiMiniJson.getString(response.json, "room_id", roomId == null ? "" : roomId);
        result.data.seat = OctiMiniJson.getInt(response.json, "seat", seat);
        result.data.gameStarted = OctiMiniJson.getBoolean(response.json, "game_started", false);
        return result;
    }

    /**
     * Leave the caller's current lobby table.
     * POST /api/v1/tables/{roomId}/leave
     */
    public ApiResult<Boolean> leaveTable(String roomId) {
        ApiResult<Boolean> result = new ApiResult<>(false);
        RawResponse response = doPost("/api/v1/tables/" + urlEncode(roomId) + "/leave", Collections.<String, Object>emptyMap());
        // Only the status is checked here, so an empty or non-JSON 200 reply still counts as
        // success.
        if (!response.transportOk || response.status != 200) {
            populateError(response, result);
            return result;
        }

        result.ok = true;
        result.httpStatus = response.status;
        result.data = Boolean.TRUE;
        return result;
    }

    /**
     * Kick one player from a table as the host. The body carries the player identifier;
     * a null target is sent as an empty string.
     */
    public ApiResult<Boolean> kickSeat(String roomId, String targetUuid) {
        ApiResult<Boolean> result = new ApiResult<>(false);
        Map<String, Object> body = new LinkedHashMap<java.lang.String, Object>();
        body.put("target", targetUuid == null ? "" : targetUuid);
        RawResponse response = doPost("/api/v1/tables/" + urlEncode(roomId) + "/kick", body);
        // As with leave, no JSON body is required.
        if (!response.transportOk || response.status != 200) {
            populateError(response, result);
            return result;
        }
        result.ok = true;
        result.httpStatus = response.status;
        result.data = Boolean.TRUE;
        return result;
    }

    /**
     * Convenience overload that resolves the seat number to the seated player's id before
     * kicking. When no occupied seat matches, the kick is sent with an empty target.
     */
    public ApiResult<Boolean> kickSeat(String roomId, int seat) {
        // This costs an extra game-view request. If that request fails, its error is copied and no
        // kick is sent.
        ApiResult<GameViewData> gameView = fetchGameView(roomId);
        if (!gameView.ok || gameView.data == null) {
            ApiResult<Boolean> kick = new ApiResult<>(false);
            kick.ok = false;
            kick.httpStatus = gameView.httpStatus;
            kick.errorCode = gameView.errorCode;
            kick.errorMessage = gameView.errorMessage;
            return kick;
        }
        for (GameSeatInfo seatInfo : gameView.data.seats) {
            if (seatInfo.seat != seat) continue;
            // Seats without a player are skipped. The first occupied seat with the matching number
            // is kicked.
            if (seatInfo.playerUuid == null || seatInfo.playerUuid.isEmpty()) continue;
            return kickSeat(roomId, seatInfo.playerUuid);
        }
        // With no match, the kick is still sent with an empty target, and the server's reply
        // decides the result.
        return kickSeat(roomId, "");
    }
}
