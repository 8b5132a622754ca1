/*
 * Every branch returns true, so drawing always proceeds. For kind 0 the view target is held
 * weakly, so this listener does not keep it alive. Its waiting size callbacks are answered once
 * both measured dimensions are usable; then the listener unregisters itself and the list is
 * emptied. Kind 1 calls onRotationChanged only when the view's rotation differs from the stored
 * value.
 */
package ui.target;

import request.SizeReadyCallback;

import timeline.ArticleTimelineDataSerializer;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Shared pre-draw listener: kind 0 resolves a view target's size, kind 1 tracks a view's rotation,
 * any other kind notifies a coordinator layout.
 */
public final class ViewTargetPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final Object reference;

    /**
     * The reference must match the kind: the serializer for 1 and a CoordinatorLayout for any kind
     * other than 0 or 1. A mismatch fails with ClassCastException in onPreDraw.
     */
    public ViewTargetPreDrawListener(Object reference, int kind) {
        this.kind = kind;
        this.reference = reference;
    }

    public ViewTargetPreDrawListener(ViewTarget viewTarget) {
        this.kind = 0;
        this.reference = new WeakReference<>(viewTarget);
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.kind) {
            case 0:
                    if (Log.isLoggable("ViewTarget", 2)) {
                        Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                    }
                    // Null once the target has been collected, in which case the pass does
                    // nothing.
                    ViewTarget viewTarget = (ViewTarget) ((WeakReference) this.reference).get();
                    if (viewTarget != null) {
                        ArrayList callbacks = viewTarget.callbacks;
                        View view = viewTarget.view;
                        if (!callbacks.isEmpty()) {
                            int paddingLeft = viewTarget.view.getPaddingLeft();
                            // Despite its name, this holds left plus right padding, passed to
                            // getTargetDimension as the total horizontal padding.
                            int paddingRight = viewTarget.view.getPaddingRight() + paddingLeft;
                            ViewGroup.LayoutParams layoutParams = viewTarget.view.getLayoutParams();
                            // With no layout params, the layout size counts as 0.
                            int layoutWidth = layoutParams != null ? layoutParams.width : 0;
                            int width = viewTarget.view.getWidth();
                            int targetDimension = viewTarget.getTargetDimension(width, layoutWidth, paddingRight);
                            int paddingTop = viewTarget.view.getPaddingTop();
                            // Likewise, this is top plus bottom padding.
                            int paddingBottom = viewTarget.view.getPaddingBottom() + paddingTop;
                            ViewGroup.LayoutParams layoutParams2 = viewTarget.view.getLayoutParams();
                            int layoutHeight = layoutParams2 != null ? layoutParams2.height : 0;
                            int height = viewTarget.view.getHeight();
                            int targetDimension2 = viewTarget.getTargetDimension(height, layoutHeight, paddingBottom);
                            // Each dimension must be positive or equal Integer.MIN_VALUE. For
                            // example, width 200 with height 0 leaves the callbacks waiting for a
                            // later pass.
                            if ((targetDimension > 0 || targetDimension == Integer.MIN_VALUE) && (targetDimension2 > 0 || targetDimension2 == Integer.MIN_VALUE)) {
                                // Iterates a copy, so a callback that adds or removes callbacks
                                // during onSizeReady cannot disturb the loop.
                                Iterator it = new ArrayList(callbacks).iterator();
                                while (it.hasNext()) {
                                    ((SizeReadyCallback) it.next()).onSizeReady(targetDimension, targetDimension2);
                                }
                                ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                                // ViewTreeObserver throws when used after it is no longer alive,
                                // so removal is attempted only while it is alive.
                                if (viewTreeObserver.isAlive()) {
                                    viewTreeObserver.removeOnPreDrawListener(viewTarget.preDrawListener);
                                }
                                // Cleared so the target knows no listener is registered; the
                                // answered callbacks are then dropped.
                                viewTarget.preDrawListener = null;
                                callbacks.clear();
                            }
                        }
                    }
                    return true;
            case 1:
                    ArticleTimelineDataSerializer articleTimelineDataSerializer = (ArticleTimelineDataSerializer) this.reference;
                    float rotation = articleTimelineDataSerializer.view.getRotation();
                    // Exact float comparison. With 0 stored and the view at 90, onRotationChanged
                    // fires once, and later passes at 90 do nothing.
                    if (articleTimelineDataSerializer.rotation != rotation) {
                        articleTimelineDataSerializer.rotation = rotation;
                        articleTimelineDataSerializer.onRotationChanged();
                    }
                    return true;
            default:
                    ((CoordinatorLayout) this.reference).q(0);
                    return true;
        }
    }
}
