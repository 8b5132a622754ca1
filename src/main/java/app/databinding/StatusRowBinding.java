package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * A status row whose text comes from the liveData variable that callers set.
 */
public abstract class StatusRowBinding extends F2.i_2 {
    public final ConstraintLayout container;
    public final MaterialTextView text;
    public androidx.lifecycle.j_2 liveData;

    public StatusRowBinding(F2.c_2 bindingComponent, View view, ConstraintLayout container, MaterialTextView text) {
        // One observed-field slot, which the liveData variable uses.
        super(1, view, bindingComponent);
        this.container = container;
        this.text = text;
    }


    /**
     * The view must belong to this row's layout.
     */
    public static StatusRowBinding bind(View view) {
        return ((StatusRowBinding) F2.i_2.G(2131558797, view, null));
    }


    public static StatusRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ((StatusRowBinding) F2.i_2.L(inflater, 2131558797, parent, attachToParent, null));
    }
}
