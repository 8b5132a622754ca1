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
 * View binding of the home screen's toolbar: the toolbar, its content, logo and loading indicator.
 */
public final class ViewHomeToolbarBinding implements ViewBinding {

    public final Toolbar homeFragmentToolbar;

    public final LinearLayout homeFragmentToolbarContent;

    public final ImageView homeFragmentToolbarLogo;

    public final ImageView homeFragmentToolbarLoadingIndicator;

    /** The title text that the feed screens set. */
    public final TextView titleView;

    public ViewHomeToolbarBinding(Toolbar homeFragmentToolbar, LinearLayout homeFragmentToolbarContent,
            ImageView homeFragmentToolbarLogo, ImageView homeFragmentToolbarLoadingIndicator, TextView titleView) {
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
        return homeFragmentToolbar;
    }

    public static ViewHomeToolbarBinding bind(View rootView) {
        int id = R.id.home_fragment_toolbar_content;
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
                        return new ViewHomeToolbarBinding((Toolbar) rootView, content, logo, loadingIndicator, title);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** Inflates the toolbar and adds it to [parent]. */
    public static ViewHomeToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_home_toolbar, parent, false);
        parent.addView(root);
        return bind(root);
    }
}
