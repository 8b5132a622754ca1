/*
 * Concrete binding for the contact details layout: a nested scroll view root around a linear
 * layout. create maps two slots, fills the base fields of NestedScrollBinding, clears the root's
 * tag and registers itself. With no variables or observers, its dirty flags only mark a pending
 * rebind, and that rebind does nothing but clear them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import com.quaranix.messenger.android.R;

public final class ScrollContainerBindingImpl extends NestedScrollBinding {

    /**
     * The linear layout is found by id and placed in slot 1; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds the pending-rebind bits, accessed under this object's lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_layout1_2, 1);
    }

    public ScrollContainerBindingImpl(DataBindingComponent dataBindingComponent, View view, NestedScrollView nestedScrollView, LinearLayout linearLayout) {
        super(dataBindingComponent, view, nestedScrollView, linearLayout);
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks an invalidate-all; requestRebind() then schedules the pending rebind.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Always returns false, because nothing is observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout fragment_contact_details from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ScrollContainerBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // Two slots: 0 is the scroll view root and 1 the linear layout.
        Object[] views = mapBindings(bindingComponent, view, 2, null, sViewsWithIds);
        NestedScrollView scrollView0 = (NestedScrollView) views[0];
        ScrollContainerBindingImpl binding = new ScrollContainerBindingImpl(bindingComponent, view, (NestedScrollView) views[0], (LinearLayout) views[1]);
        // Sets all bits until invalidateAll sets 1.
        binding.mDirtyFlags = -1L;
        // Clears the tag that mapBindings used to find the root, now that the root is held in a
        // field.
        scrollView0.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
