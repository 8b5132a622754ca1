package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.messenger.android.views.TimelineHeaderView;

/**
 * Binding whose only observed child is the included empty-state binding; its own dirty bits just
 * trigger that child.
 */
public final class TimelineBinding4 extends TimelineBinding3 {
    public static final k5.m_2 includedLayout;
    public long dirtyFlags;
    public static final SparseIntArray viewIdToIndex;

    static {
        // Describes the included layout at index 1, inside the root at index 0, out of 13 view
        // slots.
        includedLayout = new k5.m_2(13);
        includedLayout.S(0, new String[]{"view_timeline_reported_under_review"}, new int[]{1}, new int[]{2131558798});

        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131363481, 2);
        viewIdToIndex.put(2131363476, 3);
        viewIdToIndex.put(2131362553, 4);
        viewIdToIndex.put(2131363495, 5);
        viewIdToIndex.put(2131362686, 6);
        viewIdToIndex.put(2131363497, 7);
        viewIdToIndex.put(2131363496, 8);
        viewIdToIndex.put(2131363525, 9);
        viewIdToIndex.put(2131363498, 10);
        viewIdToIndex.put(2131363488, 11);
        viewIdToIndex.put(2131362637, 12);
    }

    public TimelineBinding4(F2.c_2 bindingComponent, View root, ComposeView headerCompose, ComposeView bodyCompose, ConstraintLayout coordinator, TimelineHeaderView header, RecyclerView recyclerView, TextView headerText, TextView records, ComposeView footerCompose, TextView footerText, LiveSubtitleBinding emptyState) {
        super(bindingComponent, root, headerCompose, bodyCompose, coordinator, header, recyclerView, headerText, records, footerCompose, footerText, emptyState);
    }

    @Override
    public final void H() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        // The only work here is running the included binding's pending rebind.
        this.emptyState.I();
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Counts as pending when either this binding or the included one has pending work.
        return this.emptyState.K();
    }

    @Override
    public final void M() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // A full rebind is passed on to the included binding as well.
        this.emptyState.M();
        S();
    }

    @Override
    public final boolean Q(int localFieldID, int fieldID, Object object) {
        if (localFieldID == 0) {
            LiveSubtitleBinding binding = (LiveSubtitleBinding) object;
            if (fieldID == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void T(androidx.lifecycle.D_2 owner) {
        // The included binding gets the same lifecycle owner so its LiveData observers follow that
        // lifecycle.
        super.T(owner);
        this.emptyState.T(owner);
    }
}
