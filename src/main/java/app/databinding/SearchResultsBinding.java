/*
 * Abstract binding for layout create_single_channel_fragment: eight views set once in the
 * constructor, one observed LiveData slot held in boundLifecycle, and a loading LiveData that is
 * only stored. bind() and inflate() go through ViewDataBinding for that layout.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.ui.custom.search.ToolbarWithSearch;

public abstract class SearchResultsBinding extends ViewDataBinding {
    public androidx.lifecycle.LiveData boundLifecycle;
    public final View dividerBottom;
    public final View dividerTop;
    public final TextView emptyText;
    public final LinearLayout headerLayout;
    public final ConstraintLayout rootLayout;
    public final FrameLayout progressContainer;
    public final RecyclerView resultList;
    public final ToolbarWithSearch searchToolbar;

    public SearchResultsBinding(DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout, RecyclerView recyclerView, LinearLayout linearLayout, TextView textView, View view2, View view3, FrameLayout frameLayout, ToolbarWithSearch toolbarWithSearch) {
        // The 1 reserves one observed local field.
        super(dataBindingComponent, view, 1);
        this.rootLayout = constraintLayout;
        this.resultList = recyclerView;
        this.headerLayout = linearLayout;
        this.emptyText = textView;
        // The two plain View arguments are the dividers, top first then bottom.
        this.dividerTop = view2;
        this.dividerBottom = view3;
        this.progressContainer = frameLayout;
        this.searchToolbar = toolbarWithSearch;
    }

    /**
     * The loading flag that the contact search hands its layout. No view of the layout is bound to it (the
     * fragment shows the spinner itself); the one observed field, boundLifecycle, is the title's text.
     */
    private androidx.lifecycle.LiveData loading;

    public androidx.lifecycle.LiveData getLoading() {
        return loading;
    }

    public void setLoading(androidx.lifecycle.LiveData loading) {
        // Only stores the value: it neither registers the LiveData nor calls invalidateAll(), so
        // setting it schedules no pass.
        this.loading = loading;
    }

    public static SearchResultsBinding bind(View view) {
        // Returns the concrete subclass the data-binding mapper picks for this layout.
        return (SearchResultsBinding) ViewDataBinding.bind(null, view, R.layout.create_single_channel_fragment);
    }

    public static SearchResultsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The boolean is forwarded unchanged to inflateInternal().
        return (SearchResultsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.create_single_channel_fragment, viewGroup, z, null);
    }
}
