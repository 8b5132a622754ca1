/*
 * Concrete binding for a search results screen whose title text follows a LiveData label. The
 * public constructor maps eleven view slots, passes eight of them to SearchResultsBinding and
 * keeps the title from slot 1 itself. executeBindings takes a snapshot of mDirtyFlags and clears
 * it, registers boundLifecycle in local field slot 0, and writes the label's current value into
 * titleText. A change reported for that slot sets flag value 1 through onChangeLabelAsync, and
 * invalidateAll sets flag value 2.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.ui.custom.search.ToolbarWithSearch;
import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ToolbarSearchBinding extends SearchResultsBinding {
    /**
     * Starts with every bit set, so hasPendingBindings is true from the start; the constructor's
     * invalidateAll then sets it to 2.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Filled from slot 1, which has no entry in sViewsWithIds and comes from a view the layout
     * tags for binding.
     */
    public final TextView titleText;

    static {
        sViewsWithIds.put(R.id.app_bar_4, 2);
        sViewsWithIds.put(R.id.toolbar_2, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.second_frame_layout_2, 5);
        sViewsWithIds.put(R.id.second_divider, 6);
        sViewsWithIds.put(R.id.third_frame_layout, 7);
        sViewsWithIds.put(R.id.recycler_view_3, 8);
        sViewsWithIds.put(R.id.frameLayout_2, 9);
        sViewsWithIds.put(R.id.text_view_3, 10);
    }

    public ToolbarSearchBinding(View root) {
        // Eleven slots: 0 is the root layout, 1 the title, and 2 to 10 the ids in sViewsWithIds.
        this(root, mapBindings(null, root, 11, null, sViewsWithIds));
    }

    private ToolbarSearchBinding(View root, Object[] bindings) {
        super((DataBindingComponent)null, root,
              (ConstraintLayout) bindings[0],
              (RecyclerView) bindings[8],
              (LinearLayout) bindings[5],
              (TextView) bindings[10],
              (View) bindings[4],
              (View) bindings[6],
              (FrameLayout) bindings[7],
              (ToolbarWithSearch) bindings[3]);
        AppBarLayout appBar = (AppBarLayout) bindings[2];
        FrameLayout splitView = (FrameLayout) bindings[9];
        // Clears the binding tags used to find the root layout and the title during mapping.
        this.rootLayout.setTag((Object)null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return this.onChangeLabelAsync((androidx.lifecycle.LiveData)object, fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeLabelAsync(androidx.lifecycle.LiveData labelAsync, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            // Locked together with the snapshot in executeBindings, so a change flagged during a
            // pass is kept for the next one.
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        androidx.lifecycle.LiveData labelAsync = this.boundLifecycle;
        // Registers the label before reading it, so later changes to its value reach onFieldChange
        // through slot 0.
        this.updateLiveDataRegistration(0, labelAsync);
        String labelString = null;
        // Mask 3 catches a label change (1) or an invalidation (2). For example, after only a
        // change, 1 & 3 = 1 and the title is refreshed.
        long dataBindingDirtyFlags = dirtyFlags & 3L;
        if (dataBindingDirtyFlags != 0L && labelAsync != null) {
            // When no label is set, labelString stays null and the title text is set to null.
            labelString = (String) labelAsync.getValue();
        }

        if (dataBindingDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, labelString);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
