/*
 * Concrete binding for a layout holding an UnreadCountView, with one view found by id and no data
 * expressions; mDirtyFlags is the only state, set by invalidateAll(), cleared by executeBindings()
 * and read by hasPendingBindings(), each under this object's lock.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.quaranix.messenger.android.views.UnreadCountView;

public final class UnreadBadgeBinding2 extends UnreadBadgeBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // One id entry, mapped to slot 1.
        sparseIntArray.put(2131363537, 1);
    }

    public UnreadBadgeBinding2(DataBindingComponent dataBindingComponent, View view, UnreadCountView unreadCountView) {
        // The UnreadCountView is handed to the superclass unchanged.
        super(dataBindingComponent, view, unreadCountView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a nonzero flag so that hasPendingBindings() reports work until executeBindings() runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No field is observed, so every notification is declined.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No views are bound, so a pass only clears the flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
