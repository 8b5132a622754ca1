/*
 * Builds the binding for a layout with several root views and no bound variables. The public
 * constructor maps three binding slots across all roots, passes zero local fields and the first
 * root to ItemEmptyBinding, tags every root and schedules a rebind. The dirty word only tracks
 * whether a pass is pending, and executeBindings clears it without touching any view.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.quaranix.messenger.android.R;

public final class EmptyStateBindingImpl extends ItemEmptyBinding {

    /**
     * image maps to slot 1 and text to slot 2. Slot 0, the ConstraintLayout, is found by
     * mapBindings without an entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * A nonzero value means a pass is pending. invalidateAll sets it to 1 and executeBindings
     * resets it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.text, 2);
    }

    public EmptyStateBindingImpl(View[] roots) {
        // Mapping walks every root in the array, not just the first, so views in any root can fill
        // the three slots.
        this(roots, mapBindings(null, roots, 3, null, sViewsWithIds));
    }

    private EmptyStateBindingImpl(View[] roots, Object[] bindings) {
        // Arguments follow ItemEmptyBinding's order: local field count 0, root, binding component
        // null. roots[0] is the only root given to the superclass.
        super(0, roots[0], null);
        AppCompatImageView icon = (AppCompatImageView) bindings[1];
        AppCompatTextView text = (AppCompatTextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The array overload tags each root so a lookup from any of them finds this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions exist, so a pass consists only of clearing the pending state.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this binding uses. Any nonzero value makes hasPendingBindings
            // return true.
            mDirtyFlags = 1L;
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
