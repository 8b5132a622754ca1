/*
 * Binds the contact list item layout, whose root holds an included avatar layout and four views
 * found by id. create maps the inflated tree into six slots, hands them to the superclass, links
 * the avatar as a contained binding and schedules a first rebind. Dirty value 2 marks a full
 * invalidation, and value 1 marks a whole-object change reported by the avatar. executeBindings
 * clears both and then runs the avatar's pending work.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.DataBindingComponent;
import com.quaranix.messenger.android.R;

public final class AdapterItemContactBindingImpl extends AvatarHeaderBinding {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        IncludedLayouts includes = new IncludedLayouts(6);
        // The root at slot 0 contains the view_avatar include, and its binding fills slot 1.
        includes.setIncludes(0, new String[]{"view_avatar"}, new int[]{1}, new int[]{R.layout.view_avatar});
        sIncludes = includes;
        // These views fill slots 2 to 5: create passes slot 2 as icon, 3 as body, 4 as header and
        // 5 as footer.
        sViewsWithIds.put(R.id.image_view4, 2);
        sViewsWithIds.put(R.id.contact_name, 3);
        sViewsWithIds.put(R.id.contact_phone_number_container, 4);
        sViewsWithIds.put(R.id.contact_phone_number, 5);
    }

    public AdapterItemContactBindingImpl(DataBindingComponent bindingComponent, View root, ViewAvatarBinding avatar, TextView body, TextView footer, TextView header, AppCompatImageView icon) {
        super(bindingComponent, root, avatar, body, footer, header, icon);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        // Invalidates the included avatar as well, so a full rebind refreshes it too.
        this.avatar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the avatar keeps this binding pending even when its own flags are zero.
        if (this.avatar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return this.onChangeAvatar((ViewAvatarBinding)object, fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeAvatar(ViewAvatarBinding avatar, int fieldId) {
        // Only field id 0, a whole-object change, marks the avatar dirty; any other id returns
        // false.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.avatar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_contact from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static AdapterItemContactBindingImpl create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes,
        sViewsWithIds);
        AdapterItemContactBindingImpl binding = new AdapterItemContactBindingImpl(bindingComponent, view, (ViewAvatarBinding) bindings[1], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (AppCompatImageView) bindings[2]);
        // The -1 lasts only until invalidateAll below replaces it with 2.
        binding.mDirtyFlags = -1;
        // The avatar is linked as a contained binding only when slot 1 is non-null.
        if (bindings[1] != null) {
            binding.setContainedBinding((ViewDataBinding) bindings[1]);
        }
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
