/*
 * Abstract data binding for layout activity_page_subscription that exposes an app bar, a
 * coordinator, a tab bar and a ViewPager2. Two getters return the tabs and pager fields under
 * other names. inflate and bind go through the data-binding library, which supplies the concrete
 * subclass.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quaranix.messenger.android.R;

public abstract class TabPagerBinding extends ViewDataBinding {
	public final AppBarLayout appBar;

	public final CoordinatorLayout coordinator;

	public final TabLayout tabs;

	public final ViewPager2 pager;

	public TabPagerBinding(DataBindingComponent _bindingComponent, View _root, AppBarLayout appBar,
			CoordinatorLayout coordinator, TabLayout tabs, ViewPager2 pager) {
		// 0 local observed fields: nothing in this layout is watched.
		super(_bindingComponent, _root, 0);
		this.appBar = appBar;
		this.coordinator = coordinator;
		this.tabs = tabs;
		this.pager = pager;
	}

	public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		// Inflates with no binding component and casts the result to this abstract type.
		return (TabPagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_page_subscription, root, attachToRoot, null);
	}

	public static TabPagerBinding bind(View view) {
		// Binds an existing tree of this layout instead of inflating a new one.
		return (TabPagerBinding)ViewDataBinding.bind(null, view, R.layout.activity_page_subscription);
	}

	/** The tab bar, under the name the feeds screen reads. */
	public TabLayout getTabLayout() {
		// Returns the same object as the tabs field.
		return tabs;
	}

	/** The pager, under the name the feeds screen reads. */
	public ViewPager2 getViewPager() {
		// Returns the same object as the pager field.
		return pager;
	}
}
