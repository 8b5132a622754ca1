/*
 * Implements Drawable.Callback by dispatching on kind. For kind 0, an invalidation bumps the
 * painter's invalidation counter and recomputes its intrinsic size, and scheduling goes through
 * mainHandler. Every other kind passes each call on to the target's own self methods.
 */
package drawable

import android.graphics.drawable.Drawable

/**
 * Forwards drawable callbacks: kind 0 to a [DrawablePainter] and the main thread handler,
 * any other kind to an [S4.e_2].
 */
class DrawableCallback(val target: Any, val kind: Int) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        when (kind) {
            0 -> {
                val painter = target as DrawablePainter
                // Raising the counter changes a value that DrawablePainter.i reads while drawing,
                // so the painter draws again.
                painter.invalidations.value = (painter.invalidations.value as Number).toInt() + 1
                val source = painter.drawable
                // 9205357640488583168L is the packed unspecified size
                val size = if (source.intrinsicWidth >= 0 && source.intrinsicHeight >= 0) {
                    k5.f_2.d(source.intrinsicWidth, source.intrinsicHeight)
                } else {
                    9205357640488583168L
                }
                painter.intrinsicSize.value = e1.e_2(size)
            }
            else -> (target as S4.e_2).invalidateSelf()
        }
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, `when`: Long) {
        when (kind) {
            // The time in `when` is passed unchanged to postAtTime on the main thread handler.
            0 -> mainHandler.value.postAtTime(what, `when`)
            else -> (target as S4.e_2).scheduleSelf(what, `when`)
        }
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        when (kind) {
            0 -> mainHandler.value.removeCallbacks(what)
            else -> (target as S4.e_2).unscheduleSelf(what)
        }
    }
}
