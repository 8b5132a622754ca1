/*
 * Turns a layout id and an already inflated view into the matching binding object, but only after
 * checking that the view's tag names the expected layout. The layout id is first looked up in
 * INTERNAL_LAYOUT_ID_LOOKUP to get a position number. That number is split into blocks of 50:
 * blocks 0 to 2 go to three helper methods, and positions 151 to 201 are built inline. Each inline
 * branch checks the tag string, reads children by index from the array returned by i_2.O,
 * constructs the binding, sets mDirtyFlags to -1L, links any nested bindings and calls M() before
 * returning it. An id with no position gives null; a missing or mismatched tag throws.
 */
package com.quaranix.messenger.android;

import F2.b_2;
import F2.i_2;

import util.ConcatHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.quaranix.messenger.android.ui.custom.search.ToolbarWithSearch;
import com.quaranix.messenger.android.views.AttachmentDocs;
import com.quaranix.messenger.android.views.TimelineHeaderView;
import com.quaranix.messenger.android.views.UnreadCountView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import app.databinding.ReplyingToMessageViewContentBindingImpl;
import app.databinding.ViewItemChannelFilesDocumentBindingImpl;
import app.databinding.CardOverlayBinding;
import databinding.ChannelFilesImageBinding;
import app.databinding.ChatHeaderBindingImpl;
import app.databinding.ContainerBindingImpl;
import app.databinding.ContentBinding;
import databinding.CustomInputBoxBinding;
import databinding.DisabledCommentingMessageBinding;
import databinding.ExpandableImageButtonBinding;
import app.databinding.ImageCardBinding;
import databinding.ImageGroupItemBinding;
import app.databinding.ImageGroupPreviewBindingImpl;
import app.databinding.ViewStoryConfirmedBindingImpl;
import app.databinding.ViewStoryToBeConfirmedBindingImpl;
import app.databinding.ViewLinkPreviewBindingImpl;
import databinding.ItemTargetsBottomSheetBinding;
import databinding.ItemUserReactionBinding;
import app.databinding.ListItemBindingImpl;
import app.databinding.LiveTextBindingImpl;
import databinding.MessageDateHeaderBinding;
import app.databinding.ProfileBinding;
import app.databinding.ProfileHeaderBindingImpl;
import app.databinding.UserDetailsHeaderViewContentBindingImpl;
import app.databinding.ViewTimelineHeaderBindingImpl;
import app.databinding.ProfileLayoutBinding;
import app.databinding.ReactionsBindingImpl;
import databinding.ReactionsCountIncludedBinding;
import app.databinding.RelativeLayoutBindingImpl;
import databinding.ScrollToUnreadMessageViewBinding;
import databinding.SearchToolbarBinding;
import app.databinding.SearchToolbarFabBinding;
import databinding.SharedPageIncludedBinding;
import databinding.SharedPostIncludedBinding;
import databinding.SharedWikiIncludedBinding;
import app.databinding.SimpleItemBinding;
import app.databinding.SimpleViewBindingImpl;
import app.databinding.SingleTextFieldBinding;
import app.databinding.StoryBindingImpl;
import databinding.StoryConfirmedDarkBinding;
import app.databinding.StoryDetailBinding;
import app.databinding.TextInputFormBinding;
import app.databinding.TextItemBinding;
import app.databinding.TextOnlyBinding2;
import app.databinding.TextWithIconBinding;
import app.databinding.ThreeTextBinding;
import app.databinding.ViewTimelinePostBindingImpl;
import app.databinding.ViewTimelineSharedPageBindingImpl;
import app.databinding.ViewTimelineSharedWikiBindingImpl;
import databinding.TimelinePostIncludedBinding;
import app.databinding.TimelinePostWithHeaderBinding;
import databinding.TimelineRemovedByAdminBinding;
import databinding.TimelineReportedUnderReviewBinding;
import databinding.TimelineSharedEventBinding;
import databinding.TimelineSharedItemBinding;
import databinding.TimelineSocialBarBinding;
import app.databinding.TwoLabelBindingImpl;
import databinding.UserAvatarBinding;
import databinding.ViewAvatarBinding;
import app.databinding.ViewReactionsCommentsCountBinding;

/**
 * Holds the static lookup table and the one override that dispatches on it. The class declares no
 * instance fields, so every call depends only on its arguments and on the table shared by all
 * instances.
 */
public class DataBinderMapperImpl extends b_2 {
    /**
     * Maps a layout resource id (the key) to a position number from 1 to 201 (the value).
     * SparseIntArray.get returns 0 for a key it does not hold, which is why b treats only values
     * above 0 as known. The constructor argument 201 is only the initial capacity and matches the
     * highest position handled here; the array still grows if more keys are put into it.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(201);

    /**
     * Returns the binding for view, or null when layoutId has no positive position or its position
     * lies outside the handled blocks. For a known id, view must carry a non-null tag. For
     * positions 151 to 201 that tag must also equal the exact layout string tested in the branch.
     * Either failure throws before any binding object is created, so a caller never receives a
     * half-built binding from the inline branches.
     */
    @Override
    public final i_2 b(View view, int layoutId) {
        // A layoutId that was never put into the table yields 0 here rather than an exception. The
        // whole body is then skipped and the method falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Position 0 means unknown, and negative values also fail this test, so the block
        // arithmetic below only ever sees 1 or more. That keeps the integer division from
        // producing block 0 for a zero or negative value.
        if (localizedLayoutId > 0) {
            // The tag is fetched once and passed to every branch. Because the null check comes
            // before the block is computed, a null tag throws even for positions 202 and up, which
            // would otherwise have returned null.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // layouts are handled in ranges of 50 ids each
            int range = (localizedLayoutId - 1) / 50;
            // Worked values: position 1 gives 0/50 = 0 and position 50 gives 49/50 = 0, so block 0
            // is 1 to 50. Position 51 gives 50/50 = 1. Position 151 gives 150/50 = 3, and 200
            // gives 199/50 = 3. Position 201 gives 200/50 = 4. Subtracting 1 before dividing keeps
            // each multiple of 50 in the lower block.
            if (range == 0) {
                // Positions 1 to 50 are built by createBindingFirstRange. It receives the position
                // itself rather than an offset within the block, so its cases use the same
                // numbering as the table.
                return createBindingFirstRange(localizedLayoutId, view, tag);
            }
            if (range == 1) {
                // Positions 51 to 100 go to createBindingSecondRange with the same three
                // arguments. Its result, null included, is returned unchanged.
                return createBindingSecondRange(localizedLayoutId, view, tag);
            }
            if (range == 2) {
                // Positions 101 to 150 go to createBindingThirdRange. As with the other two
                // helpers, the method returns here, so helper results never reach the final return
                // null.
                return createBindingThirdRange(localizedLayoutId, view, tag);
            }
            // The test is inverted. Block 3 (positions 151 to 200) takes the else branch with the
            // switch, and every block from 4 upward reaches the check for position 201 below.
            if (range != 3) {
                // Only position 201 is handled in block 4. Positions 202 to 250, and any block
                // above 4, skip both branches and reach the final return null once the tag check
                // has passed.
                if (range == 4 && localizedLayoutId == 201) {
                    // Calling equals on the string literal means a tag of another type, such as a
                    // non-String object, simply fails the comparison. The branch then throws
                    // IllegalArgumentException instead of a ClassCastException or
                    // NullPointerException.
                    if (!"layout/wiki_article_item_view_0".equals(tag)) {
                        // ConcatHelper.concat builds the message from the received tag and the
                        // fixed text, so the exception carries the value that was actually found.
                        // Every inline branch reports a mismatch this way.
                        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for wiki_article_item_view is invalid. Received: "));
                    }
                    Object viewsWithIds = LiveTextBindingImpl.sViewsWithIds;
                    // i_2.O is given the view, the count 5 and LiveTextBindingImpl.sViewsWithIds,
                    // with no include table. The result is then read at indexes 0 through 4, and
                    // index 0 is cast to CardView for the tag clearing further down.
                    Object[] bindings = i_2.O(view, 5, null, LiveTextBindingImpl.sViewsWithIds);
                    TextView textView = (TextView) bindings[4];
                    MaterialTextView materialText = (MaterialTextView) bindings[1];
                    MaterialTextView secondMaterialText = (MaterialTextView) bindings[3];
                    ConstraintLayout contentLayout = (ConstraintLayout) bindings[2];
                    // The constructor receives bindings[1] and bindings[3] as its two
                    // MaterialTextView arguments. Each cast above throws ClassCastException if the
                    // element at that index has another type, and that happens before
                    // construction; a null element passes the cast.
                    LiveTextBindingImpl binding = new LiveTextBindingImpl(null, view, materialText, secondMaterialText);
                    // -1L sets all 64 bits of mDirtyFlags. The assignment happens after
                    // construction and before M() is called, so M() runs with every bit set. Every
                    // inline branch that calls i_2.O repeats this step at the same point.
                    binding.mDirtyFlags = -1L;
                    ((CardView) bindings[0]).setTag(null);
                    // contentView is read from the new binding, so its tag is cleared only after
                    // the constructor has run. The CardView at index 0 was cleared on the line
                    // above.
                    binding.contentView.setTag(null);
                    // U is passed the view and is always called before M(). Inline branches follow
                    // the order: construct, set flags, clear tags and link nested bindings, then
                    // either U or the keyed setTag, then M().
                    binding.U(view);
                    binding.M();
                    // The concrete binding is returned as i_2, so callers only see the base type.
                    return binding;
                }
            } else {
                switch (localizedLayoutId) {
                    case 151: {
                        // Position 151 builds ChatHeaderBindingImpl even though the checked layout
                        // is item_share_as_profile_picture. The class for each position is fixed
                        // by this switch, not by any match between names.
                        if (!"layout/item_share_as_profile_picture_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for item_share_as_profile_picture is invalid. Received: "));
                        }
                        Object viewsWithIds = ChatHeaderBindingImpl.sViewsWithIds;
                        // Count 3, read at indexes 0 to 2. The constructor is called with 0, the
                        // view and null rather than with the cast children. Indexes 1 and 2 still
                        // go through their ImageView and TextView casts, so a type change there
                        // throws.
                        Object[] bindings = i_2.O(view, 3, null, ChatHeaderBindingImpl.sViewsWithIds);
                        ImageView imageView = (ImageView) bindings[1];
                        TextView textView = (TextView) bindings[2];
                        ChatHeaderBindingImpl binding = new ChatHeaderBindingImpl(0, view, null);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.U(view);
                        binding.M();
                        return binding;
                    }
                    case 152: {
                        if (!"layout/item_targets_bottom_sheet_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for item_targets_bottom_sheet is invalid. Received: "));
                        }
                        Object viewsWithIds = ItemTargetsBottomSheetBinding.sViewsWithIds;
                        // Same shape as case 151, but here the ImageView at index 1 and the
                        // TextView at index 2 are handed to ItemTargetsBottomSheetBinding's
                        // constructor in that order.
                        Object[] bindings = i_2.O(view, 3, null, ItemTargetsBottomSheetBinding.sViewsWithIds);
                        ImageView imageView = (ImageView) bindings[1];
                        TextView textView = (TextView) bindings[2];
                        ItemTargetsBottomSheetBinding binding = new ItemTargetsBottomSheetBinding(null, view, imageView, textView);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.U(view);
                        binding.M();
                        return binding;
                    }
                    case 153: {
                        if (!"layout/item_user_reaction_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for item_user_reaction is invalid. Received: "));
                        }
                        Object includes = ItemUserReactionBinding.sIncludes;
                        // This layout has an include. ItemUserReactionBinding.sIncludes is passed
                        // as the third argument, and index 1 is read back as a UserAvatarBinding
                        // object rather than as a View.
                        Object[] bindings = i_2.O(view, 4, ItemUserReactionBinding.sIncludes, ItemUserReactionBinding.sViewsWithIds);
                        UserAvatarBinding avatar = (UserAvatarBinding) bindings[1];
                        TextView textView = (TextView) bindings[2];
                        ImageView imageView = (ImageView) bindings[3];
                        ItemUserReactionBinding binding = new ItemUserReactionBinding(null, view, avatar, textView, imageView);
                        binding.mDirtyFlags = -1L;
                        // The avatarBinding field is read back after construction. When it is
                        // non-null, its n field is set to the outer binding. When it is null, the
                        // assignment is skipped instead of throwing NullPointerException. Cases
                        // 161, 172, 191 and 194 to 198 link nested bindings the same way.
                        i_2 avatarBinding = binding.avatarBinding;
                        if (avatarBinding != null) {
                            avatarBinding.n = binding;
                        }
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.U(view);
                        binding.M();
                        return binding;
                    }
                    case 154: {
                        if (!"layout/manage_group_channel_base_fragment_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for manage_group_channel_base_fragment is invalid. Received: "));
                        }
                        Object viewsWithIds = SearchToolbarFabBinding.sViewsWithIds;
                        // Count 13, read at indexes 0 to 12. Index 0 is the ConstraintLayout that
                        // is passed as the first view argument and later reached as
                        // binding.rootLayout.
                        Object[] bindings = i_2.O(view, 13, null, SearchToolbarFabBinding.sViewsWithIds);
                        AppBarLayout appBar = (AppBarLayout) bindings[1];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        FrameLayout frameLayout = (FrameLayout) bindings[10];
                        RecyclerView recyclerView = (RecyclerView) bindings[9];
                        FrameLayout secondFrameLayout = (FrameLayout) bindings[4];
                        TextView textView = (TextView) bindings[11];
                        FloatingActionButton fab = (FloatingActionButton) bindings[12];
                        TextView secondTextView = (TextView) bindings[5];
                        RecyclerView secondRecyclerView = (RecyclerView) bindings[6];
                        View divider = (View) bindings[3];
                        View secondDivider = (View) bindings[7];
                        FrameLayout thirdFrameLayout = (FrameLayout) bindings[8];
                        ToolbarWithSearch toolbar = (ToolbarWithSearch) bindings[2];
                        // Arguments follow no index order: 0, 9, 11, 12, 5, 6, 3, 7, 8, 2. Indexes
                        // 1, 4 and 10 are cast but not passed. If the layout's child order
                        // changes, these indexes and the constructor's parameter order must be
                        // changed together.
                        SearchToolbarFabBinding binding = new SearchToolbarFabBinding(null, view, rootLayout, recyclerView, textView, fab, secondTextView, secondRecyclerView, divider, secondDivider,
                                thirdFrameLayout, toolbar);
                        binding.mDirtyFlags = -1L;
                        // The plain tag is cleared before the keyed setTag that follows. Android
                        // keeps keyed tags apart from the plain tag, so clearing one does not
                        // affect the other.
                        binding.rootLayout.setTag(null);
                        // registers the binding on its root view
                        view.setTag(2131362315, binding);
                        // This branch calls M() without U. The keyed setTag above sits at the
                        // point in the sequence where other branches call U.
                        binding.M();
                        return binding;
                    }
                    case 155: {
                        if (!"layout/menu_screen_bottom_view_content_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for menu_screen_bottom_view_content is invalid. Received: "));
                        }
                        Object viewsWithIds = SimpleViewBindingImpl.sViewsWithIds;
                        // Count 2. Index 0 is cast to ConstraintLayout and index 1 to ImageView.
                        // SimpleViewBindingImpl is then constructed from 0, the view and null.
                        Object[] bindings = i_2.O(view, 2, null, SimpleViewBindingImpl.sViewsWithIds);
                        ImageView imageView = (ImageView) bindings[1];
                        SimpleViewBindingImpl binding = new SimpleViewBindingImpl(0, view, null);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.U(view);
                        binding.M();
                        return binding;
                    }
                    case 156: {
                        if (!"layout/menu_screen_item_view_content_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for menu_screen_item_view_content is invalid. Received: "));
                        }
                        Object viewsWithIds = TextOnlyBinding2.sViewsWithIds;
                        // Count 2. The TextView at index 1 is the only child handed to
                        // TextOnlyBinding2. Index 0 must be a CardView for the cast on the
                        // tag-clearing line to pass.
                        Object[] bindings = i_2.O(view, 2, null, TextOnlyBinding2.sViewsWithIds);
                        TextView textView = (TextView) bindings[1];
                        TextOnlyBinding2 binding = new TextOnlyBinding2(null, view, textView);
                        binding.mDirtyFlags = -1L;
                        ((CardView) bindings[0]).setTag(null);
                        binding.U(view);
                        binding.M();
                        return binding;
                    }
                    case 157: {
                        if (!"layout/page_info_fragment_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for page_info_fragment is invalid. Received: "));
                        }
                        Object viewsWithIds = ProfileHeaderBindingImpl.sViewsWithIds;
                        // Count 14, read at indexes 0 to 13, with index 0 cast to
                        // NestedScrollView. Both binding.titleView's tag and the
                        // NestedScrollView's tag are cleared before U runs.
                        Object[] bindings = i_2.O(view, 14, null, ProfileHeaderBindingImpl.sViewsWithIds);
                        ImageView imageView = (ImageView) bindings[12];
                        TextView titleText = (TextView) bindings[1];
                        AppCompatImageView appCompatImage = (AppCompatImageView) bindings[6];
                        ImageView secondImageView = (ImageView) bindings[13];
                        FlexboxLayout flexbox = (FlexboxLayout) bindings[7];
                        TextView fifthText = (TextView) bindings[5];
                        TextView fourthText = (TextView) bindings[4];
                        AppCompatImageView secondAppCompatImage = (AppCompatImageView) bindings[2];
                        TextView thirdText = (TextView) bindings[3];
                        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[11];
                        FrameLayout frameLayout = (FrameLayout) bindings[10];
                        FrameLayout secondFrameLayout = (FrameLayout) bindings[8];
                        TextView ninthText = (TextView) bindings[9];
                        // After null and the view, the arguments come from indexes 1, 6, 7, 5, 4,
                        // 3, 11, 10, 8 and 9. Indexes 2, 12 and 13 are cast but not part of the
                        // call.
                        ProfileHeaderBindingImpl binding = new ProfileHeaderBindingImpl(null, view, titleText, appCompatImage, flexbox, fifthText, fourthText, thirdText, constraintLayout, frameLayout,
                                secondFrameLayout, ninthText);
                        binding.mDirtyFlags = -1L;
                        binding.titleView.setTag(null);
                        ((NestedScrollView) bindings[0]).setTag(null);
                        binding.U(view);
                        binding.M();
                        return binding;
                    }
                    case 158: {
                        if (!"layout/replying_to_message_view_content_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for replying_to_message_view_content is invalid. Received: "));
                        }
                        Object viewsWithIds = ReplyingToMessageViewContentBindingImpl.sViewsWithIds;
                        // Count 5. The constructor takes indexes 1, 4 and 2 in that order: a View,
                        // an ImageButton and a TextView. Index 3 must still be a Space for its
                        // cast to pass.
                        Object[] bindings = i_2.O(view, 5, null, ReplyingToMessageViewContentBindingImpl.sViewsWithIds);
                        View indicator = (View) bindings[1];
                        ImageButton button = (ImageButton) bindings[4];
                        TextView textView = (TextView) bindings[2];
                        Space space = (Space) bindings[3];
                        ReplyingToMessageViewContentBindingImpl binding = new ReplyingToMessageViewContentBindingImpl(null, view, indicator, button, textView);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.U(view);
                        binding.M();
                        return binding;
                    }
                    case 159: {
                        if (!"layout/scroll_to_unread_message_view_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for scroll_to_unread_message_view is invalid. Received: "));
                        }
                        Object viewsWithIds = ScrollToUnreadMessageViewBinding.sViewsWithIds;
                        // Count 2. Index 1 must be an UnreadCountView and is the only child
                        // argument. Index 0 is cast to LinearLayout so that its tag can be
                        // cleared.
                        Object[] bindings = i_2.O(view, 2, null, ScrollToUnreadMessageViewBinding.sViewsWithIds);
                        UnreadCountView unreadCount = (UnreadCountView) bindings[1];
                        ScrollToUnreadMessageViewBinding binding = new ScrollToUnreadMessageViewBinding(null, view, unreadCount);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.U(view);
                        binding.M();
                        return binding;
                    }
                    case 160: {
                        if (!"layout/setting_screen_item_view_content_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for setting_screen_item_view_content is invalid. Received: "));
                        }
                        Object viewsWithIds = ThreeTextBinding.sViewsWithIds;
                        // Count 4. The three TextView children go to ThreeTextBinding in the order
                        // 2, 1, 3. Swapping the first two constructor parameters would swap which
                        // text view each field refers to.
                        Object[] bindings = i_2.O(view, 4, null, ThreeTextBinding.sViewsWithIds);
                        TextView secondText = (TextView) bindings[2];
                        TextView firstText = (TextView) bindings[1];
                        TextView thirdText = (TextView) bindings[3];
                        ThreeTextBinding binding = new ThreeTextBinding(null, view, secondText, firstText, thirdText);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.U(view);
                        binding.M();
                        return binding;
                    }
                    case 161: {
                        if (!"layout/user_details_header_view_content_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for user_details_header_view_content is invalid. Received: "));
                        }
                        Object includes = UserDetailsHeaderViewContentBindingImpl.sIncludes;
                        // Count 9 with an include table. Index 2 is read back as a
                        // UserAvatarBinding, while indexes 1 and 3 to 8 are views of several
                        // types.
                        Object[] bindings = i_2.O(view, 9, UserDetailsHeaderViewContentBindingImpl.sIncludes, UserDetailsHeaderViewContentBindingImpl.sViewsWithIds);
                        FrameLayout frameLayout = (FrameLayout) bindings[1];
                        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[3];
                        UserAvatarBinding avatar = (UserAvatarBinding) bindings[2];
                        View sixthView = (View) bindings[6];
                        AppCompatImageView appCompatImage = (AppCompatImageView) bindings[4];
                        View fifthView = (View) bindings[5];
                        TextView eighthText = (TextView) bindings[8];
                        TextView seventhText = (TextView) bindings[7];
                        // Arguments in index order 1, 3, 2, 6, 4, 5, 8, 7, so all eight elements
                        // after index 0 are passed.
                        UserDetailsHeaderViewContentBindingImpl binding = new UserDetailsHeaderViewContentBindingImpl(null, view, frameLayout, constraintLayout, avatar, sixthView, appCompatImage, fifthView, eighthText, seventhText);
                        binding.mDirtyFlags = -1L;
                        binding.avatarContainer.setTag(null);
                        ((CardView) bindings[0]).setTag(null);
                        // Unlike case 153, both the avatarContainer tag and the CardView tag are
                        // cleared before the nested avatar binding is linked. Both steps finish
                        // before U and M() run.
                        i_2 avatarBinding = binding.avatarBinding;
                        if (avatarBinding != null) {
                            avatarBinding.n = binding;
                        }
                        binding.U(view);
                        binding.M();
                        return binding;
                    }
                    case 162: {
                        if (!"layout/view_apps_group_separator_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_apps_group_separator is invalid. Received: "));
                        }
                        // With count 1 and both tables null, only index 0 is read, straight off
                        // the returned array. It is a TextView, passed to TextItemBinding and then
                        // reached through binding.separatorText to clear its tag.
                        TextView textView = (TextView) i_2.O(view, 1, null, null)[0];
                        TextItemBinding binding = new TextItemBinding(null, view, textView);
                        binding.mDirtyFlags = -1L;
                        binding.separatorText.setTag(null);
                        // Same key as in case 154. Every branch that stores the binding with this
                        // key skips U.
                        view.setTag(2131362315, binding);
                        binding.M();
                        return binding;
                    }
                    case 163: {
                        if (!"layout/view_attachment_preview_doc_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_attachment_preview_doc is invalid. Received: "));
                        }
                        Object viewsWithIds = ImageCardBinding.sViewsWithIds;
                        // Count 9. Index 0 is a FrameLayout, and indexes 1 to 8 are all passed, in
                        // the order 4, 1, 7, 3, 5, 2, 8, 6.
                        Object[] bindings = i_2.O(view, 9, null, ImageCardBinding.sViewsWithIds);
                        TextView fourthText = (TextView) bindings[4];
                        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
                        ImageView seventhImage = (ImageView) bindings[7];
                        TextView thirdText = (TextView) bindings[3];
                        ImageView fifthImage = (ImageView) bindings[5];
                        AppCompatImageView appCompatImage = (AppCompatImageView) bindings[2];
                        ProgressBar progressBar = (ProgressBar) bindings[8];
                        ImageView sixthImage = (ImageView) bindings[6];
                        ImageCardBinding binding = new ImageCardBinding(null, view, fourthText, constraintLayout, seventhImage, thirdText, fifthImage, appCompatImage, progressBar, sixthImage);
                        binding.mDirtyFlags = -1L;
                        ((FrameLayout) bindings[0]).setTag(null);
                        binding.U(view);
                        binding.M();
                        return binding;
                    }
                    case 164: {
                        if (!"layout/view_attachment_preview_image_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_attachment_preview_image is invalid. Received: "));
                        }
                        Object viewsWithIds = CardOverlayBinding.sViewsWithIds;
                        // Count 4. Indexes 0, 2 and 1 are passed in that order, and index 3 is
                        // cast to TextView.
                        Object[] bindings = i_2.O(view, 4, null, CardOverlayBinding.sViewsWithIds);
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        TextView secondText = (TextView) bindings[2];
                        AppCompatImageView appCompatImage = (AppCompatImageView) bindings[1];
                        TextView thirdText = (TextView) bindings[3];
                        CardOverlayBinding binding = new CardOverlayBinding(null, view, rootLayout, secondText, appCompatImage);
                        binding.mDirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        view.setTag(2131362315, binding);
                        binding.M();
                        return binding;
                    }
                    case 165: {
                        if (!"layout/view_avatar_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_avatar is invalid. Received: "));
                        }
                        Object viewsWithIds = ViewAvatarBinding.sViewsWithIds;
                        // Count 3, passed in index order 0, 1, 2. The FrameLayout at index 0 is
                        // the one reached afterwards as binding.rootLayout.
                        Object[] bindings = i_2.O(view, 3, null, ViewAvatarBinding.sViewsWithIds);
                        FrameLayout rootLayout = (FrameLayout) bindings[0];
                        ImageView imageView = (ImageView) bindings[1];
                        TextView textView = (TextView) bindings[2];
                        ViewAvatarBinding binding = new ViewAvatarBinding(null, view, rootLayout, imageView, textView);
                        binding.mDirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        view.setTag(2131362315, binding);
                        binding.M();
                        return binding;
                    }
                    case 166: {
                        if (!"layout/view_contact_details_field_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_contact_details_field is invalid. Received: "));
                        }
                        Object viewsWithIds = TextInputFormBinding.sViewsWithIds;
                        // Count 6. The constructor receives indexes 3, 5, 2 and 4: the edit text,
                        // the switch, the input layout and a plain View. The LinearLayout at index
                        // 1 is only cast.
                        Object[] bindings = i_2.O(view, 6, null, TextInputFormBinding.sViewsWithIds);
                        LinearLayout linearLayout = (LinearLayout) bindings[1];
                        TextInputEditText editText = (TextInputEditText) bindings[3];
                        SwitchCompat switchCompat = (SwitchCompat) bindings[5];
                        TextInputLayout inputLayout = (TextInputLayout) bindings[2];
                        View fourthView = (View) bindings[4];
                        TextInputFormBinding binding = new TextInputFormBinding(null, view, editText, switchCompat, inputLayout, fourthView);
                        binding.mDirtyFlags = -1L;
                        ((FrameLayout) bindings[0]).setTag(null);
                        binding.U(view);
                        binding.M();
                        return binding;
                    }
                    case 167: {
                        if (!"layout/view_custom_expandable_image_button_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_custom_expandable_image_button is invalid. Received: "));
                        }
                        Object viewsWithIds = ExpandableImageButtonBinding.sViewsWithIds;
                        // i_2.O is not called here. The view is wrapped in a one-element array and
                        // handed to the constructor, and this method sets no mDirtyFlags and calls
                        // no M() for this layout.
                        View[] views = {view};
                        return new ExpandableImageButtonBinding(views);
                    }
                    case 168: {
                        if (!"layout/view_custom_input_box_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_custom_input_box is invalid. Received: "));
                        }
                        Object viewsWithIds = CustomInputBoxBinding.sViewsWithIds;
                        // Same array-constructor path as case 167, this time for
                        // CustomInputBoxBinding.
                        View[] views = {view};
                        return new CustomInputBoxBinding(views);
                    }
                    case 169: {
                        if (!"layout/view_disabled_commenting_message_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_disabled_commenting_message is invalid. Received: "));
                        }
                        // Both tables are null, so count 2 yields index 0 (ConstraintLayout) and
                        // index 1 (MaterialTextView). Each is passed to the constructor, and each
                        // has its tag cleared through the binding's fields before the keyed
                        // setTag.
                        Object[] bindings = i_2.O(view, 2, null, null);
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        MaterialTextView materialText = (MaterialTextView) bindings[1];
                        DisabledCommentingMessageBinding binding = new DisabledCommentingMessageBinding(null, view, rootLayout, materialText);
                        binding.mDirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        binding.messageText.setTag(null);
                        view.setTag(2131362315, binding);
                        binding.M();
                        return binding;
                    }
                    case 170: {
                        if (!"layout/view_divider_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_divider is invalid. Received: "));
                        }
                        // Count 1 with null tables. Index 0 is cast only to View, so any view type
                        // passes, and it is the binding's only child.
                        View divider = (View) i_2.O(view, 1, null, null)[0];
                        SimpleItemBinding binding = new SimpleItemBinding(null, view, divider);
                        binding.mDirtyFlags = -1L;
                        binding.dividerView.setTag(null);
                        view.setTag(2131362315, binding);
                        binding.M();
                        return binding;
                    }
                    case 171: {
                        if (!"layout/view_gray_list_separator_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_gray_list_separator is invalid. Received: "));
                        }
                        // Built exactly like case 162, but the class is ContentBinding instead of
                        // TextItemBinding.
                        TextView textView = (TextView) i_2.O(view, 1, null, null)[0];
                        ContentBinding binding = new ContentBinding(null, view, textView);
                        binding.mDirtyFlags = -1L;
                        binding.separatorText.setTag(null);
                        view.setTag(2131362315, binding);
                        binding.M();
                        return binding;
                    }
                    case 172: {
                        if (!"layout/view_image_group_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_image_group is invalid. Received: "));
                        }
                        Object includes = ImageGroupPreviewBindingImpl.sIncludes;
                        // Include table without an ids table. Indexes 1 to 3 are all read back as
                        // ImageGroupItemBinding objects, and index 0 is the ConstraintLayout.
                        Object[] bindings = i_2.O(view, 4, ImageGroupPreviewBindingImpl.sIncludes, null);
                        ImageGroupItemBinding firstItem = (ImageGroupItemBinding) bindings[1];
                        ImageGroupItemBinding secondItem = (ImageGroupItemBinding) bindings[2];
                        ImageGroupItemBinding thirdItem = (ImageGroupItemBinding) bindings[3];
                        ImageGroupPreviewBindingImpl binding = new ImageGroupPreviewBindingImpl(null, view, firstItem, secondItem, thirdItem);
                        binding.mDirtyFlags = -1L;
                        // Each of the three nested bindings is linked separately under its own
                        // null check. A null in one field leaves the other two linked.
                        i_2 firstImage = binding.firstImage;
                        if (firstImage != null) {
                            firstImage.n = binding;
                        }
                        i_2 secondImage = binding.secondImage;
                        if (secondImage != null) {
                            secondImage.n = binding;
                        }
                        i_2 thirdImage = binding.thirdImage;
                        if (thirdImage != null) {
                            thirdImage.n = binding;
                        }
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.U(view);
                        binding.M();
                        return binding;
                    }
                    case 173: {
                        if (!"layout/view_item_channel_files_document_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_item_channel_files_document is invalid. Received: "));
                        }
                        Object viewsWithIds = ViewItemChannelFilesDocumentBindingImpl.sViewsWithIds;
                        // Count 2. Index 1 must be an AttachmentDocs view, and it is passed
                        // together with the ConstraintLayout at index 0.
                        Object[] bindings = i_2.O(view, 2, null, ViewItemChannelFilesDocumentBindingImpl.sViewsWithIds);
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        AttachmentDocs docs = (AttachmentDocs) bindings[1];
                        ViewItemChannelFilesDocumentBindingImpl binding = new ViewItemChannelFilesDocumentBindingImpl(null, view, rootLayout, docs);
                        binding.mDirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        view.setTag(2131362315, binding);
                        binding.M();
                        return binding;
                    }
                    case 174: {
                        if (!"layout/view_item_channel_files_image_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_item_channel_files_image is invalid. Received: "));
                        }
                        Object viewsWithIds = ChannelFilesImageBinding.sViewsWithIds;
                        // Count 2. Index 1 must be a Jetpack Compose ComposeView, and it is passed
                        // together with the ConstraintLayout at index 0.
                        Object[] bindings = i_2.O(view, 2, null, ChannelFilesImageBinding.sViewsWithIds);
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        ComposeView composeView = (ComposeView) bindings[1];
                        ChannelFilesImageBinding binding = new ChannelFilesImageBinding(null, view, rootLayout, composeView);
                        binding.mDirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        view.setTag(2131362315, binding);
                        binding.M();
                        return binding;
                    }
                    case 175: {
                        if (!"layout/view_link_preview_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_link_preview is invalid. Received: "));
                        }
                        Object viewsWithIds = ViewLinkPreviewBindingImpl.sViewsWithIds;
                        // Count 5, passed to the constructor in index order 0, 3, 4, 1, 2.
                        Object[] bindings = i_2.O(view, 5, null, ViewLinkPreviewBindingImpl.sViewsWithIds);
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        ImageView thirdImage = (ImageView) bindings[3];
                        TextView fourthText = (TextView) bindings[4];
                        ImageView firstImage = (ImageView) bindings[1];
                        TextView secondText = (TextView) bindings[2];
                        ViewLinkPreviewBindingImpl binding = new ViewLinkPreviewBindingImpl(null, view, rootLayout, thirdImage, fourthText, firstImage, secondText);
                        binding.mDirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        view.setTag(2131362315, binding);
                        binding.M();
                        return binding;
                    }
                    case 176: {
                        if (!"layout/view_message_date_header_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_message_date_header is invalid. Received: "));
                        }
                        // Array-constructor path again. No static table is read before
                        // MessageDateHeaderBinding is constructed.
                        View[] views = {view};
                        return new MessageDateHeaderBinding(views);
                    }
                    case 177: {
                        if (!"layout/view_new_colleagues_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_new_colleagues is invalid. Received: "));
                        }
                        Object viewsWithIds = ListItemBindingImpl.sViewsWithIds;
                        // Count 5. Indexes 3, 1, 2 and 4 are passed, and the LinearLayout at index
                        // 0 has its tag cleared directly through the cast.
                        Object[] bindings = i_2.O(view, 5, null, ListItemBindingImpl.sViewsWithIds);
                        AppCompatImageView appCompatImage = (AppCompatImageView) bindings[3];
                        LinearLayout linearLayout = (LinearLayout) bindings[1];
                        TextView textView = (TextView) bindings[2];
                        RecyclerView recyclerView = (RecyclerView) bindings[4];
                        ListItemBindingImpl binding = new ListItemBindingImpl(null, view, appCompatImage, linearLayout, textView, recyclerView);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.U(view);
                        binding.M();
                        return binding;
                    }
                    case 178: {
                        if (!"layout/view_podcast_status_layout_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_podcast_status_layout is invalid. Received: "));
                        }
                        Object viewsWithIds = ProfileLayoutBinding.sViewsWithIds;
                        // Count 8. Indexes 0, 2, 1, 5, 3, 7 and 6 are passed in that order, while
                        // the ProgressBar at index 4 is only cast.
                        Object[] bindings = i_2.O(view, 8, null, ProfileLayoutBinding.sViewsWithIds);
                        FrameLayout rootLayout = (FrameLayout) bindings[0];
                        TextView secondText = (TextView) bindings[2];
                        LinearLayout firstRow = (LinearLayout) bindings[1];
                        TextView fifthText = (TextView) bindings[5];
                        LinearLayout secondRow = (LinearLayout) bindings[3];
                        ProgressBar progressBar = (ProgressBar) bindings[4];
                        TextView seventhText = (TextView) bindings[7];
                        LinearLayout thirdRow = (LinearLayout) bindings[6];
                        ProfileLayoutBinding binding = new ProfileLayoutBinding(null, view, rootLayout, secondText, firstRow, fifthText, secondRow, seventhText, thirdRow);
                        binding.mDirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        view.setTag(2131362315, binding);
                        binding.M();
                        return binding;
                    }
                    case 179: {
                        if (!"layout/view_reactions_comments_count_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_reactions_comments_count is invalid. Received: "));
                        }
                        Object viewsWithIds = ViewReactionsCommentsCountBinding.sViewsWithIds;
                        // Count 4 with only the ids table. Index 1 is not cast here because it is
                        // handled separately after construction.
                        Object[] bindings = i_2.O(view, 4, null, ViewReactionsCommentsCountBinding.sViewsWithIds);
                        LinearLayoutCompat linearLayout = (LinearLayoutCompat) bindings[2];
                        AppCompatTextView appCompatText = (AppCompatTextView) bindings[3];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        ViewReactionsCommentsCountBinding binding = new ViewReactionsCommentsCountBinding(null, view, linearLayout, appCompatText, rootLayout);
                        binding.mDirtyFlags = -1L;
                        // When index 1 is non-null, it is cast to View and passed to
                        // ReactionsCountIncludedBinding.bind. The return value is not kept, and a
                        // null element skips the call.
                        Object includedView = bindings[1];
                        if (includedView != null) {
                            ReactionsCountIncludedBinding.bind((View) includedView);
                        }
                        binding.rootLayout.setTag(null);
                        view.setTag(2131362315, binding);
                        binding.M();
                        return binding;
                    }
                    case 180: {
                        if (!"layout/view_row_image_group_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_row_image_group is invalid. Received: "));
                        }
                        // Count 1 with null tables. Index 0 must be a RelativeLayout, and it is
                        // the only argument after the view.
                        RelativeLayout rootLayout = (RelativeLayout) i_2.O(view, 1, null, null)[0];
                        RelativeLayoutBindingImpl binding = new RelativeLayoutBindingImpl(null, view, rootLayout);
                        binding.mDirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        view.setTag(2131362315, binding);
                        binding.M();
                        return binding;
                    }
                    case 181: {
                        if (!"layout/view_scroll_to_bottom_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_scroll_to_bottom is invalid. Received: "));
                        }
                        Object viewsWithIds = ContainerBindingImpl.sViewsWithIds;
                        // Count 2. Only the LinearLayout at index 0 reaches ContainerBindingImpl's
                        // constructor, and index 1 is cast to TextView.
                        Object[] bindings = i_2.O(view, 2, null, ContainerBindingImpl.sViewsWithIds);
                        LinearLayout rootLayout = (LinearLayout) bindings[0];
                        TextView textView = (TextView) bindings[1];
                        ContainerBindingImpl binding = new ContainerBindingImpl(null, view, rootLayout);
                        binding.mDirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        view.setTag(2131362315, binding);
                        binding.M();
                        return binding;
                    }
                    case 182: {
                        if (!"layout/view_search_filters_group_separator_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_search_filters_group_separator is invalid. Received: "));
                        }
                        Object viewsWithIds = TwoLabelBindingImpl.sViewsWithIds;
                        // Count 3. TwoLabelBindingImpl takes index 2 before index 1, while the
                        // ConstraintLayout at index 0 only has its tag cleared.
                        Object[] bindings = i_2.O(view, 3, null, TwoLabelBindingImpl.sViewsWithIds);
                        TextView secondText = (TextView) bindings[2];
                        TextView firstText = (TextView) bindings[1];
                        TwoLabelBindingImpl binding = new TwoLabelBindingImpl(null, view, secondText, firstText);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.U(view);
                        binding.M();
                        return binding;
                    }
                    case 183: {
                        if (!"layout/view_search_toolbar_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_search_toolbar is invalid. Received: "));
                        }
                        Object viewsWithIds = SearchToolbarBinding.sViewsWithIds;
                        // Array-constructor path, as in cases 167 and 168. Positions 184 to 186,
                        // 188 and 190 are built the same way.
                        View[] views = {view};
                        return new SearchToolbarBinding(views);
                    }
                    case 184: {
                        if (!"layout/view_story_confirmed_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_story_confirmed is invalid. Received: "));
                        }
                        Object viewsWithIds = ViewStoryConfirmedBindingImpl.sViewsWithIds;
                        View[] views = {view};
                        return new ViewStoryConfirmedBindingImpl(views);
                    }
                    case 185: {
                        if (!"layout/view_story_confirmed_dark_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_story_confirmed_dark is invalid. Received: "));
                        }
                        Object viewsWithIds = StoryConfirmedDarkBinding.sViewsWithIds;
                        View[] views = {view};
                        return new StoryConfirmedDarkBinding(views);
                    }
                    case 186: {
                        if (!"layout/view_story_header_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_story_header is invalid. Received: "));
                        }
                        Object viewsWithIds = ProfileBinding.sViewsWithIds;
                        // Position 186 checks view_story_header but builds ProfileBinding. As
                        // elsewhere, the switch, not the names, decides the class.
                        View[] views = {view};
                        return new ProfileBinding(views);
                    }
                    case 187:
                        if (!"layout/view_story_post_details_container_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_story_post_details_container is invalid. Received: "));
                        }
                        // StoryBindingImpl is built straight from the view, not from an array.
                        // This case has no braces and declares no locals.
                        return new StoryBindingImpl(view);
                    case 188: {
                        if (!"layout/view_story_to_be_confirmed_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_story_to_be_confirmed is invalid. Received: "));
                        }
                        Object viewsWithIds = ViewStoryToBeConfirmedBindingImpl.sViewsWithIds;
                        View[] views = {view};
                        return new ViewStoryToBeConfirmedBindingImpl(views);
                    }
                    case 189: {
                        if (!"layout/view_tag_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_tag is invalid. Received: "));
                        }
                        Object viewsWithIds = SingleTextFieldBinding.sViewsWithIds;
                        // Count 2. Only the TextView at index 1 is passed to
                        // SingleTextFieldBinding.
                        Object[] bindings = i_2.O(view, 2, null, SingleTextFieldBinding.sViewsWithIds);
                        TextView textView = (TextView) bindings[1];
                        SingleTextFieldBinding binding = new SingleTextFieldBinding(null, view, textView);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.U(view);
                        binding.M();
                        return binding;
                    }
                    case 190: {
                        if (!"layout/view_timeline_header_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_timeline_header is invalid. Received: "));
                        }
                        Object viewsWithIds = ViewTimelineHeaderBindingImpl.sViewsWithIds;
                        View[] views = {view};
                        return new ViewTimelineHeaderBindingImpl(views);
                    }
                    case 191: {
                        if (!"layout/view_timeline_post_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_timeline_post is invalid. Received: "));
                        }
                        Object includes = ViewTimelinePostBindingImpl.sIncludes;
                        // Count 13 with both include and ids tables. Index 1 is read back as a
                        // TimelinePostIncludedBinding, and indexes 2 to 12 are views of several
                        // types, three of them ComposeView.
                        Object[] bindings = i_2.O(view, 13, ViewTimelinePostBindingImpl.sIncludes, ViewTimelinePostBindingImpl.sViewsWithIds);
                        FlexboxLayout flexbox = (FlexboxLayout) bindings[4];
                        ComposeView twelfthCompose = (ComposeView) bindings[12];
                        ComposeView sixthCompose = (ComposeView) bindings[6];
                        ConstraintLayout thirdLayout = (ConstraintLayout) bindings[3];
                        TimelineHeaderView header = (TimelineHeaderView) bindings[2];
                        RecyclerView recyclerView = (RecyclerView) bindings[11];
                        TextView fifthText = (TextView) bindings[5];
                        TextView eighthText = (TextView) bindings[8];
                        ConstraintLayout seventhLayout = (ConstraintLayout) bindings[7];
                        ComposeView tenthCompose = (ComposeView) bindings[10];
                        TextView ninthText = (TextView) bindings[9];
                        TimelinePostIncludedBinding postContent = (TimelinePostIncludedBinding) bindings[1];
                        // Arguments come from indexes 12, 6, 3, 2, 11, 5, 8, 10, 9 and then 1. The
                        // FlexboxLayout at index 4 and the ConstraintLayout at index 7 are cast
                        // only.
                        ViewTimelinePostBindingImpl binding = new ViewTimelinePostBindingImpl(null, view, twelfthCompose, sixthCompose, thirdLayout, header, recyclerView, fifthText, eighthText, tenthCompose,
                                ninthText, postContent);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // The included post content is linked after the root tag is cleared and
                        // before U and M() run.
                        i_2 postContentBinding = binding.postContentBinding;
                        if (postContentBinding != null) {
                            postContentBinding.n = binding;
                        }
                        binding.U(view);
                        binding.M();
                        return binding;
                    }
                    case 192: {
                        if (!"layout/view_timeline_removed_by_admin_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_timeline_removed_by_admin is invalid. Received: "));
                        }
                        // Same construction as case 169, but the class is
                        // TimelineRemovedByAdminBinding.
                        Object[] bindings = i_2.O(view, 2, null, null);
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        MaterialTextView materialText = (MaterialTextView) bindings[1];
                        TimelineRemovedByAdminBinding binding = new TimelineRemovedByAdminBinding(null, view, rootLayout, materialText);
                        binding.mDirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        binding.messageText.setTag(null);
                        view.setTag(2131362315, binding);
                        binding.M();
                        return binding;
                    }
                    case 193: {
                        if (!"layout/view_timeline_reported_under_review_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_timeline_reported_under_review is invalid. Received: "));
                        }
                        // Same construction as case 169, but the class is
                        // TimelineReportedUnderReviewBinding.
                        Object[] bindings = i_2.O(view, 2, null, null);
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        MaterialTextView materialText = (MaterialTextView) bindings[1];
                        TimelineReportedUnderReviewBinding binding = new TimelineReportedUnderReviewBinding(null, view, rootLayout, materialText);
                        binding.mDirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        binding.messageText.setTag(null);
                        view.setTag(2131362315, binding);
                        binding.M();
                        return binding;
                    }
                    case 194: {
                        if (!"layout/view_timeline_shared_event_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_timeline_shared_event is invalid. Received: "));
                        }
                        Object includes = TimelineSharedEventBinding.sIncludes;
                        // Count 12. Index 1 is a TimelineSharedItemBinding, and the FlexboxLayout
                        // at index 0 is passed last as the root layout.
                        Object[] bindings = i_2.O(view, 12, TimelineSharedEventBinding.sIncludes, TimelineSharedEventBinding.sViewsWithIds);
                        ImageView imageView = (ImageView) bindings[6];
                        ConstraintLayout seventhLayout = (ConstraintLayout) bindings[7];
                        TextView eighthText = (TextView) bindings[8];
                        TextView tenthText = (TextView) bindings[10];
                        ConstraintLayout fourthLayout = (ConstraintLayout) bindings[4];
                        TextView eleventhText = (TextView) bindings[11];
                        TextView ninthText = (TextView) bindings[9];
                        TextView fifthText = (TextView) bindings[5];
                        TimelineSharedItemBinding sharedItem = (TimelineSharedItemBinding) bindings[1];
                        TimelineHeaderView header = (TimelineHeaderView) bindings[2];
                        TextView thirdText = (TextView) bindings[3];
                        FlexboxLayout rootLayout = (FlexboxLayout) bindings[0];
                        // Arguments come from indexes 6, 8, 10, 4, 11, 9, 5, 1, 2, 3, 0. The
                        // ConstraintLayout at index 7 is not among them.
                        TimelineSharedEventBinding binding = new TimelineSharedEventBinding(null, view, imageView, eighthText, tenthText, fourthLayout, eleventhText, ninthText, fifthText, sharedItem,
                                header, thirdText, rootLayout);
                        binding.mDirtyFlags = -1L;
                        i_2 sharedItemBinding = binding.sharedItemBinding;
                        if (sharedItemBinding != null) {
                            sharedItemBinding.n = binding;
                        }
                        binding.rootLayout.setTag(null);
                        view.setTag(2131362315, binding);
                        binding.M();
                        return binding;
                    }
                    case 195: {
                        if (!"layout/view_timeline_shared_page_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_timeline_shared_page is invalid. Received: "));
                        }
                        Object includes = ViewTimelineSharedPageBindingImpl.sIncludes;
                        // Count 15, the largest in this method. Three indexes are read back as
                        // nested bindings: 1 (TimelineSharedItemBinding), 2
                        // (TimelineSocialBarBinding) and 3 (SharedPageIncludedBinding). All
                        // fifteen elements are passed to the constructor.
                        Object[] bindings = i_2.O(view, 15, ViewTimelineSharedPageBindingImpl.sIncludes, ViewTimelineSharedPageBindingImpl.sViewsWithIds);
                        View fourteenthView = (View) bindings[14];
                        ImageView imageView = (ImageView) bindings[8];
                        TextView ninthText = (TextView) bindings[9];
                        TextView tenthText = (TextView) bindings[10];
                        TextView twelfthText = (TextView) bindings[12];
                        TextView eleventhText = (TextView) bindings[11];
                        TimelineSharedItemBinding sharedItem = (TimelineSharedItemBinding) bindings[1];
                        TimelineHeaderView header = (TimelineHeaderView) bindings[4];
                        TextView thirteenthText = (TextView) bindings[13];
                        TextView fifthText = (TextView) bindings[5];
                        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[7];
                        View sixthView = (View) bindings[6];
                        TimelineSocialBarBinding socialBar = (TimelineSocialBarBinding) bindings[2];
                        FlexboxLayout rootLayout = (FlexboxLayout) bindings[0];
                        SharedPageIncludedBinding sharedPage = (SharedPageIncludedBinding) bindings[3];
                        ViewTimelineSharedPageBindingImpl binding = new ViewTimelineSharedPageBindingImpl(null, view, fourteenthView, imageView, ninthText, tenthText, twelfthText, eleventhText, sharedItem, header, thirteenthText,
                                fifthText, constraintLayout, sixthView, socialBar, rootLayout, sharedPage);
                        binding.mDirtyFlags = -1L;
                        // All three nested bindings are linked, each under its own null check. The
                        // root tag is cleared between the second and third links, and the keyed
                        // setTag and M() come after all three.
                        i_2 sharedItemBinding = binding.sharedItemBinding;
                        if (sharedItemBinding != null) {
                            sharedItemBinding.n = binding;
                        }
                        i_2 socialBarBinding = binding.socialBarBinding;
                        if (socialBarBinding != null) {
                            socialBarBinding.n = binding;
                        }
                        binding.rootLayout.setTag(null);
                        i_2 sharedPageBinding = binding.sharedPageBinding;
                        if (sharedPageBinding != null) {
                            sharedPageBinding.n = binding;
                        }
                        view.setTag(2131362315, binding);
                        binding.M();
                        return binding;
                    }
                    case 196: {
                        if (!"layout/view_timeline_shared_post_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_timeline_shared_post is invalid. Received: "));
                        }
                        Object includes = TimelinePostWithHeaderBinding.sIncludes;
                        // Count 7. Nested bindings sit at indexes 2 and 3, and the LinearLayout at
                        // index 1 is passed as the content layout. The FlexboxLayout at index 0 is
                        // cast only so its tag can be cleared.
                        Object[] bindings = i_2.O(view, 7, TimelinePostWithHeaderBinding.sIncludes, TimelinePostWithHeaderBinding.sViewsWithIds);
                        View sixthView = (View) bindings[6];
                        LinearLayout contentLayout = (LinearLayout) bindings[1];
                        TimelineHeaderView header = (TimelineHeaderView) bindings[4];
                        TimelineSharedItemBinding sharedItem = (TimelineSharedItemBinding) bindings[2];
                        TextView fifthText = (TextView) bindings[5];
                        SharedPostIncludedBinding sharedPost = (SharedPostIncludedBinding) bindings[3];
                        TimelinePostWithHeaderBinding binding = new TimelinePostWithHeaderBinding(null, view, sixthView, contentLayout, header, sharedItem, fifthText, sharedPost);
                        binding.mDirtyFlags = -1L;
                        ((FlexboxLayout) bindings[0]).setTag(null);
                        binding.contentLayout.setTag(null);
                        i_2 sharedItemBinding = binding.sharedItemBinding;
                        if (sharedItemBinding != null) {
                            sharedItemBinding.n = binding;
                        }
                        i_2 sharedPostBinding = binding.sharedPostBinding;
                        if (sharedPostBinding != null) {
                            sharedPostBinding.n = binding;
                        }
                        // This branch ends with U(view) rather than the keyed setTag. That differs
                        // from cases 194, 195 and 197, which share its nesting pattern.
                        binding.U(view);
                        binding.M();
                        return binding;
                    }
                    case 197: {
                        if (!"layout/view_timeline_shared_wiki_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_timeline_shared_wiki is invalid. Received: "));
                        }
                        Object includes = ViewTimelineSharedWikiBindingImpl.sIncludes;
                        // Count 5. Nested bindings at indexes 1 and 2, a TimelineHeaderView at 3,
                        // a TextView at 4 and a FlexboxLayout at 0, passed in the order 1, 3, 2,
                        // 4, 0.
                        Object[] bindings = i_2.O(view, 5, ViewTimelineSharedWikiBindingImpl.sIncludes, ViewTimelineSharedWikiBindingImpl.sViewsWithIds);
                        TimelineSharedItemBinding sharedItem = (TimelineSharedItemBinding) bindings[1];
                        TimelineHeaderView header = (TimelineHeaderView) bindings[3];
                        SharedWikiIncludedBinding sharedWiki = (SharedWikiIncludedBinding) bindings[2];
                        TextView fourthText = (TextView) bindings[4];
                        FlexboxLayout rootLayout = (FlexboxLayout) bindings[0];
                        ViewTimelineSharedWikiBindingImpl binding = new ViewTimelineSharedWikiBindingImpl(null, view, sharedItem, header, sharedWiki, fourthText, rootLayout);
                        binding.mDirtyFlags = -1L;
                        i_2 sharedItemBinding = binding.sharedItemBinding;
                        if (sharedItemBinding != null) {
                            sharedItemBinding.n = binding;
                        }
                        i_2 sharedWikiBinding = binding.sharedWikiBinding;
                        if (sharedWikiBinding != null) {
                            sharedWikiBinding.n = binding;
                        }
                        binding.rootLayout.setTag(null);
                        view.setTag(2131362315, binding);
                        binding.M();
                        return binding;
                    }
                    case 198: {
                        if (!"layout/view_timeline_social_components_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_timeline_social_components is invalid. Received: "));
                        }
                        Object includes = ReactionsBindingImpl.sIncludes;
                        // Count 12. Index 2 is the nested TimelineSocialBarBinding. The
                        // constructor takes indexes 10, 7, 6, 9, 8, 4, 3, 0, 1, 11, 2, leaving the
                        // ConstraintLayout at index 5 cast only.
                        Object[] bindings = i_2.O(view, 12, ReactionsBindingImpl.sIncludes, ReactionsBindingImpl.sViewsWithIds);
                        ImageView tenthImage = (ImageView) bindings[10];
                        TextView seventhText = (TextView) bindings[7];
                        TextView sixthText = (TextView) bindings[6];
                        TextView ninthText = (TextView) bindings[9];
                        ImageView eighthImage = (ImageView) bindings[8];
                        View fourthView = (View) bindings[4];
                        View thirdView = (View) bindings[3];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        RelativeLayout reactionsLayout = (RelativeLayout) bindings[1];
                        ConstraintLayout fifthLayout = (ConstraintLayout) bindings[5];
                        ImageView eleventhImage = (ImageView) bindings[11];
                        TimelineSocialBarBinding socialBar = (TimelineSocialBarBinding) bindings[2];
                        ReactionsBindingImpl binding = new ReactionsBindingImpl(null, view, tenthImage, seventhText, sixthText, ninthText, eighthImage, fourthView, thirdView, rootLayout,
                                reactionsLayout, eleventhImage, socialBar);
                        binding.mDirtyFlags = -1L;
                        // Two view tags are cleared, through rootLayout and reactionsLayout,
                        // before the social bar binding is linked.
                        binding.rootLayout.setTag(null);
                        binding.reactionsLayout.setTag(null);
                        i_2 socialBarBinding = binding.socialBarBinding;
                        if (socialBarBinding != null) {
                            socialBarBinding.n = binding;
                        }
                        view.setTag(2131362315, binding);
                        binding.M();
                        return binding;
                    }
                    case 199: {
                        if (!"layout/view_timeline_sticky_header_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_timeline_sticky_header is invalid. Received: "));
                        }
                        Object viewsWithIds = TextWithIconBinding.sViewsWithIds;
                        // Count 3. The constructor takes indexes 0 and 2, and index 1 is cast to
                        // TextView.
                        Object[] bindings = i_2.O(view, 3, null, TextWithIconBinding.sViewsWithIds);
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        TextView secondText = (TextView) bindings[2];
                        TextView firstText = (TextView) bindings[1];
                        TextWithIconBinding binding = new TextWithIconBinding(null, view, rootLayout, secondText);
                        binding.mDirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        view.setTag(2131362315, binding);
                        binding.M();
                        return binding;
                    }
                    case 200:
                        if (!"layout/view_timeline_story_post_0".equals(tag)) {
                            throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_timeline_story_post is invalid. Received: "));
                        }
                        // Built straight from the view, as in case 187.
                        return new StoryDetailBinding(view);
                    // Block 3 only ever holds positions 151 to 200, and each of them has a case
                    // above, so this default cannot be reached as the code stands. If it were
                    // reached, the break would lead to return null.
                    default:
                        break;
                }
            }
        }
        // Reached for a layoutId with no positive position in the table, and for positions 202 and
        // above once the tag check has passed. Results from the three helper methods never get
        // here, since those calls return directly.
        return null;
    }
}
