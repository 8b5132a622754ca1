/*
 * Data binding for the reactions list sheet: create maps the inflated tree into an array, hands
 * the close button, title and list to the RecyclerHeaderBinding base and marks the binding dirty.
 * With no variables, the dirty flags only track whether a rebind is pending, and executeBindings
 * just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.messenger.android.R;

/**
 * The binding of layout bottom_sheet_reactions_list (who reacted to an item): its close button, title and list;
 * no bound variables.
 */
public final class BottomSheetReactionsListBinding extends RecyclerHeaderBinding {
    /**
     * Maps each view id to its slot in create's bindings array; slot 0 is kept for the tagged
     * root, which is why the numbering starts at 1.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    public long dirtyFlags;

    static {
        VIEW_ID_MAP.put(R.id.reactions_close, 1);
        VIEW_ID_MAP.put(R.id.reactions_title, 2);
        VIEW_ID_MAP.put(R.id.reactions_list, 3);
    }

    public BottomSheetReactionsListBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView avatarView,
            TextView titleView, RecyclerView itemsView) {
        super(bindingComponent, root, avatarView, titleView, itemsView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Builds the binding from the layout's inflated root; the data-binding mapper calls this once the root's tag matched. */
    public static BottomSheetReactionsListBinding create(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root at index 0 plus the three id-mapped views; the count has to exceed
        // the largest index in VIEW_ID_MAP.
        Object[] bindings = mapBindings(bindingComponent, view, 4, null, VIEW_ID_MAP);
        BottomSheetReactionsListBinding binding = new BottomSheetReactionsListBinding(bindingComponent, view,
                (AppCompatImageView) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[3]);
        // All bits are set here, and invalidateAll then narrows the flags to 1 and schedules the
        // first rebind.
        binding.dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
