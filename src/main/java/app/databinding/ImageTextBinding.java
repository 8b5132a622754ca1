/*
 * Declares the base binding for the burger menu item content layout and exposes its icon and title
 * views; inflate and bind find the concrete class by layout id.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.quaranix.messenger.android.R;


public abstract class ImageTextBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;

    public ImageTextBinding(DataBindingComponent bindingComponent, View root,
                            ImageView iconView, TextView titleView) {
        // The 0 means no observable fields are watched for this layout.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public static ImageTextBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return (ImageTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.burger_menu_item_view_content, root, attachToRoot, null);
    }

    public static ImageTextBinding bind(View view) {
        // The view must be the root of this layout, because the mapper reads that view's layout
        // tag.
        return (ImageTextBinding) ViewDataBinding.bind(null, view, R.layout.burger_menu_item_view_content);
    }
}
