/*
 * Concrete binding that keeps one observed value in sync with labelText. A change of that value,
 * reported through Q as local field 0, sets dirty bit 0x1, while M sets bit 0x2 and calls S. H
 * takes and clears the bits and, when either is set, hands labelText and the value's current
 * String to bd.a_2.v.
 */
package app.databinding;

import com.quaranix.messenger.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextBinding extends IconItemBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  public ImageTextBinding(F2.c_2 bindingComponent, View root, ConstraintLayout rootLayout,
      FrameLayout iconHolder, ImageView iconImage, TextView labelText, ImageView imageView) {
    super(bindingComponent, root, rootLayout, iconHolder, iconImage, labelText, imageView);
  }

  @Override
  public final void M() {
    synchronized(this) {
        // M's bit is 0x2 and the data bit is 0x1; H tests both with the mask 0x3, so either one
        // leads to a fresh read of the value.
        mDirtyFlags = 0x2L;
    }
    S();
  }

  @Override
  public final boolean K() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean Q(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        return onChangeDataModel((androidx.lifecycle.M_2) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDataModel(androidx.lifecycle.M_2 DataModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void H() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String dataModelValue = null;
    // A null dataModel leaves the value null, and null is then what gets passed on for labelText;
    // a value that is not a String fails on the cast.
    androidx.lifecycle.M_2 dataModel = this.dataModel;

    if ((dirtyFlags & 0x3L) != 0) {
        if (dataModel != null) {
            // read the current value of dataModel
            dataModelValue = (String) dataModel.getValue();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        bd.a_2.v(this.labelText, dataModelValue);
    }
}

  static {
      // These ids map to slots 2 to 4 of the mapped-view array.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(app.R.id.icon_holder, 2);
      sViewsWithIds.put(app.R.id.icon_image, 3);
      sViewsWithIds.put(app.R.id.img_view, 4);
  }
}
