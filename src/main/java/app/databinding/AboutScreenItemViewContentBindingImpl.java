package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.quaranix.messenger.android.R;

/**
 * Layout with no bound expressions, so the dirty flags only follow the usual rebind protocol.
 */
public final class AboutScreenItemViewContentBindingImpl extends ProfileSummaryBinding {
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.text_view_5, 1);
        viewIdToIndex.put(R.id.text_view2_2, 2);
        viewIdToIndex.put(R.id.image_view_2, 3);
    }

    public AboutScreenItemViewContentBindingImpl(View view) {
        // The layout's views are mapped once and handed to the private constructor.
        this(view, mapBindings(null, view, 4, null, viewIdToIndex));
    }

    /**
     * Slot 3 holds the image, and slots 1 and 2 hold the two texts, in the order the superclass
     * expects.
     */
    private AboutScreenItemViewContentBindingImpl(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks the one full rebind; executeBindings() only clears it because there is nothing to
            // update.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldID) {
        // Nothing is observed, so no change notification is ever handled here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
