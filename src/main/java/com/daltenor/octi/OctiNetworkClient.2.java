package com.daltenor.octi;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class OctiNetworkClient implements AutoCloseable {

    /**
     * Public profile of either a robot or a human, filled by fetchRobotProfile; isRobot and
     * entryType tell which. The 1200 ratings match the parser's fallbacks.
     */
    public static final class RobotProfileData {
        public boolean isRobot = true;
        public String entryType = "robot";
        public String uuid = "";
        public String robotUuid = "";
        public String handle = "";
        public String robotName = "";
        public String displayName = "";
        public String description = "";
        public String bio = "";
        public String avatarUrl = "";
        public String ownerUuid = "";
        public String ownerHandle = "";
        public String ownerAvatarUrl = "";
        public int elo2p = 1200;
        public int elo2p3b = 1200;
        public int elo2p1b = 1200;
        public int eloOfk = 1200;
        public int gamesPlayed = 0;
        public int wins = 0;
        public int losses = 0;
        public int draws = 0;
        public double winRate = 0.0;
        public long createdAt = 0;
        public boolean revoked = false;
        public boolean retired = false;
        public String status = "active";
        public final List<ArchivedGameSummary> recentGames = new ArrayList<>();
    }

    /**
     * One directory row, which may describe a human when entry_type says so. elo2p is set equal to
     * elo2p3b by the parser.
     */
    public static final class RobotDirectoryEntry {
        public String entryType = "robot";
        public String uuid = "";
        public long robotId = 0L;
        public String robotUuid = "";
        public String handle = "";
        public String robotName = "";
        public String displayName = "";
        public String description = "";
        public String bio = "";
        public String avatarUrl = "";
        public String ownerUuid = "";
        public String ownerHandle = "";
        public String ownerAvatarUrl = "";
        public int elo2p = 1200;
        public int elo2p3b = 1200;
        public int elo2p1b = 1200;
        public int eloOfk = 1200;
        public int gamesPlayed = 0;
        public int wins = 0;
        public int losses = 0;
        public int draws = 0;
        public double winRate = 0.0;
        public long createdAt = 0;
        public boolean revoked = false;
        public boolean retired = false;
        public String status = "active";
    }

    /**
     * Outcome of one HTTP call. Callers count a call as successful only when transportOk is set,
     * status is 200 and json is non-null.
     */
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

    public static final class LobbyPlayerInfo {
        public String playerUuid = "";
        public String handle = "";
        public String avatarUrl = "";
        public String status = "IN_LOBBY";
        public String roomId = "";
        public final List<String> clients = new ArrayList<>();
        public long onlineSec = 0;
        public long idleSec = 0;
        // Robot identity fields
        public boolean isRobot = false;
        public String robotUuid = "";
        public String ownerHandle = "";
        public String description = "";
        // Current activity and local-mode details.
        public String activity = "IN_LOBBY";
        public String activityDetail = "";
        public String localMode = "";
        public String localOpponent = "";
        public boolean tabVisible = true;
        public int activeSessions = 0;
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
        public long total = 0L;
        public int limit = 20;
        public int offset = 0;
        public List<ArchivedGameSummary> games = new ArrayList<>();
    }

    /**
     * Returned by every public call. ok is false by default, and each method seeds data with an
     * empty instance before the request.
     */
    public static class ApiResult<T> {
        public boolean ok = false;
        public int httpStatus = 0;
        public String errorCode = "";
        public String errorMessage = "";
        public int retryAfterSec = 0;
        public T data = null;
        public ApiResult() {}
        public ApiResult(T data) { this.data = data; }
    }

    public ApiResult<PlayerProfileInfo> updateMyProfile(String handle) {
        return updateMyProfile(handle, null, null);
    }

    public ApiResult<PlayerProfileInfo> updateMyProfile(String handle, String avatarUrl) {
        return updateMyProfile(handle, avatarUrl, null);
    }

    public ApiResult<PlayerProfileInfo> updateMyProfile(String handle, String avatarUrl, String displayName) {
        ApiResult<PlayerProfileInfo> out = new ApiResult<>(new PlayerProfileInfo());
        Map<String, Object> body = new LinkedHashMap<>();
        // An empty handle or avatar URL is left out of the patch, and so is a blank display name.
        // A nonblank display name is sent trimmed.
        if (handle != null && !handle.isEmpty()) body.put("handle", handle);
        if (avatarUrl != null && !avatarUrl.isEmpty()) body.put("avatar_url", avatarUrl);
        if (displayName != null && !displayName.trim().isEmpty()) {
            body.put("display_name", displayName.trim());
        }
        RawResponse resp = doPatch("/api/v1/profile/me", body);
        // Success requires all three: a working transport, status exactly 200 and a body parsed as
        // a JSON object. Anything else, including other 2xx codes, goes to populateError.
        if (resp.transportOk && resp.status == 200 && resp.json != null) {
            out.ok = true;
            out.httpStatus = resp.status;
            out.data = parsePlayerProfile(resp.json);
        } else {
            populateError(resp, out);
        }
        return out;
    }

    /**
     * Patches the own profile. The avatar is only sent when {@code sendAvatar}
     * is set; a null avatar URL is then sent as an empty string.
     */
    public ApiResult<PlayerProfileInfo> updateMyProfile(String handle,
                                                        String avatarUrl,
                                                        String displayName,
                                                        String bio,
                                                        String location,
                                                        boolean sendAvatar) {
        ApiResult<PlayerProfileInfo> out = new ApiResult<>(new PlayerProfileInfo());
        Map<String, Object> body = new LinkedHashMap<>();
        if (handle != null && !handle.isEmpty()) body.put("handle", handle);
        if (sendAvatar) {
            body.put("avatar_url", avatarUrl == null ? "" : avatarUrl);
        }
        if (displayName != null && !displayName.trim().isEmpty()) {
            body.put("display_name", displayName.trim());
        }
        // bio and location are omitted only when null; an empty string is still sent.
        if (bio != null) body.put("bio", bio);
        if (location != null) body.put("location", location);
        RawResponse resp = doPatch("/api/v1/profile/me", body);
        // As in the shorter overload, only a 200 with parsed JSON counts as success.
        if (resp.transportOk && resp.status == 200 && resp.json != null) {
            out.ok = true;
            out.httpStatus = resp.status;
            out.data = parsePlayerProfile(resp.json);
        } else {
            populateError(resp, out);
        }
        return out;
    }

    /**
     * Fetch raw image bytes from a relative or absolute avatar URL. Returns
     * {@code null} on any failure and for {@code data:} URLs. Absolute URLs
     * are reduced to their path before the request.
     */
    public byte[] fetchAvatarBytes(String avatarUrlOrPath) {
        if (avatarUrlOrPath == null || avatarUrlOrPath.isEmpty()) return null;
        // data: URLs carry their bytes inline and are never fetched.
        if (avatarUrlOrPath.startsWith("data:")) return null;
        String path = avatarUrlOrPath;
        if (path.startsWith("http://") || path.startsWith("https://")) {
            int slash = path.indexOf('/', 8);
            path = (slash >= 0) ? path.substring(slash) : "/";
        }
        String endpoint = path.startsWith("/") ? path : ("/" + path);
        RawResponse resp = doGet(endpoint);
        // A 200 with an empty body also yields null, so a caller never receives a zero-length
        // array.
        if (resp.transportOk && resp.status == 200
                && resp.rawBytes != null && resp.rawBytes.length > 0) {
            return resp.rawBytes;
        }
        return null;
    }

    public ApiResult<PlayerProfileInfo> fetchPlayerProfile(String playerId) {
        ApiResult<PlayerProfileInfo> out = new ApiResult<>(new PlayerProfileInfo());
        RawResponse resp = doGet("/api/v1/players/" + urlEncode(playerId));
        if (resp.transportOk && resp.status == 200 && resp.json != null) {
            out.ok = true;
            out.httpStatus = resp.status;
            out.data = parsePlayerProfile(resp.json);
        } else {
            populateError(resp, out);
        }
        return out;
    }

    /**
     * Defaults to the 2P_3B mode with 50 rows.
     */
    public ApiResult<List<LeaderboardRow>> fetchLeaderboard() {
        return fetchLeaderboard("2P_3B", 50);
    }

    public ApiResult<List<LeaderboardRow>> fetchLeaderboard(String mode, int limit) {
        ApiResult<List<LeaderboardRow>> out = new ApiResult<>(new ArrayList<>());
        // A null or empty mode falls back to 2P_3B; the mode is URL-encoded either way.
        String safeMode = (mode == null || mode.isEmpty()) ? "2P_3B" : mode;
        // Unlike the directory call, limit is sent here without any clamping.
        RawResponse resp = doGet("/api/v1/leaderboard?mode=" + urlEncode(safeMode)
                + "&limit=" + limit);
        if (resp.transportOk && resp.status == 200 && resp.json != null) {
            out.ok = true;
            out.httpStatus = resp.status;
            Object entriesObj = OctiMiniJson.getArray(resp.json, "entries");
            if (entriesObj instanceof List) {
                List<?> arr = (List<?>) entriesObj;
                for (int i = 0; i < arr.size(); ++i) {
                    Object o = arr.get(i);
                    if (!(o instanceof Map)) continue;
                    Map<String, Object> row = (Map<String, Object>) o;
                    LeaderboardRow r = new LeaderboardRow();
                    // A missing rank defaults to the 1-based array position. That position still
                    // counts skipped non-object entries.
                    r.rank = OctiMiniJson.getInt(row, "rank", i + 1);
                    r.uuid = OctiMiniJson.getString(row, "uuid", "");
                    r.handle = OctiMiniJson.getString(row, "handle", "");
                    r.displayName = OctiMiniJson.getString(row, "display_name", "");
                    r.elo = OctiMiniJson.getInt(row, "elo", 1200);
                    r.gamesPlayed = OctiMiniJson.getInt(row, "games_played", 0);
                    r.wins = OctiMiniJson.getInt(row, "wins", 0);
                    r.losses = OctiMiniJson.getInt(row, "losses", 0);
                    r.draws = OctiMiniJson.getInt(row, "draws", 0);
                    out.data.add(r);
                }
            }
        } else {
            populateError(resp, out);
        }
        return out;
    }

    /** List the robot Leaderboard directory (GET /api/v1/robots/directory). */
    public ApiResult<List<RobotDirectoryEntry>> listRobotsDirectory(String search, String sort) {
        return fetchRobotsDirectory(search, sort);
    }

    /** List directory entries for a selected participant filter. */
    public ApiResult<List<RobotDirectoryEntry>> listRobotsDirectory(String search,
                                                                    String participantType,
                                                                    String sort,
                                                                    boolean orderAsc,
                                                                    int limit,
                                                                    int offset) {
        return fetchRobotsDirectory(search, participantType, sort, orderAsc, limit, offset);
    }

    /**
     * Defaults to all participant types, descending order, and 100 rows from offset 0.
     */
    public ApiResult<List<RobotDirectoryEntry>> fetchRobotsDirectory(String search, String sort) {
        return fetchRobotsDirectory(search, "all", sort, false, 100, 0);
    }

    public ApiResult<List<RobotDirectoryEntry>> fetchRobotsDirectory(String search,
                                                                     String participantType,
                                                                     String sort,
                                                                     boolean orderAsc,
                                                                     int limit,
                                                                     int offset) {
        ApiResult<List<RobotDirectoryEntry>> out = new ApiResult<>(new ArrayList<>());
        String participant = participantType == null || participantType.trim().isEmpty()
                ? "all" : participantType.trim();
        String sortMode = sort == null || sort.trim().isEmpty() ? "elo_2p_3b" : sort.trim();
        // limit is clamped to 1..100 (0 becomes 1, 500 becomes 100), and a negative offset becomes
        // 0.
        int safeLimit = Math.max(1, Math.min(100, limit));
        int safeOffset = Math.max(0, offset);
        StringBuilder path = new StringBuilder("/api/v1/robots/directory?participant_type=")
                .append(urlEncode(participant))
                .append("&sort=").append(urlEncode(sortMode))
                .append("&order=").append(orderAsc ? "asc" : "desc")
                .append("&limit=").append(safeLimit)
                .append("&offset=").append(safeOffset);
        // q is appended only for a nonblank search, and it is sent trimmed.
        if (search != null && !search.trim().isEmpty()) path.append("&q=").append(urlEncode(search.trim()));
        RawResponse resp = doGet(path.toString());
        if (resp.transportOk && resp.status == 200 && resp.json != null) {
            out.ok = true;
            out.httpStatus = resp.status;
            Object robots = OctiMiniJson.getArray(resp.json, "entries");
            // The array is read from "entries", or from "robots" when "entries" is not a list.
            if (!(robots instanceof List)) robots = OctiMiniJson.getArray(resp.json, "robots");
            if (robots instanceof List) {
                for (Object o : (List<?>) robots) {
                    if (!(o instanceof Map)) continue;
                    Map<String, Object> row = (Map<String, Object>) o;
                    RobotDirectoryEntry e = new RobotDirectoryEntry();
                    // A row without is_robot is treated as a robot, which also decides the
                    // entry_type default.
                    boolean isRobot = OctiMiniJson.getBoolean(row, "is_robot", true);
                    e.entryType = OctiMiniJson.getString(row, "entry_type", isRobot ? "robot" : "human");
                    e.robotId = OctiMiniJson.getLong(row, "robot_id", 0L);
                    e.robotUuid = OctiMiniJson.getString(row, "robot_uuid", "");
                    // uuid defaults to robot_uuid, and a robot lacking robot_uuid then takes uuid.
                    // Either key alone fills both fields.
                    e.uuid = OctiMiniJson.getString(row, "uuid", e.robotUuid);
                    if (e.robotUuid.isEmpty() && isRobot) e.robotUuid = e.uuid;
                    String handle = OctiMiniJson.getString(row, "handle", "");
                    // The handle falls back to robot_name, then to name. robotName and displayName
                    // default to the resolved handle.
                    if (handle.isEmpty()) handle = OctiMiniJson.getString(row, "robot_name", "");
                    if (handle.isEmpty()) handle = OctiMiniJson.getString(row, "name", "");
                    e.handle = handle;
                    e.robotName = OctiMiniJson.getString(row, "robot_name", handle);
                    e.displayName = OctiMiniJson.getString(row, "display_name", handle);
                    e.description = OctiMiniJson.getString(row, "description", "");
                    e.bio = OctiMiniJson.getString(row, "bio", e.description);
                    e.avatarUrl = OctiMiniJson.getString(row, "avatar_url", "");
                    e.ownerUuid = OctiMiniJson.getString(row, "owner_uuid", "");
                    e.ownerHandle = OctiMiniJson.getString(row, "owner_handle", "");
                    e.ownerAvatarUrl = OctiMiniJson.getString(row, "owner_avatar_url", "");
                    // This is the same rating chain as the profile: elo_2p_3b, then elo_2p, then
                    // elo, then 1200.
                    e.elo2p3b = OctiMiniJson.getInt(row, "elo_2p_3b",
                            OctiMiniJson.getInt(row, "elo_2p", OctiMiniJson.getInt(row, "elo", 1200)));
                    e.elo2p1b = OctiMiniJson.getInt(row, "elo_2p_1b", 1200);
                    e.eloOfk = OctiMiniJson.getInt(row, "elo_ofk", 1200);
                    e.elo2p = e.elo2p3b;
                    e.gamesPlayed = OctiMiniJson.getInt(row, "games_played", 0);
                    e.wins = OctiMiniJson.getInt(row, "wins", 0);
                    e.losses = OctiMiniJson.getInt(row, "losses", 0);
                    e.draws = OctiMiniJson.getInt(row, "draws", 0);
                    e.winRate = OctiMiniJson.getDouble(row, "win_rate", 0.0);
                    e.createdAt = OctiMiniJson.getLong(row, "created_at", 0L);
                    e.revoked = OctiMiniJson.getBoolean(row, "revoked", false);
                    // An absent retired follows revoked, and an absent status follows retired.
                    e.retired = OctiMiniJson.getBoolean(row, "retired", e.revoked);
                    e.status = OctiMiniJson.getString(row, "status", e.retired ? "retired" : "active");
                    out.data.add(e);
                }
            }
        } else {
            populateError(resp, out);
        }
        return out;
    }

    /**
     * Fetches a public profile for a robot or human by uuid or handle.
     */
    public ApiResult<RobotProfileData> fetchRobotProfile(String robotUuidOrHandle) {
        ApiResult<RobotProfileData> out = new ApiResult<>(new RobotProfileData());
        // A blank identifier returns without any request, leaving ok false and httpStatus 0.
        if (robotUuidOrHandle == null || robotUuidOrHandle.trim().isEmpty()) {
            out.errorMessage = "Missing robot identifier";
            return out;
        }
        String id = robotUuidOrHandle.trim();
        RawResponse resp = doGet("/api/v1/robots/profile/" + urlEncode(id));
        // The three routes are tried in order. Only the last, players, response reaches
        // populateError, so the status and message of the first two failures are lost.
        if (!(resp.transportOk && resp.status == 200 && resp.json != null)) {
            // Fall back to the users route, then to the players route.
            resp = doGet("/api/v1/users/" + urlEncode(id));
            if (!(resp.transportOk && resp.status == 200 && resp.json != null)) {
                resp = doGet("/api/v1/players/" + urlEncode(id));
                if (!(resp.transportOk && resp.status == 200 && resp.json != null)) {
                    populateError(resp, out);
                    return out;
                }
            }
        }
        out.ok = true;
        out.httpStatus = resp.status;
        Map<String, Object> row = resp.json;
        RobotProfileData p = new RobotProfileData();
        String rawRobotUuid = OctiMiniJson.getString(row, "robot_uuid", "");
        // Without an explicit is_robot flag, a nonempty robot_uuid is what marks the entry as a
        // robot.
        p.isRobot = OctiMiniJson.getBoolean(row, "is_robot", !rawRobotUuid.isEmpty());
        p.entryType = OctiMiniJson.getString(row, "entry_type", p.isRobot ? "robot" : "human");
        p.uuid = OctiMiniJson.getString(row, "uuid", rawRobotUuid);
        // Humans always get an empty robotUuid. Robots fall back to uuid when robot_uuid is absent
        // or empty.
        p.robotUuid = p.isRobot ? (rawRobotUuid.isEmpty() ? p.uuid : rawRobotUuid) : "";
        String handle = OctiMiniJson.getString(row, "handle", "");
        if (handle.isEmpty()) handle = OctiMiniJson.getString(row, "robot_name", "");
        p.handle = handle;
        p.robotName = OctiMiniJson.getString(row, "robot_name", handle);
        p.displayName = OctiMiniJson.getString(row, "display_name", handle);
        p.description = OctiMiniJson.getString(row, "description", "");
        // bio defaults to description, and description is then filled from bio, so either key
        // alone fills both fields.
        p.bio = OctiMiniJson.getString(row, "bio", p.description);
        if (p.description.isEmpty()) p.description = p.bio;
        p.avatarUrl = OctiMiniJson.getString(row, "avatar_url", "");
        p.ownerUuid = OctiMiniJson.getString(row, "owner_uuid", "");
        p.ownerHandle = OctiMiniJson.getString(row, "owner_handle", "");
        p.ownerAvatarUrl = OctiMiniJson.getString(row, "owner_avatar_url", "");
        if (p.isRobot) {
            // The rating falls back from elo_2p_3b to elo_2p, then to elo, then to 1200. elo2p
            // always mirrors the 2P_3B rating.
            p.elo2p3b = OctiMiniJson.getInt(row, "elo_2p_3b", OctiMiniJson.getInt(row, "elo_2p", OctiMiniJson.getInt(row, "elo", 1200)));
            p.elo2p1b = OctiMiniJson.getInt(row, "elo_2p_1b", 1200);
            p.eloOfk = OctiMiniJson.getInt(row, "elo_ofk", 1200);
            p.elo2p = p.elo2p3b;
            p.gamesPlayed = OctiMiniJson.getInt(row, "games_played", 0);
            p.wins = OctiMiniJson.getInt(row, "wins", 0);
            p.losses = OctiMiniJson.getInt(row, "losses", 0);
            p.draws = OctiMiniJson.getInt(row, "draws", 0);
            p.winRate = OctiMiniJson.getDouble(row, "win_rate", 0.0);
        } else {
            // Human stats come only from the arena_ prefixed keys. Unprefixed rating and count
            // keys are ignored for humans.
            p.elo2p3b = OctiMiniJson.getInt(row, "arena_elo_2p_3b", 1200);
            p.elo2p1b = OctiMiniJson.getInt(row, "arena_elo_2p_1b", 1200);
            p.eloOfk = OctiMiniJson.getInt(row, "arena_elo_ofk", 1200);
            p.elo2p = p.elo2p3b;
            p.gamesPlayed = OctiMiniJson.getInt(row, "arena_games_played", 0);
            p.wins = OctiMiniJson.getInt(row, "arena_wins", 0);
            p.losses = OctiMiniJson.getInt(row, "arena_losses", 0);
            p.draws = OctiMiniJson.getInt(row, "arena_draws", 0);
            // Human win rate is a percentage rounded to one decimal. For example, 7 wins in 9
            // games gives round(7000 / 9) = 778, which becomes 77.8. Zero games yields 0.0 rather
            // than dividing by zero.
            p.winRate = p.gamesPlayed > 0 ? (Math.round((p.wins * 1000.0) / p.gamesPlayed) / 10.0) : 0.0;
        }
        p.createdAt = OctiMiniJson.getLong(row, "created_at", 0L);
        p.revoked = OctiMiniJson.getBoolean(row, "revoked", false);
        // An absent retired follows revoked, and an absent status follows retired. So a revoked
        // entry with neither key reads as "retired".
        p.retired = OctiMiniJson.getBoolean(row, "retired", p.revoked);
        p.status = OctiMiniJson.getString(row, "status", p.retired ? "retired" : "active");
        Object recent = OctiMiniJson.getArray(row, "recent_games");
        if (recent instanceof List) {
            for (Object o : (List<?>) recent) {
                if (!(o instanceof Map)) continue;
                p.recentGames.add(parseArchivedGameSummary((Map<String, Object>) o));
            }
        }
        // When the profile carries no recent games, the archive is queried for up to 20 games: by
        // player uuid for humans, by robot uuid for robots. A failed archive call only leaves the
        // list empty and never turns out.ok false.
        if (p.recentGames.isEmpty() && (!p.uuid.isEmpty() || !p.robotUuid.isEmpty())) {
            ApiResult<ArchivedGamesPage> archive = listArchivedGames("",
                    p.isRobot ? "" : p.uuid,
                    p.isRobot ? p.robotUuid : "",
                    20, 0);
            if (archive.ok && archive.data != null) {
                p.recentGames.addAll(archive.data.games);
            }
        }
        out.data = p;
        return out;
    }


    // Derives an activity string from a coarse legacy status string.
    public static String defaultActivityForStatus(String legacyStatus) {
        if (legacyStatus == null || legacyStatus.isEmpty()) return "IN_LOBBY";
        // Matching is case-insensitive after trimming. "PLAYING" maps to "PLAYING_ONLINE", and
        // anything unrecognized, including whitespace-only input, falls back to "IN_LOBBY".
        switch (legacyStatus.trim().toUpperCase(Locale.ROOT)) {
            case "IN_LOBBY":       return "IN_LOBBY";
            case "AT_TABLE":       return "AT_TABLE";
            case "PLAYING":        return "PLAYING_ONLINE";
            case "PLAYING_ONLINE": return "PLAYING_ONLINE";
            case "OBSERVING":      return "OBSERVING";
            case "OFFLINE":        return "OFFLINE";
            default:               return "IN_LOBBY";
        }
    }

    // Parses one lobby roster entry.
    public static LobbyPlayerInfo parseLobbyPlayerInfo(Map<String, Object> j) {
        LobbyPlayerInfo e = new LobbyPlayerInfo();
        // A null entry yields an object with all defaults rather than failing.
        if (j == null) return e;
        e.playerUuid = OctiMiniJson.getString(j, "player_uuid", "");
        e.handle = OctiMiniJson.getString(j, "handle", "");
        e.avatarUrl = OctiMiniJson.getString(j, "avatar_url", "");
        e.status = OctiMiniJson.getString(j, "status", "IN_LOBBY");
        // An explicit empty status is treated like a missing one.
        if (e.status.isEmpty()) e.status = "IN_LOBBY";
        e.roomId = OctiMiniJson.getString(j, "room_id", "");
        e.onlineSec = OctiMiniJson.getLong(j, "online_sec", 0L);
        e.idleSec = OctiMiniJson.getLong(j, "idle_sec", 0L);
        // Robot identity fields
        e.isRobot = OctiMiniJson.getBoolean(j, "is_robot", false);
        e.robotUuid = OctiMiniJson.getString(j, "robot_uuid", "");
        e.ownerHandle = OctiMiniJson.getString(j, "owner_handle", "");
        e.description = OctiMiniJson.getString(j, "description", "");
        Object clients = OctiMiniJson.getArray(j, "clients");
        if (clients instanceof List) {
            for (Object o : (List<?>) clients) {
                // Non-string entries in clients are dropped.
                if (o instanceof String) e.clients.add((String) o);
            }
        }
        String act = OctiMiniJson.getString(j, "activity", "");
        // A missing or empty activity is derived from status, so entries carrying only status
        // still get an activity.
        e.activity = act == null || act.isEmpty() ? defaultActivityForStatus(e.status) : act;
        // The snake_case key wins. The camelCase key is read only as the fallback when the
        // snake_case one is absent.
        e.activityDetail = OctiMiniJson.getString(j, "activity_detail", OctiMiniJson.getString(j, "activityDetail", ""));
        e.localMode = OctiMiniJson.getString(j, "local_mode", OctiMiniJson.getString(j, "localMode", ""));
        e.localOpponent = OctiMiniJson.getString(j, "local_opponent", OctiMiniJson.getString(j, "localOpponent", ""));
        e.tabVisible = OctiMiniJson.getBoolean(j, "tab_visible", OctiMiniJson.getBoolean(j, "tabVisible", true));
        e.activeSessions = OctiMiniJson.getInt(j, "active_sessions", OctiMiniJson.getInt(j, "activeSessions", 0));
        return e;
    }

}
