/*
 * Declares the four views of a search result item and the two ways to obtain its binding: bind
 * wraps an already inflated view and inflate creates the layout. Both go through ViewDataBinding
 * with this layout's ID and cast the result.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.quaranix.messenger.android.R;


public abstract class AdapterItemSearchResultBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView subtitleView;

  public final TextView timeView;

  public final TextView titleView;

  public AdapterItemSearchResultBinding(DataBindingComponent bindingComponent, View view,
      ImageView iconView, TextView subtitleView, TextView timeView,
      TextView titleView) {
    // Zero observed local fields: this layout watches no observable values.
    super(bindingComponent, view, 0);
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  public static AdapterItemSearchResultBinding bind(View view) {
    return (AdapterItemSearchResultBinding)ViewDataBinding.bind(null, view, R.layout.adapter_item_search_result);
  }

  public static AdapterItemSearchResultBinding inflate(LayoutInflater inflater,
      ViewGroup group, boolean attachToParent) {
    // attachToParent decides whether the inflated root is added to group; the cast assumes the
    // binding returned belongs to this layout.
    return (AdapterItemSearchResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_search_result, group, attachToParent, null);
  }
}
