package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.ui.HomeUtils;
import app.wiki.WikiViewModel;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding that shows the view model's title and subtitle text, refreshing each only when its own
 * dirty bit is set.
 */
public final class RefreshListBinding extends FeedBinding {
    /**
     * Starting at all bits set makes a fresh instance count as pending until the first H() clears
     * it.
     */
    public long dirtyFlags = -1L;

    public final MaterialTextView timeText;
    /**
     * Maps view ids to their slots in the bindings array; slots 0 to 2 are taken by views that
     * carry tags.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131363613, 3);
        viewIdToIndex.put(2131363607, 4);
        viewIdToIndex.put(2131362394, 5);
    }

    public RefreshListBinding(View view) {
        // The layout's views are mapped once and handed to the private constructor.
        this(view, F2.i_2.O(view, 6, null, viewIdToIndex));
    }

    private RefreshListBinding(View view, Object[] bindings) {
        super(null, view, ((ConstraintLayout) bindings[0]), ((FlexboxLayout) bindings[5]), ((MaterialTextView) bindings[2]), ((RecyclerView) bindings[4]), ((SwipeRefreshLayout) bindings[3]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        emptyText.setTag(null);
        // Slot 1 holds the time text, which is not passed to the superclass and is kept here.
        MaterialTextView materialTextView = (MaterialTextView) bindings[1];
        timeText = materialTextView;
        materialTextView.setTag(null);
        // The views must be mapped before M() schedules the first full rebind.
        U(view);
        M();
    }

    @Override
    public final void H() {
        // The flags are snapshotted and cleared under the lock, so a change that arrives during
        // the rebind sets a new bit for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String subtitle = null;
        String title = null;

        WikiViewModel model = viewModel;

        // Bit 8 is the full rebind and is part of both masks: 13 is 8|4|1 for the title, 14 is
        // 8|4|2 for the subtitle.
        if ((dirtyFlags & 15L) != 0) {
            if ((dirtyFlags & 13L) != 0) {
                androidx.lifecycle.M_2 titleLiveData = model != null ? model.titleText : null;

                // Registers slot 0 even when the LiveData is null, so a source replaced on a new
                // view model stops being observed.
                W(0, titleLiveData);

                if (titleLiveData != null) {
                    title = (String) titleLiveData.d();
                }
            }

            if ((dirtyFlags & 14L) != 0) {
                androidx.lifecycle.M_2 subtitleLiveData = model != null ? model.subtitleText : null;

                W(1, subtitleLiveData);

                if (subtitleLiveData != null) {
                    subtitle = (String) subtitleLiveData.d();
                }
            }
        }


        // The subtitle text goes to emptyText, and the title goes to timeText.
        if ((dirtyFlags & 14L) != 0) {
            HomeUtils.setTextIfChanged(emptyText, subtitle);
        }
        if ((dirtyFlags & 13L) != 0) {
            HomeUtils.setTextIfChanged(timeText, title);
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            // Sets only the full-rebind bit; bits 1 and 2 come from LiveData changes in Q().
            this.dirtyFlags = 8L;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldID, int fieldID, Object object) {
        // Slot 0 is the title source and sets bit 1; slot 1 is the subtitle source and sets bit 2;
        // any other slot is ignored.
        if (localFieldID != 0) {
            if (localFieldID != 1) return false;
            androidx.lifecycle.M_2 subtitleLiveData = (androidx.lifecycle.M_2) object;
            if (fieldID == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
        } else {
            androidx.lifecycle.M_2 titleLiveData = (androidx.lifecycle.M_2) object;
            if (fieldID == 0) {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }


}
