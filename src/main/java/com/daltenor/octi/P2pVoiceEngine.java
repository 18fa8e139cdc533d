/*
 * Runs push-to-talk voice chat between players in a room. Signaling travels through the network
 * client and server-sent game events, while audio goes straight between peers as fixed 336-byte
 * UDP datagrams, each carrying 20 ms of 16 kHz mu-law audio and a keyed FNV hash tag.
 * joinVoiceRoom binds a loopback UDP socket, draws a fresh session key and starts the receive
 * thread, plus Android capture and playback when hardware audio is enabled; leaveVoiceRoom tears
 * all of this down. Peers are learned from SDP_OFFER, SDP_ANSWER and ICE_CANDIDATE signals and
 * count as connected once both a UDP port and a session key are known. One mutex guards room
 * fields, socket, peer map and audio objects, while atomic flags let the transmit and capture
 * paths read push-to-talk, server mute and policy without locking.
 */
package com.daltenor.octi;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * P2P voice flow: JOIN_VOICE -> SSE/server state observation -> SDP Offer/Answer ->
 * UDP peer-to-peer mu-law audio -> LEAVE_VOICE/POLICY_UPDATED/OBSERVER_BANNED cleanup.
 */
public final class P2pVoiceEngine implements AutoCloseable {
    /**
     * At 16000 Hz, a 20 ms frame is 320 samples, which is PAYLOAD_SAMPLES; with one mu-law byte
     * per sample, the payload is 320 bytes.
     */
    public static final int FRAME_DURATION_MS = 20;
    /**
     * Header layout: bytes 0-3 hold the four magic letters, 4-7 the sequence, 8-11 the timestamp
     * and 12-15 the auth tag, all big-endian.
     */
    public static final int HEADER_BYTES = 16;
    public static final int MAGIC_OCTV = 1329812566;
    /**
     * 32 frames of 20 ms each buffer up to 640 ms per peer; when full, the oldest frame is
     * discarded to make room.
     */
    public static final int MAX_JITTER_BUFFER_FRAMES = 32;
    /**
     * Compared with String.length(), so it caps the character count of SSE data text and of
     * string-encoded signal payloads.
     */
    public static final int MAX_SIGNALING_PAYLOAD_BYTES = 4096;
    /**
     * 16 header bytes plus 320 payload bytes; datagrams of any other length are counted as
     * dropped.
     */
    public static final int PACKET_BYTES = 336;
    public static final int PAYLOAD_SAMPLES = 320;
    public static final int SAMPLE_RATE_HZ = 16000;

    /**
     * Advertised as udp_host in every offer, answer and candidate, and used as the bind address,
     * so the socket only takes loopback traffic.
     */
    private static final String LOCALHOST = "127.0.0.1";
    private static final long FNV64_OFFSET_BASIS = -3750763034362895579L;
    private static final long FNV64_PRIME = 1099511628211L;

    /**
     * Guards the room fields, socket, peer map and every PeerVoiceEndpoint inside it, the audio
     * objects and the thread references.
     */
    private final Object _mutex = new Object();
    private final SecureRandom _rng = new SecureRandom();
    private String _roomId = "";
    private String _localPlayerUuid = "";
    private String _localSessionKey = "";
    /**
     * 0 whenever no socket is bound; offers built from it advertise that port.
     */
    private int _boundUdpPort = 0;
    private DatagramSocket _udpSocket = null;
    private boolean _inVoiceRoom = false;
    /**
     * These three flags are atomics so transmitPcmFrame20Ms and the capture loop can test them on
     * every frame without taking _mutex.
     */
    private final AtomicBoolean _pttActive = new AtomicBoolean(false);
    private final AtomicBoolean _voiceMutedByServer = new AtomicBoolean(false);
    private final AtomicBoolean _voicePolicyDisabled = new AtomicBoolean(false);
    private final AtomicBoolean _hardwareAudioEnabled = new AtomicBoolean(false);
    /**
     * Set by leaveVoiceRoom after the socket is handed off; the receive loop checks it between 40
     * ms socket timeouts.
     */
    private final AtomicBoolean _stopRx = new AtomicBoolean(false);
    private final AtomicBoolean _stopHwCapture = new AtomicBoolean(false);
    /**
     * Starts at 1 and advances once per transmitted frame, not per peer; int overflow wraps it to
     * negative values.
     */
    private final AtomicInteger _txSeq = new AtomicInteger(1);
    private final AtomicLong _totalSent = new AtomicLong(0L);
    private final AtomicLong _totalReceived = new AtomicLong(0L);
    private final AtomicLong _totalDropped = new AtomicLong(0L);
    /**
     * Keyed by player uuid; entries are created on first offer or signal and removed on
     * LEFT_VOICE, ban or policy disable.
     */
    private final Map<String, PeerVoiceEndpoint> _peers = new HashMap<>();
    private Thread _rxThread = null;
    private Thread _hwCaptureThread = null;
    private AudioRecord _audioRecord = null;
    private AudioTrack _audioTrack = null;
    private final OctiNetworkClient _netClient;

    public P2pVoiceEngine(OctiNetworkClient netClient) {
        _netClient = netClient;
    }

    // -------------------------------------------------------------
    // Pure protocol helpers kept for compatibility/testing.
    // -------------------------------------------------------------

    public static byte linear16ToUlaw(short pcm) {
        // Sign is split off first so the rest works on a magnitude; pcm -32768 negates to 32768
        // and is then clipped below.
        int sample = pcm;
        int sign = 0;
        if (sample < 0) {
            sign = 0x80;
            sample = -sample;
        }
        // Clipping at 32635 keeps the value at or below 32767 after the bias of 132 is added.
        if (sample > 32635) {
            sample = 32635;
        }
        sample += 132;
        int exponent = 7;
        int expMask = 0x4000;
        // Walks from bit 14 down to bit 7 to find the highest set bit; exponent 0 covers anything
        // below bit 8. Example pcm 1000: 1000 + 132 = 1132, highest bit is 0x400, so exponent 3
        // and mantissa (1132 >> 6) & 0xF = 1.
        while ((sample & expMask) == 0 && exponent > 0) {
            exponent--;
            expMask >>= 1;
        }
        int mantissa = (sample >> (exponent + 3)) & 0xF;
        // All bits are inverted as mu-law requires; pcm 0 gives 132, exponent 0, mantissa 0, so
        // code ~0 & 0xFF = 0xFF.
        return (byte) (~(exponent << 4 | sign | mantissa) & 0xFF);
    }

    public static short ulawToLinear16(byte code) {
        // ~ on a byte sign-extends, so & 0xFF keeps only the low 8 bits of the inverted code.
        int ulaw = ~code & 0xFF;
        int sign = ulaw & 0x80;
        int exponent = (ulaw >> 4) & 7;
        int mantissa = ulaw & 0xF;
        // Reverses the bias and shift; code 0xCE inverts to 0x31, exponent 3, mantissa 1, giving
        // ((8 + 132) << 3) - 132 = 988, so 1000 round-trips to 988.
        int magnitude = (((mantissa << 3) + 132) << exponent) - 132;
        return (short) (sign != 0 ? -magnitude : magnitude);
    }

    public static byte encodeMuLaw(short pcm) { return linear16ToUlaw(pcm); }
    public static short decodeMuLaw(byte code) { return ulawToLinear16(code); }

    public static byte[] encodeMuLawFrame(short[] pcm) {
        // A null input gives an empty array; otherwise the output length equals the input length,
        // with no 320-sample check.
        if (pcm == null) {
            return new byte[0];
        }
        byte[] out = new byte[pcm.length];
        for (int i = 0; i < pcm.length; i++) {
            out[i] = linear16ToUlaw(pcm[i]);
        }
        return out;
    }

    public static short[] decodeMuLawFrame(byte[] ulaw) {
        if (ulaw == null) {
            return new short[0];
        }
        short[] out = new short[ulaw.length];
        for (int i = 0; i < ulaw.length; i++) {
            out[i] = ulawToLinear16(ulaw[i]);
        }
        return out;
    }

    /** FNV-1a 64 over "OCTV", seq/ts header, session key and payload, folded to 32 bits; never 0 for valid input. */
    public static int computeAuthTag(int seq, int ts, byte[] ulawPayload, String sessionKeyHex) {
        // 0 signals bad input; because parseAndVerifyPacket rejects a wire tag of 0, a packet
        // tagged with a missing key can never verify.
        if (sessionKeyHex == null || sessionKeyHex.isEmpty() || ulawPayload == null || ulawPayload.length < PAYLOAD_SAMPLES) {
            return 0;
        }
        long hash = FNV64_OFFSET_BASIS;
        byte[] magic = {'O', 'C', 'T', 'V'};
        for (byte b : magic) {
            hash = ((b & 0xFFL) ^ hash) * FNV64_PRIME;
        }
        byte[] header = new byte[8];
        writeU32Be(header, 0, seq);
        writeU32Be(header, 4, ts);
        for (int i = 0; i < header.length; i++) {
            hash = ((header[i] & 0xFFL) ^ hash) * FNV64_PRIME;
        }
        // The key is hashed as the UTF-8 bytes of its hex text, not as decoded binary, so both
        // ends must exchange the same hex string.
        byte[] keyBytes = sessionKeyHex.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < keyBytes.length; i++) {
            hash = ((keyBytes[i] & 0xFFL) ^ hash) * FNV64_PRIME;
        }
        // Only the first 320 payload bytes count; any bytes beyond that do not affect the tag.
        for (int i = 0; i < PAYLOAD_SAMPLES; i++) {
            hash = ((ulawPayload[i] & 0xFFL) ^ hash) * FNV64_PRIME;
        }
        // XOR of the high and low 32 bits of the hash; a fold that lands on 0 is replaced with a
        // fixed nonzero value so 0 stays reserved for invalid input.
        int folded = (int) ((hash >>> 32) ^ (hash & 0xFFFFFFFFL));
        return folded == 0 ? 0xA5A5A5A6 : folded;
    }

    public static byte[] serializePacket(VoiceUdpPacket pkt) {
        if (pkt == null) {
            throw new IllegalArgumentException("pkt must not be null");
        }
        // The magic letters are written literally here; pkt.magic is not read.
        byte[] out = new byte[PACKET_BYTES];
        out[0] = 'O';
        out[1] = 'C';
        out[2] = 'T';
        out[3] = 'V';
        writeU32Be(out, 4, pkt.seq);
        writeU32Be(out, 8, pkt.timestampMs);
        writeU32Be(out, 12, pkt.authTag);
        // pkt.payload is always PAYLOAD_SAMPLES long, so this copy fills bytes 16 to 335 exactly.
        System.arraycopy(pkt.payload, 0, out, HEADER_BYTES, PAYLOAD_SAMPLES);
        return out;
    }

    public static boolean parseAndVerifyPacket(byte[] datagram, int datagramLen, String expectedSessionKeyHex, VoiceUdpPacket outPkt) {
        // datagramLen must be exactly 336, while the array may be larger, as with a reused receive
        // buffer.
        if (datagram == null || datagramLen != PACKET_BYTES || datagram.length < PACKET_BYTES
                || expectedSessionKeyHex == null || expectedSessionKeyHex.isEmpty() || outPkt == null) {
            return false;
        }
        if (datagram[0] != 'O' || datagram[1] != 'C' || datagram[2] != 'T' || datagram[3] != 'V') {
            return false;
        }
        int seq = readU32Be(datagram, 4);
        int ts = readU32Be(datagram, 8);
        int wireTag = readU32Be(datagram, 12);
        // The tag is checked against a copy, and outPkt is written only after a match, so on false
        // it is left unchanged and can be reused for the next key attempt.
        byte[] payload = new byte[PAYLOAD_SAMPLES];
        System.arraycopy(datagram, HEADER_BYTES, payload, 0, PAYLOAD_SAMPLES);
        int expectedTag = computeAuthTag(seq, ts, payload, expectedSessionKeyHex);
        // Rejecting wire tag 0 also rejects packets whose sender had no session key.
        if (wireTag == 0 || wireTag != expectedTag) {
            return false;
        }
        outPkt.magic[0] = 'O';
        outPkt.magic[1] = 'C';
        outPkt.magic[2] = 'T';
        outPkt.magic[3] = 'V';
        outPkt.seq = seq;
        outPkt.timestampMs = ts;
        outPkt.authTag = wireTag;
        System.arraycopy(payload, 0, outPkt.payload, 0, PAYLOAD_SAMPLES);
        return true;
    }

    /**
     * Uses the whole array length, so the array itself must be exactly 336 bytes; returns null for
     * every failure.
     */
    public static VoiceUdpPacket parseAndVerifyPacket(byte[] datagram, String expectedSessionKeyHex) {
        if (datagram == null) {
            return null;
        }
        VoiceUdpPacket parsed = new VoiceUdpPacket();
        return parseAndVerifyPacket(datagram, datagram.length, expectedSessionKeyHex, parsed) ? parsed : null;
    }

    // -------------------------------------------------------------
    // Lifecycle and signaling.
    // -------------------------------------------------------------

    public boolean joinVoiceRoom(String roomId, String localPlayerUuid) { return joinVoiceRoom(roomId, localPlayerUuid, null); }
    public boolean joinVoiceRoom(String roomId, String localPlayerUuid, StringBuilder errOut) {
        // Leaving first resets any previous room, which also sends LEFT_VOICE for it, even when
        // the new arguments are then rejected.
        leaveVoiceRoom();
        if (roomId == null || roomId.isEmpty() || localPlayerUuid == null || localPlayerUuid.isEmpty()) {
            if (errOut != null) {
                errOut.append("roomId and localPlayerUuid must not be empty");
            }
            return false;
        }
        DatagramSocket sock;
        int boundPort;
        try {
            // Created unbound so setReuseAddress can take effect before bind.
            sock = new DatagramSocket(null);
            sock.setReuseAddress(true);
            // Short timeout so the receive loop can notice stop requests.
            sock.setSoTimeout(40);
            // Port 0 lets the OS pick a free port; the actual number is read back and advertised
            // to peers.
            sock.bind(new InetSocketAddress(InetAddress.getByName(LOCALHOST), 0));
            boundPort = sock.getLocalPort();
        } catch (Exception e) {
            if (errOut != null) {
                errOut.append("Failed to bind local UDP voice socket: ").append(e.getMessage());
            }
            return false;
        }
        synchronized (_mutex) {
            _roomId = roomId;
            _localPlayerUuid = localPlayerUuid;
            // A new key per join means packets signed under an earlier join no longer verify.
            _localSessionKey = generateSessionKeyHex();
            _boundUdpPort = boundPort;
            _udpSocket = sock;
            _inVoiceRoom = true;
            _pttActive.set(false);
            _voiceMutedByServer.set(false);
            _voicePolicyDisabled.set(false);
            _peers.clear();
            // Runs while still holding _mutex, as the Locked suffix requires; it does nothing
            // unless hardware audio was enabled beforehand.
            openHardwareAudioIfEnabledLocked();
        }
        // Cleared only after the new socket is published, so the new receive loop will not exit at
        // once because of the previous leave.
        _stopRx.set(false);
        Thread rx = new Thread(this::receiveLoop, "octi-p2p-voice-rx");
        rx.setDaemon(true);
        _rxThread = rx;
        rx.start();
        if (_netClient != null) {
            // Announces the join and the starting muted state, matching _pttActive being false.
            _netClient.submitVoiceMeta(roomId, "JOINED_VOICE");
            // JOIN_VOICE defaults to muted on the server.
            _netClient.submitVoiceMeta(roomId, "MIC_MUTED");
        }
        return true;
    }

    public void leaveVoiceRoom() {
        DatagramSocket socketToClose;
        Thread rxToJoin;
        Thread hwToJoin;
        String roomId;
        boolean wasInRoom;
        // State is copied and cleared under the lock, but threads are joined after releasing it,
        // since both loops take _mutex themselves and would otherwise block the join.
        synchronized (_mutex) {
            wasInRoom = _inVoiceRoom;
            roomId = _roomId;
            _inVoiceRoom = false;
            _pttActive.set(false);
            _boundUdpPort = 0;
            socketToClose = _udpSocket;
            _udpSocket = null;
            _peers.clear();
            closeHardwareAudioLocked();
            rxToJoin = _rxThread;
            _rxThread = null;
            hwToJoin = _hwCaptureThread;
            _hwCaptureThread = null;
        }
        // Set after the references are cleared; the capture loop also exits once it sees
        // _hwCaptureThread no longer pointing at itself.
        _stopRx.set(true);
        _stopHwCapture.set(true);
        if (socketToClose != null) {
            // Closing the socket makes a blocked receive throw, so the receive loop sees a closed
            // socket and returns.
            socketToClose.close();
        }
        // Skips joining the calling thread so a leave triggered from inside a loop cannot wait on
        // itself; each join is capped at 300 ms.
        if (rxToJoin != null && rxToJoin != Thread.currentThread()) {
            try {
                rxToJoin.join(300L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (hwToJoin != null && hwToJoin != Thread.currentThread()) {
            try {
                hwToJoin.join(300L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // LEFT_VOICE is sent only if a room was active; _roomId and _localSessionKey keep their
        // last values after leaving.
        if (wasInRoom && _netClient != null && roomId != null && !roomId.isEmpty()) {
            _netClient.submitVoiceMeta(roomId, "LEFT_VOICE");
        }
    }

    @Override
    public void close() {
        leaveVoiceRoom();
    }

    public boolean isInVoiceRoom() { synchronized (_mutex) { return _inVoiceRoom; } }
    public String roomId() { synchronized (_mutex) { return _roomId; } }
    public String localPlayerUuid() { synchronized (_mutex) { return _localPlayerUuid; } }
    public int localUdpPort() { synchronized (_mutex) { return _boundUdpPort; } }
    public String localSessionKey() { synchronized (_mutex) { return _localSessionKey; } }

    public boolean setPushToTalkActive(boolean active) {
        String roomId;
        synchronized (_mutex) {
            if (!_inVoiceRoom) {
                _pttActive.set(false);
                return false;
            }
            // Turning the mic on is refused while server-muted or policy-disabled, and
            // push-to-talk is forced off; turning it off is always allowed in a room.
            if (active && (_voiceMutedByServer.get() || _voicePolicyDisabled.get())) {
                _pttActive.set(false);
                return false;
            }
            roomId = _roomId;
        }
        // getAndSet detects a real change, so repeated calls with the same value send no extra
        // MIC_MUTED or MIC_UNMUTED meta but still return true.
        boolean prev = _pttActive.getAndSet(active);
        if (prev != active && _netClient != null && roomId != null && !roomId.isEmpty()) {
            _netClient.submitVoiceMeta(roomId, active ? "MIC_UNMUTED" : "MIC_MUTED");
        }
        return true;
    }

    public boolean isPushToTalkActive() { return _pttActive.get(); }
    public boolean isVoiceMutedByServer() { return _voiceMutedByServer.get(); }
    public boolean isVoicePolicyDisabled() { return _voicePolicyDisabled.get(); }

    public boolean initiatePeerOffer(String targetPlayerUuid) {
        String roomId;
        String sessionKey;
        int udpPort;
        synchronized (_mutex) {
            // Refuses when outside a room, when voice is disabled by policy, for an empty target
            // or for the local player.
            if (!_inVoiceRoom || _voicePolicyDisabled.get() || targetPlayerUuid == null || targetPlayerUuid.isEmpty()
                    || targetPlayerUuid.equals(_localPlayerUuid)) {
                return false;
            }
            roomId = _roomId;
            sessionKey = _localSessionKey;
            udpPort = _boundUdpPort;
            // A placeholder peer without port or key is stored before signaling; it only becomes
            // connected when the target's SDP_ANSWER or ICE_CANDIDATE supplies both.
            PeerVoiceEndpoint peer = _peers.get(targetPlayerUuid);
            if (peer == null) {
                peer = new PeerVoiceEndpoint();
                peer.playerUuid = targetPlayerUuid;
                _peers.put(targetPlayerUuid, peer);
            }
        }
        // Checked after the placeholder is stored, so without a client the placeholder remains.
        if (_netClient == null) {
            return false;
        }

        Map<String, Object> offer = new LinkedHashMap<String, Object>();
        offer.put("udp_host", LOCALHOST);
        offer.put("udp_port", Integer.valueOf(udpPort));
        offer.put("codec", "pcmu-16k-20ms");
        offer.put("session_key", sessionKey);
        // The offer carries this side's port and session key; the receiver verifies our packets
        // with that key.
        OctiNetworkClient.ApiResult<Long> sentOffer = _netClient.submitVoiceSignal(roomId, targetPlayerUuid, "SDP_OFFER", OctiMiniJson.stringify(offer));
        if (!sentOffer.ok) {
            return false;
        }

        Map<String, Object> candidate = new LinkedHashMap<String, Object>();
        candidate.put("udp_host", LOCALHOST);
        candidate.put("udp_port", Integer.valueOf(udpPort));
        OctiNetworkClient.ApiResult<Long> sentCandidate = _netClient.submitVoiceSignal(roomId, targetPlayerUuid, "ICE_CANDIDATE", OctiMiniJson.stringify(candidate));
        // The result reflects only the candidate send, since a failed offer has already returned
        // false.
        return sentCandidate.ok;
    }

    public void handleGameSseEvent(OctiNetworkClient.SseEvent event) {
        if (event == null) {
            return;
        }
        handleGameSseEvent(event.event, event.dataJson);
    }

    public void handleGameSseEvent(String eventName, String dataJson) {
        // Events with empty, missing or over-long data are dropped before parsing.
        if (eventName == null || dataJson == null || dataJson.isEmpty() || dataJson.length() > MAX_SIGNALING_PAYLOAD_BYTES) {
            return;
        }
        Map<String, Object> msg = OctiMiniJson.parseObject(dataJson);
        // An empty parsed object is ignored, whatever the event name.
        if (msg.isEmpty()) {
            return;
        }

        if ("VOICE_SIGNAL".equals(eventName)) {
            // Each field accepts two alternative names; the first one present wins.
            String from = OctiMiniJson.getString(msg, "player_uuid", OctiMiniJson.getString(msg, "from_player_uuid", ""));
            String target = OctiMiniJson.getString(msg, "target_uuid", OctiMiniJson.getString(msg, "to_player_uuid", ""));
            String type = OctiMiniJson.getString(msg, "signal_type", OctiMiniJson.getString(msg, "type", ""));
            if (from.isEmpty() || type.isEmpty()) {
                return;
            }
            Map<String, Object> payload = new LinkedHashMap<String, Object>();
            // The payload may be a nested object or JSON text, which is bounded by the same size
            // limit; any other form leaves it empty.
            Object rawPayload = msg.get("payload");
            if (rawPayload instanceof Map) {
                payload = OctiMiniJson.getObject(msg, "payload");
            } else if (rawPayload instanceof String && ((String) rawPayload).length() <= MAX_SIGNALING_PAYLOAD_BYTES) {
                payload = OctiMiniJson.parseObject((String) rawPayload);
            }

            String roomId = "";
            String localSessionKey = "";
            int localUdpPort = 0;
            boolean shouldSendAnswer = false;
            synchronized (_mutex) {
                if (!_inVoiceRoom || _voicePolicyDisabled.get()) {
                    return;
                }
                // Drops echoes of our own signals and signals aimed at other players; an empty
                // target is treated as addressed to everyone.
                if (from.equals(_localPlayerUuid) || (!target.isEmpty() && !target.equals(_localPlayerUuid))) {
                    return;
                }
                PeerVoiceEndpoint peer = _peers.get(from);
                if (peer == null) {
                    peer = new PeerVoiceEndpoint();
                    peer.playerUuid = from;
                    _peers.put(from, peer);
                }
                // A missing udp_host falls back to loopback, while missing port or key keep
                // earlier values, so an ICE_CANDIDATE without session_key reuses the key from the
                // offer or answer.
                String udpHost = OctiMiniJson.getString(payload, "udp_host", LOCALHOST);
                int udpPort = OctiMiniJson.getInt(payload, "udp_port", 0);
                String keyHex = OctiMiniJson.getString(payload, "session_key", "");
                if (!udpHost.isEmpty()) {
                    peer.udpHost = udpHost;
                }
                if (udpPort > 0 && udpPort <= 65535) {
                    peer.udpPort = udpPort;
                }
                if (!keyHex.isEmpty()) {
                    peer.sessionKey = keyHex;
                }
                // The handshake completes once both port and key are known, but an answer is sent
                // for every offer even if the handshake is still incomplete.
                if ("SDP_OFFER".equals(type)) {
                    if (peer.udpPort > 0 && !peer.sessionKey.isEmpty()) {
                        peer.handshakeComplete = true;
                    }
                    roomId = _roomId;
                    localSessionKey = _localSessionKey;
                    localUdpPort = _boundUdpPort;
                    shouldSendAnswer = true;
                } else if ("SDP_ANSWER".equals(type) || "ICE_CANDIDATE".equals(type)) {
                    if (peer.udpPort > 0 && !peer.sessionKey.isEmpty()) {
                        peer.handshakeComplete = true;
                    }
                }
            }
            // Sent outside the lock with values copied inside it; each answer is followed by a
            // candidate, mirroring initiatePeerOffer.
            if (shouldSendAnswer && _netClient != null && !roomId.isEmpty()) {
                Map<String, Object> answer = new LinkedHashMap<String, Object>();
                answer.put("udp_host", LOCALHOST);
                answer.put("udp_port", Integer.valueOf(localUdpPort));
                answer.put("codec", "pcmu-16k-20ms");
                answer.put("session_key", localSessionKey);
                _netClient.submitVoiceSignal(roomId, from, "SDP_ANSWER", OctiMiniJson.stringify(answer));

                Map<String, Object> reverseCandidate = new LinkedHashMap<String, Object>();
                reverseCandidate.put("udp_host", LOCALHOST);
                reverseCandidate.put("udp_port", Integer.valueOf(localUdpPort));
                _netClient.submitVoiceSignal(roomId, from, "ICE_CANDIDATE", OctiMiniJson.stringify(reverseCandidate));
            }
            return;
        }

        if ("VOICE_STATE".equals(eventName) || "VOICE_META".equals(eventName)) {
            String playerUuid = OctiMiniJson.getString(msg, "player_uuid", "");
            String action = OctiMiniJson.getString(msg, "action", "");
            synchronized (_mutex) {
                // LEFT_VOICE forgets the peer entirely, including its key and buffered audio,
                // while mic meta only updates peers already known.
                if ("LEFT_VOICE".equals(action)) {
                    _peers.remove(playerUuid);
                } else if ("MIC_MUTED".equals(action) || "MIC_UNMUTED".equals(action)) {
                    PeerVoiceEndpoint peer = _peers.get(playerUuid);
                    if (peer != null) {
                        peer.micMuted = "MIC_MUTED".equals(action);
                    }
                }
            }
            // A player who joins voice gets an offer from each player already in it.
            if ("JOINED_VOICE".equals(action)) {
                // Our own JOINED_VOICE echo is ignored because initiatePeerOffer refuses the local
                // uuid.
                initiatePeerOffer(playerUuid);
            }
            return;
        }

        if ("USER_MUTED".equals(eventName)) {
            String target = OctiMiniJson.getString(msg, "target", OctiMiniJson.getString(msg, "player_uuid", ""));
            boolean muteVoice = OctiMiniJson.getBoolean(msg, "mute_voice", false);
            String roomId = "";
            boolean sendMicMuted = false;
            synchronized (_mutex) {
                if (target.equals(_localPlayerUuid)) {
                    _voiceMutedByServer.set(muteVoice);
                    // Muting drops active push-to-talk and announces MIC_MUTED; unmuting does not
                    // turn push-to-talk back on.
                    if (muteVoice && _pttActive.getAndSet(false)) {
                        sendMicMuted = true;
                        roomId = _roomId;
                    }
                } else {
                    PeerVoiceEndpoint peer = _peers.get(target);
                    if (peer != null) {
                        peer.mutedByServer = muteVoice;
                        // A server-muted peer is skipped when sending and when matching received
                        // packets, and its level and buffered frames are cleared at once.
                        if (muteVoice) {
                            peer.lastRms = 0.0;
                            peer.jitterBuffer.clear();
                        }
                    }
                }
            }
            if (sendMicMuted && _netClient != null && !roomId.isEmpty()) {
                _netClient.submitVoiceMeta(roomId, "MIC_MUTED");
            }
            return;
        }

        if ("OBSERVER_BANNED".equals(eventName)) {
            String target = OctiMiniJson.getString(msg, "target", OctiMiniJson.getString(msg, "player_uuid", ""));
            boolean self = false;
            synchronized (_mutex) {
                if (target.equals(_localPlayerUuid)) {
                    self = true;
                } else {
                    _peers.remove(target);
                }
            }
            // Leaving happens after releasing _mutex, because leaveVoiceRoom takes the lock and
            // waits for threads.
            if (self) {
                leaveVoiceRoom();
            }
            return;
        }

        if ("POLICY_UPDATED".equals(eventName)) {
            String policy = OctiMiniJson.getString(msg, "voice_policy", "");
            String roomId = "";
            boolean sendMicMuted = false;
            synchronized (_mutex) {
                // DISABLED drops push-to-talk and forgets all peers, so a fresh offer and answer
                // are needed after re-enabling.
                if ("DISABLED".equals(policy)) {
                    _voicePolicyDisabled.set(true);
                    if (_pttActive.getAndSet(false)) {
                        sendMicMuted = true;
                        roomId = _roomId;
                    }
                    _peers.clear();
                } else if (!policy.isEmpty()) {
                    _voicePolicyDisabled.set(false);
                }
            }
            if (sendMicMuted && _netClient != null && !roomId.isEmpty()) {
                _netClient.submitVoiceMeta(roomId, "MIC_MUTED");
            }
        }
    }

    // -------------------------------------------------------------
    // Transmit/receive helpers.
    // -------------------------------------------------------------

    public int transmitPcmFrame20Ms(short[] pcm320) {
        // Cheap checks on the atomic flags run before taking the lock, so most idle frames return
        // without contention.
        if (pcm320 == null || pcm320.length < PAYLOAD_SAMPLES || !_pttActive.get() || _voiceMutedByServer.get()
                || _voicePolicyDisabled.get()) {
            return 0;
        }
        List<InetSocketAddress> targets = new ArrayList<>();
        DatagramSocket sock;
        String sessionKey;
        // Socket, key and targets are copied under the lock so encoding and sending happen without
        // holding it.
        synchronized (_mutex) {
            if (!_inVoiceRoom || _udpSocket == null) {
                return 0;
            }
            sock = _udpSocket;
            sessionKey = _localSessionKey;
            for (PeerVoiceEndpoint peer : _peers.values()) {
                // Only peers with a completed handshake, no server mute and a known port receive
                // audio; an empty host falls back to loopback.
                if (peer.handshakeComplete && !peer.mutedByServer && peer.udpPort > 0) {
                    String host = (peer.udpHost != null && !peer.udpHost.isEmpty()) ? peer.udpHost : LOCALHOST;
                    targets.add(new InetSocketAddress(host, peer.udpPort));
                }
            }
        }
        if (targets.isEmpty()) {
            return 0;
        }
        VoiceUdpPacket pkt = new VoiceUdpPacket();
        // One sequence number and one timestamp per frame, shared by every peer that receives it.
        pkt.seq = _txSeq.getAndIncrement();
        // Milliseconds from the monotonic clock, truncated to int; it wraps after 2^32 ms and
        // carries no wall-clock meaning.
        pkt.timestampMs = (int) (System.nanoTime() / 1000000L);
        for (int i = 0; i < PAYLOAD_SAMPLES; i++) {
            pkt.payload[i] = linear16ToUlaw(pcm320[i]);
        }
        // Signed with our own session key, which peers learned from our offer or answer.
        pkt.authTag = computeAuthTag(pkt.seq, pkt.timestampMs, pkt.payload, sessionKey);
        byte[] wire = serializePacket(pkt);
        int sent = 0;
        // The same serialized bytes go to each target; a failed send is skipped and not counted,
        // so the result is the number of successful sends.
        for (InetSocketAddress dst : targets) {
            try {
                sock.send(new DatagramPacket(wire, wire.length, dst));
                sent++;
                _totalSent.incrementAndGet();
            } catch (Exception e) {
                // Skip unreachable peers.
            }
        }
        return sent;
    }

    public int injectTestPcmFrame(short[] pcm320) {
        if (pcm320 == null) {
            return 0;
        }
        return injectTestPcmFrame(pcm320, pcm320.length);
    }

    public int injectTestPcmFrame(short[] pcm, int pcmLen) {
        if (pcm == null || pcmLen < PAYLOAD_SAMPLES || pcm.length < PAYLOAD_SAMPLES) {
            return 0;
        }
        // Arrays of exactly 320 samples pass straight through, and longer ones are cut to their
        // first 320 samples before sending.
        if (pcm.length == PAYLOAD_SAMPLES) {
            return transmitPcmFrame20Ms(pcm);
        }
        short[] frame = Arrays.copyOf(pcm, PAYLOAD_SAMPLES);
        return transmitPcmFrame20Ms(frame);
    }

    public int activePeerCount() {
        synchronized (_mutex) {
            int count = 0;
            for (PeerVoiceEndpoint peer : _peers.values()) {
                // Unlike the transmit path, this count does not require a known UDP port.
                if (peer.handshakeComplete && !peer.mutedByServer) {
                    count++;
                }
            }
            return count;
        }
    }

    public boolean isPeerConnected(String playerUuid) {
        synchronized (_mutex) {
            PeerVoiceEndpoint peer = _peers.get(playerUuid);
            return peer != null && peer.handshakeComplete && !peer.mutedByServer;
        }
    }

    public boolean isPeerMicMuted(String playerUuid) {
        synchronized (_mutex) {
            PeerVoiceEndpoint peer = _peers.get(playerUuid);
            // Unknown peers report as muted, as does a new peer until a MIC_UNMUTED meta arrives.
            return peer == null || peer.micMuted;
        }
    }

    public boolean isPeerMutedByServer(String playerUuid) {
        synchronized (_mutex) {
            PeerVoiceEndpoint peer = _peers.get(playerUuid);
            return peer != null && peer.mutedByServer;
        }
    }

    public long totalPacketsSent() { return _totalSent.get(); }
    public long totalPacketsReceived() { return _totalReceived.get(); }
    public long totalInvalidPacketsDropped() { return _totalDropped.get(); }

    public long packetsReceivedFrom(String playerUuid) {
        synchronized (_mutex) {
            PeerVoiceEndpoint peer = _peers.get(playerUuid);
            return peer == null ? 0L : peer.packetsReceived;
        }
    }

    public double receivedAudioRms(String playerUuid) { return lastReceivedRmsFrom(playerUuid); }

    public double lastReceivedRmsFrom(String playerUuid) {
        synchronized (_mutex) {
            PeerVoiceEndpoint peer = _peers.get(playerUuid);
            if (peer != null && !peer.mutedByServer) {
                return peer.lastRms;
            }
            return 0.0;
        }
    }

    public short[] popDecodedFrameFrom(String playerUuid) {
        synchronized (_mutex) {
            PeerVoiceEndpoint peer = _peers.get(playerUuid);
            if (peer != null && !peer.jitterBuffer.isEmpty()) {
                // Frames come out oldest first; an empty array means nothing is buffered or the
                // peer is unknown.
                return peer.jitterBuffer.removeFirst();
            }
            return new short[0];
        }
    }

    // -------------------------------------------------------------
    // Hardware audio compatibility.
    // -------------------------------------------------------------

    public void setHardwareAudioEnabled(boolean enabled) {
        synchronized (_mutex) {
            _hardwareAudioEnabled.set(enabled);
            if (!enabled) {
                closeHardwareAudioLocked();
            } else if (_inVoiceRoom) {
                openHardwareAudioIfEnabledLocked();
            }
        }
    }

    public boolean isHardwareAudioEnabled() { return _hardwareAudioEnabled.get(); }

    // -------------------------------------------------------------
    // Helpers.
    // -------------------------------------------------------------

    private void receiveLoop() {
        // 512 bytes is larger than a packet, so an oversized datagram shows up as a length above
        // 336 and is dropped instead of passing as a truncated 336.
        byte[] buf = new byte[512];
        while (!_stopRx.get()) {
            DatagramSocket sock;
            // The socket is re-read every pass so a leave, which nulls it, ends the loop.
            synchronized (_mutex) {
                sock = _udpSocket;
            }
            if (sock == null || sock.isClosed()) {
                break;
            }
            DatagramPacket datagram = new DatagramPacket(buf, buf.length);
            try {
                sock.receive(datagram);
            } catch (SocketTimeoutException e) {
                continue;
            } catch (Exception e) {
                // Other errors are retried while the socket is still open and no stop is
                // requested; otherwise the thread ends.
                if (!_stopRx.get() && !sock.isClosed()) {
                    continue;
                }
                return;
            }
            int len = datagram.getLength();
            if (len != PACKET_BYTES) {
                _totalDropped.incrementAndGet();
                continue;
            }
            int senderPort = datagram.getPort();
            // Copied because buf is reused for the next receive.
            byte[] wire = Arrays.copyOfRange(datagram.getData(), datagram.getOffset(), datagram.getOffset() + len);
            short[] toPlay = null;
            AudioTrack track = null;
            synchronized (_mutex) {
                // Packets arriving while outside a room or policy-disabled count as dropped.
                if (!_inVoiceRoom || _voicePolicyDisabled.get()) {
                    _totalDropped.incrementAndGet();
                    continue;
                }
                PeerVoiceEndpoint source = null;
                VoiceUdpPacket parsed = new VoiceUdpPacket();
                for (PeerVoiceEndpoint peer : _peers.values()) {
                    if (!peer.handshakeComplete || peer.mutedByServer) {
                        continue;
                    }
                    // The first match wins: a packet verified by the peer's own key, which that
                    // peer signs with, is attributed to that peer; iteration order is the
                    // HashMap's.
                    if (!peer.sessionKey.isEmpty() && parseAndVerifyPacket(wire, len, peer.sessionKey, parsed)) {
                        source = peer;
                        break;
                    }
                    // As a fallback, a packet from the peer's known port that verifies against our
                    // local key is also accepted.
                    if (peer.udpPort == senderPort && !_localSessionKey.isEmpty()
                            && parseAndVerifyPacket(wire, len, _localSessionKey, parsed)) {
                        source = peer;
                        break;
                    }
                }
                if (source == null) {
                    _totalDropped.incrementAndGet();
                    continue;
                }
                // Decoding and the RMS level are done together. Example: 320 samples all equal to
                // 988 give sqrt(320 * 988² / 320) = 988.
                short[] decoded = new short[PAYLOAD_SAMPLES];
                double sumSquares = 0.0;
                for (int i = 0; i < PAYLOAD_SAMPLES; i++) {
                    short s = ulawToLinear16(parsed.payload[i]);
                    decoded[i] = s;
                    sumSquares += (double) s * s;
                }
                source.packetsReceived++;
                source.lastSeq = parsed.seq;
                source.lastRms = Math.sqrt(sumSquares / PAYLOAD_SAMPLES);
                // Dropping the oldest frame caps latency at 32 frames when nobody calls
                // popDecodedFrameFrom.
                if (source.jitterBuffer.size() >= MAX_JITTER_BUFFER_FRAMES) {
                    source.jitterBuffer.removeFirst();
                }
                source.jitterBuffer.addLast(decoded);
                _totalReceived.incrementAndGet();
                // Playback is copied out and written after the lock is released, because
                // AudioTrack.write may block.
                if (_audioTrack != null && _hardwareAudioEnabled.get()) {
                    toPlay = decoded;
                    track = _audioTrack;
                }
            }
            if (track != null && toPlay != null) {
                try {
                    track.write(toPlay, 0, toPlay.length);
                } catch (Throwable e) {
                    // Playback failures must not stop the receive loop.
                }
            }
        }
    }

    private void openHardwareAudioIfEnabledLocked() {
        // Requires _mutex held; does nothing when disabled or when either device already exists,
        // so repeated calls do not open a second set.
        if (!_hardwareAudioEnabled.get() || _audioTrack != null || _audioRecord != null) {
            return;
        }
        try {
            int minTrackBuf = AudioTrack.getMinBufferSize(SAMPLE_RATE_HZ, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            if (minTrackBuf > 0) {
                AudioAttributes attrs = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build();
                AudioFormat format = new AudioFormat.Builder()
                        .setSampleRate(SAMPLE_RATE_HZ)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                        .build();
                // At least 1280 bytes, which is 640 16-bit mono samples or two 20 ms frames at 16
                // kHz.
                _audioTrack = new AudioTrack(attrs, format, Math.max(minTrackBuf, 1280), AudioTrack.MODE_STREAM,
                        AudioManager.AUDIO_SESSION_ID_GENERATE);
                _audioTrack.play();
            }
            int minRecBuf = AudioRecord.getMinBufferSize(SAMPLE_RATE_HZ, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            if (minRecBuf > 0) {
                _audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, SAMPLE_RATE_HZ,
                        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(minRecBuf, 1280));
                _audioRecord.startRecording();
                // Cleared just before the capture thread starts, since an earlier close left it
                // set.
                _stopHwCapture.set(false);
                Thread capture = new Thread(this::hardwareCaptureLoop, "octi-p2p-voice-tx");
                capture.setDaemon(true);
                _hwCaptureThread = capture;
                capture.start();
            }
        } catch (Throwable e) {
            // Hardware audio is optional; continue without it.
        }
    }

    private void closeHardwareAudioLocked() {
        // Set first so the capture loop stops even before the record is released; the thread is
        // not joined here.
        _stopHwCapture.set(true);
        if (_audioRecord != null) {
            try {
                _audioRecord.stop();
            } catch (Throwable e) {
                // ignored
            }
            // Stop and release each have their own try, so a failing stop still lets release run
            // and the field is always cleared.
            try {
                _audioRecord.release();
            } catch (Throwable e) {
                // ignored
            }
            _audioRecord = null;
        }
        if (_audioTrack != null) {
            try {
                _audioTrack.stop();
            } catch (Throwable e) {
                // ignored
            }
            try {
                _audioTrack.release();
            } catch (Throwable e) {
                // ignored
            }
            _audioTrack = null;
        }
    }

    private void hardwareCaptureLoop() {
        short[] frame = new short[PAYLOAD_SAMPLES];
        while (!_stopHwCapture.get()) {
            AudioRecord record;
            synchronized (_mutex) {
                // A capture thread replaced by a newer one, or cleared by leave, exits here
                // instead of reading alongside it.
                if (_hwCaptureThread != Thread.currentThread()) {
                    break;
                }
                record = _audioRecord;
            }
            if (record == null) {
                break;
            }
            if (_pttActive.get() && !_voiceMutedByServer.get() && !_voicePolicyDisabled.get()) {
                try {
                    // Reading 320 samples at 16 kHz blocks for about 20 ms, which paces
                    // transmission; short reads are discarded.
                    int read = record.read(frame, 0, PAYLOAD_SAMPLES);
                    if (read == PAYLOAD_SAMPLES) {
                        transmitPcmFrame20Ms(frame);
                    }
                } catch (Throwable e) {
                    break;
                }
            } else {
                // While the mic is off, audio is not read and the loop polls the flags every 10
                // ms.
                try {
                    Thread.sleep(10L);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
    }

    private String generateSessionKeyHex() {
        // 16 random bytes become 32 lowercase hex characters; the hex text itself is what gets
        // hashed and sent in offers.
        byte[] bytes = new byte[16];
        _rng.nextBytes(bytes);
        StringBuilder sb = new StringBuilder(32);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }

    private static void writeU32Be(byte[] dst, int offset, int value) {
        // Big-endian: value 1 becomes bytes 00 00 00 01.
        dst[offset] = (byte) ((value >>> 24) & 0xFF);
        dst[offset + 1] = (byte) ((value >>> 16) & 0xFF);
        dst[offset + 2] = (byte) ((value >>> 8) & 0xFF);
        dst[offset + 3] = (byte) (value & 0xFF);
    }

    private static int readU32Be(byte[] src, int offset) {
        // Returns a signed int, so values at or above 2^31 read back as negative but round-trip
        // exactly through writeU32Be.
        return (src[offset] & 0xFF) << 24 | (src[offset + 1] & 0xFF) << 16 | (src[offset + 2] & 0xFF) << 8
                | (src[offset + 3] & 0xFF);
    }

    /**
     * Decoded form of one datagram; the payload holds mu-law bytes, not PCM.
     */
    public static final class VoiceUdpPacket {
        public int authTag;
        public int seq;
        public int timestampMs;
        public final byte[] magic = {'O', 'C', 'T', 'V'};
        public final byte[] payload = new byte[PAYLOAD_SAMPLES];
    }

    /**
     * Per-peer signaling and receive state, read and written only while holding _mutex.
     */
    public static final class PeerVoiceEndpoint {
        public String playerUuid = "";
        /**
         * Defaults to loopback and is replaced only by a non-empty udp_host from a signal.
         */
        public String udpHost = LOCALHOST;
        public int udpPort = 0;
        public String sessionKey = "";
        /**
         * Becomes true only when an offer, answer or candidate leaves both udpPort and sessionKey
         * set; transmit and receive both require it.
         */
        public boolean handshakeComplete = false;
        public boolean micMuted = true;
        public boolean mutedByServer = false;
        public long packetsReceived = 0L;
        public int lastSeq = 0;
        public double lastRms = 0.0;
        /**
         * Holds decoded 320-sample PCM frames filled by the receive loop and drained by
         * popDecodedFrameFrom.
         */
        public final Deque<short[]> jitterBuffer = new ArrayDeque<>(MAX_JITTER_BUFFER_FRAMES);
    }
}
