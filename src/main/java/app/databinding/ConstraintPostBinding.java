/*
 * Gives typed access to the views of layout constraint_post_binding through view binding, with no
 * data-binding expressions. inflate builds the view tree and hands its root to bind. bind looks up
 * each required child by id in a fixed order and stops at the first one it cannot find, naming
 * that id in the exception. The finished object keeps the root and five children in final fields
 * for the caller to read.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.quaranix.messenger.android.R;

public final class ConstraintPostBinding implements ViewBinding {
	public final ConstraintLayout rootView;

	public final FrameLayout headerLayout;

	public final TextView nameText;

	public final TextView timeText;

	public final FrameLayout contentLayout;

	public final View divider;

	public ConstraintPostBinding(ConstraintLayout rootView,
			FrameLayout headerLayout, TextView nameText,
			TextView timeText, FrameLayout contentLayout, View divider) {
		this.rootView = rootView;
		this.headerLayout = headerLayout;
		this.nameText = nameText;
		this.timeText = timeText;
		this.contentLayout = contentLayout;
		this.divider = divider;
	}

	@Override
	public final View getRoot() {
		return rootView;
	}

	public static ConstraintPostBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		// Passing the parent with attachToRoot false lets the parent's layout params apply to the
		// root, while the flag below decides whether it is added; with attachToParent true and a
		// null parent, addView fails.
		final View view = inflater.inflate(R.layout.constraint_post_binding, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return ConstraintPostBinding.bind(view);
	}

	public static ConstraintPostBinding bind(View view) {
		// i always holds the id of the lookup about to run, so that when a lookup returns null the
		// exception at the end can name that id.
		int i  = 2131362028;
		// Each lookup searches the views below the root. All eight lookups in the chain must
		// return non-null before a binding is built, so a layout missing any of them fails here
		// rather than later.
		FrameLayout headerLayout = ((FrameLayout)ViewBindings.findChildViewById(view, 2131362028));
		if (headerLayout != null) {
			i  = 2131362178;
			TextView nameText  = ((TextView)ViewBindings.findChildViewById(view, 2131362178));
			if (nameText != null) {
				i  = R.id.text_view3_4;
				TextView timeText  = ((TextView)ViewBindings.findChildViewById(view, R.id.text_view3_4));
				if (timeText != null) {
					i  = 2131362627;
					ImageView stampRetweet  = ((ImageView)ViewBindings.findChildViewById(view, 2131362627));
					if (stampRetweet != null) {
						i  = 2131362628;
						ImageView stampReply  = ((ImageView)ViewBindings.findChildViewById(view, 2131362628));
						if (stampReply != null) {
							i  = 2131362711;
							FrameLayout contentLayout  = ((FrameLayout)ViewBindings.findChildViewById(view, 2131362711));
							if (contentLayout != null) {
								i  = R.id.icon_image;
								View divider  = ViewBindings.findChildViewById(view, R.id.icon_image);
								if (divider != null) {
									i  = 2131363455;
									TextView usernameText  = ((TextView)ViewBindings.findChildViewById(view, 2131363455));
									if (usernameText != null) {
										// The root is cast to ConstraintLayout, so a layout whose
										// root is of another type fails with a ClassCastException.
										return new ConstraintPostBinding((ConstraintLayout)view, headerLayout, nameText, timeText, contentLayout, divider);
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null. For example, if nameText is missing, i is
		// still 2131362178 and the message carries that id's resource name.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i )));
	}
}
