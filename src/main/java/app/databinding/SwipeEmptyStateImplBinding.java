package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;

    /**
     * Concrete swipe and empty state binding; its four ids fill slots 1 to 4 after the root.
     */
    public final class SwipeEmptyStateImplBinding extends SwipeEmptyStateBinding {
        public static final SparseIntArray sViewsWithIds = new SparseIntArray();

        public long mDirtyFlags;

        static {
            // Slot order must match the argument order the superclass expects for these views.
            sViewsWithIds.put(2131362622, 1);
            sViewsWithIds.put(2131362591, 2);
            sViewsWithIds.put(2131362621, 3);
            sViewsWithIds.put(2131362620, 4);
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
                if (this.mDirtyFlags != 0L)
                    return true;
                return false;
            }
        }

        /**
         * Forces a full rebind, which does no UI work here but keeps the pending state consistent.
         */
        @Override
        public final void M() {
            synchronized (this) {
                this.mDirtyFlags = 1L;
            }
            S();
        }

        /**
         * Returns false because there is no observable to react to.
         */
        @Override
        public final boolean Q(int localFieldId, int fieldId, Object object) {
            return false;
        }

        public SwipeEmptyStateImplBinding(F2.c_2 bindingComponent, View root, ComposeView composeView,
                MaterialTextView titleText, RecyclerViewSupportingEmptyState recyclerView,
                SwipeRefreshLayout swipeRefresh) {
            super(bindingComponent, root, composeView, titleText, recyclerView, swipeRefresh);
        }
    }
