package com.daltenor.octi;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

public final class OctiNetworkClient implements AutoCloseable {

    private volatile OctiCrashReporter _crashReporter;
    private volatile RuntimeException _injectedRuntimeException = null;

    private volatile String _installId = "";
    private volatile String _installDeleteToken = "";
    private volatile String _presenceSessionId = "";
    private final String _host;
    private final int _port;

    @FunctionalInterface
    public interface SseEventListener { void onEvent(SseEvent ev); }

    public static final class SseEvent {
        public long id = 0;
        public String event = "";
        public String dataJson = "";
        public SseEvent() {}
        public SseEvent(long id, String event, String dataJson) {
            this.id = id;
            this.event = event == null ? "" : event;
            this.dataJson = dataJson == null ? "" : dataJson;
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

    /**
     * Sends one HTTP/1.1 request over a fresh socket and reads the whole response.
     * Presence heartbeat/leave calls get a single short attempt; everything else is
     * retried on transport failures with a growing pause.
     */
    private RawResponse executeSingleEndpointRequest(String host, int port, String method, String path,
            byte[] body, String authKey, String effectiveInstallToken) {
        try {
            RawResponse response = new RawResponse();
            boolean presencePath = "/api/v1/lobby/presence/leave".equals(path)
                    || "/api/v1/lobby/presence/heartbeat".equals(path);
            int maxAttempts = presencePath ? 1 : 5;
            int connectTimeoutMs = presencePath ? 1500 : 5000;
            int readTimeoutMs = presencePath ? 2000 : 10000;
            for (int attempt = 1; attempt <= maxAttempts; attempt++) {
                response = new RawResponse();
                try {
                    if (_injectedRuntimeException != null) {
                        throw _injectedRuntimeException;
                    }
                    Socket socket = createConnectedSocket(host, port, connectTimeoutMs, readTimeoutMs);
                    try {
                        OutputStream out = socket.getOutputStream();
                        InputStream in = socket.getInputStream();
                        StringBuilder request = new StringBuilder(256);
                        request.append(method).append(' ').append(path).append(" HTTP/1.1\r\n");
                        if (port == 443) {
                            request.append("Host: ").append(host).append("\r\n");
                        } else {
                            request.append("Host: ").append(host).append(':').append(port).append("\r\n");
                        }
                        request.append("User-Agent: octi-android/").append("2.9.8").append("\r\n");
                        request.append("X-Octi-Client-Type: android\r\n");
                        String sessionId = _presenceSessionId;
                        if (sessionId != null && !sessionId.isEmpty()) {
                            request.append("X-Octi-Session-Id: ").append(sessionId).append("\r\n");
                        }
                        request.append("Accept: application/json, text/plain, */*\r\n");
                        request.append("Connection: close\r\n");
                        request.append("X-Octi-Protocol-Version: ").append(1).append("\r\n");
                        if (!authKey.isEmpty()) {
                            request.append("Authorization: Bearer ").append(authKey).append("\r\n");
                        }
                        if (_installId != null && !_installId.isEmpty()) {
                            request.append("X-Octi-Install-Id: ").append(_installId).append("\r\n");
                        }
                        // An explicit install token wins over the stored one.
                        String installToken;
                        if (effectiveInstallToken != null && !effectiveInstallToken.isEmpty()) {
                            installToken = effectiveInstallToken;
                        } else {
                            installToken = _installDeleteToken;
                        }
                        if (installToken != null && !installToken.isEmpty()) {
                            request.append("X-Octi-Install-Token: ").append(installToken).append("\r\n");
                        }
                        if (body != null) {
                            request.append("Content-Type: application/json\r\n");
                            request.append("Content-Length: ").append(body.length).append("\r\n");
                        }
                        out.write(request.append("\r\n").toString().getBytes(StandardCharsets.US_ASCII));
                        if (body != null && body.length > 0) {
                            out.write(body);
                        }
                        out.flush();

                        String statusLine = readHttpLine(in);
                        if (statusLine == null || statusLine.isEmpty()) {
                            response.transportOk = false;
                            response.transportError = "empty HTTP response";
                            if (attempt < maxAttempts) {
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
                        response.status = Integer.parseInt(parts[1].trim());
                        response.transportOk = true;

                        boolean chunked = false;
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
                                        response.retryAfterSec = Math.max(0, Integer.parseInt(value));
                                    } catch (NumberFormatException ignored) {}
                                    break;
                                default:
                                    break;
                            }
                        }

                        byte[] bodyBytes;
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
                        if (!trimmed.isEmpty() && (trimmed.charAt(0) == '{' || trimmed.charAt(0) == '[')) {
                            response.json = OctiMiniJson.parseObjectOrNull(trimmed);
                        }
                        return response;
                    } finally {
                        try {
                            socket.close();
                        } catch (IOException ignored) {}
                    }
                } catch (RuntimeException e) {
                    // Main-thread misuse must surface to the caller.
                    if (e instanceof IllegalStateException && e.getMessage() != null
                            && e.getMessage().contains("UI thread")) {
                        throw e;
                    }
                    response.transportOk = false;
                    response.isRuntimeException = true;
                    response.transportError = e.getClass().getSimpleName() + ": "
                            + (e.getMessage() != null ? e.getMessage() : "runtime error");
                    OctiCrashReporter reporter = _crashReporter;
                    if (reporter != null) {
                        reporter.recordHandledException("network_client_runtime:" + method + " " + path, e, true);
                    }
                    break;
                } catch (Exception e) {
                    response.transportOk = false;
                    response.transportError = e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
                    if (attempt >= maxAttempts) {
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
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Starts a daemon worker that keeps a server-sent-events stream open for the
     * given path, resuming from the last seen sequence after every reconnect.
     */
    private void launchSseStream(SseRunner runner, String path, long sinceSeq, SseEventListener listener) {
        runner.stop();
        runner.stopRequested.set(false);
        runner.lastId.set(Math.max(0L, sinceSeq));
        runner.active.set(true);
        Thread thread = new Thread(() -> {
            while (!runner.stopRequested.get()) {
                long lastSeq = runner.lastId.get();
                String streamPath = path + (path.indexOf('?') < 0 ? "?stream=1&since_seq=" : "&stream=1&since_seq=")
                        + lastSeq;
                String token = sessionToken();
                String connectHost = _host;
                int connectPort = _port;
                Socket socket;
                try {
                    socket = createConnectedSocket(connectHost, connectPort, 5000, 30000);
                } catch (Exception e) {
                    socket = null;
                    // The primary TLS host may be reached through its relay port instead.
                    if ("api.service.example".equals(_host) && !"relay.service.example".isEmpty() && _port == 443) {
                        try {
                            socket = createConnectedSocket("relay.service.example", 6874, 5000, 30000);
                            connectHost = "relay.service.example";
                            connectPort = 6874;
                        } catch (Exception fallbackError) {
                            socket = null;
                        }
                    }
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

                synchronized (runner.mutex) {
                    if (runner.stopRequested.get()) {
                        try {
                            socket.close();
                        } catch (IOException ignored) {}
                        break;
                    }
                    runner.activeSocket = socket;
                }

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
                    request.append("Accept: text/event-stream\r\n");
                    request.append("User-Agent: octi-android/").append("2.9.8").append("\r\n");
                    request.append("X-Octi-Client-Type: android\r\n");
                    String sessionId = _presenceSessionId;
                    if (sessionId != null && !sessionId.isEmpty()) {
                        request.append("X-Octi-Session-Id: ").append(sessionId).append("\r\n");
                    }
                    request.append("Cache-Control: no-cache\r\n");
                    request.append("Connection: close\r\n");
                    request.append("X-Octi-Protocol-Version: ").append(1).append("\r\n");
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
                        String value = line.substring(colon + 1).trim().toLowerCase(Locale.ROOT);
                        if ("transfer-encoding".equals(name) && value.contains("chunked")) {
                            chunked = true;
                        } else if ("retry-after".equals(name)) {
                            try {
                                retryAfterSec = Math.max(0, Integer.parseInt(value));
                            } catch (NumberFormatException ignored) {}
                        }
                    }

                    if (status == 200) {
                        StringBuilder buffer = new StringBuilder();
                        if (chunked) {
                            while (!runner.stopRequested.get()) {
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
                                int chunkSize = Integer.parseInt(sizeText, 16);
                                if (chunkSize <= 0) {
                                    readHttpLine(in);
                                    break;
                                }
                                byte[] chunk = readExactBytes(in, chunkSize);
                                readHttpLine(in);
                                buffer.append(new String(chunk, StandardCharsets.UTF_8));
                                if (dispatchParsedSseEvents(runner, buffer, listener)) {
                                    closedByServer = true;
                                    break;
                                }
                            }
                        } else {
                            byte[] readBuffer = new byte[1024];
                            while (!runner.stopRequested.get()) {
                                int read = in.read(readBuffer);
                                if (read == -1) {
                                    break;
                                }
                                if (read > 0) {
                                    buffer.append(new String(readBuffer, 0, read, StandardCharsets.UTF_8));
                                    if (dispatchParsedSseEvents(runner, buffer, listener)) {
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
                    synchronized (runner.mutex) {
                        runner.activeSocket = null;
                    }
                    try {
                        socket.close();
                    } catch (IOException ignored) {}
                }

                if (runner.stopRequested.get() || closedByServer) {
                    break;
                }
                if (status == 401 && !token.isEmpty() && isSessionAuthPath(streamPath)) {
                    handleUnauthorizedSessionToken(token);
                }
                if (status == 429) {
                    recordPollBackoffFrom429(retryAfterSec);
                }
                // Client errors other than 429 end the stream for good.
                if (status >= 400 && status < 500 && status != 429) {
                    break;
                }
                long waitMs = status == 429 ? Math.max(2000L, Math.min(60L, retryAfterSec) * 1000L) : 150L;
                synchronized (runner.mutex) {
                    if (!runner.stopRequested.get()) {
                        try {
                            runner.mutex.wait(waitMs);
                        } catch (InterruptedException interrupted) {
                            Thread.currentThread().interrupt();
                            break;
                        }
                    }
                }
            }
            runner.active.set(false);
        }, "octi-sse-worker");
        thread.setDaemon(true);
        runner.worker = thread;
        thread.start();
    }

    /** Delivers every complete event in the buffer; returns true once the server sent "closed". */
    private static boolean dispatchParsedSseEvents(SseRunner runner, StringBuilder builder, SseEventListener listener) {
        boolean closed = false;
        for (SseEvent event : parseSseBuffer(builder)) {
            if (event.id > runner.lastId.get()) {
                runner.lastId.set(event.id);
            }
            if ("closed".equals(event.event)) {
                closed = true;
            }
            if (listener != null && !runner.stopRequested.get()) {
                listener.onEvent(event);
            }
        }
        return closed;
    }
}
