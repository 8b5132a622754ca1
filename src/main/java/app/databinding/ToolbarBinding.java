/*
 * A view binding (not a data binding) for layout toolbar_binding. It keeps the root, the toolbar,
 * a back ImageButton, an ImageView and a TextView. bind() looks up each child by id in turn and
 * fails on the first one missing, naming that view's resource. inflate() attaches the layout to
 * the given parent and then binds against that parent.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import com.quaranix.messenger.android.R;

public final class ToolbarBinding implements ViewBinding {
    /**
     * After inflate() this is the parent that was passed in, not the root of the inflated layout.
     */
    public final View root;
    public final Toolbar toolbar;

    public final ImageButton backButton;

    public final ImageView iconView;

    public final TextView titleView;


    public ToolbarBinding(View root, Toolbar toolbar, ImageButton backButton, ImageView iconView, TextView titleView) {
        this.root = root;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.iconView = iconView;
        this.titleView = titleView;
    }


    @Override
    public final View getRoot() {
        return root;
    }


    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent throws NullPointerException("parent"), because this form always attaches
        // the layout.
        if (parent != null) {
            inflater.inflate(R.layout.toolbar_binding, parent);
            // Binding searches inside parent, so parent becomes root and its children are found by
            // id.
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }


    public static ToolbarBinding bind(View root) {
        // id is set before each lookup, so on failure it names the first view that was not found.
        int id = 2131362338;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, 2131362338);
        if (toolbar != null) {
            id = 2131362339;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(root, 2131362339);
            if (imageButton != null) {
                id = 2131362336;
                // This view must exist for bind() to succeed, but it is not stored; iconView comes
                // from the next lookup.
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, 2131362336);
                if (imageView != null) {
                    id = 2131362337;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(root, 2131362337);
                    if (imageView2 != null) {
                        id = R.id.text_view;
                        TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.text_view);
                        if (textView != null) {
                            return new ToolbarBinding(root, toolbar, imageButton, imageView2, textView);
                        }
                    }
                }
            }
        }
        // Resolves the failing id to its resource name for the message. An id that is unknown to
        // the resources would make getResourceName throw instead.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The back button, under the name the bookmarks screen reads. */
    public ImageButton getDetailScreenToolbarBack() {
        // Returns the same object as the backButton field.
        return backButton;
    }
}
