/*
 * Abstract binding for a layout with an icon and a text label and no observed fields. bind and
 * inflate get the concrete binding through ViewDataBinding by layout id and cast it to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quaranix.messenger.android.R;

/**
 * Abstract base for layout R.layout.adapter_item_language with an icon and label and no observable fields.
 */
public abstract class IconTextBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView label;

    public IconTextBinding(DataBindingComponent _bindingComponent, View _root, ImageView icon, TextView label) {
        // Zero local field slots, since no LiveData or observable is registered for this layout.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.label = label;
    }

    /**
     * Throws ClassCastException when the view was not inflated from adapter_item_language.
     */
    public static IconTextBinding bind(View view) {
        return (IconTextBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_language);
    }

    public static IconTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (IconTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_language, parent, attachToParent, null);
    }
}
