package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

    /**
     * Two row binding created straight from a root view; its array has 5 slots, the root plus four
     * mapped ids.
     */
    public final class LinearTextBinding extends TwoRowBinding {
        public static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(2131362045, 1);
            sViewsWithIds.put(2131362046, 2);
            sViewsWithIds.put(2131362323, 3);
            sViewsWithIds.put(2131362324, 4);
        }

        public long mDirtyFlags = -1L;

        /**
         * 5 must equal the highest slot plus one, here 4 + 1, or indexing the array goes out of
         * range.
         */
        public LinearTextBinding(View root) {
            this(root, F2.i_2.O(root, 5, null, sViewsWithIds));
        }

        private LinearTextBinding(View root, Object[] bindings) {
            super(null, root,
                    (LinearLayout) bindings[1],
                    (TextView) bindings[2],
                    (LinearLayout) bindings[3],
                    (TextView) bindings[4]);
            ((LinearLayout) bindings[0]).setTag(null);
            // Attaches this binding to the root so it can later be found from the view.
            U(root);
            M();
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

        @Override
        public final void M() {
            synchronized (this) {
                this.mDirtyFlags = 1L;
            }
            S();
        }

        @Override
        public final boolean Q(int localFieldId, int fieldId, Object object) {
            return false;
        }
    }
