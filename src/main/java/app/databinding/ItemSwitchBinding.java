package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Abstract holder for a title, a switch and two included pair-text bindings.
 */
public abstract class ItemSwitchBinding extends F2.i_2 {
  public final TextView title;

  public final SwitchMaterial toggle;

  /**
   * Included bindings are owned by this one and share its lifetime.
   */
  public final PairTextBinding leftItem;

  public final PairTextBinding rightItem;

  public ItemSwitchBinding(F2.c_2 _bindingComponent, View _root,
      TextView title, SwitchMaterial toggle, PairTextBinding leftItem, PairTextBinding rightItem) {
    // Zero observed fields; the included bindings track their own state.
    super(0, _root, _bindingComponent);
    this.title = title;
    this.toggle = toggle;
    this.leftItem = leftItem;
    this.rightItem = rightItem;
  }

  public static ItemSwitchBinding bind(View view) {
    DataBinderMapperImpl mapper = F2.d_2.a;
    // Loads the mapper class ahead of the layout lookup.
    return (ItemSwitchBinding) F2.i_2.G(2131558624, view, null);
  }

  public static ItemSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    DataBinderMapperImpl mapper = F2.d_2.a;
    return (ItemSwitchBinding) F2.i_2.L(inflater, 2131558624, parent, attachToParent, null);
  }
}
