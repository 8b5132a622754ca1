package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Base binding for an avatar image with title and subtitle.
 */
public abstract class AvatarTextBinding2 extends F2.i_2 {
    public final ImageView avatar;

    public final TextView title;

    public final TextView subtitle;


    public static AvatarTextBinding2 inflate(LayoutInflater inflater, ViewGroup root,
                                         boolean attachToRoot) {
        // Mapper field read so it is loaded; the local is unused.
        DataBinderMapperImpl mapBinder = F2.d_2.a;
        return (AvatarTextBinding2) F2.i_2.L(inflater, 2131558472, root,
                attachToRoot, null);
    }

    public AvatarTextBinding2(F2.c_2 bin, View root,
                ImageView avatar,
                TextView title,
                TextView subtitle) {
        // Zero observed fields are registered by this base.
        super(0, root, bin);
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
    }

    public static AvatarTextBinding2 bind(View root) {
        DataBinderMapperImpl mapBinder = F2.d_2.a;
        // Root must come from this same layout id or the cast fails.
        return (AvatarTextBinding2) F2.i_2.G(2131558472, root, null);
    }

}
