package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import binding.BindingComponent;

/**
 * Single container with no observed fields and a one-bit mask.
 */
public final class ContainerBindingImpl extends ContainerBinding {
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        // The container takes slot 1; slot 0 is the root.
        VIEW_IDS.put(2131363212, 1);
    }

    public ContainerBindingImpl(BindingComponent bindingComponent, View view, LinearLayout container) {
        super(bindingComponent, view, container);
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
            // Bit 0 requests a rebind; executeBindings only clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int mode, Object obj) {
        // No fields are observed, so every notification returns false.
        return false;
    }
}
