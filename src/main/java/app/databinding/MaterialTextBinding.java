/*
 * Finds the one required text view of a layout by id and wraps it with the root, failing fast when
 * the view is absent.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.quaranix.messenger.android.R;

public final class MaterialTextBinding implements ViewBinding {
    public final MaterialTextView text;


    public static MaterialTextBinding inflate(LayoutInflater inflater, ViewGroup root,
                                         boolean attachToRoot) {
        // Inflating without attaching returns the inflated view itself; it is added by hand so
        // bind gets that view, not the parent. root must be non-null when attachToRoot is true.
        View view = inflater.inflate(R.layout.material_text_binding, root, false);
        if (attachToRoot) {
            root.addView(view);
        }

        return bind(view);
    }


    public MaterialTextBinding(ConstraintLayout root, MaterialTextView text) {
        this.root = root;
        this.text = text;
    }

    public static MaterialTextBinding bind(View root) {
        MaterialTextView text = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.header_subtitle);
        if (text == null) {
            // A missing view throws with the resource name of the id, so the failing layout is
            // named.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.header_subtitle)));
        } else {
            // The root must be a ConstraintLayout or the cast throws.
            return new MaterialTextBinding((ConstraintLayout)root, text);
        }
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public final ConstraintLayout root;
}
