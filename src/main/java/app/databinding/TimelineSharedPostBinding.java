/*
 * Data binding for layout fragment_timeline_details_shared_post, whose content is an included
 * view_timeline_shared_post layout. The outer binding passes its work to the included one:
 * executeBindings runs the included bindings, hasPendingBindings checks both, and invalidateAll
 * invalidates both. A whole-object change of the included binding marks this one dirty. In
 * dirtyFlags, bit 1 records an included change and bit 2 a full invalidation.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import com.quaranix.messenger.android.R;

public final class TimelineSharedPostBinding extends IncludedFrameBinding {
	/**
	 * Two slots, to match create.
	 */
	public static final ViewDataBinding.IncludedLayouts INCLUDES  = new ViewDataBinding.IncludedLayouts(2);

	public long dirtyFlags;

	static {
		// The include sits directly in the root (slot 0), and its root lands in slot 1.
		INCLUDES.setIncludes(0, new String[] {"view_timeline_shared_post"}, new int[] {1}, new int[] {R.layout.view_timeline_shared_post});
	}

	public TimelineSharedPostBinding(DataBindingComponent listingComponent, View root,
			ViewTimelineSharedPostBinding includeBinding) {
		super(listingComponent, root, includeBinding);
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0;
		}
		// Runs after the flags are cleared and outside the lock, so the included layout applies
		// its own pending changes.
		executeBindingsOn(includedBinding);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included binding counts as pending for this one.
		if (includedBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 2L;
		}
		// Invalidates the included binding too, so a full rebind refreshes its views.
		includedBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
			// Local field 0 is the included ViewTimelineSharedPostBinding.
			return onChangeIncludedBinding((ViewTimelineSharedPostBinding)object, fieldId);
		}
		return false;
	}

	private boolean onChangeIncludedBinding(ViewTimelineSharedPostBinding IncludedBinding, int fieldId) {
		// 0 means every field of the included binding changed
		if (fieldId == 0) {
			synchronized(this) {
					// Sets bit 1 without clearing bit 2. Returning true makes the library request
					// a rebind.
					dirtyFlags |= 1L;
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
     * Builds the binding of layout fragment_timeline_details_shared_post from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static TimelineSharedPostBinding create(DataBindingComponent bindingComponent, View view) {
        Object[] views = mapBindings(bindingComponent, view, 2, INCLUDES, null);
        // Slot 1 holds the included binding that mapBindings created from INCLUDES.
        TimelineSharedPostBinding binding = new TimelineSharedPostBinding(bindingComponent, view, (ViewTimelineSharedPostBinding) views[1]);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        if (views[1] != null) {
            // Links the included binding to this one, so a rebind requested by the included
            // binding is scheduled through this outer binding.
            binding.setContainedBinding((ViewDataBinding) views[1]);
        }
        binding.setRootTag(view);
        // Replaces the -1 start value with 2, invalidates the included binding and schedules the
        // first pass.
        binding.invalidateAll();
        return binding;
    }
}
