/*
 * Binds the new colleague item layout: a ConstraintLayout root that holds the view_avatar include
 * and one view found by id. create maps three slots and passes the avatar binding at slot 1 and
 * the action_edit view at slot 2 to the superclass. It then links the avatar as contained when
 * present, clears the root's mapping tag and schedules a rebind. invalidateAll sets dirty value 2
 * and also invalidates the superclass's statusIndicator binding, while a whole-object change on
 * local field 0 sets value 1. executeBindings clears the flags and runs statusIndicator's pending
 * work.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.quaranix.messenger.android.R;

public final class AdapterItemNewColleagueBindingImpl extends MessageStatusBinding {

    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    static {
        // The include lives under the root at index 0; its layout resource matches the one
        // ViewAvatarBinding inflates.
        includes.setIncludes(0,
            new String[] {"view_avatar"},
            new int[] {1},
            new int[] {R.layout.view_avatar});
    }
    public static final SparseIntArray idToIndex = new SparseIntArray();
    static {

        // This is the only view mapped by id; it fills slot 2, which create passes as the second
        // constructor argument.
        idToIndex.put(R.id.action_edit, 2);
    }

    public long dirtyFlags;

    public AdapterItemNewColleagueBindingImpl(final DataBindingComponent bindingComponent, final View root, final ViewAvatarBinding avatar,
            final TextView actionEdit) {
        super(bindingComponent, root, avatar, actionEdit);
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(this.statusIndicator);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in statusIndicator keeps this binding pending even when its own flags are
        // zero.
        if (statusIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        statusIndicator.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObj, int index) {
        // Local field 0 is the only observed field, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAvatar((ViewAvatarBinding) localFieldObj, index);
        }
        return false;
    }
    private boolean onChangeAvatar(ViewAvatarBinding Avatar, int fieldId) {
        // field id 0: the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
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

    /**
     * Builds the binding of layout adapter_item_new_colleague from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static AdapterItemNewColleagueBindingImpl create(DataBindingComponent bindingComponent, View view) {
        final Object[] bindings = mapBindings(bindingComponent, view, 3, includes, idToIndex);
        final AdapterItemNewColleagueBindingImpl result = new AdapterItemNewColleagueBindingImpl(bindingComponent, view, (ViewAvatarBinding) bindings[1], (TextView) bindings[2]);
        // The -1 lasts only until invalidateAll below sets the flags to 2.
        result.dirtyFlags = -1L;
        // Slot 1 is linked as a contained binding only when it is non-null.
        if (bindings[1] != null) {
            result.setContainedBinding((ViewDataBinding) bindings[1]);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        result.setRootTag(view);
        result.invalidateAll();
        return result;
    }
}
