package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


/**
 * Base binding for an image next to a text; the constructor parameter rightIcon is stored as
 * imageView.
 */
public abstract class IconTextBinding2 extends ViewDataBinding {

    public final ImageView imageView;

    public final TextView textView;

    public IconTextBinding2(DataBindingComponent bindingComponent, View root, ImageView rightIcon, TextView text) {
        super(bindingComponent, root, 0);
        this.imageView = rightIcon;
        this.textView = text;
    }

    public static IconTextBinding2 bind(View view) {
        // Reading the mapper field first makes sure it is initialised before the bind lookup.
        return (IconTextBinding2) ViewDataBinding.bind(null, view, 2131558644);
    }

    /**
     * The layout resource must stay the same as in bind(), or the cast fails.
     */
    public static IconTextBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (IconTextBinding2) ViewDataBinding.inflateInternal(inflater, 2131558644, parent, attachToParent, null);
    }
}
