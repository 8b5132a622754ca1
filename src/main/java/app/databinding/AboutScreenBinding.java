/*
 * Binds the about screen layout. A static table places the root's tagged views into 15 slots:
 * three container layouts in slots 1 to 3, seven included child bindings in slots 4 to 10, and
 * four views found by id in slots 11 to 14. The constructor hands the children and the toolbar to
 * the ActivityAboutBinding superclass, links each child back to this binding and marks everything
 * dirty. The layout has no variables of its own, so invalidateAll, executeBindings,
 * hasPendingBindings and setLifecycleOwner mostly forward to the seven children. onFieldChange
 * records per-child changes as bits in mDirtyFlags.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.quaranix.messenger.android.R;

public final class AboutScreenBinding extends ActivityAboutBinding {
    /**
     * Is sized for the same 15 slots that mapBindings fills in the public constructor, so every
     * include index and id slot stays inside the array.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps ids that carry no binding tag to slots 11 to 14, which come after the slots used by the
     * container and include tables.
     */
    public static final SparseIntArray sparseIds;

    /**
     * Bits 1, 2, 4, 8, 0x10, 0x20 and 0x40 mark a change reported for child slots 0 to 6 in
     * onFieldChange, and invalidateAll writes 256. Zero means nothing is pending at this level.
     */
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(15);
        includedLayouts = includedLayouts2;
        // The int arrays list slots 4 to 10, which the constructor reads as the seven included
        // bindings. Slot 7 is the only TwoLabelSwitchBinding, matching the single R.layout.about_screen_item_view_switch
        // entry.
        includedLayouts2.setIncludes(1, new String[]{"about_screen_item_view_content", "about_screen_item_view_content", "about_screen_item_view_content"}, new int[]{4, 5, 6}, new int[]{R.layout.about_screen_item_view_content, R.layout.about_screen_item_view_content, R.layout.about_screen_item_view_content});
        includedLayouts.setIncludes(2, new String[]{"about_screen_item_view_switch"}, new int[]{7}, new int[]{R.layout.about_screen_item_view_switch});
        includedLayouts.setIncludes(3, new String[]{"about_screen_item_view_content", "about_screen_item_view_content", "about_screen_item_view_content"}, new int[]{8, 9, 10}, new int[]{R.layout.about_screen_item_view_content, R.layout.about_screen_item_view_content, R.layout.about_screen_item_view_content});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIds = sparseIntArray;
        sparseIntArray.put(2131361806, 11);
        sparseIds.put(R.id.toolbar_2, 12);
        sparseIds.put(R.id.scroll_view, 13);
        sparseIds.put(R.id.card_view_3, 14);
    }

    /**
     * Collects the root's views into a 15-slot array using the include and id tables above, then
     * hands the array to the private constructor.
     */
    public AboutScreenBinding(View root) {
        this(root, mapBindings(null, root, 15, includedLayouts, sparseIds));
    }

    private AboutScreenBinding(View root, Object[] bindings) {
        // The superclass receives the included bindings from slots 9, 8, 7, 6, 5, 10 and 4 in that
        // order, then the Toolbar from slot 12. This slot order, not the order in the layout,
        // decides which child lands in which superclass field.
        super(null, root, (ProfileSummaryBinding) bindings[9], (ProfileSummaryBinding) bindings[8], (TwoLabelSwitchBinding) bindings[7], (ProfileSummaryBinding) bindings[6], (ProfileSummaryBinding) bindings[5], (ProfileSummaryBinding) bindings[10], (ProfileSummaryBinding) bindings[4], (Toolbar) bindings[12]);
        // these mapped views are only type-checked, no field keeps them
        AppBarLayout appBarLayout = (AppBarLayout) bindings[11];
        NestedScrollView scrollView = (NestedScrollView) bindings[13];
        CardView cardView = (CardView) bindings[14];
        // Sets all bits; invalidateAll at the end of the constructor replaces this with 256.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        // Registers each included child with this binding as its container. The null checks cover
        // only this step: invalidateAll below calls every child without a check, so all seven
        // includes must be present.
        ViewDataBinding viewDataBinding = this.buttonOne;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        ViewDataBinding viewDataBinding2 = this.buttonTwo;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        ViewDataBinding viewDataBinding3 = this.switchView;
        if (viewDataBinding3 != null) {
            setContainedBinding(viewDataBinding3);
        }
        ViewDataBinding viewDataBinding4 = this.buttonThree;
        if (viewDataBinding4 != null) {
            setContainedBinding(viewDataBinding4);
        }
        ViewDataBinding viewDataBinding5 = this.buttonFour;
        if (viewDataBinding5 != null) {
            setContainedBinding(viewDataBinding5);
        }
        ViewDataBinding viewDataBinding6 = this.buttonFive;
        if (viewDataBinding6 != null) {
            setContainedBinding(viewDataBinding6);
        }
        ViewDataBinding viewDataBinding7 = this.buttonSix;
        if (viewDataBinding7 != null) {
            setContainedBinding(viewDataBinding7);
        }
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.buttonSix);
        executeBindingsOn(this.buttonFour);
        executeBindingsOn(this.buttonThree);
        executeBindingsOn(this.switchView);
        executeBindingsOn(this.buttonTwo);
        executeBindingsOn(this.buttonOne);
        executeBindingsOn(this.buttonFive);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks this level's bits first, then asks the children in a fixed order and stops at the
        // first one with work pending. The last child's answer is returned as it is.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.buttonSix.hasPendingBindings()) {
            return true;
        }
        if (this.buttonFour.hasPendingBindings()) {
            return true;
        }
        if (this.buttonThree.hasPendingBindings()) {
            return true;
        }
        if (this.switchView.hasPendingBindings()) {
            return true;
        }
        if (this.buttonTwo.hasPendingBindings()) {
            return true;
        }
        if (this.buttonOne.hasPendingBindings()) {
            return true;
        }
        return this.buttonFive.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the whole mask with 256 instead of ORing into it. hasPendingBindings only
            // tests for nonzero, so per-child bits set earlier make no difference afterward.
            this.mDirtyFlags = 256;
        }
        this.buttonSix.invalidateAll();
        this.buttonFour.invalidateAll();
        this.buttonThree.invalidateAll();
        this.switchView.invalidateAll();
        this.buttonTwo.invalidateAll();
        this.buttonOne.invalidateAll();
        this.buttonFive.invalidateAll();
        // requestRebind() runs only after every child has had M called.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the child slot, and only fieldId 0 counts. For example, slot 3 with
        // fieldId 0 ORs in 8 and returns true, while slot 3 with any other fieldId, or any slot
        // above 6, returns false and leaves the mask as it was. Each case casts object before it
        // checks fieldId, so an object of the wrong type throws ClassCastException even when the
        // change would be ignored.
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
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The superclass records the owner first. Each child then gets the same owner, so LiveData
        // observed inside an included row follows this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.buttonSix.setLifecycleOwner(lifecycleOwner);
        this.buttonFour.setLifecycleOwner(lifecycleOwner);
        this.buttonThree.setLifecycleOwner(lifecycleOwner);
        this.switchView.setLifecycleOwner(lifecycleOwner);
        this.buttonTwo.setLifecycleOwner(lifecycleOwner);
        this.buttonOne.setLifecycleOwner(lifecycleOwner);
        this.buttonFive.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
