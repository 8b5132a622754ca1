package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Wraps one included layout, whose binding has its own dirty state that this class forwards to.
 */
public final class IncludedWikiBindingImpl extends IncludedContentBinding {

    public static final IncludedLayouts sIncludes = new IncludedLayouts(2);
    public long mDirtyFlags;

    static {
        // The include sits in slot 0 and its binding is stored at index 1 of the view array.
        sIncludes.S(
            0,
            new String[] { "view_timeline_shared_wiki" },
            new int[] { 1 },
            new int[] { 2131558802 }
        );
    }

    public IncludedWikiBindingImpl(
        DataBindingComponent dataBindingComponent,
        View view,
        TimelinePostBinding5 timelinePostBinding
    ) {
        super(dataBindingComponent, view, timelinePostBinding);
    }

    @Override
    public final void H() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The included binding is executed after the own flags are cleared, so both end up clean.
        this.includedBinding.I();
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        return this.includedBinding.K();
    }

    @Override
    public final void M() {
        synchronized (this) {
            // Bit 2 is the invalidate-all marker; bit 1 is reserved for changes to the included
            // binding.
            this.mDirtyFlags = 2L;
        }
        // The child is invalidated before S() schedules, so one pass refreshes both.
        this.includedBinding.M();
        S();
    }

    @Override
    public final boolean Q(int i, int i2, Object obj) {
        if (i == 0) {
            TimelinePostBinding5 timelinePostBinding = (TimelinePostBinding5) obj;
            if (i2 == 0) {
                synchronized (this) {
                    // Slot 0, field 0 means the included binding changed; record it on bit 1.
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }
}
