/*
 * Declares a list layout's views, an empty text, a recycler view and a footer text, plus two
 * LiveData fields that the binding observes as local fields 1 and 0. Each setter stores its
 * LiveData, swaps the observer for its slot and forces a full rebind. bind and inflate resolve the
 * layout by resource id through the framework.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public abstract class ListFragmentBinding extends ViewDataBinding {
    public final MaterialTextView emptyView;

    public final MaterialTextView footerView;

    public final RecyclerView listView;

    /**
     * Set by setTitle and observed as local field 1.
     */
    public androidx.lifecycle.LiveData refreshLayoutHolder;

    /**
     * Set by setDescription and observed as local field 0.
     */
    public androidx.lifecycle.LiveData viewModel;

    public ListFragmentBinding(
        DataBindingComponent dataBindingComponent,
        View view,
        MaterialTextView materialTextView,
        RecyclerView recyclerView,
        MaterialTextView materialTextView2
    ) {
        // Passes two observed local fields, ids 0 and 1, one for each LiveData.
        super(dataBindingComponent, view, 2);
        this.emptyView = materialTextView;
        this.listView = recyclerView;
        this.footerView = materialTextView2;
    }

    /** The title text, shown in the footer view. */
    public void setTitle(androidx.lifecycle.LiveData title) {
        this.refreshLayoutHolder = title;
        // Drops the observer on the previous LiveData in slot 1 and observes the new one; passing
        // null only drops the old observer.
        updateLiveDataRegistration(1, title);
        // Invalidates everything, so the new source is read on the next rebind.
        invalidateAll();
    }

    /** The text shown in the empty view when the list has no rows. */
    public void setDescription(androidx.lifecycle.LiveData description) {
        this.viewModel = description;
        // Same as setTitle but for slot 0: the old description source is unregistered before the
        // new one is observed.
        updateLiveDataRegistration(0, description);
        invalidateAll();
    }

    public static ListFragmentBinding bind(View view) {
        // reading the mapper makes sure DataBindingUtil is initialized
        return (ListFragmentBinding) ViewDataBinding.bind(null, view, 2131558542);
    }

    public static ListFragmentBinding inflate(
        LayoutInflater layoutInflater,
        ViewGroup viewGroup,
        boolean z
    ) {
        // reading the mapper makes sure DataBindingUtil is initialized
        return (ListFragmentBinding) ViewDataBinding.inflateInternal(
            layoutInflater,
            2131558542,
            viewGroup,
            z,
            null
        );
    }
}
