/*
 * Abstract binding for layout view_apps_group_separator holding a single title view. bind and
 * inflate return the binding registered for that layout id.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.quaranix.messenger.android.R;


public abstract class TitleOnlyBinding extends ViewDataBinding {
  public final TextView title;

  public TitleOnlyBinding(DataBindingComponent _bindingComponent, View _root, TextView title) {
    // Zero local fields: the title is set directly, not through an observed value.
    super(_bindingComponent, _root, 0);
    this.title = title;
  }

  public static TitleOnlyBinding bind(View view) {
    // The cast throws if the binding registered for view_apps_group_separator is not a
    // TitleOnlyBinding.
    return (TitleOnlyBinding) ViewDataBinding.bind(null, view, R.layout.view_apps_group_separator);
  }

  /**
   * Inflates view_apps_group_separator into parent, attaching only when attachToParent is true.
   */
  public static TitleOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return (TitleOnlyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_apps_group_separator, parent, attachToParent, null);
  }
}
