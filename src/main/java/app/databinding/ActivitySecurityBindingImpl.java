/*
 * Binds an app-bar screen, a CoordinatorLayout holding an AppBarLayout and an included toolbar,
 * with no data variables to push into views. create looks the views up by slot through sViewIds,
 * binds the include, clears the binding tags on the root and the app bar, and requests a first
 * pass. executeBindings only resets the single dirty bit, so no pending state carries past one
 * pass.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.quaranix.messenger.android.R;

public final class ActivitySecurityBindingImpl extends AppBarBinding {
    /**
     * Maps view ids to the array slots that mapBindings fills. Slots 0 and 1 are not in this map:
     * they hold the coordinator and the app bar, whose tags create clears.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131363247, 2);
        sViewIds.put(R.id.container, 3);
    }

    /**
     * Bit 0x1 asks for a rebind. create first sets -1 (every bit), and invalidateAll then narrows
     * it to 0x1, which executeBindings clears.
     */
    public long dirtyFlags;

    public ActivitySecurityBindingImpl(DataBindingComponent bindingComponent, View view, AppBarLayout copy, CoordinatorLayout container) {
        super(bindingComponent, view, copy, container);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout activity_security from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ActivitySecurityBindingImpl create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 4, null, sViewIds);
        AppBarLayout appBar = (AppBarLayout) bindings[1];
        CoordinatorLayout coordinator = (CoordinatorLayout) bindings[0];
        var includedLayout = bindings[2];
        // The slot is null when mapBindings found no view for it, so ToolbarBinding.bind is only
        // called on a view that exists.
        if (includedLayout != null) {
            ToolbarBinding.bind((View) includedLayout);
        }
        ActivitySecurityBindingImpl binding = new ActivitySecurityBindingImpl(bindingComponent, view, (AppBarLayout) bindings[1], (CoordinatorLayout) bindings[0]);
        binding.dirtyFlags = -1;
        binding.appBar.setTag(null);
        coordinator.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
