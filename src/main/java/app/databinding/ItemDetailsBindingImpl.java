/*
 * Implements ItemDetailsBinding for adapter_item_latest_files with no bound expressions. create
 * resolves five slots, hands them to the superclass in its label order, tags the root and
 * schedules a pass. The pass only clears mDirtyFlags. hasPendingBindings reports whether that word
 * is nonzero, and onFieldChange always declines, so nothing but invalidateAll ever marks a pass
 * pending.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.quaranix.messenger.android.R;

public final class ItemDetailsBindingImpl extends ItemDetailsBinding {

    /**
     * avatar maps to slot 1, second_label to 2, first_label to 3 and third_label to 4. Slot 0 is
     * the root container, found by mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * A nonzero value means a pass is pending. Only invalidateAll sets it, to 1.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.second_label, 2);
        sViewsWithIds.put(R.id.first_label, 3);
        sViewsWithIds.put(R.id.third_label, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The layout has no binding expressions, so the pass just marks the binding clean.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock that invalidateAll writes under, so a pending mark made on
            // another thread is seen.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks a full rebind needed; requestRebind() then schedules it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so changes are never accepted and no rebind is requested from
        // here.
        return false;
    }

    /**
     * The parameter order is firstLabel, secondLabel, thirdLabel, avatar, container, matching the
     * superclass constructor.
     */
    public ItemDetailsBindingImpl(DataBindingComponent bindingComponent, View root, MaterialTextView firstLabel,
            MaterialTextView secondLabel, MaterialTextView thirdLabel, AppCompatImageView avatar,
            ConstraintLayout container) {
        super(bindingComponent, root, firstLabel, secondLabel, thirdLabel, avatar, container);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_latest_files from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ItemDetailsBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // Five slots, indices 0 to 4, as required by the highest id slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, view, 5, null, sViewsWithIds);
        // firstLabel comes from slot 3 (first_label), secondLabel from slot 2, thirdLabel from
        // slot 4, avatar from slot 1 and container from slot 0. The casts depend on each id
        // holding the matching widget type.
        final ItemDetailsBindingImpl result = new ItemDetailsBindingImpl(bindingComponent, view, (MaterialTextView) bindings[3], (MaterialTextView) bindings[2], (MaterialTextView) bindings[4], (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0]);
        result.mDirtyFlags = -1L;
        result.setRootTag(view);
        result.invalidateAll();
        return result;
    }
}
