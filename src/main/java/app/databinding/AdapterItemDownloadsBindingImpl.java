/*
 * Binds the downloads item layout, which has no variables or observed fields, so its only state is
 * a single dirty bit. invalidateAll sets that bit and requests a rebind, executeBindings only
 * clears it, and hasPendingBindings reports whether it is set. create maps the tree into two
 * slots: the root container at 0 and the view with id attachment_docs at 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.AttachmentDocs;

public final class AdapterItemDownloadsBindingImpl extends AdapterItemDownloadsBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  public AdapterItemDownloadsBindingImpl(DataBindingComponent bindingComponent, View root,
      ConstraintLayout rootLayout, AttachmentDocs docs) {
    super(bindingComponent, root, rootLayout, docs);
  }

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 holds the root, which create passes on as the container.
    sViewsWithIds.put(R.id.attachment_docs, 1);
  }

  @Override
  public final void executeBindings() {
    // Nothing is written to any view, so clearing the flags is the whole rebind.
    synchronized(this) {
            this.mDirtyFlags = 0l;
    }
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
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1l;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local field is observed, so every change report is declined.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable of this layout is set through a BR id.
    return false;
  }

  /**
   * Builds the binding of layout adapter_item_downloads from its inflated root; the data-binding mapper
   * calls this once the root's tag matched.
   */
  public static AdapterItemDownloadsBindingImpl create(DataBindingComponent bindingComponent, View view) {
    Object[] bindings = mapBindings(bindingComponent, view, 2, null, sViewsWithIds);
    AdapterItemDownloadsBindingImpl binding = new AdapterItemDownloadsBindingImpl(bindingComponent, view, (ConstraintLayout) bindings[0], (AttachmentDocs) bindings[1]);
    // The -1 marks everything dirty until invalidateAll below replaces it with 1.
    binding.mDirtyFlags = -1;
    // Clears the mapping tag on the root container before the binding attaches itself to the root.
    binding.container.setTag((Object) null);
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }
}
