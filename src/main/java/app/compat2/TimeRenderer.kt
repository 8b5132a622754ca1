/*
 * Wraps one untyped value together with an integer kind tag that says what that value is, and
 * implements many unrelated interfaces on top of that pair. Each constructor picks a kind and
 * builds or stores the matching value, sometimes choosing between two wrappers by Android SDK
 * level. Each method casts value to the type it expects, so a method only works on an instance
 * whose kind holds that type; a mismatched cast throws ClassCastException. The groups are: time
 * formatting, Parcel writing, ContentInfo and its builder, camera sessions and zoom, event
 * dispatch, node sets, view focus and keyboard, and image memory-cache keys and lookups. The
 * companion builds cache hit results and dynamic range wrappers.
 */
package app.compat2

import android.content.ClipData
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.DynamicRangeProfiles
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.text.format.DateFormat
import android.view.ContentInfo
import android.view.View
import android.view.inputmethod.InputMethodManager
import io.ktor.util.collections.CopyOnWriteHashMap
import io.ktor.util.internal.LockFreeLinkedListHead
import io.ktor.util.internal.LockFreeLinkedListNode
import org.joda.time.DateTime
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.math.abs

// What [value] holds depends on [kind].
public class TimeRenderer(
    @JvmField public var value: Any?,
    @JvmField public val kind: Int
) : w2.c_2, w2.e_2, K.c_2<Any?>, x.r0_2, x5.f_2, y1.Z0_2, I4.b_2, J4.g_2 {

    /**
     * Kind 13 stores the context's locale-aware time java.text.DateFormat, which formatDateTime
     * later casts value back to.
     */
    public constructor(context: Context) : this(
        DateFormat.getTimeFormat(context),
        13
    )

    /**
     * Kind 24 keeps the delegate; c reads from it through V() and does not use its file name
     * argument.
     */
    public constructor(
        delegate: J4.e_2
    ) : this(
        delegate,
        24
    )

    /**
     * Kind 12 stores only the loader and drops sessionCompat; computeMemoryCacheKey and
     * lookupMemoryCache cast value to p5.i_2.
     */
    public constructor(loader: p5.i_2?, sessionCompat: x.e_2?) : this(
        loader,
        12
    )

    /**
     * Kind 14; on SDK 28 and above the session is wrapped with a null second argument, so the
     * handler is only used below 28, where it goes through y.g_2.
     */
    public constructor(session: CameraCaptureSession, handler: Handler?) : this(
        if (Build.VERSION.SDK_INT >= 28) {
            y.f_2(session, null)
        } else {
            x.e_2(session, y.g_2(handler))
        },
        14
    )

    /**
     * Kind 4; on SDK 30+ a w2.v_2 of kind 3 is built and its D field set to the view, below that a
     * nested kind-3 TimeRenderer holds the view, and focusView and hideKeyboard need that kind-3
     * value because they cast value to View.
     */
    public constructor(view: View) : this(
        if (Build.VERSION.SDK_INT >= 30) {
            val rt = w2.v_2(view, 3)
            rt.D = view
            rt
        } else {
            TimeRenderer(view, 3)
        },
        4
    )

    /**
     * Kind 16; on SDK 28+ a null device fails Objects.requireNonNull with NullPointerException,
     * while below 28 it is passed to y.k unchecked.
     */
    public constructor(device: CameraDevice?, handler: Handler?) : this(
        if (Build.VERSION.SDK_INT >= 28) {
            y.l(Objects.requireNonNull(device), null)
        } else {
            y.k(device, y.m_2(handler))
        },
        16
    )

    /**
     * settings.b() runs before K is read, so the stored value is whatever K holds after that call;
     * kind 18.
     */
    public constructor(settings: R2.e0_2) : this(
        run {
            settings.b()
            settings.K
        },
        18
    )

    /**
     * The kind is the given number; for 5, 9 and 10 the body replaces the initial null with a new
     * container, and any other number leaves value null.
     */
    public constructor(timer: Int) : this(
        null,
        timer
    ) {
        when (timer) {
            5 -> value = CopyOnWriteHashMap<Any, LockFreeLinkedListHead>()
            9 -> value = x1.B0_2(x1.o_2.a)
            10 -> value = x2.g_2(this)
            else -> {}
        }
    }

    /**
     * Kind 2 holds a ContentInfo that toString, l, o, getSource and k cast value back to.
     */
    public constructor(payload: ContentInfo) : this(
        payload,
        2
    )

    /**
     * Kind 1 holds the builder made by m3.i_2.j; g, setExtras, q and build cast value to
     * ContentInfo.Builder.
     */
    public constructor(data: ClipData, source: Int) : this(
        m3.i_2.j(data, source),
        1
    )

    /**
     * Only kinds 2 and 9 get a custom text; every other kind falls back to Any.toString.
     */
    override fun toString(): String {
        return when (kind) {
            2 -> "ContentInfoCompat{${value as ContentInfo}}"
            9 -> (value as x1.B0_2).toString()
            else -> super.toString()
        }
    }

    /**
     * Used only on an instance whose value is a Parcel.
     */
    public fun writeByteValue(`val`: Byte) {
        (value as Parcel).writeByte(`val`)
    }

    public fun writeFloatValue(`val`: Float) {
        (value as Parcel).writeFloat(`val`)
    }

    // Writes a type tag byte, then the float value unless the tag is 0.
    public fun writeEncodedLong(`val`: Long) {
        // The unit type is compared with 0, 4294967296 (1 shl 32) and 8589934592 (2 shl 32) to get
        // tags 0, 1 and 2; any other unit type also maps to tag 0. For example a unit type of
        // 8589934592 writes byte 2 followed by the float from V1.o_2.c.
        val unitType = V1.o_2.b(`val`)
        val type =
            when {
                V1.p_2.a(unitType, 0L) -> 0
                V1.p_2.a(unitType, 4294967296L) -> 1
                V1.p_2.a(unitType, 8589934592L) -> 2
                else -> 0
            }

        writeByteValue(type.toByte())

        // The unit type is recomputed from val; the float is skipped exactly when it equals 0.
        if (!V1.p_2.a(V1.o_2.b(`val`), 0L)) {
            writeFloatValue(V1.o_2.c(`val`))
        }
    }

    override fun a(result: TotalCaptureResult) {}

    /**
     * value must be a z4.e_2; its field i is returned.
     */
    override fun m(): String {
        return (value as z4.e_2).i
    }

    public fun onCommand(virtualViewId: Int, action: Int, bundle: Bundle?): Boolean {
        return false
    }

    override fun E(statement: J4.f_2) {
        val query = value as z4.e_2
        val bindArgsCount = query.I.size
        for (i in 1 until bindArgsCount) {
            when (query.I[i]) {
                1 -> statement.e(i, query.K[i])
                2 -> statement.c(i, query.L[i])
                3 -> statement.M(i, query.M[i]!!)
                4 -> statement.f(i, query.S[i]!!)
                5 -> statement.h(i)
            }
        }
    }

    override fun c(fileName: String): I4.a_2 =
        z4.a_2((value as J4.e_2).V())

    override fun b(size: Int) {
    }

    override fun n() = Unit

    /**
     * The fourth argument is computed from the bitmap by com.bumptech.glide.c_2.k before the call.
     */
    override fun d(key: x5.a_2, bitmap: Bitmap, extras: Map<String, Any>) {
        (value as F6.a_2).j(key, bitmap, extras, com.bumptech.glide.c_2.k(bitmap))
    }

    /**
     * Always reports no entry for any key.
     */
    override fun e(key: x5.a_2): x5.b_2? = null

    override fun f(request: D.d_2) {}

    override fun l(): ContentInfo = value as ContentInfo

    public fun onSessionEvent(virtualViewId: Int, info: x2.f_2?, extraDataKey: String?, bundle: Bundle?) {
    }

    override fun g(uri: Uri?) {
        // Sets the URI on the builder held in value through m3.i_2.q.
        m3.i_2.q(this.value as ContentInfo.Builder, uri)
    }

    /**
     * The builder's result is wrapped in a new kind-2 TimeRenderer, so methods that read
     * ContentInfo work on the returned object.
     */
    override fun build(): w2.f_2 {
        return w2.f_2(TimeRenderer((value as ContentInfo.Builder).build()))
    }

    override fun o(): ClipData = (value as ContentInfo).clip

    override fun getSource(): Int = (value as ContentInfo).source

    override fun k(): Int = (value as ContentInfo).flags

    /**
     * The minimum zoom reported here is fixed at 1.
     */
    override fun i(): Float = 1f

    /**
     * A missing or sub-1 maximum is clamped to 1, so 0.5 gives 1.0 and 4.0 stays 4.0; this keeps
     * p() no lower than i().
     */
    override fun p(): Float {
        val maxZoom = (value as y.i_2).a(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
        if (maxZoom == null) {
            return 1.0f
        }
        if (maxZoom < 1.0f) {
            return 1.0f
        }
        return maxZoom
    }

    override fun j(view: y1.a_2): () -> Unit {
        return y1.t0_2.b(view, value as androidx.lifecycle.w_2)
    }

    /**
     * Failure callback; kind 6 expects an x.a0_2 in value and every other kind expects an x.n0_2.
     */
    override fun h(t: Throwable) {
        when (kind) {
            6 -> {
                val session = value as x.a0_2
                // Under the session's a lock, d.q() runs first; then the session is closed through
                // d() only when the state code is 3, 5 or 6 and the failure is not a
                // CancellationException.
                synchronized(session.a) {
                    session.d.q()
                    val state = x.u_2.n(session.i)
                    if ((state == 3 || state == 5 || state == 6) && t !is CancellationException) {
                        va.q_2.R("CaptureSession", "Opening session with fail " + x.u_2.p(session.i), t)
                        session.d()
                    }
                }
            }
            else -> {
                // Surfaces are released and k_2 cleared inside the lock, so a later pass over the
                // same session finds null and releases nothing twice.
                val session = value as x.n0_2
                synchronized(session.a) {
                    val surfaces = session.k_2
                    if (surfaces != null) {
                        for (surface in surfaces as List<G.V_2>) {
                            surface.b()
                        }
                        session.k_2 = null
                    }
                }
                session.u.u()
                val repository = session.b
                // Walks the list from y() in order and performs the same release on every session
                // before this one, stopping when it reaches this session; later sessions are left
                // alone, and if this session is absent every listed session is released.
                for (other in repository.y() as ArrayList<x.n0_2>) {
                    if (other === session) {
                        break
                    }
                    synchronized(other.a) {
                        val surfaces = other.k_2
                        if (surfaces != null) {
                            for (surface in surfaces as List<G.V_2>) {
                                surface.b()
                            }
                            other.k_2 = null
                        }
                    }
                    other.u.u()
                }
                // Finally drops this session from the set e under the repository's b lock.
                synchronized(repository.b) {
                    (repository.e as LinkedHashSet<x.n0_2>).remove(session)
                }
            }
        }
    }

    /**
     * Both branches only cast the result to Void? and do nothing with it.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            6 -> {
                result as Void?
            }
            else -> {
                result as Void?
            }
        }
    }

    /**
     * No virtual view ever has a token or callback here; both lookups return null.
     */
    public fun getSessionToken(virtualViewId: Int): x2.f_2? {
        return null
    }

    public fun getSessionCallback(virtualViewId: Int): x2.f_2? {
        return null
    }

    override fun setExtras(bundle: Bundle?) {
        m3.i_2.r(value as ContentInfo.Builder, bundle)
    }

    override fun q(flags: Int) {
        m3.i_2.p(value as ContentInfo.Builder, flags)
    }

    /**
     * Kind 5 stores handler lists keyed by definition. Every wc.b_2 node in the circular list,
     * from head.next back to head, has its handler called with value; other node types are
     * skipped. A handler failure does not stop the walk: the first throwable is kept, later ones
     * are attached as suppressed, and it is thrown after all handlers ran. For example if A throws
     * X, B succeeds and C throws Y, B still runs and X is thrown with Y suppressed.
     */
    public fun <T> raiseEvent(definition: wc.a_2<T>, value: T) {
        val head = (this.value as CopyOnWriteHashMap<Any, LockFreeLinkedListHead>)[definition]
        var exception: Throwable? = null
        // With no list for the definition, nothing is invoked and the call returns normally.
        if (head != null) {
            var node = head.next as LockFreeLinkedListNode
            while (node != head) {
                if (node is wc.b_2) {
                    try {
                        (node.e as (T) -> Unit).invoke(value)
                    } catch (cause: Throwable) {
                        if (exception != null) {
                            exception.addSuppressed(cause)
                        } else {
                            exception = cause
                        }
                    }
                }
                node = node.nextNode
            }
        }
        if (exception != null) {
            throw exception
        }
    }

    /**
     * Kind 9; u1.a_2.b is called with a message for a node whose G() is false, before the node is
     * passed to add.
     */
    public fun addNode(node: x1.H_2) {
        if (!node.G()) {
            u1.a_2.b("DepthSortedSet.add called on an unattached node")
        }

        (value as x1.B0_2).add(node)
    }

    /**
     * Same attachment check as addNode; the result is whatever the set's remove reports.
     */
    public fun removeNode(node: x1.H_2): Boolean {
        if (!node.G()) {
            u1.a_2.b("DepthSortedSet.remove called on an unattached node")
        }

        return (value as x1.B0_2).remove(node)
    }

    /**
     * Kind 13; the DateTime is converted through c() before the stored format is applied.
     */
    public fun formatDateTime(dateTime: DateTime): String {
        return (value as java.text.DateFormat).format(dateTime.c())
    }

    /**
     * An editor in edit mode or a text editor requests focus and is used itself; any other view
     * defers to the focused view of its window. A null value does nothing, and the runnable is
     * posted only when the chosen view's window has focus.
     */
    public fun focusView() {
        (value as View?)?.let {
            val currentFocus = if (it.isInEditMode
                || it.onCheckIsTextEditor()
            ) {
                it.requestFocus()
                it
            } else {
                it.rootView.findFocus()
            }
            // Nothing has focus, so fall back to the content view
            ?: it.rootView.findViewById<View>(android.R.id.content)

            if (currentFocus != null && currentFocus.hasWindowFocus()) {
                currentFocus.post(ba.r_2(currentFocus, 1))
            }
        }
    }

    public fun hideKeyboard() {
        (value as View?)?.let {
            // Uses the view's window token with flags 0; a null value skips the call.
            val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * The first keyer whose type accepts the data's class and returns a non-null string gives the
     * base key; if none does, no cache key exists and null is returned. Request parameters with a
     * non-null cache key become extras in insertion order, and with no transformations and no such
     * extras the key has an empty extras map.
     */
    public fun computeMemoryCacheKey(
        request: z5.i_2,
        data: Any,
        options: z5.l,
        eventListener: p5.c_2?
    ): x5.a_2? {
        val transformations = request.g
        val keyers = (value as p5.i_2).g.c
        var mapped: String? = null
        for (i in keyers.indices) {
            val (keyer, type) = keyers[i]
            if (type.isAssignableFrom(data.javaClass)) {
                mapped = (keyer as v5.b_2<Any>).a(data, options)
                if (mapped != null) break
            }
        }
        if (mapped == null) {
            return null
        }

        val parameters = request.y.e
        val extras: Map<String, String> = if (parameters.isEmpty()) {
            emptyMap()
        } else {
            val map = LinkedHashMap<String, String>()
            for ((key, entry) in parameters) {
                val cacheKey = entry.b
                if (cacheKey != null) {
                    map[key] = cacheKey
                }
            }
            map
        }
        if (transformations.isEmpty() && extras.isEmpty()) {
            return x5.a_2(mapped, emptyMap())
        }
        val mutableExtras = extras.toMutableMap()
        if (transformations.isNotEmpty()) {
            // A non-empty transformation list always ends in a ClassCastException here.
            if (transformations.size > 0) {
                transformations[0]!!
                throw ClassCastException()
            }
            mutableExtras["coil#transformation_size"] = options.d.toString()
        }
        return x5.a_2(mapped, mutableExtras)
    }

    /**
     * Reads from the strong cache a first, then from the weak cache's entry list for the key, and
     * stops at the first entry whose bitmap is still alive.
     */
    public fun lookupMemoryCache(
        request: z5.i_2,
        key: x5.a_2,
        size: A5.g_2,
        scale: A5.f_2
    ): x5.b_2? {
        // Only read from the memory cache when the request allows it.
        if (!request.o.e) return null

        // Check if a value for 'key' is in the memory cache.
        val memoryCache = (value as p5.i_2).c.value as x5.c_2?
        var found: x5.b_2? = null
        if (memoryCache != null) {
            found = memoryCache.a.e(key)
            if (found == null) {
                val weakCache = memoryCache.b
                synchronized(weakCache) {
                    val entries = (weakCache.i as LinkedHashMap<*, *>)[key] as ArrayList<*>?
                    if (entries != null) {
                        for (index in 0 until entries.size) {
                            val entry = entries[index] as x5.e_2
                            val bitmap = entry.b.get() as Bitmap?
                            val candidate = if (bitmap != null) x5.b_2(bitmap, entry.c) else null
                            if (candidate != null) {
                                found = candidate
                                break
                            }
                        }
                        // The counter is compared before incrementing, so b() runs on the lookup
                        // that finds it at 10 or more.
                        if (weakCache.e++ >= 10) {
                            weakCache.b()
                        }
                    }
                }
            }
        }
        val cached = found ?: return null

        // Check if the size of the cached bitmap is valid for the requested size.
        val bitmap = cached.a
        // A null config is treated as ARGB_8888; a HARDWARE bitmap is only considered when
        // request.l is true and is otherwise rejected with null.
        val config = bitmap.config ?: Bitmap.Config.ARGB_8888
        if (config != Bitmap.Config.HARDWARE || request.l) {
            val isSampled = cached.b["coil#is_sampled"] as? Boolean ?: false
            // For size A5.g_2.c, only an unsampled bitmap is valid.
            val isValid = if (size == A5.g_2.c) {
                !isSampled
            } else {
                val sizeKey = key.i["coil#transformation_size"] as String?

                // Always assume the size matches if there is an explicit size mapping key.
                if (sizeKey != null) {
                    sizeKey == size.toString()
                } else {
                    val width = bitmap.width
                    val height = bitmap.height
                    // A dimension that is not an A5.a_2 becomes Int.MAX_VALUE, which the
                    // exact-size branch below treats as unconstrained.
                    val targetWidth = (size.a as? A5.a_2)?.f ?: Int.MAX_VALUE
                    val targetHeight = (size.b as? A5.a_2)?.f ?: Int.MAX_VALUE
                    val multiplier = b5.M_2.i(width, height, targetWidth, targetHeight, scale)
                    val allowInexactSize = D5.d_2.a(request)
                    // The multiplier is capped at 1 for the fit check. For a 100x100 bitmap, a
                    // 50x50 target and a multiplier of 0.5 with inexact sizes allowed, 100 * 0.5 =
                    // 50 is within 1 px and the bitmap is valid; with a multiplier of 2.0 on a
                    // sampled bitmap, the last branch rejects it.
                    val exactScale = multiplier.coerceAtMost(1.0)
                    when {
                        // Ensure the image is scaled to fit the size of the view. This is the case if
                        // the cached bitmap matches the size.
                        allowInexactSize && (abs(targetWidth - width * exactScale) <= 1.0 ||
                            abs(targetHeight - exactScale * height) <= 1.0) -> true
                        // Ensure the image is at the full size. This is the case when
                        // (1) the request doesn't have explicit dimensions,
                        // (2) we don't want to resize the image, or
                        // (3) the target dimensions are within 1 px of the source dimensions.
                        !allowInexactSize &&
                            (targetWidth == Int.MIN_VALUE || targetWidth == Int.MAX_VALUE || abs(targetWidth - width) <= 1) &&
                            (targetHeight == Int.MIN_VALUE || targetHeight == Int.MAX_VALUE || abs(targetHeight - height) <= 1) -> true
                        else -> {
                            // The cached bitmap is 'sampled' which happens when the original image is
                            // larger than the requested size.
                            // The memory cached image is used if we allow up scaling; otherwise, we
                            // reject the cached image as we don't know its original size.
                            // or
                            // The cached bitmap is 'scaled' which happens when the downscale multiplier
                            // isn't exactly 1 (i.e. it is scaled up or down from its original size.
                            // Because we lost the original size, we always reject scaled bitmaps.
                            !((multiplier != 1.0 && !allowInexactSize) || (multiplier > 1.0 && isSampled))
                        }
                    }
                }
            }

            // Return the memory cached image if its size is valid for the request.
            if (isValid) return cached
        }

        return null
    }

    public companion object {
        /**
         * The bitmap becomes a drawable using the resources of request.a and is reported as coming
         * from the memory cache. A missing disk cache key gives null, a missing sampled flag gives
         * false, and the placeholder flag is true only when chain is non-null and its i is true.
         */
        @JvmStatic
        public fun buildSuccessResult(
            chain: E.S_2?,
            request: z5.i_2,
            key: x5.a_2,
            cacheValue: x5.b_2
        ): z5.p_2 {
            val bitmap = cacheValue.a
            val resources = request.a.resources
            val drawable = BitmapDrawable(resources, bitmap)
            val dataSource = r5.f_2.MEMORY_CACHE
            val extras = cacheValue.b
            val cacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = extras["coil#is_sampled"] as? Boolean ?: false
            D5.e_2.a
            val isPlaceholderCached = chain != null && chain.i
            return z5.p_2(drawable, request, dataSource, key, cacheKey, isSampled, isPlaceholderCached)
        }

        @JvmStatic
        public fun fromDynamicRangeCharacteristics(
            characteristics: y.i_2
        ): TimeRenderer {
            // Returns the shared z.d_2.a unless the SDK is 33 or above and the characteristics
            // report dynamic range profiles, in which case a kind-21 wrapper around
            // z.c_2(profiles) is returned.
            val sdkInt = Build.VERSION.SDK_INT
            var result: TimeRenderer? = null
            if (sdkInt >= 33) {
                val profiles = characteristics.a(
                    CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES
                ) as DynamicRangeProfiles?
                if (profiles != null) {
                    // Inside this branch sdkInt is already at least 33, so the condition passed
                    // here is true.
                    U.e_2.r(
                        "DynamicRangeProfiles can only be converted to " +
                            "DynamicRangesCompat on API 33 or higher.",
                        sdkInt >= 33
                    )
                    result = TimeRenderer(z.c_2(profiles), 21)
                }
            }
            if (result == null) {
                return z.d_2.a
            }
            return result
        }
    }

}
