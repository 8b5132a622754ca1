/*
 * Collects unrelated static helpers in one companion object. Errors that no subscriber received go
 * to an optional global handler or to the current thread's uncaught-exception handler. Raw
 * resources are read as text. Drawables and encoded images become bitmaps, with EXIF rotation
 * applied to decoded images. Other helpers lay out recipient lists in Compose, build and check
 * round rects, validate header pairs, retry suspending work with capped backoff and report network
 * state. Very little state is shared: errorHandler is read on each call of onErrorUnhandled,
 * isNativeAvailable is switched off by setViewGroupFlag, and obtainCachedParams keeps its last
 * built instance in a static slot for later calls.
 */
package app.util2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.media3.common.ParserException
import app.comments.StringConcat
import app.dimension.Scale
import app.dimension.Size
import app.exif.ExifReader
import app.model2.ItemDocumentAppBinding
import app.runtime.ResourceConfigHolder
import app.belrorel.SenderSelectViewModel
import app.text.HashCombiner
import app.util3.NullChecks
import app.click.ClickHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import io.reactivex.Scheduler
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.util.ExceptionHelper
import kotlinx.coroutines.delay
import kotlinx.io.Sink
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Callable
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtMost

/**
 * applyOptions and registerComponents are empty hooks shaped like Glide's builder and registry
 * callbacks, so a subclass overrides only the one it needs; every other helper here is a static
 * function on the companion.
 */
abstract class Defaults {
    open fun applyOptions(context: Context, builder: GlideBuilder) {}
    open fun registerComponents(context: Context, glide: Glide, registry: Registry) {}

    companion object {
        /**
         * Volatile so an assignment made on one thread is seen by onErrorUnhandled on any other
         * without locking; null sends every error straight to the thread's uncaught-exception
         * handler.
         */
        @Volatile
        @JvmField
        var errorHandler: Consumer<in Throwable>? = null

        @JvmStatic
        fun onErrorUnhandled(throwable: Throwable?) {
            var ex: Throwable
            // The handler is copied into a local, so a concurrent reassignment cannot change it
            // between the null check and the call.
            val f = errorHandler
            // A null throwable is replaced by a NullPointerException so the handler never receives
            // null.
            if (throwable == null) {
                ex = NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
            } else if (throwable !is OnErrorNotImplementedException &&
                throwable !is MissingBackpressureException &&
                throwable !is IllegalStateException &&
                throwable !is NullPointerException &&
                throwable !is IllegalArgumentException &&
                throwable !is CompositeException) {
                // Any type outside the six listed is wrapped, keeping the original as cause and
                // appending its toString to the message. For example, an IOException arrives
                // wrapped while an IllegalStateException arrives unchanged.
                ex = UndeliverableException("The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling | $throwable", throwable)
            } else {
                ex = throwable
            }
            if (f != null) {
                try {
                    f.accept(ex)
                    return
                } catch (t: Throwable) {
                    // If the handler itself throws, that new throwable goes to the thread's
                    // uncaught-exception handler, and control then falls through so the original
                    // error is reported as well.
                    t.printStackTrace()
                    val curThread2 = Thread.currentThread()
                    curThread2.uncaughtExceptionHandler.uncaughtException(curThread2, t)
                }
            }
            // Reached when no handler is set or the handler threw; the error is printed and passed
            // to the current thread's uncaught-exception handler.
            ex.printStackTrace()
            val curThread = Thread.currentThread()
            curThread.uncaughtExceptionHandler.uncaughtException(curThread, ex)
        }

        @JvmStatic
        fun readRawResourceText(context: Context, resourceName: String, skip: Long, maxLength: Int): String {
            var length = maxLength
            val resources = context.applicationContext.resources
            // getIdentifier returns 0 for an unknown name, and openRawResource then throws
            // Resources.NotFoundException before any reading starts.
            val resId = resources.getIdentifier(resourceName, "raw", resources.getResourcePackageName(2131886569))
            val resourceStream = resources.openRawResource(resId)
            val byteArrayOutputStream = ByteArrayOutputStream()
            val buffer = ByteArray(1024)

            try {
                resourceStream.skip(skip)
                // A maxLength of zero or less means no limit, so the loop below runs until the
                // stream ends.
                if (length <= 0) {
                    length = Int.MAX_VALUE
                }
                var remaining = length
                // Each read asks for the smaller of the remaining count and 1024 bytes. With
                // maxLength 1500 the reads are 1024 bytes and then at most 476; a -1 from read
                // stops the loop early.
                while (remaining > 0) {
                    val read = resourceStream.read(buffer, 0, min(remaining, buffer.size))
                    if (read == -1) break
                    byteArrayOutputStream.write(buffer, 0, read)
                    remaining -= read
                }
                resourceStream.close()
            } catch (e: IOException) {
                // IOExceptions are rethrown unchecked, so callers need no throws clause.
                throw RuntimeException("Failed to read license or metadata text.", e)
            }

            try {
                // The bytes are decoded as UTF-8 only after reading ends, so a multibyte character
                // split across two 1024-byte reads still decodes correctly.
                return byteArrayOutputStream.toString("UTF-8")
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException("Unsupported encoding UTF8. This should always be supported.", e)
            }
        }

        @JvmStatic
        fun setViewGroupFlag(viewGroup: ViewGroup, sourceBufferClosable: Boolean) {
            // From API 29 the call is always made. Below that it is tried only while
            // isNativeAvailable is true, and the first NoSuchMethodError turns the flag off, so
            // later calls on those versions do nothing.
            if (Build.VERSION.SDK_INT >= 29) {
                R4.y_2.b(viewGroup, sourceBufferClosable)
            } else if (isNativeAvailable) {
                try {
                    R4.y_2.b(viewGroup, sourceBufferClosable)
                } catch (e: NoSuchMethodError) {
                    isNativeAvailable = false
                }
            }
        }

        @JvmStatic
        @Composable
        fun RecipientListContent(
            listState: LazyListState,
            recipients: List<Any>,
            viewModel: SenderSelectViewModel,
            imageLoader: ClickHandler,
            sourceHasEntry: Boolean
        ) {
            // Fills the available space with a vertical lazy list scrolled by listState. It emits
            // one RecipientItem per element with the same view model, handler and flag, composing
            // only the rows in view.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState
            ) {
                items(recipients) { recipient ->
                    RecipientItem(recipient, viewModel, imageLoader, sourceHasEntry)
                }
            }
        }

        @JvmStatic
        fun createRoundRect(left: Float, top: Float, right: Float, bottom: Float, radius: CornerRadius): RoundRect {
            val radiusX = radius.x
            val radiusY = radius.y
            // One new CornerRadius is shared by all four corners. The result passes
            // isSimpleRoundRect only when x and y are bit-identical: CornerRadius(8f, 8f) passes,
            // CornerRadius(8f, 4f) does not.
            val cornerRadius = CornerRadius(radiusX, radiusY)
            return RoundRect(left, top, right, bottom, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        }

        @JvmStatic
        @Composable
        fun SelectedRecipientsRow(selectedRecipients: List<Any>, viewModel: SenderSelectViewModel, imageLoader: ClickHandler) {
            // A 65dp-tall horizontal lazy row, inset 24dp left and right and 16dp top and bottom,
            // with 24dp between vertically centred chips; one SelectedRecipientChip per selected
            // entry.
            LazyRow(
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical = 16.dp)
                    .height(65.dp),
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                items(selectedRecipients) { recipient ->
                    SelectedRecipientChip(recipient, viewModel, imageLoader)
                }
            }
        }

        @JvmStatic
        fun callAndCheckNonNull(callable: Callable<*>?): Scheduler {
            // A null callable, a null result, a failed cast and anything thrown by call() all land
            // in the catch. wrapOrThrow rethrows Errors and hands back runtime exceptions,
            // wrapping checked exceptions, so callers only ever see unchecked failures.
            try {
                val result = callable!!.call()
                ObjectHelper.requireNonNull(result, "Scheduler Callable result can't be null")
                return result as Scheduler
            } catch (throwable: Throwable) {
                throw ExceptionHelper.wrapOrThrow(throwable)
            }
        }

        @JvmStatic
        fun drawableToBitmap(drawable: Drawable, config: Bitmap.Config?, utSize: Size, scale: Scale, isFullSize: Boolean): Bitmap {
            // Fast path: the existing bitmap is returned as is when its config already equals the
            // requested one, with null or HARDWARE counting as ARGB_8888, and either full size is
            // wanted or the size multiplier is exactly 1.0.
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                val configuredConfig = if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
                if (bitmap.config == configuredConfig) {
                    if (isFullSize) return bitmap
                    // Size.UNSET keeps the bitmap's own pixel size; otherwise the target width and
                    // height go through ResourceConfigHolder.toPx with the given scale.
                    val dstWidth = if (utSize == Size.UNSET) bitmap.width else ResourceConfigHolder.toPx(utSize.width, scale)
                    val dstHeight = if (utSize == Size.UNSET) bitmap.height else ResourceConfigHolder.toPx(utSize.height, scale)
                    if (NullChecks.computeSizeMultiplier(bitmap.width, bitmap.height, dstWidth, dstHeight, scale) == 1.0) {
                        return bitmap
                    }
                }
            }
            // mutate() lets the bounds change below without touching other drawables that share
            // the same constant state.
            val drawableToDraw = drawable.mutate()
            val bitmapDrawable = drawableToDraw as? BitmapDrawable
            // Fall back to 512px when the drawable has no usable size
            var widthPx = bitmapDrawable?.bitmap?.width ?: drawableToDraw.intrinsicWidth
            if (widthPx <= 0) widthPx = 512
            var heightPx = bitmapDrawable?.bitmap?.height ?: drawableToDraw.intrinsicHeight
            if (heightPx <= 0) heightPx = 512
            val dstWidth = if (utSize == Size.UNSET) widthPx else ResourceConfigHolder.toPx(utSize.width, scale)
            val dstHeight = if (utSize == Size.UNSET) heightPx else ResourceConfigHolder.toPx(utSize.height, scale)
            // The multiplier scales both sides alike. For example, a 100x50 drawable with
            // multiplier 2.0 yields a 200x100 bitmap, and roundToInt rounds any .5 fraction up.
            val scaleFactor = NullChecks.computeSizeMultiplier(widthPx, heightPx, dstWidth, dstHeight, scale)
            val finalWidth = (widthPx * scaleFactor).roundToInt()
            val finalHeight = (heightPx * scaleFactor).roundToInt()
            // HARDWARE is swapped out because a hardware bitmap cannot be created blank and drawn
            // into through a Canvas.
            val finalConfig = if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
            val newBitmap = Bitmap.createBitmap(finalWidth, finalHeight, finalConfig)
            // The original bounds are saved here and restored after drawing, so the drawable keeps
            // its layout position for its other users.
            val bounds = drawableToDraw.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            // Bounds equal to the new bitmap's size make the drawable fill the whole bitmap when
            // drawn.
            drawableToDraw.setBounds(0, 0, finalWidth, finalHeight)
            val canvas = Canvas(newBitmap)
            drawableToDraw.draw(canvas)
            drawableToDraw.setBounds(left, top, right, bottom)
            return newBitmap
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeBitmapWithExif(data: ByteArray, length: Int, maxDimen: Int): Bitmap {
            var options: BitmapFactory.Options? = null
            // With maxDimen -1 the image is decoded at full size. Otherwise a bounds-only pass
            // first fills outWidth and outHeight without allocating pixels.
            if (maxDimen != -1) {
                options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                BitmapFactory.decodeByteArray(data, 0, length, options)
                var sampleSize = max(options.outWidth, options.outHeight)
                options.inJustDecodeBounds = false
                options.inSampleSize = 1
                // inSampleSize doubles while the larger side, halved in step, still exceeds
                // maxDimen. A 4000x3000 image with maxDimen 1000 goes 4000, 2000, 1000, giving
                // inSampleSize 4 and a decode of about 1000x750.
                while (sampleSize > maxDimen) {
                    options.inSampleSize *= 2
                    sampleSize /= 2
                }
            }
            var bitmap = BitmapFactory.decodeByteArray(data, 0, length, options)
            options?.inSampleSize = 1
            // BitmapFactory returns null rather than throwing for bytes it cannot decode, so null
            // is turned into an exception here.
            if (bitmap == null) {
                throw ParserException.a(IllegalStateException(), "Could not decode image data")
            }
            // The EXIF reader gets the whole array, not only the first length bytes; use closes
            // the stream once the reader is built.
            val orientation = ByteArrayInputStream(data).use { ExifReader(it) }.getAttributeInt(1, "Orientation")
            var degrees = 0
            // Orientation values 3 and 4 rotate by 180 degrees, 6 and 7 by 90, 5 and 8 by 270, and
            // any other value leaves the bitmap as decoded.
            when (orientation) {
                3, 4 -> degrees = 180
                5, 8 -> degrees = 270
                6, 7 -> degrees = 90
            }
            if (degrees != 0) {
                val matrix = Matrix()
                matrix.postRotate(degrees.toFloat())
                // The rotated copy has width and height swapped for 90 and 270 degrees; filtering
                // is off, since a right-angle rotation maps pixels one to one.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
            }
            return bitmap
        }

        @JvmStatic
        fun obtainCachedParams(cached: H0.b_2?, fontFamily: V1.m_2, textStyle: I1.L_2, density: V1.c_2, fontResolver: M1.h_2): H0.b_2 {
            // The passed instance is reused only if its stored family and resolver are the very
            // same objects as the arguments, and its stored style and density equal the freshly
            // merged style and density.a().
            val cacheParams = cached?.takeIf {
                fontFamily === it.a &&
                        d3.a_2.r(textStyle, fontFamily) == it.b &&
                        density.a() == it.c.e &&
                        fontResolver === it.d
            }
            if (cacheParams != null) return cacheParams

            // Reuse the most recently built instance when it still matches
            val lastParams = H0.b_2.h
            val newCacheParams = lastParams?.takeIf {
                fontFamily === it.a &&
                        d3.a_2.r(textStyle, fontFamily) == it.b &&
                        density.a() == it.c.e &&
                        fontResolver === it.d
            }
            if (newCacheParams != null) return newCacheParams

            // When neither candidate matches, a new instance is built from the merged style and
            // both density values. It is stored in the static slot, so the next call with the same
            // inputs is served by the second check.
            val mergedTextStyle = d3.a_2.r(textStyle, fontFamily)
            val params = V1.d_2(density.a(), density.e0())

            val finalParams = H0.b_2(fontFamily, mergedTextStyle, params, fontResolver)
            H0.b_2.h = finalParams

            return finalParams
        }

        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            // True only for a content-scheme URI whose authority is exactly media; any other
            // scheme or authority, or null, gives false.
            if (uri != null && uri.scheme == "content") {
                if (uri.authority == "media") {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun currentUtcTimestamp(format: String): String {
            val currentTimeMillis = System.currentTimeMillis()
            // A new formatter is built on every call, so no SimpleDateFormat instance is shared
            // between threads. The pattern decides the output, and the default locale supplies
            // names such as months; an invalid pattern makes the constructor throw
            // IllegalArgumentException.
            val dateFormat = SimpleDateFormat(format, Locale.getDefault())
            dateFormat.timeZone = TimeZone.getTimeZone("UTC") // Set to UTC
            return dateFormat.format(Date(currentTimeMillis))
        }

        @JvmStatic
        fun getSharedInstance(): ItemDocumentAppBinding {
            // The cast throws ClassCastException if lazyInstance.value has another type.
            return ItemDocumentAppBinding.lazyInstance.value as ItemDocumentAppBinding
        }

        @JvmStatic
        fun resolveOrFallback(container: F1.j_2, key: F1.v_2): Any? {
            // A non-null lookup result wins; only null falls through to invoking F1.k.i.
            val value = container.e.g(key)
            if (value != null) {
                return value
            }
            return F1.k.i.invoke()
        }

        @JvmStatic
        fun scanParentViews(connection: InputConnection?, editorInfo: EditorInfo, textView: TextView) {
            if (connection != null && editorInfo.hintText == null) {
                var parent = textView.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        @JvmStatic
        fun toExtractedText(value: TextFieldValue): ExtractedText {
            // Reports the whole text at once: startOffset 0 with partialStartOffset -1 marks a
            // full snapshot, not a changed range. The selection is copied unchanged, and flags is
            // 1 only without a newline, so "ab" gives 1 and "a\nb" gives 0.
            val extractedText = ExtractedText()
            val text = value.annotatedString.text
            extractedText.text = text
            extractedText.startOffset = 0
            extractedText.partialEndOffset = text.length
            extractedText.partialStartOffset = -1
            val selection = value.selection
            extractedText.selectionStart = selection.start
            extractedText.selectionEnd = selection.end
            extractedText.flags = if (text.contains('\n')) 0 else 1
            return extractedText
        }

        @JvmStatic
        fun headersOf(vararg namesAndValues: String?): Uf.v_2 {
            // The copy keeps trimming from writing into an array the caller passed in directly,
            // and later changes to that array from reaching the result.
            val inputNamesAndValues = namesAndValues.clone() as Array<String?>
            if (inputNamesAndValues.size % 2 != 0) {
                throw IllegalArgumentException("Expected alternating header names and values")
            }
            val trimmed = inputNamesAndValues.clone() as Array<String?>
            // Any null fails the whole call. Otherwise every entry is trimmed, so (" Accept ", "
            // text/html ") is stored as Accept and text/html.
            for (i in trimmed.indices) {
                if (trimmed[i] == null) {
                    throw IllegalArgumentException("Headers cannot be null")
                }
                trimmed[i] = (inputNamesAndValues[i] as String).trim()
            }
            var index = 0
            // Pairs are walked two at a time; index + 1 stays in range because the even-size check
            // above already passed.
            while (index < trimmed.size) {
                val name = trimmed[index]
                val value = trimmed[index + 1]
                NullChecks.checkHeaderName(name)
                NullChecks.checkHeaderValue(value, name)
                index += 2
            }
            return Uf.v_2(trimmed as Array<String>)
        }

        @JvmField
        var isNativeAvailable = true

        @JvmStatic
        suspend fun retryWithFallbackBackoff(
            maxRetries: Int,
            initialDelay: Long,
            maxDelayMillis: Long,
            backoffMultiplier: Double,
            shouldRetryException: (Exception) -> Boolean,
            shouldRetryResult: (Any?) -> Boolean,
            block: suspend () -> Any?
        ): Any? {
            // block runs at most maxRetries times in the loop and once more after it; a maxRetries
            // of zero or less means a single call.
            var currentDelay = initialDelay
            repeat(maxRetries) {
                try {
                    val result = block()
                    if (!shouldRetryResult(result)) {
                        return result
                    }
                    // If shouldRetryResult returns true, we continue to retry
                } catch (e: Exception) {
                    // An exception the predicate rejects is rethrown at once, with no further
                    // attempts or delays.
                    if (!shouldRetryException(e)) throw e
                    // If shouldRetryException returns true, we continue to retry
                }
                // Only delay if retry is needed
                delay(currentDelay)
                // The delay grows and is then capped. With initialDelay 100, multiplier 2.0, cap
                // 300 and maxRetries 3, the waits are 100, 200 and 300 ms before the final call,
                // whose result or exception is returned unchecked.
                currentDelay = (currentDelay * backoffMultiplier).toLong().coerceAtMost(maxDelayMillis)
            }
            // Final attempt without retry
            return block()
        }

        @JvmStatic
        fun Context.isNetworkConnected(): Boolean {
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            try {
                // From API 29 the device counts as connected only if the active network has a
                // cellular, Wi-Fi or Ethernet transport. No active network gives null capabilities
                // and so false, and so does a network with only another transport, such as
                // Bluetooth.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val network = connectivityManager.activeNetwork
                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                    return capabilities?.run {
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    } ?: false
                } else {
                    // Older versions rely on the deprecated NetworkInfo.isConnected, and no active
                    // network gives false.
                    @Suppress("DEPRECATION")
                    return connectivityManager.activeNetworkInfo?.isConnected ?: false
                }
            } catch (e: Exception) {
                // Any failure while querying is treated as no connection
            }
            return false
        }

        @JvmStatic
        fun isSimpleRoundRect(roundRect: RoundRect): Boolean {
            val radius = roundRect.topLeftCornerRadius
            // The top-left x and y are compared by raw bits, so 0f and -0f differ. Each remaining
            // corner must then equal that same top-left radius.
            return radius.x.toRawBits() == radius.y.toRawBits() &&
                    radius == roundRect.topRightCornerRadius &&
                    radius == roundRect.bottomRightCornerRadius &&
                    radius == roundRect.bottomLeftCornerRadius
        }

        @JvmStatic
        fun Sink.writeBytes(buffer: ByteArray) {
            val length = buffer.size
            // Passes offset 0 and the full array size, so every byte is written; an empty array
            // gives a count of zero.
            write(buffer, 0, length)
        }
    }
}
