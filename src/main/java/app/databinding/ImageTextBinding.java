package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Binding exposing an icon and a title view.
 */
public abstract class ImageTextBinding extends F2.i_2 {
    public final ImageView iconView;
    public final TextView titleView;

    public ImageTextBinding(F2.c_2 bindingComponent, View root,
                            ImageView iconView, TextView titleView) {
        super(0, root, bindingComponent);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public static ImageTextBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The cast only holds if the layout id maps to an ImageTextBinding.
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (ImageTextBinding) F2.i_2.L(inflater, 2131558561, root, attachToRoot, null);
    }

    public static ImageTextBinding bind(View view) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (ImageTextBinding) F2.i_2.G(2131558561, view, null);
    }
}
