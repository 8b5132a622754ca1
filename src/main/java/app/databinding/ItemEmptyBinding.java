package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Abstract binding with no fields of its own; subclasses supply views.
 */
public abstract class ItemEmptyBinding extends F2.i_2 {
  /**
   * Uses the same layout id as inflate; changing one requires changing both.
   */
  public static ItemEmptyBinding bind(View view) {
    DataBinderMapperImpl mapper = F2.d_2.a;
    return (ItemEmptyBinding) F2.i_2.G(2131558787, view, null);
  }

  public static ItemEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    DataBinderMapperImpl mapper = F2.d_2.a;
    return (ItemEmptyBinding) F2.i_2.L(inflater, 2131558787, parent, attachToParent, null);
  }

  public ItemEmptyBinding(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_localFieldCount, _root, _bindingComponent);
  }
}
