/*
 * Customises a smooth scroller. The constructor used fixes kind, and kind decides which overrides
 * differ from the superclass. Kind 0, from the constructor taking a layout manager, returns zero
 * snap offsets and a null scroll vector but keeps the default speed. Kind 1 keeps the default
 * offsets and vector and changes only the speed.
 */
package carousel;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import v4.CategoryParams;

public final class CarouselSmoothScroller extends CategoryParams {
    public final int kind;

    public CarouselSmoothScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
        super(context);
        this.kind = 0;
    }

    public CarouselSmoothScroller(Context context) {
        super(context);
        this.kind = 1;
    }

    @Override // v4.CategoryParams
    public int offsetX(View view, int snap) {
        switch (this.kind) {
            case 0:
                // With a zero offset on both axes, this kind adds no snap adjustment to the view
                // position.
                return 0;
            default:
                return super.offsetX(view, snap);
        }
    }

    @Override // v4.CategoryParams
    public int offsetY(View view, int snap) {
        switch (this.kind) {
            case 0:
                return 0;
            default:
                return super.offsetY(view, snap);
        }
    }

    @Override // v4.CategoryParams
    public float speedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.kind) {
            case 1:
                // The time per pixel falls as density rises. Example: at 420 dpi this is 100/420 ≈
                // 0.238, and at 160 dpi it is 0.625.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.speedPerPixel(displayMetrics);
        }
    }

    @Override // v4.CategoryParams
    public PointF scrollVector(int position) {
        switch (this.kind) {
            case 0:
                // With no vector, this kind gives the scroller no direction toward the target
                // position.
                return null;
            default:
                return super.scrollVector(position);
        }
    }
}
