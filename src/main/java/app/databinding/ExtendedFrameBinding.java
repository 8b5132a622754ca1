/*
 * Concrete binding for the search activity layout, built by create from the root FrameLayout
 * alone. It declares no variables and observes no fields, so its dirty mask only records a pending
 * rebind: invalidateAll sets it to 1, and executeBindings clears it without touching any view.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;

public final class ExtendedFrameBinding extends ActivitySearchBinding {
    public long mDirtyFlags;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ExtendedFrameBinding(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout) {
        super(bindingComponent, root, frameLayout);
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
     * Builds the binding of layout activity_search from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ExtendedFrameBinding create(DataBindingComponent bindingComponent, View view) {
        // There is one slot and no include or id table, so slot 0 is the tagged root itself, which
        // becomes frameLayout.
        Object[] bindings = mapBindings(bindingComponent, view, 1, null, null);
        ExtendedFrameBinding binding = new ExtendedFrameBinding(bindingComponent, view, (FrameLayout) bindings[0]);
        binding.mDirtyFlags = -1;
        // Clears the layout tag that the slot was found by; setRootTag then attaches this binding
        // to the root.
        binding.frameLayout.setTag((Object) null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
