/*
 * Concrete binding for a card layout whose footer text follows a LiveData label. create maps
 * eleven view slots through sViewsWithIds and passes them to PostMetaBinding. A change in local
 * field slot 0 sets flag value 1, and invalidateAll sets flag value 2. executeBindings writes the
 * current value of boundLifecycle into footerText whenever either of those flags is set.
 */
package app.databinding;

import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.google.android.material.textview.MaterialTextView;
import com.quaranix.messenger.android.R;

import androidx.databinding.DataBindingComponent;

public final class ConstraintTextListBinding extends PostMetaBinding {
    /**
     * Flag value 1 marks a label change, value 2 marks a full invalidation, and 0 means nothing is
     * pending.
     */
    public long dirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slot numbers here decide the casts in create; for example, slot 2 becomes the
        // ConstraintLayout passed as footerBinding.
        sViewsWithIds.put(2131361977, 2);
        sViewsWithIds.put(R.id.card, 3);
        sViewsWithIds.put(R.id.frame_text, 4);
        sViewsWithIds.put(R.id.comments_count, 5);
        sViewsWithIds.put(R.id.icon_image_2, 6);
        sViewsWithIds.put(R.id.subtitle_text_2, 7);
        sViewsWithIds.put(R.id.subject_text, 8);
        sViewsWithIds.put(R.id.comments_text, 9);
        sViewsWithIds.put(R.id.group_text, 10);
    }

    public ConstraintTextListBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView iconImage, ConstraintLayout card, MaterialTextView commentsCount, MaterialTextView commentsText, MaterialTextView frameText, MaterialTextView groupText, MaterialTextView subjectText, MaterialTextView subtitleText, ConstraintLayout footerBinding, MaterialTextView footerText) {
        super(bindingComponent, root, iconImage, card, commentsCount, commentsText, frameText, groupText, subjectText, subtitleText, footerBinding, footerText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            // Only slot 0 is observed; any other slot returns false, so no rebind is requested.
            return this.onChangeLabelAsync((androidx.lifecycle.LiveData)object, fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeLabelAsync(androidx.lifecycle.LiveData labelAsync, int fieldId) {
        // Any field id other than 0 is ignored and does not mark the label dirty.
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
        long dirtyFlags = 0L;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a change flagged
            // during this pass is kept for the next one instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        androidx.lifecycle.LiveData labelAsync = this.boundLifecycle;
        String labelString = null;
        // Mask 3 covers both a label change (1) and an invalidation (2). For example, after
        // invalidateAll the flags are 2, 2 & 3 = 2, and the text is set.
        long dataBindingDirtyFlags = dirtyFlags & 3L;
        if (dataBindingDirtyFlags != 0L && labelAsync != null) {
            // With no label LiveData, labelString stays null and the footer text is set to null.
            labelString = (String) labelAsync.getValue();
        }

        if (dataBindingDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.footerText, labelString);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_widget_blog_article from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ConstraintTextListBinding create(DataBindingComponent bindingComponent, View view) {
        // Eleven slots: 0 is the card root, 1 the footer text, and 2 to 10 the ids in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, view, 11, null, sViewsWithIds);
        final ConstraintTextListBinding result = new ConstraintTextListBinding(bindingComponent, view, (AppCompatImageView) bindings[6], (ConstraintLayout) bindings[3], (MaterialTextView) bindings[5], (MaterialTextView) bindings[9], (MaterialTextView) bindings[4], (MaterialTextView) bindings[10], (MaterialTextView) bindings[8], (MaterialTextView) bindings[7], (ConstraintLayout) bindings[2], (MaterialTextView) bindings[1]);
        // invalidateAll, called a few lines below, overwrites this value with 2.
        result.dirtyFlags = -1L;
        ((CardView) bindings[0]).setTag(null);
        result.titleText.setTag(null);
        result.setRootTag(view);
        result.invalidateAll();
        return result;
    }
}
