/*
 * View binding for a layout whose root is a NestedScrollView holding a ComposeView and a
 * FrameLayout. bind looks up both children by id but keeps only the ComposeView; inflate inflates
 * the layout and passes the root to bind.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import com.quaranix.messenger.android.R;

public final class ComposeScrollBinding implements ViewBinding {
    public final ComposeView composeView;
    public final NestedScrollView scrollView;

    public ComposeScrollBinding(NestedScrollView root, ComposeView composeView) {
        this.scrollView = root;
        this.composeView = composeView;
    }

    @Override
    public final View getRoot() {
        return this.scrollView;
    }

    public static ComposeScrollBinding bind(View rootView) {
        // id always holds the view currently being looked up, so the exception names the first
        // missing child. For example, when the ComposeView exists but the FrameLayout does not,
        // the message names the second id.
        int id = 2131362559;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, 2131362559);
        if (composeView != null) {
            id = 2131362562;
            if (((FrameLayout) ViewBindings.findChildViewById(rootView, 2131362562)) != null) {
                return new ComposeScrollBinding((NestedScrollView) rootView, composeView);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ComposeScrollBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so that bind always receives the layout's own root,
        // then adds the root by hand when asked.
        View root = inflater.inflate(R.layout.fragment_hilt_base_8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
