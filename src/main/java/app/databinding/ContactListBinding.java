/*
 * Declares the abstract binding for layout adapter_item_widget_downloads. It exposes the list and
 * two text views, plus two LiveData holders that the implementing subclass reads in
 * executeBindings. Each setter first registers its LiveData under a fixed local field slot (0 for
 * the title, 1 for the empty text), then stores it, then invalidates the whole binding. The
 * holders are named lifecycleOwner and viewModel, but the getters show that they carry the title
 * and the empty text.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;

public abstract class ContactListBinding extends ViewDataBinding {
  /**
   * Holds the title LiveData, registered as local field 0. setTitle writes it, and the subclass's
   * setLifecycleOwner can replace it.
   */
  public androidx.lifecycle.LiveData lifecycleOwner;

  /**
   * Holds the empty-text LiveData, registered as local field 1.
   */
  public androidx.lifecycle.LiveData viewModel;

  public final RecyclerViewSupportingEmptyState list;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitle;

  public ContactListBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerViewSupportingEmptyState list, MaterialTextView title, MaterialTextView subtitle) {
    // Declares 2 local fields, matching registration slots 0 and 1 used by the two setters.
    super(_bindingComponent, _root, 2);
    this.list = list;
    this.titleText = title;
    this.subtitle = subtitle;
  }

  public static ContactListBinding bind(View view) {
    return (ContactListBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_widget_downloads);
  }

  /** The title, shown in the title text. */
  public androidx.lifecycle.LiveData getTitle() {
    return this.lifecycleOwner;
  }

  public void setTitle(androidx.lifecycle.LiveData title) {
    // Registering before storing means the slot-0 observer moves from the old LiveData to the new
    // one. Later value changes then reach onFieldChange with localFieldId 0.
    updateLiveDataRegistration(0, title);
    this.lifecycleOwner = title;
    // invalidateAll marks a full rebind, so both texts are refreshed, not only the title.
    invalidateAll();
  }

  /** The text shown in the subtitle while the list is empty. */
  public androidx.lifecycle.LiveData getEmptyText() {
    return this.viewModel;
  }

  public void setEmptyText(androidx.lifecycle.LiveData emptyText) {
    // Slot 1 is the id that onFieldChange maps to the subtitle dirty bit.
    updateLiveDataRegistration(1, emptyText);
    this.viewModel = emptyText;
    invalidateAll();
  }

  public static ContactListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return (ContactListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_widget_downloads, parent, attachToParent, null);
  }

  /**
   * Implementations take a MutableLiveData that becomes the title source in slot 0.
   */
  public abstract void setLifecycleOwner(androidx.lifecycle.MutableLiveData lifecycleOwner);
}
