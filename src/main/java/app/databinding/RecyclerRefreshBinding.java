package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.M_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.channels.ui.HostFragment;
import app.home.ui.HomeUtils;

/**
 * Binds an empty-state screen whose text views follow the emptyTitle and emptySubtitle LiveData of
 * a HostFragment.
 */
public final class RecyclerRefreshBinding extends ListScreenBinding2 {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131362068, 3);
        VIEW_IDS.put(2131362103, 4);
        VIEW_IDS.put(2131362101, 5);
        VIEW_IDS.put(2131362104, 6);
        VIEW_IDS.put(2131362105, 7);
    }

    /**
     * Starts with every bit set, so even before M runs the object counts as dirty.
     */
    public long mDirtyFlags = -1;

    public final TextView countText;

    public RecyclerRefreshBinding(View root) {
        this(root, F2.i_2.O(root, 8, null, VIEW_IDS));
    }

    private RecyclerRefreshBinding(View root, Object[] bindings) {
        // Slot 0 is the coordinator layout root; slots 1 and 2 are the text views that have
        // expressions bound to them.
        super(null, root, (SwipeRefreshLayout) bindings[3], (CoordinatorLayout) bindings[0],
                (LinearLayout) bindings[5], (TextView) bindings[2], (RecyclerView) bindings[4],
                (TextView) bindings[6], (TextView) bindings[7]);

        // Clearing the tags the layout processor left behind marks these views as bound.
        this.coordinatorLayout.setTag(null);
        this.emptyTextView.setTag(null);
        this.countText = (TextView) bindings[1];
        this.countText.setTag(null);
        U(root);
        M();
    }

    @Override
    public final void M() {
        // Bit 3 marks every binding as dirty
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        S();
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean Q(final int localFieldId, final int fieldId, final Object dataBinding) {
        switch (localFieldId) {
            case 0: {
                // Observer slot 0 maps to dirty bit 0x1 and slot 1 to 0x2.
                return onChangeListViewModelEmptyTitle((M_2) dataBinding,
                        fieldId);
            }
            case 1: {
                return onChangeListViewModelEmptySubtitle((M_2) dataBinding,
                        fieldId);
            }
        }
        return false;
    }

    private boolean onChangeListViewModelEmptyTitle(final M_2 listViewModelEmptyTitle, final int fieldId) {
        // Field id 0 stands for a change of every property
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListViewModelEmptySubtitle(final M_2 listViewModelEmptySubtitle, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // An emptySubtitle change sets only bit 0x2, so only the subtitle side is
                // recomputed.
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void H() {
        long dirtyFlags;
        String countTextBindListViewModelEmptyTitleD = null, emptyTextBindListViewModelEmptySubtitleD = null;
        // Flags are read and reset together under the lock, so a change that arrives during
        // execution is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final HostFragment listViewModel = this.listViewModel;
        // 0xf covers the two LiveData bits, the variable bit 0x4 and the full-refresh bit 0x8.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is title, variable and full refresh; a subtitle-only change (0x2) skips this
            // branch.
            if ((dirtyFlags & 0xdL) != 0) {

                final M_2 listViewModelEmptyTitle = listViewModel != null ? listViewModel.emptyTitle : null;
                // Registering the observer with null drops the previous LiveData when the view
                // model is gone.
                W(0, listViewModelEmptyTitle);

                countTextBindListViewModelEmptyTitleD = listViewModelEmptyTitle != null
                        ? (String) listViewModelEmptyTitle.d() : null;

            }
            // 0xe is subtitle, variable and full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                final M_2 listViewModelEmptySubtitle = listViewModel != null ? listViewModel.emptySubtitle : null;
                W(1, listViewModelEmptySubtitle);

                emptyTextBindListViewModelEmptySubtitleD = listViewModelEmptySubtitle != null
                        ? (String) listViewModelEmptySubtitle.d() : null;

            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The subtitle goes to emptyTextView, but the title goes to countText.
            HomeUtils.setTextIfChanged(this.emptyTextView, emptyTextBindListViewModelEmptySubtitleD);

        }
        if ((dirtyFlags & 0xdL) != 0) {

            HomeUtils.setTextIfChanged(this.countText, countTextBindListViewModelEmptyTitleD);

        }
    }
}
