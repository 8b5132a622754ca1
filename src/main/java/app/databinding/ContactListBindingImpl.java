/*
 * Implements the bindings for ContactListBinding. create maps four views, builds the binding, tags
 * the root and schedules a rebind. executeBindings reads the two LiveData holders and writes their
 * String values into titleText and subtitle. mDirtyFlags uses bit 1 for the title source, bit 2
 * for the subtitle source and bit 4 for a full rebind. onFieldChange and setLifecycleOwner set the
 * first two bits, and executeBindings takes a snapshot of the word and clears it under the lock
 * before touching views.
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

public final class ContactListBindingImpl extends ContactListBinding {

    /**
     * Only list_5 is found by id, at slot 3. Slot 0 (the root card), slot 1 (the title) and slot 2
     * (the subtitle) are filled by mapBindings from the layout's other bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.list_5, 3);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the snapshot and clearing the word in one locked step means a change that
            // arrives while views are being updated sets a fresh bit and triggers another pass, so
            // the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        androidx.lifecycle.LiveData lifecycleOwnerTitle = lifecycleOwner;
        androidx.lifecycle.LiveData viewModelSubtitle = this.viewModel;
        // bit 0x1 tracks lifecycleOwner, bit 0x2 tracks viewModel, bit 0x4 forces a full rebind
        long titleDirty = 5L & dirtyFlags;
        String viewModelSubtitleValue = null;
        // Example: after invalidateAll the flags are 4, and both 4&5 and 4&6 are nonzero, so both
        // texts update. After only a subtitle change the flags are 2: 2&5 is 0, so the title is
        // left alone, while 2&6 is 2. A null holder gives a null String. A value that is not a
        // String throws ClassCastException.
        String lifecycleOwnerTitleString = titleDirty != 0L && lifecycleOwnerTitle != null
                ? (String) lifecycleOwnerTitle.getValue() : null;
        long subtitleDirty = dirtyFlags & 6L;
        // The subtitle value is read only when its bits are dirty and the holder is non-null;
        // otherwise it stays null.
        if (subtitleDirty != 0L && viewModelSubtitle != null) {
            viewModelSubtitleValue = (String) viewModelSubtitle.getValue();
        }
        if (titleDirty != 0L) {
            // Each view is written only when its own bits are set, so an unrelated change does not
            // reset the text shown.
            TextViewBindingAdapter.setText(titleText, lifecycleOwnerTitleString);
        }
        if (subtitleDirty != 0L) {
            TextViewBindingAdapter.setText(subtitle, viewModelSubtitleValue);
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
            // Assigning 4, rather than OR-ing it in, is enough because bit 4 already makes both
            // mask tests in executeBindings nonzero.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the title holder and 1 is the subtitle holder. fieldId 0 is the value
        // change of the LiveData itself. Returning true asks the framework to schedule a rebind,
        // and any other id combination returns false.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                androidx.lifecycle.LiveData viewModelSubtitle = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                        return true;
                    }
                }
            }
        } else {
            androidx.lifecycle.LiveData lifecycleOwnerTitle = (androidx.lifecycle.LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.MutableLiveData lifecycleOwner) {
        // Registers under slot 0, replacing whatever setTitle registered there, so the title text
        // follows this LiveData from now on.
        updateLiveDataRegistration(0, lifecycleOwner);
        this.lifecycleOwner = lifecycleOwner;
        synchronized (this) {
            // Sets only the title bit, so the next pass rewrites titleText and leaves the subtitle
            // untouched.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    public ContactListBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerViewSupportingEmptyState list,
            MaterialTextView title, MaterialTextView subtitle) {
        super(bindingComponent, root, list, title, subtitle);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_widget_downloads from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ContactListBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // The four slots are 0 for the root card, 1 for the title, 2 for the subtitle and 3 for
        // the list.
        final Object[] bindings = mapBindings(bindingComponent, view, 4, null, sViewsWithIds);
        // Constructor arguments follow the slot layout: slot 3 goes to list, slot 1 to title and
        // slot 2 to subtitle.
        final ContactListBindingImpl result = new ContactListBindingImpl(bindingComponent, view, (RecyclerViewSupportingEmptyState) bindings[3], (MaterialTextView) bindings[1], (MaterialTextView) bindings[2]);
        result.mDirtyFlags = -1L;
        ((CardView) bindings[0]).setTag(null);
        // The root is tagged before invalidateAll so that the scheduled pass runs on a binding
        // already attached to its view.
        result.setRootTag(view);
        result.invalidateAll();
        return result;
    }
}
