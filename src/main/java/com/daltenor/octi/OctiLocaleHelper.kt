/*
 * Maps locale tags and `Locale` objects onto a fixed table of sixteen supported codes, falling
 * back to "en" for anything unrecognized. `normalizeLanguage` is the central step: every
 * conversion helper runs its input through it first, so only table codes ever reach `Locale`,
 * resource lookup or `LocaleManager`. `wrapContext` builds a context for an explicit code, or for
 * the code saved through `ClientConfigStore` when none is given. `applyAppLocale` instead sets the
 * per-app locale on API 33+. Both also replace the process-wide `Locale` default.
 */
package com.daltenor.octi

import android.app.LocaleManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import java.util.Locale

/**
 * Supported UI locale tags (BCP-47-style codes) and helpers for host apps.
 *
 * [normalizeLanguage] accepts common aliases (e.g. `pt` → `pt-BR`). [toJavaLocale], [toAndroidBcp47Tag], and
 * [toAndroidResourceQualifier] are stable building blocks for `Locale`, `LocaleManager.setApplicationLocales`, and
 * `values-<qualifier>/strings.xml` resolution.
 */
object OctiLocaleHelper {

    /**
     * Returned for null, malformed or unrecognized input. It matches the first table entry, so
     * `optionFor`'s fallback agrees with it.
     */
    const val DEFAULT_LANGUAGE = "en"

    /**
     * `code` must be a value `normalizeLanguage` can return, or lookups through `OPTION_BY_CODE`
     * miss this entry.
     */
    data class LanguageOption(
        val code: String,
        val nativeName: String,
        val englishName: String,
        val dropdownLabel: String,
        /** Android `values-*` resource directory name; `values` is the base directory. */
        val androidResQualifier: String,
    )

    /**
     * List order is display order, and English must stay first because `optionFor` falls back to
     * `first()`. Indonesian's qualifier is `values-in`, matching the `in` alias that
     * `normalizeLanguage` also accepts.
     */
    val SUPPORTED_LANGUAGE_OPTIONS: List<LanguageOption> = listOf(
        LanguageOption("en", "English", "English", "English", "values"),
        LanguageOption("zh-TW", "繁體中文", "Traditional Chinese", "繁體中文 (Traditional Chinese)", "values-zh-rTW"),
        LanguageOption("ja", "日本語", "Japanese", "日本語 (Japanese)", "values-ja"),
        LanguageOption("ko", "한국어", "Korean", "한국어 (Korean)", "values-ko"),
        LanguageOption("zh-CN", "简体中文", "Simplified Chinese", "简体中文 (Simplified Chinese)", "values-zh-rCN"),
        LanguageOption("de", "Deutsch", "German", "Deutsch (German)", "values-de"),
        LanguageOption("fr", "Français", "French", "Français (French)", "values-fr"),
        LanguageOption("es", "Español", "Spanish", "Español (Spanish)", "values-es"),
        LanguageOption("it", "Italiano", "Italian", "Italiano (Italian)", "values-it"),
        LanguageOption("ro", "Română", "Romanian", "Română (Romanian)", "values-ro"),
        LanguageOption("pt-BR", "Português", "Portuguese", "Português (Portuguese)", "values-pt-rBR"),
        LanguageOption("pl", "Polski", "Polish", "Polski (Polish)", "values-pl"),
        LanguageOption("ru", "Русский", "Russian", "Русский (Russian)", "values-ru"),
        LanguageOption("tr", "Türkçe", "Turkish", "Türkçe (Turkish)", "values-tr"),
        LanguageOption("id", "Bahasa Indonesia", "Indonesian", "Bahasa Indonesia (Indonesian)", "values-in"),
        LanguageOption("vi", "Tiếng Việt", "Vietnamese", "Tiếng Việt (Vietnamese)", "values-vi"),
    )

    val SUPPORTED_LANGUAGE_CODES: List<String> = SUPPORTED_LANGUAGE_OPTIONS.map { it.code }

    private val OPTION_BY_CODE: Map<String, LanguageOption> =
        SUPPORTED_LANGUAGE_OPTIONS.associateBy { it.code }

    /** Minimal BCP-47 shape check before parsing. */
    private fun isSafeAsciiTag(raw: String): Boolean {
        // Empty strings and strings over 32 characters are rejected, so they normalize to "en".
        if (raw.isEmpty() || raw.length > 32) return false
        for (ch in raw) {
            // Only ASCII letters, digits, '-' and '_' pass. "en.UTF-8" or "en US" therefore fails
            // and yields the default.
            val ok = ch in 'a'..'z' || ch in 'A'..'Z' || ch in '0'..'9' || ch == '-' || ch == '_'
            if (!ok) return false
        }
        return true
    }

    @JvmStatic
    fun normalizeLanguage(raw: String?): String {
        if (raw == null) return DEFAULT_LANGUAGE
        val trimmed = raw.trim()
        if (!isSafeAsciiTag(trimmed)) return DEFAULT_LANGUAGE
        // Java-style "zh_TW" becomes "zh-TW". Lowercasing with `Locale.ROOT` keeps the match
        // independent of the device's default locale, e.g. Turkish dotted/dotless i.
        val canonical = trimmed.replace('_', '-')
        return when (canonical.lowercase(Locale.ROOT)) {
            "en", "en-us", "en-gb" -> "en"
            "zh-cn", "zh-sg", "zh-hans", "zh-hans-cn", "zh-hans-sg" -> "zh-CN"
            "zh-tw", "zh-hk", "zh-mo", "zh-hant", "zh-hant-tw", "zh-hant-hk", "zh-hant-mo" -> "zh-TW"
            "ja", "ja-jp" -> "ja"
            "ko", "ko-kr" -> "ko"
            "de", "de-de" -> "de"
            "fr", "fr-fr" -> "fr"
            "es", "es-es" -> "es"
            "it", "it-it" -> "it"
            "ro", "ro-ro" -> "ro"
            "pt-br", "pt" -> "pt-BR"
            "pl", "pl-pl" -> "pl"
            "ru", "ru-ru" -> "ru"
            "tr", "tr-tr" -> "tr"
            "id", "id-id", "in", "in-id" -> "id"
            "vi", "vi-vn" -> "vi"
            else -> {
                // Any other two-letter Portuguese region, e.g. "pt-PT" or "pt-AO", maps to pt-BR.
                // Longer forms such as "pt-Latn-PT" fall through to "en".
                if (canonical.lowercase(Locale.ROOT).matches(Regex("^pt-[a-z]{2}$"))) "pt-BR"
                else DEFAULT_LANGUAGE
            }
        }
    }

    @JvmStatic
    fun isSupportedLanguage(raw: String?): Boolean {
        if (raw == null) return false
        val trimmed = raw.trim()
        if (!isSafeAsciiTag(trimmed)) return false
        val canonical = trimmed.replace('_', '-')
        // `normalizeLanguage` returns "en" both for English and for unknown input, so English
        // aliases must be accepted here first. The `!= DEFAULT_LANGUAGE` test below only tells
        // other languages apart. Example: "en-GB" gives true, while "xx" normalizes to "en" and
        // gives false.
        when (canonical.lowercase(Locale.ROOT)) {
            "en", "en-us", "en-gb" -> return true
            else -> { /* try alias path below */ }
        }
        return normalizeLanguage(trimmed) != DEFAULT_LANGUAGE
    }

    @JvmStatic
    fun fromLocale(locale: Locale?): String {
        if (locale == null) return DEFAULT_LANGUAGE
        val tag = locale.toLanguageTag()
        // `toLanguageTag` yields hyphenated tags like "zh-Hant-TW", which lowercase to a listed
        // alias.
        if (isSupportedLanguage(tag)) return normalizeLanguage(tag)
        // Fall back to the bare language, using script/country only to pick the Chinese variant.
        val lang = locale.language.lowercase(Locale.ROOT)
        val country = locale.country.uppercase(Locale.ROOT)
        val script = locale.script.lowercase(Locale.ROOT)
        // Reached for tags with no alias, e.g. "de-AT" gives "de". For Chinese, the country alone
        // selects Traditional, so "zh-Hans-TW" gives "zh-TW".
        return when (lang) {
            "en" -> DEFAULT_LANGUAGE
            "zh" -> {
                val scriptHant =
                    script == "hant" ||
                        country == "TW" ||
                        country == "HK" ||
                        country == "MO"
                if (scriptHant) "zh-TW" else "zh-CN"
            }
            "pt" -> "pt-BR"
            "ja" -> "ja"
            "ko" -> "ko"
            "de" -> "de"
            "fr" -> "fr"
            "es" -> "es"
            "it" -> "it"
            "ro" -> "ro"
            "pl" -> "pl"
            "ru" -> "ru"
            "tr" -> "tr"
            "id", "in" -> "id"
            "vi" -> "vi"
            else -> DEFAULT_LANGUAGE
        }
    }

    /** BCP-47 tag → Java [Locale] for formatting and Resources configuration. */
    @JvmStatic
    fun toJavaLocale(languageCode: String?): Locale {
        val bcp = normalizeLanguage(languageCode)
        // `bcp` is always a table code, so `forLanguageTag` receives a well-formed tag.
        return Locale.forLanguageTag(bcp)
    }

    /** Canonical stored tag (for `setApplicationLocales` / overlays that require BCP-47). */
    @JvmStatic
    fun toAndroidBcp47Tag(languageCode: String?): String = normalizeLanguage(languageCode)

    /**
     * Android `values-*` resource directory name; `values` for the default directory.
     */
    @JvmStatic
    fun toAndroidResourceQualifier(languageCode: String?): String {
        val code = normalizeLanguage(languageCode)
        // The "values" fallback applies only if a normalized code lacks a table entry.
        return OPTION_BY_CODE[code]?.androidResQualifier ?: "values"
    }

    @JvmStatic
    fun optionFor(languageCode: String?): LanguageOption {
        val code = normalizeLanguage(languageCode)
        return OPTION_BY_CODE[code] ?: SUPPORTED_LANGUAGE_OPTIONS.first()
    }

    @JvmStatic
    fun dropdownLabelFor(languageCode: String?): String = optionFor(languageCode).dropdownLabel

    /**
     * Reads the stored language from the client config under [Context.getFilesDir].
     */
    @JvmStatic
    fun readStoredLanguage(context: Context): String {
        // A missing file, failed load or any thrown `Throwable` yields "en" rather than
        // propagating.
        return try {
            val file = ClientConfigStore.configFileForDirectory(context.filesDir)
            val store = ClientConfigStore(file)
            if (store.load()) normalizeLanguage(store.getLanguage()) else DEFAULT_LANGUAGE
        } catch (_: Throwable) {
            DEFAULT_LANGUAGE
        }
    }

    @JvmStatic
    @JvmOverloads
    fun wrapContext(base: Context, languageCode: String? = null): Context {
        // An explicit code wins. A null code means the config file is read on every call.
        val code = languageCode?.let { normalizeLanguage(it) } ?: readStoredLanguage(base)
        val locale = toJavaLocale(code)
        // Changes the JVM-wide default used by formatting everywhere in the process, before and
        // regardless of the context result.
        Locale.setDefault(locale)
        // Without a configuration, `base` is returned unchanged, although the default locale has
        // already been replaced.
        val configuration = base.resources?.configuration ?: return base
        // Copies the configuration so `base`'s own configuration is not mutated.
        val local = Configuration(configuration)
        local.setLocale(locale)
        // A single-entry `LocaleList` keeps resource resolution from falling through to other
        // system locales.
        local.setLocales(LocaleList(locale))
        return base.createConfigurationContext(local) ?: base
    }

    @JvmStatic
    fun applyAppLocale(context: Context, languageCode: String?): String {
        val code = normalizeLanguage(languageCode)
        val locale = toJavaLocale(code)
        Locale.setDefault(locale)
        // `LocaleManager` exists only from API 33. Below that, only the JVM default changes, and
        // resources follow the new language only through contexts built by `wrapContext`.
        if (Build.VERSION.SDK_INT >= 33) {
            // Failures from the system service are swallowed, and the normalized code is still
            // returned.
            runCatching {
                val lm = context.getSystemService(LocaleManager::class.java)
                lm?.applicationLocales = LocaleList.forLanguageTags(toAndroidBcp47Tag(code))
            }
        }
        return code
    }
}
