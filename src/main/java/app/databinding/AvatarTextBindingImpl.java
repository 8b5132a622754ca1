/*
 * Concrete binding for adapter_item_selected_contact that owns no variables but nests the
 * view_avatar binding. create maps the inflated tree, registers the avatar as a contained binding
 * and forces a first rebind. From then on invalidateAll, hasPendingBindings and executeBindings
 * each pass their work down to that child, and a change reported by the child only sets a dirty
 * bit here.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.quaranix.messenger.android.R;

public final class AvatarTextBindingImpl extends AvatarTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a change in the avatar child and bit 2 a full invalidation; zero means nothing
     * is pending.
     */
    public long mDirtyFlags;

    static {
        // Three binding slots: 0 is the root, 1 the avatar included under the root, and 2 the text
        // view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"view_avatar"}, new int[]{1}, new int[]{R.layout.view_avatar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contact_phone_number_container, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings too, so one executeBindings call leaves both this
        // binding and the avatar clean.
        executeBindingsOn(avatarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (avatarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The child is invalidated before requestRebind(), so one rebind pass covers it.
        avatarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the avatar; any other id is ignored and reported as unchanged.
        if (i != 0) {
            return false;
        }
        return onAvatarChanged((ViewAvatarBinding) obj, i2);
    }

    // Marks the included avatar as dirty.
    private boolean onAvatarChanged(ViewAvatarBinding avatarItemBinding2, int i) {
        // Only field id 0, the id data binding uses for a change of the whole object, counts; for
        // example, flags of 0 become 1 and the method reports the change.
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public AvatarTextBindingImpl(DataBindingComponent bindingComponent, View root, ViewAvatarBinding avatarItemBinding, TextView textView) {
        super(bindingComponent, root, avatarItemBinding, textView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_selected_contact from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static AvatarTextBindingImpl create(DataBindingComponent bindingComponent, View view) {
        final Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        final AvatarTextBindingImpl result = new AvatarTextBindingImpl(bindingComponent, view, (ViewAvatarBinding) bindings[1], (TextView) bindings[2]);
        result.mDirtyFlags = -1L;
        if (bindings[1] != null) {
            result.setContainedBinding((ViewDataBinding) bindings[1]);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        result.setRootTag(view);
        result.invalidateAll();
        return result;
    }
}
