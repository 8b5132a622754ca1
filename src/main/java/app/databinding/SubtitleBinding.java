/*
 * Concrete binding for layout view_timeline_removed_by_admin. It shows the String held by the
 * parent's liveData field in its text view, and slot 0 observes that LiveData. A change sets bit 1
 * and invalidateAll sets bit 2. When either bit is set, executeBindings re-registers the current
 * source, reads its value and writes it to the view.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;


public final class SubtitleBinding extends app.databinding.StatusRowBinding {

    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        androidx.lifecycle.LiveData text = this.liveData;
        // Registering on every pass keeps slot 0 pointed at whatever liveData holds now, even if
        // the field was reassigned without a registration.
        updateLiveDataRegistration(0, text);
        long changed = dirtyFlags & 3L;
        // The value is read only when a write will follow. A null source gives null text, and a
        // value that is not a String fails the cast. Example: after invalidateAll the flags are 2,
        // and 2 & 3 = 2, so the current value is read and set.
        String value = changed != 0L && text != null ? (String) text.getValue() : null;
        if (changed != 0L) {
            TextViewBindingAdapter.setText(this.text, value);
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
            // Assigns 2, dropping a pending bit 1. Both bits are inside the mask 3 that
            // executeBindings tests.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0 sets a bit and returns true, which tells the framework to
        // schedule a rebind.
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

    public SubtitleBinding(DataBindingComponent bindingComponent, View root,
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
     * Builds the binding of layout view_timeline_removed_by_admin from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static SubtitleBinding create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 2, null, null);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        SubtitleBinding binding = new SubtitleBinding(bindingComponent, view, (ConstraintLayout) bindings[0], (MaterialTextView) bindings[1]);
        // All bits stay pending until invalidateAll replaces them with 2.
        binding.mDirtyFlags = -1L;
        // Drops the layout tag from the root before setRootTag stores this binding there.
        rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
