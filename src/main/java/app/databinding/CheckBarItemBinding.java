/*
 * Binds the poll answer row through the static create factory. mapBindings fills five slots: the
 * root ConstraintLayout in slot 0 and four views found by id in slots 1 to 4, which are cast and
 * passed to CheckItemBinding. The row declares no variables and observes no fields, so the dirty
 * mask only tracks whether invalidateAll asked for a rebind.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import com.quaranix.messenger.android.R;

public final class CheckBarItemBinding extends CheckItemBinding {
    public static final SparseIntArray sparseIds;
    public long mDirtyFlags;

    static {
        // The slot numbers here decide the casts in create: slot 1 becomes the ProgressBar, 2 the
        // AppCompatCheckBox, 3 the label text and 4 the detail text.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIds = sparseIntArray;
        sparseIntArray.put(2131363589, 1);
        sparseIds.put(R.id.check_box_2, 2);
        sparseIds.put(R.id.labelText, 3);
        sparseIds.put(R.id.detail_text, 4);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Leaves mDirtyFlags untouched, so an instance built directly reads 0 and reports nothing
     * pending until invalidateAll runs; create takes care of both.
     */
    public CheckBarItemBinding(DataBindingComponent bindingComponent, View root, TextView labelText, AppCompatCheckBox checkBox, TextView detailText, ProgressBar progressBar) {
        super(bindingComponent, root, labelText, checkBox, detailText, progressBar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_poll_answer from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static CheckBarItemBinding create(DataBindingComponent bindingComponent, View view) {
        final Object[] bindings = mapBindings(bindingComponent, view, 5, null, sparseIds);
        final CheckBarItemBinding result = new CheckBarItemBinding(bindingComponent, view, (TextView) bindings[3], (AppCompatCheckBox) bindings[2], (TextView) bindings[4], (ProgressBar) bindings[1]);
        // Is set before invalidateAll, which at once replaces the -1 with 1.
        result.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        result.setRootTag(view);
        result.invalidateAll();
        return result;
    }
}
