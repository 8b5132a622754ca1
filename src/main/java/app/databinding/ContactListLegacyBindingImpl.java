package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds two observable strings into the empty-state text and the title text.
 */
public final class ContactListLegacyBindingImpl extends RecyclerEmptyBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Maps a view id to binding slot 3, which has no public field here.
        sViewsWithIds.put(2131361986, 3);
    }

    @Override
    public final void H() {
        // Flags are copied and cleared under the lock so a change arriving mid-rebind sets them
        // again and is not lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        androidx.lifecycle.M_2 lifecycleOwnerEmptyListMessage = lifecycleOwner;
        androidx.lifecycle.M_2 viewModelTitle = this.viewModel;
        // bit 0x1 tracks lifecycleOwner, bit 0x2 tracks viewModel, bit 0x4 forces a full rebind
        long emptyListMessageDirty = 5L & dirtyFlags;
        String viewModelTitleString = null;
        // A null source still writes null into the view, clearing old text.
        String lifecycleOwnerEmptyListMessageString = emptyListMessageDirty != 0L && lifecycleOwnerEmptyListMessage != null
                ? (String) lifecycleOwnerEmptyListMessage.d() : null;
        long titleDirty = dirtyFlags & 6L;
        if (titleDirty != 0L && viewModelTitle != null) {
            viewModelTitleString = (String) viewModelTitle.d();
        }
        if (emptyListMessageDirty != 0L) {
            bd.a_2.v(emptyText, lifecycleOwnerEmptyListMessageString);
        }
        if (titleDirty != 0L) {
            bd.a_2.v(titleText, viewModelTitleString);
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void M() {
        synchronized (this) {
            // Setting 4 replaces any partial bits because a full rebind covers them all.
            mDirtyFlags = 4L;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                androidx.lifecycle.M_2 viewModelTitle = (androidx.lifecycle.M_2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                        return true;
                    }
                }
            }
        } else {
            androidx.lifecycle.M_2 lifecycleOwnerEmptyListMessage = (androidx.lifecycle.M_2) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    public ContactListLegacyBindingImpl(F2.c_2 bindingComponent, View root, TextView emptyText,
            RecyclerViewSupportingEmptyState list, MaterialTextView titleText) {
        super(bindingComponent, root, emptyText, list, titleText);
    }
}
