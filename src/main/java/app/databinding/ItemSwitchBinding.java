/*
 * Abstract binding for layout fragment_security, holding a title text, a switch and two nested
 * PairTextBinding objects for included layouts. bind and inflate return the binding registered for
 * that layout id, cast to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.google.android.material.switchmaterial.SwitchMaterial;
import com.quaranix.messenger.android.R;

public abstract class ItemSwitchBinding extends ViewDataBinding {
  public final TextView title;

  public final SwitchMaterial toggle;

  /**
   * leftItem and rightItem are bindings of included layouts. The subclass sets either to null when
   * its include view is absent.
   */
  public final PairTextBinding leftItem;

  public final PairTextBinding rightItem;

  public ItemSwitchBinding(DataBindingComponent _bindingComponent, View _root,
      TextView title, SwitchMaterial toggle, PairTextBinding leftItem, PairTextBinding rightItem) {
    // Zero local fields: nested bindings are stored as plain fields and not observed here.
    super(_bindingComponent, _root, 0);
    this.title = title;
    this.toggle = toggle;
    this.leftItem = leftItem;
    this.rightItem = rightItem;
  }

  /**
   * The cast throws if the binding registered for fragment_security is of another type.
   */
  public static ItemSwitchBinding bind(View view) {
    return (ItemSwitchBinding) ViewDataBinding.bind(null, view, R.layout.fragment_security);
  }

  /**
   * Inflates fragment_security into parent, attaching only when attachToParent is true.
   */
  public static ItemSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return (ItemSwitchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_security, parent, attachToParent, null);
  }
}
