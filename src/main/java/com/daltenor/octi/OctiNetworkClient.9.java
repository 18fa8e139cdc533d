package com.daltenor.octi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class OctiNetworkClient implements AutoCloseable {

    public static final class RoomSettingsData {
        public String observerPolicy = "";
        public long seq = 0L;
    }

    /**
     * Local HTTP listener on 127.0.0.1 that receives the OAuth redirect and hands the token to the app.
     */
    public static final class OAuthLoopbackListener implements AutoCloseable {
        private final Object _lock = new Object();
        private final AtomicBoolean _running = new AtomicBoolean(false);
        private final AtomicInteger _boundPort = new AtomicInteger(0);
        private ServerSocket _serverSocket;
        private Thread _acceptThread;
        private boolean _received = false;
        private String _receivedProvider = "";
        private String _receivedToken = "";
        private String _receivedIdToken = "";
        private String _receivedAccessToken = "";
        private Callback _callback;

        @FunctionalInterface
        public interface Callback {
            void onOAuthCallback(String provider, String idToken);
        }

        public boolean start() {
            return start(null, null);
        }

        public boolean start(Callback callback) {
            return start(callback, null);
        }

        public boolean start(Callback callback, StringBuilder error) {
            stop();
            synchronized (_lock) {
                _received = false;
                _receivedProvider = "";
                _receivedToken = "";
                _receivedIdToken = "";
                _receivedAccessToken = "";
                _callback = callback;
            }

            ServerSocket next = null;
            try {
                next = new ServerSocket();
                next.setReuseAddress(true);
                next.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0));
                int port = next.getLocalPort();
                if (port <= 0) {
                    next.close();
                    if (error != null) {
                        error.setLength(0);
                        error.append("failed to bind OAuth loopback listener on 127.0.0.1:0");
                    }
                    return false;
                }
                _serverSocket = next;
                _boundPort.set(port);
                _running.set(true);
                _acceptThread = new Thread(this::acceptLoop, "octi-oauth-loopback");
                _acceptThread.setDaemon(true);
                _acceptThread.start();
                return true;
            } catch (IOException e) {
                if (error != null) {
                    error.setLength(0);
                    error.append("failed to bind OAuth loopback listener: ").append(e.getMessage());
                }
                return false;
            }
        }

        public void stop() {
            _running.set(false);
            ServerSocket socket;
            synchronized (_lock) {
                socket = _serverSocket;
                _serverSocket = null;
                _lock.notifyAll();
            }
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {}
            }
            Thread thread = _acceptThread;
            _acceptThread = null;
            if (thread != null && thread != Thread.currentThread()) {
                try {
                    thread.join(500L);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            _boundPort.set(0);
        }

        @Override
        public void close() {
            stop();
        }

        public boolean isRunning() {
            return _running.get();
        }

        public int boundPort() {
            return _boundPort.get();
        }

        public int port() {
            return _boundPort.get();
        }

        public String callbackUrl() {
            int port = _boundPort.get();
            if (port <= 0) return "";
            return "http://127.0.0.1:" + port + "/callback";
        }

        public String redirectUri() {
            return callbackUrl();
        }

        public boolean waitForCallback(long timeoutMs, String[] output) {
            long deadline = System.currentTimeMillis() + Math.max(0L, timeoutMs);
            synchronized (_lock) {
                while (!_received && _running.get()) {
                    long remaining = deadline - System.currentTimeMillis();
                    if (remaining <= 0L) break;
                    try {
                        _lock.wait(remaining);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
                if (!_received) return false;
                if (output != null && output.length >= 2) {
                    output[0] = _receivedProvider;
                    output[1] = _receivedToken;
                }
                return true;
            }
        }

        public String getReceivedProvider() {
            synchronized (_lock) {
                return _receivedProvider;
            }
        }

        public String getReceivedToken() {
            synchronized (_lock) {
                return _receivedToken;
            }
        }

        public String getReceivedIdToken() {
            synchronized (_lock) {
                return _receivedIdToken;
            }
        }

        public String getReceivedAccessToken() {
            synchronized (_lock) {
                return _receivedAccessToken;
            }
        }

        private void acceptLoop() {
            while (_running.get()) {
                ServerSocket socket;
                synchronized (_lock) {
                    socket = _serverSocket;
                }
                if (socket == null || socket.isClosed()) break;
                try (Socket client = socket.accept()) {
                    client.setSoTimeout(5000);
                    handleClient(client);
                } catch (IOException e) {
                    if (!_running.get()) break;
                }
            }
            _running.set(false);
            synchronized (_lock) {
                _lock.notifyAll();
            }
        }

        private void handleClient(Socket client) throws IOException {
            InputStream in = client.getInputStream();
            OutputStream out = client.getOutputStream();
            String line = OctiNetworkClient.readHttpLine(in);
            if (line == null || line.isEmpty()) return;

            String[] parts = line.split(" ");
            if (parts.length < 2) {
                writeHttpResponse(out, 400, "Bad Request", "text/plain; charset=utf-8", "Bad Request");
                return;
            }

            String method = parts[0].toUpperCase(Locale.ROOT);
            String path = parts[1];
            int contentLength = 0;
            while (true) {
                String header = OctiNetworkClient.readHttpLine(in);
                if (header == null || header.isEmpty()) break;
                int p = header.indexOf(':');
                if (p <= 0) continue;
                String key = header.substring(0, p).trim().toLowerCase(Locale.ROOT);
                String value = header.substring(p + 1).trim();
                if ("content-length".equals(key)) {
                    try {
                        contentLength = Math.max(0, Math.min(65536, Integer.parseInt(value)));
                    } catch (NumberFormatException ignored) {}
                }
            }

            String body = "";
            if (contentLength > 0 && ("POST".equals(method) || "PUT".equals(method))) {
                byte[] bodyBytes = OctiNetworkClient.readExactBytes(in, contentLength);
                body = new String(bodyBytes, StandardCharsets.UTF_8);
            }

            String query = "";
            int q = path.indexOf('?');
            if (q >= 0) {
                query = path.substring(q + 1);
                path = path.substring(0, q);
            }

            if (!"/callback".equals(path) && !"/oauth/callback".equals(path)) {
                writeHttpResponse(out, 404, "Not Found", "text/plain; charset=utf-8", "Not Found");
                return;
            }

            Map<String, String> params = new LinkedHashMap<>();
            parseUrlEncodedParams(query, params);
            if (!body.isEmpty()) parseUrlEncodedParams(body, params);

            String provider = params.getOrDefault("provider", "google");
            if (provider.isEmpty()) provider = "google";
            String idToken = params.getOrDefault("id_token", "");
            String accessToken = params.getOrDefault("access_token", "");
            String authToken = params.getOrDefault("auth_token", "");
            String token = params.getOrDefault("token", "");
            if (token.isEmpty()) {
                token = !idToken.isEmpty() ? idToken : (!accessToken.isEmpty() ? accessToken : authToken);
            }
            if (token.isEmpty()) {
                writeHttpResponse(out, 400, "Bad Request", "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>OCTI Sign-In Incomplete</title></head><body><h2>OCTI Sign-In Incomplete: missing token</h2></body></html>");
                return;
            }

            Callback callback;
            synchronized (_lock) {
                _received = true;
                _receivedProvider = provider;
                _receivedToken = token;
                _receivedIdToken = idToken.isEmpty() ? token : idToken;
                _receivedAccessToken = accessToken;
                callback = _callback;
                _lock.notifyAll();
            }
            if (callback != null) {
                callback.onOAuthCallback(provider, token);
            }

            String appLink = "octi://auth/callback?provider=" +
                    URLEncoder.encode(provider, StandardCharsets.UTF_8) +
                    "&id_token=" + URLEncoder.encode(token, StandardCharsets.UTF_8);
            String completionHtml =
                    "<!DOCTYPE html><html><head><meta charset=\"utf-8\">" +
                    "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">" +
                    "<title>Signed in to OCTI</title></head>" +
                    "<body style=\"background:#0B0F17;color:#F8FAFC;font-family:sans-serif;text-align:center;padding:48px;\">" +
                    "<h2 style=\"color:#C8A253;\">Signed in to OCTI!</h2>" +
                    "<p>Returning to the OCTI app...</p>" +
                    "<p style=\"margin-top:24px;\"><a href=\"" + appLink + "\" " +
                    "style=\"display:inline-block;padding:12px 24px;background:#C8A253;color:#0B0F17;" +
                    "font-weight:bold;border-radius:8px;text-decoration:none;\">Return to OCTI</a></p>" +
                    "<script>try{window.close();}catch(e){}</script></body></html>";
            writeHttpResponse(out, 200, "OK", "text/html; charset=utf-8", completionHtml);
        }

        private static void parseUrlEncodedParams(String body, Map<String, String> out) {
            if (body == null || body.isEmpty()) return;
            for (String pair : body.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                if (eq >= 0) {
                    String key = URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8);
                    String val = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    out.put(key, val);
                } else {
                    out.put(URLDecoder.decode(pair, StandardCharsets.UTF_8), "");
                }
            }
        }

        private static void writeHttpResponse(OutputStream out, int status, String reason, String contentType, String body) throws IOException {
            byte[] bodyBytes = body.getBytes(StandardCharsets.UTF_8);
            String response =
                    "HTTP/1.1 " + status + " " + reason + "\r\n" +
                    "Content-Type: " + contentType + "\r\n" +
                    "Content-Length: " + bodyBytes.length + "\r\n" +
                    "Cache-Control: no-store\r\n" +
                    "Connection: close\r\n\r\n";
            out.write(response.getBytes(StandardCharsets.US_ASCII));
            out.write(bodyBytes);
            out.flush();
        }
    }

    public static class ProfileResult extends ApiResult<PlayerProfileInfo> {
        public PlayerProfileInfo profile;
        public String error = "";

        public ProfileResult() {
            super(new PlayerProfileInfo());
            profile = data;
        }

        public ProfileResult(PlayerProfileInfo profileValue) {
            super(profileValue);
            profile = profileValue;
        }

        public static ProfileResult fromApiResult(ApiResult<PlayerProfileInfo> result) {
            ProfileResult out = new ProfileResult(result != null ? result.data : null);
            if (result != null) {
                out.ok = result.ok;
                out.httpStatus = result.httpStatus;
                out.errorCode = result.errorCode;
                out.errorMessage = result.errorMessage;
                out.retryAfterSec = result.retryAfterSec;
                out.profile = result.data;
                out.error = (result.errorMessage != null && !result.errorMessage.isEmpty())
                        ? result.errorMessage
                        : (result.errorCode != null ? result.errorCode : "");
            }
            return out;
        }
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

        public String variantCode() {
            if (variant == null || variant.isEmpty() || !OctiGameMode.isValidVariantCode(variant)) {
                return OctiGameMode.variantCodeFromModeStr(mode, bases, superProngs, edgeless);
            }
            return OctiGameMode.variantCodeFromModeStr(variant, bases, superProngs, edgeless);
        }
    }

    public static final class LinkedIdentityInfo {
        public String provider = "";
        public String providerEmail = "";
        public String displayHint = "";
        public long linkedAt = 0;
        public long lastLoginAt = 0;
    }

    public static class ApiResult<T> {
        public boolean ok = false;
        public int httpStatus = 0;
        public String errorCode = "";
        public String errorMessage = "";
        public int retryAfterSec = 0;
        public T data = null;

        public ApiResult() {}

        public ApiResult(T data) {
            this.data = data;
        }
    }

    public static final class SseEvent {
        public long id = 0L;
        public String event = "";
        public String dataJson = "";

        public SseEvent() {}

        public SseEvent(long id, String event, String dataJson) {
            this.id = id;
            this.event = event != null ? event : "";
            this.dataJson = dataJson != null ? dataJson : "";
        }
    }

    @FunctionalInterface
    public interface SseEventListener {
        void onEvent(SseEvent event);
    }

    private static final class RawResponse {
        boolean transportOk = false;
        boolean isRuntimeException = false;
        int status = 0;
        byte[] rawBytes = new byte[0];
        String body = "";
        Map<String, Object> json = null;
        String contentType = "";
        String transportError = "";
        int retryAfterSec = 0;
    }

    public static final class PlayerProfileInfo {
        public String uuid = "";
        public String handle = "";
        public String displayName = "";
        public String avatarUrl = "";
        public String bio = "";
        public String location = "";
        public int elo2p = 1200;
        public int elo2p3b = 1200;
        public int elo2p1b = 1200;
        public int elo4p = 1200;
        public int eloOfk = 1200;
        public int gamesPlayed = 0;
        public int wins = 0;
        public int losses = 0;
        public int draws = 0;
        public int arenaElo2p3b = 1200;
        public int arenaElo2p1b = 1200;
        public int arenaEloOfk = 1200;
        public int arenaGamesPlayed = 0;
        public int arenaWins = 0;
        public int arenaLosses = 0;
        public int arenaDraws = 0;
        public long createdAt = 0;
        public long lastSeenAt = 0;
        public boolean isAdmin = false;
        public boolean isRobot = false;
        public String robotUuid = "";
        public List<LinkedIdentityInfo> identities = new ArrayList<>();
        public List<ArchivedGameSummary> recentGames = new ArrayList<>();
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

        public PresenceHeartbeatRequest() {}

        public PresenceHeartbeatRequest(String sessionId, String activity, String activityDetail,
                                        String localMode, String localOpponent, boolean visible, boolean interactive) {
            this.sessionId = sessionId != null ? sessionId : "";
            this.activity = (activity == null || activity.isEmpty()) ? "IN_LOBBY" : activity;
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

        public String variantCode() {
            if (variant == null || variant.isEmpty() || !OctiGameMode.isValidVariantCode(variant)) {
                return OctiGameMode.variantCodeFromModeStr(mode, bases, superProngs, edgeless);
            }
            return OctiGameMode.variantCodeFromModeStr(variant, bases, superProngs, edgeless);
        }
    }

    public static final class MatchmakingStatusData {
        public boolean queued = false;
        public long waitedMs = 0L;
        public int window = 0;
        public int rating = 1200;
        public String matchedRoomId = "";
    }

    public static class MatchmakingStatusResult extends ApiResult<MatchmakingStatusData> {
        public String error = "";

        public MatchmakingStatusResult() {
            super(new MatchmakingStatusData());
        }

        public MatchmakingStatusResult(MatchmakingStatusData data) {
            super(data);
        }

        public static MatchmakingStatusResult fromApiResult(ApiResult<MatchmakingStatusData> result) {
            MatchmakingStatusResult out = new MatchmakingStatusResult(result != null ? result.data : null);
            if (result != null) {
                out.ok = result.ok;
                out.httpStatus = result.httpStatus;
                out.errorCode = result.errorCode;
                out.errorMessage = result.errorMessage;
                out.retryAfterSec = result.retryAfterSec;
                out.error = (result.errorMessage != null && !result.errorMessage.isEmpty())
                        ? result.errorMessage
                        : (result.errorCode != null ? result.errorCode : "");
            }
            return out;
        }
    }

    public static final class MoveSubmitData {
        public String move = "";
        public long clockMs = -1L;
        public long elapsedMs = 0L;
        public boolean gameOver = false;
        public long seq = 0L;
    }
}
