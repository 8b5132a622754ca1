package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * There are no bound expressions, so the flags only record that a first binding pass is pending.
 */
public final class AppBarBinding2 extends AppBarBinding {
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131363247, 2);
        sViewIds.put(2131362272, 3);
    }

    public long dirtyFlags;

    public AppBarBinding2(F2.c_2 bindingComponent, View view, AppBarLayout copy, CoordinatorLayout container) {
        super(bindingComponent, view, copy, container);
    }

    @Override
    public final void H() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean K() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void M() {
        synchronized(this) {
            // The value is 0x1, which K reports as pending work until H clears the flags back to
            // zero.
            dirtyFlags = 0x1L;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
