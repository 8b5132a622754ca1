/*
 * Declares the typed fields of layout fragment_home_news, a pull-to-refresh list with an included
 * toolbar layout. bind and inflate both route through the data-binding runtime, which constructs
 * the concrete subclass for this layout ID and passes the views into the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.quaranix.messenger.android.R;

public abstract class FragmentHomeNewsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutBinding toolbar;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public FragmentHomeNewsBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root_, @NonNull LinearLayoutBinding toolbar, @NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
        // 0 means no observable slots, so changes never reach onFieldChange.
        super(dataBindingComponent, root_, 0);
        this.toolbar = toolbar;
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentHomeNewsBinding bind(@NonNull View view) {
        // Only read so that the binding utility is initialized first
        // The cast depends on the mapper returning this type for the layout ID; a mismatched root
        // view throws.
        return (FragmentHomeNewsBinding) ViewDataBinding.bind(null, view, R.layout.fragment_home_news);
    }

    @NonNull
    public static FragmentHomeNewsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true, the inflated root is attached to viewGroup.
        return (FragmentHomeNewsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_home_news, viewGroup, z, null);
    }
}
