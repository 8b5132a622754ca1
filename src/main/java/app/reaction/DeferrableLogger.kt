/*
 * Groups static helpers under an abstract two-method base class: waiting on and combining TaskImpl
 * tasks, level-gated logging, turning camera frames into JPEG bytes or Bitmaps, reaction icons and
 * counts for classic Views, filling an autofill ViewStructure from semantics properties, file
 * helpers, and composable event-list screens. Calls chain inside each group: both await helpers
 * finish in getTaskResult; bindReactionCounts reaches loadReactionIcon through showTopReactions,
 * which falls back to createEmojiDrawable; eventsScreen renders one eventsList per tab, which may
 * render emptyListContent and then image. Each composable function must close every group it opens
 * on the composer, in order. logLevel is the only mutable shared field.
 */
package app.reaction

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStructure
import android.view.Window
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.camera.core.ImageProcessingUtil
import androidx.camera.core.internal.utils.ImageUtil
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import androidx.exifinterface.media.ExifInterface
import attrs.TintedAttributes
import autofill.DataKind
import autofill.HintType
import autofill.HintTypes
import autofillsource.AutofillSource
import bindings.ReactionBarBinding
import cards.InfoCardLambda
import cardui.CardContainer
import charsets.CursorUtil
import checks.Precondition
import colors.ColorResources
import com.bumptech.glide.Glide
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.SocialReaction
import common.BackPressCallback
import common.CountClickListener
import common.LoadingDialog
import compat.CompatResources
import composeutil.ComposeUtils
import drawables.DrawableLoader
import eventlist.EmptyListRestart
import eventlist.EventsListContent
import eventlist.EventsListRestart
import eventlist.EventsScreenRestart
import app.event.details.EventDetailsViewModel
import app.event.details.EventListTranslationsUiModel
import exif.ExifBuilder
import exif.ExifMapEnumeration
import exif.ExifPayload
import exif.ExifStream
import frames.CameraFrame
import graphics.ColorValues
import graphics.ShapeConstants
import graphics.TintFilter
import httpclient.MimeType
import httpclient.OutgoingRequest
import imageoptions.ImageRequestBuilder
import imageoptions.RequestOptions
import images.ImagePolicy
import images.ImageRestart
import lambdas.ComposableLambdas
import layouts.ArrangementAlignment
import layouts.Arrangements
import layouts.ColumnPolicies
import layouts.SpacedArrangement
import listeners.TimeoutListener
import looperhandlers.MainThreadHandler
import material.AppText
import material.TabStrip
import outlines.ComposeOutlines
import pagingstate.CombinedLoadInfo
import pagingstate.ErrorStatus
import pagingstate.ItemsSnapshot
import pagingstate.LoadingStatus
import pagingui.PagedItems
import painters.BasePainter
import pickers.ReactionClickListener
import pipelines.DelegatingPipeline
import pipelines.Pipeline
import pipelines.TerminalPipeline
import refresh.RefreshCallback
import refresh.TabsContent
import roles.RoleClassNames
import runtime.ComposeContext
import runtime.ComposeHelpers
import runtime.ComposerCompanion
import runtime.MutableIntValue
import runtime.MutableStateHolder
import saveable.HolderInit
import saveable.SaveableHolder
import saveable.SaveableLocals
import saveable.SaveableRegistry
import scaling.ContentScales
import scaling.ScaleMode
import scatter.ObjectStack
import semantics.DescriptionSetter
import semantics.RoleValue
import semantics.SemanticsActionKeys
import semantics.SemanticsInfo
import semantics.SemanticsKeys
import semantics.SemanticsModifiers
import semantics.SemanticsPropertyKey
import structure.StructureChildCallback
import tasks.AwaitListener
import tasks.CompleteListenerEntry
import tasks.TaskExecutorRegistry
import tasks.TaskHandle
import tasks.TaskImpl
import tasks.TaskSource
import tasks.TaskTimeoutRunnable
import tasks.WhenAllListener
import text.StyledText
import text.TextStyle2
import textalign.TextAlignment
import toggle.ToggleState
import tokens.CancelToken
import toolbars.HeaderRestart
import toolbars.TopBars
import typography.AppTypography
import ui.Alignment
import ui.Alignments
import ui.Modifier
import ui.ModifierCompanion
import ui.ModifierMaterializer
import uinodes.LayoutCoordinator
import uinodes.LayoutTreeNode
import uinodes.NodeSetters
import vectors.NodeVector
import windowcompat.DecorFits
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.math.min

/**
 * Subclasses provide parseMessage and encodeField; every other member lives in the companion and
 * needs no instance.
 */
abstract class DeferrableLogger {
    /**
     * Declared to throw InvalidProtocolBufferException, so Java callers must handle it; a null
     * result is allowed.
     */
    @Throws(InvalidProtocolBufferException::class)
    abstract fun parseMessage(
        data: ByteArray,
        offset: Int,
        len: Int,
    ): String?

    abstract fun encodeField(
        inputString: String,
        buffer: ByteArray?,
        offset: Int,
        maxLengthToCalculate: Int,
    ): Int

    companion object {
        /**
         * Follows delegate() links recursively until it meets a TerminalPipeline (true) or a
         * pipeline of neither kind (false). Example: Delegating, then Delegating, then Terminal
         * gives true after two hops; Delegating, then a plain Pipeline, gives false.
         */
        @JvmStatic
        fun Pipeline.hasTerminalDelegate(): Boolean {
            if (this is TerminalPipeline) {
                return true
            }
            if (this is DelegatingPipeline) {
                return delegate().hasTerminalDelegate()
            }
            return false
        }

        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class)
        fun awaitTask(task: TaskHandle): Any? {
            // Both thread checks run first, so a call from the main thread or a handler thread
            // fails before any listener is registered or any wait starts.
            Precondition.checkNotMainThread("Must not be called on the main application thread")
            Precondition.checkNotHandlerThread()
            Precondition.requireNonNull(task, "Task must not be null")
            // Fast path: a finished task is read at once, with no listener registered and no
            // blocking.
            if (task.completed()) {
                return getTaskResult(task)
            }
            // One AwaitListener is registered as success listener, failure listener and
            // CompleteListenerEntry, all with the direct executor, so the wait below depends on
            // that single listener's latch.
            val awaitListener = AwaitListener()
            val executor = TaskExecutorRegistry.direct
            task.addSuccessListener(executor, awaitListener)
            task.addFailureListener(executor, awaitListener)
            // The cast requires a TaskImpl; any other TaskHandle throws ClassCastException here,
            // after the two listeners above were already added.
            val taskImpl = task as TaskImpl
            val entry = CompleteListenerEntry(executor, awaitListener)
            taskImpl.listeners.add(entry)
            // notifyIfComplete runs only after the entry is in listeners, so the entry is already
            // present if the task finished after the completed() check.
            taskImpl.notifyIfComplete()
            // Waits with no time limit; an interrupt surfaces as InterruptedException, and once
            // released the result is read the same way as on the fast path.
            awaitListener.latch.await()
            return getTaskResult(task)
        }

        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
        fun awaitTaskWithTimeout(
            task: TaskHandle,
            timeout: Long,
            unit: TimeUnit,
        ): Any? {
            // Same checks as awaitTask plus a non-null TimeUnit; the registration steps below
            // mirror awaitTask one for one.
            Precondition.checkNotMainThread("Must not be called on the main application thread")
            Precondition.checkNotHandlerThread()
            Precondition.requireNonNull(task, "Task must not be null")
            Precondition.requireNonNull(unit, "TimeUnit must not be null")
            if (task.completed()) {
                return getTaskResult(task)
            }
            val awaitListener = AwaitListener()
            val executor = TaskExecutorRegistry.direct
            task.addSuccessListener(executor, awaitListener)
            task.addFailureListener(executor, awaitListener)
            val taskImpl = task as TaskImpl
            val entry = CompleteListenerEntry(executor, awaitListener)
            taskImpl.listeners.add(entry)
            taskImpl.notifyIfComplete()
            // await returns false when the time runs out first, which becomes TimeoutException;
            // nothing removes the registered listeners afterwards. Example: 500 with MILLISECONDS
            // waits at most half a second.
            if (!awaitListener.latch.await(timeout, unit)) {
                throw TimeoutException("Timed out waiting for Task")
            }
            return getTaskResult(task)
        }

        @JvmStatic
        @Throws(ExecutionException::class)
        fun getTaskResult(task: TaskHandle): Any? {
            // Success is checked before cancellation, and every other outcome is reported as
            // failure; both callers reach this only after completed() or after the latch opens.
            if (task.succeeded()) {
                return task.resultValue()
            }
            // Cancellation is read from TaskImpl directly, so a handle of another type that has
            // not succeeded throws ClassCastException here.
            if ((task as TaskImpl).cancelled) {
                throw CancellationException("Task is already canceled")
            }
            // The failure is wrapped as the cause, so callers get the original error through
            // getCause().
            throw ExecutionException(task.failure())
        }

        /**
         * Prefers the application context so the result does not depend on which component passed
         * the context in; the given context is used only when applicationContext is null. The file
         * is opened private to the app.
         */
        @JvmStatic
        fun getFirebaseMessagingPrefs(context: Context): SharedPreferences =
            (context.applicationContext ?: context)
                .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)

        /**
         * Builds a task already completed with obj, null included; whenAllTasks returns one for
         * empty input.
         */
        @JvmStatic
        fun forResult(obj: Any?): TaskImpl {
            val task = TaskImpl()
            task.setResult(obj)
            return task
        }

        const val flagA: Int = 0

        const val flagB: Int = 0

        const val flagC: Int = 0

        /**
         * Threshold for isLoggable: any level at or above it is logged whatever the tag's system
         * setting. The default Log.DEBUG (3) lets debug, warn and error through but not verbose.
         */
        @JvmField
        var logLevel: Int = Log.DEBUG

        @JvmStatic
        fun submitCallable(
            executor: Executor?,
            callable: Callable<*>?,
        ): TaskImpl {
            // Only the executor is checked; the callable goes into CallableTaskRunnable unchecked.
            // The task is returned at once, whether or not the executor has run the runnable yet.
            Precondition.requireNonNull(executor, "Executor must not be null")
            val task = TaskImpl()
            executor!!.execute(CallableTaskRunnable(13, task, callable))
            return task
        }

        @JvmStatic
        fun whenAllTasks(list: List<TaskHandle?>?): TaskImpl {
            // Null or empty input yields a task already completed with null, so callers never wait
            // on nothing.
            if (list == null || list.isEmpty()) {
                return forResult(null)
            }
            // Every element is checked before any listener is added, so a null element throws
            // NullPointerException without touching the other tasks.
            for (task in list) {
                if (task == null) {
                    throw NullPointerException("null tasks are not accepted")
                }
            }

            val taskCompletionSource = TaskImpl()
            // WhenAllListener is sized with the full task count, and the returned
            // taskCompletionSource is the only handle callers get.
            val whenAllListener = WhenAllListener(list.size, taskCompletionSource)
            // Each task gets the shared listener through the same three registrations as
            // awaitTask, and each must be a TaskImpl or the cast throws.
            list.forEach { task ->
                val executor = TaskExecutorRegistry.direct
                task!!.addSuccessListener(executor, whenAllListener)
                task.addFailureListener(executor, whenAllListener)

                val taskImpl = task as TaskImpl
                val entry = CompleteListenerEntry(executor, whenAllListener)
                taskImpl.listeners.add(entry)
                taskImpl.notifyIfComplete()
            }

            return taskCompletionSource
        }

        @JvmStatic
        fun awaitTaskOrTimeout(task: TaskImpl): TaskImpl {
            // Seconds are fixed here, so the delay posted below is unit.toMillis(2), which is 2000
            // ms.
            val unit = TimeUnit.SECONDS
            Precondition.requireNonNull(task, "Task must not be null")
            Precondition.requireNonNull(unit, "TimeUnit must not be null")
            val cancelToken = CancelToken(12)
            // The returned task belongs to this TaskSource, not to the input task; the CancelToken
            // is shared with the completion listener below.
            val taskSource = TaskSource(cancelToken)
            // The handler is bound to the main looper, so the delayed runnable runs on the main
            // thread.
            val handler: Handler = MainThreadHandler(Looper.getMainLooper(), 0)

            handler.postDelayed(TaskTimeoutRunnable(taskSource, 0), unit.toMillis(2))
            // The input task's completion listener receives the same handler, source and token as
            // the delayed runnable, so both paths act on one TaskSource.
            task.addCompleteListener(TimeoutListener(5, handler, taskSource, cancelToken))

            return taskSource.task
        }

        @JvmStatic
        fun setLightStatusBar(
            window: Window,
            darkIcons: Boolean,
        ) {
            // API 35 and newer, and API 30 to 34, each go through their own DecorFits call; older
            // releases edit systemUiVisibility bits directly.
            if (Build.VERSION.SDK_INT >= 35) {
                DecorFits.applyApi35(window, darkIcons)
            } else if (Build.VERSION.SDK_INT >= 30) {
                DecorFits.applyApi30(window, darkIcons)
            } else {
                val decorView = window.decorView
                val currentSystemUiVisibility = decorView.systemUiVisibility
                // Only the bits in 0x700 change: they are cleared when darkIcons is true and set
                // when it is false, and every other flag keeps its value. Example: 0x1704 with
                // darkIcons true gives 0x1004; with false it stays 0x1704.
                decorView.systemUiVisibility =
                    if (darkIcons) {
                        currentSystemUiVisibility and 0x700.inv()
                    } else {
                        currentSystemUiVisibility or 0x700
                    }
            }
        }

        @JvmStatic
        fun MimeType.getCharset(): Charset? {
            // Without a charset parameter the result is null before any lookup.
            val charsetString = parameter("charset") ?: return null
            // Charset.forName signals both malformed and unsupported names with
            // IllegalArgumentException subclasses, so both cases return null instead of throwing.
            try {
                return Charset.forName(charsetString)
            } catch (ex: IllegalArgumentException) {
                return null
            }
        }

        /**
         * The primary type is lowercased with Locale.ROOT before comparing, so TEXT/html also
         * matches; non-text types come back as the same instance.
         */
        @JvmStatic
        fun MimeType.withCharset(charset: Charset): MimeType =
            if (primaryType.lowercase(Locale.ROOT) == "text") {
                withParameter("charset", CursorUtil.nameOf(charset))
            } else {
                this // Keep it unmodified if type is not text
            }

        @JvmStatic
        fun OutgoingRequest.appendHeader(
            key: String,
            value: Any?,
        ) {
            // A null value adds no header; any other value is stored through toString().
            value?.let {
                headers.append(
                    key,
                    value.toString(),
                )
            }
        }

        @JvmStatic
        fun createEmojiDrawable(
            context: Context,
            emoji: String,
        ): BitmapDrawable {
            // Renders the emoji text into a new ARGB_8888 bitmap sized to fit it, at a fixed
            // 40-pixel text size that does not follow screen density.
            val emojiPaint = Paint()
            emojiPaint.color = Color.BLACK
            val emojiSize = 40f
            emojiPaint.textSize = emojiSize
            emojiPaint.textAlign = Paint.Align.CENTER

            // Holds the negated ascent, which is the distance from the bitmap's top to the text
            // baseline.
            val descent = -emojiPaint.ascent()
            // Width rounds the measured advance half up and is kept at least 1, since createBitmap
            // rejects a zero width; height spans ascent plus descent. Example: advance 44.6,
            // ascent -37.1 and descent 9.8 give a 45 by 47 bitmap with baseline y 37.1.
            val width = (emojiPaint.measureText(emoji) + 0.5f).toInt().coerceAtLeast(1)
            val height = (descent + emojiPaint.descent() + 0.5f).toInt()

            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The paint is center-aligned, so x is the middle of the bitmap rather than its left
            // edge.
            canvas.drawText(emoji, width / 2f, descent, emojiPaint)

            return BitmapDrawable(context.resources, bitmap)
        }

        /**
         * True only for JPEG and JPEG_R; YUV and RGBA formats give false.
         */
        @JvmStatic
        fun isRgbaOrYuvFormat(format: Int): Boolean =
            format == ImageFormat.JPEG || format == ImageFormat.JPEG_R

        /**
         * Each of the five log helpers asks isLoggable with its own level first, so the same
         * logLevel gate covers debug, warn and error output.
         */
        @JvmStatic
        fun logDebug(
            tag: String,
            message: String,
        ) {
            if (isLoggable(Log.DEBUG, tag)) {
                Log.d(tag, message)
            }
        }

        @JvmStatic
        fun logError(
            tag: String,
            message: String,
        ) {
            if (isLoggable(Log.ERROR, tag)) {
                Log.e(tag, message)
            }
        }

        @JvmStatic
        fun logErrorWithThrowable(
            tag: String,
            message: String,
            throwable: Throwable,
        ) {
            if (isLoggable(Log.ERROR, tag)) {
                Log.e(tag, message, throwable)
            }
        }

        @JvmStatic
        fun logWarning(
            tag: String,
            message: String,
        ) {
            if (isLoggable(Log.WARN, tag)) {
                Log.w(tag, message)
            }
        }

        @JvmStatic
        fun logWarningWithThrowable(
            tag: String,
            message: String,
            throwable: Throwable,
        ) {
            if (isLoggable(Log.WARN, tag)) {
                Log.w(tag, message, throwable)
            }
        }

        /**
         * Either condition suffices: the global logLevel threshold or the tag's system log
         * setting. Example with logLevel at Log.ERROR (6): logWarning (5) prints only when
         * Log.isLoggable(tag, WARN) is true, while logError always prints.
         */
        @JvmStatic
        fun isLoggable(
            level: Int,
            tag: String,
        ): Boolean = logLevel <= level || Log.isLoggable(tag, level)

        @JvmStatic
        @Throws(ImageUtil.CodecFailedException::class)
        fun convertYuvToJpeg(
            image: CameraFrame,
            cropRect: Rect?,
            quality: Int,
            rotationDegrees: Int,
        ): ByteArray {
            // Only YUV_420_888 frames are accepted; any other format throws before a buffer is
            // touched.
            if (image.format != ImageFormat.YUV_420_888) {
                throw IllegalArgumentException(
                    "Incorrect image format of the input image proxy: ${image.format}",
                )
            }

            // Planes are taken in Y, U, V order, each with its own row stride and pixel stride.
            val yPlane = image.planes()[0]
            val uPlane = image.planes()[1]
            val vPlane = image.planes()[2]
            val yBuffer: ByteBuffer = yPlane.buffer()
            val uBuffer: ByteBuffer = uPlane.buffer()
            val vBuffer: ByteBuffer = vPlane.buffer()

            // Rewinding lets a frame whose buffers were already read be converted again from the
            // start.
            yBuffer.rewind()
            uBuffer.rewind()
            vBuffer.rewind()

            // ySize counts every Y byte including row padding, so the array below can be larger
            // than the packed NV21 data written into it.
            val ySize = yBuffer.remaining()
            var position = 0

            // Room for the Y plane plus chroma at half resolution both ways, w*h/2 bytes. Example:
            // a 4x2 frame with Y row stride 4 gives ySize 8 and a 12-byte array; Y fills bytes 0
            // to 7 and one chroma row of two V,U pairs fills 8 to 11.
            val nv21 = ByteArray(ySize + image.width() * image.height() / 2)

            // Copy the y plane row by row, skipping any padding at the end of each row.
            for (row in 0 until image.height()) {
                // Copies one visible row; the buffer position moves forward by width.
                yBuffer[nv21, position, image.width()]
                position += image.width()
                // Steps back to the row start and forward one full stride, skipping padding;
                // clamping to ySize covers a last row stored without trailing padding. Example:
                // width 4 and stride 6 move the position from 4 to 6 after row 0.
                yBuffer.position(min(ySize, yBuffer.position() - image.width() + yPlane.rowStride()))
            }

            // Chroma is halved in each direction and odd sizes round down, so a width of 5 gives 2
            // chroma columns.
            val chromaHeight = image.height() / 2
            val chromaWidth = image.width() / 2
            val vRowStride = vPlane.rowStride()
            val uRowStride = uPlane.rowStride()
            val vPixelStride = vPlane.pixelStride()
            val uPixelStride = uPlane.pixelStride()
            // The row buffers are one stride long so each chroma row leaves its plane in one bulk
            // get.
            val vRowData = ByteArray(vRowStride)
            val uRowData = ByteArray(uRowStride)

            // Interleave the v and u planes, filling up the rest of the buffer. Use two line buffers to
            // perform faster bulk gets from the byte buffers.
            for (row in 0 until chromaHeight) {
                // The last chroma row may be shorter than a stride, so each get is limited to what
                // remains in the buffer.
                vBuffer.get(vRowData, 0, min(vRowStride, vBuffer.remaining()))
                uBuffer.get(uRowData, 0, min(uRowStride, uBuffer.remaining()))
                var vPos = 0
                var uPos = 0

                // V is written before U because NV21 stores chroma as V,U pairs; stepping by
                // pixelStride lets the same loop read planes with a pixel stride of 1 or 2.
                for (col in 0 until chromaWidth) {
                    nv21[position++] = vRowData[vPos]
                    nv21[position++] = uRowData[uPos]
                    vPos += vPixelStride
                    uPos += uPixelStride
                }
            }

            // No strides are passed, so YuvImage treats the NV21 array as packed rows exactly
            // width bytes long.
            val yuv = YuvImage(nv21, ImageFormat.NV21, image.width(), image.height(), null)
            val out = ByteArrayOutputStream()
            // A null cropRect compresses the whole frame.
            val outputRect = cropRect ?: Rect(0, 0, image.width(), image.height())

            // Tags are set in a fixed order: baseline values, then whatever the frame's imageInfo
            // contributes when present, then rotation, then the image size.
            val exifData =
                ExifBuilder()
                    .apply {
                        setAttribute("Orientation", 1.toString(), attributeMaps)

                        setAttribute("XResolution", "72/1", attributeMaps)
                        setAttribute("YResolution", "72/1", attributeMaps)

                        setAttribute("ResolutionUnit", ExifInterface.RESOLUTION_UNIT_INCHES.toString(), attributeMaps)
                        setAttribute("YCbCrPositioning", ExifInterface.Y_CB_CR_POSITIONING_CENTERED.toString(), attributeMaps)
                        setAttribute("Make", Build.MANUFACTURER, attributeMaps)
                        setAttribute("Model", Build.MODEL, attributeMaps)

                        image.imageInfo()?.populateExif(this)

                        setRotationDegrees(rotationDegrees)

                        // Width and length record the full frame, even when cropRect compresses a
                        // smaller area.
                        setAttribute("ImageWidth", image.width().toString(), attributeMaps)
                        setAttribute("ImageLength", image.height().toString(), attributeMaps)
                    }

            // The enumeration is turned into a list of attribute maps; entries 1 and 2 are
            // inspected below, and the whole list is written with the JPEG.
            val exifSecondaryData = Collections.list(ExifMapEnumeration(exifData))

            // These defaults are added only when map 1 already holds at least one tag.
            if (!(exifSecondaryData[1] as Map<*, *>).isEmpty()) {
                exifData.setAttributeIfMissing("ExposureProgram", ExifInterface.EXPOSURE_PROGRAM_NOT_DEFINED.toString(), exifSecondaryData)
                exifData.setAttributeIfMissing("ExifVersion", "0230", exifSecondaryData)
                exifData.setAttributeIfMissing("ComponentsConfiguration", "1,2,3,0", exifSecondaryData)
                exifData.setAttributeIfMissing("MeteringMode", ExifInterface.METERING_MODE_UNKNOWN.toString(), exifSecondaryData)
                exifData.setAttributeIfMissing("LightSource", ExifInterface.LIGHT_SOURCE_UNKNOWN.toString(), exifSecondaryData)
                exifData.setAttributeIfMissing("FlashpixVersion", "0100", exifSecondaryData)
                exifData.setAttributeIfMissing("FocalPlaneResolutionUnit", ExifInterface.RESOLUTION_UNIT_INCHES.toString(), exifSecondaryData)
                exifData.setAttributeIfMissing("FileSource", ExifInterface.FILE_SOURCE_DSC.toString(), exifSecondaryData)
                exifData.setAttributeIfMissing("SceneType", ExifInterface.SCENE_TYPE_DIRECTLY_PHOTOGRAPHED.toString(), exifSecondaryData)
                exifData.setAttributeIfMissing("CustomRendered", ExifInterface.RENDERED_PROCESS_NORMAL.toString(), exifSecondaryData)
                exifData.setAttributeIfMissing("SceneCaptureType", ExifInterface.SCENE_CAPTURE_TYPE_STANDARD.toString(), exifSecondaryData)
                exifData.setAttributeIfMissing("Contrast", ExifInterface.CONTRAST_NORMAL.toString(), exifSecondaryData)
                exifData.setAttributeIfMissing("Saturation", ExifInterface.SATURATION_NORMAL.toString(), exifSecondaryData)
                exifData.setAttributeIfMissing("Sharpness", ExifInterface.SHARPNESS_NORMAL.toString(), exifSecondaryData)
            }

            // Same rule for map 2: these defaults are added only when it is non-empty.
            if (!(exifSecondaryData[2] as Map<*, *>).isEmpty()) {
                exifData.setAttributeIfMissing("GPSVersionID", "2300", exifSecondaryData)
                exifData.setAttributeIfMissing("GPSSpeedRef", ExifInterface.GPS_SPEED_KILOMETERS_PER_HOUR, exifSecondaryData)
                exifData.setAttributeIfMissing("GPSTrackRef", ExifInterface.GPS_DIRECTION_TRUE, exifSecondaryData)
                exifData.setAttributeIfMissing("GPSImgDirectionRef", ExifInterface.GPS_DIRECTION_TRUE, exifSecondaryData)
                exifData.setAttributeIfMissing("GPSDestBearingRef", ExifInterface.GPS_DIRECTION_TRUE, exifSecondaryData)
                exifData.setAttributeIfMissing("GPSDestDistanceRef", ExifInterface.GPS_DISTANCE_KILOMETERS, exifSecondaryData)
            }

            // The JPEG is written through ExifStream, which receives the builder's byte order and
            // all attribute maps; the bytes end up in out.
            val websafeOutputStream =
                ExifStream(
                    out,
                    ExifPayload(
                        exifData.byteOrder,
                        exifSecondaryData,
                    ),
                )

            // compressToJpeg returns false on failure, which becomes CodecFailedException, so
            // callers never receive a partial array.
            if (!yuv.compressToJpeg(outputRect, quality, websafeOutputStream)) {
                throw ImageUtil.CodecFailedException("YuvImage failed to encode jpeg.")
            }

            return out.toByteArray()
        }

        @JvmStatic
        fun toBitmap(image: CameraFrame): Bitmap =
            when (image.format) {
                // JPEG and JPEG_R frames carry an encoded image in plane 0, which is decoded in
                // one piece.
                ImageFormat.JPEG, ImageFormat.JPEG_R -> {
                    require(isRgbaOrYuvFormat(image.format)) {
                        "Incorrect image format of the input image proxy: ${image.format}"
                    }
                    val planes = image.planes()

                    val buffer = planes[0].buffer()
                    buffer.rewind()

                    // The array is sized to capacity() after the rewind, so get reads the whole
                    // buffer from position 0.
                    val bytes = ByteArray(buffer.capacity())
                    buffer.get(bytes)

                    // A decode that produces null, for example from corrupt data, throws instead
                    // of returning.
                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, null)
                        ?: throw UnsupportedOperationException("Decode jpeg byte array failed")

                    bitmap
                }

                ImageFormat.YUV_420_888 -> {
                    ImageProcessingUtil.b(image)
                }

                // RGBA frames are copied into a new ARGB_8888 bitmap of the frame's size, with
                // plane 0's row stride passed along.
                PixelFormat.RGBA_8888 -> {
                    val bitmap = Bitmap.createBitmap(image.width(), image.height(), Bitmap.Config.ARGB_8888)
                    val buffer = image.planes()[0].buffer()
                    buffer.rewind()

                    ImageProcessingUtil.e(bitmap, image.planes()[0].buffer(), image.planes()[0].rowStride())
                    bitmap
                }

                else -> {
                    // Every other format throws, whatever the message lists.
                    throw IllegalArgumentException(
                        "Incorrect image format of the input image proxy: ${image.format}, only " +
                            "ImageFormat.YUV_420_888 and PixelFormat.RGBA_8888 are supported",
                    )
                }
            }

        /**
         * Uses the system display metrics, not a Context, and truncates instead of rounding.
         * Example: density 2.625 turns 5 dp into 13.125, returned as 13.
         */
        @JvmStatic
        fun dpToPx(dp: Int): Int = (dp * android.content.res.Resources.getSystem().displayMetrics.density).toInt()

        @JvmStatic
        fun getColorStateList(
            context: Context,
            attributes: android.content.res.TypedArray,
            index: Int,
        ): ColorStateList? {
            // A resource reference is resolved through CompatResources first; a literal color,
            // where getResourceId gives 0, or a reference it cannot resolve falls back to the
            // TypedArray's own lookup.
            if (attributes.hasValue(index)) {
                val resourceId = attributes.getResourceId(index, 0)
                if (resourceId != 0) {
                    val value =
                        CompatResources.colorStateList(context, resourceId)
                    if (value != null) {
                        return value
                    }
                }
            }
            return attributes.getColorStateList(index)
        }

        @JvmStatic
        fun getTintedColorStateList(
            context: Context,
            attributes: TintedAttributes,
            index: Int,
        ): ColorStateList? {
            // Same order as getColorStateList, but the check runs on the wrapped TypedArray while
            // the fallback goes through TintedAttributes.colorStateListAt.
            val wrappedTypedArray = (attributes.typedArray as android.content.res.TypedArray)
            if (wrappedTypedArray.hasValue(index)) {
                val resourceId = wrappedTypedArray.getResourceId(index, 0)
                if (resourceId != 0) {
                    val value = CompatResources.colorStateList(context, resourceId)
                    if (value != null) {
                        return value
                    }
                }
            }
            return attributes.colorStateListAt(index)
        }

        @JvmStatic
        fun getDrawableFromAttributes(
            context: Context,
            attributes: android.content.res.TypedArray,
            index: Int,
        ): Drawable? {
            // Resource ids go through DrawableLoader first; a literal value, or a null from the
            // loader, is left to the TypedArray's getDrawable.
            if (attributes.hasValue(index)) {
                val resourceId = attributes.getResourceId(index, 0)
                if (resourceId != 0) {
                    val value =
                        DrawableLoader.load(context, resourceId)
                    if (value != null) {
                        return value
                    }
                }
            }
            return attributes.getDrawable(index)
        }

        /**
         * True from 130% font scale upward; exactly 1.3 counts as large.
         */
        @JvmStatic
        fun isLargeFontScale(context: Context): Boolean = context.resources.configuration.fontScale >= 1.3f

        @JvmStatic
        fun getReactionIconRes(reactionType: String): Int? {
            // Exact, case-sensitive match on eight names; any other string, lowercase forms
            // included, gives null.
            return when (reactionType) {
                "APPLAUSE" -> R.drawable.react_clapping
                "LAUGHING" -> R.drawable.react_haha
                "LIKE" -> R.drawable.react_thumbsup
                "HEART" -> R.drawable.react_heart
                "SMILE" -> R.drawable.react_smile
                "INSIGHTFUL" -> R.drawable.react_idee
                "DISAGREE" -> R.drawable.react_no
                "DISLIKE" -> R.drawable.react_thumbsdown
                else -> null
            }
        }

        @JvmStatic
        fun getReactionLabelRes(reactionType: String): Int? {
            // Uses the same eight names as getReactionIconRes, so a type has both an icon and a
            // label or neither.
            return when (reactionType) {
                "APPLAUSE" -> R.string.reaction_like_applause
                "LAUGHING" -> R.string.reaction_like_haha
                "LIKE" -> R.string.reaction_like_like
                "HEART" -> R.string.reaction_like_heart
                "SMILE" -> R.string.reaction_like_smile
                "INSIGHTFUL" -> R.string.reaction_like_insightful
                "DISAGREE" -> R.string.reaction_like_disagree
                "DISLIKE" -> R.string.reaction_like_dislike
                else -> null
            }
        }

        @JvmStatic
        fun loadReactionIcon(
            reactionType: String,
            view: ImageView,
            reactions: List<SocialReaction>?,
        ) {
            // The view is made visible first, so one hidden by an earlier bind can show again; a
            // blank type hides it again below.
            view.visibility = View.VISIBLE
            // The emoji text of the matching reaction, when the list has one, becomes the error
            // drawable if the image request fails.
            val cacheBuffer =
                reactions?.find { it.reactionType == reactionType }?.fallbackUnicode
            // Only the "LIKE" icon is tinted.
            val tintColorRes = if (reactionType == "LIKE") 2131099675 else null
            val context = view.context

            // Blank means empty or whitespace only; showTopReactions passes an empty string for a
            // reaction whose type is null, which ends here.
            if (reactionType.isBlank()) {
                view.visibility = View.GONE
                return
            }

            val requestManager = Glide.with(context)
            // An unknown type gives null, leaving only the emoji error drawable, if any, to show.
            val imageResId =
                when (reactionType) {
                    "DISLIKE" -> 2131231118
                    "LAUGHING" -> 2131231214
                    "LIKE" -> 2131231221
                    "HEART" -> 2131231182
                    "SMILE" -> 2131231306
                    "INSIGHTFUL" -> 2131231199
                    "DISAGREE" -> 2131231116
                    "APPLAUSE" -> 2131231031
                    else -> null
                }
            // The request is typed to Drawable and loaded straight into view; error() receives
            // null when there is no emoji text.
            val requestBuilder = requestManager.`as`(Drawable::class.java)
            requestBuilder
                .D(requestBuilder.K(imageResId))
                .apply(
                    RequestOptions().error(
                        if (cacheBuffer != null) {
                            createEmojiDrawable(context, cacheBuffer)
                        } else {
                            null
                        },
                    ),
                ).into(view)

            // The color filter is set or cleared on every call because the same icon views are
            // rebound, and a tint from an earlier LIKE would otherwise stay on another reaction.
            if (tintColorRes != null) {
                view.setColorFilter(context.getColor(tintColorRes))
                return
            }
            view.clearColorFilter()
        }

        @JvmStatic
        fun bindReactionCounts(
            showLikes: Boolean,
            showComments: Boolean,
            response: LikeCountResponse?,
            commentCount: Int,
            binding: ReactionBarBinding,
            reactions: List<SocialReaction>?,
            onReactionCountClicked: Function0<*>,
        ) {
            // Views are looked up by numeric id on every call; countsRow may be absent, while the
            // asserted views below must exist.
            val context = binding.root.context
            val root = binding.root
            val likeCountView = root.findViewById<AppCompatTextView>(2131363157)
            val commentCountView = root.findViewById<AppCompatTextView>(2131362156)
            val likeContainer = root.findViewById<LinearLayoutCompat>(2131363154)
            val commentContainer = root.findViewById<LinearLayoutCompat>(2131362155)
            val firstIcon = root.findViewById<AppCompatImageView>(2131362541)
            val secondIcon = root.findViewById<AppCompatImageView>(2131363246)
            val thirdIcon = root.findViewById<AppCompatImageView>(2131363474)
            val countsRow = root.findViewById<ViewGroup>(2131363573)
            val iconViews = Triple(firstIcon, secondIcon, thirdIcon)
            // These bare !! lines throw NullPointerException if a view or the context is null, and
            // smart-cast the values to non-null for the rest of the function.
            likeCountView!!
            commentCountView!!
            likeContainer!!
            commentContainer!!
            context!!
            // With both switches off every part is hidden and the texts keep their previous
            // values.
            if (!showLikes && !showComments) {
                likeContainer.visibility = View.GONE
                commentContainer.visibility = View.GONE
                countsRow?.visibility = View.GONE
            } else {
                // A missing response counts as zero likes, and zero hides the like container even
                // when showLikes is true.
                val count = response?.count ?: 0
                likeCountView.text = count.toString()
                likeContainer.visibility = if (showLikes && count > 0) View.VISIBLE else View.GONE
                // The count color depends on likedBySender; a null response takes the non-liked
                // color.
                likeCountView.setTextColor(
                    context.getColor(if (response != null && response.likedBySender) 2131099675 else 2131100528),
                )
                commentCountView.text = commentCount.toString()
                // Comments follow the same rule: visible only when enabled and above zero.
                commentContainer.visibility = if (showComments && commentCount > 0) View.VISIBLE else View.GONE
            }
            // The row's visibility is recomputed from both containers after either branch, so it
            // hides whenever neither shows. Example: showLikes true with count 3 and showComments
            // false leaves likes visible, comments gone, row visible.
            countsRow?.visibility =
                if (likeContainer.visibility != View.VISIBLE && commentContainer.visibility != View.VISIBLE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            // The click listener is attached even to a hidden container, and the top icons are
            // refreshed on every call whatever the switches say.
            likeContainer.setOnClickListener(CountClickListener(1, onReactionCountClicked))
            showTopReactions(iconViews, response, reactions, context)
        }

        @JvmStatic
        fun Context.showReactionPicker(
            anchorView: View,
            reactions: List<SocialReaction>,
            onReactionSelected: Function1<*, *>,
        ) {
            // Only reactions whose active flag is exactly true count, a null flag being inactive,
            // and at most the first five are offered.
            val activeReactions = reactions.filter { it.active == true }.take(5)
            // With fewer than two active reactions no popup appears at all.
            if (activeReactions.size >= 2) {
                val layout = LinearLayout(this)
                layout.orientation = LinearLayout.HORIZONTAL
                val background = GradientDrawable()
                background.shape = GradientDrawable.RECTANGLE
                // Rounded white card with a 1 dp border; radius, border and padding are converted
                // from dp through dpToPx.
                background.cornerRadius = dpToPx(16).toFloat()
                background.setColor(Color.WHITE)
                background.setStroke(dpToPx(1), Color.parseColor("#EBECF0"))
                layout.background = background
                val padding = dpToPx(5)
                layout.setPadding(padding, padding, padding, padding)
                val window =
                    PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                val location = IntArray(2)
                anchorView.getLocationOnScreen(location)
                // The popup's top sits the anchor's height plus 90 raw pixels above the anchor's
                // top, and the 90 is not scaled by density. Example: an anchor at screen y 800
                // with height 40 puts the popup at y 670.
                val offsetY = -anchorView.height - 90
                window.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0], location[1] + offsetY)
                for (reaction in activeReactions) {
                    val view = ImageView(this)
                    // Each icon is a 48 dp square with 8 dp padding, described for accessibility
                    // by its raw reaction type.
                    view.layoutParams = LinearLayout.LayoutParams(dpToPx(48), dpToPx(48))
                    view.contentDescription = reaction.reactionType
                    val iconPadding = dpToPx(8)
                    view.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
                    try {
                        val requestManager = Glide.with(this)
                        val reactionType = reaction.reactionType
                        var fallbackDrawable: BitmapDrawable? = null
                        // A null reaction type skips the lookup and an unknown one yields null;
                        // either way only the emoji error drawable can appear.
                        val iconRes = if (reactionType != null) getReactionIconRes(reactionType) else null
                        val requestBuilder = requestManager.`as`(Drawable::class.java)
                        val themedRequest = requestBuilder.D(requestBuilder.K(iconRes))
                        val options: ImageRequestBuilder = RequestOptions()
                        val fallbackUnicode = reaction.fallbackUnicode
                        if (fallbackUnicode != null) {
                            fallbackDrawable = createEmojiDrawable(this, fallbackUnicode)
                        }
                        themedRequest.apply(options.error(fallbackDrawable)).into(view)
                    } catch (e: Exception) {
                        // If building the request throws, the emoji is set directly instead, and a
                        // reaction without emoji text stays blank.
                        logWarningWithThrowable("ReactionPicker", "Failed to load reaction icon", e)
                        val fallbackUnicode = reaction.fallbackUnicode
                        if (fallbackUnicode != null) {
                            view.setImageDrawable(createEmojiDrawable(this, fallbackUnicode))
                        }
                    }
                    // The listener receives the callback, the reaction and the popup window; icons
                    // are appended in list order.
                    view.setOnClickListener(ReactionClickListener(5, onReactionSelected, reaction, window))
                    layout.addView(view)
                }
            }
        }

        @JvmStatic
        fun showTopReactions(
            iconViews: Triple<AppCompatImageView, AppCompatImageView, AppCompatImageView>,
            response: LikeCountResponse?,
            reactions: List<SocialReaction>?,
            context: Context,
        ) {
            // All three icons are hidden and cleared first, so slots that get no reaction this
            // time do not keep an older image.
            val icons = listOf(iconViews.component1(), iconViews.component2(), iconViews.component3())
            for (icon in icons) {
                icon.visibility = View.GONE
                icon.setImageDrawable(null)
            }
            // Repeated types are dropped keeping the first occurrence, then at most three remain.
            // Example: LIKE, HEART, LIKE, SMILE, DISLIKE becomes LIKE, HEART, SMILE.
            val topReactions =
                response?.allReactionsByCount?.distinctBy { it.reactionType }?.take(icons.size)
            if (topReactions != null && !topReactions.isEmpty()) {
                // The i-th remaining type goes to the i-th icon; a null type becomes an empty
                // string, which hides that icon.
                topReactions.forEachIndexed { index, reactionCount ->
                    loadReactionIcon(reactionCount.reactionType ?: "", icons[index], reactions)
                }
            } else if ((response?.count ?: 0) >= 1) {
                // With no breakdown but at least one like, only the first icon shows LIKE.
                loadReactionIcon("LIKE", icons[0], reactions)
            }
        }

        @JvmStatic
        fun populateAutofillStructure(
            structure: ViewStructure,
            child: SemanticsInfo,
            autofillId: AutofillId,
            className: String?,
            autofillTree: AutofillSource,
        ) {
            // Starts as text; cleared below to toggle or to nothing when the node neither accepts
            // text nor declares a content data type.
            var autofillType: Int? = View.AUTOFILL_TYPE_TEXT
            // The node must be a LayoutTreeNode; its own configuration is scanned first, then a
            // merged copy that includes descendants.
            val semanticsNode = child as LayoutTreeNode
            val config = semanticsNode.semanticsConfig()
            var contentDataType: DataKind? = null
            var isEditable = false
            var toggleState: ToggleState? = null
            var contentType: HintType? = null
            var selected: Boolean? = null
            var role: RoleValue? = null
            var isPassword = false
            var maxTextLength: Int? = null
            var editableText: StyledText? = null
            // Properties sit in hash-table arrays: each metadata Long covers a group of eight
            // slots, one byte per slot, and keys and values share the slot indexes.
            val props = config?.props
            if (props != null) {
                val keys = props.keys
                val values = props.values
                val metadata = props.metadata
                // Groups up to index size - 2 are scanned; with fewer than two metadata entries
                // nothing is read.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        // A byte marks an occupied slot when its top bit is clear; the test below
                        // treats a byte as free when its top bit is set and its lowest bit clear,
                        // and skips the group only if all eight bytes are free.
                        var slot = metadata[i]
                        // Skip groups without any occupied slot.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Groups before lastIndex scan 8 slots and lastIndex itself scans 7: i
                            // - lastIndex is negative before it, so its inverse has a clear sign
                            // bit, and zero at it, giving 1 after ushr 31. Example: lastIndex 2
                            // scans 8, 8, then 7 slots.
                            val slotsInGroup = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until slotsInGroup) {
                                // Slot bytes are read from the lowest; the shift by 8 at the end
                                // of each step brings the next byte down.
                                if ((slot and 0xffL) < 0x80L) {
                                    // Slot index is group times 8 plus position. Example: group 2,
                                    // position 3 gives index 19 in both keys and values.
                                    val index = (i shl 3) + j
                                    val key = keys[index] as SemanticsPropertyKey
                                    val value = values[index]
                                    // Each recognised key fills a local or writes straight to
                                    // structure; other keys are ignored. The casts assume the
                                    // value types these keys carry and throw ClassCastException
                                    // otherwise.
                                    if (key == SemanticsKeys.contentDataType) {
                                        contentDataType = value as DataKind
                                    } else if (key == SemanticsKeys.contentDescription) {
                                        // Only the first description in the list is used; an empty
                                        // list sets nothing.
                                        val description = (value as List<*>).firstOrNull() as String?
                                        if (description != null) {
                                            structure.setContentDescription(description)
                                        }
                                    } else if (key == SemanticsKeys.contentType) {
                                        contentType = value as HintType
                                    } else if (key == SemanticsKeys.editableText) {
                                        editableText = value as StyledText
                                    } else if (key == SemanticsKeys.focused) {
                                        structure.setFocused(value as Boolean)
                                    } else if (key == SemanticsKeys.maxTextLength) {
                                        maxTextLength = value as Int
                                    } else if (key == SemanticsKeys.password) {
                                        // The password key's presence alone marks the node; its
                                        // value is not read.
                                        isPassword = true
                                    } else if (key == SemanticsKeys.role) {
                                        role = value as RoleValue
                                    } else if (key == SemanticsKeys.selected) {
                                        selected = value as Boolean
                                    } else if (key == SemanticsKeys.toggleableState) {
                                        toggleState = value as ToggleState
                                    } else if (key == SemanticsActionKeys.onClick) {
                                        structure.setClickable(true)
                                    } else if (key == SemanticsActionKeys.onLongClick) {
                                        structure.setLongClickable(true)
                                    } else if (key == SemanticsActionKeys.requestFocus) {
                                        structure.setFocusable(true)
                                    } else if (key == SemanticsActionKeys.setText) {
                                        // A setText action, not the editable text value, is what
                                        // makes the node editable.
                                        isEditable = true
                                    }
                                }
                                slot = slot shr 8
                            }
                            // A group with fewer than eight slots is the last one, so the scan
                            // ends there.
                            if (slotsInGroup != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
            }

            // Merge the configuration of the descendants into a copy of this node's configuration.
            var mergedConfig = semanticsNode.semanticsConfig()
            // Merging happens only when this node merges descendants and does not clear children;
            // working on a copy leaves the node's own configuration unchanged.
            if (mergedConfig != null && mergedConfig.mergeDescendants && !mergedConfig.clearsChildren) {
                mergedConfig = mergedConfig.copy()
                // Children are taken from the top of an explicit stack, so the walk is depth-first
                // without recursion.
                val pending = ObjectStack((semanticsNode.children() as NodeVector).listView.count)
                pending.addAll(semanticsNode.children())
                while (pending.isNotEmpty()) {
                    val childNode = pending.removeAt(pending.size - 1) as LayoutTreeNode
                    val childConfig = childNode.semanticsConfig()
                    // A child with no configuration, or one that merges its own descendants, is
                    // not merged and its subtree is not visited.
                    if (childConfig != null && !childConfig.mergeDescendants) {
                        mergedConfig.mergeChild(childConfig)
                        // A merged child that clears children stops the walk below it.
                        if (!childConfig.clearsChildren) {
                            pending.addAll(childNode.children())
                        }
                    }
                }
            }

            // Only disabled and text are read from the merged configuration, so a descendant's
            // text can label this node.
            var textList: List<*>? = null
            val mergedProps = mergedConfig?.props
            if (mergedProps != null) {
                val keys = mergedProps.keys
                val values = mergedProps.values
                val metadata = mergedProps.metadata
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val slotsInGroup = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until slotsInGroup) {
                                if ((slot and 0xffL) < 0x80L) {
                                    val index = (i shl 3) + j
                                    val key = keys[index] as SemanticsPropertyKey
                                    val value = values[index]
                                    // The disabled key's presence is enough to disable the
                                    // structure; its value is not read.
                                    if (key == SemanticsKeys.disabled) {
                                        structure.setEnabled(false)
                                    } else if (key == SemanticsKeys.text) {
                                        textList = value as List<*>
                                    }
                                }
                                slot = slot shr 8
                            }
                            if (slotsInGroup != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
            }

            // A node without an owner reports virtual id -1 instead of its semantics id.
            var attachedId: Int? = semanticsNode.semanticsId
            if (semanticsNode.ownerOrNull() == null) {
                attachedId = null
            }
            val virtualId = attachedId ?: -1
            structure.setAutofillId(autofillId, virtualId)
            // setId gets only the virtual id and class name, with no package or entry names.
            structure.setId(virtualId, className, null, null)

            // A content data type or a setText action keeps text; otherwise a toggle state gives
            // toggle and anything else leaves the type unset. Example: a switch with toggleState
            // On and no setText gets AUTOFILL_TYPE_TOGGLE.
            if (contentDataType == null && !isEditable) {
                autofillType = if (toggleState != null) View.AUTOFILL_TYPE_TOGGLE else null
            }
            if (autofillType != null) {
                structure.setAutofillType(autofillType)
            }

            // Hints are set only when the content type maps to a non-null hint array.
            if (contentType != null) {
                val hints = ComposeUtils.hintsOf(contentType)
                if (hints != null) {
                    structure.setAutofillHints(hints)
                }
            }

            // Entries stored under this node's semantics id in the autofill tree are visited with
            // a callback bound to this structure.
            autofillTree.tree.visitChildren(semanticsNode.semanticsId, StructureChildCallback(structure, 1))

            if (selected != null) {
                structure.setSelected(selected)
            }
            // A toggle state wins; otherwise a selected value makes the node checkable unless its
            // role value is 4.
            if (toggleState != null) {
                structure.setCheckable(true)
                structure.setChecked(toggleState == ToggleState.On)
            } else if (selected != null && (role == null || role.value != 4)) {
                structure.setCheckable(true)
                structure.setChecked(selected)
            }

            // The password hint string is the first hint of HintTypes.password; the !! throws if
            // that mapping yields null.
            val passwordHint = ComposeUtils.hintsOf(HintTypes.password)!!.first()
            val contentHints = if (contentType != null) ComposeUtils.hintsOf(contentType) else null
            val hasPasswordHint = contentHints != null && passwordHint in contentHints
            // Sensitive when the password key was present or the content type's hints include the
            // password hint.
            val isSensitive = isPassword || hasPasswordHint
            if (isSensitive) {
                structure.setDataIsSensitive(true)
            }

            // Visibility comes from the outer layout coordinator; a hidden one reports INVISIBLE,
            // never GONE.
            structure.setVisibility(
                if (!(semanticsNode.nodeChain.outerCoordinator as LayoutCoordinator).isHidden()) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                },
            )

            // Each text line is followed by a newline, so lines a and b become a, newline, b,
            // newline; the class name becomes TextView.
            if (textList != null) {
                val size = textList.size
                var text = ""
                for (i in 0 until size) {
                    val line = textList[i] as StyledText
                    text = text + line.text + '\n'
                }
                structure.setText(text)
                structure.setClassName("android.widget.TextView")
            }

            // Leaf nodes with a role may replace that class name, and the EditText assignment
            // below overrides both for editable nodes.
            if ((semanticsNode.children() as NodeVector).isEmpty() && role != null) {
                val roleClassName = RoleClassNames.classNameOf(role.value)
                if (roleClassName != null) {
                    structure.setClassName(roleClassName)
                }
            }

            if (isEditable) {
                structure.setClassName("android.widget.EditText")
                // setMaxTextLength exists only from API 28, so older releases skip it even when a
                // limit was found.
                if (Build.VERSION.SDK_INT >= 28 && maxTextLength != null) {
                    structure.setMaxTextLength(maxTextLength)
                }
                if (editableText != null) {
                    // Only editable nodes report their current text as the autofill value.
                    structure.setAutofillValue(AutofillValue.forText(editableText.text))
                }
                // Sensitive editable fields also get input type 129, on top of setDataIsSensitive
                // above.
                if (isSensitive) {
                    structure.setInputType(129)
                }
            }
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // Only IOException is swallowed; a null closeable does nothing and other exceptions
            // still propagate.
            try {
                closeable?.close()
            } catch (ignored: IOException) { }
        }

        @JvmStatic
        fun copyRawResourceToFile(
            outFile: File?,
            res: Resources?,
            id: Int,
        ): Boolean {
            var inputStream: InputStream? = null
            try {
                // Null resources or a null file throw NullPointerException; the finally block
                // still closes the stream when one was opened.
                inputStream = res!!.openRawResource(id)
                return copyToFile(outFile!!, inputStream)
            } finally {
                closeQuietly(inputStream)
            }
        }

        @JvmStatic
        fun copyToFile(
            file: File,
            inputStream: InputStream,
        ): Boolean {
            // Disk writes are allowed for this thread during the copy, and the old policy is
            // restored in finally even when the copy fails.
            val oldPolicy = StrictMode.allowThreadDiskWrites()
            var output: FileOutputStream? = null
            return try {
                // append false truncates an existing file, so the copy always starts from empty.
                output = FileOutputStream(file, false)
                // Copies in 1024-byte chunks until read reports end of stream with -1.
                val buffer = ByteArray(1024)
                var size: Int

                size = inputStream.read(buffer)
                while (size != -1) {
                    output.write(buffer, 0, size)
                    size = inputStream.read(buffer)
                }
                true
            } catch (e: IOException) {
                Log.e(
                    "TypefaceCompatUtil",
                    "Error copying resource contents to temp file: " + e.message,
                )
                // Failures, including a file that cannot be opened, are logged and returned as
                // false rather than thrown.
                false
            } finally {
                // The output is closed before the old policy is restored, so the close also runs
                // with disk writes allowed.
                closeQuietly(output)
                StrictMode.setThreadPolicy(oldPolicy)
            }
        }

        @JvmStatic
        fun createTempFontFile(context: Context): File? {
            // Null when the app has no cache directory.
            val cacheDir = context.cacheDir
            if (cacheDir == null) {
                return null
            }
            // Names embed process and thread ids so concurrent callers try different names.
            // Example: pid 4120 on thread 4133 tries .font4120-4133-0, then -1, up to -99.
            val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
            for (i in 0..99) {
                val file = File(cacheDir, prefix + i)
                try {
                    // createNewFile returns false for a file that already exists, so only a file
                    // created by this call is returned.
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (e: IOException) {
                    // keep trying
                }
            }
            // After 100 names that exist or fail, the result is null.
            return null
        }

        @JvmStatic
        fun mapFileToBuffer(context: Context?, uri: Uri?): MappedByteBuffer? {
            // A null context or uri throws NullPointerException; only IOException is turned into a
            // null result.
            val resolver = context!!.contentResolver
            return try {
                resolver.openFileDescriptor(uri!!, "r", null)
                    .use { fileDescriptor ->
                        if (fileDescriptor == null) {
                            // A null descriptor makes the whole function return null.
                            return null
                        }

                        FileInputStream(fileDescriptor.fileDescriptor).use { input ->
                            val channel = input.channel
                            val size = channel.size()
                            // The whole file is mapped read-only; the mapping stays usable after
                            // use closes the stream and the descriptor.
                            channel.map(FileChannel.MapMode.READ_ONLY, 0, size)
                        }
                    }
            } catch (e: IOException) {
                null
            }
        }

        @JvmStatic
        fun rememberSaveableHolder(composer: ComposeContext): SaveableHolder {
            // A replace group with this fixed key wraps the rememberSaveable call and is closed
            // before returning.
            composer.startReplaceGroup(-796079677)
            val holder =
                ComposeUtils.rememberSaveable(arrayOf<Any>(), SaveableHolder.saver, HolderInit.instance, composer, 3072, 4)
                    as SaveableHolder
            // The registry is reassigned on every call from the current local, so the holder
            // always points at the registry of its present location.
            holder.registry = composer.consume(SaveableLocals.localRegistry) as SaveableRegistry
            composer.end(false)
            return holder
        }

        @JvmStatic
        fun infoCard(
            imageRes: Int,
            title: String,
            description: String,
            buttonText: String,
            onButtonClicked: Function0<*>,
            composer: ComposeContext,
            changed: Int,
        ) {
            composer.startRestartGroup(241129173)
            // Each tracked argument adds one bit pair: the higher value when the composer reports
            // a change, the lower when not; imageRes is not compared.
            val dirty =
                changed or (if (composer.changed(title)) 32 else 16) or
                    (if (composer.changed(description)) 256 else 128) or
                    (if (composer.changed(buttonText)) 2048 else 1024) or
                    (if (composer.changedInstance(onButtonClicked)) 16384 else 8192)
            // The second argument is false only when the masked bits equal 0x2492 (9362). Example:
            // changed 2 with nothing changed gives dirty 0x2492 and false; a changed title puts 32
            // in place of 16, so the masked value differs and it is true.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                // The card body comes from InfoCardLambda holding all five display arguments.
                CardContainer.card(
                    androidx.compose.foundation.layout.c_2.b(
                        androidx.compose.foundation.layout.a_2.k(ModifierCompanion.instance, 16f, 0f, 2),
                        1f,
                    ),
                    ComposableLambdas.composableLambda(
                        1496126229,
                        InfoCardLambda(imageRes, title, description, onButtonClicked, buttonText),
                        composer,
                    ),
                    composer,
                    54,
                    0,
                )
            } else {
                composer.skipToGroupEnd()
            }
            // When a restart scope exists it receives an InfoCardLambda holding the same arguments
            // and the caller's original changed value, not dirty.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = InfoCardLambda(imageRes, title, description, buttonText, onButtonClicked, changed)
            }
        }

        @JvmStatic
        fun emptyListContent(
            emptyListText: String,
            composer: ComposeContext,
            changed: Int,
        ) {
            composer.startRestartGroup(1910169752)
            // The text is compared only when the caller left mask 6 unset; otherwise the caller's
            // flags are trusted.
            val dirty =
                if ((changed and 6) == 0) {
                    changed or (if (composer.changed(emptyListText)) 4 else 2)
                } else {
                    changed
                }
            // Example: changed 0 and an unchanged text give dirty 2, so dirty and 3 equals 2 and
            // the second argument is false; a changed text gives 4 and true.
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val fillModifier = androidx.compose.foundation.layout.c_2.c
                // Column policy: children spaced 12 apart and centered horizontally.
                val columnPolicy =
                    ColumnPolicies.columnPolicy(
                        SpacedArrangement(12f, false, ArrangementAlignment(2, 1)),
                        Alignments.centerHorizontally,
                        composer,
                        54,
                    )
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, fillModifier)
                val factory = NodeSetters.constructor
                // The node is created while inserting and reused otherwise; measure policy, local
                // map, key hash and modifier are set before the children, and end(true) closes the
                // node.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeHelpers.setNodeProperty(composer, columnPolicy, NodeSetters.setMeasurePolicy)
                ComposeHelpers.setNodeProperty(composer, localMap, NodeSetters.setLocalMap)
                val keyHashSetter = NodeSetters.setKeyHash
                // The key hash is written only on insertion or when it differs from the remembered
                // one.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeOutlines.setCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter)
                }
                ComposeHelpers.setNodeProperty(composer, materialized, NodeSetters.setModifier)
                // The illustration uses the message as its content description: the text's bits
                // move from mask 0x6 to 0x30, image's contentDescription slot. defaults 108
                // includes 4 and 64 but not 0x10, so modifier and colorFilter take their defaults
                // while the passed inside scale is kept.
                image(
                    android.support.v4.media.session.b_2.p(2131231130, composer, 6),
                    emptyListText,
                    null,
                    null,
                    ContentScales.inside,
                    0f,
                    null,
                    composer,
                    ((dirty shl 3) and 0x70) or 0x6000,
                    108,
                )
                // Body typography recolored from a color resource.
                val textStyle =
                    TextStyle2.copyWith(
                        AppTypography.body,
                        ColorResources.colorResource(2131100528, composer),
                        0L,
                        null,
                        0L,
                        0L,
                        null,
                        16777214,
                    )
                AppText.text(
                    emptyListText, null, 0L, 0L, null, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null,
                    textStyle, composer, dirty and 0xe, 0, 65022,
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block keeps the text and the caller's original changed value.
                scope.block = EmptyListRestart(emptyListText, changed, 0)
            }
        }

        @JvmStatic
        fun sectionHeader(
            headerText: String,
            composer: ComposeContext,
            changed: Int,
        ) {
            composer.startRestartGroup(-644386709)
            // Unlike emptyListContent, the header text is compared whatever the caller's bits say.
            val dirty = changed or (if (composer.changed(headerText)) 4 else 2)
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val padding = 16f
                // The header's change bits pass through as dirty and 0xe, with 0x30 added for the
                // second slot.
                AppText.text(
                    headerText,
                    androidx.compose.foundation.layout.a_2.m(ModifierCompanion.instance, padding, padding, 0f, 0f, 12),
                    0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    TextStyle2.copyWith(
                        AppTypography.header,
                        ColorResources.colorResource(2131100609, composer),
                        0L,
                        null,
                        0L,
                        0L,
                        null,
                        16777214,
                    ),
                    composer,
                    (dirty and 0xe) or 0x30,
                    0,
                    65532,
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block keeps the header text and the caller's original changed value.
                scope.block = HeaderRestart(headerText, changed, 2)
            }
        }

        @JvmStatic
        fun eventsList(
            eventsUiItems: PagedItems,
            imageLoader: Function0<*>,
            formatUrl: Function1<*, *>,
            uiTranslations: EventListTranslationsUiModel,
            modifier: Modifier,
            onClick: Function1<*, *>,
            loadingDialog: LoadingDialog,
            viewModel: EventDetailsViewModel,
            emptyMessage: String,
            composer: ComposeContext,
            changed: Int,
        ) {
            composer.startRestartGroup(550230264)
            // Each parameter owns a 3-bit slot: 0x6, 0x30, 0x180 and so on. A slot the caller
            // already filled is kept; an empty one is filled from a comparison, the higher value
            // meaning changed. Example: with changed and 0x30 equal to 0, imageLoader adds 32 if
            // its instance changed, else 16.
            var dirty =
                if ((changed and 6) == 0) {
                    (if (composer.changedInstance(eventsUiItems)) 4 else 2) or changed
                } else {
                    changed
                }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(imageLoader)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(formatUrl)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(uiTranslations)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(loadingDialog)) 1048576 else 524288)
            }
            // viewModel follows the same rule, but emptyMessage is always compared and its bit
            // always added.
            val allDirty =
                (
                    if ((0xc00000 and changed) == 0) {
                        dirty or (if (composer.changedInstance(viewModel)) 8388608 else 4194304)
                    } else {
                        dirty
                    }
                ) or (if (composer.changed(emptyMessage)) 67108864 else 33554432)
            // The second argument is false only when the slots match 0x2492492 (38347922), the
            // all-unchanged pattern; any changed argument makes it true.
            if (composer.shouldExecute(allDirty and 1, (0x2492493 and allDirty) != 38347922)) {
                // Loading shows the dialog. Any other refresh state hides the dialog; error then
                // shows nothing, and the rest show either the list or the empty content.
                val refreshState = (eventsUiItems.loadStates.value as CombinedLoadInfo).refresh
                // Each refresh state opens a replace group with its own key; loading shows the
                // dialog and composes nothing else.
                if (refreshState == LoadingStatus.instance) {
                    composer.startReplaceGroup(-1979932504)
                    composer.end(false)
                    loadingDialog.show()
                } else if (refreshState is ErrorStatus) {
                    composer.startReplaceGroup(-1979870752)
                    composer.end(false)
                    loadingDialog.hide()
                } else {
                    composer.startReplaceGroup(-1979764174)
                    loadingDialog.hide()
                    // A non-empty snapshot shows the refreshable list; size zero shows
                    // emptyListContent.
                    if ((eventsUiItems.snapshot.value as ItemsSnapshot).size > 0) {
                        composer.startReplaceGroup(-1979701740)
                        // The refreshing flag is remembered once as a false mutable state and
                        // handed to EventsListContent.
                        var remembered = composer.rememberedValue()
                        val empty = ComposerCompanion.empty
                        if (remembered === empty) {
                            remembered = ComposeHelpers.mutableStateOf(false)
                            composer.updateRememberedValue(remembered)
                        }
                        val refreshingState = remembered as MutableStateHolder
                        val refreshing = refreshingState.value as Boolean
                        // The refresh callback is rebuilt only when the viewModel instance changes
                        // or nothing is remembered yet.
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var onRefresh = composer.rememberedValue()
                        if (viewModelChanged || onRefresh === empty) {
                            onRefresh = RefreshCallback(viewModel, 7)
                            composer.updateRememberedValue(onRefresh)
                        }
                        // viewModel's slot shifts down by 21 into refreshBox's first slot, with
                        // 0xc00 added. Example: a changed viewModel gives 0x800000, which becomes
                        // 4.
                        ComposeUtils.refreshBox(
                            viewModel,
                            refreshing,
                            onRefresh as Function2<*, *, *>,
                            ComposableLambdas.composableLambda(
                                -1162839805,
                                EventsListContent(
                                    modifier,
                                    eventsUiItems,
                                    viewModel,
                                    imageLoader,
                                    formatUrl,
                                    uiTranslations,
                                    onClick,
                                    refreshingState,
                                ),
                                composer,
                            ),
                            composer,
                            ((allDirty shr 21) and 0xe) or 0xc00,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1978226760)
                        // emptyMessage's slot shifts down by 24: 67108864 becomes 4 and 33554432
                        // becomes 2, matching emptyListContent's first slot.
                        emptyListContent(emptyMessage, composer, (allDirty shr 24) and 0xe)
                        composer.end(false)
                    }
                    // Closes the group opened for the non-loading, non-error branch.
                    composer.end(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            // The restart block keeps every argument and the caller's original changed value.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block =
                    EventsListRestart(
                        eventsUiItems,
                        imageLoader,
                        formatUrl,
                        uiTranslations,
                        modifier,
                        onClick,
                        loadingDialog,
                        viewModel,
                        emptyMessage,
                        changed,
                    )
            }
        }

        @JvmStatic
        fun eventsScreen(
            modifier: Modifier?,
            uiTranslations: EventListTranslationsUiModel,
            onBackPress: Function0<*>,
            imageLoader: Function0<*>,
            formatUrl: Function1<*, *>,
            onClick: Function1<*, *>,
            loadingDialog: LoadingDialog,
            eventsAllUiItems: PagedItems,
            eventsInvitedUiItems: PagedItems,
            eventsAttendingUiItems: PagedItems,
            viewModel: EventDetailsViewModel,
            startOnInvited: Boolean,
            composer: ComposeContext,
            changed: Int,
        ) {
            composer.startRestartGroup(2075579771)
            // The modifier slot is forced to 6 and never compared; every other argument fills its
            // own 3-bit slot in order. Ten slots fill this Int, so viewModel and startOnInvited go
            // into dirty1.
            val dirty =
                changed or 6 or (if (composer.changed(uiTranslations)) 32 else 16) or
                    (if (composer.changedInstance(onBackPress)) 256 else 128) or
                    (if (composer.changedInstance(imageLoader)) 2048 else 1024) or
                    (if (composer.changedInstance(formatUrl)) 16384 else 8192) or
                    (if (composer.changedInstance(onClick)) 131072 else 65536) or
                    (if (composer.changedInstance(loadingDialog)) 1048576 else 524288) or
                    (if (composer.changedInstance(eventsAllUiItems)) 8388608 else 4194304) or
                    (if (composer.changedInstance(eventsInvitedUiItems)) 67108864 else 33554432) or
                    (if (composer.changedInstance(eventsAttendingUiItems)) 536870912 else 268435456)
            // startOnInvited adds 32 when changed and 16 when not.
            val dirty1 =
                (if (composer.changedInstance(viewModel)) 4 else 2) or
                    (if (!composer.changedBoolean(startOnInvited)) 16 else 32)
            // Skipping needs both words in their all-unchanged pattern: dirty masked to 0x12492492
            // and dirty1 masked to 18.
            val resultModifier: Modifier?
            if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 0x13) != 18)) {
                // The tab index is remembered once, 1 when starting on invited and 0 otherwise;
                // later changes of startOnInvited do not move it.
                var remembered = composer.rememberedValue()
                val empty = ComposerCompanion.empty
                if (remembered === empty) {
                    remembered = MutableIntValue(if (startOnInvited) 1 else 0)
                    composer.updateRememberedValue(remembered)
                }
                val selectedTab = remembered as MutableIntValue
                // Title order gives index 0 all, 1 invited, 2 attending, matching the branches
                // below.
                val tabTitles = listOf(uiTranslations.allTab, uiTranslations.invitedTab, uiTranslations.attendingTab)
                val baseModifier = ModifierCompanion.instance
                val backgroundModifier =
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.b(baseModifier, 1f),
                        ColorResources.colorResource(2131100663, composer),
                        ShapeConstants.rectangle,
                    )
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, backgroundModifier)
                val factory = NodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeHelpers.setNodeProperty(composer, columnPolicy, NodeSetters.setMeasurePolicy)
                ComposeHelpers.setNodeProperty(composer, localMap, NodeSetters.setLocalMap)
                val keyHashSetter = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeOutlines.setCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter)
                }
                ComposeHelpers.setNodeProperty(composer, materialized, NodeSetters.setModifier)
                val title = uiTranslations.title
                // The back callback is rebuilt only when onBackPress's slot reads 256, the changed
                // value.
                val backPressChanged = (dirty and 0x380) == 256
                var backCallback = composer.rememberedValue()
                if (backPressChanged || backCallback === empty) {
                    backCallback = BackPressCallback(6, onBackPress)
                    composer.updateRememberedValue(backCallback)
                }
                TopBars.topBar(baseModifier, title, null, null, backCallback as Function0<*>, null, composer, 6, 44)
                val containerColor = ColorValues.transparent
                val indicatorColor = ColorResources.colorResource(2131099675, composer)
                TabStrip.tabRow(
                    selectedTab.intValue(),
                    containerColor,
                    indicatorColor,
                    null,
                    null,
                    ComposableLambdas.composableLambda(1703177481, TabsContent(9, tabTitles, selectedTab), composer),
                    composer,
                    1573296,
                )
                // A value other than 0, 1 or 2 opens an empty group and shows no list.
                val tabIndex = selectedTab.intValue()
                if (tabIndex != 0) {
                    if (tabIndex != 1) {
                        if (tabIndex != 2) {
                            composer.startReplaceGroup(1845351345)
                        } else {
                            composer.startReplaceGroup(-1741459454)
                            val attendingEmpty = uiTranslations.attendingEmptyMessage
                            // Flags are remapped to eventsList's layout: uiTranslations moves up
                            // by 6 into 0x1c00, imageLoader and formatUrl move down by 6, onClick
                            // and loadingDialog keep their places, modifier gets 0x6000, and
                            // viewModel's dirty1 bits move up by 21. Example: a changed viewModel
                            // gives dirty1 4, which becomes 0x800000.
                            val shifted = dirty shr 6
                            // The attending list's flags come from bits 27 and up.
                            eventsList(
                                eventsAttendingUiItems, imageLoader, formatUrl, uiTranslations, baseModifier, onClick,
                                loadingDialog, viewModel, attendingEmpty, composer,
                                (dirty and 0x380000) or ((dirty shr 27) and 0xe) or 8 or (shifted and 0x70) or
                                    (shifted and 0x380) or ((dirty shl 6) and 0x1c00) or 0x6000 or (0x70000 and dirty) or
                                    ((dirty1 shl 21) and 0x1c00000),
                            )
                        }
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1741466434)
                        val invitedEmpty = uiTranslations.invitedEmptyMessage
                        val shifted = dirty shr 6
                        // The invited list's slot moves down by 24, so 67108864 becomes 4.
                        eventsList(
                            eventsInvitedUiItems, imageLoader, formatUrl, uiTranslations, baseModifier, onClick,
                            loadingDialog, viewModel, invitedEmpty, composer,
                            (dirty and 0x380000) or ((dirty shr 24) and 0xe) or 8 or (shifted and 0x70) or
                                (shifted and 0x380) or ((dirty shl 6) and 0x1c00) or 0x6000 or (0x70000 and dirty) or
                                ((dirty1 shl 21) and 0x1c00000),
                        )
                        composer.end(false)
                    }
                } else {
                    composer.startReplaceGroup(-1741472883)
                    val allEmpty = uiTranslations.allEmptyMessage
                    val shifted = dirty shr 6
                    // The all list's slot moves down by 21, so 8388608 becomes 4.
                    eventsList(
                        eventsAllUiItems, imageLoader, formatUrl, uiTranslations, baseModifier, onClick,
                        loadingDialog, viewModel, allEmpty, composer,
                        (dirty and 0x380000) or ((dirty shr 21) and 0xe) or 8 or (shifted and 0x70) or
                            (shifted and 0x380) or ((dirty shl 6) and 0x1c00) or 0x6000 or (0x70000 and dirty) or
                            ((dirty1 shl 21) and 0x1c00000),
                    )
                    composer.end(false)
                }
                // Closes the column node opened above.
                composer.end(true)
                // After a run the restart block receives baseModifier; after a skip it keeps the
                // passed modifier.
                resultModifier = baseModifier
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block =
                    EventsScreenRestart(
                        resultModifier,
                        uiTranslations,
                        onBackPress,
                        imageLoader,
                        formatUrl,
                        onClick,
                        loadingDialog,
                        eventsAllUiItems,
                        eventsInvitedUiItems,
                        eventsAttendingUiItems,
                        viewModel,
                        startOnInvited,
                        changed,
                    )
            }
        }

        @JvmStatic
        fun image(
            painter: BasePainter,
            contentDescription: String?,
            modifier: Modifier?,
            alignment: Alignment?,
            contentScale: ScaleMode?,
            alpha: Float,
            colorFilter: TintFilter?,
            composer: ComposeContext,
            changed: Int,
            defaults: Int,
        ) {
            composer.startRestartGroup(1142754848)
            // Slots work as in eventsList; for modifier, contentScale and colorFilter a set
            // defaults bit marks the slot as static with 0x180, 0x6000 or 0x180000 instead of
            // comparing.
            var dirty =
                if ((changed and 6) == 0) {
                    (if (composer.changedInstance(painter)) 4 else 2) or changed
                } else {
                    changed
                }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(contentDescription)) 32 else 16)
            }
            // defaults bits: 4 for modifier, 0x10 for contentScale, 0x40 for colorFilter; the
            // passed values are carried until the execution branch replaces them.
            val modifierDefault = defaults and 4
            var resolvedModifier: Modifier?
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
                resolvedModifier = modifier
            } else if ((changed and 0x180) == 0) {
                resolvedModifier = modifier
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            } else {
                resolvedModifier = modifier
            }
            // alignment and alpha are never compared: 0xc00 marks alignment's slot and 0x30000
            // alpha's.
            var dirtyWithAlignment = dirty or 0xc00
            val scaleDefault = defaults and 0x10
            var resolvedScale: ScaleMode?
            if (scaleDefault != 0) {
                // Built from dirty, not dirtyWithAlignment, but 0x6c00 already contains
                // alignment's 0xc00.
                dirtyWithAlignment = dirty or 0x6c00
                resolvedScale = contentScale
            } else if ((changed and 0x6000) == 0) {
                resolvedScale = contentScale
                dirtyWithAlignment = dirtyWithAlignment or (if (composer.changed(contentScale)) 16384 else 8192)
            } else {
                resolvedScale = contentScale
            }
            var allDirty = 0x30000 or dirtyWithAlignment
            val filterDefault = defaults and 0x40
            var resolvedFilter: TintFilter?
            if (filterDefault != 0) {
                allDirty = 0x1b0000 or dirtyWithAlignment
                resolvedFilter = colorFilter
            } else if ((0x180000 and changed) == 0) {
                resolvedFilter = colorFilter
                allDirty = allDirty or (if (composer.changed(colorFilter)) 1048576 else 524288)
            } else {
                resolvedFilter = colorFilter
            }
            var currentAlpha = alpha
            // The check compares against 0x92492 (599186), the all-unchanged pattern over the
            // seven slots.
            val resolvedAlignment: Alignment?
            if (composer.shouldExecute(allDirty and 1, (0x92493 and allDirty) != 599186)) {
                var semanticsModifier: Modifier = ModifierCompanion.instance
                // Defaults are applied only here: an empty Modifier, ContentScales.fit and no
                // color filter; alignment is always center.
                if (modifierDefault != 0) {
                    resolvedModifier = semanticsModifier
                }
                val centerAlignment = Alignments.center
                resolvedScale = if (scaleDefault != 0) ContentScales.fit else resolvedScale
                if (filterDefault != 0) {
                    resolvedFilter = null
                }
                // Semantics are added only with a description; the setter is rebuilt when the
                // description's slot reads 32, the changed value. Each branch opens its own keyed
                // replace group.
                if (contentDescription != null) {
                    composer.startReplaceGroup(1040425059)
                    val descriptionChanged = (allDirty and 0x70) == 32
                    var descriptionSetter = composer.rememberedValue()
                    if (descriptionChanged || descriptionSetter === ComposerCompanion.empty) {
                        descriptionSetter = DescriptionSetter(contentDescription, 3)
                        composer.updateRememberedValue(descriptionSetter)
                    }
                    semanticsModifier =
                        SemanticsModifiers.semantics(semanticsModifier, false, descriptionSetter as Function1<*, *>)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1040583841)
                    composer.end(false)
                }
                // The resolved modifier followed by the semantics modifier is combined with
                // painter, scale and filter into the node's modifier.
                val paintModifier =
                    androidx.compose.ui.draw.a_2.d(
                        android.support.v4.media.session.b_2.f(resolvedModifier!!.then(semanticsModifier)),
                        painter,
                        resolvedScale,
                        1f,
                        resolvedFilter,
                        2,
                    )
                val keyHash = composer.compoundKeyHash
                val materialized = ModifierMaterializer.materialize(composer, paintModifier)
                val localMap = composer.currentLocalMap()
                val factory = NodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val policySetter = NodeSetters.setMeasurePolicy
                // ImagePolicy is the measure policy; unlike the column nodes, the modifier is set
                // before the key hash.
                ComposeHelpers.setNodeProperty(composer, ImagePolicy.instance, policySetter)
                ComposeHelpers.setNodeProperty(composer, localMap, NodeSetters.setLocalMap)
                ComposeHelpers.setNodeProperty(composer, materialized, NodeSetters.setModifier)
                val keyHashSetter = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeOutlines.setCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter)
                }
                composer.end(true)
                resolvedAlignment = centerAlignment
                // After a run the restart block records alpha 1f and center alignment; after a
                // skip it keeps the caller's values.
                currentAlpha = 1f
            } else {
                composer.skipToGroupEnd()
                resolvedAlignment = alignment
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block =
                    ImageRestart(
                        painter,
                        contentDescription,
                        resolvedModifier,
                        resolvedAlignment,
                        resolvedScale,
                        currentAlpha,
                        resolvedFilter,
                        changed,
                        defaults,
                    )
            }
        }
    }
}
