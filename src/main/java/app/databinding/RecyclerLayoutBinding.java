/*
 * Concrete data binding for a layout of a ConstraintLayout root holding one RecyclerView, with no
 * variables or observed fields. create maps the root and the list into two slots, builds the
 * binding, marks it dirty and requests a rebind. executeBindings only clears the single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import com.quaranix.messenger.android.R;

public final class RecyclerLayoutBinding extends FragmentAllAppsBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  public RecyclerLayoutBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerview,
      ConstraintLayout rootLayout) {
    super(bindingComponent, root, recyclerview, rootLayout);
  }

  static {
    sViewsWithIds = new SparseIntArray();
    // recycler_view1 fills slot 1; slot 0 is the root.
    sViewsWithIds.put(R.id.recycler_view1, 1);
  }

  @Override
  public final void executeBindings() {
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
   * Builds the binding of layout fragment_all_apps from its inflated root; the data-binding mapper
   * calls this once the root's tag matched.
   */
  public static RecyclerLayoutBinding create(DataBindingComponent bindingComponent, View view) {
    Object[] views = mapBindings(bindingComponent, view, 2, null, sViewsWithIds);
    ConstraintLayout constraintLayout0 = (ConstraintLayout) views[0];
    RecyclerLayoutBinding binding = new RecyclerLayoutBinding(bindingComponent, view, (RecyclerView) views[1], (ConstraintLayout) views[0]);
    // All bits are set first; invalidateAll then replaces them with 1, so the new binding reports
    // pending bindings until executeBindings runs.
    binding.mDirtyFlags = -1L;
    // The root's tag is cleared after mapping; setRootTag then ties this binding to the view.
    constraintLayout0.setTag(null);
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }
}
