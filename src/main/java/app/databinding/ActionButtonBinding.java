package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Binding for a button with a message line and no observed data.
 */
public abstract class ActionButtonBinding extends F2.i_2 {
    public final Button actionButton;
    public final TextView messageView;

    public ActionButtonBinding(F2.c_2 _bindingComponent, View _root,
                           Button actionButton, TextView messageView) {
        super(0, _root, _bindingComponent);
        this.actionButton = actionButton;
        this.messageView = messageView;
    }

    public static ActionButtonBinding bind(View view) {
        // reading the default mapper makes sure it is initialised
        DataBinderMapperImpl mapper = F2.d_2.a;
        // The id selects the layout; a view from another layout leads to the wrong binding or a
        // failed cast.
        return (ActionButtonBinding)F2.i_2.G(2131558431, view, null);
    }

    public static ActionButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (ActionButtonBinding)F2.i_2.L(inflater, 2131558431, root, attachToRoot, null);
    }
}
