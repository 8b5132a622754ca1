/*
 * Declares the base binding for the replying-to-message content layout, exposing an action view,
 * an action button and an action label; inflate and bind reach the concrete class by layout id.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import com.quaranix.messenger.android.R;


public abstract class ReplyingToMessageViewContentBinding extends ViewDataBinding {
    public final View actionView;
    public final ImageButton actionButton;
    public final TextView actionLabel;

    public ReplyingToMessageViewContentBinding(DataBindingComponent bindingComponent, View root,
                             View actionView, ImageButton actionButton, TextView actionLabel) {
        // The 0 means no observable fields are watched for this layout.
        super(bindingComponent, root, 0);
        this.actionView = actionView;
        this.actionButton = actionButton;
        this.actionLabel = actionLabel;
    }

    public static ReplyingToMessageViewContentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The cast only holds if this layout id maps to an ReplyingToMessageViewContentBinding.
        return (ReplyingToMessageViewContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.replying_to_message_view_content, root, attachToRoot, null);
    }

    public static ReplyingToMessageViewContentBinding bind(View view) {
        // The view must be the root of a replying_to_message_view_content inflation, because the
        // mapper goes by that layout's tag.
        return (ReplyingToMessageViewContentBinding) ViewDataBinding.bind(null, view, R.layout.replying_to_message_view_content);
    }
}
