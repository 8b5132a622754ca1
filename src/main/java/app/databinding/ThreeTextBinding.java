/*
 * Concrete binding for a settings item layout with three text views and no bound data. create maps
 * four slots, passes three text views to ThreeLabelBinding and clears the root's tag.
 * invalidateAll sets the dirty flag and executeBindings clears it without writing anything, so the
 * flag only drives hasPendingBindings.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import com.quaranix.messenger.android.R;

public final class ThreeTextBinding extends ThreeLabelBinding {
    public long dirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.first_text_3, 1);
        sViewsWithIds.put(R.id.second_text_3, 2);
        sViewsWithIds.put(R.id.third_text_2, 3);
    }

    public ThreeTextBinding(DataBindingComponent bindingComponent, View root, TextView label, TextView text, TextView timestamp) {
        super(bindingComponent, root, label, text, timestamp);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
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
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view depends on data, so clearing the flag is the whole binding pass.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout setting_screen_item_view_content from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ThreeTextBinding create(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root at 0 plus the three ids in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, view, 4, null, sViewsWithIds);
        // The argument order differs from the slot numbers: slot 2 is passed as label, slot 1 as
        // text and slot 3 as timestamp.
        ThreeTextBinding binding = new ThreeTextBinding(bindingComponent, view, (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        // invalidateAll, called below, replaces -1 with 1.
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
