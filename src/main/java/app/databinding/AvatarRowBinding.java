/*
 * Declares the typed view fields of the notification row layout and the static entry points that
 * inflate or bind it through the data-binding framework, which picks the concrete subclass by
 * layout id. The row holds an avatar image, a badge image, three text views and the binding of an
 * included avatar layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quaranix.messenger.android.R;

public abstract class AvatarRowBinding extends ViewDataBinding {
    /**
     * Binding of the included avatar layout, which the subclass watches as its one observed local
     * field.
     */
    public final ViewAvatarBinding avatarBinding;

    public final ImageView avatarView;

    public final ImageView badgeView;

    public final TextView nameView;

    public final TextView statusView;

    public final TextView subtitleView;

    public AvatarRowBinding(
        DataBindingComponent dataBindingComponent,
        View view,
        ImageView imageView,
        TextView textView,
        TextView textView2,
        TextView textView3,
        ImageView imageView2,
        ViewAvatarBinding avatarItemBinding
    ) {
        // The 1 is the count of observed local fields, which here is just the included avatar
        // binding.
        super(dataBindingComponent, view, 1);
        this.avatarView = imageView;
        this.nameView = textView;
        this.subtitleView = textView2;
        this.statusView = textView3;
        this.badgeView = imageView2;
        this.avatarBinding = avatarItemBinding;
    }

    /**
     * Returns the binding for an already inflated root of the notification row, with no binding
     * component.
     */
    public static AvatarRowBinding bind(View view) {
        // reading the mapper makes sure DataBindingUtil is initialized
        return (AvatarRowBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_notification);
    }

    /**
     * z is the attach-to-parent flag, handed on to the inflater.
     */
    public static AvatarRowBinding inflate(
        LayoutInflater layoutInflater,
        ViewGroup viewGroup,
        boolean z
    ) {
        // reading the mapper makes sure DataBindingUtil is initialized
        return (AvatarRowBinding) ViewDataBinding.inflateInternal(
            layoutInflater,
            R.layout.adapter_item_notification,
            viewGroup,
            z,
            null
        );
    }
}
