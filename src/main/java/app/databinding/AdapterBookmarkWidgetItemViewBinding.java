/*
 * Declares the typed binding of layout adapter_bookmark_widget_item_view, which holds an avatar
 * image and two text views. Its static inflate and bind go through ViewDataBinding, which looks up
 * the layout and returns the generated subclass built for it. Callers either inflate a new row or
 * bind a root view that is already inflated.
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


public abstract class AdapterBookmarkWidgetItemViewBinding extends ViewDataBinding {
    public final ImageView avatar;

    public final TextView title;

    public final TextView subtitle;


    public static AdapterBookmarkWidgetItemViewBinding inflate(LayoutInflater inflater, ViewGroup root,
                                         boolean attachToRoot) {
        return (AdapterBookmarkWidgetItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_bookmark_widget_item_view, root,
                attachToRoot, null);
    }

    public AdapterBookmarkWidgetItemViewBinding(DataBindingComponent bin, View root,
                ImageView avatar,
                TextView title,
                TextView subtitle) {
        // Zero local observable fields: this layout watches no observable or LiveData, so no
        // change listeners are registered.
        super(bin, root, 0);
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
    }

    public static AdapterBookmarkWidgetItemViewBinding bind(View root) {
        return (AdapterBookmarkWidgetItemViewBinding) ViewDataBinding.bind(null, root, R.layout.adapter_bookmark_widget_item_view);
    }

}
