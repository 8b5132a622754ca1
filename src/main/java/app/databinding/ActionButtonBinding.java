package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.quaranix.messenger.android.R;


/**
 * Binding for a button with a message line and no observed data.
 */
public abstract class ActionButtonBinding extends ViewDataBinding {
    public final Button actionButton;
    public final TextView messageView;

    public ActionButtonBinding(DataBindingComponent _bindingComponent, View _root,
                           Button actionButton, TextView messageView) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.messageView = messageView;
    }

    public static ActionButtonBinding bind(View view) {
        // reading the default mapper makes sure it is initialised
        // The id selects the layout; a view from another layout leads to the wrong binding or a
        // failed cast.
        return (ActionButtonBinding)ViewDataBinding.bind(null, view, R.layout.activity_biometric_blocked);
    }

    public static ActionButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ActionButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_biometric_blocked, root, attachToRoot, null);
    }
}
