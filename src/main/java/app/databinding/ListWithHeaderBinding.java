package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Recycler binding whose three extra IDs are mapped to slots 2 to 4 without being kept as fields.
 */
public final class ListWithHeaderBinding extends RecyclerBinding2 {

    public static final SparseIntArray idToIndex = new SparseIntArray();
    static {

        // Slots start at 2, since 0 is the root and 1 is the recycler.
        idToIndex.put(2131362281, 2);
        idToIndex.put(2131362282, 3);
        idToIndex.put(2131363167, 4);
    }

    public long dirtyFlags;

    public ListWithHeaderBinding(final F2.c_2 bindingComponent, final View root, final RecyclerView root2) {
        super(bindingComponent, root, root2);
    }
    @Override
    public final void H() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean K() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void M() {
        synchronized (this) {
            // The single bit marks the first pass, which writes nothing.
            dirtyFlags = 0x1L;
        }
        S();
    }
    @Override
    public final boolean Q(final int localFieldId, final int index, final Object localFieldObj) {
        // No observed fields, so every change report returns false.
        return false;
    }

}
