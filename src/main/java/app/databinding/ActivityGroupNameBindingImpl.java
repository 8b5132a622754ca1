/*
 * Data binding for a layout whose root is a CoordinatorLayout holding an app bar, an included
 * toolbar, an edit text, a list and a floating action button. create maps the views into seven
 * slots, builds the binding, clears two view tags and requests a rebind. The layout has no
 * variables or observed fields, so executeBindings only clears the one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.quaranix.messenger.android.R;

public final class ActivityGroupNameBindingImpl extends ChatScreenBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  public ActivityGroupNameBindingImpl(DataBindingComponent bindingComponent, View root,
      TextInputEditText editText, FloatingActionButton fab, AppBarLayout appbar,
      CoordinatorLayout container, RecyclerView messages) {
    super(bindingComponent, root, editText, fab, appbar, container, messages);
  }

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362583, 3);
    sViewsWithIds.put(R.id.badges, 4);
    sViewsWithIds.put(R.id.list_6, 5);
    sViewsWithIds.put(R.id.button_4, 6);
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
   * Builds the binding of layout activity_group_name from its inflated root; the data-binding mapper
   * calls this once the root's tag matched.
   */
  public static ActivityGroupNameBindingImpl create(DataBindingComponent bindingComponent, View view) {
    // Slots 0 to 2 hold the root, the app bar and the included toolbar. From sViewsWithIds, badges
    // fills slot 4 and becomes the edit text, list_6 fills slot 5 and becomes the message list,
    // and button_4 fills slot 6 and becomes the button.
    Object[] bindings = mapBindings(bindingComponent, view, 7, null, sViewsWithIds);
    var appBar = (AppBarLayout) bindings[1];
    var coordinator = (CoordinatorLayout) bindings[0];
    var includedLayout = bindings[2];
    ActivityGroupNameBindingImpl binding = new ActivityGroupNameBindingImpl(bindingComponent, view, (TextInputEditText) bindings[4], (FloatingActionButton) bindings[6], (AppBarLayout) bindings[1], (CoordinatorLayout) bindings[0], (RecyclerView) bindings[5]);
    // All bits are set here; invalidateAll below replaces them with 1, so the binding stays
    // pending until its first executeBindings.
    binding.mDirtyFlags = -1;
    binding.appBar.setTag((Object) null);
    binding.coordinator.setTag(null);
    // Slot 2 is null when no included toolbar was mapped, and then nothing is bound for it.
    if (includedLayout != null) {
      ToolbarBinding.bind((View) includedLayout);
    }
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }
}
