/*
 * Declares the abstract binding type for layout activity_group_name, with final references to its
 * text input, floating button, app bar, coordinator and list. bind and inflate both go through
 * ViewDataBinding, which returns the binding registered for that layout id, and the result is cast
 * to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.quaranix.messenger.android.R;

public abstract class ChatScreenBinding extends ViewDataBinding {
  public final TextInputEditText input;

  public final FloatingActionButton fab;

  public final AppBarLayout appBar;

  public final CoordinatorLayout coordinator;

  public final RecyclerView list;

  public ChatScreenBinding(DataBindingComponent _bindingComponent, View _root,
      TextInputEditText input, FloatingActionButton fab, AppBarLayout appBar,
      CoordinatorLayout coordinator, RecyclerView list) {
    // The local field count is 0 because this layout observes no LiveData or observable fields.
    super(_bindingComponent, _root, 0);
    this.input = input;
    this.fab = fab;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.list = list;
  }

  /**
   * Looks up the binding for a view that is already inflated. The cast throws if the binding
   * registered for activity_group_name is not a ChatScreenBinding.
   */
  public static ChatScreenBinding bind(View view) {
    return (ChatScreenBinding) ViewDataBinding.bind(null, view, R.layout.activity_group_name);
  }

  /**
   * Inflates activity_group_name into parent, attaching it only when attachToParent is true, and
   * returns the binding created for it. bind and inflate use the same layout id, so both paths
   * yield the same binding type.
   */
  public static ChatScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return (ChatScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_name, parent, attachToParent, null);
  }
}
