package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * A row with one text inside a container.
 */
public abstract class LabelRowBinding extends F2.i_2 {
    public final ConstraintLayout container;
    public final MaterialTextView text;

    public LabelRowBinding(F2.c_2 bindingComponent, View root, ConstraintLayout container, MaterialTextView text) {
        // One observed-field slot, for a variable that the generated subclass binds.
        super(1, root, bindingComponent);
        this.container = container;
        this.text = text;
    }


    /**
     * Binds an inflated row view; views from other layouts fail the cast.
     */
    public static LabelRowBinding bind(View view) {
        return ((LabelRowBinding) F2.i_2.G(2131558763, view, null));
    }


    public static LabelRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ((LabelRowBinding) F2.i_2.L(inflater, 2131558763, parent, attachToParent, null));
    }
}
