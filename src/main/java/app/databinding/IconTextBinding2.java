package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Base binding for an image next to a text; the constructor parameter rightIcon is stored as
 * imageView.
 */
public abstract class IconTextBinding2 extends F2.i_2 {

    public final ImageView imageView;

    public final TextView textView;

    public IconTextBinding2(F2.c_2 bindingComponent, View root, ImageView rightIcon, TextView text) {
        super(0, root, bindingComponent);
        this.imageView = rightIcon;
        this.textView = text;
    }

    public static IconTextBinding2 bind(View view) {
        // Reading the mapper field first makes sure it is initialised before the bind lookup.
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        return (IconTextBinding2) F2.i_2.G(2131558644, view, null);
    }

    /**
     * The layout resource must stay the same as in bind(), or the cast fails.
     */
    public static IconTextBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        return (IconTextBinding2) F2.i_2.L(inflater, 2131558644, parent, attachToParent, null);
    }
}
