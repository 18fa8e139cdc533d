package com.daltenor.octi

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as its users run it here (not part of `mvn test`: no *Test name):
 *   mvn -q test -Dtest=RunApp -Dclicks='Start,New game,4 Players,START GAME,Online'
 * The stand-in game server runs on a free loopback port with the app pointed at it; MainActivity
 * starts under Robolectric, the node showing each text (or with it as content description) is
 * clicked in turn, and target/run-app/NN-<text>.png is written after every step.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// Robolectric's default width, 320dp: any wider, a dialog holding a text field never gets idle (robolectric#8460).
// 1100dp tall, as OnlinePlayTest, so that the lobby's table list shows more than a line.
@Config(qualifiers = "h1100dp-xhdpi")
class RunApp {
    private val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(StubServerRule()).around(rule)

    @Test
    fun run() {
        val out = File("target/run-app").apply { deleteRecursively() }
        rule.saveScreen(File(out, "00-start.png"))
        System.getProperty("clicks", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }
            .forEachIndexed { i, text ->
                rule.onAllNodes(hasText(text) or hasContentDescription(text)).onFirst().performClick()
                Thread.sleep(500) // lets background work (update check, sign-in refreshes) post its result
                rule.saveScreen(File(out, "%02d-%s.png".format(i + 1, text.replace(Regex("[^A-Za-z0-9]+"), "_"))))
            }
        println("screenshots in ${out.absolutePath}: ${out.list()?.sorted()}")
    }
}
