/*
 * Serves the in-app rulebook by loading a language-specific HTML template from classpath
 * resources, with fallbacks, and by answering WebView requests for rulebook images under a fixed
 * virtual origin. Image requests go through resolveInterceptedUrl, which checks the URL tail
 * against IMAGE_FILES before loadRulebookImageBytes reads the PNG. Any rejection or read failure
 * becomes a 403 decision with an empty body.
 */
package com.daltenor.octi.ui

import com.daltenor.octi.OctiLocaleHelper

/**
 * 규칙서 카테고리: 리소스·({appOrigin}/assets/…) 가상 URL·이미지 WebResource 응답만 다룬다.
 */
object OctiRulebookAssets {

    /** WebView {appOrigin}/assets/… 가상 URL 접두사 기준 경로(쿼리·해시 제외). */
    private const val RULEBOOK_ASSET_PREFIX = "https://octi.local/assets/rulebook/"

    /**
     * RULEBOOK_ASSET_PREFIX is this origin followed by "assets/rulebook/".
     */
    const val VIRTUAL_ORIGIN_BASE = "https://octi.local/"

    /**
     * Languages a template may be requested in; any other normalized code falls back to the
     * default language.
     */
    @JvmField
    val ALLOWED_LANGUAGES: Set<String> = OctiLocaleHelper.SUPPORTED_LANGUAGE_CODES.toSet()

    /**
     * Whitelist of image names; both the loader and the URL interceptor refuse any name not
     * matching an entry exactly.
     */
    @JvmField
    val IMAGE_FILES: List<String> =
        listOf(
            "rule_01_2p_3b_setup.png",
            "rule_02_2p_1b_setup.png",
            "rule_03_prongs_8dir.png",
            "rule_04_step_vs_jump.png",
            "rule_05_multihop_chain.png",
            "rule_06_stack_split_loop.png",
            "rule_07_reserve_liberate.png",
            "rule_08_edgeless_wrap.png",
            "rule_09_superprongs.png",
            "rule_10_4p_partnership.png",
            "rule_11_ofk_6x7.png",
            "rule_12_victory_infiltration.png",
        )

    @JvmStatic
    fun normalizeRulebookLanguage(language: String?): String {
        val normalized = OctiLocaleHelper.normalizeLanguage(language)
        // Only a code from ALLOWED_LANGUAGES or the default language is returned, so callers never
        // build a path from raw input.
        return if (normalized in ALLOWED_LANGUAGES) normalized else OctiLocaleHelper.DEFAULT_LANGUAGE
    }

    @JvmStatic
    fun resolveRulebookResourcePath(language: String?): String {
        val lang = normalizeRulebookLanguage(language)
        // For example, "en" gives "/rulebook/rulebook_mobile_en.html".
        return "/rulebook/rulebook_mobile_$lang.html"
    }

    /**
     * 클래스 리소스에서 UTF-8 본문을 읽는다.
     * `getResourceAsStream` 이 null 이면 classLoader 에 선행 '/' 없는 경로로 위임한다.
     */
    private fun readClasspathUtf8(absPath: String): String? {
        // Class.getResourceAsStream treats a leading '/' as absolute, while
        // ClassLoader.getResourceAsStream expects no leading slash, so each lookup gets its own
        // form.
        val relPath = absPath.removePrefix("/")
        val stream = OctiRulebookAssets::class.java.getResourceAsStream(absPath)
            ?: OctiRulebookAssets::class.java.classLoader?.getResourceAsStream(relPath)
            ?: return null
        // use closes the stream even if reading throws.
        return stream.use { input ->
            String(input.readBytes(), Charsets.UTF_8)
        }
    }

    /** 규칙서 HTML. 언어 미지정 시 영어 템플릿을 읽는다. */
    @JvmStatic
    fun loadRulebookHtml(): String? = loadRulebookHtml("en")

    /**
     * Tries the requested language, then English, then the unsuffixed template, and returns null
     * only if all three are missing.
     */
    @JvmStatic
    fun loadRulebookHtml(language: String?): String? =
        readClasspathUtf8(resolveRulebookResourcePath(language))
            ?: readClasspathUtf8("/rulebook/rulebook_mobile_en.html")
            ?: readClasspathUtf8("/rulebook/rulebook_mobile.html")

    @JvmStatic
    fun loadRulebookImageBytes(fileName: String?): ByteArray? {
        // The whitelist check runs before any lookup, so only listed names reach the resource
        // path.
        if (fileName.isNullOrEmpty() || fileName !in IMAGE_FILES) return null
        val stream =
            OctiRulebookAssets::class.java.getResourceAsStream("/rulebook/$fileName")
                ?: OctiRulebookAssets::class.java.classLoader?.getResourceAsStream("rulebook/$fileName")
                ?: return null
        return stream.use { it.readBytes() }
    }

    class InterceptDecision(
        val statusCode: Int,
        val reasonPhrase: String,
        val mimeType: String,
        val bytes: ByteArray,
    )

    /**
     * Make a rulebook-image interception decision from a raw request URL.
     * Returns a forbidden decision when the URL is not exactly one of the 12 fixed
     * rulebook PNG paths.
     */
    @JvmStatic
    fun resolveInterceptedUrl(url: String?): InterceptDecision {
        if (url.isNullOrEmpty() || !url.startsWith(RULEBOOK_ASSET_PREFIX)) {
            return forbiddenDecision()
        }
        val afterPrefix = url.substring(RULEBOOK_ASSET_PREFIX.length)
        if (afterPrefix.isEmpty() ||
            afterPrefix.contains('/') ||
            afterPrefix.contains('\\') ||
            afterPrefix.contains('?') ||
            afterPrefix.contains('#') ||
            afterPrefix.contains('%') ||
            afterPrefix.contains("..") ||
            afterPrefix !in IMAGE_FILES
        ) return forbiddenDecision()
        val bytes = loadRulebookImageBytes(afterPrefix)
        /**
         * An empty resource is treated the same as a missing one.
         */
        return if (bytes != null && bytes.isNotEmpty()) {
            InterceptDecision(
                statusCode = 200,
                reasonPhrase = "OK",
                mimeType = "image/png",
                bytes = bytes,
            )
        } else {
            forbiddenDecision()
        }
    }

    /**
     * Every rejection path shares this 403 plain-text response with a zero-length body.
     */
    private fun forbiddenDecision(): InterceptDecision =
        InterceptDecision(
            statusCode = 403,
            reasonPhrase = "Forbidden",
            mimeType = "text/plain",
            bytes = ByteArray(0),
        )
}
