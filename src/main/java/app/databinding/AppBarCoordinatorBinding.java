package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding with no variables: its single dirty bit only asks for one initial rebind after M().
 */
public final class AppBarCoordinatorBinding extends AppBarBinding3 {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // View index 3 is looked up by id; lower indexes belong to views the base binding already
        // holds.
        sViewsWithIds.put(2131363309, 3);
    }

    @Override
    public final void H() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        S();
    }

    @Override
    public final boolean Q(int i, int i2, Object obj) {
        // No observables are registered, so change notifications are never accepted.
        return false;
    }

    public AppBarCoordinatorBinding(F2.c_2 bindingComponent, View root, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout) {
        super(bindingComponent, root, appBarLayout, coordinatorLayout);
    }
}
