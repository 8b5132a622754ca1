/*
 * Abstract binding for layout adapter_item_latest_files, holding three labels, an avatar image and
 * the container. bind and inflate ask ViewDataBinding for the binding registered under that layout
 * id and cast it here, so both must name the same layout. The subclass fills the final fields once
 * at construction, and they never change after that.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.quaranix.messenger.android.R;

public abstract class ItemDetailsBinding extends ViewDataBinding {
  /**
   * The three labels are set by the subclass from differently ordered binding slots. Their order
   * here does not follow the order of the ids in the layout.
   */
  public final MaterialTextView firstLabel;

  public final MaterialTextView secondLabel;

  public final MaterialTextView thirdLabel;

  public final AppCompatImageView avatar;

  public final ConstraintLayout container;

  public ItemDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialTextView firstLabel, MaterialTextView secondLabel, MaterialTextView thirdLabel,
      AppCompatImageView avatar, ConstraintLayout container) {
    // No local fields: this layout observes nothing, so field changes never trigger a rebind.
    super(_bindingComponent, _root, 0);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.avatar = avatar;
    this.container = container;
  }

  public static ItemDetailsBinding bind(View view) {
    // Touching the mapper first makes sure it is loaded before the cast lookup runs.
    // bind and inflate must use the same layout id or the cast fails.
    return (ItemDetailsBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_latest_files);
  }

  /**
   * Inflates adapter_item_latest_files into parent, attaching only when attachToParent is true.
   * The binding that comes back is the same type bind returns.
   */
  public static ItemDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return (ItemDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_latest_files, parent, attachToParent, null);
  }
}
