/*
 * Binds a timeline item rooted at a FlexboxLayout that includes a sticky-header layout and has no
 * data variables of its own. Its only dirty source is the included binding: bit 0x1 is set when
 * that binding reports a change, and 0x2 marks a full refresh. Each pass clears the flags and then
 * runs the include's pending bindings. invalidateAll and hasPendingBindings also reach into the
 * include, so the outer and inner bindings refresh together.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.TimelineHeaderView;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewTimelineSharedEventBindingImpl extends TimelineItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewIds;
    static {
        // Twelve slots in all. The include sits directly in the view at slot 0, the root, and its
        // binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        String[] includeLayoutNames = {"view_timeline_sticky_header"};
        int[] includeIndexes = {1};
        sIncludes.setIncludes(0, includeLayoutNames, includeIndexes, new int[] { R.layout.view_timeline_sticky_header });
        sViewIds = new SparseIntArray();
        // Slots 2 to 11 are found by these ids, while slots 0 and 1 hold the root and the include.
        sViewIds.put(2131363483, 2);
        sViewIds.put(2131363493, 3);
        sViewIds.put(2131362414, 4);
        sViewIds.put(2131362420, 5);
        sViewIds.put(2131362406, 6);
        sViewIds.put(2131362410, 7);
        sViewIds.put(2131362411, 8);
        sViewIds.put(2131362416, 9);
        sViewIds.put(2131362412, 10);
        sViewIds.put(2131362415, 11);
    }

    public long dirtyFlags;

    public ViewTimelineSharedEventBindingImpl(DataBindingComponent bindingComponent, View view, ImageView avatarView, TextView bodyView, TextView commentsView, ConstraintLayout contentLayout, TextView dateView, TextView dividerView, TextView firstTagView, ViewTimelineStickyHeaderBinding authorIncludeBinding, TimelineHeaderView fragmentView, TextView moreTagsView, FlexboxLayout tagsLayout) {
        super(bindingComponent, view, avatarView, bodyView, commentsView, contentLayout, dateView, dividerView, firstTagView, authorIncludeBinding, fragmentView, moreTagsView, tagsLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs the include's pending bindings after this binding's flags are cleared, so every
        // pass here also refreshes the header.
        executeBindingsOn(authorIncludeBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so a caller waiting on this binding
        // also waits for the header.
        if (authorIncludeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the include too makes a full refresh reach the header's views, not just
        // this binding's flags.
        authorIncludeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the included header binding, whose change sets bit 0x1. Any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeAuthorIncludeBinding((ViewTimelineStickyHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAuthorIncludeBinding(ViewTimelineStickyHeaderBinding AuthorIncludeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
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
     * Builds the binding of layout view_timeline_shared_event from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ViewTimelineSharedEventBindingImpl create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 12, sIncludes, sViewIds);
        FlexboxLayout rootLayout = (FlexboxLayout) bindings[0];
        // Example of the slot wiring: bindings[6] feeds avatarView, and bindings[0], the root
        // FlexboxLayout, is also passed as tagsLayout.
        ViewTimelineSharedEventBindingImpl binding = new ViewTimelineSharedEventBindingImpl(bindingComponent, view, (ImageView) bindings[6], (TextView) bindings[8], (TextView) bindings[10], (ConstraintLayout) bindings[4], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[5], (ViewTimelineStickyHeaderBinding) bindings[1], (TimelineHeaderView) bindings[2], (TextView) bindings[3], (FlexboxLayout) bindings[0]);
        // Sets every bit, but invalidateAll below replaces this with 0x2.
        binding.dirtyFlags = -1L;
        // Links the include to this binding as its container. The step is skipped when the include
        // slot is empty.
        if (bindings[1] != null) {
            binding.setContainedBinding((ViewDataBinding) bindings[1]);
        }
        rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
