package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Concrete switch item binding with no expressions.
 */
public final class ItemSwitchBindingImpl extends ItemSwitchBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slots 2 to 6 are fixed ids; slot 1 is not listed here.
        sViewsWithIds.put(2131363249, 2);
        sViewsWithIds.put(2131363248, 3);
        sViewsWithIds.put(2131363104, 4);
        sViewsWithIds.put(2131362534, 5);
        sViewsWithIds.put(2131362535, 6);
    }

    @Override
    public final void H() {
        synchronized (this) {
            // Nothing to write, so only the pending flag is cleared.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void M() {
        synchronized (this) {
            // A single bit marks the whole binding dirty.
            mDirtyFlags = 1L;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        // No observed fields, so every notification is ignored.
        return false;
    }

    public ItemSwitchBindingImpl(F2.c_2 bindingComponent, View root, TextView title, SwitchMaterial toggle,
            PairTextBinding leftItem, PairTextBinding rightItem) {
        super(bindingComponent, root, title, toggle, leftItem, rightItem);
    }
}
