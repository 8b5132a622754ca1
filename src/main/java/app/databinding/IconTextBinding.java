package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import databinding.DataBindingComponent;
import databinding.DataBindingUtil;
import databinding.ViewDataBinding;

/**
 * Abstract base for layout 2131558507 with an icon and label and no observable fields.
 */
public abstract class IconTextBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView label;

    public IconTextBinding(DataBindingComponent _bindingComponent, View _root, ImageView icon, TextView label) {
        // Zero local fields: subclasses receive no field-change callbacks.
        super(0, _root, _bindingComponent);
        this.icon = icon;
        this.label = label;
    }

    public static IconTextBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // The layout id selects the concrete subclass; a view from another layout will not cast.
        return (IconTextBinding) ViewDataBinding.bind(2131558507, view, null);
    }

    public static IconTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return (IconTextBinding) ViewDataBinding.inflateInternal(inflater, 2131558507, parent, attachToParent, null);
    }
}
