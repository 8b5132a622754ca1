/*
 * Abstract binding for layout adapter_item_global_search_user that holds three text views and an
 * included avatar binding. bind and inflate go through the data-binding framework, which builds
 * the binding for that layout id, and the result is cast to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.quaranix.messenger.android.R;


public abstract class IncludedTitleBinding extends ViewDataBinding {
  public final ViewAvatarBinding includedLayout;

  public final TextView actionView;

  public final TextView subtitleView;

  public final TextView titleView;

  public IncludedTitleBinding(DataBindingComponent bindingComponent,
      View view, TextView actionView, TextView subtitleView,
      TextView titleView, ViewAvatarBinding includedLayout) {
    // The 1 is the number of observable local fields the base class tracks for this layout.
    super(bindingComponent, view, 1);
    this.includedLayout = includedLayout;
    this.actionView = actionView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public static IncludedTitleBinding bind(View view) {
    // A null component makes the framework use its default binding component.
    return (IncludedTitleBinding)ViewDataBinding.bind(null, view, R.layout.adapter_item_global_search_user);
  }

  public static IncludedTitleBinding inflate(LayoutInflater inflater,
      ViewGroup group, boolean attachToParent) {
    return (IncludedTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_global_search_user, group, attachToParent, null);
  }
}
