package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Implementation of the main pager binding. It has only the invalidate-all bit.
 */
public final class MainPagerBindingImpl extends MainPagerBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Slot 1 is the toolbar and slot 2 is the pager, with slot 0 as the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363560, 1);
        sparseIntArray.put(2131363508, 2);
    }

    public MainPagerBindingImpl(F2.c_2 dataBindingComponent, View view, Toolbar toolbar, ViewPager2 viewPager2) {
        super(dataBindingComponent, view, toolbar, viewPager2);
    }

    @Override
    public final void H() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
        // A full rebind sets bit 1. No other bit exists.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
