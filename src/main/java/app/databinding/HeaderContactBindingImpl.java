/*
 * Concrete LabeledTextBinding for adapter_item_channel_member, whose root includes layout
 * adapter_item_contact as a nested AvatarHeaderBinding named counts. Rebind work is passed on to
 * that child: executeBindings runs its bindings, hasPendingBindings also asks it, and
 * invalidateAll invalidates it too. A change in the child, observed as field 0, sets bit 0 of
 * dirtyFlags.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import com.quaranix.messenger.android.R;

public final class HeaderContactBindingImpl extends LabeledTextBinding {
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(3);
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    static {
        // The view at index 0, the root, includes adapter_item_contact, and the include's binding
        // lands in slot 1 of the mapped array.
        INCLUDES.setIncludes(0, new String[]{"adapter_item_contact"}, new int[]{1}, new int[]{R.layout.adapter_item_contact});
        VIEW_IDS = new SparseIntArray();
        // Slot 2 holds the TextView with id member_name.
        VIEW_IDS.put(R.id.member_name, 2);
    }

    public HeaderContactBindingImpl(DataBindingComponent bindingComponent, View view, TextView label, AvatarHeaderBinding counts) {
        super(bindingComponent, view, label, counts);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // This layout binds nothing of its own, so the child's pending bindings are the only work.
        executeBindingsOn(counts);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (counts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is this binding's own full-rebind bit; bit 0 is left for changes reported by
            // the child.
            dirtyFlags = 2L;
        }
        counts.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int mode) {
        if (localFieldId == 0) {
            AvatarHeaderBinding avatarHeader = (AvatarHeaderBinding) obj;
            if (mode == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x01L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_channel_member from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static HeaderContactBindingImpl create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 3, INCLUDES,
        VIEW_IDS);
        HeaderContactBindingImpl binding = new HeaderContactBindingImpl(bindingComponent, view, (TextView) bindings[2], (AvatarHeaderBinding) bindings[1]);
        binding.dirtyFlags = -1;
        // The slot may be null, so the child is linked only when it is present. Linking routes the
        // child's rebind requests through this binding.
        if (bindings[1] != null) {
            binding.setContainedBinding((ViewDataBinding) bindings[1]);
        }
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
