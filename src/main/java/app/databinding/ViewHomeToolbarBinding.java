package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.messenger.android.R;

/**
 * View binding of the home screen's toolbar: the toolbar, its content, logo and loading indicator. Its layout is a
 * merge layout, so the binding's root is the view that holds it (the content view of HomeActivity, or of
 * GlobalSearchActivity whose layout includes it).
 */
public final class ViewHomeToolbarBinding implements ViewBinding {

    private final View rootView;

    public final Toolbar homeFragmentToolbar;

    public final LinearLayout homeFragmentToolbarContent;

    public final ImageView homeFragmentToolbarLogo;

    public final ImageView homeFragmentToolbarLoadingIndicator;

    /** The title text that the feed screens set. */
    public final TextView titleView;

    public ViewHomeToolbarBinding(View rootView, Toolbar homeFragmentToolbar, LinearLayout homeFragmentToolbarContent,
            ImageView homeFragmentToolbarLogo, ImageView homeFragmentToolbarLoadingIndicator, TextView titleView) {
        this.rootView = rootView;
        this.homeFragmentToolbar = homeFragmentToolbar;
        this.homeFragmentToolbarContent = homeFragmentToolbarContent;
        this.homeFragmentToolbarLogo = homeFragmentToolbarLogo;
        this.homeFragmentToolbarLoadingIndicator = homeFragmentToolbarLoadingIndicator;
        this.titleView = titleView;
    }

    /** The content row that holds the title; it carries the title for accessibility too. */
    public LinearLayout getTitleContainer() {
        return homeFragmentToolbarContent;
    }

    /** The title view, under the name the search screen reads. */
    public TextView getToolbarTitle() {
        return titleView;
    }

    /** The toolbar itself, under the name the search screen reads. */
    public Toolbar getToolbar() {
        return homeFragmentToolbar;
    }

    /** The title row, under the name the more menu reads it for accessibility. */
    public LinearLayout getActionView() {
        return homeFragmentToolbarContent;
    }

    /** The logo, as the binding whose root the more menu hides. */
    public ViewBinding getLogo() {
        return () -> homeFragmentToolbarLogo;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewHomeToolbarBinding bind(View rootView) {
        int id = R.id.home_fragment_toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.home_fragment_toolbar_content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                id = R.id.home_fragment_toolbar_logo;
                ImageView logo = ViewBindings.findChildViewById(rootView, id);
                if (logo != null) {
                    id = R.id.home_fragment_toolbar_loading_indicator;
                    ImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
                    if (loadingIndicator != null) {
                        id = R.id.home_fragment_toolbar_title;
                        TextView title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            return new ViewHomeToolbarBinding(rootView, toolbar, content, logo, loadingIndicator, title);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** Inflates the toolbar into [parent] (a merge layout needs one). */
    public static ViewHomeToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_home_toolbar, parent);
        return bind(parent);
    }
}
