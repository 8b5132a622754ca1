package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Post detail binding where only the reply counter text is bound; the other eight IDs are mapped
 * into slots 2 to 9.
 */
public final class TimelinePostDetailBinding2 extends TimelinePostBinding4 {

    public static final SparseIntArray idToIndex = new SparseIntArray();
    static {

        // Slot order here decides which views reach the superclass constructor.
        idToIndex.put(2131362784, 2);
        idToIndex.put(2131363503, 3);
        idToIndex.put(2131362744, 4);
        idToIndex.put(2131362743, 5);
        idToIndex.put(2131362329, 6);
        idToIndex.put(2131363144, 7);
        idToIndex.put(2131362785, 8);
        idToIndex.put(2131362637, 9);
    }

    public long dirtyFlags;

    public TimelinePostDetailBinding2(final F2.c_2 bindingComponent, final View root, final MaterialTextView timelineAuthor,
            final ComposeView composePostContent, final MaterialTextView quotedContent,
            final ImageView timelineImage, final RecyclerView recycler,
            final FrameLayout emptyState, final MaterialTextView timelineDate,
            final TextView replyCount) {
        super(bindingComponent, root, timelineAuthor, composePostContent, quotedContent, timelineImage, recycler, emptyState, timelineDate, replyCount);
    }
    @Override
    public final void H() {
        long dirtyFlags;
        // Reading and clearing the flags under the lock keeps a change that arrives during the
        // pass from being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The value is read as the observable type used for slot 0 and needs a non-null value to
        // show a count.
        final androidx.lifecycle.M_2 localViewModel = viewModel;

        // Mask 0x3 covers the counter bit 0x1 and the full rebind bit 0x2, so a first pass also
        // writes the count.
        String viewModelReplyCountsGetCount0 = (dirtyFlags & 0x3L) != 0 ? localViewModel != null ? (String) localViewModel.d() : null : null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null value is still written, which happens when no view model is set.
            bd.a_2.v(this.counter, viewModelReplyCountsGetCount0);
        }
    }
    @Override
    public final boolean K() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void M() {
        synchronized (this) {
            // 0x2 forces the counter to be written on the next pass even when no change was
            // reported.
            dirtyFlags = 0x2L;
        }
        S();
    }
    @Override
    public final boolean Q(final int localFieldId, final int index, final Object localFieldObj) {
        // Slot 0 is the reply count source; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReplyCountsGetCount((androidx.lifecycle.M_2) localFieldObj, index);
        }
        return false;
    }
    private boolean onChangeViewModelReplyCountsGetCount(androidx.lifecycle.M_2 ViewModelReplyCountsGetCount, int fieldId) {
        // field id 0: the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
