package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Binding with an action view, a button and a label; no observed fields.
 */
public abstract class ActionRowBinding2 extends F2.i_2 {
    public final View actionView;
    public final ImageButton actionButton;
    public final TextView actionLabel;

    public ActionRowBinding2(F2.c_2 bindingComponent, View root,
                             View actionView, ImageButton actionButton, TextView actionLabel) {
        super(0, root, bindingComponent);
        this.actionView = actionView;
        this.actionButton = actionButton;
        this.actionLabel = actionLabel;
    }

    public static ActionRowBinding2 inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        // The cast only holds if this layout id maps to an ActionRowBinding2.
        return (ActionRowBinding2) F2.i_2.L(inflater, 2131558737, root, attachToRoot, null);
    }

    public static ActionRowBinding2 bind(View view) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (ActionRowBinding2) F2.i_2.G(2131558737, view, null);
    }
}
