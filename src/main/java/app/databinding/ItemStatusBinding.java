package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding with three id-only views and no variables; it never observes data.
 */
public final class ItemStatusBinding extends EmptyStateBinding3 {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131362642, 1);
        VIEW_IDS.put(2131362569, 2);
        VIEW_IDS.put(2131362849, 3);
    }

    public long mDirtyFlags = 0;

    /**
     * Passes on whatever field count and component the caller provides.
     */
    public ItemStatusBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    @Override
    public final void M() {
        synchronized (this) {
            // Only bit 0 is used, and it means a refresh is pending.
            this.mDirtyFlags = 1;
        }
        S();
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean Q(final int localFieldId, final int fieldId, final Object dataBinding) {
        // Nothing is observed, so every change notification is ignored.
        return false;
    }

    @Override
    public final void H() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
