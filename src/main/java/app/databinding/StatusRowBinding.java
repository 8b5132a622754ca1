/*
 * Binding for layout view_timeline_removed_by_admin: a ConstraintLayout container with one
 * MaterialTextView, plus a public raw-typed LiveData field that nothing shown here assigns.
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

public abstract class StatusRowBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final MaterialTextView text;
    public androidx.lifecycle.LiveData liveData;

    public StatusRowBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout container, MaterialTextView text) {
        // One observable slot is reserved, matching the single LiveData field.
        super(bindingComponent, view, 1);
        this.container = container;
        this.text = text;
    }


    public static StatusRowBinding bind(View view) {
        // The cast assumes the view was inflated from view_timeline_removed_by_admin.
        return ((StatusRowBinding) ViewDataBinding.bind(null, view, R.layout.view_timeline_removed_by_admin));
    }


    public static StatusRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ((StatusRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_timeline_removed_by_admin, parent, attachToParent, null));
    }
}
