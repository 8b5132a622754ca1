/*
 * Concrete binding for the selected search filter item. create maps the inflated root into three
 * slots, takes the icon and label from them, clears the root's tag and calls invalidateAll. With
 * no variables and nothing observed, the dirty flags only mark a pending pass: invalidateAll sets
 * them to 1 and executeBindings clears them without touching any view.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.quaranix.messenger.android.R;

public final class AdapterItemSelectedSearchFiltersBindingImpl extends AdapterItemSelectedSearchFiltersBinding {
    /**
     * Puts the label into slot 1 and the icon into slot 2 of the array mapBindings fills; slot 0
     * is the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Nonzero means a pass is pending; read and written under this object's lock.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.label_2, 1);
        viewIdMap.put(R.id.icon_4, 2);
    }

    public AdapterItemSelectedSearchFiltersBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root_, @NonNull ImageView icon, @NonNull TextView label) {
        super(dataBindingComponent, root_, icon, label);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Both branches return false, so no field change ever requests a rebind.
        if (localFieldId != 0) {
            return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_selected_search_filters from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static AdapterItemSelectedSearchFiltersBindingImpl create(DataBindingComponent bindingComponent, View view) {
        final Object[] bindings = mapBindings(bindingComponent, view, 3, null, viewIdMap);
        final AdapterItemSelectedSearchFiltersBindingImpl result = new AdapterItemSelectedSearchFiltersBindingImpl(bindingComponent, view, (ImageView) bindings[2], (TextView) bindings[1]);
        // Every bit is set while the binding is built; invalidateAll below resets them to 1.
        result.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        result.setRootTag(view);
        result.invalidateAll();
        return result;
    }
}
