package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.messenger.android.ui.custom.search.ToolbarWithSearch;

/**
 * Abstract holder for the search results screen; one observed LiveData field.
 */
public abstract class SearchResultsBinding extends F2.i_2 {
    /**
     * Unlike the other holders this is typed as the LiveData class; it is null until set.
     */
    public androidx.lifecycle.M_2 boundLifecycle;
    public final View dividerBottom;
    public final View dividerTop;
    public final TextView emptyText;
    public final LinearLayout headerLayout;
    public final ConstraintLayout rootLayout;
    public final FrameLayout progressContainer;
    public final RecyclerView resultList;
    public final ToolbarWithSearch searchToolbar;

    public SearchResultsBinding(F2.c_2 dataBindingComponent, View view, ConstraintLayout constraintLayout, RecyclerView recyclerView, LinearLayout linearLayout, TextView textView, View view2, View view3, FrameLayout frameLayout, ToolbarWithSearch toolbarWithSearch) {
        // One observed field, so subclass Q() receives id 0 for it.
        super(1, view, dataBindingComponent);
        this.rootLayout = constraintLayout;
        this.resultList = recyclerView;
        this.headerLayout = linearLayout;
        this.emptyText = textView;
        // The two divider views are plain Views, since they are only shown or hidden.
        this.dividerTop = view2;
        this.dividerBottom = view3;
        this.progressContainer = frameLayout;
        this.searchToolbar = toolbarWithSearch;
    }

    public static SearchResultsBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        // Binds an already inflated view from this layout; any other layout fails the cast.
        return (SearchResultsBinding) F2.i_2.G(2131558563, view, null);
    }

    public static SearchResultsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        // The boolean decides whether to attach the inflated view to the parent.
        return (SearchResultsBinding) F2.i_2.L(layoutInflater, 2131558563, viewGroup, z, null);
    }
}
