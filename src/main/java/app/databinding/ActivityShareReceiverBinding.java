/*
 * Declares the two view handles of the activity_share_receiver layout and two static entry points,
 * inflate and bind. Both pass that layout id to ViewDataBinding and cast whatever concrete binding
 * it returns to this abstract type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.quaranix.messenger.android.R;

public abstract class ActivityShareReceiverBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final CoordinatorLayout coordinator;

    /**
     * The 0 passed to super is the number of observable local fields, so this binding watches no
     * fields of its own.
     */
    public ActivityShareReceiverBinding(DataBindingComponent bindingComponent, View root, AppBarLayout appBar, CoordinatorLayout coordinator) {
        super(bindingComponent, root, 0);
        this.appBar = appBar;
        this.coordinator = coordinator;
    }

    /**
     * With attachToParent false, parent only supplies layout parameters and the caller adds the
     * returned root itself.
     */
    public static ActivityShareReceiverBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Reading the mapper forces the binding utility to initialize.
        // Inflates the app bar layout and casts the result to this binding type.
        return (ActivityShareReceiverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_receiver, parent, attachToParent, null);
    }

    /**
     * The lookup goes by the activity_share_receiver layout id, so the view must have been
     * inflated from that layout.
     */
    public static ActivityShareReceiverBinding bind(View view) {
        return (ActivityShareReceiverBinding) ViewDataBinding.bind(null, view, R.layout.activity_share_receiver);
    }
}
