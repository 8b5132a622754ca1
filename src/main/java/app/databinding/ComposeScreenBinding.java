/*
 * Concrete binding for layout fragment_event_info. create maps the root and the ComposeView by id,
 * and the dirty-flag methods only track whether a rebind is pending. No data is bound, so
 * executeBindings just clears the flags, and onFieldChange and setVariable always return false.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import com.quaranix.messenger.android.R;

public final class ComposeScreenBinding extends app.databinding.ComposeHostBinding {

    /**
     * Maps the compose_view1 id to slot 1 of the array that mapBindings returns. Slot 0 holds the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.compose_view1, 1);
    }

    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to write to views. Clearing the flags is what makes
            // hasPendingBindings report false after a pass.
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
            // 1 is the only bit this binding uses, and any nonzero value means a rebind is
            // pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ComposeScreenBinding(DataBindingComponent bindingComponent, View root, ComposeView composeView) {
        super(bindingComponent, root, composeView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout fragment_event_info from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ComposeScreenBinding create(DataBindingComponent bindingComponent, View view) {
        // Two slots: 0 for the ConstraintLayout root and 1 for the ComposeView found through
        // sViewsWithIds.
        Object[] views = mapBindings(bindingComponent, view, 2, null, sViewsWithIds);
        ComposeScreenBinding binding = new ComposeScreenBinding(bindingComponent, view, (ComposeView) views[1]);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
