/*
 * Abstract binding for a list screen. The screen has a RecyclerView under a SwipeRefreshLayout, an
 * empty-state text and title texts inside a coordinator, plus a HostFragment variable. The
 * framework builds the concrete binding and fills the final view fields through the constructor.
 * bind and inflate both refer to the same numeric layout id and cast the result.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.channels.ui.HostFragment;

public abstract class ListScreenBinding2 extends ViewDataBinding {
    /**
     * Unlike the view fields, this one is not final, so it can be set after the binding is built.
     */
    public HostFragment mListViewModel;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout containerLayout;
    public final TextView emptyTextView;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView subtitleView;

    public ListScreenBinding2(DataBindingComponent bindingComponent, View root, SwipeRefreshLayout swipeRefreshLayout, CoordinatorLayout coordinatorLayout, LinearLayout containerLayout, TextView emptyTextView, RecyclerView recyclerView, TextView titleView, TextView subtitleView) {
        // The 2 is the number of observable local fields the base class tracks for this layout.
        super(bindingComponent, root, 2);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.containerLayout = containerLayout;
        this.emptyTextView = emptyTextView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static ListScreenBinding2 bind(View view) {
        // Uses the same layout id as inflate, so both paths resolve to the same binding type.
        return (ListScreenBinding2) ViewDataBinding.bind(null, view, 2131558608);
    }

    public static ListScreenBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ListScreenBinding2) ViewDataBinding.inflateInternal(inflater, 2131558608, root, attachToRoot, null);
    }
}
