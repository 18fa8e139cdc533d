/*
 * Two signed-in view models share one table, join its voice channel and exchange push-to-talk
 * audio, while Robolectric's ShadowAudioRecord feeds both microphones from the same source.
 * awaitMain runs the main looper while the test polls each player's voice engine for peer
 * connection, packet counts and signal level.
 */
package com.daltenor.octi

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.daltenor.octi.ui.OctiAppViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord

/** Voice between two players' view models in one room, signalled through the stand-in game server. */
@RunWith(AndroidJUnit4::class)
class VoiceChatTest {
    @get:Rule
    val stub = StubServerRule()
    /**
     * Every view model made by player() is kept here so close() can shut each one down after the
     * test.
     */
    private val vms = ArrayList<OctiAppViewModel>()

    @After
    fun close() {
        vms.forEach { it.close() }
        // clearSource undoes setSourceProvider, so a later test's AudioRecord does not read this
        // square wave.
        ShadowAudioRecord.clearSource()
    }

    /** A signed-in player whose microphone is granted when voice asks for it. */
    private fun player(token: String) = OctiAppViewModel(ClientConfigStore()).also { vm ->
        vms.add(vm)
        assertTrue(vm.loginWithSso("google", token).ok)
        // Rather than showing a system dialog, the launcher calls the permission result with true
        // at once.
        vm.recordAudioPermissionLauncher = { vm.onRecordAudioPermissionResult(true) }
    }

    @Test
    fun pushToTalkAudioReachesTheOtherPlayerUntilLeave() {
        // The microphone: a square wave of amplitude 4000, one 20 ms frame per read.
        val microphone = object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                Thread.sleep(20)
                // Eight samples at +4000 are followed by eight at -4000, and the pattern repeats.
                // Every sample has magnitude 4000, so the raw wave's RMS is 4000, and the check
                // for more than 3000 below leaves margin.
                for (i in 0 until sizeInShorts) audioData[offsetInShorts + i] = if (i % 16 < 8) 4000 else -4000
                return sizeInShorts
            }
        }
        ShadowAudioRecord.setSourceProvider { microphone }
        val a = player("tok-a")
        val b = player("tok-b")
        val room = a.createOnlineTable(OctiNetworkClient.CreateTableRequest()).data!!.roomId
        assertTrue(b.joinOnlineTable(room, 2).ok)
        val aUuid = a.currentProfile.value!!.uuid
        val bUuid = b.currentProfile.value!!.uuid
        val aVoice = a.getVoiceEngine()
        val bVoice = b.getVoiceEngine()

        assertTrue(a.joinVoiceChannel())
        assertTrue(b.joinVoiceChannel())
        assertTrue(bVoice.isHardwareAudioEnabled())
        // A, already in voice, offers to B on B's JOINED_VOICE; B answers.
        awaitMain { aVoice.isPeerConnected(bUuid) && bVoice.isPeerConnected(aUuid) }
        assertEquals(0L, aVoice.packetsReceivedFrom(bUuid))

        assertTrue(b.setPushToTalkPressed(true))
        awaitMain { aVoice.packetsReceivedFrom(bUuid) >= 5 }
        assertTrue(aVoice.lastReceivedRmsFrom(bUuid) > 3000.0)

        b.leaveVoiceChannel()
        awaitMain { !aVoice.isPeerConnected(bUuid) }
        val received = aVoice.totalPacketsReceived()
        // 300 ms is about fifteen 20 ms microphone frames; the packet total must not grow in that
        // time, so nothing more arrives from B once it has left.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(received, aVoice.totalPacketsReceived())
    }
}
