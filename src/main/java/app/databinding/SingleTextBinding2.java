package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Binding for a single text view. It observes one field, slot 0, which is lifecycleOwner.
 */
public abstract class SingleTextBinding2 extends F2.i_2 {

    /**
     * Despite its name, this field is read in the subclass as the observable source of the
     * displayed text.
     */
    public androidx.lifecycle.j_2 lifecycleOwner;

    public final TextView textView;

    public SingleTextBinding2(F2.c_2 dataBindingComponent, View view, TextView textView) {
        super(1, view, dataBindingComponent);
        this.textView = textView;
    }

    /**
     * The view must come from the single text layout, or the cast fails.
     */
    public static SingleTextBinding2 bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        return (SingleTextBinding2) F2.i_2.G(2131558489, view, null);
    }

    public static SingleTextBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        return (SingleTextBinding2) F2.i_2.L(layoutInflater, 2131558489, viewGroup, attachToParent, null);
    }
}
