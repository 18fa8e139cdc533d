/*
 * Keeps the app's settings and cached sign-in in memory and mirrors them to one JSON file. load
 * replaces the in-memory values from the file, while the setters on Prefs change memory only, so a
 * change reaches disk only when save runs (clearSession and the first getInstallId call save by
 * themselves). save writes a temporary file and renames it over the target. Every public method of
 * the store is synchronized on the store, but the Prefs object handed out by preferences() is the
 * live instance and its setters are not locked.
 */
package com.daltenor.octi;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

/**
 * The app's settings file: one JSON object under the app's files directory. A missing or unreadable
 * file leaves the defaults in place. The no-argument store has no file and keeps its values in memory.
 */
public final class ClientConfigStore {

    /**
     * The name of the settings file that configFileForDirectory places inside the given directory.
     */
    public static final String CONFIG_FILE_NAME = "octi_client_config.json";

    /** Player preferences and the cached session, read and written by the view model. */
    public static final class Prefs {
        private OctiThemeId theme = OctiThemeId.OBSIDIAN_BRASS;
        private boolean confirmAllMoves = false;
        private boolean sfxMuted = false;
        private boolean volumeKeyPtt = true;
        private String sessionToken = "";
        private String playerUuid = "";
        private String handle = "";
        private String displayName = "";
        private String avatarUrl = "";
        private String preferredProvider = "";

        public OctiThemeId getTheme() { return theme; }
        /**
         * A null theme falls back to the default, so theme is never null and save can always call
         * name() on it.
         */
        public void setTheme(OctiThemeId theme) { this.theme = theme == null ? OctiThemeId.OBSIDIAN_BRASS : theme; }
        public boolean isConfirmAllMoves() { return confirmAllMoves; }
        public void setConfirmAllMoves(boolean confirmAllMoves) { this.confirmAllMoves = confirmAllMoves; }
        public boolean isSfxMuted() { return sfxMuted; }
        public void setSfxMuted(boolean sfxMuted) { this.sfxMuted = sfxMuted; }
        public boolean isVolumeKeyPtt() { return volumeKeyPtt; }
        public void setVolumeKeyPtt(boolean volumeKeyPtt) { this.volumeKeyPtt = volumeKeyPtt; }
        public String getSessionToken() { return sessionToken; }
        /**
         * nz turns null into "", so each string field stays non-null and save writes a string
         * rather than dropping the key.
         */
        public void setSessionToken(String sessionToken) { this.sessionToken = nz(sessionToken); }
        public String getPlayerUuid() { return playerUuid; }
        public void setPlayerUuid(String playerUuid) { this.playerUuid = nz(playerUuid); }
        public String getHandle() { return handle; }
        public void setHandle(String handle) { this.handle = nz(handle); }
        public String getDisplayName() { return displayName; }
        public void setDisplayName(String displayName) { this.displayName = nz(displayName); }
        public String getAvatarUrl() { return avatarUrl; }
        public void setAvatarUrl(String avatarUrl) { this.avatarUrl = nz(avatarUrl); }
        public void setPreferredProvider(String preferredProvider) { this.preferredProvider = nz(preferredProvider); }
    }

    private final File file;
    /**
     * Replaced by a fresh Prefs on every load, so code holding an older preferences() result no
     * longer sees the store's values after a reload.
     */
    private Prefs prefs = new Prefs();
    private String language = "en";
    /**
     * Empty means no id yet; getInstallId fills it on first use.
     */
    private String installId = "";

    public ClientConfigStore() {
        // With a null file, load returns false and save returns true without writing, so values
        // last only as long as this object.
        this(null);
    }

    public ClientConfigStore(File file) {
        this.file = file;
    }

    public static File configFileForDirectory(File directory) {
        return new File(directory, CONFIG_FILE_NAME);
    }

    /** Reads the file; false (and the defaults) when it is missing or broken. */
    public synchronized boolean load() {
        // Only prefs goes back to defaults here; language and installId keep their current values
        // when the file is missing or cannot be parsed.
        prefs = new Prefs();
        if (file == null || !file.isFile()) return false;
        try {
            JSONObject j = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            Prefs p = new Prefs();
            try {
                // The stored name must match an OctiThemeId constant exactly; otherwise valueOf
                // throws and p keeps its default theme.
                p.setTheme(OctiThemeId.valueOf(j.optString("theme", p.theme.name())));
            } catch (IllegalArgumentException ignored) {
                // An unknown theme name keeps the default theme.
            }
            p.confirmAllMoves = j.optBoolean("confirm_all_moves", p.confirmAllMoves);
            p.sfxMuted = j.optBoolean("sfx_muted", p.sfxMuted);
            p.volumeKeyPtt = j.optBoolean("volume_key_ptt", p.volumeKeyPtt);
            p.sessionToken = j.optString("session_token", "");
            p.playerUuid = j.optString("player_uuid", "");
            p.handle = j.optString("handle", "");
            p.displayName = j.optString("display_name", "");
            p.avatarUrl = j.optString("avatar_url", "");
            p.preferredProvider = j.optString("preferred_provider", "");
            // prefs is assigned only after every key has been read, so an exception part-way
            // leaves the defaults set above.
            prefs = p;
            language = j.optString("language", "en");
            installId = j.optString("install_id", "");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Writes the file through a temporary file, so a crash mid-write leaves the old one. */
    public synchronized boolean save() {
        // With no file there is nothing to write, and that counts as success.
        if (file == null) return true;
        try {
            JSONObject j = new JSONObject();
            j.put("theme", prefs.theme.name());
            j.put("confirm_all_moves", prefs.confirmAllMoves);
            j.put("sfx_muted", prefs.sfxMuted);
            j.put("volume_key_ptt", prefs.volumeKeyPtt);
            j.put("session_token", prefs.sessionToken);
            j.put("player_uuid", prefs.playerUuid);
            j.put("handle", prefs.handle);
            j.put("display_name", prefs.displayName);
            j.put("avatar_url", prefs.avatarUrl);
            j.put("preferred_provider", prefs.preferredProvider);
            j.put("language", language);
            j.put("install_id", installId);
            File dir = file.getAbsoluteFile().getParentFile();
            // mkdirs' result is ignored; if the directory cannot be made, the stream below throws
            // and save returns false.
            if (dir != null) dir.mkdirs();
            File tmp = new File(dir, file.getName() + ".tmp");
            try (FileOutputStream out = new FileOutputStream(tmp)) {
                out.write(j.toString(2).getBytes(StandardCharsets.UTF_8));
            }
            // The result of renameTo is the result of save; false means the target file was not
            // replaced.
            return tmp.renameTo(file);
        } catch (Exception e) {
            return false;
        }
    }

    /** Forgets the signed-in session and cached profile; the settings stay. */
    public synchronized void clearSession() {
        // preferredProvider and the settings are left as they are.
        prefs.sessionToken = "";
        prefs.playerUuid = "";
        prefs.handle = "";
        prefs.displayName = "";
        prefs.avatarUrl = "";
        save();
    }

    public synchronized Prefs preferences() {
        // The live Prefs, not a copy; changes made through it need a later save to reach the file.
        return prefs;
    }

    public synchronized String getLanguage() {
        return language;
    }

    /** This install's id: made on first use and saved, then the same on every start. */
    public synchronized String getInstallId() {
        if (installId.isEmpty()) {
            installId = UUID.randomUUID().toString();
            // The new id is saved at once so later starts load the same one; in a store with no
            // file it lasts only in memory.
            save();
        }
        return installId;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
