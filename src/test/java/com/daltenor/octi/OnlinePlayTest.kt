package com.daltenor.octi

import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.daltenor.octi.ui.OctiAppViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.Calendar

/** Online play through MainActivity against the stand-in game server; the opponent is a second view model. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1100dp-xhdpi") // 320dp wide as MainActivityTest, tall enough to show a table's buttons
class OnlinePlayTest {
    private val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(StubServerRule()).around(rule)

    private lateinit var bob: OctiAppViewModel
    private val ui get() = rule.activity.appViewModel

    @After
    fun close() {
        if (::bob.isInitialized) bob.close()
    }

    /** Waits with the main looper running, as the streams hand their events to it. */
    private fun await(done: () -> Boolean) = rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); done() }

    private fun shown(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /** The player signs in on the Online tab with a pasted token; the opponent signs in and opens the lobby. */
    private fun signInBoth() {
        rule.onNodeWithText("Start").performClick()
        rule.onNodeWithText("Online").performClick()
        rule.onNodeWithText("Sign In", substring = true).performClick()
        rule.onNodeWithText("Provider token", substring = true).performTextInput("token-ada")
        rule.onNodeWithText("Sign in").performClick()
        rule.onNodeWithText("Desired handle", substring = true).performTextInput("ada")
        rule.onNodeWithText("Claim handle").performClick()
        bob = OctiAppViewModel(ClientConfigStore())
        assertTrue(bob.loginWithSso("google", "token-bob").ok)
        assertTrue(bob.completeHandleOnboarding("bob").ok)
        bob.selectTab(OctiAppViewModel.AppTab.ONLINE_LOBBY)
    }

    @Test
    fun lobbyChatThenTableGamesEndInDrawAndResignation() {
        signInBoth()
        // Signed out and in again, the lobby still updates by itself.
        rule.onNodeWithText("Profile:", substring = true).performClick()
        rule.onNodeWithText("Sign Out & Delete Credentials").performClick()
        rule.onNodeWithText("Sign In", substring = true).performClick()
        rule.onNodeWithText("Provider token", substring = true).performTextInput("token-ada")
        rule.onNodeWithText("Sign in").performClick()
        // Lobby chat both ways, each side's lobby refreshed by its event stream.
        rule.onNodeWithText("Message lobby channel").performTextInput("hello bob")
        rule.onNodeWithText("Send").performClick()
        await { bob.lobbyState.value.recentChat.any { it.text == "hello bob" } }
        assertTrue(bob.sendLobbyChat("hi ada").ok)
        await { shown("hi ada") }

        rule.onNodeWithText("Create Table").performClick()
        rule.onNodeWithText("Create").performClick()
        val room = ui.activeRoomId.value
        rule.onNodeWithText("WAITING_FOR_PLAYERS").assertExists()
        rule.onNodeWithText("Resign").assertDoesNotExist()
        assertTrue(bob.joinOnlineTable(room, 2).ok)
        await { ui.activeGameView.value?.phase == "IN_PROGRESS" }

        // A prong added by touch (confirm-all-moves off) goes to the server and reaches the opponent.
        rule.waitForIdle() // the board's final layout
        val geometry = ui.getGeometry()
        val center = geometry.squareCenter(3, 3)
        val at = Offset(center[0].toFloat(), (center[1] - geometry.cellSize() * 0.4).toFloat())
        rule.onNodeWithContentDescription("Game board").performTouchInput { click(at) }
        await { bob.moveHistory() == listOf("33+a") }
        assertTrue(bob.applyMoveNotation("77+f"))
        await { ui.moveHistory() == listOf("33+a", "77+f") }
        rule.onNodeWithText("Turn: PLAYER_A (Ply 2/2)", substring = true).assertExists()

        // The opponent's draw offer shows, Offer draw accepts it, and the board takes no move after the draw.
        assertTrue(bob.submitGameAction("DRAW_OFFER").ok)
        await { shown("Draw offered by bob") }
        rule.onNodeWithText("Offer draw").performClick()
        await { shown("DRAW (DRAW_AGREED)") }
        rule.onNodeWithText("Offer draw").assertDoesNotExist()
        val other = geometry.squareCenter(5, 3)
        rule.onNodeWithContentDescription("Game board").performTouchInput { click(Offset(other[0].toFloat(), (other[1] - geometry.cellSize() * 0.4).toFloat())) }
        rule.waitForIdle()
        assertFalse(ui.statusBanner.value.startsWith("Move rejected"))

        // The opponent plays a third player. Spectating that game under way drops the last game's
        // history, and the one refresh that brings three plies adds a position for each.
        val carol = OctiNetworkClient().apply { loginWithSso("google", "token-carol") }
        assertTrue(bob.createOnlineTable(OctiNetworkClient.CreateTableRequest()).ok)
        val room2 = bob.activeRoomId.value
        assertTrue(carol.joinTable(room2, 2).ok)
        assertTrue(bob.applyMoveNotation("73+a"))
        assertTrue(carol.submitMove(room2, "37+f").ok)
        assertTrue(bob.applyMoveNotation("53+a"))
        rule.onNodeWithText("Online").performClick()
        rule.onNodeWithText("Spectate").performClick()
        assertEquals(listOf("73+a", "37+f", "53+a"), ui.moveHistory())
        assertEquals(bob.fenHistory(), ui.fenHistory())
        assertEquals(4, ui.fenHistory().size)
        rule.onNodeWithText("Resign").assertDoesNotExist() // a spectator has no seat to resign
        assertTrue(bob.resignOnlineGame().ok)
        await { ui.activeGameView.value!!.termination == "RESIGNATION" }
        assertEquals(2, ui.activeGameView.value!!.winnerSeat)
        rule.onNodeWithText("Winner: PLAYER_B").assertExists()

        // The archive (its tab's label ends in the number of games) shows when each game ended.
        rule.onNodeWithText("Stats").performClick()
        rule.onNodeWithText("存档 ${ui.archivedGamesPage.value.total}").performClick()
        rule.onAllNodesWithText("ended=", substring = true).onFirst()
            .assertTextContains(Calendar.getInstance().get(Calendar.YEAR).toString(), substring = true)
        // A replay of the drawn game stays on the board when the room it was opened from changes.
        rule.onAllNodesWithText("回放")[ui.archivedGamesPage.value.games.indexOfFirst { it.plyCount == 2 }].performClick()
        assertEquals(listOf("33+a", "77+f"), ui.moveHistory())
        assertTrue(bob.updateRoomSettings("OPEN", "ENABLED").ok)
        assertTrue(bob.sendLobbyChat("gg").ok)
        await { ui.lobbyState.value.recentChat.any { it.text == "gg" } }
        assertEquals(listOf("33+a", "77+f"), ui.moveHistory())
    }

    @Test
    fun twoPlayersQueuedForTwoPlayerEndInOneRoom() {
        signInBoth()
        // A locked table refuses a join without its passcode, and the banner says why.
        assertTrue(bob.createOnlineTable(OctiNetworkClient.CreateTableRequest().apply { passcode = "secret" }).ok)
        await { shown("[Locked]") }
        rule.onNodeWithText("Join").performClick()
        rule.onNodeWithText("Join failed: Wrong passcode").assertExists()
        bob.leaveOnlineTable()

        rule.onNodeWithText("Queue 2P").performClick()
        assertTrue(ui.matchmakingStatus.value.queued)
        assertTrue(bob.enqueueMatchmaking(OctiNetworkClient.MatchmakingRequest()).ok)
        await { ui.activeGameView.value != null }
        assertEquals(bob.activeRoomId.value, ui.activeRoomId.value)
        assertEquals(setOf(1, 2), setOf(ui.activeGameView.value!!.viewerSeat, bob.activeGameView.value!!.viewerSeat))
        rule.onNodeWithContentDescription("Game board").assertExists()
        // A new local game leaves the room.
        rule.onNodeWithContentDescription("New game").performClick()
        rule.onNodeWithText("START GAME").performClick()
        assertEquals("", ui.activeRoomId.value)

        // A session the server has dropped signs the player out here as well.
        OctiNetworkClient().apply { setSessionToken(ui.configStore.preferences().sessionToken) }.logout()
        rule.onNodeWithText("Online").performClick()
        await { shown("Sign In") }
        assertEquals("", ui.configStore.preferences().sessionToken)
    }
}
