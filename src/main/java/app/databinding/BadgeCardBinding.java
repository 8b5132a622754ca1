package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.quaranix.messenger.android.R;


/**
 * Base binding for the badge card layout; only the static entry points are declared here.
 */
public abstract class BadgeCardBinding extends ViewDataBinding {

    public BadgeCardBinding(int i, View view, Object obj) {
        super(obj, view, i);
    }

    public static BadgeCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Reading the mapper forces the binding utility to initialize.
        // With a null component, the default binding component applies to the inflated binding.
        return (BadgeCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_homepage_widget, root, attachToRoot, null);
    }

    public static BadgeCardBinding bind(View view) {
        return (BadgeCardBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_homepage_widget);
    }
}
