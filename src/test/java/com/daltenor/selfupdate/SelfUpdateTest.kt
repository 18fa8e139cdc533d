package com.daltenor.selfupdate

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The update job through SelfUpdateController against a version.json and an APK on a loopback port. */
@RunWith(AndroidJUnit4::class)
class SelfUpdateTest {
    private val apk = ByteArray(70_000) { (it * 31).toByte() }
    @Volatile private var manifestSha = ""
    private lateinit var server: HttpServer
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/software/android/") { ex ->
            val body = if (ex.requestURI.path.endsWith("/version.json")) {
                """{"applicationId":"com.daltenor.octi","versionCode":20909,"versionName":"2.9.9",
                   "apkUrl":"octi-2.9.9.apk","sha256":"$manifestSha","sizeBytes":${apk.size}}""".toByteArray()
            } else apk
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("octi.update.manifest.url", "http://127.0.0.1:${server.address.port}/software/android/")
    }

    @After
    fun stop() {
        scope.cancel()
        server.stop(0)
        System.clearProperty("octi.update.manifest.url")
    }

    private fun awaitState(controller: SelfUpdateController, wanted: (UpdateState) -> Boolean): UpdateState {
        val deadline = System.currentTimeMillis() + 20_000
        while (!wanted(controller.state.value) && System.currentTimeMillis() < deadline) Thread.sleep(10)
        return controller.state.value.also { assertTrue(it.toString(), wanted(it)) }
    }

    private fun checkAndDownload(): SelfUpdateController {
        val controller = SelfUpdateController(context, scope)
        controller.checkForUpdates()
        val available = awaitState(controller) { it is UpdateState.Available } as UpdateState.Available
        assertEquals(20908L, available.installedVersionCode)
        assertEquals("2.9.9", available.manifest.versionName)
        controller.downloadAndInstall()
        return controller
    }

    @Test
    fun updateIsDownloadedVerifiedAndInstalledOncePermitted() {
        manifestSha = MessageDigest.getInstance("SHA-256").digest(apk).joinToString("") { "%02x".format(it) }
        val controller = checkAndDownload()
        val held = awaitState(controller) { it is UpdateState.PermissionRequired } as UpdateState.PermissionRequired
        assertArrayEquals(apk, held.apkFile.readBytes())

        shadowOf(context.packageManager).setCanRequestPackageInstalls(true)
        controller.proceedWithInstallAfterPermission()
        assertTrue(controller.state.value is UpdateState.Installing)
        assertEquals(1, context.packageManager.packageInstaller.allSessions.size)

        InstallResultReceiver().onReceive(context, Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS))
        awaitState(controller) { it is UpdateState.Idle }
    }

    @Test
    fun aDownloadWhoseHashDiffersEndsInError() {
        manifestSha = "0".repeat(64)
        val controller = checkAndDownload()
        val error = awaitState(controller) { it is UpdateState.Error } as UpdateState.Error
        assertTrue(error.message, error.message.startsWith("SHA-256 mismatch"))
        assertEquals("2.9.9", error.recoverableManifest?.versionName)
        assertEquals(emptyList<String>(), File(context.cacheDir, "selfupdate").list()!!.toList())
    }
}
