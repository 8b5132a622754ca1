package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Implementation for the icon and label layout; the view map gives the two views array slots 1 and
 * 2.
 */
public final class ImageTextBindingImpl2 extends ImageTextBinding6 {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Slot 1 of the views array collected for this layout.
        viewIdMap.put(2131362531, 1);
        // Slot 2 of the same views array.
        viewIdMap.put(2131363168, 2);
    }

    public ImageTextBindingImpl2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root_, @NonNull ImageView icon, @NonNull TextView label) {
        super(dataBindingComponent, root_, icon, label);
    }

    @Override
    public final void H() {
        synchronized (this) {
            // Zero means the requested rebind has run.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // A nonzero value signals that a rebind is still needed.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            // Flag 1 requests a full rebind, which S then schedules.
            this.dirtyFlags = 1;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object observable) {
        // No observed fields exist, so no change ever returns true here.
        if (localFieldId != 0) {
            return false;
        }
        return false;
    }
}
