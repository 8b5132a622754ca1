package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Binding holding a primary and a secondary label; no observed fields.
 */
public abstract class TwoLabelBinding extends F2.i_2 {
    public final TextView primaryLabel;
    public final TextView secondaryLabel;

    public TwoLabelBinding(F2.c_2 bindingComponent, View root,
                           TextView primaryLabel, TextView secondaryLabel) {
        super(0, root, bindingComponent);
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }

    public static TwoLabelBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        // The cast only holds if this layout id maps to a TwoLabelBinding.
        return (TwoLabelBinding) F2.i_2.L(inflater, 2131558781, root, attachToRoot, null);
    }

    public static TwoLabelBinding bind(View view) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (TwoLabelBinding) F2.i_2.G(2131558781, view, null);
    }
}
