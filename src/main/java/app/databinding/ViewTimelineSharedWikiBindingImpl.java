/*
 * Concrete binding for view_timeline_shared_wiki with no variables and two layouts nested directly
 * under the FlexboxLayout root. create maps five slots, registers the nested sticky header and
 * news content bindings as contained and forces a first rebind. invalidateAll, hasPendingBindings
 * and executeBindings pass their work on to both children, and a change reported by either child
 * sets one bit in mDirtyFlags.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.TimelineHeaderView;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewTimelineSharedWikiBindingImpl extends ViewTimelineSharedWikiBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a news-content change, bit 2 a sticky-header change and bit 4 a full
     * invalidation; for example, the 4 set by invalidateAll becomes 6 when the header reports a
     * change.
     */
    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Both includes hang off slot 0, the root: the sticky header goes to slot 1 and
        // adapter_item_news_content to slot 2, while slots 3 and 4 are views found by id.
        sIncludes.setIncludes(0, new String[]{"view_timeline_sticky_header", "adapter_item_news_content"}, new int[]{1, 2}, new int[]{R.layout.view_timeline_sticky_header, R.layout.adapter_item_news_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.fourth_text, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Both includes are cleared so that hasPendingBindings() reports nothing pending afterwards.
        executeBindingsOn(stickyHeaderBinding);
        executeBindingsOn(postBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The own flags are checked first under the lock, then each child in turn; the first
        // pending part ends the search.
        if (stickyHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (postBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        // Both children are invalidated before requestRebind(), so one pass rebinds everything.
        stickyHeaderBinding.invalidateAll();
        postBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Field 0 goes to the news content and field 1 to the sticky header, the reverse of their
        // slot order; other ids report no change.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onStickyHeaderChanged((ViewTimelineStickyHeaderBinding) obj, i2);
        }
        return onPostChanged((NewsItemBinding) obj, i2);
    }

    // Marks the included news content as dirty.
    private boolean onPostChanged(NewsItemBinding newsItemBinding, int i) {
        // Only field id 0, the whole-object change id, counts as a change.
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    // Marks the included sticky header as dirty.
    private boolean onStickyHeaderChanged(ViewTimelineStickyHeaderBinding textBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public ViewTimelineSharedWikiBindingImpl(DataBindingComponent bindingComponent, View root, ViewTimelineStickyHeaderBinding stickyHeaderBinding, TimelineHeaderView timelineHeader, NewsItemBinding postBinding, TextView emptyTimelineTextView, FlexboxLayout flexboxLayout) {
        super(bindingComponent, root, stickyHeaderBinding, timelineHeader, postBinding, emptyTimelineTextView, flexboxLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout view_timeline_shared_wiki from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ViewTimelineSharedWikiBindingImpl create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        FlexboxLayout rootLayout = (FlexboxLayout) bindings[0];
        // The constructor takes the slots in the order 1, 3, 2, 4, 0, so each cast must stay
        // paired with the id or include mapped to that slot.
        ViewTimelineSharedWikiBindingImpl binding = new ViewTimelineSharedWikiBindingImpl(bindingComponent, view, (ViewTimelineStickyHeaderBinding) bindings[1], (TimelineHeaderView) bindings[3], (NewsItemBinding) bindings[2], (TextView) bindings[4], (FlexboxLayout) bindings[0]);
        binding.mDirtyFlags = -1L;
        if (bindings[1] != null) {
            binding.setContainedBinding((ViewDataBinding) bindings[1]);
        }
        if (bindings[2] != null) {
            binding.setContainedBinding((ViewDataBinding) bindings[2]);
        }
        // Clears the root's tag once mapping is done; setRootTag then links the root to this
        // binding before the first invalidateAll.
        rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
