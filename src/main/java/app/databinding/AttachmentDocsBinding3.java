package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.DataBindingComponent;

import com.quaranix.messenger.android.views.AttachmentDocs;

/**
 * Binding for the document attachment layout, with no variables.
 */
public final class AttachmentDocsBinding3 extends AttachmentDocsBinding2 {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  public AttachmentDocsBinding3(DataBindingComponent bindingComponent, View root,
      ConstraintLayout rootLayout, AttachmentDocs docs) {
    super(bindingComponent, root, rootLayout, docs);
  }

  static {
    // Only one id-bearing view is recorded, at slot 1. Slot 0 is taken by the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131361919, 1);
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
