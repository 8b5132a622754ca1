package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import databinding.DataBindingComponent;

/**
 * A binding with three TextViews and no bound data; the dirty flag only tracks invalidateAll.
 */
public final class ThreeTextBinding extends ThreeLabelBinding {
    public long dirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131363279, 1);
        sViewsWithIds.put(2131363278, 2);
        sViewsWithIds.put(2131363280, 3);
    }

    public ThreeTextBinding(DataBindingComponent bindingComponent, View root, TextView label, TextView text, TextView timestamp) {
        super(bindingComponent, root, label, text, timestamp);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag; executeBindings clears it without touching any view.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so changes are never reported.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

    }
}
