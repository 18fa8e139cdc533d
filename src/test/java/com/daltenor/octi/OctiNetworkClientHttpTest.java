/*
 * Exercises OctiNetworkClient's JSON calls and server-sent event streams against an in-process
 * com.sun.net.httpserver server on an ephemeral loopback port. Before each test the server starts
 * and its host and port are published as octi.server.* system properties, and only then is the
 * client constructed; after each test the client is closed, the server and its thread pool stopped
 * and the properties cleared. Tests register handlers through route, which records every request
 * line plus the latest Authorization, Content-Type, Accept and body. Assertions then check both
 * the client's parsed results and what actually went over the wire.
 */
package com.daltenor.octi;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The client against a few lines of loopback HTTP server, reached through the octi.server.* properties. */
public class OctiNetworkClientHttpTest {
    private HttpServer server;
    /**
     * A cached pool gives each exchange its own thread, so a stream handler that sleeps or blocks
     * does not hold up requests to other routes.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private OctiNetworkClient client;
    /**
     * Handlers append from pool threads while the test thread reads, hence a concurrent list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Written by handler threads and read by the test thread; each keeps only the value from the
     * most recent request.
     */
    private volatile String authorization, contentType, accept, requestBody;

    /**
     * Unlike HttpHandler, this lets handler lambdas throw any checked exception, such as the
     * InterruptedException from Thread.sleep.
     */
    private interface Handler { void handle(HttpExchange ex) throws Exception; }

    @Before
    public void startServer() throws IOException {
        // Port 0 asks the OS for a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(pool);
        server.start();
        // Both properties must be set before the client is created on the next lines.
        System.setProperty("octi.server.host", "127.0.0.1");
        System.setProperty("octi.server.port", String.valueOf(server.getAddress().getPort()));
        client = new OctiNetworkClient();
    }

    @After
    public void stopServer() {
        client.close();
        server.stop(0);
        // shutdownNow interrupts handler threads still sleeping inside long-lived stream routes.
        pool.shutdownNow();
        // Cleared so later tests in the same JVM do not point at this stopped server.
        System.clearProperty("octi.server.host");
        System.clearProperty("octi.server.port");
    }

    /**
     * createContext matches by path prefix, so a route like "/api/v1/games/" receives every
     * request under that path.
     */
    private void route(String path, Handler handler) {
        server.createContext(path, ex -> {
            requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
            authorization = ex.getRequestHeaders().getFirst("Authorization");
            contentType = ex.getRequestHeaders().getFirst("Content-Type");
            accept = ex.getRequestHeaders().getFirst("Accept");
            // The body is read in full before the handler runs, so it is recorded even when the
            // handler sends nothing back.
            requestBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Handler exceptions are swallowed and the exchange is always closed, so a handler
            // that writes no response leaves the client with a closed connection and no reply.
            try {
                handler.handle(ex);
            } catch (Exception ignored) {
            } finally {
                ex.close();
            }
        });
    }

    /**
     * The declared length comes from the UTF-8 bytes, not the character count, so multi-byte text
     * still gets a correct Content-Length.
     */
    private static void reply(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /**
     * Flushing after each write pushes every chunk to the client separately instead of buffering
     * the whole stream.
     */
    private static void event(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    @Test
    public void jsonCallSendsTheRequestAndReadsTheReply() {
        route("/api/v1/games/", ex -> reply(ex, 200, "application/json",
                "{\"move\":\"a1-b2\",\"clock_ms\":1000,\"game_over\":true,\"seq\":5}"));
        client.setSessionToken("tok");
        OctiNetworkClient.ApiResult<OctiNetworkClient.MoveSubmitData> r = client.submitMove("room 1", "a1-b2");
        // The space in "room 1" must reach the server percent-encoded as %20 in the path segment.
        assertEquals("POST /api/v1/games/room%201/move", requests.get(0));
        assertEquals("Bearer tok", authorization);
        assertEquals("application/json", contentType);
        assertEquals("{\"move\":\"a1-b2\"}", requestBody);
        assertTrue(r.ok);
        assertEquals(1000L, r.data.clockMs);
        assertTrue(r.data.gameOver);
        assertEquals(5L, r.data.seq);
        // The reply has no elapsed_ms, so the parsed field falls back to 0.
        assertEquals(0L, r.data.elapsedMs);
    }

    @Test
    public void errorRepliesFillTheResult() {
        route("/api/v1/tables/t1/join", ex -> reply(ex, 409, "application/json",
                "{\"error\":\"SEAT_TAKEN\",\"message\":\"Seat 2 is taken\"}"));
        route("/api/v1/tables/t2/join", ex -> {
            ex.getResponseHeaders().set("Retry-After", "7");
            reply(ex, 503, "text/plain", "down");
        });
        // With an empty third argument the request body carries only the seat number.
        OctiNetworkClient.ApiResult<OctiNetworkClient.JoinTableResponse> r = client.joinTable("t1", 2, "");
        assertEquals("{\"seat\":2}", requestBody);
        assertFalse(r.ok);
        assertEquals(409, r.httpStatus);
        assertEquals("SEAT_TAKEN", r.errorCode);
        assertEquals("Seat 2 is taken", r.errorMessage);
        r = client.joinTable("t2", 1, "");
        assertEquals(503, r.httpStatus);
        // For a non-JSON error body the client builds the code from the status ("HTTP_" + 503) and
        // uses the raw body as the message; Retry-After is read as whole seconds.
        assertEquals("HTTP_503", r.errorCode);
        assertEquals("down", r.errorMessage);
        assertEquals(7, r.retryAfterSec);
    }

    @Test
    public void aDroppedReplyIsFetchedAgainButAMoveIsNotSentTwice() {
        // Every request under this prefix gets its connection closed with no response.
        route("/api/v1/games/", ex -> { }); // the connection closes with no reply
        client.setSessionToken("tok");
        assertFalse(client.submitMove("g1", "33+a").ok);
        // A move is sent exactly once even though it failed.
        assertEquals(1, requests.size());
        assertFalse(client.fetchGameView("g1").ok);
        // The guest-readable GET adds five requests, six minus the one move, so it is attempted
        // five times in total before giving up.
        assertEquals(6, requests.size());
    }

    @Test
    public void eventStreamDeliversEventsUntilClosed() throws Exception {
        route("/api/v1/games/g1/events", ex -> {
            // A length of 0 makes the server use chunked encoding, leaving the stream open-ended.
            ex.sendResponseHeaders(200, 0);
            OutputStream out = ex.getResponseBody();
            event(out, "id: 4\nevent: MOVE\ndata: {\"ply\":1}\n\n");
            // The ": keep-alive" comment line must be skipped; the size check below expects only
            // three delivered events.
            event(out, ": keep-alive\n\nid: 5\nevent: CHAT\ndata: {\"text\":\"hi\"}\n\n");
            event(out, "event: closed\ndata: {}\n\n");
        });
        List<String> got = new CopyOnWriteArrayList<>();
        CountDownLatch closed = new CountDownLatch(1);
        client.startGameEventStream("g1", 3L, ev -> {
            got.add(ev.id + " " + ev.event + " " + ev.dataJson);
            if ("closed".equals(ev.event)) closed.countDown();
        });
        assertTrue(closed.await(5, TimeUnit.SECONDS));
        assertEquals("4 MOVE {\"ply\":1}", got.get(0));
        assertEquals("5 CHAT {\"text\":\"hi\"}", got.get(1));
        assertEquals(3, got.size());
        // The resume sequence passed as 3L becomes the since_seq query parameter.
        assertEquals("GET /api/v1/games/g1/events?stream=1&since_seq=3", requests.get(0));
        assertEquals("text/event-stream", accept);
        // The last event id stays 5 because the closing event carries no id.
        assertEquals(5L, client.lastGameEventId());
        // Polls up to 50 × 20 ms = 1 s for the stream worker to wind down.
        for (int i = 0; i < 50 && client.isGameEventStreamActive(); i++) Thread.sleep(20);
        // "closed" ends the stream for good: no reconnect.
        assertFalse(client.isGameEventStreamActive());
        assertEquals(1, requests.size());
    }

    @Test
    public void aCharacterSplitBetweenTwoChunksArrivesWhole() throws Exception {
        byte[] chat = "event: CHAT\ndata: {\"text\":\"\u00e9\"}\n\nevent: closed\ndata: {}\n\n".getBytes(StandardCharsets.UTF_8);
        int cut = new String(chat, StandardCharsets.ISO_8859_1).indexOf('\u00c3') + 1;
        route("/api/v1/games/g1/events", ex -> {
            ex.sendResponseHeaders(200, 0);
            OutputStream out = ex.getResponseBody();
            // Two separately flushed writes make the client receive the character split across
            // chunks.
            out.write(chat, 0, cut);
            out.flush();
            out.write(chat, cut, chat.length - cut);
            out.flush();
        });
        List<String> got = new CopyOnWriteArrayList<>();
        CountDownLatch closed = new CountDownLatch(1);
        client.startGameEventStream("g1", ev -> {
            got.add(ev.dataJson);
            if ("closed".equals(ev.event)) closed.countDown();
        });
        assertTrue(closed.await(5, TimeUnit.SECONDS));
        // The decoder must hold the lead byte until the next chunk arrives, or "é" would be
        // garbled.
        assertEquals("{\"text\":\"\u00e9\"}", got.get(0));
    }

    @Test
    public void switchingRoomsStopsTheOldStreamForGood() throws Exception {
        route("/api/v1/games/old/events", ex -> {
            ex.sendResponseHeaders(200, 0);
            // The old stream sends one event, then holds the connection open for 1.5 s.
            event(ex.getResponseBody(), "id: 1\nevent: MOVE\ndata: {}\n\n");
            Thread.sleep(1500);
        });
        route("/api/v1/games/new/events", ex -> {
            ex.sendResponseHeaders(200, 0);
            event(ex.getResponseBody(), "id: 9\nevent: MOVE\ndata: {}\n\nevent: closed\ndata: {}\n\n");
        });
        // inOld signals the old callback is running, release keeps that callback blocked, and
        // closed marks the end of the new stream.
        CountDownLatch inOld = new CountDownLatch(1), release = new CountDownLatch(1), closed = new CountDownLatch(1);
        List<Long> ids = new CopyOnWriteArrayList<>();
        client.startGameEventStream("old", ev -> {
            ids.add(ev.id);
            inOld.countDown();
            try {
                release.await(5, TimeUnit.SECONDS); // the old worker is busy while the room changes
            } catch (InterruptedException ignored) {
            }
        });
        assertTrue(inOld.await(5, TimeUnit.SECONDS));
        // The new stream starts while the old worker is still stuck inside its callback.
        client.startGameEventStream("new", ev -> {
            ids.add(ev.id);
            if ("closed".equals(ev.event)) closed.countDown();
        });
        // Only now does the old callback return, after the switch.
        release.countDown();
        assertTrue(closed.await(5, TimeUnit.SECONDS));
        // Gives any reconnect attempt by the old stream time to show up before the request count
        // below.
        Thread.sleep(600);
        assertEquals(1, requests.stream().filter(r -> r.contains("/old/")).count());
        // The id comes from the new stream (9), not the old one (1), even though the old worker
        // was still running after the switch.
        assertEquals(9L, client.lastGameEventId());
        assertEquals(Long.valueOf(1), ids.get(0));
        // Exactly three events: the old MOVE, then the new MOVE and closed; nothing further
        // arrives from the old stream.
        assertEquals(3, ids.size());
    }
}
