package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding with no bound expressions. The dirty flags only record that a first pass is still
 * pending.
 */
public final class SwipeComposeBinding extends SwipeListBinding2 {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Five views are found by id. The error view is set through the constructor without an
        // entry here.
        viewIdMap.put(2131363479, 2);
        viewIdMap.put(2131363595, 3);
        viewIdMap.put(2131363501, 4);
        viewIdMap.put(2131363480, 5);
        viewIdMap.put(2131362674, 6);
    }

    public SwipeComposeBinding(F2.c_2 _bindingComponent, View _root,
                               TextView errorView, LinearLayoutBinding emptyStateView, RecyclerView emptyStateList, SwipeRefreshLayout swipeRefresh, ComposeView composeView) {
        super(_bindingComponent, _root, errorView, emptyStateView, emptyStateList, swipeRefresh, composeView);
    }

    @Override
    public final void H() {
        synchronized (this) {
            // There is nothing to write, so the rebind only clears the pending flag.
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean K() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            // Flag 1 marks the first pass as pending, so K reports true until H runs.
            this.dirtyFlags = 1L;
        }

        this.S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        // No observed fields, so no change can mark this binding dirty.
        return false;
    }


}
