package com.daltenor.selfupdate

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks for updates by fetching the app's update manifest over
 * [HttpURLConnection].
 *
 * @param context Application context.
 * @param manifestUrl URL of the update manifest. See
 *   [UpdateManifest.normalizeManifestUrl].
 * @param connectTimeoutMs Timeout for establishing the connection.
 * @param readTimeoutMs Timeout for reading the response.
 */
class SelfUpdateChecker(
    private val context: Context,
    val manifestUrl: String = "https://www.vendor.example/software/android/",
    private val connectTimeoutMs: Int = 10_000,
    private val readTimeoutMs: Int = 10_000,
) {

    /**
     * Metadata about the currently installed version of this app.
     */
    data class InstalledPackageInfo(
        val applicationId: String,
        val versionCode: Long,
        val versionName: String,
    )

    fun getInstalledPackageInfo(): InstalledPackageInfo {
        /**
         * From API 33 the PackageInfoFlags overload is used; older releases only have the
         * deprecated int overload.
         */
        val packageInfo =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.PackageInfoFlags.of(0),
                )
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(context.packageName, 0)
            }
        return InstalledPackageInfo(
            applicationId = context.packageName,
            versionCode = PackageInfoCompat.getLongVersionCode(packageInfo),
            versionName = packageInfo.versionName ?: "",
        )
    }

    /**
     * Fetches the release manifest from the configured URL.
     *
     * Runs on [Dispatchers.IO] and is suitable for calling from a coroutine.
     *
     * @param targetApplicationId Application ID passed on to the manifest parser.
     * @return The fetched [UpdateManifest].
     * @throws Exception on network or parse failure.
     */
    suspend fun fetchManifest(targetApplicationId: String = context.packageName): UpdateManifest {
        // Blocking connection and read calls run on the IO dispatcher, off the caller's thread.
        return withContext(Dispatchers.IO) {
            // The same normalized URL is used for the request, the error message and the manifest
            // parser.
            val url = UpdateManifest.normalizeManifestUrl(manifestUrl)
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "GET"
                connection.connectTimeout = connectTimeoutMs
                connection.readTimeout = readTimeoutMs
                connection.setRequestProperty("Cache-Control", "no-cache")
                connection.setRequestProperty("Accept", "application/json")

                // Reading responseCode sends the request, so the method, timeouts and headers
                // above must be set before this line.
                val responseCode = connection.responseCode
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    throw java.io.IOException("HTTP $responseCode fetching manifest from $url")
                }

                val json = connection.inputStream.bufferedReader().use { it.readText() }
                UpdateManifest.fromJson(json, url, targetApplicationId)
            } finally {
                // Runs on success, on a non-200 status and on a parse failure, so the connection
                // is released on every path.
                connection.disconnect()
            }
        }
    }

    /**
     * Checks whether the manifest offers a newer version code than the
     * installed one.
     *
     * Suitable for calling from a coroutine.
     *
     * @return one of the [UpdateState] values.
     */
    suspend fun checkForUpdate(): UpdateState {
        return try {
            val info = getInstalledPackageInfo()
            val manifest = fetchManifest(info.applicationId)
            if (manifest.isNewerThan(info.versionCode)) {
                UpdateState.Available(
                    manifest = manifest,
                    installedVersionName = info.versionName,
                    installedVersionCode = info.versionCode,
                )
            } else {
                UpdateState.UpToDate(
                    installedVersionName = info.versionName,
                    installedVersionCode = info.versionCode,
                    remoteManifest = manifest,
                )
            }
        } catch (e: Exception) {
            // Every Exception becomes an Error state, so callers never see a throw from here; the
            // fallback text covers exceptions with a null message.
            UpdateState.Error(e.message ?: "Failed to check for updates")
        }
    }
}
