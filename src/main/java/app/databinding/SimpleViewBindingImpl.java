package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding for a layout with no bound variables; a single dirty bit is the only state it tracks.
 */
public final class SimpleViewBindingImpl extends EmptyBinding {
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        // Index 1 is this view's slot in the binding's view array.
        sparseIntArray.put(R.id.empty_view_content, 1);
    }

    public SimpleViewBindingImpl(int localFieldCount, View view, Object obj) {
        super(localFieldCount, view, obj);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void H() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean K() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void M() {
        // Marking dirty before S() ensures the scheduled rebind sees pending work.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        S();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean Q(int i, int i2, Object obj) {
        return false;
    }
}
