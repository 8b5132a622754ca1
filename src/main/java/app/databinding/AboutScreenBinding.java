package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * H, K, M and T call into all seven included bindings without null checks, so every one must be
 * present after construction.
 */
public final class AboutScreenBinding extends ToolbarBinding2 {
    public static final k5.m_2 includedLayouts;
    public static final SparseIntArray sparseIds;

    public long mDirtyFlags;

    static {
        // 15 matches the count passed to O, giving slots 0 to 14.
        k5.m_2 includedLayouts2 = new k5.m_2(15);
        includedLayouts = includedLayouts2;
        // The int arrays list slots 4 to 10, which the constructor reads as the seven included
        // bindings. Slot 7 is the only TwoLabelSwitchBinding, matching the single 2131558429
        // entry.
        includedLayouts2.S(1, new String[]{"about_screen_item_view_content", "about_screen_item_view_content", "about_screen_item_view_content"}, new int[]{4, 5, 6}, new int[]{2131558428, 2131558428, 2131558428});
        includedLayouts.S(2, new String[]{"about_screen_item_view_switch"}, new int[]{7}, new int[]{2131558429});
        includedLayouts.S(3, new String[]{"about_screen_item_view_content", "about_screen_item_view_content", "about_screen_item_view_content"}, new int[]{8, 9, 10}, new int[]{2131558428, 2131558428, 2131558428});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIds = sparseIntArray;
        // These ids take slots 11 to 14, after the included slots, so each index below 15 is
        // claimed once.
        sparseIntArray.put(2131361806, 11);
        sparseIds.put(2131363508, 12);
        sparseIds.put(2131361812, 13);
        sparseIds.put(2131362540, 14);
    }

    public AboutScreenBinding(View root) {
        this(root, F2.i_2.O(root, 15, includedLayouts, sparseIds));
    }

    private AboutScreenBinding(View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 9 comes first and
        // slot 4 second to last. Swapping two ProfileSummaryBinding slots still compiles.
        super(null, root, (ProfileSummaryBinding) bindings[9], (ProfileSummaryBinding) bindings[8], (TwoLabelSwitchBinding) bindings[7], (ProfileSummaryBinding) bindings[6], (ProfileSummaryBinding) bindings[5], (ProfileSummaryBinding) bindings[10], (ProfileSummaryBinding) bindings[4], (Toolbar) bindings[12]);
        // these mapped views are only type-checked, no field keeps them
        AppBarLayout appBarLayout = (AppBarLayout) bindings[11];
        NestedScrollView scrollView = (NestedScrollView) bindings[13];
        CardView cardView = (CardView) bindings[14];
        // -1 keeps every bit set until M replaces it with 256.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        // Each child that is present gets n set to this before U and M run.
        F2.i_2 viewDataBinding = this.buttonOne;
        if (viewDataBinding != null) {
            viewDataBinding.n = this;
        }
        F2.i_2 viewDataBinding2 = this.buttonTwo;
        if (viewDataBinding2 != null) {
            viewDataBinding2.n = this;
        }
        F2.i_2 viewDataBinding3 = this.switchView;
        if (viewDataBinding3 != null) {
            viewDataBinding3.n = this;
        }
        F2.i_2 viewDataBinding4 = this.buttonThree;
        if (viewDataBinding4 != null) {
            viewDataBinding4.n = this;
        }
        F2.i_2 viewDataBinding5 = this.buttonFour;
        if (viewDataBinding5 != null) {
            viewDataBinding5.n = this;
        }
        F2.i_2 viewDataBinding6 = this.buttonFive;
        if (viewDataBinding6 != null) {
            viewDataBinding6.n = this;
        }
        F2.i_2 viewDataBinding7 = this.buttonSix;
        if (viewDataBinding7 != null) {
            viewDataBinding7.n = this;
        }
        U(root);
        M();
    }

    @Override
    public final void H() {
        // Own flags are cleared under the lock. The children are then visited in the same fixed
        // order as in K and M.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        this.buttonSix.I();
        this.buttonFour.I();
        this.buttonThree.I();
        this.switchView.I();
        this.buttonTwo.I();
        this.buttonOne.I();
        this.buttonFive.I();
    }

    @Override
    public final boolean K() {
        // Own flags are checked under the lock. The children are queried outside it, and the first
        // dirty one ends the search.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.buttonSix.K()) {
            return true;
        }
        if (this.buttonFour.K()) {
            return true;
        }
        if (this.buttonThree.K()) {
            return true;
        }
        if (this.switchView.K()) {
            return true;
        }
        if (this.buttonTwo.K()) {
            return true;
        }
        if (this.buttonOne.K()) {
            return true;
        }
        return this.buttonFive.K();
    }

    @Override
    public final void M() {
        synchronized (this) {
            // 256 (0x100) lies above the per-child bits 0x01 to 0x40 that Q sets, so it never
            // collides with a child-change bit.
            this.mDirtyFlags = 256;
        }
        this.buttonSix.M();
        this.buttonFour.M();
        this.buttonThree.M();
        this.switchView.M();
        this.buttonTwo.M();
        this.buttonOne.M();
        this.buttonFive.M();
        // S() runs only after every child has had M called.
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        // localFieldId n raises bit 1 << n, for example 5 gives 0x20. Case 5 expects the
        // TwoLabelSwitchBinding and the others a ProfileSummaryBinding. Each cast runs before
        // fieldId is checked.
        switch (localFieldId) {
            case 0:
                ProfileSummaryBinding profileSummary = (ProfileSummaryBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                        return true;
                    }
                }
                return false;
            case 1:
                ProfileSummaryBinding profileSummary2 = (ProfileSummaryBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                        return true;
                    }
                }
                return false;
            case 2:
                ProfileSummaryBinding profileSummary3 = (ProfileSummaryBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                        return true;
                    }
                }
                return false;
            case 3:
                ProfileSummaryBinding profileSummary4 = (ProfileSummaryBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                        return true;
                    }
                }
                return false;
            case 4:
                ProfileSummaryBinding profileSummary5 = (ProfileSummaryBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10;
                        return true;
                    }
                }
                return false;
            case 5:
                TwoLabelSwitchBinding twoLabelSwitch = (TwoLabelSwitchBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20;
                        return true;
                    }
                }
                return false;
            case 6:
                ProfileSummaryBinding profileSummary6 = (ProfileSummaryBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40;
                        return true;
                    }
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void T(androidx.lifecycle.D_2 lifecycleOwner) {
        // The base runs first, then every child receives the same owner.
        super.T(lifecycleOwner);
        this.buttonSix.T(lifecycleOwner);
        this.buttonFour.T(lifecycleOwner);
        this.buttonThree.T(lifecycleOwner);
        this.switchView.T(lifecycleOwner);
        this.buttonTwo.T(lifecycleOwner);
        this.buttonOne.T(lifecycleOwner);
        this.buttonFive.T(lifecycleOwner);
    }
}
