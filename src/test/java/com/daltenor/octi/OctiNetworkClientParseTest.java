/*
 * Checks the static parsers that turn server JSON into GameViewData and TableSummaryInfo, using
 * hand-written payloads. The assertions target derived and defaulted fields rather than straight
 * copies: the variant name, the time-control text, seat numbering, player and observer lists, rule
 * values and the robot-host flag.
 */
package com.daltenor.octi;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

public class OctiNetworkClientParseTest {

    @Test
    public void gameViewFromServerJson() {
        OctiNetworkClient.GameViewData g = OctiNetworkClient.parseGameViewJson("{"
                + "\"game_id\":\"room-7\",\"mode\":\"2P\",\"bases\":1,\"variant\":\"\","
                + "\"time_control\":{\"enabled\":true,\"initial_ms\":300000,\"increment_ms\":2000,\"disconnect_grace_ms\":0},"
                + "\"phase\":\"IN_PROGRESS\",\"viewer_seat\":2,"
                + "\"seats\":[{\"seat\":1,\"handle\":\"ann\",\"rating\":1410,\"clock_ms\":299000},"
                + "{\"player_uuid\":\"u2\",\"handle\":\"\",\"is_robot\":true}],"
                + "\"observers\":[\"obs\",3],\"fen\":\"F\",\"turn_seat\":2,\"moves\":[\"a1\",\"b2\"],"
                + "\"proposals\":[{\"type\":\"DRAW\",\"accepted_by\":[\"u1\"],\"awaiting\":[\"u2\"]}],"
                + "\"seq\":19,\"no_progress_draw\":12.5,\"config\":{\"no_progress_draw\":40,\"max_plies_per_game\":99999,"
                + "\"is_tournament_room\":true}}");
        assertEquals("room-7", g.roomId);
        // Because variant is empty, mode "2P" with bases 1 becomes "2P_1B".
        assertEquals("2P_1B", g.variant);
        // initial_ms 300000 is 5 minutes and increment_ms 2000 is 2 seconds, which gives "5+2".
        assertEquals("5+2", g.timeControl);
        assertTrue(g.timeControlEnabled);
        assertEquals(2, g.seats.size());
        assertEquals(1410, g.seats.get(0).rating);
        assertEquals(299000L, g.seats.get(0).clockMs);
        // A seat without a number takes its 1-based position; only named seats are players.
        assertEquals(2, g.seats.get(1).seat);
        assertTrue(g.seats.get(1).isRobot);
        // The second seat has an empty handle, so only "ann" is listed.
        assertEquals(Arrays.asList("ann"), g.players);
        assertEquals(Arrays.asList("obs"), g.observers);
        // The non-string observer 3 is dropped, so the count is 1.
        assertEquals(1, g.observerCount);
        assertEquals(Arrays.asList("a1", "b2"), g.moves);
        assertEquals(Arrays.asList("u2"), g.proposals.get(0).awaiting);
        assertEquals(19L, g.seq);
        // A fractional top-level rule value is skipped for the config one; ply limits are clamped.
        assertEquals(40, g.noProgressDraw);
        // max_plies_per_game 99999 is clamped down to 10000.
        assertEquals(10000, g.maxPliesPerGame);
        // A tournament room with zero disconnect grace never forfeits on disconnect.
        assertTrue(g.disableDisconnectForfeit);
    }

    @Test
    public void tableSummaryFromServerJson() {
        OctiNetworkClient.TableSummaryInfo t = OctiNetworkClient.parseTableSummaryJson("{"
                + "\"room_id\":\"t1\",\"mode\":\"OFK\",\"time_control\":\"10+5\",\"rated\":false,"
                + "\"host_uuid\":\"\",\"host_handle\":\"@Robo\",\"seats_total\":2,\"seats_filled\":1,"
                + "\"seats\":[{\"handle\":\"robo\",\"is_robot\":true},{\"seat\":2,\"handle\":\"bob\"}],"
                + "\"players\":[\"robo\"],\"ttl_remaining_ms\":5000}");
        assertEquals("t1", t.roomId);
        assertEquals("OFK", t.variant);
        assertEquals("10+5", t.timeControl);
        // A non-empty time-control string like "10+5" counts as enabled.
        assertTrue(t.timeControlEnabled);
        assertFalse(t.rated);
        assertEquals(1, t.seats.get(0).seat);
        // A seat with no rating defaults to 1500.
        assertEquals(1500, t.seats.get(1).rating);
        // No explicit host flag: the seat whose handle matches the host (without '@') decides.
        assertTrue(t.hostIsRobot);
        // No no_progress_draw anywhere gives 100.
        assertEquals(100, t.noProgressDraw);
        assertEquals(5000L, t.ttlRemainingMs);
        assertEquals("Untimed", OctiNetworkClient.parseTableSummaryJson("{\"time_control\":\"UNTIMED\"}").timeControl);
    }
}
