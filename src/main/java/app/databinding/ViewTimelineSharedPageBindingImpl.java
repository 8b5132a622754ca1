/*
 * Binds the view_timeline_shared_page layout, a FlexboxLayout root holding fourteen mapped views,
 * three of which are included layouts with their own bindings. The layout has no expressions of
 * its own: invalidateAll, hasPendingBindings and executeBindings forward to the three included
 * bindings. onFieldChange sets one dirty bit per include when that include reports a change.
 * create maps the views, registers each included binding as contained, then invalidates
 * everything.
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

public final class ViewTimelineSharedPageBindingImpl extends TimelineBinding5 {

    /**
     * Describes includes for 15 binding slots; setIncludes places the three includes inside slot 0
     * into slots 1, 2 and 3, each with its layout name and layout id.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(15);

    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES.setIncludes(0,
                new String[]{"view_timeline_sticky_header", "view_reactions_comments_count", "view_timeline_social_components"},
                new int[]{1, 2, 3},
                new int[]{R.layout.view_timeline_sticky_header, R.layout.view_reactions_comments_count, R.layout.view_timeline_social_components});
        VIEW_IDS = new SparseIntArray();
        // The plain child views take slots 4 through 14 of the same array.
        VIEW_IDS.put(R.id.header_3, 4);
        VIEW_IDS.put(R.id.fifth_text_2, 5);
        VIEW_IDS.put(R.id.sixth_view_2, 6);
        VIEW_IDS.put(R.id.constraint_layout_3, 7);
        VIEW_IDS.put(R.id.image_view_3, 8);
        VIEW_IDS.put(R.id.ninth_text_2, 9);
        VIEW_IDS.put(R.id.page_name, 10);
        VIEW_IDS.put(R.id.eleventh_text, 11);
        VIEW_IDS.put(R.id.twelfth_text, 12);
        VIEW_IDS.put(R.id.thirteenth_text, 13);
        VIEW_IDS.put(R.id.fourteenth_view, 14);
    }

    /**
     * Bits 0, 1 and 2 mark a change reported by the include registered under local field 0, 1 or
     * 2, and bit 3 marks a full invalidate.
     */
    public long mDirtyFlags;

    public ViewTimelineSharedPageBindingImpl(DataBindingComponent component, View root, View divider, ImageView avatar,
                            TextView title, TextView tag, TextView company, TextView publishedDate,
                            ViewTimelineStickyHeaderBinding stickyDateBinding, TimelineHeaderView timeline, TextView dateText,
                            TextView dateTextNew, ConstraintLayout contentView, View contentView1, CommentsCountBinding countsBinding,
                            FlexboxLayout tagLayout, ReactionsBinding reactionsBinding) {
        super(component, root, divider, avatar, title, tag, company, publishedDate, stickyDateBinding, timeline,
                dateText, dateTextNew, contentView, contentView1, countsBinding, tagLayout, reactionsBinding);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        // Invalidating the includes too makes their views rebind along with this one.
        this.stickyHeaderBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        this.reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the own flags, so a dirty parent returns true without asking the includes;
        // otherwise any include with pending work counts.
        if (this.stickyHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (this.footerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object dataBinding, int fieldId) {
        // Local field ids map to includes as 0 CommentsCountBinding, 1 ReactionsBinding and 2
        // ViewTimelineStickyHeaderBinding; each handler ORs in flag value 1, 2 or 4, and only when
        // fieldId is 0.
        switch (localFieldId) {
            case 0: {
                return onChangeFooterLayout((CommentsCountBinding) dataBinding, fieldId);
            }
            case 1: {
                return onChangeEmptyLayout((ReactionsBinding) dataBinding, fieldId);
            }
            case 2: {
                return onChangeStickyHeaderBinding((ViewTimelineStickyHeaderBinding) dataBinding, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeFooterLayout(final CommentsCountBinding footerLayout, final int fieldId) {
        // Field id 0 stands for a change of every property
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyLayout(final ReactionsBinding emptyLayout, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStickyHeaderBinding(final ViewTimelineStickyHeaderBinding stickyHeaderBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // With no expressions of its own, a pass clears the flags and then runs any pending
        // bindings of the three includes through executeBindingsOn.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.stickyHeaderBinding);
        executeBindingsOn(this.footerBinding);
        executeBindingsOn(this.reactionsBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout view_timeline_shared_page from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ViewTimelineSharedPageBindingImpl create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 15, INCLUDES, VIEW_IDS);
        FlexboxLayout rootLayout = (FlexboxLayout) bindings[0];
        // Slot 0 is both the root and the tagLayout argument; slots 1 to 3 are the include
        // bindings from INCLUDES, and slots 4 to 14 come from VIEW_IDS.
        ViewTimelineSharedPageBindingImpl binding = new ViewTimelineSharedPageBindingImpl(bindingComponent, view, (View) bindings[14], (ImageView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[12], (TextView) bindings[11], (ViewTimelineStickyHeaderBinding) bindings[1], (TimelineHeaderView) bindings[4], (TextView) bindings[13], (TextView) bindings[5], (ConstraintLayout) bindings[7], (View) bindings[6], (CommentsCountBinding) bindings[2], (FlexboxLayout) bindings[0], (ReactionsBinding) bindings[3]);
        binding.mDirtyFlags = -1L;
        // Each include found is registered as contained so it follows this binding's lifecycle
        // owner; a missing include is skipped.
        if (bindings[1] != null) {
            binding.setContainedBinding((ViewDataBinding) bindings[1]);
        }
        if (bindings[2] != null) {
            binding.setContainedBinding((ViewDataBinding) bindings[2]);
        }
        if (bindings[3] != null) {
            binding.setContainedBinding((ViewDataBinding) bindings[3]);
        }
        rootLayout.setTag(null);
        binding.setRootTag(view);
        // Invalidates the three includes as well and overwrites the -1 start value with 8.
        binding.invalidateAll();
        return binding;
    }
}
