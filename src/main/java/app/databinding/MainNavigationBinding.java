package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding with no expressions. Slots 0 to 2 are missing from the map, so those views are not found
 * by id.
 */
public final class MainNavigationBinding extends BottomNavBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(2131362609, 3);
        viewIdMap.put(2131362608, 4);
        viewIdMap.put(2131362598, 5);
        viewIdMap.put(2131362610, 6);
        viewIdMap.put(2131362555, 7);
        viewIdMap.put(2131361989, 8);
    }

    public MainNavigationBinding(F2.c_2 _bindingComponent, View _root,
                                 BottomNavigationView bottomNavigation, FloatingActionButton cameraOutButton, ConstraintLayout expandedOptionsLayout, AppBarLayout appBar, FrameLayout container) {
        super(_bindingComponent, _root, bottomNavigation, cameraOutButton, expandedOptionsLayout, appBar, container);
    }

    @Override
    public final void H() {
        synchronized (this) {
            // Nothing to write, so the rebind only clears the pending flag.
            this.dirtyFlags = 0L;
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
            // Flag 1 stands for the first pass; K returns true until H clears it.
            this.dirtyFlags = 1L;
        }

        this.S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        // No observed fields, so this never requests a rebind.
        return false;
    }


}
