package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Implementation of the refresh list; slot 1 is left out of the view map, and the three mapped IDs
 * use slots 2 to 4.
 */
public final class RefreshListBindingImpl extends RefreshListBinding2 {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(2131362894, 2);
        viewIdMap.put(2131362903, 3);
        viewIdMap.put(2131362910, 4);
    }

    public RefreshListBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root_, @NonNull LinearLayoutBinding toolbar, @NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
        super(dataBindingComponent, root_, toolbar, root, recyclerView, refreshLayout);
    }

    @Override
    public final void H() {
        synchronized (this) {
            // Zero means the pending full rebind has been done.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Nonzero means a rebind is still outstanding.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            // The one rebind flag; S schedules the work.
            this.dirtyFlags = 1;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object observable) {
        // No observed fields, so this never reports a change.
        if (localFieldId != 0) {
            return false;
        }
        return false;
    }
}
