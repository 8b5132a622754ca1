package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Concrete details item binding with no expressions.
 */
public final class ItemDetailsBindingImpl extends ItemDetailsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slots 1 to 4 are taken by the labels and avatar; slot 0 is the root.
        sViewsWithIds.put(2131362693, 1);
        sViewsWithIds.put(2131362691, 2);
        sViewsWithIds.put(2131362690, 3);
        sViewsWithIds.put(2131362692, 4);
    }

    @Override
    public final void H() {
        synchronized (this) {
            // Clears the pending flag; there are no values to write.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void M() {
        synchronized (this) {
            // Marks a full rebind needed; S() then schedules it.
            mDirtyFlags = 1L;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        // Always false because this binding observes nothing.
        return false;
    }

    public ItemDetailsBindingImpl(F2.c_2 bindingComponent, View root, MaterialTextView firstLabel,
            MaterialTextView secondLabel, MaterialTextView thirdLabel, AppCompatImageView avatar,
            ConstraintLayout container) {
        super(bindingComponent, root, firstLabel, secondLabel, thirdLabel, avatar, container);
    }
}
