package com.quaranix.messenger.android;


import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.quaranix.messenger.android.views.AttachmentDocs;
import com.quaranix.messenger.android.views.AttachmentWithPreview;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.quaranix.messenger.android.views.RowImageGroupView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import app.databinding.AboutScreenBinding;
import databinding.AboutSwitchItemBinding;
import app.databinding.AppBarBinding2;
import app.databinding.AppBarBinding4;
import app.databinding.AppBarBindingImpl;
import app.databinding.AppBarBindingImpl2;
import app.databinding.AppBarCoordinatorBinding;
import app.databinding.AppBarScrollBinding;
import app.databinding.AppBarTabsBindingImpl;
import app.databinding.AttachmentDocsBinding3;
import app.databinding.AttachmentDocsBindingImpl;
import app.databinding.AttachmentDocsBindingImpl2;
import app.databinding.AttachmentItemBinding;
import app.databinding.AttachmentPreviewBindingImpl;
import databinding.AuthProviderBinding;
import app.databinding.AvatarCardBinding2;
import app.databinding.AvatarHeaderBinding;
import app.databinding.AvatarItemBinding2;
import app.databinding.ButtonBarBinding;
import app.databinding.ButtonBindingImpl;
import app.databinding.ChatFragmentBinding;
import app.databinding.ChatRoomBinding;
import app.databinding.CollapsingToolbarBindingImpl;
import databinding.CreateTimelineItemBinding;
import app.databinding.EmptyStateListBinding2;
import app.databinding.ExtendedFrameBinding;
import app.databinding.FormFieldBinding;
import app.databinding.HeaderContactBindingImpl;
import app.databinding.ImageOnlyBinding;
import app.databinding.ImageTextBinding4;
import app.databinding.ImageTextBinding8;
import app.databinding.ImageTextBinding9;
import app.databinding.ImageTextCounterBinding;
import app.databinding.ImageTextsBinding;
import app.databinding.ItemMediaBindingImpl;
import app.databinding.ItemRowBindingImpl;
import app.databinding.ListWithHeaderBinding;
import app.databinding.LiveSubtitleBinding;
import app.databinding.MainNavigationBinding;
import app.databinding.MainPagerBindingImpl;
import app.databinding.MainScreenBinding2;
import app.databinding.RecyclerListBinding;
import app.databinding.ScrollHeaderBinding;
import app.databinding.SettingsScreenBindingImpl;
import app.databinding.SettingsSwitchBinding;
import app.databinding.SingleTextBindingImpl;
import app.databinding.StatusRowBinding;
import app.databinding.SwitchFormBindingImpl;
import app.databinding.TabbedPagerBinding;
import app.databinding.TextBindingImpl;
import app.databinding.TimelinePostDetailBinding;
import app.databinding.TitleStatusBinding;
import app.databinding.ToolbarBinding;
import app.databinding.ToolbarBinding3;
import app.databinding.ToolbarButtonBinding;
import app.databinding.ToolbarLayoutBindingImpl;
import app.databinding.WebViewBinding2;
import app.databinding.WebViewButtonsBindingImpl;
import util.ConcatHelper;

/**
 * Maps an internal layout id to its generated binding class. Each id is tied to exactly one layout
 * name, and the root view must carry the tag "layout/<name>_0" for that layout, so renaming a
 * layout means updating both the id case and the tag string together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Builds the generated binding for an internal layout id after checking the root view's tag.
  public static ViewDataBinding createBinding(int layoutId, View view, Object tag) {
    // Ids run from 1 to 50 with no gaps. Any other id, including 0 or a negative value, matches no
    // case and falls through to the null return at the end, so callers must handle null for
    // layouts this mapper does not know.
    switch(layoutId) {
      case 1:
      {
          // String.equals is called on the literal, not on the tag, so a null tag or a non-String
          // tag simply fails the comparison and leads to the exception below instead of a
          // NullPointerException. The same pattern holds in every case.
          if (!"layout/about_screen_item_view_content_0".equals(tag)) {
            // The received tag is passed into the message so a mismatch shows what the view
            // actually carried. A view from a different layout, or one inflated without data
            // binding, ends up here.
            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for about_screen_item_view_content is invalid. Received: "));
          }
          // Layouts with no further wiring hand the view straight to the binding's constructor, so
          // all view lookup and tag clearing for this layout happens inside that class.
          return new ImageTextBinding4(view);
      }
      case 2:
      {
          if (!"layout/about_screen_item_view_switch_0".equals(tag)) {
            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for about_screen_item_view_switch is invalid. Received: "));
          }
          return new AboutSwitchItemBinding(view);
      }
      case 3:
      {
          if (!"layout/activity_about_0".equals(tag)) {
            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for activity_about is invalid. Received: "));
          }
          return new AboutScreenBinding(view);
      }
      case 4:
      {
          if (!"layout/activity_biometric_blocked_0".equals(tag)) {
            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for activity_biometric_blocked is invalid. Received: "));
          }
          return new ButtonBarBinding(view);
      }
      case 5:
      {
          if (!"layout/activity_channel_0".equals(tag)) {
            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for activity_channel is invalid. Received: "));
          }
          return new ChatFragmentBinding(view);
      }

      // This case checks the tag in the positive direction with an else branch. It follows the
      // same rule as the others: only the exact tag builds a binding, and everything else throws.
      case 6:
      {
        if ("layout/activity_channel_attachments_0".equals(tag)) {
          // The count passed here, 5, is one more than the highest index read below (bindings[4]).
          // Every case follows the rule count = highest index + 1. If a view is added to the
          // layout, the count and the indices must grow together, or the array read fails with an
          // out-of-bounds error.
          Object[] bindings = ViewDataBinding.O(view, 5, null, EmptyStateListBinding2.viewsWithIds);
          var appBar = (AppBarLayout) bindings[1];
          var coordinator = (CoordinatorLayout) bindings[0];
          var emptyText = (TextView) bindings[2];
          // The included toolbar is kept as an Object without a cast, because its slot may be
          // empty. It is only cast to View inside the null check further down.
          var includedLayout = bindings[3];
          var list = (RecyclerViewSupportingEmptyState) bindings[4];

          EmptyStateListBinding2 binding = new EmptyStateListBinding2(null, view, appBar, coordinator, emptyText, list);
          // Assigning -1 sets every bit of the flag field in two's complement (for example,
          // 0xFFFFFFFF as a 32-bit value). This marks every bound property as changed, so the
          // first rebind will refresh everything.
          binding.dirtyFlags = -1;
          // Tags on inner views are cleared once the binding holds them. Only the root keeps a
          // binding tag, which is set by setRootTag below.
          binding.appBar.setTag(null);
          binding.coordinator.setTag(null);
          binding.emptyText.setTag(null);
          // An included layout can be missing from a given layout configuration, so its slot may
          // be null. Binding it only when present avoids casting or binding a null view.
          if (includedLayout != null) {
            ToolbarBinding.bind((View) includedLayout);
          }
          // setRootTag comes after all child views are wired and before invalidateAll. This order
          // ensures the root is associated with a fully built binding before the first refresh is
          // requested.
          binding.setRootTag(view);
          // invalidateAll is the last step before returning, so the caller receives a binding that
          // has already been scheduled for a full refresh.
          binding.invalidateAll();
          return binding;
        } else {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for activity_channel_attachments is invalid. Received: "));
        }
      }

      case 7:
      {
          if (!"layout/activity_channel_details_0".equals(tag)) {
            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for activity_channel_details is invalid. Received: "));
          }
          return new AppBarBinding4(view);
      }
      case 8:
      {
        if (!"layout/activity_channel_group_details_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for activity_channel_group_details is invalid. Received: "));
        }
        // The count 8 covers indices 0 through 7. bindings[7] is the highest slot read here.
        Object[] bindings = ViewDataBinding.O(view, 8, null, FormFieldBinding.viewsWithIds);
        var addMemberButton = (FloatingActionButton) bindings[7];
        var container = (ConstraintLayout) bindings[0];
        var layoutTitle = (TextView) bindings[2];
        var limitHint = (TextView) bindings[5];
        var memberList = (RecyclerView) bindings[6];
        var nameField = (TextInputEditText) bindings[4];
        var nameLayout = (TextInputLayout) bindings[1];

        // The toolbar include sits at index 3, between the title and the name field. It is bound
        // separately, and its binding is not passed to the constructor.
        var includedLayout = bindings[3];
        FormFieldBinding binding = new FormFieldBinding(null, view, addMemberButton, container, layoutTitle,
                limitHint, memberList, nameField, nameLayout);
        binding.dirtyFlags = -1;
        binding.container.setTag(null);
        binding.layoutTitle.setTag(null);
        binding.nameLayout.setTag(null);
        if (includedLayout != null) {
          ToolbarBinding.bind((View) includedLayout);
        }
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }

      case 9:
      {
        if (!"layout/activity_communities_list_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for activity_communities_list is invalid. Received: "));
        }
        Object[] bindings = ViewDataBinding.O(view, 5, null, TabbedPagerBinding.viewsWithIds);
        var appBar = (AppBarLayout) bindings[1];
        var coordinator = (CoordinatorLayout) bindings[0];
        var tabs = (TabLayout) bindings[3];
        var viewPager = (ViewPager2) bindings[4];
        var includedLayout = bindings[2];

        TabbedPagerBinding binding = new TabbedPagerBinding(null, view, appBar, coordinator, tabs, viewPager);
        binding.dirtyFlags = -1;
        binding.appBar.setTag(null);
        binding.coordinator.setTag(null);
        if (includedLayout != null) {
          ToolbarBinding.bind((View) includedLayout);
        }
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }

      case 10:
      {
        if (!"layout/activity_community_details_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for activity_community_details is invalid. Received: "));
        }
        // The count 13 covers indices 0 through 12, and bindings[12] is the highest slot read. The
        // app bar at index 1 and the member row at index 3 are read but not handed to the
        // constructor, and only the coordinator's tag is cleared afterwards.
        Object[] bindings = ViewDataBinding.O(view, 13, null, CollapsingToolbarBindingImpl.viewsWithIds);
        var appBar = (AppBarLayout) bindings[1];
        var backgroundImage = (AppCompatImageView) bindings[4];
        var collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        var coordinator = (CoordinatorLayout) bindings[0];
        var descriptionContainer = (FrameLayout) bindings[10];
        var descriptionText = (TextView) bindings[5];
        var imageGroup = (RowImageGroupView) bindings[6];
        var memberCount = (TextView) bindings[8];
        var memberCountIcon = (TextView) bindings[7];
        var memberRow = (ConstraintLayout) bindings[3];
        var membersContainer = (FrameLayout) bindings[11];
        var titleText = (TextView) bindings[12];
        var toolbar = (Toolbar) bindings[9];

        CollapsingToolbarBindingImpl binding = new CollapsingToolbarBindingImpl(null, view, backgroundImage, collapsingToolbar, coordinator,
                descriptionContainer, descriptionText, imageGroup, memberCount, memberCountIcon, membersContainer, titleText,
                toolbar);
        binding.dirtyFlags = -1;
        binding.coordinator.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }

      case 11:
      {
        if (!"layout/activity_contact_details_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for activity_contact_details is invalid. Received: "));
        }
        // This layout has nested bindings, so the includes table is passed along with the view-id
        // table. The count 24 covers indices 0 through 23.
        Object[] bindings = ViewDataBinding.O(view, 24, ScrollHeaderBinding.includes, ScrollHeaderBinding.viewsWithIds);
        var appBar = (AppBarLayout) bindings[8];
        var backgroundImage = (FrameLayout) bindings[1];
        var collapsingToolbar = (CollapsingToolbarLayout) bindings[9];
        var coordinator = (CoordinatorLayout) bindings[0];
        var darkOverlay = (View) bindings[13];
        var downloadButton = (AppCompatImageView) bindings[11];
        var fullOverlay = (View) bindings[12];
        var infoHeader = (MaterialTextView) bindings[6];
        var infoLabel = (MaterialTextView) bindings[4];
        var infoName = (MaterialTextView) bindings[3];
        var infoStatus = (MaterialTextView) bindings[21];
        var infoSubtitle = (MaterialTextView) bindings[5];
        var infoTitleRow = (FlexboxLayout) bindings[20];
        // The slot at index 7 already holds a nested binding object rather than a plain view,
        // which is why it is cast to a binding type here.
        var mainAvatar = (AvatarItemBinding2) bindings[7];
        var mainContent = (ConstraintLayout) bindings[10];
        var messageButton = (AppCompatImageView) bindings[15];
        var messageButtonContainer = (FrameLayout) bindings[14];
        var moreButton = (AppCompatImageView) bindings[16];
        var mutualLabel = (TextView) bindings[19];
        var toolbar = (Toolbar) bindings[22];
        var tooltipFlexbox = (FlexboxLayout) bindings[17];
        var tooltipText = (TextView) bindings[2];
        var tooltipView = (FrameLayout) bindings[23];
        var scrollIndicator = (TextView) bindings[18];

        ScrollHeaderBinding binding = new ScrollHeaderBinding(null, view, appBar, backgroundImage, collapsingToolbar, coordinator, darkOverlay,
                downloadButton, fullOverlay, infoHeader, infoLabel, infoName, infoStatus, infoSubtitle, infoTitleRow, mainAvatar,
                mainContent, messageButtonContainer, moreButton, mutualLabel, toolbar, tooltipText, tooltipView,
                scrollIndicator);
        binding.dirtyFlags = -1;
        binding.backgroundImage.setTag((Object) null);
        binding.coordinator.setTag(null);
        binding.infoHeader.setTag(null);
        binding.infoLabel.setTag(null);
        binding.infoName.setTag(null);
        binding.infoSubtitle.setTag(null);
        // The nested avatar binding is linked back to this binding through mContainingBinding. The
        // null check covers configurations where the include is absent.
        ViewDataBinding mainAvatarBinding = binding.mainAvatar;
        if (mainAvatarBinding != null) {
          mainAvatarBinding.mContainingBinding = binding;
        }
        binding.tooltipText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }

      case 12:
      {
          if (!"layout/activity_create_timeline_item_0".equals(tag)) {
            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for activity_create_timeline_item is invalid. Received: "));
          }
          return new CreateTimelineItemBinding(view);
      }
      case 13:
      {
          if (!"layout/activity_document_app_0".equals(tag)) {
            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for activity_document_app is invalid. Received: "));
          }
          return new AppBarBindingImpl(view);
      }
      case 14:
      {
        if (!"layout/activity_enforce_app_update_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for activity_enforce_app_update is invalid. Received: "));
        }
        // The count 2 covers the root at index 0 and the button at index 1.
        Object[] bindings = ViewDataBinding.O(view, 2, null, ButtonBindingImpl.viewsWithIds);
        var button = (AppCompatButton) bindings[1];
        ButtonBindingImpl binding = new ButtonBindingImpl(null, view, button);
        binding.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }

      case 15:
      {
        if (!"layout/activity_event_details_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for activity_event_details is invalid. Received: "));
        }
        // The count 19 covers indices 0 through 18, and the segmented button at index 18 is the
        // highest slot read. Some slots, such as 8, 11 and 13, are read but not passed to the
        // constructor.
        Object[] bindings = ViewDataBinding.O(view, 19, null, ChatRoomBinding.viewsWithIds);
        var appBar = (AppBarLayout) bindings[2];
        var attendanceButtonsLayout = (CardView) bindings[8];
        var bottomSheet = (View) bindings[7];
        var button = (AppCompatImageView) bindings[5];
        var buttonBackground = (View) bindings[6];
        var dateHeader = (TextView) bindings[10];
        var mainContent = (ConstraintLayout) bindings[0];
        var mediaTabLayout = (TabLayout) bindings[14];
        var mediaViewPager = (ViewPager2) bindings[15];
        var noAttendance = (LinearLayout) bindings[16];
        var notGoingButton = (LinearLayout) bindings[13];
        var notGoingLabel = (TextView) bindings[9];
        var notGoingValue = (TextView) bindings[11];
        var scrollList = (CollapsingToolbarLayout) bindings[3];
        var searchContainer = (ConstraintLayout) bindings[4];
        var searchLabel = (TextView) bindings[17];
        var coordinator = (CoordinatorLayout) bindings[1];
        var segmentedButton = (AppCompatButton) bindings[18];
        var toolbar = (Toolbar) bindings[12];

        ChatRoomBinding binding = new ChatRoomBinding(null, view, appBar, bottomSheet, button,
                buttonBackground, dateHeader, mainContent, mediaTabLayout, mediaViewPager, noAttendance,
                notGoingLabel, scrollList, searchContainer, searchLabel, segmentedButton, toolbar);
        binding.dirtyFlags = -1;
        // Here the container field of the binding has its tag cleared, rather than any of the
        // local views read above.
        binding.container.setTag((Object) null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 16:
      {
          if (!"layout/activity_feedback_culture_cards_0".equals(tag)) {
            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for activity_feedback_culture_cards is invalid. Received: "));
          }
          return new RecyclerListBinding(view);
      }
      case 17:
      {
          if (!"layout/activity_file_details_0".equals(tag)) {
            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for activity_file_details is invalid. Received: "));
          }
          return new AppBarScrollBinding(view);
      }

      case 18:
      {
          if (!"layout/activity_global_search_0".equals(tag)) {
            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for activity_global_search is invalid. Received: "));
          }
          return new AppBarBindingImpl2(view);
      }
      case 19:
      {
        if (!"layout/activity_group_name_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for activity_group_name is invalid. Received: "));
        }
        // The count 7 covers indices 0 through 6. The include at index 2 is bound separately and
        // is not passed to the constructor.
        Object[] bindings = ViewDataBinding.O(view, 7, null, MainScreenBinding2.viewsWithIds);
        var badges = (TextInputEditText) bindings[4];
        var button = (FloatingActionButton) bindings[6];
        var appBar = (AppBarLayout) bindings[1];
        var coordinator = (CoordinatorLayout) bindings[0];
        var inputLayout = (TextInputLayout) bindings[3];
        var list = (RecyclerView) bindings[5];
        var includedLayout = bindings[2];
        MainScreenBinding2 binding = new MainScreenBinding2(null, view, badges, button, appBar, coordinator, list);
        binding.dirtyFlags = -1;
        binding.appBar.setTag((Object) null);
        binding.coordinator.setTag(null);
        if (includedLayout != null) {
          ToolbarBinding.bind((View) includedLayout);
        }
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }

      case 20:
      {
        if (!"layout/activity_home_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for activity_home is invalid. Received: "));
        }
        // The count 9 covers indices 0 through 8. The root RelativeLayout at index 0 and the
        // LinearLayout at index 1 are not kept by the binding, so their tags are cleared through
        // the array.
        Object[] bindings = ViewDataBinding.O(view, 9, null, MainNavigationBinding.viewsWithIds);
        var navigation = (BottomNavigationView) bindings[8];
        var newPostButton = (FloatingActionButton) bindings[7];
        var searchView = (ConstraintLayout) bindings[5];
        var tabLayout = (AppBarLayout) bindings[4];
        var coordinator = (CoordinatorLayout) bindings[3];
        var viewPager = (FrameLayout) bindings[6];

        MainNavigationBinding binding = new MainNavigationBinding(null, view, navigation, newPostButton, searchView, tabLayout, viewPager);
        binding.dirtyFlags = -1;
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        var includedLayout = bindings[2];

        if (includedLayout != null) {
          // This layout includes a different toolbar than most other screens, so its include is
          // bound with ToolbarBinding3 instead of ToolbarBinding.
          ToolbarBinding3.bind((View) includedLayout);
        }
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }

      case 21:
      {
        if (!"layout/activity_language_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for activity_language is invalid. Received: "));
        }
        // The count 5 covers indices 0 through 4. Only the list at index 4 goes into the binding,
        // and the card at index 3 is read but not stored.
        Object[] bindings = ViewDataBinding.O(view, 5, null, ListWithHeaderBinding.viewsWithIds);

        // In this case the include is bound before the binding object exists. Its result is not
        // kept, so this order has no effect on the constructor.
        var includedLayout = bindings[2];
        if (includedLayout != null) {
          ToolbarBinding.bind((View) includedLayout);
        }

        var languageContainer = (CardView) bindings[3];
        var languageList = (RecyclerView) bindings[4];

        ListWithHeaderBinding binding = new ListWithHeaderBinding(null, view, languageList);
        binding.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        ((AppBarLayout) bindings[1]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }

      case 22:
      {
        if (!"layout/activity_page_subscription_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for activity_page_subscription is invalid. Received: "));
        }
        Object[] bindings = ViewDataBinding.O(view, 5, null, AppBarTabsBindingImpl.viewsWithIds);
        var appBar = (AppBarLayout) bindings[1];
        var coordinator = (CoordinatorLayout) bindings[0];
        var tabs = (TabLayout) bindings[3];
        var tabPager = (ViewPager2) bindings[4];
        var includedLayout = bindings[2];



        AppBarTabsBindingImpl binding = new AppBarTabsBindingImpl(null, view, appBar, coordinator, tabs, tabPager);
        binding.dirtyFlags = -1;
        // The include is bound after the flags are set but before the tags are cleared. Nothing
        // read here depends on that order.
        if (includedLayout != null) {
          ToolbarBinding.bind((View) includedLayout);
        }
        binding.appBar.setTag((Object) null);
        binding.coordinator.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }

      case 23:
      {
        if (!"layout/activity_page_subscription_detail_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for activity_page_subscription_detail is invalid. Received: "));
        }
        // The count 17 covers indices 0 through 16. The back button at index 14, the search
        // container at index 3 and the main content at index 13 are read but not passed to the
        // constructor.
        Object[] bindings = ViewDataBinding.O(view, 17, null, ToolbarLayoutBindingImpl.viewsWithIds);
        var appBar = (AppBarLayout) bindings[1];
        var backButton = (TextView) bindings[14];
        var backgroundImage = (AppCompatImageView) bindings[7];
        var coordinator = (CoordinatorLayout) bindings[0];
        var darkOverlay = (View) bindings[6];
        var downloadButton = (AppCompatImageView) bindings[4];
        var fullOverlay = (View) bindings[5];
        var mainHeader = (TextView) bindings[10];
        var containerToolbar = (FrameLayout) bindings[12];
        var mainContent = (LinearLayout) bindings[13];
        var mutualLabel = (TextView) bindings[8];
        var pageName = (TextView) bindings[9];
        var scrollList = (CollapsingToolbarLayout) bindings[2];
        var searchContainer = (ConstraintLayout) bindings[3];
        var toolbarContainer = (FrameLayout) bindings[15];
        var mutualPages = (TextView) bindings[16];
        var toolbar = (Toolbar) bindings[11];

        ToolbarLayoutBindingImpl binding = new ToolbarLayoutBindingImpl(null, view, appBar, backgroundImage, coordinator,
                darkOverlay, downloadButton, fullOverlay,
                mainHeader, containerToolbar, mutualLabel, pageName, scrollList, toolbarContainer,
                mutualPages, toolbar);
        binding.dirtyFlags = -1;
        // Only the collapsing toolbar's tag is cleared here. The coordinator and the other views
        // keep whatever tag the layout gave them.
        binding.collapsingToolbar.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 24:
      {
        if (!"layout/activity_photo_detail_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for activity_photo_detail is invalid. Received: "));
        }
        // The count 3 covers the root coordinator at index 0, the pager at index 1 and the toolbar
        // at index 2.
        Object[] bindings = ViewDataBinding.O(view, 3, null, MainPagerBindingImpl.viewsWithIds);
        var toolbar = (Toolbar) bindings[2];
        var viewPager = (androidx.viewpager2.widget.ViewPager2) bindings[1];

        MainPagerBindingImpl binding = new MainPagerBindingImpl(null, view, toolbar, viewPager);
        binding.dirtyFlags = -1;
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 25:
      {
        if (!"layout/activity_report_item_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for activity_report_item is invalid. Received: "));
        }
        // The count 7 covers indices 0 through 6. The app bar at index 1 and the container at
        // index 3 are read but not stored.
        Object[] bindings = ViewDataBinding.O(view, 7, null, SwitchFormBindingImpl.viewsWithIds);
        var appBar = (AppBarLayout) bindings[1];
        var hateSpeechSwitch = (SwitchMaterial) bindings[5];
        var messageField = (TextInputEditText) bindings[4];
        var reportButton = (MaterialButton) bindings[6];
        var reportingContainer = (TextInputLayout) bindings[3];
        var toolbar = (Toolbar) bindings[2];

        SwitchFormBindingImpl binding = new SwitchFormBindingImpl(null, view, hateSpeechSwitch, messageField,
                reportButton, toolbar);
        binding.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }

      case 26:
      {
        if (!"layout/activity_search_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for activity_search is invalid. Received: "));
        }
        // This layout declares no view ids, so both tables are null and the array holds only the
        // root at index 0.
        Object[] bindings = ViewDataBinding.O(view, 1, null, null);
        var container = (FrameLayout) bindings[0];

        ExtendedFrameBinding binding = new ExtendedFrameBinding(null, view, container);
        binding.dirtyFlags = -1;
        binding.frameLayout.setTag((Object) null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }

      case 27:
      {
        if (!"layout/activity_security_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for activity_security is invalid. Received: "));
        }
        // The count 4 covers indices 0 through 3. The frame at index 3 is read but not passed to
        // the constructor.
        Object[] bindings = ViewDataBinding.O(view, 4, null, AppBarBinding2.viewsWithIds);
        var container = (FrameLayout) bindings[3];
        AppBarLayout appBar = (AppBarLayout) bindings[1];
        CoordinatorLayout coordinator = (CoordinatorLayout) bindings[0];
        var includedLayout = bindings[2];
        if (includedLayout != null) {
          ToolbarBinding.bind((View) includedLayout);
        }

        AppBarBinding2 binding = new AppBarBinding2(null, view, appBar, coordinator);
        binding.dirtyFlags = -1;
        binding.appBar.setTag(null);
        binding.coordinator.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }

      case 28:
      {
        if (!"layout/activity_settings_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for activity_settings is invalid. Received: "));
        }
        // The count 14 covers indices 0 through 13. Slots 6 through 11 hold nested switch bindings
        // from the includes table, which is why they are cast to SettingsSwitchBinding.
        Object[] bindings = ViewDataBinding.O(view, 14, SettingsScreenBindingImpl.includes,
                SettingsScreenBindingImpl.viewsWithIds);
        var appBar = (AppBarLayout) bindings[12];
        var clearCacheSwitch = (TextView) bindings[4];
        var devCenterSwitch = (TextView) bindings[2];
        var experimentalSwitch = (SettingsSwitchBinding) bindings[7];
        var logRequestsSwitch = (SettingsSwitchBinding) bindings[11];
        var logSendingSwitch = (SettingsSwitchBinding) bindings[10];
        var notificationsSwitch = (SettingsSwitchBinding) bindings[6];
        var acceptCallsSwitch = (SettingsSwitchBinding) bindings[8];
        var sendFeedbackSwitch = (SettingsSwitchBinding) bindings[9];
        var settingsScrollList = (NestedScrollView) bindings[13];
        var toolbar = (Toolbar) bindings[1];

        SettingsScreenBindingImpl binding = new SettingsScreenBindingImpl(null, view, clearCacheSwitch, devCenterSwitch,
                experimentalSwitch, logRequestsSwitch, logSendingSwitch, notificationsSwitch, acceptCallsSwitch,
                sendFeedbackSwitch,
                toolbar);
        binding.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        ((LinearLayout) bindings[3]).setTag((Object) null);
        ((CardView) bindings[5]).setTag((Object) null);
        binding.titleText.setTag(null);
        binding.subtitleText.setTag(null);
        // Each of the six nested switch bindings is linked back to this binding. Each one is
        // guarded against null, because an include may be absent in some configurations. The local
        // variable names differ from the field names, and the field each one reads is the one that
        // matters.
        ViewDataBinding switchesSwitchBinding = binding.experimentalSwitch;
        if (switchesSwitchBinding != null) {
          switchesSwitchBinding.mContainingBinding = binding;
        }
        ViewDataBinding languageSwitchBinding = binding.logRequestsSwitch;
        if (languageSwitchBinding != null) {
          languageSwitchBinding.mContainingBinding = binding;
        }
        ViewDataBinding securitySwitchBinding = binding.logSendingSwitch;
        if (securitySwitchBinding != null) {
          securitySwitchBinding.mContainingBinding = binding;
        }
        ViewDataBinding aboutSwitchBinding = binding.notificationsSwitch;
        if (aboutSwitchBinding != null) {
          aboutSwitchBinding.mContainingBinding = binding;
        }
        ViewDataBinding legalSwitchBinding = binding.acceptCallsSwitch;
        if (legalSwitchBinding != null) {
          legalSwitchBinding.mContainingBinding = binding;
        }
        ViewDataBinding logoutSwitchBinding = binding.sendFeedbackSwitch;
        if (logoutSwitchBinding != null) {
          logoutSwitchBinding.mContainingBinding = binding;
        }
        binding.toolbar.setTag((Object) null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }

      case 29:
      {
        if (!"layout/activity_share_receiver_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for activity_share_receiver is invalid. Received: "));
        }
        // The count 4 covers indices 0 through 3. The frame at index 3 is read but not stored.
        Object[] bindings = ViewDataBinding.O(view, 4, null, AppBarCoordinatorBinding.viewsWithIds);
        var appBar = (AppBarLayout) bindings[1];
        var coordinator = (CoordinatorLayout) bindings[0];
        var container = (FrameLayout) bindings[3];

        AppBarCoordinatorBinding binding = new AppBarCoordinatorBinding(null, view, appBar, coordinator);
        binding.dirtyFlags = -1;
        var includedLayout = bindings[2];
        if (includedLayout != null) {
          ToolbarBinding.bind((View) includedLayout);
        }
        binding.appBar.setTag(null);
        binding.coordinator.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 30:
      {
        if (!"layout/activity_terms_of_use_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for activity_terms_of_use is invalid. Received: "));
        }
        // The count 6 covers indices 0 through 5. Here the toolbar at index 1 is a plain view
        // passed to the constructor, not a separately bound include.
        Object[] bindings = ViewDataBinding.O(view, 6, null, WebViewButtonsBindingImpl.viewsWithIds);
        var acceptButton = (MaterialButton) bindings[4];
        var acceptButtons = (LinearLayoutCompat) bindings[3];
        var declineButton = (MaterialButton) bindings[5];
        var includedLayout = (Toolbar) bindings[1];
        var webView = (WebView) bindings[2];

        WebViewButtonsBindingImpl binding = new WebViewButtonsBindingImpl(null, view, acceptButton,
                acceptButtons,
                declineButton, includedLayout, webView);
        binding.dirtyFlags = -1;
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }

      case 31:
      {
        if (!"layout/activity_web_login_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for activity_web_login is invalid. Received: "));
        }
        // The count 3 covers indices 0 through 2. The view at index 2 is handed to the constructor
        // as a view and is not bound through an include binding.
        Object[] bindings = ViewDataBinding.O(view, 3, null, WebViewBinding2.viewsWithIds);

        var webView = (WebView) bindings[1];
        var includedLayout = (View) bindings[2];

        WebViewBinding2 binding = new WebViewBinding2(null, view, webView, includedLayout);
        binding.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }

      case 32:
      {
        if (!"layout/adapter_bookmark_widget_item_view_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_bookmark_widget_item_view is invalid. Received: "));
        }
        // The count 4 covers indices 0 through 3, with the image at the highest slot, index 3.
        Object[] bindings = ViewDataBinding.O(view, 4, null, ImageTextBinding8.viewsWithIds);
        var image = (android.widget.ImageView) bindings[3];
        var itemAuthorText = (android.widget.TextView) bindings[1];
        var itemTitleText = (android.widget.TextView) bindings[2];

        ImageTextBinding8 binding = new ImageTextBinding8(null, view, image, itemAuthorText, itemTitleText);
        binding.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 33:
      {
        if (!"layout/adapter_contact_phone_number_item_view_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_contact_phone_number_item_view is invalid. Received: "));
        }
        // The count 2 covers the root at index 0 and the text at index 1.
        Object[] bindings = ViewDataBinding.O(view, 2, null, TextBindingImpl.viewsWithIds);

        var phoneNumberText = (TextView) bindings[1];

        TextBindingImpl binding = new TextBindingImpl(null, view, phoneNumberText);
        binding.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }

      case 34:
      {
        if (!"layout/adapter_item_all_apps_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_all_apps is invalid. Received: "));
        }
        // The count 5 covers indices 0 through 4. Here the root at index 0 is a FrameLayout that
        // the binding keeps as a field.
        Object[] bindings = ViewDataBinding.O(view, 5, null, ImageTextBinding9.viewsWithIds);


        var container = (ConstraintLayout) bindings[2];
        var contentView = (FrameLayout) bindings[0];
        var containerIcon = (ImageView) bindings[3];
        var containerLabel = (TextView) bindings[1];
        var pinActionView = (ImageView) bindings[4];

        ImageTextBinding9 binding = new ImageTextBinding9(null, view, container, contentView, containerIcon, containerLabel, pinActionView);
        binding.dirtyFlags = -1;
        binding.container.setTag((Object) null);
        binding.iconView.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }

      case 35:
      {
        if (!"layout/adapter_item_attachment_preview_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_attachment_preview is invalid. Received: "));
        }
        // The count 2 covers the root RelativeLayout at index 0, which is not stored, and the docs
        // view at index 1.
        Object[] bindings = ViewDataBinding.O(view, 2, null, AttachmentDocsBindingImpl2.viewsWithIds);
        var attachmentDocs = (AttachmentDocs) bindings[1];
        AttachmentDocsBindingImpl2 binding = new AttachmentDocsBindingImpl2(null, view, attachmentDocs);
        binding.dirtyFlags = -1;
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }

      case 36:
      {
        if (!"layout/adapter_item_auth_provider_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_auth_provider is invalid. Received: "));
        }
        // There is no view-id table, so the array holds only the root, and the root itself is the
        // button.
        Object[] bindings = ViewDataBinding.O(view, 1, null, null);
        var btnProvider = (MaterialButton) bindings[0];

        AuthProviderBinding binding = new AuthProviderBinding(null, view, btnProvider);
        binding.dirtyFlags = -1;
        binding.button.setTag((Object) null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }

      case 37:
      {
        if (!"layout/adapter_item_channel_member_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_channel_member is invalid. Received: "));
        }
        // The includes table is passed here because index 1 holds a nested avatar binding rather
        // than a view.
        Object[] bindings = ViewDataBinding.O(view, 3, HeaderContactBindingImpl.includes,
                HeaderContactBindingImpl.viewsWithIds);
        var memberName = (TextView) bindings[2];
        var avatarHeader = (AvatarHeaderBinding) bindings[1];

        HeaderContactBindingImpl binding = new HeaderContactBindingImpl(null, view, memberName, avatarHeader);
        binding.dirtyFlags = -1;
        // The nested avatar binding is linked back to this binding only when the include is
        // present.
        ViewDataBinding customAvatarBinding = binding.avatarBinding;
        if (customAvatarBinding != null) {
          customAvatarBinding.mContainingBinding = binding;
        }
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }

      case 38:
      {
        if (!"layout/adapter_item_comment_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_comment is invalid. Received: "));
        }
        // The count 16 covers indices 0 through 15. Slots 5, 6 and 7 hold nested bindings from the
        // includes table, while slot 4 holds a raw view that is bound by hand below.
        Object[] bindings = ViewDataBinding.O(view, 16, TimelinePostDetailBinding.includes,
                TimelinePostDetailBinding.viewsWithIds);
        var commentsRecycler = (RecyclerView) bindings[12];
        var customAvatarBinding = (AvatarItemBinding2) bindings[5];
        var dateText = (TextView) bindings[8];
        var ellipsisText = (TextView) bindings[10];
        var entryText = (TextView) bindings[14];
        var entryContainer = (ConstraintLayout) bindings[2];
        var primaryName = (TextView) bindings[15];
        var replyText = (TextView) bindings[11];
        var replyCounter = (TextView) bindings[13];
        var shareButton = (ImageButton) bindings[9];
        // The attachment include is bound manually when its view is present, and null is passed
        // otherwise. The constructor must therefore accept a null attachment binding.
        var attachmentLayout = bindings[4];
        AttachmentItemBinding customAttachmentBinding;
        if (attachmentLayout != null) {
          customAttachmentBinding = AttachmentItemBinding.bind((View) attachmentLayout);
        } else {
          customAttachmentBinding = null;
        }
        var statusDate = (TextView) bindings[3];
        var customStatusRowBinding = (StatusRowBinding) bindings[7];
        var customSubtitleBinding = (LiveSubtitleBinding) bindings[6];

        TimelinePostDetailBinding binding = new TimelinePostDetailBinding(null, view, commentsRecycler, customAvatarBinding, dateText,
                ellipsisText,
                entryText, entryContainer, primaryName, replyText, replyCounter, shareButton, customAttachmentBinding,
                statusDate, customStatusRowBinding, customSubtitleBinding);
        binding.dirtyFlags = -1;
        // The header, reported and removed bindings are each linked back to this binding only when
        // they are non-null.
        ViewDataBinding headerLayoutBinding = binding.headerBinding;
        if (headerLayoutBinding != null) {
          headerLayoutBinding.mContainingBinding = binding;
        }
        binding.contentLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        ((ConstraintLayout) bindings[1]).setTag((Object) null);
        binding.headerLayout.setTag((Object) null);
        ViewDataBinding reportedBinding = binding.reportedBinding;
        if (reportedBinding != null) {
          reportedBinding.mContainingBinding = binding;
        }
        ViewDataBinding removedExclamationMarkBinding = binding.removedBinding;
        if (removedExclamationMarkBinding != null) {
          removedExclamationMarkBinding.mContainingBinding = binding;
        }
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 39: {
        if (!"layout/adapter_item_comment_attachment_doc_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_comment_attachment_doc is invalid. Received: "));
        }
        // The array holds only the root, which is itself the docs view.
        Object[] bindings = ViewDataBinding.O(view, 1, null, null);
        var attachmentDocs = (AttachmentDocs) bindings[0];

        AttachmentDocsBindingImpl binding = new AttachmentDocsBindingImpl(null, view, attachmentDocs);
        binding.dirtyFlags = -1;
        binding.attachmentDocs.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }

      case 40: {
        if (!"layout/adapter_item_comment_attachment_image_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_comment_attachment_image is invalid. Received: "));
        }
        // The array holds only the root, which is itself the preview view.
        Object[] bindings = ViewDataBinding.O(view, 1, null, null);
        var attachmentView = (AttachmentWithPreview) bindings[0];

        AttachmentPreviewBindingImpl binding = new AttachmentPreviewBindingImpl(null, view, attachmentView);
        binding.dirtyFlags = -1;
        binding.attachmentView.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }

      case 41:
      {
        if (!"layout/adapter_item_contact_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_contact is invalid. Received: "));
        }
        // The count 6 covers indices 0 through 5, and slot 1 holds the nested avatar binding.
        Object[] bindings = ViewDataBinding.O(view, 6, AvatarCardBinding2.includes,
                AvatarCardBinding2.viewsWithIds);
        var customAvatarBinding = (AvatarItemBinding2) bindings[1];
        var contactName = (TextView) bindings[3];
        var contactPhoneNumber = (TextView) bindings[5];
        var contactPhoneNumberContainer = (TextView) bindings[4];
        var copyPhoneNumberToClipboard = (AppCompatImageView) bindings[2];

        AvatarCardBinding2 binding = new AvatarCardBinding2(null, view, customAvatarBinding, contactName, contactPhoneNumber, contactPhoneNumberContainer,
                copyPhoneNumberToClipboard);
        binding.dirtyFlags = -1;
        ViewDataBinding customAvatarBinding2 = binding.avatarBinding;
        if (customAvatarBinding2 != null) {
          customAvatarBinding2.mContainingBinding = binding;
        }
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }

      case 42:
      {
        if (!"layout/adapter_item_documents_app_file_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_documents_app_file is invalid. Received: "));
        }
        // The count 6 covers indices 0 through 5. The root at index 0 is a RelativeLayout that is
        // not stored in the binding.
        Object[] bindings = ViewDataBinding.O(view, 6, null, ItemMediaBindingImpl.viewsWithIds);
        var fileDate = (MaterialTextView) bindings[4];
        var container = (ConstraintLayout) bindings[1];
        var fileIcon = (ImageView) bindings[2];
        var fileName = (MaterialTextView) bindings[3];
        var moreButton = (ImageView) bindings[5];


        ItemMediaBindingImpl binding = new ItemMediaBindingImpl(null, view, fileDate, container, fileIcon, fileName, moreButton);
        binding.dirtyFlags = -1;
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }

      case 43:
      {
        if (!"layout/adapter_item_downloads_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_downloads is invalid. Received: "));
        }
        // The count 2 covers indices 0 and 1. The root at index 0 is kept as the container field.
        Object[] bindings = ViewDataBinding.O(view, 2, null, AttachmentDocsBinding3.viewsWithIds);
        var attachmentDocs = (AttachmentDocs) bindings[1];
        var attachmentDocsContainer = (ConstraintLayout) bindings[0];

        AttachmentDocsBinding3 binding = new AttachmentDocsBinding3(null, view, attachmentDocsContainer, attachmentDocs);
        binding.dirtyFlags = -1;
        binding.container.setTag((Object) null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }

      case 44:
      {
        if (!"layout/adapter_item_feedback_card_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_feedback_card is invalid. Received: "));
        }
        // The count 2 covers the frame root at index 0 and the image at index 1.
        Object[] bindings = ViewDataBinding.O(view, 2, null, ImageOnlyBinding.viewsWithIds);


        var cardImage = (ImageView) bindings[1];

        ImageOnlyBinding binding = new ImageOnlyBinding(null, view, cardImage);
        binding.dirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }

      case 45:
      {
        if (!"layout/adapter_item_file_upload_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_file_upload is invalid. Received: "));
        }
        // The count 6 covers indices 0 through 5. The root ConstraintLayout at index 0 is passed
        // to the constructor.
        Object[] bindings = ViewDataBinding.O(view, 6, null, ToolbarButtonBinding.viewsWithIds);
        var button = (ImageButton) bindings[5];
        var subLabel = (TextView) bindings[2];
        var image = (ImageView) bindings[1];
        var loadingWheel = (ProgressBar) bindings[4];
        var loadingWheelContainer = (FrameLayout) bindings[3];
        var uploadItemRoot = (ConstraintLayout) bindings[0];

        ToolbarButtonBinding binding = new ToolbarButtonBinding(null, view, button, subLabel, image,
                loadingWheel, loadingWheelContainer,
                uploadItemRoot);
        binding.dirtyFlags = -1;
        binding.button.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }

      case 46:
      {
        if (!"layout/adapter_item_global_search_article_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_global_search_article is invalid. Received: "));
        }
        // The count 5 covers indices 0 through 4. The card root at index 0 is not stored, so its
        // tag is cleared through the array.
        Object[] bindings = ViewDataBinding.O(view, 5, null, ImageTextsBinding.viewsWithIds);
        var image = (ImageView) bindings[1];
        var text = (TextView) bindings[4];
        var title = (TextView) bindings[3];
        var type = (TextView) bindings[2];


        ImageTextsBinding binding = new ImageTextsBinding(null, view, image, text, title, type);

        binding.dirtyFlags = -1;
        ((CardView) bindings[0]).setTag((Object) null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }

      case 47:
      {
        if (!"layout/adapter_item_global_search_event_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_global_search_event is invalid. Received: "));
        }
        // The count 4 covers indices 0 through 3. The constructor takes the icon first, ahead of
        // the counter and the date, which is not the order of their indices.
        Object[] bindings = ViewDataBinding.O(view, 4, null, ImageTextCounterBinding.viewsWithIds);
        var counter = (TextView) bindings[3];
        var date = (TextView) bindings[2];
        var icon = (ImageView) bindings[1];

        ImageTextCounterBinding binding = new ImageTextCounterBinding(null, view, icon, counter, date);
        binding.dirtyFlags = -1;
        ((CardView) bindings[0]).setTag((Object) null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }

      case 48:
      {
        if (!"layout/adapter_item_global_search_file_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_global_search_file is invalid. Received: "));
        }
        // The count 5 covers indices 0 through 4. The card root at index 0 is cleared through the
        // array.
        Object[] bindings = ViewDataBinding.O(view, 5, null, ItemRowBindingImpl.viewsWithIds);
        var description = (TextView) bindings[2];
        var image = (AppCompatImageView) bindings[1];
        var text = (TextView) bindings[4];
        var title = (TextView) bindings[3];


        ItemRowBindingImpl binding = new ItemRowBindingImpl(null, view, description, image, text, title);

        binding.dirtyFlags = -1;
        ((CardView) bindings[0]).setTag((Object) null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }

      case 49:
      {
        if (!"layout/adapter_item_global_search_footer_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_global_search_footer is invalid. Received: "));
        }
        // No view-id table is passed, yet index 1 is read. This relies on the count of 2 to size
        // the array.
        Object[] bindings = ViewDataBinding.O(view, 2, null, null);
        var text = (TextView) bindings[1];

        SingleTextBindingImpl binding = new SingleTextBindingImpl(null, view, text);
        binding.dirtyFlags = -1;
        ((CardView) bindings[0]).setTag((Object) null);
        binding.textView.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }

      case 50: {
        if (!"layout/adapter_item_global_search_header_0".equals(tag)) {
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_global_search_header is invalid. Received: "));
        }
        // No view-id table is passed, yet index 1 is read. This relies on the count of 2 to size
        // the array.
        Object[] bindings = ViewDataBinding.O(view, 2, null, null);
        var title = (TextView) bindings[1];

        TitleStatusBinding binding = new TitleStatusBinding(null, view, title);
        binding.dirtyFlags = -1;
        binding.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
    }
    // This is reached only for ids outside 1 to 50, because every listed case either returns a
    // binding or throws.
    return null;
  }

}
