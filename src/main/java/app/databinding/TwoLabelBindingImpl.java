package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * Binding with no variables; the two labels sit at tags 1 and 2.
 */
public final class TwoLabelBindingImpl extends TwoLabelBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362532, 1);
        sViewsWithIds.put(2131362529, 2);
    }
    public long mDirtyFlags;

    public TwoLabelBindingImpl(F2.c_2 bindingComponent, View root, TextView primaryLabel,
            TextView secondaryLabel) {
        super(bindingComponent, root, primaryLabel, secondaryLabel);
    }

    @Override
    public final void M() {
        synchronized(this) {
                // The single flag 0x1 means rebind everything.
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
        // No observed fields, so field changes are ignored.
        return false;
    }

    @Override
    public final void H() {
        // No expressions to evaluate; the pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
