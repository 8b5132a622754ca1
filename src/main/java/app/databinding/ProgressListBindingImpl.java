package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.documents.DocumentsAppViewModel;
import app.home.ui.HomeUtils;

import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Shows the view model's empty and error messages in the title and subtitle views.
 */
public final class ProgressListBindingImpl extends ProgressListBinding {
    /**
     * Starts at zero, unlike the other bindings here, so K() reports nothing pending until M() or
     * Q() sets a bit.
     */
    public long dirtyFlags;
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131362513, 3);
        viewIdToIndex.put(2131362394, 4);
        viewIdToIndex.put(2131363147, 5);
    }

    public ProgressListBindingImpl(F2.c_2 bindingComponent, View root, ConstraintLayout container, MaterialTextView title, FlexboxLayout tagList, RecyclerViewSupportingEmptyState list, MaterialTextView subtitle, ProgressBar progressBar) {
        super(bindingComponent, root, container, title, tagList, list, subtitle, progressBar);
    }

    @Override
    public final void H() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String title = null;
        String subtitle = null;

        DocumentsAppViewModel model = viewModel;

        // 15 covers bits 1, 2, 4 and 8; 13 is for the empty message and 14 for the error message,
        // and both include the full-rebind bit 8.
        if ((dirtyFlags & 15L) != 0) {

            if ((dirtyFlags & 13L) != 0) {
                androidx.lifecycle.M_2 emptyLiveData = model != null ? model.emptyMessage : null;

                // Slot 0 is always re-registered, so a null view model also detaches the old
                // source.
                W(0, emptyLiveData);

                if (emptyLiveData != null) {
                    // The empty message goes into the title view and the error message into the
                    // subtitle view.
                    title = (String) emptyLiveData.d();
                }
            }

            if ((dirtyFlags & 14L) != 0) {
                androidx.lifecycle.M_2 messageLiveData = model != null ? model.errorMessage : null;

                W(1, messageLiveData);

                if (messageLiveData != null) {
                    subtitle = (String) messageLiveData.d();
                }
            }
        }

        if ((dirtyFlags & 13L) != 0) {
            // super.title is the view field, while title is the local string of the same name.
            HomeUtils.setTextIfChanged(super.title, title);
        }
        if ((dirtyFlags & 14L) != 0) {
            HomeUtils.setTextIfChanged(super.subtitle, subtitle);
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
            this.dirtyFlags = 8L;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldID, int fieldID, Object object) {
        if (localFieldID != 0) {
            // Slot 1 is the error message and sets bit 2; slot 0 is the empty message and sets bit
            // 1.
            if (localFieldID != 1) return false;
            androidx.lifecycle.M_2 emptyObject = (androidx.lifecycle.M_2) object;
            if (fieldID == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
        } else {
            androidx.lifecycle.M_2 emptyObject = (androidx.lifecycle.M_2) object;
            if (fieldID == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
}
