/*
 * Base binding for a timeline layout holding a compose view, an empty text, an included
 * empty-state layout, a list and a pull-to-refresh wrapper. It observes no fields, so the super
 * call passes 0. bind and inflate both resolve the concrete subclass through the layout id
 * fragment_timeline and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quaranix.messenger.android.R;

public abstract class FragmentTimelineBinding extends ViewDataBinding {
  public final ComposeView composeView;

  public final TextView emptyText;

  /**
   * Binding of the included layout, held so that its views are reached through this object.
   */
  public final LinearLayoutBinding emptyInclude;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  public FragmentTimelineBinding(DataBindingComponent bindingComponent, View root, TextView emptyText,
      LinearLayoutBinding emptyInclude, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh, ComposeView composeView) {
    super(bindingComponent, root, 0);
    this.composeView = composeView;
    this.emptyText = emptyText;
    this.emptyInclude = emptyInclude;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  /** The pull-to-refresh layout, under the name that the timeline screen reads. */
  public SwipeRefreshLayout getSwipeRefreshLayout() {
    return swipeRefresh;
  }

  public static FragmentTimelineBinding bind(View view) {
    // Reading the mapper makes sure the binding registry is initialised.
    // Binds an existing view of this layout. Any other layout makes the cast fail.
    return (FragmentTimelineBinding) ViewDataBinding.bind(null, view, R.layout.fragment_timeline);
  }

  /**
   * Passing attachToParent as true needs a non-null root, because the inflater adds the result to
   * it.
   */
  public static FragmentTimelineBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToParent) {
    return (FragmentTimelineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_timeline, root, attachToParent, null);
  }
}
