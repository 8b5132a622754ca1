/*
 * Abstract binding for layout fragment_documents_app. It holds the container, two text views, a
 * FlexboxLayout, the RecyclerViewSupportingEmptyState list and a ProgressBar, together with the
 * DocumentsAppViewModel whose LiveData fills the two text views. ProgressListBindingImpl supplies
 * the binding logic that reads viewModel.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.documents.DocumentsAppViewModel;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class ProgressListBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final MaterialTextView title;
    public final FlexboxLayout tagList;
    public final RecyclerViewSupportingEmptyState list;
    public final MaterialTextView subtitle;
    public final ProgressBar progressBar;

    /**
     * executeBindings() in the Impl reads this field. setVariable() returns false there, so
     * callers assign the field directly and must then request a rebind to see new values.
     */
    public DocumentsAppViewModel viewModel;

    public ProgressListBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout container, MaterialTextView title, FlexboxLayout tagList, RecyclerViewSupportingEmptyState list, MaterialTextView subtitle, ProgressBar progressBar) {
        // Two slots: slot 0 observes viewModel.emptyMessage and slot 1 observes
        // viewModel.errorMessage.
        super(bindingComponent, root, 2);
        this.container = container;
        this.title = title;
        this.tagList = tagList;
        this.list = list;
        this.subtitle = subtitle;
        this.progressBar = progressBar;
    }


    public static ProgressListBinding bind(View view) {
        return ((ProgressListBinding) ViewDataBinding.bind(null, view, R.layout.fragment_documents_app));
    }


    public static ProgressListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ((ProgressListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_documents_app, parent, attachToParent, null));
    }
}
