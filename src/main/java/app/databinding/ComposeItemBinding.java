/*
 * Concrete binding for a layout whose only bound child is a ComposeView. create maps the inflated
 * root into two slots, builds the binding and marks it dirty. The overrides then keep a single
 * dirty flag that executeBindings only clears, because nothing in the layout is observed or bound
 * to an expression.
 */
package app.databinding;

import android.widget.LinearLayout;
import com.quaranix.messenger.android.R;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeItemBinding extends ComposeViewBinding {
  /**
   * Maps the ComposeView's id to slot 1 of the array that mapBindings fills; slot 0 is the root
   * LinearLayout.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  public ComposeItemBinding(DataBindingComponent bindingComponent, View root, ComposeView composeView) {
    super(bindingComponent, root, composeView);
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
      sViewsWithIds.put(app.R.id.composeView, 1);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable of this layout is set through a BR id.
    return false;
  }

  /**
   * Builds the binding of layout bottom_sheet_event_reply from its inflated root; the data-binding mapper
   * calls this once the root's tag matched.
   */
  public static ComposeItemBinding create(DataBindingComponent bindingComponent, View view) {
    Object[] views = mapBindings(bindingComponent, view, 2, null, sViewsWithIds);
    ComposeItemBinding binding = new ComposeItemBinding(bindingComponent, view, (ComposeView) views[1]);
    // invalidateAll below replaces this -1 with its own 0x1 and requests the first rebind, so
    // hasPendingBindings reports true until executeBindings runs.
    binding.mDirtyFlags = -1L;
    ((LinearLayout) views[0]).setTag(null);
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }
}
