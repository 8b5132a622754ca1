package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Abstract holder for three text views, with no variables.
 */
public abstract class ThreeLabelBinding extends F2.i_2 {
    public final TextView hintText;
    public final TextView labelText;
    public final TextView valueText;

    public ThreeLabelBinding(F2.c_2 dataBindingComponent, View view, TextView textView, TextView textView2, TextView textView3) {
        // Zero observed fields.
        super(0, view, dataBindingComponent);
        this.labelText = textView;
        this.valueText = textView2;
        this.hintText = textView3;
    }

    public static ThreeLabelBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        // The view must come from this layout, or the cast fails.
        return (ThreeLabelBinding) F2.i_2.G(2131558743, view, null);
    }

    public static ThreeLabelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        // The boolean controls attaching the inflated view to the parent.
        return (ThreeLabelBinding) F2.i_2.L(layoutInflater, 2131558743, viewGroup, z, null);
    }
}
