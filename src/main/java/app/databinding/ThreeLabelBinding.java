package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


/**
 * Abstract holder for three text views, with no variables.
 */
public abstract class ThreeLabelBinding extends ViewDataBinding {
    public final TextView hintText;
    public final TextView labelText;
    public final TextView valueText;

    public ThreeLabelBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, TextView textView2, TextView textView3) {
        // Zero observed fields.
        super(dataBindingComponent, view, 0);
        this.labelText = textView;
        this.valueText = textView2;
        this.hintText = textView3;
    }

    public static ThreeLabelBinding bind(View view) {
        // The view must come from this layout, or the cast fails.
        return (ThreeLabelBinding) ViewDataBinding.bind(null, view, 2131558743);
    }

    public static ThreeLabelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The boolean controls attaching the inflated view to the parent.
        return (ThreeLabelBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558743, viewGroup, z, null);
    }
}
