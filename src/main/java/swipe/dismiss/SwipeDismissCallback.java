/*
 * Drag-helper callback that lets a view be swiped sideways to dismiss it. Capture records the
 * start left edge and the pointer, and asks the parent not to intercept touches. While dragging,
 * the horizontal position is clamped by swipe and layout direction, the vertical position is
 * pinned, and alpha fades with distance. On release it chooses between dismiss and snap-back,
 * settles toward the target, then either posts a runnable or reports the dismissal at once. Drag
 * state changes pause or restore the snackbar's timeout through the listener.
 */
package swipe.dismiss;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import events.EventRepository;

import snackbar.AboutScreenBindingBase;
import snackbar.SnackbarView;

import views.ViewSupport;

import drag.AppInfo;

public final class SwipeDismissCallback extends AppInfo {

    /**
     * Left edge at capture time; every distance and target below is measured from it.
     */
    public int originalLeft;
    public final SwipeDismissBehavior swipeBehavior;
    /**
     * -1 means no pointer holds the view, which lets any pointer capture it.
     */
    public int activePointerId = -1;
    public SwipeDismissCallback(SwipeDismissBehavior swipeBehavior) {
        this.swipeBehavior = swipeBehavior;
    }
    @Override
    public final void onViewPositionChanged(View child, int left, int top) {
        // Example: width 200, start fraction 0.1 and end fraction 0.6 give 20 and 120; a distance
        // of 70 gives alpha 1 - 50/100 = 0.5.
        float startAlphaSwipeDistance = child.getWidth() * this.swipeBehavior.alphaStartSwipeDistance;
        float endAlphaSwipeDistance = child.getWidth() * this.swipeBehavior.alphaEndSwipeDistance;
        float distance = Math.abs((float) (left - this.originalLeft));
        if (distance <= startAlphaSwipeDistance) {
            child.setAlpha(1.0F);
        } else if (distance >= endAlphaSwipeDistance) {
            child.setAlpha(0.0F);
        } else {
            float endAlpha = Math.min(Math.max(0.0F, 1.0F - (distance - startAlphaSwipeDistance) / (endAlphaSwipeDistance - startAlphaSwipeDistance)), 1.0F);
            child.setAlpha(endAlpha);
        }
    }
    @Override
    public final void onViewReleased(View child, float xvel, float yvel) {
        // Clearing the pointer id lets a new pointer capture the view after release.
        this.activePointerId = -1;
        int childWidth = child.getWidth();
        // layoutDirection = 1 ->  RTL, layoutDirection = 0 ->  LTR
        boolean dismiss;
        int targetLeft;
        // On a fling, any-direction mode (2) always dismisses, start-to-end (0) dismisses only
        // when velocity points toward the end (positive in LTR, negative in RTL), and end-to-start
        // (1) dismisses only the opposite way.
        if (xvel != 0.0F) {
            WeakHashMap animators = ViewSupport.animatorMap;
            boolean isRtl = child.getLayoutDirection() == 1;
            int swipeDirection = this.swipeBehavior.swipeDirection;
            if (swipeDirection == 2) {
                dismiss = true;
            } else if ((swipeDirection == 0 && (!isRtl ? xvel > 0.0F : xvel < 0.0F)) || (swipeDirection == 1 && (!isRtl ? xvel < 0.0F : xvel > 0.0F))) {
                dismiss = true;
            } else {
                dismiss = false;
            }
        } else {
            // Without velocity the view must have moved at least half its width; with width 300
            // the threshold is 150, so an offset of -160 dismisses.
            int currentLeft = child.getLeft() - this.originalLeft;
            int totalWidth = child.getWidth();
            dismiss = Math.abs(currentLeft) >= Math.round((float) totalWidth * 0.5F);
        }
        if (!dismiss) {
            targetLeft = this.originalLeft;
        } else {
            // Leftward velocity targets one width left; otherwise the side follows where the view
            // sits: originalLeft 0, width 300 and left -160 give -300.
            targetLeft = xvel < 0.0F ? this.originalLeft - childWidth : (!(child.getLeft() < this.originalLeft) ? this.originalLeft + childWidth : this.originalLeft - childWidth);
        }

        // A true result means settling is not finished, so a runnable carrying the dismiss
        // decision is posted for the next animation frame; otherwise a dismissal is reported
        // straight away.
        if (this.swipeBehavior.viewDragHelper.settleCapturedViewAt(targetLeft, child.getTop())) {
            Runnable settleRunnable = new ReadInput(this.swipeBehavior, child, dismiss);
            WeakHashMap animators = ViewSupport.animatorMap;
            child.postOnAnimation(settleRunnable);
        } else {
            if (dismiss && this.swipeBehavior.listener != null) {
                this.swipeBehavior.listener.onDismiss(child);
            }
        }
    }
    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // Capture needs either no active pointer or the same pointer again, and then still depends
        // on the behavior allowing this view.
        return this.activePointerId == -1 || this.activePointerId == pointerId ? this.swipeBehavior.canSwipeDismissView(child) : false;
    }
    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        // layoutDirection = 1 ->  RTL, layoutDirection = 0 ->  LTR
        WeakHashMap animators = ViewSupport.animatorMap;
        boolean isRtl = child.getLayoutDirection() == 1;
        int min;
        int max;
        // Example: LTR start-to-end with originalLeft 0 and width 300 allows [0, 300], so left -50
        // clamps to 0; the default range allows a full width on both sides.
        switch (this.swipeBehavior.swipeDirection) {
            case SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END:
                if (isRtl) {
                    min = this.originalLeft - child.getWidth();
                    max = this.originalLeft;
                } else {
                    min = this.originalLeft;
                    max = this.originalLeft + child.getWidth();
                }
                break;
            case SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START:
                if (isRtl) {
                    min = this.originalLeft;
                    max = this.originalLeft + child.getWidth();
                } else {
                    min = this.originalLeft - child.getWidth();
                    max = this.originalLeft;
                }
                break;
            default:
                min = this.originalLeft - child.getWidth();
                max = this.originalLeft + child.getWidth();
        }
        return Math.min(Math.max(min, left), max);
    }
    @Override
    public final int clampViewPositionVertical(View child, int top) {
        // Returning the current top keeps the view from moving vertically.
        return child.getTop();
    }
    @Override
    public final int getViewHorizontalDragRange(View child) {
        // A non-zero range lets the drag helper treat horizontal movement of this view as
        // draggable.
        return child.getWidth();
    }
    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        this.originalLeft = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            // The flag is true only during the parent call, so code reached from that call can
            // tell the request came from here.
            this.swipeBehavior.requestingDisallowInterceptTouchEvent = true;
            parent.requestDisallowInterceptTouchEvent(true);
            this.swipeBehavior.requestingDisallowInterceptTouchEvent = false;
        }
    }
    @Override
    public final void onViewDragStateChanged(int state) {
        AboutScreenBindingBase listener = this.swipeBehavior.listener;
        if (listener != null) {
            SnackbarView sv = listener.snackbarView;
            // Dragging and settling pause the snackbar timeout and idle restores it; with no
            // listener, state changes have no effect.
            switch (state) {
                case SwipeDismissBehavior.STATE_DRAGGING:
                case SwipeDismissBehavior.STATE_SETTLING:
                    EventRepository.getInstance().pauseTimeout(sv.managerCallback);
                    break;
                case SwipeDismissBehavior.STATE_IDLE:
                    EventRepository.getInstance().restoreTimeoutIfPaused(sv.managerCallback);
                    break;
            }
        }
    }
}
