package com.daltenor.octi

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import com.daltenor.octi.stub.OctiStubServer
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Screenshot of the activity window plus any dialog/popup windows above it, as a user sees it.
 * captureToImage() waits for a draw pass that Robolectric never runs (robolectric#8071), so each
 * window's root view is drawn into a Bitmap instead (real pixels under GraphicsMode.NATIVE).
 */
fun AndroidComposeTestRule<*, *>.saveScreen(file: File) {
    waitForIdle()
    val decor = activity.window.decorView
    val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    decor.draw(canvas)
    val others = onAllNodes(isRoot()).fetchSemanticsNodes()
        .mapNotNull { (it.root as? ViewRootForTest)?.view?.rootView }
        .distinct().filter { it !== decor }
    for (window in others) {
        canvas.drawColor(Color.argb(0x66, 0, 0, 0)) // the scrim a dialog casts
        val at = IntArray(2).also { window.getLocationOnScreen(it) }
        val x = if (at[0] == 0 && at[1] == 0) (decor.width - window.width) / 2f else at[0].toFloat()
        val y = if (at[0] == 0 && at[1] == 0) (decor.height - window.height) / 2f else at[1].toFloat()
        canvas.save(); canvas.translate(x, y); window.draw(canvas); canvas.restore()
    }
    file.parentFile?.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/**
 * The stand-in game server on a free loopback port, with the app's server and update-manifest
 * properties pointing at it while the rule runs; put it outside the compose rule, so the activity
 * starts against it. Files under staticDir are served as they stand at each request.
 */
class StubServerRule(private val staticDir: File? = null) : ExternalResource() {
    lateinit var server: OctiStubServer

    override fun before() {
        server = OctiStubServer(0, staticDir).start()
        System.setProperty("octi.server.host", "127.0.0.1")
        System.setProperty("octi.server.port", server.port().toString())
        System.setProperty("octi.update.manifest.url", "http://127.0.0.1:${server.port()}/software/android/")
    }

    override fun after() {
        server.close()
    }
}

/** Runs the main looper until [done] holds (at most 20 s). */
fun awaitMain(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertTrue(done())
}
