/*
 * View binding, as opposed to data binding, for a layout whose root is a LinearLayout. It holds
 * only that root and lets callers read and set the root's visibility. inflate inflates without
 * attaching and then attaches the view itself when asked, while bind wraps a given view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import com.quaranix.messenger.android.R;

public final class LinearLayoutBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public LinearLayoutBinding(LinearLayout linearLayout) {
        this.rootLayout = linearLayout;
    }

    public static LinearLayoutBinding bind(View view) {
        // Rejects a null view up front with the message rootView, since a cast of null would pass
        // silently.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the view is not a LinearLayout.
        return new LinearLayoutBinding((LinearLayout) view);
    }

    public static LinearLayoutBinding inflate(
        LayoutInflater layoutInflater,
        ViewGroup viewGroup,
        boolean z
    ) {
        // Inflating with attach set to false returns the inflated root itself, not the parent,
        // which is what bind needs.
        View inflate = layoutInflater.inflate(R.layout.layout_linear, viewGroup, false);
        if (z) {
            // Only runs when z is true, and then viewGroup must be non-null.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /** The root's visibility, as the screens that show or hide the whole include set it. */
    public int getVisibility() {
        return rootLayout.getVisibility();
    }

    public void setVisibility(int visibility) {
        rootLayout.setVisibility(visibility);
    }
}
