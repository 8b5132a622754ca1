/*
 * Binds a CardView whose title text follows one LiveData string. Bit 0x1 marks a change of that
 * LiveData and 0x2 a full refresh. The private constructor clears the binding tags on the card and
 * the title and requests the first pass. executeBindings sets the title only when either bit is
 * set.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.quaranix.messenger.android.R;

public final class TextCardBinding extends TextRowBinding {
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.rootLayout_2, 2);
        sViewIds.put(R.id.detail_view, 3);
        sViewIds.put(R.id.subtitle_view_2, 4);
        sViewIds.put(R.id.footer_view_2, 5);
    }

    /**
     * Starts with every bit set. invalidateAll in the constructor then narrows this to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public TextCardBinding(View view) {
        this(view, mapBindings(null, view, 6, null, sViewIds));
    }

    // Receives the views already looked up in the layout.
    private TextCardBinding(View view, Object[] bindings) {
        // Slot 1 is the title view, whose tag is cleared below. Slots 2 to 5 come from the ids in
        // sViewIds and are handed over with slot 4 before slot 3.
        super(null, view, (MaterialTextView) bindings[1], (ConstraintLayout) bindings[2], (MaterialTextView) bindings[4], (MaterialTextView) bindings[3], (MaterialTextView) bindings[5]);
        ((CardView) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        androidx.lifecycle.LiveData statusLiveData = this.statusLiveData;
        // Example: after a LiveData change the flags are 0x1, and 0x1 & 0x3 is non-zero. After
        // invalidateAll they are 0x2, which also matches. With flags 0 nothing is read or set. A
        // null holder passes null to setText.
        long statusDirty = dirtyFlags & 0x3L;
        String status = statusDirty != 0L && statusLiveData != null ? (String) statusLiveData.getValue() : null;
        if (statusDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleView, status);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatusLiveData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStatusLiveData(androidx.lifecycle.LiveData StatusLiveData, int fieldId) {
        // Only fieldId 0, the LiveData value change, sets bit 0x1. Returning true tells the
        // framework to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
