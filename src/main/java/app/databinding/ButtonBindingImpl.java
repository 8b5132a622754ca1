package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import binding.BindingComponent;

/**
 * Button binding with no observed fields. The dirty mask has one bit, used only by invalidateAll.
 */
public final class ButtonBindingImpl extends ButtonBinding {
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        // The button takes slot 1; slot 0 is the root.
        VIEW_IDS.put(2131362019, 1);
    }

    public ButtonBindingImpl(BindingComponent bindingComponent, View rootView, AppCompatButton button) {
        super(bindingComponent, rootView, button);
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
            // Bit 0 requests a rebind. executeBindings only clears it, since nothing is bound.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int mode, Object obj) {
        // No observed fields, so every change notification is ignored.
        return false;
    }
}
