/*
 * Concrete binding for fragment_global_search, built by create. mapBindings walks the inflated
 * tree into an 18-slot array, placing views with known ids through VIEW_IDS, and the slots are
 * passed by position to FilterPanelBinding. The layout binds no expressions, so executeBindings
 * only clears mDirtyFlags, onFieldChange ignores every change and setVariable accepts no id. The
 * flags serve hasPendingBindings and the rebind cycle alone.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.quaranix.messenger.android.R;

public final class FormBinding extends FilterPanelBinding {
    /**
     * Maps a view id to its slot in the array mapBindings returns. Slot 0 is absent because create
     * reads the root ConstraintLayout from it.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.relative_layout1, 1);
        VIEW_IDS.put(R.id.edit_text2, 2);
        VIEW_IDS.put(R.id.progress_bar3, 3);
        VIEW_IDS.put(R.id.horizontal_scroll4, 4);
        VIEW_IDS.put(R.id.chip_group5, 5);
        VIEW_IDS.put(R.id.recycler_view6, 6);
        VIEW_IDS.put(R.id.compose_view7, 7);
        VIEW_IDS.put(R.id.constraint_layout8, 8);
        VIEW_IDS.put(2131362660, 9);
        VIEW_IDS.put(R.id.text_view10_2, 10);
        VIEW_IDS.put(R.id.text_view11_2, 11);
        VIEW_IDS.put(R.id.card_view12, 12);
        VIEW_IDS.put(R.id.text_view13_2, 13);
        VIEW_IDS.put(R.id.text_view14, 14);
        VIEW_IDS.put(R.id.chip_group15, 15);
        VIEW_IDS.put(R.id.text_view16_2, 16);
        VIEW_IDS.put(R.id.text_view17_2, 17);
    }

    /**
     * 0 after a binding pass, 2 after invalidateAll; create sets -1 before its first
     * invalidateAll.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // With 2 stored, hasPendingBindings answers true until the scheduled executeBindings
            // resets the flags to 0.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Arguments are passed to the superclass in this same order, and each parameter name here
     * matches the field it finally fills. titleView, the second argument, becomes the superclass's
     * captionView parameter, and that parameter is stored in the titleView field.
     */
    public FormBinding(DataBindingComponent mBindingComponent, View root, ConstraintLayout containerLayout, TextView titleView, ComposeView composeView, ConstraintLayout contentLayout, ProgressBar progressBar, TextView subtitleView, TextView captionView, TextView summaryView, TextInputEditText inputField, RelativeLayout panelLayout, RecyclerView listView, ChipGroup tagGroup, HorizontalScrollView scrollView, ChipGroup filterGroup, TextView labelView, TextView valueView, CardView cardView) {
        super(mBindingComponent, root, containerLayout, titleView, composeView, contentLayout, progressBar, subtitleView, captionView, summaryView, inputField, panelLayout, listView, tagGroup, scrollView, filterGroup, labelView, valueView, cardView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout fragment_global_search from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static FormBinding create(DataBindingComponent bindingComponent, View view) {
        // 18 slots and no included layouts, so each entry is a plain view, or null when the tree
        // has no matching view.
        Object[] views = mapBindings(bindingComponent, view, 18, null, VIEW_IDS);
        ConstraintLayout constraintLayout0 = (ConstraintLayout) views[0];
        // For example, views[14] arrives second and ends in titleView, views[10] sixth and ends in
        // subtitleView, and views[12] last and ends in cardView.
        FormBinding binding = new FormBinding(bindingComponent, view, (ConstraintLayout) views[0], (TextView) views[14], (ComposeView) views[7], (ConstraintLayout) views[8], (ProgressBar) views[3], (TextView) views[10], (TextView) views[16], (TextView) views[11], (TextInputEditText) views[2], (RelativeLayout) views[1], (RecyclerView) views[6], (ChipGroup) views[5], (HorizontalScrollView) views[4], (ChipGroup) views[15], (TextView) views[17], (TextView) views[13], (CardView) views[12]);
        // -1 marks every bit dirty right after construction; invalidateAll below then sets it to 2
        // and requests the first rebind.
        binding.mDirtyFlags = -1L;
        // Clears the layout tag that mapBindings read on the root. setRootTag then stores this
        // binding on the view, so a later ViewDataBinding lookup on the same root returns this
        // instance.
        constraintLayout0.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
