/*
 * Abstract binding for layout adapter_item_documents_app_file, holding two text views, two images
 * and a container. The static bind and inflate methods return the binding registered for that
 * layout id, cast to this type. Subclasses supply the views once in the constructor, with zero
 * observed fields.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.quaranix.messenger.android.R;

public abstract class ItemMediaBinding extends ViewDataBinding {
  /**
   * title and subtitle are filled by the subclass from specific binding slots; see
   * ItemMediaBindingImpl.create for which ids feed them.
   */
  public final MaterialTextView title;

  public final ConstraintLayout container;

  public final ImageView icon;

  public final MaterialTextView subtitle;

  public final ImageView badge;

  public ItemMediaBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialTextView title, ConstraintLayout container, ImageView icon,
      MaterialTextView subtitle, ImageView badge) {
    // Zero local fields, so no LiveData or observable change ever marks this binding dirty.
    super(_bindingComponent, _root, 0);
    this.title = title;
    this.container = container;
    this.icon = icon;
    this.subtitle = subtitle;
    this.badge = badge;
  }

  public static ItemMediaBinding bind(View view) {
    // Reading the mapper field here forces its class to load before the lookup below.
    // The layout id passed here must match the one used by inflate.
    return (ItemMediaBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_documents_app_file);
  }

  /**
   * Inflates adapter_item_documents_app_file into parent, attaching only when attachToParent is
   * true. The layout id matches bind's.
   */
  public static ItemMediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return (ItemMediaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_documents_app_file, parent, attachToParent, null);
  }
}
