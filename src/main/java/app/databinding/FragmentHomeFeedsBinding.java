/*
 * Typed holder for layout fragment_home_feeds: a LinearLayout holding a TabLayout and a
 * ViewPager2, with no observed fields. TabPagerBindingImpl builds it from the root as container
 * and the two id-mapped views, and bind or inflate reach that implementation through the
 * data-binding base class.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quaranix.messenger.android.R;

public abstract class FragmentHomeFeedsBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    /**
     * The parameters tabs and pager are stored as tabLayout and viewPager; the root LinearLayout
     * itself is passed as container.
     */
    public FragmentHomeFeedsBinding(DataBindingComponent bindingComponent, View root, LinearLayout container, TabLayout tabs, ViewPager2 pager) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.tabLayout = tabs;
        this.viewPager = pager;
    }

    public static FragmentHomeFeedsBinding bind(View view) {
        return (FragmentHomeFeedsBinding) ViewDataBinding.bind(null, view, R.layout.fragment_home_feeds);
    }

    public static FragmentHomeFeedsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (FragmentHomeFeedsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_feeds, parent, attachToParent, null);
    }
}
