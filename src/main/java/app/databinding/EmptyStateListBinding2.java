package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.M_2;

import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.appbar.AppBarLayout;

import app.channel.attachments.ChannelAttachmentsViewModel;
import app.home.ui.HomeUtils;

/**
 * Binds the empty text to the view model's emptyTitle LiveData.
 */
public final class EmptyStateListBinding2 extends AppBarListBinding {

    /**
     * Only one id-only view is listed, in slot 4.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131363165, 4);
    }

    public long mDirtyFlags;

    public EmptyStateListBinding2(F2.c_2 component, View root,
                                  AppBarLayout appBar, CoordinatorLayout coordinatorLayout,
                                  TextView emptyText, RecyclerViewSupportingEmptyState recyclerView) {
        super(component, root, appBar, coordinatorLayout, emptyText, recyclerView);
    }

    @Override
    public final void M() {
        synchronized (this) {
            // Bit 2 is the full refresh; bit 0 is emptyTitle, and bit 1 presumably goes to the
            // viewModel variable.
            this.mDirtyFlags = 4;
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
                return onChangeViewModelEmptyTitle((M_2) dataBinding,
                        fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelEmptyTitle(final M_2 viewModelEmptyTitle, final int fieldId) {
        // Field id 0 stands for a change of every property
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void H() {
        long dirtyFlags;
        String emptyTextBindViewModelEmptyTitleD = null;
        // Taking a snapshot and clearing under the lock means a concurrent change sets bits again
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final ChannelAttachmentsViewModel viewModel = this.viewModel;
        // 0x7 takes in every bit in use, so any pending flag recomputes the text.
        if ((dirtyFlags & 0x7L) != 0) {

            final M_2 viewModelEmptyTitle = viewModel != null ? viewModel.emptyTitle : null;
            // Observing null when the view model is null unregisters the old LiveData.
            W(0, viewModelEmptyTitle);

            emptyTextBindViewModelEmptyTitleD = viewModelEmptyTitle != null
                    ? (String) viewModelEmptyTitle.d() : null;

        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null value is passed through as well, so an unset title reaches the view as null.
            HomeUtils.setTextIfChanged(this.emptyText, emptyTextBindViewModelEmptyTitleD);

        }
    }
}
