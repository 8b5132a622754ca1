package app.databinding;

import android.view.View;

/**
 * Binding that hosts two included layouts, a sticky header at slot 1 and a post at slot 2, and
 * passes refresh, dirty checks and lifecycle on to both.
 */
public final class TimelineBinding2 extends ItemPairBinding {

    /**
     * The three-slot include table registers the two layouts under the root at index 0.
     */
    public static final k5.m_2 includes = new k5.m_2(3);
    static {
        includes.S(0,
            new String[] {"view_timeline_sticky_header", "view_timeline_post"},
            new int[] {1,2},
            new int[] {2131558804,2131558796});
    }

    public long dirtyFlags;

    public TimelineBinding2(final F2.c_2 bindingComponent, final View root, final TextBinding2 pairTop,
            final TimelineBinding3 pairBottom) {
        super(bindingComponent, root, pairTop, pairBottom);
    }
    @Override
    public final void H() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // This layout has no expressions of its own, so a refresh only clears the flags and
        // executes the children.
        this.headerView.I();
        this.footerView.I();
    }
    @Override
    public final boolean K() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending work here.
        if (headerView.K()) {
            return true;
        }
        if (footerView.K()) {
            return true;
        }
        return false;
    }
    @Override
    public final void M() {
        synchronized (this) {
            // Bit 0x4 sits above the two child bits 0x1 and 0x2, so a full rebind stays distinct
            // from a child change.
            dirtyFlags = 0x4L;
        }
        headerView.M();
        footerView.M();
        S();
    }
    @Override
    public final boolean Q(final int localFieldId, final int index, final Object localFieldObj) {
        switch (localFieldId) {
            case 0 :
                return onChangePairTop((TextBinding2) localFieldObj, index);
            case 1 :
                return onChangePairBottom((TimelineBinding3) localFieldObj, index);
        }
        return false;
    }
    private boolean onChangePairTop(TextBinding2 PairTop, int fieldId) {
        // field id 0: the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePairBottom(TimelineBinding3 PairBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void T(final androidx.lifecycle.D_2 lifecycleOwner) {
        // The children get the same lifecycle owner so their observed data follows this view.
        super.T(lifecycleOwner);
        headerView.T(lifecycleOwner);
        footerView.T(lifecycleOwner);
    }

}
