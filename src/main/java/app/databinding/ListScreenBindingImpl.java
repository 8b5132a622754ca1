package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List screen binding with no expressions; views come only from viewIdMap and one invalidation bit
 * is tracked.
 */
public final class ListScreenBindingImpl extends ListScreenBinding3 {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public ListScreenBindingImpl(F2.c_2 bindingComponent, View root, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, RecyclerView itemList) {
        super(bindingComponent, root, rootLayout, titleText, subtitleText, itemList);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // The list screen views are resolved at indexes 1 to 3.
        sparseIntArray.put(2131362270, 1);
        viewIdMap.put(2131362269, 2);
        viewIdMap.put(2131362268, 3);
    }

    @Override
    public final boolean K() {
        // The check and return stay inside the lock, since no included bindings need polling.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean Q(int indexType, int localFieldId, Object obj) {
        // No observed fields, so change callbacks never make this binding dirty.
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
            // Marks the binding dirty and schedules a rebind, though the rebind only clears the
            // flag.
            this.dirtyFlags = 1L;
        }
        S();
    }
}
