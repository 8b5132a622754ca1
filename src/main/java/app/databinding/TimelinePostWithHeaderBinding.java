/*
 * Concrete binding for view_timeline_shared_post, which has no variables but nests two layouts:
 * view_timeline_sticky_header under the FlexboxLayout root and view_timeline_post under an inner
 * LinearLayout. create maps seven slots, registers both nested bindings as contained and forces a
 * first rebind. invalidateAll, hasPendingBindings and executeBindings fan out to both children,
 * while a change reported by a child only sets one bit in mDirtyFlags.
 */
package app.databinding;

import com.google.android.flexbox.FlexboxLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.TimelineHeaderView;

public final class TimelinePostWithHeaderBinding extends ViewTimelineSharedPostBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a sticky-header change, bit 2 a timeline-post change and bit 4 a full
     * invalidation; for example, the 4 set by invalidateAll becomes 5 when the header reports a
     * change, and 0 after executeBindings.
     */
    public long mDirtyFlags;

    static {
        // Seven slots: 0 is the root, 1 the inner LinearLayout, 2 and 3 the two nested bindings,
        // and 4 to 6 the views found by id; each setIncludes call names the slot whose children
        // hold the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"view_timeline_sticky_header"}, new int[]{2}, new int[]{R.layout.view_timeline_sticky_header});
        sIncludes.setIncludes(1, new String[]{"view_timeline_post"}, new int[]{3}, new int[]{R.layout.view_timeline_post});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_2, 4);
        sViewsWithIds.put(R.id.fifth_text_2, 5);
        sViewsWithIds.put(R.id.sixth_view, 6);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Children are cleared after the own flags so that a later hasPendingBindings() sees neither this binding
        // nor its includes as pending.
        executeBindingsOn(contentInclude);
        executeBindingsOn(avatarInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The own flags are read under the lock and the children's states outside it; any one
        // pending part makes the whole binding pending.
        if (contentInclude.hasPendingBindings()) {
            return true;
        }
        if (avatarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        contentInclude.invalidateAll();
        avatarInclude.invalidateAll();
        // requestRebind() runs only after both includes are invalidated, so the scheduled rebind covers them
        // as well.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the sticky header and field 1 the timeline post; other ids report no
        // change.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onTimelinePostChanged((ViewTimelinePostBinding) obj, i2);
        }
        return onStickyHeaderChanged((ViewTimelineStickyHeaderBinding) obj, i2);
    }

    // Marks the included sticky header as dirty.
    private boolean onStickyHeaderChanged(ViewTimelineStickyHeaderBinding textBinding, int i) {
        // Only field id 0, the whole-object change id, sets the bit; other ids return false.
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    // Marks the included timeline post as dirty.
    private boolean onTimelinePostChanged(ViewTimelinePostBinding timelineBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public TimelinePostWithHeaderBinding(DataBindingComponent bindingComponent, View root, View timelineDivider, LinearLayout timelineContainer, TimelineHeaderView timelineHeader, ViewTimelineStickyHeaderBinding text, TextView textView, ViewTimelinePostBinding content) {
        super(bindingComponent, root, timelineDivider, timelineContainer, timelineHeader, text, textView, content);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout view_timeline_shared_post from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static TimelinePostWithHeaderBinding create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        LinearLayout contentLayout = (LinearLayout) bindings[1];
        // The constructor takes the slots in the order 6, 1, 4, 2, 5, 3, so the sticky header goes
        // fourth and the post last, and each cast must stay matched to its slot.
        TimelinePostWithHeaderBinding binding = new TimelinePostWithHeaderBinding(bindingComponent, view, (View) bindings[6], (LinearLayout) bindings[1], (TimelineHeaderView) bindings[4], (ViewTimelineStickyHeaderBinding) bindings[2], (TextView) bindings[5], (ViewTimelinePostBinding) bindings[3]);
        binding.mDirtyFlags = -1L;
        ((FlexboxLayout) bindings[0]).setTag(null);
        contentLayout.setTag(null);
        // Registers each nested binding that was found as contained in this one; a missing slot is
        // skipped.
        if (bindings[2] != null) {
            binding.setContainedBinding((ViewDataBinding) bindings[2]);
        }
        if (bindings[3] != null) {
            binding.setContainedBinding((ViewDataBinding) bindings[3]);
        }
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
