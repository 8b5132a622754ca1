/*
 * Lets an Android Drawable be drawn as a k1.c_2 painter. The invalidations and intrinsicSize
 * holders are updated by DrawableCallback, and i() reads invalidations so that each increment
 * leads to a fresh draw. a() attaches the callback, shows the drawable and starts any animation;
 * d() undoes these steps, and c() runs the same teardown as d().
 */
package drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import kotlin.math.roundToInt

/** A painter that draws the specified [drawable]. */
public class DrawablePainter(public val drawable: Drawable) : k1.c_2(), L0.y0_2 {

    val invalidations: L0.g0_2 = L0.b_2.l(0)
    // 9205357640488583168L is the packed unspecified size
    val intrinsicSize: L0.g0_2 = L0.b_2.l(
        e1.e_2(
            if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                k5.f_2.d(drawable.intrinsicWidth, drawable.intrinsicHeight)
            } else {
                9205357640488583168L
            }
        )
    )
    /**
     * The lazy callback is created on the first a() and reused after that, so reattaching installs
     * the same instance.
     */
    val callback = lazy {
        DrawableCallback(this, 0)
    }

    init {
        // Start out with the drawable's intrinsic bounds when it has any.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    /**
     * Reads the packed size from state, so it reflects any size recomputed by DrawableCallback.
     */
    override fun h(): Long = (intrinsicSize.value as e1.e_2).a

    override fun i(scope: h1.d_2) {
        val canvas = scope.k0().x()
        @Suppress("UNUSED_VARIABLE") // We read this value to trigger recomposition
        val invalidationCount = (invalidations.value as Number).toInt()
        // Bounds are reset on every draw to the scope size rounded to whole pixels, so the
        // drawable fills the current draw area.
        drawable.setBounds(
            /* left = */ 0,
            /* top = */ 0,
            /* right = */ e1.e_2.d(scope.e()).roundToInt(),
            /* bottom = */ e1.e_2.b(scope.e()).roundToInt(),
        )
        // The finally block makes canvas.h() run even if draw throws, keeping it paired with
        // canvas.l().
        try {
            canvas.l()
            drawable.draw(f1.c_2.a(canvas))
        } finally {
            canvas.h()
        }
    }

    override fun b(alpha: Float): Boolean {
        // Maps alpha from 0..1 to 0..255: for example, 0.5 gives 127.5, which rounds to 128.
        // Values outside that range are clamped.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun e(colorFilter: f1.j_2?): Boolean {
        // A null filter clears the drawable's color filter.
        drawable.colorFilter = colorFilter?.a
        return true
    }

    override fun f(layoutDirection: V1.m_2) {
        val value =
            when (layoutDirection.ordinal) {
                // Ordinals 0 and 1 are passed through unchanged; any other ordinal throws.
                0 -> 0
                1 -> 1
                else -> throw NoWhenBranchMatchedException()
            }
        drawable.setLayoutDirection(value)
    }

    override fun a() {
        callback.value.let { drawable.callback = it }
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun d() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        // Clearing the callback after stopping means the drawable no longer calls back into this
        // painter.
        drawable.callback = null
    }

    override fun c() {
        d()
    }
}
