package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.quaranix.messenger.android.R;


/**
 * Base for the message status layout. It observes one field, and statusIndicator is an included
 * binding.
 */
public abstract class MessageStatusBinding extends ViewDataBinding {
    public final ViewAvatarBinding statusIndicator;
    public final TextView statusText;

    public MessageStatusBinding(DataBindingComponent _bindingComponent, View _root,
                                ViewAvatarBinding statusIndicator, TextView statusText) {
        super(_bindingComponent, _root, 1);
        this.statusIndicator = statusIndicator;
        this.statusText = statusText;
    }

    public static MessageStatusBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot) {
        // reads the shared binder mapper
        // Inflate and bind share one layout id; the cast fails if the mapper returns another type.
        return (MessageStatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_new_colleague, root, attachToRoot, null);
    }

    public static MessageStatusBinding bind(View view) {
        // reads the shared binder mapper
        return (MessageStatusBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_new_colleague);
    }
}
