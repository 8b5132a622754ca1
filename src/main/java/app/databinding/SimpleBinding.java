package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for layout 2131558786; the subclass supplies the local field count.
 */
public abstract class SimpleBinding extends ViewDataBinding {
    public SimpleBinding(int _localFieldCount, View _root, Object bindingComponent) {
        super(bindingComponent, _root, _localFieldCount);
    }

    public static SimpleBinding bind(View view) {
        // The result must come from layout 2131558786, otherwise the cast fails.
        return (SimpleBinding) ViewDataBinding.bind(null, view, 2131558786);
    }

    public static SimpleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (SimpleBinding) ViewDataBinding.inflateInternal(inflater, 2131558786, parent, attachToParent, null);
    }
}
