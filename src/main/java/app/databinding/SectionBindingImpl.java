/*
 * Binds two LiveData string sources to two text views of a ListFragmentBinding layout.
 * onFieldChange sets bit 1 when local field 0 reports a change and bit 2 for local field 1, and
 * invalidateAll sets bit 4. executeBindings snapshots and clears the flags, then rewrites only the
 * text views whose mask matches: 5 (bits 1 and 4) for emptyView, 6 (bits 2 and 4) for footerView.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class SectionBindingImpl extends ListFragmentBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // One view id is mapped, to slot 3.
        sparseIntArray.put(2131363160, 3);
    }

    public SectionBindingImpl(DataBindingComponent dataBindingComponent, View view, MaterialTextView materialTextView, RecyclerView recyclerView, MaterialTextView materialTextView2) {
        super(dataBindingComponent, view, materialTextView, recyclerView, materialTextView2);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change arriving during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Both sources are read once into locals so the pass uses a single value of each.
        androidx.lifecycle.LiveData viewModel = this.viewModel;
        androidx.lifecycle.LiveData refreshLayoutHolder = this.refreshLayoutHolder;
        String footerText = null;
        // Example: flags 2 give 2 & 5 = 0, so emptyText stays null and emptyView is left untouched
        // below; flags 4 give 4 and the value is read.
        String emptyText = ((dirtyFlags & 5) == 0 || viewModel == null) ? null : (String) viewModel.getValue();
        if ((dirtyFlags & 6) != 0 && refreshLayoutHolder != null) {
            footerText = (String) refreshLayoutHolder.getValue();
        }
        // A null source still writes, setting the text to null.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.emptyView, emptyText);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.footerView, footerText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 sits in both masks 5 and 6, so the next pass rewrites both text views.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only fieldId 0 of local fields 0 and 1 marks a bit and returns true to request a rebind;
        // any other id returns false.
        if (localFieldId == 0) {
            androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
        } else if (localFieldId == 1) {
            androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
