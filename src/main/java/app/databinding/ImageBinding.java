/*
 * Base data binding for a layout holding a single ImageView, with no observed fields. inflate and
 * bind resolve the concrete subclass through the layout id adapter_item_feedback_card and cast it
 * to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quaranix.messenger.android.R;

public abstract class ImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  public ImageBinding(DataBindingComponent bindingComponent, View root,
      @NonNull ImageView imageView) {
    super(bindingComponent, root, 0);
    this.imageView = imageView;
  }

  @NonNull
  public static ImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Initialises the binding mapper before inflating.
    // Inflates this layout and returns its concrete binding.
    return (ImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_feedback_card, parent, attachToParent, null);
  }

  /**
   * Binds a view already inflated from that layout; a view from any other layout fails the cast.
   */
  @NonNull
  public static ImageBinding bind(@NonNull View view) {
    return (ImageBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_feedback_card);
  }
}
