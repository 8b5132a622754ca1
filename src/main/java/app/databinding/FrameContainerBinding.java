/*
 * View-binding holder for the enclosed layout, whose single FrameLayout root has no child
 * references. inflate builds that layout, and bind only checks and casts the root.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.quaranix.messenger.android.R;

public final class FrameContainerBinding implements ViewBinding {

    public final FrameLayout root;

    public FrameContainerBinding(FrameLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static FrameContainerBinding bind(View rootView) {

        // With no child lookups that could fail first, this explicit check is the only guard
        // against a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        FrameLayout root = (FrameLayout) rootView;

        return new FrameContainerBinding(root);
    }

    /**
     * Inflates the layout and attaches it to the parent when asked to.
     */
    public static FrameContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean root) {
        View enclosed = inflater.inflate(R.layout.enclosed, parent, false);
        if (root) {
            parent.addView(enclosed);
        }
        return bind(enclosed);
    }

}
