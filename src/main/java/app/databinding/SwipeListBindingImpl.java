package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bindings.BindingAdapters;
import app.content3.ContentAppUiModel;

import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds the model's empty-widgets message into emptyView; bit 1 covers the model, bit 2 is
 * invalidate-all.
 */
public final class SwipeListBindingImpl extends SwipeListBinding3 {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362278, 2);
        sViewsWithIds.put(2131362277, 3);
    }

    public SwipeListBindingImpl(
        DataBindingComponent dataBindingComponent,
        View view,
        MaterialTextView materialTextView,
        RecyclerViewSupportingEmptyState recyclerViewSupportingEmptyState,
        SwipeRefreshLayout swipeRefreshLayout
    ) {
        super(dataBindingComponent, view, materialTextView, recyclerViewSupportingEmptyState, swipeRefreshLayout);
    }

    @Override
    public final void H() {
        long j2;
        synchronized (this) {
            // Flags are read and cleared under the lock so a concurrent invalidate is not lost.
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ContentAppUiModel model = this.viewModel;
        // Mask 3 covers both bits: e.g. flags 2 after M() gives 2 & 3 = 2, so the text is rebound.
        long j3 = j2 & 3;
        String emptyMessage = null;
        // A null model still rebinds, writing null text into emptyView.
        if (j3 != 0 && model != null) {
            emptyMessage = model.emptyWidgetsMessage;
        }
        if (j3 != 0) {
            BindingAdapters.bindText(this.emptyView, emptyMessage);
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
            // Bit 2 is within the mask 3, so the next pass rebinds the empty text.
            this.mDirtyFlags = 2L;
        }
        S();
    }

    @Override
    public final boolean Q(int i, int i2, Object obj) {
        // viewModel is not observed, so its changes need an explicit invalidate.
        return false;
    }
}
