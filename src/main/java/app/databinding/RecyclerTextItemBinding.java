package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Concrete recycler_text binding with no bound expressions.
 */
public final class RecyclerTextItemBinding extends RecyclerTextBinding {
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts fully dirty; the constructor then narrows it to the rebind bit through M.
   */
  public long mDirtyFlags = -1L;

  public RecyclerTextItemBinding(@NonNull View root) {
    // Collects 3 views: the root in slot 0, the title in slot 1 and the recycler in slot 2, as
    // listed in sViewsWithIds.
    this(null, root, F2.i_2.O(root, 3, null, sViewsWithIds));
  }
  private RecyclerTextItemBinding(F2.c_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (RecyclerView) bindings[2]
        , (MaterialTextView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    U(root);
    // Requests the first bind at construction, so content exists before any data is set.
    M();
  }

  @Override
  public final void M() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    S();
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
  public final boolean Q(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void H() {
    synchronized(this) {
        // Only the flag is cleared; there are no expressions to apply.
        mDirtyFlags = 0;
    }
}

  static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(app.R.id.title, 1);
      sViewsWithIds.put(app.R.id.recycler_view, 2);
  }
}
