/*
 * View binding for layout activity_on_boarding, whose root is also the only bound view: rootView,
 * contentLayout and fragmentContainer all refer to the same FrameLayout. inflate builds the tree
 * and passes the root to bind, which looks up no children.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.quaranix.messenger.android.R;

public final class FrameLayoutBinding implements ViewBinding {
	public final FrameLayout rootView;

	public final FrameLayout contentLayout;

	/** The same frame, under the name that the onboarding screens' code reads. */
	public final FrameLayout fragmentContainer;

	public FrameLayoutBinding(FrameLayout rootView, FrameLayout contentLayout) {
		this.rootView = rootView;
		this.contentLayout = contentLayout;
		this.fragmentContainer = contentLayout;
	}

	@Override
	public final View getRoot() {
		return rootView;
	}

	public static FrameLayoutBinding inflate(LayoutInflater inflater) {
		// Null parent and no attach, for a caller that places the root itself.
		return inflate(inflater, null, false);
	}

	public static FrameLayoutBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		final View view = inflater.inflate(R.layout.activity_on_boarding, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return FrameLayoutBinding.bind(view);
	}

	public static FrameLayoutBinding bind(View view) {
		if (view == null) {
			// Without this check the casts below would accept null and build a binding whose
			// fields are all null.
			throw new NullPointerException("rootView");
		}
		// The root must be a FrameLayout, or the cast throws a ClassCastException.
		final FrameLayout contentLayout = (FrameLayout)view;
		return new FrameLayoutBinding((FrameLayout)view, contentLayout);
	}
}
