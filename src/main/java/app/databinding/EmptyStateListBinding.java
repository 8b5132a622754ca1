/*
 * Binds two LiveData sources to the title and count texts of a list with an empty state. Each
 * source is registered under its own local field id. A change from a source sets that source's
 * flag bit in onFieldChange and requests a rebind. executeBindings then reads only the LiveData
 * whose bit, or the full-invalidation bit, is set. The create factory maps the inflated tree,
 * builds the binding and starts the first full bind.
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

public final class EmptyStateListBinding extends EmptyStateBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bit 1 means the viewModel LiveData changed, bit 2 means the lifecycleOwner LiveData changed
     * or was replaced, and bit 4 means a full invalidation.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.empty_state_list_2, 3);
    }

    public EmptyStateListBinding(DataBindingComponent _bindingComponent, View _root,
                                 RecyclerViewSupportingEmptyState emptyStateList, MaterialTextView titleView, MaterialTextView subtitleView) {
        super(_bindingComponent, _root, emptyStateList, titleView, subtitleView);
    }

    @Override
    public final void executeBindings() {
        long _dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so changes that arrive during
            // the bind set fresh bits for the next pass.
            _dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        androidx.lifecycle.LiveData viewModel = this.mViewModel;
        androidx.lifecycle.LiveData lifecycleOwner = this.mLifecycleOwner;

        String viewModelTitleGetValue = null;
        // Mask 5 covers bits 1 and 4. With flags 2, the title is skipped (2 & 5 = 0) while the
        // count is set (2 & 6 = 2). After invalidateAll, flags 4 pass both masks.
        if ((_dirtyFlags & 5L) != 0L) {
            // A null source leaves the value null, and the text view is then set to null.
            if (viewModel != null) {
                viewModelTitleGetValue = (String) viewModel.getValue();
            }
        }

        String viewModelSubtitleGetValue = null;
        if ((_dirtyFlags & 6L) != 0L) {
            if (lifecycleOwner != null) {
                viewModelSubtitleGetValue = (String) lifecycleOwner.getValue();
            }
        }

        if ((_dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.countText, viewModelSubtitleGetValue);
        }

        if ((_dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                androidx.lifecycle.LiveData viewModel = (androidx.lifecycle.LiveData) object;
                // For any field id other than 0, control falls through into case 1, whose own
                // check also fails, and then into default, returning false.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }

                    return true;
                }
            case 1:
                androidx.lifecycle.LiveData lifecycleOwner = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }

                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.MutableLiveData lifecycleOwner) {
        // Registering the LiveData under local field 1 routes its later changes to case 1 of
        // onFieldChange.
        this.updateLiveDataRegistration(1, lifecycleOwner);
        this.mLifecycleOwner = lifecycleOwner;
        synchronized (this) {
            // Bit 2 makes the next bind re-read the count text from the new source.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(6);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_widget_latest_files from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static EmptyStateListBinding create(DataBindingComponent bindingComponent, View view) {
        // Four slots: 0 is the card root, 3 is the list taken from viewIdMap, and 1 and 2 are the
        // title and subtitle text views.
        final Object[] bindings = mapBindings(bindingComponent, view, 4, null, viewIdMap);
        final EmptyStateListBinding result = new EmptyStateListBinding(bindingComponent, view, (RecyclerViewSupportingEmptyState) bindings[3], (MaterialTextView) bindings[1], (MaterialTextView) bindings[2]);
        // All bits stay set only until invalidateAll, a few lines below, replaces them with 4.
        result.dirtyFlags = -1L;
        // The list's and the card root's tags are cleared before setRootTag gives the root this
        // binding's tag.
        result.recyclerView.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        result.setRootTag(view);
        result.invalidateAll();
        return result;
    }
}
