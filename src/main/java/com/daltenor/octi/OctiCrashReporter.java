/*
 * Records crash reports and game transcripts as JSON files on local storage, then later uploads
 * them through the network client and deletes each file once the server has answered it. A default
 * uncaught-exception handler, installed once, writes a report that includes the current game
 * context. It then passes the exception on to whichever handler was set before. Reports go to a
 * "crashes" folder and transcripts to a "pending_uploads" folder under a shared storage root; both
 * are written through a temp file and capped at 32 JSON files. The flush methods walk each folder
 * in name order and stop at the first network or server failure, so the remaining files wait for a
 * later call.
 */
package com.daltenor.octi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * All state is static; the single instance only gives instance-method access to the same static
 * data and paths.
 */
public final class OctiCrashReporter {

    /**
     * These are volatile because the crash handler reads them on whatever thread fails, while they
     * are written from the thread that installs the handler.
     */
    private static volatile String s_appVersion = "2.1.2";
    private static volatile String s_installId = "";
    private static volatile String s_installDeleteToken = "";
    private static volatile File s_storageRootDir = null;

    public static void setStorageRootDir(File rootDir) {
        s_storageRootDir = rootDir;
    }

    /**
     * Falls back to the working directory when no root has been set, so callers never get null
     * here.
     */
    public static File getStorageRootDir() {
        File dir = s_storageRootDir;
        return (dir != null) ? dir : new File(".");
    }

    /**
     * A null argument means the shared storage root; the folder is created on demand, and a failed
     * mkdirs is not reported.
     */
    public static File getCrashesDir(File rootDir) {
        File dir = (rootDir != null) ? rootDir : getStorageRootDir();
        File crashesDir = new File(dir, "crashes");
        if (!crashesDir.exists()) {
            crashesDir.mkdirs();
        }
        return crashesDir;
    }

    public static File getPendingUploadsDir(File rootDir) {
        File dir = (rootDir != null) ? rootDir : getStorageRootDir();
        File uploadsDir = new File(dir, "pending_uploads");
        if (!uploadsDir.exists()) {
            uploadsDir.mkdirs();
        }
        return uploadsDir;
    }

    /**
     * Lets the default handler be swapped at most once until uninstallGlobalHandler resets the
     * flag; s_previousHandler keeps the handler that was in place before, both to chain to and to
     * restore.
     */
    private static final AtomicBoolean s_installed = new AtomicBoolean(false);
    private static volatile Thread.UncaughtExceptionHandler s_previousHandler = null;

    /**
     * The three game-context fields are read and written only while holding this lock, so a crash
     * report sees a mode, ply count and position from the same update.
     */
    private static final Object s_contextLock = new Object();
    private static String s_gameMatchMode = "LOCAL_PASS_AND_PLAY";
    private static int s_gamePlyCount = 0;
    private static String s_gameFen = "";

    private static final OctiCrashReporter s_instance = new OctiCrashReporter();

    public static OctiCrashReporter getInstance() {
        return s_instance;
    }

    public static void installGlobalHandler(File rootDir, String appVersion, String installId) {
        installGlobalHandler(rootDir, appVersion, installId, s_installDeleteToken);
    }

    /**
     * A null mode or position keeps the previous value, but the ply count is always replaced and
     * clamped at zero, e.g. -3 is stored as 0.
     */
    public static void updateGameContext(String matchMode, int plyCount, String fen) {
        synchronized (s_contextLock) {
            if (matchMode != null) {
                s_gameMatchMode = matchMode;
            }
            s_gamePlyCount = Math.max(0, plyCount);
            if (fen != null) {
                s_gameFen = fen;
            }
        }
    }

    /**
     * LinkedHashMap keeps the keys in the order match_mode, ply_count, fen in the produced JSON.
     */
    public static String getGameContextJson() {
        synchronized (s_contextLock) {
            Map<String, Object> context = new LinkedHashMap<>();
            context.put("match_mode", s_gameMatchMode != null ? s_gameMatchMode : "");
            context.put("ply_count", s_gamePlyCount);
            context.put("fen", s_gameFen != null ? s_gameFen : "");
            return OctiMiniJson.stringify(context);
        }
    }

    /**
     * Keeps only the newest maxFiles ".json" files by last-modified time; a "x.json.tmp" file from
     * a write in progress doesn't end in ".json" and is left alone. With 35 files and maxFiles 32,
     * the array sorts oldest first and indexes 0 to 2 are deleted. A delete that fails leaves that
     * file in place.
     */
    public static void pruneDirectory(File directory, int maxFiles) {
        if (directory == null || !directory.exists() || !directory.isDirectory()) {
            return;
        }
        File[] files = directory.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null || files.length <= maxFiles) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        int toDelete = files.length - maxFiles;
        for (int i = 0; i < toDelete; i++) {
            try {
                files[i].delete();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Replaces each character outside a-z, A-Z, 0-9, '-' and '_' with '_' one for one, so the
     * length is unchanged: "match 7/a" becomes "match_7_a". Null or empty input yields "game".
     */
    public static String sanitizeFilenamePart(String value) {
        if (value == null || value.isEmpty()) {
            return "game";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '-' || c == '_') {
                sb.append(c);
            } else {
                sb.append('_');
            }
        }
        return sb.length() != 0 ? sb.toString() : "game";
    }

    /**
     * Produces 64 lowercase hex digits, two per digest byte; masking with 0xFF stops negative
     * bytes from formatting as sign-extended values. If hashing throws, including on a null input,
     * the result is instead the current milliseconds and nanoseconds in hex.
     */
    public static String computeSha256Hex(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(64);
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        }
        catch (Exception ignored) {
            return Long.toHexString(System.currentTimeMillis()) + Long.toHexString(System.nanoTime());
        }
    }

    /**
     * Captures the whole trace, causes included, as printStackTrace prints it, or "" for a null
     * throwable.
     */
    public static String formatStackTrace(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        throwable.printStackTrace(pw);
        pw.flush();
        return writer.toString();
    }

    /**
     * Reads the platform release and API level by reflection, so the class still loads and runs
     * where those classes are absent; any failure falls back to the JVM's os.name and os.version
     * properties.
     */
    public static String currentOsVersion() {
        try {
            Class.forName("android.os.Build");
            Class<?> buildVersion = Class.forName("android.os.Build$VERSION");
            Object release = buildVersion.getField("RELEASE").get(null);
            Object sdkInt = buildVersion.getField("SDK_INT").get(null);
            return "Android " + release + " (API " + sdkInt + ")";
        }
        catch (Throwable ignored) {
            return "Android " + System.getProperty("os.name", "Linux") + " " + System.getProperty("os.version", "");
        }
    }

    /**
     * The metadata fields are updated on every call, but the handler itself is set only by the
     * first call after install or uninstall. An empty app version keeps the stored value, and a
     * null install id or token does the same. Because the lambda reads the static fields when a
     * crash happens, later calls still change what gets recorded.
     */
    public static void installGlobalHandler(File rootDir, String appVersion, String installId, String installDeleteToken) {
        if (rootDir != null) {
            setStorageRootDir(rootDir);
        }
        if (appVersion != null && !appVersion.isEmpty()) {
            s_appVersion = appVersion;
        }
        if (installId != null) {
            s_installId = installId;
        }
        if (installDeleteToken != null) {
            s_installDeleteToken = installDeleteToken;
        }
        if (s_installed.compareAndSet(false, true)) {
            s_previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            // Recording errors are swallowed so that the previous handler still receives the
            // original exception; if there was none, the exception ends here once it is written.
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
                try {
                    recordHandledException(getStorageRootDir(), thread != null ? thread.getName() : "main",
                            throwable, s_appVersion, s_installId, s_installDeleteToken);
                }
                catch (Throwable ignored) {
                }
                if (s_previousHandler != null) {
                    s_previousHandler.uncaughtException(thread, throwable);
                }
            });
        }
    }

    /**
     * Restores the handler captured at install time and allows a later reinstall; does nothing
     * when not installed.
     */
    public static void uninstallGlobalHandler() {
        if (s_installed.compareAndSet(true, false)) {
            Thread.setDefaultUncaughtExceptionHandler(s_previousHandler);
            s_previousHandler = null;
        }
    }

    /**
     * Uses the stored app version and token with the given install id; a null id falls back to the
     * stored one.
     */
    public static File recordHandledException(String threadName, Throwable throwable, String installId) {
        return recordHandledException(getStorageRootDir(), threadName, throwable, s_appVersion, installId);
    }

    public static File recordHandledException(String threadName, Throwable throwable) {
        return recordHandledException(getStorageRootDir(), threadName, throwable, s_appVersion, s_installId);
    }

    public File recordHandledException(String threadName, Throwable throwable, boolean internal) {
        return recordHandledException(getStorageRootDir(), threadName, throwable, s_appVersion, s_installId);
    }

    public int getPendingCount() {
        return listPendingCrashFiles(getStorageRootDir()).size();
    }

    public static int getPendingCrashCount() {
        return listPendingCrashFiles(getStorageRootDir()).size();
    }

    public static File recordHandledException(File rootDir, String threadName, Throwable throwable,
                                              String appVersion, String installId) {
        return recordHandledException(rootDir, threadName, throwable, appVersion, installId, s_installDeleteToken);
    }

    /**
     * A null or empty appVersion and a null installId fall back to the stored values, and an empty
     * token falls back to the stored token. An empty installId is kept and so is left out of the
     * report.
     */
    public static File recordHandledException(File rootDir, String threadName, Throwable throwable,
                                              String appVersion, String installId, String installDeleteToken) {
        File crashesDir = getCrashesDir(rootDir);
        // The seconds value feeds the hash and created_at, while the separate millisecond read
        // names the file.
        long unixSeconds = System.currentTimeMillis() / 1000L;
        long now = System.currentTimeMillis();
        String resolvedAppVersion = (appVersion != null && !appVersion.isEmpty()) ? appVersion : s_appVersion;
        String resolvedInstallId = (installId != null) ? installId : s_installId;
        String resolvedDeleteToken = (installDeleteToken != null && !installDeleteToken.isEmpty())
                ? installDeleteToken : s_installDeleteToken;
        String exceptionType = throwable != null ? throwable.getClass().getName() : "UnknownException";
        String exceptionMessage = throwable != null && throwable.getMessage() != null ? throwable.getMessage() : "";
        String resolvedThreadName = (threadName != null && !threadName.isEmpty()) ? threadName : "main";
        String stackTrace = formatStackTrace(throwable);
        // The id hashes version, exception, message, trace and the whole second, so the same crash
        // recorded twice within one second gets the same id but still a new file.
        String crashId = computeSha256Hex("android|" + resolvedAppVersion + "|" + exceptionType + "|"
                + exceptionMessage + "|" + stackTrace + "|" + unixSeconds);
        // The first eight hex digits form the file suffix: with now at 5000 ms and an id starting
        // "ab12cd34", the file is crash_5000_ab12cd34.json.
        String idSuffix = crashId.length() >= 8 ? crashId.substring(0, 8) : Long.toHexString(now);
        String timestampToken = String.valueOf(now);
        File reportFile = new File(crashesDir, "crash_" + timestampToken + "_" + idSuffix + ".json");

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("crash_id", crashId);
        data.put("created_at", unixSeconds);
        data.put("platform", "android");
        data.put("app_version", resolvedAppVersion);
        data.put("os_version", currentOsVersion());
        data.put("exception_type", exceptionType);
        data.put("exception_message", exceptionMessage);
        data.put("thread_name", resolvedThreadName);
        data.put("stack_trace", stackTrace);
        // The context is parsed back into a map so the report nests it as a JSON object rather
        // than a quoted string; the raw text is stored if parsing throws or yields null.
        String contextJson = getGameContextJson();
        try {
            Object parsedContext = OctiMiniJson.parse(contextJson);
            data.put("context", parsedContext != null ? parsedContext : contextJson);
        }
        catch (Exception ignored) {
            data.put("context", contextJson);
        }
        // An empty id or token is left out of the report rather than written as an empty string.
        if (resolvedInstallId != null && !resolvedInstallId.isEmpty()) {
            data.put("install_id", resolvedInstallId);
        }
        if (resolvedDeleteToken != null && !resolvedDeleteToken.isEmpty()) {
            data.put("install_delete_token", resolvedDeleteToken);
        }

        String jsonText = OctiMiniJson.stringify(data);
        // Pruning runs after the write so the new file counts towards the cap of 32; as the newest
        // file it sorts last unless modification times tie.
        writeAtomicFile(reportFile, jsonText);
        pruneDirectory(crashesDir, 32);
        return reportFile;
    }

    public static File spoolTrainingTranscript(File rootDir, String gameId, String transcriptJson, String clientId) {
        return spoolTrainingTranscript(rootDir, gameId, transcriptJson, clientId, "");
    }

    /**
     * A null or blank game id names the file "game_" plus the milliseconds. An existing file with
     * the same name is not overwritten; the new file gets a millisecond suffix instead, e.g.
     * transcript_g1.json then transcript_g1_5000.json.
     */
    public static File spoolTrainingTranscript(File rootDir, String gameId, String transcriptJson,
                                               String clientId, String installDeleteToken) {
        File uploadsDir = getPendingUploadsDir(rootDir);
        long now = System.currentTimeMillis();
        String baseName = gameId != null && !gameId.trim().isEmpty()
                ? sanitizeFilenamePart(gameId)
                : "game_" + now;
        File transcriptFile = new File(uploadsDir, "transcript_" + baseName + ".json");
        if (transcriptFile.exists()) {
            transcriptFile = new File(uploadsDir, "transcript_" + baseName + "_" + now + ".json");
        }

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("game_id", gameId != null ? gameId : "");
        data.put("created_at", now / 1000L);
        // Text that looks like an object is stored parsed under "transcript", while the raw text
        // always goes under "transcript_json", which the flush sends when it is not empty.
        if (transcriptJson != null && transcriptJson.trim().startsWith("{")) {
            try {
                Object parsedTranscript = OctiMiniJson.parse(transcriptJson);
                data.put("transcript", parsedTranscript != null ? parsedTranscript : transcriptJson);
            }
            catch (Exception ignored) {
                data.put("transcript", transcriptJson);
            }
        }
        else {
            data.put("transcript", transcriptJson != null ? transcriptJson : "");
        }
        data.put("transcript_json", transcriptJson != null ? transcriptJson : "");
        if (clientId != null && !clientId.isEmpty()) {
            data.put("client_id", clientId);
        }
        if (installDeleteToken != null && !installDeleteToken.isEmpty()) {
            data.put("install_delete_token", installDeleteToken);
        }

        writeAtomicFile(transcriptFile, OctiMiniJson.stringify(data));
        pruneDirectory(uploadsDir, 32);
        return transcriptFile;
    }

    /**
     * Crash file names start with the millisecond time, so name order is oldest first while those
     * times have the same number of digits. An empty or unlistable folder gives an empty list.
     */
    public static List<File> listPendingCrashFiles(File rootDir) {
        File crashesDir = getCrashesDir(rootDir);
        File[] files = crashesDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null || files.length == 0) {
            return Collections.emptyList();
        }
        List<File> result = new ArrayList<>(Arrays.asList(files));
        result.sort(Comparator.comparing(File::getName));
        return result;
    }

    /**
     * Transcript names carry the sanitised game id, so this order is alphabetical by id rather
     * than by age.
     */
    public static List<File> listPendingTranscriptFiles(File rootDir) {
        File uploadsDir = getPendingUploadsDir(rootDir);
        File[] files = uploadsDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null || files.length == 0) {
            return Collections.emptyList();
        }
        List<File> result = new ArrayList<>(Arrays.asList(files));
        result.sort(Comparator.comparing(File::getName));
        return result;
    }

    public static int flushPendingCrashReports(File rootDir, OctiNetworkClient networkClient, String installId) {
        return flushPendingCrashReports(rootDir, networkClient, installId, "");
    }

    /**
     * Returns only the number of reports the server accepted; malformed or rejected reports are
     * deleted without being counted.
     */
    public static int flushPendingCrashReports(File rootDir, OctiNetworkClient networkClient, String installId,
                                               String installDeleteToken) {
        if (networkClient == null) {
            return 0;
        }
        int uploaded = 0;
        // An exception for one file, such as a read or parse error, leaves that file on disk and
        // moves on to the next.
        for (File reportFile : listPendingCrashFiles(rootDir)) {
            try {
                long fileLength = reportFile.length();
                // Empty files and files over 64 KiB (65536 bytes) are discarded without upload, as
                // is any file that doesn't parse to a JSON object.
                if (fileLength == 0 || fileLength > 65536L) {
                    reportFile.delete();
                    continue;
                }
                String jsonText = new String(Files.readAllBytes(reportFile.toPath()), StandardCharsets.UTF_8);
                Object parsed = OctiMiniJson.parse(jsonText);
                if (!(parsed instanceof Map)) {
                    reportFile.delete();
                    continue;
                }
                @SuppressWarnings("unchecked")
                Map<String, Object> data = (Map<String, Object>) parsed;
                OctiNetworkClient.CrashReportRequest request = new OctiNetworkClient.CrashReportRequest();
                Object value;
                if ((value = data.get("crash_id")) != null) {
                    request.crashId = value.toString();
                }
                // created_at may come back as any Number type, so it goes through longValue; the
                // text fields use toString.
                if ((value = data.get("created_at")) instanceof Number) {
                    request.createdAt = ((Number) value).longValue();
                }
                if ((value = data.get("platform")) != null) {
                    request.platform = value.toString();
                }
                if ((value = data.get("app_version")) != null) {
                    request.appVersion = value.toString();
                }
                if ((value = data.get("os_version")) != null) {
                    request.osVersion = value.toString();
                }
                if ((value = data.get("exception_type")) != null) {
                    request.exceptionType = value.toString();
                }
                if ((value = data.get("exception_message")) != null) {
                    request.exceptionMessage = value.toString();
                }
                if ((value = data.get("thread_name")) != null) {
                    request.threadName = value.toString();
                }
                if ((value = data.get("stack_trace")) != null) {
                    request.stackTrace = value.toString();
                }
                Object context = data.get("context");
                // A nested context is serialised back to JSON text, a string context is sent as it
                // is, and a missing one becomes "{}".
                if (context instanceof Map || context instanceof List) {
                    request.contextJson = OctiMiniJson.stringify(context);
                }
                else if (context != null) {
                    request.contextJson = context.toString();
                }
                else {
                    request.contextJson = "{}";
                }
                // Values saved in the report win; the arguments are used only when the report has
                // none or an empty one.
                Object reportInstallId = data.get("install_id");
                if (reportInstallId != null && !reportInstallId.toString().isEmpty()) {
                    request.installId = reportInstallId.toString();
                }
                else if (installId != null && !installId.isEmpty()) {
                    request.installId = installId;
                }
                Object reportDeleteToken = data.get("install_delete_token");
                if (reportDeleteToken != null && !reportDeleteToken.toString().isEmpty()) {
                    request.installDeleteToken = reportDeleteToken.toString();
                }
                else if (installDeleteToken != null && !installDeleteToken.isEmpty()) {
                    request.installDeleteToken = installDeleteToken;
                }
                OctiNetworkClient.CrashReportResponse response = networkClient.uploadCrashReport(request);
                // Status 400, 413 and any other status from 1 to 499 delete the file just as
                // success does, but only success is counted. A status of 0 or below, or 500 and
                // up, ends the loop and keeps this file and every later one. E.g. statuses 200,
                // 404 and 503 on three files upload the first, delete the second and keep the
                // third.
                if (response.ok || response.httpStatus == 400 || response.httpStatus == 413) {
                    reportFile.delete();
                    if (response.ok) {
                        ++uploaded;
                    }
                }
                else if (response.httpStatus > 0 && response.httpStatus < 500) {
                    reportFile.delete();
                }
                else {
                    break;
                }
            }
            catch (Exception ignored) {
                // skip this report and try the next one
            }
        }
        return uploaded;
    }

    public static int flushPendingTranscripts(File rootDir, OctiNetworkClient networkClient, String fallbackClientId) {
        return flushPendingTranscripts(rootDir, networkClient, fallbackClientId, "");
    }

    /**
     * Follows the same flow as the crash flush, but with a 128 KiB (131072 bytes) size cap.
     */
    public static int flushPendingTranscripts(File rootDir, OctiNetworkClient networkClient, String fallbackClientId,
                                              String fallbackDeleteToken) {
        if (networkClient == null) {
            return 0;
        }
        int uploaded = 0;
        for (File transcriptFile : listPendingTranscriptFiles(rootDir)) {
            try {
                long fileLength = transcriptFile.length();
                if (fileLength == 0 || fileLength > 128L * 1024L) {
                    transcriptFile.delete();
                    continue;
                }
                String jsonText = new String(Files.readAllBytes(transcriptFile.toPath()), StandardCharsets.UTF_8);
                Object parsed = OctiMiniJson.parse(jsonText);
                if (!(parsed instanceof Map)) {
                    transcriptFile.delete();
                    continue;
                }
                @SuppressWarnings("unchecked")
                Map<String, Object> data = (Map<String, Object>) parsed;
                String uploadJson;
                // The raw "transcript_json" text is sent when present. Otherwise a nested
                // transcript is serialised again, a scalar is sent as its text, and with no
                // transcript at all the whole file text is sent.
                Object transcriptJson = data.get("transcript_json");
                if (transcriptJson != null && !transcriptJson.toString().isEmpty()) {
                    uploadJson = transcriptJson.toString();
                }
                else {
                    Object transcriptValue = data.get("transcript");
                    if (transcriptValue instanceof Map || transcriptValue instanceof List) {
                        uploadJson = OctiMiniJson.stringify(transcriptValue);
                    }
                    else {
                        uploadJson = transcriptValue != null ? transcriptValue.toString() : jsonText;
                    }
                }

                String clientId = fallbackClientId != null ? fallbackClientId : "";
                // The file's client_id wins, then the camelCase clientId key, then the fallback. A
                // client_id that is present but empty skips the clientId key and leaves the
                // fallback in place.
                Object clientIdValue = data.get("client_id");
                if (clientIdValue == null) {
                    clientIdValue = data.get("clientId");
                }
                if (clientIdValue != null && !clientIdValue.toString().isEmpty()) {
                    clientId = clientIdValue.toString();
                }

                String deleteToken = fallbackDeleteToken != null ? fallbackDeleteToken : "";
                Object deleteTokenValue = data.get("install_delete_token");
                if (deleteTokenValue != null && !deleteTokenValue.toString().isEmpty()) {
                    deleteToken = deleteTokenValue.toString();
                }

                OctiNetworkClient.ApiResult response = networkClient.uploadTrainingTranscript(uploadJson, clientId, deleteToken);
                // Only 400 is named explicitly, but any status from 1 to 499 also deletes the
                // file; 0 or below, or 500 and up, stops the loop and keeps the rest.
                if (response.ok || response.httpStatus == 400) {
                    transcriptFile.delete();
                    if (response.ok) {
                        ++uploaded;
                    }
                }
                else if (response.httpStatus > 0 && response.httpStatus < 500) {
                    transcriptFile.delete();
                }
                else {
                    break;
                }
            }
            catch (Exception ignored) {
                // skip this transcript and try the next one
            }
        }
        return uploaded;
    }

    /**
     * Content is written to a sibling file named with ".tmp" appended, then renamed to the target,
     * so the ".json" name appears only after writing finishes.
     */
    private static void writeAtomicFile(File target, String content) {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        File tempFile = new File(parent, target.getName() + ".tmp");
        try {
            try (FileOutputStream fos = new FileOutputStream(tempFile)) {
                fos.write(content.getBytes(StandardCharsets.UTF_8));
                fos.flush();
            }
            // renameTo can fail, for instance when the target exists on some platforms; Files.move
            // with REPLACE_EXISTING then overwrites it.
            if (!tempFile.renameTo(target)) {
                Files.move(tempFile.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        catch (Exception ignored) {
            // On any error the temp file is removed and the error is swallowed, leaving the target
            // as it was.
            try {
                if (tempFile.exists()) {
                    tempFile.delete();
                }
            }
            catch (Exception ignored2) {
            }
        }
    }
}
