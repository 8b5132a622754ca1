/*
 * Abstract base for the layout view_story_confirmed_dark: bind and inflate return the binding
 * registered for that layout id, and the constructor forwards its arguments to ViewDataBinding.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.quaranix.messenger.android.R;


public abstract class ItemEmptyBinding extends ViewDataBinding {
  public static ItemEmptyBinding bind(View view) {
    return (ItemEmptyBinding) ViewDataBinding.bind(null, view, R.layout.view_story_confirmed_dark);
  }

  public static ItemEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return (ItemEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_story_confirmed_dark, parent, attachToParent, null);
  }

  /**
   * Arguments arrive as field count, root, component and are reordered into ViewDataBinding's
   * component, root, field count. The component is typed Object here.
   */
  public ItemEmptyBinding(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
