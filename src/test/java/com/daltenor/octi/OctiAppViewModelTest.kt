package com.daltenor.octi

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.daltenor.octi.ui.OctiAppViewModel
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The view model as MainActivity drives it: a local game, the bot on its own, the sign-in deep link. */
@RunWith(AndroidJUnit4::class)
class OctiAppViewModelTest {
    private val moves = OctiCoreTest.WINNING_2P_1B
    private lateinit var vm: OctiAppViewModel

    @After
    fun close() {
        if (::vm.isInitialized) vm.close()
    }

    @Test
    fun localGameIsPlayedSteppedThroughAndWon() {
        vm = OctiAppViewModel(ClientConfigStore())
        vm.startNewLocalGame(OctiGameMode.GAME_MODE_2, bases = OctiGameBases.GAME_BASES_1)
        assertFalse(vm.applyMoveNotation("77+f")) // B's pod on A's turn
        assertTrue(vm.statusBanner.value.startsWith("Illegal move"))
        assertEquals(0, vm.livePlyCount())

        for (i in 0 until 4) assertTrue(vm.applyMoveNotation(moves[i]))
        assertEquals(0, vm.vcrFirst())
        assertTrue(vm.isViewingHistory())
        assertEquals(vm.fenHistory()[0], vm.getDisplayBoard().toPositionString())
        assertEquals(1, vm.vcrNext())
        assertEquals(vm.fenHistory()[1], vm.getDisplayBoard().toPositionString())
        assertEquals(4, vm.vcrLast())
        assertEquals(4, vm.vcrNext()) // clamped at the live ply
        vm.vcrPrev()

        // A move made while viewing history is played on the live position.
        for (i in 4 until moves.size) assertTrue(vm.applyMoveNotation(moves[i]))
        assertEquals(moves.toList(), vm.moveHistory())
        assertEquals(vm.getBoard().toPositionString(), vm.getDisplayBoard().toPositionString())
        assertEquals(OctiPlayer.PLAYER_A, vm.getBoard().getGame().getWinner())
        assertTrue(vm.statusBanner.value, vm.statusBanner.value.contains("Winner: PLAYER_A"))
        assertFalse(vm.applyMoveNotation("77"))
    }

    @Test
    fun botWaitsForTheStartThenAnswersByItself() {
        vm = OctiAppViewModel(ClientConfigStore())
        vm.asyncBotThinkingEnabled = true
        vm.requireStartMatchPrompt = true
        vm.beginAwaitingMatchStart()
        assertTrue(vm.awaitingMatchStart.value)
        vm.startNewLocalGame(OctiGameMode.GAME_MODE_2, bases = OctiGameBases.GAME_BASES_1, vsBot = true,
            difficulty = OctiBotEngine.BotDifficulty.CASUAL, humanPlayer = OctiPlayer.PLAYER_B)
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, vm.livePlyCount()) // the bot moves first, but not before Start

        vm.confirmMatchStart()
        assertFalse(vm.awaitingMatchStart.value)
        awaitMain { vm.livePlyCount() == 1 }
        val game = vm.getBoard().getGame()
        assertEquals(OctiPlayer.PLAYER_B, game.getTurn())

        assertTrue(vm.applyMoveNotation(game.generateLegalMoves()[0].asString()))
        awaitMain { vm.livePlyCount() == 3 }
        assertEquals(OctiPlayer.PLAYER_B, game.getTurn())
    }

    @Test
    fun authCallbackLinkSignsInOnlyWhileTheSignInIsOpen() {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        var request = ""
        server.createContext("/api/v1/auth/sso") { ex ->
            request = ex.requestBody.readBytes().decodeToString()
            val reply = """{"session_token":"s-1","profile":{"uuid":"u-1","handle":"ann"},
                "linked_identities":[{"provider":"github"}]}""".toByteArray()
            ex.responseHeaders.set("Content-Type", "application/json")
            ex.sendResponseHeaders(200, reply.size.toLong())
            ex.responseBody.use { it.write(reply) }
        }
        server.start()
        System.setProperty("octi.server.host", "127.0.0.1")
        System.setProperty("octi.server.port", server.address.port.toString())
        try {
            val store = ClientConfigStore()
            vm = OctiAppViewModel(store)
            assertFalse(vm.handleOAuthRedirectUri("octi://table/join?id_token=abc"))
            assertFalse(vm.handleOAuthRedirectUri("octi://auth/callback?provider=github&id_token=abc")) // no sign-in open
            vm.setShowSsoDialog(true)
            assertFalse(vm.handleOAuthRedirectUri("octi://auth/callback?provider=github"))
            assertTrue(vm.handleOAuthRedirectUri("octi://auth/callback?provider=github&id_token=abc"))
            awaitMain { vm.statusBanner.value == "Signed in as ann" }
            assertTrue(vm.isAuthenticated.value)
            awaitMain { !vm.showSsoDialog.value } // the sign-in is done: a second callback finds none open
            assertFalse(vm.handleOAuthRedirectUri("octi://auth/callback?provider=github&id_token=abc"))
            assertTrue(request, request.contains("\"provider\":\"github\"") && request.contains("\"id_token\":\"abc\""))
            assertEquals("s-1", store.preferences().sessionToken)
            assertEquals("u-1", store.preferences().playerUuid)
        } finally {
            server.stop(0)
            System.clearProperty("octi.server.host")
            System.clearProperty("octi.server.port")
        }
    }
}
