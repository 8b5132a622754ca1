/*
 * Gives typed access to layout material_button_texts_binding: a ConstraintLayout root with a
 * MaterialButton and two texts. inflate builds the tree and passes the root to bind. bind looks up
 * the three children in order and throws, naming the first missing id, if any lookup returns null.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.quaranix.messenger.android.R;

public final class MaterialButtonTextsBinding implements ViewBinding {
	public final ConstraintLayout rootView;

	public final MaterialButton button;

	public final TextView titleText;

	public final TextView subtitleText;

	public MaterialButtonTextsBinding(ConstraintLayout rootView,
			MaterialButton button, TextView titleText,
			TextView subtitleText) {
		this.rootView = rootView;
		this.button = button;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

	@Override
	public final View getRoot() {
		return rootView;
	}

	public static MaterialButtonTextsBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false so the parent only supplies layout params; the view is added below
		// only when attachToParent asks for it.
		final View view = inflater.inflate(R.layout.material_button_texts_binding, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return MaterialButtonTextsBinding.bind(view);
	}

	public static MaterialButtonTextsBinding bind(View view) {
		// i holds the id of the lookup in progress, so the exception names the view that was not
		// found.
		int i  = 2131363183;
		MaterialButton button = ((MaterialButton)ViewBindings.findChildViewById(view, 2131363183));
		if (button != null) {
			i  = 2131363405;
			// Runs only after the button was found; each step requires the one before it.
			TextView titleText  = ((TextView)ViewBindings.findChildViewById(view, 2131363405));
			if (titleText != null) {
				i  = 2131363406;
				TextView subtitleText  = ((TextView)ViewBindings.findChildViewById(view, 2131363406));
				if (subtitleText != null) {
					// The root cast throws a ClassCastException if the layout root is not a
					// ConstraintLayout.
					return new MaterialButtonTextsBinding((ConstraintLayout)view, button, titleText, subtitleText);
				}
			}
		}
		// For example, if only the second text is missing, i is 2131363406 and the message shows
		// that id's resource name.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i )));
	}
}
