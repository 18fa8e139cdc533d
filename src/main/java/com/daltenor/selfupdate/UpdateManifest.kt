/*
 * Parses an update manifest JSON into an immutable description of one app release and checks it
 * against an expected application ID. Input is either a flat manifest or a catalog whose "apps"
 * object holds one manifest per application ID. fromJson picks the entry, then validates the ID,
 * version code, version name, APK URL and SHA-256 digest in turn, throwing
 * IllegalArgumentException at the first failure. Relative APK URLs resolve against the normalized
 * manifest URL. Optional fields fall back to the constructor defaults.
 */
package com.daltenor.selfupdate

import java.net.URI
import java.net.URISyntaxException

import org.json.JSONException
import org.json.JSONObject

/**
 * sizeBytes is -1 when the manifest gives no size; fromJson keeps the stored applicationId and
 * sha256 normalized and lowercase.
 */
data class UpdateManifest(
    val applicationId: String,
    val versionCode: Long,
    val versionName: String,
    val apkUrl: String,
    val sha256: String,
    val sizeBytes: Long = -1L,
    val minSdk: Int = 24,
    val targetSdk: Int = 35,
    val slug: String = "",
    val title: String = "",
    val pageUrl: String = "",
    val publishedAt: String = "",
    val releaseNotes: String = ""
) {
    /**
     * Strictly greater, so an equal version code is not treated as an update.
     */
    fun isNewerThan(installedVersionCode: Long): Boolean = versionCode > installedVersionCode

    companion object {
        const val DEFAULT_MANIFEST_URL = "https://updates.example/software/android/"
        private val SHA256_HEX_REGEX = Regex("^[0-9a-f]{64}$")

        fun normalizeManifestUrl(url: String): String {
            val trimmed = url.trim()
            if (trimmed.isEmpty()) return "https://updates.example/software/android/version.json"
            return if (trimmed.endsWith("/")) "${trimmed}version.json" else trimmed
        }

        fun normalizeApplicationId(appId: String): String {
            // Only one trailing ".debug" is removed, so "com.a.debug" and "com.a" compare equal.
            return appId.trim().removeSuffix(".debug")
        }

        @Throws(URISyntaxException::class, JSONException::class)
        fun fromJson(jsonString: String, manifestUrl: String = DEFAULT_MANIFEST_URL, targetApplicationId: String = ""): UpdateManifest {
            // Malformed JSON throws JSONException here.
            val json = JSONObject(jsonString)
            val normalizedTarget = normalizeApplicationId(targetApplicationId)
            
            // Master catalog format: a root "apps" object keyed by application ID
            val appObj = if (json.has("apps") && json.optJSONObject("apps") != null) {
                val apps = json.getJSONObject("apps")
                // Lookup order: the exact trimmed key, then the key without ".debug", then the
                // sole entry when no target is given.
                if (targetApplicationId.trim().isNotEmpty() && apps.has(targetApplicationId.trim())) {
                    apps.getJSONObject(targetApplicationId.trim())
                } else if (normalizedTarget.isNotEmpty() && apps.has(normalizedTarget)) {
                    apps.getJSONObject(normalizedTarget)
                } else if (targetApplicationId.isBlank() && apps.length() == 1) {
                    // Auto-resolve the only application in the catalog if no target package ID is supplied
                    val singleKey = apps.keys().next()
                    // Throws JSONException if the sole entry is not an object.
                    apps.getJSONObject(singleKey)
                } else {
                    throw IllegalArgumentException("Application '$targetApplicationId' not found in master update catalog")
                }
            } else {
                // Single flat manifest for one application
                json
            }

            val rawAppId = if (appObj.has("applicationId")) appObj.getString("applicationId").trim() else ""
            if (rawAppId.isEmpty()) {
                throw IllegalArgumentException("Missing or empty applicationId in update manifest")
            }
            val normalizedAppId = normalizeApplicationId(rawAppId)

            // A blank target skips this check; otherwise both sides are compared after ".debug" is
            // removed.
            if (normalizedTarget.isNotEmpty() && normalizedTarget != normalizedAppId) {
                throw IllegalArgumentException("Package ID mismatch: expected $normalizedTarget, got $normalizedAppId")
            }

            if (!appObj.has("versionCode")) {
                throw IllegalArgumentException("Missing versionCode in update manifest")
            }
            // A non-numeric versionCode throws JSONException here.
            val versionCode = appObj.getLong("versionCode")
            if (versionCode <= 0) {
                throw IllegalArgumentException("versionCode must be greater than 0, got $versionCode")
            }

            val versionName = if (appObj.has("versionName")) appObj.getString("versionName").trim() else ""
            if (versionName.isEmpty()) {
                throw IllegalArgumentException("Missing or empty versionName in update manifest")
            }

            val rawApkUrl = if (appObj.has("apkUrl")) appObj.getString("apkUrl").trim() else ""
            if (rawApkUrl.isEmpty()) {
                throw IllegalArgumentException("Missing or empty apkUrl in update manifest")
            }
            val resolvedApkUrl = if (rawApkUrl.startsWith("http://", ignoreCase = true) || rawApkUrl.startsWith("https://", ignoreCase = true)) {
                rawApkUrl
            } else {
                val baseUri = URI(normalizeManifestUrl(manifestUrl))
                baseUri.resolve(rawApkUrl).toString()
            }

            // Lowercasing first lets an uppercase hex digest pass the regex, and it is stored in
            // lowercase.
            val rawSha256 = if (appObj.has("sha256")) appObj.getString("sha256").trim().lowercase() else ""
            if (!SHA256_HEX_REGEX.matches(rawSha256)) {
                throw IllegalArgumentException("Invalid sha256 checksum in update manifest: '$rawSha256'")
            }

            // A missing size yields -1, matching the constructor default.
            val sizeBytes = appObj.optLong("sizeBytes", -1L)

            return UpdateManifest(
                applicationId = normalizedAppId,
                versionCode = versionCode,
                versionName = versionName,
                apkUrl = resolvedApkUrl,
                sha256 = rawSha256,
                sizeBytes = sizeBytes,
                minSdk = appObj.optInt("minSdk", 24),
                targetSdk = appObj.optInt("targetSdk", 35),
                slug = appObj.optString("slug", ""),
                title = appObj.optString("title", ""),
                pageUrl = appObj.optString("pageUrl", ""),
                publishedAt = appObj.optString("publishedAt", ""),
                releaseNotes = appObj.optString("releaseNotes", "")
            )
        }
    }
}
