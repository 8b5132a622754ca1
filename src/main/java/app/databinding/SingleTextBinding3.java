package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Base binding for a layout with a single text view and no observed variables; the constructor
 * passes 0 as the observable count.
 */
public abstract class SingleTextBinding3 extends F2.i_2 {

    public final TextView textView;

    public SingleTextBinding3(F2.c_2 bindingComponent, View root, TextView textView) {
        super(0, root, bindingComponent);
        this.textView = textView;
    }

    public static SingleTextBinding3 bind(View view) {
        // Reading the mapper field first makes sure it is initialised before the lookup in G().
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        return (SingleTextBinding3) F2.i_2.G(2131558495, view, null);
    }

    /**
     * attachToParent is passed straight through, as with LayoutInflater.inflate.
     */
    public static SingleTextBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        return (SingleTextBinding3) F2.i_2.L(inflater, 2131558495, parent, attachToParent, null);
    }
}
