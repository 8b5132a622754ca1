/*
 * Declares the views of the content-app fragment: an empty-state text, a list that supports an
 * empty state and a swipe-to-refresh wrapper. It also declares the viewModel field that
 * SwipeListBindingImpl reads when it rebinds the empty text. bind and inflate hand creation to the
 * data-binding framework by layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.content3.ContentAppUiModel;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentContentAppBinding extends ViewDataBinding {
    public final MaterialTextView emptyView;

    public final RecyclerViewSupportingEmptyState listView;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * The subclass reads this at rebind time. Assigning it schedules nothing, so a new value
     * appears only once invalidateAll or another pending rebind runs.
     */
    public ContentAppUiModel viewModel;

    public FragmentContentAppBinding(
        DataBindingComponent dataBindingComponent,
        View view,
        MaterialTextView materialTextView,
        RecyclerViewSupportingEmptyState recyclerViewSupportingEmptyState,
        SwipeRefreshLayout swipeRefreshLayout
    ) {
        // Passes no observed local fields, since the model is a plain field and is not watched.
        super(dataBindingComponent, view, 0);
        this.emptyView = materialTextView;
        this.listView = recyclerViewSupportingEmptyState;
        this.refreshLayout = swipeRefreshLayout;
    }

    public static FragmentContentAppBinding bind(View view) {
        // reading the mapper makes sure DataBindingUtil is initialized
        return (FragmentContentAppBinding) ViewDataBinding.bind(null, view, R.layout.fragment_content_app);
    }

    public static FragmentContentAppBinding inflate(
        LayoutInflater layoutInflater,
        ViewGroup viewGroup,
        boolean z
    ) {
        // reading the mapper makes sure DataBindingUtil is initialized
        return (FragmentContentAppBinding) ViewDataBinding.inflateInternal(
            layoutInflater,
            R.layout.fragment_content_app,
            viewGroup,
            z,
            null
        );
    }
}
