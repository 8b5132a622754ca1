/*
 * Concrete binding for a timeline story item that has no data expressions of its own but contains
 * three included bindings. create() maps five slots from the include table alone, attaches the
 * three children and schedules a pass; notifications from the children set bits 1, 2 and 4 through
 * onFieldChange(), invalidateAll() sets bit 8, and executeBindings() clears all bits then runs
 * each child's pass. hasPendingBindings() and invalidateAll() also cover the children, so the item
 * behaves as one unit.
 */
package app.databinding;

import com.google.android.flexbox.FlexboxLayout;
import com.quaranix.messenger.android.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

public final class TimelineStoryBinding extends TimelineHeaderBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only whether the value is nonzero matters, through hasPendingBindings(); executeBindings()
     * never reads the bits.
     */
    public long mDirtyFlags;

    static {
        // Five slots: the root, the FlexboxLayout and the three included layouts.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includes;
        // The three includes sit inside the slot-1 view and fill slots 2, 3 and 4 in the listed
        // order.
        includes.setIncludes(1, new String[]{"view_timeline_story_post", "view_reactions_comments_count", "view_timeline_social_components"}, new int[]{2, 3, 4}, new int[]{R.layout.view_timeline_story_post, R.layout.view_reactions_comments_count, R.layout.view_timeline_social_components});
    }

    public TimelineStoryBinding(DataBindingComponent dataBindingComponent, View view, CommentsCountBinding commentsCountBinding, ReactionsBinding reactionsBinding, StoryHeaderBinding storyHeaderBinding) {
        super(dataBindingComponent, view, commentsCountBinding, reactionsBinding, storyHeaderBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; any pending child makes the item pending.
        if (this.avatarBinding.hasPendingBindings() || this.headerBinding.hasPendingBindings() || this.counterBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        // Children are reset too, so the whole item rebinds.
        this.avatarBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        this.counterBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Field ids 0, 1 and 2 set bits 1, 2 and 4; other ids return false, and a nonzero third
        // argument declines the change.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                StoryHeaderBinding storyHeaderBinding = (StoryHeaderBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
            ReactionsBinding reactionsBinding = (ReactionsBinding) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        CommentsCountBinding commentsCountBinding = (CommentsCountBinding) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing in this layout is bound directly, so the pass only clears the flags before
            // delegating.
            this.mDirtyFlags = 0;
        }
        // Each child runs its own pending bindings after the flags are cleared.
        executeBindingsOn(this.avatarBinding);
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.counterBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_timeline_story_post from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static TimelineStoryBinding create(DataBindingComponent bindingComponent, View view) {
        // No id table is passed, so no slot is found by id.
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, null);
        // Slot 3 goes to the CommentsCountBinding parameter, slot 4 to ReactionsBinding and slot 2
        // to StoryHeaderBinding.
        final TimelineStoryBinding result = new TimelineStoryBinding(bindingComponent, view, (CommentsCountBinding) bindings[3], (ReactionsBinding) bindings[4], (StoryHeaderBinding) bindings[2]);
        // All bits dirty until invalidateAll() sets exactly 8.
        result.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((FlexboxLayout) bindings[1]).setTag(null);
        // Attaches each present child so its rebind requests go through this binding; absent slots
        // are skipped.
        if (bindings[3] != null) {
            result.setContainedBinding((ViewDataBinding) bindings[3]);
        }
        if (bindings[4] != null) {
            result.setContainedBinding((ViewDataBinding) bindings[4]);
        }
        if (bindings[2] != null) {
            result.setContainedBinding((ViewDataBinding) bindings[2]);
        }
        result.setRootTag(view);
        // Resets the item and its children and requests the first pass.
        result.invalidateAll();
        return result;
    }
}
