/*
 * Concrete binding for a search filter screen with a toolbar, a title and a list, and no bound
 * data. create maps four view slots through sViewsWithIds, passes them to ToolbarRecyclerBinding
 * in title, list, toolbar order, and clears the root's binding tag. The dirty flag only tracks
 * whether a pass is pending, and executeBindings just clears it.
 */
package app.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import com.quaranix.messenger.android.R;

public final class ToolbarListBinding extends ToolbarRecyclerBinding {
    public long dirtyFlags;
    /**
     * Id-to-slot table: the toolbar is at 1, the title at 2 and the list at 3; slot 0 is the
     * coordinator root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar1, 1);
        sViewsWithIds.put(R.id.text_view2_7, 2);
        sViewsWithIds.put(R.id.recycler_view3_3, 3);
    }

    public ToolbarListBinding(DataBindingComponent bindingComponent, View root, TextView title, RecyclerView recycler, Toolbar toolbar) {
        super(bindingComponent, root, title, recycler, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets the flag instead of ORing into it, so the flag only means pending or not.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout fragment_search_filter from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ToolbarListBinding create(DataBindingComponent bindingComponent, View view) {
        Object[] views = mapBindings(bindingComponent, view, 4, null, sViewsWithIds);
        // Argument order differs from slot order: slot 2 (the title) comes first, then slot 3 (the
        // list), then slot 1 (the toolbar).
        ToolbarListBinding binding = new ToolbarListBinding(bindingComponent, view, (TextView) views[2], (RecyclerView) views[3], (Toolbar) views[1]);
        // invalidateAll, called two lines below, overwrites this with 1.
        binding.dirtyFlags = -1L;
        ((CoordinatorLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
