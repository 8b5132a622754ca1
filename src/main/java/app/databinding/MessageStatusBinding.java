package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Base for the message status layout. It observes one field, and statusIndicator is an included
 * binding.
 */
public abstract class MessageStatusBinding extends F2.i_2 {
    public final AvatarItemBinding2 statusIndicator;
    public final TextView statusText;

    public MessageStatusBinding(F2.c_2 _bindingComponent, View _root,
                                AvatarItemBinding2 statusIndicator, TextView statusText) {
        super(1, _root, _bindingComponent);
        this.statusIndicator = statusIndicator;
        this.statusText = statusText;
    }

    public static MessageStatusBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot) {
        // reads the shared binder mapper
        DataBinderMapperImpl mapper = F2.d_2.a;
        // Inflate and bind share one layout id; the cast fails if the mapper returns another type.
        return (MessageStatusBinding) F2.i_2.L(inflater, 2131558511, root, attachToRoot, null);
    }

    public static MessageStatusBinding bind(View view) {
        // reads the shared binder mapper
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (MessageStatusBinding) F2.i_2.G(2131558511, view, null);
    }
}
