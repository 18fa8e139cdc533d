package com.daltenor.octi;

public final class BuildConfig {
    public static final String VERSION_NAME = "2.9.8";
    public static final int VERSION_CODE = 20908;
    public static final String APPLICATION_ID = "com.daltenor.octi";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String OCTI_SERVER_HOST = "game-server.example";
    public static final String OCTI_SERVER_FALLBACK_HOST = "game-server-fallback.example";
    public static final int OCTI_SERVER_PORT = 443;
    public static final String OCTI_DATA_ATTRIBUTION = "game-server.example";
    public static final String OCTI_UPDATE_MANIFEST_URL = "https://game-server.example/software/android/";
}
