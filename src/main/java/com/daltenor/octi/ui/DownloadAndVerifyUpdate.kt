/*
 * Creates an ApkDownloader rooted at the given cache directory and returns the file its
 * downloadAndVerify call produces for the manifest.
 */
package com.daltenor.octi.ui

import com.daltenor.selfupdate.ApkDownloader
import com.daltenor.selfupdate.UpdateManifest
import java.io.File
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.downloadAndVerifyUpdate(cacheRootDir: File, manifest: UpdateManifest): File {
    val downloader = ApkDownloader(cacheRootDir)
    return downloader.downloadAndVerify(manifest)
}
