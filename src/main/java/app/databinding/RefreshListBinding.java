/*
 * Binds two LiveData strings of a WikiViewModel into two text views, on top of FeedBinding's
 * container, flexbox, empty-state text, feed list and SwipeRefreshLayout. The constructor maps six
 * slots, passes five of them to FeedBinding and keeps slot 1 itself as timeText. dirtyFlags uses
 * bit 1 for titleText, bit 2 for subtitleText and bit 8 for a full rebind. onFieldChange() sets
 * the bits and executeBindings() clears them and updates the matching view.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.wiki.WikiViewModel;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textview.MaterialTextView;
import com.quaranix.messenger.android.R;

public final class RefreshListBinding extends FeedBinding {
    /**
     * Starting at all bits set makes a fresh instance count as pending until the first executeBindings() clears
     * it.
     */
    public long dirtyFlags = -1L;

    /**
     * Slot 1 of the mapped views is kept here because the FeedBinding constructor call receives
     * slots 0, 5, 2, 4 and 3, but not slot 1.
     */
    public final MaterialTextView timeText;
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.swipe_refresh_layout_2, 3);
        viewIdToIndex.put(R.id.feed, 4);
        viewIdToIndex.put(R.id.flexbox4, 5);
    }

    public RefreshListBinding(View view) {
        // The layout's views are mapped once and handed to the private constructor.
        this(view, mapBindings(null, view, 6, null, viewIdToIndex));
    }

    private RefreshListBinding(View view, Object[] bindings) {
        super(null, view, ((ConstraintLayout) bindings[0]), ((FlexboxLayout) bindings[5]), ((MaterialTextView) bindings[2]), ((RecyclerView) bindings[4]), ((SwipeRefreshLayout) bindings[3]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        // emptyText is inherited from FeedBinding; its tag is cleared like those of the other
        // views mapped here.
        emptyText.setTag(null);
        MaterialTextView materialTextView = (MaterialTextView) bindings[1];
        timeText = materialTextView;
        materialTextView.setTag(null);
        // The views must be mapped before invalidateAll() schedules the first full rebind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear happen under one lock, so a change made during this pass leaves
            // bits for the next one.
            this.dirtyFlags = 0L;
        }

        String subtitle = null;
        String title = null;

        WikiViewModel model = viewModel;

        // 13 is 8|4|1 (the title side) and 14 is 8|4|2 (the subtitle side). Bit 8 from
        // invalidateAll() falls in both masks.
        if ((dirtyFlags & 15L) != 0) {
            if ((dirtyFlags & 13L) != 0) {
                androidx.lifecycle.LiveData titleLiveData = model != null ? model.titleText : null;

                // Slot 0 is re-registered on every pass that touches the title, so replacing
                // viewModel moves the observer to the new model's titleText.
                updateLiveDataRegistration(0, titleLiveData);

                if (titleLiveData != null) {
                    title = (String) titleLiveData.getValue();
                }
            }

            if ((dirtyFlags & 14L) != 0) {
                androidx.lifecycle.LiveData subtitleLiveData = model != null ? model.subtitleText : null;

                updateLiveDataRegistration(1, subtitleLiveData);

                if (subtitleLiveData != null) {
                    subtitle = (String) subtitleLiveData.getValue();
                }
            }
        }


        if ((dirtyFlags & 14L) != 0) {
            // subtitleText goes to emptyText and titleText goes to timeText. Example: a subtitle
            // change sets flags to 2; 2 & 14 = 2 refreshes emptyText, while 2 & 13 = 0 leaves
            // timeText alone.
            TextViewBindingAdapter.setText(emptyText, subtitle);
        }
        if ((dirtyFlags & 13L) != 0) {
            TextViewBindingAdapter.setText(timeText, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 alone is the full-rebind marker, and it lies in both masks, 13 and 14.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldID, Object object, int fieldID) {
        // Slot 1 (subtitleText) maps to bit 2 and slot 0 (titleText) maps to bit 1. Only fieldID 0
        // counts as a change.
        if (localFieldID != 0) {
            if (localFieldID != 1) return false;
            androidx.lifecycle.LiveData subtitleLiveData = (androidx.lifecycle.LiveData) object;
            if (fieldID == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
        } else {
            androidx.lifecycle.LiveData titleLiveData = (androidx.lifecycle.LiveData) object;
            if (fieldID == 0) {
                synchronized (this) {
                    dirtyFlags |= 1L;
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
