package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Base binding for the tabs-and-pager layout with app bar, tabs, pager and coordinator.
 */
public abstract class TabsPagerBinding extends F2.i_2 {
    public final AppBarLayout appBar;

    public final ViewPager2 pager;

    public final TabLayout tabs;

    public final CoordinatorLayout coordinator;


    public static TabsPagerBinding inflate(LayoutInflater inflater, ViewGroup root,
                                         boolean attachToRoot) {
        // Mapper field read so it is loaded; the local is unused.
        DataBinderMapperImpl mapBinder = F2.d_2.a;
        // The cast fails if the layout id maps to another binding type.
        return (TabsPagerBinding) F2.i_2.L(inflater, 2131558438, root,
                attachToRoot, null);
    }

    public TabsPagerBinding(F2.c_2 bin, View root,
                AppBarLayout appBar,
                CoordinatorLayout coordinator,
                TabLayout tabs,
                ViewPager2 pager) {
        // Zero observed fields are registered by this base.
        super(0, root, bin);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.tabs = tabs;
        this.pager = pager;
    }

    public static TabsPagerBinding bind(View root) {
        DataBinderMapperImpl mapBinder = F2.d_2.a;
        // Root must be inflated from this same layout id.
        return (TabsPagerBinding) F2.i_2.G(2131558438, root, null);
    }

}
