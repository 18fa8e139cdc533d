// Stand-in for the Octi game server, which cannot be had here. A plain in-memory HTTP server on a
// loopback port, for tests and local runs only: it serves the routes and reply fields that
// OctiNetworkClient reads and applies moves with the app's own OctiBoard / OctiGame, so it has no
// game rules of its own. It is not part of the app.
package com.daltenor.octi.stub;

import com.daltenor.octi.OctiBoard;
import com.daltenor.octi.OctiGame;
import com.daltenor.octi.OctiGameBases;
import com.daltenor.octi.OctiGameMode;
import com.daltenor.octi.OctiMiniJson;
import com.daltenor.octi.OctiPlayer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Usage: {@code new OctiStubServer(0, staticDir).start()}, then point the client at 127.0.0.1 and
 * {@link #port()}; {@link #close()} ends it. Telemetry is read back with {@link #crashReports()}
 * and {@link #uploads()}. Paths outside /api/ are served as files from the static folder.
 */
public final class OctiStubServer implements AutoCloseable {

    /** One stored telemetry upload: the install headers and the JSON body as sent. */
    public record Stored(String installId, String installToken, Map<String, Object> body) {}

    private static final class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** A reply with a status other than 200. */
    private record Reply(int status, Object body) {}

    private record Call(String route, String id, Map<String, String> query,
                        Map<String, Object> body, Account me, String token, HttpExchange ex) {}

    private static final class Identity {
        final String provider;
        final String token;
        final long linkedAt = nowSec();
        long lastLoginAt = linkedAt;

        Identity(String provider, String token) {
            this.provider = provider;
            this.token = token;
        }

        String key() { return provider + "\n" + token; }
    }

    private static final class Account {
        final String uuid = UUID.randomUUID().toString();
        final long createdAt = nowSec();
        String handle;
        String displayName = "";
        String avatarUrl = "";
        String bio = "";
        String location = "";
        final List<Identity> identities = new ArrayList<>();
        /** Presence session id → the last heartbeat's fields. */
        final Map<String, Map<String, Object>> presence = new LinkedHashMap<>();
        /** Set by the first heartbeat: from then on its presence sessions alone make it online. */
        boolean reportsPresence;

        Account(String handle) { this.handle = handle; }
    }

    private static final class Event {
        final long seq;
        final String type;
        final Map<String, Object> data;

        Event(long seq, String type, Map<String, Object> data) {
            this.seq = seq;
            this.type = type;
            this.data = data;
        }
    }

    private static final class Room {
        final String id;
        final String mode;
        final int bases;
        final boolean superProngs;
        final boolean edgeless;
        final String variant;
        final boolean rated;
        final boolean allowTakeback;
        final String passcode;
        final Object timeControl;
        final Map<String, Object> body;
        final String hostUuid;
        final String[] seats;
        final OctiBoard board;
        final long createdAtMs = System.currentTimeMillis();
        final Set<String> observers = new LinkedHashSet<>();
        final Set<String> banned = new LinkedHashSet<>();
        final Set<String> chatMuted = new LinkedHashSet<>();
        final List<Event> events = new ArrayList<>();
        String observerPolicy;
        String voicePolicy = "ENABLED";
        String phase = "WAITING_FOR_PLAYERS";
        String result = "";
        String termination = "";
        String transcript = "";
        int winnerSeat = 0;
        long startedAt;
        long endedAt;
        long lastMoveAtMs;
        Map<String, Object> drawOffer;

        Room(String id, Map<String, Object> b, String hostUuid) {
            this.id = id;
            this.body = b;
            this.hostUuid = hostUuid;
            String m = OctiMiniJson.getString(b, "mode", "2P").toUpperCase();
            mode = "4P".equals(m) || "OFK".equals(m) ? m : "2P";
            bases = OctiMiniJson.getInt(b, "bases", 3) == 1 ? 1 : 3;
            superProngs = OctiMiniJson.getBoolean(b, "super_prongs", false);
            edgeless = OctiMiniJson.getBoolean(b, "edgeless", false);
            variant = OctiMiniJson.getString(b, "variant", mode);
            rated = OctiMiniJson.getBoolean(b, "rated", false);
            allowTakeback = OctiMiniJson.getBoolean(b, "allow_takeback", false);
            observerPolicy = OctiMiniJson.getString(b, "observer_policy", "OPEN");
            passcode = OctiMiniJson.getString(b, "passcode", "");
            Object tc = b.get("time_control");
            timeControl = tc instanceof Map ? tc : "untimed";
            seats = new String["4P".equals(mode) ? 4 : 2];
            seats[0] = hostUuid;
            OctiGameMode gm = "4P".equals(mode) ? OctiGameMode.GAME_MODE_4
                    : "OFK".equals(mode) ? OctiGameMode.GAME_MODE_OFK : OctiGameMode.GAME_MODE_2;
            board = new OctiBoard(gm, superProngs, edgeless, bases == 1 ? OctiGameBases.GAME_BASES_1 : OctiGameBases.GAME_BASES_3);
        }

        OctiGame game() { return board.getGame(); }

        int seatOf(String uuid) { return Arrays.asList(seats).indexOf(uuid) + 1; }

        long seq() { return events.isEmpty() ? 0L : events.get(events.size() - 1).seq; }

        boolean finished() { return "FINISHED".equals(phase); }

        /** "M+S" for a clock, else "untimed", as the archive lists it. */
        String timeControlLabel() {
            if (!(timeControl instanceof Map)) return "untimed";
            @SuppressWarnings("unchecked") Map<String, Object> tc = (Map<String, Object>) timeControl;
            long initial = OctiMiniJson.getLong(tc, "initial_ms", 0L);
            return initial > 0 ? initial / 60000L + "+" + OctiMiniJson.getLong(tc, "increment_ms", 0L) / 1000L : "untimed";
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Path staticRoot;
    private boolean stopped;
    private int openStreams;
    private long seq;
    private int roomCounter;

    private final Map<String, Account> identityOwners = new HashMap<>();
    private final Map<String, Account> sessions = new HashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final List<Event> lobbyEvents = new ArrayList<>();
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final List<Room> archive = new ArrayList<>();
    private final Map<String, Map<String, Object>> queue = new LinkedHashMap<>();
    private final Map<String, String> matched = new HashMap<>();
    private final List<Stored> crashReports = new ArrayList<>();
    private final List<Stored> uploads = new ArrayList<>();

    /**
     * Binds 127.0.0.1:port (0 picks a free port). Files under staticRoot (may be null) are served
     * for every GET outside /api/, e.g. /software/android/version.json.
     */
    public OctiStubServer(int port, File staticRoot) throws IOException {
        this.staticRoot = staticRoot == null ? null : staticRoot.toPath().toAbsolutePath().normalize();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "octi-stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    public OctiStubServer start() {
        http.start();
        return this;
    }

    public int port() { return http.getAddress().getPort(); }

    /** Ends every open event stream with a "closed" event, then stops the server. */
    @Override
    public void close() {
        synchronized (this) {
            stopped = true;
            notifyAll();
            long deadline = System.currentTimeMillis() + 1000L;
            while (openStreams > 0 && System.currentTimeMillis() < deadline) {
                try {
                    wait(50L);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        http.stop(0);
        pool.shutdownNow();
    }

    public synchronized List<Stored> crashReports() { return new ArrayList<>(crashReports); }

    public synchronized List<Stored> uploads() { return new ArrayList<>(uploads); }

    // ---------------- HTTP plumbing ----------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (!path.startsWith("/api/v1/")) {
                serveStatic(ex, path);
                return;
            }
            List<String> seg = new ArrayList<>();
            for (String s : path.substring(8).split("/")) {
                if (!s.isEmpty()) seg.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
            // An id segment becomes "*" in the route: tables/{room}/join → tables/*/join.
            String id = "";
            int idAt = seg.size() > 1 && (seg.get(0).equals("tables") || seg.get(0).equals("games")) ? 1
                    : seg.size() > 2 && (seg.get(0).equals("archive") || seg.get(0).equals("auth")) ? 2 : -1;
            if (idAt > 0) {
                id = seg.get(idAt);
                seg.set(idAt, "*");
            }
            String route = ex.getRequestMethod() + " " + String.join("/", seg);
            Map<String, String> query = new HashMap<>();
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String kv : rawQuery.split("&")) {
                    int eq = kv.indexOf('=');
                    if (eq > 0) query.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            Map<String, Object> body = OctiMiniJson.parseObject(
                    new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Sign-in and the install-keyed telemetry routes ignore the session; elsewhere a
            // Bearer token that names no session is refused with 401, so the client drops it.
            String token = "";
            Account me = null;
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ") && !route.matches(
                    "POST auth/sso|POST telemetry/crash|POST archive/upload|DELETE archive/install/\\*")) {
                token = auth.substring(7).trim();
                synchronized (this) { me = sessions.get(token); }
                if (me == null) throw new ApiError(401, "UNAUTHENTICATED", "Session expired; sign in again");
            }
            Call c = new Call(route, id, query, body, me, token, ex);
            if (route.equals("GET lobby/events") || route.equals("GET games/*/events")) {
                stream(c);
                return;
            }
            Object reply;
            synchronized (this) { reply = route(c); }
            if (reply instanceof Reply r) send(ex, r.status, r.body);
            else send(ex, 200, reply);
        } catch (ApiError e) {
            send(ex, e.status, map("error", e.code, "message", e.getMessage()));
        } catch (RuntimeException e) {
            send(ex, 500, map("error", "INTERNAL", "message", String.valueOf(e)));
        }
    }

    private static void send(HttpExchange ex, int status, Object body) throws IOException {
        boolean text = body instanceof String;
        sendBytes(ex, status, text ? "text/plain; charset=utf-8" : "application/json",
                (text ? (String) body : OctiMiniJson.stringify(body)).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private void serveStatic(HttpExchange ex, String rawPath) throws IOException {
        Path file = staticRoot == null ? null
                : staticRoot.resolve(URLDecoder.decode(rawPath, StandardCharsets.UTF_8).substring(1)).normalize();
        if (file == null || !file.startsWith(staticRoot) || !Files.isRegularFile(file)) {
            send(ex, 404, map("error", "NOT_FOUND", "message", "No such file"));
            return;
        }
        String name = file.getFileName().toString();
        sendBytes(ex, 200, name.endsWith(".json") ? "application/json"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream",
                Files.readAllBytes(file));
    }

    /**
     * Server-sent events from since_seq (or Last-Event-ID) on: "id: n / event: TYPE / data: {json}"
     * blocks, a comment line as keep-alive every 15 s, and "closed" when the server stops.
     */
    private void stream(Call c) throws IOException {
        List<Event> log;
        synchronized (this) { log = c.route.startsWith("GET lobby") ? lobbyEvents : room(c.id).events; }
        String since = c.query.getOrDefault("since_seq", c.ex.getRequestHeaders().getFirst("Last-Event-ID"));
        long last = 0L;
        try { last = Long.parseLong(since); } catch (NumberFormatException ignored) {}
        c.ex.getResponseHeaders().set("Content-Type", "text/event-stream");
        c.ex.getResponseHeaders().set("Cache-Control", "no-cache");
        c.ex.sendResponseHeaders(200, 0);
        synchronized (this) { openStreams++; }
        try (OutputStream out = c.ex.getResponseBody()) {
            while (true) {
                StringBuilder sb = new StringBuilder();
                boolean end;
                synchronized (this) {
                    if (!stopped && (log.isEmpty() || log.get(log.size() - 1).seq <= last)) wait(15000L);
                    for (Event e : log) {
                        if (e.seq <= last) continue;
                        sb.append("id: ").append(e.seq).append("\nevent: ").append(e.type)
                                .append("\ndata: ").append(OctiMiniJson.stringify(e.data)).append("\n\n");
                        last = e.seq;
                    }
                    end = stopped;
                }
                if (end) sb.append("event: closed\ndata: {}\n\n");
                out.write((sb.length() > 0 ? sb.toString() : ": keep-alive\n\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                if (end) return;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            synchronized (this) {
                openStreams--;
                notifyAll();
            }
        }
    }

    // ---------------- Routes ----------------

    private Object route(Call c) {
        Map<String, Object> b = c.body;
        switch (c.route) {
            case "POST auth/sso": return signIn(b);
            case "GET profile/me": return profile(need(c));
            case "PATCH profile/me": return updateProfile(need(c), b);
            case "POST auth/link": return link(need(c), b);
            case "DELETE auth/link/*": return unlink(need(c), c.id);
            case "POST auth/logout":
                sessions.remove(c.token);
                emit(lobbyEvents, "PRESENCE_UPDATED", lobbyPlayer(c.me));
                return map("ok", true);
            case "GET lobby/state": return lobbyState();
            case "POST lobby/chat": {
                Account me = need(c);
                String text = OctiMiniJson.getString(b, "text", "").trim();
                if (text.isEmpty()) throw new ApiError(400, "EMPTY_MESSAGE", "Message is empty");
                return map("seq", emit(lobbyEvents, "LOBBY_CHAT", map("created_at_ms", System.currentTimeMillis(),
                        "player_uuid", me.uuid, "handle", me.handle, "text", text)));
            }
            case "POST lobby/presence/heartbeat": return heartbeat(need(c), b);
            case "POST lobby/presence/leave": {
                Account me = need(c);
                me.presence.remove(OctiMiniJson.getString(b, "session_id", ""));
                emit(lobbyEvents, "PRESENCE_UPDATED", lobbyPlayer(me));
                return map("ok", true, "online", online(me), "remaining_sessions", me.presence.size());
            }
            case "POST tables": {
                Room r = newRoom(b, need(c), OctiMiniJson.getBoolean(b, "rated", false));
                return new Reply(201, map("room_id", r.id, "seat", 1));
            }
            case "POST tables/*/join": return join(need(c), room(c.id), b);
            case "POST tables/*/observe": {
                Room r = room(c.id);
                if (c.me != null && r.seatOf(c.me.uuid) > 0) return map("ok", true);
                if ("NO_OBSERVERS".equals(r.observerPolicy)) throw new ApiError(403, "NO_OBSERVERS", "This table takes no observers");
                checkPasscode(r, b);
                if (c.me != null) {
                    if (r.banned.contains(c.me.uuid)) throw new ApiError(403, "BANNED", "You are banned from this table");
                    r.observers.add(c.me.uuid);
                    tableChanged(r);
                }
                return map("ok", true);
            }
            case "POST tables/*/unobserve": {
                Room r = room(c.id);
                if (r.observers.remove(need(c).uuid)) tableChanged(r);
                return map("ok", true);
            }
            case "POST tables/*/leave": return leave(room(c.id), need(c).uuid);
            case "POST tables/*/kick": {
                Room r = hostRoom(c);
                String target = OctiMiniJson.getString(b, "target", "");
                if (r.seatOf(target) == 0 && !r.observers.contains(target)) throw new ApiError(404, "NOT_AT_TABLE", "Nobody to kick");
                if (r.seatOf(target) > 0 && !"WAITING_FOR_PLAYERS".equals(r.phase)) throw new ApiError(409, "GAME_IN_PROGRESS", "The game has started");
                return leave(r, target);
            }
            case "POST matchmaking/enqueue": return enqueue(need(c), b);
            case "POST matchmaking/dequeue":
                queue.remove(need(c).uuid);
                matched.remove(c.me.uuid);
                return map("ok", true);
            case "GET matchmaking/status": {
                Account me = need(c);
                Map<String, Object> q = queue.get(me.uuid);
                return map("queued", q != null, "waited_ms", q == null ? 0L : System.currentTimeMillis() - (Long) q.get("since"),
                        "matched_room_id", matched.getOrDefault(me.uuid, ""));
            }
            case "GET games/*": return gameView(room(c.id), c.me);
            case "POST games/*/move": return move(c, OctiMiniJson.getString(b, "move", ""));
            case "POST games/*/resign": {
                Room r = playing(c);
                r.game().resign(OctiPlayer.fromValue(r.seatOf(c.me.uuid)));
                finish(r, "RESIGNATION");
                return map("game_over", true, "seq", r.seq());
            }
            case "POST games/*/action": return action(c, OctiMiniJson.getString(b, "action", ""));
            case "POST games/*/chat": {
                Room r = room(c.id);
                Account me = need(c);
                if (r.chatMuted.contains(me.uuid)) throw new ApiError(403, "MUTED", "You are muted in this room");
                String text = OctiMiniJson.getString(b, "text", "").trim();
                if (text.isEmpty()) throw new ApiError(400, "EMPTY_MESSAGE", "Message is empty");
                return map("seq", emit(r.events, "GAME_CHAT", map("scope", OctiMiniJson.getString(b, "scope", "all"),
                        "player_uuid", me.uuid, "handle", me.handle, "seat", r.seatOf(me.uuid), "text", text,
                        "at_ms", System.currentTimeMillis())));
            }
            case "POST games/*/mute": {
                Room r = hostRoom(c);
                String target = OctiMiniJson.getString(b, "target", "");
                boolean muteChat = OctiMiniJson.getBoolean(b, "mute_chat", false);
                if (muteChat) r.chatMuted.add(target);
                else r.chatMuted.remove(target);
                emit(r.events, "USER_MUTED", map("target", target, "mute_chat", muteChat,
                        "mute_voice", OctiMiniJson.getBoolean(b, "mute_voice", false)));
                return map("ok", true);
            }
            case "POST games/*/ban": {
                Room r = hostRoom(c);
                String target = OctiMiniJson.getString(b, "target", "");
                if (r.seatOf(target) > 0) throw new ApiError(409, "PLAYER_SEATED", "Only observers can be banned");
                r.observers.remove(target);
                r.banned.add(target);
                emit(r.events, "OBSERVER_BANNED", map("target", target, "reason", OctiMiniJson.getString(b, "reason", "")));
                return map("ok", true);
            }
            case "POST games/*/settings": {
                Room r = hostRoom(c);
                r.observerPolicy = OctiMiniJson.getString(b, "observer_policy", r.observerPolicy);
                r.voicePolicy = OctiMiniJson.getString(b, "voice_policy", r.voicePolicy);
                long s = emit(r.events, "POLICY_UPDATED", map("observer_policy", r.observerPolicy, "voice_policy", r.voicePolicy));
                return map("observer_policy", r.observerPolicy, "voice_policy", r.voicePolicy, "seq", s);
            }
            case "POST games/*/voice": {
                Room r = voiceRoom(c);
                String action = OctiMiniJson.getString(b, "action", "");
                if (action.isEmpty()) throw new ApiError(400, "MISSING_ACTION", "action is required");
                return map("seq", emit(r.events, "VOICE_STATE", map("player_uuid", c.me.uuid, "action", action)));
            }
            case "POST games/*/voice/signal": {
                Room r = voiceRoom(c);
                String type = OctiMiniJson.getString(b, "signal_type", "");
                if (type.isEmpty()) throw new ApiError(400, "MISSING_SIGNAL_TYPE", "signal_type is required");
                return map("seq", emit(r.events, "VOICE_SIGNAL", map("player_uuid", c.me.uuid,
                        "target_uuid", OctiMiniJson.getString(b, "target_uuid", ""), "signal_type", type,
                        "payload", b.get("payload"))));
            }
            case "GET leaderboard": return leaderboard(c.query);
            case "GET archive/games": return archiveList(c.query);
            case "GET archive/games/*": {
                Map<String, Object> s = summary(archived(c.id));
                s.put("octi_transcript", archived(c.id).transcript);
                return s;
            }
            case "GET archive/games/*/transcript": return archived(c.id).transcript;
            case "POST telemetry/crash": {
                String crashId = OctiMiniJson.getString(b, "crash_id", "");
                for (Stored s : crashReports) {
                    if (!crashId.isEmpty() && crashId.equals(s.body.get("crash_id"))) {
                        return map("crash_id", crashId, "deduplicated", true);
                    }
                }
                crashReports.add(stored(c));
                return new Reply(201, map("crash_id", crashId.isEmpty() ? "crash-" + crashReports.size() : crashId,
                        "deduplicated", false));
            }
            case "POST archive/upload":
                uploads.add(stored(c));
                return map("game_id", "upload-" + uploads.size());
            case "DELETE archive/install/*": {
                String token = c.ex.getRequestHeaders().getFirst("X-Octi-Install-Token");
                int before = uploads.size();
                uploads.removeIf(s -> s.installId.equals(c.id) && s.installToken.equals(token == null ? "" : token));
                return map("deleted", before - uploads.size());
            }
            default:
                throw new ApiError(404, "NOT_FOUND", "No route " + c.route);
        }
    }

    // ---------------- Accounts ----------------

    private Object signIn(Map<String, Object> b) {
        String provider = OctiMiniJson.getString(b, "provider", "").trim().toLowerCase();
        String token = OctiMiniJson.getString(b, "id_token", OctiMiniJson.getString(b, "access_token", ""));
        if (provider.isEmpty() || token.isEmpty()) throw new ApiError(400, "MISSING_TOKEN", "provider and token are required");
        Identity identity = new Identity(provider, token);
        Account a = identityOwners.get(identity.key());
        boolean created = a == null;
        if (created) {
            a = new Account("player" + (accounts.size() + 1));
            accounts.put(a.uuid, a);
            a.identities.add(identity);
            identityOwners.put(identity.key(), a);
        }
        for (Identity i : a.identities) if (i.key().equals(identity.key())) i.lastLoginAt = nowSec();
        String session = UUID.randomUUID().toString();
        sessions.put(session, a);
        emit(lobbyEvents, "PRESENCE_UPDATED", lobbyPlayer(a));
        Map<String, Object> out = map("session_token", session, "expires_at", nowSec() + 30L * 86400L,
                "created", created, "onboarding_required", created, "profile", profile(a), "linked_identities", identities(a));
        return created ? new Reply(201, out) : out;
    }

    private Map<String, Object> updateProfile(Account me, Map<String, Object> b) {
        String handle = OctiMiniJson.getString(b, "handle", me.handle).trim();
        if (handle.isEmpty()) throw new ApiError(400, "INVALID_HANDLE", "Handle is empty");
        for (Account a : accounts.values()) {
            if (a != me && a.handle.equalsIgnoreCase(handle)) throw new ApiError(409, "HANDLE_TAKEN", "Handle is taken");
        }
        me.handle = handle;
        me.avatarUrl = OctiMiniJson.getString(b, "avatar_url", me.avatarUrl);
        me.displayName = OctiMiniJson.getString(b, "display_name", me.displayName);
        me.bio = OctiMiniJson.getString(b, "bio", me.bio);
        me.location = OctiMiniJson.getString(b, "location", me.location);
        emit(lobbyEvents, "PRESENCE_UPDATED", lobbyPlayer(me));
        return profile(me);
    }

    private Object link(Account me, Map<String, Object> b) {
        String provider = OctiMiniJson.getString(b, "provider", "").trim().toLowerCase();
        String token = OctiMiniJson.getString(b, "id_token", "");
        if (token.isEmpty()) token = OctiMiniJson.getString(b, "access_token", "");
        if (provider.isEmpty() || token.isEmpty()) throw new ApiError(400, "MISSING_TOKEN", "provider and token are required");
        Identity identity = new Identity(provider, token);
        Account owner = identityOwners.get(identity.key());
        if (owner != null && owner != me) {
            if (!OctiMiniJson.getBoolean(b, "force_relink", false)) {
                return new Reply(409, map("error", "IDENTITY_ALREADY_LINKED",
                        "message", "This identity belongs to " + owner.handle, "existing_profile", profile(owner)));
            }
            owner.identities.removeIf(i -> i.key().equals(identity.key()));
        }
        if (owner != me) {
            me.identities.add(identity);
            identityOwners.put(identity.key(), me);
        }
        return map("status", "linked", "linked_identities", identities(me));
    }

    private Map<String, Object> unlink(Account me, String provider) {
        List<Identity> gone = new ArrayList<>();
        for (Identity i : me.identities) if (i.provider.equalsIgnoreCase(provider)) gone.add(i);
        if (gone.isEmpty()) throw new ApiError(404, "NOT_LINKED", "No " + provider + " identity is linked");
        me.identities.removeAll(gone);
        for (Identity i : gone) identityOwners.remove(i.key());
        return map("status", "unlinked", "linked_identities", identities(me));
    }

    private static List<Object> identities(Account a) {
        List<Object> out = new ArrayList<>();
        for (Identity i : a.identities) {
            out.add(map("provider", i.provider, "display_hint", "…" + i.token.substring(Math.max(0, i.token.length() - 4)),
                    "linked_at", i.linkedAt, "last_login_at", i.lastLoginAt));
        }
        return out;
    }

    private Map<String, Object> profile(Account a) {
        int[] all = standings("").getOrDefault(a.uuid, new int[]{1200, 0, 0, 0, 0});
        Map<String, Object> p = map("uuid", a.uuid, "handle", a.handle, "display_name", a.displayName,
                "avatar_url", a.avatarUrl, "bio", a.bio, "location", a.location, "created_at", a.createdAt,
                "games_played", all[1], "wins", all[2], "losses", all[3], "draws", all[4]);
        String[][] pools = {{"elo_2p", "2P"}, {"elo_2p_3b", "2P_3B"}, {"elo_2p_1b", "2P_1B"}, {"elo_4p", "4P"}, {"elo_ofk", "OFK"}};
        for (String[] pool : pools) p.put(pool[0], standings(pool[1]).getOrDefault(a.uuid, new int[]{1200})[0]);
        p.put("linked_identities", identities(a));
        return p;
    }

    private Account need(Call c) {
        if (c.me == null) throw new ApiError(401, "UNAUTHENTICATED", "Sign in first");
        return c.me;
    }

    // ---------------- Lobby ----------------

    private boolean online(Account a) {
        return !a.presence.isEmpty() || !a.reportsPresence && sessions.containsValue(a);
    }

    private Map<String, Object> lobbyPlayer(Account a) {
        String status = online(a) ? "IN_LOBBY" : "OFFLINE";
        String roomId = "";
        for (Room r : rooms.values()) {
            if (r.finished()) continue;
            if (r.seatOf(a.uuid) > 0) status = "IN_PROGRESS".equals(r.phase) ? "PLAYING" : "AT_TABLE";
            else if (r.observers.contains(a.uuid)) status = "OBSERVING";
            else continue;
            roomId = r.id;
        }
        Map<String, Object> p = map("player_uuid", a.uuid, "handle", a.handle, "avatar_url", a.avatarUrl,
                "status", status, "room_id", roomId, "clients", List.of("android"), "active_sessions", a.presence.size());
        if (!a.presence.isEmpty()) p.putAll(new ArrayList<>(a.presence.values()).get(a.presence.size() - 1));
        return p;
    }

    private Map<String, Object> lobbyState() {
        List<Object> players = new ArrayList<>();
        for (Account a : accounts.values()) if (online(a)) players.add(lobbyPlayer(a));
        List<Object> tables = new ArrayList<>();
        for (Room r : rooms.values()) if (!r.finished()) tables.add(tableSummary(r));
        List<Object> chat = new ArrayList<>();
        for (Event e : lobbyEvents) if ("LOBBY_CHAT".equals(e.type)) chat.add(e.data);
        return map("players", players, "tables", tables,
                "recent_chat", chat.subList(Math.max(0, chat.size() - 50), chat.size()),
                "latest_seq", lobbyEvents.isEmpty() ? 0L : lobbyEvents.get(lobbyEvents.size() - 1).seq);
    }

    private Map<String, Object> heartbeat(Account me, Map<String, Object> b) {
        Map<String, Object> entry = map("activity", OctiMiniJson.getString(b, "activity", "IN_LOBBY"),
                "activity_detail", OctiMiniJson.getString(b, "activity_detail", ""),
                "local_mode", OctiMiniJson.getString(b, "local_mode", ""),
                "local_opponent", OctiMiniJson.getString(b, "local_opponent", ""),
                "tab_visible", OctiMiniJson.getBoolean(b, "visible", true));
        me.reportsPresence = true;
        // Only a change is announced, so steady heartbeats do not wake every lobby.
        if (!entry.equals(me.presence.put(OctiMiniJson.getString(b, "session_id", ""), entry))) {
            emit(lobbyEvents, "PRESENCE_UPDATED", lobbyPlayer(me));
        }
        Map<String, Object> out = map("ok", true, "status", lobbyPlayer(me).get("status"));
        out.putAll(entry);
        out.put("active_sessions", me.presence.size());
        return out;
    }

    // ---------------- Tables and games ----------------

    private Room room(String id) {
        Room r = rooms.get(id);
        if (r == null) throw new ApiError(404, "NOT_FOUND", "No such room");
        return r;
    }

    private Room hostRoom(Call c) {
        Room r = room(c.id);
        if (!need(c).uuid.equals(r.hostUuid)) throw new ApiError(403, "NOT_HOST", "Only the host can do that");
        return r;
    }

    private Room playing(Call c) {
        Room r = room(c.id);
        if (r.seatOf(need(c).uuid) == 0) throw new ApiError(403, "NOT_SEATED", "You are not seated at this table");
        if (!"IN_PROGRESS".equals(r.phase)) throw new ApiError(409, "GAME_NOT_IN_PROGRESS", "The game is not in progress");
        return r;
    }

    private Room voiceRoom(Call c) {
        Room r = room(c.id);
        if (r.seatOf(need(c).uuid) == 0 && !r.observers.contains(c.me.uuid)) throw new ApiError(403, "NOT_IN_ROOM", "Join the room first");
        if ("DISABLED".equals(r.voicePolicy)) throw new ApiError(403, "VOICE_DISABLED", "Voice is disabled in this room");
        return r;
    }

    private static void checkPasscode(Room r, Map<String, Object> b) {
        if (!r.passcode.isEmpty() && !r.passcode.equals(OctiMiniJson.getString(b, "passcode", ""))) {
            throw new ApiError(403, "BAD_PASSCODE", "Wrong passcode");
        }
    }

    private Room newRoom(Map<String, Object> b, Account host, boolean rated) {
        Map<String, Object> settings = new LinkedHashMap<>(b);
        settings.put("rated", rated);
        Room r = new Room("room-" + ++roomCounter, settings, host.uuid);
        rooms.put(r.id, r);
        emit(r.events, "PLAYER_JOINED", map("player_uuid", host.uuid, "handle", host.handle, "seat", 1));
        tableChanged(r);
        return r;
    }

    private Map<String, Object> join(Account me, Room r, Map<String, Object> b) {
        int seat = r.seatOf(me.uuid);
        if (seat == 0) {
            if (r.finished()) throw new ApiError(409, "GAME_FINISHED", "The game is over");
            checkPasscode(r, b);
            seat = OctiMiniJson.getInt(b, "seat", 0);
            if (seat < 1 || seat > r.seats.length) seat = Arrays.asList(r.seats).indexOf(null) + 1;
            if (seat < 1 || r.seats[seat - 1] != null) throw new ApiError(409, "SEAT_TAKEN", "That seat is taken");
            r.observers.remove(me.uuid);
            seatPlayer(r, me, seat);
        }
        return map("room_id", r.id, "seat", seat, "game_started", !"WAITING_FOR_PLAYERS".equals(r.phase));
    }

    /** Seats a player; the game starts, with seat 1 to move, once every seat is filled. */
    private void seatPlayer(Room r, Account a, int seat) {
        r.seats[seat - 1] = a.uuid;
        emit(r.events, "PLAYER_JOINED", map("player_uuid", a.uuid, "handle", a.handle, "seat", seat));
        if (!Arrays.asList(r.seats).contains(null)) {
            r.phase = "IN_PROGRESS";
            r.startedAt = nowSec();
            r.game().start(OctiPlayer.PLAYER_A);
            emit(r.events, "GAME_STARTED", map("turn_seat", r.game().getTurn().getValue(), "fen", r.board.toPositionString()));
        }
        tableChanged(r);
    }

    /** Tells the lobby that a table's seats, observers or phase changed, or that it closed. */
    private void tableChanged(Room r) {
        emit(lobbyEvents, "TABLE_UPDATED", map("room_id", r.id, "phase", rooms.containsKey(r.id) ? r.phase : "CLOSED"));
    }

    private Map<String, Object> leave(Room r, String uuid) {
        int seat = r.seatOf(uuid);
        if (seat > 0 && "IN_PROGRESS".equals(r.phase)) {
            r.game().resign(OctiPlayer.fromValue(seat));
            finish(r, "ABANDONED");
        } else if (seat > 0 && !r.finished()) {
            r.seats[seat - 1] = null;
            emit(r.events, "PLAYER_LEFT", map("player_uuid", uuid, "seat", seat));
            if (Arrays.stream(r.seats).allMatch(s -> s == null)) rooms.remove(r.id);
        }
        if (r.observers.remove(uuid) || seat > 0) tableChanged(r);
        return map("ok", true);
    }

    private Map<String, Object> move(Call c, String notation) {
        Room r = playing(c);
        int seat = r.seatOf(c.me.uuid);
        OctiGame game = r.game();
        try {
            game.move(OctiPlayer.fromValue(seat), notation);
        } catch (RuntimeException e) {
            throw new ApiError(400, "ILLEGAL_MOVE", e.getMessage() != null ? e.getMessage() : "Illegal move");
        }
        List<OctiGame.MoveHistoryEntry> history = game.getMoves();
        String applied = history.get(history.size() - 1).getMove().asString();
        r.lastMoveAtMs = System.currentTimeMillis();
        r.drawOffer = null;
        emit(r.events, "MOVE_APPLIED", map("move", applied, "seat", seat, "player_uuid", c.me.uuid,
                "ply_count", history.size(), "turn_seat", game.getTurn().getValue(), "fen", r.board.toPositionString()));
        if (game.isGameOver()) finish(r, "NORMAL");
        return map("move", applied, "game_over", game.isGameOver(), "seq", r.seq());
    }

    /** DRAW_OFFER: the first one proposes, and the game is drawn once every seat has offered. */
    private Map<String, Object> action(Call c, String action) {
        if (!"DRAW_OFFER".equals(action)) throw new ApiError(400, "UNSUPPORTED_ACTION", "Unsupported action " + action);
        Room r = playing(c);
        if (r.drawOffer == null) {
            r.drawOffer = map("type", action, "proposer_uuid", c.me.uuid, "accepted_by", new ArrayList<String>(),
                    "awaiting", new ArrayList<>(Arrays.asList(r.seats)));
        }
        @SuppressWarnings("unchecked") List<String> accepted = (List<String>) r.drawOffer.get("accepted_by");
        @SuppressWarnings("unchecked") List<String> awaiting = (List<String>) r.drawOffer.get("awaiting");
        if (awaiting.remove(c.me.uuid)) accepted.add(c.me.uuid);
        if (awaiting.isEmpty()) {
            r.drawOffer = null;
            r.result = "DRAW";
            finish(r, "DRAW_AGREED");
        } else {
            emit(r.events, "PROPOSAL_UPDATED", map("proposal", new LinkedHashMap<>(r.drawOffer)));
        }
        return map("action", action, "room_id", r.id, "game_over", r.finished(), "seq", r.seq());
    }

    /** Ends the game as OctiGame left it, archives it and tells the room and the lobby. */
    private void finish(Room r, String termination) {
        int winner = r.game().getWinner().getValue();
        if (r.result.isEmpty()) r.result = winner > 0 ? "WIN" : "DRAW";
        r.winnerSeat = "DRAW".equals(r.result) ? 0 : winner;
        r.termination = termination;
        r.phase = "FINISHED";
        r.endedAt = nowSec();
        r.transcript = r.board.serializeGame();
        archive.add(r);
        emit(r.events, "GAME_OVER", map("result", r.result, "winner_seat", r.winnerSeat, "termination", termination));
        tableChanged(r);
    }

    private List<Object> seatsJson(Room r) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < r.seats.length; i++) {
            Account a = r.seats[i] == null ? null : accounts.get(r.seats[i]);
            out.add(map("seat", i + 1, "player_uuid", a == null ? "" : a.uuid, "handle", a == null ? "" : a.handle,
                    "connected", a != null));
        }
        return out;
    }

    private Map<String, Object> tableSummary(Room r) {
        List<Object> players = new ArrayList<>();
        for (String s : r.seats) if (s != null) players.add(accounts.get(s).handle);
        Map<String, Object> t = map("room_id", r.id, "mode", r.mode, "bases", r.bases, "super_prongs", r.superProngs,
                "edgeless", r.edgeless, "variant", r.variant, "time_control", r.timeControl, "rated", r.rated,
                "allow_takeback", r.allowTakeback, "observer_policy", r.observerPolicy, "phase", r.phase,
                "has_passcode", !r.passcode.isEmpty(), "host_uuid", r.hostUuid, "host_handle", accounts.get(r.hostUuid).handle,
                "created_at_ms", r.createdAtMs, "seats_total", r.seats.length, "seats_filled", players.size(),
                "seats", seatsJson(r), "players", players, "observer_count", r.observers.size(),
                "last_move_at_ms", r.lastMoveAtMs);
        for (String rule : new String[]{"no_progress_draw", "max_plies_per_game"}) {
            if (r.body.get(rule) != null) t.put(rule, r.body.get(rule));
        }
        return t;
    }

    private Map<String, Object> gameView(Room r, Account viewer) {
        Map<String, Object> v = tableSummary(r);
        List<Object> observers = new ArrayList<>();
        for (String o : r.observers) observers.add(accounts.get(o).handle);
        List<Object> moves = new ArrayList<>();
        for (OctiGame.MoveHistoryEntry e : r.game().getMoves()) moves.add(e.getMove().asString());
        v.put("live", !r.finished());
        v.put("voice_policy", r.voicePolicy);
        v.put("viewer_seat", viewer == null ? 0 : r.seatOf(viewer.uuid));
        v.put("observers", observers);
        v.put("fen", r.board.toPositionString());
        v.put("turn_seat", "IN_PROGRESS".equals(r.phase) ? r.game().getTurn().getValue() : 0);
        v.put("ply_count", moves.size());
        v.put("moves", moves);
        v.put("result", r.result);
        v.put("termination", r.termination);
        v.put("winner_seat", r.winnerSeat);
        v.put("proposals", r.drawOffer == null ? List.of() : List.of(r.drawOffer));
        v.put("seq", r.seq());
        v.put("archived", r.finished());
        return v;
    }

    private Map<String, Object> enqueue(Account me, Map<String, Object> b) {
        String key = OctiMiniJson.getString(b, "variant", "") + " " + OctiMiniJson.stringify(b.get("time_control"));
        matched.remove(me.uuid);
        queue.put(me.uuid, map("key", key, "since", System.currentTimeMillis()));
        List<String> same = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : queue.entrySet()) {
            if (key.equals(e.getValue().get("key"))) same.add(e.getKey());
        }
        int needed = "4P".equalsIgnoreCase(OctiMiniJson.getString(b, "mode", "2P")) ? 4 : 2;
        if (same.size() >= needed) {
            Room r = newRoom(b, accounts.get(same.get(0)), true);
            for (int i = 1; i < needed; i++) seatPlayer(r, accounts.get(same.get(i)), i + 1);
            for (String uuid : same.subList(0, needed)) {
                queue.remove(uuid);
                matched.put(uuid, r.id);
            }
        }
        return map("ok", true);
    }

    // ---------------- Stats and archive ----------------

    private Room archived(String id) {
        for (Room r : archive) if (r.id.equals(id)) return r;
        throw new ApiError(404, "NOT_FOUND", "No such archived game");
    }

    private static boolean inPool(Room r, String pool) {
        return pool.isEmpty() || pool.equalsIgnoreCase(r.mode) || pool.equalsIgnoreCase(r.variant);
    }

    /**
     * uuid → {elo, games, wins, losses, draws} over the finished games of a mode or variant, in
     * the order they ended. Rated games move the Elo (K = 32, against the opponents' mean); in
     * four-player games seats 1 and 3 play against seats 2 and 4.
     */
    private Map<String, int[]> standings(String pool) {
        Map<String, int[]> st = new LinkedHashMap<>();
        for (Room r : archive) {
            if (!inPool(r, pool)) continue;
            int n = r.seats.length;
            int[] before = new int[n];
            for (int i = 0; i < n; i++) before[i] = st.computeIfAbsent(r.seats[i], k -> new int[]{1200, 0, 0, 0, 0})[0];
            for (int i = 0; i < n; i++) {
                int[] s = st.get(r.seats[i]);
                double score = "DRAW".equals(r.result) ? 0.5 : (n == 4 ? i % 2 == (r.winnerSeat - 1) % 2 : i + 1 == r.winnerSeat) ? 1 : 0;
                s[1]++;
                s[score == 1 ? 2 : score == 0 ? 3 : 4]++;
                double opp = 0;
                int count = 0;
                for (int j = 0; j < n; j++) {
                    if (n == 4 ? j % 2 != i % 2 : j != i) {
                        opp += before[j];
                        count++;
                    }
                }
                if (r.rated) s[0] += (int) Math.round(32 * (score - 1 / (1 + Math.pow(10, (opp / count - before[i]) / 400))));
            }
        }
        return st;
    }

    private Map<String, Object> leaderboard(Map<String, String> q) {
        List<Map.Entry<String, int[]>> rows = new ArrayList<>(standings(q.getOrDefault("mode", "2P_3B")).entrySet());
        rows.sort((x, y) -> y.getValue()[0] - x.getValue()[0]);
        List<Object> entries = new ArrayList<>();
        int limit = Integer.parseInt(q.getOrDefault("limit", "50"));
        for (int i = 0; i < rows.size() && i < limit; i++) {
            Account a = accounts.get(rows.get(i).getKey());
            int[] s = rows.get(i).getValue();
            entries.add(map("rank", i + 1, "uuid", a.uuid, "handle", a.handle, "display_name", a.displayName,
                    "elo", s[0], "games_played", s[1], "wins", s[2], "losses", s[3], "draws", s[4]));
        }
        return map("entries", entries);
    }

    private Map<String, Object> archiveList(Map<String, String> q) {
        List<Object> games = new ArrayList<>();
        for (int i = archive.size() - 1; i >= 0; i--) {
            Room r = archive.get(i);
            String player = q.getOrDefault("player", "");
            if (inPool(r, q.getOrDefault("mode", q.getOrDefault("variant", "")))
                    && (player.isEmpty() || r.seatOf(player) > 0)) {
                games.add(summary(r));
            }
        }
        int limit = Integer.parseInt(q.getOrDefault("limit", "20"));
        int offset = Integer.parseInt(q.getOrDefault("offset", "0"));
        return map("total", games.size(), "limit", limit, "offset", offset,
                "games", games.subList(Math.min(offset, games.size()), Math.min(offset + limit, games.size())));
    }

    private Map<String, Object> summary(Room r) {
        List<Object> players = new ArrayList<>();
        for (int i = 0; i < r.seats.length; i++) {
            players.add(map("seat", i + 1, "handle", accounts.get(r.seats[i]).handle, "player_uuid", r.seats[i]));
        }
        return map("game_id", r.id, "mode", r.mode, "bases", r.bases, "super_prongs", r.superProngs,
                "edgeless", r.edgeless, "variant", r.variant, "rated", r.rated, "time_control", r.timeControlLabel(),
                "players", players, "result", r.result, "winner_seat", r.winnerSeat, "termination", r.termination,
                "ply_count", r.game().getNumMoves(), "started_at", r.startedAt, "ended_at", r.endedAt,
                "final_fen", r.board.toPositionString());
    }

    // ---------------- Helpers ----------------

    private static Stored stored(Call c) {
        String id = c.ex.getRequestHeaders().getFirst("X-Octi-Install-Id");
        String token = c.ex.getRequestHeaders().getFirst("X-Octi-Install-Token");
        return new Stored(id == null ? "" : id, token == null ? "" : token, c.body);
    }

    /** Appends an event (its data carries seq and type too) and wakes the open streams. */
    private long emit(List<Event> log, String type, Map<String, Object> data) {
        Map<String, Object> d = map("seq", ++seq, "type", type);
        d.putAll(data);
        log.add(new Event(seq, type, d));
        notifyAll();
        return seq;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static long nowSec() { return System.currentTimeMillis() / 1000L; }
}
