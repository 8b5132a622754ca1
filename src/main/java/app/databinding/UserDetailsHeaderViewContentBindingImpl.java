/*
 * Binds layout user_details_header_view_content, which includes a nested view_avatar layout whose
 * binding is kept as avatar. create maps nine slots with include information, so slot 2 holds the
 * nested binding. It registers that binding as contained, tags the root and schedules a pass.
 * executeBindings, hasPendingBindings and invalidateAll each work on this binding's own dirty word
 * and then on the avatar binding, so the nested views are refreshed and reported together with
 * this one. onFieldChange sets bit 1 when the nested binding reports a change, and invalidateAll
 * sets bit 2.
 */
package app.databinding;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.quaranix.messenger.android.R;

public final class UserDetailsHeaderViewContentBindingImpl extends ConstraintCardBinding {

    /**
     * Sized 9 to match the nine binding slots passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // view 1 includes the "view_avatar" layout as binding index 2
        sIncludes.setIncludes(1, new String[]{"view_avatar"}, new int[]{2}, new int[]{R.layout.view_avatar});
        // constraint_layout_4 maps to slot 3, app_compat_image_2 to 4, fifth_view to 5,
        // sixth_view_3 to 6, seventh_text to 7 and eighth_text to 8. Slots 0 to 2 come from the
        // root, view 1 and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout_4, 3);
        sViewsWithIds.put(R.id.app_compat_image_2, 4);
        sViewsWithIds.put(R.id.fifth_view, 5);
        sViewsWithIds.put(R.id.sixth_view_3, 6);
        sViewsWithIds.put(R.id.seventh_text, 7);
        sViewsWithIds.put(R.id.eighth_text, 8);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // This binding has no expressions of its own, so its word is cleared before the nested
            // avatar binding runs its own pass.
            mDirtyFlags = 0L;
        }
        // Runs the avatar binding's pending work in the same pass, so the nested views update
        // together with this layout.
        executeBindingsOn(avatar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, so callers waiting for a clean state
        // also wait for the avatar.
        if (avatar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind of this binding. Bit 1 is reserved for changes reported by
            // the avatar.
            mDirtyFlags = 2L;
        }
        // Invalidating the nested binding too makes a full rebind cover the avatar's views.
        avatar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nested avatar binding. Only its fieldId 0 change sets bit 1 and
        // returns true to request a rebind.
        if (localFieldId == 0) {
            ViewAvatarBinding avatarBinding = (ViewAvatarBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The parameter order here sets which slot feeds each field; see the argument list in create.
     */
    public UserDetailsHeaderViewContentBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout,
            ConstraintLayout constraintLayout, ViewAvatarBinding avatar, View firstView,
            AppCompatImageView imageView, View secondView, TextView firstTextView, TextView secondTextView) {
        super(bindingComponent, root, frameLayout, constraintLayout, avatar, firstView, imageView, secondView,
                firstTextView, secondTextView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout user_details_header_view_content from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static UserDetailsHeaderViewContentBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // Passing sIncludes makes mapBindings bind the included view_avatar layout and place that
        // binding in slot 2.
        Object[] bindings = mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds);
        // frameLayout comes from slot 1, constraintLayout from 3, avatar from 2, firstView from 6,
        // imageView from 4, secondView from 5, firstTextView from 8 and secondTextView from 7.
        UserDetailsHeaderViewContentBindingImpl binding = new UserDetailsHeaderViewContentBindingImpl(bindingComponent, view, (FrameLayout) bindings[1], (ConstraintLayout) bindings[3], (ViewAvatarBinding) bindings[2], (View) bindings[6], (AppCompatImageView) bindings[4], (View) bindings[5], (TextView) bindings[8], (TextView) bindings[7]);
        binding.mDirtyFlags = -1L;
        ((CardView) bindings[0]).setTag(null);
        // The nested binding is registered as contained only when the include produced one. This
        // links it to this binding for later passes.
        if (bindings[2] != null) {
            binding.setContainedBinding((ViewDataBinding) bindings[2]);
        }
        // The root is tagged before invalidateAll, so the first pass, which also covers the
        // avatar, runs on a binding already attached to its view.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
