package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Base binding for a layout holding a container, tabs and a ViewPager2; nothing is observed, so
 * the count is 0.
 */
public abstract class TabPagerBinding2 extends F2.i_2 {

    public final LinearLayout container;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public TabPagerBinding2(F2.c_2 bindingComponent, View root, LinearLayout container, TabLayout tabs, ViewPager2 pager) {
        super(0, root, bindingComponent);
        this.container = container;
        this.tabLayout = tabs;
        this.viewPager = pager;
    }

    public static TabPagerBinding2 bind(View view) {
        // Reading the mapper field first makes sure it is initialised before the bind lookup.
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        return (TabPagerBinding2) F2.i_2.G(2131558610, view, null);
    }

    /**
     * The layout resource must stay the same as in bind(), or the cast fails.
     */
    public static TabPagerBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        return (TabPagerBinding2) F2.i_2.L(inflater, 2131558610, parent, attachToParent, null);
    }
}
