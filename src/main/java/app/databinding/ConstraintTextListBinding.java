package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.home.ui.HomeUtils;

import com.google.android.material.textview.MaterialTextView;

import databinding.DataBindingComponent;

/**
 * Bit 1 marks the observed label source changed; bit 2 is set by invalidateAll. Both trigger a
 * text update.
 */
public final class ConstraintTextListBinding extends PostMetaBinding {
    public long dirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131361977, 2);
        sViewsWithIds.put(2131361970, 3);
        sViewsWithIds.put(2131361973, 4);
        sViewsWithIds.put(2131361971, 5);
        sViewsWithIds.put(2131361969, 6);
        sViewsWithIds.put(2131361976, 7);
        sViewsWithIds.put(2131361975, 8);
        sViewsWithIds.put(2131361972, 9);
        sViewsWithIds.put(2131361974, 10);
    }

    public ConstraintTextListBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView iconImage, ConstraintLayout card, MaterialTextView commentsCount, MaterialTextView commentsText, MaterialTextView frameText, MaterialTextView groupText, MaterialTextView subjectText, MaterialTextView subtitleText, ConstraintLayout footerBinding, MaterialTextView footerText) {
        super(bindingComponent, root, iconImage, card, commentsCount, commentsText, frameText, groupText, subjectText, subtitleText, footerBinding, footerText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 2 forces a full rebind even if the label source reported no change.
            this.dirtyFlags = 2L;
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
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch(localFieldId) {
        case 0:
            // Slot 0 is the only observed field; other slots are ignored.
            return this.onChangeLabelAsync((androidx.lifecycle.M_2)object, fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeLabelAsync(androidx.lifecycle.M_2 labelAsync, int fieldId) {
        // Only the whole-object change id 0 dirties the binding; property-specific ids are
        // ignored.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock so changes arriving during the update
        // are kept for the next pass.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        androidx.lifecycle.M_2 labelAsync = this.boundLifecycle;
        String labelString = null;
        // Mask 3 covers both bits, e.g. flags 2 after invalidateAll gives 2, which is non-zero, so
        // the text is set.
        long dataBindingDirtyFlags = dirtyFlags & 3L;
        if (dataBindingDirtyFlags != 0L && labelAsync != null) {
            // With no bound source the text stays null and is set to null.
            labelString = (String) labelAsync.d();
        }

        if (dataBindingDirtyFlags != 0L) {
            HomeUtils.setTextIfChanged(this.footerText, labelString);
        }

    }
}
