package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

/**
 * Base binding for a layout with a root container and one text view.
 */
public abstract class TextBinding2 extends F2.i_2 {
    public final ConstraintLayout root;

    public final TextView text;


    public static TextBinding2 inflate(LayoutInflater inflater, ViewGroup root,
                                         boolean attachToRoot) {
        DataBinderMapperImpl mapBinder = F2.d_2.a;
        // Mapper field read first so it is loaded; the local is otherwise unused.
        return (TextBinding2) F2.i_2.L(inflater, 2131558804, root,
                attachToRoot, null);
    }

    public TextBinding2(F2.c_2 bin, View root, ConstraintLayout root2,
                TextView text) {
        // Zero observed fields are registered by this base.
        super(0, root, bin);
        this.root = root2;
        this.text = text;
    }

    public static TextBinding2 bind(View root) {
        DataBinderMapperImpl mapBinder = F2.d_2.a;
        return (TextBinding2) F2.i_2.G(2131558804, root, null);
    }

}
