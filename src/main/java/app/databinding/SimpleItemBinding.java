package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

public final class SimpleItemBinding extends ViewOnlyBinding {
    public long mDirtyFlags;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so field changes never dirty this binding.
        return false;
    }

    public SimpleItemBinding(DataBindingComponent bindingComponent, View root, View childView) {
        super(bindingComponent, root, childView);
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

    /**
     * M raises bit 1 and H clears it, both under the lock K reads with.
     */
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
     * Builds the binding of layout view_divider from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static SimpleItemBinding create(DataBindingComponent bindingComponent, View view) {
        View divider = (View) mapBindings(bindingComponent, view, 1, null, null)[0];
        SimpleItemBinding binding = new SimpleItemBinding(bindingComponent, view, divider);
        binding.mDirtyFlags = -1L;
        binding.dividerView.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
