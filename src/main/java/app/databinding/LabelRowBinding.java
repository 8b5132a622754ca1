/*
 * Binding for layout view_disabled_commenting_message: a ConstraintLayout container with one
 * MaterialTextView, which is exposed under two field names.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.quaranix.messenger.android.R;

public abstract class LabelRowBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final MaterialTextView text;
    /** The text under the name the comments screen gives it (the disabled-commenting message). */
    public final MaterialTextView disabledCommentingText;

    public LabelRowBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout container, MaterialTextView text) {
        // One observable slot is reserved, though nothing shown here observes anything.
        super(bindingComponent, root, 1);
        this.container = container;
        this.text = text;
        // Both fields point to the same MaterialTextView, so text set through either one appears
        // on the same view.
        this.disabledCommentingText = text;
    }


    public static LabelRowBinding bind(View view) {
        return ((LabelRowBinding) ViewDataBinding.bind(null, view, R.layout.view_disabled_commenting_message));
    }


    public static LabelRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ((LabelRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_disabled_commenting_message, parent, attachToParent, null));
    }
}
