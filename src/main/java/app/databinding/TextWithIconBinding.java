package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding with no observed fields; 0x1 is the full-rebind bit.
 */
public final class TextWithIconBinding extends TextBinding2 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Two extra views sit in slots 1 and 2; slot 0 is the root.
        sViewsWithIds.put(2131363376, 1);
        sViewsWithIds.put(2131362754, 2);
    }

    public long mDirtyFlags;

    public TextWithIconBinding(F2.c_2 bindingComponent, View root, ConstraintLayout layout,
            TextView text) {
        super(bindingComponent, root, layout, text);
    }

    @Override
    public final void M() {
        synchronized(this) {
                // Replaces pending bits and schedules a pass.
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
        // Nothing is observed, so nothing marks it dirty.
        return false;
    }

    @Override
    public final void H() {
        synchronized(this) {
            // No data-bound views; executing only clears the flags.
            mDirtyFlags = 0;
        }
    }
}
