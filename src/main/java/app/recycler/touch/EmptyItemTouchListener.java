/*
 * Touch listener for a RecyclerView that ignores every event, so the view's own touch handling is
 * unchanged.
 */
package app.recycler.touch;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/** No-op [RecyclerView.OnItemTouchListener]. */
public final class EmptyItemTouchListener implements RecyclerView.OnItemTouchListener {

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {}

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Returning false never claims the gesture, so onTouchEvent here is never the receiver.
        return false;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
}
