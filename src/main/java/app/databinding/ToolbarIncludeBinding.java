/*
 * Binds a layout whose only required child is an included toolbar, wrapping that child in its own
 * NewsItemBinding so callers reach the toolbar's views through the toolbar field.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.quaranix.messenger.android.R;

public final class ToolbarIncludeBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final NewsItemBinding toolbar;


    public static ToolbarIncludeBinding inflate(LayoutInflater inflater, ViewGroup root,
                                         boolean attachToRoot) {
        // Inflated detached and added by hand so bind receives the inflated layout itself; root
        // must be non-null when attachToRoot is true.
        View view = inflater.inflate(R.layout.toolbar_include_binding, root, false);
        if (attachToRoot) {
            root.addView(view);
        }

        return bind(view);
    }


    public ToolbarIncludeBinding(ConstraintLayout root, NewsItemBinding toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    public static ToolbarIncludeBinding bind(View root) {
        // A missing include throws with the id's resource name; otherwise the child is bound as a
        // NewsItemBinding before this binding is built around it.
        View toolbar = ViewBindings.findChildViewById(root, R.id.toolbar_3);
        if (toolbar == null) {
            String missingId = root.getResources().getResourceName(R.id.toolbar_3);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            NewsItemBinding newsItemBinding = NewsItemBinding.bind(toolbar);

            return new ToolbarIncludeBinding((ConstraintLayout)root, newsItemBinding);
        }
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
