/*
 * Concrete binding for the recycler_text layout, built straight from an inflated root. The public
 * constructor maps the root into three slots, passes the RecyclerView and title to the parent,
 * then tags the root and schedules the first rebind. With no observed fields or expressions,
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import com.quaranix.messenger.android.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class RecyclerTextItemBinding extends RecyclerTextBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  public RecyclerTextItemBinding(@NonNull View root) {
    // The slots are 0 for the root ConstraintLayout, 1 for the title and 2 for the RecyclerView,
    // as set in sViewsWithIds.
    this(null, root, mapBindings(null, root, 3, null, sViewsWithIds));
  }
  private RecyclerTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (RecyclerView) bindings[2]
        , (MaterialTextView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Replaces the field's initial -1 with 0x1 and requests a rebind, so hasPendingBindings
    // reports true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
}

  static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(app.R.id.title, 1);
      sViewsWithIds.put(app.R.id.recycler_view, 2);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable of this layout is set through a BR id.
    return false;
  }
}
