package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Single-label layout binding with no observed data slots.
 */
public abstract class LabelBinding2 extends F2.i_2 {
    public final TextView labelView;

    public LabelBinding2(F2.c_2 _bindingComponent, View _root,
                           TextView labelView) {
        super(0, _root, _bindingComponent);
        this.labelView= labelView;
    }

    public static LabelBinding2 bind(View view) {
        // reading the default mapper makes sure it is initialised
        DataBinderMapperImpl mapper = F2.d_2.a;
        // The cast assumes the layout id belongs to this binding type.
        return (LabelBinding2)F2.i_2.G(2131558765, view, null);
    }

    public static LabelBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (LabelBinding2)F2.i_2.L(inflater, 2131558765, root, attachToRoot, null);
    }
}
