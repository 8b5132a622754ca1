package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Base type for the layout; it declares one observed field, slot 0.
 */
public abstract class SingleTextBinding6 extends F2.i_2 {

    public final TextView textView;

    public SingleTextBinding6(F2.c_2 bindingComponent, View root, TextView textView) {
        super(1, root, bindingComponent);
        this.textView = textView;
    }

    public static SingleTextBinding6 bind(View rootView) {
        // Reads the shared mapper before delegating.
        DataBinderMapperImpl mapper = F2.d_2.a;
        // Passing null for the component uses the default binding component.
        return (SingleTextBinding6) F2.i_2.G(2131558501, rootView, null);
    }

    public static SingleTextBinding6 inflate(LayoutInflater inflater, ViewGroup parent, boolean root) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (SingleTextBinding6) F2.i_2.L(inflater, 2131558501, parent, root, null);
    }

}
