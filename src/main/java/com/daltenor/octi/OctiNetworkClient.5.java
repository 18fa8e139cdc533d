package com.daltenor.octi;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SNIHostName;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class OctiNetworkClient implements AutoCloseable {
	private final SseRunner _lobbyStream = new SseRunner();

	private final SseRunner _gameStream = new SseRunner();

	private final String _host;

	private final int _port;

	// ====================================================================
	// Training Archive
	// ====================================================================

	public static final class UploadTranscriptResponse {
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
		void onEvent(SseEvent event);
	}

	/** A single parsed SSE event. */
	public static final class SseEvent {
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
	// Internal raw HTTP response holder
	// ----------------------------------------------------------------

	private static final class RawResponse {
		Map<String, Object> json;
		boolean transportOk = false;
		/** True when the transport failure was a RuntimeException. */
		boolean isRuntimeException = false;
		int status = 0;
		byte[] rawBytes = new byte[0];
		String body = "";
		String contentType = "";
		String transportError = "";
		int retryAfterSec = 0;
	}

	// ----------------------------------------------------------------
	// Player Crash Reports
	// ----------------------------------------------------------------

	public static final class CrashReportResponse {
		public boolean ok;
		public int httpStatus;
		public String crashId = "";
		public boolean deduplicated;
		public String errorMessage = "";
	}

	/** Request DTO for uploadCrashReport(). */
	public static final class CrashReportRequest {
		public String crashId = "";
		public long createdAt = 0L;
		public String platform = "android";
		public String appVersion = "2.9.8";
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
	// Generic result wrapper
	// ----------------------------------------------------------------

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

	// ----------------------------------------------------------------
	// Individual API methods
	// ----------------------------------------------------------------

	/**
	 * POST /api/v1/archive/upload JSON: { transcript: object/string, clientId?: string }.
	 */
	public ApiResult<UploadTranscriptResponse> uploadTrainingTranscript(UploadTranscriptRequest req) {
		ApiResult<UploadTranscriptResponse> result = new ApiResult<UploadTranscriptResponse>(new UploadTranscriptResponse());
		if (req == null) {
			result.errorCode = "INVALID_REQUEST";
			result.errorMessage = "null request";
			return result;
		}
		java.util.Map<String, Object> body = new java.util.LinkedHashMap<String, Object>();
		String transcriptText = req.transcriptJson != null ? req.transcriptJson : "";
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
		RawResponse raw = doPost("/api/v1/archive/upload", body, req.installDeleteToken);
		if (!raw.transportOk || raw.status != 200) { populateError(raw, result); return result; }
		result.ok = true; result.httpStatus = raw.status;
		if (raw.json == null) return result;
		if (raw.json.get("game_id") != null) result.data.gameId = raw.json.get("game_id").toString();
		else if (raw.json.get("gameId") != null) result.data.gameId = raw.json.get("gameId").toString();
		Object plyCount = raw.json.get("ply_count");
		if (plyCount == null) plyCount = raw.json.get("plyCount");
		if (plyCount instanceof Number) result.data.plyCount = ((Number) plyCount).intValue();
		return result;
	}

	/** Convenience overload. */
	public ApiResult<UploadTranscriptResponse> uploadTrainingTranscript(String transcriptJson, String clientId) {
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
		CrashReportResponse out = new CrashReportResponse();
		if (req == null) {
			out.ok = false;
			out.httpStatus = 400;
			out.errorMessage = "null request";
			return out;
		}

		java.util.Map<String, Object> body = new java.util.LinkedHashMap<String, Object>();
		if (req.crashId != null && !req.crashId.isEmpty()) body.put("crash_id", req.crashId);
		body.put("created_at", req.createdAt > 0L ? req.createdAt : System.currentTimeMillis() / 1000L);
		body.put("platform", req.platform != null && !req.platform.isEmpty() ? req.platform : "android");
		body.put("app_version", req.appVersion != null && !req.appVersion.isEmpty() ? req.appVersion : "2.1.2");
		body.put("os_version", req.osVersion != null ? req.osVersion : "");
		body.put("exception_type", req.exceptionType != null ? req.exceptionType : "");
		body.put("exception_message", req.exceptionMessage != null ? req.exceptionMessage : "");
		body.put("thread_name", req.threadName != null ? req.threadName : "");
		body.put("stack_trace", req.stackTrace != null ? req.stackTrace : "");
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
		out.httpStatus = raw.status;
		if (!raw.transportOk) {
			out.ok = false;
			out.errorMessage = raw.transportError != null ? raw.transportError : "Transport failure";
			return out;
		}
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
			if (dedup instanceof Boolean) out.deduplicated = ((Boolean) dedup).booleanValue();
			else if (dedup != null) out.deduplicated = Boolean.parseBoolean(dedup.toString());
		}
		if (out.crashId.isEmpty() && req.crashId != null) out.crashId = req.crashId;
		return out;
	}

	/** DELETE /api/v1/archive/install/{install_id}.
	 *  200 = ok (with deleted count), anything else = surface as error. */
	public ApiResult<Integer> deleteInstallArchiveData(String installId) {
		return deleteInstallArchiveData(installId, "");
	}

	/** DELETE /api/v1/archive/install/{install_id} with an optional install-held
	 *  deletion proof. */
	public ApiResult<Integer> deleteInstallArchiveData(String installId, String installDeleteToken) {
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
		return pollLobbyEvents(sinceSeq, 100);
	}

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
			ssev.dataJson = OctiMiniJson.stringify(ev);
			result.data.add(ssev);
		}
		return result;
	}

	/** GET /api/v1/games/{id}/events?since_seq=N&limit=M */
	public ApiResult<List<SseEvent>> pollGameEvents(String gameId, long sinceSeq) {
		return pollGameEvents(gameId, sinceSeq, 100);
	}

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
		startLobbyEventStream(0L, listener);
	}

	public void startLobbyEventStream(long lastEventId, SseEventListener listener) {
		launchSseStream(_lobbyStream, "/api/v1/lobby/events", lastEventId, listener);
	}

	/** Stop the lobby SSE stream. */
	public void stopLobbyEventStream() {
		_lobbyStream.stop();
	}

	public boolean isLobbyEventStreamActive() {
		return _lobbyStream.active.get();
	}

	public long lastLobbyEventId() {
		return _lobbyStream.lastId.get();
	}

	/**
	 * Start receiving events for a specific game over SSE.
	 */
	public void startGameEventStream(String gameId, SseEventListener listener) {
		startGameEventStream(gameId, 0L, listener);
	}

	public void startGameEventStream(String gameId, long lastEventId, SseEventListener listener) {
		launchSseStream(_gameStream, "/api/v1/games/" + urlEncode(gameId) + "/events", lastEventId, listener);
	}

	/** Stop the game SSE stream. */
	public void stopGameEventStream() {
		_gameStream.stop();
	}

	public boolean isGameEventStreamActive() {
		return _gameStream.active.get();
	}

	public long lastGameEventId() {
		return _gameStream.lastId.get();
	}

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
		List<SseEvent> out = new ArrayList<SseEvent>();
		if (buffer == null || buffer.isEmpty()) return out;
		while (true) {
			// Find the first blank-line separator ("\n\n" or "\r\n\r\n").
			int length = buffer.length();
			int sepIndex = -1;
			int sepLength = 0;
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
				if (line.endsWith("\r")) line = line.substring(0, line.length() - 1);
				if (line.isEmpty()) continue;
				char c0 = line.charAt(0);
				if (c0 == ':') continue;
				if (line.startsWith("id:")) {
					String raw = line.substring(3).trim();
					try { event.id = Long.parseUnsignedLong(raw); } catch (NumberFormatException ignored) {}
				} else if (line.startsWith("event:")) {
					event.event = line.substring(6).trim();
					hasMeaningfulLine = true;
				} else if (line.startsWith("data:")) {
					String seg = line.substring(5);
					if (!seg.isEmpty() && seg.charAt(0) == ' ') seg = seg.substring(1);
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

	private RawResponse doGet(String path) {
		return doHttpRequest("GET", path, null);
	}

	private RawResponse doPost(String path, Map<String, Object> body) {
		return doPost(path, body, null);
	}

	private RawResponse doPost(String path, Map<String, Object> body, String installDeleteToken) {
		String json = OctiMiniJson.stringify(body != null ? body : java.util.Collections.<String, Object>emptyMap());
		return doHttpRequest("POST", path, json, installDeleteToken);
	}

	private RawResponse doPatch(String path, Map<String, Object> body) {
		String json = OctiMiniJson.stringify(body != null ? body : java.util.Collections.<String, Object>emptyMap());
		return doHttpRequest("PATCH", path, json);
	}

	private RawResponse doDelete(String path) {
		return doHttpRequest("DELETE", path, null, null);
	}

	private RawResponse doDelete(String path, String installDeleteToken) {
		return doHttpRequest("DELETE", path, null, installDeleteToken);
	}

	/**
	 * On transport failure against the primary host on port 443, retry the
	 * same request once against the fallback host. Runtime failures
	 * (e.g. NetworkOnMainThreadException) are not retried.
	 */
	private RawResponse executeEndpointWithFallback(String method, String path, byte[] body,
		String sessionToken, String installDeleteToken) {
			RawResponse raw = executeSingleEndpointRequest(_host, _port, method, path, body, sessionToken, installDeleteToken);
		boolean isRuntimeException = raw.isRuntimeException
			|| (raw.transportError != null && (raw.transportError.startsWith("RuntimeException")
			|| raw.transportError.startsWith("NetworkOnMainThreadException")
			|| raw.transportError.contains("NetworkOnMainThreadException")));
		boolean serverDoesNotRespond = !raw.transportOk && !isRuntimeException;
		if (serverDoesNotRespond
			&& "api.primary.example".equals(_host) && !"api.fallback.example".isEmpty() && _port == 443) {
				RawResponse fallbackRaw = executeSingleEndpointRequest("api.fallback.example", 6874, method, path, body, sessionToken, installDeleteToken);
			if (fallbackRaw.transportOk) return fallbackRaw;
		}
		return raw;
	}

		private RawResponse doHttpRequest(String method, String path, String body) {
			return doHttpRequest(method, path, body, null);
		}

		private RawResponse doHttpRequest(String method, String path, String body, String installDeleteToken) {
		if (isSimulatedUiThreadActiveForTest()) assertNotMainThread();
		byte[] bodyBytes = body != null ? body.getBytes(StandardCharsets.UTF_8) : null;
		String authToken = sessionToken();
		RawResponse raw = executeEndpointWithFallback(method, path, bodyBytes, authToken, installDeleteToken);
		if (raw.transportOk && raw.status == 429) recordPollBackoffFrom429(raw.retryAfterSec);
		if (raw.transportOk && raw.status == 401 && !authToken.isEmpty() && isSessionAuthPath(path)) {
			handleUnauthorizedSessionToken(authToken);
			if (isOptionalAuthRetryableRequest(method, path)) {
				RawResponse retried = executeEndpointWithFallback(method, path, bodyBytes, "", installDeleteToken);
				if (retried.transportOk && retried.status == 429) recordPollBackoffFrom429(retried.retryAfterSec);
				return retried;
			}
		}
		return raw;
	}

	static boolean isDnsHostName(String host) {
		if (host == null || host.isEmpty() || host.equalsIgnoreCase("localhost")) return false;
		if (host.matches("^\\d+\\.\\d+\\.\\d+\\.\\d+$") || host.contains(":")) return false;
		return true;
	}

	Socket createConnectedSocket(String host, int port, int connectTimeoutMs, int socketTimeoutMs) throws Exception {
		if (isSimulatedUiThreadActiveForTest()) assertNotMainThread();
		Socket raw = new Socket();
		try {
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
					params.setServerNames(java.util.Collections.<javax.net.ssl.SNIServerName>singletonList(
						new SNIHostName(host)));
				} catch (Exception ignored) {}
				params.setEndpointIdentificationAlgorithm("HTTPS");
			}
			ssl.setSSLParameters(params);
			ssl.startHandshake();
			return ssl;
		} catch (Exception ex) {
			try { raw.close(); } catch (IOException ignored) { }
			throw ex;
		}
	}

	private RawResponse executeSingleEndpointRequest(String host, int port, String method, String path, byte[] body, String authorizationToken) {
		return executeSingleEndpointRequest(host, port, method, path, body, authorizationToken, null);
	}
}
