package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Abstract row binding with an icon and three text lines and no observed fields.
 */
public abstract class ItemDetailBinding extends F2.i_2 {

    public final ImageView icon;

    public final TextView primary;

    public final TextView secondary;

    public final TextView tertiary;

    public ItemDetailBinding(final F2.c_2 bindingComponent, final View root, final ImageView icon,
            final TextView primary, final TextView secondary, final TextView tertiary) {
        // 0 local fields; subclasses must not register observed data under this count.
        super(0, root, bindingComponent);
        this.icon = icon;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public static ItemDetailBinding inflate(final LayoutInflater inflater,
                                            final ViewGroup root, final boolean attachToRoot) {
        // reading the mapper initializes the binding utility class
        DataBinderMapperImpl mapper = F2.d_2.a;
        // The cast holds only while this layout resource produces a subclass.
        return (ItemDetailBinding) F2.i_2.L(inflater, 2131558486, root, attachToRoot, null);
    }

    public static ItemDetailBinding bind(final View view) {
        // reading the mapper initializes the binding utility class
        DataBinderMapperImpl mapper = F2.d_2.a;
        // Binding an existing view uses the same layout resource as inflate().
        return (ItemDetailBinding) F2.i_2.G(2131558486, view, null);
    }

}
