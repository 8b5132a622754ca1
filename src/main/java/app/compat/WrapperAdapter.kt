/*
 * Wraps one delegate object, chosen by a numeric kind, and implements many unrelated callback
 * interfaces by casting that delegate to whatever type each callback expects. Each constructor
 * fixes the kind and builds or stores the delegate. Later calls assume the delegate matches the
 * constructor that was used, so calling a method meant for another kind makes its cast throw. The
 * list-update callbacks branch on kind and, for kind 6, shift positions by one while a flag on the
 * delegate is set. Other members rate image format support, log profile install results, pick a
 * codec adapter, pair pointer samples with earlier state, and run a block in its own coroutine
 * scope.
 */
package app.compat

import D9.V_2
import S9.f_2
import android.content.ContextWrapper
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import androidx.profileinstaller.ProfileInstallReceiver
import e3.M_2
import h3.p_2
import h3.x_2
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import jb.q_2
import kotlinx.coroutines.coroutineScope
import l3.e_2
import o.j_2
import o.l
import o.v_2
import o0.t_2
import p.S_2
import p.X0_2
import p.k
import p3.c_2
import app.timeline2.B_2
import q0.K_2
import q0.O_2
import q3.b_2
import q3.i_2
import q3.u_2
import q4.J2_2
import q4.V2_2
import q4.X2_2
import q4.d0_2
import q4.n1_2
import q4.t1_2
import r0.A_2
import r0.H0_2
import r0.J0_2
import r0.r_2
import r0.z_2
import r1.o_2
import v4.C_2
import v4.J_2
import x.g0_2

open class WrapperAdapter : v_2, j_2, S_2, c_2, C_2, i_2, J0_2, s4.c_2, t3.c_2 {
    /**
     * Set by every constructor, either to a fixed value (0, 7, 11, 12, 14, 15, 16, 18) or to the
     * value passed in; get, g, h, k and p branch on it.
     */
    val kind: Int
    /**
     * Its runtime type depends on kind, and the methods below cast it without checking, so any
     * reassignment must keep the type that kind implies.
     */
    var delegate: Any? = null

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Kind 7: the coefficient grows linearly with density.a(); for example a scale of 2 gives 2 ×
     * 386.0878 × 160 × 0.84 ≈ 103780.4.
     */
    constructor(density: V1.c_2) {
        kind = 7
        val friction = O_2.a
        val calculator = f_2(0)
        calculator.a = friction
        val scale = density.a()
        K_2.a
        // Deceleration coefficient scaled by the screen density
        calculator.b = scale * 386.0878f * 160.0f * 0.84f
        delegate = calculator
    }

    constructor(delegate: Boolean) {
        kind = 12
        this.delegate = p_2(this, delegate)
    }

    /**
     * Kind 14: builds one row of r_2 entries per interval between neighbouring xs; row i joins
     * ys[i] to ys[i + 1], taking values two at a time.
     */
    constructor(
        points: IntArray,
        xs: FloatArray,
        ys: Array<FloatArray>,
    ) {
        kind = 14
        // n x positions bound n - 1 intervals, so a single x yields an empty outer array.
        val count = xs.size - 1
        val curves = arrayOfNulls<Array<r_2>>(count)
        // last remembers the most recent choice made by codes 1, 2 or 3 so that code 3 can
        // alternate from it; for example codes 3, 3, 1, 3 give modes 2, 1, 1, 2. A code outside
        // 0..5 keeps the previous mode.
        var last = 1
        var mode = 1
        for (index in 0 until count) {
            when (points[index]) {
                0 -> mode = 3
                1 -> {
                    last = 1
                    mode = last
                }
                2 -> {
                    last = 2
                    mode = last
                }
                3 -> {
                    // Flip between the two start directions
                    last = if (last != 1) 1 else 2
                    mode = last
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val start = ys[index]
            val end = ys[index + 1]
            val x0 = xs[index]
            val x1 = xs[index + 1]
            // Number of entries in the row: half the values, rounded up; for example 4 values give
            // 2 entries.
            val size = start.size / 2 + start.size % 2
            curves[index] = Array(size) {
                r_2(
                    mode,
                    x0,
                    x1,
                    start[it * 2],
                    start[it * 2 + 1],
                    end[it * 2],
                    end[it * 2 + 1],
                )
            }
        }
        delegate = curves
    }

    constructor(reference: V0.c_2) {
        kind = 0
        // Kind 0 holds the reference weakly, so this wrapper does not keep it reachable.
        delegate = WeakReference(reference)
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kinds 10, 19, 23 and 29 get their own delegate, kind 24 leaves it null, and any other
        // kind falls back to m3.c_2(25).
        when (kind) {
            10 -> {
                val holder = q_2()
                holder.e = d0_2()
                holder.i = d0_2()
                holder.I = ReentrantLock()
                delegate = holder
            }
            19 -> delegate = t_2(null)
            23 -> delegate = Nh.c_2()
            24 -> {}
            29 -> delegate = t1_2()
            else -> delegate = m3.c_2(25)
        }
    }

    constructor(pageFetcherSnapshot: n1_2) {
        // Kind 11: sendViewportHint casts the delegate back to n1_2.
        kind = 11
        delegate = pageFetcherSnapshot
    }

    constructor(x: Float, y: Float, vector: r0.q_2?) {
        kind = 18
        H0_2.a
        // A null vector takes the two-float form (kind 16); otherwise each component gets its own
        // entry (kind 15).
        val animations = if (vector != null) WrapperAdapter(vector, x, y) else WrapperAdapter(x, y)
        delegate = q_2(animations, false)
    }

    constructor(x: r0.q_2, y: Float, z: Float) {
        kind = 15
        // Kind 15: one A_2 per component reported by x.b(), each built with x.a(index); get looks
        // these up by index.
        delegate = Array(x.b()) { A_2(y, z, x.a(it)) }
    }

    constructor(x: Float, y: Float) {
        kind = 16
        // Kind 16: one shared A_2 with a fixed third argument; get returns it for any index.
        delegate = A_2(x, y, 0.01f)
    }

    /**
     * Returns e_2.f with 4 for image types decodable on this SDK, 1 when M_2.j accepts the type
     * but the SDK is too old or the type is unlisted, and 0 for a null or rejected type. For
     * example "image/avif" on SDK 33 falls through to 1, while "image/heic" on SDK 26 gives 4.
     */
    fun formatSupport(format: e3.q_2): Int {
        val mimeType = format.n
        if (mimeType != null && M_2.j(mimeType)) {
            val sdkInt = x_2.a
            when (format.n) {
                "image/avif" -> if (sdkInt >= 34) return e_2.f(4, 0, 0, 0)
                "image/heic", "image/heif" -> if (sdkInt >= 26) return e_2.f(4, 0, 0, 0)
                "image/jpeg", "image/webp", "image/bmp", "image/png" -> return e_2.f(4, 0, 0, 0)
            }
            return e_2.f(1, 0, 0, 0)
        }
        return e_2.f(0, 0, 0, 0)
    }

    override fun a(): Boolean {
        return false
    }

    /**
     * Valid only when the delegate is a q_2, as with kinds 10 and 18; l, r and s follow the same
     * rule.
     */
    override fun b(
        i: r0.q_2,
        i1: r0.q_2,
        i2: r0.q_2
    ): Long {
        return (delegate as q_2).b(i, i1, i2)
    }

    override fun c(menu: l, allMenusAreClosing: Boolean) {
        // For o.C_2 menus, calls c(false) on C0.k() before the delegate's listener K is told, and
        // K is skipped when null.
        if (menu is o.C_2) {
            menu.C0.k().c(false)
        }
        (delegate as k).K?.c(menu, allMenusAreClosing)
    }

    override fun d() {
        android.util.Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun e(menu: l, menuItem: MenuItem): Boolean =
        (delegate as ActionMenuView)
            .G0?.let {
                val toolbar = (it as X0_2).e
                // The listeners in M0.D are asked first, and any() stops at the first one that
                // returns true; the O0 click listener is consulted only if none claims the item.
                val ok = (toolbar.M0.D as CopyOnWriteArrayList<*>).any { listener ->
                    (listener as R2.K_2).a.q(menuItem)
                }
                if (ok) return@let ok

                return@let toolbar.O0?.onMenuItemClick(menuItem) ?: false
            } ?: false

    override fun f(code: Int, err: Any?) {
        // Codes 9 and any unlisted value get an empty label.
        val label = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        when (code) {
            // Codes 6, 7 and 8 are logged as errors together with err, which must be a Throwable
            // or null; every other code is logged at debug level.
            6, 7, 8 -> {
                android.util.Log.e(
                    "ProfileInstaller",
                    label,
                    err as Throwable?
                )
            }

            else -> {
                android.util.Log.d(
                    "ProfileInstaller",
                    label
                )
            }
        }
        (delegate as ProfileInstallReceiver).setResultCode(code)
    }

    override fun g(position: Int, count: Int) {
        when (kind) {
            // For kind 6 the position moves up by one while F0.a is set, so 3 becomes 4; count is
            // unchanged. Other kinds forward to J_2.k.
            6 -> with(delegate as B_2) { K0.g(position + (if (F0.a) 1 else 0), count) }
            else -> (delegate as J_2).k(position, count)
        }
    }

    override fun h(position: Int, count: Int) {
        when (kind) {
            6 -> with(delegate as B_2) { K0.h(position + (if (F0.a) 1 else 0), count) }
            else -> (delegate as J_2).l(position, count)
        }
    }

    override fun i(n: Int) {}

    override fun k(i: Int, j: Int, payload: Any?) {
        when (kind) {
            // Only the first argument is shifted; j and payload pass through unchanged.
            6 -> with(delegate as B_2) { K0.k(i + (if (F0.a) 1 else 0), j, payload) }
            else -> (delegate as J_2).j(i, j, payload)
        }
    }

    override fun l(i: r0.q_2, i1: r0.q_2, i2: r0.q_2): r0.q_2 {
        return (delegate as q_2).l(i, i1, i2)
    }

    override fun n(n: Int, f: Float) {}

    @Throws(IOException::class)
    override fun o(trackInfo: g0_2): q3.j_2 {
        val SDK_INT = x_2.a
        // Synchronous below SDK 23, and below SDK 31 unless the delegate context reports the
        // feature on SDK 28 or later. For example SDK 29 without the feature uses u_2, and SDK 31
        // is always asynchronous. A null delegate counts as lacking the feature.
        val useSynchronous = SDK_INT < 23 ||
                SDK_INT < 31 && !((delegate as ContextWrapper?)?.let {
            SDK_INT >= 28 && it.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen")
        } ?: false)

        if (!useSynchronous) {
            val trackType = M_2.h((trackInfo.c as e3.q_2).n)
            h3.a_2.j("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + x_2.w(trackType))
            // Builds separate b_2 instances for slots 0 and 1 of the track type and hands them to
            // a k5.c_2 of kind 26, which creates the adapter.
            return k5.c_2(26, b_2(trackType, 0), b_2(trackType, 1)).o(trackInfo)
        }

        return u_2().o(trackInfo)
    }

    override fun p(start: Int, end: Int) {
        when (kind) {
            6 -> with(delegate as B_2) {
                val offset = if (F0.a) 1 else 0
                // Unlike g, h and k, both bounds are shifted by the same offset.
                K0.p(start + offset, end + offset)
            }
            else -> (delegate as J_2).i(start, end)
        }
    }

    override fun q(menu: l): Boolean =
        (delegate as k).run {
            // The delegate's own root menu D is never handled here; for any other menu, B0 is
            // recorded before the listener K is asked.
            if (menu === D) {
                false
            } else {
                B0 = (menu as o.C_2).D0.e
                K?.q(menu) ?: false
            }
        }

    override fun r(
        delta: Long,
        i1: r0.q_2,
        i2: r0.q_2,
        i3: r0.q_2
    ): r0.q_2 {
        return (delegate as q_2).r(delta, i1, i2, i3)
    }

    override fun s(
        delta: Long,
        i1: r0.q_2,
        i2: r0.q_2,
        i3: r0.q_2
    ): r0.q_2 {
        return (delegate as q_2).s(delta, i1, i2, i3)
    }

    override fun t(n: Int) {}

    override fun u(menu: l) {
        (delegate as ActionMenuView).B0?.u(menu)
    }

    fun sendViewportHint(viewportHint: X2_2) {
        val snapshot = delegate as n1_2
        val hints = snapshot.g
        (hints.delegate as q_2).Y(viewportHint as? V2_2, E0.x_2(viewportHint, 13))
    }

    fun lookup(): s5.f_2? {
        val controller = delegate as V_2
        val manager = controller.K as s5.e_2
        val result: s5.b_2?

        synchronized(manager) {
            controller.f(true)
            result = manager.E((controller.D as s5.a_2).a)
        }
        if (result != null) {
            return s5.f_2(result)
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    fun get(index: Int): z_2 =
        when (kind) {
            15 -> (delegate as Array<A_2>)[index]
            16 -> delegate as A_2
            else -> delegate as z_2
        }

    /**
     * Kind 19: pairs each incoming entry with the earlier sample stored under the same id.
     */
    fun produce(components: k5.c_2, device: y1.w_2): W5.p_2 {
        val current_refs = delegate as t_2
        val next_refs = t_2((components.i as List<*>).size)
        val pointers = components.i as List<*>
        val size = pointers.size

        for (i in 0 until size) {
            val pointer = pointers[i] as r1.q_2
            val id = pointer.a
            val previous = current_refs.b(id) as r1.p_2?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // An id seen for the first time reuses its own time and position as the previous
            // values, with previousDown false.
            if (previous == null) {
                previousTime = pointer.b
                previousPosition = pointer.d
                previousDown = false
            } else {
                previousTime = previous.a
                previousDown = previous.c
                // The stored position goes through device.I before it is reused.
                previousPosition = device.I(previous.b)
            }
            val key = pointer.a
            next_refs.f(
                key,
                o_2(
                    key, pointer.b, pointer.d, pointer.e, pointer.f,
                    previousTime, previousPosition, previousDown,
                    pointer.g, pointer.i, pointer.j, pointer.k
                )
            )

            val down = pointer.e
            // History is kept only while pointer.e is true; otherwise it is removed, so the next
            // call treats that id as new.
            if (down) {
                current_refs.f(id, r1.p_2(pointer.b, pointer.c, down))
            } else {
                current_refs.h(id)
            }
        }

        return W5.p_2(10, next_refs, components)
    }

    /**
     * Runs block in a child coroutineScope. A J2_2 whose e is this wrapper is swallowed, and any
     * other J2_2 is rethrown.
     */
    suspend fun runIsolated(priority: Int, block: suspend () -> Unit) {
        try {
            coroutineScope {
                block()
            }
        } catch (e: J2_2) {
            if (e.e !== this) {
                throw e
            }
        }
    }
}
