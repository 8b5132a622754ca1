package app.databinding;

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

/**
 * Concrete panel binding with static views only; bit 2 requests a rebind and H just clears it.
 */
public final class FormBinding extends FilterPanelBinding {
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Maps view ids to slots 1 to 17; slot 0 is the root.
        VIEW_IDS.put(2131363225, 1);
        VIEW_IDS.put(2131363224, 2);
        VIEW_IDS.put(2131362739, 3);
        VIEW_IDS.put(2131363235, 4);
        VIEW_IDS.put(2131363234, 5);
        VIEW_IDS.put(2131363227, 6);
        VIEW_IDS.put(2131362572, 7);
        VIEW_IDS.put(2131362661, 8);
        VIEW_IDS.put(2131362660, 9);
        VIEW_IDS.put(2131362936, 10);
        VIEW_IDS.put(2131363158, 11);
        VIEW_IDS.put(2131363629, 12);
        VIEW_IDS.put(2131363628, 13);
        VIEW_IDS.put(2131362344, 14);
        VIEW_IDS.put(2131363401, 15);
        VIEW_IDS.put(2131363043, 16);
        VIEW_IDS.put(2131363402, 17);
    }

    public long mDirtyFlags;

    @Override
    public final void H() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            // 2 is used as the sole rebind bit; H ignores its value and only clears it.
            this.mDirtyFlags = 2;
        }
        S();
    }

    @Override
    public final boolean Q(int i, int i2, Object obj) {
        // No observed data, so every change notice is rejected.
        return false;
    }

    public FormBinding(F2.c_2 mBindingComponent, View root, ConstraintLayout containerLayout, TextView titleView, ComposeView composeView, ConstraintLayout contentLayout, ProgressBar progressBar, TextView subtitleView, TextView captionView, TextView summaryView, TextInputEditText inputField, RelativeLayout panelLayout, RecyclerView listView, ChipGroup tagGroup, HorizontalScrollView scrollView, ChipGroup filterGroup, TextView labelView, TextView valueView, CardView cardView) {
        // Arguments are forwarded in the order the base constructor takes them, which maps them
        // crosswise onto its fields.
        super(mBindingComponent, root, containerLayout, titleView, composeView, contentLayout, progressBar, subtitleView, captionView, summaryView, inputField, panelLayout, listView, tagGroup, scrollView, filterGroup, labelView, valueView, cardView);
    }

}
