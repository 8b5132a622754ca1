/*
 * Reacts to layout changes in one of two ways, picked by kind, and target is cast to the type that
 * kind expects. Kind 0 watches a carousel layout manager's view and posts a task whenever any edge
 * moves. Any other kind serves a PreviewView and runs its update calls only when the width or
 * height changes.
 */
package carousel;

import android.view.View;

import androidx.camera.view.PreviewView;

import app.chat.ui.TaskRunner;
import app.chips.ChipSection;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                CarouselLayoutManager manager = (CarouselLayoutManager) target;
                // Any change to the position or the size counts. Posting defers the task until
                // after the current layout pass.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(new TaskRunner(manager, 21));
                    return;
                }
                return;
            default:
                PreviewView previewView = (PreviewView) target;
                int ignored = PreviewView.s0;
                // Compares width and height only, so a move that keeps the size triggers nothing.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    previewView.a();
                    ChipSection.check();
                    previewView.getViewPort();
                    return;
                }
                return;
        }
    }
}
