package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.quaranix.messenger.android.R;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding for a layout with no bound variables; a single dirty bit is the only state it tracks.
 */
public final class SimpleViewBindingImpl extends EmptyBinding {
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        // Index 1 is this view's slot in the binding's view array.
        sparseIntArray.put(R.id.empty_view_content, 1);
    }

    public SimpleViewBindingImpl(int localFieldCount, View view, Object obj) {
        super(localFieldCount, view, obj);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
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
        // Marking dirty before requestRebind() ensures the scheduled rebind sees pending work.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout menu_screen_bottom_view_content from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static SimpleViewBindingImpl create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 2, null, viewIdToIndex);
        SimpleViewBindingImpl binding = new SimpleViewBindingImpl(0, view, bindingComponent);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
