package com.daltenor.octi

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import java.util.Locale

/**
 * Lokaliseerbare tekst voor de UI.
 *
 * Composanten:
 * - [Empty]: geen tekst; resolveert naar een lege string.
 * - [StringResource]: Android string-resource (resId + args) plus een
 *   statische [StringResource.fallback] die wordt teruggegeven als de
 *   resource niet op te lossen is of leeg is.
 * - [DynamicString]: vooraf ingevulde tekst.
 *
 * Argumenten die zelf een [UiText] zijn worden eerst recursief opgelost.
 */
sealed interface UiText {

    /** Lege tekst — resolveert naar "". */
    data object Empty : UiText

    /**
     * Referentie naar een Android string-resource met een statische
     * [fallback] voor gevallen waarin de resource niet op te lossen is.
     *
     * `equals`/`hashCode` worden expliciet op basis van `resId`, `fallback` en
     * `args` gedefinieerd, zodat de inhoud van de `args`-array wordt vergeleken
     * in plaats van de array-referentie.
     */
    class StringResource(
        val resId: Int,
        val args: Array<Any>,
        val fallback: String = "",
    ) : UiText {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StringResource) return false
            return resId == other.resId &&
                fallback == other.fallback &&
                args.contentDeepEquals(other.args)
        }

        /**
         * Uses the same fields as equals and hashes array content, so equal instances always share
         * a hash.
         */
        override fun hashCode(): Int =
            (((resId * 31) + fallback.hashCode()) * 31) + args.contentDeepHashCode()

        /**
         * Only the fallback is used, so no Context is needed.
         */
        override fun toString(): String = fallbackString()
    }

    /** Vooraf ingevulde tekst. */
    data class DynamicString(val value: String) : UiText

    companion object {
        @JvmStatic
        fun res(
            resId: Int,
            fallback: String,
            vararg args: Any,
        ): UiText = StringResource(resId, arrayOf(*args), fallback)

        /**
         * Helper voor vooraf ingevulde tekst.
         * Null of een lege string wordt [Empty].
         */
        @JvmStatic
        fun dynamic(value: String?): UiText =
            if (value.isNullOrEmpty()) Empty else DynamicString(value)
    }

    /**
     * Niet-composable variant zodat de tekst ook buiten composable-scope
     * opgelost kan worden.
     */
    fun asString(context: Context): String = when (this) {
        is Empty -> ""
        is DynamicString -> value
        is StringResource -> {
            // Arguments that are themselves UiText are resolved with the same context first. Other
            // values are passed on unchanged.
            val formatted = Array(args.size) { i ->
                when (val v = args[i]) {
                    is UiText -> v.asString(context)
                    else -> v
                }
            }
            // `getString` kan gooien (bv. onbekende id of ongeldige
            // format-argumenten); dan wordt de fallback gebruikt.
            val resolved = runCatching {
                // Without arguments the no-argument getString is used, so a literal '%' in the
                // resource is not read as a format specifier.
                if (formatted.isEmpty()) context.getString(resId)
                else context.getString(resId, *formatted)
            }.getOrNull()
            // A non-empty resource always wins. A resource that resolves to "" falls through to
            // the fallback.
            when {
                !resolved.isNullOrEmpty() -> resolved
                fallback.isEmpty() -> ""
                // A fallback without arguments is returned as written and never formatted.
                formatted.isEmpty() -> fallback
                else -> runCatching {
                    // Locale.US keeps digits and separators independent of the device locale; "%d
                    // of %d" with 3, 5 gives "3 of 5". A format error returns the raw fallback.
                    String.format(Locale.US, fallback, *formatted)
                }.getOrElse { fallback }
            }
        }
    }

    /** Compose-variant die de context uit de compositie haalt. */
    @Composable
    fun asString(): String {
        // Configuratie lezen zodat de tekst opnieuw wordt opgelost bij een configuratiewijziging.
        LocalConfiguration.current
        val context = LocalContext.current
        return asString(context)
    }

    /**
     * Lost de tekst op zonder Context: alleen de statische fallback wordt
     * gebruikt, met `String.format` als er argumenten zijn.
     */
    fun fallbackString(): String = when (this) {
        Empty -> ""
        is DynamicString -> value
        is StringResource -> {
            // An empty fallback always gives "", even when arguments are present.
            if (fallback.isEmpty()) ""
            else if (args.isEmpty()) fallback
            else {
                val formatted = Array(args.size) { i ->
                    when (val v = args[i]) {
                        is UiText -> v.fallbackString()
                        else -> v
                    }
                }
                runCatching { String.format(Locale.US, fallback, *formatted) }.getOrElse { fallback }
            }
        }
    }
}
