/*
 * Data binding for layout adapter_item_news, whose content is an included
 * adapter_item_news_content layout held as a NewsItemBinding. The outer binding passes its work to
 * the inner one: executeBindings runs the inner bindings, hasPendingBindings checks both, and
 * invalidateAll invalidates both. A whole-object change of the inner binding marks the outer one
 * dirty. In dirtyFlags, bit 1 records an inner change and bit 2 a full invalidation.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import com.quaranix.messenger.android.R;

public final class NewsContentIncludeBinding extends WrapperBinding {
	/**
	 * Three slots, to match create. setIncludes(1, ...) states that the include sits inside the
	 * view in slot 1 and that its root lands in slot 2.
	 */
	public static final ViewDataBinding.IncludedLayouts INCLUDES  = new ViewDataBinding.IncludedLayouts(3);

	public long dirtyFlags;

	static {
		INCLUDES.setIncludes(1, new String[] {"adapter_item_news_content"}, new int[] {2}, new int[] {R.layout.adapter_item_news_content});
	}

	public NewsContentIncludeBinding(DataBindingComponent listingComponent, View root,
			NewsItemBinding includeBinding) {
		super(listingComponent, root, includeBinding);
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0;
		}
		// Runs after the flags are cleared and outside the lock; executeBindingsOn lets the
		// included binding apply its own pending changes.
		executeBindingsOn(inner);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Even with no outer work, pending inner bindings count, so the pair is reported pending
		// until both are done.
		if (inner.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 2L;
		}
		// Invalidates the inner binding too, so a full rebind also refreshes the included views.
		inner.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
			// Local field 0 is the included NewsItemBinding.
			return onChangeInner((NewsItemBinding)object, fieldId);
		}
		return false;
	}

	private boolean onChangeInner(NewsItemBinding Inner, int fieldId) {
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
     * Builds the binding of layout adapter_item_news from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static NewsContentIncludeBinding create(DataBindingComponent bindingComponent, View view) {
        // Slot 0 is the ConstraintLayout root, slot 1 the CardView holding the include, and slot 2
        // the included binding.
        final Object[] bindings = mapBindings(bindingComponent, view, 3, INCLUDES, null);
        final NewsContentIncludeBinding result = new NewsContentIncludeBinding(bindingComponent, view, (NewsItemBinding) bindings[2]);
        result.dirtyFlags = -1L;
        if (bindings[2] != null) {
            // Links the included binding to this one, so a rebind requested by the inner binding
            // is scheduled through this outer binding.
            result.setContainedBinding((ViewDataBinding) bindings[2]);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((CardView) bindings[1]).setTag(null);
        result.setRootTag(view);
        // Replaces the -1 start value with 2, invalidates the inner binding and schedules the
        // first pass.
        result.invalidateAll();
        return result;
    }
}
