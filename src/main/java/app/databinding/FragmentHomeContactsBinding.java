/*
 * Abstract binding for fragment_home_contacts that exposes the root layout, two text views and a
 * list. Its static inflate and bind entry points pass that layout id to ViewDataBinding, which
 * resolves the concrete binding, and cast the result to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.quaranix.messenger.android.R;

public abstract class FragmentHomeContactsBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RecyclerView itemList;

    public FragmentHomeContactsBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, RecyclerView itemList) {
        // Zero observable local fields, so this class tracks nothing itself.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.itemList = itemList;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the
     * returned view.
     */
    public static FragmentHomeContactsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Reading the mapper forces the binding utility to initialize.
        // Inflates the list screen layout and casts the result to this binding type.
        return (FragmentHomeContactsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_contacts, root, attachToRoot, null);
    }

    /**
     * Only a view inflated from fragment_home_contacts can be bound here, since the lookup goes by
     * that layout id.
     */
    public static FragmentHomeContactsBinding bind(View view) {
        return (FragmentHomeContactsBinding) ViewDataBinding.bind(null, view, R.layout.fragment_home_contacts);
    }
}
