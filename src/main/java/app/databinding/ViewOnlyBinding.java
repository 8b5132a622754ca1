/*
 * Abstract data-binding holder for layout view_divider whose only kept view is dividerView.
 * inflate and bind let the data-binding mapper build the concrete subclass.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.quaranix.messenger.android.R;


public abstract class ViewOnlyBinding extends ViewDataBinding {
    public final View dividerView;

    public ViewOnlyBinding(DataBindingComponent _bindingComponent, View _root,
            View dividerView) {
        // No observable slots, so no LiveData or observable field can trigger a rebind of the
        // divider.
        super(_bindingComponent, _root, 0);
        this.dividerView = dividerView;
    }

    public static ViewOnlyBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return (ViewOnlyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_divider, root, attachToRoot, null);
    }

    public static ViewOnlyBinding bind(View view) {
        return (ViewOnlyBinding) ViewDataBinding.bind(null, view, R.layout.view_divider);
    }
}
