package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds lifecycleOwner's value into title and viewModel's value into subtitle.
 */
public final class ContactListBindingImpl extends ContactListBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slot 3 is an extra id with no public field.
        sViewsWithIds.put(2131362369, 3);
    }

    @Override
    public final void H() {
        long dirtyFlags;
        // Copy and clear under the lock so updates arriving mid-rebind dirty the flags again and
        // are not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        androidx.lifecycle.M_2 lifecycleOwnerTitle = lifecycleOwner;
        androidx.lifecycle.M_2 viewModelSubtitle = this.viewModel;
        // bit 0x1 tracks lifecycleOwner, bit 0x2 tracks viewModel, bit 0x4 forces a full rebind
        long titleDirty = 5L & dirtyFlags;
        String viewModelSubtitleValue = null;
        // A missing source writes null and clears the title text.
        String lifecycleOwnerTitleString = titleDirty != 0L && lifecycleOwnerTitle != null
                ? (String) lifecycleOwnerTitle.d() : null;
        long subtitleDirty = dirtyFlags & 6L;
        if (subtitleDirty != 0L && viewModelSubtitle != null) {
            viewModelSubtitleValue = (String) viewModelSubtitle.d();
        }
        if (titleDirty != 0L) {
            bd.a_2.v(title, lifecycleOwnerTitleString);
        }
        if (subtitleDirty != 0L) {
            bd.a_2.v(subtitle, viewModelSubtitleValue);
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
            // Value 4 is set directly so partial bits are replaced by a full rebind.
            mDirtyFlags = 4L;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                androidx.lifecycle.M_2 viewModelSubtitle = (androidx.lifecycle.M_2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                        return true;
                    }
                }
            }
        } else {
            androidx.lifecycle.M_2 lifecycleOwnerTitle = (androidx.lifecycle.M_2) object;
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
    public final void setLifecycleOwner(androidx.lifecycle.S_2 lifecycleOwner) {
        // Registers local field 0 before the field is stored so later notifications reach Q.
        W(0, lifecycleOwner);
        this.lifecycleOwner = lifecycleOwner;
        synchronized (this) {
            // Bit 1 makes the next rebind refresh the title.
            mDirtyFlags |= 1L;
        }
        // Notifies listeners of property 4 before the rebind is scheduled.
        q(4);
        S();
    }

    public ContactListBindingImpl(F2.c_2 bindingComponent, View root, RecyclerViewSupportingEmptyState list,
            MaterialTextView title, MaterialTextView subtitle) {
        super(bindingComponent, root, list, title, subtitle);
    }
}
