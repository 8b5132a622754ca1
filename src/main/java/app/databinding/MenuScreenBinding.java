/*
 * Abstract data-binding base for fragment_menu_navigations. The layout is a scrollable root with a
 * top ConstraintLayout, a bottom ConstraintLayout and nine nested bindings of included layouts:
 * four image-and-text rows, four text rows and a card. The constructor stores them and gives the
 * base nine observable slots, one per nested binding. The getters expose five of them under names
 * tied to menu entries. bind and inflate cast whatever binding the data-binding mapper builds for
 * that layout.
 */
package app.databinding;

import com.quaranix.messenger.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MenuScreenBinding extends ViewDataBinding {
    public final ConstraintLayout bottomLayout;
    public final ConstraintCardBinding userDetailsHeader;
    public final ImageTextBinding burgerItemBottom;
    public final ImageTextBinding burgerItemLast;
    public final ImageTextBinding burgerItemMiddle;
    public final ImageTextBinding burgerItemTop;
    public final ConstraintLayout rootLayout;
    public final NestedScrollView scrollContent;
    public final ItemTextBinding menuItemFourth;
    public final ItemTextBinding menuItemSecond;
    public final ItemTextBinding menuItemThird;
    public final ItemTextBinding menuItemTop;

    // The four burger rows in layout order (slots 6 to 9) and the contact card, under the names
    // the menu screen uses.
    public ImageTextBinding getMenuNavigationPages() {
        // Each getter returns the stored field itself, so repeated calls give the same instance.
        return burgerItemBottom;
    }

    public ImageTextBinding getMenuNavigationCommunities() {
        return burgerItemMiddle;
    }

    public ImageTextBinding getMenuSavedBookmark() {
        return burgerItemTop;
    }

    public ImageTextBinding getMenuEvents() {
        return burgerItemLast;
    }

    public ConstraintCardBinding getBottomViewContent() {
        return userDetailsHeader;
    }

    /**
     * Arguments of the same type are matched only by position, so swapping two ItemTextBinding or
     * two ImageTextBinding arguments compiles and silently swaps rows. For example, the third
     * argument becomes menuItemFourth and the fifth becomes menuItemTop.
     */
    public MenuScreenBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, ImageTextBinding burgerMenuItemBinding, ItemTextBinding itemTextBinding, ImageTextBinding burgerMenuItemBinding2, ItemTextBinding itemTextBinding2, ImageTextBinding burgerMenuItemBinding3, NestedScrollView nestedScrollView, ItemTextBinding itemTextBinding3, ItemTextBinding itemTextBinding4, ImageTextBinding burgerMenuItemBinding4, ConstraintLayout constraintLayout2, ConstraintCardBinding userDetailsHeaderBinding) {
        // Nine local field slots, matching the nine nested bindings stored below.
        super(bindingComponent, view, 9);
        this.rootLayout = constraintLayout;
        this.burgerItemTop = burgerMenuItemBinding;
        this.menuItemFourth = itemTextBinding;
        this.burgerItemMiddle = burgerMenuItemBinding2;
        this.menuItemTop = itemTextBinding2;
        this.burgerItemBottom = burgerMenuItemBinding3;
        this.scrollContent = nestedScrollView;
        this.menuItemSecond = itemTextBinding3;
        this.menuItemThird = itemTextBinding4;
        this.burgerItemLast = burgerMenuItemBinding4;
        this.bottomLayout = constraintLayout2;
        this.userDetailsHeader = userDetailsHeaderBinding;
    }

    public static MenuScreenBinding bind(View view) {
        // Reads the mapper only so the shared mapper is initialised before the layout is bound;
        // the local value is never used.
        // Binds an already inflated menu_screen view; the result is cast, so the view must come
        // from that layout.
        return (MenuScreenBinding) ViewDataBinding.bind(null, view, R.layout.fragment_menu_navigations);
    }

    public static MenuScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // z is attachToParent; no DataBindingComponent is passed.
        return (MenuScreenBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_menu_navigations, viewGroup, z, null);
    }
}
