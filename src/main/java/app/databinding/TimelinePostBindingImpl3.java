package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.quaranix.messenger.android.views.TimelineHeaderView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding with two includes; bit 1 is news content, bit 2 the sticky header and bit 4 a full
 * rebind.
 */
public final class TimelinePostBindingImpl3 extends TimelinePostBinding5 {

    public static final k5.m_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes = new k5.m_2(5);
        // The sticky header goes to index 1 and the news content to index 2; id views follow at 3
        // and 4, giving five slots.
        sIncludes.S(0, new String[]{"view_timeline_sticky_header", "adapter_item_news_content"}, new int[]{1, 2}, new int[]{2131558804, 2131558513});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363487, 3);
        sViewsWithIds.put(2131363494, 4);
    }

    @Override
    public final void H() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Both includes are cleared so that K() reports nothing pending afterwards.
        stickyHeaderBinding.I();
        postBinding.I();
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either include counts as pending here.
        if (stickyHeaderBinding.K()) {
            return true;
        }
        if (postBinding.K()) {
            return true;
        }
        return false;
    }

    @Override
    public final void M() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        // Both children are invalidated before S(), so one pass rebinds everything.
        stickyHeaderBinding.M();
        postBinding.M();
        S();
    }

    @Override
    public final boolean Q(int i, int i2, Object obj) {
        // Index 0 is the news content and index 1 the sticky header, the reverse of the include
        // order in sIncludes.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onStickyHeaderChanged((TextBinding2) obj, i2);
        }
        return onPostChanged((NewsItemBinding) obj, i2);
    }

    // Marks the included news content as dirty.
    private boolean onPostChanged(NewsItemBinding newsItemBinding, int i) {
        // Only field id 0 sets the news content bit.
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    // Marks the included sticky header as dirty.
    private boolean onStickyHeaderChanged(TextBinding2 textBinding, int i) {
        // Only field id 0 sets the sticky header bit.
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public TimelinePostBindingImpl3(F2.c_2 bindingComponent, View root, TextBinding2 stickyHeaderBinding, TimelineHeaderView timelineHeader, NewsItemBinding postBinding, TextView emptyTimelineTextView, FlexboxLayout flexboxLayout) {
        super(bindingComponent, root, stickyHeaderBinding, timelineHeader, postBinding, emptyTimelineTextView, flexboxLayout);
    }
}
