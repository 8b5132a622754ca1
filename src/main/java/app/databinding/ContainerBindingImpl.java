/*
 * Concrete binding for view_scroll_to_bottom in which the root LinearLayout itself becomes
 * container. create maps the tree into two slots, wires the root and schedules the first rebind.
 * The layout binds no data, so that rebind only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public final class ContainerBindingImpl extends ContainerBinding {
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        // Gives one child view slot 1 of the mapped array, looked up by its numeric resource id.
        VIEW_IDS.put(2131363212, 1);
    }

    public ContainerBindingImpl(DataBindingComponent bindingComponent, View view, LinearLayout container) {
        super(bindingComponent, view, container);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int mode) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout view_scroll_to_bottom from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ContainerBindingImpl create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 2, null, VIEW_IDS);
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        // Slot 0 is the root, so container and the binding's root view are the same LinearLayout.
        ContainerBindingImpl binding = new ContainerBindingImpl(bindingComponent, view, (LinearLayout) bindings[0]);
        binding.dirtyFlags = -1L;
        // rootLayout is the same view as container; clearing its tag removes the marker that
        // mapBindings matched on.
        rootLayout.setTag(null);
        binding.setRootTag(view);
        // Replaces the all-ones start value with 1 and requests the rebind.
        binding.invalidateAll();
        return binding;
    }
}
