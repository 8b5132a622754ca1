package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import databinding.DataBindingUtil;
import databinding.ViewDataBinding;

/**
 * Abstract base for layout 2131558786; the subclass supplies the local field count.
 */
public abstract class SimpleBinding extends ViewDataBinding {
    public SimpleBinding(int _localFieldCount, View _root, Object bindingComponent) {
        super(_localFieldCount, _root, bindingComponent);
    }

    public static SimpleBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // The result must come from layout 2131558786, otherwise the cast fails.
        return (SimpleBinding) ViewDataBinding.bind(2131558786, view, null);
    }

    public static SimpleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return (SimpleBinding) ViewDataBinding.inflateInternal(inflater, 2131558786, parent, attachToParent, null);
    }
}
