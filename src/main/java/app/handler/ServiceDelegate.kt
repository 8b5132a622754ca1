package app.handler

import A0.b0_2
import D9.s1_2
import E.G_2
import E0.a0_2
import G.A0_2
import I.r_2
import I0.X_2
import I1.K_2
import I9.p_2
import Ia.y_2
import Kb.n_2
import Kb.t_2
import Xc.o_2
import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.util.Log
import android.util.Size
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.camera.core.internal.utils.ImageUtil.CodecFailedException
import androidx.lifecycle.M_2
import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.Buffer
import java.util.Arrays
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import app.util3.m_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.serialization.StringFormat
import org.json.JSONException
import org.json.JSONObject
import app.paging.Q2_2
import app.paging.p0_2
import app.paging.z1_2
import app.reaction.q_2
import app.reaction.z_2

// One class serving several roles; [kind] selects the role and [delegate] holds its state.
class ServiceDelegate(
    @JvmField var delegate: Any?,
    @JvmField val kind: Int
) : Fh.b_2,
    Ga.b_2,
    Ha.a_2,
    Ga.a_2,
    dd.e_2,
    I9.f_2,
    I9.g_2,
    e6.a_2,
    a2.j_2,
    K.a_2 {

    /**
     * The single-argument constructor picks a default delegate by kind. Kind 1 gets a concurrent
     * map, kind 7 an atomic counter starting at 0, kind 12 a p_2 instance and kind 26 a
     * single-thread executor. Kinds 5 and 24 get null, and any other kind gets an a_2 instance.
     * Each method later casts delegate to the type its role expects, so a kind and delegate that
     * do not match only fail, with a ClassCastException, when that method is called.
     */
    constructor(kind: Int) : this(
        when (kind) {
            1 -> ConcurrentHashMap<String, String>() as Any
            5 -> null
            7 -> AtomicInteger(0) as Any
            12 -> p_2<Any?>() as Any
            24 -> null
            26 -> Executors.newSingleThreadExecutor() as Any
            else -> {
                ThreadLocal<Any>()
                a_2() as Any
            }
        },
        kind
    )

    constructor(context: Context) : this(
        delegate = s1_2(context, 0.toShort()) as Any,
        kind = 28
    )

    /**
     * Kind 2 makes apply_2 take the image branch. processJpegImage then reads the optional
     * JPEG-metadata quirk from the i field of this L9.c_2.
     */
    constructor(quirks: A0_2) : this(
        delegate = L9.c_2(quirks) as Any,
        kind = 2
    )

    /**
     * Kind 25 stores the data-source factory that createContactPager casts, configures and hands
     * to the paging source.
     */
    constructor(errorHandler: u8.d_2, mainThreadScheduler: o_2, backgroundScheduler: o_2) : this(
        delegate = K6.o_2(errorHandler, mainThreadScheduler, backgroundScheduler) as Any,
        kind = 25
    )

    /**
     * Kind 15 makes i() take its crash-time branch, which reads the controller from the task's K
     * field.
     */
    constructor(task: Ia.k, name: String) : this(
        delegate = task as Any,
        kind = 15
    )

    constructor(format: StringFormat) : this(
        delegate = format,
        kind = 17
    )

    /**
     * Treats delegate as a thread-local holder of a per-thread map. Only the calling thread's map
     * is cleared and then detached, so the next put on this thread starts a fresh map. If this
     * thread never stored a map, nothing happens.
     */
    override fun clear() {
        val threadLocal = this.delegate as a_2
        val map = threadLocal.get() as MutableMap<*, *>?
        if (map != null) {
            map.clear()
            threadLocal.remove()
        }
    }

    override fun apply(input: Any?): z_2 {
        return K.k.e((this.delegate as s.a_2).apply(input))
    }

    /**
     * Stores the completer on the delegate once. The check receives the message together with
     * whether the target field is still null. Kind 21 uses the i field of K.d_2, and any other
     * kind uses the L field of K.o_2. The returned string is a tag naming this object or the
     * chain.
     */
    override fun d(completer: a2.i_2): Any {
        return when {
            kind != 21 -> {
                val k12 = this.delegate as K.o_2
                U.e_2.r("The result can only set once!", k12.L == null)
                k12.L = completer
                "ListFuture[$this]"
            }

            else -> {
                val d12 = this.delegate as K.d_2
                U.e_2.r("The result can only set once!", d12.i == null)
                d12.i = completer
                "FutureChain[$d12]"
            }
        }
    }

    /**
     * Kind 18 builds a J5.i_2 from two fields of b0_2. Every other kind builds a J5.o_2 from seven
     * fields of Oa.c_2, casting each field to the parameter type it fills.
     */
    override fun a(): Any = if (kind != 18) {
        val mappedContacts = this.delegate as Oa.c_2
        J5.o_2(
            mappedContacts.e as M5.e_2,
            mappedContacts.i as M5.e_2,
            mappedContacts.D as M5.e_2,
            mappedContacts.I as M5.e_2,
            mappedContacts.K as J5.l,
            mappedContacts.L as J5.l,
            mappedContacts.M as m_2
        )
    } else {
        val mappedContacts = this.delegate as b0_2
        J5.i_2(
            mappedContacts.D as i9.h_2,
            mappedContacts.I as m_2
        )
    }

    /**
     * Null settings always log a warning and return q_2.v(null). The startup branch (any kind but
     * 15) starts its calls but returns q_2.v(null) without their results. The crash-time branch
     * (kind 15) returns a combination of its two results, so a caller can wait on both.
     */
    override fun i(settings: Any?): p_2<*> {
        return if (kind != 15) {
            val appSettings = settings as Qa.a_2?
            val k13 = this.delegate as k5.e_2
            if (appSettings == null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "Received null app settings at app startup. Cannot send cached reports",
                    null
                )
                q_2.v(null)
            } else {
                val controller = k13.D as Ia.m_2
                Ia.m_2.a(controller)
                controller.m.B(null, controller.e.a)
                controller.q.c(null)
                q_2.v(null)
            }
        } else {
            val appSettings = settings as Qa.a_2?
            val controller = (this.delegate as Ia.k).K
            if (appSettings == null) {
                Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
                q_2.v(null)
            } else {
                // q_2.S receives both results in a list, so the value this branch returns depends
                // on both of them.
                q_2.S(Arrays.asList(Ia.m_2.a(controller), controller.m.B(null, controller.e.a)))
            }
        }
    }

    /**
     * Wraps t_2 in a FutureTask and runs it on the delegate executor. For kind 26 that executor is
     * single-threaded, so submitted tasks run one at a time in submission order. The caller gets
     * the future back, so it can wait on it or cancel it.
     */
    fun submitTask(context: Context, name: String, action: n_2): FutureTask<*> {
        val futureTask = FutureTask(t_2(context, name, action))
        (this.delegate as ExecutorService).execute(futureTask)
        return futureTask
    }

    /**
     * The delegate here is another ServiceDelegate whose own delegate is an I9.i_2. The success
     * value is ignored.
     */
    override fun onSuccess(value: Any?) {
        ((this.delegate as ServiceDelegate).delegate as I9.i_2).a.n()
    }

    /**
     * Holds the controller's lock for the whole handling, so crashes reported from several threads
     * are handled one at a time. The timestamp is taken before the task is queued. A timeout from
     * y_2.a is logged as a settings-fetch timeout and any other exception is logged with its
     * trace. Neither one propagates to the caller.
     */
    fun handleUncaughtException(strategy: Qa.b_2?, thread: Thread, throwable: Throwable?) {
        val controller = this.delegate as Ia.m_2
        synchronized(controller) {
            val message = "Handling uncaught exception \"$throwable\" from thread " + thread.name
            // Level 3 is Log.DEBUG. The message string is built either way but is written only
            // when debug logging is enabled for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val currentTimeMillis = System.currentTimeMillis()
            val worker = controller.e.a
            val crashTask = Ia.k(
                controller,
                currentTimeMillis,
                throwable,
                thread,
                strategy
            )
            // The read-and-replace of worker.D happens under worker.i. Without that lock, two
            // threads could each chain onto the same previous task and one of the new tasks would
            // be lost from the chain.
            val task = synchronized(worker.i) {
                val next = worker.D.d(worker.e, B8.m_2(crashTask, 28))
                worker.D = next
                next
            }
            try {
                y_2.a(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    fun reset() {}

    /**
     * A scale step is applied only when the current scale from d() is below K, or when the step
     * zooms out. For example, with K = 3 and d() = 3, a factor of 1.2 is ignored but 0.8 is
     * applied. a() runs after postScale, so it sees the updated matrix.
     */
    fun onScale(scaleFactor: Float, focusX: Float, focusY: Float) {
        val attacher = this.delegate as J8.o_2
        if (!(attacher.d() < attacher.K) && !(scaleFactor < 1.0f)) {
            return
        }
        attacher.p0.postScale(scaleFactor, scaleFactor, focusX, focusY)
        attacher.a()
    }

    /**
     * K_2.b, applied to the result of X_2.a, decides whether the manager switches to Cursor or to
     * Selection mode.
     */
    fun extendSelection(value: N1.w_2, position: Long, isStartOfSelection: Boolean, adjustment: A3.a_2) {
        val manager = this.delegate as X_2
        manager.o(
            if (K_2.b(X_2.a(manager, value, position, isStartOfSelection, false, adjustment, false))) {
                a0_2.Cursor
            } else {
                a0_2.Selection
            }
        )
    }

    /**
     * Returns null for a null key and for a thread that never stored a map. Stored values are cast
     * to String.
     */
    override fun get(key: String?): String? {
        val map = (this.delegate as a_2).get() as Map<*, *>?
        if (map != null && key != null) {
            return map[key] as String?
        }
        return null
    }

    /**
     * Returns a copy, so later changes by the caller do not reach this thread's map. Returns null
     * when nothing was stored on this thread.
     */
    override fun getCopyOfContextMap(): Map<String?, String?>? {
        val map = (this.delegate as a_2).get() as Map<String?, String?>?
        if (map != null) {
            return HashMap(map)
        }
        return null
    }

    /**
     * The map is created the first time this thread calls put. Later puts on the same thread reuse
     * it, and a null key is accepted because HashMap accepts one.
     */
    override fun put(key: String?, value: String?) {
        val threadLocal = this.delegate as a_2
        var map = threadLocal.get() as MutableMap<String?, String?>?
        if (map == null) {
            map = HashMap()
            threadLocal.set(map)
        }
        map[key] = value
    }

    /**
     * Stores a copy, so later changes to the argument do not leak in. It replaces this thread's
     * current map entirely.
     */
    override fun setContextMap(map: Map<String?, String?>) {
        (this.delegate as a_2).set(HashMap<String?, String?>(map))
    }

    /**
     * Does nothing when the calling thread has no map.
     */
    override fun remove(key: String?) {
        ((this.delegate as a_2).get() as MutableMap<String?, String?>?)?.remove(key)
    }

    override fun l(bundle: Bundle?) {
        ((this.delegate as za.a_2) as za.b_2).a("clx", "_ae", bundle)
    }

    /**
     * Until b() has stored a listener, the delegate is null and events are silently dropped. Each
     * event is saved as a breadcrumb: its JSON form with the "$A$:" prefix, timed in milliseconds
     * since k13.d. A JSONException logs a warning and drops that event.
     */
    override fun o(name: String, bundle: Bundle) {
        val k12 = this.delegate as Ia.p_2?
        if (k12 != null) {
            try {
                val breadcrumb = "\$A\$:" + bundleToJson(name, bundle)
                val k13 = k12.a
                val timestamp = System.currentTimeMillis() - k13.d
                k13.o.a.a(Ia.o_2(k13, timestamp, breadcrumb, 0))
                return
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
                return
            }
        }
    }

    /**
     * Replaces delegate whatever the kind, which turns on breadcrumb recording in o().
     */
    override fun b(analyticsListener: Ia.p_2) {
        delegate = analyticsListener as Any
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * Any kind other than 2 returns K() of the F.k delegate. For kind 2, format 35 is sent to
     * encodeJpegImage, formats 256 and 4101 are sent to processJpegImage, and any other format
     * throws. The finally block closes the image on every path, including exceptions.
     * processJpegImage copies the bytes out before the image is closed.
     */
    override fun apply_2(transformation: Any?): Any? {
        return if (kind != 2) {
            (this.delegate as F.k).K()
        } else {
            val imageWrapper = transformation as F.b_2
            val originalImage = imageWrapper.a
            try {
                val format = originalImage.c
                if (format != 35) {
                    if (format != 256 && format != 4101) {
                        throw IllegalArgumentException("Unexpected format: $format")
                    }
                    processJpegImage(imageWrapper, format)
                } else {
                    encodeJpegImage(imageWrapper)
                }
            } finally {
                (originalImage.a as G_2).close()
            }
        }
    }

    /**
     * Copies the first plane's buffer into an array. Without the quirk, the whole array is kept.
     * With the quirk, the segment walk starts at index 2, just past the opening two-byte marker.
     */
    fun processJpegImage(imageWrapper: F.b_2, format: Int): P.b_2 {
        val packet = imageWrapper.a
        val corrector = this.delegate as L9.c_2
        val image = packet.a as G_2
        val quirk = corrector.i as IncorrectJpegMetadataQuirk?
        var start = 0
        var bytes: ByteArray
        if (quirk != null) {
            val buffer = image.J()[0].y()
            val capacity = buffer.capacity()
            bytes = ByteArray(capacity)
            (buffer as Buffer).rewind()
            buffer.get(bytes)
            var searchIndex = 2
            var markerIndex = 2
            // Walks the JPEG segments looking for the SOS marker; if it cannot be reached,
            // the data is cut to start at the next SOI marker found after the header.
            while (true) {
                // -1 is byte 0xFF as a signed value. When a segment at markerIndex is not the scan
                // marker, the walk skips 2 plus the big-endian length. For example, FF E1 00 10 at
                // index 2 moves markerIndex to 2 + 16 + 2 = 20.
                if (markerIndex + 4 <= capacity && bytes[markerIndex].toInt() == -1) {
                    val marker = bytes[markerIndex].toInt()
                    // When the scan marker is reached, start is still 0, so the copy below keeps
                    // the data from its beginning.
                    if (marker != -1 || bytes[markerIndex + 1].toInt() != -38) {
                        markerIndex += (((bytes[markerIndex + 2].toInt() and 0xff) shl 8) or
                                (bytes[markerIndex + 3].toInt() and 0xff)) + 2
                        continue
                    }
                } else {
                    // When the walk runs past the end or finds a byte other than 0xFF, this loop
                    // scans forward from index 2 for the pair -1, -40. If that pair sits at index
                    // 100, the result becomes bytes[100 until limit].
                    while (true) {
                        val next = searchIndex + 1
                        if (next >= capacity) {
                            start = -1
                            break
                        }
                        if (bytes[searchIndex].toInt() == -1 && bytes[next].toInt() == -40) {
                            start = searchIndex
                            break
                        }
                        searchIndex = next
                    }
                    // If no such pair exists, start is -1 and the loop exits, leaving the full
                    // copy unchanged.
                    if (start == -1) {
                        break
                    }
                }
                // The upper bound is limit, not capacity, so any unused capacity past the data is
                // dropped.
                bytes = Arrays.copyOfRange(bytes, start, buffer.limit())
                break
            }
        } else {
            val buffer = image.J()[0].y()
            bytes = ByteArray(buffer.capacity())
            (buffer as Buffer).rewind()
            buffer.get(bytes)
        }
        // A missing Exif fails here with a NullPointerException before any packet is built.
        val exif = packet.b
        Objects.requireNonNull(exif)
        return P.b_2(bytes, exif, format, packet.d, packet.e, packet.f, packet.g, packet.h)
    }

    /**
     * Sets the selection on the shared factory, which changes the factory for every source it
     * creates afterwards. Pages hold 80 items. Pages are fetched on the q.b_2.h executor and
     * updates are delivered on q.b_2.g. Because the pager runs in GlobalScope, no screen's
     * lifecycle cancels it.
     */
    fun createContactPager(selectedContacts: n8.f_2): M_2<*> {
        val dataSourceFactory = this.delegate as K6.o_2
        dataSourceFactory.g = selectedContacts
        val builder = z1_2()
        builder.c(80)
        builder.c = true
        val config = builder.a()
        val scope = GlobalScope
        val fetchDispatcher: CoroutineDispatcher = q.b_2.h.asCoroutineDispatcher()
        val pagingSourceFactory = Q2_2(fetchDispatcher, d1.w_2(12, fetchDispatcher, dataSourceFactory))
        val notifyDispatcher: CoroutineDispatcher = q.b_2.g.asCoroutineDispatcher()
        return p0_2(scope, config, null, pagingSourceFactory, notifyDispatcher, fetchDispatcher)
    }

    companion object {
        /**
         * Encodes the YUV image of the given input to JPEG and returns a packet for the cropped result.
         */
        @JvmStatic
        fun encodeJpegImage(imageWrapper: F.b_2): P.b_2 {
            // The encoder receives the crop rectangle, so the output is exactly crop-sized. The
            // transform is shifted by the crop's top-left corner, which puts coordinates relative
            // to the crop. For example, a crop from (100,50) to (740,530) gives a 640x480 size and
            // a translation of (-100,-50).
            val imageProxy = imageWrapper.a
            val image = imageProxy.a as G_2
            val cropRect = imageProxy.e
            // An encoder failure is rethrown as an ImageCaptureException that keeps the codec
            // error as its cause.
            val bitmapData = try {
                q_2.V(image, cropRect, imageWrapper.b, imageProxy.f)
            } catch (e: CodecFailedException) {
                throw ImageCaptureException("Failed to encode the image to JPEG.", e)
            }

            return try {
                val inputStream = ByteArrayInputStream(bitmapData)
                // The Exif is read back from the newly encoded bytes. An IOException from that
                // read becomes an ImageCaptureException.
                val exif = I.h_2(P2.h_2(inputStream))
                val size = Size(cropRect.width(), cropRect.height())
                val outputRect = Rect(0, 0, cropRect.width(), cropRect.height())
                val normalizedRect: RectF = r_2.a
                val matrix = Matrix(imageProxy.g)
                matrix.postTranslate((-cropRect.left).toFloat(), (-cropRect.top).toFloat())
                P.b_2(
                    bitmapData,
                    exif,
                    256,
                    size,
                    outputRect,
                    imageProxy.f,
                    matrix,
                    imageProxy.h
                )
            } catch (e: IOException) {
                throw ImageCaptureException("Failed to extract Exif from YUV-generated JPEG", e)
            }
        }

        @JvmStatic
        fun bundleToJson(name: String?, bundle: Bundle): String {
            val event = JSONObject()
            val parameters = JSONObject()
            bundle.keySet().forEach { key ->
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }
    }
}
