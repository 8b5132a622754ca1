package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.quaranix.messenger.android.R;

/**
 * The binding of layout icon_item (an app row of the all-apps list; the concrete class that ImageTextBinding.2.java
 * holds under the abstract binding's name): it shows one LiveData string, the app's name, in labelText; the other
 * views are only held.
 */
public final class IconItemBindingImpl extends IconItemBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  /** The observed name; the row's label shows its value. */
  private LiveData<String> mDataModel;

  public IconItemBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout,
      FrameLayout iconHolder, ImageView iconImage, TextView labelText, ImageView imageView) {
    super(bindingComponent, root, rootLayout, iconHolder, iconImage, labelText, imageView);
  }

  @Override
  public void setDataModel(LiveData<String> dataModel) {
    updateLiveDataRegistration(0, dataModel);
    mDataModel = dataModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit; 0x1 marks a change in the dataModel LiveData.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed field; any other slot reports no change.
        return onChangeDataModel(fieldId);
    }
    return false;
  }

  private boolean onChangeDataModel(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String dataModelValue = null;
    LiveData<String> dataModel = mDataModel;

    // 0x3 runs for either a LiveData change or a rebind; a null dataModel sets the label to null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (dataModel != null) {
            dataModelValue = dataModel.getValue();
        }
        TextViewBindingAdapter.setText(this.labelText, dataModelValue);
    }
  }

  /** Builds the binding from the inflated root of icon_item; the data-binding mapper calls this once its tag matched. */
  public static IconItemBindingImpl create(DataBindingComponent bindingComponent, View view) {
    Object[] views = mapBindings(bindingComponent, view, 5, null, sViewsWithIds);
    IconItemBindingImpl binding = new IconItemBindingImpl(bindingComponent, view, (ConstraintLayout) views[2],
        (FrameLayout) views[0], (ImageView) views[3], (TextView) views[1], (ImageView) views[4]);
    binding.mDirtyFlags = -1L;
    ((FrameLayout) views[0]).setTag(null);
    ((TextView) views[1]).setTag(null);
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }

  static {
      sViewsWithIds = new SparseIntArray();
      // Slots 2 to 4 are plain view lookups; slot 1 is the bound labelText and is not listed.
      sViewsWithIds.put(R.id.icon_holder, 2);
      sViewsWithIds.put(R.id.icon_image, 3);
      sViewsWithIds.put(R.id.img_view, 4);
  }
}
