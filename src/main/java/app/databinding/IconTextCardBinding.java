package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.DataBindingComponent;

/**
 * Concrete icon-and-label binding with nothing to bind; flags only record invalidateAll.
 */
public final class IconTextCardBinding extends IconTextBinding {
    public long dirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362688, 1);
        sViewsWithIds.put(2131362636, 2);
    }

    public IconTextCardBinding(DataBindingComponent bindingComponent, View root, ImageView icon, TextView label) {
        super(bindingComponent, root, icon, label);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag; executeBindings resets it to 0.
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
        // With zero local fields no observed field can change.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

    }
}
