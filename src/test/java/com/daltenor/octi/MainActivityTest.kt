package com.daltenor.octi

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.test.platform.app.InstrumentationRegistry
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
import java.io.File

/** The app through MainActivity, against the stand-in game server. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h860dp-xhdpi") // 320dp wide, as RunApp (robolectric#8460)
class MainActivityTest {
    private val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(StubServerRule()).around(rule)

    private fun shot(name: String) = rule.saveScreen(File("target/screenshots/$name.png"))

    private fun start() {
        rule.onNodeWithText("Start").performClick()
    }

    @Test
    fun splashThenStartShowsBoardWithBars() {
        shot("splash")
        rule.onNodeWithText("Start").assertExists()
        rule.onNodeWithText("Online").assertDoesNotExist()
        start()
        rule.onNodeWithText("Pass & Play (2P)").assertExists()
        rule.onNodeWithContentDescription("New game").assertExists()
        rule.onNodeWithText("Online").assertExists()
        rule.onNodeWithText("Stats").assertExists()
        rule.onNodeWithContentDescription("Game board").assertExists()
        rule.onNodeWithText("Turn: PLAYER_A", substring = true).assertExists()
        shot("board")
    }

    @Test
    fun escapeDismissesSplashAndNewGameStartsFourPlayers() {
        rule.runOnUiThread { rule.activity.onKeyDown(KeyEvent.KEYCODE_ESCAPE, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ESCAPE)) }
        rule.onNodeWithText("Start").assertDoesNotExist()
        rule.onNodeWithContentDescription("New game").performClick()
        rule.onNodeWithText("4 Players").performClick()
        shot("new-game")
        rule.onNodeWithText("START GAME").performClick()
        rule.onNodeWithText("Pass & Play (4P)").assertExists()
        assertEquals(OctiGameMode.GAME_MODE_4, rule.activity.appViewModel.getBoard().gameMode)
        shot("board-4p")
    }

    @Test
    fun touchMoveConfirmedChangesTurn() {
        start()
        rule.onNodeWithText("Confirm moves").performClick()
        // A tap in the north sector of A's pod on square 3,3 adds a prong there.
        val geometry = rule.activity.appViewModel.getGeometry()
        val center = geometry.squareCenter(3, 3)
        val at = Offset(center[0].toFloat(), (center[1] - geometry.cellSize() * 0.4).toFloat())
        rule.onNodeWithContentDescription("Game board").performTouchInput { click(at) }
        rule.onNodeWithText("Staged: 33+a").assertExists()
        shot("staged")
        // A tap on the commit box of the confirmation bar painted on the board commits the move.
        val commit = OctiBoardRenderer.confirmBarRects(geometry.boardOuterRect())[1]
        rule.onNodeWithContentDescription("Game board").performTouchInput {
            click(Offset((commit[0] + commit[2] / 2).toFloat(), (commit[1] + commit[3] / 2).toFloat()))
        }
        rule.onNodeWithText("Turn: PLAYER_B", substring = true).assertExists()
        shot("moved")
        // B's turn, the board turned to B: the Pod chip, then a tap on B's home 3,7, places a pod at once.
        rule.onNodeWithText("Confirm moves").performClick()
        rule.onNodeWithText("Pod 4").performClick()
        val home = geometry.squareCenter(3, 7)
        rule.onNodeWithContentDescription("Game board").performTouchInput { click(Offset(home[0].toFloat(), home[1].toFloat())) }
        rule.onNodeWithText("Turn: PLAYER_A", substring = true).assertExists()
        assertEquals(listOf("33+a", "37"), rule.activity.appViewModel.moveHistory())
        // A chip pressed at an earlier ply leaves that ply's board shown.
        rule.onNodeWithText("<").performClick()
        rule.onNodeWithText("Move stack").performClick()
        rule.onNodeWithText("Ply 1/2", substring = true).assertExists()
        assertEquals(rule.activity.appViewModel.fenHistory()[1], rule.activity.appViewModel.getDisplayBoard().toPositionString())
    }

    @Test
    fun onlineAndStatsTabsAndTheDialogs() {
        start()
        rule.onNodeWithText("Stats").performClick()
        rule.onNodeWithText("OFK").assertExists()
        shot("stats")
        rule.onNodeWithText("Online").performClick()
        rule.onNodeWithText("OCTI Online Arena").assertExists()
        shot("online")

        rule.onNodeWithText("Sign In", substring = true).performClick()
        rule.onNodeWithText("Provider token", substring = true).assertExists()
        shot("sign-in")
        rule.onNodeWithText("Cancel").performClick()
        rule.onNodeWithText("Provider token", substring = true).assertDoesNotExist()
        rule.onNodeWithText("Sign In", substring = true).performClick()
        rule.onNodeWithText("Provider token", substring = true).performTextInput("token-1")
        rule.onNodeWithText("Sign in").performClick()
        rule.onNodeWithText("Desired handle", substring = true).performTextInput("ada")
        rule.onNodeWithText("Claim handle").performClick()
        rule.onNodeWithText("Claim handle").assertDoesNotExist()

        rule.onNodeWithText("Profile:", substring = true).performClick()
        rule.onNodeWithText("Handle: ada", substring = true).assertExists()
        shot("account")
        rule.onNodeWithText("Close").performClick()
        rule.onNodeWithText("Handle: ada", substring = true).assertDoesNotExist()

        rule.onNodeWithText("Create Table").performClick()
        rule.onNodeWithText("Create Online Table").assertExists()
        shot("create-table")
        rule.onNodeWithText("Cancel").performClick()
        rule.onNodeWithText("Create Online Table").assertDoesNotExist()
    }

    @Test
    fun authCallbackLinkCompletesTheOpenSignInAndAsksANewAccountForItsHandle() {
        start()
        rule.onNodeWithText("Online").performClick()
        rule.onNodeWithText("Sign In", substring = true).performClick()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("octi://auth/callback?id_token=token-new"))
        rule.runOnUiThread {
            val launch = rule.activity.intent
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, link)
            rule.activity.intent = launch // the rule's ActivityScenario knows its activity by the launch intent
        }
        awaitMain { rule.activity.appViewModel.onboardingRequired.value }
        rule.onNodeWithText("Desired handle", substring = true).performTextInput("neo")
        rule.onNodeWithText("Claim handle").performClick()
        assertEquals("neo", rule.activity.appViewModel.currentProfile.value?.handle)
    }

    @Test
    fun volumeKeysPushToTalkInAVoiceRoomOnlyWhenTheSettingIsOn() {
        start()
        val vm = rule.activity.appViewModel
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        rule.runOnUiThread {
            assertTrue(vm.loginWithSso("google", "tok-a").ok)
            vm.createOnlineTable(OctiNetworkClient.CreateTableRequest())
        }
        rule.onNodeWithText("Join voice").performClick()
        rule.runOnIdle { assertTrue(vm.getVoiceEngine().isHardwareAudioEnabled()) }
        fun key(down: Boolean) = rule.runOnUiThread<Boolean> {
            val code = KeyEvent.KEYCODE_VOLUME_DOWN
            if (down) rule.activity.onKeyDown(code, KeyEvent(KeyEvent.ACTION_DOWN, code))
            else rule.activity.onKeyUp(code, KeyEvent(KeyEvent.ACTION_UP, code))
        }
        assertTrue(key(down = true))
        rule.onNodeWithText("Talking").assertExists()
        shot("voice-talking")
        assertTrue(key(down = false))
        rule.onNodeWithText("Push to talk").assertExists()
        vm.setVolumeKeyPtt(false)
        assertFalse(key(down = true))
        assertFalse(vm.getVoiceEngine().isPushToTalkActive())
    }
}
