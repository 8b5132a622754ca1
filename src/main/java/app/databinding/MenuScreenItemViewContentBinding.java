package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.quaranix.messenger.android.R;


/**
 * Base binding for a layout with one text view: layout R.layout.menu_screen_item_view_content, the same layout as ItemTextBinding's
 * (menu_screen_item_view_content), whose binding this one is under a second name.
 */
public abstract class MenuScreenItemViewContentBinding extends ItemTextBinding {
    public final TextView text;


    public static MenuScreenItemViewContentBinding inflate(LayoutInflater inflater, ViewGroup root,
                                         boolean attachToRoot) {
        // Mapper field read so it is loaded; the local is unused.
        return (MenuScreenItemViewContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.menu_screen_item_view_content, root,
                attachToRoot, null);
    }

    public MenuScreenItemViewContentBinding(DataBindingComponent bin, View root, TextView text) {
        // Zero observed fields are registered by this base.
        super(bin, root, text);
        this.text = text;
    }

    public static MenuScreenItemViewContentBinding bind(View root) {
        // Root must be inflated from the same layout id.
        return (MenuScreenItemViewContentBinding) ViewDataBinding.bind(null, root, R.layout.menu_screen_item_view_content);
    }

}
