/*
 * Concrete binding for the icon-and-label layout, with nothing to bind. create maps three view
 * slots, passes the icon and label to IconTextBinding and clears the root's tag. The single dirty
 * flag only reports whether executeBindings has run since the last invalidation.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import com.quaranix.messenger.android.R;

public final class IconTextCardBinding extends IconTextBinding {
    public long dirtyFlags;
    /**
     * Maps view ids to array slots: the label goes to slot 1 and the icon to slot 2, while slot 0
     * is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.icon_2, 2);
    }

    public IconTextCardBinding(DataBindingComponent bindingComponent, View root, ImageView icon, TextView label) {
        super(bindingComponent, root, icon, label);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings clears
            // it.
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
     * Builds the binding of layout adapter_item_language from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static IconTextCardBinding create(DataBindingComponent bindingComponent, View view) {
        // Three slots, 0 to 2: the root plus the two ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, view, 3, null, sViewsWithIds);
        final IconTextCardBinding result = new IconTextCardBinding(bindingComponent, view, (ImageView) bindings[2], (TextView) bindings[1]);
        // invalidateAll, called below, replaces this value with 1.
        result.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        result.setRootTag(view);
        result.invalidateAll();
        return result;
    }
}
