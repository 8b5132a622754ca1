/*
 * Abstract binding for layout fragment_all_apps that holds its list and container views, with bind
 * and inflate both resolving the registered binding for that layout id.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.quaranix.messenger.android.R;

public abstract class FragmentAllAppsBinding extends ViewDataBinding {
  public final RecyclerView list;

  public final ConstraintLayout container;

  public FragmentAllAppsBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView list, ConstraintLayout container) {
    // Zero local fields because nothing in this layout is observed.
    super(_bindingComponent, _root, 0);
    this.list = list;
    this.container = container;
  }

  /**
   * Casts the binding registered for fragment_all_apps. The cast throws if that binding is of
   * another type.
   */
  public static FragmentAllAppsBinding bind(View view) {
    return (FragmentAllAppsBinding) ViewDataBinding.bind(null, view, R.layout.fragment_all_apps);
  }

  /**
   * Inflates fragment_all_apps into parent, attaching only when attachToParent is true, and
   * returns its binding.
   */
  public static FragmentAllAppsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return (FragmentAllAppsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_all_apps, parent, attachToParent, null);
  }
}
