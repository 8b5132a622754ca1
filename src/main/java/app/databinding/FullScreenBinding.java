/*
 * View binding for a screen rooted at a CoordinatorLayout. bind looks up the required child views
 * one by one, binds three included layouts through their own bindings and passes the results to
 * the constructor, which also finds the article views directly by id. inflate inflates the layout
 * without attaching it, attaches it by hand when asked, then runs bind on the root. The first
 * missing required view stops bind with a NullPointerException naming that view's resource, while
 * a view of the wrong type stops it with a ClassCastException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.quaranix.messenger.android.R;

public final class FullScreenBinding implements ViewBinding {
    /**
     * The layout root, which getRoot returns; bind passes this same CoordinatorLayout as
     * coordinatorLayout too.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Both ViewAvatarBinding fields come from included layouts: includeHeader from include_header,
     * and includeFooter from relationships_section_footer.
     */
    @NonNull
    public final ViewAvatarBinding includeFooter;

    @NonNull
    public final ViewAvatarBinding includeHeader;

    /**
     * Bound from section_include through ProfileLayoutBinding.
     */
    @NonNull
    public final ProfileLayoutBinding sectionInclude;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final AppCompatImageView avatarImage;

    /**
     * Filled from R.id.frame, which bind holds as includeEmpty2; topFrame comes from
     * include_empty1.
     */
    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView dateText;

    /**
     * Filled from text_view12, which bind holds in its infoText local.
     */
    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * A ConstraintLayout Group taken from group14; it refers to views by id rather than containing
     * them.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout topFrame;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Filled from frame_layout24; divider comes from relationships_section_underline.
     */
    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final RecyclerView recyclerView;

    // The blog article's views (NewsStateHandler): looked up in the constructor, by id.
    @NonNull
    public final View articleContainer;

    @NonNull
    public final ImageView articleTeaserImage;

    @NonNull
    public final TextView teaserText;

    @NonNull
    public final View teaserDivider;

    @NonNull
    public final AvatarPlaceholderBinding senderAvatar;

    @NonNull
    public final TextView senderName;

    @NonNull
    public final View senderContainer;

    @NonNull
    public final View scrollContainer;

    @NonNull
    public final TextView translateButton;

    @NonNull
    public final ArticleActionsBinding articleActions;

    @NonNull
    public final AvatarPlaceholderBinding pageAvatar;

    @NonNull
    public final TextView pageName;

    @NonNull
    public final Group pageCommunityGroup;

    /**
     * Parameter order differs from field order, and bind passes its arguments by position, so any
     * reordering here must be matched in bind's call.
     */
    public FullScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout contentLayout,
                             @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView avatarImage,
                             @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView dateText,
                             @NonNull ConstraintLayout headerLayout, @NonNull FrameLayout topFrame,
                             @NonNull FrameLayout bottomFrame, @NonNull ConstraintLayout footerLayout,
                             @NonNull CoordinatorLayout coordinatorLayout, @NonNull ViewAvatarBinding includeHeader,
                             @NonNull Group contentGroup, @NonNull TextView emptyText,
                             @NonNull ProfileLayoutBinding sectionInclude, @NonNull FrameLayout overlayFrame,
                             @NonNull ViewAvatarBinding includeFooter, @NonNull TextView countText,
                             @NonNull View divider, @NonNull MaterialToolbar toolbar, @NonNull TextView actionText,
                             @NonNull TextView hintText) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.includeFooter = includeFooter;
        this.includeHeader = includeHeader;
        this.sectionInclude = sectionInclude;
        this.actionText = actionText;
        this.avatarImage = avatarImage;
        this.bottomFrame = bottomFrame;
        this.divider = divider;
        this.footerLayout = footerLayout;
        this.hintText = hintText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.dateText = dateText;
        this.emptyText = emptyText;
        this.headerLayout = headerLayout;
        this.contentGroup = contentGroup;
        this.contentLayout = contentLayout;
        this.topFrame = topFrame;
        this.toolbar = toolbar;
        this.overlayFrame = overlayFrame;
        this.recyclerView = recyclerView;
        // These views are not parameters. When bind builds the object, they are found under the
        // root after every required view has been found.
        this.articleContainer = rootView.findViewById(R.id.article_container);
        this.articleTeaserImage = rootView.findViewById(R.id.article_teaser_image);
        this.teaserText = rootView.findViewById(R.id.teaser_text);
        this.teaserDivider = rootView.findViewById(R.id.teaser_divider);
        // The avatar and action views are included layouts, so each found root goes to the
        // matching binding's bind rather than being stored as is.
        this.senderAvatar = AvatarPlaceholderBinding.bind(rootView.findViewById(R.id.sender_avatar));
        this.senderName = rootView.findViewById(R.id.sender_name);
        this.senderContainer = rootView.findViewById(R.id.sender_container);
        this.scrollContainer = rootView.findViewById(R.id.scroll_container);
        this.translateButton = rootView.findViewById(R.id.translate_button);
        this.articleActions = ArticleActionsBinding.bind(rootView.findViewById(R.id.article_actions));
        this.pageAvatar = AvatarPlaceholderBinding.bind(rootView.findViewById(R.id.page_avatar));
        this.pageName = rootView.findViewById(R.id.page_name);
        this.pageCommunityGroup = rootView.findViewById(R.id.page_community_group);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflating with the parent but without attaching returns the layout's own root, with
        // layout params from the parent. Attaching by hand afterwards keeps root as the layout
        // root that bind needs. If attachToParent is true and parent is null, addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.full_screen_binding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FullScreenBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up. Each step sets it before its lookup, so a
        // break reaches the throw below with that view's id.
        int id;
        // Leaving this block by break means a required view is missing; the only normal exit is
        // the return at its end.
        missingId: {
            id = R.id.app_bar_3;
            // findChildViewById searches below the root. A view that has this id but another class
            // fails the cast with a ClassCastException, not the missing-view exception.
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.linear_layout9;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The app bar, this scroll view, text_view16, text_view18, info_tab and the banner
            // panel are only required to be present. The constructor takes none of them, yet a
            // missing one still ends bind.
            id = R.id.scroll_view7;
            NestedScrollView contentScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (contentScroll == null) {
                break missingId;
            }

            id = R.id.recycler_view15;
            RecyclerView customSection = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (customSection == null) {
                break missingId;
            }

            id = R.id.header_avatar;
            AppCompatImageView headerAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (headerAvatar == null) {
                break missingId;
            }

            id = R.id.header_name;
            TextView headerName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerName == null) {
                break missingId;
            }

            id = R.id.header_subtitle;
            TextView headerSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerSubtitle == null) {
                break missingId;
            }

            id = R.id.header_time;
            TextView headerTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerTime == null) {
                break missingId;
            }

            id = R.id.text_view16;
            TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.header_view;
            ConstraintLayout headerView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.include_empty1;
            FrameLayout includeEmpty1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (includeEmpty1 == null) {
                break missingId;
            }

            id = R.id.frame;
            FrameLayout includeEmpty2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (includeEmpty2 == null) {
                break missingId;
            }

            id = R.id.footer_view;
            ConstraintLayout footerView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // The root itself must be a CoordinatorLayout. It is cast only after the earlier
            // lookups succeed, so a root of another type fails here with a ClassCastException.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.include_header;
            View includeHeader = ViewBindings.findChildViewById(rootView, id);
            if (includeHeader == null) {
                break missingId;
            }
            // The include's root view goes to its own binding; section_include and
            // relationships_section_footer are handled the same way below.
            ViewAvatarBinding binding_includeHeader = ViewAvatarBinding.bind(includeHeader);

            id = R.id.group14;
            Group infoLayout = (Group) ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.text_view18;
            TextView infoName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoName == null) {
                break missingId;
            }

            id = R.id.text_view12;
            TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.info_tab;
            LinearLayout infoTab = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoTab == null) {
                break missingId;
            }

            id = R.id.section_include;
            View sectionInclude = ViewBindings.findChildViewById(rootView, id);
            if (sectionInclude == null) {
                break missingId;
            }
            ProfileLayoutBinding binding_sectionInclude = ProfileLayoutBinding.bind(sectionInclude);

            id = R.id.frame_layout24;
            FrameLayout relationshipsSection = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (relationshipsSection == null) {
                break missingId;
            }

            id = R.id.relationships_section_footer;
            View relationshipsSectionFooter = ViewBindings.findChildViewById(rootView, id);
            if (relationshipsSectionFooter == null) {
                break missingId;
            }
            ViewAvatarBinding binding_relationshipsSectionFooter = ViewAvatarBinding.bind(relationshipsSectionFooter);

            id = R.id.text_view17;
            TextView relationshipsSectionCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (relationshipsSectionCount == null) {
                break missingId;
            }

            id = R.id.relationships_section_underline;
            View relationshipsSectionUnderline = ViewBindings.findChildViewById(rootView, id);
            if (relationshipsSectionUnderline == null) {
                break missingId;
            }

            id = R.id.toolbar_2;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.ninth_text_3;
            TextView toolbarAction = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarAction == null) {
                break missingId;
            }

            id = R.id.toolbar_banner_panel;
            LinearLayout toolbarBannerPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbarBannerPanel == null) {
                break missingId;
            }

            id = R.id.text_view10;
            TextView toolbarHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarHint == null) {
                break missingId;
            }

            // Mapping is by position: customSection becomes recyclerView, headerName becomes
            // titleText, headerTime becomes dateText, includeEmpty1 becomes topFrame,
            // includeEmpty2 becomes bottomFrame, and infoText becomes emptyText. Also
            // relationshipsSection becomes overlayFrame, relationshipsSectionCount becomes
            // countText, relationshipsSectionUnderline becomes divider, toolbarAction becomes
            // actionText and toolbarHint becomes hintText. coordinatorLayout fills both root
            // parameters.
            return new FullScreenBinding(coordinatorLayout, contentLayout, customSection,
                    headerAvatar, headerName, headerSubtitle, headerTime, headerView, includeEmpty1,
                    includeEmpty2, footerView, coordinatorLayout, binding_includeHeader, infoLayout, infoText,
                    binding_sectionInclude, relationshipsSection, binding_relationshipsSectionFooter,
                    relationshipsSectionCount, relationshipsSectionUnderline, toolbar, toolbarAction,
                    toolbarHint);
        }
        // Reached only by a break, with id still naming the missing view. For example, if
        // header_name is absent, the message ends with the full resource name of header_name as
        // getResourceName returns it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
