package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Item layout base with no observed fields.
 */
public abstract class AvatarRowBinding2 extends F2.i_2 {
    public final TextView titleText;
    public final ImageView avatarImage;
    public final TextView subtitleText;
    public final TextView timeText;

    public AvatarRowBinding2(F2.c_2 _bindingComponent, View _root,
            ImageView avatarImage,
            TextView titleText,
            TextView subtitleText,
            TextView timeText) {
        // The constructor parameter order differs from the field order. Subclasses must pass
        // avatarImage first.
        super(0, _root, _bindingComponent);
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }

    public static AvatarRowBinding2 inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        // inflate and bind both use the same layout id, so the mapper resolves this type in either
        // path.
        return (AvatarRowBinding2) F2.i_2.L(inflater, 2131558491, root, attachToRoot, null);
    }

    public static AvatarRowBinding2 bind(View view) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (AvatarRowBinding2) F2.i_2.G(2131558491, view, null);
    }
}
