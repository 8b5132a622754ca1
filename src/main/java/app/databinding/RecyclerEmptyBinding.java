package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;

import databinding.DataBindingComponent;
import databinding.DataBindingUtil;
import databinding.ViewDataBinding;

/**
 * Abstract base for layout 2131558535; two local field slots with lifecycle owner and view model
 * fields set by the caller.
 */
public abstract class RecyclerEmptyBinding extends ViewDataBinding {
    public androidx.lifecycle.S_2 lifecycleOwner;
    public final RecyclerViewSupportingEmptyState recycler;
    public final TextView text;
    public final MaterialTextView title;
    public androidx.lifecycle.j_2 viewModel;

    public RecyclerEmptyBinding(DataBindingComponent _bindingComponent, View _root, TextView text, RecyclerViewSupportingEmptyState recycler, MaterialTextView title) {
        // Two local fields must match the number of observed slots in subclasses.
        super(2, _root, _bindingComponent);
        this.text = text;
        this.recycler = recycler;
        this.title = title;
    }

    public static RecyclerEmptyBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // The view must come from layout 2131558535 or the cast fails.
        return (RecyclerEmptyBinding) ViewDataBinding.bind(2131558535, view, null);
    }

    public static RecyclerEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return (RecyclerEmptyBinding) ViewDataBinding.inflateInternal(inflater, 2131558535, parent, attachToParent, null);
    }
}
