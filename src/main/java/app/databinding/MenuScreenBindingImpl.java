/*
 * Concrete binding for the menu screen, built almost entirely from included layouts. The static
 * includeMap tells mapBindings which container slot holds which includes and which slots their
 * bindings take. A single mapBindings call over the root therefore fills a 16-entry array with
 * both plain views and nested bindings. The constructor passes those to the base, keeps the extra
 * bottom binding, registers each nested binding as contained and then invalidates. invalidateAll,
 * executeBindings and hasPendingBindings each fan out to all ten nested bindings, while dirtyFlags
 * records this binding's own state.
 */
package app.databinding;

import com.quaranix.messenger.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public final class MenuScreenBindingImpl extends MenuScreenBinding {
    /**
     * Include table for mapBindings: for each container slot, it lists the layout names, the slots
     * their bindings occupy and their layout resources.
     */
    public static final IncludedLayouts includeMap;
    public static final SparseIntArray viewIdToIndex;
    /**
     * Binding of the bottom include in slot 14; the base has no field for it, so it is kept here.
     */
    public final EmptyBinding bottomContentBinding;
    /**
     * Field initialisers run after the super constructor and before the rest of the constructor
     * body, so this starts with all bits dirty before invalidateAll sets it to 512.
     */
    public long dirtyFlags = -1;

    static {
        // 16 is the length of the array mapBindings will fill, slots 0 to 15.
        IncludedLayouts includedLayouts = new IncludedLayouts(16);
        includeMap = includedLayouts;
        // Container slot 1 holds three includes: the header card at slot 5, a text row at 13 and
        // the bottom content at 14.
        includedLayouts.setIncludes(1, new String[]{"user_details_header_view_content", "menu_screen_item_view_content", "menu_screen_bottom_view_content"}, new int[]{5, 13, 14}, new int[]{R.layout.user_details_header_view_content, R.layout.menu_screen_item_view_content, R.layout.menu_screen_bottom_view_content});
        // Container slot 2 holds two image-and-text rows at slots 6 and 7. Slot 3 holds the next
        // two at 8 and 9, and slot 4 holds three text rows at 10, 11 and 12.
        includedLayouts.setIncludes(2, new String[]{"burger_menu_item_view_content", "burger_menu_item_view_content"}, new int[]{6, 7}, new int[]{R.layout.burger_menu_item_view_content, R.layout.burger_menu_item_view_content});
        includedLayouts.setIncludes(3, new String[]{"burger_menu_item_view_content", "burger_menu_item_view_content"}, new int[]{8, 9}, new int[]{R.layout.burger_menu_item_view_content, R.layout.burger_menu_item_view_content});
        includedLayouts.setIncludes(4, new String[]{"menu_screen_item_view_content", "menu_screen_item_view_content", "menu_screen_item_view_content"}, new int[]{10, 11, 12}, new int[]{R.layout.menu_screen_item_view_content, R.layout.menu_screen_item_view_content, R.layout.menu_screen_item_view_content});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        // The one id mapped directly rather than by tag: root_layout gets slot 15.
        sparseIntArray.put(R.id.root_layout, 15);
    }

    public MenuScreenBindingImpl(View view) {
        // The mapping happens inside the this(...) argument because nothing may run before the
        // delegated constructor call. No DataBindingComponent is used.
        this(view, mapBindings(null, view, 16, includeMap, viewIdToIndex));
    }

    // Receives the views mapped once from the root so they can be passed to the super constructor
    private MenuScreenBindingImpl(View view, Object[] bindings) {
        // Views and bindings are taken by slot: the NestedScrollView root is slot 0, rootLayout is
        // slot 3, bottomLayout is slot 2 and the header card is slot 5. The rows come from slots 6
        // to 13 in the order the base constructor expects.
        super(null, view, (ConstraintLayout) bindings[3], (ImageTextBinding) bindings[8], (ItemTextBinding) bindings[11], (ImageTextBinding) bindings[7], (ItemTextBinding) bindings[12], (ImageTextBinding) bindings[6], (NestedScrollView) bindings[0], (ItemTextBinding) bindings[10], (ItemTextBinding) bindings[13], (ImageTextBinding) bindings[9], (ConstraintLayout) bindings[2], (ConstraintCardBinding) bindings[5]);
        // Clears the tags mapBindings read from the layout, before setRootTag puts this binding on
        // the root.
        this.rootLayout.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        EmptyBinding emptyBinding = (EmptyBinding) bindings[14];
        this.bottomContentBinding = emptyBinding;
        if (emptyBinding != null) {
            // setContainedBinding makes this binding the parent of the nested one, so the nested
            // binding's rebind requests go through this binding.
            setContainedBinding(emptyBinding);
        }
        ((LinearLayout) bindings[4]).setTag(null);
        // The same registration follows for each nested binding the base holds; a null slot is
        // skipped.
        ViewDataBinding viewDataBinding = this.burgerItemTop;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        ViewDataBinding viewDataBinding2 = this.menuItemFourth;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        ViewDataBinding viewDataBinding3 = this.burgerItemMiddle;
        if (viewDataBinding3 != null) {
            setContainedBinding(viewDataBinding3);
        }
        ViewDataBinding viewDataBinding4 = this.menuItemTop;
        if (viewDataBinding4 != null) {
            setContainedBinding(viewDataBinding4);
        }
        ViewDataBinding viewDataBinding5 = this.burgerItemBottom;
        if (viewDataBinding5 != null) {
            setContainedBinding(viewDataBinding5);
        }
        this.scrollContent.setTag(null);
        ViewDataBinding viewDataBinding6 = this.menuItemSecond;
        if (viewDataBinding6 != null) {
            setContainedBinding(viewDataBinding6);
        }
        ViewDataBinding viewDataBinding7 = this.menuItemThird;
        if (viewDataBinding7 != null) {
            setContainedBinding(viewDataBinding7);
        }
        ViewDataBinding viewDataBinding8 = this.burgerItemLast;
        if (viewDataBinding8 != null) {
            setContainedBinding(viewDataBinding8);
        }
        this.bottomLayout.setTag(null);
        ViewDataBinding viewDataBinding9 = this.userDetailsHeader;
        if (viewDataBinding9 != null) {
            setContainedBinding(viewDataBinding9);
        }
        // Tagging the root and invalidating come last, once every nested binding is registered, so
        // the first rebind reaches all of them.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared first; the nested bindings then run in a fixed order
            // regardless of which bits were set.
            this.dirtyFlags = 0;
        }
        // executeBindingsOn runs the pending bindings of each nested binding in turn.
        executeBindingsOn(this.userDetailsHeader);
        executeBindingsOn(this.burgerItemBottom);
        executeBindingsOn(this.burgerItemMiddle);
        executeBindingsOn(this.burgerItemTop);
        executeBindingsOn(this.burgerItemLast);
        executeBindingsOn(this.menuItemSecond);
        executeBindingsOn(this.menuItemFourth);
        executeBindingsOn(this.menuItemTop);
        executeBindingsOn(this.menuItemThird);
        executeBindingsOn(this.bottomContentBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own state is checked first. If it is clean, the nested bindings are
            // asked in order, and the first one with pending work ends the check with true.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.userDetailsHeader.hasPendingBindings() || this.burgerItemBottom.hasPendingBindings() || this.burgerItemMiddle.hasPendingBindings() || this.burgerItemTop.hasPendingBindings() || this.burgerItemLast.hasPendingBindings() || this.menuItemSecond.hasPendingBindings() || this.menuItemFourth.hasPendingBindings() || this.menuItemTop.hasPendingBindings() || this.menuItemThird.hasPendingBindings() || this.bottomContentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 512 is bit 9, above the nine bits 1 to 256 that onFieldChange uses, so it marks an
            // invalidation separately from field changes.
            this.dirtyFlags = 512L;
        }
        // Each nested binding is invalidated as well, then one rebind is requested for this
        // binding.
        this.userDetailsHeader.invalidateAll();
        this.burgerItemBottom.invalidateAll();
        this.burgerItemMiddle.invalidateAll();
        this.burgerItemTop.invalidateAll();
        this.burgerItemLast.invalidateAll();
        this.menuItemSecond.invalidateAll();
        this.menuItemFourth.invalidateAll();
        this.menuItemTop.invalidateAll();
        this.menuItemThird.invalidateAll();
        this.bottomContentBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // i is the local field index, one per nested binding, and only field id 0 (the whole
        // object) is handled. Field i sets bit 1 shifted left by i: field 3 sets 8 and field 8
        // sets 256. Returning true asks the base to schedule a rebind.
        switch (i) {
            case 0:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 2:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 3:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 4:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 5:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            case 6:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            case 7:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return true;
            case 8:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 256;
                }
                return true;
            default:
                // Indices above 8 are not observed and cause no rebind.
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
