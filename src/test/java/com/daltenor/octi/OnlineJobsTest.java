/*
 * Runs end-to-end online flows through real OctiNetworkClient instances against the server that
 * StubServerRule provides for each test. The flows cover sign-in, tables, moves, lobby chat,
 * matchmaking, leaderboard, archive, crash upload, token expiry and identity linking. Each client
 * comes from client(), which tracks it so that @After closes it even when a test fails. signedIn
 * and startGame build the common two-player state, and next drains an event queue until a named
 * event arrives. Results are checked against both the client's parsed replies and, where useful, a
 * local OctiBoard or the server's stored data.
 */
package com.daltenor.octi;

import static org.junit.Assert.*;

import androidx.test.ext.junit.runners.AndroidJUnit4;
import com.daltenor.octi.stub.OctiStubServer;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The online jobs through OctiNetworkClient against the stand-in game server in stubs/. Under
 * Robolectric, as on a device: off it, OctiCrashReporter's probe of android.os.Build would break
 * that class for the Robolectric tests run later in the same JVM.
 */
@RunWith(AndroidJUnit4.class)
public class OnlineJobsTest {
    @Rule
    public final StubServerRule stub = new StubServerRule(null);
    /**
     * Every client made by client() is added here, so closeClients closes all of them, stream
     * workers included.
     */
    private final List<OctiNetworkClient> clients = new ArrayList<>();

    @After
    public void closeClients() {
        for (OctiNetworkClient c : clients) c.close();
    }

    private OctiNetworkClient client() {
        OctiNetworkClient c = new OctiNetworkClient();
        clients.add(c);
        return c;
    }

    /**
     * Fails the test at once if the SSO login is refused.
     */
    private OctiNetworkClient signedIn(String token) {
        OctiNetworkClient c = client();
        assertTrue(c.loginWithSso("google", token).ok);
        return c;
    }

    /** A signs in and creates a 2P table, B joins seat 2: the game starts with A (seat 1) to move. */
    private String startGame(OctiNetworkClient a, OctiNetworkClient b) {
        String room = a.createTable(new OctiNetworkClient.CreateTableRequest()).data.roomId;
        OctiNetworkClient.ApiResult<OctiNetworkClient.JoinTableResponse> join = b.joinTable(room, 2);
        assertTrue(join.ok);
        assertTrue(join.data.gameStarted);
        return room;
    }

    /**
     * Waits up to 5 s for each next event and discards events with other names, so the total wait
     * can exceed 5 s while unrelated events keep arriving; an empty 5 s poll fails with an
     * AssertionError.
     */
    private static OctiNetworkClient.SseEvent next(BlockingQueue<OctiNetworkClient.SseEvent> events, String name)
            throws InterruptedException {
        for (OctiNetworkClient.SseEvent ev; (ev = events.poll(5, TimeUnit.SECONDS)) != null; ) {
            if (name.equals(ev.event)) return ev;
        }
        throw new AssertionError("no " + name + " event");
    }

    @Test
    public void signInThenFetchTheProfile() {
        OctiNetworkClient c = client();
        OctiNetworkClient.ApiResult<OctiNetworkClient.SsoLoginData> first = c.loginWithSso("google", "tok-a");
        assertTrue(first.ok);
        // A token seen for the first time creates a new account.
        assertTrue(first.data.isNewAccount);
        assertTrue(c.isAuthenticated());
        OctiNetworkClient.ApiResult<OctiNetworkClient.PlayerProfileInfo> me = c.fetchMyProfile();
        assertTrue(me.ok);
        assertEquals(first.data.profile.uuid, me.data.uuid);
        assertEquals("google", me.data.identities.get(0).provider);
        // The same provider and token name the same account again.
        OctiNetworkClient.ApiResult<OctiNetworkClient.SsoLoginData> again = client().loginWithSso("google", "tok-a");
        assertFalse(again.data.isNewAccount);
        assertEquals(me.data.uuid, again.data.profile.uuid);
    }

    @Test
    public void aMoveReachesTheOtherPlayersGameStream() throws Exception {
        OctiNetworkClient a = signedIn("tok-a"), b = signedIn("tok-b");
        String room = startGame(a, b);
        BlockingQueue<OctiNetworkClient.SseEvent> events = new LinkedBlockingQueue<>();
        // Starting from the view's current seq means only events after the game start are
        // delivered.
        b.startGameEventStream(room, b.fetchGameView(room).data.seq, events::add);
        assertTrue(a.submitMove(room, "33+b").ok);
        assertEquals("33+b", OctiMiniJson.getString(OctiMiniJson.parseObject(next(events, "MOVE_APPLIED").dataJson), "move", ""));
        OctiNetworkClient.GameViewData view = b.fetchGameView(room).data;
        // Replays the same move on a local board from PLAYER_A's start; the server's fen must
        // equal the local position string.
        OctiBoard local = new OctiBoard();
        local.getGame().start(OctiPlayer.PLAYER_A);
        local.getGame().move("33+b");
        assertEquals(local.toPositionString(), view.fen);
        assertEquals(List.of("33+b"), view.moves);
        // After seat 1 moves, seat 2 is to move, and b sees itself as seat 2.
        assertEquals(2, view.turnSeat);
        assertEquals(2, view.viewerSeat);
    }

    @Test
    public void lobbyChatReachesTheLobby() throws Exception {
        OctiNetworkClient a = signedIn("tok-a"), b = signedIn("tok-b");
        BlockingQueue<OctiNetworkClient.SseEvent> events = new LinkedBlockingQueue<>();
        // Subscribing from the latest seq skips earlier chat.
        b.startLobbyEventStream(b.fetchLobbyState().data.latestSeq, events::add);
        assertTrue(a.postLobbyChat("hello").ok);
        next(events, "LOBBY_CHAT");
        OctiNetworkClient.LobbyStateData lobby = b.fetchLobbyState().data;
        assertEquals("hello", lobby.recentChat.get(0).text);
        assertEquals(2, lobby.players.size());
        // A client that never signed in cannot post chat.
        assertFalse(client().postLobbyChat("guest").ok);
    }

    @Test
    public void matchmakingPairsTwoQueuedPlayers() {
        OctiNetworkClient a = signedIn("tok-a"), b = signedIn("tok-b");
        assertTrue(a.enqueueMatchmaking().ok);
        OctiNetworkClient.MatchmakingStatusData waiting = a.fetchMatchmakingStatus().data;
        assertTrue(waiting.queued);
        // The first player to queue waits with an empty matched room id.
        assertEquals("", waiting.matchedRoomId);
        assertTrue(b.enqueueMatchmaking().ok);
        String room = a.fetchMatchmakingStatus().data.matchedRoomId;
        assertFalse(room.isEmpty());
        // After the second enqueue, both players see the same room.
        assertEquals(room, b.fetchMatchmakingStatus().data.matchedRoomId);
        OctiNetworkClient.GameViewData view = b.fetchGameView(room).data;
        assertEquals("IN_PROGRESS", view.phase);
        assertEquals(2, view.viewerSeat);
    }

    @Test
    public void aFinishedGameReachesTheLeaderboardAndTheArchive() {
        OctiNetworkClient a = signedIn("tok-a"), b = signedIn("tok-b");
        String room = startGame(a, b);
        assertTrue(a.submitMove(room, "33+b").ok);
        assertTrue(b.resignGame(room).ok);
        // A must win after B resigns following A's single move, so A's row comes first with one
        // win and B's with one loss.
        List<OctiNetworkClient.LeaderboardRow> rows = a.fetchLeaderboard("2P", 50).data;
        assertEquals(2, rows.size());
        assertEquals(a.fetchMyProfile().data.handle, rows.get(0).handle);
        assertEquals(1, rows.get(0).wins);
        assertEquals(1, rows.get(1).losses);
        OctiNetworkClient.ArchivedGameSummary game = a.listArchivedGames().data.games.get(0);
        assertEquals(room, game.gameId);
        assertEquals(1, game.winnerSeat);
        OctiBoard replay = new OctiBoard();
        // The downloaded transcript is loaded into a fresh board and must replay to a finished
        // game won by PLAYER_A after one move.
        replay.deserializeGame(a.downloadOctiTranscript(room).data);
        assertTrue(replay.getGame().isGameOver());
        assertEquals(OctiPlayer.PLAYER_A, replay.getGame().getWinner());
        assertEquals(1, replay.getGame().getNumMoves());
    }

    @Test
    public void aRecordedCrashIsUploaded() throws Exception {
        // A fresh temp directory keeps pending crash files from other runs out of the counts
        // below.
        File root = Files.createTempDirectory("octi-crash").toFile();
        OctiCrashReporter.recordHandledException(root, "main", new IllegalStateException("boom"), "2.9.8", "install-1");
        // The flush returns how many reports were uploaded; after a successful upload none remain
        // pending.
        assertEquals(1, OctiCrashReporter.flushPendingCrashReports(root, client(), "install-1"));
        assertEquals(0, OctiCrashReporter.listPendingCrashFiles(root).size());
        // The server keeps received reports, and the body carries the exception's class name and
        // the install id.
        OctiStubServer.Stored report = stub.getServer().crashReports().get(0);
        assertEquals("java.lang.IllegalStateException", report.body().get("exception_type"));
        assertEquals("install-1", report.body().get("install_id"));
    }

    @Test
    public void aStaleTokenIsDroppedOn401() {
        OctiNetworkClient a = signedIn("tok-a");
        // The token is saved before logout so a new client can try the now-revoked token.
        String token = a.sessionToken();
        assertTrue(a.logout().ok);
        OctiNetworkClient restarted = client();
        restarted.setSessionToken(token);
        // A guest-readable GET is retried without the token; the token is gone for good.
        assertTrue(restarted.fetchLobbyState().ok);
        assertFalse(restarted.isAuthenticated());
        // The token is set again to show that a GET which is not guest-readable fails with 401 and
        // drops the token.
        restarted.setSessionToken(token);
        OctiNetworkClient.ApiResult<OctiNetworkClient.PlayerProfileInfo> me = restarted.fetchMyProfile();
        assertEquals(401, me.httpStatus);
        assertEquals("UNAUTHENTICATED", me.errorCode);
        assertFalse(restarted.isAuthenticated());
    }

    @Test
    public void linkingAnotherAccountsIdentityIsAConflict() {
        OctiNetworkClient a = signedIn("tok-a"), b = signedIn("tok-b");
        String bUuid = b.fetchMyProfile().data.uuid;
        // B's google token is already linked to B, so linking it to A fails with 409, the conflict
        // flag set and B's profile.
        OctiNetworkClient.AuthResult r = a.linkIdentity("google", "tok-b");
        assertFalse(r.ok);
        assertEquals(409, r.httpStatus);
        assertTrue(r.data.conflictAlreadyLinked);
        assertEquals(bUuid, r.data.existingProfile.uuid);
        // A provider and token not yet linked succeed, leaving A with two identities.
        assertTrue(a.linkIdentity("apple", "tok-c").ok);
        assertEquals(2, a.fetchMyProfile().data.identities.size());
    }

    @Test
    public void anIllegalMoveIsRefused() {
        OctiNetworkClient a = signedIn("tok-a"), b = signedIn("tok-b");
        String room = startGame(a, b);
        // B tries to move while seat 1 is to move.
        OctiNetworkClient.ApiResult<OctiNetworkClient.MoveSubmitData> outOfTurn = b.submitMove(room, "37+e");
        assertEquals(400, outOfTurn.httpStatus);
        assertEquals("ILLEGAL_MOVE", outOfTurn.errorCode);
        assertEquals("ILLEGAL_MOVE", a.submitMove(room, "99+z").errorCode);
        OctiNetworkClient.GameViewData view = a.fetchGameView(room).data;
        // Refused moves leave no trace: no moves recorded and seat 1 still to move.
        assertTrue(view.moves.isEmpty());
        assertEquals(1, view.turnSeat);
    }
}
