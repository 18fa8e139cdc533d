/*
 * Wraps the Octi game server's HTTP API for an Android app. Each public call builds a path and,
 * for writes, a JSON map, then sends it through doGet, doPost, doPatch or doDelete. doHttpRequest
 * attaches the shared session token, records 429 backoff and clears a rejected token on 401.
 * executeEndpointWithFallback and executeSingleEndpointRequest then open a fresh socket per
 * attempt and speak HTTP/1.1 by hand. The returned RawResponse is turned into an ApiResult, either
 * by filling a data object key by key or by populateError. Lobby and game server-sent events run
 * on daemon workers owned by two SseRunner instances, which reconnect from the last seen id until
 * stopped; a nested loopback listener receives browser sign-in redirects.
 */
package com.daltenor.octi;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.SNIHostName;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Android network client for the Octi online play API.
 *
 * <p>Client for the Octi HTTP API. Responses are parsed field by field, and any missing key falls
 * back to a fixed default rather than failing.
 *
 * <p>Holds the request and response data shapes exchanged with the game server. Strings default to ""
 * and lists to empty, not null, unless they are assigned.
 */
@SuppressWarnings("unchecked")
public final class OctiNetworkClient implements AutoCloseable {

    /**
     * Envelope returned by most calls. ok becomes true only after the expected status and, for
     * most calls, a parsed JSON object; otherwise populateError fills httpStatus, errorCode,
     * errorMessage and retryAfterSec. Callers pass a fresh default object as data, so a failed
     * call usually still carries an empty object rather than null.
     */
    public static class ApiResult<T> {
        public boolean ok = false;
        public int httpStatus = 0;
        public String errorCode = "";
        public String errorMessage = "";
        /**
         * Copied from the Retry-After header by populateError, so callers can see how long the
         * server asked them to wait after a 429.
         */
        public int retryAfterSec = 0;
        public T data;

        /**
         * Leaves data null; the subclasses and every request method in this class use the
         * one-argument form instead.
         */
        public ApiResult() {}

        public ApiResult(T d) {
            data = d;
        }
    }

    /**
     * Filled by fetchHealth. The protocol fields start at the client's own protocol constants, so
     * a reply that omits them reports the client's values.
     */
    public static final class HealthInfo {
        public String status = "";
        public String version = "";
        public long uptimeSec = 0;
        public long activeTables = 0;
        public long onlinePlayers = 0;
        public int protocolVersion = OctiDefs.OCTI_PROTOCOL_VERSION;
        public int minProtocolVersion = OctiDefs.OCTI_MIN_PROTOCOL_VERSION;
    }

    /**
     * One sign-in provider from fetchAuthProviders; clientIds keeps only the string entries of
     * client_ids.
     */
    public static final class AuthProviderInfo {
        public String name = "";
        public String displayName = "";
        public List<String> clientIds = new ArrayList<>();
    }

    /**
     * Result of loginWithSso. isNewAccount and onboardingRequired are always set to the same value
     * there; identities is also copied into profile.identities.
     */
    public static final class SsoLoginData {
        public String sessionToken = "";
        public long expiresAt = 0;
        public boolean isNewAccount = false;

        public boolean onboardingRequired = false;
        public PlayerProfileInfo profile = new PlayerProfileInfo();
        public List<LinkedIdentityInfo> identities = new ArrayList<>();
    }

    /**
     * Result of linkIdentity. conflictAlreadyLinked and existingProfile are set only on a 409
     * reply with a JSON body, in which case the call still reports ok false.
     */
    public static final class LinkIdentityData {
        public String status = "";
        public List<LinkedIdentityInfo> identities = new ArrayList<>();

        public boolean conflictAlreadyLinked = false;
        public PlayerProfileInfo existingProfile = new PlayerProfileInfo();
    }

    /**
     * Result of unlinkIdentity, holding the identities that remain linked according to the server.
     */
    public static final class UnlinkIdentityData {
        public String status = "";
        public List<LinkedIdentityInfo> identities = new ArrayList<>();
    }

    /**
     * Result type of linkIdentity. The constructor swaps a null argument for an empty
     * LinkIdentityData, so data can be dereferenced without a null check.
     */
    public static class AuthResult extends ApiResult<LinkIdentityData> {
        public AuthResult() { super(new LinkIdentityData()); }
        public AuthResult(LinkIdentityData d) { super(d != null ? d : new LinkIdentityData()); }
    }

    /**
     * Per-thread test flag: when true, the current thread is treated as the UI thread by
     * isCurrentThreadUiThread and the guards that call it.
     */
    private static final ThreadLocal<Boolean> sSimulatedUiThread =
            ThreadLocal.withInitial(() -> Boolean.FALSE);
    /**
     * A single thread id that counts as the UI thread from any caller; -1 means none is set.
     * volatile so a test can set it on one thread and have it seen on another.
     */
    private static volatile long sSimulatedUiThreadId = -1L;
    /**
     * Counts how many times assertNotMainThread threw; only resetUiThreadGuardForTest sets it back
     * to zero.
     */
    private static final AtomicInteger sUiThreadViolationCount =
            new AtomicInteger(0);

    /**
     * Read into a local before use in executeSingleEndpointRequest, so a concurrent
     * setCrashReporter(null) cannot clear it between the null check and the call.
     */
    private volatile OctiCrashReporter _crashReporter;
    /**
     * Run by handleUnauthorizedSessionToken after the server rejects a session token with 401,
     * both for plain requests and for the SSE workers.
     */
    private volatile Runnable _onSessionUnauthorizedListener;
    /**
     * Guards _sessionToken; every read and write of the token goes through a synchronized block on
     * this object.
     */
    private final Object _tokenLock = new Object();
    /**
     * Bearer token sent as Authorization on every request and stream connection; "" means signed
     * out, never null.
     */
    private String _sessionToken = "";
    /**
     * Wall-clock deadline in milliseconds before which callers should hold off polling; 0 means no
     * backoff. recordPollBackoffFrom429 only ever moves it later; clearPollBackoff resets it.
     */
    private final AtomicLong _pollBackoffUntilMs = new AtomicLong(0L);
    /**
     * One runner per stream kind: starting a lobby stream stops the previous lobby worker, but
     * never touches the game stream.
     */
    private final SseRunner _lobbyStream = new SseRunner();
    private final SseRunner _gameStream = new SseRunner();
    /**
     * Test hook: when non-null, every request attempt throws it before opening a socket, which
     * drives the runtime-exception path with crash reporting and no retry.
     */
    private volatile RuntimeException _injectedRuntimeException = null;
    /**
     * Sent as the X-Octi-Install-Id header on every request and SSE connection when non-empty.
     */
    private volatile String _installId = "";
    /**
     * Stored install token; installTokenFor uses it whenever a call passes no explicit token, so
     * it is sent on every plain request while non-empty.
     */
    private volatile String _installDeleteToken = "";
    /**
     * Sent as X-Octi-Session-Id on requests and streams, and used as the default id for presence
     * heartbeat and leave calls.
     */
    private volatile String _presenceSessionId = "";
    /**
     * Host and port are fixed at construction. baseUrl, the Host header and the choice of TLS
     * (only on port 443) are all derived from them.
     */
    private final String _host;
    private final int _port;

    /**
     * Turning simulation off on the thread whose id is also stored in sSimulatedUiThreadId clears
     * that id too, so the thread is fully released from both forms of simulation.
     */
    public static void setSimulatedUiThreadForTest(boolean sim) {
        sSimulatedUiThread.set(sim);
        if (!sim && sSimulatedUiThreadId == Thread.currentThread().getId()) {
            sSimulatedUiThreadId = -1L;
        }
    }

    public static void setSimulatedUiThreadIdForTest(long tid) {
        sSimulatedUiThreadId = tid;
    }

    /**
     * Resets all three pieces of guard state, so a test that left a thread simulated or counted
     * violations does not affect the next one.
     */
    public static void resetUiThreadGuardForTest() {
        sSimulatedUiThread.set(Boolean.FALSE);
        sSimulatedUiThreadId = -1L;
        sUiThreadViolationCount.set(0);
    }

    public static int getUiThreadViolationCountForTest() {
        return sUiThreadViolationCount.get();
    }

    /**
     * True when either the thread-local flag is set or the current thread's id equals the shared
     * simulated id. The request paths call assertNotMainThread only when this is true.
     */
    public static boolean isSimulatedUiThreadActiveForTest() {
        if (Boolean.TRUE.equals(sSimulatedUiThread.get())) return true;
        long tid = sSimulatedUiThreadId;
        return tid >= 0 && Thread.currentThread().getId() == tid;
    }

    /**
     * Checks the VM name first, so on a plain JVM test run the Android Looper class is never
     * touched. Any Throwable from Looper, for example from stubbed Android classes, is treated as
     * not the main thread.
     */
    private static boolean isAndroidMainLooperThread() {
        String vm = System.getProperty("java.vm.name", "").toLowerCase(Locale.ROOT);
        if (!(vm.contains("dalvik") || vm.contains("art"))) return false;
        try {
            Looper ml = Looper.getMainLooper();
            return ml != null && ml.getThread() == Thread.currentThread();
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * True for the simulated UI thread in tests or for the real Android main looper thread.
     */
    public static boolean isCurrentThreadUiThread() {
        return isSimulatedUiThreadActiveForTest() || isAndroidMainLooperThread();
    }

    /**
     * Counts the violation before throwing. executeSingleEndpointRequest rethrows this particular
     * IllegalStateException (its message contains "UI thread") instead of turning it into a
     * transport error.
     */
    public static void assertNotMainThread() {
        if (isCurrentThreadUiThread()) {
            sUiThreadViolationCount.incrementAndGet();
            throw new IllegalStateException("Network/socket operation invoked on UI thread");
        }
    }

    /**
     * Outcome of one HTTP exchange. transportOk becomes true as soon as a numeric status line is
     * read, even for 4xx or 5xx replies; json is set only when the trimmed body starts with '{' or
     * '[' and parses as an object.
     */
    private static final class RawResponse {
        boolean transportOk = false;
        /**
         * Set when a RuntimeException ended the attempt; executeEndpointWithFallback uses it to
         * skip the fallback host.
         */
        boolean isRuntimeException = false;
        int status = 0;
        byte[] rawBytes = new byte[0];
        String body = "";
        String contentType = "";
        String transportError = "";
        /**
         * From the Retry-After header, in whole seconds; 0 when absent or not an integer.
         */
        int retryAfterSec = 0;
        Map<String, Object> json;
    }

    public OctiNetworkClient() {
        // The system properties point the app (or a test run) at another server, e.g. 127.0.0.1.
        this._host = System.getProperty("octi.server.host", BuildConfig.OCTI_SERVER_HOST);
        // Integer.getInteger returns the build default when the property is unset or not a valid
        // integer.
        this._port = Integer.getInteger("octi.server.port", BuildConfig.OCTI_SERVER_PORT);
    }

    /**
     * Used only by the static test factories, which check the host and port before calling it.
     */
    private OctiNetworkClient(String host, int port) {
        this._host = host;
        this._port = port;
    }

    public void setOnSessionUnauthorizedListener(Runnable listener) {
        _onSessionUnauthorizedListener = listener;
    }

    /**
     * Compares against the current wall-clock time, so the backoff ends by itself once the
     * deadline passes, without a call to clearPollBackoff.
     */
    public boolean isPollBackedOff() {
        return System.currentTimeMillis() < _pollBackoffUntilMs.get();
    }

    public long pollBackoffUntilMs() {
        return _pollBackoffUntilMs.get();
    }

    public void clearPollBackoff() {
        _pollBackoffUntilMs.set(0L);
    }

    /**
     * Clamps the wait to 1..60 seconds, and a missing or zero Retry-After becomes 2 seconds.
     * Examples: 0 gives 2 s, 120 gives 60 s, 5 gives 5 s. The compare-and-set loop only replaces a
     * shorter deadline, so when two 429s race the later deadline wins.
     */
    private void recordPollBackoffFrom429(int retryAfterSec) {
        int sec = Math.max(1, Math.min(60, retryAfterSec > 0 ? retryAfterSec : 2));
        long until = System.currentTimeMillis() + (long)sec * 1000L;
        for (;;) {
            long cur = _pollBackoffUntilMs.get();
            if (until <= cur || _pollBackoffUntilMs.compareAndSet(cur, until)) break;
        }
    }

    /**
     * Clears the stored token only if it still equals the token that was rejected, so a token
     * saved by a newer login in the meantime survives. The listener still runs in that case, and
     * any RuntimeException it throws is swallowed so the request path continues.
     */
    private void handleUnauthorizedSessionToken(String authorizationToken) {
        if (authorizationToken == null || authorizationToken.isEmpty())
            return;
        synchronized (_tokenLock) {
            if (_sessionToken.equals(authorizationToken))
                _sessionToken = "";
        }
        Runnable cb = _onSessionUnauthorizedListener;
        if (cb != null) {
            try { cb.run(); } catch (RuntimeException ignored) {}
        }
    }

    /**
     * Paths whose 401 means the stored session token is bad. Sign-in, link (which also covers
     * unlink under link/), callback and install-archive routes are excluded, so a 401 from them
     * never clears the token.
     */
    private static boolean isSessionAuthPath(String path) {
        if (path == null || path.isEmpty()) return false;
        if (path.startsWith("/api/v1/auth/sso")) return false;
        if (path.startsWith("/api/v1/auth/link")) return false;
        if (path.startsWith("/api/v1/auth/callback")) return false;
        if (path.startsWith("/api/v1/archive/install/")) return false;
        return true;
    }

    /**
     * Read-only routes that can be resent without a token after a 401, so guests still get public
     * data. The query string is stripped first: "GET /api/v1/tables?include_finished=1" is matched
     * as "/api/v1/tables". The only POST allowed is a table's /observe.
     */
    private static boolean isOptionalAuthRetryableRequest(String method, String path) {
        if (method == null || path == null || path.isEmpty()) return false;
        int q = path.indexOf('?');
        String route = q >= 0 ? path.substring(0, q) : path;
        if ("GET".equalsIgnoreCase(method)) {
            return route.startsWith("/api/v1/lobby/")
                    || route.startsWith("/api/v1/tables")
                    || route.startsWith("/api/v1/games/")
                    || route.startsWith("/api/v1/leaderboard")
                    || route.startsWith("/api/v1/archive/")
                    || route.startsWith("/api/v1/users")
                    || route.startsWith("/api/v1/players/")
                    || route.startsWith("/api/v1/robots/directory")
                    || route.startsWith("/api/v1/robots/profile/")
                    || route.startsWith("/api/v1/tournaments")
                    || route.startsWith("/api/v1/puzzles");
        }
        if ("POST".equalsIgnoreCase(method)) {
            return route.startsWith("/api/v1/tables/") && route.endsWith("/observe");
        }
        return false;
    }

    /**
     * Trimmed before storing; null becomes "". The value is sent as a header on every request and
     * used by the presence calls.
     */
    public void setPresenceSessionId(String presenceSessionId) {
        _presenceSessionId = presenceSessionId != null ? presenceSessionId.trim() : "";
    }

    public String getPresenceSessionId() { return _presenceSessionId; }

    public String presenceSessionId() { return _presenceSessionId; }

    /**
     * null is stored as "", so the header code only needs an isEmpty check.
     */
    public void setInstallId(String installId) {
        _installId = installId == null ? "" : installId;
    }

    public String getInstallId() { return _installId; }

    public String installId() { return _installId; }

    /**
     * null is stored as "". A non-empty value is sent as X-Octi-Install-Token on every request
     * that does not pass its own token.
     */
    public void setInstallDeleteToken(String installDeleteToken) {
        _installDeleteToken = installDeleteToken == null ? "" : installDeleteToken;
    }

    public String getInstallDeleteToken() { return _installDeleteToken; }

    public String installDeleteToken() { return _installDeleteToken; }

    public void setCrashReporter(OctiCrashReporter reporter) {
        _crashReporter = reporter;
    }

    public OctiCrashReporter getCrashReporter() { return _crashReporter; }

    /**
     * Package-private test hook; see _injectedRuntimeException for its effect on requests.
     */
    void injectRuntimeExceptionForTest(RuntimeException ex) {
        _injectedRuntimeException = ex;
    }

    /**
     * Returns the build-configured host, not this instance's _host, so it differs from host() on
     * clients built by the test factories.
     */
    public static String canonicalHost() { return BuildConfig.OCTI_SERVER_HOST; }

    static OctiNetworkClient forHermeticTest(int port) {
        return forHermeticTest("127.0.0.1", port);
    }

    static OctiNetworkClient forHermeticTest(String host, int port) {
        if (!"127.0.0.1".equals(host) && !"localhost".equals(host)) {
            throw new IllegalArgumentException(
                "Hermetic test client must bind to 127.0.0.1 or localhost");
        }
        if (port <= 0 || port > 65535) {
            throw new IllegalArgumentException("Invalid loopbackPort: " + port);
        }
        return new OctiNetworkClient(host, port);
    }

    /** Alias for {@link #forHermeticTest(int)}. */
    static OctiNetworkClient createForLoopbackTest(int port) {
        // Goes through the same host and port checks as forHermeticTest(int).
        return forHermeticTest(port);
    }

    /**
     * Custom host+port for tests. NOT for casual app code — production must
     * use the canonical no-arg constructor.
     */
    static OctiNetworkClient forCustomHostTest(String hostname, int portnumber) {
        // Rejects a null or blank host and ports outside 1..65535; the stored host is trimmed.
        if (hostname == null || hostname.trim().isEmpty()) {
            throw new IllegalArgumentException("Invalid host");
        }
        if (portnumber <= 0 || portnumber > 65535) {
            throw new IllegalArgumentException("Invalid port: " + portnumber);
        }
        return new OctiNetworkClient(hostname.trim(), portnumber);
    }

    public String host() { return _host; }

    public String serverHost() { return _host; }

    public int port() { return _port; }

    public int serverPort() { return _port; }

    /**
     * Port 443 gives an https URL with no port; any other port gives plain http with the port
     * spelled out. This matches createConnectedSocket, which adds TLS only on 443.
     */
    public String baseUrl() {
        if (_port == 443) {
            return "https://" + _host;
        }
        return "http://" + _host + ":" + _port;
    }

    /**
     * Adds a missing leading slash: "x" becomes base + "/x". A null or empty path returns the base
     * URL.
     */
    public String buildUrl(String path) {
        String b = baseUrl();
        if (path == null || path.isEmpty()) return b;
        if (path.charAt(0) != '/') return b + "/" + path;
        return b + path;
    }

    /**
     * Builds the browser sign-in URL on this client's base. Only a null provider falls back to
     * "google"; an empty or blank one is sent as an empty value. A null or empty redirect becomes
     * the app's own callback scheme. Both values are form-encoded with URLEncoder.
     */
    public String buildBrowserAuthorizeUrl(String provider, String redirectUri) {
        String base = baseUrl();
        String prov = provider != null ? provider.trim().toLowerCase(Locale.ROOT) : "google";
        String redirect = (redirectUri == null || redirectUri.isEmpty())
                ? "octi://auth/callback" : redirectUri;
        StringBuilder url = new StringBuilder();
        url.append(base).append("/api/v1/auth/authorize?provider=");
        url.append(URLEncoder.encode(prov, StandardCharsets.UTF_8));
        url.append("&redirect_uri=");
        url.append(URLEncoder.encode(redirect, StandardCharsets.UTF_8));
        return url.toString();
    }

    /**
     * Closing stops both event streams but leaves the session token and install fields untouched.
     */
    @Override
    public void close() { stopEventStreams(); }

    /**
     * null is stored as "", so sessionToken() never returns null.
     */
    public void setSessionToken(String token) {
        synchronized (_tokenLock) { _sessionToken = token != null ? token : ""; }
    }

    public String sessionToken() {
        synchronized (_tokenLock) { return _sessionToken; }
    }

    public void clearSessionToken() {
        synchronized (_tokenLock) { _sessionToken = ""; }
    }

    /**
     * Signed in means any non-empty token is held; the token is not checked against the server.
     */
    public boolean isAuthenticated() { return !sessionToken().isEmpty(); }

    /**
     * True only when a session token is held; postLobbyChat and postGameChat use it to fail
     * locally with 401 without sending anything.
     */
    public boolean canGuestChat() { return isAuthenticated(); }

    // ---------------- Public API ----------------

    public ApiResult<HealthInfo> fetchHealth() {
        // Succeeds only on 200 with a JSON object body; each missing field keeps its HealthInfo
        // default.
        ApiResult<HealthInfo> result = new ApiResult<>(new HealthInfo());
        RawResponse raw = doGet("/api/v1/health");
        if (!raw.transportOk || raw.status != 200 || raw.json == null) {
            populateError(raw, result);
            return result;
        }
        result.ok = true;
        result.httpStatus = raw.status;
        result.data.status = OctiMiniJson.getString(raw.json, "status", "");
        result.data.version = OctiMiniJson.getString(raw.json, "version", "");
        result.data.uptimeSec = OctiMiniJson.getLong(raw.json, "uptime_sec", 0);
        result.data.activeTables = OctiMiniJson.getLong(raw.json, "active_tables", 0);
        result.data.onlinePlayers = OctiMiniJson.getLong(raw.json, "online_players", 0);
        result.data.protocolVersion = OctiMiniJson.getInt(raw.json, "protocol_version", OctiDefs.OCTI_PROTOCOL_VERSION);
        result.data.minProtocolVersion = OctiMiniJson.getInt(raw.json, "min_protocol_version", OctiDefs.OCTI_MIN_PROTOCOL_VERSION);
        return result;
    }

    // ---------------- Auth ----------------

    public ApiResult<List<AuthProviderInfo>> fetchAuthProviders() {
        // On success the list may still be empty, when providers is missing or holds no objects;
        // entries that are not objects are skipped.
        ApiResult<List<AuthProviderInfo>> result = new ApiResult<>(new ArrayList<>());
        RawResponse raw = doGet("/api/v1/auth/providers");
        if (!raw.transportOk || raw.status != 200 || raw.json == null) {
            populateError(raw, result);
            return result;
        }
        result.ok = true;
        result.httpStatus = raw.status;
        List<Object> arr = OctiMiniJson.getArray(raw.json, "providers");
        if (arr != null) {
            for (Object o : arr) {
                if (!(o instanceof Map)) continue;
                @SuppressWarnings("unchecked")
                Map<String, Object> p = (Map<String, Object>) o;
                AuthProviderInfo info = new AuthProviderInfo();
                info.name = OctiMiniJson.getString(p, "name", "");
                info.displayName = OctiMiniJson.getString(p, "display_name", "");
                List<Object> clientIds = OctiMiniJson.getArray(p, "client_ids");
                if (clientIds != null) {
                    for (Object k : clientIds) {
                        if (k instanceof String) info.clientIds.add((String)k);
                    }
                }
                result.data.add(info);
            }
        }
        return result;
    }

    /** Short alias for {@link #fetchAuthProviders()}. */
    public ApiResult<List<AuthProviderInfo>> fetchProviders() {
        // Same request and result as fetchAuthProviders.
        return fetchAuthProviders();
    }

    /** Facebook tokens without a '.' are sent as access tokens. */
    public ApiResult<SsoLoginData> loginWithSso(String provider, String idToken) {
        // A null token for the "facebook" provider also counts as an access token. displayName is
        // passed as "", so no profile update follows the login.
        return loginWithSso(provider, idToken, "", "facebook".equalsIgnoreCase(provider)
                && (idToken == null || idToken.indexOf('.') < 0));
    }

    /** Same as {@link #loginWithSso(String, String)} plus a name applied to the profile after login. */
    public ApiResult<SsoLoginData> loginWithSso(String provider, String idToken, String displayName) {
        // The access-token rule is the same as in the two-argument overload; a non-empty
        // displayName triggers a profile update after a successful login.
        return loginWithSso(provider, idToken, displayName, "facebook".equalsIgnoreCase(provider)
                && (idToken == null || idToken.indexOf('.') < 0));
    }

    /** Uses the access token only when no id token is given. */
    public ApiResult<SsoLoginData> loginWithSso(String provider, String idToken, String accessToken,
            String displayName) {
        // An id token wins when both are given; the access token is used only when the id token is
        // null or empty. When both are empty, an empty id_token is sent and the server decides.
        boolean useAccessToken = (idToken == null || idToken.isEmpty())
                && accessToken != null && !accessToken.isEmpty();
        String token;
        if (useAccessToken) {
            token = accessToken;
        } else {
            token = idToken != null ? idToken : "";
        }
        return loginWithSso(provider, token, displayName != null ? displayName : "", useAccessToken);
    }

    /**
     * Posts to the SSO route and accepts 200 or 201. On success it stores the returned session
     * token and, when a display name is given and a token came back, patches the profile with it.
     * A failed patch leaves the login result ok and keeps the profile from the login reply.
     */
    public ApiResult<SsoLoginData> loginWithSso(String provider, String idToken,
            String displayName, boolean useAccessToken) {
        ApiResult<SsoLoginData> result = new ApiResult<>(new SsoLoginData());
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("provider", provider != null ? provider : "");
        // Identifies the client type to the server with a fixed string.
        body.put("client_agent", "octi-android");
        // The token goes under exactly one key, access_token or id_token, chosen by the flag.
        if (useAccessToken) {
            body.put("access_token", idToken != null ? idToken : "");
        } else {
            body.put("id_token", idToken != null ? idToken : "");
        }

        RawResponse raw = doPost("/api/v1/auth/sso", body);
        if (!raw.transportOk || (raw.status != 200 && raw.status != 201) || raw.json == null) {
            populateError(raw, result);
            return result;
        }
        result.ok = true;
        result.httpStatus = raw.status;
        result.data.sessionToken = OctiMiniJson.getString(raw.json, "session_token", "");
        result.data.expiresAt = OctiMiniJson.getLong(raw.json, "expires_at", 0);
        // 201, created:true or onboarding_required:true each mark a new account. Example: a 200
        // reply with created:false and onboarding_required:true still yields isNewAccount true.
        result.data.isNewAccount = (raw.status == 201)
            || OctiMiniJson.getBoolean(raw.json, "created", false)
            || OctiMiniJson.getBoolean(raw.json, "onboarding_required", false);
        result.data.onboardingRequired = result.data.isNewAccount;
        Map<String, Object> profile = OctiMiniJson.getObject(raw.json, "profile");
        if (profile != null) result.data.profile = parsePlayerProfile(profile);
        // Identities are stored both on the result and, as a separate list copy, on the profile,
        // so later edits to one list do not change the other.
        List<Object> idArr = OctiMiniJson.getArray(raw.json, "linked_identities");
        if (idArr != null) {
            result.data.identities = parseLinkedIdentities(idArr);
            result.data.profile.identities = new ArrayList<>(result.data.identities);
        }
        // The token is stored before the profile update below, because updateMyProfile reads it
        // through doHttpRequest to send Authorization.
        if (!result.data.sessionToken.isEmpty())
            setSessionToken(result.data.sessionToken);
        if (displayName != null && !displayName.isEmpty() && !result.data.sessionToken.isEmpty()) {
            // A second request; it also goes through the 401 handling and may clear the new token
            // if the server rejects it.
            ApiResult<PlayerProfileInfo> updated = updateMyProfile(displayName);
            if (updated.ok && updated.data != null) {
                result.data.profile = updated.data;
                // The updated profile from the PATCH reply is given the login's identity list,
                // since that reply is parsed on its own.
                result.data.profile.identities = new ArrayList<>(result.data.identities);
            }
        }
        return result;
    }

    /** Short alias for {@link #linkIdentity} with idToken. */
    public AuthResult linkIdentity(String provider, String idToken) {
        // Sends the token as an id token with no force flag.
        return linkIdentity(provider, idToken, false);
    }

    /**
     * Either token may be null or empty; both are handled by the four-argument form.
     */
    public AuthResult linkIdentity(String provider, String idToken, String accessToken) {
        return linkIdentity(provider, idToken, accessToken, false);
    }

    /** Short alias for {@link #linkIdentity} with token type flag. */
    public AuthResult linkIdentity(String provider, String token, boolean useAccessToken) {
        // Routes the one token into exactly one of the two slots and passes null for the other.
        return linkIdentity(provider, useAccessToken ? null : token, useAccessToken ? token : null, false);
    }

    /**
     * Sends whichever tokens are non-empty, and an empty id_token when neither is, so the body
     * always carries a token field. force_relink is added only when set. A 409 with JSON is
     * handled before the generic status check: ok stays false, the error fields are filled, and
     * the conflicting account's profile is attached.
     */
    public AuthResult linkIdentity(String provider, String idToken, String accessToken, boolean forceRelink) {
        AuthResult result = new AuthResult(new LinkIdentityData());
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("provider", provider != null ? provider : "");
        if (idToken != null && !idToken.isEmpty())
            body.put("id_token", idToken);
        if (accessToken != null && !accessToken.isEmpty())
            body.put("access_token", accessToken);
        if ((idToken == null || idToken.isEmpty())
                && (accessToken == null || accessToken.isEmpty()))
            body.put("id_token", "");
        if (forceRelink)
            body.put("force_relink", true);
        RawResponse raw = doPost("/api/v1/auth/link", body);
        if (!raw.transportOk) { populateError(raw, result); return result; }
        // A 409 without a JSON body falls through to the generic error below, and
        // conflictAlreadyLinked stays false.
        if (raw.status == 409 && raw.json != null) {
            populateError(raw, result);
            result.data.conflictAlreadyLinked = true;
            Map<String, Object> ep = OctiMiniJson.getObject(raw.json, "existing_profile");
            if (ep != null) result.data.existingProfile = parsePlayerProfile(ep);
            return result;
        }
        if (raw.status != 200 || raw.json == null) { populateError(raw, result); return result; }
        result.ok = true;
        result.httpStatus = raw.status;
        // A 200 reply without a status field is reported as "linked".
        result.data.status = OctiMiniJson.getString(raw.json, "status", "linked");
        List<Object> arr = OctiMiniJson.getArray(raw.json, "linked_identities");
        if (arr != null) result.data.identities = parseLinkedIdentities(arr);
        return result;
    }

    /**
     * The provider is URL-encoded into the path; a null or empty provider produces the path ending
     * in "/link/".
     */
    public ApiResult<UnlinkIdentityData> unlinkIdentity(String provider) {
        ApiResult<UnlinkIdentityData> result = new ApiResult<>(new UnlinkIdentityData());
        RawResponse raw = doDelete("/api/v1/auth/link/" + urlEncode(provider));
        if (!raw.transportOk || raw.status != 200 || raw.json == null) {
            populateError(raw, result); return result;
        }
        result.ok = true;
        result.httpStatus = raw.status;
        // Defaults to "unlinked" when the reply has no status field.
        result.data.status = OctiMiniJson.getString(raw.json, "status", "unlinked");
        List<Object> arr = OctiMiniJson.getArray(raw.json, "linked_identities");
        if (arr != null) result.data.identities = parseLinkedIdentities(arr);
        return result;
    }

    /**
     * Only the status is checked, not the body. The token is cleared only after a 200, so a failed
     * or unreachable logout keeps the client signed in locally.
     */
    public ApiResult<Boolean> logout() {
        ApiResult<Boolean> result = new ApiResult<>(false);
        RawResponse raw = doPost("/api/v1/auth/logout", Collections.emptyMap());
        if (!raw.transportOk || raw.status != 200) {
            populateError(raw, result); return result;
        }
        clearSessionToken();
        result.ok = true;
        result.httpStatus = raw.status;
        result.data = true;
        return result;
    }

    /**
     * Requires 200 with a JSON object; the whole object is read as a profile.
     */
    public ApiResult<PlayerProfileInfo> fetchMyProfile() {
        ApiResult<PlayerProfileInfo> result = new ApiResult<>(new PlayerProfileInfo());
        RawResponse raw = doGet("/api/v1/profile/me");
        if (!raw.transportOk || raw.status != 200 || raw.json == null) {
            populateError(raw, result); return result;
        }
        result.ok = true;
        result.httpStatus = raw.status;
        result.data = parsePlayerProfile(raw.json);
        return result;
    }


    /**
     * Filled by fetchRobotProfile for both robots and humans; isRobot and entryType tell which.
     * elo2p always mirrors elo2p3b, and recentGames is final and only appended to.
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
     * One row of fetchRobotsDirectory; rows may describe humans when the participant filter allows
     * them. elo2p mirrors elo2p3b.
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
     * One lobby roster entry, filled by parseLobbyPlayerInfo. status and activity both start at
     * "IN_LOBBY"; clients is final and only appended to.
     */
    public static final class LobbyPlayerInfo {
        public String playerUuid    = "";
        public String handle        = "";
        public String avatarUrl     = "";
        public String status        = "IN_LOBBY";
        public String roomId        = "";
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

    /**
     * One leaderboard entry; rank falls back to the row's 1-based position in the reply.
     */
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

    /**
     * One page of archived games; limit and offset echo the server's values, or the requested ones
     * when the reply omits them.
     */
    public static final class ArchivedGamesPage {
        public long total = 0L;
        public int limit = 20;
        public int offset = 0;
        public List<ArchivedGameSummary> games = new ArrayList<>();
    }

    /**
     * Only the handle is sent.
     */
    public ApiResult<PlayerProfileInfo> updateMyProfile(String handle) {
        return updateMyProfile(handle, null, null);
    }

    public ApiResult<PlayerProfileInfo> updateMyProfile(String handle, String avatarUrl) {
        return updateMyProfile(handle, avatarUrl, null);
    }

    /**
     * Only non-empty fields are sent, so an all-null call sends an empty object. The display name
     * is trimmed and skipped when blank. An empty avatar URL is omitted, so this overload cannot
     * clear an avatar; the six-argument one can.
     */
    public ApiResult<PlayerProfileInfo> updateMyProfile(String handle, String avatarUrl, String displayName) {
        ApiResult<PlayerProfileInfo> out = new ApiResult<>(new PlayerProfileInfo());
        Map<String, Object> body = new LinkedHashMap<>();
        if (handle != null && !handle.isEmpty()) body.put("handle", handle);
        if (avatarUrl != null && !avatarUrl.isEmpty()) body.put("avatar_url", avatarUrl);
        if (displayName != null && !displayName.trim().isEmpty()) {
            body.put("display_name", displayName.trim());
        }
        RawResponse resp = doPatch("/api/v1/profile/me", body);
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
        // Unlike the shorter overloads, bio and location are sent whenever non-null, so "" is
        // passed on as an empty value. The avatar is included only when sendAvatar is set.
        ApiResult<PlayerProfileInfo> out = new ApiResult<>(new PlayerProfileInfo());
        Map<String, Object> body = new LinkedHashMap<>();
        if (handle != null && !handle.isEmpty()) body.put("handle", handle);
        if (sendAvatar) {
            body.put("avatar_url", avatarUrl == null ? "" : avatarUrl);
        }
        if (displayName != null && !displayName.trim().isEmpty()) {
            body.put("display_name", displayName.trim());
        }
        if (bio != null) body.put("bio", bio);
        if (location != null) body.put("location", location);
        RawResponse resp = doPatch("/api/v1/profile/me", body);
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
        // Empty input and data: URLs return null without any request.
        if (avatarUrlOrPath == null || avatarUrlOrPath.isEmpty()) return null;
        if (avatarUrlOrPath.startsWith("data:")) return null;
        String path = avatarUrlOrPath;
        if (path.startsWith("http://") || path.startsWith("https://")) {
            int slash = path.indexOf('/', 8);
            path = (slash >= 0) ? path.substring(slash) : "/";
        }
        String endpoint = path.startsWith("/") ? path : ("/" + path);
        // Goes through doHttpRequest, so the session token and install headers are sent and 401
        // handling applies.
        RawResponse resp = doGet(endpoint);
        if (resp.transportOk && resp.status == 200
                && resp.rawBytes != null && resp.rawBytes.length > 0) {
            return resp.rawBytes;
        }
        return null;
    }

    public ApiResult<PlayerProfileInfo> fetchPlayerProfile(String playerId) {
        ApiResult<PlayerProfileInfo> out = new ApiResult<>(new PlayerProfileInfo());
        // The id is URL-encoded, so handles with spaces become %20 in the path.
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

    /**
     * An empty or null mode becomes 2P_3B. limit is passed on as given, without clamping.
     */
    public ApiResult<List<LeaderboardRow>> fetchLeaderboard(String mode, int limit) {
        ApiResult<List<LeaderboardRow>> out = new ApiResult<>(new ArrayList<>());
        String safeMode = (mode == null || mode.isEmpty()) ? "2P_3B" : mode;
        RawResponse resp = doGet("/api/v1/leaderboard?mode=" + urlEncode(safeMode)
                + "&limit=" + limit);
        if (resp.transportOk && resp.status == 200 && resp.json != null) {
            out.ok = true;
            out.httpStatus = resp.status;
            List<Object> arr = OctiMiniJson.getArray(resp.json, "entries");
            if (arr != null) {
                for (int i = 0; i < arr.size(); ++i) {
                    Object o = arr.get(i);
                    if (!(o instanceof Map)) continue;
                    Map<String, Object> row = (Map<String, Object>) o;
                    LeaderboardRow r = new LeaderboardRow();
                    // Falls back to position: the third object in entries gets rank 3 when it has
                    // no rank key.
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
        // Uses the defaults of the two-string fetchRobotsDirectory overload.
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
     * Defaults to every participant type, descending order, 100 rows, first page.
     */
    public ApiResult<List<RobotDirectoryEntry>> fetchRobotsDirectory(String search, String sort) {
        return fetchRobotsDirectory(search, "all", sort, false, 100, 0);
    }

    /**
     * Clamps limit to 1..100 and offset to at least 0: limit 500 becomes 100, limit 0 becomes 1,
     * offset -5 becomes 0. Blank participant type and sort fall back to "all" and "elo_2p_3b"; the
     * q parameter is added only for a non-blank search.
     */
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
        int safeLimit = Math.max(1, Math.min(100, limit));
        int safeOffset = Math.max(0, offset);
        StringBuilder path = new StringBuilder("/api/v1/robots/directory?participant_type=")
                .append(urlEncode(participant))
                .append("&sort=").append(urlEncode(sortMode))
                .append("&order=").append(orderAsc ? "asc" : "desc")
                .append("&limit=").append(safeLimit)
                .append("&offset=").append(safeOffset);
        if (search != null && !search.trim().isEmpty()) path.append("&q=").append(urlEncode(search.trim()));
        RawResponse resp = doGet(path.toString());
        if (resp.transportOk && resp.status == 200 && resp.json != null) {
            out.ok = true;
            out.httpStatus = resp.status;
            List<Object> robots = OctiMiniJson.getArray(resp.json, "entries");
            // Accepts the list under either "entries" or "robots".
            if (robots == null) robots = OctiMiniJson.getArray(resp.json, "robots");
            if (robots != null) {
                for (Object o : robots) {
                    if (!(o instanceof Map)) continue;
                    Map<String, Object> row = (Map<String, Object>) o;
                    RobotDirectoryEntry e = new RobotDirectoryEntry();
                    // is_robot defaults to true, so rows without the flag are treated as robots.
                    boolean isRobot = OctiMiniJson.getBoolean(row, "is_robot", true);
                    e.entryType = OctiMiniJson.getString(row, "entry_type", isRobot ? "robot" : "human");
                    e.robotId = OctiMiniJson.getLong(row, "robot_id", 0L);
                    e.robotUuid = OctiMiniJson.getString(row, "robot_uuid", "");
                    // uuid falls back to robot_uuid; then a robot row with only uuid gets that
                    // value as its robotUuid too.
                    e.uuid = OctiMiniJson.getString(row, "uuid", e.robotUuid);
                    if (e.robotUuid.isEmpty() && isRobot) e.robotUuid = e.uuid;
                    // Handle falls back through handle, robot_name and name, and then seeds the
                    // robot_name and display_name defaults.
                    String handle = OctiMiniJson.getString(row, "handle", "");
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
                    // Rating fallback chain: elo_2p_3b, then elo_2p, then elo, then 1200. Example:
                    // a row with only elo 1350 gets elo2p3b and elo2p both 1350.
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
                    // retired defaults to revoked, and status defaults to "retired" or "active"
                    // from that result.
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
        // A null or blank identifier fails locally with httpStatus 0 and no request.
        ApiResult<RobotProfileData> out = new ApiResult<>(new RobotProfileData());
        if (robotUuidOrHandle == null || robotUuidOrHandle.trim().isEmpty()) {
            out.errorMessage = "Missing robot identifier";
            return out;
        }
        String id = robotUuidOrHandle.trim();
        RawResponse resp = doGet("/api/v1/robots/profile/" + urlEncode(id));
        // When all three routes fail, only the last (players) response is reported.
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
        // Without an explicit is_robot flag, a non-empty robot_uuid marks the entry as a robot.
        p.isRobot = OctiMiniJson.getBoolean(row, "is_robot", !rawRobotUuid.isEmpty());
        p.entryType = OctiMiniJson.getString(row, "entry_type", p.isRobot ? "robot" : "human");
        p.uuid = OctiMiniJson.getString(row, "uuid", rawRobotUuid);
        // Humans always get an empty robotUuid; robots fall back to uuid when robot_uuid is empty.
        p.robotUuid = p.isRobot ? (rawRobotUuid.isEmpty() ? p.uuid : rawRobotUuid) : "";
        String handle = OctiMiniJson.getString(row, "handle", "");
        if (handle.isEmpty()) handle = OctiMiniJson.getString(row, "robot_name", "");
        p.handle = handle;
        p.robotName = OctiMiniJson.getString(row, "robot_name", handle);
        p.displayName = OctiMiniJson.getString(row, "display_name", handle);
        p.description = OctiMiniJson.getString(row, "description", "");
        p.bio = OctiMiniJson.getString(row, "bio", p.description);
        // description and bio fill each other, so both end up set when the reply has either one.
        if (p.description.isEmpty()) p.description = p.bio;
        p.avatarUrl = OctiMiniJson.getString(row, "avatar_url", "");
        p.ownerUuid = OctiMiniJson.getString(row, "owner_uuid", "");
        p.ownerHandle = OctiMiniJson.getString(row, "owner_handle", "");
        p.ownerAvatarUrl = OctiMiniJson.getString(row, "owner_avatar_url", "");
        // Robots read the plain rating and record keys; humans read the arena_ keys and get a win
        // rate computed here.
        if (p.isRobot) {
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
            p.elo2p3b = OctiMiniJson.getInt(row, "arena_elo_2p_3b", 1200);
            p.elo2p1b = OctiMiniJson.getInt(row, "arena_elo_2p_1b", 1200);
            p.eloOfk = OctiMiniJson.getInt(row, "arena_elo_ofk", 1200);
            p.elo2p = p.elo2p3b;
            p.gamesPlayed = OctiMiniJson.getInt(row, "arena_games_played", 0);
            p.wins = OctiMiniJson.getInt(row, "arena_wins", 0);
            p.losses = OctiMiniJson.getInt(row, "arena_losses", 0);
            p.draws = OctiMiniJson.getInt(row, "arena_draws", 0);
            // Percentage rounded to one decimal: 7 wins in 9 games gives 7000/9 = 777.8, rounded
            // to 778, then 77.8. Zero games gives 0.0 and avoids dividing by zero.
            p.winRate = p.gamesPlayed > 0 ? (Math.round((p.wins * 1000.0) / p.gamesPlayed) / 10.0) : 0.0;
        }
        p.createdAt = OctiMiniJson.getLong(row, "created_at", 0L);
        p.revoked = OctiMiniJson.getBoolean(row, "revoked", false);
        p.retired = OctiMiniJson.getBoolean(row, "retired", p.revoked);
        p.status = OctiMiniJson.getString(row, "status", p.retired ? "retired" : "active");
        List<Object> recent = OctiMiniJson.getArray(row, "recent_games");
        if (recent != null) {
            for (Object o : recent) {
                if (!(o instanceof Map)) continue;
                p.recentGames.add(parseArchivedGameSummary((Map<String, Object>) o));
            }
        }
        // When the profile reply had no recent games, up to 20 archived games are fetched,
        // filtered by player uuid for humans or robot uuid for robots. A failure of this second
        // request is ignored and the profile is still returned as ok.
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
        // Empty or null input maps to "IN_LOBBY" before the switch.
        if (legacyStatus == null || legacyStatus.isEmpty()) return "IN_LOBBY";
        // Trimmed and upper-cased first, so " playing " maps to "PLAYING_ONLINE"; any unknown
        // value maps to "IN_LOBBY".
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
        // Static, so the lobby state, presence events and other callers share one parser.
        LobbyPlayerInfo e = new LobbyPlayerInfo();
        // A null map returns the all-default entry.
        if (j == null) return e;
        e.playerUuid = OctiMiniJson.getString(j, "player_uuid", "");
        e.handle = OctiMiniJson.getString(j, "handle", "");
        e.avatarUrl = OctiMiniJson.getString(j, "avatar_url", "");
        e.status = OctiMiniJson.getString(j, "status", "IN_LOBBY");
        // An explicit empty status is replaced as well, not only a missing one.
        if (e.status.isEmpty()) e.status = "IN_LOBBY";
        e.roomId = OctiMiniJson.getString(j, "room_id", "");
        e.onlineSec = OctiMiniJson.getLong(j, "online_sec", 0L);
        e.idleSec = OctiMiniJson.getLong(j, "idle_sec", 0L);
        // Robot identity fields
        e.isRobot = OctiMiniJson.getBoolean(j, "is_robot", false);
        e.robotUuid = OctiMiniJson.getString(j, "robot_uuid", "");
        e.ownerHandle = OctiMiniJson.getString(j, "owner_handle", "");
        e.description = OctiMiniJson.getString(j, "description", "");
        List<Object> clients = OctiMiniJson.getArray(j, "clients");
        if (clients != null) {
            for (Object o : clients) {
                if (o instanceof String) e.clients.add((String) o);
            }
        }
        String act = OctiMiniJson.getString(j, "activity", "");
        // When the entry has no activity, it is derived from the status read above, so the status
        // must be set first.
        e.activity = act == null || act.isEmpty() ? defaultActivityForStatus(e.status) : act;
        // The snake_case key is tried first and the camelCase key is the fallback, so both
        // spellings of these presence fields are accepted.
        e.activityDetail = OctiMiniJson.getString(j, "activity_detail", OctiMiniJson.getString(j, "activityDetail", ""));
        e.localMode = OctiMiniJson.getString(j, "local_mode", OctiMiniJson.getString(j, "localMode", ""));
        e.localOpponent = OctiMiniJson.getString(j, "local_opponent", OctiMiniJson.getString(j, "localOpponent", ""));
        e.tabVisible = OctiMiniJson.getBoolean(j, "tab_visible", OctiMiniJson.getBoolean(j, "tabVisible", true));
        e.activeSessions = OctiMiniJson.getInt(j, "active_sessions", OctiMiniJson.getInt(j, "activeSessions", 0));
        return e;
    }

    /**
     * Snapshot from fetchLobbyState; latestSeq gives the sequence the caller can pass to
     * pollLobbyEvents or the lobby stream to continue after this snapshot.
     */
    public static final class LobbyStateData {
        public List<LobbyPlayerInfo> players = new ArrayList<>();
        public List<TableSummaryInfo> tables = new ArrayList<>();
        public List<LobbyChatEntry> recentChat = new ArrayList<>();
        public long latestSeq = 0;
    }

    public static final class JoinTableResponse {
        public String roomId = "";
        public int seat = 0;
        public boolean gameStarted = false;
    }

    /**
     * One seat of a game view. clockMs is -1 when the server reports no clock for the seat.
     */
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

    /**
     * Result of createTable; seat defaults to 1 when the reply omits it.
     */
    public static final class CreateTableResponse {
        public String roomId = "";
        public int seat = 1;
    }

    /**
     * Input to createTable. initialMs and incrementMs have values, but timeControlEnabled starts
     * false, so a default request is untimed unless timeControl holds a label. -1 for
     * noProgressDraw or maxPliesPerGame means the key is not sent.
     */
    public static final class CreateTableRequest {
        public String  mode         = "2P";
        public int     bases        = 3;
        public boolean superProngs  = false;
        public boolean edgeless     = false;
        public String  variant      = "";
        public String  timeControl  = "";
        public boolean timeControlEnabled = false;
        public long    initialMs    = 10 * 60 * 1000L;
        public long    incrementMs  = 5_000L;
        public long    disconnectGraceMs = 90_000L;
        public boolean rated        = true;
        public boolean allowTakeback = false;
        public String  observerPolicy = "OPEN";
        public String  passcode     = "";
        public int noProgressDraw = -1;
        public int maxPliesPerGame = -1;

        /** Canonical variant code. Prefers the {@link #variant} field when it is a
         *  valid code; folds the legacy mode fields otherwise. */
        public String variantCode() {
            // Both branches call variantCodeFromModeStr with the same bases and flags; only the
            // first argument, variant or mode, differs.
            return (variant != null && !variant.isEmpty() && OctiGameMode.isValidVariantCode(variant))
                    ? OctiGameMode.variantCodeFromModeStr(variant, bases, superProngs, edgeless)
                    : OctiGameMode.variantCodeFromModeStr(mode, bases, superProngs, edgeless);
        }
    }

    /**
     * Parsed reply of a presence leave call; remainingSessions is the server's count of sessions
     * still open.
     */
    public static final class PresenceLeaveData {
        public boolean ok = false;
        public boolean online = false;
        public int remainingSessions = 0;
    }

    /**
     * Input to sendPresenceHeartbeat; visible is sent as "visible" and echoed back as tabVisible.
     */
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

        /**
         * null strings become "", and a null or empty activity becomes "IN_LOBBY".
         */
        public PresenceHeartbeatRequest(String sessionId,
                                        String activity,
                                        String activityDetail,
                                        String localMode,
                                        String localOpponent,
                                        boolean visible,
                                        boolean interactive) {
            this.sessionId = sessionId != null ? sessionId : "";
            this.activity = activity != null && !activity.isEmpty() ? activity : "IN_LOBBY";
            this.activityDetail = activityDetail != null ? activityDetail : "";
            this.localMode = localMode != null ? localMode : "";
            this.localOpponent = localOpponent != null ? localOpponent : "";
            this.visible = visible;
            this.interactive = interactive;
        }
    }

    /**
     * Reply of a heartbeat. Fields the server omits fall back to the values that were sent, and
     * activeSessions falls back to 1.
     */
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
        // The payload is trimmed before parsing; text that does not parse to an object gives a
        // default entry.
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
                // The status-derived activity applies only when the event carried no activity of
                // its own.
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
        // Requires 200 with a JSON object; non-object entries in any of the three arrays are
        // skipped.
        ApiResult<LobbyStateData> result = new ApiResult<>(new LobbyStateData());
        RawResponse response = doGet("/api/v1/lobby/state");
        if (!response.transportOk || response.status != 200 || response.json == null) {
            populateError(response, result);
            return result;
        }

        result.ok = true;
        result.httpStatus = response.status;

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
                // Chat entries use the same parser as lobby events, so created_at_ms and at_ms are
                // both understood.
                result.data.recentChat.add(parseLobbyEvent((Map<String, Object>) event));
            }
        }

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
        // Uses the stored presence session id for the request.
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

    /**
     * Picks the request's trimmed session id, else the stored one. A given id is adopted as the
     * stored id only when none is stored yet, so it never replaces an existing one. All text
     * fields are trimmed and sent even when empty. executeSingleEndpointRequest gives this path
     * one short attempt instead of retries.
     */
    public ApiResult<PresenceHeartbeatData> sendPresenceHeartbeat(PresenceHeartbeatRequest request) {
        ApiResult<PresenceHeartbeatData> result = new ApiResult<>(new PresenceHeartbeatData());
        // A null request is treated as the all-default request.
        PresenceHeartbeatRequest safe = request != null ? request : new PresenceHeartbeatRequest();
        String sessionId = (safe.sessionId != null && !safe.sessionId.trim().isEmpty())
                ? safe.sessionId.trim()
                : _presenceSessionId;
        if (sessionId != null && !sessionId.isEmpty() && _presenceSessionId.isEmpty()) {
            _presenceSessionId = sessionId;
        }
        String activity = safe.activity != null && !safe.activity.trim().isEmpty() ? safe.activity.trim() : "IN_LOBBY";
        String activityDetail = safe.activityDetail != null ? safe.activityDetail.trim() : "";
        String localMode = safe.localMode != null ? safe.localMode.trim() : "";
        String localOpponent = safe.localOpponent != null ? safe.localOpponent.trim() : "";

        Map<String, Object> body = new LinkedHashMap<String, Object>();
        // session_id is omitted when neither the request nor the stored state has one.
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
        // Uses the stored session id and the reason "app_close".
        return sendPresenceLeave(_presenceSessionId, "app_close");
    }

    public ApiResult<PresenceLeaveData> sendPresenceLeave(String reason) {
        return sendPresenceLeave(_presenceSessionId, reason);
    }

    /**
     * Falls back to the stored session id and to reason "app_close" when the arguments are blank.
     * Like the heartbeat, the request is sent once with short timeouts.
     */
    public ApiResult<PresenceLeaveData> sendPresenceLeave(String sessionId, String reason) {
        ApiResult<PresenceLeaveData> result = new ApiResult<>(new PresenceLeaveData());
        String usedSessionId = (sessionId != null && !sessionId.trim().isEmpty())
                ? sessionId.trim()
                : _presenceSessionId;
        String usedReason = reason != null && !reason.trim().isEmpty()
                ? reason.trim()
                : "app_close";

        Map<String, Object> body = new LinkedHashMap<String, Object>();
        if (usedSessionId != null && !usedSessionId.isEmpty()) body.put("session_id", usedSessionId);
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
        // No request is sent; the result looks like a server 401 so callers can handle both the
        // same way.
        if (!canGuestChat()) {
            ApiResult<Long> unauthenticated = new ApiResult<>(0L);
            unauthenticated.ok = false;
            unauthenticated.httpStatus = 401;
            unauthenticated.errorCode = "UNAUTHENTICATED";
            unauthenticated.errorMessage = "Sign in to chat";
            return unauthenticated;
        }
        Map<String, Object> body = new LinkedHashMap<String, Object>();
        body.put("text", text == null ? "" : text);
        // data is the chat event's seq from the reply, or 0 when absent.
        return postForSeq("/api/v1/lobby/chat", body);
    }

    /**
     * Fetch the current lobby table list without finished tables.
     */
    public ApiResult<List<TableSummaryInfo>> listTables() {
        // Sends no include_finished parameter.
        return listTables(false);
    }

    /**
     * GET /api/v1/tables wrapper with explicit include_finished control.
     */
    public ApiResult<List<TableSummaryInfo>> listTables(boolean includeFinished) {
        // Entries that are not objects are skipped; each table goes through parseTableSummary.
        ApiResult<List<TableSummaryInfo>> result = new ApiResult<>(new ArrayList<TableSummaryInfo>());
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
        // Sends the CreateTableRequest defaults, including an untimed game.
        return createTable(new CreateTableRequest());
    }

    /**
     * Compatibility wrapper that builds a {@link CreateTableRequest} from explicit values.
     */
    public ApiResult<CreateTableResponse> createTable(String mode, int bases, boolean superProngs,
                                                      boolean edgeless, boolean rated, boolean allowTakeback,
                                                      long initialMs, long incrementMs,
                                                      String observerPolicy, String passcode) {
        // Time control is enabled exactly when initialMs is positive, so 0 or a negative value
        // creates an untimed table. Empty mode and observer policy fall back to "2P" and "OPEN".
        CreateTableRequest req = new CreateTableRequest();
        req.mode = mode == null || mode.isEmpty() ? "2P" : mode;
        req.bases = bases;
        req.superProngs = superProngs;
        req.edgeless = edgeless;
        req.rated = rated;
        req.allowTakeback = allowTakeback;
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
        // Example: "3+2" gives {1, 180000, 2000}; "0+5" gives {0, 0, 5000} because a zero clock
        // disables timing; "abc+1" keeps the explicit values. A label without '+' also keeps them.
        boolean enabled = explicitEnabled;
        long initialMs = explicitInitialMs;
        long incrementMs = explicitIncrementMs;
        if (timeControl != null && !timeControl.trim().isEmpty()) {
            String trimmed = timeControl.trim();
            if ("untimed".equalsIgnoreCase(trimmed)) {
                enabled = false;
            } else {
                int plus = trimmed.indexOf('+');
                // plus > 0 requires something before the '+', so "+5" is ignored.
                if (plus > 0) {
                    try {
                        long minutes = Long.parseLong(trimmed.substring(0, plus).trim());
                        long seconds = Long.parseLong(trimmed.substring(plus + 1).trim());
                        initialMs = minutes * 60_000L;
                        incrementMs = seconds * 1_000L;
                        enabled = initialMs > 0L;
                    } catch (NumberFormatException ignored) {
                        // Keep the explicit values the caller already provided.
                    }
                }
            }
        }
        // Timing counts as enabled only with a positive initial time, even when the caller set
        // timeControlEnabled with 0 ms.
        return new long[]{enabled && initialMs > 0L ? 1L : 0L, initialMs, incrementMs};
    }

    /**
     * Create a lobby table from an object-shaped request. A valid variant code overrides the
     * mode, bases and flags of the request.
     */
    public ApiResult<CreateTableResponse> createTable(CreateTableRequest request) {
        // A valid variant code sets mode, bases and flags first; then OFK forces one base and no
        // super prongs or edgeless, and 4P forces three bases. rated is sent only for official
        // rated variants. Time control goes out as a nested object or the string "untimed". Both
        // 200 and 201 count as success.
        ApiResult<CreateTableResponse> result = new ApiResult<>(new CreateTableResponse());
        CreateTableRequest safe = request != null ? request : new CreateTableRequest();
        String safeMode = safe.mode != null && !safe.mode.isEmpty() ? safe.mode : "2P";
        int safeBases = safe.bases;
        boolean safeSuperProngs = safe.superProngs;
        boolean safeEdgeless = safe.edgeless;

        // parseVariantCode can still return null here, in which case the request's own mode, bases
        // and flags are kept.
        if (safe.variant != null && !safe.variant.isEmpty() && OctiGameMode.isValidVariantCode(safe.variant)) {
            OctiGameMode.ParsedVariant parsed = OctiGameMode.parseVariantCode(safe.variant);
            if (parsed != null) {
                safeMode = "2P";
                if (parsed.mode == OctiGameMode.GAME_MODE_OFK) {
                    safeMode = "OFK";
                } else if (parsed.mode == OctiGameMode.GAME_MODE_4) {
                    safeMode = "4P";
                }
                // Any parsed base count other than one becomes 3.
                safeBases = parsed.bases == OctiGameBases.GAME_BASES_1 ? 1 : 3;
                safeSuperProngs = parsed.superProngs;
                safeEdgeless = parsed.edgeless;
            }
        }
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
        // A rated request for a variant that is not an official rated one is sent with rated
        // false, without an error.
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
        // Aliases such as "public" or "private" are mapped to the server's policy names first.
        body.put("observer_policy", normalizeObserverPolicy(safe.observerPolicy));
        if (safe.passcode != null && !safe.passcode.isEmpty()) {
            body.put("passcode", safe.passcode);
        }
        // Negative values mean the server's default, so the keys are left out.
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
        if (useTimeControl) {
            Map<String, Object> timeControlMap = new LinkedHashMap<>();
            timeControlMap.put("initial_ms", initialMs);
            timeControlMap.put("increment_ms", incrementMs);
            // The disconnect grace is sent only inside a timed control.
            timeControlMap.put("disconnect_grace_ms", safe.disconnectGraceMs);
            body.put("time_control", timeControlMap);
        } else {
            body.put("time_control", "untimed");
        }
        RawResponse response = doPost("/api/v1/tables", body);
        if (!response.transportOk || (response.status != 201 && response.status != 200) || response.json == null) {
            populateError(response, result);
            return result;
        }

        result.ok = true;
        result.httpStatus = response.status;
        result.data.roomId = OctiMiniJson.getString(response.json, "room_id", "");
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

    /**
     * The passcode is sent only when non-empty. The reply's room_id and seat fall back to the
     * requested values.
     */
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
        // Only the status is checked; the reply body is not required to be JSON.
        ApiResult<Boolean> result = new ApiResult<>(false);
        RawResponse response = doPost("/api/v1/tables/" + urlEncode(roomId) + "/leave", Collections.<String, Object>emptyMap());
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
        // Only the status is checked; a null target is sent as "".
        ApiResult<Boolean> result = new ApiResult<>(false);
        Map<String, Object> body = new LinkedHashMap<java.lang.String, Object>();
        body.put("target", targetUuid == null ? "" : targetUuid);
        RawResponse response = doPost("/api/v1/tables/" + urlEncode(roomId) + "/kick", body);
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
        // Costs one game-view request first; when it fails, its status and error fields are copied
        // into the kick result.
        ApiResult<GameViewData> gameView = fetchGameView(roomId);
        if (!gameView.ok || gameView.data == null) {
            ApiResult<Boolean> kick = new ApiResult<>(false);
            kick.ok = false;
            kick.httpStatus = gameView.httpStatus;
            kick.errorCode = gameView.errorCode;
            kick.errorMessage = gameView.errorMessage;
            return kick;
        }
        // The first seat with this number and a non-empty player id is kicked; an empty seat is
        // skipped.
        for (GameSeatInfo seatInfo : gameView.data.seats) {
            if (seatInfo.seat != seat) continue;
            if (seatInfo.playerUuid == null || seatInfo.playerUuid.isEmpty()) continue;
            return kickSeat(roomId, seatInfo.playerUuid);
        }
        return kickSeat(roomId, "");
    }

    /**
     * Reply of updateRoomSettings; seq is the event sequence of the change.
     */
    public static final class RoomSettingsData {
        public String observerPolicy = "";
        public long seq = 0L;
    }

    /**
     * Reply of submitMove. clockMs is -1 when the server sends no clock.
     */
    public static final class MoveSubmitData {
        public String move = "";
        public long clockMs = -1L;
        public long elapsedMs = 0L;
        public boolean gameOver = false;
        public long seq = 0L;
    }

    /**
     * Observes without a passcode.
     */
    public ApiResult<Boolean> observeTable(String roomId) {
        return observeTable(roomId, "");
    }

    /**
     * The passcode is sent only when non-empty; success needs only status 200, with no JSON body.
     */
    public ApiResult<Boolean> observeTable(String roomId, String passcode) {
        ApiResult<Boolean> out = new ApiResult<>(false);
        Map<String, Object> body = new LinkedHashMap<>();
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

    /**
     * Only the status is checked.
     */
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

    /**
     * A null or blank id fails locally with httpStatus 0 and no request; the id is trimmed before
     * encoding.
     */
    public ApiResult<Boolean> purgeTable(String roomId) {
        ApiResult<Boolean> out = new ApiResult<>(false);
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
        /**
         * Parsed reply of fetchMatchmakingStatus; matchedRoomId is empty until the server reports
         * a match.
         */
        public boolean queued = false;
        public long waitedMs = 0;
        public int window = 0;
        public int rating = 1200;
        public String matchedRoomId = "";
        public boolean wizardActive = false;
    }

    /**
     * Input to enqueueMatchmaking. Unlike CreateTableRequest, initialMs and incrementMs start at
     * 0.
     */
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
         * Same two-branch rule as CreateTableRequest.variantCode.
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

    /**
     * A positive initial time enables the time control; empty mode becomes "2P".
     */
    public ApiResult<Boolean> enqueueMatchmaking(String mode, int bases, boolean superProngs, boolean edgeless,
                                                 long timeControlInitialMs, long timeControlIncrementMs) {
        MatchmakingRequest request = new MatchmakingRequest();
        request.mode = (mode == null || mode.isEmpty()) ? "2P" : mode;
        request.bases = bases;
        request.superProngs = superProngs;
        request.edgeless = edgeless;
        request.timeControlEnabled = timeControlInitialMs > 0;
        request.initialMs = timeControlInitialMs;
        request.incrementMs = timeControlIncrementMs;
        return enqueueMatchmaking(request);
    }

    /**
     * The request's variant field is not read here; the variant code is rebuilt from mode, bases
     * and flags after the OFK and 4P rules. The time control object carries no disconnect grace,
     * unlike createTable. Success needs only status 200.
     */
    public ApiResult<Boolean> enqueueMatchmaking(MatchmakingRequest requestIn) {
        ApiResult<Boolean> out = new ApiResult<>(false);
        MatchmakingRequest request = requestIn != null ? requestIn : new MatchmakingRequest();
        String mode = request.mode == null || request.mode.isEmpty() ? "2P" : request.mode;
        int bases = request.bases;
        boolean superProngs = request.superProngs;
        boolean edgeless = request.edgeless;

        // Same mode rules as createTable: OFK forces one base and no super prongs or edgeless, and
        // 4P forces three bases.
        if ("OFK".equalsIgnoreCase(mode)) {
            mode = "OFK";
            bases = 1;
            superProngs = false;
            edgeless = false;
        } else if ("4P".equalsIgnoreCase(mode)) {
            mode = "4P";
            bases = 3;
        }

        String variantCode = OctiGameMode.variantCodeFromModeStr(mode, bases, superProngs, edgeless);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("mode", mode);
        body.put("bases", bases);
        body.put("super_prongs", superProngs);
        body.put("edgeless", edgeless);
        body.put("variant", variantCode);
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

    /**
     * Only the status is checked.
     */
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

    /**
     * Missing fields keep their defaults; the rating defaults to 1200.
     */
    public ApiResult<MatchmakingStatusData> fetchMatchmakingStatus() {
        ApiResult<MatchmakingStatusData> out = new ApiResult<>(new MatchmakingStatusData());
        RawResponse response = doGet("/api/v1/matchmaking/status");
        if (response.transportOk && response.status == 200 && response.json != null) {
            out.ok = true;
            out.httpStatus = response.status;
            out.data.queued = OctiMiniJson.getBoolean(response.json, "queued", false);
            out.data.waitedMs = OctiMiniJson.getLong(response.json, "waited_ms", 0L);
            out.data.window = OctiMiniJson.getInt(response.json, "window", 0);
            out.data.rating = OctiMiniJson.getInt(response.json, "rating", 1200);
            out.data.matchedRoomId = OctiMiniJson.getString(response.json, "matched_room_id", "");
            out.data.wizardActive = OctiMiniJson.getBoolean(response.json, "wizard_active", false);
        } else {
            populateError(response, out);
        }
        return out;
    }

    // ===== Game =====

    public ApiResult<GameViewData> fetchGameView(String gameId) {
        // The id is URL-encoded; the reply goes through the same parser as parseGameViewJson.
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

    /**
     * The move string is sent as given; the reply's move, or else the sent one, is echoed in data.
     */
    public ApiResult<MoveSubmitData> submitMove(String gameId, String algebraic) {
        ApiResult<MoveSubmitData> out = new ApiResult<>(new MoveSubmitData());
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("move", algebraic != null ? algebraic : "");
        RawResponse response = doPost("/api/v1/games/" + urlEncode(gameId) + "/move", body);
        if (response.transportOk && response.status == 200 && response.json != null) {
            out.ok = true;
            out.httpStatus = response.status;
            out.data.move = OctiMiniJson.getString(response.json, "move", algebraic == null ? "" : algebraic);
            out.data.clockMs = OctiMiniJson.getLong(response.json, "clock_ms", -1L);
            out.data.elapsedMs = OctiMiniJson.getLong(response.json, "elapsed_ms", 0L);
            out.data.gameOver = OctiMiniJson.getBoolean(response.json, "game_over", false);
            out.data.seq = OctiMiniJson.getLong(response.json, "seq", 0L);
        } else {
            populateError(response, out);
        }
        return out;
    }

    /**
     * data is the reply's game_over flag, defaulting to true when the key is absent.
     */
    public ApiResult<Boolean> resignGame(String gameId) {
        ApiResult<Boolean> out = new ApiResult<>(false);
        RawResponse response = doPost("/api/v1/games/" + urlEncode(gameId) + "/resign", Collections.<String, Object>emptyMap());
        if (response.transportOk && response.status == 200 && response.json != null) {
            out.ok = true;
            out.httpStatus = response.status;
            out.data = OctiMiniJson.getBoolean(response.json, "game_over", true);
        } else {
            populateError(response, out);
        }
        return out;
    }

    /**
     * Unknown reply fields fall back to the sent action and game id.
     */
    public ApiResult<GameActionData> submitGameAction(String gameId, String action) {
        ApiResult<GameActionData> out = new ApiResult<>(new GameActionData());
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("action", action != null ? action : "");
        RawResponse response = doPost("/api/v1/games/" + urlEncode(gameId) + "/action", body);
        if (response.transportOk && response.status == 200 && response.json != null) {
            out.ok = true;
            out.httpStatus = response.status;
            out.data.action = OctiMiniJson.getString(response.json, "action", action == null ? "" : action);
            out.data.roomId = OctiMiniJson.getString(response.json, "room_id", gameId == null ? "" : gameId);
            out.data.gameOver = OctiMiniJson.getBoolean(response.json, "game_over", false);
            out.data.seq = OctiMiniJson.getLong(response.json, "seq", 0L);
        } else {
            populateError(response, out);
        }
        return out;
    }

    /**
     * Same request and result as submitGameAction.
     */
    public ApiResult<GameActionData> submitAction(String gameId, String action) {
        return submitGameAction(gameId, action);
    }

    /**
     * Fails locally with 401 when signed out, like postLobbyChat. The scope is lower-cased, and
     * empty or null becomes "all".
     */
    public ApiResult<Long> postGameChat(String gameId, String scope, String text) {
        if (!canGuestChat()) {
            ApiResult<Long> authOut = new ApiResult<>(0L);
            authOut.ok = false;
            authOut.httpStatus = 401;
            authOut.errorCode = "UNAUTHENTICATED";
            authOut.errorMessage = "Sign in to chat";
            return authOut;
        }
        String normalizedScope = scope == null || scope.isEmpty() ? "all" : scope.toLowerCase(Locale.ROOT);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("scope", normalizedScope);
        body.put("text", text == null ? "" : text);
        return postForSeq("/api/v1/games/" + urlEncode(gameId) + "/chat", body);
    }

    /** Voice presence action (JOINED_VOICE, LEFT_VOICE, MIC_MUTED, MIC_UNMUTED); data is the event seq. */
    public ApiResult<Long> submitVoiceMeta(String roomId, String action) {
        // No chat-style sign-in check is done here; the server decides.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("action", action == null ? "" : action);
        return postForSeq("/api/v1/games/" + urlEncode(roomId) + "/voice", body);
    }

    /** Relays one signalling message (SDP_OFFER, SDP_ANSWER, ICE_CANDIDATE) to one peer in the room. */
    public ApiResult<Long> submitVoiceSignal(String roomId, String targetUuid, String signalType, String payloadJson) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("target_uuid", targetUuid == null ? "" : targetUuid);
        body.put("signal_type", signalType == null ? "" : signalType);
        // The payload text is parsed so it is embedded as a JSON value rather than as a quoted
        // string.
        body.put("payload", OctiMiniJson.parseObject(payloadJson));
        return postForSeq("/api/v1/games/" + urlEncode(roomId) + "/voice/signal", body);
    }

    /** POSTs body to path; data is the reply's event seq (0 when missing). */
    private ApiResult<Long> postForSeq(String path, Map<String, Object> body) {
        // Shared by the chat and voice calls: success needs 200 and a JSON object, and data is its
        // seq.
        ApiResult<Long> out = new ApiResult<>(0L);
        RawResponse response = doPost(path, body);
        if (response.transportOk && response.status == 200 && response.json != null) {
            out.ok = true;
            out.httpStatus = response.status;
            out.data = OctiMiniJson.getLong(response.json, "seq", 0L);
        } else {
            populateError(response, out);
        }
        return out;
    }

    /**
     * Bans without a reason.
     */
    public ApiResult<Boolean> banObserver(String gameId, String target) {
        return banObserver(gameId, target, "");
    }

    /**
     * reason is sent only when non-empty; a null target is sent as "".
     */
    public ApiResult<Boolean> banObserver(String gameId, String target, String reason) {
        ApiResult<Boolean> out = new ApiResult<>(false);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("target", target == null ? "" : target);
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

    /**
     * Sets only the chat mute; mute_voice is sent as false.
     */
    public ApiResult<Boolean> muteParticipant(String gameId, String target, boolean mute) {
        return muteParticipant(gameId, target, mute, false);
    }

    /**
     * Both flags are always sent, so a call can also unmute.
     */
    public ApiResult<Boolean> muteParticipant(String gameId, String target, boolean muteChat, boolean muteVoice) {
        ApiResult<Boolean> out = new ApiResult<>(false);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("target", target == null ? "" : target);
        body.put("mute_chat", muteChat);
        body.put("mute_voice", muteVoice);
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
        return updateRoomSettings(gameId, observerPolicy, "");
    }

    /**
     * Each setting is sent only when non-empty, so passing two empty values sends an empty object.
     * The reply's observer_policy falls back to the argument as passed, before normalization.
     */
    public ApiResult<RoomSettingsData> updateRoomSettings(String gameId, String observerPolicy, String voicePolicy) {
        ApiResult<RoomSettingsData> out = new ApiResult<>(new RoomSettingsData());
        Map<String, Object> body = new LinkedHashMap<>();
        if (observerPolicy != null && !observerPolicy.isEmpty()) {
            body.put("observer_policy", normalizeObserverPolicy(observerPolicy));
        }
        if (voicePolicy != null && !voicePolicy.isEmpty()) {
            body.put("voice_policy", voicePolicy);
        }
        RawResponse response = doPost("/api/v1/games/" + urlEncode(gameId) + "/settings", body);
        if (response.transportOk && response.status == 200 && response.json != null) {
            out.ok = true;
            out.httpStatus = response.status;
            out.data.observerPolicy = OctiMiniJson.getString(response.json, "observer_policy", observerPolicy == null ? "" : observerPolicy);
            out.data.seq = OctiMiniJson.getLong(response.json, "seq", 0L);
        } else {
            populateError(response, out);
        }
        return out;
    }

    /**
     * Examples: "public" and "all" become "OPEN", "muted" becomes "SILENT_OBSERVERS", "none"
     * becomes "NO_OBSERVERS"; anything else is trimmed and upper-cased as is. null or "" becomes
     * "OPEN", but a whitespace-only value trims to "".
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
        // First page of 20 games with no mode, player or robot filter.
        return listArchivedGames("", "", 20, 0);
    }

    public ApiResult<ArchivedGamesPage> listArchivedGames(int limit, int offset) {
        return listArchivedGames("", "", limit, offset);
    }

    public ApiResult<ArchivedGamesPage> listArchivedGames(String mode, String playerFilter, int limit, int offset) {
        return listArchivedGames(mode, playerFilter, "", limit, offset);
    }

    /**
     * limit and offset are sent as given. The mode is mapped: "2P" or "2P_ALL" sends mode=2P,
     * "4P_ALL" sends mode=4P, a valid variant code sends variant with its canonical code, anything
     * else is sent as mode. playerFilter goes out as player and aiFilter as robot.
     */
    public ApiResult<ArchivedGamesPage> listArchivedGames(String mode, String playerFilter, String aiFilter, int limit, int offset) {
        ApiResult<ArchivedGamesPage> out = new ApiResult<>(new ArchivedGamesPage());
        StringBuilder path = new StringBuilder("/api/v1/archive/games?limit=").append(limit).append("&offset=").append(offset);
        if (mode != null && !mode.trim().isEmpty()) {
            String normalizedMode = mode.trim();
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
            out.data.limit = OctiMiniJson.getInt(response.json, "limit", limit);
            out.data.offset = OctiMiniJson.getInt(response.json, "offset", offset);
            List<Object> games = OctiMiniJson.getArray(response.json, "games");
            if (games != null) {
                for (Object obj : games) {
                    if (obj instanceof Map) {
                        @SuppressWarnings("unchecked")
                        Map<String, Object> game = (Map<String, Object>) obj;
                        // Each game is parsed the same way as a profile's recent games, so its
                        // variant is canonical.
                        out.data.games.add(parseArchivedGameSummary(game));
                    }
                }
            }
        } else {
            populateError(response, out);
        }
        return out;
    }

    /**
     * The id is URL-encoded; the single game object is parsed with parseArchivedGameSummary.
     */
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

    /**
     * The transcript is returned as the raw body text; it is not parsed as JSON.
     */
    public ApiResult<String> downloadOctiTranscript(String gameId) {
        ApiResult<String> out = new ApiResult<>("");
        RawResponse response = doGet("/api/v1/archive/games/" + urlEncode(gameId) + "/transcript");
        if (response.transportOk && response.status == 200) {
            out.ok = true;
            out.httpStatus = response.status;
            out.data = response.body != null ? response.body : "";
        } else {
            populateError(response, out);
        }
        return out;
    }

    /**
     * A null or blank id fails locally with httpStatus 0 and no request.
     */
    public ApiResult<Boolean> purgeArchivedGame(String gameId) {
        ApiResult<Boolean> out = new ApiResult<>(false);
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

    /**
     * Reply of submitGameAction.
     */
    public static final class GameActionData {
        public String action = "";
        public String roomId = "";
        public boolean gameOver = false;
        public long seq = 0L;
    }

    /**
     * Filled by parseArchivedGameSummary, which also replaces variant with the canonical code.
     */
    public static final class ArchivedGameSummary {
        public String gameId = "";
        public String mode   = "2P";
        public int bases     = 3;
        public boolean superProngs = false;
        public boolean edgeless = false;
        public String variant = "";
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
            // Same two-branch rule as the other variantCode methods.
            if (variant != null && !variant.isEmpty() && OctiGameMode.isValidVariantCode(variant)) {
                return OctiGameMode.variantCodeFromModeStr(variant, bases, superProngs, edgeless);
            }
            return OctiGameMode.variantCodeFromModeStr(mode, bases, superProngs, edgeless);
        }
    }

    // ====================================================================
    // Training Archive
    // ====================================================================

    public static final class UploadTranscriptResponse {
        /**
         * Filled from game_id or gameId and from ply_count or plyCount, whichever the reply
         * carries.
         */
        public String gameId = "";
        public int plyCount = 0;
    }

    // ----------------------------------------------------------------
    // Request DTOs — plain data, no JSON knowledge.
    // ----------------------------------------------------------------

    /** Request body for uploadTrainingTranscript(). */
    public static final class UploadTranscriptRequest {
        /** JSON transcript string. */
        public String transcriptJson = "";
        /** Optional client id. */
        public String clientId = "";
        /** Install-held token proving deletion ownership. */
        public String installDeleteToken = "";

        /**
         * All fields stay "", and an empty installDeleteToken makes the upload send the stored
         * install token.
         */
        public UploadTranscriptRequest() {}

        public UploadTranscriptRequest(String transcriptJson, String clientId) {
            this.transcriptJson = transcriptJson != null ? transcriptJson : "";
            this.clientId = clientId != null ? clientId : "";
        }

        public UploadTranscriptRequest(String transcriptJson, String clientId, String installDeleteToken) {
            this.transcriptJson = transcriptJson != null ? transcriptJson : "";
            this.clientId = clientId != null ? clientId : "";
            this.installDeleteToken = installDeleteToken != null ? installDeleteToken : "";
        }
    }

    // ----------------------------------------------------------------
    // SSE event type + listener
    // ----------------------------------------------------------------

    @FunctionalInterface
    public interface SseEventListener {
        /**
         * Called on the SSE worker thread, not on the thread that started the stream.
         */
        void onEvent(SseEvent event);
    }

    /** A single parsed SSE event. */
    public static final class SseEvent {
        /**
         * The poll methods fill these too: seq becomes id, type becomes event, and the whole event
         * object is serialized into dataJson.
         */
        public long id;           // matches the wire `id:` line; 0 if absent
        public String event = ""; // the wire `event:` line; "" if absent
        public String dataJson = ""; // concatenated `data:` lines; "" if absent

        public SseEvent() {}

        public SseEvent(long id, String event, String dataJson) {
            this.id = id;
            this.event = event != null ? event : "";
            this.dataJson = dataJson != null ? dataJson : "";
        }
    }

    // ----------------------------------------------------------------
    // Player Crash Reports
    // ----------------------------------------------------------------

    public static final class CrashReportResponse {
        /**
         * Returned instead of an ApiResult; httpStatus is 0 after a transport failure and 400 for
         * a null request.
         */
        public boolean ok;
        public int httpStatus;
        public String crashId = "";
        public boolean deduplicated;
        public String errorMessage = "";
    }

    /** Request DTO for uploadCrashReport(). */
    public static final class CrashReportRequest {
        /**
         * The upload fills created_at with the current time in seconds when createdAt is not
         * positive.
         */
        public String crashId = "";
        public long createdAt = 0L;
        public String platform = "android";
        public String appVersion = BuildConfig.VERSION_NAME;
        public String osVersion = "";
        public String exceptionType = "";
        public String exceptionMessage = "";
        public String threadName = "";
        public String stackTrace = "";
        /** JSON object string; null or blank becomes {}. */
        public String contextJson = "{}";
        public String installId = "";
        /** Install-held token proving deletion ownership. */
        public String installDeleteToken = "";
    }

    // ----------------------------------------------------------------
    // Individual API methods
    // ----------------------------------------------------------------

    /**
     * POST /api/v1/archive/upload JSON: { transcript: object/string, clientId?: string }.
     */
    public ApiResult<UploadTranscriptResponse> uploadTrainingTranscript(UploadTranscriptRequest req) {
        // A null request fails locally with INVALID_REQUEST and no request sent.
        ApiResult<UploadTranscriptResponse> result = new ApiResult<UploadTranscriptResponse>(new UploadTranscriptResponse());
        if (req == null) {
            result.errorCode = "INVALID_REQUEST";
            result.errorMessage = "null request";
            return result;
        }
        java.util.Map<String, Object> body = new java.util.LinkedHashMap<String, Object>();
        String transcriptText = req.transcriptJson != null ? req.transcriptJson : "";
        // Text starting with '{' is parsed so it is sent as a nested object; a parse error or a
        // null result sends the original string instead.
        if (transcriptText != null && transcriptText.trim().startsWith("{")) {
            try {
                Object parsed = OctiMiniJson.parse(transcriptText);
                body.put("transcript", parsed != null ? parsed : req.transcriptJson);
            } catch (RuntimeException ignored) {
                body.put("transcript", req.transcriptJson);
            }
        } else {
            body.put("transcript", req.transcriptJson != null ? req.transcriptJson : "");
        }
        if (req.clientId != null && !req.clientId.trim().isEmpty()) {
            body.put("clientId", req.clientId);
        }
        // An empty install token here makes installTokenFor send the stored one.
        RawResponse raw = doPost("/api/v1/archive/upload", body, req.installDeleteToken);
        // Success needs only status 200; a 200 without a JSON body is ok with an empty game id and
        // zero plies.
        if (!raw.transportOk || raw.status != 200) { populateError(raw, result); return result; }
        result.ok = true; result.httpStatus = raw.status;
        if (raw.json == null) return result;
        if (raw.json.get("game_id") != null) result.data.gameId = raw.json.get("game_id").toString();
        else if (raw.json.get("gameId") != null) result.data.gameId = raw.json.get("gameId").toString();
        Object plyCount = raw.json.get("ply_count");
        if (plyCount == null) plyCount = raw.json.get("plyCount");
        // The ply count is read only when it is a JSON number.
        if (plyCount instanceof Number) result.data.plyCount = ((Number) plyCount).intValue();
        return result;
    }

    /** Convenience overload. */
    public ApiResult<UploadTranscriptResponse> uploadTrainingTranscript(String transcriptJson, String clientId) {
        // Uses the stored install token.
        return uploadTrainingTranscript(new UploadTranscriptRequest(transcriptJson, clientId));
    }

    /** Convenience overload including the install-held deletion proof. */
    public ApiResult<UploadTranscriptResponse> uploadTrainingTranscript(
        String transcriptJson, String clientId, String installDeleteToken)
    {
        return uploadTrainingTranscript(new UploadTranscriptRequest(transcriptJson, clientId, installDeleteToken));
    }

    /**
     * POST /api/v1/telemetry/crash. Transport failures are returned,
     * not thrown.
     */
    public CrashReportResponse uploadCrashReport(CrashReportRequest req) {
        // A null request fails locally with status 400 and no request sent.
        CrashReportResponse out = new CrashReportResponse();
        if (req == null) {
            out.ok = false;
            out.httpStatus = 400;
            out.errorMessage = "null request";
            return out;
        }

        java.util.Map<String, Object> body = new java.util.LinkedHashMap<String, Object>();
        if (req.crashId != null && !req.crashId.isEmpty()) body.put("crash_id", req.crashId);
        // Falls back to the current time in whole seconds.
        body.put("created_at", req.createdAt > 0L ? req.createdAt : System.currentTimeMillis() / 1000L);
        body.put("platform", req.platform != null && !req.platform.isEmpty() ? req.platform : "android");
        body.put("app_version", req.appVersion != null && !req.appVersion.isEmpty() ? req.appVersion : "2.1.2");
        body.put("os_version", req.osVersion != null ? req.osVersion : "");
        body.put("exception_type", req.exceptionType != null ? req.exceptionType : "");
        body.put("exception_message", req.exceptionMessage != null ? req.exceptionMessage : "");
        body.put("thread_name", req.threadName != null ? req.threadName : "");
        body.put("stack_trace", req.stackTrace != null ? req.stackTrace : "");
        // Context that starts with '{' is parsed and sent as an object; other non-blank text is
        // sent as a string; null or blank sends an empty object.
        if (req.contextJson != null && req.contextJson.trim().startsWith("{")) {
            try {
                Object context = OctiMiniJson.parse(req.contextJson);
                body.put("context", context != null ? context : req.contextJson);
            } catch (RuntimeException ignored) {
                body.put("context", req.contextJson);
            }
        } else if (req.contextJson != null && !req.contextJson.trim().isEmpty()) {
            body.put("context", req.contextJson);
        } else {
            body.put("context", java.util.Collections.<String, Object>emptyMap());
        }
        if (req.installId != null && !req.installId.isEmpty()) {
            body.put("install_id", req.installId);
        }

        RawResponse raw = doPost("/api/v1/telemetry/crash", body, req.installDeleteToken);
        // Copied before the checks, so a transport failure reports status 0.
        out.httpStatus = raw.status;
        if (!raw.transportOk) {
            out.ok = false;
            out.errorMessage = raw.transportError != null ? raw.transportError : "Transport failure";
            return out;
        }
        // 200 and 201 are both success. The error text comes from "error", then "message", then a
        // plain "HTTP <status>".
        if (raw.status != 200 && raw.status != 201) {
            out.ok = false;
            if (raw.json != null) {
                if (raw.json.get("error") != null) out.errorMessage = raw.json.get("error").toString();
                else if (raw.json.get("message") != null) out.errorMessage = raw.json.get("message").toString();
            }
            if (out.errorMessage.isEmpty()) out.errorMessage = "HTTP " + raw.status;
            return out;
        }

        out.ok = true;
        if (raw.json != null) {
            if (raw.json.get("crash_id") != null) out.crashId = raw.json.get("crash_id").toString();
            else if (raw.json.get("crashId") != null) out.crashId = raw.json.get("crashId").toString();
            Object dedup = raw.json.get("deduplicated");
            // Accepts a JSON boolean or any value whose text parses as a boolean.
            if (dedup instanceof Boolean) out.deduplicated = ((Boolean) dedup).booleanValue();
            else if (dedup != null) out.deduplicated = Boolean.parseBoolean(dedup.toString());
        }
        // When the server echoes no crash id, the requested one is reported.
        if (out.crashId.isEmpty() && req.crashId != null) out.crashId = req.crashId;
        return out;
    }

    /** DELETE /api/v1/archive/install/{install_id}.
     *  200 = ok (with deleted count), anything else = surface as error. */
    public ApiResult<Integer> deleteInstallArchiveData(String installId) {
        // Uses the stored install token.
        return deleteInstallArchiveData(installId, "");
    }

    /** DELETE /api/v1/archive/install/{install_id} with an optional install-held
     *  deletion proof. */
    public ApiResult<Integer> deleteInstallArchiveData(String installId, String installDeleteToken) {
        // The install id is URL-encoded; null becomes "". On 200, data is the reply's deleted
        // count, or 0 when it is absent or not a number.
        ApiResult<Integer> result = new ApiResult<Integer>(0);
        RawResponse raw = doDelete("/api/v1/archive/install/" + urlEncode(installId != null ? installId : ""), installDeleteToken);
        if (!raw.transportOk || raw.status != 200) { populateError(raw, result); return result; }
        result.ok = true; result.httpStatus = raw.status;
        if (raw.json != null && raw.json.get("deleted") instanceof Number) result.data = ((Number) raw.json.get("deleted")).intValue();
        return result;
    }

    // ====================================================================
    // Event polling APIs (HTTP snapshot path)
    // ====================================================================
    //
    // Each polled event is wrapped in an SseEvent: `seq` becomes the id,
    // `type` the event name and the whole event object the data JSON.

    /** GET /api/v1/lobby/events?since_seq=N&limit=M */
    public ApiResult<List<SseEvent>> pollLobbyEvents(long sinceSeq) {
        // Asks for at most 100 events.
        return pollLobbyEvents(sinceSeq, 100);
    }

    /**
     * since_seq is clamped to at least 0 and limit to at least 1.
     */
    public ApiResult<List<SseEvent>> pollLobbyEvents(long sinceSeq, int limit) {
        ApiResult<List<SseEvent>> result = new ApiResult<List<SseEvent>>(new ArrayList<SseEvent>());
        RawResponse raw = doGet("/api/v1/lobby/events?since_seq="
                + Math.max(0L, sinceSeq) + "&limit=" + Math.max(1, limit));
        if (!raw.transportOk || raw.status != 200 || raw.json == null) { populateError(raw, result); return result; }
        result.ok = true; result.httpStatus = raw.status;
        List<Object> arr = OctiMiniJson.getArray(raw.json, "events");
        if (arr == null) return result;
        for (Object o : arr) {
            if (!(o instanceof Map)) continue;
            @SuppressWarnings({ "unchecked", "rawtypes" })
            Map<String, Object> ev = (Map) o;
            SseEvent ssev = new SseEvent();
            ssev.id = OctiMiniJson.getLong(ev, "seq", 0L);
            ssev.event = OctiMiniJson.getString(ev, "type", "");
            // dataJson is the whole event object serialized again, so listeners see every field,
            // not only type and seq.
            ssev.dataJson = OctiMiniJson.stringify(ev);
            result.data.add(ssev);
        }
        return result;
    }

    /** GET /api/v1/games/{id}/events?since_seq=N&limit=M */
    public ApiResult<List<SseEvent>> pollGameEvents(String gameId, long sinceSeq) {
        // Asks for at most 100 events.
        return pollGameEvents(gameId, sinceSeq, 100);
    }

    /**
     * Same clamping and event wrapping as pollLobbyEvents.
     */
    public ApiResult<List<SseEvent>> pollGameEvents(String gameId, long sinceSeq, int limit) {
        ApiResult<List<SseEvent>> result = new ApiResult<List<SseEvent>>(new ArrayList<SseEvent>());
        RawResponse raw = doGet("/api/v1/games/" + urlEncode(gameId) + "/events?since_seq="
                + Math.max(0L, sinceSeq) + "&limit=" + Math.max(1, limit));
        if (!raw.transportOk || raw.status != 200 || raw.json == null) { populateError(raw, result); return result; }
        result.ok = true; result.httpStatus = raw.status;
        List<Object> arr = OctiMiniJson.getArray(raw.json, "events");
        if (arr == null) return result;
        for (Object o : arr) {
            if (!(o instanceof Map)) continue;
            @SuppressWarnings({ "unchecked", "rawtypes" })
            Map<String, Object> ev = (Map) o;
            SseEvent ssev = new SseEvent();
            ssev.id = OctiMiniJson.getLong(ev, "seq", 0L);
            ssev.event = OctiMiniJson.getString(ev, "type", "");
            ssev.dataJson = OctiMiniJson.stringify(ev);
            result.data.add(ssev);
        }
        return result;
    }

    // ====================================================================
    // SSE streaming — lobby events & game events
    // ====================================================================

    /**
     * Start receiving lobby events over SSE.
     */
    public void startLobbyEventStream(SseEventListener listener) {
        // Starts from sequence 0.
        startLobbyEventStream(0L, listener);
    }

    /**
     * The stream resumes after lastEventId; negative values are treated as 0.
     */
    public void startLobbyEventStream(long lastEventId, SseEventListener listener) {
        launchSseStream(_lobbyStream, "/api/v1/lobby/events", lastEventId, listener);
    }

    /** Stop the lobby SSE stream. */
    public void stopLobbyEventStream() {
        // Stops only the lobby worker; the game stream keeps running.
        _lobbyStream.stop();
    }

    public boolean isLobbyEventStreamActive() {
        // True from launch until stop() or until the worker ends on its own, for example after a
        // 4xx other than 429.
        return _lobbyStream.active.get();
    }

    public long lastLobbyEventId() {
        // The highest event id delivered so far; it is also the since_seq of the next reconnect.
        return _lobbyStream.lastId.get();
    }

    /**
     * Start receiving events for a specific game over SSE.
     */
    public void startGameEventStream(String gameId, SseEventListener listener) {
        startGameEventStream(gameId, 0L, listener);
    }

    public void startGameEventStream(String gameId, long lastEventId, SseEventListener listener) {
        // Replaces any running game stream, even one for a different game.
        launchSseStream(_gameStream, "/api/v1/games/" + urlEncode(gameId) + "/events", lastEventId, listener);
    }

    /** Stop the game SSE stream. */
    public void stopGameEventStream() {
        // Stops only the game worker; the lobby stream keeps running.
        _gameStream.stop();
    }

    public boolean isGameEventStreamActive() {
        return _gameStream.active.get();
    }

    public long lastGameEventId() {
        return _gameStream.lastId.get();
    }

    /**
     * Moves the game cursor forward only: with the cursor at 40, passing 35 does nothing and
     * passing 45 sets it to 45. The next reconnect then asks for events after 45. Zero and
     * negative ids are ignored.
     */
    public void advanceGameEventStreamCursor(long eventId) {
        if (eventId <= 0L) return;
        while (true) {
            long current = _gameStream.lastId.get();
            if (eventId <= current) return;
            if (_gameStream.lastId.compareAndSet(current, eventId)) return;
        }
    }

    /** Stop all SSE streams. */
    public void stopEventStreams() {
        // Lobby first, then game; each stop can wait up to 500 ms for its worker off the main
        // thread.
        stopLobbyEventStream();
        stopGameEventStream();
    }

    // ====================================================================
    // SSE buffer parsing
    // ====================================================================

    /**
     * Drain all complete SSE events from an incremental buffer.
     * Consumed blocks are removed from the buffer; an incomplete trailing
     * block stays in it for the next call.
     */
    public static List<SseEvent> parseSseBuffer(StringBuilder buffer) {
        // Example: "event: move\ndata: {\"a\":1}\nid: 7\n\n" yields id 7, event "move" and data
        // {"a":1}, leaving the buffer empty. Each pass searches from the start of the remaining
        // buffer, so each complete block is consumed in order.
        List<SseEvent> out = new ArrayList<SseEvent>();
        if (buffer == null || buffer.isEmpty()) return out;
        while (true) {
            // Find the first blank-line separator ("\n\n" or "\r\n\r\n").
            int length = buffer.length();
            int sepIndex = -1;
            int sepLength = 0;
            // At each index "\n\n" is checked before "\r\n\r\n", so the first blank line in either
            // style ends the block.
            for (int i = 0; i + 1 < length; i++) {
                char c = buffer.charAt(i);
                char next = buffer.charAt(i + 1);
                if (c == '\n' && next == '\n') {
                    sepIndex = i;
                    sepLength = 2;
                    break;
                }
                if (i + 3 < length && c == '\r' && next == '\n' && buffer.charAt(i + 2) == '\r'
                        && buffer.charAt(i + 3) == '\n') {
                    sepIndex = i;
                    sepLength = 4;
                    break;
                }
            }
            if (sepIndex < 0) return out;
            String block = buffer.substring(0, sepIndex);
            buffer.delete(0, sepIndex + sepLength);
            SseEvent event = new SseEvent();
            StringBuilder data = new StringBuilder();
            boolean hasMeaningfulLine = false;
            for (String line : block.split("\n", -1)) {
                // Lines are split on '\n' and a trailing '\r' is removed, so CRLF blocks parse the
                // same as LF ones.
                if (line.endsWith("\r")) line = line.substring(0, line.length() - 1);
                if (line.isEmpty()) continue;
                char c0 = line.charAt(0);
                // Lines starting with ':' are SSE comments, as keep-alive pings, and are ignored.
                if (c0 == ':') continue;
                if (line.startsWith("id:")) {
                    String raw = line.substring(3).trim();
                    // A non-numeric id leaves the id at 0. An id line alone does not make the
                    // block count as an event.
                    try { event.id = Long.parseUnsignedLong(raw); } catch (NumberFormatException ignored) {}
                } else if (line.startsWith("event:")) {
                    event.event = line.substring(6).trim();
                    hasMeaningfulLine = true;
                } else if (line.startsWith("data:")) {
                    String seg = line.substring(5);
                    // One leading space after "data:" is dropped, as SSE specifies; further spaces
                    // are kept.
                    if (!seg.isEmpty() && seg.charAt(0) == ' ') seg = seg.substring(1);
                    // Several data lines are joined with '\n' into one payload.
                    if (data.length() > 0) data.append('\n');
                    data.append(seg);
                    hasMeaningfulLine = true;
                }
            }
            event.dataJson = data.toString();
            // Blocks without event/data lines or without an event name are dropped.
            if (!hasMeaningfulLine || event.event.isEmpty()) continue;
            out.add(event);
        }
    }

    /**
     * GET carries no body, so no Content-Type or Content-Length is sent.
     */
    private RawResponse doGet(String path) {
        return doHttpRequest("GET", path, null);
    }

    private RawResponse doPost(String path, Map<String, Object> body) {
        return doPost(path, body, null);
    }

    /**
     * A null body is sent as the serialization of an empty map, so every POST has a body. Because
     * of that, POSTs never qualify for the fallback host in executeEndpointWithFallback.
     */
    private RawResponse doPost(String path, Map<String, Object> body, String installDeleteToken) {
        String json = OctiMiniJson.stringify(body != null ? body : java.util.Collections.<String, Object>emptyMap());
        return doHttpRequest("POST", path, json, installDeleteToken);
    }

    /**
     * Serialized like a POST body; PATCH uses the stored install token.
     */
    private RawResponse doPatch(String path, Map<String, Object> body) {
        String json = OctiMiniJson.stringify(body != null ? body : java.util.Collections.<String, Object>emptyMap());
        return doHttpRequest("PATCH", path, json);
    }

    /**
     * Uses the stored install token, if any.
     */
    private RawResponse doDelete(String path) {
        return doHttpRequest("DELETE", path, null, null);
    }

    private RawResponse doDelete(String path, String installDeleteToken) {
        return doHttpRequest("DELETE", path, null, installDeleteToken);
    }

    /**
     * On transport failure against the primary host on port 443, retry the
     * same request once against the fallback host, but only when it carries no
     * session token, install token or body. Runtime failures
     * (e.g. NetworkOnMainThreadException) are not retried.
     */
    private RawResponse executeEndpointWithFallback(String method, String path, byte[] body,
        String sessionToken, String installDeleteToken) {
            // First attempt, with its own retries, against the configured host and port.
            RawResponse raw = executeSingleEndpointRequest(_host, _port, method, path, body, sessionToken, installDeleteToken);
        // The text checks catch runtime errors recorded only as a message, since transportError is
        // built as "<simple class name>: <message>".
        boolean isRuntimeException = raw.isRuntimeException
            || (raw.transportError != null && (raw.transportError.startsWith("RuntimeException")
            || raw.transportError.startsWith("NetworkOnMainThreadException")
            || raw.transportError.contains("NetworkOnMainThreadException")));
        boolean serverDoesNotRespond = !raw.transportOk && !isRuntimeException;
        String sentInstallToken = installTokenFor(installDeleteToken);
        // Any body counts, so POST and PATCH calls, which always carry one, never take the
        // fallback; only GET and DELETE without a session or install token do.
        boolean carriesSecrets = (sessionToken != null && !sessionToken.isEmpty())
            || (sentInstallToken != null && !sentInstallToken.isEmpty())
            || (body != null && body.length > 0);
        // The fallback is tried only for the one fixed primary host on port 443, and only after a
        // plain transport failure there.
        if (serverDoesNotRespond && !carriesSecrets
            && "api.primary.example".equals(_host) && !"api.fallback.example".isEmpty() && _port == 443) {
                RawResponse fallbackRaw = executeSingleEndpointRequest("api.fallback.example", 6874, method, path, body, sessionToken, installDeleteToken);
            // The fallback reply is used only if its transport succeeded; otherwise the primary's
            // failure is returned.
            if (fallbackRaw.transportOk) return fallbackRaw;
        }
        return raw;
    }

        /**
         * Uses the stored install token.
         */
        private RawResponse doHttpRequest(String method, String path, String body) {
            return doHttpRequest(method, path, body, null);
        }

        /**
         * Reads the token once, so the 401 handling compares against exactly the token that was
         * sent. A 429 on any path extends the poll backoff. Example: GET /api/v1/lobby/state with
         * an expired token gets 401, so the token is cleared, the listener runs, and the request
         * is resent once with no Authorization.
         */
        private RawResponse doHttpRequest(String method, String path, String body, String installDeleteToken) {
        // Only the simulated UI thread is rejected here; on a real main thread the platform
        // exception surfaces from the socket code as a runtime transport error.
        if (isSimulatedUiThreadActiveForTest()) assertNotMainThread();
        byte[] bodyBytes = body != null ? body.getBytes(StandardCharsets.UTF_8) : null;
        String authToken = sessionToken();
        RawResponse raw = executeEndpointWithFallback(method, path, bodyBytes, authToken, installDeleteToken);
        if (raw.transportOk && raw.status == 429) recordPollBackoffFrom429(raw.retryAfterSec);
        // Handled only when a token was actually sent and the path is one where a 401 means the
        // token is bad.
        if (raw.transportOk && raw.status == 401 && !authToken.isEmpty() && isSessionAuthPath(path)) {
            handleUnauthorizedSessionToken(authToken);
            if (isOptionalAuthRetryableRequest(method, path)) {
                // The retry goes through the fallback logic again; with an empty token it can now
                // use the fallback host.
                RawResponse retried = executeEndpointWithFallback(method, path, bodyBytes, "", installDeleteToken);
                if (retried.transportOk && retried.status == 429) recordPollBackoffFrom429(retried.retryAfterSec);
                return retried;
            }
        }
        return raw;
    }

    /**
     * False for localhost, dotted-quad IPv4 literals and anything with ':' (IPv6);
     * createConnectedSocket sets SNI and endpoint identification only when this is true.
     */
    static boolean isDnsHostName(String host) {
        if (host == null || host.isEmpty() || host.equalsIgnoreCase("localhost")) return false;
        if (host.matches("^\\d+\\.\\d+\\.\\d+\\.\\d+$") || host.contains(":")) return false;
        return true;
    }

    /**
     * Opens a plain TCP connection and layers TLS over it only on port 443; any other port returns
     * the plain socket. The TLS socket wraps the connected one with autoClose true, so closing it
     * closes both. On any failure the raw socket is closed and the exception rethrown.
     */
    Socket createConnectedSocket(String host, int port, int connectTimeoutMs, int socketTimeoutMs) throws Exception {
        if (isSimulatedUiThreadActiveForTest()) assertNotMainThread();
        Socket raw = new Socket();
        try {
            // The read timeout is set before connect so every later read on the plain socket uses
            // it.
            raw.setSoTimeout(socketTimeoutMs);
            raw.connect(new InetSocketAddress(host, port), connectTimeoutMs);
            if (port != 443) {
                return raw;
            }
            SSLSocketFactory factory = (SSLSocketFactory) SSLSocketFactory.getDefault();
            SSLSocket ssl = (SSLSocket) factory.createSocket(raw, host, port, true);
            ssl.setSoTimeout(socketTimeoutMs);
            SSLParameters params = ssl.getSSLParameters();
            if (isDnsHostName(host)) {
                try {
                    // SNIHostName throws for names it rejects; that is ignored and the handshake
                    // goes on without SNI.
                    params.setServerNames(java.util.Collections.<javax.net.ssl.SNIServerName>singletonList(
                        new SNIHostName(host)));
                } catch (Exception ignored) {}
                params.setEndpointIdentificationAlgorithm("HTTPS");
            }
            ssl.setSSLParameters(params);
            // Handshake errors are thrown here, inside the try, so the raw socket is closed.
            ssl.startHandshake();
            return ssl;
        } catch (Exception ex) {
            try { raw.close(); } catch (IOException ignored) { }
            throw ex;
        }
    }

    /** An explicit install token wins over the stored one. */
    private String installTokenFor(String installDeleteToken) {
        // Returns the stored token when the argument is null or empty; the result may itself be
        // empty.
        return (installDeleteToken != null && !installDeleteToken.isEmpty()) ? installDeleteToken : _installDeleteToken;
    }

    private RawResponse executeSingleEndpointRequest(String host, int port, String method, String path, byte[] body, String authorizationToken) {
        // Uses the stored install token.
        return executeSingleEndpointRequest(host, port, method, path, body, authorizationToken, null);
    }

    /**
     * Sends one HTTP/1.1 request over a fresh socket and reads the whole response.
     * Presence heartbeat/leave calls get a single short attempt; everything else is
     * retried on transport failures with a growing pause, except that a request other
     * than GET or DELETE is not resent once it has been written.
     */
    private RawResponse executeSingleEndpointRequest(String host, int port, String method, String path,
            byte[] body, String sessionToken, String installDeleteToken) {
        // The fresh RawResponse here is returned only if the loop never runs; each attempt starts
        // a new one.
        RawResponse response = new RawResponse();
        // Presence calls use 1 attempt, 1.5 s connect and 2 s read; everything else uses 5
        // attempts, 5 s and 10 s. Retries pause 100 ms times the attempt number, so 100, 200, 300
        // and 400 ms.
        boolean presencePath = "/api/v1/lobby/presence/leave".equals(path)
                || "/api/v1/lobby/presence/heartbeat".equals(path);
        int maxAttempts = presencePath ? 1 : 5;
        int connectTimeoutMs = presencePath ? 1500 : 5000;
        int readTimeoutMs = presencePath ? 2000 : 10000;
        // Only GET and DELETE may be resent after their bytes went out, so a POST is not applied
        // twice.
        boolean retryableMethod = "GET".equals(method) || "DELETE".equals(method);
        for (int attempt = 1; attempt <= maxAttempts; attempt++) {
            response = new RawResponse();
            boolean requestSent = false;
            try {
                // Thrown inside the try so the RuntimeException handler below records it like any
                // other runtime failure.
                if (_injectedRuntimeException != null) {
                    throw _injectedRuntimeException;
                }
                Socket socket = createConnectedSocket(host, port, connectTimeoutMs, readTimeoutMs);
                try {
                    OutputStream out = socket.getOutputStream();
                    InputStream in = socket.getInputStream();
                    StringBuilder request = new StringBuilder(256);
                    request.append(method).append(' ').append(path).append(" HTTP/1.1\r\n");
                    // The Host header leaves out the port for 443 and includes it otherwise,
                    // matching baseUrl.
                    if (port == 443) {
                        request.append("Host: ").append(host).append("\r\n");
                    } else {
                        request.append("Host: ").append(host).append(':').append(port).append("\r\n");
                    }
                    request.append("User-Agent: octi-android/").append(BuildConfig.VERSION_NAME).append("\r\n");
                    request.append("X-Octi-Client-Type: android\r\n");
                    String sessionId = _presenceSessionId;
                    if (sessionId != null && !sessionId.isEmpty()) {
                        request.append("X-Octi-Session-Id: ").append(sessionId).append("\r\n");
                    }
                    request.append("Accept: application/json, text/plain, */*\r\n");
                    // Each request uses its own socket, and the server closes it after the reply,
                    // so a body without length can be read to EOF.
                    request.append("Connection: close\r\n");
                    request.append("X-Octi-Protocol-Version: ").append(OctiDefs.OCTI_PROTOCOL_VERSION).append("\r\n");
                    if (!sessionToken.isEmpty()) {
                        request.append("Authorization: Bearer ").append(sessionToken).append("\r\n");
                    }
                    if (_installId != null && !_installId.isEmpty()) {
                        request.append("X-Octi-Install-Id: ").append(_installId).append("\r\n");
                    }
                    String installToken = installTokenFor(installDeleteToken);
                    if (installToken != null && !installToken.isEmpty()) {
                        request.append("X-Octi-Install-Token: ").append(installToken).append("\r\n");
                    }
                    // Headers for a body are sent only when one is present; a zero-length body
                    // still gets Content-Length 0.
                    if (body != null) {
                        request.append("Content-Type: application/json\r\n");
                        request.append("Content-Length: ").append(body.length).append("\r\n");
                    }
                    // Set before the write, so a failure while writing also counts as sent and
                    // blocks the resend of a POST.
                    requestSent = true;
                    out.write(request.append("\r\n").toString().getBytes(StandardCharsets.US_ASCII));
                    if (body != null && body.length > 0) {
                        out.write(body);
                    }
                    out.flush();

                    String statusLine = readHttpLine(in);
                    if (statusLine == null || statusLine.isEmpty()) {
                        response.transportOk = false;
                        response.transportError = "empty HTTP response";
                        // An empty reply is retried only for GET and DELETE within the attempt
                        // limit; other methods return it at once.
                        if (attempt < maxAttempts && retryableMethod) {
                            try {
                                Thread.sleep(attempt * 100L);
                            } catch (InterruptedException e) {
                                Thread.currentThread().interrupt();
                                return response;
                            }
                            continue;
                        }
                        return response;
                    }
                    String[] parts = statusLine.split(" ", 3);
                    if (parts.length < 2) {
                        response.transportOk = false;
                        response.transportError = "malformed status line: " + statusLine;
                        return response;
                    }
                    // A non-numeric status code throws NumberFormatException, which lands in the
                    // RuntimeException handler: no retry, crash report filed.
                    response.status = Integer.parseInt(parts[1].trim());
                    response.transportOk = true;

                    boolean chunked = false;
                    // -1 means no Content-Length header.
                    int contentLength = -1;
                    while (true) {
                        String line = readHttpLine(in);
                        if (line == null || line.isEmpty()) {
                            break;
                        }
                        int colon = line.indexOf(':');
                        if (colon <= 0) {
                            continue;
                        }
                        String name = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                        String value = line.substring(colon + 1).trim();
                        switch (name) {
                            case "content-type":
                                response.contentType = value;
                                break;
                            case "content-length":
                                try {
                                    contentLength = Integer.parseInt(value);
                                } catch (NumberFormatException ignored) {}
                                break;
                            case "transfer-encoding":
                                if (value.toLowerCase(Locale.ROOT).contains("chunked")) {
                                    chunked = true;
                                }
                                break;
                            case "retry-after":
                                try {
                                    // Only an integer seconds value is understood; any other form
                                    // leaves 0, which the backoff treats as 2 seconds.
                                    response.retryAfterSec = Math.max(0, Integer.parseInt(value));
                                } catch (NumberFormatException ignored) {}
                                break;
                            default:
                                break;
                        }
                    }

                    byte[] bodyBytes;
                    // Body framing: chunked encoding wins, then Content-Length, then reading to
                    // EOF.
                    if (chunked) {
                        bodyBytes = readChunkedBody(in);
                    } else if (contentLength >= 0) {
                        bodyBytes = readExactBytes(in, contentLength);
                    } else {
                        bodyBytes = readUntilEof(in);
                    }
                    if (bodyBytes == null) {
                        bodyBytes = new byte[0];
                    }
                    response.rawBytes = bodyBytes;
                    response.body = new String(response.rawBytes, StandardCharsets.UTF_8);
                    String trimmed = response.body.trim();
                    // Only bodies that look like JSON are parsed; plain text keeps json null, and
                    // most callers then report an error.
                    if (!trimmed.isEmpty() && (trimmed.charAt(0) == '{' || trimmed.charAt(0) == '[')) {
                        response.json = OctiMiniJson.parseObjectOrNull(trimmed);
                    }
                    return response;
                } finally {
                    try {
                        // Runs after every attempt, whether it returned, threw or continued to the
                        // next try.
                        socket.close();
                    } catch (IOException ignored) {}
                }
            } catch (RuntimeException e) {
                // Main-thread misuse must surface to the caller.
                if (e instanceof IllegalStateException && e.getMessage() != null
                        && e.getMessage().contains("UI thread")) {
                    // Rethrown so misuse from the UI thread reaches the caller instead of looking
                    // like a network failure.
                    throw e;
                }
                response.transportOk = false;
                response.isRuntimeException = true;
                response.transportError = e.getClass().getSimpleName() + ": "
                        + (e.getMessage() != null ? e.getMessage() : "runtime error");
                OctiCrashReporter reporter = _crashReporter;
                if (reporter != null) {
                    // The tag includes method and path, so reports show which call failed.
                    reporter.recordHandledException("network_client_runtime:" + method + " " + path, e, true);
                }
                // Runtime failures end the loop without a retry.
                break;
            } catch (Exception e) {
                response.transportOk = false;
                response.transportError = e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
                // Gives up at the attempt limit, or at once for a non-GET/DELETE request that was
                // already written.
                if (attempt >= maxAttempts || (requestSent && !retryableMethod)) {
                    return response;
                }
                try {
                    Thread.sleep(attempt * 100L);
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                    return response;
                }
            }
        }
        return response;
    }

    /**
     * Starts a daemon worker that keeps a server-sent-events stream open for the
     * given path, resuming from the last seen sequence after every reconnect.
     */
    private void launchSseStream(SseRunner runner, String path, long sinceSeq, SseEventListener listener) {
        // Stops the previous worker of this runner before the new one starts, so a runner has at
        // most one live stream.
        runner.stop();
        // Each worker gets its own stop flag, so the worker stopped above stays stopped even while
        // it is still winding down, and cannot reconnect to its old path.
        final AtomicBoolean stopRequested = new AtomicBoolean(false);
        runner.stopRequested = stopRequested;
        // The cursor restarts at the caller's sequence, not at the previous worker's last id.
        runner.lastId.set(Math.max(0L, sinceSeq));
        // Set before the thread starts, so the isActive check reads true at once.
        runner.active.set(true);
        Thread thread = new Thread(() -> {
            while (!stopRequested.get()) {
                // Each reconnect reads the current cursor, so events already delivered are not
                // requested again. The query separator depends on whether the path already has a
                // '?'.
                long lastSeq = runner.lastId.get();
                String streamPath = path + (path.indexOf('?') < 0 ? "?stream=1&since_seq=" : "&stream=1&since_seq=")
                        + lastSeq;
                // The token is read per connection, so a login or a 401-clear takes effect on the
                // next reconnect.
                String token = sessionToken();
                String connectHost = _host;
                int connectPort = _port;
                Socket socket;
                try {
                    // 5 s to connect, 30 s read timeout; a stream that stays silent for 30 s
                    // throws a timeout, handled as a broken stream and reconnected.
                    socket = createConnectedSocket(connectHost, connectPort, 5000, 30000);
                } catch (Exception e) {
                    socket = null;
                    // The primary TLS host may be reached through its relay port instead, when no
                    // credentials would be sent.
                    if ("api.service.example".equals(_host) && !"relay.service.example".isEmpty() && _port == 443
                            && token.isEmpty() && (_installId == null || _installId.isEmpty())) {
                        try {
                            socket = createConnectedSocket("relay.service.example", 6874, 5000, 30000);
                            connectHost = "relay.service.example";
                            connectPort = 6874;
                        } catch (Exception fallbackError) {
                            socket = null;
                        }
                    }
                    // When both connections fail, the worker waits one second and tries again; an
                    // interrupt ends the worker.
                    if (socket == null) {
                        try {
                            Thread.sleep(1000L);
                        } catch (InterruptedException interrupted) {
                            Thread.currentThread().interrupt();
                            break;
                        }
                        continue;
                    }
                }

                // Checked under the mutex: if stop() ran while connecting, the new socket is
                // closed and the worker exits. Otherwise the socket is published so stop() can
                // close it to unblock a read.
                synchronized (runner.mutex) {
                    if (stopRequested.get()) {
                        try {
                            socket.close();
                        } catch (IOException ignored) {}
                        break;
                    }
                    runner.activeSocket = socket;
                }

                // Stays 0 when no valid status line arrives; the waiting step then treats it like
                // a normal end and pauses 150 ms.
                int status = 0;
                int retryAfterSec = 0;
                boolean closedByServer = false;
                try {
                    OutputStream out = socket.getOutputStream();
                    InputStream in = socket.getInputStream();
                    StringBuilder request = new StringBuilder(256);
                    request.append("GET ").append(streamPath).append(" HTTP/1.1\r\n");
                    if (connectPort == 443) {
                        request.append("Host: ").append(connectHost).append("\r\n");
                    } else {
                        request.append("Host: ").append(connectHost).append(':').append(connectPort).append("\r\n");
                    }
                    // Unlike plain requests, a stream asks for text/event-stream, disables caching
                    // and sends Last-Event-ID when resuming; no install-token header is sent.
                    request.append("Accept: text/event-stream\r\n");
                    request.append("User-Agent: octi-android/").append(BuildConfig.VERSION_NAME).append("\r\n");
                    request.append("X-Octi-Client-Type: android\r\n");
                    String sessionId = _presenceSessionId;
                    if (sessionId != null && !sessionId.isEmpty()) {
                        request.append("X-Octi-Session-Id: ").append(sessionId).append("\r\n");
                    }
                    request.append("Cache-Control: no-cache\r\n");
                    request.append("Connection: close\r\n");
                    request.append("X-Octi-Protocol-Version: ").append(OctiDefs.OCTI_PROTOCOL_VERSION).append("\r\n");
                    if (!token.isEmpty()) {
                        request.append("Authorization: Bearer ").append(token).append("\r\n");
                    }
                    if (_installId != null && !_installId.isEmpty()) {
                        request.append("X-Octi-Install-Id: ").append(_installId).append("\r\n");
                    }
                    if (lastSeq > 0L) {
                        request.append("Last-Event-ID: ").append(lastSeq).append("\r\n");
                    }
                    out.write(request.append("\r\n").toString().getBytes(StandardCharsets.US_ASCII));
                    out.flush();

                    String statusLine = readHttpLine(in);
                    String[] parts;
                    if (statusLine != null && !statusLine.isEmpty()
                            && (parts = statusLine.split(" ", 3)).length >= 2) {
                        // A non-numeric code throws, and the catch below treats it as a broken
                        // stream.
                        status = Integer.parseInt(parts[1].trim());
                    }

                    boolean chunked = false;
                    while (true) {
                        String line = readHttpLine(in);
                        if (line == null || line.isEmpty()) {
                            break;
                        }
                        int colon = line.indexOf(':');
                        if (colon <= 0) {
                            continue;
                        }
                        String name = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                        // Header values are lower-cased here, which does not change a numeric
                        // Retry-After.
                        String value = line.substring(colon + 1).trim().toLowerCase(Locale.ROOT);
                        if ("transfer-encoding".equals(name) && value.contains("chunked")) {
                            chunked = true;
                        } else if ("retry-after".equals(name)) {
                            try {
                                retryAfterSec = Math.max(0, Integer.parseInt(value));
                            } catch (NumberFormatException ignored) {}
                        }
                    }

                    // Events are read only on 200; any other status goes straight to the status
                    // handling after the socket closes.
                    if (status == 200) {
                        StringBuilder buffer = new StringBuilder();
                        // Holds the trailing bytes of a UTF-8 character cut between two reads
                        // until the rest arrives.
                        ByteArrayOutputStream pending = new ByteArrayOutputStream();
                        if (chunked) {
                            while (!stopRequested.get()) {
                                String sizeLine = readHttpLine(in);
                                if (sizeLine == null) {
                                    break;
                                }
                                // Drop chunk extensions after ';'.
                                int semicolon = sizeLine.indexOf(';');
                                if (semicolon >= 0) {
                                    sizeLine = sizeLine.substring(0, semicolon);
                                }
                                String sizeText = sizeLine.trim();
                                if (sizeText.isEmpty()) {
                                    continue;
                                }
                                // Chunk sizes are hexadecimal: "1a" is 26 bytes.
                                int chunkSize = Integer.parseInt(sizeText, 16);
                                // A zero-size chunk ends the body; its trailing line is read and
                                // the stream is treated as ended.
                                if (chunkSize <= 0) {
                                    readHttpLine(in);
                                    break;
                                }
                                byte[] chunk = readExactBytes(in, chunkSize);
                                // Consumes the CRLF that follows each chunk's data.
                                readHttpLine(in);
                                appendUtf8Complete(pending, chunk, chunk.length, buffer);
                                // Returns true when a "closed" event arrived; the worker then
                                // stops instead of reconnecting.
                                if (dispatchParsedSseEvents(runner, stopRequested, buffer, listener)) {
                                    closedByServer = true;
                                    break;
                                }
                            }
                        } else {
                            // Without chunking the stream is read in raw pieces of up to 1 KB.
                            byte[] readBuffer = new byte[1024];
                            while (!stopRequested.get()) {
                                int read = in.read(readBuffer);
                                if (read == -1) {
                                    break;
                                }
                                if (read > 0) {
                                    appendUtf8Complete(pending, readBuffer, read, buffer);
                                    if (dispatchParsedSseEvents(runner, stopRequested, buffer, listener)) {
                                        closedByServer = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // A broken stream is treated like an ended one and reconnected below.
                } finally {
                    // Clears activeSocket only if it still points at this socket, in case stop()
                    // already took it.
                    synchronized (runner.mutex) {
                        if (runner.activeSocket == socket) runner.activeSocket = null;
                    }
                    try {
                        socket.close();
                    } catch (IOException ignored) {}
                }

                // A stop or a server "closed" event ends the worker with no further reconnect.
                if (stopRequested.get() || closedByServer) {
                    break;
                }
                // The rejected token is cleared as for plain requests; since 401 is a client
                // error, the stream then ends below instead of reconnecting.
                if (status == 401 && !token.isEmpty() && isSessionAuthPath(streamPath)) {
                    handleUnauthorizedSessionToken(token);
                }
                // A 429 extends the shared poll backoff as well.
                if (status == 429) {
                    recordPollBackoffFrom429(retryAfterSec);
                }
                // Client errors other than 429 end the stream for good.
                if (status >= 400 && status < 500 && status != 429) {
                    break;
                }
                // After 429 the wait is max(2 s, min(60, Retry-After) s): Retry-After 0 waits 2 s,
                // 10 waits 10 s, 120 waits 60 s. Any other end waits 150 ms. Waiting on the mutex
                // lets stop()'s notifyAll end the pause early.
                long waitMs = status == 429 ? Math.max(2000L, Math.min(60L, retryAfterSec) * 1000L) : 150L;
                synchronized (runner.mutex) {
                    if (!stopRequested.get()) {
                        try {
                            runner.mutex.wait(waitMs);
                        } catch (InterruptedException interrupted) {
                            Thread.currentThread().interrupt();
                            break;
                        }
                    }
                }
            }
            // A stopped worker leaves the flag alone, because stop() already cleared it and a
            // newer worker may have set it true again.
            if (!stopRequested.get()) runner.active.set(false);
        }, "octi-sse-worker");
        // A daemon thread does not keep the process alive.
        thread.setDaemon(true);
        // Kept so stop() can join it.
        runner.worker = thread;
        thread.start();
    }

    /** Delivers every complete event in the buffer; returns true once the server sent "closed". */
    private static boolean dispatchParsedSseEvents(SseRunner runner, AtomicBoolean stopRequested, StringBuilder builder, SseEventListener listener) {
        // The cursor moves only forward and not after a stop, and the listener is not called after
        // a stop. If the listener throws, the worker treats the stream as broken and reconnects:
        // that event's id is already recorded, but later ids from the same batch are not, so those
        // events are requested again.
        boolean closed = false;
        for (SseEvent event : parseSseBuffer(builder)) {
            if (!stopRequested.get() && event.id > runner.lastId.get()) {
                runner.lastId.set(event.id);
            }
            // Any "closed" event in the batch ends the stream, but the events around it are still
            // delivered.
            if ("closed".equals(event.event)) {
                closed = true;
            }
            if (listener != null && !stopRequested.get()) {
                listener.onEvent(event);
            }
        }
        return closed;
    }

    /** Appends the complete UTF-8 characters to buffer and keeps a trailing partial one pending. */
    private static void appendUtf8Complete(ByteArrayOutputStream pending, byte[] data, int len, StringBuilder buffer) {
        // Example: if a read ends with the first two bytes of a three-byte character, the scan
        // steps back over the one continuation byte to the lead byte, which needs 3 bytes. Only 2
        // are present, so those two stay pending and join the next read. At most three
        // continuation bytes are scanned, as UTF-8 allows.
        pending.write(data, 0, len);
        byte[] all = pending.toByteArray();
        int end = all.length;
        int i = end - 1;
        int back = 0;
        while (i >= 0 && back < 3 && (all[i] & 0xC0) == 0x80) { i--; back++; }
        int complete = end;
        if (i >= 0) {
            int lead = all[i] & 0xFF;
            int need = lead >= 0xF0 ? 4 : lead >= 0xE0 ? 3 : lead >= 0xC0 ? 2 : 1;
            // ASCII or a complete final character needs no holding back, so everything is decoded.
            if (end - i < need) complete = i;
        }
        buffer.append(new String(all, 0, complete, StandardCharsets.UTF_8));
        pending.reset();
        pending.write(all, complete, end - complete);
    }

    /**
     * One linked sign-in identity, filled by parseLinkedIdentity.
     */
    public static final class LinkedIdentityInfo {
        public String provider = "";
        public String providerEmail = "";
        public String displayHint = "";
        public long linkedAt = 0L;
        public long lastLoginAt = 0L;
    }

    /**
     * One player of an archived game; seat falls back to the position in the players array.
     */
    public static final class ArchivedGamePlayer {
        public int seat = 0;
        public String handle = "";
        public String playerUuid = "";
        public boolean isRobot = false;
        public String robotUuid = "";
    }

    /**
     * One seat of a lobby table. Unlike GameSeatInfo, the rating defaults to 1500 and connected to
     * false.
     */
    public static final class TableSeatInfo {
            public int seat;
            public String playerUuid;
            public String handle;
            public int rating;
            public boolean connected;
            public boolean isRobot;
            public String robotUuid;
        public TableSeatInfo() {
            this.seat = 0;
            this.playerUuid = "";
            this.handle = "";
            this.rating = 1500;
            this.connected = false;
            this.isRobot = false;
            this.robotUuid = "";
        }
    }

    /**
     * A lobby chat event; atMs and createdAtMs hold the same value.
     */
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
     * Transport failures give TRANSPORT_ERROR and the transport text. JSON replies use "error" as
     * the code and "message", else "error", else the raw body as the text: {"error":"ROOM_FULL"}
     * gives code and message ROOM_FULL. Other replies give "HTTP_<status>", as HTTP_502, with the
     * raw body.
     */
    private static <T> void populateError(RawResponse response, ApiResult<T> result) {
        result.ok = false;
        result.httpStatus = response.status;
        // Copied in every case, so a 429 caller can read the server's requested wait.
        result.retryAfterSec = response.retryAfterSec;

        if (!response.transportOk) {
            result.errorCode = "TRANSPORT_ERROR";
            result.errorMessage = response.transportError != null ? response.transportError : "transport failure";
            return;
        }
        if (response.json != null) {
            result.errorCode = OctiMiniJson.getString(response.json, "error", "HTTP_ERROR");
            final String msg = OctiMiniJson.getString(response.json, "message", "");
            result.errorMessage = !msg.isEmpty() ? msg : OctiMiniJson.getString(response.json, "error", "");
            if (result.errorMessage.isEmpty())
                result.errorMessage = response.body != null ? response.body : "";
            return;
        }
        result.errorCode = "HTTP_" + response.status;
        result.errorMessage = response.body != null ? response.body : "";
    }

    /**
     * URLEncoder form-encodes spaces as '+', which is turned into %20 for use in paths; a literal
     * '+' is already %2B, so the replace cannot change it. null and "" both give "".
     */
    private static String urlEncode(String s) {
        if (s == null || s.isEmpty()) return "";
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /**
     * Reads one byte at a time so it never takes bytes past the line break out of the body. Every
     * '\r' is dropped, not only a final one. Returns null only at EOF with nothing read; a bare
     * CRLF returns "", which marks the end of headers.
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
     * Loops because read may return fewer bytes than asked; EOF before n bytes throws
     * EOFException. n of 0 returns an empty array without reading.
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
     * Blank lines between chunks are skipped, and chunk extensions after ';' are ignored. A
     * zero-size chunk ends the body after one more line; EOF also ends it with what was read.
     */
    private static byte[] readChunkedBody(InputStream in) throws IOException {
        final ByteArrayOutputStream body = new ByteArrayOutputStream();
        while (true) {
            final String line = readHttpLine(in);
            if (line == null) break;

            final int semi = line.indexOf(';');
            final String sizeStr = (semi >= 0 ? line.substring(0, semi) : line).trim();
            if (sizeStr.isEmpty()) continue;

            // A size that is not hexadecimal throws NumberFormatException, which the caller's
            // RuntimeException handler records.
            final int chunkLen = Integer.parseInt(sizeStr, 16);
            if (chunkLen > 0) {
                body.write(readExactBytes(in, chunkLen));
                readHttpLine(in);
            } else {
                readHttpLine(in);
                break;
            }
        }
        return body.toByteArray();
    }

    /**
     * Used when there is neither chunking nor a length; the "Connection: close" request header
     * makes EOF mark the end of the reply.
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

    /**
     * A null map gives an empty identity; missing times stay 0.
     */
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

    /**
     * Entries that are not objects are skipped.
     */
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

    /**
     * game_id falls back to room_id, and a player's seat to its 1-based position. The robot flag
     * accepts is_robot or isRobot, and final_fen falls back to fen.
     */
    private static ArchivedGameSummary parseArchivedGameSummary(Map<String, Object> m) {
        ArchivedGameSummary out = new ArchivedGameSummary();
        if (m == null) return out;
        out.gameId = OctiMiniJson.getString(m, "game_id", OctiMiniJson.getString(m, "room_id", ""));
        out.mode = OctiMiniJson.getString(m, "mode", "2P");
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
            p.seat = OctiMiniJson.getInt(pm, "seat", i + 1);
            p.handle = OctiMiniJson.getString(pm, "handle", "");
            p.playerUuid = OctiMiniJson.getString(pm, "player_uuid", "");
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
        // Runs last, after mode, bases and flags are read, so variant becomes the canonical code
        // for what the reply described.
        out.variant = out.variantCode();
        return out;
    }

    /**
     * elo2p3b defaults to the value just read for elo2p, so a reply with only elo_2p fills both.
     */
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

    /**
     * created_at_ms is used when positive, else the at_ms key; both time fields get the chosen
     * value.
     */
    public static LobbyChatEntry parseLobbyEvent(Map<String, Object> m) {
        LobbyChatEntry out = new LobbyChatEntry();
        if (m == null) return out;
        out.seq = OctiMiniJson.getLong(m, "seq", 0L);
        out.type = OctiMiniJson.getString(m, "type", "LOBBY_CHAT");
        final long created = OctiMiniJson.getLong(m, "created_at_ms", 0L);
        final long legacyAt = OctiMiniJson.getLong(m, "at_ms", 0L);
        out.createdAtMs = created > 0 ? created : legacyAt;
        out.atMs = out.createdAtMs;
        out.playerUuid = OctiMiniJson.getString(m, "player_uuid", "");
        out.handle = OctiMiniJson.getString(m, "handle", "");
        out.text = OctiMiniJson.getString(m, "text", "");
        return out;
    }

    /**
     * A time_control object is shown as "<minutes>+<increment seconds>" with integer division:
     * 300000 ms and 3000 ms give "5+3", and 90000 ms gives "1+0". A legacy string other than
     * "untimed" is shown as given and marks the table as timed.
     */
    public static TableSummaryInfo parseTableSummary(Map<String, Object> m) {
        TableSummaryInfo out = new TableSummaryInfo();
        if (m == null) return out;

        out.roomId = OctiMiniJson.getString(m, "room_id", "");
        out.mode = OctiMiniJson.getString(m, "mode", "2P");
        out.bases = OctiMiniJson.getInt(m, "bases", 3);
        out.superProngs = OctiMiniJson.getBoolean(m, "super_prongs", false);
        out.edgeless = OctiMiniJson.getBoolean(m, "edgeless", false);
        out.variant = OctiMiniJson.getString(m, "variant", "");
        // Canonicalized after mode, bases and flags are read, so the variant reflects them.
        out.variant = out.variantCode();
        final Map<String, Object> tc = OctiMiniJson.getObject(m, "time_control");
        if (tc != null) {
            out.timeControlEnabled = OctiMiniJson.getBoolean(tc, "enabled", false);
            out.initialMs = OctiMiniJson.getLong(tc, "initial_ms", 0L);
            out.incrementMs = OctiMiniJson.getLong(tc, "increment_ms", 0L);
            out.disconnectGraceMs = OctiMiniJson.getLong(tc, "disconnect_grace_ms", 90_000L);
            if (out.timeControlEnabled && out.initialMs > 0L)
                out.timeControl = (out.initialMs / 60_000L) + "+" + (out.incrementMs / 1000L);
            else out.timeControl = "Untimed";
        } else {
            final String tcLegacy = OctiMiniJson.getString(m, "time_control", "");
            if (!tcLegacy.isEmpty() && !"untimed".equalsIgnoreCase(tcLegacy)) {
                out.timeControl = tcLegacy;
                out.timeControlEnabled = true;
            } else out.timeControl = "Untimed";
        }
        // rated defaults to true when the key is missing.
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
        if (hostRobotLegacy instanceof Boolean) {
            out.hostIsRobot = (Boolean) hostRobotLegacy;
        } else if (hostDetail != null && (hostDetail.get("is_robot") instanceof Boolean
                || hostDetail.get("isRobot") instanceof Boolean)) {
            out.hostIsRobot = OctiMiniJson.getBoolean(hostDetail, "is_robot",
                    OctiMiniJson.getBoolean(hostDetail, "isRobot", false));
        } else {
            // A leading '@' is stripped from both handles, handles are compared
            // case-insensitively, and the first matching seat sets the flag.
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
                if (o instanceof String) out.players.add((String) o);
            }
        }

        out.observerCount = OctiMiniJson.getInt(m, "observer_count", 0);
        out.lastMoveAtMs = OctiMiniJson.getLong(m, "last_move_at_ms", 0L);
        out.idleMs = OctiMiniJson.getLong(m, "idle_ms", 0L);
        out.ttlRemainingMs = OctiMiniJson.getLong(m, "ttl_remaining_ms", -1L);

        final Map<String, Object> cfg = OctiMiniJson.getObject(m, "config");
        // The default comes from the mode's rule limit; any value found is clamped to 0..1000.
        out.noProgressDraw = parseClampedRuleInt(
                m,
                cfg,
                "no_progress_draw",
                OctiDefs.defaultNoProgressDrawLimit(parsedModeForRuleDefault(out.mode, out.variant)),
                1000);
        // Defaults to 0 and is clamped to 0..10000.
        out.maxPliesPerGame = parseClampedRuleInt(m, cfg, "max_plies_per_game", 0, 10000);

        // Each tournament field is read from the top level first, then from config, and only when
        // it has the expected JSON type.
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


    /**
     * Build-configured port, not this instance's.
     */
    public static int canonicalPort() {
        return BuildConfig.OCTI_SERVER_PORT;
    }

    /**
     * Always true; observing needs no sign-in on the client side.
     */
    public boolean canGuestObserve() {
        return true;
    }

    /**
     * Clamps to 0..maxPlies: -3 gives 0, 5000 with a limit of 1000 gives 1000, 250 stays 250.
     */
    private static int clampRuleLongToInt(final long value, final int maxPlies) {
        if (value <= 0L) {
            return 0;
        }
        if (value >= maxPlies) {
            return maxPlies;
        }
        return (int) value;
    }

    /**
     * Only integral boxed types count, so a value parsed as a Double, such as 50.0, is rejected
     * and the next source or the fallback is used.
     */
    private static boolean isStrictJsonIntegerValue(final Object value) {
        return value instanceof Long
                || value instanceof Integer
                || value instanceof Short
                || value instanceof Byte;
    }

    /**
     * A top-level value that is present but not an integer does not block the config lookup.
     * Example: a top-level "50" string and config 80 give 80; neither valid gives the fallback.
     */
    private static int parseClampedRuleInt(
            final Map<String, Object> top,
            final Map<String, Object> config,
            final String key,
            final int fallback,
            final int maxPlies
    ) {
        if (top != null && top.containsKey(key)) {
            final Object value = top.get(key);
            if (isStrictJsonIntegerValue(value)) {
                return clampRuleLongToInt(((Number) value).longValue(), maxPlies);
            }
        }
        if (config != null && config.containsKey(key)) {
            final Object value = config.get(key);
            if (isStrictJsonIntegerValue(value)) {
                return clampRuleLongToInt(((Number) value).longValue(), maxPlies);
            }
        }
        return fallback;
    }

    // Derives the game mode used for rule defaults from the mode string and the variant string.
    private static OctiGameMode parsedModeForRuleDefault(final String mode, final String variant) {
        // "4" is also accepted as the four-player mode.
        if ("4P".equalsIgnoreCase(mode) || "4".equals(mode)) {
            return OctiGameMode.GAME_MODE_4;
        }
        final String v = variant == null ? "" : variant;
        // A variant starting with "4P" in any case also means four players.
        if (v.toUpperCase(Locale.ROOT).startsWith("4P")) {
            return OctiGameMode.GAME_MODE_4;
        }
        // For OFK, the variant must equal "OFK" exactly, ignoring case, not just start with it.
        if ("OFK".equalsIgnoreCase(mode) || "OFK".equalsIgnoreCase(v)) {
            return OctiGameMode.GAME_MODE_OFK;
        }
        return OctiGameMode.GAME_MODE_2;
    }

    /**
     * A null map, as parseObjectOrNull gives for text it cannot parse as an object, yields a
     * default TableSummaryInfo.
     */
    public static TableSummaryInfo parseTableSummaryJson(final String json) {
        return parseTableSummary(OctiMiniJson.parseObjectOrNull(json));
    }

    /**
     * A null map yields a default GameViewData.
     */
    public static GameViewData parseGameViewJson(final String json) {
        return parseGameView(OctiMiniJson.parseObjectOrNull(json));
    }

    /**
     * Reads a game view in the same field-by-field way as parseTableSummary. players is built from
     * the non-empty seat handles, and observerCount falls back to the length of the observers
     * list. Tournament and pause fields are read from the top level first, then from config;
     * negative pause values are raised to 0.
     */
    @SuppressWarnings("unchecked")
    public static GameViewData parseGameView(final Map<String, Object> top) {
        final GameViewData out = new GameViewData();
        if (top == null) {
            return out;
        }
        // live defaults to true when the key is missing.
        out.live = OctiMiniJson.getBoolean(top, "live", true);
        out.roomId = OctiMiniJson.getString(top, "room_id", OctiMiniJson.getString(top, "game_id", ""));
        out.mode = OctiMiniJson.getString(top, "mode", "2P");
        out.bases = OctiMiniJson.getInt(top, "bases", 3);
        out.superProngs = OctiMiniJson.getBoolean(top, "super_prongs", false);
        out.edgeless = OctiMiniJson.getBoolean(top, "edgeless", false);
        out.variant = OctiMiniJson.getString(top, "variant", "");
        out.variant = out.variantCode();
        final Map<String, Object> timeControl = OctiMiniJson.getObject(top, "time_control");
        if (timeControl != null) {
            out.timeControlEnabled = OctiMiniJson.getBoolean(timeControl, "enabled", false);
            out.initialMs = OctiMiniJson.getLong(timeControl, "initial_ms", 0L);
            out.incrementMs = OctiMiniJson.getLong(timeControl, "increment_ms", 0L);
            out.disconnectGraceMs = OctiMiniJson.getLong(timeControl, "disconnect_grace_ms", 90000L);
            if (out.timeControlEnabled && out.initialMs > 0L) {
                // Shown as "<minutes>+<increment seconds>".
                out.timeControl = out.initialMs / 60000L + "+" + out.incrementMs / 1000L;
            } else {
                out.timeControl = "Untimed";
            }
        } else {
            final String timeControlText = OctiMiniJson.getString(top, "time_control", "");
            if (!timeControlText.isEmpty() && !"untimed".equalsIgnoreCase(timeControlText)) {
                out.timeControl = timeControlText;
                out.timeControlEnabled = true;
            } else {
                out.timeControl = "Untimed";
            }
        }
        out.rated = OctiMiniJson.getBoolean(top, "rated", true);
        out.allowTakeback = OctiMiniJson.getBoolean(top, "allow_takeback", false);
        out.observerPolicy = OctiMiniJson.getString(top, "observer_policy", "OPEN");
        out.phase = OctiMiniJson.getString(top, "phase", "WAITING_FOR_PLAYERS");
        out.paused = OctiMiniJson.getBoolean(top, "paused", false);
        out.hasPasscode = OctiMiniJson.getBoolean(top, "has_passcode", false);
        out.hostUuid = OctiMiniJson.getString(top, "host_uuid", "");
        out.viewerSeat = OctiMiniJson.getInt(top, "viewer_seat", 0);
        final List<Object> seats = OctiMiniJson.getArray(top, "seats");
        if (seats != null) {
            for (int i = 0; i < seats.size(); i++) {
                final Object item = seats.get(i);
                if (item instanceof Map) {
                    final Map<String, Object> seatMap = (Map<String, Object>) item;
                    final GameSeatInfo seat = new GameSeatInfo();
                    seat.seat = OctiMiniJson.getInt(seatMap, "seat", i + 1);
                    seat.playerUuid = OctiMiniJson.getString(seatMap, "player_uuid", "");
                    seat.handle = OctiMiniJson.getString(seatMap, "handle", "");
                    seat.rating = OctiMiniJson.getInt(seatMap, "rating", 1200);
                    seat.connected = OctiMiniJson.getBoolean(seatMap, "connected", true);
                    seat.disconnectedForMs = OctiMiniJson.getLong(seatMap, "disconnected_for_ms", 0L);
                    seat.forfeitClaimable = OctiMiniJson.getBoolean(seatMap, "forfeit_claimable", false);
                    seat.clockMs = OctiMiniJson.getLong(seatMap, "clock_ms", -1L);
                    seat.eliminated = OctiMiniJson.getBoolean(seatMap, "eliminated", false);
                    seat.isRobot = OctiMiniJson.getBoolean(seatMap, "is_robot", false)
                            || OctiMiniJson.getBoolean(seatMap, "isRobot", false);
                    seat.robotUuid = OctiMiniJson.getString(seatMap, "robot_uuid", "");
                    out.seats.add(seat);
                    if (!seat.handle.isEmpty()) {
                        out.players.add(seat.handle);
                    }
                }
            }
        }
        final List<Object> observers = OctiMiniJson.getArray(top, "observers");
        if (observers != null) {
            for (final Object item : observers) {
                if (item instanceof String) {
                    out.observers.add((String) item);
                }
            }
        }
        // The explicit count wins, since the server may list fewer observer names than it counts.
        out.observerCount = OctiMiniJson.getInt(top, "observer_count", out.observers.size());
        out.fen = OctiMiniJson.getString(top, "fen", "");
        out.turnSeat = OctiMiniJson.getInt(top, "turn_seat", 0);
        out.plyCount = OctiMiniJson.getInt(top, "ply_count", 0);
        out.noProgressPlies = OctiMiniJson.getInt(top, "no_progress_plies", 0);
        final List<Object> moves = OctiMiniJson.getArray(top, "moves");
        if (moves != null) {
            for (final Object item : moves) {
                if (item instanceof String) {
                    out.moves.add((String) item);
                }
            }
        }
        out.result = OctiMiniJson.getString(top, "result", "");
        out.termination = OctiMiniJson.getString(top, "termination", "");
        out.winnerSeat = OctiMiniJson.getInt(top, "winner_seat", 0);
        final List<Object> proposals = OctiMiniJson.getArray(top, "proposals");
        if (proposals != null) {
            for (final Object item : proposals) {
                if (!(item instanceof Map)) {
                    continue;
                }
                final Map<String, Object> proposalMap = (Map<String, Object>) item;
                final GameProposalInfo proposal = new GameProposalInfo();
                proposal.type = OctiMiniJson.getString(proposalMap, "type", "");
                proposal.proposerUuid = OctiMiniJson.getString(proposalMap, "proposer_uuid", "");
                final List<Object> acceptedBy = OctiMiniJson.getArray(proposalMap, "accepted_by");
                if (acceptedBy != null) {
                    for (final Object entry : acceptedBy) {
                        if (entry instanceof String) {
                            proposal.acceptedBy.add((String) entry);
                        }
                    }
                }
                final List<Object> awaiting = OctiMiniJson.getArray(proposalMap, "awaiting");
                if (awaiting != null) {
                    for (final Object entry : awaiting) {
                        if (entry instanceof String) {
                            proposal.awaiting.add((String) entry);
                        }
                    }
                }
                proposal.expiresAtMs = OctiMiniJson.getLong(proposalMap, "expires_at_ms", 0L);
                out.proposals.add(proposal);
            }
        }
        out.seq = OctiMiniJson.getLong(top, "seq", 0L);
        out.archived = OctiMiniJson.getBoolean(top, "archived", false);
        out.rematchRoomId = OctiMiniJson.getString(top, "rematch_room_id", "");
        out.createdAtMs = OctiMiniJson.getLong(top, "created_at_ms", 0L);
        out.lastMoveAtMs = OctiMiniJson.getLong(top, "last_move_at_ms", 0L);
        out.idleMs = OctiMiniJson.getLong(top, "idle_ms", 0L);
        out.ttlRemainingMs = OctiMiniJson.getLong(top, "ttl_remaining_ms", -1L);
        final Map<String, Object> config = OctiMiniJson.getObject(top, "config");
        // Same limits and defaults as in parseTableSummary.
        out.noProgressDraw = parseClampedRuleInt(top, config, "no_progress_draw",
                OctiDefs.defaultNoProgressDrawLimit(parsedModeForRuleDefault(out.mode, out.variant)), 1000);
        out.maxPliesPerGame = parseClampedRuleInt(top, config, "max_plies_per_game", 0, 10000);
        // Tournament and pause fields: top level first, then the "config" object.
        final Object tournamentRoom = top.get("is_tournament_room");
        if (tournamentRoom instanceof Boolean) {
            out.isTournamentRoom = (Boolean) tournamentRoom;
        } else if (config != null) {
            final Object value = config.get("is_tournament_room");
            if (value instanceof Boolean) {
                out.isTournamentRoom = (Boolean) value;
            }
        }
        final Object tournamentId = top.get("tournament_id");
        if (tournamentId instanceof Number) {
            out.tournamentId = ((Number) tournamentId).longValue();
        } else if (config != null) {
            final Object value = config.get("tournament_id");
            if (value instanceof Number) {
                out.tournamentId = ((Number) value).longValue();
            }
        }
        final Object tournamentSlug = top.get("tournament_slug");
        if (tournamentSlug instanceof String) {
            out.tournamentSlug = (String) tournamentSlug;
        } else if (config != null) {
            final Object value = config.get("tournament_slug");
            if (value instanceof String) {
                out.tournamentSlug = (String) value;
            }
        }
        final Object tournamentTitle = top.get("tournament_title");
        if (tournamentTitle instanceof String) {
            out.tournamentTitle = (String) tournamentTitle;
        } else if (config != null) {
            final Object value = config.get("tournament_title");
            if (value instanceof String) {
                out.tournamentTitle = (String) value;
            }
        }
        final Object tournamentRound = top.get("tournament_round");
        if (tournamentRound instanceof Number) {
            out.tournamentRound = ((Number) tournamentRound).intValue();
        } else if (config != null) {
            final Object value = config.get("tournament_round");
            if (value instanceof Number) {
                out.tournamentRound = ((Number) value).intValue();
            }
        }
        final Object tournamentMatchId = top.get("tournament_match_id");
        if (tournamentMatchId instanceof String) {
            out.tournamentMatchId = (String) tournamentMatchId;
        } else if (config != null) {
            final Object value = config.get("tournament_match_id");
            if (value instanceof String) {
                out.tournamentMatchId = (String) value;
            }
        }
        final Object adminPaused = top.get("admin_paused");
        if (adminPaused instanceof Boolean) {
            out.adminPaused = (Boolean) adminPaused;
        } else if (config != null) {
            final Object value = config.get("admin_paused");
            if (value instanceof Boolean) {
                out.adminPaused = (Boolean) value;
            }
        }
        final Object pauseRemaining = top.get("pause_remaining_ms");
        if (pauseRemaining instanceof Number) {
            out.pauseRemainingMs = Math.max(0L, ((Number) pauseRemaining).longValue());
        } else if (config != null) {
            final Object value = config.get("pause_remaining_ms");
            if (value instanceof Number) {
                out.pauseRemainingMs = Math.max(0L, ((Number) value).longValue());
            }
        }
        final Object pausesUsed = top.get("pauses_used");
        if (pausesUsed instanceof Number) {
            out.pausesUsed = Math.max(0, ((Number) pausesUsed).intValue());
        } else if (config != null) {
            final Object value = config.get("pauses_used");
            if (value instanceof Number) {
                out.pausesUsed = Math.max(0, ((Number) value).intValue());
            }
        }
        final Object maxPauses = top.get("max_pauses_per_match");
        if (maxPauses instanceof Number) {
            out.maxPausesPerMatch = Math.max(0, ((Number) maxPauses).intValue());
        } else if (config != null) {
            final Object value = config.get("max_pauses_per_match");
            if (value instanceof Number) {
                out.maxPausesPerMatch = Math.max(0, ((Number) value).intValue());
            }
        }
        final Object mutualPause = top.get("allow_mutual_pause");
        if (mutualPause instanceof Boolean) {
            out.allowMutualPause = (Boolean) mutualPause;
        } else if (config != null) {
            final Object value = config.get("allow_mutual_pause");
            if (value instanceof Boolean) {
                out.allowMutualPause = (Boolean) value;
            }
        }
        final Object disableForfeit = top.get("disable_disconnect_forfeit");
        if (disableForfeit instanceof Boolean) {
            out.disableDisconnectForfeit = (Boolean) disableForfeit;
        } else {
            if (config != null) {
                final Object value = config.get("disable_disconnect_forfeit");
                if (value instanceof Boolean) {
                    out.disableDisconnectForfeit = (Boolean) value;
                    // Returning here skips only the tournament default below; all other fields are
                    // already set.
                    return out;
                }
            }
            // Tournament rooms with a zero disconnect grace never forfeit on disconnect.
            if (out.isTournamentRoom && timeControl != null && out.disconnectGraceMs == 0L) {
                // Requires the time_control object, since only that path reads
                // disconnect_grace_ms; with a legacy string the grace stays at its 90 s default.
                out.disableDisconnectForfeit = true;
            }
        }
        return out;
    }

    /**
     * Table data filled by parseTableSummary. The constructor sets every field, with "Untimed",
     * "OPEN" and a 90 s disconnect grace as defaults.
     */
    public static class TableSummaryInfo {
            public String roomId;
            public String mode;
            public int bases;
            public boolean superProngs;
            public boolean edgeless;
            public String variant;
            public boolean timeControlEnabled;
            public long initialMs;
            public long incrementMs;
            public long disconnectGraceMs;
            public String timeControl;
            public boolean rated;
            public boolean allowTakeback;
            public String observerPolicy;
            public String phase;
            public boolean hasPasscode;
            public String hostUuid;
            public String hostHandle;
            public boolean hostIsRobot;
            public long createdAtMs;
            public int seatsTotal;
            public int seatsFilled;
            public List<String> players;
            public List<TableSeatInfo> seats;
            public int observerCount;
            public int noProgressDraw;
            public int maxPliesPerGame;
            public long lastMoveAtMs;
            public long idleMs;
            public long ttlRemainingMs;
            public boolean isTournamentRoom;
            public long tournamentId;
            public String tournamentSlug;
            public String tournamentTitle;
            public int tournamentRound;
            public String tournamentMatchId;
            public boolean adminPaused;
            public long pauseRemainingMs;
            public int pausesUsed;
            public int maxPausesPerMatch;
            public boolean allowMutualPause;
            public boolean disableDisconnectForfeit;
        public TableSummaryInfo() {
            this.roomId = "";
            this.mode = "2P";
            this.bases = 3;
            this.superProngs = false;
            this.edgeless = false;
            this.variant = "";
            this.timeControlEnabled = false;
            this.initialMs = 0L;
            this.incrementMs = 0L;
            this.disconnectGraceMs = 90000L;
            this.timeControl = "Untimed";
            this.rated = true;
            this.allowTakeback = false;
            this.observerPolicy = "OPEN";
            this.phase = "WAITING_FOR_PLAYERS";
            this.hasPasscode = false;
            this.hostUuid = "";
            this.hostHandle = "";
            this.hostIsRobot = false;
            this.createdAtMs = 0L;
            this.seatsTotal = 2;
            this.seatsFilled = 0;
            this.players = new ArrayList<>();
            this.seats = new ArrayList<>();
            this.observerCount = 0;
            this.noProgressDraw = 0;
            this.maxPliesPerGame = 0;
            this.lastMoveAtMs = 0L;
            this.idleMs = 0L;
            this.ttlRemainingMs = -1L;
            this.isTournamentRoom = false;
            this.tournamentId = 0L;
            this.tournamentSlug = "";
            this.tournamentTitle = "";
            this.tournamentRound = 0;
            this.tournamentMatchId = "";
            this.adminPaused = false;
            this.pauseRemainingMs = 0L;
            this.pausesUsed = 0;
            this.maxPausesPerMatch = 0;
            this.allowMutualPause = true;
            this.disableDisconnectForfeit = false;
        }
        public String variantCode() {
            if (this.variant != null && !this.variant.isEmpty() && OctiGameMode.isValidVariantCode(this.variant)) {
                return OctiGameMode.variantCodeFromModeStr(this.variant, this.bases, this.superProngs, this.edgeless);
            }
            return OctiGameMode.variantCodeFromModeStr(this.mode, this.bases, this.superProngs, this.edgeless);
        }
    }

    /**
     * Adds nothing to TableSummaryInfo.
     */
    public static final class TableSummary extends TableSummaryInfo {
    }

    /**
     * Table action result with flat tableId and error fields; the data-taking constructor copies
     * roomId into tableId.
     */
    public static class TableActionResult extends ApiResult<CreateTableResponse> {
            public String tableId;
        public String error;
        public TableActionResult() {
            super(new CreateTableResponse());
            this.tableId = "";
            this.error = "";
        }
        public TableActionResult(final CreateTableResponse data) {
            super(data);
            this.tableId = "";
            this.error = "";
            if (data != null && data.roomId != null) {
                this.tableId = data.roomId;
            }
        }
        /**
         * Copies the status and error fields but not data, which stays an empty
         * CreateTableResponse. error is the message, or the code when the message is empty;
         * tableId comes from the hint.
         */
        public static TableActionResult fromApiResult(final ApiResult<?> api, final String tableIdHint) {
            final TableActionResult out = new TableActionResult();
            if (api == null) {
                return out;
            }
            out.ok = api.ok;
            out.httpStatus = api.httpStatus;
            out.errorCode = api.errorCode;
            out.errorMessage = api.errorMessage;
            out.retryAfterSec = api.retryAfterSec;
            out.tableId = tableIdHint == null ? "" : tableIdHint;
            if (api.errorMessage != null && !api.errorMessage.isEmpty()) {
                out.error = api.errorMessage;
            } else {
                out.error = api.errorCode == null ? "" : api.errorCode;
            }
            return out;
        }
    }

    /**
     * One pending game proposal from a game view; acceptedBy and awaiting hold player ids.
     */
    public static final class GameProposalInfo {
            public String type;
            public String proposerUuid;
            public List<String> acceptedBy;
            public List<String> awaiting;
            public long expiresAtMs;
        public GameProposalInfo() {
            this.type = "";
            this.proposerUuid = "";
            this.acceptedBy = new ArrayList<>();
            this.awaiting = new ArrayList<>();
            this.expiresAtMs = 0L;
        }
    }

    /**
     * Owns one stream. mutex guards activeSocket and wakes the worker's backoff wait.
     * stopRequested is replaced with a new flag at each launch, so a stopped worker keeps its own
     * raised flag.
     */
    private static final class SseRunner {
        final Object mutex = new Object();
        volatile AtomicBoolean stopRequested = new AtomicBoolean(false);
        final AtomicBoolean active = new AtomicBoolean(false);
        final AtomicLong lastId = new AtomicLong(0L);
        Socket activeSocket;
        Thread worker;

        /**
         * Raises the current worker's flag, takes the socket under the mutex and wakes any wait,
         * then clears worker and active. Closing the socket unblocks a worker stuck in a read. The
         * join waits at most 500 ms, so the old worker may still be ending after stop returns; its
         * own flag keeps it from reconnecting.
         */
        void stop() {
            if (isSimulatedUiThreadActiveForTest()) {
                assertNotMainThread();
            }
            this.stopRequested.set(true);
            Socket takenSocket = null;
            Thread takenWorker = null;
            synchronized (this.mutex) {
                takenSocket = this.activeSocket;
                this.activeSocket = null;
                this.mutex.notifyAll();
            }
            takenWorker = this.worker;
            this.worker = null;
            this.active.set(false);
            if (isAndroidMainLooperThread()) {
                // Close and join on a helper thread so the main thread never blocks.
                if (takenSocket != null || (takenWorker != null && takenWorker != Thread.currentThread())) {
                    final Socket socket = takenSocket;
                    final Thread localWorker = takenWorker;
                    final Thread closer = new Thread(() -> {
                        if (socket != null) {
                            try {
                                socket.close();
                            } catch (IOException ignored) {
                            }
                        }
                        if (localWorker != null && localWorker != Thread.currentThread()) {
                            try {
                                localWorker.join(500L);
                            } catch (InterruptedException ie) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    }, "octi-sse-stop-closer");
                    closer.setDaemon(true);
                    closer.start();
                }
                return;
            }
            if (takenSocket != null) {
                try {
                    takenSocket.close();
                } catch (IOException ignored) {
                }
            }
            // Skips joining its own thread, which happens when a listener stops the stream from
            // inside the worker.
            if (takenWorker != null && takenWorker != Thread.currentThread()) {
                try {
                    // Bounded wait in case the worker is stuck in socket I/O.
                    takenWorker.join(500L);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Local HTTP listener on 127.0.0.1 that receives the OAuth redirect and hands the token to the app.
     */
    public static final class OAuthLoopbackListener implements AutoCloseable {
        /**
         * Guards the received fields, the server socket and the callback; waitForCallback waits on
         * it and handleClient notifies it.
         */
        private final Object _lock = new Object();
        private final AtomicBoolean _running = new AtomicBoolean(false);
        /**
         * 0 while not bound; callbackUrl returns "" in that case.
         */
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
            /**
             * Called on the accept thread with the chosen token, which may be an id token or an
             * access token.
             */
            void onOAuthCallback(String provider, String idToken);
        }

        public boolean start() {
            // Starts without a callback; the result can be read with waitForCallback or the
            // getters.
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

        /**
         * Closing the server socket unblocks accept(). Waiters are woken, so waitForCallback
         * returns promptly. The join is bounded at 500 ms, and the bound port is reset so
         * callbackUrl goes empty.
         */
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

        /**
         * Empty while not bound, so callers can detect a listener that was never started.
         */
        public String callbackUrl() {
            int port = _boundPort.get();
            if (port <= 0) return "";
            return "http://127.0.0.1:" + port + "/callback";
        }

        public String redirectUri() {
            return callbackUrl();
        }

        /**
         * Waits until a callback arrives, the listener stops or the deadline passes; a timeout of
         * 0 only checks the current state. On success, output[0] gets the provider and output[1]
         * the token when the array has at least two slots. An interrupt restores the flag and
         * returns what has arrived so far.
         */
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

        /**
         * Serves one client at a time with a 5 s read timeout. An I/O error while running moves on
         * to the next client; after stop it ends the loop. On exit, running is cleared and waiters
         * are woken.
         */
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

        /**
         * Reads the request line and headers, clamps Content-Length to 0..65536, and reads a body
         * only for POST or PUT. Only /callback and /oauth/callback are served. Token precedence is
         * token, id_token, access_token, auth_token: for ?id_token=A&access_token=B the token is
         * A, the id token A and the access token B.
         */
        private void handleClient(Socket client) throws IOException {
            InputStream in = client.getInputStream();
            OutputStream out = client.getOutputStream();
            String line = OctiNetworkClient.readHttpLine(in);
            if (line == null || line.isEmpty()) return;

            // Split on single spaces; a line with fewer than two parts gets a 400.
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
            // Body parameters are added after the query ones, so the body wins when a key appears
            // in both.
            if (!body.isEmpty()) parseUrlEncodedParams(body, params);

            String provider = params.getOrDefault("provider", "google");
            // An empty provider value falls back to "google", like a missing one.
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
                // When no id token was sent, the chosen token is reported as the id token too.
                _receivedIdToken = idToken.isEmpty() ? token : idToken;
                _receivedAccessToken = accessToken;
                callback = _callback;
                _lock.notifyAll();
            }
            // Runs after the lock is released, on the accept thread; a later callback overwrites
            // the stored values.
            if (callback != null) {
                callback.onOAuthCallback(provider, token);
            }

            // The app link always names the chosen token id_token, even when it came from
            // access_token.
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

        /**
         * URLDecoder also turns '+' into a space. A pair without '=' maps its key to "", and a
         * repeated key keeps the last value.
         */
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

        /**
         * Content-Length counts UTF-8 bytes, not characters, so non-ASCII page text is framed
         * correctly.
         */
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

    /**
     * Profile result with a profile field that mirrors data and a flat error string.
     */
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

        /**
         * A null input gives null data and profile with ok false. Otherwise all status fields are
         * copied, and error is the message, or the code when the message is empty.
         */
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

    /**
     * Filled by parsePlayerProfile; the arena_ fields hold a separate set of ratings and records.
     * identities and recentGames start empty.
     */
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

    /**
     * Matchmaking status result with a flat error string.
     */
    public static class MatchmakingStatusResult extends ApiResult<MatchmakingStatusData> {
        public String error = "";

        public MatchmakingStatusResult() {
            super(new MatchmakingStatusData());
        }

        public MatchmakingStatusResult(MatchmakingStatusData data) {
            super(data);
        }

        /**
         * The same copy rule as ProfileResult.fromApiResult; a null input gives null data.
         */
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

    /**
     * Filled by parseGameView. ttlRemainingMs is -1 when unknown, and timeControl is a display
     * label such as "5+3" or "Untimed".
     */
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
            // Same two-branch rule as the other variantCode methods.
            if (variant != null && !variant.isEmpty() && OctiGameMode.isValidVariantCode(variant)) {
                return OctiGameMode.variantCodeFromModeStr(variant, bases, superProngs, edgeless);
            }
            return OctiGameMode.variantCodeFromModeStr(mode, bases, superProngs, edgeless);
        }
    }

    /**
     * Unlink result with a flat error string.
     */
    public static class IdentityUnlinkResult extends ApiResult<UnlinkIdentityData> {
        public String error = "";

        public IdentityUnlinkResult() {
            super(new UnlinkIdentityData());
        }

        public IdentityUnlinkResult(UnlinkIdentityData data) {
            super(data);
        }

        /**
         * Copies the status fields and picks the message, or the code when the message is empty,
         * as the error; a null input gives null data.
         */
        public static IdentityUnlinkResult fromApiResult(ApiResult<UnlinkIdentityData> result) {
            IdentityUnlinkResult out = new IdentityUnlinkResult(result == null ? null : result.data);
            if (result == null) return out;
            out.ok = result.ok;
            out.httpStatus = result.httpStatus;
            out.errorCode = result.errorCode;
            out.errorMessage = result.errorMessage;
            out.retryAfterSec = result.retryAfterSec;
            out.error = (result.errorMessage != null && !result.errorMessage.isEmpty())
                    ? result.errorMessage
                    : (result.errorCode != null ? result.errorCode : "");
            return out;
        }
    }
}
