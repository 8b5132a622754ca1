package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Layout with no bound expressions, so the dirty flags only follow the usual rebind protocol.
 */
public final class ImageTextBinding4 extends ProfileSummaryBinding {
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131361807, 1);
        viewIdToIndex.put(2131361808, 2);
        viewIdToIndex.put(2131361809, 3);
    }

    public ImageTextBinding4(View view) {
        // The layout's views are mapped once and handed to the private constructor.
        this(view, F2.i_2.O(view, 4, null, viewIdToIndex));
    }

    /**
     * Slot 3 holds the image, and slots 1 and 2 hold the two texts, in the order the superclass
     * expects.
     */
    private ImageTextBinding4(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        U(view);
        M();
    }

    @Override
    public final void H() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            // Bit 1 marks the one full rebind; H() only clears it because there is nothing to
            // update.
            this.dirtyFlags = 1L;
        }
        S();
    }

    @Override
    public final boolean Q(int i, int fieldID, Object obj) {
        // Nothing is observed, so no change notification is ever handled here.
        return false;
    }
}
