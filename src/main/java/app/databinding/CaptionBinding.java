/*
 * Concrete binding for layout view_disabled_commenting_message. create maps the root and the text
 * view, and the dirty-flag methods decide when executeBindings writes to the text view. A change
 * reported by the LiveData in slot 0 sets bit 1, and invalidateAll sets bit 2. Either bit makes
 * executeBindings set the text to null.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;


public final class CaptionBinding extends app.databinding.LabelRowBinding {

    /**
     * Pending-change bits. They are read and cleared under the binding's own lock, so a change
     * flagged from another thread is not lost between the read and the reset.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Mask 3 covers both bits. After invalidateAll the flags are 2, and 2 & 3 = 2. After a
        // LiveData change they are 1, and 1 & 3 = 1. The text is written in either case and
        // skipped only at 0.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.text, null);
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
            // Assigns instead of ORing, so a pending bit 1 is replaced. executeBindings treats
            // bits 1 and 2 alike.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0 marks the binding dirty. Any other combination returns
        // false, so no rebind is scheduled.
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

    public CaptionBinding(DataBindingComponent bindingComponent, View root,
            ConstraintLayout root2,
            MaterialTextView textView) {
        super(bindingComponent, root, root2, textView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout view_disabled_commenting_message from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static CaptionBinding create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 2, null, null);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        CaptionBinding binding = new CaptionBinding(bindingComponent, view, (ConstraintLayout) bindings[0], (MaterialTextView) bindings[1]);
        // Marks every bit as pending until invalidateAll below replaces the value with 2.
        binding.mDirtyFlags = -1L;
        // Clears the layout tag the mapper read on the root, so that setRootTag can then store
        // this binding on the view.
        rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
