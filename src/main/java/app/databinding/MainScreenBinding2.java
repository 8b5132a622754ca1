package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for the chat screen layout, with no variables. Views listed below are found by id.
 */
public final class MainScreenBinding2 extends ChatScreenBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  public MainScreenBinding2(DataBindingComponent bindingComponent, View root,
      TextInputEditText editText, FloatingActionButton fab, AppBarLayout appbar,
      CoordinatorLayout container, RecyclerView messages) {
    super(bindingComponent, root, editText, fab, appbar, container, messages);
  }

  static {
    // The values are indexes into the bindings array for views that carry ids but no expressions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362583, 3);
    sViewsWithIds.put(2131362384, 4);
    sViewsWithIds.put(2131363166, 5);
    sViewsWithIds.put(2131362487, 6);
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
