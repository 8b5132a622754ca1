package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingComponent;

/**
 * Binding with no observed fields: three mapped views and a one-bit dirty mask.
 */
public final class ImageOverlayBindingImpl extends AvatarCardBinding {
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        // Slots 1 to 3 are used, so slot 0 is the root view.
        VIEW_IDS.put(2131363431, 1);
        VIEW_IDS.put(2131363433, 2);
        VIEW_IDS.put(2131363434, 3);
    }

    public ImageOverlayBindingImpl(BindingComponent bindingComponent, View view, AppCompatImageView icon, ConstraintLayout dimensions, AppCompatImageView counts, TextView message) {
        super(bindingComponent, view, icon, dimensions, counts, message);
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
            // Bit 0 is the only flag, and it is set only by a full invalidate.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int mode, Object obj) {
        // Nothing is observed, so no field change can ever mark this binding dirty.
        return false;
    }
}
