package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding with no variables: its single dirty bit only asks for one initial rebind after invalidateAll().
 */
public final class AppBarCoordinatorBinding extends ActivityShareReceiverBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // View index 3 is looked up by id; lower indexes belong to views the base binding already
        // holds.
        sViewsWithIds.put(2131363309, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observables are registered, so change notifications are never accepted.
        return false;
    }

    public AppBarCoordinatorBinding(DataBindingComponent bindingComponent, View root, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout) {
        super(bindingComponent, root, appBarLayout, coordinatorLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout activity_share_receiver from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static AppBarCoordinatorBinding create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 4, null, sViewsWithIds);
        var appBar = (AppBarLayout) bindings[1];
        var coordinator = (CoordinatorLayout) bindings[0];
        AppBarCoordinatorBinding binding = new AppBarCoordinatorBinding(bindingComponent, view, (AppBarLayout) bindings[1], (CoordinatorLayout) bindings[0]);
        binding.mDirtyFlags = -1;
        var includedLayout = bindings[2];
        if (includedLayout != null) {
            ToolbarBinding.bind((View) includedLayout);
        }
        binding.appBar.setTag(null);
        binding.coordinator.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
