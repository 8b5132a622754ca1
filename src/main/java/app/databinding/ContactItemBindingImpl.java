/*
 * Concrete binding for the selectable contact row, which nests an adapter_item_contact binding.
 * create maps the views, attaches the included binding as a child and invalidates both. A change
 * reported by the child sets bit 1 of dirtyFlags and invalidateAll sets bit 2. executeBindings
 * clears the flags and then runs the child's bindings, and hasPendingBindings checks this binding
 * first and then the child.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import com.quaranix.messenger.android.R;

public final class ContactItemBindingImpl extends ContactItemBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts2;
        // Three slots: the root at 0, the include at 1 and the check box at 2.
        includedLayouts2 = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts = includedLayouts2;
        // The include sits under the root, at index 0, and fills slot 1 with a binding for
        // adapter_item_contact.
        includedLayouts2.setIncludes(0, new String[]{"adapter_item_contact"}, new int[]{1}, new int[]{R.layout.adapter_item_contact});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // The view with this id goes to slot 2, which create casts to the CheckBox.
        sparseIntArray.put(2131363252, 2);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A child that still needs binding makes the row pending even when the row's own flags are
        // zero.
        if (this.contactInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int indexType, Object obj, int localFieldId) {
        // Local field 0 is the included binding; any other index is not handled and reports no
        // change.
        return indexType == 0 && onChangeContactInclude((AvatarHeaderBinding) obj, localFieldId);
    }

    private boolean onChangeContactInclude(AvatarHeaderBinding contactInclude, int fieldId) {
        // Only field id 0 marks the row dirty. For example, fieldId 0 sets bit 1 and returns true,
        // so a rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public ContactItemBindingImpl(DataBindingComponent bindingComponent, View root, AvatarHeaderBinding contactInclude, CheckBox checkBox) {
        super(bindingComponent, root, contactInclude, checkBox);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The child runs after the flags are cleared, so it is brought up to date on every pass of
        // the row.
        executeBindingsOn(this.contactInclude);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Invalidating the child too means a single invalidateAll refreshes the whole row.
        this.contactInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_selectable_contact from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ContactItemBindingImpl create(DataBindingComponent bindingComponent, View view) {
        final Object[] bindings = mapBindings(bindingComponent, view, 3, includedLayouts, viewIdMap);
        final ContactItemBindingImpl result = new ContactItemBindingImpl(bindingComponent, view, (AvatarHeaderBinding) bindings[1], (CheckBox) bindings[2]);
        result.dirtyFlags = -1L;
        // An include that was not found leaves slot 1 null and is not attached; a found one is
        // linked to this binding as its child.
        if (bindings[1] != null) {
            result.setContainedBinding((ViewDataBinding) bindings[1]);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        result.setRootTag(view);
        result.invalidateAll();
        return result;
    }
}
