package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


/**
 * Base binding for an avatar image with title and subtitle.
 */
public abstract class AvatarTextBinding2 extends ViewDataBinding {
    public final ImageView avatar;

    public final TextView title;

    public final TextView subtitle;


    public static AvatarTextBinding2 inflate(LayoutInflater inflater, ViewGroup root,
                                         boolean attachToRoot) {
        // Mapper field read so it is loaded; the local is unused.
        return (AvatarTextBinding2) ViewDataBinding.inflateInternal(inflater, 2131558472, root,
                attachToRoot, null);
    }

    public AvatarTextBinding2(DataBindingComponent bin, View root,
                ImageView avatar,
                TextView title,
                TextView subtitle) {
        // Zero observed fields are registered by this base.
        super(bin, root, 0);
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
    }

    public static AvatarTextBinding2 bind(View root) {
        // Root must come from this same layout id or the cast fails.
        return (AvatarTextBinding2) ViewDataBinding.bind(null, root, 2131558472);
    }

}
