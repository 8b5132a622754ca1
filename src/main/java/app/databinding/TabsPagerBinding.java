/*
 * Abstract binding for a layout with an app bar, a tab row and a view pager inside a coordinator
 * layout. It inflates or binds that layout through the data-binding library and holds the four
 * views as fields that a subclass's constructor fills.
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

public abstract class TabsPagerBinding extends ViewDataBinding {
    public final AppBarLayout appBar;

    public final ViewPager2 pager;

    public final TabLayout tabs;

    public final CoordinatorLayout coordinator;


    public static TabsPagerBinding inflate(LayoutInflater inflater, ViewGroup root,
                                         boolean attachToRoot) {
        // Mapper field read so it is loaded; the local is unused.
        // The cast fails if the layout id maps to another binding type.
        return (TabsPagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_communities_list, root,
                attachToRoot, null);
    }

    public TabsPagerBinding(DataBindingComponent bin, View root,
                AppBarLayout appBar,
                CoordinatorLayout coordinator,
                TabLayout tabs,
                ViewPager2 pager) {
        // 0 observed fields: this base class registers no LiveData or observable of its own.
        super(bin, root, 0);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.tabs = tabs;
        this.pager = pager;
    }

    /**
     * Binds an already inflated root of this layout with the default component and casts the
     * result to this type.
     */
    public static TabsPagerBinding bind(View root) {
        return (TabsPagerBinding) ViewDataBinding.bind(null, root, R.layout.activity_communities_list);
    }

}
