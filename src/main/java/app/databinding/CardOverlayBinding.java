package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding with no expressions: the three IDs are only mapped to view slots.
 */
public final class CardOverlayBinding extends ConstraintTextBinding {

    public static final SparseIntArray idToIndex = new SparseIntArray();
    static {

        idToIndex.put(2131362642, 1);
        idToIndex.put(2131362569, 2);
        idToIndex.put(2131363143, 3);
    }

    public long dirtyFlags;

    public CardOverlayBinding(final F2.c_2 bindingComponent, final View root, final ConstraintLayout root2,
            final TextView overlayLabel, final AppCompatImageView overlayIcon) {
        super(bindingComponent, root, root2, overlayLabel, overlayIcon);
    }
    @Override
    public final void H() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean K() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void M() {
        synchronized (this) {
            // Bit 0x1 is the only flag; it merely marks the first rebind, which writes nothing.
            dirtyFlags = 0x1L;
        }
        S();
    }
    @Override
    public final boolean Q(final int localFieldId, final int index, final Object localFieldObj) {
        // No observed fields exist, so no change notification ever marks this dirty.
        return false;
    }

}
