package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapperImpl;

import binding.BaseBinding;
import binding.BindingComponent;
import binding.BindingUtil;

/**
 * Binding for a single LinearLayout container, with no observable fields.
 */
public abstract class ContainerBinding extends BaseBinding {
    public final LinearLayout container;

    public ContainerBinding(BindingComponent bindingComponent, View view, LinearLayout container) {
        super(0, view, bindingComponent);
        this.container = container;
    }

    public static ContainerBinding bind(View view) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // The cast assumes the mapper builds ContainerBindingImpl for this layout id.
        return (ContainerBinding) BaseBinding.bindLayout(2131558779, view, null);
    }

    public static ContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Same layout id as bind, so both entry points yield the same type.
        return (ContainerBinding) BaseBinding.inflateLayout(inflater, 2131558779, root, attachToRoot, null);
    }
}
