package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout2;
import com.quaranix.messenger.android.views.EditTextWithCommitContent;

/**
 * Implementation of the chat input binding. It has only id-mapped views and no variables.
 */
public final class ChatInputBindingImpl extends ChatInputBinding2 {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Slots 1 to 4 follow the constructor order: list, buttons, input field, attach button.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131361927, 1);
        sparseIntArray.put(2131362020, 2);
        sparseIntArray.put(2131362827, 3);
        sparseIntArray.put(2131363258, 4);
    }

    public ChatInputBindingImpl(View[] rootViews) {
        // 5 is the total number of slots, made up of the root plus four mapped views.
        Object[] boundViews = F2.i_2.P(rootViews, 5, null, sViewsWithIds);
        super(null, rootViews[0], (RecyclerView) boundViews[1], (ExpandableImageButtonLayout2) boundViews[2], (EditTextWithCommitContent) boundViews[3], (ImageButton) boundViews[4]);
        // The fully set value ensures the first pass treats everything as dirty.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) boundViews[0]).setTag(null);
        V(rootViews);
        M();
    }

    @Override
    public final void H() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
