package com.daltenor.octi

import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import java.io.File

/** Crash reports, pending transcripts and presence through MainActivity, against the stand-in server. */
@RunWith(AndroidJUnit4::class)
class TelemetryTest {
    @get:Rule
    val stub = StubServerRule()

    private val filesDir: File get() = ApplicationProvider.getApplicationContext<android.content.Context>().filesDir

    private fun launch(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    /** Waits for the view model's background calls (flush, presence) to end. */
    private fun ActivityController<MainActivity>.settle() = apply {
        runBlocking { get().appViewModel.viewModelScope.coroutineContext[Job]!!.children.toList().joinAll() }
    }

    private val originalHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreHandler() {
        OctiCrashReporter.uninstallGlobalHandler()
        Thread.setDefaultUncaughtExceptionHandler(originalHandler)
    }

    @Test
    fun aCrashIsUploadedOnTheNextStartWithItsContext() {
        OctiCrashReporter.uninstallGlobalHandler()
        var chained: Throwable? = null
        Thread.setDefaultUncaughtExceptionHandler { _, e -> chained = e }
        val vm = launch().get().appViewModel
        assertTrue(vm.applyMoveNotation("33+a"))
        val boom = IllegalStateException("boom")
        Thread({ throw boom }, "octi-worker").apply { start(); join() }
        assertSame(boom, chained)
        assertEquals(1, OctiCrashReporter.listPendingCrashFiles(filesDir).size)
        OctiCrashReporter.spoolTrainingTranscript(filesDir, "g1", "{\"moves\":[\"33+a\"]}", "")

        launch().settle()
        val report = stub.server.crashReports().single().body
        assertEquals("java.lang.IllegalStateException", report["exception_type"])
        assertEquals("octi-worker", report["thread_name"])
        assertEquals(vm.installId.value, report["install_id"])
        assertEquals(BuildConfig.VERSION_NAME, report["app_version"])
        assertEquals(mapOf("match_mode" to "LOCAL_PASS_AND_PLAY", "ply_count" to 1L, "fen" to vm.fenHistory().last()),
            report["context"])
        assertEquals(0, OctiCrashReporter.listPendingCrashFiles(filesDir).size)
        assertEquals(mapOf("moves" to listOf("33+a")), stub.server.uploads().single().body["transcript"])
        assertEquals(0, OctiCrashReporter.listPendingTranscriptFiles(filesDir).size)
    }

    @Test
    fun aFailedUploadKeepsTheReport() {
        OctiCrashReporter.recordHandledException(filesDir, "main", RuntimeException("x"), "", "")
        stub.server.close()
        launch().settle()
        assertEquals(1, OctiCrashReporter.listPendingCrashFiles(filesDir).size)
    }

    @Test
    fun presenceOnResumeAndStop() {
        val app = launch()
        app.get().appViewModel.completeNativeSocialAuth("google", "tok-1")
        app.settle().pause().resume().settle()
        val lobby = OctiNetworkClient()
        assertEquals(listOf(1), lobby.fetchLobbyState().data.players.map { it.activeSessions })
        app.pause().stop().settle()
        assertEquals(0, lobby.fetchLobbyState().data.players.size)
    }
}
