/*
 * Drawable that cross-fades from one drawable to another. While idle it shows the outgoing
 * drawable if one exists, otherwise the target. During a transition, each draw computes progress
 * from elapsed uptime, blends or switches the two, and invalidates itself to request the next
 * frame. Once progress reaches 1, the outgoing drawable is released. Child invalidations and
 * schedules are forwarded to this drawable's own callback.
 */
package ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public final class CrossfadeDrawable extends Drawable implements Drawable.Callback {
    public int alpha;
    public boolean alphaBlend;
    public Drawable fromDrawable;
    /**
     * Uptime in milliseconds when the transition began; 0 makes draw treat progress as 0.
     */
    public long startTime;
    public Drawable toDrawable;
    public boolean transitioning;
    /**
     * Transition length in milliseconds, used as the divisor for progress.
     */
    public float duration;

    @Override
    public final void draw(Canvas canvas) {
        Drawable drawable = this.toDrawable;
        boolean z = this.transitioning;
        Drawable drawable2 = this.fromDrawable;
        // When not transitioning, the outgoing drawable wins if present, and only then is the
        // target drawn.
        if (!z) {
            if (drawable2 != null) {
                drawable2.draw(canvas);
                return;
            } else  {
                drawable.draw(canvas);
                return;
            }
        } else {
            float f;
            if (this.startTime == 0) {
                f = 0f;
            } else {
                float f2 = this.duration;
                // Progress is elapsed over duration, capped at 1: 150 ms elapsed of a 300 ms
                // duration gives 0.5.
                f = Math.min(1f, ((float) (SystemClock.uptimeMillis() - this.startTime)) / f2);
            }

            // Transition finished: drop the outgoing drawable and draw only the target.
            if (f >= 1f) {
                // Detaching the callback stops the released drawable from triggering redraws of
                // this one.
                this.fromDrawable.setCallback(null);
                this.transitioning = false;
                this.fromDrawable = null;
                drawable.draw(canvas);
                return;
            }

            if (this.alphaBlend) {
                // With alpha 255 and progress 0.5 the target gets 127 and the outgoing drawable
                // 128. Both are then reset to the stored alpha so the blend does not persist.
                int i = (int) (this.alpha * f);
                Drawable drawable3 = this.fromDrawable;
                int i3 = this.alpha;
                if (drawable3 != null) {
                    drawable3.setAlpha(255 - i);
                    this.fromDrawable.draw(canvas);
                    this.fromDrawable.setAlpha(i3);
                }
                drawable.setAlpha(i);
                drawable.draw(canvas);
                drawable.setAlpha(i3);
            } else {
                // Without blending the outgoing drawable stays fully shown until progress reaches
                // 1, then the target replaces it at once.
                if (drawable2 != null) {
                    drawable2.draw(canvas);
                } else {
                    drawable.draw(canvas);
                }
            }
            // Requests another frame so progress advances; it stops once the finished branch
            // returns early.
            invalidateSelf();
        }
    }

    @Override
    public final int getAlpha() {
        return this.alpha;
    }

    @Override
    public final int getIntrinsicHeight() {
        boolean z = this.transitioning;
        Drawable drawable = this.fromDrawable;
        // Size follows the drawable shown while idle; during a transition the target's size is
        // reported.
        if (!z && drawable != null) {
            return drawable.getIntrinsicHeight();
        } else {
            return this.toDrawable.getIntrinsicHeight();
        }
    }

    @Override
    public final int getIntrinsicWidth() {
        boolean z = this.transitioning;
        Drawable drawable = this.fromDrawable;
        if (!z && drawable != null) {
            return drawable.getIntrinsicWidth();
        } else {
            return this.toDrawable.getIntrinsicWidth();
        }
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, which is fitting because the children are blended.
        return -3;
    }

    @Override
    public final void invalidateDrawable(Drawable who) {
        // Forwarding child invalidation means any change in either child triggers a redraw here.
        invalidateSelf();
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        Drawable drawable = this.fromDrawable;
        if (drawable != null) {
            drawable.setBounds(rect);
        }
        Drawable drawable2 = this.toDrawable;
        if (drawable2 != null) {
            drawable2.setBounds(rect);
        }
    }

    @Override
    public final void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public final void setAlpha(int alpha) {
        // Only stored here; the value is applied to the children only while a blended transition
        // is drawn.
        this.alpha = alpha;
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
    }

    @Override
    public final void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
