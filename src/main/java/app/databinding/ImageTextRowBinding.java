package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding with four id-only views and no variables, so it never watches data.
 */
public final class ImageTextRowBinding extends ImageTextBinding5 {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131363228, 1);
        VIEW_IDS.put(2131363229, 2);
        VIEW_IDS.put(2131363231, 3);
        VIEW_IDS.put(2131363230, 4);
    }

    /**
     * Starts clean, unlike the bindings that start at -1; M sets the single flag it uses.
     */
    public long mDirtyFlags = 0;

    public ImageTextRowBinding(F2.c_2 component, View root, ImageView icon, TextView title, TextView time, TextView chip) {
        super(component, root, icon, title, time, chip);
    }

    @Override
    public final void M() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        S();
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean Q(final int localFieldId, final int fieldId, final Object dataBinding) {
        // No observed fields exist, so no change is ever accepted.
        return false;
    }

    @Override
    public final void H() {
        // Executing only clears the flag because there are no expressions to evaluate.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
