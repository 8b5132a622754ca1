/*
 * Applies a saved expand or collapse state to an expandable button layout around an animation.
 * Mode 0 works on ExpandableImageButtonLayout with an ExpandableLayoutState, and any other mode
 * works on ExpandableImageButtonLayout2 with an ExpandableLayout2State. The container and
 * savedState must therefore have the matching types, or the casts throw ClassCastException. At the
 * start, the container and every button take the state's visibilities. At the end, the layout also
 * drops its pending animation and records the state, then applies the same visibilities again.
 * Repeats do nothing.
 */
package app.chat2;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageButton;

import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout;
import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout2;

import java.util.ArrayList;

public final class ExpandAnimationListener implements Animation.AnimationListener {

    public final int mode;

    public final ViewGroup container;

    public final Parcelable savedState;

    private final void applyState(Animation _animation) {
    }

    private final void restoreState(Animation _animation) {
    }

    public ExpandAnimationListener(ViewGroup _container, Parcelable _savedState, int _mode) {
        mode = _mode;
        container = _container;
        savedState = _savedState;
    }

    @Override
    public final void onAnimationEnd(Animation _animation) {
        switch (mode) {
            case 0:
                ExpandableImageButtonLayout layout = (ExpandableImageButtonLayout) container;
                ExpandableLayoutState state = (ExpandableLayoutState) savedState;
                // Clears the layout's reference to this animation before storing the new state.
                layout.pendingAnimation = null;
                layout.expandedState = state;
                // The buttons field is cast to ArrayList, so at runtime it must hold an ArrayList
                // of ImageButton.
                ArrayList buttons = (ArrayList) layout.buttons;
                for (ImageButton button : (ArrayList<ImageButton>) buttons)
                    button.setVisibility(state.buttonVisibility);
                // The state carries separate values for the container and the buttons, so they can
                // differ, for example buttons GONE while the container stays VISIBLE.
                layout.binding.containerView.setVisibility(state.containerVisibility);
                return;
            default:
                ExpandableImageButtonLayout2 layout2 = (ExpandableImageButtonLayout2) container;
                layout2.pendingAnimation = null;
                ExpandableLayout2State newState = (ExpandableLayout2State) savedState;
                layout2.expandedState = newState;
                ArrayList buttonList = (ArrayList) layout2.buttons;
                for (ImageButton button : (ArrayList<ImageButton>) buttonList)
                    button.setVisibility(newState.buttonVisibility);
                layout2.getBinding().containerView.setVisibility(newState.containerVisibility);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation _animation) {
        int handled = mode;
        switch (handled) {
            case 0:
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animation _animation) {
        switch (mode) {
            case 0:
                ExpandableImageButtonLayout layout = (ExpandableImageButtonLayout) container;
                View containerView = layout.binding.containerView;
                ExpandableLayoutState state = (ExpandableLayoutState) savedState;
                containerView.setVisibility(state.containerVisibility);
                // Here buttons is iterated directly as an Iterable, with no ArrayList cast.
                for (ImageButton button : layout.buttons)
                    button.setVisibility(state.buttonVisibility);
                return;
            default:
                ExpandableImageButtonLayout2 layout2 = (ExpandableImageButtonLayout2) container;
                View containerView2 = layout2.getBinding().containerView;
                ExpandableLayout2State newState = (ExpandableLayout2State) savedState;
                containerView2.setVisibility(newState.containerVisibility);
                for (ImageButton button : layout2.buttons)
                    button.setVisibility(newState.buttonVisibility);
                return;
        }
    }
}
