/*
 * Concrete binding for the story-post detail layout: a scroll view root wrapping a constraint
 * layout that includes the story-details container. create maps three slots, makes the included
 * binding a child and invalidates both. After that, executeBindings clears its own flags and runs
 * the child's pending work in the same pass. Dirty bit 1 marks a change reported by the child and
 * bit 2 an invalidate-all; the lifecycle owner is passed on to the child.
 */
package app.databinding;

import androidx.core.widget.NestedScrollView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import com.quaranix.messenger.android.R;

public final class IncludedPostBindingImpl extends IncludedPostBinding {

    /**
     * Slot 1, the constraint layout, includes view_story_post_details_container, whose binding
     * lands in slot 2.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(
            1,
            new String[] { "view_story_post_details_container" },
            new int[] { 2 },
            new int[] { R.layout.view_story_post_details_container }
        );
    }

    public IncludedPostBindingImpl(
        DataBindingComponent dataBindingComponent,
        View view,
        StoryBinding storyBinding
    ) {
        super(dataBindingComponent, view, storyBinding);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The child's pending work runs inside this pass rather than on its own schedule.
        executeBindingsOn(this.postDetails);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending while either this binding or the included one has work.
        return this.postDetails.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The include is invalidated before requestRebind() schedules, so one pass refreshes both.
        this.postDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0 with change id 0 sets bit 1 and returns true to request a rebind.
        // Other ids change nothing and return false.
        if (i == 0) {
            StoryBinding storyBinding = (StoryBinding) obj;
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
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Sets the same owner on the child, so the child's rebinds follow the same lifecycle as
        // this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.postDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout fragment_timeline_details_story_post from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static IncludedPostBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // No id table is needed: slots 0 and 1 are tagged views, and slot 2 comes from the
        // include.
        Object[] views = mapBindings(bindingComponent, view, 3, sIncludes, null);
        IncludedPostBindingImpl binding = new IncludedPostBindingImpl(bindingComponent, view, (StoryBinding) views[2]);
        // Sets all bits until invalidateAll sets 2.
        binding.mDirtyFlags = -1L;
        ((NestedScrollView) views[0]).setTag(null);
        ((ConstraintLayout) views[1]).setTag(null);
        if (views[2] != null) {
            // Makes this binding the child's parent; this is skipped if the include was not
            // inflated.
            binding.setContainedBinding((ViewDataBinding) views[2]);
        }
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
