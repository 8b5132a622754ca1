/*
 * Abstract data-binding base for the app_bar layout. The constructor stores the views it is given,
 * including a nested ViewAvatarBinding for an included layout, and a separate mutable field holds
 * a ContactDetailsViewModel. Callers get an instance through bind, for an already inflated view,
 * or through inflate, which creates the view tree. Both delegate to ViewDataBinding with
 * R.layout.app_bar and cast whatever binding the data-binding mapper builds for that layout to
 * this type. The base class is told of six observable slots, which the concrete binding uses for
 * change tracking.
 */
package app.databinding;

import com.quaranix.messenger.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textview.MaterialTextView;

import app.contactdetails.ContactDetailsViewModel;

/**
 * The views are public final fields, so each reference stays fixed for the binding's life;
 * pointing at a different view means building a new binding.
 */
public abstract class AppBarBinding5 extends ViewDataBinding {
    public final FrameLayout actionContainer;
    public final TextView actionText;
    public final AppBarLayout appBar;
    public final FrameLayout appBarContainer;
    public final MaterialTextView badgeText;
    public final FrameLayout bottomContainer;
    public final MaterialTextView captionText;
    public final ViewAvatarBinding contentBinding;
    public final ConstraintLayout contentLayout;
    public final TextView counterText;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final MaterialTextView footerText;
    public final AppCompatImageView iconImage;
    /**
     * The only field the constructor leaves unset, so it stays null until something assigns it.
     */
    public ContactDetailsViewModel mainViewModel;
    public final CoordinatorLayout coordinator;
    public final View divider;
    public final AppCompatImageView avatarImage;
    public final View headerBackground;
    public final MaterialTextView subtitleText;
    public final FlexboxLayout tagsLayout;
    public final MaterialTextView titleText;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    /**
     * Arguments are matched by position, not by the field order above: view2 becomes
     * headerBackground and view3 becomes divider, and the five MaterialTextViews fill title,
     * subtitle, caption, footer and badge in that order. Two arguments of the same type can
     * therefore be swapped without a compile error.
     */
    public AppBarBinding5(DataBindingComponent bindingComponent, View view, AppBarLayout appBarLayout, FrameLayout frameLayout, CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinatorLayout, View view2, AppCompatImageView appCompatImageView, View view3, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5, FlexboxLayout flexboxLayout, ViewAvatarBinding avatarItemBinding2, ConstraintLayout constraintLayout, FrameLayout frameLayout2, AppCompatImageView appCompatImageView2, TextView textView, Toolbar toolbar, TextView textView2, FrameLayout frameLayout3, TextView textView3) {
        // Six is the local field count: the base allocates that many listener slots, indexed 0 to
        // 5, for observables the binding watches.
        super(bindingComponent, view, 6);
        this.appBar = appBarLayout;
        this.appBarContainer = frameLayout;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.coordinator = coordinatorLayout;
        this.headerBackground = view2;
        this.avatarImage = appCompatImageView;
        this.divider = view3;
        this.titleText = materialTextView;
        this.subtitleText = materialTextView2;
        this.captionText = materialTextView3;
        this.footerText = materialTextView4;
        this.badgeText = materialTextView5;
        this.tagsLayout = flexboxLayout;
        // A nested binding of an included layout; that layout's views are reached through it, not
        // through fields of this class.
        this.contentBinding = avatarItemBinding2;
        this.contentLayout = constraintLayout;
        this.bottomContainer = frameLayout2;
        this.iconImage = appCompatImageView2;
        this.counterText = textView;
        this.toolbar = toolbar;
        this.toolbarTitle = textView2;
        this.actionContainer = frameLayout3;
        this.actionText = textView3;
    }

    public static AppBarBinding5 bind(View view) {
        // Touching the mapper makes sure it is initialised; the value is unused.
        // The view must come from app_bar, or the cast fails.
        return (AppBarBinding5) ViewDataBinding.bind(null, view, R.layout.app_bar);
    }

    /**
     * z is attachToParent; when it is false, viewGroup only supplies layout parameters. No
     * DataBindingComponent is passed.
     */
    public static AppBarBinding5 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (AppBarBinding5) ViewDataBinding.inflateInternal(layoutInflater, R.layout.app_bar, viewGroup, z, null);
    }
}
