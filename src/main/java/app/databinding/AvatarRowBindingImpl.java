/*
 * Concrete binding for the notification row, which contains an included avatar layout. create maps
 * the tree once into eight slots, wires the views into the base fields and makes the avatar
 * binding a child of this one. Dirty bit 1 records a change reported by the child and bit 2 an
 * invalidate-all. executeBindings has no expressions of its own, so after clearing the flags it
 * only forwards the pass to the child.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import com.quaranix.messenger.android.R;

public final class AvatarRowBindingImpl extends AvatarRowBinding {

    /**
     * Tells mapBindings that the root (slot 0) includes layout view_avatar, whose binding goes
     * into slot 1.
     */
    public static final IncludedLayouts sIncludes;

    /**
     * Id-to-slot table for views that carry no binding tag; slots 2 to 7 feed the constructor in
     * create.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(8);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(
            0,
            new String[] { "view_avatar" },
            new int[] { 1 },
            new int[] { R.layout.view_avatar }
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view_4, 2);
        sViewsWithIds.put(R.id.text_view3_5, 3);
        sViewsWithIds.put(2131362949, 4);
        sViewsWithIds.put(R.id.text_view_7, 5);
        sViewsWithIds.put(R.id.image_view2, 6);
        sViewsWithIds.put(R.id.text_view2_4, 7);
    }

    public AvatarRowBindingImpl(
        DataBindingComponent dataBindingComponent,
        View view,
        ImageView imageView,
        TextView textView,
        TextView textView2,
        TextView textView3,
        ImageView imageView2,
        ViewAvatarBinding avatarItemBinding
    ) {
        super(
            dataBindingComponent,
            view,
            imageView,
            textView,
            textView2,
            textView3,
            imageView2,
            avatarItemBinding
        );
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs the child's pending bindings in this same pass, so the avatar does not wait for a
        // frame callback of its own.
        executeBindingsOn(this.avatarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The row still counts as pending while the included avatar has work left.
        return this.avatarBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The include is invalidated before requestRebind() schedules, so one pass refreshes both.
        this.avatarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0 (the avatar binding) with change id 0 sets bit 1. Returning true
        // makes the framework schedule a rebind; any other pair is ignored and returns false.
        if (i == 0) {
            ViewAvatarBinding avatarItemBinding = (ViewAvatarBinding) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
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
     * Builds the binding of layout adapter_item_notification from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static AvatarRowBindingImpl create(DataBindingComponent bindingComponent, View view) {
        final Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        // Slot order differs from constructor order: the avatar image is in slot 2, the name text
        // in 5, the subtitle in 7, the status in 3, the badge in 6 and the avatar binding in 1.
        final AvatarRowBindingImpl result = new AvatarRowBindingImpl(bindingComponent, view, (ImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[3], (ImageView) bindings[6], (ViewAvatarBinding) bindings[1]);
        // Sets all bits until invalidateAll overwrites them with 2.
        result.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (bindings[1] != null) {
            // Making this binding the child's parent routes the child's rebind requests through
            // it. This step is skipped when the include is absent from the inflated tree.
            result.setContainedBinding((ViewDataBinding) bindings[1]);
        }
        result.setRootTag(view);
        result.invalidateAll();
        return result;
    }
}
