/*
 * Abstract binding for the attachment image preview layout, holding its root constraint layout, a
 * label and an icon. Its static inflate and bind resolve through the data-binding mapper to the
 * concrete subclass registered for that layout.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.quaranix.messenger.android.R;

public abstract class ConstraintTextBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView label;
    public final AppCompatImageView icon;

    public ConstraintTextBinding(DataBindingComponent _bindingComponent, View _root,
                                 ConstraintLayout rootLayout, TextView label,
                                 AppCompatImageView icon) {
        // A local field count of zero means this base tracks no observable.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.label = label;
        this.icon = icon;
    }

    /**
     * inflate and bind both use view_attachment_preview_image; the cast fails if the mapper
     * returns a binding of another type for that layout.
     */
    public static ConstraintTextBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot) {
        // reads the shared binder mapper
        return (ConstraintTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_attachment_preview_image, root, attachToRoot, null);
    }

    /**
     * Wraps a view that was already inflated from the same layout instead of inflating a new one.
     */
    public static ConstraintTextBinding bind(View view) {
        // reads the shared binder mapper
        return (ConstraintTextBinding) ViewDataBinding.bind(null, view, R.layout.view_attachment_preview_image);
    }
}
