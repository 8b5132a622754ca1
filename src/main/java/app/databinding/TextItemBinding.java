package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.binding.DataBindingComponent;

/**
 * Binding with no variables. A single dirty bit stands for a pending full rebind.
 */
public final class TextItemBinding extends TitleOnlyBinding {
  public long mDirtyFlags;

  public TextItemBinding(DataBindingComponent bindingComponent, View root, TextView textView) {
    super(bindingComponent, root, textView);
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
