/*
 * Binds layout adapter_item_widget_bookmarking through the RecyclerEmptyBinding superclass. The
 * LiveData stored in lifecycleOwner feeds the text view, and the one stored in viewModel feeds the
 * title view. create resolves four slots, builds the binding, tags the root and schedules a full
 * rebind. mDirtyFlags uses bit 1 for the lifecycleOwner source, bit 2 for the viewModel source and
 * bit 4 for a full rebind. onFieldChange sets the first two bits, and executeBindings takes a
 * snapshot of the word, clears it, then writes only the views whose bits were set.
 */
package app.databinding;

import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;

public final class ContactListLegacyBindingImpl extends RecyclerEmptyBinding {

    /**
     * Only list is found by id, at slot 3. The root card at slot 0, the text view at slot 1 and
     * the title at slot 2 come from the layout's other bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.list, 3);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot is taken and the word cleared under one lock, so a LiveData change
            // arriving mid-pass sets a new bit and schedules another pass instead of being
            // dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        androidx.lifecycle.LiveData lifecycleOwnerEmptyListMessage = lifecycleOwner;
        androidx.lifecycle.LiveData viewModelTitle = this.viewModel;
        // bit 0x1 tracks lifecycleOwner, bit 0x2 tracks viewModel, bit 0x4 forces a full rebind
        long emptyListMessageDirty = 5L & dirtyFlags;
        String viewModelTitleString = null;
        // Example: flags 4 after invalidateAll give 4&5 = 4 and 4&6 = 4, so both views update.
        // Flags 1 after a lifecycleOwner change give 1&5 = 1 and 1&6 = 0, so only the text view
        // changes. A null holder yields null text, and a non-String value throws
        // ClassCastException.
        String lifecycleOwnerEmptyListMessageString = emptyListMessageDirty != 0L && lifecycleOwnerEmptyListMessage != null
                ? (String) lifecycleOwnerEmptyListMessage.getValue() : null;
        long titleDirty = dirtyFlags & 6L;
        // The title value stays null when its bits are clear or when the viewModel holder is null.
        if (titleDirty != 0L && viewModelTitle != null) {
            viewModelTitleString = (String) viewModelTitle.getValue();
        }
        if (emptyListMessageDirty != 0L) {
            // The lifecycleOwner value goes to text and the viewModel value to title. The two mask
            // tests keep these writes independent.
            TextViewBindingAdapter.setText(text, lifecycleOwnerEmptyListMessageString);
        }
        if (titleDirty != 0L) {
            TextViewBindingAdapter.setText(title, viewModelTitleString);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 is enough to force both views, since 4 passes both the 5 and 6 masks.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the lifecycleOwner holder and 1 is the viewModel holder. Only fieldId
        // 0, the LiveData's own value change, sets a bit and returns true to request a rebind.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                androidx.lifecycle.LiveData viewModelTitle = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                        return true;
                    }
                }
            }
        } else {
            androidx.lifecycle.LiveData lifecycleOwnerEmptyListMessage = (androidx.lifecycle.LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The parameter order is text, list, title, and it is passed to the superclass in that same
     * order.
     */
    public ContactListLegacyBindingImpl(DataBindingComponent bindingComponent, View root, TextView text,
            RecyclerViewSupportingEmptyState list, MaterialTextView title) {
        super(bindingComponent, root, text, list, title);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_widget_bookmarking from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ContactListLegacyBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // Four slots are needed because the highest index in sViewsWithIds is 3.
        final Object[] bindings = mapBindings(bindingComponent, view, 4, null, sViewsWithIds);
        // text comes from slot 1, list from slot 3 and title from slot 2. Swapping these casts
        // would fail or bind the wrong widget.
        final ContactListLegacyBindingImpl result = new ContactListLegacyBindingImpl(bindingComponent, view, (TextView) bindings[1], (RecyclerViewSupportingEmptyState) bindings[3], (MaterialTextView) bindings[2]);
        result.mDirtyFlags = -1L;
        ((CardView) bindings[0]).setTag(null);
        // The root is tagged before invalidateAll so the first scheduled pass runs on a binding
        // already attached to its view.
        result.setRootTag(view);
        result.invalidateAll();
        return result;
    }
}
