package app.databinding;

import com.quaranix.messenger.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        super(bindingComponent, view, 0);
        this.labelText = textView;
    }

    public static ItemTextBinding bind(View view) {
        // Touching the mapper makes sure it is initialised; the value is unused.
        // The view must come from menu_screen_item_view_content, or the cast fails.
        return (ItemTextBinding) ViewDataBinding.bind(null, view, R.layout.menu_screen_item_view_content);
    }

    public static ItemTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (ItemTextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.menu_screen_item_view_content, viewGroup, z, null);
    }
}
