package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.quaranix.messenger.android.R;

/**
 * Chat header binding with no expressions; its two spacer views are plain views with no bound
 * values.
 */
public final class ChatHeaderBindingImpl extends ChatHeaderBinding {
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Spacer views at indexes 1 and 2; index 0 is taken by the root.
        sparseIntArray.put(R.id.header_center_space, 1);
        viewIdMap.put(R.id.header_right_space, 2);
    }

    public ChatHeaderBindingImpl(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean Q(int indexType, int localFieldId, Object obj) {
        // Nothing is observed, so no change callback ever marks this binding dirty.
        return false;
    }

    @Override
    public final void H() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            // Sets the single dirty bit and schedules a rebind, which only clears the flag.
            this.dirtyFlags = 1L;
        }
        S();
    }
}
