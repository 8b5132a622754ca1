/*
 * Binds item_user_reaction, a row that holds an included view_avatar layout plus a name text and
 * an image. create maps the views, wires the included avatar binding in as a child and marks
 * everything dirty. From then on invalidateAll and executeBindings pass through to that child, and
 * hasPendingBindings consults it, so both bindings run in one pass. The dirtyFlags bits are this
 * binding's own state: bit 1 means the avatar binding reported a change, and bit 2 means
 * everything was invalidated.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;
import com.quaranix.messenger.android.R;

public final class AvatarItemBindingImpl extends ItemUserReactionBinding {
    /**
     * Sized to the four binding slots. The one include entry says the root (slot 0) contains a
     * view_avatar include whose binding goes into slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        includes.setIncludes(0, new String[]{"view_avatar"}, new int[]{1}, new int[]{R.layout.view_avatar});
        viewIdMap = new SparseIntArray();
        // Slots 2 and 3 are filled by view ID; their view types come from the casts in create.
        viewIdMap.put(2131362673, 2);
        viewIdMap.put(2131363153, 3);
    }

    public AvatarItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root_, @NonNull ViewAvatarBinding avatarInclude, @NonNull TextView nameText, @NonNull ImageView avatarImage) {
        // Does none of the setup that create does (mapping, tags, child wiring, invalidation), so
        // a caller that uses it directly must do that itself.
        super(dataBindingComponent, root_, avatarInclude, nameText, avatarImage);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the included avatar binding's pending work in the same pass, after this binding's
        // flags are cleared.
        executeBindingsOn(this.avatarInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as clean only when the avatar binding is clean too.
        return this.avatarInclude.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the invalidate-all bit; assigning it replaces any pending bit 1 rather than
            // adding to it.
            this.dirtyFlags = 2;
        }
        // The child is marked dirty before the rebind is requested, so the scheduled pass finds
        // work in both bindings.
        this.avatarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Local field 0 is the avatar binding, the single observable slot declared by the base
        // constructor. A fieldId of 0 means all of its fields changed, which sets bit 1 and asks
        // for a rebind by returning true. Any other slot or field ID is ignored.
        if (localFieldId == 0) {
            // The observable is the included avatar binding
            ViewAvatarBinding avatarItemBinding2 = (ViewAvatarBinding) observable;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    return true;
                }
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
     * Builds the binding of layout item_user_reaction from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static AvatarItemBindingImpl create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 4, includes, viewIdMap);
        AvatarItemBindingImpl binding = new AvatarItemBindingImpl(bindingComponent, view, (ViewAvatarBinding) bindings[1],
                (TextView) bindings[2], (ImageView) bindings[3]);
        // All bits stay set until invalidateAll, just below, narrows the word to 2.
        binding.dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // Makes the avatar binding a child of this one, so the child's own rebind requests are
        // routed to this binding.
        binding.setContainedBinding(binding.avatarInclude);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
