package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Binding for a single label, with error and state LiveData variables that callers set.
 */
public abstract class LabelBinding extends F2.i_2 {
    public final TextView label;
    public androidx.lifecycle.j_2 errorLiveData;
    public androidx.lifecycle.S_2 stateLiveData;

    public LabelBinding(F2.c_2 bindingComponent, View root, TextView label) {
        // Two observed-field slots, one for each LiveData variable.
        super(2, root, bindingComponent);
        this.label = label;
    }


    public static LabelBinding bind(View view) {
        return ((LabelBinding) F2.i_2.G(2131558490, view, null));
    }


    public static LabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ((LabelBinding) F2.i_2.L(inflater, 2131558490, parent, attachToParent, null));
    }
}
