package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Binding with no variables. A single dirty bit stands for a pending full rebind.
 */
public final class TextItemBinding extends TitleOnlyBinding {
  public long mDirtyFlags;

  public TextItemBinding(DataBindingComponent bindingComponent, View root, TextView textView) {
    super(bindingComponent, root, textView);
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
   * Builds the binding of layout view_apps_group_separator from its inflated root; the data-binding mapper
   * calls this once the root's tag matched.
   */
  public static TextItemBinding create(DataBindingComponent bindingComponent, View view) {
    TextView textView = (TextView) mapBindings(bindingComponent, view, 1, null, null)[0];
    TextItemBinding binding = new TextItemBinding(bindingComponent, view, textView);
    binding.mDirtyFlags = -1L;
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }
}
