package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Abstract avatar binding with three views and no observed fields; it is also used as an include.
 */
public abstract class AvatarItemBinding2 extends F2.i_2 {

    public final FrameLayout container;

    public final ImageView avatar;

    public final TextView label;

    public AvatarItemBinding2(final F2.c_2 bindingComponent, final View root, final FrameLayout container,
            final ImageView avatar, final TextView label) {
        // Zero local fields: nothing here is watched for changes.
        super(0, root, bindingComponent);
        this.container = container;
        this.avatar = avatar;
        this.label = label;
    }

    public static AvatarItemBinding2 inflate(final LayoutInflater inflater,
                                             final ViewGroup root, final boolean attachToRoot) {
        // reading the mapper initializes the binding utility class
        DataBinderMapperImpl mapper = F2.d_2.a;
        // The same layout resource is used by the avatar include, so both paths yield this type.
        return (AvatarItemBinding2) F2.i_2.L(inflater, 2131558757, root, attachToRoot, null);
    }

    public static AvatarItemBinding2 bind(final View view) {
        // reading the mapper initializes the binding utility class
        DataBinderMapperImpl mapper = F2.d_2.a;
        // Binding an already inflated view avoids inflating the layout again.
        return (AvatarItemBinding2) F2.i_2.G(2131558757, view, null);
    }

}
