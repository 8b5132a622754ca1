package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for three text views with no variables.
 */
public final class ThreeTextBinding2 extends ItemTripleTextBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  public ThreeTextBinding2(DataBindingComponent bindingComponent, View root,
      MaterialTextView firstText, MaterialTextView secondText, MaterialTextView thirdText,
      ConstraintLayout rootLayout) {
    super(bindingComponent, root, firstText, secondText, thirdText, rootLayout);
  }

  static {
    // Slots 1 to 3 hold the three text views. They are listed in a different order from their ids,
    // so each slot must match the constructor's argument order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362698, 1);
    sViewsWithIds.put(2131362696, 2);
    sViewsWithIds.put(2131362697, 3);
  }

  @Override
  public final void H() {
    synchronized(this) {
            this.mDirtyFlags = 0l;
    }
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
  public final void M() {
    synchronized(this) {
      mDirtyFlags = 1l;
    }
    S();
  }

  @Override
  public final boolean Q(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

}
