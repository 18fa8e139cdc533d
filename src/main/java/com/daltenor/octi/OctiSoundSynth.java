package com.daltenor.octi;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

/**
 * Procedural PCM audio synthesis engine for Octi sounds.
 *
 * <p>Synthesizes raw 16-bit PCM wave buffers in memory, so no external
 * audio assets are needed.</p>
 */
public class OctiSoundSynth {

    /**
     * Used both for sample timing in synthesis and as the AudioTrack rate. Changing it changes
     * buffer lengths but not pitches, which are given in Hz. All partials used stay below the 8
     * kHz Nyquist limit; the highest is 3920 Hz.
     */
    public static final int SAMPLE_RATE = 16000;
    private static final double TWO_PI = Math.PI * 2.0;

    /**
     * Player cue identifiers.
     */
    public enum SoundCue {
        POD_PLACE,       // low snappy click
        PRONG_SNAP,      // high tick
        POD_STEP,        // short low thump
        POD_JUMP,        // two-step rising tone
        POD_CAPTURE,     // three-step rising chime
        CLOCK_LOW_TICK,  // short sharp clock tick
        GAME_VICTORY     // triumphal ascending chime
    }

    /**
     * Volatile, so a mute set from another thread is seen by triggerCue.
     */
    private volatile boolean muted = false;
    private long triggeredCount = 0;
    private SoundCue lastCue = SoundCue.POD_PLACE;
    private PlaybackCallback playbackCallback = null;

    /**
     * The clamp to [-1, 1] keeps the short cast from overflowing. Scaling by 30000 instead of
     * 32767 leaves headroom, so 1.0 maps to 30000.
     */
    private static short clampPcm16(double sample) {
        double clamped = Math.max(-1.0, Math.min(1.0, sample));
        return (short) Math.round(clamped * 30000.0);
    }

    /**
     * Synthesizes a raw PCM cue buffer at runtime.
     *
     * @param cue The cue identifier to synthesize.
     * @return Synthesized 16-bit PCM audio samples.
     */
    public short[] synthesizeCuePcm(SoundCue cue) {
        // A null cue synthesizes POD_PLACE here, whereas triggerCue ignores null.
        if (cue == null) {
            cue = SoundCue.POD_PLACE;
        }

        // 110 ms applies only to a cue that has no case below.
        int durationMs = 110;
        switch (cue) {
            case POD_PLACE:
                durationMs = 120;
                break;
            case PRONG_SNAP:
                durationMs = 75;
                break;
            case POD_STEP:
                durationMs = 95;
                break;
            case POD_JUMP:
                durationMs = 150;
                break;
            case POD_CAPTURE:
                durationMs = 210;
                break;
            case CLOCK_LOW_TICK:
                durationMs = 45;
                break;
            case GAME_VICTORY:
                durationMs = 360;
                break;
        }

        // Sample count. For POD_PLACE, 120 ms * 16000 / 1000 = 1920 samples.
        int sampleCount = (durationMs * SAMPLE_RATE) / 1000;
        short[] pcm = new short[sampleCount];

        for (int i = 0; i < sampleCount; i++) {
            double t = (double) i / SAMPLE_RATE;
            // Math.max keeps the division defined if sampleCount is ever 0.
            double progress = (double) i / Math.max(1, sampleCount);
            // Linear fade-in over the first 48 samples (3 ms at 16 kHz), so each waveform starts
            // from zero amplitude.
            double fadeIn = Math.min(1.0, i / 48.0);
            double sample = 0.0;

            switch (cue) {
                case POD_PLACE: {
                    // Pitch sweeps down from 213 Hz at t = 0 toward 68 Hz.
                    double f = 68.0 + 145.0 * Math.exp(-t * 14.0);
                    double envelope = Math.exp(-t * 24.0) * fadeIn;
                    sample = envelope * (0.72 * Math.sin(TWO_PI * f * t) + 0.28 * Math.sin(TWO_PI * 1.9 * f * t));
                    break;
                }
                case PRONG_SNAP: {
                    double envelope = Math.exp(-t * 48.0) * fadeIn;
                    sample = envelope * (0.50 * Math.sin(TWO_PI * 1420.0 * t) + 0.35 * Math.sin(TWO_PI * 2680.0 * t) + 0.15 * Math.sin(TWO_PI * 3920.0 * t));
                    break;
                }
                case POD_STEP: {
                    double f = 85.0 + 195.0 * Math.exp(-t * 16.0);
                    double envelope = Math.exp(-t * 30.0) * fadeIn;
                    sample = envelope * (0.75 * Math.sin(TWO_PI * f * t) + 0.25 * Math.sin(TWO_PI * 2.1 * f * t));
                    break;
                }
                case POD_JUMP: {
                    // The switch comes at 45 percent of 150 ms, which is 67.5 ms or sample 1080.
                    double f = progress < 0.45 ? 440.0 : 587.33;
                    double envelope = Math.exp(-t * 14.0) * fadeIn;
                    sample = envelope * (0.68 * Math.sin(TWO_PI * f * t) + 0.32 * Math.sin(TWO_PI * 1.5 * f * t));
                    break;
                }
                case POD_CAPTURE: {
                    double f = 659.25;
                    // Three pitches, each holding about a third of the buffer.
                    if (progress < 0.33) f = 440.0;
                    else if (progress < 0.66) f = 554.37;
                    double envelope = Math.exp(-t * 10.0) * fadeIn;
                    sample = envelope * (
                            0.65 * Math.sin(TWO_PI * f * t) +
                            0.25 * Math.sin(TWO_PI * f * 2.0 * t) +
                            0.10 * Math.sin(TWO_PI * f * 3.0 * t)
                    );
                    break;
                }
                case CLOCK_LOW_TICK: {
                    double f = 1050.0;
                    double envelope = Math.exp(-t * 75.0) * fadeIn;
                    sample = envelope * Math.sin(TWO_PI * f * t);
                    break;
                }
                // A cue with no case here leaves sample at 0 and produces silence of its set
                // duration.
                case GAME_VICTORY: {
                    double f = 523.25; // C5
                    if (progress < 0.22) f = 523.25; // C5
                    else if (progress < 0.44) f = 659.25; // E5
                    else if (progress < 0.68) f = 783.99; // G5
                    else f = 1046.5; // C6
                    double envelope = Math.exp(-t * 5.5) * fadeIn;
                    sample = envelope * (
                            0.60 * Math.sin(TWO_PI * f * t) +
                            0.28 * Math.sin(TWO_PI * f * 1.5 * t) +
                            0.12 * Math.sin(TWO_PI * f * 2.0 * t)
                    );
                    break;
                }
            }
            pcm[i] = clampPcm16(sample);
        }
        return pcm;
    }

    /**
     * Sets whether sound effects are muted.
     *
     * @param b True to mute sound effects, false to unmute.
     */
    public void setMuted(boolean b) {
        this.muted = b;
    }

    /**
     * Checks if sound effects are currently muted.
     *
     * @return True if muted, false otherwise.
     */
    public boolean isMuted() {
        return muted;
    }

    /**
     * Checks if sound effects are currently muted (alias of isMuted).
     *
     * @return True if SFX are muted, false otherwise.
     */
    public boolean isSfxMuted() {
        return muted;
    }

    /**
     * Sets the playback callback for when PCM audio is triggered.
     *
     * @param cb The playback callback to set.
     */
    public void setPlaybackCallback(PlaybackCallback cb) {
        this.playbackCallback = cb;
    }

    /**
     * Triggers a sound cue. If not muted, the cue is synthesized and played back.
     *
     * @param cue The cue identifier to play.
     */
    public void triggerCue(SoundCue cue) {
        // Muted or null cues are neither counted nor recorded as the last cue.
        if (muted || cue == null) {
            return;
        }
        triggeredCount++;
        lastCue = cue;

        // A new buffer is synthesized on every call, on the caller's thread.
        short[] samples = synthesizeCuePcm(cue);
        // When a callback is set, it replaces AudioTrack playback entirely.
        if (playbackCallback != null) {
            playbackCallback.onPlayPcm(samples);
        } else {
            tryPlayAndroidAudioTrack(samples);
        }
    }

    /**
     * Attempts to play synthesized PCM samples using Android's AudioTrack if available
     * in the runtime environment, silently doing nothing on non-Android JVMs.
     *
     * @param samples The audio samples to play.
     */
    private void tryPlayAndroidAudioTrack(short[] samples) {
        try {
            // Throws on JVMs without the Android media classes, which the catch below absorbs.
            Class.forName("android.media.AudioTrack");
            String vmName = System.getProperty("java.vm.name", "");
            if (!vmName.toLowerCase().contains("dalvik") && !vmName.toLowerCase().contains("art")) {
                return; // Not an Android runtime; skip native playback
            }

            AudioAttributes attrs = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            AudioFormat format = new AudioFormat.Builder()
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .setSampleRate(SAMPLE_RATE)
                    .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                    .build();

            // Static-mode buffer size is in bytes: 1920 samples * 2 = 3840 bytes.
            AudioTrack track = new AudioTrack(
                    attrs,
                    format,
                    samples.length * (Short.SIZE / 8),
                    AudioTrack.MODE_STATIC,
                    android.media.AudioManager.AUDIO_SESSION_ID_GENERATE
            );

            // In static mode the data must be written before play is called.
            track.write(samples, 0, samples.length);
            // Release the native track once the last frame has been played.
            track.setNotificationMarkerPosition(samples.length);
            track.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
                @Override
                public void onMarkerReached(AudioTrack t) {
                    t.release();
                }

                @Override
                public void onPeriodicNotification(AudioTrack t) {
                }
            });
            track.play();
        } catch (Throwable ignored) {
            // Playback is best effort
        }
    }

    /**
     * Returns the total count of triggered cues.
     *
     * @return The triggered cue count.
     */
    public long triggeredCueCount() {
        return triggeredCount;
    }

    /**
     * Returns the last triggered cue.
     *
     * @return The last cue triggered.
     */
    public SoundCue lastTriggeredCue() {
        return lastCue;
    }

    /**
     * Callback interface for receiving PCM audio playback data.
     */
    public interface PlaybackCallback {
        void onPlayPcm(short[] samples);
    }
}
