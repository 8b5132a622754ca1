/*
 * Binds the collapsing-toolbar screen of layout activity_community_details. It keeps eleven view
 * references taken at construction, a community whose display name is written into the title text
 * as soon as it is set, and a by-id lookup of the join/leave button. Callers get an instance from
 * bind or inflate and then call setCommunity. getCommunity returns the last value given. The title
 * changes inside setCommunity itself, not in a later binding pass.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.RowImageGroupView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

    public abstract class CollapsingToolbarBinding extends ViewDataBinding {
        public final AppCompatImageView coverImage;

        public final CollapsingToolbarLayout toolbarLayout;

        public final CoordinatorLayout coordinator;

        public final FrameLayout coverContainer;

        public final TextView titleText;

        public final RowImageGroupView imageGroup;

        public final TextView subtitleText;

        public final TextView captionText;

        public final FrameLayout badgeContainer;

        public final TextView badgeText;

        public final Toolbar toolbar;

        public CollapsingToolbarBinding(DataBindingComponent _bindingComponent, View _root,
                               AppCompatImageView coverImage, CollapsingToolbarLayout toolbarLayout,
                               CoordinatorLayout coordinator, FrameLayout coverContainer,
                               TextView titleText, RowImageGroupView imageGroup, TextView subtitleText,
                               TextView captionText, FrameLayout badgeContainer, TextView badgeText,
                               Toolbar toolbar) {
            super(_bindingComponent, _root, 0);
            this.coverImage = coverImage;
            this.toolbarLayout = toolbarLayout;
            this.coordinator = coordinator;
            this.coverContainer = coverContainer;
            this.titleText = titleText;
            this.imageGroup = imageGroup;
            this.subtitleText = subtitleText;
            this.captionText = captionText;
            this.badgeContainer = badgeContainer;
            this.badgeText = badgeText;
            this.toolbar = toolbar;
        }

        /** The community the details screen shows; its name fills the title. */
        private app.model2.Community community;

        /** The details screen's join/leave button. */
        public com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton getActionButton() {
            // Searches the root's subtree on every call instead of keeping the view; like any
            // View.findViewById, it yields null when the inflated tree has no view with that id.
            return getRoot().findViewById(com.quaranix.messenger.android.R.id.community_action_button);
        }

        public app.model2.Community getCommunity() {
            return community;
        }

        /**
         * Stores the value first and then writes the text at once on the calling thread, so, like
         * any view update, it has to run on the UI thread.
         */
        public void setCommunity(app.model2.Community value) {
            community = value;
            // Example: a community whose getDisplayName returns "Runners" shows "Runners" in
            // titleText; passing null calls setText(null), which leaves the title empty.
            titleText.setText(value != null ? value.getDisplayName() : null);
        }

        public static CollapsingToolbarBinding bind(View view) {
            return (CollapsingToolbarBinding) ViewDataBinding.bind(null, view, R.layout.activity_community_details);
        }

        public static CollapsingToolbarBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot) {
            return (CollapsingToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_community_details, root, attachToRoot, null);
        }
    }
