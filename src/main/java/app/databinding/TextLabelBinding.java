package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import binding.BaseBinding;
import binding.BindingComponent;
import binding.BindingUtil;

/**
 * Single-label binding, with no observable fields.
 */
public abstract class TextLabelBinding extends BaseBinding {
    public final TextView label;

    public TextLabelBinding(BindingComponent bindingComponent, View view, TextView message) {
        super(0, view, bindingComponent);
        // The constructor parameter `message` becomes the `label` field.
        label = message;
    }

    public static TextLabelBinding bind(View view) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // The cast relies on this layout id mapping to TextLabelBindingImpl.
        return (TextLabelBinding) BaseBinding.bindLayout(2131558504, view, null);
    }

    public static TextLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return (TextLabelBinding) BaseBinding.inflateLayout(inflater, 2131558504, root, attachToRoot, null);
    }
}
