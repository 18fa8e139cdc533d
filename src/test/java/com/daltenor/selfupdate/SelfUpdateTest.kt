/*
 * Each test writes version.json and the APK into target/update-site with serve(), and
 * StubServerRule(site) serves them over HTTP. The test then starts the update check from the top
 * bar and waits for texts the banner shows. The InstallSession shadow, registered through @Config,
 * keeps the bytes the app writes into the install session and the IntentSender given on commit.
 * installSucceeds() compares those bytes and sends back STATUS_SUCCESS as the system would. The
 * tests cover an install once permitted, a checksum failure followed by a retry, and a manifest
 * that must offer nothing.
 */
package com.daltenor.selfupdate

import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageInstaller
import android.provider.Settings
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.daltenor.octi.MainActivity
import com.daltenor.octi.StubServerRule
import com.daltenor.octi.saveScreen
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream
import java.security.MessageDigest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowPackageInstaller

/**
 * The update job through MainActivity's top bar and SelfUpdateBanner, with the stand-in server
 * serving version.json and the APK from [site].
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h860dp-xhdpi", shadows = [SelfUpdateTest.InstallSession::class])
class SelfUpdateTest {
    /**
     * Robolectric's session drops the written bytes and, on commit, reports back with no status;
     * this one keeps both, so the test answers as the system does.
     */
    @Implements(PackageInstaller.Session::class)
    class InstallSession : ShadowPackageInstaller.ShadowSession() {
        val written = ByteArrayOutputStream()
        lateinit var statusReceiver: IntentSender

        @Implementation
        override fun openWrite(name: String, offsetBytes: Long, lengthBytes: Long): OutputStream = written

        @Implementation
        override fun commit(statusReceiver: IntentSender) {
            this.statusReceiver = statusReceiver
            // Kept in the companion so the test can reach the session the app committed;
            // checkFromTopBar clears it before each check.
            last = this
        }

        companion object {
            var last: InstallSession? = null
        }
    }

    /**
     * Deleted when the test instance is built, so files from an earlier test are not served.
     */
    private val site = File("target/update-site").apply { deleteRecursively() }
    private val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(StubServerRule(site)).around(rule)

    /**
     * Byte i is (i * 31) truncated to a byte; for example, i = 9 gives 279, stored as 23. Its 70
     * 000 bytes are also the sizeBytes the manifest declares.
     */
    private val apk = ByteArray(70_000) { (it * 31).toByte() }
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun serve(versionCode: Int, apkBytes: ByteArray) {
        // The checksum is taken over apk, not apkBytes, so serving altered bytes yields a manifest
        // whose sha256 does not match the file.
        val sha = MessageDigest.getInstance("SHA-256").digest(apk).joinToString("") { "%02x".format(it) }
        File(site, "software/android").mkdirs()
        File(site, "software/android/octi.apk").writeBytes(apkBytes)
        File(site, "software/android/version.json").writeText(
            """{"applicationId":"com.daltenor.octi","versionCode":$versionCode,"versionName":"2.9.9",
               "apkUrl":"octi.apk","sha256":"$sha","sizeBytes":${apk.size}}"""
        )
    }

    private fun checkFromTopBar() {
        // Cleared so that installSucceeds waits for a commit from this check, not one left over
        // from before.
        InstallSession.last = null
        rule.onNodeWithText("Start").performClick()
        rule.onNodeWithContentDescription("Check for updates").performClick()
    }

    private fun await(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun shot(name: String) = rule.saveScreen(File("target/screenshots/$name.png"))

    /** The installer got the served APK; the system's success reaches the banner, which goes away. */
    private fun installSucceeds() {
        await("Installing update")
        rule.waitUntil(20_000) { InstallSession.last != null } // the banner shows before the install runs
        // Exactly one session must exist, and it must be created for the app's package.
        assertEquals("com.daltenor.octi", app.packageManager.packageInstaller.allSessions.single().appPackageName)
        val session = InstallSession.last!!
        assertArrayEquals(apk, session.written.toByteArray())
        // The result intent carries STATUS_SUCCESS under EXTRA_STATUS, the way PackageInstaller
        // reports a finished install.
        session.statusReceiver.sendIntent(app, 0, Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS), null, null)
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Installing update").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun updateOfferedDownloadedAndInstalledOncePermitted() {
        serve(20909, apk)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false) // the shadow keeps it across tests
        checkFromTopBar()
        await("Update 2.9.9 available (installed 2.9.8)")
        shot("update-available")
        rule.onNodeWithText("Update").performClick()
        await("Allow installs from this app")
        shot("update-permission")
        rule.onNodeWithText("Settings").performClick()
        // Settings must open the system screen that lets this app install packages; the permission
        // is then granted through the shadow before Install is pressed.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(app).nextStartedActivity.action)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        rule.onNodeWithText("Install").performClick()
        installSucceeds()
    }

    @Test
    fun aCorruptedApkEndsInErrorAndRetryAfterTheFixInstalls() {
        // Incrementing the first byte of a copy leaves apk itself unchanged, so the manifest still
        // carries the hash of the original bytes and the download fails its check.
        serve(20909, apk.copyOf().also { it[0]++ })
        checkFromTopBar()
        await("Update 2.9.9 available")
        rule.onNodeWithText("Update").performClick()
        await("Update failed: SHA-256 mismatch")
        rule.onNodeWithText("Dismiss").assertExists()
        shot("update-error")
        // After the mismatch, the selfupdate cache directory must still exist but hold no file.
        assertEquals(emptyList<String>(), File(app.cacheDir, "selfupdate").list()!!.toList())
        serve(20909, apk)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // With the right bytes served again, Retry is expected to fetch them and reach the
        // install.
        rule.onNodeWithText("Retry").performClick()
        installSucceeds()
    }

    @Test
    fun theSameVersionShowsNothing() {
        // 20908 is one below the 20909 offered in the other tests; as the test name says, it is
        // the version already installed, so no text containing Update may appear.
        serve(20908, apk)
        checkFromTopBar()
        // With nothing expected to show, there is no text to wait for, so a fixed second gives the
        // check time to finish before the UI is inspected.
        Thread.sleep(1_000)
        rule.waitForIdle()
        assertEquals(0, rule.onAllNodesWithText("Update", substring = true).fetchSemanticsNodes().size)
    }
}
