/*
 * Touch listener that swallows move events and forwards every other event to the touched view's
 * touch delegate.
 */
package app.contactdetails;

import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;


public final class TouchDelegateForwarder implements android.view.View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {

        // move events are consumed, everything else goes to the touch delegate
        if (motionevent.getActionMasked() == 2) {
            return true;
        } else {
            TouchDelegate touchdelegate = view.getTouchDelegate();
            // With no delegate set, the event is reported as unhandled and false is returned.
            return touchdelegate != null && touchdelegate.onTouchEvent(motionevent);
        }
    }

    public TouchDelegateForwarder() {
    }
}
