package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.quaranix.messenger.android.R;


/**
 * Base binding for the chat header layout; only inflate and bind are declared here.
 */
public abstract class ChatHeaderBinding extends ViewDataBinding {

    public ChatHeaderBinding(int i, View view, Object obj) {
        super(obj, view, i);
    }

    public static ChatHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Reading the mapper forces the binding utility to initialize.
        // Inflates the chat header layout and casts the result to this binding type.
        return (ChatHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_share_as_profile_picture, root, attachToRoot, null);
    }

    public static ChatHeaderBinding bind(View view) {
        return (ChatHeaderBinding) ViewDataBinding.bind(null, view, R.layout.item_share_as_profile_picture);
    }
}
