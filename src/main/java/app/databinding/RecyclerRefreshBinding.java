package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.channels.ui.HostFragment;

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
        this(root, mapBindings(null, root, 8, null, VIEW_IDS));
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Bit 3 marks every binding as dirty
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object dataBinding, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Observer slot 0 maps to dirty bit 0x1 and slot 1 to 0x2.
                return onChangeListViewModelEmptyTitle((LiveData) dataBinding,
                        fieldId);
            }
            case 1: {
                return onChangeListViewModelEmptySubtitle((LiveData) dataBinding,
                        fieldId);
            }
        }
        return false;
    }

    private boolean onChangeListViewModelEmptyTitle(final LiveData listViewModelEmptyTitle, final int fieldId) {
        // Field id 0 stands for a change of every property
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListViewModelEmptySubtitle(final LiveData listViewModelEmptySubtitle, final int fieldId) {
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
    public final void executeBindings() {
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

                final LiveData listViewModelEmptyTitle = listViewModel != null ? listViewModel.emptyTitle : null;
                // Registering the observer with null drops the previous LiveData when the view
                // model is gone.
                updateLiveDataRegistration(0, listViewModelEmptyTitle);

                countTextBindListViewModelEmptyTitleD = listViewModelEmptyTitle != null
                        ? (String) listViewModelEmptyTitle.getValue() : null;

            }
            // 0xe is subtitle, variable and full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                final LiveData listViewModelEmptySubtitle = listViewModel != null ? listViewModel.emptySubtitle : null;
                updateLiveDataRegistration(1, listViewModelEmptySubtitle);

                emptyTextBindListViewModelEmptySubtitleD = listViewModelEmptySubtitle != null
                        ? (String) listViewModelEmptySubtitle.getValue() : null;

            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The subtitle goes to emptyTextView, but the title goes to countText.
            TextViewBindingAdapter.setText(this.emptyTextView, emptyTextBindListViewModelEmptySubtitleD);

        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.countText, countTextBindListViewModelEmptyTitleD);

        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
