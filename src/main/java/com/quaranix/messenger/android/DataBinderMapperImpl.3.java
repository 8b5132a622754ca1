/*
 * Turns a layout index from 101 to 150, the root view inflated for that layout and the tag found
 * on it into a typed binding object. createBinding first compares the tag with the one fixed
 * string each index expects and throws on a mismatch. It then either hands the root view to a
 * one-argument binding constructor or asks ViewDataBinding.mapBindings for a slot array, casts
 * each slot to its widget or included-binding type and passes them to the binding constructor.
 * Every built binding is then marked dirty, has the needed tags cleared, gets its root tag, and is
 * invalidated, in that order. getDataBinderMappers supplies the extra mapper list.
 */
package com.quaranix.messenger.android;

import binding.ReadInput;
import binding.ViewDataBinding;

import util.ConcatHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.chaos.view.PinView;
import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout;
import com.quaranix.messenger.android.views.EditTextWithCommitContent;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;
import app.databinding.ActionRowBindingImpl;
import app.databinding.ViewAvatarBinding;
import app.databinding.BottomSheetReactionsListBinding;
import app.databinding.AdapterItemWidgetSingleFileBindingImpl;
import app.databinding.CardLayoutBinding;
import app.databinding.ChannelComposerBinding;
import app.databinding.CommentsBindingImpl;
import app.databinding.ComposeItemBinding;
import app.databinding.ComposeScreenBinding;
import app.databinding.DetailHeaderBinding;
import app.databinding.DualActionBindingImpl;
import app.databinding.FormBinding;
import app.databinding.FormBindingImpl;
import databinding.FragmentHomeChannelsBinding;
import app.databinding.FragmentOnBoardingDomainInputBinding;
import app.databinding.HeaderListBindingImpl;
import app.databinding.ImageListBindingImpl;
import app.databinding.ImageTextBindingImpl;
import app.databinding.IncludedPostBindingImpl;
import app.databinding.IncludedWikiBindingImpl;
import app.databinding.ItemStatusBinding;
import app.databinding.ItemSwitchBindingImpl;
import app.databinding.LinearButtonsBindingImpl;
import app.databinding.LinearLayoutBinding;
import app.databinding.LinearTextBinding;
import app.databinding.ListScreenBinding;
import app.databinding.ListScreenBindingImpl;
import app.databinding.MenuScreenBindingImpl;
import app.databinding.MessageListSearchBinding;
import app.databinding.PairTextBinding;
import app.databinding.PinLoginBindingImpl;
import app.databinding.PostEditorBindingImpl;
import app.databinding.ProfileDetailBinding;
import app.databinding.AdapterItemWidgetUserProfileBindingImpl;
import app.databinding.ProgressListBindingImpl;
import app.databinding.RecyclerLayoutBinding;
import app.databinding.RefreshListBinding;
import app.databinding.RefreshListBindingImpl;
import app.databinding.RefreshListWithTabBinding;
import app.databinding.ScrollContainerBindingImpl;
import databinding.SharedPostContentBinding;
import databinding.SharedWikiContentBinding;
import app.databinding.StoryBinding;
import app.databinding.SwipeComposeBinding;
import app.databinding.SwipeEmptyStateImplBinding;
import app.databinding.SwipeListBindingImpl;
import app.databinding.TabPagerBindingImpl;
import app.databinding.TextCardBinding;
import app.databinding.ThreeTextBindingImpl;
import app.databinding.FragmentTimelineDetailsPostBindingImpl;
import app.databinding.ViewTimelinePostBinding;
import databinding.TimelinePostContentBinding;
import app.databinding.TimelineSharedPostBinding;
import app.databinding.ToolbarButtonsBindingImpl;
import app.databinding.ToolbarListBinding;
import app.databinding.ToolbarSearchBinding;
import app.databinding.WebViewCardBinding;
import app.databinding.WebViewCardBindingImpl;

public class DataBinderMapperImpl extends ReadInput {
  /**
   * Created with room for 201 int-to-int entries before the SparseIntArray has to grow. Being
   * public, static and final, one instance is shared by every user of the class; the reference
   * can't be replaced, but its contents can still change.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(201);

  /**
   * Creates the binding for the layout indices 101 to 150 after checking the view's tag;
   * returns null for any other index.
   */
  public static ViewDataBinding createBinding(int layoutIndex, View view, Object tag) {
    // Every case below has the same shape: tag check, then either a one-argument constructor or
    // slot mapping plus construction, then dirty flags, tag clearing, setRootTag and
    // invalidateAll. An index outside 101 to 150 reaches the default branch and yields null
    // instead of throwing, so callers must test the result.
    switch (layoutIndex) {
      case 101:
        // The literal is the receiver of equals, so a null tag doesn't cause a
        // NullPointerException; it just fails the comparison and takes the throwing path, like any
        // other non-matching tag.
        if (!"layout/adapter_item_widget_rte_0".equals(tag)) {
          // The message is built by ConcatHelper from the received tag and the fixed text, so the
          // exception shows what the view actually carried. Every case builds its message in
          // exactly this way.
          String message = ConcatHelper.concat(tag, "The tag for adapter_item_widget_rte is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Index 101 needs no slot mapping here, because the one-argument constructor takes only
        // the root view. Cases 102 to 107, 109, 112, 117, 120, 127, 133 and 147 follow the same
        // short form.
        return new WebViewCardBinding(view);
      case 102:
        if (!"layout/adapter_item_widget_single_file_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for adapter_item_widget_single_file is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new AdapterItemWidgetSingleFileBindingImpl(view);
      case 103:
        if (!"layout/adapter_item_widget_user_profile_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for adapter_item_widget_user_profile is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new AdapterItemWidgetUserProfileBindingImpl(view);
      case 104:
        if (!"layout/adapter_item_widget_wiki_article_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for adapter_item_widget_wiki_article is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new TextCardBinding(view);
      case 105:
        if (!"layout/adapter_story_post_details_content_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for adapter_story_post_details_content is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Index 105 yields WebViewCardBindingImpl, while index 101 yields WebViewCardBinding.
        // These are two separate classes, so swapping them would change the concrete type the
        // caller gets back.
        return new WebViewCardBindingImpl(view);
      case 106:
        if (!"layout/bottom_sheet_app_lock_options_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for bottom_sheet_app_lock_options is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ThreeTextBindingImpl(view);
      case 107:
        if (!"layout/bottom_sheet_call_contact_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for bottom_sheet_call_contact is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new HeaderListBindingImpl(view);
      // This case and the other braced cases have their own block, so each can declare its own
      // views and binding locals without clashing with the other cases.
      case 108: {
        if (!"layout/bottom_sheet_channel_contact_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for bottom_sheet_channel_contact is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // mapBindings is asked for 5 slots, with no includes table and no id table; the code then
        // reads indices 0 to 4. Reading beyond the requested count would fail, so the count must
        // cover the highest index read.
        Object[] views = ViewDataBinding.mapBindings(view, 5, null, null);
        // Each cast throws ClassCastException if the slot holds some other type. A null slot
        // passes the cast, but would then fail with a NullPointerException when setTag is called
        // on the field below.
        TextView textView3 = (TextView) views[3];
        TextView textView2 = (TextView) views[2];
        TextView textView4 = (TextView) views[4];
        TextView textView1 = (TextView) views[1];
        LinearLayout linearLayout0 = (LinearLayout) views[0];
        // The constructor order differs from the slot order. Slots 3, 2, 4, 1 and then 0 are
        // passed, so the argument list must follow the constructor's parameters, not the indices.
        DetailHeaderBinding binding = new DetailHeaderBinding(null, view, textView3, textView2, textView4, textView1,
            linearLayout0);
        // -1L has all 64 bits set, so every dirty bit the binding tracks starts raised before the
        // first evaluation.
        binding.dirtyFlags = -1L;
        // The field read back from the binding is the same view taken from the slot. Its tag is
        // set to null once the view has been captured, and the same is done for all five views,
        // root included.
        binding.textView3.setTag(null);
        binding.textView2.setTag(null);
        binding.textView4.setTag(null);
        binding.textView1.setTag(null);
        binding.linearLayout0.setTag(null);
        // setRootTag runs only after construction and tag clearing, so the root view is linked to
        // a binding that is already complete.
        binding.setRootTag(view);
        // invalidateAll comes last in every case. By then the dirty flags, cleared tags and root
        // tag are all set, so whatever work it schedules sees a fully wired binding.
        binding.invalidateAll();
        return binding;
      }
      case 109:
        if (!"layout/bottom_sheet_edit_avatar_or_cover_layout_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for bottom_sheet_edit_avatar_or_cover_layout is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new LinearTextBinding(view);
      case 110: {
        if (!"layout/bottom_sheet_edit_comment_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for bottom_sheet_edit_comment is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = LinearButtonsBindingImpl.viewsWithIds;
        // Unlike index 108, the static viewsWithIds table of the binding class is passed as the
        // fourth argument. It goes alongside a count of 3, and slots 0 to 2 are read.
        Object[] views = ViewDataBinding.mapBindings(view, 3, null, LinearButtonsBindingImpl.viewsWithIds);
        LinearLayout linearLayout0 = (LinearLayout) views[0];
        LinearLayout linearLayout2 = (LinearLayout) views[2];
        LinearLayout linearLayout1 = (LinearLayout) views[1];
        LinearButtonsBindingImpl binding = new LinearButtonsBindingImpl(null, view, linearLayout0, linearLayout2,
            linearLayout1);
        binding.dirtyFlags = -1L;
        // Only the root LinearLayout at slot 0 has its tag cleared; the views at slots 1 and 2 are
        // handed to the constructor with their tags left as they are.
        binding.linearLayout0.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 111: {
        if (!"layout/bottom_sheet_event_reply_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for bottom_sheet_event_reply is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ComposeItemBinding.viewsWithIds;
        // Two slots are requested. Slot 0 is the root and slot 1 is the ComposeView, which is the
        // only view the constructor receives.
        Object[] views = ViewDataBinding.mapBindings(view, 2, null, ComposeItemBinding.viewsWithIds);
        ComposeView composeView1 = (ComposeView) views[1];
        ComposeItemBinding binding = new ComposeItemBinding(null, view, composeView1);
        binding.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 112:
        if (!"layout/bottom_sheet_reactions_list_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for bottom_sheet_reactions_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new BottomSheetReactionsListBinding(view);
      case 113: {
        if (!"layout/bottom_sheet_target_post_list_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for bottom_sheet_target_post_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ImageListBindingImpl.viewsWithIds;
        // Six slots are requested, and the constructor takes the views from slots 3 and 5, an
        // AppCompatImageView and a RecyclerView, with the root view ahead of them.
        Object[] views = ViewDataBinding.mapBindings(view, 6, null, ImageListBindingImpl.viewsWithIds);
        ConstraintLayout constraintLayout1 = (ConstraintLayout) views[1];
        TextView textView4 = (TextView) views[4];
        AppCompatImageView imageView3 = (AppCompatImageView) views[3];
        TextView textView2 = (TextView) views[2];
        RecyclerView recyclerView5 = (RecyclerView) views[5];
        ImageListBindingImpl binding = new ImageListBindingImpl(null, view, imageView3, recyclerView5);
        binding.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 114: {
        if (!"layout/bottom_sheet_timeline_item_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for bottom_sheet_timeline_item is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ActionRowBindingImpl.viewsWithIds;
        Object[] views = ViewDataBinding.mapBindings(view, 5, null, ActionRowBindingImpl.viewsWithIds);
        LinearLayout linearLayout3 = (LinearLayout) views[3];
        LinearLayout linearLayout1 = (LinearLayout) views[1];
        LinearLayout linearLayout4 = (LinearLayout) views[4];
        LinearLayout linearLayout2 = (LinearLayout) views[2];
        // The four LinearLayouts go in slot order 3, 1, 4, 2. Swapping two arguments would still
        // compile because they share a type, but it would bind the wrong rows, so this order has
        // to match the constructor exactly.
        ActionRowBindingImpl binding = new ActionRowBindingImpl(null, view, linearLayout3, linearLayout1, linearLayout4,
            linearLayout2);
        binding.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 115: {
        if (!"layout/burger_menu_item_view_content_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for burger_menu_item_view_content is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ImageTextBindingImpl.viewsWithIds;
        // The root for this layout is a CardView at slot 0, which is why the tag-clearing cast
        // further down uses CardView rather than a layout class.
        Object[] views = ViewDataBinding.mapBindings(view, 3, null, ImageTextBindingImpl.viewsWithIds);
        ImageView imageView1 = (ImageView) views[1];
        TextView textView2 = (TextView) views[2];
        ImageTextBindingImpl binding = new ImageTextBindingImpl(null, view, imageView1, textView2);
        binding.dirtyFlags = -1L;
        ((CardView) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 116: {
        if (!"layout/chat_box_view_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for chat_box_view is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ChannelComposerBinding.viewsWithIds;
        // Eleven slots, indices 0 to 10, are requested. Slot 0 is the ConstraintLayout root and
        // slots 1 to 10 hold the composer's parts, including an EditTextWithCommitContent, an
        // ExpandableImageButtonLayout and a Chronometer.
        Object[] views = ViewDataBinding.mapBindings(view, 11, null, ChannelComposerBinding.viewsWithIds);
        ImageButton imageButton9 = (ImageButton) views[9];
        ExpandableImageButtonLayout expandableButtons7 = (ExpandableImageButtonLayout) views[7];
        TextView textView3 = (TextView) views[3];
        ImageButton imageButton6 = (ImageButton) views[6];
        EditTextWithCommitContent editText1 = (EditTextWithCommitContent) views[1];
        LinearLayout linearLayout8 = (LinearLayout) views[8];
        Chronometer chronometer10 = (Chronometer) views[10];
        ImageButton imageButton2 = (ImageButton) views[2];
        ImageButton imageButton5 = (ImageButton) views[5];
        ImageButton imageButton4 = (ImageButton) views[4];
        // The arguments follow slot order 9, 7, 3, 6, 1, 8, 10, 2, 5, 4. Five of the values are
        // ImageButtons, so the compiler can't catch a misordering among those five.
        ChannelComposerBinding binding = new ChannelComposerBinding(null, view, imageButton9, expandableButtons7,
            textView3, imageButton6, editText1, linearLayout8, chronometer10, imageButton2, imageButton5,
            imageButton4);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 117:
        if (!"layout/create_single_channel_fragment_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for create_single_channel_fragment is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ToolbarSearchBinding(view);
      case 118: {
        if (!"layout/expandable_chat_image_buttons_layout_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for expandable_chat_image_buttons_layout is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ToolbarButtonsBindingImpl.viewsWithIds;
        // Five slots are requested. Slots 1 to 4 are all ImageButtons and are passed in order 2,
        // 3, 1, 4, while the ConstraintLayout root at slot 0 only has its tag cleared.
        Object[] views = ViewDataBinding.mapBindings(view, 5, null, ToolbarButtonsBindingImpl.viewsWithIds);
        ImageButton imageButton2 = (ImageButton) views[2];
        ImageButton imageButton3 = (ImageButton) views[3];
        ImageButton imageButton1 = (ImageButton) views[1];
        ImageButton imageButton4 = (ImageButton) views[4];
        ToolbarButtonsBindingImpl binding = new ToolbarButtonsBindingImpl(null, view, imageButton2, imageButton3,
            imageButton1, imageButton4);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 119: {
        if (!"layout/fragment_all_apps_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for fragment_all_apps is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = RecyclerLayoutBinding.viewsWithIds;
        // Two slots are requested, and both go to the constructor: the RecyclerView from slot 1
        // and the ConstraintLayout root from slot 0. The root is then reached through the binding
        // field to clear its tag.
        Object[] views = ViewDataBinding.mapBindings(view, 2, null, RecyclerLayoutBinding.viewsWithIds);
        RecyclerView recyclerView1 = (RecyclerView) views[1];
        ConstraintLayout constraintLayout0 = (ConstraintLayout) views[0];
        RecyclerLayoutBinding binding = new RecyclerLayoutBinding(null, view, recyclerView1, constraintLayout0);
        binding.dirtyFlags = -1L;
        binding.constraintLayout0.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 120:
        if (!"layout/fragment_comments_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for fragment_comments is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new CommentsBindingImpl(view);
      case 121: {
        if (!"layout/fragment_community_info_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for fragment_community_info is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ProfileDetailBinding.viewsWithIds;
        // Thirteen slots are requested, indices 0 to 12. Slot 0 is a NestedScrollView root that is
        // only tag-cleared, and nine of the other slots are passed to the constructor.
        Object[] views = ViewDataBinding.mapBindings(view, 13, null, ProfileDetailBinding.viewsWithIds);
        ImageView imageView11 = (ImageView) views[11];
        TextView textView1 = (TextView) views[1];
        FlexboxLayout flexbox7 = (FlexboxLayout) views[7];
        TextView textView5 = (TextView) views[5];
        TextView textView4 = (TextView) views[4];
        TextView textView3 = (TextView) views[3];
        ImageView imageView12 = (ImageView) views[12];
        TextView textView2 = (TextView) views[2];
        TextView textView8 = (TextView) views[8];
        ConstraintLayout constraintLayout10 = (ConstraintLayout) views[10];
        FrameLayout frameLayout9 = (FrameLayout) views[9];
        TextView textView6 = (TextView) views[6];
        ProfileDetailBinding binding = new ProfileDetailBinding(null, view, textView1, flexbox7, textView5, textView4,
            textView3, textView8, constraintLayout10, frameLayout9, textView6);
        binding.dirtyFlags = -1L;
        // Two tags are cleared: the one on textView1, reached through the binding, and the one on
        // the scroll root, reached through the slot array.
        binding.textView1.setTag(null);
        ((NestedScrollView) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 122: {
        if (!"layout/fragment_contact_details_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for fragment_contact_details is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ScrollContainerBindingImpl.viewsWithIds;
        Object[] views = ViewDataBinding.mapBindings(view, 2, null, ScrollContainerBindingImpl.viewsWithIds);
        NestedScrollView scrollView0 = (NestedScrollView) views[0];
        LinearLayout linearLayout1 = (LinearLayout) views[1];
        // The NestedScrollView at slot 0 is passed in as a field, so its tag is then cleared
        // through binding.scrollView0 rather than through a cast of the slot.
        ScrollContainerBindingImpl binding = new ScrollContainerBindingImpl(null, view, scrollView0, linearLayout1);
        binding.dirtyFlags = -1L;
        binding.scrollView0.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 123: {
        if (!"layout/fragment_content_app_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for fragment_content_app is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = SwipeListBindingImpl.viewsWithIds;
        // Four slots are requested. The list is a RecyclerViewSupportingEmptyState at slot 3,
        // inside a SwipeRefreshLayout at slot 2, and a MaterialTextView sits at slot 1.
        Object[] views = ViewDataBinding.mapBindings(view, 4, null, SwipeListBindingImpl.viewsWithIds);
        MaterialTextView textView1 = (MaterialTextView) views[1];
        RecyclerViewSupportingEmptyState recyclerView3 = (RecyclerViewSupportingEmptyState) views[3];
        SwipeRefreshLayout swipeRefresh2 = (SwipeRefreshLayout) views[2];
        SwipeListBindingImpl binding = new SwipeListBindingImpl(null, view, textView1, recyclerView3, swipeRefresh2);
        binding.dirtyFlags = -1L;
        binding.textView1.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 124: {
        if (!"layout/fragment_documents_app_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for fragment_documents_app is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ProgressListBindingImpl.viewsWithIds;
        // Six slots are requested, and all six are passed to the constructor, root included. Slot
        // 5 is a ProgressBar and slot 4 a FlexboxLayout.
        Object[] views = ViewDataBinding.mapBindings(view, 6, null, ProgressListBindingImpl.viewsWithIds);
        ConstraintLayout constraintLayout0 = (ConstraintLayout) views[0];
        MaterialTextView textView1 = (MaterialTextView) views[1];
        FlexboxLayout flexbox4 = (FlexboxLayout) views[4];
        RecyclerViewSupportingEmptyState recyclerView3 = (RecyclerViewSupportingEmptyState) views[3];
        MaterialTextView textView2 = (MaterialTextView) views[2];
        ProgressBar progressBar5 = (ProgressBar) views[5];
        ProgressListBindingImpl binding = new ProgressListBindingImpl(null, view, constraintLayout0, textView1, flexbox4,
            recyclerView3, textView2, progressBar5);
        binding.dirtyFlags = -1L;
        // Three tags are cleared through the binding fields: the root and the two
        // MaterialTextViews. The flexbox, list and progress bar keep theirs.
        binding.constraintLayout0.setTag(null);
        binding.textView1.setTag(null);
        binding.textView2.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 125: {
        if (!"layout/fragment_event_info_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for fragment_event_info is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ComposeScreenBinding.viewsWithIds;
        Object[] views = ViewDataBinding.mapBindings(view, 2, null, ComposeScreenBinding.viewsWithIds);
        ComposeView composeView1 = (ComposeView) views[1];
        // Same shape as index 111, but the root at slot 0 is a ConstraintLayout, which the cast
        // below checks.
        ComposeScreenBinding binding = new ComposeScreenBinding(null, view, composeView1);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 126: {
        if (!"layout/fragment_global_search_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for fragment_global_search is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FormBinding.viewsWithIds;
        // Eighteen slots are requested, indices 0 to 17. They hold the search field, two
        // ChipGroups, a HorizontalScrollView, a ComposeView, a CardView and several TextViews, and
        // the constructor call lists its arguments in its own order, not by slot.
        Object[] views = ViewDataBinding.mapBindings(view, 18, null, FormBinding.viewsWithIds);
        ConstraintLayout constraintLayout0 = (ConstraintLayout) views[0];
        TextView textView14 = (TextView) views[14];
        ComposeView composeView7 = (ComposeView) views[7];
        ImageView imageView9 = (ImageView) views[9];
        ConstraintLayout constraintLayout8 = (ConstraintLayout) views[8];
        ProgressBar progressBar3 = (ProgressBar) views[3];
        TextView textView10 = (TextView) views[10];
        TextView textView16 = (TextView) views[16];
        TextView textView11 = (TextView) views[11];
        TextInputEditText editText2 = (TextInputEditText) views[2];
        RelativeLayout relativeLayout1 = (RelativeLayout) views[1];
        RecyclerView recyclerView6 = (RecyclerView) views[6];
        ChipGroup chipGroup5 = (ChipGroup) views[5];
        HorizontalScrollView horizontalScroll4 = (HorizontalScrollView) views[4];
        ChipGroup chipGroup15 = (ChipGroup) views[15];
        TextView textView17 = (TextView) views[17];
        TextView textView13 = (TextView) views[13];
        CardView cardView12 = (CardView) views[12];
        FormBinding binding = new FormBinding(null, view, constraintLayout0, textView14, composeView7,
            constraintLayout8, progressBar3, textView10, textView16, textView11, editText2, relativeLayout1,
            recyclerView6, chipGroup5, horizontalScroll4, chipGroup15, textView17, textView13, cardView12);
        binding.dirtyFlags = -1L;
        // Only the ConstraintLayout root, reached through the binding field, has its tag cleared
        // in this case.
        binding.constraintLayout0.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 127:
        if (!"layout/fragment_home_channels_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for fragment_home_channels is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // FragmentHomeChannelsBinding comes from a different package than most bindings here, but
        // it is created the same way, from the root view alone.
        return new FragmentHomeChannelsBinding(view);
      case 128: {
        if (!"layout/fragment_home_contacts_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for fragment_home_contacts is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ListScreenBindingImpl.viewsWithIds;
        // Four slots are requested: the root at 0, a RecyclerView at 1 and TextViews at 2 and 3.
        // They are passed to the constructor as 0, 3, 2, 1.
        Object[] views = ViewDataBinding.mapBindings(view, 4, null, ListScreenBindingImpl.viewsWithIds);
        ConstraintLayout constraintLayout0 = (ConstraintLayout) views[0];
        TextView textView3 = (TextView) views[3];
        TextView textView2 = (TextView) views[2];
        RecyclerView recyclerView1 = (RecyclerView) views[1];
        ListScreenBindingImpl binding = new ListScreenBindingImpl(null, view, constraintLayout0, textView3, textView2,
            recyclerView1);
        binding.dirtyFlags = -1L;
        binding.constraintLayout0.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 129: {
        if (!"layout/fragment_home_feeds_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for fragment_home_feeds is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = TabPagerBindingImpl.viewsWithIds;
        // Three slots are requested, holding the LinearLayout root, a TabLayout at 1 and a
        // ViewPager2 at 2. All three go to the constructor.
        Object[] views = ViewDataBinding.mapBindings(view, 3, null, TabPagerBindingImpl.viewsWithIds);
        LinearLayout linearLayout0 = (LinearLayout) views[0];
        TabLayout tabLayout1 = (TabLayout) views[1];
        ViewPager2 viewPager2 = (ViewPager2) views[2];
        TabPagerBindingImpl binding = new TabPagerBindingImpl(null, view, linearLayout0, tabLayout1, viewPager2);
        binding.dirtyFlags = -1L;
        binding.linearLayout0.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 130: {
        if (!"layout/fragment_home_news_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for fragment_home_news is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = RefreshListBindingImpl.viewsWithIds;
        Object[] views = ViewDataBinding.mapBindings(view, 5, null, RefreshListBindingImpl.viewsWithIds);
        // Slot 2 holds an included layout's root view rather than a widget field. It is read as a
        // plain Object so it can be tested for null before it is bound.
        Object include2 = views[2];
        // If slot 2 is empty, no bind call is made and the constructor receives null for that
        // include, so the binding has to tolerate a missing include. If it is present,
        // LinearLayoutBinding.bind wraps that view.
        LinearLayoutBinding linearLayoutBinding2 = include2 != null ? LinearLayoutBinding.bind((View) include2) : null;
        ConstraintLayout constraintLayout0 = (ConstraintLayout) views[0];
        RecyclerView recyclerView4 = (RecyclerView) views[4];
        SwipeRefreshLayout swipeRefresh3 = (SwipeRefreshLayout) views[3];
        RefreshListBindingImpl binding = new RefreshListBindingImpl(null, view, linearLayoutBinding2,
            constraintLayout0, recyclerView4, swipeRefresh3);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[1]).setTag(null);
        binding.constraintLayout0.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 131: {
        if (!"layout/fragment_home_notifications_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for fragment_home_notifications is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = RefreshListWithTabBinding.viewsWithIds;
        // Six slots are requested, with a CoordinatorLayout root at 0. The constructor receives
        // slots 2, 0, 5 and 1, in that order.
        Object[] views = ViewDataBinding.mapBindings(view, 6, null, RefreshListWithTabBinding.viewsWithIds);
        LinearLayout linearLayout2 = (LinearLayout) views[2];
        CoordinatorLayout coordinatorLayout0 = (CoordinatorLayout) views[0];
        RecyclerView recyclerView5 = (RecyclerView) views[5];
        SwipeRefreshLayout swipeRefresh1 = (SwipeRefreshLayout) views[1];
        ImageView imageView3 = (ImageView) views[3];
        TextView textView4 = (TextView) views[4];
        RefreshListWithTabBinding binding = new RefreshListWithTabBinding(null, view, linearLayout2,
            coordinatorLayout0, recyclerView5, swipeRefresh1);
        binding.dirtyFlags = -1L;
        binding.coordinatorLayout0.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 132: {
        if (!"layout/fragment_homepage_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for fragment_homepage is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = SwipeEmptyStateImplBinding.viewsWithIds;
        // Five slots are requested, with a ConstraintLayout root at 0. The constructor takes slots
        // 2, 4, 3 and 1: a ComposeView, a MaterialTextView, the empty-state list and the
        // SwipeRefreshLayout.
        Object[] views = ViewDataBinding.mapBindings(view, 5, null, SwipeEmptyStateImplBinding.viewsWithIds);
        ComposeView composeView2 = (ComposeView) views[2];
        MaterialTextView textView4 = (MaterialTextView) views[4];
        RecyclerViewSupportingEmptyState recyclerView3 = (RecyclerViewSupportingEmptyState) views[3];
        SwipeRefreshLayout swipeRefresh1 = (SwipeRefreshLayout) views[1];
        SwipeEmptyStateImplBinding binding = new SwipeEmptyStateImplBinding(null, view, composeView2, textView4,
            recyclerView3, swipeRefresh1);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 133:
        if (!"layout/fragment_menu_navigations_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for fragment_menu_navigations is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new MenuScreenBindingImpl(view);
      case 134: {
        if (!"layout/fragment_on_boarding_change_password_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for fragment_on_boarding_change_password is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FormBindingImpl.viewsWithIds;
        // Eleven slots are requested, indices 0 to 10. They cover three TextInputLayouts at 2 to
        // 4, a MaterialButton at 5 and three TextInputEditTexts at 8 to 10.
        Object[] views = ViewDataBinding.mapBindings(view, 11, null, FormBindingImpl.viewsWithIds);
        AppCompatImageView imageView6 = (AppCompatImageView) views[6];
        MaterialButton button5 = (MaterialButton) views[5];
        MaterialTextView textView7 = (MaterialTextView) views[7];
        TextInputEditText editText10 = (TextInputEditText) views[10];
        MaterialTextView textView1 = (MaterialTextView) views[1];
        TextInputEditText editText9 = (TextInputEditText) views[9];
        TextInputEditText editText8 = (TextInputEditText) views[8];
        TextInputLayout inputLayout4 = (TextInputLayout) views[4];
        TextInputLayout inputLayout3 = (TextInputLayout) views[3];
        TextInputLayout inputLayout2 = (TextInputLayout) views[2];
        FormBindingImpl binding = new FormBindingImpl(null, view, imageView6, button5, textView7, editText10,
            textView1, editText9, editText8, inputLayout4, inputLayout3, inputLayout2);
        binding.dirtyFlags = -1L;
        // Six tags are cleared in total, on the button, the root, textView1 and the three
        // TextInputLayouts. The three edit texts and the image keep whatever tags they carry.
        binding.button5.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        binding.textView1.setTag(null);
        binding.inputLayout4.setTag(null);
        binding.inputLayout3.setTag(null);
        binding.inputLayout2.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 135: {
        if (!"layout/fragment_on_boarding_domain_input_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for fragment_on_boarding_domain_input is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentOnBoardingDomainInputBinding.viewsWithIds;
        // Nine slots are requested, with the ConstraintLayout root at 0. The constructor gets
        // slots 8, 7, 6, 3, 5, 2, 1 and 4, in that order.
        Object[] views = ViewDataBinding.mapBindings(view, 9, null, FragmentOnBoardingDomainInputBinding.viewsWithIds);
        TextInputEditText editText8 = (TextInputEditText) views[8];
        TextInputEditText editText7 = (TextInputEditText) views[7];
        TextInputLayout inputLayout6 = (TextInputLayout) views[6];
        TextInputLayout inputLayout3 = (TextInputLayout) views[3];
        AppCompatImageView imageView5 = (AppCompatImageView) views[5];
        TextInputEditText editText2 = (TextInputEditText) views[2];
        MaterialTextView textView1 = (MaterialTextView) views[1];
        MaterialButton button4 = (MaterialButton) views[4];
        FragmentOnBoardingDomainInputBinding binding = new FragmentOnBoardingDomainInputBinding(null, view, editText8,
            editText7, inputLayout6, inputLayout3, imageView5, editText2, textView1, button4);
        binding.dirtyFlags = -1L;
        // Five tags are cleared: the root, the first TextInputLayout at slot 3, the edit text at
        // slot 2, the title at slot 1 and the button at slot 4.
        binding.inputLayout3.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        binding.editText2.setTag(null);
        binding.textView1.setTag(null);
        binding.button4.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 136: {
        if (!"layout/fragment_on_boarding_login_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for fragment_on_boarding_login is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = PostEditorBindingImpl.viewsWithIds;
        // Nineteen slots are requested, indices 0 to 18. Slot 12 is cast to plain View and slot 16
        // to a ConstraintLayout Group, so any View subclass passes the first cast, while the
        // second needs a Group.
        Object[] views = ViewDataBinding.mapBindings(view, 19, null, PostEditorBindingImpl.viewsWithIds);
        Group group16 = (Group) views[16];
        View view12 = (View) views[12];
        AppCompatImageView imageView9 = (AppCompatImageView) views[9];
        ConstraintLayout constraintLayout17 = (ConstraintLayout) views[17];
        AppCompatImageView imageView18 = (AppCompatImageView) views[18];
        NestedScrollView scrollView10 = (NestedScrollView) views[10];
        TextInputEditText editText13 = (TextInputEditText) views[13];
        MaterialTextView textView1 = (MaterialTextView) views[1];
        MaterialTextView textView7 = (MaterialTextView) views[7];
        RecyclerView recyclerView11 = (RecyclerView) views[11];
        MaterialTextView textView2 = (MaterialTextView) views[2];
        TextInputEditText editText15 = (TextInputEditText) views[15];
        MaterialTextView textView4 = (MaterialTextView) views[4];
        MaterialButton button6 = (MaterialButton) views[6];
        MaterialButton button8 = (MaterialButton) views[8];
        TextInputLayout inputLayout5 = (TextInputLayout) views[5];
        TextInputLayout inputLayout3 = (TextInputLayout) views[3];
        TextInputEditText editText14 = (TextInputEditText) views[14];
        PostEditorBindingImpl binding = new PostEditorBindingImpl(null, view, group16, view12, imageView9,
            constraintLayout17, scrollView10, editText13, textView1, textView7, recyclerView11, textView2, editText15,
            textView4, button6, button8, inputLayout5, inputLayout3, editText14);
        // Nine tags are cleared: the root, four MaterialTextViews, two MaterialButtons and two
        // TextInputLayouts. The edit texts, the list and the images don't have theirs cleared in
        // this case.
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        binding.textView1.setTag(null);
        binding.textView7.setTag(null);
        binding.textView2.setTag(null);
        binding.textView4.setTag(null);
        binding.button6.setTag(null);
        binding.button8.setTag(null);
        binding.inputLayout5.setTag(null);
        binding.inputLayout3.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 137: {
        if (!"layout/fragment_on_boarding_welcome_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for fragment_on_boarding_welcome is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = DualActionBindingImpl.viewsWithIds;
        // Six slots are requested. Slots 1 and 2 are MaterialTextViews, slots 3 and 4 are
        // MaterialButtons and slot 5 is an AppCompatImageView. Only slots 1 to 4 go to the
        // constructor.
        Object[] views = ViewDataBinding.mapBindings(view, 6, null, DualActionBindingImpl.viewsWithIds);
        AppCompatImageView imageView5 = (AppCompatImageView) views[5];
        MaterialButton button3 = (MaterialButton) views[3];
        MaterialTextView textView1 = (MaterialTextView) views[1];
        MaterialButton button4 = (MaterialButton) views[4];
        MaterialTextView textView2 = (MaterialTextView) views[2];
        DualActionBindingImpl binding = new DualActionBindingImpl(null, view, button3, textView1, button4, textView2);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        binding.button3.setTag(null);
        binding.textView1.setTag(null);
        binding.button4.setTag(null);
        binding.textView2.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 138: {
        if (!"layout/fragment_password_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for fragment_password is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = PinLoginBindingImpl.viewsWithIds;
        // Seven slots are requested. Slot 5 is a PinView from the third-party com.chaos.view
        // package, and slots 1 and 2 are MaterialButtons.
        Object[] views = ViewDataBinding.mapBindings(view, 7, null, PinLoginBindingImpl.viewsWithIds);
        TextView textView3 = (TextView) views[3];
        TextView textView6 = (TextView) views[6];
        TextInputLayout inputLayout4 = (TextInputLayout) views[4];
        PinView pinView5 = (PinView) views[5];
        ConstraintLayout constraintLayout0 = (ConstraintLayout) views[0];
        MaterialButton button1 = (MaterialButton) views[1];
        MaterialButton button2 = (MaterialButton) views[2];
        PinLoginBindingImpl binding = new PinLoginBindingImpl(null, view, textView3, textView6, inputLayout4, pinView5,
            constraintLayout0, button1, button2);
        binding.dirtyFlags = -1L;
        // The root and both buttons are reached through the binding to clear their tags, while the
        // PinView and the text input keep theirs.
        binding.constraintLayout0.setTag(null);
        binding.button1.setTag(null);
        binding.button2.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 139: {
        if (!"layout/fragment_search_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for fragment_search is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = MessageListSearchBinding.viewsWithIds;
        // Eight slots are requested, with a CoordinatorLayout root at 0. There are two
        // RecyclerViews, at slots 5 and 6, and they are passed 6 before 5 after the edit text and
        // the TextView.
        Object[] views = ViewDataBinding.mapBindings(view, 8, null, MessageListSearchBinding.viewsWithIds);
        ImageView imageView3 = (ImageView) views[3];
        ImageView imageView4 = (ImageView) views[4];
        AppCompatEditText editText2 = (AppCompatEditText) views[2];
        TextView textView7 = (TextView) views[7];
        RecyclerView recyclerView6 = (RecyclerView) views[6];
        Toolbar toolbar1 = (Toolbar) views[1];
        RecyclerView recyclerView5 = (RecyclerView) views[5];
        MessageListSearchBinding binding = new MessageListSearchBinding(null, view, imageView3, imageView4, editText2,
            textView7, recyclerView6, toolbar1, recyclerView5);
        binding.dirtyFlags = -1L;
        ((CoordinatorLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 140: {
        if (!"layout/fragment_search_filter_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for fragment_search_filter is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ToolbarListBinding.viewsWithIds;
        // Four slots are requested: a Toolbar at 1, a TextView at 2 and a RecyclerView at 3. They
        // are passed to the constructor as 2, 3, 1.
        Object[] views = ViewDataBinding.mapBindings(view, 4, null, ToolbarListBinding.viewsWithIds);
        TextView textView2 = (TextView) views[2];
        RecyclerView recyclerView3 = (RecyclerView) views[3];
        Toolbar toolbar1 = (Toolbar) views[1];
        ToolbarListBinding binding = new ToolbarListBinding(null, view, textView2, recyclerView3, toolbar1);
        binding.dirtyFlags = -1L;
        ((CoordinatorLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 141: {
        if (!"layout/fragment_security_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for fragment_security is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ItemSwitchBindingImpl.viewsWithIds;
        // Seven slots are requested. Slots 2 and 3 hold the root views of two copies of the same
        // included layout, and each copy gets its own PairTextBinding or null.
        Object[] views = ViewDataBinding.mapBindings(view, 7, null, ItemSwitchBindingImpl.viewsWithIds);
        TextView textView5 = (TextView) views[5];
        SwitchMaterial switchView6 = (SwitchMaterial) views[6];
        TextView textView4 = (TextView) views[4];
        Object include3 = views[3];
        PairTextBinding pairTextBinding3 = include3 != null ? PairTextBinding.bind((View) include3) : null;
        Object include2 = views[2];
        PairTextBinding pairTextBinding2 = include2 != null ? PairTextBinding.bind((View) include2) : null;
        // The include bound from slot 3 goes before the one from slot 2, so swapping them would
        // attach each PairTextBinding to the wrong row without any compile error.
        ItemSwitchBindingImpl binding = new ItemSwitchBindingImpl(null, view, textView5, switchView6, pairTextBinding3,
            pairTextBinding2);
        binding.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        ((LinearLayout) views[1]).setTag(null);
        // Both LinearLayouts, at slots 0 and 1, were cleared just above through casts, because
        // neither is passed to the constructor.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 142: {
        if (!"layout/fragment_timeline_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for fragment_timeline is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = SwipeComposeBinding.viewsWithIds;
        // Seven slots are requested. Slot 2 is an include wrapped by LinearLayoutBinding.bind when
        // present, slot 1 is a FrameLayout that is only tag-cleared, and slot 3 is a ComposeView.
        Object[] views = ViewDataBinding.mapBindings(view, 7, null, SwipeComposeBinding.viewsWithIds);
        TextView textView6 = (TextView) views[6];
        Object include2 = views[2];
        LinearLayoutBinding linearLayoutBinding2 = include2 != null ? LinearLayoutBinding.bind((View) include2) : null;
        RecyclerView recyclerView5 = (RecyclerView) views[5];
        SwipeRefreshLayout swipeRefresh4 = (SwipeRefreshLayout) views[4];
        ComposeView composeView3 = (ComposeView) views[3];
        SwipeComposeBinding binding = new SwipeComposeBinding(null, view, textView6, linearLayoutBinding2,
            recyclerView5, swipeRefresh4, composeView3);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        ((FrameLayout) views[1]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 143: {
        if (!"layout/fragment_timeline_details_post_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for fragment_timeline_details_post is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includes = FragmentTimelineDetailsPostBindingImpl.includes;
        // Here the includes table takes the third argument and the id table is null, which is the
        // reverse of most cases. Slots 1 and 2 are then cast to binding classes, so mapBindings
        // must place ready bindings in those slots instead of views.
        Object[] views = ViewDataBinding.mapBindings(view, 3, FragmentTimelineDetailsPostBindingImpl.includes, null);
        TimelinePostContentBinding contentInclude1 = (TimelinePostContentBinding) views[1];
        ViewTimelinePostBinding timelineInclude2 = (ViewTimelinePostBinding) views[2];
        FragmentTimelineDetailsPostBindingImpl binding = new FragmentTimelineDetailsPostBindingImpl(null, view, contentInclude1, timelineInclude2);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        // Once the parent exists, each included binding that is present gets the parent as its
        // containingBinding. The null checks let a missing include be skipped rather than throw.
        ViewDataBinding contentBinding = binding.contentBinding;
        if (contentBinding != null) {
          contentBinding.containingBinding = binding;
        }
        // The second include is linked the same way. Both links are made before setRootTag and
        // invalidateAll, so the parent is complete by the time it is invalidated.
        ViewDataBinding timelineBinding = binding.timelineBinding;
        if (timelineBinding != null) {
          timelineBinding.containingBinding = binding;
        }
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 144: {
        if (!"layout/fragment_timeline_details_shared_post_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for fragment_timeline_details_shared_post is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includes = TimelineSharedPostBinding.includes;
        // Two slots are requested with the includes table. Slot 1 must hold a
        // SharedPostContentBinding, and it becomes the parent's contentBinding that is linked back
        // below.
        Object[] views = ViewDataBinding.mapBindings(view, 2, TimelineSharedPostBinding.includes, null);
        SharedPostContentBinding contentInclude1 = (SharedPostContentBinding) views[1];
        TimelineSharedPostBinding binding = new TimelineSharedPostBinding(null, view, contentInclude1);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        ViewDataBinding contentBinding = binding.contentBinding;
        if (contentBinding != null) {
          contentBinding.containingBinding = binding;
        }
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 145: {
        if (!"layout/fragment_timeline_details_shared_wiki_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for fragment_timeline_details_shared_wiki is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includes = IncludedWikiBindingImpl.includes;
        // Same shape as index 144, but slot 1 must be a SharedWikiContentBinding, built through
        // the includes table of IncludedWikiBindingImpl.
        Object[] views = ViewDataBinding.mapBindings(view, 2, IncludedWikiBindingImpl.includes, null);
        SharedWikiContentBinding contentInclude1 = (SharedWikiContentBinding) views[1];
        IncludedWikiBindingImpl binding = new IncludedWikiBindingImpl(null, view, contentInclude1);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        ViewDataBinding contentBinding = binding.contentBinding;
        if (contentBinding != null) {
          contentBinding.containingBinding = binding;
        }
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 146: {
        if (!"layout/fragment_timeline_details_story_post_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for fragment_timeline_details_story_post is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includes = IncludedPostBindingImpl.includes;
        // Three slots are requested. The included StoryBinding sits at slot 2, and slot 1 is a
        // ConstraintLayout under the NestedScrollView root; both of those only have their tags
        // cleared.
        Object[] views = ViewDataBinding.mapBindings(view, 3, IncludedPostBindingImpl.includes, null);
        StoryBinding storyInclude2 = (StoryBinding) views[2];
        IncludedPostBindingImpl binding = new IncludedPostBindingImpl(null, view, storyInclude2);
        binding.dirtyFlags = -1L;
        ((NestedScrollView) views[0]).setTag(null);
        ((ConstraintLayout) views[1]).setTag(null);
        // The link is made through the contentBinding field, which the constructor sets from the
        // StoryBinding it received. If that field is null, the link is skipped.
        ViewDataBinding contentBinding = binding.contentBinding;
        if (contentBinding != null) {
          contentBinding.containingBinding = binding;
        }
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 147:
        if (!"layout/fragment_wiki_app_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for fragment_wiki_app is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new RefreshListBinding(view);
      case 148: {
        if (!"layout/fragment_wiki_details_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for fragment_wiki_details is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object includes = ListScreenBinding.includes;
        // This is the only case here that passes both an includes table and an id table. Its 26
        // slots, indices 0 to 25, mix plain views, two included ViewAvatarBindings and a Group.
        Object[] views = ViewDataBinding.mapBindings(view, 26, ListScreenBinding.includes,
            ListScreenBinding.viewsWithIds);
        AppBarLayout appBar5 = (AppBarLayout) views[5];
        LinearLayout linearLayout9 = (LinearLayout) views[9];
        NestedScrollView scrollView7 = (NestedScrollView) views[7];
        RecyclerView recyclerView15 = (RecyclerView) views[15];
        TextView textView16 = (TextView) views[16];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) views[2];
        FrameLayout frameLayout25 = (FrameLayout) views[25];
        ConstraintLayout constraintLayout1 = (ConstraintLayout) views[1];
        CoordinatorLayout coordinatorLayout0 = (CoordinatorLayout) views[0];
        // Slots 3 and 4 each hold a ViewAvatarBinding from the includes table, so two copies of
        // one included layout appear as separate sections.
        ViewAvatarBinding section3 = (ViewAvatarBinding) views[3];
        Group group14 = (Group) views[14];
        TextView textView18 = (TextView) views[18];
        TextView textView12 = (TextView) views[12];
        FrameLayout frameLayout24 = (FrameLayout) views[24];
        ViewAvatarBinding section4 = (ViewAvatarBinding) views[4];
        TextView textView17 = (TextView) views[17];
        MaterialTextView textView23 = (MaterialTextView) views[23];
        TextView textView21 = (TextView) views[21];
        ConstraintLayout constraintLayout19 = (ConstraintLayout) views[19];
        RecyclerView recyclerView22 = (RecyclerView) views[22];
        View view20 = (View) views[20];
        MaterialToolbar toolbar6 = (MaterialToolbar) views[6];
        TextView textView10 = (TextView) views[10];
        TextView textView11 = (TextView) views[11];
        FrameLayout frameLayout8 = (FrameLayout) views[8];
        TextView textView13 = (TextView) views[13];
        ListScreenBinding binding = new ListScreenBinding(null, view, linearLayout9, scrollView7, recyclerView15,
            textView16, constraintLayout2, frameLayout25, constraintLayout1, coordinatorLayout0, section3, group14,
            textView18, textView12, frameLayout24, section4, textView17, textView23, constraintLayout19,
            recyclerView22, view20, toolbar6, textView11, textView13);
        binding.dirtyFlags = -1L;
        // Three layout tags are cleared here: the coordinator root at slot 0 and the
        // ConstraintLayouts at slots 1 and 2.
        binding.constraintLayout2.setTag(null);
        binding.constraintLayout1.setTag(null);
        binding.coordinatorLayout0.setTag(null);
        // Both avatar sections are read back from the binding and linked to it as
        // containingBinding, each one only when present. Section 3 is linked before section 4.
        ViewDataBinding firstSection = binding.sectionBinding3;
        if (firstSection != null) {
          firstSection.containingBinding = binding;
        }
        ViewDataBinding secondSection = binding.sectionBinding4;
        if (secondSection != null) {
          secondSection.containingBinding = binding;
        }
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 149: {
        if (!"layout/item_community_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for item_community is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = CardLayoutBinding.viewsWithIds;
        // Thirteen slots are requested, holding a CardView root at 0, six MaterialButtons at slots
        // 3 to 8 and several TextViews and an ImageView.
        Object[] views = ViewDataBinding.mapBindings(view, 13, null, CardLayoutBinding.viewsWithIds);
        MaterialButton button6 = (MaterialButton) views[6];
        MaterialButton button7 = (MaterialButton) views[7];
        MaterialButton button8 = (MaterialButton) views[8];
        TextView textView10 = (TextView) views[10];
        ImageView imageView9 = (ImageView) views[9];
        CardView cardView0 = (CardView) views[0];
        MaterialButton button3 = (MaterialButton) views[3];
        TextView textView2 = (TextView) views[2];
        MaterialButton button5 = (MaterialButton) views[5];
        MaterialButton button4 = (MaterialButton) views[4];
        TextView textView11 = (TextView) views[11];
        TextView textView1 = (TextView) views[1];
        TextView textView12 = (TextView) views[12];
        CardLayoutBinding binding = new CardLayoutBinding(null, view, button6, button7, button8, textView10,
            imageView9, cardView0, button3, textView2, button5, button4, textView11, textView1, textView12);
        binding.dirtyFlags = -1L;
        // Nine tags are cleared, on all six buttons, the card root and textView1 and textView2.
        // The image and the TextViews at 10 to 12 keep theirs.
        binding.button6.setTag(null);
        binding.button7.setTag(null);
        binding.button8.setTag(null);
        binding.cardView0.setTag(null);
        binding.button3.setTag(null);
        binding.textView2.setTag(null);
        binding.button5.setTag(null);
        binding.button4.setTag(null);
        binding.textView1.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 150: {
        if (!"layout/item_image_group_preview_0".equals(tag)) {
          String message = ConcatHelper.concat(tag, "The tag for item_image_group_preview is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ItemStatusBinding.viewsWithIds;
        // Four slots are requested, with a ConstraintLayout root at 0, an ImageView at 1 and
        // TextViews at 2 and 3.
        Object[] views = ViewDataBinding.mapBindings(view, 4, null, ItemStatusBinding.viewsWithIds);
        TextView textView2 = (TextView) views[2];
        ImageView imageView1 = (ImageView) views[1];
        TextView textView3 = (TextView) views[3];
        // Unlike the other slot-mapped cases, the constructor here gets 0, the root view and null,
        // not the slot views. After that the case follows the usual order of dirty flags, root tag
        // clearing, setRootTag and invalidateAll.
        ItemStatusBinding binding = new ItemStatusBinding(0, view, null);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      default:
        // Any index not handled above, including those below 101 or above 150, returns null. The
        // tag isn't looked at on this path.
        return null;
    }
  }

  /**
   * Returns a new list each call, so callers can't change a shared instance through it.
   */
  @Override
  public final List getDataBinderMappers() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList result = new ArrayList<>(1);
    // The only entry is the base-adapters mapper from the androidx data binding library, created
    // fresh on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
