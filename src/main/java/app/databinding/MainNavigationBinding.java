/*
 * Concrete binding for the home screen. create maps nine slots and passes five mapped views to the
 * BottomNavBinding constructor. It clears the tags of two container views and binds the included
 * toolbar layout when one was inflated. No data is bound, so executeBindings only clears the dirty
 * flag that invalidateAll sets.
 */
package app.databinding;

import android.widget.RelativeLayout;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quaranix.messenger.android.R;

public final class MainNavigationBinding extends BottomNavBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Slots 3 to 8 come from view ids; slots 0 to 2, the root, a LinearLayout and the include,
        // are filled without an id entry.
        viewIdMap.put(2131362609, 3);
        viewIdMap.put(R.id.bar, 4);
        viewIdMap.put(R.id.content_layout_2, 5);
        viewIdMap.put(R.id.view_pager_2, 6);
        viewIdMap.put(R.id.new_post_button, 7);
        viewIdMap.put(R.id.navigation, 8);
    }

    public MainNavigationBinding(DataBindingComponent _bindingComponent, View _root,
                                 BottomNavigationView bottomNavigation, FloatingActionButton cameraOutButton, ConstraintLayout expandedOptionsLayout, AppBarLayout appBar, FrameLayout container) {
        super(_bindingComponent, _root, bottomNavigation, cameraOutButton, expandedOptionsLayout, appBar, container);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a bind only clears the flag.
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so change notices always return false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout activity_home from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static MainNavigationBinding create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 9, null, viewIdMap);
        // Argument order differs from slot order: bottomNavigation is slot 8, cameraOutButton 7,
        // expandedOptionsLayout 5, appBar 4 and container 6.
        MainNavigationBinding binding = new MainNavigationBinding(bindingComponent, view, (BottomNavigationView) bindings[8], (FloatingActionButton) bindings[7], (ConstraintLayout) bindings[5], (AppBarLayout) bindings[4], (FrameLayout) bindings[6]);
        binding.dirtyFlags = -1;
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // The include may be missing from the inflated tree, so it is bound only when slot 2 holds
        // a view.
        var includedLayout = bindings[2];
        if (includedLayout != null) {
            ToolbarBinding3.bind((View) includedLayout);
        }
        binding.setRootTag(view);
        // Sets flag 1 and requests the first rebind.
        binding.invalidateAll();
        return binding;
    }
}
