package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

/**
 * Concrete compose_view binding; the Compose content is set elsewhere, so the flush only clears
 * the flag.
 */
public final class ComposeItemBinding extends ComposeViewBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  public ComposeItemBinding(F2.c_2 bindingComponent, View root, ComposeView composeView) {
    super(bindingComponent, root, composeView);
  }

  @Override
  public final void M() {
    synchronized(this) {
        // 0x1 is the only bit and means a rebind is pending.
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
      // The ComposeView is kept in slot 1, after the root in slot 0.
      sViewsWithIds.put(app.R.id.composeView, 1);
  }
}
