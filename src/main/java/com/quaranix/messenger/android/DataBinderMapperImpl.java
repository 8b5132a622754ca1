/*
 * Maps layout resource ids to the data-binding classes built for them, and checks each inflated
 * root's tag before it builds one. The single-view getDataBinder first turns a resource id into a
 * local number through a static SparseIntArray. It then picks one of five helper methods by
 * splitting that number into blocks of fifty, and the helper compares the root's tag with one
 * exact string and constructs the binding. The View[] overload does the same for roots that come
 * as several views; the single-view path reaches those same View[] constructors by wrapping its
 * one view in an array. getLayoutId goes the other way, from a tag string back to a resource id,
 * convertBrIdToString names seven BR ids, and collectDependencies adds the base-adapters mapper.
 * All lookup tables are filled once in static initializers and read by the methods here.
 */
package com.quaranix.messenger.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AboutScreenBinding;
import app.databinding.CardItemBinding3;
import app.databinding.ActionRowBindingImpl;
import app.databinding.ReplyingToMessageViewContentBindingImpl;
import app.databinding.AdapterItemPageBindingImpl;
import app.databinding.ActivitySecurityBindingImpl;
import app.databinding.ActivityChannelDetailsBindingImpl;
import app.databinding.AppBarBindingImpl;
import app.databinding.ActivityGlobalSearchBindingImpl;
import app.databinding.AppBarCoordinatorBinding;
import app.databinding.AppBarScrollBinding;
import app.databinding.AppBarTabsBindingImpl;
import app.databinding.AdapterItemDownloadsBindingImpl;
import app.databinding.ViewItemChannelFilesDocumentBindingImpl;
import app.databinding.AttachmentDocsBindingImpl;
import app.databinding.AdapterItemAttachmentPreviewBindingImpl;
import app.databinding.AttachmentPreviewBindingImpl;
import app.databinding.AuthProviderBinding;
import app.databinding.AdapterItemContactBindingImpl;
import app.databinding.AdapterItemGlobalSearchUserBindingImpl;
import app.databinding.AvatarItemBindingImpl;
import app.databinding.AdapterItemNewColleagueBindingImpl;
import app.databinding.AvatarRowBindingImpl;
import app.databinding.AvatarTextBindingImpl;
import app.databinding.BottomSheetReactionsListBinding;
import app.databinding.BadgeCardBindingImpl;
import app.databinding.ButtonBarBinding;
import app.databinding.ButtonBarBindingImpl;
import app.databinding.ButtonBindingImpl;
import app.databinding.CaptionBinding;
import app.databinding.CardImageBindingImpl;
import app.databinding.AdapterItemWidgetSingleFileBindingImpl;
import app.databinding.CardItemBindingImpl;
import app.databinding.CardLayoutBinding;
import app.databinding.CardOverlayBinding;
import app.databinding.ChannelComposerBinding;
import app.databinding.ChatFragmentBinding;
import app.databinding.ChatHeaderBindingImpl;
import app.databinding.ChatInputBindingImpl;
import app.databinding.ActivityCreateTimelineItemBindingImpl;
import app.databinding.ChatRoomBinding;
import app.databinding.CheckBarItemBinding;
import app.databinding.CollapsingToolbarBindingImpl;
import app.databinding.CommentsBindingImpl;
import app.databinding.CommentsCountBindingImpl;
import app.databinding.ComposeItemBinding;
import app.databinding.ComposeScreenBinding;
import app.databinding.ConstraintTextListBinding;
import app.databinding.ContactItemBindingImpl;
import app.databinding.ContactListBindingImpl;
import app.databinding.ContactListLegacyBindingImpl;
import app.databinding.ContainerBindingImpl;
import app.databinding.ContentBinding;
import app.databinding.DetailHeaderBinding;
import app.databinding.DualActionBindingImpl;
import app.databinding.EmptyStateBindingImpl;
import app.databinding.EmptyStateListBinding;
import app.databinding.ActivityChannelAttachmentsBindingImpl;
import app.databinding.ExtendedFrameBinding;
import app.databinding.FormBinding;
import app.databinding.FormBindingImpl;
import app.databinding.FormFieldBinding;
import app.databinding.FragmentOnBoardingDomainInputBinding;
import app.databinding.FrameImageTextBinding;
import app.databinding.HeaderContactBindingImpl;
import app.databinding.HeaderListBindingImpl;
import app.databinding.IconTextCardBinding;
import app.databinding.ImageCardBinding;
import app.databinding.ImageGroupPreviewBindingImpl;
import app.databinding.ImageItemBinding;
import app.databinding.ImageListBindingImpl;
import app.databinding.IconTextBindingImpl;
import app.databinding.ImageOnlyBinding;
import app.databinding.ImageOverlayBindingImpl;
import app.databinding.ViewStoryConfirmedBindingImpl;
import app.databinding.ViewStoryToBeConfirmedBindingImpl;
import app.databinding.AboutScreenItemViewContentBindingImpl;
import app.databinding.ViewLinkPreviewBindingImpl;
import app.databinding.AdapterBookmarkWidgetItemViewBindingImpl;
import app.databinding.ImageTextBindingImpl;
import app.databinding.IconItemBindingImpl;
import app.databinding.AdapterItemSelectedSearchFiltersBindingImpl;
import app.databinding.ImageTextCounterBinding;
import app.databinding.ImageTextRowBinding;
import app.databinding.ImageTextsBinding;
import app.databinding.IncludedPostBindingImpl;
import app.databinding.IncludedWikiBindingImpl;
import app.databinding.ItemDetailsBindingImpl;
import app.databinding.ItemMediaBindingImpl;
import app.databinding.ItemRowBindingImpl;
import app.databinding.ItemStatusBinding;
import app.databinding.ItemSwitchBindingImpl;
import app.databinding.LinearButtonsBindingImpl;
import app.databinding.LinearTextBinding;
import app.databinding.LinkPreviewBindingImpl;
import app.databinding.ListEmptyStateBinding;
import app.databinding.ListItemBindingImpl;
import app.databinding.ListScreenBinding;
import app.databinding.ListScreenBindingImpl;
import app.databinding.ListWithHeaderBinding;
import app.databinding.LiveTextBindingImpl;
import app.databinding.MainNavigationBinding;
import app.databinding.MainPagerBindingImpl;
import app.databinding.ActivityGroupNameBindingImpl;
import app.databinding.MediaPreviewBinding;
import app.databinding.MenuScreenBindingImpl;
import app.databinding.MessageListSearchBinding;
import app.databinding.NewsContentIncludeBinding;
import app.databinding.NewsItemDetailBinding;
import app.databinding.AdapterItemPhotoDetailsBindingImpl;
import app.databinding.PinLoginBindingImpl;
import app.databinding.PostEditorBindingImpl;
import app.databinding.ProfileBinding;
import app.databinding.ProfileCardBindingImpl;
import app.databinding.ProfileDetailBinding;
import app.databinding.AdapterItemWidgetUserProfileBindingImpl;
import app.databinding.ProfileLayoutBindingImpl;
import app.databinding.ProfileHeaderBindingImpl;
import app.databinding.UserDetailsHeaderViewContentBindingImpl;
import app.databinding.ViewTimelineHeaderBindingImpl;
import app.databinding.ProgressListBindingImpl;
import app.databinding.ReactionsBindingImpl;
import app.databinding.RecyclerLayoutBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.RecyclerTextItemBinding;
import app.databinding.RefreshListBinding;
import app.databinding.RefreshListBindingImpl;
import app.databinding.RefreshListWithTabBinding;
import app.databinding.RelativeLayoutBindingImpl;
import app.databinding.RevealEditBinding;
import app.databinding.ScrollContainerBindingImpl;
import app.databinding.ScrollHeaderBinding;
import app.databinding.SearchToolbarFabBinding;
import app.databinding.SettingsScreenBindingImpl;
import app.databinding.SettingsSwitchBinding;
import app.databinding.SimpleItemBinding;
import app.databinding.SimpleViewBindingImpl;
import app.databinding.ViewMessageDateHeaderBindingImpl;
import app.databinding.SingleTextBindingImpl;
import app.databinding.AdapterItemHomepageWidgetButtonBindingImpl;
import app.databinding.AdapterItemHomepageWidgetHeadlineBindingImpl;
import app.databinding.SingleTextFieldBinding;
import app.databinding.StoryBindingImpl;
import app.databinding.StoryDetailBinding;
import app.databinding.SubtitleBinding;
import app.databinding.SwipeComposeBinding;
import app.databinding.SwipeEmptyStateImplBinding;
import app.databinding.SwipeListBindingImpl;
import app.databinding.SwitchFormBindingImpl;
import app.databinding.TabPagerBindingImpl;
import app.databinding.TabbedPagerBinding;
import app.databinding.TextBindingImpl;
import app.databinding.TextCardBinding;
import app.databinding.AdapterItemGlobalSearchSenderBindingImpl;
import app.databinding.TextInputFormBinding;
import app.databinding.TextItemBinding;
import app.databinding.TextLabelBindingImpl;
import app.databinding.TextOnlyBinding;
import app.databinding.TextWithIconBinding;
import app.databinding.ThreeTextBinding;
import app.databinding.AdapterItemLatestWikiArticlesBindingImpl;
import app.databinding.ThreeTextBindingImpl;
import app.databinding.FragmentTimelineDetailsPostBindingImpl;
import app.databinding.ViewTimelinePostBindingImpl;
import app.databinding.ViewTimelineSharedPageBindingImpl;
import app.databinding.AdapterItemSharedPageCommunityBindingImpl;
import app.databinding.AdapterItemSurveyBindingImpl;
import app.databinding.TimelineBindingImpl;
import app.databinding.TimelineCardBinding;
import app.databinding.TimelineShareBlogItemBinding;
import app.databinding.ViewTimelineSharedEventBindingImpl;
import app.databinding.TimelinePostBindingImpl;
import app.databinding.AdapterItemTimelineSharedEventBindingImpl;
import app.databinding.ViewTimelineSharedWikiBindingImpl;
import app.databinding.TimelinePostDetailBinding;
import app.databinding.AdapterItemWidgetMediaBindingImpl;
import app.databinding.TimelinePostWithHeaderBinding;
import app.databinding.TimelineSharedPostBinding;
import app.databinding.TimelineStoryBinding;
import app.databinding.TitleBindingImpl;
import app.databinding.TitleStatusBinding;
import app.databinding.TitleTextBinding;
import app.databinding.ToolbarButtonBinding;
import app.databinding.ToolbarButtonsBindingImpl;
import app.databinding.ToolbarLayoutBindingImpl;
import app.databinding.ToolbarListBinding;
import app.databinding.ToolbarSearchBinding;
import app.databinding.TwoLabelBindingImpl;
import app.databinding.WebPageBinding;
import app.databinding.ActivityWebLoginBindingImpl;
import app.databinding.WebViewButtonsBindingImpl;
import app.databinding.WebViewCardBinding;
import app.databinding.WebViewCardBindingImpl;

/**
 * Extends the data-binding DataBinderMapper and overrides its lookups. It holds no instance
 * fields, so every instance answers the same way from the shared static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Sized for the 201 local ids this mapper can return. A layout id that is absent reads back as
   * 0, and getDataBinder then treats it as unknown and returns null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(201);

  static {
    // Local numbers run from 1 to 203 in the order of these puts, and the case labels below switch
    // on them. A number here must equal the case label of the same layout, inside the helper
    // chosen by (number - 1) / 50. Renumbering an entry without moving its case sends that layout
    // to the wrong branch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_screen_item_view_content, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_screen_item_view_switch, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_biometric_blocked, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_attachments, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_details, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_group_details, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_communities_list, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_details, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_details, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_timeline_item, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_document_app, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enforce_app_update, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_details, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_culture_cards, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_details, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_global_search, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_name, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_page_subscription, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_page_subscription_detail, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_detail, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_item, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_receiver, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_of_use, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_login, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_bookmark_widget_item_view, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_contact_phone_number_item_view, 33);
    // Local number 34 has no case in internalGetViewDataBinding0. A tagged root of this layout
    // therefore passes the null-tag check and then gets null back.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_all_apps, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_attachment_preview, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_auth_provider, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_channel_member, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_comment, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_comment_attachment_doc, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_comment_attachment_image, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_contact, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_documents_app_file, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_downloads, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_feedback_card, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_file_upload, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_global_search_article, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_global_search_event, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_global_search_file, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_global_search_footer, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_global_search_header, 50);
    // Local number 51 opens the second block: (51 - 1) / 50 = 1. This number and every number up
    // to 100 go to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_global_search_sender, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_global_search_timeline_post, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_global_search_user, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_homepage_widget, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_homepage_widget_button, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_homepage_widget_callout, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_homepage_widget_divider, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_homepage_widget_headline, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_homepage_widget_image, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_homepage_widget_latest_blog, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_homepage_widget_place_holder, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_homepage_widget_teaser, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_homepage_widget_teaser_slide, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_homepage_widget_text, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_homepage_widget_video, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_image_upload, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_language, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_latest_files, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_latest_wiki_articles, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_link_preview, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_new_colleague, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_news, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_news_content, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_notification, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_page, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_photo_details, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_poll_answer, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_search_filter, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_search_result, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_selectable_contact, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_selected_contact, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_selected_search_filters, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_shared_page_community, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_survey, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_timeline, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_timeline_create_item, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_timeline_share_blog, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_timeline_share_post, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_timeline_shared_event, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_timeline_shared_wiki, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_timeline_story_post, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_widget_blog_article, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_widget_bookmarking, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_widget_downloads, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_widget_latest_files, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_widget_latest_wikis, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_widget_media, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_widget_plugin, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_widget_poll, 99);
    // Local number 100 is the last of the second block, since (100 - 1) / 50 = 1 with the
    // remainder dropped.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_widget_recommended_blog_article, 100);
    // Local number 101 opens the third block, since (101 - 1) / 50 = 2. Numbers 101 to 150 go to
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_widget_rte, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_widget_single_file, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_widget_user_profile, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_widget_wiki_article, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_story_post_details_content, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_app_lock_options, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_call_contact, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_channel_contact, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_edit_avatar_or_cover_layout, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_edit_comment, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_event_reply, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_reactions_list, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_target_post_list, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_timeline_item, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.burger_menu_item_view_content, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_box_view, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_single_channel_fragment, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expandable_chat_image_buttons_layout, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_apps, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comments, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_info, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_details, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content_app, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_documents_app, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_info, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_global_search, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_channels, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_contacts, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_feeds, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_news, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_notifications, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepage, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_navigations, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_boarding_change_password, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_boarding_domain_input, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_boarding_login, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_boarding_welcome, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_filter, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_security, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timeline, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timeline_details_post, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timeline_details_shared_post, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timeline_details_shared_wiki, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timeline_details_story_post, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wiki_app, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wiki_details, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_community, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_group_preview, 150);
    // Local number 151 opens the fourth block, since (151 - 1) / 50 = 3.
    // internalGetViewDataBinding3 handles it and everything up to 200.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_as_profile_picture, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_targets_bottom_sheet, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_reaction, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manage_group_channel_base_fragment, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_screen_bottom_view_content, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_screen_item_view_content, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_info_fragment, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.replying_to_message_view_content, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scroll_to_unread_message_view, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_screen_item_view_content, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_details_header_view_content, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_apps_group_separator, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_attachment_preview_doc, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_attachment_preview_image, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_avatar, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_contact_details_field, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_custom_expandable_image_button, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_custom_input_box, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_disabled_commenting_message, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_divider, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gray_list_separator, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_image_group, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_channel_files_document, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_channel_files_image, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_link_preview, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_message_date_header, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_new_colleagues, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_podcast_status_layout, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_reactions_comments_count, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_row_image_group, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_scroll_to_bottom, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_filters_group_separator, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_toolbar, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_story_confirmed, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_story_confirmed_dark, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_story_header, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_story_post_details_container, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_story_to_be_confirmed, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tag, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_timeline_header, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_timeline_post, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_timeline_removed_by_admin, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_timeline_reported_under_review, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_timeline_shared_event, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_timeline_shared_page, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_timeline_shared_post, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_timeline_shared_wiki, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_timeline_social_components, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_timeline_sticky_header, 199);
    // Local number 200 still belongs to the fourth block: (200 - 1) / 50 = 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_timeline_story_post, 200);
    // Local number 201 starts the last block, since (201 - 1) / 50 = 4.
    // internalGetViewDataBinding4 serves it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wiki_article_item_view, 201);
    // These last two entries sit after the alphabetical run. SparseIntArray does not care about
    // insertion order, only about the number paired with each id, and these numbers match cases
    // 202 and 203.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_item, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.avatar_row_binding2, 203);
  }

  /**
   * Returns the binding for one inflated root, or null when the layout id is not in the table. It
   * maps layoutId to a local number, reads the root's tag and picks a helper by block of fifty;
   * that helper then checks the tag and constructs the binding. For example,
   * R.layout.activity_security maps to 27, and (27 - 1) / 50 = 0, so internalGetViewDataBinding0
   * tests for layout/activity_security_0. A known layout with an untagged root throws here, and a
   * wrong tag throws IllegalArgumentException inside the helper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold. No local number is 0, so 0 here
    // means the id is not one this mapper knows.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The guard does more than skip unknown ids. Java truncates (0 - 1) / 50 to 0, so without it
    // an absent id would be sent to the first helper. It also keeps roots of layouts outside the
    // table away from the tag check, so they get null instead of an exception.
    if (localizedLayoutId > 0) {
      // The tag holds the "layout/<name>_0" marker of the inflated root. It is checked against the
      // expected layout before any child view is cast.
      Object tag = view.getTag();
      // Only layouts from the table reach this point. An untagged root of such a layout therefore
      // fails here, before any helper compares strings.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in ranges of 50 ids each
      switch ((localizedLayoutId - 1) / 50) {
        // Local numbers 1 to 50; for example 27 gives 26 / 50 = 0.
        case 0:
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        // Local numbers 51 to 100; 100 still lands here, as 99 / 50 = 1.
        case 1:
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        // Local numbers 101 to 150; 150 gives 149 / 50 = 2.
        case 2:
          return internalGetViewDataBinding2(bindingComponent, view, localizedLayoutId, tag);
        // Local numbers 151 to 200; 151 gives 150 / 50 = 3.
        case 3:
          return internalGetViewDataBinding3(bindingComponent, view, localizedLayoutId, tag);
        // Local numbers from 201 up; the table assigns only 201 to 203. There is no default, so a
        // block index outside 0 to 4 drops to the null return below.
        case 4:
          return internalGetViewDataBinding4(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached for an unknown layout id.
    return null;
  }

  /**
   * Builds bindings for local numbers 1 to 50. Each case calls equals on its string literal, so a
   * tag that is not a String, or is a String for another layout, fails the test and throws
   * IllegalArgumentException. The only caller, getDataBinder, has already rejected a null tag.
   * Construction differs by layout: some cases call a static create with bindingComponent and the
   * view, while others call a constructor that takes only the view, which leaves bindingComponent
   * unused.
   */
  private static ViewDataBinding internalGetViewDataBinding0(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // A layout of the table that has no case here falls through to null.
    switch (internalId) {
      // The first table entry: when the tag matches, the binding is constructed from the root view
      // alone.
      case 1:
        if ("layout/about_screen_item_view_content_0".equals(tag)) {
          return new AboutScreenItemViewContentBindingImpl(view);
        }
        // Reached only when the tag is non-null but not equal; the message appends the tag through
        // string concatenation, so any tag object prints through its toString.
        throw new IllegalArgumentException("The tag for about_screen_item_view_content is invalid. Received: " + tag);
      // A root inflated from about_screen_item_view_switch must carry
      // layout/about_screen_item_view_switch_0. The binding then receives only the view.
      case 2:
        if ("layout/about_screen_item_view_switch_0".equals(tag)) {
          return new SettingsSwitchBinding(view);
        }
        throw new IllegalArgumentException("The tag for about_screen_item_view_switch is invalid. Received: " + tag);
      // The constructor takes only the view, so for activity_about the bindingComponent argument
      // has no effect.
      case 3:
        if ("layout/activity_about_0".equals(tag)) {
          return new AboutScreenBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      // Also built from the view alone. A root carrying, say, layout/activity_about_0 would fail
      // this equals and reach the throw.
      case 4:
        if ("layout/activity_biometric_blocked_0".equals(tag)) {
          return new ButtonBarBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_biometric_blocked is invalid. Received: " + tag);
      // View-only construction once the tag equals layout/activity_channel_0 exactly, including
      // case and the _0 suffix.
      case 5:
        if ("layout/activity_channel_0".equals(tag)) {
          return new ChatFragmentBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_channel is invalid. Received: " + tag);
      // The first case in this block that goes through a static create, which receives
      // bindingComponent along with the root view.
      case 6:
        if ("layout/activity_channel_attachments_0".equals(tag)) {
          return ActivityChannelAttachmentsBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_channel_attachments is invalid. Received: " + tag);
      // Built with the view-only constructor after the tag check for activity_channel_details.
      case 7:
        if ("layout/activity_channel_details_0".equals(tag)) {
          return new ActivityChannelDetailsBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_channel_details is invalid. Received: " + tag);
      // After a matching tag, create receives both bindingComponent and the root view.
      case 8:
        if ("layout/activity_channel_group_details_0".equals(tag)) {
          return FormFieldBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_channel_group_details is invalid. Received: " + tag);
      // Uses create with bindingComponent; a mismatched tag never reaches construction.
      case 9:
        if ("layout/activity_communities_list_0".equals(tag)) {
          return TabbedPagerBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_communities_list is invalid. Received: " + tag);
      // Uses create with bindingComponent for activity_community_details.
      case 10:
        if ("layout/activity_community_details_0".equals(tag)) {
          return CollapsingToolbarBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_details is invalid. Received: " + tag);
      // Uses create with bindingComponent for activity_contact_details.
      case 11:
        if ("layout/activity_contact_details_0".equals(tag)) {
          return ScrollHeaderBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_details is invalid. Received: " + tag);
      // Returns to the view-only constructor, so no bindingComponent is handed on for
      // activity_create_timeline_item.
      case 12:
        if ("layout/activity_create_timeline_item_0".equals(tag)) {
          return new ActivityCreateTimelineItemBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_create_timeline_item is invalid. Received: " + tag);
      // Also view-only; the tag must be layout/activity_document_app_0.
      case 13:
        if ("layout/activity_document_app_0".equals(tag)) {
          return new AppBarBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_document_app is invalid. Received: " + tag);
      // Uses create with bindingComponent once the tag is layout/activity_enforce_app_update_0.
      case 14:
        if ("layout/activity_enforce_app_update_0".equals(tag)) {
          return ButtonBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_enforce_app_update is invalid. Received: " + tag);
      // Uses create with bindingComponent for activity_event_details.
      case 15:
        if ("layout/activity_event_details_0".equals(tag)) {
          return ChatRoomBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_details is invalid. Received: " + tag);
      // View-only constructor for activity_feedback_culture_cards.
      case 16:
        if ("layout/activity_feedback_culture_cards_0".equals(tag)) {
          return new RecyclerListBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_culture_cards is invalid. Received: " + tag);
      // View-only constructor for activity_file_details.
      case 17:
        if ("layout/activity_file_details_0".equals(tag)) {
          return new AppBarScrollBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_file_details is invalid. Received: " + tag);
      // View-only constructor for activity_global_search.
      case 18:
        if ("layout/activity_global_search_0".equals(tag)) {
          return new ActivityGlobalSearchBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for activity_global_search is invalid. Received: " + tag);
      // Uses create with bindingComponent from this case through case 50.
      case 19:
        if ("layout/activity_group_name_0".equals(tag)) {
          return ActivityGroupNameBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_name is invalid. Received: " + tag);
      // Uses create with bindingComponent for activity_home.
      case 20:
        if ("layout/activity_home_0".equals(tag)) {
          return MainNavigationBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      // Uses create with bindingComponent; the expected tag is layout/activity_language_0.
      case 21:
        if ("layout/activity_language_0".equals(tag)) {
          return ListWithHeaderBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
      // Uses create with bindingComponent for activity_page_subscription.
      case 22:
        if ("layout/activity_page_subscription_0".equals(tag)) {
          return AppBarTabsBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_page_subscription is invalid. Received: " + tag);
      // Differs from case 22 only in its tag: layout/activity_page_subscription_detail_0 must
      // match in full, so the shorter tag of case 22 fails here.
      case 23:
        if ("layout/activity_page_subscription_detail_0".equals(tag)) {
          return ToolbarLayoutBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_page_subscription_detail is invalid. Received: " + tag);
      // Uses create with bindingComponent for activity_photo_detail.
      case 24:
        if ("layout/activity_photo_detail_0".equals(tag)) {
          return MainPagerBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_detail is invalid. Received: " + tag);
      // Uses create with bindingComponent for activity_report_item.
      case 25:
        if ("layout/activity_report_item_0".equals(tag)) {
          return SwitchFormBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_item is invalid. Received: " + tag);
      // Uses create with bindingComponent for activity_search.
      case 26:
        if ("layout/activity_search_0".equals(tag)) {
          return ExtendedFrameBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      // The worked example in getDataBinder ends here: 27 reaches this helper and is tested
      // against layout/activity_security_0.
      case 27:
        if ("layout/activity_security_0".equals(tag)) {
          return ActivitySecurityBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_security is invalid. Received: " + tag);
      // Uses create with bindingComponent for activity_settings.
      case 28:
        if ("layout/activity_settings_0".equals(tag)) {
          return SettingsScreenBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      // Uses create with bindingComponent for activity_share_receiver.
      case 29:
        if ("layout/activity_share_receiver_0".equals(tag)) {
          return AppBarCoordinatorBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_receiver is invalid. Received: " + tag);
      // Uses create with bindingComponent for activity_terms_of_use.
      case 30:
        if ("layout/activity_terms_of_use_0".equals(tag)) {
          return WebViewButtonsBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_terms_of_use is invalid. Received: " + tag);
      // Uses create with bindingComponent for activity_web_login.
      case 31:
        if ("layout/activity_web_login_0".equals(tag)) {
          return ActivityWebLoginBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_login is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_bookmark_widget_item_view.
      case 32:
        if ("layout/adapter_bookmark_widget_item_view_0".equals(tag)) {
          return AdapterBookmarkWidgetItemViewBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_bookmark_widget_item_view is invalid. Received: " + tag);
      // Case 33 is followed directly by case 35, because number 34 has no case here.
      case 33:
        if ("layout/adapter_contact_phone_number_item_view_0".equals(tag)) {
          return TextBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_contact_phone_number_item_view is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_attachment_preview.
      case 35:
        if ("layout/adapter_item_attachment_preview_0".equals(tag)) {
          return AdapterItemAttachmentPreviewBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_attachment_preview is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_auth_provider.
      case 36:
        if ("layout/adapter_item_auth_provider_0".equals(tag)) {
          return AuthProviderBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_auth_provider is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_channel_member.
      case 37:
        if ("layout/adapter_item_channel_member_0".equals(tag)) {
          return HeaderContactBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_channel_member is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_comment.
      case 38:
        if ("layout/adapter_item_comment_0".equals(tag)) {
          return TimelinePostDetailBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_comment is invalid. Received: " + tag);
      // The expected tag adds the _attachment_doc part, so a root tagged
      // layout/adapter_item_comment_0 throws here rather than matching.
      case 39:
        if ("layout/adapter_item_comment_attachment_doc_0".equals(tag)) {
          return AttachmentDocsBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_comment_attachment_doc is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_comment_attachment_image.
      case 40:
        if ("layout/adapter_item_comment_attachment_image_0".equals(tag)) {
          return AttachmentPreviewBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_comment_attachment_image is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_contact.
      case 41:
        if ("layout/adapter_item_contact_0".equals(tag)) {
          return AdapterItemContactBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_contact is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_documents_app_file.
      case 42:
        if ("layout/adapter_item_documents_app_file_0".equals(tag)) {
          return ItemMediaBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_documents_app_file is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_downloads.
      case 43:
        if ("layout/adapter_item_downloads_0".equals(tag)) {
          return AdapterItemDownloadsBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_downloads is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_feedback_card.
      case 44:
        if ("layout/adapter_item_feedback_card_0".equals(tag)) {
          return ImageOnlyBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_feedback_card is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_file_upload.
      case 45:
        if ("layout/adapter_item_file_upload_0".equals(tag)) {
          return ToolbarButtonBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_file_upload is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_global_search_article.
      case 46:
        if ("layout/adapter_item_global_search_article_0".equals(tag)) {
          return ImageTextsBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_global_search_article is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_global_search_event.
      case 47:
        if ("layout/adapter_item_global_search_event_0".equals(tag)) {
          return ImageTextCounterBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_global_search_event is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_global_search_file.
      case 48:
        if ("layout/adapter_item_global_search_file_0".equals(tag)) {
          return ItemRowBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_global_search_file is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_global_search_footer.
      case 49:
        if ("layout/adapter_item_global_search_footer_0".equals(tag)) {
          return SingleTextBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_global_search_footer is invalid. Received: " + tag);
      // 50 is the highest number this helper serves: (50 - 1) / 50 = 0.
      case 50:
        if ("layout/adapter_item_global_search_header_0".equals(tag)) {
          return TitleStatusBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_global_search_header is invalid. Received: " + tag);
    }
    // Among 1 to 50, only number 34 gets here.
    return null;
  }

  /**
   * Builds bindings for local numbers 51 to 100. It uses the same tag-then-construct pattern as
   * the first helper: IllegalArgumentException on a mismatched tag, and null for a number without
   * a case.
   */
  private static ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // A layout of the table that has no case here falls through to null.
    switch (internalId) {
      // 51 is the lowest number in this block; the binding is constructed from the view alone.
      case 51:
        if ("layout/adapter_item_global_search_sender_0".equals(tag)) {
          return new AdapterItemGlobalSearchSenderBindingImpl(view);
        }
        // The message names the layout and shows what tag was actually found, which tells a
        // wrong-layout root apart from a garbled tag.
        throw new IllegalArgumentException("The tag for adapter_item_global_search_sender is invalid. Received: " + tag);
      // The switch jumps from 51 to 53; number 52 has no case. This one is built from the view
      // alone.
      case 53:
        if ("layout/adapter_item_global_search_user_0".equals(tag)) {
          return new AdapterItemGlobalSearchUserBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_global_search_user is invalid. Received: " + tag);
      // View-only constructor for adapter_item_homepage_widget.
      case 54:
        if ("layout/adapter_item_homepage_widget_0".equals(tag)) {
          return new BadgeCardBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_homepage_widget is invalid. Received: " + tag);
      // Uses create with bindingComponent; the tag must carry the _button part, so the plain
      // homepage_widget tag of case 54 fails here.
      case 55:
        if ("layout/adapter_item_homepage_widget_button_0".equals(tag)) {
          return AdapterItemHomepageWidgetButtonBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_homepage_widget_button is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_homepage_widget_callout.
      case 56:
        if ("layout/adapter_item_homepage_widget_callout_0".equals(tag)) {
          return TitleBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_homepage_widget_callout is invalid. Received: " + tag);
      // The labels skip 57; this case uses create with bindingComponent for the headline layout.
      case 58:
        if ("layout/adapter_item_homepage_widget_headline_0".equals(tag)) {
          return AdapterItemHomepageWidgetHeadlineBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_homepage_widget_headline is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_homepage_widget_image.
      case 59:
        if ("layout/adapter_item_homepage_widget_image_0".equals(tag)) {
          return CardImageBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_homepage_widget_image is invalid. Received: " + tag);
      // View-only constructor, so bindingComponent is not passed for
      // adapter_item_homepage_widget_latest_blog.
      case 60:
        if ("layout/adapter_item_homepage_widget_latest_blog_0".equals(tag)) {
          return new RecyclerTextItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_homepage_widget_latest_blog is invalid. Received: " + tag);
      // Numbers 61 and 62 have no case, so this one follows 60. It uses create with
      // bindingComponent.
      case 63:
        if ("layout/adapter_item_homepage_widget_teaser_slide_0".equals(tag)) {
          return ImageOverlayBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_homepage_widget_teaser_slide is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_homepage_widget_text.
      case 64:
        if ("layout/adapter_item_homepage_widget_text_0".equals(tag)) {
          return TextLabelBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_homepage_widget_text is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_homepage_widget_video.
      case 65:
        if ("layout/adapter_item_homepage_widget_video_0".equals(tag)) {
          return CardItemBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_homepage_widget_video is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_image_upload.
      case 66:
        if ("layout/adapter_item_image_upload_0".equals(tag)) {
          return MediaPreviewBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_image_upload is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_language.
      case 67:
        if ("layout/adapter_item_language_0".equals(tag)) {
          return IconTextCardBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_language is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_latest_files.
      case 68:
        if ("layout/adapter_item_latest_files_0".equals(tag)) {
          return ItemDetailsBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_latest_files is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_latest_wiki_articles.
      case 69:
        if ("layout/adapter_item_latest_wiki_articles_0".equals(tag)) {
          return AdapterItemLatestWikiArticlesBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_latest_wiki_articles is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_link_preview.
      case 70:
        if ("layout/adapter_item_link_preview_0".equals(tag)) {
          return LinkPreviewBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_link_preview is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_new_colleague.
      case 71:
        if ("layout/adapter_item_new_colleague_0".equals(tag)) {
          return AdapterItemNewColleagueBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_new_colleague is invalid. Received: " + tag);
      // Uses create with bindingComponent. The tag is only layout/adapter_item_news_0, so a
      // news_content root is handled by the next case, not this one.
      case 72:
        if ("layout/adapter_item_news_0".equals(tag)) {
          return NewsContentIncludeBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_news is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_news_content.
      case 73:
        if ("layout/adapter_item_news_content_0".equals(tag)) {
          return NewsItemDetailBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_news_content is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_notification.
      case 74:
        if ("layout/adapter_item_notification_0".equals(tag)) {
          return AvatarRowBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_notification is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_page.
      case 75:
        if ("layout/adapter_item_page_0".equals(tag)) {
          return AdapterItemPageBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_page is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_photo_details.
      case 76:
        if ("layout/adapter_item_photo_details_0".equals(tag)) {
          return AdapterItemPhotoDetailsBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_photo_details is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_poll_answer.
      case 77:
        if ("layout/adapter_item_poll_answer_0".equals(tag)) {
          return CheckBarItemBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_poll_answer is invalid. Received: " + tag);
      // Uses create with bindingComponent. The singular search_filter tag differs from case 82's
      // selected_search_filters tag, so the two never share a root.
      case 78:
        if ("layout/adapter_item_search_filter_0".equals(tag)) {
          return ImageItemBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_search_filter is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_search_result.
      case 79:
        if ("layout/adapter_item_search_result_0".equals(tag)) {
          return ImageTextRowBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_search_result is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_selectable_contact.
      case 80:
        if ("layout/adapter_item_selectable_contact_0".equals(tag)) {
          return ContactItemBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_selectable_contact is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_selected_contact.
      case 81:
        if ("layout/adapter_item_selected_contact_0".equals(tag)) {
          return AvatarTextBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_selected_contact is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_selected_search_filters.
      case 82:
        if ("layout/adapter_item_selected_search_filters_0".equals(tag)) {
          return AdapterItemSelectedSearchFiltersBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_selected_search_filters is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_shared_page_community.
      case 83:
        if ("layout/adapter_item_shared_page_community_0".equals(tag)) {
          return AdapterItemSharedPageCommunityBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_shared_page_community is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_survey.
      case 84:
        if ("layout/adapter_item_survey_0".equals(tag)) {
          return AdapterItemSurveyBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_survey is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_timeline.
      case 85:
        if ("layout/adapter_item_timeline_0".equals(tag)) {
          return TimelineCardBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_timeline is invalid. Received: " + tag);
      // The one view-only constructor between 55 and 99, so bindingComponent does not reach this
      // binding.
      case 86:
        if ("layout/adapter_item_timeline_create_item_0".equals(tag)) {
          return new ProfileCardBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_timeline_create_item is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_timeline_share_blog.
      case 87:
        if ("layout/adapter_item_timeline_share_blog_0".equals(tag)) {
          return TimelineShareBlogItemBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_timeline_share_blog is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_timeline_share_post.
      case 88:
        if ("layout/adapter_item_timeline_share_post_0".equals(tag)) {
          return TimelinePostBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_timeline_share_post is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_timeline_shared_event.
      case 89:
        if ("layout/adapter_item_timeline_shared_event_0".equals(tag)) {
          return AdapterItemTimelineSharedEventBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_timeline_shared_event is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_timeline_shared_wiki.
      case 90:
        if ("layout/adapter_item_timeline_shared_wiki_0".equals(tag)) {
          return TimelineBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_timeline_shared_wiki is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_timeline_story_post.
      case 91:
        if ("layout/adapter_item_timeline_story_post_0".equals(tag)) {
          return TimelineStoryBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_timeline_story_post is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_widget_blog_article.
      case 92:
        if ("layout/adapter_item_widget_blog_article_0".equals(tag)) {
          return ConstraintTextListBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_widget_blog_article is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_widget_bookmarking.
      case 93:
        if ("layout/adapter_item_widget_bookmarking_0".equals(tag)) {
          return ContactListLegacyBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_widget_bookmarking is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_widget_downloads.
      case 94:
        if ("layout/adapter_item_widget_downloads_0".equals(tag)) {
          return ContactListBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_widget_downloads is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_widget_latest_files.
      case 95:
        if ("layout/adapter_item_widget_latest_files_0".equals(tag)) {
          return EmptyStateListBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_widget_latest_files is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_widget_latest_wikis.
      case 96:
        if ("layout/adapter_item_widget_latest_wikis_0".equals(tag)) {
          return ListEmptyStateBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_widget_latest_wikis is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_widget_media.
      case 97:
        if ("layout/adapter_item_widget_media_0".equals(tag)) {
          return AdapterItemWidgetMediaBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_widget_media is invalid. Received: " + tag);
      // Uses create with bindingComponent for adapter_item_widget_plugin.
      case 98:
        if ("layout/adapter_item_widget_plugin_0".equals(tag)) {
          return WebPageBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_widget_plugin is invalid. Received: " + tag);
      // The last case of this block; number 100 has none.
      case 99:
        if ("layout/adapter_item_widget_poll_0".equals(tag)) {
          // The class is named by its full package because it is not among the imports; like its
          // neighbours, it goes through create with bindingComponent.
          return app.databinding.WikiListBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_widget_poll is invalid. Received: " + tag);
    }
    // Among 51 to 100, numbers 52, 57, 61, 62 and 100 reach this line.
    return null;
  }

  /**
   * Builds bindings for local numbers 101 to 150 with the same check-then-construct rule. Number
   * 127 has no case here.
   */
  private static ViewDataBinding internalGetViewDataBinding2(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // A layout of the table that has no case here falls through to null.
    switch (internalId) {
      // 101 opens this block. Its binding takes only the view, as do the next several cases up to
      // 107.
      case 101:
        if ("layout/adapter_item_widget_rte_0".equals(tag)) {
          return new WebViewCardBinding(view);
        }
        // The message pairs the expected layout name with the tag found, so a root inflated from
        // another layout shows up at once.
        throw new IllegalArgumentException("The tag for adapter_item_widget_rte is invalid. Received: " + tag);
      // View-only constructor for adapter_item_widget_single_file.
      case 102:
        if ("layout/adapter_item_widget_single_file_0".equals(tag)) {
          return new AdapterItemWidgetSingleFileBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_widget_single_file is invalid. Received: " + tag);
      // View-only constructor for adapter_item_widget_user_profile.
      case 103:
        if ("layout/adapter_item_widget_user_profile_0".equals(tag)) {
          return new AdapterItemWidgetUserProfileBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_widget_user_profile is invalid. Received: " + tag);
      // View-only constructor for adapter_item_widget_wiki_article.
      case 104:
        if ("layout/adapter_item_widget_wiki_article_0".equals(tag)) {
          return new TextCardBinding(view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_widget_wiki_article is invalid. Received: " + tag);
      // View-only constructor for adapter_story_post_details_content.
      case 105:
        if ("layout/adapter_story_post_details_content_0".equals(tag)) {
          return new WebViewCardBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for adapter_story_post_details_content is invalid. Received: " + tag);
      // View-only constructor for bottom_sheet_app_lock_options.
      case 106:
        if ("layout/bottom_sheet_app_lock_options_0".equals(tag)) {
          return new ThreeTextBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_app_lock_options is invalid. Received: " + tag);
      // View-only constructor for bottom_sheet_call_contact.
      case 107:
        if ("layout/bottom_sheet_call_contact_0".equals(tag)) {
          return new HeaderListBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_call_contact is invalid. Received: " + tag);
      // Switches to create with bindingComponent for bottom_sheet_channel_contact.
      case 108:
        if ("layout/bottom_sheet_channel_contact_0".equals(tag)) {
          return DetailHeaderBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_channel_contact is invalid. Received: " + tag);
      // Back to the view-only constructor for bottom_sheet_edit_avatar_or_cover_layout.
      case 109:
        if ("layout/bottom_sheet_edit_avatar_or_cover_layout_0".equals(tag)) {
          return new LinearTextBinding(view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_edit_avatar_or_cover_layout is invalid. Received: " + tag);
      // Uses create with bindingComponent for bottom_sheet_edit_comment.
      case 110:
        if ("layout/bottom_sheet_edit_comment_0".equals(tag)) {
          return LinearButtonsBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_edit_comment is invalid. Received: " + tag);
      // Uses create with bindingComponent for bottom_sheet_event_reply.
      case 111:
        if ("layout/bottom_sheet_event_reply_0".equals(tag)) {
          return ComposeItemBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_event_reply is invalid. Received: " + tag);
      // Uses create with bindingComponent for bottom_sheet_reactions_list.
      case 112:
        if ("layout/bottom_sheet_reactions_list_0".equals(tag)) {
          return BottomSheetReactionsListBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_reactions_list is invalid. Received: " + tag);
      // Uses create with bindingComponent for bottom_sheet_target_post_list.
      case 113:
        if ("layout/bottom_sheet_target_post_list_0".equals(tag)) {
          return ImageListBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_target_post_list is invalid. Received: " + tag);
      // Uses create with bindingComponent for bottom_sheet_timeline_item.
      case 114:
        if ("layout/bottom_sheet_timeline_item_0".equals(tag)) {
          return ActionRowBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_timeline_item is invalid. Received: " + tag);
      // Uses create with bindingComponent for burger_menu_item_view_content.
      case 115:
        if ("layout/burger_menu_item_view_content_0".equals(tag)) {
          return ImageTextBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for burger_menu_item_view_content is invalid. Received: " + tag);
      // Uses create with bindingComponent for chat_box_view.
      case 116:
        if ("layout/chat_box_view_0".equals(tag)) {
          return ChannelComposerBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chat_box_view is invalid. Received: " + tag);
      // View-only constructor for create_single_channel_fragment.
      case 117:
        if ("layout/create_single_channel_fragment_0".equals(tag)) {
          return new ToolbarSearchBinding(view);
        }
        throw new IllegalArgumentException("The tag for create_single_channel_fragment is invalid. Received: " + tag);
      // Uses create with bindingComponent for expandable_chat_image_buttons_layout.
      case 118:
        if ("layout/expandable_chat_image_buttons_layout_0".equals(tag)) {
          return ToolbarButtonsBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for expandable_chat_image_buttons_layout is invalid. Received: " + tag);
      // Uses create with bindingComponent for fragment_all_apps.
      case 119:
        if ("layout/fragment_all_apps_0".equals(tag)) {
          return RecyclerLayoutBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_apps is invalid. Received: " + tag);
      // View-only constructor for fragment_comments.
      case 120:
        if ("layout/fragment_comments_0".equals(tag)) {
          return new CommentsBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_comments is invalid. Received: " + tag);
      // Uses create with bindingComponent for fragment_community_info.
      case 121:
        if ("layout/fragment_community_info_0".equals(tag)) {
          return ProfileDetailBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_info is invalid. Received: " + tag);
      // Uses create with bindingComponent for fragment_contact_details.
      case 122:
        if ("layout/fragment_contact_details_0".equals(tag)) {
          return ScrollContainerBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_details is invalid. Received: " + tag);
      // Uses create with bindingComponent for fragment_content_app.
      case 123:
        if ("layout/fragment_content_app_0".equals(tag)) {
          return SwipeListBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_content_app is invalid. Received: " + tag);
      // Uses create with bindingComponent for fragment_documents_app.
      case 124:
        if ("layout/fragment_documents_app_0".equals(tag)) {
          return ProgressListBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_documents_app is invalid. Received: " + tag);
      // Uses create with bindingComponent for fragment_event_info.
      case 125:
        if ("layout/fragment_event_info_0".equals(tag)) {
          return ComposeScreenBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_info is invalid. Received: " + tag);
      // Uses create with bindingComponent for fragment_global_search.
      case 126:
        if ("layout/fragment_global_search_0".equals(tag)) {
          return FormBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_global_search is invalid. Received: " + tag);
      // The labels skip 127, so this case follows 126. It uses create with bindingComponent.
      case 128:
        if ("layout/fragment_home_contacts_0".equals(tag)) {
          return ListScreenBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_contacts is invalid. Received: " + tag);
      // Uses create with bindingComponent for fragment_home_feeds.
      case 129:
        if ("layout/fragment_home_feeds_0".equals(tag)) {
          return TabPagerBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_feeds is invalid. Received: " + tag);
      // Uses create with bindingComponent for fragment_home_news.
      case 130:
        if ("layout/fragment_home_news_0".equals(tag)) {
          return RefreshListBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_news is invalid. Received: " + tag);
      // Uses create with bindingComponent for fragment_home_notifications.
      case 131:
        if ("layout/fragment_home_notifications_0".equals(tag)) {
          return RefreshListWithTabBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_notifications is invalid. Received: " + tag);
      // The tag is layout/fragment_homepage_0, which differs from the fragment_home_* tags of the
      // cases above, so none of them can match here.
      case 132:
        if ("layout/fragment_homepage_0".equals(tag)) {
          return SwipeEmptyStateImplBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_homepage is invalid. Received: " + tag);
      // View-only constructor for fragment_menu_navigations.
      case 133:
        if ("layout/fragment_menu_navigations_0".equals(tag)) {
          return new MenuScreenBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_navigations is invalid. Received: " + tag);
      // Uses create with bindingComponent for fragment_on_boarding_change_password.
      case 134:
        if ("layout/fragment_on_boarding_change_password_0".equals(tag)) {
          return FormBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_boarding_change_password is invalid. Received: " + tag);
      // Uses create with bindingComponent for fragment_on_boarding_domain_input.
      case 135:
        if ("layout/fragment_on_boarding_domain_input_0".equals(tag)) {
          return FragmentOnBoardingDomainInputBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_boarding_domain_input is invalid. Received: " + tag);
      // Uses create with bindingComponent for fragment_on_boarding_login.
      case 136:
        if ("layout/fragment_on_boarding_login_0".equals(tag)) {
          return PostEditorBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_boarding_login is invalid. Received: " + tag);
      // Uses create with bindingComponent for fragment_on_boarding_welcome.
      case 137:
        if ("layout/fragment_on_boarding_welcome_0".equals(tag)) {
          return DualActionBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_boarding_welcome is invalid. Received: " + tag);
      // Uses create with bindingComponent for fragment_password.
      case 138:
        if ("layout/fragment_password_0".equals(tag)) {
          return PinLoginBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_password is invalid. Received: " + tag);
      // Uses create with bindingComponent for fragment_search.
      case 139:
        if ("layout/fragment_search_0".equals(tag)) {
          return MessageListSearchBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      // Uses create with bindingComponent for fragment_search_filter.
      case 140:
        if ("layout/fragment_search_filter_0".equals(tag)) {
          return ToolbarListBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_filter is invalid. Received: " + tag);
      // Uses create with bindingComponent for fragment_security.
      case 141:
        if ("layout/fragment_security_0".equals(tag)) {
          return ItemSwitchBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_security is invalid. Received: " + tag);
      // The bare fragment_timeline tag; the fragment_timeline_details_* roots of the next cases
      // carry longer tags and fail this test.
      case 142:
        if ("layout/fragment_timeline_0".equals(tag)) {
          return SwipeComposeBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_timeline is invalid. Received: " + tag);
      // Uses create with bindingComponent for fragment_timeline_details_post.
      case 143:
        if ("layout/fragment_timeline_details_post_0".equals(tag)) {
          return FragmentTimelineDetailsPostBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_timeline_details_post is invalid. Received: " + tag);
      // Uses create with bindingComponent for fragment_timeline_details_shared_post.
      case 144:
        if ("layout/fragment_timeline_details_shared_post_0".equals(tag)) {
          return TimelineSharedPostBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_timeline_details_shared_post is invalid. Received: " + tag);
      // Uses create with bindingComponent for fragment_timeline_details_shared_wiki.
      case 145:
        if ("layout/fragment_timeline_details_shared_wiki_0".equals(tag)) {
          return IncludedWikiBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_timeline_details_shared_wiki is invalid. Received: " + tag);
      // Uses create with bindingComponent for fragment_timeline_details_story_post.
      case 146:
        if ("layout/fragment_timeline_details_story_post_0".equals(tag)) {
          return IncludedPostBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_timeline_details_story_post is invalid. Received: " + tag);
      // View-only constructor for fragment_wiki_app.
      case 147:
        if ("layout/fragment_wiki_app_0".equals(tag)) {
          return new RefreshListBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_wiki_app is invalid. Received: " + tag);
      // Uses create with bindingComponent for fragment_wiki_details.
      case 148:
        if ("layout/fragment_wiki_details_0".equals(tag)) {
          return ListScreenBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wiki_details is invalid. Received: " + tag);
      // Uses create with bindingComponent for item_community.
      case 149:
        if ("layout/item_community_0".equals(tag)) {
          return CardLayoutBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_community is invalid. Received: " + tag);
      // 150 is the top of this block: (150 - 1) / 50 = 2.
      case 150:
        if ("layout/item_image_group_preview_0".equals(tag)) {
          return ItemStatusBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_image_group_preview is invalid. Received: " + tag);
    }
    // Within 101 to 150, only number 127 ends up here.
    return null;
  }

  /**
   * Builds bindings for local numbers 151 to 200. Several layouts here use constructors that take
   * a View array, and this single-view path wraps its one root in a one-element array to call
   * them; the View[] overload of getDataBinder passes its whole array to the same constructors.
   * Numbers 159 and 174 have no case.
   */
  private static ViewDataBinding internalGetViewDataBinding3(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // A layout of the table that has no case here falls through to null.
    switch (internalId) {
      // 151 opens this block; it uses create with bindingComponent.
      case 151:
        if ("layout/item_share_as_profile_picture_0".equals(tag)) {
          return ChatHeaderBindingImpl.create(bindingComponent, view);
        }
        // The message carries the received tag, which tells a root from another layout apart from
        // a missing or altered marker.
        throw new IllegalArgumentException("The tag for item_share_as_profile_picture is invalid. Received: " + tag);
      // Uses create with bindingComponent for item_targets_bottom_sheet.
      case 152:
        if ("layout/item_targets_bottom_sheet_0".equals(tag)) {
          return IconTextBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_targets_bottom_sheet is invalid. Received: " + tag);
      // Uses create with bindingComponent for item_user_reaction.
      case 153:
        if ("layout/item_user_reaction_0".equals(tag)) {
          return AvatarItemBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_user_reaction is invalid. Received: " + tag);
      // Uses create with bindingComponent for manage_group_channel_base_fragment.
      case 154:
        if ("layout/manage_group_channel_base_fragment_0".equals(tag)) {
          return SearchToolbarFabBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for manage_group_channel_base_fragment is invalid. Received: " + tag);
      // Uses create with bindingComponent for menu_screen_bottom_view_content.
      case 155:
        if ("layout/menu_screen_bottom_view_content_0".equals(tag)) {
          return SimpleViewBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for menu_screen_bottom_view_content is invalid. Received: " + tag);
      // The tag differs from case 155 only by item versus bottom; equals needs the whole string,
      // so the two never cross.
      case 156:
        if ("layout/menu_screen_item_view_content_0".equals(tag)) {
          return TextOnlyBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for menu_screen_item_view_content is invalid. Received: " + tag);
      // Uses create with bindingComponent for page_info_fragment.
      case 157:
        if ("layout/page_info_fragment_0".equals(tag)) {
          return ProfileHeaderBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_info_fragment is invalid. Received: " + tag);
      // Uses create with bindingComponent for replying_to_message_view_content.
      case 158:
        if ("layout/replying_to_message_view_content_0".equals(tag)) {
          return ReplyingToMessageViewContentBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for replying_to_message_view_content is invalid. Received: " + tag);
      // Number 159 has no case, so this follows 158. It uses create with bindingComponent.
      case 160:
        if ("layout/setting_screen_item_view_content_0".equals(tag)) {
          return ThreeTextBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for setting_screen_item_view_content is invalid. Received: " + tag);
      // Uses create with bindingComponent for user_details_header_view_content.
      case 161:
        if ("layout/user_details_header_view_content_0".equals(tag)) {
          return UserDetailsHeaderViewContentBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_details_header_view_content is invalid. Received: " + tag);
      // Uses create with bindingComponent for view_apps_group_separator.
      case 162:
        if ("layout/view_apps_group_separator_0".equals(tag)) {
          return TextItemBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_apps_group_separator is invalid. Received: " + tag);
      // Uses create with bindingComponent for view_attachment_preview_doc.
      case 163:
        if ("layout/view_attachment_preview_doc_0".equals(tag)) {
          return ImageCardBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_attachment_preview_doc is invalid. Received: " + tag);
      // Uses create with bindingComponent for view_attachment_preview_image.
      case 164:
        if ("layout/view_attachment_preview_image_0".equals(tag)) {
          return CardOverlayBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_attachment_preview_image is invalid. Received: " + tag);
      // Uses create with bindingComponent for view_avatar.
      case 165:
        if ("layout/view_avatar_0".equals(tag)) {
          return FrameImageTextBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_avatar is invalid. Received: " + tag);
      // Uses create with bindingComponent for view_contact_details_field.
      case 166:
        if ("layout/view_contact_details_field_0".equals(tag)) {
          return TextInputFormBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_contact_details_field is invalid. Received: " + tag);
      // The constructor takes a View array, so the single root is wrapped as a one-element array.
      // bindingComponent is not passed, and the View[] overload reaches the same constructor with
      // its own array.
      case 167:
        if ("layout/view_custom_expandable_image_button_0".equals(tag)) {
          return new ButtonBarBindingImpl(new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_custom_expandable_image_button is invalid. Received: " + tag);
      // Wraps the root in a one-element array for a View[] constructor, as in case 167. The other
      // getDataBinder has a matching case 168.
      case 168:
        if ("layout/view_custom_input_box_0".equals(tag)) {
          return new ChatInputBindingImpl(new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_custom_input_box is invalid. Received: " + tag);
      // Uses create with bindingComponent for view_disabled_commenting_message.
      case 169:
        if ("layout/view_disabled_commenting_message_0".equals(tag)) {
          return CaptionBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_disabled_commenting_message is invalid. Received: " + tag);
      // Uses create with bindingComponent for view_divider.
      case 170:
        if ("layout/view_divider_0".equals(tag)) {
          return SimpleItemBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_divider is invalid. Received: " + tag);
      // Uses create with bindingComponent for view_gray_list_separator.
      case 171:
        if ("layout/view_gray_list_separator_0".equals(tag)) {
          return ContentBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_gray_list_separator is invalid. Received: " + tag);
      // Uses create with bindingComponent for view_image_group.
      case 172:
        if ("layout/view_image_group_0".equals(tag)) {
          return ImageGroupPreviewBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_image_group is invalid. Received: " + tag);
      // Uses create with bindingComponent for view_item_channel_files_document.
      case 173:
        if ("layout/view_item_channel_files_document_0".equals(tag)) {
          return ViewItemChannelFilesDocumentBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_channel_files_document is invalid. Received: " + tag);
      // Number 174 has no case, so this follows 173. It uses create with bindingComponent.
      case 175:
        if ("layout/view_link_preview_0".equals(tag)) {
          return ViewLinkPreviewBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_link_preview is invalid. Received: " + tag);
      // View[] constructor fed a one-element array; the multi-view path handles this layout under
      // the same number.
      case 176:
        if ("layout/view_message_date_header_0".equals(tag)) {
          return new ViewMessageDateHeaderBindingImpl(new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_message_date_header is invalid. Received: " + tag);
      // Uses create with bindingComponent for view_new_colleagues.
      case 177:
        if ("layout/view_new_colleagues_0".equals(tag)) {
          return ListItemBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_new_colleagues is invalid. Received: " + tag);
      // Uses create with bindingComponent for view_podcast_status_layout.
      case 178:
        if ("layout/view_podcast_status_layout_0".equals(tag)) {
          return ProfileLayoutBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_podcast_status_layout is invalid. Received: " + tag);
      // Uses create with bindingComponent for view_reactions_comments_count.
      case 179:
        if ("layout/view_reactions_comments_count_0".equals(tag)) {
          return CommentsCountBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_reactions_comments_count is invalid. Received: " + tag);
      // Uses create with bindingComponent for view_row_image_group.
      case 180:
        if ("layout/view_row_image_group_0".equals(tag)) {
          return RelativeLayoutBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_row_image_group is invalid. Received: " + tag);
      // Uses create with bindingComponent for view_scroll_to_bottom.
      case 181:
        if ("layout/view_scroll_to_bottom_0".equals(tag)) {
          return ContainerBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_scroll_to_bottom is invalid. Received: " + tag);
      // Uses create with bindingComponent for view_search_filters_group_separator.
      case 182:
        if ("layout/view_search_filters_group_separator_0".equals(tag)) {
          return TwoLabelBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_search_filters_group_separator is invalid. Received: " + tag);
      // View[] constructor fed a one-element array; case 183 of the multi-view getDataBinder
      // builds the same class.
      case 183:
        if ("layout/view_search_toolbar_0".equals(tag)) {
          return new RevealEditBinding(new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_search_toolbar is invalid. Received: " + tag);
      // View[] constructor fed a one-element array. The tag lacks _dark, so a root of case 185's
      // layout fails this test.
      case 184:
        if ("layout/view_story_confirmed_0".equals(tag)) {
          return new ViewStoryConfirmedBindingImpl(new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_story_confirmed is invalid. Received: " + tag);
      // View[] constructor fed a one-element array for view_story_confirmed_dark.
      case 185:
        if ("layout/view_story_confirmed_dark_0".equals(tag)) {
          return new EmptyStateBindingImpl(new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_story_confirmed_dark is invalid. Received: " + tag);
      // View[] constructor fed a one-element array for view_story_header.
      case 186:
        if ("layout/view_story_header_0".equals(tag)) {
          return new ProfileBinding(new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_story_header is invalid. Received: " + tag);
      // Unlike its View[] neighbours, this binding is constructed from the plain view. The
      // multi-view getDataBinder has no case 187, so only this path builds it.
      case 187:
        if ("layout/view_story_post_details_container_0".equals(tag)) {
          return new StoryBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for view_story_post_details_container is invalid. Received: " + tag);
      // View[] constructor fed a one-element array for view_story_to_be_confirmed.
      case 188:
        if ("layout/view_story_to_be_confirmed_0".equals(tag)) {
          return new ViewStoryToBeConfirmedBindingImpl(new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_story_to_be_confirmed is invalid. Received: " + tag);
      // Uses create with bindingComponent for view_tag.
      case 189:
        if ("layout/view_tag_0".equals(tag)) {
          return SingleTextFieldBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_tag is invalid. Received: " + tag);
      // The last View[] case in this block; the multi-view path handles 190 as well.
      case 190:
        if ("layout/view_timeline_header_0".equals(tag)) {
          return new ViewTimelineHeaderBindingImpl(new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_timeline_header is invalid. Received: " + tag);
      // Uses create with bindingComponent for view_timeline_post.
      case 191:
        if ("layout/view_timeline_post_0".equals(tag)) {
          return ViewTimelinePostBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_timeline_post is invalid. Received: " + tag);
      // Uses create with bindingComponent for view_timeline_removed_by_admin.
      case 192:
        if ("layout/view_timeline_removed_by_admin_0".equals(tag)) {
          return SubtitleBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_timeline_removed_by_admin is invalid. Received: " + tag);
      // Uses create with bindingComponent for view_timeline_reported_under_review.
      case 193:
        if ("layout/view_timeline_reported_under_review_0".equals(tag)) {
          return TitleTextBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_timeline_reported_under_review is invalid. Received: " + tag);
      // Uses create with bindingComponent for view_timeline_shared_event.
      case 194:
        if ("layout/view_timeline_shared_event_0".equals(tag)) {
          return ViewTimelineSharedEventBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_timeline_shared_event is invalid. Received: " + tag);
      // Uses create with bindingComponent for view_timeline_shared_page.
      case 195:
        if ("layout/view_timeline_shared_page_0".equals(tag)) {
          return ViewTimelineSharedPageBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_timeline_shared_page is invalid. Received: " + tag);
      // Uses create with bindingComponent for view_timeline_shared_post.
      case 196:
        if ("layout/view_timeline_shared_post_0".equals(tag)) {
          return TimelinePostWithHeaderBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_timeline_shared_post is invalid. Received: " + tag);
      // Uses create with bindingComponent for view_timeline_shared_wiki.
      case 197:
        if ("layout/view_timeline_shared_wiki_0".equals(tag)) {
          return ViewTimelineSharedWikiBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_timeline_shared_wiki is invalid. Received: " + tag);
      // Uses create with bindingComponent for view_timeline_social_components.
      case 198:
        if ("layout/view_timeline_social_components_0".equals(tag)) {
          return ReactionsBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_timeline_social_components is invalid. Received: " + tag);
      // Uses create with bindingComponent for view_timeline_sticky_header.
      case 199:
        if ("layout/view_timeline_sticky_header_0".equals(tag)) {
          return TextWithIconBinding.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_timeline_sticky_header is invalid. Received: " + tag);
      // 200 closes this block, (200 - 1) / 50 = 3, and its binding takes only the view.
      case 200:
        if ("layout/view_timeline_story_post_0".equals(tag)) {
          return new StoryDetailBinding(view);
        }
        throw new IllegalArgumentException("The tag for view_timeline_story_post is invalid. Received: " + tag);
    }
    // Within 151 to 200, numbers 159 and 174 reach this return.
    return null;
  }

  /**
   * Serves local numbers 201 and up. The table stops at 203, so these three cases cover everything
   * the lookup can send here.
   */
  private static ViewDataBinding internalGetViewDataBinding4(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // A layout of the table that has no case here falls through to null.
    switch (internalId) {
      // (201 - 1) / 50 = 4 brings this number here; it uses create with bindingComponent.
      case 201:
        if ("layout/wiki_article_item_view_0".equals(tag)) {
          return LiveTextBindingImpl.create(bindingComponent, view);
        }
        // As in the other helpers, the message holds the layout name and the received tag.
        throw new IllegalArgumentException("The tag for wiki_article_item_view is invalid. Received: " + tag);
      // Local number 202 comes from the out-of-order entry near the end of the table; it uses
      // create with bindingComponent.
      case 202:
        if ("layout/icon_item_0".equals(tag)) {
          return IconItemBindingImpl.create(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for icon_item is invalid. Received: " + tag);
      // Local number 203, the highest the table assigns; the binding is built from the view alone.
      case 203:
        if ("layout/avatar_row_binding2_0".equals(tag)) {
          return new CardItemBinding3(view);
        }
        throw new IllegalArgumentException("The tag for avatar_row_binding2 is invalid. Received: " + tag);
    }
    // Only numbers 204 to 250 would fall through here, and the table assigns none of them.
    return null;
  }

  /**
   * Binds a layout whose root is split across several views (a merge root), checking the first
   * view's tag against the expected layout tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists. A
    // null first element would still throw NullPointerException at getTag.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view path, with 0 again meaning an unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown id skips the tag read entirely, so its views need no tag and the call returns
    // null.
    if (localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on the other views of the array are never
      // examined.
      Object tag = views[0].getTag();
      // A known layout whose first view has no tag throws here, even if it is not one of the nine
      // layouts handled below.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the local number directly, without the blocks of fifty. It holds nine cases:
      // 167, 168, 176, 183 to 186, 188 and 190. For example, a known layout like 27 passes the tag
      // check and then finds no case.
      switch (localizedLayoutId) {
        // Hands the whole array to the same constructor that case 167 of the single-view helper
        // reaches with a one-element array.
        case 167:
          if ("layout/view_custom_expandable_image_button_0".equals(tag)) {
            return new ButtonBarBindingImpl(views);
          }
          throw new IllegalArgumentException("The tag for view_custom_expandable_image_button is invalid. Received: " + tag);
        // Passes the caller's array through unchanged after the first view's tag matches
        // view_custom_input_box.
        case 168:
          if ("layout/view_custom_input_box_0".equals(tag)) {
            return new ChatInputBindingImpl(views);
          }
          throw new IllegalArgumentException("The tag for view_custom_input_box is invalid. Received: " + tag);
        // Passes the full array once views[0] carries layout/view_message_date_header_0.
        case 176:
          if ("layout/view_message_date_header_0".equals(tag)) {
            return new ViewMessageDateHeaderBindingImpl(views);
          }
          throw new IllegalArgumentException("The tag for view_message_date_header is invalid. Received: " + tag);
        // Passes the full array for view_search_toolbar.
        case 183:
          if ("layout/view_search_toolbar_0".equals(tag)) {
            return new RevealEditBinding(views);
          }
          throw new IllegalArgumentException("The tag for view_search_toolbar is invalid. Received: " + tag);
        // Passes the full array. As in the single-view path, the tag without _dark must match
        // exactly.
        case 184:
          if ("layout/view_story_confirmed_0".equals(tag)) {
            return new ViewStoryConfirmedBindingImpl(views);
          }
          throw new IllegalArgumentException("The tag for view_story_confirmed is invalid. Received: " + tag);
        // Passes the full array for view_story_confirmed_dark.
        case 185:
          if ("layout/view_story_confirmed_dark_0".equals(tag)) {
            return new EmptyStateBindingImpl(views);
          }
          throw new IllegalArgumentException("The tag for view_story_confirmed_dark is invalid. Received: " + tag);
        // Passes the full array for view_story_header.
        case 186:
          if ("layout/view_story_header_0".equals(tag)) {
            return new ProfileBinding(views);
          }
          throw new IllegalArgumentException("The tag for view_story_header is invalid. Received: " + tag);
        // Case 187 is skipped, so this follows 186; it passes the full array for
        // view_story_to_be_confirmed.
        case 188:
          if ("layout/view_story_to_be_confirmed_0".equals(tag)) {
            return new ViewStoryToBeConfirmedBindingImpl(views);
          }
          throw new IllegalArgumentException("The tag for view_story_to_be_confirmed is invalid. Received: " + tag);
        // The last multi-view case; it passes the full array for view_timeline_header.
        case 190:
          if ("layout/view_timeline_header_0".equals(tag)) {
            return new ViewTimelineHeaderBindingImpl(views);
          }
          throw new IllegalArgumentException("The tag for view_timeline_header is invalid. Received: " + tag);
      }
    }
    // Reached for a null or empty array, an unknown id, or a known id outside the nine cases
    // above.
    return null;
  }

  /**
   * Maps a tag string back to its layout resource id, and returns 0 when the tag is null or
   * unknown. For example, layout/view_tag_0 yields R.layout.view_tag, which the table in
   * getDataBinder turns into local number 189.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key and return null here too, so this early return gives the
    // same 0 without the lookup.
    if (tag == null) {
      return 0;
    }
    // The key must match the full tag exactly, including the layout/ prefix and the _0 suffix.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test is needed before unboxing, since a missing key gives a null Integer that would
    // throw on conversion to int.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Returns the name registered for a BR id in the table below.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id without an entry, so an unknown BR id yields null
    // rather than an exception.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists the other mappers this one depends on. The list always holds exactly one entry, the
   * base-adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<>(1);
    // A new base-adapters mapper is created on every call; none is kept between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /** The names of the BR ids, see app.BR. */
  private static class InnerBrLookup {
    /**
     * Keyed by BR int ids from app.BR. It holds seven entries, each mapping an id to the field
     * name it stands for.
     */
    static final SparseArray<String> sKeys = new SparseArray<>(7);

    static {
      // The _all entry comes first; each later put adds one named field.
      sKeys.put(app.BR._all, "_all");
      sKeys.put(app.BR.subtitle, "subtitle");
      sKeys.put(app.BR.primaryAction, "primaryAction");
      sKeys.put(app.BR.secondaryAction, "secondaryAction");
      sKeys.put(app.BR.tertiaryAction, "tertiaryAction");
      sKeys.put(app.BR.quaternaryAction, "quaternaryAction");
      sKeys.put(app.BR.titleData, "titleData");
    }
  }

  /** The layout id of each root tag. */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings the helper switches compare against. A tag literal changed in
     * one place and not the other makes getLayoutId and getDataBinder disagree for that layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<>(201);

    static {
      // Entries follow the same order as the local-number table, first one first, though only the
      // key-to-id pairing matters to the HashMap.
      sKeys.put("layout/about_screen_item_view_content_0", R.layout.about_screen_item_view_content);
      sKeys.put("layout/about_screen_item_view_switch_0", R.layout.about_screen_item_view_switch);
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_biometric_blocked_0", R.layout.activity_biometric_blocked);
      sKeys.put("layout/activity_channel_0", R.layout.activity_channel);
      sKeys.put("layout/activity_channel_attachments_0", R.layout.activity_channel_attachments);
      sKeys.put("layout/activity_channel_details_0", R.layout.activity_channel_details);
      sKeys.put("layout/activity_channel_group_details_0", R.layout.activity_channel_group_details);
      sKeys.put("layout/activity_communities_list_0", R.layout.activity_communities_list);
      sKeys.put("layout/activity_community_details_0", R.layout.activity_community_details);
      sKeys.put("layout/activity_contact_details_0", R.layout.activity_contact_details);
      sKeys.put("layout/activity_create_timeline_item_0", R.layout.activity_create_timeline_item);
      sKeys.put("layout/activity_document_app_0", R.layout.activity_document_app);
      sKeys.put("layout/activity_enforce_app_update_0", R.layout.activity_enforce_app_update);
      sKeys.put("layout/activity_event_details_0", R.layout.activity_event_details);
      sKeys.put("layout/activity_feedback_culture_cards_0", R.layout.activity_feedback_culture_cards);
      sKeys.put("layout/activity_file_details_0", R.layout.activity_file_details);
      sKeys.put("layout/activity_global_search_0", R.layout.activity_global_search);
      sKeys.put("layout/activity_group_name_0", R.layout.activity_group_name);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_language_0", R.layout.activity_language);
      sKeys.put("layout/activity_page_subscription_0", R.layout.activity_page_subscription);
      sKeys.put("layout/activity_page_subscription_detail_0", R.layout.activity_page_subscription_detail);
      sKeys.put("layout/activity_photo_detail_0", R.layout.activity_photo_detail);
      sKeys.put("layout/activity_report_item_0", R.layout.activity_report_item);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_security_0", R.layout.activity_security);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_share_receiver_0", R.layout.activity_share_receiver);
      sKeys.put("layout/activity_terms_of_use_0", R.layout.activity_terms_of_use);
      sKeys.put("layout/activity_web_login_0", R.layout.activity_web_login);
      sKeys.put("layout/adapter_bookmark_widget_item_view_0", R.layout.adapter_bookmark_widget_item_view);
      sKeys.put("layout/adapter_contact_phone_number_item_view_0", R.layout.adapter_contact_phone_number_item_view);
      sKeys.put("layout/adapter_item_all_apps_0", R.layout.adapter_item_all_apps);
      sKeys.put("layout/adapter_item_attachment_preview_0", R.layout.adapter_item_attachment_preview);
      sKeys.put("layout/adapter_item_auth_provider_0", R.layout.adapter_item_auth_provider);
      sKeys.put("layout/adapter_item_channel_member_0", R.layout.adapter_item_channel_member);
      sKeys.put("layout/adapter_item_comment_0", R.layout.adapter_item_comment);
      sKeys.put("layout/adapter_item_comment_attachment_doc_0", R.layout.adapter_item_comment_attachment_doc);
      sKeys.put("layout/adapter_item_comment_attachment_image_0", R.layout.adapter_item_comment_attachment_image);
      sKeys.put("layout/adapter_item_contact_0", R.layout.adapter_item_contact);
      sKeys.put("layout/adapter_item_documents_app_file_0", R.layout.adapter_item_documents_app_file);
      sKeys.put("layout/adapter_item_downloads_0", R.layout.adapter_item_downloads);
      sKeys.put("layout/adapter_item_feedback_card_0", R.layout.adapter_item_feedback_card);
      sKeys.put("layout/adapter_item_file_upload_0", R.layout.adapter_item_file_upload);
      sKeys.put("layout/adapter_item_global_search_article_0", R.layout.adapter_item_global_search_article);
      sKeys.put("layout/adapter_item_global_search_event_0", R.layout.adapter_item_global_search_event);
      sKeys.put("layout/adapter_item_global_search_file_0", R.layout.adapter_item_global_search_file);
      sKeys.put("layout/adapter_item_global_search_footer_0", R.layout.adapter_item_global_search_footer);
      sKeys.put("layout/adapter_item_global_search_header_0", R.layout.adapter_item_global_search_header);
      sKeys.put("layout/adapter_item_global_search_sender_0", R.layout.adapter_item_global_search_sender);
      sKeys.put("layout/adapter_item_global_search_timeline_post_0", R.layout.adapter_item_global_search_timeline_post);
      sKeys.put("layout/adapter_item_global_search_user_0", R.layout.adapter_item_global_search_user);
      sKeys.put("layout/adapter_item_homepage_widget_0", R.layout.adapter_item_homepage_widget);
      sKeys.put("layout/adapter_item_homepage_widget_button_0", R.layout.adapter_item_homepage_widget_button);
      sKeys.put("layout/adapter_item_homepage_widget_callout_0", R.layout.adapter_item_homepage_widget_callout);
      sKeys.put("layout/adapter_item_homepage_widget_divider_0", R.layout.adapter_item_homepage_widget_divider);
      sKeys.put("layout/adapter_item_homepage_widget_headline_0", R.layout.adapter_item_homepage_widget_headline);
      sKeys.put("layout/adapter_item_homepage_widget_image_0", R.layout.adapter_item_homepage_widget_image);
      sKeys.put("layout/adapter_item_homepage_widget_latest_blog_0", R.layout.adapter_item_homepage_widget_latest_blog);
      sKeys.put("layout/adapter_item_homepage_widget_place_holder_0", R.layout.adapter_item_homepage_widget_place_holder);
      sKeys.put("layout/adapter_item_homepage_widget_teaser_0", R.layout.adapter_item_homepage_widget_teaser);
      sKeys.put("layout/adapter_item_homepage_widget_teaser_slide_0", R.layout.adapter_item_homepage_widget_teaser_slide);
      sKeys.put("layout/adapter_item_homepage_widget_text_0", R.layout.adapter_item_homepage_widget_text);
      sKeys.put("layout/adapter_item_homepage_widget_video_0", R.layout.adapter_item_homepage_widget_video);
      sKeys.put("layout/adapter_item_image_upload_0", R.layout.adapter_item_image_upload);
      sKeys.put("layout/adapter_item_language_0", R.layout.adapter_item_language);
      sKeys.put("layout/adapter_item_latest_files_0", R.layout.adapter_item_latest_files);
      sKeys.put("layout/adapter_item_latest_wiki_articles_0", R.layout.adapter_item_latest_wiki_articles);
      sKeys.put("layout/adapter_item_link_preview_0", R.layout.adapter_item_link_preview);
      sKeys.put("layout/adapter_item_new_colleague_0", R.layout.adapter_item_new_colleague);
      sKeys.put("layout/adapter_item_news_0", R.layout.adapter_item_news);
      sKeys.put("layout/adapter_item_news_content_0", R.layout.adapter_item_news_content);
      sKeys.put("layout/adapter_item_notification_0", R.layout.adapter_item_notification);
      sKeys.put("layout/adapter_item_page_0", R.layout.adapter_item_page);
      sKeys.put("layout/adapter_item_photo_details_0", R.layout.adapter_item_photo_details);
      sKeys.put("layout/adapter_item_poll_answer_0", R.layout.adapter_item_poll_answer);
      sKeys.put("layout/adapter_item_search_filter_0", R.layout.adapter_item_search_filter);
      sKeys.put("layout/adapter_item_search_result_0", R.layout.adapter_item_search_result);
      sKeys.put("layout/adapter_item_selectable_contact_0", R.layout.adapter_item_selectable_contact);
      sKeys.put("layout/adapter_item_selected_contact_0", R.layout.adapter_item_selected_contact);
      sKeys.put("layout/adapter_item_selected_search_filters_0", R.layout.adapter_item_selected_search_filters);
      sKeys.put("layout/adapter_item_shared_page_community_0", R.layout.adapter_item_shared_page_community);
      sKeys.put("layout/adapter_item_survey_0", R.layout.adapter_item_survey);
      sKeys.put("layout/adapter_item_timeline_0", R.layout.adapter_item_timeline);
      sKeys.put("layout/adapter_item_timeline_create_item_0", R.layout.adapter_item_timeline_create_item);
      sKeys.put("layout/adapter_item_timeline_share_blog_0", R.layout.adapter_item_timeline_share_blog);
      sKeys.put("layout/adapter_item_timeline_share_post_0", R.layout.adapter_item_timeline_share_post);
      sKeys.put("layout/adapter_item_timeline_shared_event_0", R.layout.adapter_item_timeline_shared_event);
      sKeys.put("layout/adapter_item_timeline_shared_wiki_0", R.layout.adapter_item_timeline_shared_wiki);
      sKeys.put("layout/adapter_item_timeline_story_post_0", R.layout.adapter_item_timeline_story_post);
      sKeys.put("layout/adapter_item_widget_blog_article_0", R.layout.adapter_item_widget_blog_article);
      sKeys.put("layout/adapter_item_widget_bookmarking_0", R.layout.adapter_item_widget_bookmarking);
      sKeys.put("layout/adapter_item_widget_downloads_0", R.layout.adapter_item_widget_downloads);
      sKeys.put("layout/adapter_item_widget_latest_files_0", R.layout.adapter_item_widget_latest_files);
      sKeys.put("layout/adapter_item_widget_latest_wikis_0", R.layout.adapter_item_widget_latest_wikis);
      sKeys.put("layout/adapter_item_widget_media_0", R.layout.adapter_item_widget_media);
      sKeys.put("layout/adapter_item_widget_plugin_0", R.layout.adapter_item_widget_plugin);
      sKeys.put("layout/adapter_item_widget_poll_0", R.layout.adapter_item_widget_poll);
      sKeys.put("layout/adapter_item_widget_recommended_blog_article_0", R.layout.adapter_item_widget_recommended_blog_article);
      sKeys.put("layout/adapter_item_widget_rte_0", R.layout.adapter_item_widget_rte);
      sKeys.put("layout/adapter_item_widget_single_file_0", R.layout.adapter_item_widget_single_file);
      sKeys.put("layout/adapter_item_widget_user_profile_0", R.layout.adapter_item_widget_user_profile);
      sKeys.put("layout/adapter_item_widget_wiki_article_0", R.layout.adapter_item_widget_wiki_article);
      sKeys.put("layout/adapter_story_post_details_content_0", R.layout.adapter_story_post_details_content);
      sKeys.put("layout/bottom_sheet_app_lock_options_0", R.layout.bottom_sheet_app_lock_options);
      sKeys.put("layout/bottom_sheet_call_contact_0", R.layout.bottom_sheet_call_contact);
      sKeys.put("layout/bottom_sheet_channel_contact_0", R.layout.bottom_sheet_channel_contact);
      sKeys.put("layout/bottom_sheet_edit_avatar_or_cover_layout_0", R.layout.bottom_sheet_edit_avatar_or_cover_layout);
      sKeys.put("layout/bottom_sheet_edit_comment_0", R.layout.bottom_sheet_edit_comment);
      sKeys.put("layout/bottom_sheet_event_reply_0", R.layout.bottom_sheet_event_reply);
      sKeys.put("layout/bottom_sheet_reactions_list_0", R.layout.bottom_sheet_reactions_list);
      sKeys.put("layout/bottom_sheet_target_post_list_0", R.layout.bottom_sheet_target_post_list);
      sKeys.put("layout/bottom_sheet_timeline_item_0", R.layout.bottom_sheet_timeline_item);
      sKeys.put("layout/burger_menu_item_view_content_0", R.layout.burger_menu_item_view_content);
      sKeys.put("layout/chat_box_view_0", R.layout.chat_box_view);
      sKeys.put("layout/create_single_channel_fragment_0", R.layout.create_single_channel_fragment);
      sKeys.put("layout/expandable_chat_image_buttons_layout_0", R.layout.expandable_chat_image_buttons_layout);
      sKeys.put("layout/fragment_all_apps_0", R.layout.fragment_all_apps);
      sKeys.put("layout/fragment_comments_0", R.layout.fragment_comments);
      sKeys.put("layout/fragment_community_info_0", R.layout.fragment_community_info);
      sKeys.put("layout/fragment_contact_details_0", R.layout.fragment_contact_details);
      sKeys.put("layout/fragment_content_app_0", R.layout.fragment_content_app);
      sKeys.put("layout/fragment_documents_app_0", R.layout.fragment_documents_app);
      sKeys.put("layout/fragment_event_info_0", R.layout.fragment_event_info);
      sKeys.put("layout/fragment_global_search_0", R.layout.fragment_global_search);
      sKeys.put("layout/fragment_home_channels_0", R.layout.fragment_home_channels);
      sKeys.put("layout/fragment_home_contacts_0", R.layout.fragment_home_contacts);
      sKeys.put("layout/fragment_home_feeds_0", R.layout.fragment_home_feeds);
      sKeys.put("layout/fragment_home_news_0", R.layout.fragment_home_news);
      sKeys.put("layout/fragment_home_notifications_0", R.layout.fragment_home_notifications);
      sKeys.put("layout/fragment_homepage_0", R.layout.fragment_homepage);
      sKeys.put("layout/fragment_menu_navigations_0", R.layout.fragment_menu_navigations);
      sKeys.put("layout/fragment_on_boarding_change_password_0", R.layout.fragment_on_boarding_change_password);
      sKeys.put("layout/fragment_on_boarding_domain_input_0", R.layout.fragment_on_boarding_domain_input);
      sKeys.put("layout/fragment_on_boarding_login_0", R.layout.fragment_on_boarding_login);
      sKeys.put("layout/fragment_on_boarding_welcome_0", R.layout.fragment_on_boarding_welcome);
      sKeys.put("layout/fragment_password_0", R.layout.fragment_password);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_filter_0", R.layout.fragment_search_filter);
      sKeys.put("layout/fragment_security_0", R.layout.fragment_security);
      sKeys.put("layout/fragment_timeline_0", R.layout.fragment_timeline);
      sKeys.put("layout/fragment_timeline_details_post_0", R.layout.fragment_timeline_details_post);
      sKeys.put("layout/fragment_timeline_details_shared_post_0", R.layout.fragment_timeline_details_shared_post);
      sKeys.put("layout/fragment_timeline_details_shared_wiki_0", R.layout.fragment_timeline_details_shared_wiki);
      sKeys.put("layout/fragment_timeline_details_story_post_0", R.layout.fragment_timeline_details_story_post);
      sKeys.put("layout/fragment_wiki_app_0", R.layout.fragment_wiki_app);
      sKeys.put("layout/fragment_wiki_details_0", R.layout.fragment_wiki_details);
      sKeys.put("layout/item_community_0", R.layout.item_community);
      sKeys.put("layout/item_image_group_preview_0", R.layout.item_image_group_preview);
      sKeys.put("layout/item_share_as_profile_picture_0", R.layout.item_share_as_profile_picture);
      sKeys.put("layout/item_targets_bottom_sheet_0", R.layout.item_targets_bottom_sheet);
      sKeys.put("layout/item_user_reaction_0", R.layout.item_user_reaction);
      sKeys.put("layout/manage_group_channel_base_fragment_0", R.layout.manage_group_channel_base_fragment);
      sKeys.put("layout/menu_screen_bottom_view_content_0", R.layout.menu_screen_bottom_view_content);
      sKeys.put("layout/menu_screen_item_view_content_0", R.layout.menu_screen_item_view_content);
      sKeys.put("layout/page_info_fragment_0", R.layout.page_info_fragment);
      sKeys.put("layout/replying_to_message_view_content_0", R.layout.replying_to_message_view_content);
      sKeys.put("layout/scroll_to_unread_message_view_0", R.layout.scroll_to_unread_message_view);
      sKeys.put("layout/setting_screen_item_view_content_0", R.layout.setting_screen_item_view_content);
      sKeys.put("layout/user_details_header_view_content_0", R.layout.user_details_header_view_content);
      sKeys.put("layout/view_apps_group_separator_0", R.layout.view_apps_group_separator);
      sKeys.put("layout/view_attachment_preview_doc_0", R.layout.view_attachment_preview_doc);
      sKeys.put("layout/view_attachment_preview_image_0", R.layout.view_attachment_preview_image);
      sKeys.put("layout/view_avatar_0", R.layout.view_avatar);
      sKeys.put("layout/view_contact_details_field_0", R.layout.view_contact_details_field);
      sKeys.put("layout/view_custom_expandable_image_button_0", R.layout.view_custom_expandable_image_button);
      sKeys.put("layout/view_custom_input_box_0", R.layout.view_custom_input_box);
      sKeys.put("layout/view_disabled_commenting_message_0", R.layout.view_disabled_commenting_message);
      sKeys.put("layout/view_divider_0", R.layout.view_divider);
      sKeys.put("layout/view_gray_list_separator_0", R.layout.view_gray_list_separator);
      sKeys.put("layout/view_image_group_0", R.layout.view_image_group);
      sKeys.put("layout/view_item_channel_files_document_0", R.layout.view_item_channel_files_document);
      sKeys.put("layout/view_item_channel_files_image_0", R.layout.view_item_channel_files_image);
      sKeys.put("layout/view_link_preview_0", R.layout.view_link_preview);
      sKeys.put("layout/view_message_date_header_0", R.layout.view_message_date_header);
      sKeys.put("layout/view_new_colleagues_0", R.layout.view_new_colleagues);
      sKeys.put("layout/view_podcast_status_layout_0", R.layout.view_podcast_status_layout);
      sKeys.put("layout/view_reactions_comments_count_0", R.layout.view_reactions_comments_count);
      sKeys.put("layout/view_row_image_group_0", R.layout.view_row_image_group);
      sKeys.put("layout/view_scroll_to_bottom_0", R.layout.view_scroll_to_bottom);
      sKeys.put("layout/view_search_filters_group_separator_0", R.layout.view_search_filters_group_separator);
      sKeys.put("layout/view_search_toolbar_0", R.layout.view_search_toolbar);
      sKeys.put("layout/view_story_confirmed_0", R.layout.view_story_confirmed);
      sKeys.put("layout/view_story_confirmed_dark_0", R.layout.view_story_confirmed_dark);
      sKeys.put("layout/view_story_header_0", R.layout.view_story_header);
      sKeys.put("layout/view_story_post_details_container_0", R.layout.view_story_post_details_container);
      sKeys.put("layout/view_story_to_be_confirmed_0", R.layout.view_story_to_be_confirmed);
      sKeys.put("layout/view_tag_0", R.layout.view_tag);
      sKeys.put("layout/view_timeline_header_0", R.layout.view_timeline_header);
      sKeys.put("layout/view_timeline_post_0", R.layout.view_timeline_post);
      sKeys.put("layout/view_timeline_removed_by_admin_0", R.layout.view_timeline_removed_by_admin);
      sKeys.put("layout/view_timeline_reported_under_review_0", R.layout.view_timeline_reported_under_review);
      sKeys.put("layout/view_timeline_shared_event_0", R.layout.view_timeline_shared_event);
      sKeys.put("layout/view_timeline_shared_page_0", R.layout.view_timeline_shared_page);
      sKeys.put("layout/view_timeline_shared_post_0", R.layout.view_timeline_shared_post);
      sKeys.put("layout/view_timeline_shared_wiki_0", R.layout.view_timeline_shared_wiki);
      sKeys.put("layout/view_timeline_social_components_0", R.layout.view_timeline_social_components);
      sKeys.put("layout/view_timeline_sticky_header_0", R.layout.view_timeline_sticky_header);
      sKeys.put("layout/view_timeline_story_post_0", R.layout.view_timeline_story_post);
      sKeys.put("layout/wiki_article_item_view_0", R.layout.wiki_article_item_view);
      // These last two follow the alphabetical run, as in the local-number table, and map to the
      // layouts that get local numbers 202 and 203.
      sKeys.put("layout/icon_item_0", R.layout.icon_item);
      sKeys.put("layout/avatar_row_binding2_0", R.layout.avatar_row_binding2);
    }
  }
}
