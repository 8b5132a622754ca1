/*
 * Gathers helpers for network responses and general app plumbing. An abstract class declares
 * members that a subclass must supply, and its companion object holds static functions that Java
 * can call through @JvmStatic. The response helpers read a Retrofit response's body, its cache
 * origin, its paging flag and its _orderBy query parameter, while isCacheable judges HTTP cache
 * eligibility from the status code and Cache-Control. parseDate walks a date string token by
 * token: indexOfDelimiter finds each token's bounds, and the private Cookie pattern getters at the
 * end of the file classify it. The only shared mutable state is cachedAudioManager, which the
 * synchronized audioManager getter fills.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.util

import android.content.Context
import android.graphics.Typeface
import android.hardware.display.DisplayManager
import android.media.AudioManager
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.Display
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.media3.common.Metadata
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.BackgroundExecutor
import androidx.media3.common.util.ConditionVariable
import androidx.media3.extractor.metadata.MetadataInputBuffer
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import app.model2.Contact
import app.di2.JsonConverterFactory
import futures.ResultListener
import futures.ResultWaiter
import futures.SettableResult
import geometry.Bounds
import handler.EventHandler
import io.reactivex.Scheduler
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.net.HttpURLConnection.HTTP_BAD_METHOD
import java.net.HttpURLConnection.HTTP_GONE
import java.net.HttpURLConnection.HTTP_MOVED_PERM
import java.net.HttpURLConnection.HTTP_MOVED_TEMP
import java.net.HttpURLConnection.HTTP_MULT_CHOICE
import java.net.HttpURLConnection.HTTP_NOT_AUTHORITATIVE
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_NOT_IMPLEMENTED
import java.net.HttpURLConnection.HTTP_NO_CONTENT
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_REQ_TOO_LONG
import java.nio.ByteBuffer
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json
import logging.Logger
import okhttp3.Cookie
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.UTC
import okhttp3.internal.http.StatusLine
import app.home.lambda.Options
import app.home.lambda.OptionsBuilder
import app.sync.LoadDirection
import retrofit2.Response as ApiResponse
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import source.HandlerSource
import state.InitialState
import state.StateHolder

abstract class ResponseUtils {

    abstract fun getOptions(): Int

    abstract fun getContext(): Context

    abstract fun onResume()

    /**
     * Returns false unless a subclass overrides it, and the same holds for the other open Boolean
     * hooks here.
     */
    open fun isEnabled(): Boolean {
        return false
    }

    abstract fun onPause()

    open fun invalidate() {}

    abstract fun findView(id: Int): View

    abstract fun hasView(): Boolean

    abstract fun onKeyShortcut(keyCode: Int, event: KeyEvent): Boolean

    open fun onKeyEvent(event: KeyEvent): Boolean {
        return false
    }

    open fun isAutoRepeat(): Boolean {
        return false
    }

    abstract fun setNext(waiter: ResultWaiter, next: ResultWaiter)

    abstract fun setThread(waiter: ResultWaiter, thread: Thread)

    abstract fun setEnabledFlag(flag: Boolean)

    abstract fun setVisibleFlag(flag: Boolean)

    abstract fun onDestroy()

    abstract fun show()

    abstract fun hide()

    abstract fun setLoading(isLoading: Boolean)

    abstract fun setTitle(title: CharSequence)

    abstract fun setSubtitle(subtitle: CharSequence)

    abstract fun compareAndSetListeners(
        future: SettableResult,
        expect: ResultListener,
        update: ResultListener
    ): Boolean

    /**
     * Returns null unless a subclass overrides it.
     */
    open fun createHandler(source: HandlerSource): EventHandler? {
        return null
    }

    abstract fun compareAndSetValue(future: SettableResult, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetWaiters(future: SettableResult, expect: ResultWaiter, update: ResultWaiter): Boolean

    open fun isReady(): Boolean {
        return false
    }

    abstract fun isSupported(): Boolean

    /**
     * Requires inputBuffer.data to be non-null, positioned at 0 and backed by a heap array with
     * zero array offset, so index 0 of the array is the first byte. A direct buffer or a slice
     * with a nonzero offset makes Assertions.checkArgument throw IllegalArgumentException before
     * the two-argument overload runs.
     */
    open fun decode(inputBuffer: MetadataInputBuffer): Metadata? {
        val buffer = inputBuffer.data!!
        Assertions.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        return decode(inputBuffer, buffer)
    }

    /**
     * When reached through the overload above, buffer has already passed those checks, so an
     * implementation can read buffer.array() from index 0.
     */
    abstract fun decode(inputBuffer: MetadataInputBuffer, buffer: ByteBuffer): Metadata?

    abstract fun setActive(active: Boolean)

    abstract fun takeListeners(future: SettableResult): ResultListener

    abstract fun takeWaiters(future: SettableResult): ResultWaiter

    companion object {

        /**
         * These zero constants are compile-time values, so their value is inlined into every
         * caller.
         */
        const val NO_FLAGS = 0

        const val NO_OFFSET = 0

        const val NO_INDEX = 0

        const val NO_MODE = 0

        /**
         * Shared by all callers and exposed to Java as a plain static field; the audioManager
         * getter writes it, sometimes from a background executor thread.
         */
        @JvmField
        var cachedAudioManager: AudioManager? = null

        @JvmStatic
        fun CharSequence?.isBlank(): Boolean {
            if (this == null) return true

            for (index in 0 until this.length) {
                if (Character.isWhitespace(this[index]).not()) return false
            }

            return true
        }

        /**
         * The status code decides first. The first group goes on to the no-store check, the two
         * temporary redirects go on only with an explicit freshness or visibility header, and
         * every other code is rejected. For example, a 307 with Cache-Control max-age=60 reaches
         * the final check, while a bare 307 returns false.
         */
        @JvmStatic
        fun isCacheable(
            response: Response,
            request: Request
        ): Boolean {
            when (response.code) {
                HTTP_OK,
                HTTP_NOT_AUTHORITATIVE,
                HTTP_NO_CONTENT,
                HTTP_MULT_CHOICE,
                HTTP_MOVED_PERM,
                HTTP_NOT_FOUND,
                HTTP_BAD_METHOD,
                HTTP_GONE,
                HTTP_REQ_TOO_LONG,
                HTTP_NOT_IMPLEMENTED,
                StatusLine.HTTP_PERM_REDIRECT -> {
                    // These codes can be cached unless headers forbid it.
                }

                // A 302 or 307 is kept only with an Expires header, a max-age, or a public or
                // private directive; OkHttp reports maxAgeSeconds as -1 when max-age is absent.
                StatusLine.HTTP_TEMP_REDIRECT,
                HTTP_MOVED_TEMP -> {
                    // These codes can only be cached with the right response headers.
                    if (response.header("Expires") == null &&
                        response.cacheControl.maxAgeSeconds == -1 &&
                        !response.cacheControl.isPublic &&
                        !response.cacheControl.isPrivate
                    ) {
                        return false
                    }
                }

                else -> {
                    // All other codes cannot be cached.
                    return false
                }
            }

            // A 'no-store' directive on request or response prevents the response from being cached.
            return !response.cacheControl.noStore && !request.cacheControl.noStore
        }

        /**
         * Only a successful raw response is inspected, and its body must then be a non-null
         * ContentResponse whose last flag becomes the result. An unsuccessful status yields false
         * without touching the body.
         */
        @JvmStatic
        fun ApiResponse<*>.isLastResponse() = if (raw().isSuccessful) {
            (body()!! as ContentResponse<*>).last
        } else false

        /**
         * Inline, so the lambda is inlined at the call site; it configures a fresh OptionsBuilder,
         * and whatever build() returns is the result.
         */
        @JvmStatic
        inline fun createOptions(optionsBuilder: OptionsBuilder.() -> Unit): Options {
            return OptionsBuilder()
                .apply(optionsBuilder)
                .build()
        }

        /**
         * Observes this [LiveData] with a wrapper that passes the value to [observer]
         * and then removes itself.
         */
        @JvmStatic
        fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
            // Declared as a nullable var first so that the lambda below can refer to its own
            // wrapper when removing it.
            var onceObserver: Observer<T>? = null
            onceObserver = Observer { value ->
                observer.onChanged(value)
                // Removal follows delivery, so the wrapper passes on the first value it sees and
                // then stops receiving.
                removeObserver(onceObserver!!)
            }
            // Bound to lifecycleOwner, so delivery waits until the owner is at least started, and
            // LiveData also drops the wrapper if the owner is destroyed before any value arrives.
            observe(lifecycleOwner, onceObserver)
        }

        /**
         * Observes this [LiveData] without a lifecycle owner with a wrapper that passes
         * the value to [observer] and then removes itself.
         */
        @JvmStatic
        fun <T> LiveData<T>.observeForeverOnce(observer: Observer<T>) {
            // Same self-referencing wrapper as in observeOnce.
            var onceObserver: Observer<T>? = null
            onceObserver = Observer { value ->
                observer.onChanged(value)
                removeObserver(onceObserver!!)
            }
            // observeForever makes the wrapper active at once. If the LiveData already holds a
            // value, that value is delivered and the wrapper is removed immediately; otherwise the
            // wrapper waits for the next value with no lifecycle to remove it.
            observeForever(onceObserver)
        }

        /**
         * Parses a date from [dateString] up to [limit] (exclusive) and returns it in
         * milliseconds since the epoch, UTC.
         */
        @JvmStatic
        fun parseDate(limit: Int, dateString: String): Long {
            // -1 marks a field not found yet, and a filled field is never overwritten, so the
            // first token that matches a field wins.
            var hour = -1
            var minute = -1
            var second = -1
            var day = -1
            var month = -1
            var year = -1
            // A single matcher is created here and retargeted for each token through region and
            // usePattern.
            val matcher = Cookie.TIME_PATTERN.matcher(dateString)

            // Passing false makes indexOfDelimiter skip leading delimiters and return the start of
            // the first token.
            var position = indexOfDelimiter(dateString, 0, limit, false)

            while (position < limit) {
                // Passing true finds the delimiter that ends this token, or limit when the token
                // runs to the end.
                val end = indexOfDelimiter(dateString, position + 1, limit, true)

                matcher.region(position, end)

                // Tokens are tried as time, then day, then month, then year, skipping fields
                // already filled. For "Wed, 21 Oct 2015 07:28:00 GMT", "21" fills day, "Oct" fills
                // month, "2015" fills year and "07:28:00" fills the time, while "Wed" and "GMT"
                // match nothing.
                if (hour == -1 && matcher.usePattern(Cookie.TIME_PATTERN)
                        .matches()
                ) {
                    hour = matcher.group(1).toInt()
                    minute = matcher.group(2).toInt()
                    second = matcher.group(3).toInt()
                } else if (day == -1 && matcher.usePattern(Cookie.DAY_OF_MONTH_PATTERN)
                        .matches()
                ) {
                    day = matcher.group(1).toInt()
                } else if (month == -1 && matcher.usePattern(Cookie.MONTH_PATTERN)
                        .matches()
                ) {
                    val monthString = matcher.group(1).lowercase(Locale.US)
                    // Finds the lowercased name in the pattern's own source text; dividing by 4
                    // assumes four characters per month entry there. The result is treated as
                    // one-based, since month - 1 is what gets stored below.
                    month = Cookie.MONTH_PATTERN.pattern().indexOf(monthString) / 4
                } else if (year == -1 && matcher.usePattern(Cookie.YEAR_PATTERN)
                        .matches()
                ) {
                    year = matcher.group(1).toInt()
                }

                // Resumes the search just past the delimiter that ended this token.
                position = indexOfDelimiter(dateString, end + 1, limit, false)
            }

            // Expand two-digit years.
            if (year in 70..99) year += 1900
            // This runs after the 70..99 step, which leaves years of 1970 or later, so only 0..69
            // reach it: 85 becomes 1985 and 15 becomes 2015.
            if (year in 0..69) year += 2000

            // Any field still at -1 or out of range makes require throw IllegalArgumentException
            // instead of returning a time.
            require(year >= 1601)
            require(month != -1)
            require(day in 1..31)
            require(hour in 0..23)
            require(minute in 0..59)
            require(second in 0..59)

            // Uses the UTC zone imported from OkHttp, so the result does not depend on the
            // device's time zone.
            val calendar: Calendar = GregorianCalendar(UTC)

            // Non-lenient, so a date such as 31 February throws when getTimeInMillis resolves the
            // fields instead of rolling into March.
            calendar.isLenient = false
            calendar[Calendar.YEAR] = year
            // Calendar.MONTH is zero-based.
            calendar[Calendar.MONTH] = month - 1
            calendar[Calendar.DAY_OF_MONTH] = day
            calendar[Calendar.HOUR_OF_DAY] = hour
            calendar[Calendar.MINUTE] = minute
            calendar[Calendar.SECOND] = second
            calendar[Calendar.MILLISECOND] = 0
            return calendar.getTimeInMillis()
        }

        /** The decoded body of a response; null when the call failed or carried none. */
        @JvmStatic
        fun <T> body(response: ApiResponse<T>): T? = response.body()

        /**
         * Gives the same result as body().
         */
        @JvmStatic
        fun <T> bodyOrNull(response: ApiResponse<T>): T? = response.body()

        @JvmStatic
        fun <T> bodyOf(response: ApiResponse<T>): T? = response.body()

        /**
         * The cast is unchecked because of erasure, so a wrong T is not detected here but only
         * where the caller uses the value.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> extractBody(response: ApiResponse<*>): T? = response.body() as T?

        @JvmStatic
        fun unwrap(response: ApiResponse<*>): Any? = response.body()

        /**
         * The builder is returned unbuilt, so callers can still add factories or replace the base
         * URL before build(). The RxJava call adapter subscribes on scheduler. Retrofit asks
         * converter factories in the order they were added, so JsonConverterFactory gets the first
         * chance at each type and the application/json kotlinx serialization converter handles the
         * types it declines.
         */
        @JvmStatic
        fun retrofitBuilder(scheduler: Scheduler, json: Json): Retrofit.Builder {
            val contentType = "application/json".toMediaType()
            return Retrofit.Builder().apply {
                addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler))
                addConverterFactory(JsonConverterFactory(json))
                addConverterFactory(json.asConverterFactory(contentType))
                baseUrl("https://dev.messenger.example")
            }
        }

        /**
         * Puts f1's raw bits in the high 32 bits and f2's in the low 32, keeping NaN payloads as
         * they are. The mask is needed because toLong sign-extends: for f2 = -1f, 0xBF800000 would
         * become 0xFFFFFFFFBF800000 and overwrite f1's half when or-ed.
         */
        @JvmStatic
        fun packFloats(f1: Float, f2: Float): Long {
            val bits1 = java.lang.Float.floatToRawIntBits(f1).toLong()
            val bits2 = java.lang.Float.floatToRawIntBits(f2).toLong()
            return bits1 shl Int.SIZE_BITS or (bits2 and 0xFFFFFFFFL)
        }

        /** Suspends until this lifecycle has reached at least [Lifecycle.State.STARTED]. */
        @JvmStatic
        suspend fun Lifecycle.awaitStarted() {
            // Returns at once when the state is already STARTED or RESUMED.
            if (currentState.isAtLeast(Lifecycle.State.STARTED)) return
            var observer: LifecycleObserver? = null
            try {
                // Only ON_START resumes the coroutine, and cancelling the caller also ends the
                // wait; the finally block removes the observer on both paths. addObserver replays
                // events up to the current state, so a start that happens between the check and
                // registration still arrives.
                suspendCancellableCoroutine<Unit> { continuation ->
                    observer = LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_START) {
                            continuation.resume(Unit)
                        }
                    }
                    addObserver(observer!!)
                }
            } finally {
                observer?.let { removeObserver(it) }
            }
        }

        @JvmStatic
        fun StateHolder.resetState() {
            // Replaces the holder's state value with the InitialState object.
            state.value = InitialState
        }

        @JvmStatic
        fun Bounds.containsPoint(x: Float, y: Float): Boolean {
            // Edges are inclusive, so with left 0 and right 10, x = 10 is inside and 10.1 is not;
            // if top exceeds bottom, no point matches.
            return left <= x && x <= right &&
                    top <= y && y <= bottom
        }

        /**
         * Only a declared no-argument constructor that is public gets used. A missing one, a
         * non-public one, or an abstract class each ends in a RuntimeException that names
         * modelClass.
         */
        @JvmStatic
        fun createViewModel(
            modelClass: Class<out ViewModel?>
        ): ViewModel {
            val constructor: Constructor<out ViewModel?> = try {
                modelClass.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                throw java.lang.RuntimeException(
                    "Cannot create an instance of $modelClass", e
                )
            }

            if (Modifier.isPublic(constructor.modifiers)) {
                return try {
                    constructor.newInstance()!!
                } catch (e: java.lang.InstantiationException) {
                    throw java.lang.RuntimeException(
                        "Cannot create an instance of $modelClass", e
                    )
                } catch (e: IllegalAccessException) {
                    throw java.lang.RuntimeException(
                        "Cannot create an instance of $modelClass", e
                    )
                }
            } else {
                throw java.lang.RuntimeException("Cannot create an instance of $modelClass")
            }
        }

        /**
         * Treats letters, digits, ':', control characters other than tab, and codes 127 and above
         * as date-token characters and everything else as delimiters. It returns the first index
         * of the requested kind: a token start when asciiOnly is false, a delimiter when it is
         * true, or endIndex if none is found. For "21 Oct" from 0, false gives 0 and true gives 2.
         */
        @JvmStatic
        fun indexOfDelimiter(
            input: String,
            startIndex: Int,
            endIndex: Int,
            asciiOnly: Boolean
        ): Int {
            for (i in startIndex until endIndex) {
                val c = input[i]
                val doesNotMatch = ((c < ' ' && c != '\t') || c.code >= 127 ||
                        (c in '0'..'9') ||
                        (c in 'a'..'z') ||
                        (c in 'A'..'Z') ||
                        c == ':') == !asciiOnly

                if (doesNotMatch) return i
            }
            return endIndex
        }

        /**
         * Without pronouns, the plain displayName is returned unstyled. Otherwise the title gets a
         * bold span from 0 to its length, and the later append falls outside that span because the
         * span excludes its end. So "Name" with "they" gives "Name (they)" with only "Name" bold.
         */
        @JvmStatic
        fun Contact.formatTitleWithSubtitle(): SpannableStringBuilder {
            val subtitle = pronouns
            val title = displayName
            val builder = when {
                subtitle.isNullOrEmpty() -> {
                    SpannableStringBuilder(title)
                }
                else -> {
                    // Bold title followed by the pronouns in parentheses.
                    val spannString = SpannableStringBuilder()
                    val start: Int = spannString.length
                    spannString.append(title)
                    spannString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        spannString.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannString.append(" ($pronouns)")
                }
            }
            return builder
        }

        /**
         * Only Dolby Vision on the default display counts, so a display reporting only HDR10, a
         * missing DisplayManager or a non-HDR display all return false.
         */
        @JvmStatic
        fun isHdrSupported(context: Context): Boolean {
            val displayManager = context.getSystemService(Context.DISPLAY_SERVICE)
                    as DisplayManager?

            val display = displayManager?.getDisplay(Display.DEFAULT_DISPLAY)
            if (display != null) {
                if (display.isHdr) {
                    val hdrCapabilities = display.hdrCapabilities
                    val supportedTypes = hdrCapabilities.supportedHdrTypes
                    if (supportedTypes.contains(Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION)) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Cache is checked before network, so a response OkHttp built from both, such as a
         * validated conditional request, is logged as coming from cache, and one with neither logs
         * nothing. The body is returned in every case.
         */
        @JvmStatic
        inline val ApiResponse<*>.logCacheSource: Any?
            inline get() {
                if (raw().cacheResponse != null) {
                    Logger.debug("RESPONSE FROM CACHE")
                } else if (raw().networkResponse != null) {
                    Logger.debug("RESPONSE FROM NETWORK")
                }
                return body()
            }

        /** [logCacheSource] as its callers call it: logs where [response] came from and gives its body. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> logCacheSource(response: ApiResponse<T>): T? = response.logCacheSource as T?

        @JvmStatic
        @get:Synchronized
        val Context.audioManager: AudioManager
            get() {
                // The getter is synchronized on the companion, so only one caller at a time runs
                // this lookup.
                val appContext = applicationContext
                if (appContext != null) {
                    cachedAudioManager = null
                }
                val cached = cachedAudioManager
                if (cached != null) {
                    return cached
                }
                // On a thread whose Looper is not the main one, the service is fetched on
                // BackgroundExecutor while this thread blocks on condition. The write happens
                // before open(), so the read after block() sees it. The main thread and threads
                // without a Looper fetch directly below.
                val looper = Looper.myLooper()
                if (looper != null && looper != Looper.getMainLooper()) {
                    // Fetch the service on a background thread and wait for it.
                    val condition = ConditionVariable()
                    BackgroundExecutor.get().execute {
                        cachedAudioManager = appContext.getSystemService(
                            Context.AUDIO_SERVICE
                        ) as AudioManager?
                        condition.open()
                    }
                    condition.block()
                    return cachedAudioManager!!
                }
                val systemService = appContext.getSystemService(
                    Context.AUDIO_SERVICE
                ) as AudioManager?
                cachedAudioManager = systemService
                return systemService!!
            }

        /**
         * Reads _orderBy from the URL of the request behind the raw response, taking the first
         * value if the parameter repeats. A missing parameter gives NO_DIRECTION; otherwise the
         * value goes to LoadDirection.fromValue.
         */
        @JvmStatic
        fun ApiResponse<*>.sortDirection(): LoadDirection {
            val loadOrder: String? = raw().request.url.queryParameter("_orderBy")

            if (loadOrder != null) {
                return LoadDirection.fromValue(loadOrder)
            }

            return LoadDirection.NO_DIRECTION
        }
    }
}

// okhttp keeps the cookie date patterns private to Cookie; read the library's own patterns
private fun cookiePattern(name: String): java.util.regex.Pattern =
    Cookie::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null) as java.util.regex.Pattern
/**
 * These getters have no backing field, so every read repeats the reflective lookup, and parseDate
 * reads them several times per token.
 */
private val Cookie.Companion.TIME_PATTERN get() = cookiePattern("TIME_PATTERN")
private val Cookie.Companion.DAY_OF_MONTH_PATTERN get() = cookiePattern("DAY_OF_MONTH_PATTERN")
private val Cookie.Companion.MONTH_PATTERN get() = cookiePattern("MONTH_PATTERN")
private val Cookie.Companion.YEAR_PATTERN get() = cookiePattern("YEAR_PATTERN")
