/*
 * MergedAppHelpers collects unrelated single-method implementations behind one class: a SHA-256
 * digest supplier, an error consumer, a transition chooser, a route matcher, a wall clock, a
 * settings parser, a database client factory and several callbacks that do nothing. Its companion
 * holds static helpers: saving a file into the MediaStore images collection, creating ChartEntry
 * objects, deleting text around the caret in whole SpanMarker spans, and a monotonic microsecond
 * clock. The members share no state apart from the static instance field, and only
 * saveToMediaStore calls another member (copyFileToUri).
 */
package app.parcel

import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.Selection
import android.util.Base64
import androidx.camera.core.ImageCaptureException
import androidx.lifecycle.Lifecycle
import app.analytics.dispatch.ContextHolder
import app.cache.factory.ValueSupplier
import app.callbacks.LifecycleCallback
import app.clock.TimeProvider
import app.common.ErrorHandlers
import app.common.RequestBuilder
import app.component.ComponentFragment
import app.datasource.DataSource
import app.digest.DigestWrapper
import app.dispatch2.FeatureFlags
import app.effects.VariantTransition
import app.home.lambda.ChartEntry
import app.home.lambda.RouteDestination
import app.home.lambda.RouteViewModel
import app.imagekey.ImageKey
import app.imaging.BitmapListener
import app.input.EditBatch
import app.io.Releasable
import app.layout.SpanMarker
import app.logging.MessageSink
import app.routing.RouteTarget
import app.routing.args.RouteArguments
import app.routing.matcher.RouteMatcher
import app.rx.ErrorConsumer
import app.session.SessionLimits
import app.settings.SettingsData
import app.settings.SettingsTransform
import app.sqlite.ClientFactory
import app.sqlite.ClientResponse
import app.sqlite.DatabaseConfiguration
import app.sqlite.framework.FrameworkClient
import app.time.Clock
import app.transition.EmptyTransition
import app.transition.Transition
import app.transition.TransitionFactory
import io.reactivex.exceptions.OnErrorNotImplementedException
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONException
import org.json.JSONObject

class MergedAppHelpers : TransitionFactory, LifecycleCallback, ClientFactory, ValueSupplier, BitmapListener,
    SettingsTransform, RouteMatcher, MessageSink, Clock, ErrorConsumer, Releasable {

    /**
     * Gives a new DigestWrapper over a fresh SHA-256 MessageDigest on each call, so callers never
     * share digest state; Java platforms must provide SHA-256, so the rethrow as an unchecked
     * RuntimeException is not expected to happen.
     */
    override fun get(): Any {
        try {
            return DigestWrapper(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    /**
     * The error may be null; it is wrapped in OnErrorNotImplementedException before being handed
     * to the global ErrorHandlers.
     */
    override fun accept(value: Any?) {
        val error = value as Throwable?
        ErrorHandlers.onError(OnErrorNotImplementedException(error))
    }

    /**
     * These overrides, like onMessage, close, onStarted, onFragmentAttached and onStopped below,
     * deliberately do nothing.
     */
    override fun onBitmapLoaded(key: ImageKey?, bitmap: Bitmap?) {}

    override fun onMessage(message: String?) {}

    override fun close() {}

    /**
     * Results served from the memory cache get the shared EmptyTransition; results from any other
     * data source get a new VariantTransition(3).
     */
    override fun build(dataSource: DataSource): Transition {
        if (dataSource == DataSource.MEMORY_CACHE) {
            return EmptyTransition.instance
        }
        return VariantTransition(3)
    }

    override fun matches(target: RouteTarget, arguments: RouteArguments): Boolean {
        // With no "destination" string in the arguments the route does not match; otherwise the
        // target's id must equal it, and a null target id throws NullPointerException.
        val destination = arguments.getString("destination") ?: return false
        return target.id!! == destination
    }

    /**
     * Wall-clock time in milliseconds, unlike nowMicros, which is monotonic.
     */
    override fun now(): Long {
        return System.currentTimeMillis()
    }

    override fun onStarted() {}

    @Throws(JSONException::class)
    override fun buildFromJson(timeProvider: TimeProvider?, json: JSONObject): SettingsData {
        // The settings version is read but not used.
        json.optInt("settings_version", 0)
        // Each setting falls back to its default when absent; for example, with no cache_duration
        // the cache lasts 3600 seconds.
        val cacheDuration = json.optInt("cache_duration", 3600)
        val uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val backoffStepDuration = json.optInt("on_demand_backoff_step_duration_seconds", 60)
        // The limit comes from the "session" object when present; the fallback reads an empty
        // JSONObject, so it is always 8.
        val sessionLimits = if (json.has("session")) {
            SessionLimits(json.getJSONObject("session").optInt("max_custom_exception_events", 8), 1)
        } else {
            SessionLimits(JSONObject().optInt("max_custom_exception_events", 8), 1)
        }
        // Unlike the other keys, "features" is required: getJSONObject throws JSONException when
        // it is missing.
        val features = json.getJSONObject("features")
        val collectReports = features.optBoolean("collect_reports", true)
        val collectAnrs = features.optBoolean("collect_anrs", false)
        val collectBuildIds = features.optBoolean("collect_build_ids", false)
        val featureFlags = FeatureFlags(collectReports, collectAnrs, collectBuildIds)
        // An explicit expires_at is used as given; otherwise the expiry is derived from
        // cache_duration, e.g. 3600 gives now plus 3,600,000 ms.
        val expiresAt = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            cacheDuration * 1000L + System.currentTimeMillis()
        }
        return SettingsData(expiresAt, sessionLimits, featureFlags, uploadRate, backoffBase, backoffStepDuration)
    }

    /**
     * Builds the framework SQLite client straight from the configuration's name, callback and
     * recovery options.
     */
    override fun create(configuration: DatabaseConfiguration): ClientResponse {
        return FrameworkClient(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery,
        )
    }

    override fun onFragmentAttached(fragment: ComponentFragment?) {}

    override fun onStopped() {}

    companion object {
        /**
         * Static shared slot; nothing in this class assigns it.
         */
        @JvmField
        var instance: MergedAppHelpers? = null

        /**
         * On API 29 and later the new entry is inserted with is_pending set to 1, which keeps it
         * hidden from other apps while the file is copied. The finally block then clears the flag.
         * A null insert result becomes an ImageCaptureException, and so do IOException and
         * SecurityException; the message then shows the URI, or null when the insert itself threw.
         */
        @JvmStatic
        @Throws(ImageCaptureException::class)
        fun saveToMediaStore(file: File, outputFileOptions: RequestBuilder): Uri {
            val contentResolver = outputFileOptions.resolver as ContentResolver
            // Copies the caller's values, so the put below does not change the options object.
            val contentValues = ContentValues(outputFileOptions.values as ContentValues)
            if (Build.VERSION.SDK_INT >= 29) {
                contentValues.put("is_pending", 1)
            }
            var uri: Uri? = null
            try {
                uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                if (uri == null) {
                    throw ImageCaptureException("Failed to insert a MediaStore URI.", null)
                }
                copyFileToUri(file, uri, contentResolver)
                return uri
            } catch (e: IOException) {
                throw ImageCaptureException("Failed to write to MediaStore URI: $uri", e)
            } catch (e: SecurityException) {
                throw ImageCaptureException("Failed to write to MediaStore URI: $uri", e)
            } finally {
                // Clears the pending flag once the entry exists, also when the copy failed.
                if (uri != null && Build.VERSION.SDK_INT >= 29) {
                    val contentValues2 = ContentValues()
                    contentValues2.put("is_pending", 0)
                    contentResolver.update(uri, contentValues2, null, null)
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyFileToUri(file: File, uri: Uri, contentResolver: ContentResolver) {
            // A null output stream becomes FileNotFoundException. The use blocks close both
            // streams even if the copy throws.
            val outputStream = contentResolver.openOutputStream(uri)
                ?: throw FileNotFoundException("$uri cannot be resolved.")
            outputStream.use { output ->
                FileInputStream(file).use { input ->
                    val buffer = ByteArray(1024)
                    while (true) {
                        val read = input.read(buffer)
                        // read returns -1 at the end of the file, which stops the loop.
                        if (read <= 0) {
                            break
                        }
                        output.write(buffer, 0, read)
                    }
                }
            }
        }

        @JvmStatic
        fun createEntry(
            contextHolder: ContextHolder?,
            routeDestination: RouteDestination,
            bundle: Bundle?,
            currentState: Lifecycle.State,
            routeViewModel: RouteViewModel?,
        ): ChartEntry {
            // Every entry gets a fresh random UUID string as its id; the last ChartEntry argument
            // is always null.
            val id = UUID.randomUUID().toString()
            return ChartEntry(contextHolder, routeDestination, bundle, currentState, routeViewModel, id, null)
        }

        /**
         * Acts only on a collapsed caret. It measures beforeLength back and afterLength forward,
         * in code points or chars, and deletes only if that range touches a SpanMarker span,
         * widened to cover each such span whole; otherwise nothing is deleted and false is
         * returned. Example: caret 5, beforeLength 2, afterLength 0, span 2..4: the range 3..5
         * widens to 2..5, which is deleted.
         */
        @JvmStatic
        fun deleteSurroundingText(
            editBatch: EditBatch,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean,
        ): Boolean {
            if (editable == null || beforeLength < 0 || afterLength < 0) {
                return false
            }
            var selectionStart = Selection.getSelectionStart(editable)
            var selectionEnd = Selection.getSelectionEnd(editable)
            // Either end being -1 means the editable has no selection; a non-empty selection is
            // refused too.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }
            if (inCodePoints) {
                selectionStart = findIndexBackward(editable, selectionStart, Math.max(beforeLength, 0))
                selectionEnd = findIndexForward(editable, selectionEnd, Math.max(afterLength, 0))
                // A broken surrogate pair on either side cancels the whole deletion.
                if (selectionStart == -1 || selectionEnd == -1) {
                    return false
                }
            } else {
                // In chars the range is just clamped to the text bounds, even if that splits a
                // surrogate pair.
                selectionStart = Math.max(selectionStart - beforeLength, 0)
                selectionEnd = Math.min(selectionEnd + afterLength, editable.length)
            }
            val spans = editable.getSpans(selectionStart, selectionEnd, SpanMarker::class.java)
            if (spans != null && spans.isNotEmpty()) {
                for (span in spans) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)
                    selectionStart = Math.min(spanStart, selectionStart)
                    selectionEnd = Math.max(spanEnd, selectionEnd)
                }
                // Clamped again, since a widened span end could lie outside the text.
                val start = Math.max(selectionStart, 0)
                val end = Math.min(selectionEnd, editable.length)
                // The batch edit groups the deletion into one update for the input connection.
                editBatch.beginBatchEdit()
                editable.delete(start, end)
                editBatch.endBatchEdit()
                return true
            }
            return false
        }

        // Walks back by code points; returns -1 on a broken surrogate pair.
        private fun findIndexBackward(text: CharSequence, start: Int, count: Int): Int {
            var index = start
            var remaining = count
            val length = text.length
            // Returns -1 for a start outside 0..length or for a negative count.
            if (index < 0 || length < index || remaining < 0) {
                return -1
            }
            var waitingHighSurrogate = false
            while (true) {
                if (remaining == 0) {
                    return index
                }
                index--
                if (index < 0) {
                    // Running off the start with count left returns 0, unless a low surrogate is
                    // still waiting for its high half.
                    return if (waitingHighSurrogate) -1 else 0
                }
                val c = text[index]
                if (waitingHighSurrogate) {
                    if (!Character.isHighSurrogate(c)) {
                        return -1
                    }
                    waitingHighSurrogate = false
                    remaining--
                } else if (!Character.isSurrogate(c)) {
                    remaining--
                } else if (Character.isHighSurrogate(c)) {
                    return -1
                } else {
                    // Example: for "a" plus an emoji in chars 1..2, start 3 and count 1, the low
                    // half at 2 sets this flag and the high half at 1 finishes the code point,
                    // returning 1.
                    waitingHighSurrogate = true
                }
            }
        }

        // Walks forward by code points; returns -1 on a broken surrogate pair.
        private fun findIndexForward(text: CharSequence, start: Int, count: Int): Int {
            var index = start
            var remaining = count
            val length = text.length
            if (index < 0 || length < index || remaining < 0) {
                return -1
            }
            var waitingLowSurrogate = false
            while (true) {
                if (remaining == 0) {
                    return index
                }
                if (index >= length) {
                    // Reaching the end with count left returns length, unless a high surrogate is
                    // still waiting for its low half.
                    return if (waitingLowSurrogate) -1 else length
                }
                val c = text[index]
                if (waitingLowSurrogate) {
                    if (!Character.isLowSurrogate(c)) {
                        return -1
                    }
                    waitingLowSurrogate = false
                    remaining--
                    index++
                } else if (!Character.isSurrogate(c)) {
                    remaining--
                    index++
                } else if (Character.isLowSurrogate(c)) {
                    return -1
                } else {
                    // A high surrogate is stepped over, and the next char must be its low half
                    // before the code point counts.
                    index++
                    waitingLowSurrogate = true
                }
            }
        }

        @JvmStatic
        fun nowMicros(): Long {
            // Based on System.nanoTime, so it suits measuring intervals but is not comparable with
            // now().
            return TimeUnit.NANOSECONDS.toMicros(System.nanoTime())
        }
    }
}
