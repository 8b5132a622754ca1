package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import binding.BindingComponent;

/**
 * Single-label implementation with no observed fields.
 */
public final class TextLabelBindingImpl extends TextLabelBinding {
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        // The label takes slot 1; slot 0 is the root.
        VIEW_IDS.put(2131363457, 1);
    }

    public TextLabelBindingImpl(BindingComponent bindingComponent, View view, TextView message) {
        super(bindingComponent, view, message);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0 requests a rebind; since nothing is bound, executeBindings only clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int mode, Object obj) {
        // No fields are observed, so notifications are ignored.
        return false;
    }
}
