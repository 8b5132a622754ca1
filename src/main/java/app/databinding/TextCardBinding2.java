package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding with no observed fields, built directly from a root view.
 */
public final class TextCardBinding2 extends TextBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362357, 1);
    }

    /**
     * Starts all-ones so the binding counts as dirty even before M runs.
     */
    public long mDirtyFlags = -1L;

    public TextCardBinding2(View root) {
        // Two slots: 0 is the root, 1 the text view mapped in sViewsWithIds.
        this(root, F2.i_2.O(root, 2, null, sViewsWithIds));
    }

    private TextCardBinding2(View root, Object[] bindings) {
        super(null, root, (MaterialTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root before M schedules the first pass.
        U(root);
        M();
    }

    @Override
    public final void M() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        S();
    }

    @Override
    public final boolean K() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void H() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
