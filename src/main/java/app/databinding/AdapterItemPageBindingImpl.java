/*
 * Binds a page list item: a title LiveData and a subtitle LiveData supply the texts of
 * actionButton and descriptionView. Each setter registers its LiveData as an observed local field
 * (title 0, subtitle 1), stores it, sets a dirty bit and requests a rebind, and onFieldChange sets
 * the same bits when an observed value changes. executeBindings later takes and clears the bits
 * under the object's lock and writes only the texts whose bits are set. create builds the instance
 * from the inflated root and ends with invalidateAll, so the first pass writes both texts.
 */
package app.databinding;

import app.BR;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class AdapterItemPageBindingImpl extends AdapterItemPageBinding {

    /**
     * Maps the IDs of views that have no expression to slots 3 to 6 of the array mapBindings
     * fills.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 for the title data, 2 for the subtitle data, 4 for a full invalidation; guarded by
     * this object's lock.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363066, 3);
        sparseIntArray.put(2131363064, 4);
        sparseIntArray.put(2131363063, 5);
        sparseIntArray.put(2131363076, 6);
    }

    public AdapterItemPageBindingImpl(DataBindingComponent dataBindingComponent, View view, TextView textView, ImageView imageView, ImageView imageView2, MaterialButton materialButton, TextView textView2, TextView textView3) {
        super(dataBindingComponent, view, textView, imageView, imageView2, materialButton, textView2, textView3);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means a change that lands during the
        // pass sets a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        androidx.lifecycle.LiveData titleData = this.titleData;
        androidx.lifecycle.LiveData subtitleData = this.subtitleData;
        String subtitleText = null;
        // Both masks include bit 4, so an invalidation rewrites both texts; flags 1 give 1 & 5 = 1
        // and 1 & 6 = 0, so only the title is rewritten. A null LiveData still writes a null text.
        String titleText = ((dirtyFlags & 5) == 0 || titleData == null) ? null : (String) titleData.getValue();
        if ((dirtyFlags & 6) != 0 && subtitleData != null) {
            subtitleText = (String) subtitleData.getValue();
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, titleText);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, subtitleText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field 0 is the title LiveData and 1 is the subtitle; a true result reports the
        // change as handled.
        if (localFieldId == 0) {
            androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
        } else if (localFieldId == 1) {
            androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setTitleData(androidx.lifecycle.LiveData liveData) {
        // Registering under field 0 replaces any earlier title LiveData as the observed one.
        updateLiveDataRegistration(0, liveData);
        this.titleData = liveData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.titleData);
        requestRebind();
    }

    /** The subtitle's text (field 1, dirty bit 2), written to descriptionView at the next rebind. */
    @Override
    public final void setSubtitleData(androidx.lifecycle.LiveData liveData) {
        updateLiveDataRegistration(1, liveData);
        this.subtitleData = liveData;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the title is matched by BR ID; any other ID returns false.
        if (BR.titleData == variableId) {
            setTitleData((androidx.lifecycle.LiveData) variable);
            return true;
        }
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_page from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static AdapterItemPageBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // Seven slots: the root at 0, views at 1 and 2, and the mapped IDs at 3 to 6; the
        // constructor picks its views from these by index.
        final Object[] bindings = mapBindings(bindingComponent, view, 7, null, sViewsWithIds);
        final AdapterItemPageBindingImpl result = new AdapterItemPageBindingImpl(bindingComponent, view, (TextView) bindings[5], (ImageView) bindings[4], (ImageView) bindings[3], (MaterialButton) bindings[2], (TextView) bindings[6], (TextView) bindings[1]);
        // All bits are set until invalidateAll below narrows them to 4.
        result.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        result.actionButton.setTag(null);
        result.descriptionView.setTag(null);
        result.setRootTag(view);
        result.invalidateAll();
        return result;
    }
}
