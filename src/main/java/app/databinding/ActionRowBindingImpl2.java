package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Binding with no variables; four tagged views at tags 1 to 4.
 */
public final class ActionRowBindingImpl2 extends ActionRowBinding2  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362710, 1);
        sViewsWithIds.put(2131363173, 2);
        sViewsWithIds.put(2131363343, 3);
        sViewsWithIds.put(2131363169, 4);
    }
    public long mDirtyFlags;

    public ActionRowBindingImpl2(F2.c_2 bindingComponent, View root, View actionView,
            ImageButton actionButton, TextView actionLabel) {
        super(bindingComponent, root, actionView, actionButton, actionLabel);
    }

    @Override
    public final void M() {
        synchronized(this) {
                // 0x1 is the only flag; setting it requests a full rebind.
                mDirtyFlags = 0x1L;
        }
        // S runs after the flag is set, so the pass sees pending work.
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
        // No observed fields, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public final void H() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
