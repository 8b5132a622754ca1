package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.quaranix.messenger.android.R;


/**
 * Abstract row binding with an icon and three text lines and no observed fields.
 */
public abstract class ItemDetailBinding extends ViewDataBinding {

    public final ImageView icon;

    public final TextView primary;

    public final TextView secondary;

    public final TextView tertiary;

    public ItemDetailBinding(final DataBindingComponent bindingComponent, final View root, final ImageView icon,
            final TextView primary, final TextView secondary, final TextView tertiary) {
        // 0 local fields; subclasses must not register observed data under this count.
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public static ItemDetailBinding inflate(final LayoutInflater inflater,
                                            final ViewGroup root, final boolean attachToRoot) {
        // reading the mapper initializes the binding utility class
        // The cast holds only while this layout resource produces a subclass.
        return (ItemDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_global_search_article, root, attachToRoot, null);
    }

    public static ItemDetailBinding bind(final View view) {
        // reading the mapper initializes the binding utility class
        // Binding an existing view uses the same layout resource as inflate().
        return (ItemDetailBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_global_search_article);
    }

}
