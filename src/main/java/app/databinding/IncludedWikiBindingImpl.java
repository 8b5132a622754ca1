/*
 * Concrete binding for the shared-wiki timeline detail layout, whose constraint-layout root
 * includes view_timeline_shared_wiki. create maps two slots, passes the included binding to the
 * base class as includedBinding and makes it a child, so the child's work and invalidation run
 * through this binding. Dirty bit 1 is set when the child reports a change and bit 2 by
 * invalidateAll. executeBindings has no expressions of its own, and the lifecycle owner is passed
 * on to the child.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import com.quaranix.messenger.android.R;

public final class IncludedWikiBindingImpl extends IncludedContentBinding {

    /**
     * The root (slot 0) includes view_timeline_shared_wiki, whose binding goes to slot 1; that
     * makes two slots in all.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(2);
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(
            0,
            new String[] { "view_timeline_shared_wiki" },
            new int[] { 1 },
            new int[] { R.layout.view_timeline_shared_wiki }
        );
    }

    public IncludedWikiBindingImpl(
        DataBindingComponent dataBindingComponent,
        View view,
        ViewTimelineSharedWikiBinding timelinePostBinding
    ) {
        super(dataBindingComponent, view, timelinePostBinding);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Forwards to the child within the same rebind, so the child does not wait for a frame of
        // its own.
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending while this binding or the included one has work left.
        return this.includedBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The child is invalidated before requestRebind() schedules, so one pass refreshes both.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the included binding. Only change id 0 on it sets bit 1 and returns
        // true; everything else returns false.
        if (i == 0) {
            ViewTimelineSharedWikiBinding timelinePostBinding = (ViewTimelineSharedWikiBinding) obj;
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
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Sets the owner on the child too, since the child is a binding with its own rebind
        // scheduling.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout fragment_timeline_details_shared_wiki from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static IncludedWikiBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // Slot 0 is the root and slot 1 the include, so no id table is passed.
        Object[] views = mapBindings(bindingComponent, view, 2, sIncludes, null);
        IncludedWikiBindingImpl binding = new IncludedWikiBindingImpl(bindingComponent, view, (ViewTimelineSharedWikiBinding) views[1]);
        // Sets all bits until invalidateAll overwrites them with 2.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        if (views[1] != null) {
            // Makes this binding the child's parent only when the include is present in the tree.
            binding.setContainedBinding((ViewDataBinding) views[1]);
        }
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
