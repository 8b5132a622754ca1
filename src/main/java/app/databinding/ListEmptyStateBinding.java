/*
 * Binds a card holding a list and two text views, whose text comes from two LiveData values held
 * in the parent's lifecycleOwner and viewModel fields. Changes to those values set flag 0x1 and
 * 0x2, and invalidateAll() sets 0x4. executeBindings() snapshots and clears the flags, then writes
 * the title when 0x1 or 0x4 is set and the subtitle when 0x2 or 0x4 is set. A null LiveData writes
 * null text.
 */
package app.databinding;

import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;

public final class ListEmptyStateBinding extends AdapterItemWidgetLatestWikisBinding {

    /**
     * Only the list has an id entry, at slot 3. The texts at slots 1 and 2 and the card at slot 0
     * are not found through this table.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    static {

        idToIndex.put(R.id.empty_state_list, 3);
    }

    public long dirtyFlags;

    public ListEmptyStateBinding(final DataBindingComponent bindingComponent, final View root, final RecyclerViewSupportingEmptyState emptyStateList,
            final MaterialTextView titleView, final MaterialTextView subtitleView) {
        super(bindingComponent, root, emptyStateList, titleView, subtitleView);
    }
    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during the
        // writes sets fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final androidx.lifecycle.LiveData localListTitle = lifecycleOwner;
        final androidx.lifecycle.LiveData localListEmpty = viewModel;
        // Example: a change to the value in lifecycleOwner alone gives flags 0x1. Then 0x1 & 0x5
        // is non-zero and the title is written, while 0x1 & 0x6 is zero and the subtitle keeps its
        // text.
        String listTitleCount0 = (dirtyFlags & 0x5L) != 0 ? localListTitle != null ? (String) localListTitle.getValue() : null : null;
        // Mask 0x6 is the subtitle's bit 0x2 plus 0x4, so after invalidateAll() (flags 0x4) both texts are
        // written once.
        String listEmptyCount0 = (dirtyFlags & 0x6L) != 0 ? localListEmpty != null ? (String) localListEmpty.getValue() : null : null;

        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, listTitleCount0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, listEmptyCount0);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObj, int index) {
        // Slot 0 maps to the title's LiveData and slot 1 to the subtitle's; an unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLifecycleOwner((androidx.lifecycle.LiveData) localFieldObj, index);
            case 1 :
                return onChangeViewModel((androidx.lifecycle.LiveData) localFieldObj, index);
        }
        return false;
    }
    private boolean onChangeLifecycleOwner(androidx.lifecycle.LiveData LifecycleOwner, int fieldId) {
        // field id 0: the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(androidx.lifecycle.LiveData ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_widget_latest_wikis from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ListEmptyStateBinding create(DataBindingComponent bindingComponent, View view) {
        final Object[] bindings = mapBindings(bindingComponent, view, 4, null, idToIndex);
        final ListEmptyStateBinding result = new ListEmptyStateBinding(bindingComponent, view, (RecyclerViewSupportingEmptyState) bindings[3], (MaterialTextView) bindings[1], (MaterialTextView) bindings[2]);
        // -1 marks everything pending until invalidateAll(), three lines below, narrows the flags
        // to 0x4.
        result.dirtyFlags = -1L;
        ((CardView) bindings[0]).setTag(null);
        result.setRootTag(view);
        result.invalidateAll();
        return result;
    }
}
