/*
 * Typed holder for layout adapter_item_selected_contact, which pairs an included avatar binding
 * with a text view; bind and inflate resolve it through the data-binding base class, and
 * AvatarTextBindingImpl supplies the concrete instance.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.quaranix.messenger.android.R;


public abstract class AvatarTextBinding extends ViewDataBinding {

    public final ViewAvatarBinding avatarBinding;
    public final TextView textView;

    public AvatarTextBinding(DataBindingComponent bindingComponent, View root, ViewAvatarBinding avatarItemBinding, TextView text) {
        // One observed local field: slot 0 is the included avatar binding, which
        // AvatarTextBindingImpl.onFieldChange watches.
        super(bindingComponent, root, 1);
        this.avatarBinding = avatarItemBinding;
        this.textView = text;
    }

    public static AvatarTextBinding bind(View view) {
        return (AvatarTextBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_selected_contact);
    }

    public static AvatarTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (AvatarTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_selected_contact, parent, attachToParent, null);
    }
}
