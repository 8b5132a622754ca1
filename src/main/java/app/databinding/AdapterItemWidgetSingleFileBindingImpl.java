/*
 * Binds a single-file widget card whose only bound value is one text view, filled from a LiveData
 * held by the superclass. The public constructor maps seven view slots, and the private one passes
 * them on, clears their tags and invalidates. executeBindings writes the LiveData's value when bit
 * 1 (the LiveData changed) or bit 2 (full invalidation) is set.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.quaranix.messenger.android.R;

public final class AdapterItemWidgetSingleFileBindingImpl extends app.databinding.ConversationItemBinding {

    /**
     * View ids for slots 2 to 6; slot 0 is the root card, and slot 1 is found by its layout tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362202, 2);
        sViewsWithIds.put(R.id.image_3, 3);
        sViewsWithIds.put(2131362507, 4);
        sViewsWithIds.put(2131362499, 5);
        sViewsWithIds.put(2131362511, 6);
    }

    /**
     * This -1 is replaced by 2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public AdapterItemWidgetSingleFileBindingImpl(View root) {
        // Mapping is done in the argument so the views exist before the superclass constructor,
        // which Java requires to run first.
        this(root, mapBindings(null, root, 7, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor
    private AdapterItemWidgetSingleFileBindingImpl(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[2], (MaterialTextView) bindings[5], (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[6], (AppCompatImageView) bindings[3], (MaterialTextView) bindings[1]);
        ((CardView) bindings[0]).setTag(null);
        // Removes the layout tags that mapBindings used to find these views.
        bodyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        androidx.lifecycle.LiveData liveData = body;
        long changed = dirtyFlags & 3L;
        // A null LiveData gives null text; the text is written only when bit 1 or bit 2 is set.
        String value = changed != 0L && liveData != null ? (String) liveData.getValue() : null;
        if (changed != 0L) {
            TextViewBindingAdapter.setText(bodyText, value);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with field id 0 sets bit 1 and asks for a rebind; anything else
        // returns false.
        if (localFieldId == 0) {
            androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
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
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
