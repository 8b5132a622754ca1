/*
 * Parcelable base holding a container visibility, a button visibility, a position and an
 * ExpandPolicy. ExpandAnimationListener applies both visibilities in mode 0.
 */
package app.chat2;

import android.os.Parcelable;

import layout.ExpandPolicy;

public abstract class ExpandableLayoutState implements Parcelable {

    public final int containerVisibility, buttonVisibility, position;

    public final ExpandPolicy policy;

    public ExpandableLayoutState(int _containerVisibility, int _buttonVisibility, int _position, ExpandPolicy _policy) {
        containerVisibility = _containerVisibility;
        buttonVisibility = _buttonVisibility;
        policy = _policy;
        position = _position;
    }
}
