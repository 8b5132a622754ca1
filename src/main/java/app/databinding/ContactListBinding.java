package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract list binding with two observed values for its titles.
 */
public abstract class ContactListBinding extends F2.i_2 {
  /**
   * Set through setLifecycleOwner so observation starts correctly.
   */
  public androidx.lifecycle.S_2 lifecycleOwner;

  public androidx.lifecycle.j_2 viewModel;

  public final RecyclerViewSupportingEmptyState list;

  public final MaterialTextView title;

  public final MaterialTextView subtitle;

  public ContactListBinding(F2.c_2 _bindingComponent, View _root,
      RecyclerViewSupportingEmptyState list, MaterialTextView title, MaterialTextView subtitle) {
    // Two local fields: index 0 for lifecycleOwner and index 1 for viewModel.
    super(2, _root, _bindingComponent);
    this.list = list;
    this.title = title;
    this.subtitle = subtitle;
  }

  public static ContactListBinding bind(View view) {
    DataBinderMapperImpl mapper = F2.d_2.a;
    // The mapper read loads the mapper class before the lookup.
    return (ContactListBinding) F2.i_2.G(2131558536, view, null);
  }

  public static ContactListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    DataBinderMapperImpl mapper = F2.d_2.a;
    return (ContactListBinding) F2.i_2.L(inflater, 2131558536, parent, attachToParent, null);
  }

  public abstract void setLifecycleOwner(androidx.lifecycle.S_2 lifecycleOwner);
}
