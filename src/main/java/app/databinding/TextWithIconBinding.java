/*
 * Binds a sticky-header layout that has no variables or observed data, so its dirty flag only
 * records that a rebind is pending. create maps three views, hands the root and one text view to
 * the superclass fields and requests a first rebind that merely clears the flag.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.quaranix.messenger.android.R;

public final class TextWithIconBinding extends ViewTimelineStickyHeaderBinding {

    /**
     * Ids mapped to slots 1 and 2; slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363376, 1);
        sViewsWithIds.put(R.id.second_text_6, 2);
    }

    public long mDirtyFlags;

    public TextWithIconBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout layout,
            TextView text) {
        super(bindingComponent, root, layout, text);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Single flag 0x1, assigned outright.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing to evaluate, so a rebind only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout view_timeline_sticky_header from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static TextWithIconBinding create(DataBindingComponent bindingComponent, View view) {
        // 3 slots: the root plus the two ids above.
        Object[] bindings = mapBindings(bindingComponent, view, 3, null, sViewsWithIds);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        // Slot 2 becomes the superclass's text field and slot 0 its root layout.
        TextWithIconBinding binding = new TextWithIconBinding(bindingComponent, view, (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        // -1 is replaced with 0x1 by invalidateAll two lines down, which also asks for the first
        // rebind.
        binding.mDirtyFlags = -1L;
        rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
