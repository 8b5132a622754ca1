package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.home.ui.HomeUtils;

import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;

/**
 * Concrete binding for the empty state layout. Bit 1 is the viewModel field, bit 2 the
 * lifecycleOwner field, and bit 4 forces a full rebind.
 */
public final class EmptyStateListBinding extends EmptyStateBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Only one view is looked up by id; the other views come through the constructor.
        viewIdMap.put(2131362695, 3);
    }

    public EmptyStateListBinding(F2.c_2 _bindingComponent, View _root,
                                 RecyclerViewSupportingEmptyState emptyStateList, MaterialTextView titleView, MaterialTextView subtitleView) {
        super(_bindingComponent, _root, emptyStateList, titleView, subtitleView);
    }

    @Override
    public final void H() {
        long _dirtyFlags;
        // Taking and clearing the flags under the lock means a change flagged during the rebind
        // sets fresh bits and is not lost.
        synchronized (this) {
            _dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        androidx.lifecycle.M_2 viewModel = this.viewModel;
        androidx.lifecycle.M_2 lifecycleOwner = this.lifecycleOwner;

        String viewModelTitleGetValue = null;
        // Mask 5 is bit 1 or bit 4, so a full rebind (flags 4) also reads viewModel. A null
        // viewModel leaves the text null.
        if ((_dirtyFlags & 5L) != 0L) {
            if (viewModel != null) {
                viewModelTitleGetValue = (String) viewModel.d();
            }
        }

        String viewModelSubtitleGetValue = null;
        // Mask 6 is bit 2 or bit 4; a null lifecycleOwner gives a null subtitle value.
        if ((_dirtyFlags & 6L) != 0L) {
            if (lifecycleOwner != null) {
                viewModelSubtitleGetValue = (String) lifecycleOwner.d();
            }
        }

        if ((_dirtyFlags & 6L) != 0L) {
            // The value read from lifecycleOwner is written to titleView, and the viewModel value
            // goes to subtitleView below.
            HomeUtils.setTextIfChanged(this.titleView, viewModelSubtitleGetValue);
        }

        if ((_dirtyFlags & 5L) != 0L) {
            HomeUtils.setTextIfChanged(this.subtitleView, viewModelTitleGetValue);
        }

    }

    @Override
    public final boolean K() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            // Sets only the full rebind bit, which both masks 5 and 6 match, so every text is
            // written on the next rebind.
            this.dirtyFlags = 4L;
        }

        this.S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        // Cases 0 and 1 fall through to default when fieldId is not 0, so they return false and
        // set no bit.
        switch (localFieldId) {
            case 0:
                androidx.lifecycle.M_2 viewModel = (androidx.lifecycle.M_2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }

                    return true;
                }
            case 1:
                androidx.lifecycle.M_2 lifecycleOwner = (androidx.lifecycle.M_2) object;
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
    public final void setLifecycleOwner(androidx.lifecycle.S_2 lifecycleOwner) {
        // The listener is registered before the field is assigned, and the dirty bit is set before
        // the rebind is scheduled.
        this.W(1, lifecycleOwner);
        this.lifecycleOwner = lifecycleOwner;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.q(6);
        this.S();
    }
}
