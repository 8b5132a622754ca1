/*
 * Gives typed access to layout coordinator_toolbar_binding: a CoordinatorLayout root holding a
 * content frame and a toolbar. Both inflate overloads end in bind. bind requires both children and
 * names the first missing one in its exception.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.quaranix.messenger.android.R;

public final class CoordinatorToolbarBinding implements ViewBinding {
	public final CoordinatorLayout rootView;

	public final FrameLayout contentLayout;

	public final Toolbar toolbar;

	public CoordinatorToolbarBinding(CoordinatorLayout rootView,
			FrameLayout contentLayout, Toolbar toolbar) {
		this.rootView = rootView;
		this.contentLayout = contentLayout;
		this.toolbar = toolbar;
	}

	@Override
	public final View getRoot() {
		return rootView;
	}

	public static CoordinatorToolbarBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false, so the parent only supplies layout params; the view is added
		// below only when attachToParent asks for it.
		final View view = inflater.inflate(R.layout.coordinator_toolbar_binding, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return CoordinatorToolbarBinding.bind(view);
	}

	public static CoordinatorToolbarBinding bind(View view) {
		// i follows the lookup in progress, first R.id.frame and then the toolbar id, so the
		// failure message names whichever one was not found.
		int i  = R.id.frame;
		FrameLayout contentLayout  = ((FrameLayout)ViewBindings.findChildViewById(view, R.id.frame));
		if (contentLayout != null) {
			i  = 2131363042;
			Toolbar toolbar  = ((Toolbar)ViewBindings.findChildViewById(view, 2131363042));
			if (toolbar != null) {
				// The root cast throws a ClassCastException if the layout root is not a
				// CoordinatorLayout.
				return new CoordinatorToolbarBinding((CoordinatorLayout)view, contentLayout, toolbar);
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i )));
	}

    /** Inflates the layout on its own, for an activity that makes the root its content view. */
    public static CoordinatorToolbarBinding inflate(LayoutInflater inflater) {
        // A null parent means nothing is attached, and the root's layout_ attributes have no
        // parent to resolve against.
        return inflate(inflater, null, false);
    }
}
