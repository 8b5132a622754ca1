/*
 * Concrete binding for bottom_sheet_edit_comment: three LinearLayouts with no variables or
 * observed fields. create maps the inflated tree into a 3-slot array, passes the root and both
 * rows to ThreeLayoutBinding, then tags the root with this binding and invalidates it. After that,
 * dirtyFlags is the only state: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, all under the instance lock.
 */
package app.databinding;

import com.quaranix.messenger.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public final class LinearButtonsBindingImpl extends ThreeLayoutBinding {
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        // linear_buttons_second_row takes slot 1 and linear_buttons_first_row takes slot 2; slot 0
        // is the root.
        sparseIntArray.put(R.id.linear_buttons_second_row, 1);
        viewIdToIndex.put(R.id.linear_buttons_first_row, 2);
    }

    public LinearButtonsBindingImpl(DataBindingComponent bindingComponent, View view, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3) {
        super(bindingComponent, view, linearLayout, linearLayout2, linearLayout3);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound into the rows, so a pass only clears the pending state.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false for every field, since no observable is watched.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout bottom_sheet_edit_comment from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static LinearButtonsBindingImpl create(DataBindingComponent bindingComponent, View view) {
        Object[] views = mapBindings(bindingComponent, view, 3, null, viewIdToIndex);
        LinearLayout linearLayout0 = (LinearLayout) views[0];
        // Slot 2 comes before slot 1, so the base's second parameter receives the first row and
        // its third parameter receives the second row.
        LinearButtonsBindingImpl binding = new LinearButtonsBindingImpl(bindingComponent, view, (LinearLayout) views[0], (LinearLayout) views[2], (LinearLayout) views[1]);
        // -1 marks everything dirty until invalidateAll sets it to 1.
        binding.dirtyFlags = -1L;
        // Clears the tag mapBindings read, before setRootTag puts this binding on the root.
        linearLayout0.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
