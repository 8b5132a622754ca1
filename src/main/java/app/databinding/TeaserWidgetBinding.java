/*
 * Wraps the teaser widget's views without any generated mapping. inflate creates the layout
 * detached and adds it to the parent on request, then bind looks up the three views by id. All the
 * binding lifecycle methods do nothing, so this binding never schedules or runs a pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quaranix.messenger.android.R;

/**
 * Binding of the teaser widget (teaser_widget): the slide pager, the frame that pads it and the
 * dots under it. The layout binds no variables.
 */
public class TeaserWidgetBinding extends ViewDataBinding {

    public final FrameLayout teaserWidgetContainer;

    public final ViewPager2 teaserWidgetViewPager;

    public final TabLayout teaserWidgetViewPagerIndicator;

    public TeaserWidgetBinding(View root, FrameLayout teaserWidgetContainer, ViewPager2 teaserWidgetViewPager,
            TabLayout teaserWidgetViewPagerIndicator) {
        // The null is cast to Object to select the base constructor overload that takes an Object
        // component, and 0 allocates no observed field slots.
        super((Object) null, root, 0);
        this.teaserWidgetContainer = teaserWidgetContainer;
        this.teaserWidgetViewPager = teaserWidgetViewPager;
        this.teaserWidgetViewPagerIndicator = teaserWidgetViewPagerIndicator;
    }

    public static TeaserWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then calling addView lets bind receive the layout's own root
        // rather than the parent; parent must be non-null when attachToParent is true, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.teaser_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TeaserWidgetBinding bind(View root) {
        // The views are searched for by id anywhere under root.
        return new TeaserWidgetBinding(root,
                root.findViewById(R.id.teaser_widget_container),
                root.findViewById(R.id.teaser_widget_view_pager),
                root.findViewById(R.id.teaser_widget_view_pager_indicator));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since nothing here is ever marked dirty.
        return false;
    }
}
