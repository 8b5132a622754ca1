/*
 * Concrete binding with a single labelText view and nothing observed: M sets dirty bit 0x1 and
 * calls S, K reports whether any bit is set, Q ignores every change, and H only clears the bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public final class TextOnlyBinding extends ItemTextBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  public TextOnlyBinding(F2.c_2 bindingComponent, View root, TextView labelText) {
    super(bindingComponent, root, labelText);
  }

  @Override
  public final void M() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    return false;
  }

  @Override
  public final void H() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  static {
      sViewsWithIds = new SparseIntArray();
      // labelText is mapped to slot 1 of the view array.
      sViewsWithIds.put(app.R.id.labelText, 1);
  }
}
