/*
 * Concrete binding for a layout with two linear rows and their text views, built from an inflated
 * root. The constructor maps the tree into a five-slot array, passes slots 1 to 4 to the base
 * class, tags the root and marks the binding dirty. The layout has no variables or observed
 * fields, so the pass that follows only clears the dirty flag.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.quaranix.messenger.android.R;

    public final class LinearTextBinding extends TwoRowBinding {
        /**
         * Maps view ids to slots for mapBindings: first to 1, first_text_4 to 2, second to 3 and
         * second_text_4 to 4; slot 0 holds the root LinearLayout.
         */
        public static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.first, 1);
            sViewsWithIds.put(R.id.first_text_4, 2);
            sViewsWithIds.put(R.id.second, 3);
            sViewsWithIds.put(R.id.second_text_4, 4);
        }

        /**
         * Starts at -1, becomes 1 in invalidateAll during construction and 0 in executeBindings;
         * any nonzero value makes hasPendingBindings return true.
         */
        public long mDirtyFlags = -1L;

        public LinearTextBinding(View root) {
            this(root, mapBindings(null, root, 5, null, sViewsWithIds));
        }

        private LinearTextBinding(View root, Object[] bindings) {
            super(null, root,
                    (LinearLayout) bindings[1],
                    (TextView) bindings[2],
                    (LinearLayout) bindings[3],
                    (TextView) bindings[4]);
            ((LinearLayout) bindings[0]).setTag(null);
            // Stores this binding on the root after the root's plain layout tag was cleared, so
            // the binding can later be looked up from that view.
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public final void executeBindings() {
            synchronized (this) {
                this.mDirtyFlags = 0L;
            }
        }

        @Override
        public final boolean hasPendingBindings() {
            synchronized (this) {
                if (this.mDirtyFlags != 0L)
                    return true;
                return false;
            }
        }

        @Override
        public final void invalidateAll() {
            synchronized (this) {
                this.mDirtyFlags = 1L;
            }
            requestRebind();
        }

        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
