/*
 * Exposes one LinearLayout named container for layout view_scroll_to_bottom. The static bind and
 * inflate calls cast the library result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;


import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.quaranix.messenger.android.R;

public abstract class ContainerBinding extends ViewDataBinding {
    public final LinearLayout container;

    public ContainerBinding(DataBindingComponent bindingComponent, View view, LinearLayout container) {
        // The zero tells the base class that this layout observes no local fields.
        super(bindingComponent, view, 0);
        this.container = container;
    }

    public static ContainerBinding bind(View view) {
        return (ContainerBinding) ViewDataBinding.bind(null, view, R.layout.view_scroll_to_bottom);
    }

    /**
     * attachToRoot decides whether the inflated tree is added to root or only takes its layout
     * parameters.
     */
    public static ContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_scroll_to_bottom, root, attachToRoot, null);
    }
}
