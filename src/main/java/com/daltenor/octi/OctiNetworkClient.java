package com.daltenor.octi;

import android.os.Looper;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class OctiNetworkClient implements AutoCloseable {

    public static class ApiResult<T> {
        /**
         * Results start as failures with empty strings, so callers can read any field without null
         * checks.
         */
        public boolean ok = false;
        public int httpStatus = 0;
        public String errorCode = "";
        public String errorMessage = "";
        public int retryAfterSec = 0;
        public T data;

        public ApiResult() {}

        public ApiResult(T d) {
            data = d;
        }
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

    public static final class SsoLoginData {
        public String sessionToken = "";
        public long expiresAt = 0;
        public boolean isNewAccount = false;

        public boolean onboardingRequired = false;
        public PlayerProfileInfo profile = new PlayerProfileInfo();
        public List<LinkedIdentityInfo> identities = new ArrayList<>();
    }

    public static final class LinkIdentityData {
        public String status = "";
        public List<LinkedIdentityInfo> identities = new ArrayList<>();

        public boolean conflictAlreadyLinked = false;
        public PlayerProfileInfo existingProfile = new PlayerProfileInfo();
    }

    public static final class UnlinkIdentityData {
        public String status = "";
        public List<LinkedIdentityInfo> identities = new ArrayList<>();
    }

    /**
     * The data field is never null, because a null argument is replaced with an empty
     * LinkIdentityData.
     */
    public static class AuthResult extends ApiResult<LinkIdentityData> {
        public AuthResult() { super(new LinkIdentityData()); }
        public AuthResult(LinkIdentityData d) { super(d != null ? d : new LinkIdentityData()); }
    }

    private static final ThreadLocal<Boolean> sSimulatedUiThread =
            ThreadLocal.withInitial(() -> Boolean.FALSE);
    private static volatile long sSimulatedUiThreadId = -1L;
    private static final AtomicInteger sUiThreadViolationCount =
            new AtomicInteger(0);

    private volatile OctiCrashReporter _crashReporter;
    private volatile Runnable _onSessionUnauthorizedListener;
    /**
     * Guards _sessionToken. Every read and write of the token goes through this lock.
     */
    private final Object _tokenLock = new Object();
    private String _sessionToken = "";
    /**
     * Wall-clock epoch milliseconds until which polling should pause. 0 means no backoff.
     */
    private final AtomicLong _pollBackoffUntilMs = new AtomicLong(0L);
    private final SseRunner _lobbyStream = new SseRunner();
    private final SseRunner _gameStream = new SseRunner();
    private volatile RuntimeException _injectedRuntimeException = null;
    private volatile String _installId = "";
    private volatile String _installDeleteToken = "";
    private volatile String _presenceSessionId = "";
    private final String _host;
    private final int _port;

    public static void setSimulatedUiThreadForTest(boolean sim) {
        sSimulatedUiThread.set(sim);
        // Turning the flag off also drops the thread-id simulation, but only when that id points
        // at the calling thread.
        if (!sim && sSimulatedUiThreadId == Thread.currentThread().getId()) {
            sSimulatedUiThreadId = -1L;
        }
    }

    public static void setSimulatedUiThreadIdForTest(long tid) {
        sSimulatedUiThreadId = tid;
    }

    public static void resetUiThreadGuardForTest() {
        sSimulatedUiThread.set(Boolean.FALSE);
        sSimulatedUiThreadId = -1L;
        sUiThreadViolationCount.set(0);
    }

    public static int getUiThreadViolationCountForTest() {
        return sUiThreadViolationCount.get();
    }

    /**
     * Either the per-thread flag or a matching thread id counts. An id of -1 disables the id
     * check.
     */
    public static boolean isSimulatedUiThreadActiveForTest() {
        if (Boolean.TRUE.equals(sSimulatedUiThread.get())) return true;
        long tid = sSimulatedUiThreadId;
        return tid >= 0 && Thread.currentThread().getId() == tid;
    }

    private static boolean isAndroidMainLooperThread() {
        String vm = System.getProperty("java.vm.name", "").toLowerCase(Locale.ROOT);
        // The VM name is checked first so Looper is never touched on a plain JVM. Any Throwable
        // from Looper is treated as "not the main thread".
        if (!(vm.contains("dalvik") || vm.contains("art"))) return false;
        try {
            Looper ml = Looper.getMainLooper();
            return ml != null && ml.getThread() == Thread.currentThread();
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static boolean isCurrentThreadUiThread() {
        return isSimulatedUiThreadActiveForTest() || isAndroidMainLooperThread();
    }

    public static void assertNotMainThread() {
        if (isCurrentThreadUiThread()) {
            // The counter is bumped before throwing, so tests can count violations even when the
            // exception is caught.
            sUiThreadViolationCount.incrementAndGet();
            throw new IllegalStateException("Network/socket operation invoked on UI thread");
        }
    }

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

    public OctiNetworkClient() {
        this._host = "game-server.example";
        this._port = 443;
    }

    private OctiNetworkClient(String host, int port) {
        this._host = host;
        this._port = port;
    }

    public void setOnSessionUnauthorizedListener(Runnable listener) {
        _onSessionUnauthorizedListener = listener;
    }

    public boolean isPollBackedOff() {
        return System.currentTimeMillis() < _pollBackoffUntilMs.get();
    }

    public long pollBackoffUntilMs() {
        return _pollBackoffUntilMs.get();
    }

    public void clearPollBackoff() {
        _pollBackoffUntilMs.set(0L);
    }

    private void recordPollBackoffFrom429(int retryAfterSec) {
        // A missing or non-positive Retry-After falls back to 2 seconds, and the result is clamped
        // to 1..60 seconds. For example, 0 gives 2 s, 120 gives 60 s, and 5 gives 5 s.
        int sec = Math.max(1, Math.min(60, retryAfterSec > 0 ? retryAfterSec : 2));
        long until = System.currentTimeMillis() + (long)sec * 1000L;
        // The deadline only ever moves later. The loop stops if a later deadline is already
        // stored; otherwise it retries the compare-and-set until no concurrent writer slips in
        // between.
        for (;;) {
            long cur = _pollBackoffUntilMs.get();
            if (until <= cur || _pollBackoffUntilMs.compareAndSet(cur, until)) break;
        }
    }

    private void handleUnauthorizedSessionToken(String authorizationToken) {
        if (authorizationToken == null || authorizationToken.isEmpty())
            return;
        // The token is cleared only if it is still the one that was rejected, so a newer token
        // stored concurrently survives. The listener still runs either way.
        synchronized (_tokenLock) {
            if (_sessionToken.equals(authorizationToken))
                _sessionToken = "";
        }
        Runnable cb = _onSessionUnauthorizedListener;
        if (cb != null) {
            // Listener exceptions are swallowed so a failing callback cannot break the request
            // path that reported the 401.
            try { cb.run(); } catch (RuntimeException ignored) {}
        }
    }

    /**
     * Null or empty paths, and the SSO, link, callback and archive-install routes, return false.
     * Every other path returns true.
     */
    private static boolean isSessionAuthPath(String path) {
        if (path == null || path.isEmpty()) return false;
        if (path.startsWith("/api/v1/auth/sso")) return false;
        if (path.startsWith("/api/v1/auth/link")) return false;
        if (path.startsWith("/api/v1/auth/callback")) return false;
        if (path.startsWith("/api/v1/archive/install/")) return false;
        return true;
    }

    private static boolean isOptionalAuthRetryableRequest(String method, String path) {
        if (method == null || path == null || path.isEmpty()) return false;
        // The query string is stripped before matching, so "/api/v1/tables?x=1" is judged by
        // "/api/v1/tables" alone.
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
        // The only POST accepted is an observe call under a specific table. Any method other than
        // GET or POST yields false.
        if ("POST".equalsIgnoreCase(method)) {
            return route.startsWith("/api/v1/tables/") && route.endsWith("/observe");
        }
        return false;
    }

    public void setPresenceSessionId(String presenceSessionId) {
        // The presence id is stored trimmed, and null becomes "".
        _presenceSessionId = presenceSessionId != null ? presenceSessionId.trim() : "";
    }

    public String getPresenceSessionId() { return _presenceSessionId; }

    public String presenceSessionId() { return _presenceSessionId; }

    public void setInstallId(String installId) {
        _installId = installId == null ? "" : installId;
    }

    public String getInstallId() { return _installId; }

    public String installId() { return _installId; }

    public void setInstallDeleteToken(String installDeleteToken) {
        _installDeleteToken = installDeleteToken == null ? "" : installDeleteToken;
    }

    public String getInstallDeleteToken() { return _installDeleteToken; }

    public String installDeleteToken() { return _installDeleteToken; }

    public void setCrashReporter(OctiCrashReporter reporter) {
        _crashReporter = reporter;
    }

    public OctiCrashReporter getCrashReporter() { return _crashReporter; }

    void injectRuntimeExceptionForTest(RuntimeException ex) {
        _injectedRuntimeException = ex;
    }

    public static String canonicalHost() { return "game-server.example"; }

    static OctiNetworkClient forHermeticTest(int port) {
        return forHermeticTest("127.0.0.1", port);
    }

    static OctiNetworkClient forHermeticTest(String host, int port) {
        // Only the literal loopback names are accepted, and the port must be 1..65535.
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
        return forHermeticTest(port);
    }

    /**
     * Custom host+port for tests. NOT for casual app code — production must
     * use the canonical no-arg constructor.
     */
    static OctiNetworkClient forCustomHostTest(String hostname, int portnumber) {
        if (hostname == null || hostname.trim().isEmpty()) {
            throw new IllegalArgumentException("Invalid host");
        }
        if (portnumber <= 0 || portnumber > 65535) {
            throw new IllegalArgumentException("Invalid port: " + portnumber);
        }
        // The host is stored trimmed, while the port range check matches the hermetic factory.
        return new OctiNetworkClient(hostname.trim(), portnumber);
    }

    public String host() { return _host; }

    public String serverHost() { return _host; }

    public int port() { return _port; }

    public int serverPort() { return _port; }

    public String baseUrl() {
        if (_port == 443) {
            return "https://" + _host;
        }
        return "http://" + _host + ":" + _port;
    }

    public String buildUrl(String path) {
        String b = baseUrl();
        if (path == null || path.isEmpty()) return b;
        // A path without a leading slash gets one inserted. A null or empty path returns the bare
        // base URL.
        if (path.charAt(0) != '/') return b + "/" + path;
        return b + path;
    }

    public String buildBrowserAuthorizeUrl(String provider, String redirectUri) {
        String base = baseUrl();
        // Only a null provider defaults to "google". A blank provider trims to "" and is sent
        // empty. Both query values are URL-encoded as UTF-8.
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

    @Override
    public void close() { stopEventStreams(); }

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
     * "Authenticated" only means a non-empty token is held locally. It is not checked against the
     * server.
     */
    public boolean isAuthenticated() { return !sessionToken().isEmpty(); }

    /**
     * Guest chat is allowed exactly when a session token is held.
     */
    public boolean canGuestChat() { return isAuthenticated(); }

    // ---------------- Public API ----------------

    public ApiResult<HealthInfo> fetchHealth() {
        ApiResult<HealthInfo> result = new ApiResult<>(new HealthInfo());
        RawResponse raw = doGet("/api/v1/health");
        // Transport failure, any status other than 200, or a non-JSON body are all reported as
        // errors through populateError.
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
        // Protocol versions default to 1 when the server omits them.
        result.data.protocolVersion = OctiMiniJson.getInt(raw.json, "protocol_version", 1);
        result.data.minProtocolVersion = OctiMiniJson.getInt(raw.json, "min_protocol_version", 1);
        return result;
    }

    // ---------------- Auth ----------------

    public ApiResult<List<AuthProviderInfo>> fetchAuthProviders() {
        ApiResult<List<AuthProviderInfo>> result = new ApiResult<>(new ArrayList<>());
        RawResponse raw = doGet("/api/v1/auth/providers");
        if (!raw.transportOk || raw.status != 200 || raw.json == null) {
            populateError(raw, result);
            return result;
        }
        result.ok = true;
        result.httpStatus = raw.status;
        // A missing "providers" array still returns ok with an empty list. Non-object entries and
        // non-string client ids are skipped.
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
        return fetchAuthProviders();
    }

    /** Facebook tokens without a '.' are sent as access tokens. */
    public ApiResult<SsoLoginData> loginWithSso(String provider, String idToken) {
        // A null token for Facebook also selects the access-token field.
        return loginWithSso(provider, idToken, "", "facebook".equalsIgnoreCase(provider)
                && (idToken == null || idToken.indexOf('.') < 0));
    }

    /** Same as {@link #loginWithSso(String, String)} plus a name applied to the profile after login. */
    public ApiResult<SsoLoginData> loginWithSso(String provider, String idToken, String displayName) {
        return loginWithSso(provider, idToken, displayName, "facebook".equalsIgnoreCase(provider)
                && (idToken == null || idToken.indexOf('.') < 0));
    }

    /** Uses the access token only when no id token is given. */
    public ApiResult<SsoLoginData> loginWithSso(String provider, String idToken, String accessToken,
            String displayName) {
        // The access token is used only when the id token is null or empty and the access token is
        // non-empty. Otherwise the id token, or "", is sent.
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

    public ApiResult<SsoLoginData> loginWithSso(String provider, String idToken,
            String displayName, boolean useAccessToken) {
        ApiResult<SsoLoginData> result = new ApiResult<>(new SsoLoginData());
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("provider", provider != null ? provider : "");
        body.put("client_agent", "octi-android");
        if (useAccessToken) {
            body.put("access_token", idToken != null ? idToken : "");
        } else {
            body.put("id_token", idToken != null ? idToken : "");
        }

        RawResponse raw = doPost("/api/v1/auth/sso", body);
        // Both 200 and 201 count as success. A body that is not JSON is an error even with a
        // success status.
        if (!raw.transportOk || (raw.status != 200 && raw.status != 201) || raw.json == null) {
            populateError(raw, result);
            return result;
        }
        result.ok = true;
        result.httpStatus = raw.status;
        result.data.sessionToken = OctiMiniJson.getString(raw.json, "session_token", "");
        result.data.expiresAt = OctiMiniJson.getLong(raw.json, "expires_at", 0);
        // An account counts as new on a 201 status, or when either flag is true in the body.
        // onboardingRequired simply mirrors this.
        result.data.isNewAccount = (raw.status == 201)
            || OctiMiniJson.getBoolean(raw.json, "created", false)
            || OctiMiniJson.getBoolean(raw.json, "onboarding_required", false);
        result.data.onboardingRequired = result.data.isNewAccount;
        Map<String, Object> profile = OctiMiniJson.getObject(raw.json, "profile");
        if (profile != null) result.data.profile = parsePlayerProfile(profile);
        List<Object> idArr = OctiMiniJson.getArray(raw.json, "linked_identities");
        if (idArr != null) {
            result.data.identities = parseLinkedIdentities(idArr);
            // The profile gets its own copy of the identity list, so changing one list leaves the
            // other untouched.
            result.data.profile.identities = new ArrayList<>(result.data.identities);
        }
        // The session token is stored before the profile update. That update is attempted only
        // when a token came back.
        if (!result.data.sessionToken.isEmpty())
            setSessionToken(result.data.sessionToken);
        if (displayName != null && !displayName.isEmpty() && !result.data.sessionToken.isEmpty()) {
            ApiResult<PlayerProfileInfo> updated = updateMyProfile(displayName);
            // A failed name update leaves the login result ok and keeps the profile from the login
            // response.
            if (updated.ok && updated.data != null) {
                result.data.profile = updated.data;
                // The updated profile replaces the login one, so the parsed identities are
                // attached again.
                result.data.profile.identities = new ArrayList<>(result.data.identities);
            }
        }
        return result;
    }

    /** Short alias for {@link #linkIdentity} with idToken. */
    public AuthResult linkIdentity(String provider, String idToken) {
        return linkIdentity(provider, idToken, false);
    }

    public AuthResult linkIdentity(String provider, String idToken, String accessToken) {
        return linkIdentity(provider, idToken, accessToken, false);
    }

    /** Short alias for {@link #linkIdentity} with token type flag. */
    public AuthResult linkIdentity(String provider, String token, boolean useAccessToken) {
        // The token goes into exactly one of the two fields, and forceRelink is always false here.
        return linkIdentity(provider, useAccessToken ? null : token, useAccessToken ? token : null, false);
    }

    public AuthResult linkIdentity(String provider, String idToken, String accessToken, boolean forceRelink) {
        AuthResult result = new AuthResult(new LinkIdentityData());
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("provider", provider != null ? provider : "");
        if (idToken != null && !idToken.isEmpty())
            body.put("id_token", idToken);
        if (accessToken != null && !accessToken.isEmpty())
            body.put("access_token", accessToken);
        // When neither token is given, an empty id_token is still sent, so the body always carries
        // a token field.
        if ((idToken == null || idToken.isEmpty())
                && (accessToken == null || accessToken.isEmpty()))
            body.put("id_token", "");
        // force_relink is added only when true and is otherwise left out of the body.
        if (forceRelink)
            body.put("force_relink", true);
        RawResponse raw = doPost("/api/v1/auth/link", body);
        if (!raw.transportOk) { populateError(raw, result); return result; }
        // A 409 with a JSON body is still a failure (ok stays false) but carries the conflict flag
        // and the existing profile. A 409 without JSON falls through to the generic error below.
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
        // An absent "status" defaults to "linked". Identities stay empty when the array is
        // missing.
        result.data.status = OctiMiniJson.getString(raw.json, "status", "linked");
        List<Object> arr = OctiMiniJson.getArray(raw.json, "linked_identities");
        if (arr != null) result.data.identities = parseLinkedIdentities(arr);
        return result;
    }

    public ApiResult<UnlinkIdentityData> unlinkIdentity(String provider) {
        ApiResult<UnlinkIdentityData> result = new ApiResult<>(new UnlinkIdentityData());
        // The provider is URL-encoded because it becomes a path segment.
        RawResponse raw = doDelete("/api/v1/auth/link/" + urlEncode(provider));
        if (!raw.transportOk || raw.status != 200 || raw.json == null) {
            populateError(raw, result); return result;
        }
        result.ok = true;
        result.httpStatus = raw.status;
        result.data.status = OctiMiniJson.getString(raw.json, "status", "unlinked");
        List<Object> arr = OctiMiniJson.getArray(raw.json, "linked_identities");
        if (arr != null) result.data.identities = parseLinkedIdentities(arr);
        return result;
    }

    public ApiResult<Boolean> logout() {
        ApiResult<Boolean> result = new ApiResult<>(false);
        RawResponse raw = doPost("/api/v1/auth/logout", Collections.emptyMap());
        // Logout needs only a 200 status, not a JSON body. On any failure the local session token
        // is kept.
        if (!raw.transportOk || raw.status != 200) {
            populateError(raw, result); return result;
        }
        clearSessionToken();
        result.ok = true;
        result.httpStatus = raw.status;
        result.data = true;
        return result;
    }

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

}
