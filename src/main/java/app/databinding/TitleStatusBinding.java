/*
 * Concrete binding for layout adapter_item_global_search_header that fills one text view from two
 * LiveData sources held by the parent: stateLiveData for the title and errorLiveData for the
 * count. The setters here only store the sources. The public updateLiveDataRegistration and
 * requestRebind overrides are how they get observed and how a pass is started. A change in slot 0
 * sets bit 1, a change in slot 1 sets bit 2, and invalidateAll sets bit 4. executeBindings
 * rebuilds the text whenever any of the three is set.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import hashing.HashCombiner;

public final class TitleStatusBinding extends app.databinding.LabelBinding {

    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Unlike SubtitleBinding, this pass does not register the sources itself. Registration has
        // to go through updateLiveDataRegistration.
        androidx.lifecycle.LiveData count = this.errorLiveData;
        androidx.lifecycle.LiveData title = this.stateLiveData;
        // Mask 7 covers all three bits, for example 2 after a slot-1 change or 4 after
        // invalidateAll. In either case the text is recomputed from both sources.
        long changed = dirtyFlags & 7L;
        String text = null;
        if (changed != 0L) {
            // Either source may be null. The count is cast to Integer and the title to String, so
            // values of other types fail here.
            Integer countValue = count != null ? (Integer) count.getValue() : null;
            if (title != null) {
                text = (String) title.getValue();
            }
            // Shown as "title (count)"
            text = HashCombiner.concat(HashCombiner.concat(text, " (") + countValue, ")");
        }
        if (changed != 0L) {
            TextViewBindingAdapter.setText(label, text);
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
            // Assigns 4, replacing a pending bit 1 or 2. All three bits lie inside mask 7.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 marks bit 1 and slot 1 marks bit 2, each only for field id 0. Everything else
        // returns false.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                        return true;
                    }
                }
            }
        } else {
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

    public TitleStatusBinding(DataBindingComponent bindingComponent, View root, TextView titleView) {
        super(bindingComponent, root, titleView);
    }

    // The label (slot 1) and count (slot 0) sources and the rebind steps, as the search result holder sets them.
    public androidx.lifecycle.LiveData getMLabel() {
        return stateLiveData;
    }

    public void setMLabel(androidx.lifecycle.LiveData label) {
        // Only stores the source. Nothing is observed or redrawn until it is registered with
        // updateLiveDataRegistration and a rebind is requested.
        stateLiveData = label;
    }

    public androidx.lifecycle.LiveData getMCount() {
        return errorLiveData;
    }

    public void setMCount(androidx.lifecycle.LiveData count) {
        // Same as setMLabel: it only stores the source, and registration and rebinding are left to
        // the caller.
        errorLiveData = count;
    }

    @Override
    public boolean updateLiveDataRegistration(int localFieldId, androidx.lifecycle.LiveData<?> observable) {
        // Overridden only to widen access from protected to public, so code outside the binding
        // can register a source in a slot.
        return super.updateLiveDataRegistration(localFieldId, observable);
    }

    @Override
    public void requestRebind() {
        // Widened to public for the same reason, so a caller can schedule a pass after changing
        // sources.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_global_search_header from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static TitleStatusBinding create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 2, null, null);
        TitleStatusBinding binding = new TitleStatusBinding(bindingComponent, view, (TextView) bindings[1]);
        // All bits stay pending until invalidateAll sets 4.
        binding.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
