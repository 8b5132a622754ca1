/*
 * Draws debug lines over a carousel RecyclerView. The stroke width is set from a dimension
 * resource. For each entry in items, the line is drawn with a blended colour along one edge of the
 * layout manager's t0 bounds. When R0() is true, the line is vertical at x = 0 from getOpenMode to
 * getMinVersion. Otherwise it is horizontal at y = 0 from getMaxVersion to getLevel.
 */
package carousel;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import app.color.ColorHelper;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import v4.ItemSpacingDecoration;
import v4.RecyclerState;

public final class CarouselDebugDecoration extends ItemSpacingDecoration {
    public final Paint paint;
    /**
     * Wrapped as unmodifiable, so calls that add to it throw UnsupportedOperationException.
     */
    public final List items;

    public CarouselDebugDecoration() {
        Paint paint = new Paint();
        this.paint = paint;
        this.items = Collections.unmodifiableList(new ArrayList());
        paint.setStrokeWidth(5.0f);
        paint.setColor(-65281);
    }

    @Override // v4.ItemSpacingDecoration
    public final void drawDecoration(Canvas canvas, RecyclerView recyclerView, RecyclerState state) {
        CarouselLayoutManager carouselLayoutManager;
        // The stroke width set in the constructor is replaced on every draw by the resource
        // dimension.
        Resources resources = recyclerView.getResources();
        float dimension = resources.getDimension(2131165557);
        Paint paint = this.paint;
        paint.setStrokeWidth(dimension);
        for (DebugLine line : (List<DebugLine>) this.items) {
            line.getClass();
            ThreadLocal colorCache = ColorHelper.CACHE;
            // Blend from magenta towards blue with a fixed fraction of zero.
            float weight = 1.0f - 0.0f;
            // Each channel is start·weight + end·0, so with weight 1 the result has exactly the
            // first colour's alpha, red, green and blue.
            int color = Color.argb((int) ((Color.alpha(-65281) * weight) + (Color.alpha(-16776961) * 0.0f)), (int) ((Color.red(-65281) * weight) + (Color.red(-16776961) * 0.0f)), (int) ((Color.green(-65281) * weight) + (Color.green(-16776961) * 0.0f)), (int) ((Color.blue(-65281) * weight) + (Color.blue(-16776961) * 0.0f)));
            paint.setColor(color);
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).R0()) {
                carouselLayoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
                float top = carouselLayoutManager.t0.getOpenMode();
                canvas.drawLine(0.0f, top, 0.0f, carouselLayoutManager.t0.getMinVersion(), paint);
            } else {
                carouselLayoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
                float left = carouselLayoutManager.t0.getMaxVersion();
                canvas.drawLine(left, 0.0f, carouselLayoutManager.t0.getLevel(), 0.0f, paint);
            }
        }
    }
}
