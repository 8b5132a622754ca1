/*
 * Holds typed references to the views of the subscription detail page: a coordinator with an app
 * bar, a collapsing toolbar and a toolbar; back and share buttons; header and content frames;
 * title, subtitle, date and tab-title texts; and a divider and a spacer. It has no data variables
 * and observes nothing. The static bind and inflate methods go through the data-binding framework,
 * which builds the concrete subclass for this layout id. getText exposes the subtitle view under a
 * second name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quaranix.messenger.android.R;

public abstract class CollapsingHeaderBinding extends ViewDataBinding {
    public final AppBarLayout appBar;

    public final AppCompatImageView backButton;

    public final FrameLayout contentFrame;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final CoordinatorLayout coordinator;

    public final TextView dateView;

    public final View divider;

    public final FrameLayout headerFrame;

    public final AppCompatImageView shareButton;

    public final View spacer;

    public final TextView subtitleView;

    public final TextView tabTitleView;

    public final TextView titleView;

    public final Toolbar toolbar;

    /**
     * Parameters do not follow the order in which the fields are declared. For example, the first
     * TextView becomes the title, the second the subtitle, the third the date and the fourth the
     * tab title; the first FrameLayout is the content frame and the second the header frame.
     */
    public CollapsingHeaderBinding(
        DataBindingComponent dataBindingComponent,
        View view,
        AppBarLayout appBarLayout,
        AppCompatImageView appCompatImageView,
        CoordinatorLayout coordinatorLayout,
        View view2,
        AppCompatImageView appCompatImageView2,
        View view3,
        TextView textView,
        FrameLayout frameLayout,
        TextView textView2,
        TextView textView3,
        CollapsingToolbarLayout collapsingToolbarLayout,
        FrameLayout frameLayout2,
        TextView textView4,
        Toolbar toolbar
    ) {
        // Passes 0 observed local fields, because this layout binds no data.
        super(dataBindingComponent, view, 0);
        this.appBar = appBarLayout;
        this.backButton = appCompatImageView;
        this.coordinator = coordinatorLayout;
        this.divider = view2;
        this.shareButton = appCompatImageView2;
        this.spacer = view3;
        this.titleView = textView;
        this.contentFrame = frameLayout;
        this.subtitleView = textView2;
        this.dateView = textView3;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.headerFrame = frameLayout2;
        this.tabTitleView = textView4;
        this.toolbar = toolbar;
    }

    /** The subscriber count line under the header title, under the name the page screen writes it by. */
    public TextView getText() { return subtitleView; }

    /**
     * Returns the binding for an already inflated root of this layout, with no binding component.
     */
    public static CollapsingHeaderBinding bind(View view) {
        // reading the mapper makes sure DataBindingUtil is initialized
        return (CollapsingHeaderBinding) ViewDataBinding.bind(null, view, R.layout.activity_page_subscription_detail);
    }

    /**
     * z chooses whether the inflated root is attached to viewGroup.
     */
    public static CollapsingHeaderBinding inflate(
        LayoutInflater layoutInflater,
        ViewGroup viewGroup,
        boolean z
    ) {
        // reading the mapper makes sure DataBindingUtil is initialized
        return (CollapsingHeaderBinding) ViewDataBinding.inflateInternal(
            layoutInflater,
            R.layout.activity_page_subscription_detail,
            viewGroup,
            z,
            null
        );
    }
}
