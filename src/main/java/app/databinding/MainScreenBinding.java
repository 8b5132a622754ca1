/*
 * Holds the views of layout activity_event_details: an app bar with a collapsing toolbar, a
 * header, tabs over a ViewPager2, a bottom bar and an action button. Four extra fields are second
 * names for views already held, set from the same constructor arguments. So eventDetailLayout is
 * headerLayout, replyButton is actionButton, eventSubCollapsingToolbarContent is contentLayout and
 * eventErrorViewContainer is bottomBar. The static bind and inflate calls return a binding for
 * that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quaranix.messenger.android.R;

public abstract class MainScreenBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final View overlayView;
    public final AppCompatImageView logoImage;
    public final View shadowView;
    public final TextView titleText;
    public final ConstraintLayout headerLayout;
    public final TabLayout tabs;
    public final ViewPager2 pager;
    public final LinearLayout bottomBar;
    public final TextView subtitleText;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ConstraintLayout contentLayout;
    public final TextView counterText;
    public final AppCompatButton actionButton;
    public final Toolbar toolbar;
    /** The event screen's header and its reply (status) button under the names the screen's code uses. */
    public final ConstraintLayout eventDetailLayout;
    public final AppCompatButton replyButton;
    /** The header's content and the bottom bar that shows the load error, under the names the event screen uses. */
    public final ConstraintLayout eventSubCollapsingToolbarContent;
    public final LinearLayout eventErrorViewContainer;

    /**
     * The order of the fifteen view arguments decides which view goes into which field, so every
     * caller has to pass them in exactly this order.
     */
    public MainScreenBinding(DataBindingComponent bindingComponent, View rootView, AppBarLayout appBar, View overlayView, AppCompatImageView logoImage, View shadowView, TextView titleText, ConstraintLayout headerLayout, TabLayout tabs, ViewPager2 pager, LinearLayout bottomBar, TextView subtitleText, CollapsingToolbarLayout collapsingToolbar, ConstraintLayout contentLayout, TextView counterText, AppCompatButton actionButton, Toolbar toolbar) {
        // The zero means this layout observes no local fields; every field is a plain view
        // reference.
        super(bindingComponent, rootView, 0);
        this.appBar = appBar;
        this.overlayView = overlayView;
        this.logoImage = logoImage;
        this.shadowView = shadowView;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.tabs = tabs;
        this.pager = pager;
        this.bottomBar = bottomBar;
        this.subtitleText = subtitleText;
        this.collapsingToolbar = collapsingToolbar;
        this.contentLayout = contentLayout;
        this.counterText = counterText;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
        // These four assignments share objects with fields set above. Code using either name acts
        // on the same view, and changing one argument changes both fields.
        this.eventDetailLayout = headerLayout;
        this.replyButton = actionButton;
        this.eventSubCollapsingToolbarContent = contentLayout;
        this.eventErrorViewContainer = bottomBar;
    }

    public static MainScreenBinding bind(View view) {
        return (MainScreenBinding) ViewDataBinding.bind(null, view, R.layout.activity_event_details);
    }

    public static MainScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters for the inflated tree.
        return (MainScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_event_details, root, attachToRoot, null);
    }
}
