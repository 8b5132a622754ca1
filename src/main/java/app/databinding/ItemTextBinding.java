package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the single-label menu item layout.
 */
public abstract class ItemTextBinding extends ViewDataBinding {
    public final TextView labelText;

    public ItemTextBinding(DataBindingComponent bindingComponent, View view, TextView textView) {
        // No local field slots are reserved.
        super(0, view, bindingComponent);
        this.labelText = textView;
    }

    public static ItemTextBinding bind(View view) {
        // Touching the mapper makes sure it is initialised; the value is unused.
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        // The view must come from menu_screen_item_view_content, or the cast fails.
        return (ItemTextBinding) ViewDataBinding.G(R.layout.menu_screen_item_view_content, view, null);
    }

    public static ItemTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        return (ItemTextBinding) ViewDataBinding.L(layoutInflater, R.layout.menu_screen_item_view_content, viewGroup, z, null);
    }
}
