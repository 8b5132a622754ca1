package app.lifecycle2

import android.content.Context
import android.content.res.Resources
import android.util.Patterns
import helpers.debounce
import java.text.DateFormat
import java.text.Normalizer
import java.util.Date
import kotlin.math.roundToInt
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Conversions from density-independent pixels to screen pixels, with the display density of the
 * system (or of the given context).
 */
object DimensionUtils {

    /** [dp] in pixels at the system display density, rounded to the nearest pixel. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /** [dp] in pixels at the display density of [context]. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()

    /**
     * [map] as one string for a Parcel (a JSON object of its entries); null stays null.
     */
    @JvmStatic
    fun mapToString(map: Map<String, String>?): String? =
        map?.let { Json.encodeToString(MapSerializer(String.serializer(), String.serializer()), it) }

    /** The map that [mapToString] wrote; null stays null. */
    @JvmStatic
    fun parseMap(value: String?): Map<String, String>? =
        value?.let { Json.decodeFromString(MapSerializer(String.serializer(), String.serializer()), it) }

    /** A contact's custom properties as the contact table stores them (the JSON object of [mapToString]); null stays null. */
    @JvmStatic
    fun toCustomProperties(value: String?): Map<String, String>? = parseMap(value)

    /** The key of resource [id]'s custom translation (its entry name). */
    @JvmStatic
    fun resourceKey(resources: Resources, id: Int): String = app.util.getResourceName(resources, id)

    /** The bundled plural [id] for [quantity]; see [app.util.getQuantityString]. */
    @JvmStatic
    fun getPluralString(resources: Resources, id: Int, zero: String?, quantity: Int, vararg formatArgs: Any?): String =
        app.util.getQuantityString(resources, id, zero, quantity, *formatArgs)

    /** The bundled plural [id] for [quantity], with string [zeroId] for a quantity of zero. */
    @JvmStatic
    fun quantityStringWithZero(resources: Resources, id: Int, zeroId: Int, quantity: Int, vararg formatArgs: Any?): String =
        getPluralString(resources, id, resources.getString(zeroId), quantity, *formatArgs)

    /** [text] cut to [maxLength] characters; [ellipsize] ends a cut text with an ellipsis, [trim] drops trailing blanks of the cut. */
    @JvmStatic
    fun truncate(text: String, maxLength: Int, ellipsize: Boolean, trim: Boolean): String {
        if (text.length <= maxLength) return text
        val cut = text.take(maxLength).let { if (trim) it.trimEnd() else it }
        return if (ellipsize) cut + "\u2026" else cut
    }

    /** A server date (epoch milliseconds or ISO-8601) in [pattern] for [locale]. */
    @JvmStatic
    fun formatDate(date: String, pattern: String, locale: java.util.Locale): String =
        java.text.SimpleDateFormat(pattern, locale).format(Date(toMillis(date)))

    /** The day of the month of a server date, as a number. */
    @JvmStatic
    fun formatDay(date: String, locale: java.util.Locale): String = formatDate(date, "d", locale)

    /** The short month name of a server date. */
    @JvmStatic
    fun formatMonth(date: String, locale: java.util.Locale): String = formatDate(date, "MMM", locale)

    /** An event's start day ("Monday, 5 May"), for its header. */
    @JvmStatic
    fun formatEventDay(date: String, locale: java.util.Locale): String = formatDate(date, "EEEE, d MMMM", locale)

    /** An event's start time ("14:30"), for its header. */
    @JvmStatic
    fun formatEventTime(date: String, locale: java.util.Locale): String = formatDate(date, "HH:mm", locale)

    /** How long ago [millis] was ("5 minutes ago"), in the language of [resources]. */
    @JvmStatic
    fun formatTimeAgo(millis: Long, resources: Resources): String =
        android.text.format.DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), android.text.format.DateUtils.MINUTE_IN_MILLIS).toString()

    /** How long ago [millis] was, as the article rows show their publish date. */
    @JvmStatic
    fun formatRelativeTime(millis: Long, resources: Resources): String = formatTimeAgo(millis, resources)

    /** [text] without leading and trailing blanks (the line breaks that rendered markdown ends with); spans stay. */
    @JvmStatic
    fun trimText(text: CharSequence): CharSequence = text.trim()

    /** How long ago [millis] was; the bookmarked article card's name for [formatRelativeTime]. */
    @JvmStatic
    fun formatTimestamp(millis: Long, resources: Resources): String = formatRelativeTime(millis, resources)

    private fun toMillis(date: String): Long {
        date.toLongOrNull()?.let { return it }
        // Events give their dates as local date-times ("2024-05-31T18:00:00"), in the device's zone.
        val parsed = java.time.format.DateTimeFormatter.ISO_DATE_TIME
            .parseBest(date, java.time.OffsetDateTime::from, java.time.LocalDateTime::from)
        return if (parsed is java.time.OffsetDateTime) parsed.toInstant().toEpochMilli()
        else (parsed as java.time.LocalDateTime).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
    }

    /** The calendar day of a server date in [locale] ("2024-05-31"): the same key, the same day. */
    @JvmStatic
    fun formatDayKey(date: String, locale: java.util.Locale): String = formatDate(date, "yyyy-MM-dd", locale)

    /** The time of day of a server date in [locale]'s short form ("18:00"); null when it can't be read. */
    @JvmStatic
    fun formatDate(date: String, locale: java.util.Locale): String? =
        runCatching { DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(Date(toMillis(date))) }.getOrNull()

    /** A server date in [pattern] for [locale]; null when it can't be read. */
    @JvmStatic
    fun formatWithPattern(date: String, pattern: String, locale: java.util.Locale): String? =
        runCatching { formatDate(date, pattern, locale) }.getOrNull()

    /** The language of [resources]' first locale ("en" for English), as the terms endpoints take it. */
    @JvmStatic
    fun getLanguageTag(resources: Resources): String = resources.configuration.locales.get(0).language

    /**
     * The density bucket of [resources]' display ("mdpi" to "xxxhdpi"), which names the media
     * resolution that a story is fetched in.
     */
    @JvmStatic
    fun getResolutionName(resources: Resources): String = when {
        resources.displayMetrics.densityDpi <= android.util.DisplayMetrics.DENSITY_LOW -> "ldpi"
        resources.displayMetrics.densityDpi <= android.util.DisplayMetrics.DENSITY_MEDIUM -> "mdpi"
        resources.displayMetrics.densityDpi <= android.util.DisplayMetrics.DENSITY_HIGH -> "hdpi"
        resources.displayMetrics.densityDpi <= android.util.DisplayMetrics.DENSITY_XHIGH -> "xhdpi"
        resources.displayMetrics.densityDpi <= android.util.DisplayMetrics.DENSITY_XXHIGH -> "xxhdpi"
        else -> "xxxhdpi"
    }

    /** [dp] in pixels at the system display density (the name the widget cards use). */
    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)

    /** [dp] in pixels at the system display density. */
    @JvmStatic
    fun dpToPixels(dp: Int): Int = dpToPx(dp)

    /** The pixel size of [dp] at the system display density. */
    @JvmStatic
    fun toPixelSize(dp: Int): Int = dpToPx(dp)

    /** [dp] in pixels at the system display density (the name the option sheets use). */
    @JvmStatic
    fun toPixels(dp: Int): Int = dpToPx(dp)

    /**
     * The preview image of a video link: a YouTube link's still image (https://img.youtube.com/vi/ID/hqdefault.jpg);
     * any other link is returned as it is.
     */
    @JvmStatic
    fun videoThumbnailUrl(url: String): String {
        val id = Regex("(?:youtu\\.be/|youtube\\.com/(?:watch\\?(?:.*&)?v=|embed/|shorts/))([\\w-]{6,})").find(url)?.groupValues?.get(1)
        return if (id != null) "https://img.youtube.com/vi/$id/hqdefault.jpg" else url
    }

    /** A picked file's [uri] in the form the attachment list takes it. */
    @JvmStatic
    fun toAttachment(uri: android.net.Uri): java.net.URI = java.net.URI(uri.toString())

    /** [millis] as a medium date of the default locale ("Jan 5, 2024"). */
    @JvmStatic
    fun formatDate(millis: Long): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(millis))

    /** [millis] as the server's ISO-8601 UTC timestamp, e.g. 1970-01-01T00:00:01.000Z. */
    @JvmStatic
    fun formatTimestamp(millis: Long): String =
        java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US)
            .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(Date(millis))

    /** [dp] in pixels, as the documents list sizes its card margins. */
    @JvmStatic
    fun toPx(dp: Int): Int = dpToPx(dp)

    /** Server text with HTML markup and entities (search results, excerpts) as styled text; null gives empty text. */
    @JvmStatic
    fun formatText(text: String?): CharSequence =
        androidx.core.text.HtmlCompat.fromHtml(text ?: "", androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)

    /** A missing flag counts as false. */
    @JvmStatic
    fun orFalse(value: Boolean?): Boolean = value ?: false

    /** [url] against [baseUrl]; an absolute [url] is kept (see [app.lifecycle2.resolveUrl]). */
    @JvmStatic
    fun resolveUrl(url: String, baseUrl: String): String = app.lifecycle2.resolveUrl(url, baseUrl)

    /** A relative link made absolute on the backend [domain] (a bare host gets https). */
    @JvmStatic
    fun toAbsoluteUrl(url: String, domain: String): String =
        resolveUrl(url, if (domain.contains("://")) domain else "https://$domain")

    /** A link as an outside app opens it: one without a scheme gets https. */
    @JvmStatic
    fun toExternalUrl(url: String): String = if (url.contains("://")) url else "https://" + url.trimStart('/')

    /** Whether [url] is a web address. */
    @JvmStatic
    fun isValidUrl(url: String?): Boolean = !url.isNullOrBlank() && Patterns.WEB_URL.matcher(url).matches()

    /** A name in Unicode's composed form (NFC), trimmed, so greetings show it as typed. */
    @JvmStatic
    fun normalize(name: String): String = Normalizer.normalize(name.trim(), Normalizer.Form.NFC)

    /** [url] with the query parameter [name] set to [value] appended. */
    fun buildUrl(url: String, name: String, value: String): String =
        android.net.Uri.parse(url).buildUpon().appendQueryParameter(name, value).build().toString()
    /** [source]'s values once none has followed for [millis] ms (see helpers.debounce). */
    @JvmStatic
    fun <T> debounce(source: androidx.lifecycle.LiveData<T>, millis: Long): androidx.lifecycle.LiveData<T> =
        source.debounce(millis)

    /** Asks the user from [fragment] for the permission to read the device's pictures. */
    @JvmStatic
    fun requestMediaPermission(fragment: androidx.fragment.app.Fragment) = helpers.requestMediaPermission(fragment)

    /** Hides the soft keyboard that [fragment]'s view shows. */
    @JvmStatic
    fun hideKeyboard(fragment: androidx.fragment.app.Fragment) = helpers.hideKeyboard(fragment)

    /** [length] characters drawn at random from letters and digits, as for a salt or an IV. */
    @JvmStatic
    fun randomString(length: Int): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        val random = java.security.SecureRandom()
        return String(CharArray(length) { chars[random.nextInt(chars.length)] })
    }

    /** [showDialog] under the name the wiki article screen calls it. */
    @JvmStatic
    fun confirmationDialog(
        repository: analytics.CacheListener,
        title: app.session2.TextResource,
        message: app.session2.TextResource,
        confirm: app.session2.TextResource,
        dismiss: app.session2.TextResource,
    ): androidx.lifecycle.LiveData<TranslatedTexts> =
        showDialog(repository as analytics.TranslationRepository, title, message, confirm, dismiss)

    /** [translate]d dialog texts, held for the screen that observes them to show its confirmation. */
    @JvmStatic
    fun showDialog(
        repository: analytics.TranslationRepository,
        title: app.session2.TextResource,
        message: app.session2.TextResource,
        confirm: app.session2.TextResource,
        dismiss: app.session2.TextResource,
    ): androidx.lifecycle.LiveData<TranslatedTexts> =
        androidx.lifecycle.MutableLiveData(translate(repository, title, message, confirm, dismiss))

    /** The four texts of a dialog (title, message, confirm, dismiss) in the user's language; id 0 gives "". */
    @JvmStatic
    fun translate(
        repository: analytics.TranslationRepository,
        title: app.session2.TextResource,
        message: app.session2.TextResource,
        confirm: app.session2.TextResource,
        dismiss: app.session2.TextResource,
    ): TranslatedTexts {
        fun text(resource: app.session2.TextResource) =
            if (resource.resId == 0) "" else repository.getString(resource.resId, *resource.formatArgs)
        return TranslatedTexts(text(title), text(message), text(confirm), text(dismiss))
    }

    /**
     * The latest values of [first] and [second] together ([combiner] of both), as a loaded
     * [Resource]: emitted again whenever either source changes, once both have a value.
     */
    @JvmStatic
    fun <A, B, R> combine(
        first: androidx.lifecycle.LiveData<A>,
        second: androidx.lifecycle.LiveData<B>,
        combiner: (A?, B?) -> R,
    ): androidx.lifecycle.LiveData<com.quaranix.messenger.android.feature.home.timeline.reportitem.Resource<R>> =
        androidx.lifecycle.MediatorLiveData<com.quaranix.messenger.android.feature.home.timeline.reportitem.Resource<R>>().apply {
            fun update() {
                if (first.isInitialized && second.isInitialized) {
                    value = com.quaranix.messenger.android.feature.home.timeline.reportitem.Resource.Success(combiner(first.value, second.value))
                }
            }
            addSource(first) { update() }
            addSource(second) { update() }
        }
}
