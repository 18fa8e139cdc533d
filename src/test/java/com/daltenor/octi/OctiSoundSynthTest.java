/*
 * Builds a real AudioTrack for 16-bit mono PCM at the synth's sample rate, then feeds it the
 * synthesized samples through the playback callback. Along the way it checks that played cues are
 * counted and remembered, and that a muted cue is not counted.
 */
package com.daltenor.octi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import androidx.test.ext.junit.runners.AndroidJUnit4;
import org.junit.Test;
import org.junit.runner.RunWith;

/** A sound cue played through android.media under Robolectric (proves the Android host set-up too). */
@RunWith(AndroidJUnit4.class)
public class OctiSoundSynthTest {

    @Test
    public void cueIsSynthesizedAndPlayedUnlessMuted() {
        // 4096 is the buffer size in bytes; stream mode lets the callback write samples as they
        // arrive.
        AudioTrack track = new AudioTrack(
                new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build(),
                new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setSampleRate(OctiSoundSynth.SAMPLE_RATE).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build(),
                4096, AudioTrack.MODE_STREAM, android.media.AudioManager.AUDIO_SESSION_ID_GENERATE);
        track.play();
        // A one-element array lets the lambda add to a total that the test reads afterwards.
        int[] written = {0};
        OctiSoundSynth synth = new OctiSoundSynth();
        synth.setPlaybackCallback(samples -> {
            // Each 16-bit sample takes two bytes, written little-endian.
            ByteBuffer pcm = ByteBuffer.allocate(samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
            pcm.asShortBuffer().put(samples);
            written[0] += track.write(pcm.array(), 0, pcm.capacity());
        });

        synth.triggerCue(OctiSoundSynth.SoundCue.POD_CAPTURE);
        assertTrue(written[0] > 0);
        assertEquals(1, synth.triggeredCueCount());
        assertEquals(OctiSoundSynth.SoundCue.POD_CAPTURE, synth.lastTriggeredCue());

        synth.setMuted(true);
        synth.triggerCue(OctiSoundSynth.SoundCue.GAME_VICTORY);
        // The cue played while muted leaves the count at 1.
        assertEquals(1, synth.triggeredCueCount());

        synth.setMuted(false);
        // With no callback the synth uses its own AudioTrack path, and the cue still counts.
        synth.setPlaybackCallback(null);
        synth.triggerCue(OctiSoundSynth.SoundCue.POD_PLACE); // the app's own AudioTrack path, best effort
        assertEquals(2, synth.triggeredCueCount());
        track.release();
    }
}
