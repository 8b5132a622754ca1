package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.messenger.android.ui.custom.search.ToolbarWithSearch;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

    /**
     * Concrete binding with no bound expressions; the map below assigns each view id a slot in the
     * bindings array.
     */
    public final class SearchToolbarFabBinding extends SearchListBinding2 {
        public static final SparseIntArray sViewsWithIds = new SparseIntArray();

        public long mDirtyFlags;

        static {
            // Slot numbers must match the constructor's array indexes; a change here without one
            // there casts the wrong view.
            sViewsWithIds.put(2131361955, 1);
            sViewsWithIds.put(2131363508, 2);
            sViewsWithIds.put(2131363269, 3);
            sViewsWithIds.put(2131362294, 4);
            sViewsWithIds.put(2131362946, 5);
            sViewsWithIds.put(2131363255, 6);
            sViewsWithIds.put(2131363270, 7);
            sViewsWithIds.put(2131363407, 8);
            sViewsWithIds.put(2131361958, 9);
            sViewsWithIds.put(2131361957, 10);
            sViewsWithIds.put(2131362393, 11);
            sViewsWithIds.put(2131362926, 12);
        }

        /**
         * Clears the dirty state after a pass; nothing is executed because there are no
         * expressions.
         */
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
         * Marks everything dirty and then requests a rebind; the flag must be set before S so the
         * pending pass sees it.
         */
        @Override
        public final void M() {
            synchronized (this) {
                this.mDirtyFlags = 1L;
            }
            S();
        }

        /**
         * No observed fields exist, so a change notification never triggers a rebind.
         */
        @Override
        public final boolean Q(int localFieldId, int fieldId, Object object) {
            return false;
        }

        public SearchToolbarFabBinding(F2.c_2 bindingComponent, View root, ConstraintLayout constraintLayout,
                RecyclerView recyclerView, TextView textView, FloatingActionButton actionButton,
                TextView secondTextView, RecyclerView secondRecyclerView, View firstView, View secondView,
                FrameLayout frameLayout, ToolbarWithSearch toolbarWithSearch) {
            super(bindingComponent, root, constraintLayout, recyclerView, textView, actionButton, secondTextView,
                    secondRecyclerView, firstView, secondView, frameLayout, toolbarWithSearch);
        }
    }
