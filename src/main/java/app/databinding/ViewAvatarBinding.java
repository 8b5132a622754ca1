package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.quaranix.messenger.android.R;


/**
 * Abstract avatar binding with three views and no observed fields; it is also used as an include.
 */
public abstract class ViewAvatarBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final ImageView avatar;

    public final TextView label;

    public ViewAvatarBinding(final DataBindingComponent bindingComponent, final View root, final FrameLayout container,
            final ImageView avatar, final TextView label) {
        // Zero local fields: nothing here is watched for changes.
        super(bindingComponent, root, 0);
        this.container = container;
        this.avatar = avatar;
        this.label = label;
    }

    /** The avatar image, under the name the file details header reads while it swaps it with the loading spinner. */
    public ImageView getIconView() {
        return avatar;
    }

    public static ViewAvatarBinding inflate(final LayoutInflater inflater,
                                             final ViewGroup root, final boolean attachToRoot) {
        // reading the mapper initializes the binding utility class
        // The same layout resource is used by the avatar include, so both paths yield this type.
        return (ViewAvatarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_avatar, root, attachToRoot, null);
    }

    public static ViewAvatarBinding bind(final View view) {
        // reading the mapper initializes the binding utility class
        // Binding an already inflated view avoids inflating the layout again.
        return (ViewAvatarBinding) ViewDataBinding.bind(null, view, R.layout.view_avatar);
    }

}
