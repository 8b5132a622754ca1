package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.quaranix.messenger.android.views.UnreadCountView;

/**
 * Badge binding around a single count view, with no variables.
 */
public final class UnreadBadgeBinding2 extends UnreadBadgeBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 0 is the root, so the badge view takes slot 1.
        sparseIntArray.put(2131363537, 1);
    }

    public UnreadBadgeBinding2(F2.c_2 dataBindingComponent, View view, UnreadCountView unreadCountView) {
        super(dataBindingComponent, view, unreadCountView);
    }

    @Override
    public boolean K() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void M() {
        synchronized (this) {
            // Sets a nonzero flag so that K() reports work until H() runs.
            this.mDirtyFlags = 1;
        }
        S();
    }

    @Override
    public boolean Q(int i, int i2, Object obj) {
        // Never accepts a change, because there are no observed fields.
        return false;
    }

    @Override
    public void H() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
