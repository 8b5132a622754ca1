package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaranix.messenger.android.views.TimelineHeaderView;

/**
 * Binding for a timeline row with a sticky header include and a post include; dirty bits 1 and 2
 * track the two includes, bit 4 marks a full rebind.
 */
public final class TimelinePostWithHeaderBinding extends TimelineHeaderBinding4 {

    public static final k5.m_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes = new k5.m_2(7);
        // Include slot 0 places the sticky header layout at view index 2; slot 1 below places the
        // post layout at index 3.
        sIncludes.S(0, new String[]{"view_timeline_sticky_header"}, new int[]{2}, new int[]{2131558804});
        sIncludes.S(1, new String[]{"view_timeline_post"}, new int[]{3}, new int[]{2131558796});
        sViewsWithIds = new SparseIntArray();
        // Views looked up by id alone take indexes 4 to 6, after the two include slots, so the
        // array needs seven entries.
        sViewsWithIds.put(2131363305, 4);
        sViewsWithIds.put(2131363491, 5);
        sViewsWithIds.put(2131362625, 6);
    }

    @Override
    public final void H() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Children are cleared after the own flags so that a later K() sees neither this binding
        // nor its includes as pending.
        contentInclude.I();
        avatarInclude.I();
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, so the parent is rebound whenever
        // a child changes.
        if (contentInclude.K()) {
            return true;
        }
        if (avatarInclude.K()) {
            return true;
        }
        return false;
    }

    @Override
    public final void M() {
        synchronized (this) {
            // Value 4 sets the full-rebind bit and leaves the two include bits for change
            // callbacks.
            mDirtyFlags = 4;
        }
        contentInclude.M();
        avatarInclude.M();
        // S() runs only after both includes are invalidated, so the scheduled rebind covers them
        // as well.
        S();
    }

    @Override
    public final boolean Q(int i, int i2, Object obj) {
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onTimelinePostChanged((TimelineBinding3) obj, i2);
        }
        return onStickyHeaderChanged((TextBinding2) obj, i2);
    }

    // Marks the included sticky header as dirty.
    private boolean onStickyHeaderChanged(TextBinding2 textBinding, int i) {
        // Only field id 0 is treated as a change; other ids return false and leave the flags as
        // they are.
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    // Marks the included timeline post as dirty.
    private boolean onTimelinePostChanged(TimelineBinding3 timelineBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public TimelinePostWithHeaderBinding(F2.c_2 bindingComponent, View root, View timelineDivider, LinearLayout timelineContainer, TimelineHeaderView timelineHeader, TextBinding2 text, TextView textView, TimelineBinding3 content) {
        super(bindingComponent, root, timelineDivider, timelineContainer, timelineHeader, text, textView, content);
    }
}
