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
 * Abstract binding for a tabbed screen: app bar, coordinator, tabs and a pager.
 */
public abstract class TabPagerBinding extends F2.i_2 {
	public final AppBarLayout appBar;

	public final CoordinatorLayout coordinator;

	public final TabLayout tabs;

	public final ViewPager2 pager;

	public TabPagerBinding(F2.c_2 _bindingComponent, View _root, AppBarLayout appBar,
			CoordinatorLayout coordinator, TabLayout tabs, ViewPager2 pager) {
		// No observed children; the four views are only held for callers.
		super(0, _root, _bindingComponent);
		this.appBar = appBar;
		this.coordinator = coordinator;
		this.tabs = tabs;
		this.pager = pager;
	}

	public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		DataBinderMapperImpl mapper = F2.d_2.a;
		// The cast requires this layout resource to map to this binding type.
		return (TabPagerBinding)F2.i_2.L(inflater, 2131558457, root, attachToRoot, null);
	}

	public static TabPagerBinding bind(View view) {
		DataBinderMapperImpl mapper = F2.d_2.a;
		return (TabPagerBinding)F2.i_2.G(2131558457, view, null);
	}
}
