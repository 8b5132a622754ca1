/*
 * Implements the binding for the separator layout, which has a ConstraintLayout root. create maps
 * the root to slot 0 and the two labels to slots 1 and 2, passing slot 2 as primaryLabel and slot
 * 1 as secondaryLabel. There are no variables, so a rebind only clears the dirty flags.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.quaranix.messenger.android.R;

public final class TwoLabelBindingImpl extends TwoLabelBinding  {

    /**
     * first_text_2 fills slot 1 and second_text_2 fills slot 2, so primaryLabel ends up as the
     * view with id second_text_2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.first_text_2, 1);
        sViewsWithIds.put(R.id.second_text_2, 2);
    }
    /**
     * Accessed under this object's lock below; a nonzero value means a rebind is pending.
     */
    public long mDirtyFlags;

    public TwoLabelBindingImpl(DataBindingComponent bindingComponent, View root, TextView primaryLabel,
            TextView secondaryLabel) {
        super(bindingComponent, root, primaryLabel, secondaryLabel);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a later pass of executeBindings rather than running it right away.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout view_search_filters_group_separator from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static TwoLabelBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // Three slots and no includes; an id missing from the tree leaves its slot null.
        Object[] bindings = mapBindings(bindingComponent, view, 3, null, sViewsWithIds);
        TwoLabelBindingImpl binding = new TwoLabelBindingImpl(bindingComponent, view, (TextView) bindings[2], (TextView) bindings[1]);
        // invalidateAll below replaces this with 0x1.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Runs after the root's tag is cleared, so this view maps back to this binding.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
