package com.daltenor.octi;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class OctiNetworkClient implements AutoCloseable {
    public static final class RoomSettingsData {
        public String observerPolicy = "";
        public long seq = 0L;
    }

    private static final class RawResponse {
        Map<String, Object> json;
        boolean transportOk = false;
        boolean isRuntimeException = false;
        int status = 0;
        byte[] rawBytes = new byte[0];
        String body = "";
        String contentType = "";
        String transportError = "";
        int retryAfterSec = 0;
    }

    public static final class MoveSubmitData {
        public String move = "";
        public long clockMs = -1L;
        public long elapsedMs = 0L;
        public boolean gameOver = false;
        public long seq = 0L;
    }

    public ApiResult<Boolean> observeTable(String roomId) {
        return observeTable(roomId, "");
    }

    public ApiResult<Boolean> observeTable(String roomId, String passcode) {
        ApiResult<Boolean> out = new ApiResult<>(false);
        Map<String, Object> body = new LinkedHashMap<>();
        // The passcode key is sent only when a passcode is given. A null or empty passcode posts
        // an empty object.
        if (passcode != null && !passcode.isEmpty()) {
            body.put("passcode", passcode);
        }
        RawResponse response = doPost("/api/v1/tables/" + urlEncode(roomId) + "/observe", body);
        if (response.transportOk && response.status == 200) {
            out.ok = true;
            out.httpStatus = response.status;
            out.data = true;
        } else {
            populateError(response, out);
        }
        return out;
    }

    public ApiResult<Boolean> unobserveTable(String roomId) {
        ApiResult<Boolean> out = new ApiResult<>(false);
        RawResponse response = doPost("/api/v1/tables/" + urlEncode(roomId) + "/unobserve", Collections.<String, Object>emptyMap());
        if (response.transportOk && response.status == 200) {
            out.ok = true;
            out.httpStatus = response.status;
            out.data = true;
        } else {
            populateError(response, out);
        }
        return out;
    }

    public ApiResult<Boolean> purgeTable(String roomId) {
        ApiResult<Boolean> out = new ApiResult<>(false);
        // A blank ID fails locally without a request. httpStatus stays 0 and errorCode stays
        // empty, which separates this case from a server rejection.
        if (roomId == null || roomId.trim().isEmpty()) {
            out.errorMessage = "Missing room ID";
            return out;
        }
        RawResponse response = doDelete("/api/v1/tables/" + urlEncode(roomId.trim()) + "/purge");
        if (response.transportOk && response.status == 200) {
            out.ok = true;
            out.httpStatus = response.status;
            out.data = true;
        } else {
            populateError(response, out);
        }
        return out;
    }

    // ===== Matchmaking =====

    public static final class MatchmakingStatusData {
        public boolean queued = false;
        public long waitedMs = 0;
        public int window = 0;
        public int rating = 1200;
        public String matchedRoomId = "";
    }

    public static final class MatchmakingRequest {
        public String mode = "2P";
        public int bases = 3;
        public boolean superProngs = false;
        public boolean edgeless = false;
        public String variant = "";
        public String timeControl = "";
        public boolean timeControlEnabled = false;
        public long initialMs = 0L;
        public long incrementMs = 0L;

        /**
         * A valid variant code in variant takes precedence over mode. Otherwise the code is built
         * from mode and the flags.
         */
        public String variantCode() {
            if (variant != null && !variant.isEmpty() && OctiGameMode.isValidVariantCode(variant)) {
                return OctiGameMode.variantCodeFromModeStr(variant, bases, superProngs, edgeless);
            }
            return OctiGameMode.variantCodeFromModeStr(mode, bases, superProngs, edgeless);
        }
    }

    public ApiResult<Boolean> enqueueMatchmaking() {
        return enqueueMatchmaking(new MatchmakingRequest());
    }

    public ApiResult<Boolean> enqueueMatchmaking(String mode, int bases, boolean superProngs, boolean edgeless,
                                                 long timeControlInitialMs, long timeControlIncrementMs) {
        MatchmakingRequest request = new MatchmakingRequest();
        // A null or empty mode becomes "2P", matching the request default.
        request.mode = (mode == null || mode.isEmpty()) ? "2P" : mode;
        request.bases = bases;
        request.superProngs = superProngs;
        request.edgeless = edgeless;
        // Time control counts as enabled only for a positive initial time. An initial of 0 with an
        // increment of 2000 still leaves the flag false.
        request.timeControlEnabled = timeControlInitialMs > 0;
        request.initialMs = timeControlInitialMs;
        request.incrementMs = timeControlIncrementMs;
        return enqueueMatchmaking(request);
    }

    public ApiResult<Boolean> enqueueMatchmaking(MatchmakingRequest requestIn) {
        ApiResult<Boolean> out = new ApiResult<>(false);
        // A null request is treated as a default 2P, 3-base, untimed request.
        MatchmakingRequest request = requestIn != null ? requestIn : new MatchmakingRequest();
        String mode = request.mode == null || request.mode.isEmpty() ? "2P" : request.mode;
        int bases = request.bases;
        boolean superProngs = request.superProngs;
        boolean edgeless = request.edgeless;

        // OFK and 4P are matched case-insensitively and rewritten in canonical upper case. OFK
        // forces a single base with no super prongs or edgeless play, and 4P forces 3 bases,
        // whatever the request said.
        if ("OFK".equalsIgnoreCase(mode)) {
            mode = "OFK";
            bases = 1;
            superProngs = false;
            edgeless = false;
        } else if ("4P".equalsIgnoreCase(mode)) {
            mode = "4P";
            bases = 3;
        }

        // The variant sent is derived from the normalized mode and flags. request.variant is not
        // read here.
        String variantCode = OctiGameMode.variantCodeFromModeStr(mode, bases, superProngs, edgeless);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("mode", mode);
        body.put("bases", bases);
        body.put("super_prongs", superProngs);
        body.put("edgeless", edgeless);
        body.put("variant", variantCode);
        // The array is read as a flag, then values: index 0 nonzero means timed, index 1 is
        // initial_ms and index 2 is increment_ms. When index 0 is zero, the literal string
        // "untimed" is sent in place of an object.
        long[] timeControl = resolveTimeControlParams(request.timeControl, request.timeControlEnabled, request.initialMs, request.incrementMs);
        if (timeControl[0] != 0L) {
            Map<String, Object> tc = new LinkedHashMap<>();
            tc.put("initial_ms", timeControl[1]);
            tc.put("increment_ms", timeControl[2]);
            body.put("time_control", tc);
        } else {
            body.put("time_control", "untimed");
        }

        RawResponse response = doPost("/api/v1/matchmaking/enqueue", body);
        if (response.transportOk && response.status == 200) {
            out.ok = true;
            out.httpStatus = response.status;
            out.data = true;
        } else {
            populateError(response, out);
        }
        return out;
    }

    public ApiResult<Boolean> dequeueMatchmaking() {
        ApiResult<Boolean> out = new ApiResult<>(false);
        RawResponse response = doPost("/api/v1/matchmaking/dequeue", Collections.<String, Object>emptyMap());
        if (response.transportOk && response.status == 200) {
            out.ok = true;
            out.httpStatus = response.status;
            out.data = true;
        } else {
            populateError(response, out);
        }
        return out;
    }

    public ApiResult<MatchmakingStatusData> fetchMatchmakingStatus() {
        ApiResult<MatchmakingStatusData> out = new ApiResult<>(new MatchmakingStatusData());
        RawResponse response = doGet("/api/v1/matchmaking/status");
        // Endpoints that read fields need a parsed JSON body. The bare-acknowledgement calls
        // (observe, ban, mute, purge, transcript) accept any 200.
        if (response.transportOk && response.status == 200 && response.json != null) {
            out.ok = true;
            out.httpStatus = response.status;
            out.data.queued = OctiMiniJson.getBoolean(response.json, "queued", false);
            out.data.waitedMs = OctiMiniJson.getLong(response.json, "waited_ms", 0L);
            out.data.window = OctiMiniJson.getInt(response.json, "window", 0);
            // 1200 is used when the response has no rating, which matches the field default.
            out.data.rating = OctiMiniJson.getInt(response.json, "rating", 1200);
            out.data.matchedRoomId = OctiMiniJson.getString(response.json, "matched_room_id", "");
        } else {
            populateError(response, out);
        }
        return out;
    }

    // ===== Game =====

    public ApiResult<GameViewData> fetchGameView(String gameId) {
        ApiResult<GameViewData> out = new ApiResult<>(new GameViewData());
        RawResponse response = doGet("/api/v1/games/" + urlEncode(gameId));
        if (response.transportOk && response.status == 200 && response.json != null) {
            out.ok = true;
            out.httpStatus = response.status;
            out.data = parseGameView(response.json);
        } else {
            populateError(response, out);
        }
        return out;
    }

    public ApiResult<MoveSubmitData> submitMove(String gameId, String algebraic) {
        ApiResult<MoveSubmitData> out = new ApiResult<>(new MoveSubmitData());
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("move", algebraic != null ? algebraic : "");
        RawResponse response = doPost("/api/v1/games/" + urlEncode(gameId) + "/move", body);
        if (response.transportOk && response.status == 200 && response.json != null) {
            out.ok = true;
            out.httpStatus = response.status;
            // Falls back to the move as submitted, with null taken as empty.
            out.data.move = OctiMiniJson.getString(response.json, "move", algebraic == null ? "" : algebraic);
            // -1 means the response carried no clock value, so it is distinct from a clock at
            // zero.
            out.data.clockMs = OctiMiniJson.getLong(response.json, "clock_ms", -1L);
            out.data.elapsedMs = OctiMiniJson.getLong(response.json, "elapsed_ms", 0L);
            out.data.gameOver = OctiMiniJson.getBoolean(response.json, "game_over", false);
            out.data.seq = OctiMiniJson.getLong(response.json, "seq", 0L);
        } else {
            populateError(response, out);
        }
        return out;
    }

    public ApiResult<Boolean> resignGame(String gameId) {
        ApiResult<Boolean> out = new ApiResult<>(false);
        RawResponse response = doPost("/api/v1/games/" + urlEncode(gameId) + "/resign", Collections.<String, Object>emptyMap());
        if (response.transportOk && response.status == 200 && response.json != null) {
            out.ok = true;
            out.httpStatus = response.status;
            // A 200 response without game_over is reported as true.
            out.data = OctiMiniJson.getBoolean(response.json, "game_over", true);
        } else {
            populateError(response, out);
        }
        return out;
    }

    public ApiResult<GameActionData> submitGameAction(String gameId, String action) {
        ApiResult<GameActionData> out = new ApiResult<>(new GameActionData());
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("action", action != null ? action : "");
        RawResponse response = doPost("/api/v1/games/" + urlEncode(gameId) + "/action", body);
        if (response.transportOk && response.status == 200 && response.json != null) {
            out.ok = true;
            out.httpStatus = response.status;
            out.data.action = OctiMiniJson.getString(response.json, "action", action == null ? "" : action);
            // Falls back to the game ID when the response names no room.
            out.data.roomId = OctiMiniJson.getString(response.json, "room_id", gameId == null ? "" : gameId);
            out.data.gameOver = OctiMiniJson.getBoolean(response.json, "game_over", false);
            out.data.seq = OctiMiniJson.getLong(response.json, "seq", 0L);
        } else {
            populateError(response, out);
        }
        return out;
    }

    /**
     * Same call as submitGameAction, under another name.
     */
    public ApiResult<GameActionData> submitAction(String gameId, String action) {
        return submitGameAction(gameId, action);
    }

    public ApiResult<Long> postGameChat(String gameId, String scope, String text) {
        // The guest check runs before any request. On failure it returns a synthetic 401
        // UNAUTHENTICATED result and sends nothing over the network.
        if (!canGuestChat()) {
            ApiResult<Long> authOut = new ApiResult<>(0L);
            authOut.ok = false;
            authOut.httpStatus = 401;
            authOut.errorCode = "UNAUTHENTICATED";
            authOut.errorMessage = "Sign in to chat";
            return authOut;
        }
        ApiResult<Long> out = new ApiResult<>(0L);
        // Scope defaults to "all". It is lowercased with Locale.ROOT so the default locale's case
        // rules cannot change letters such as 'I'.
        String normalizedScope = scope == null || scope.isEmpty() ? "all" : scope.toLowerCase(Locale.ROOT);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("scope", normalizedScope);
        body.put("text", text == null ? "" : text);
        RawResponse response = doPost("/api/v1/games/" + urlEncode(gameId) + "/chat", body);
        if (response.transportOk && response.status == 200 && response.json != null) {
            out.ok = true;
            out.httpStatus = response.status;
            out.data = OctiMiniJson.getLong(response.json, "seq", 0L);
        } else {
            populateError(response, out);
        }
        return out;
    }

    public ApiResult<Boolean> banObserver(String gameId, String target) {
        return banObserver(gameId, target, "");
    }

    public ApiResult<Boolean> banObserver(String gameId, String target, String reason) {
        ApiResult<Boolean> out = new ApiResult<>(false);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("target", target == null ? "" : target);
        // The reason key is omitted entirely when no reason is given.
        if (reason != null && !reason.isEmpty()) body.put("reason", reason);
        RawResponse response = doPost("/api/v1/games/" + urlEncode(gameId) + "/ban", body);
        if (response.transportOk && response.status == 200) {
            out.ok = true;
            out.httpStatus = response.status;
            out.data = true;
        } else {
            populateError(response, out);
        }
        return out;
    }

    public ApiResult<Boolean> muteParticipant(String gameId, String target, boolean mute) {
        ApiResult<Boolean> out = new ApiResult<>(false);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("target", target == null ? "" : target);
        body.put("mute_chat", mute);
        RawResponse response = doPost("/api/v1/games/" + urlEncode(gameId) + "/mute", body);
        if (response.transportOk && response.status == 200) {
            out.ok = true;
            out.httpStatus = response.status;
            out.data = true;
        } else {
            populateError(response, out);
        }
        return out;
    }

    public ApiResult<RoomSettingsData> updateRoomSettings(String gameId, String observerPolicy) {
        ApiResult<RoomSettingsData> out = new ApiResult<>(new RoomSettingsData());
        Map<String, Object> body = new LinkedHashMap<>();
        // With a null or empty policy the body is an empty map, and the normalizer's OPEN default
        // is never reached from here.
        if (observerPolicy != null && !observerPolicy.isEmpty()) {
            body.put("observer_policy", normalizeObserverPolicy(observerPolicy));
        }
        RawResponse response = doPost("/api/v1/games/" + urlEncode(gameId) + "/settings", body);
        if (response.transportOk && response.status == 200 && response.json != null) {
            out.ok = true;
            out.httpStatus = response.status;
            // The fallback is the caller's raw string, not the normalized one, so "public" stays
            // "public" if the response omits the field.
            out.data.observerPolicy = OctiMiniJson.getString(response.json, "observer_policy", observerPolicy == null ? "" : observerPolicy);
            out.data.seq = OctiMiniJson.getLong(response.json, "seq", 0L);
        } else {
            populateError(response, out);
        }
        return out;
    }

    /**
     * Aliases map to three canonical policies. Any other value is sent trimmed and upper-cased as
     * it is, so " custom " becomes "CUSTOM".
     */
    private static String normalizeObserverPolicy(String observerPolicy) {
        if (observerPolicy == null || observerPolicy.isEmpty()) {
            return "OPEN";
        }
        String normalized = observerPolicy.trim().toUpperCase(Locale.ROOT);
        if ("PUBLIC".equals(normalized) || "ALL".equals(normalized)) {
            return "OPEN";
        }
        if ("SILENT".equals(normalized) || "MUTED".equals(normalized)) {
            return "SILENT_OBSERVERS";
        }
        if ("PRIVATE".equals(normalized) || "NONE".equals(normalized) || "DISABLED".equals(normalized)) {
            return "NO_OBSERVERS";
        }
        return normalized;
    }

    // ===== Archive =====

    public ApiResult<ArchivedGamesPage> listArchivedGames() {
        return listArchivedGames("", "", 20, 0);
    }

    public ApiResult<ArchivedGamesPage> listArchivedGames(int limit, int offset) {
        return listArchivedGames("", "", limit, offset);
    }

    public ApiResult<ArchivedGamesPage> listArchivedGames(String mode, String playerFilter, int limit, int offset) {
        return listArchivedGames(mode, playerFilter, "", limit, offset);
    }

    public ApiResult<ArchivedGamesPage> listArchivedGames(String mode, String playerFilter, String aiFilter, int limit, int offset) {
        ApiResult<ArchivedGamesPage> out = new ApiResult<>(new ArchivedGamesPage());
        // Limit and offset are appended as plain integers. The defaults give
        // "/api/v1/archive/games?limit=20&offset=0".
        StringBuilder path = new StringBuilder("/api/v1/archive/games?limit=").append(limit).append("&offset=").append(offset);
        if (mode != null && !mode.trim().isEmpty()) {
            String normalizedMode = mode.trim();
            // "2P" and "2P_ALL" both filter as mode=2P, and "4P_ALL" filters as mode=4P. A valid
            // variant code is sent as a variant filter in its parsed canonical form. Anything else
            // is passed on as an encoded mode.
            if ("2P".equalsIgnoreCase(normalizedMode) || "2P_ALL".equalsIgnoreCase(normalizedMode)) {
                path.append("&mode=").append("2P");
            } else if ("4P_ALL".equalsIgnoreCase(normalizedMode)) {
                path.append("&mode=").append("4P");
            } else if (OctiGameMode.isValidVariantCode(normalizedMode)) {
                path.append("&variant=").append(urlEncode(OctiGameMode.parseVariantCode(normalizedMode).code));
            } else {
                path.append("&mode=").append(urlEncode(normalizedMode));
            }
        }
        // Unlike mode, the player and AI filters are not trimmed. The AI filter goes out under the
        // query key "robot".
        if (playerFilter != null && !playerFilter.isEmpty()) {
            path.append("&player=").append(urlEncode(playerFilter));
        }
        if (aiFilter != null && !aiFilter.isEmpty()) {
            path.append("&robot=").append(urlEncode(aiFilter));
        }
        RawResponse response = doGet(path.toString());
        if (response.transportOk && response.status == 200 && response.json != null) {
            out.ok = true;
            out.httpStatus = response.status;
            out.data.total = OctiMiniJson.getLong(response.json, "total", 0L);
            // If the response omits limit or offset, the values requested are echoed back.
            out.data.limit = OctiMiniJson.getInt(response.json, "limit", limit);
            out.data.offset = OctiMiniJson.getInt(response.json, "offset", offset);
            List<Object> games = OctiMiniJson.getArray(response.json, "games");
            if (games != null) {
                for (Object obj : games) {
                    // Array entries that are not JSON objects are skipped, so the page can hold
                    // fewer games than the server listed.
                    if (obj instanceof Map) {
                        @SuppressWarnings("unchecked")
                        Map<String, Object> game = (Map<String, Object>) obj;
                        out.data.games.add(parseArchivedGameSummary(game));
                    }
                }
            }
        } else {
            populateError(response, out);
        }
        return out;
    }

    public ApiResult<ArchivedGameSummary> fetchArchivedGame(String gameId) {
        ApiResult<ArchivedGameSummary> out = new ApiResult<>(new ArchivedGameSummary());
        RawResponse response = doGet("/api/v1/archive/games/" + urlEncode(gameId));
        if (response.transportOk && response.status == 200 && response.json != null) {
            out.ok = true;
            out.httpStatus = response.status;
            out.data = parseArchivedGameSummary(response.json);
        } else {
            populateError(response, out);
        }
        return out;
    }

    public ApiResult<String> downloadOctiTranscript(String gameId) {
        ApiResult<String> out = new ApiResult<>("");
        RawResponse response = doGet("/api/v1/archive/games/" + urlEncode(gameId) + "/transcript");
        if (response.transportOk && response.status == 200) {
            out.ok = true;
            out.httpStatus = response.status;
            // The transcript is the raw response body. It is taken whether or not the body parsed
            // as JSON.
            out.data = response.body != null ? response.body : "";
        } else {
            populateError(response, out);
        }
        return out;
    }

    public ApiResult<Boolean> purgeArchivedGame(String gameId) {
        ApiResult<Boolean> out = new ApiResult<>(false);
        // A blank ID fails locally with httpStatus 0 and no errorCode. A non-blank ID is trimmed
        // before encoding.
        if (gameId == null || gameId.trim().isEmpty()) {
            out.errorMessage = "Missing game ID";
            return out;
        }
        RawResponse response = doDelete("/api/v1/archive/games/" + urlEncode(gameId.trim()) + "/purge");
        if (response.transportOk && response.status == 200) {
            out.ok = true;
            out.httpStatus = response.status;
            out.data = true;
        } else {
            populateError(response, out);
        }
        return out;
    }

    // ===== Data Records =====

    public static class ApiResult<T> {
        public boolean ok = false;
        public int httpStatus = 0;
        public String errorCode = "";
        public String errorMessage = "";
        public int retryAfterSec = 0;
        public T data;
        public ApiResult() {}
        public ApiResult(T d) { data = d; }
    }

    public static final class GameActionData {
        public String action = "";
        public String roomId = "";
        public boolean gameOver = false;
        public long seq = 0L;
    }

    public static final class ArchivedGameSummary {
        public String gameId = "";
        public String mode = "2P";
        public int bases = 3;
        public boolean superProngs = false;
        public boolean edgeless = false;
        public String variant = "";
        public String timeControl = "untimed";
        public List<ArchivedGamePlayer> players = new ArrayList<>();
        public String result = "";
        public int winnerSeat = 0;
        public String termination = "";
        public int plyCount = 0;
        public long startedAt = 0L;
        public long endedAt = 0L;
        public boolean rated = false;
        public int eloPool = 0;
        public String finalFen = "";
        public String octiTranscript = "";

        /**
         * Same precedence as MatchmakingRequest.variantCode: a valid stored variant wins over
         * mode.
         */
        public String variantCode() {
            if (variant != null && !variant.isEmpty() && OctiGameMode.isValidVariantCode(variant)) {
                return OctiGameMode.variantCodeFromModeStr(variant, bases, superProngs, edgeless);
            }
            return OctiGameMode.variantCodeFromModeStr(mode, bases, superProngs, edgeless);
        }
    }

    public static final class ArchivedGamesPage {
        public long total = 0L;
        /**
         * The default of 20 matches the page size used by the no-argument listArchivedGames.
         */
        public int limit = 20;
        public int offset = 0;
        public List<ArchivedGameSummary> games = new ArrayList<>();
    }
}
