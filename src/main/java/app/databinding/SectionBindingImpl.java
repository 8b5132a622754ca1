package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a list section with an empty text view and a footer text view.
 */
public final class SectionBindingImpl extends ListFragmentBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363160, 3);
    }

    public SectionBindingImpl(F2.c_2 dataBindingComponent, View view, MaterialTextView materialTextView, RecyclerView recyclerView, MaterialTextView materialTextView2) {
        super(dataBindingComponent, view, materialTextView, recyclerView, materialTextView2);
    }

    @Override
    public final void H() {
        // Flags: bit 1 means viewModel changed, bit 2 means refreshLayoutHolder changed, and bit 4
        // means invalidate everything. For example, mask 5 is 1|4, so the empty text refreshes on
        // its own change or on a full rebind.
        long dirtyFlags;
        synchronized (this) {
            // Flags are snapshotted and cleared under the lock. Changes that arrive while views
            // update are kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        androidx.lifecycle.M_2 viewModel = this.viewModel;
        androidx.lifecycle.M_2 refreshLayoutHolder = this.refreshLayoutHolder;
        String footerText = null;
        // If the source is null, the text is set to null rather than the update being skipped.
        String emptyText = ((dirtyFlags & 5) == 0 || viewModel == null) ? null : (String) viewModel.d();
        if ((dirtyFlags & 6) != 0 && refreshLayoutHolder != null) {
            footerText = (String) refreshLayoutHolder.d();
        }
        if ((dirtyFlags & 5) != 0) {
            bd.a_2.v(this.emptyView, emptyText);
        }
        if ((dirtyFlags & 6) != 0) {
            bd.a_2.v(this.footerView, footerText);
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
            // Bit 4 forces both texts to refresh on the next pass.
            this.mDirtyFlags = 4L;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object obj) {
        if (localFieldId == 0) {
            androidx.lifecycle.M_2 liveData = (androidx.lifecycle.M_2) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
        } else if (localFieldId == 1) {
            androidx.lifecycle.M_2 liveData = (androidx.lifecycle.M_2) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }
}
