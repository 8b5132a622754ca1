package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for layout R.layout.adapter_item_widget_bookmarking; two local field slots with lifecycle owner and view model
 * fields set by the caller.
 */
public abstract class RecyclerEmptyBinding extends ViewDataBinding {
    public androidx.lifecycle.MutableLiveData lifecycleOwner;
    public final RecyclerViewSupportingEmptyState recycler;
    public final TextView text;
    public final MaterialTextView title;
    public androidx.lifecycle.LiveData viewModel;

    public RecyclerEmptyBinding(DataBindingComponent _bindingComponent, View _root, TextView text, RecyclerViewSupportingEmptyState recycler, MaterialTextView title) {
        // Two local fields must match the number of observed slots in subclasses.
        super(_bindingComponent, _root, 2);
        this.text = text;
        this.recycler = recycler;
        this.title = title;
    }

    // The bookmarking widget (SimpleWidgetViewHolder) reads and sets these under the names below.
    public RecyclerViewSupportingEmptyState getRecyclerListView() { return recycler; }
    public TextView getEmptyView() { return text; }
    public androidx.lifecycle.LiveData getDataItem() { return lifecycleOwner; }

    /** The empty-list message, observed in slot 0. */
    public void setDataItem(androidx.lifecycle.LiveData message) {
        updateLiveDataRegistration(0, message);
        this.lifecycleOwner = (androidx.lifecycle.MutableLiveData) message;
        invalidateAll();
    }

    public androidx.lifecycle.LiveData getName() { return viewModel; }

    /** The title, observed in slot 1. */
    public void setName(androidx.lifecycle.LiveData title) {
        updateLiveDataRegistration(1, title);
        this.viewModel = title;
        invalidateAll();
    }

    public static RecyclerEmptyBinding bind(View view) {
        // The view must come from layout R.layout.adapter_item_widget_bookmarking or the cast fails.
        return (RecyclerEmptyBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_widget_bookmarking);
    }

    public static RecyclerEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (RecyclerEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_widget_bookmarking, parent, attachToParent, null);
    }
}
