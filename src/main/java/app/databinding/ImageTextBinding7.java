package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding with no observed fields; its only dirty bit, 0x1, stands for the initial full rebind.
 */
public final class ImageTextBinding7 extends ProfileCardBinding {

    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362734, 1);
        sViewsWithIds.put(2131362735, 2);
        sViewsWithIds.put(2131362732, 3);
        sViewsWithIds.put(2131362733, 4);
    }

    public long mDirtyFlags;

    public ImageTextBinding7(F2.c_2 bindingComponent, View root, ConstraintLayout layout,
            ImageView firstImage, TextView firstText, ImageView secondImage, TextView secondText) {
        super(bindingComponent, root, layout, firstImage, firstText, secondImage, secondText);
    }

    @Override
    public final void M() {
        synchronized(this) {
                // Overwrites rather than ORs, so any pending bits are replaced by the single
                // full-rebind bit before scheduling.
                mDirtyFlags = 0x1L;
        }
        S();
    }

    @Override
    public final boolean K() {
        synchronized(this) {
            // Read under the same lock the writers use, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public final void H() {
        synchronized(this) {
            // Nothing to push to views, so executing only clears the flags.
            mDirtyFlags = 0;
        }
    }
}
