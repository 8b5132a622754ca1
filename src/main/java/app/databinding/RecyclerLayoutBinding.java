package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DataBindingComponent;

/**
 * Binding for a layout with no bound variables. The dirty flags only record whether a full rebind
 * is pending.
 */
public final class RecyclerLayoutBinding extends RecyclerListBinding2 {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  public RecyclerLayoutBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerview,
      ConstraintLayout rootLayout) {
    super(bindingComponent, root, recyclerview, rootLayout);
  }

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps a view id to its slot in the bindings array, so the view can be found without a binding
    // expression.
    sViewsWithIds.put(2131362942, 1);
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
