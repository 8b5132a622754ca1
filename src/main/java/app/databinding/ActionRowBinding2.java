package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;


/**
 * Binding with an action view, a button and a label; no observed fields.
 */
public abstract class ActionRowBinding2 extends ViewDataBinding {
    public final View actionView;
    public final ImageButton actionButton;
    public final TextView actionLabel;

    public ActionRowBinding2(DataBindingComponent bindingComponent, View root,
                             View actionView, ImageButton actionButton, TextView actionLabel) {
        super(bindingComponent, root, 0);
        this.actionView = actionView;
        this.actionButton = actionButton;
        this.actionLabel = actionLabel;
    }

    public static ActionRowBinding2 inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The cast only holds if this layout id maps to an ActionRowBinding2.
        return (ActionRowBinding2) ViewDataBinding.inflateInternal(inflater, 2131558737, root, attachToRoot, null);
    }

    public static ActionRowBinding2 bind(View view) {
        return (ActionRowBinding2) ViewDataBinding.bind(null, view, 2131558737);
    }
}
