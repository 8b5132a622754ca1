package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * No constructor here sets mDirtyFlags, so it starts at 0 and K reports clean until M runs.
 */
public final class CheckBarItemBinding extends CheckItemBinding {
    public static final SparseIntArray sparseIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIds = sparseIntArray;
        sparseIntArray.put(2131363589, 1);
        sparseIds.put(2131363251, 2);
        sparseIds.put(2131361889, 3);
        sparseIds.put(2131363588, 4);
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        // Always false, so no reported field change ever dirties this binding.
        return false;
    }

    public CheckBarItemBinding(F2.c_2 bindingComponent, View root, TextView labelText, AppCompatCheckBox checkBox, TextView detailText, ProgressBar progressBar) {
        super(bindingComponent, root, labelText, checkBox, detailText, progressBar);
    }

    @Override
    public final void H() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void M() {
        // M raises only bit 1. H clears all bits under the same lock K reads with.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        S();
    }
}
