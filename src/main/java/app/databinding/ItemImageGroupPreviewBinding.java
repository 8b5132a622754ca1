/*
 * Gives typed access to layout item_image_group_preview: bind wraps an already inflated view and
 * inflate builds one from the layout, each casting the data-binding result to this type.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.quaranix.messenger.android.R;


public abstract class ItemImageGroupPreviewBinding extends ViewDataBinding {
  /**
   * Takes its arguments in the reverse of the superclass's order, so callers pass the field count
   * first and the component last.
   */
  public ItemImageGroupPreviewBinding(int localFieldCount, View view, Object bindingComponent) {
    super(bindingComponent, view, localFieldCount);
  }

  public static ItemImageGroupPreviewBinding bind(View view) {
    return (ItemImageGroupPreviewBinding)ViewDataBinding.bind(null, view, R.layout.item_image_group_preview);
  }

  public static ItemImageGroupPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup group, boolean attachToParent) {
    return (ItemImageGroupPreviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_image_group_preview, group, attachToParent, null);
  }
}
