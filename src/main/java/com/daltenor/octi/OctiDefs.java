package com.daltenor.octi;

/**
 * Shared Octi protocol constants.
 */
public final class OctiDefs {
    /**
     * There are no instances, only constants. With both protocol bounds at 1, only version 1 is
     * accepted.
     */
    private OctiDefs() {}

    /** Latest OCTI protocol version. */
    public static final int OCTI_PROTOCOL_VERSION = 1;

    /** Minimum accepted OCTI protocol version. */
    public static final int OCTI_MIN_PROTOCOL_VERSION = 1;

    /** Default Octi server host. */
    public static final String OCTI_SERVER_HOST = "octi-server.example";

    /** Default Octi server TCP port. */
    public static final int OCTI_SERVER_PORT = 6874;

    /** Default number of plies without progress before a game is drawn, for every mode. */
    public static int defaultNoProgressDrawLimit(OctiGameMode mode) {
        return 100;
    }
}
