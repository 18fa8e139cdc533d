package com.daltenor.octi;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Client for the Octi HTTP API. Responses are parsed field by field, and any missing key falls
 * back to a fixed default rather than failing.
 */
public final class OctiNetworkClient implements AutoCloseable {

    /**
     * Result wrapper for one API call. Both constructors leave ok false, so a caller must set ok
     * explicitly on success. Error strings start empty, not null.
     */
    public static class ApiResult<T> {
        public boolean ok;
        public int httpStatus;
        public String errorCode;
        public String errorMessage;
        public T data;
        public int retryAfterSec;

        public ApiResult() {
            this.ok = false;
            this.httpStatus = 0;
            this.errorCode = "";
            this.errorMessage = "";
            this.retryAfterSec = 0;
        }

        public ApiResult(T data) {
            this.ok = false;
            this.data = data;
            this.httpStatus = 0;
            this.errorCode = "";
            this.errorMessage = "";
            this.retryAfterSec = 0;
        }
    }

    public static final class LinkedIdentityInfo {
        public String provider = "";
        public String providerEmail = "";
        public String displayHint = "";
        public long linkedAt = 0L;
        public long lastLoginAt = 0L;
    }

    public static final class ArchivedGamePlayer {
        public int seat = 0;
        public String handle = "";
        public String playerUuid = "";
        public boolean isRobot = false;
        public String robotUuid = "";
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

        /** Compact variant code. */
        public String variantCode() {
            if (variant != null && !variant.isEmpty() && OctiGameMode.isValidVariantCode(variant))
                return OctiGameMode.variantCodeFromModeStr(variant, bases, superProngs, edgeless);
            return OctiGameMode.variantCodeFromModeStr(mode, bases, superProngs, edgeless);
        }
    }

    public static final class TableSeatInfo {
        public int seat = 0;
        public String playerUuid = "";
        public String handle = "";
        public int rating = 1500;
        public boolean connected = false;
        public boolean isRobot = false;
        public String robotUuid = "";
    }

    public static final class LobbyChatEntry {
        public long seq = 0L;
        public long atMs = 0L;
        public long createdAtMs = 0L;
        public String type = "LOBBY_CHAT";
        public String playerUuid = "";
        public String handle = "";
        public String text = "";
    }

    /**
     * Raw state of one HTTP exchange before it is mapped into an ApiResult. json is null when the
     * body was not parsed as a JSON object.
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

    /**
     * The checks run in order of precedence. A transport failure wins over everything, a JSON
     * error body comes next, and the bare status is the last resort. A 503 with a non-JSON body
     * gives "HTTP_503" with the raw body as its message.
     */
    private static <T> void populateError(RawResponse response, ApiResult<T> result) {
        result.ok = false;
        result.httpStatus = response.status;
        result.retryAfterSec = response.retryAfterSec;

        if (!response.transportOk) {
            result.errorCode = "TRANSPORT_ERROR";
            result.errorMessage = response.transportError != null ? response.transportError : "transport failure";
            return;
        }
        if (response.json != null) {
            result.errorCode = OctiMiniJson.getString(response.json, "error", "HTTP_ERROR");
            final String msg = OctiMiniJson.getString(response.json, "message", "");
            // The message falls back first to the error code and then to the raw body, so a JSON
            // error never carries an empty message when any text exists.
            result.errorMessage = !msg.isEmpty() ? msg : OctiMiniJson.getString(response.json, "error", "");
            if (result.errorMessage.isEmpty())
                result.errorMessage = response.body != null ? response.body : "";
            return;
        }
        result.errorCode = "HTTP_" + response.status;
        result.errorMessage = response.body != null ? response.body : "";
    }

    /**
     * Null and empty input both encode to "". URLEncoder writes spaces as '+', which is rewritten
     * to %20. A literal '+' is already encoded as %2B, so the replace only affects spaces.
     */
    private static String urlEncode(String s) {
        if (s == null || s.isEmpty()) return "";
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /**
     * Reads one line terminated by LF, dropping every CR. It returns null only at EOF when no byte
     * was read. A bare CRLF returns "", which callers must not mistake for EOF.
     */
    private static String readHttpLine(InputStream in) throws IOException {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream(128);
        int b;
        boolean sawAny = false;
        while ((b = in.read()) != -1) {
            sawAny = true;
            if (b == '\n') break;
            if (b != '\r') baos.write(b);
        }
        if (!sawAny && baos.size() == 0) return null;
        return baos.toString(StandardCharsets.UTF_8);
    }

    /**
     * A single read may return fewer bytes than requested, so this loops until n bytes arrive.
     * Running out early raises EOFException instead of returning a short array.
     */
    private static byte[] readExactBytes(InputStream in, int n) throws IOException {
        final byte[] out = new byte[n];
        int off = 0;
        while (off < n) {
            final int r = in.read(out, off, n - off);
            if (r < 0) throw new EOFException("unexpected EOF reading HTTP body");
            off += r;
        }
        return out;
    }

    /**
     * Decodes a chunked transfer-coded body. If the stream ends before the zero-size chunk, the
     * bytes collected so far are returned.
     */
    private static byte[] readChunkedBody(InputStream in) throws IOException {
        final ByteArrayOutputStream body = new ByteArrayOutputStream();
        while (true) {
            final String line = readHttpLine(in);
            if (line == null) break;

            // Chunk extensions after ';' are ignored. For example, "1a;foo=bar" gives size 0x1a,
            // which is 26 bytes.
            final int semi = line.indexOf(';');
            final String sizeStr = (semi >= 0 ? line.substring(0, semi) : line).trim();
            // Blank lines are skipped so that a stray empty line is never parsed as a size. A
            // malformed size raises NumberFormatException.
            if (sizeStr.isEmpty()) continue;

            final int chunkLen = Integer.parseInt(sizeStr, 16);
            if (chunkLen > 0) {
                body.write(readExactBytes(in, chunkLen));
                // Consumes the CRLF that follows each chunk's data, so the next read lands on a
                // size line.
                readHttpLine(in);
            } else {
                // Consumes one line after the zero-size chunk before stopping.
                readHttpLine(in);
                break;
            }
        }
        return body.toByteArray();
    }

    /**
     * Used when the body length is only known from the connection closing.
     */
    private static byte[] readUntilEof(InputStream in) throws IOException {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            baos.write(buf, 0, n);
        }
        return baos.toByteArray();
    }

    private static LinkedIdentityInfo parseLinkedIdentity(Map<String, Object> m) {
        LinkedIdentityInfo out = new LinkedIdentityInfo();
        if (m == null) return out;
        out.provider = OctiMiniJson.getString(m, "provider", "");
        out.providerEmail = OctiMiniJson.getString(m, "provider_email", "");
        out.displayHint = OctiMiniJson.getString(m, "display_hint", "");
        out.linkedAt = OctiMiniJson.getLong(m, "linked_at", 0L);
        out.lastLoginAt = OctiMiniJson.getLong(m, "last_login_at", 0L);
        return out;
    }

    private static List<LinkedIdentityInfo> parseLinkedIdentities(List<Object> arr) {
        List<LinkedIdentityInfo> out = new ArrayList<>();
        if (arr == null) return out;
        for (Object o : arr) {
            if (!(o instanceof Map)) continue;
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) o;
            out.add(parseLinkedIdentity(m));
        }
        return out;
    }

    private static ArchivedGameSummary parseArchivedGameSummary(Map<String, Object> m) {
        ArchivedGameSummary out = new ArchivedGameSummary();
        if (m == null) return out;
        // Archived entries may carry room_id instead of game_id, and finalFen likewise falls back
        // to "fen".
        out.gameId = OctiMiniJson.getString(m, "game_id", OctiMiniJson.getString(m, "room_id", ""));
        out.mode = OctiMiniJson.getString(m, "mode", "2P");
        "4P".equalsIgnoreCase(out.mode);
        out.bases = OctiMiniJson.getInt(m, "bases", 3);
        out.superProngs = OctiMiniJson.getBoolean(m, "super_prongs", false);
        out.edgeless = OctiMiniJson.getBoolean(m, "edgeless", false);
        out.variant = OctiMiniJson.getString(m, "variant", "");
        out.rated = OctiMiniJson.getBoolean(m, "rated", false);
        out.eloPool = OctiMiniJson.getInt(m, "elo_pool", 0);
        out.timeControl = OctiMiniJson.getString(m, "time_control", "untimed");
        final List<Object> arr = OctiMiniJson.getArray(m, "players");
        if (arr != null) for (int i = 0; i < arr.size(); i++) {
            final Object o = arr.get(i);
            if (!(o instanceof Map)) continue;
            @SuppressWarnings("unchecked") final Map<String, Object> pm = (Map<String, Object>) o;
            final ArchivedGamePlayer p = new ArchivedGamePlayer();
            // When seat is missing, it defaults to the 1-based array position. Skipped non-object
            // entries still advance that position.
            p.seat = OctiMiniJson.getInt(pm, "seat", i + 1);
            p.handle = OctiMiniJson.getString(pm, "handle", "");
            p.playerUuid = OctiMiniJson.getString(pm, "player_uuid", "");
            // Both snake_case and camelCase robot flags are accepted, and either being true marks
            // the player as a robot.
            p.isRobot = OctiMiniJson.getBoolean(pm, "is_robot", false) || OctiMiniJson.getBoolean(pm, "isRobot", false);
            p.robotUuid = OctiMiniJson.getString(pm, "robot_uuid", "");
            out.players.add(p);
        }
        out.result = OctiMiniJson.getString(m, "result", "");
        out.winnerSeat = OctiMiniJson.getInt(m, "winner_seat", 0);
        out.termination = OctiMiniJson.getString(m, "termination", "");
        out.plyCount = OctiMiniJson.getInt(m, "ply_count", 0);
        out.startedAt = OctiMiniJson.getLong(m, "started_at", 0L);
        out.endedAt = OctiMiniJson.getLong(m, "ended_at", 0L);
        out.finalFen = OctiMiniJson.getString(m, "final_fen", OctiMiniJson.getString(m, "fen", ""));
        out.octiTranscript = OctiMiniJson.getString(m, "octi_transcript", "");
        // This must run after mode, bases, superProngs, edgeless and variant are set, because it
        // overwrites variant with the normalized code derived from them.
        out.variant = out.variantCode();
        return out;
    }

    private static PlayerProfileInfo parsePlayerProfile(Map<String, Object> m) {
        PlayerProfileInfo out = new PlayerProfileInfo();
        if (m == null) return out;

        out.uuid = OctiMiniJson.getString(m, "uuid", "");
        out.handle = OctiMiniJson.getString(m, "handle", "");
        out.displayName = OctiMiniJson.getString(m, "display_name", "");
        out.avatarUrl = OctiMiniJson.getString(m, "avatar_url", "");
        out.bio = OctiMiniJson.getString(m, "bio", "");
        out.location = OctiMiniJson.getString(m, "location", "");

        out.elo2p = OctiMiniJson.getInt(m, "elo_2p", 1200);
        // A missing 3-base rating inherits elo_2p rather than the flat 1200 default.
        out.elo2p3b = OctiMiniJson.getInt(m, "elo_2p_3b", out.elo2p);
        out.elo2p1b = OctiMiniJson.getInt(m, "elo_2p_1b", 1200);
        out.elo4p = OctiMiniJson.getInt(m, "elo_4p", 1200);
        out.eloOfk = OctiMiniJson.getInt(m, "elo_ofk", 1200);
        out.arenaElo2p3b = OctiMiniJson.getInt(m, "arena_elo_2p_3b", 1200);
        out.arenaElo2p1b = OctiMiniJson.getInt(m, "arena_elo_2p_1b", 1200);
        out.arenaEloOfk = OctiMiniJson.getInt(m, "arena_elo_ofk", 1200);

        out.gamesPlayed = OctiMiniJson.getInt(m, "games_played", 0);
        out.wins = OctiMiniJson.getInt(m, "wins", 0);
        out.losses = OctiMiniJson.getInt(m, "losses", 0);
        out.draws = OctiMiniJson.getInt(m, "draws", 0);

        out.arenaGamesPlayed = OctiMiniJson.getInt(m, "arena_games_played", 0);
        out.arenaWins = OctiMiniJson.getInt(m, "arena_wins", 0);
        out.arenaLosses = OctiMiniJson.getInt(m, "arena_losses", 0);
        out.arenaDraws = OctiMiniJson.getInt(m, "arena_draws", 0);

        out.createdAt = OctiMiniJson.getLong(m, "created_at", 0L);
        out.lastSeenAt = OctiMiniJson.getLong(m, "last_seen_at", 0L);
        out.isAdmin = OctiMiniJson.getBoolean(m, "is_admin", false);
        out.isRobot = OctiMiniJson.getBoolean(m, "is_robot", false);
        out.robotUuid = OctiMiniJson.getString(m, "robot_uuid", "");

        final List<Object> identities = OctiMiniJson.getArray(m, "linked_identities");
        if (identities != null) out.identities = parseLinkedIdentities(identities);

        final List<Object> recentGames = OctiMiniJson.getArray(m, "recent_games");
        if (recentGames != null) {
            for (Object o : recentGames) {
                if (!(o instanceof Map)) continue;
                @SuppressWarnings("unchecked")
                Map<String, Object> gm = (Map<String, Object>) o;
                out.recentGames.add(parseArchivedGameSummary(gm));
            }
        }
        return out;
    }

    public static LobbyChatEntry parseLobbyEvent(Map<String, Object> m) {
        LobbyChatEntry out = new LobbyChatEntry();
        if (m == null) return out;
        out.seq = OctiMiniJson.getLong(m, "seq", 0L);
        out.type = OctiMiniJson.getString(m, "type", "LOBBY_CHAT");
        final long created = OctiMiniJson.getLong(m, "created_at_ms", 0L);
        final long legacyAt = OctiMiniJson.getLong(m, "at_ms", 0L);
        // A missing or non-positive created_at_ms falls back to the older at_ms key. atMs mirrors
        // the chosen value so readers of either field agree.
        out.createdAtMs = created > 0 ? created : legacyAt;
        out.atMs = out.createdAtMs;
        out.playerUuid = OctiMiniJson.getString(m, "player_uuid", "");
        out.handle = OctiMiniJson.getString(m, "handle", "");
        out.text = OctiMiniJson.getString(m, "text", "");
        return out;
    }

    public static TableSummaryInfo parseTableSummary(Map<String, Object> m) {
        TableSummaryInfo out = new TableSummaryInfo();
        if (m == null) return out;

        out.roomId = OctiMiniJson.getString(m, "room_id", "");
        out.mode = OctiMiniJson.getString(m, "mode", "2P");
        out.bases = OctiMiniJson.getInt(m, "bases", 3);
        out.superProngs = OctiMiniJson.getBoolean(m, "super_prongs", false);
        out.edgeless = OctiMiniJson.getBoolean(m, "edgeless", false);
        out.variant = OctiMiniJson.getString(m, "variant", "");
        // This is derived only after the mode fields above are read, for the same reason as in
        // archived games.
        out.variant = out.variantCode();
        // The object form of time_control wins over the string form. For example,
        // initial_ms=300000 and increment_ms=2000 render as "5+2". Integer division truncates, so
        // 90000 ms shows as 1 minute.
        final Map<String, Object> tc = OctiMiniJson.getObject(m, "time_control");
        if (tc != null) {
            out.timeControlEnabled = OctiMiniJson.getBoolean(tc, "enabled", false);
            out.initialMs = OctiMiniJson.getLong(tc, "initial_ms", 0L);
            out.incrementMs = OctiMiniJson.getLong(tc, "increment_ms", 0L);
            out.disconnectGraceMs = OctiMiniJson.getLong(tc, "disconnect_grace_ms", 90_000L);
            // Timing is shown as "Untimed" when it is disabled or has no initial time, even if an
            // increment is set.
            if (out.timeControlEnabled && out.initialMs > 0L)
                out.timeControl = (out.initialMs / 60_000L) + "+" + (out.incrementMs / 1000L);
            else out.timeControl = "Untimed";
        } else {
            final String tcLegacy = OctiMiniJson.getString(m, "time_control", "");
            // In the string form, any non-empty value other than "untimed" (case-insensitive)
            // counts as timed and is kept verbatim.
            if (!tcLegacy.isEmpty() && !"untimed".equalsIgnoreCase(tcLegacy)) {
                out.timeControl = tcLegacy;
                out.timeControlEnabled = true;
            } else out.timeControl = "Untimed";
        }
        // Unlike archived games, a table with no rated key defaults to rated.
        out.rated = OctiMiniJson.getBoolean(m, "rated", true);
        out.allowTakeback = OctiMiniJson.getBoolean(m, "allow_takeback", false);
        out.observerPolicy = OctiMiniJson.getString(m, "observer_policy", "OPEN");
        out.phase = OctiMiniJson.getString(m, "phase", "WAITING_FOR_PLAYERS");
        out.hasPasscode = OctiMiniJson.getBoolean(m, "has_passcode", false);
        out.hostUuid = OctiMiniJson.getString(m, "host_uuid", "");
        out.hostHandle = OctiMiniJson.getString(m, "host_handle", "");
        out.createdAtMs = OctiMiniJson.getLong(m, "created_at_ms", 0L);
        out.seatsTotal = OctiMiniJson.getInt(m, "seats_total", 2);
        out.seatsFilled = OctiMiniJson.getInt(m, "seats_filled", 0);

        final List<Object> seats = OctiMiniJson.getArray(m, "seats");
        if (seats != null) {
            for (int i = 0; i < seats.size(); i++) {
                final Object o = seats.get(i);
                if (!(o instanceof Map)) continue;
                @SuppressWarnings("unchecked")
                final Map<String, Object> sm = (Map<String, Object>) o;
                final TableSeatInfo ti = new TableSeatInfo();
                // As with archived players, a missing seat number defaults to the 1-based array
                // position.
                ti.seat = OctiMiniJson.getInt(sm, "seat", i + 1);
                ti.playerUuid = OctiMiniJson.getString(sm, "player_uuid", "");
                ti.handle = OctiMiniJson.getString(sm, "handle", "");
                ti.rating = OctiMiniJson.getInt(sm, "rating", 1500);
                ti.connected = OctiMiniJson.getBoolean(sm, "connected", false);
                ti.isRobot = OctiMiniJson.getBoolean(sm, "is_robot", false) || OctiMiniJson.getBoolean(sm, "isRobot", false);
                ti.robotUuid = OctiMiniJson.getString(sm, "robot_uuid", "");
                out.seats.add(ti);
            }
        }

        // Prefer explicit host robot metadata. Fall back to the robot flag of the seat
        // that matches the host by uuid or handle.
        final Object hostRobotLegacy = m.get("host_is_robot");
        final Map<String, Object> hostDetail = OctiMiniJson.getObject(m, "host_detail");
        // Only a real Boolean counts as an explicit flag. A missing key or a value of another type
        // drops through to the next source.
        if (hostRobotLegacy instanceof Boolean) {
            out.hostIsRobot = (Boolean) hostRobotLegacy;
        } else if (hostDetail != null && (hostDetail.get("is_robot") instanceof Boolean
                || hostDetail.get("isRobot") instanceof Boolean)) {
            // When both keys are present, is_robot wins over isRobot.
            out.hostIsRobot = OctiMiniJson.getBoolean(hostDetail, "is_robot",
                    OctiMiniJson.getBoolean(hostDetail, "isRobot", false));
        } else {
            // Handles are compared without a leading '@' and ignoring case. The first seat
            // matching by uuid, robot uuid or handle decides. With no match, hostIsRobot is left
            // unchanged.
            final String hostHandle = out.hostHandle.startsWith("@") ? out.hostHandle.substring(1) : out.hostHandle;
            for (TableSeatInfo ti : out.seats) {
                final String seatHandle = ti.handle.startsWith("@") ? ti.handle.substring(1) : ti.handle;
                if ((!out.hostUuid.isEmpty() && (out.hostUuid.equals(ti.playerUuid) || out.hostUuid.equals(ti.robotUuid)))
                        || (!hostHandle.isEmpty() && hostHandle.equalsIgnoreCase(seatHandle))) {
                    out.hostIsRobot = ti.isRobot;
                    break;
                }
            }
        }

        final List<Object> plist = OctiMiniJson.getArray(m, "players");
        if (plist != null) {
            for (Object o : plist) {
                // Only string entries are kept, and other element types are skipped.
                if (o instanceof String) out.players.add((String) o);
            }
        }

        out.observerCount = OctiMiniJson.getInt(m, "observer_count", 0);
        out.lastMoveAtMs = OctiMiniJson.getLong(m, "last_move_at_ms", 0L);
        out.idleMs = OctiMiniJson.getLong(m, "idle_ms", 0L);
        // -1 marks an absent TTL so it is distinct from a TTL of zero.
        out.ttlRemainingMs = OctiMiniJson.getLong(m, "ttl_remaining_ms", -1L);

        final Map<String, Object> cfg = OctiMiniJson.getObject(m, "config");
        // The default limit depends on mode and variant, so both must already be parsed at this
        // point.
        out.noProgressDraw = parseClampedRuleInt(
                m,
                cfg,
                "no_progress_draw",
                OctiDefs.defaultNoProgressDrawLimit(parsedModeForRuleDefault(out.mode, out.variant)),
                1000);
        out.maxPliesPerGame = parseClampedRuleInt(m, cfg, "max_plies_per_game", 0, 10000);

        // Each tournament field reads the top level first, then config. A value of the wrong type
        // in both places leaves the field unchanged.
        final Object tournament = m.get("is_tournament_room");
        if (tournament instanceof Boolean) {
            out.isTournamentRoom = (Boolean) tournament;
        } else if (cfg != null && cfg.get("is_tournament_room") instanceof Boolean) {
            out.isTournamentRoom = (Boolean) cfg.get("is_tournament_room");
        }

        final Object tournamentId = m.get("tournament_id");
        if (tournamentId instanceof Number) {
            out.tournamentId = ((Number) tournamentId).longValue();
        } else if (cfg != null && cfg.get("tournament_id") instanceof Number) {
            out.tournamentId = ((Number) cfg.get("tournament_id")).longValue();
        }

        final Object tournamentSlug = m.get("tournament_slug");
        if (tournamentSlug instanceof String) {
            out.tournamentSlug = (String) tournamentSlug;
        } else if (cfg != null && cfg.get("tournament_slug") instanceof String) {
            out.tournamentSlug = (String) cfg.get("tournament_slug");
        }

        final Object tournamentTitle = m.get("tournament_title");
        if (tournamentTitle instanceof String) {
            out.tournamentTitle = (String) tournamentTitle;
        } else if (cfg != null && cfg.get("tournament_title") instanceof String) {
            out.tournamentTitle = (String) cfg.get("tournament_title");
        }

        final Object tournamentRound = m.get("tournament_round");
        if (tournamentRound instanceof Number) {
            out.tournamentRound = ((Number) tournamentRound).intValue();
        } else if (cfg != null && cfg.get("tournament_round") instanceof Number) {
            out.tournamentRound = ((Number) cfg.get("tournament_round")).intValue();
        }

        final Object tournamentMatchId = m.get("tournament_match_id");
        if (tournamentMatchId instanceof String) {
            out.tournamentMatchId = (String) tournamentMatchId;
        } else if (cfg != null && cfg.get("tournament_match_id") instanceof String) {
            out.tournamentMatchId = (String) cfg.get("tournament_match_id");
        }
        return out;
    }

}
