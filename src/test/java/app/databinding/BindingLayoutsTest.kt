/*
 * Checks by reflection that generated bindings match their layouts. Two tests feed
 * whitespace-separated "layout:BindingName" tables to assertBind, which inflates each layout and
 * builds the named binding. It then runs the binding's expressions, compares the class
 * DataBindingUtil picks for the layout, and asks missingViews for unset view fields. A third test
 * scans every plain ViewBinding class on the test classpath and inflates each through its static
 * inflate method. Every check turns a failure into a message instead of throwing, so one run lists
 * all broken bindings in a single assertEquals against an empty list.
 */
package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkActivity
import java.io.File
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Every binding built from the layout that the app's mapper (DataBinderMapperImpl) pairs it with: each view and
 * included binding that it maps is found, its expressions run with no model set, and DataBindingUtil inflates the
 * layout into it. Bindings that are still
 * left out of the build are skipped. The layouts inflate in a Hilt activity, whose component the Hilt views
 * (RowImageGroupView, AttachmentDocs, LinkPreviewView, InputBox, TimelineHeaderView) are injected from.
 */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    /**
     * Built lazily, and since JUnit makes a new instance per test, each test that uses it gets its
     * own activity. Robolectric creates the activity without driving it through its lifecycle;
     * AppTheme is layered on top for the inflated views.
     */
    private val context by lazy {
        ContextThemeWrapper(Robolectric.buildActivity(SavedBookmarkActivity::class.java).get(), R.style.AppTheme)
    }

    // activity_file_details (AppBarScrollBinding) holds the comments <fragment>, which inflates only in its activity
    // (DocumentsScreenTest).
    @Test
    fun bindingsAToImageTextFindTheirViews() = assertBind(
        """
            about_screen_item_view_content:AboutScreenItemViewContentBindingImpl activity_about:AboutScreenBinding
            activity_biometric_blocked:ButtonBarBinding activity_channel:ChatFragmentBinding
            activity_channel_attachments:ActivityChannelAttachmentsBindingImpl activity_channel_details:ActivityChannelDetailsBindingImpl
            activity_channel_group_details:FormFieldBinding activity_community_details:CollapsingToolbarBindingImpl
            activity_document_app:AppBarBindingImpl activity_enforce_app_update:ButtonBindingImpl
            activity_event_details:ChatRoomBinding
            activity_global_search:ActivityGlobalSearchBindingImpl activity_page_subscription:AppBarTabsBindingImpl
            activity_search:ExtendedFrameBinding activity_security:ActivitySecurityBindingImpl
            activity_share_receiver:AppBarCoordinatorBinding adapter_bookmark_widget_item_view:AdapterBookmarkWidgetItemViewBindingImpl
            adapter_item_attachment_preview:AdapterItemAttachmentPreviewBindingImpl adapter_item_auth_provider:AuthProviderBinding
            adapter_item_channel_member:HeaderContactBindingImpl
            adapter_item_comment_attachment_doc:AttachmentDocsBindingImpl
            adapter_item_comment_attachment_image:AttachmentPreviewBindingImpl adapter_item_contact:AdapterItemContactBindingImpl
            adapter_item_downloads:AdapterItemDownloadsBindingImpl adapter_item_feedback_card:ImageOnlyBinding
            adapter_item_global_search_article:ImageTextsBinding
            adapter_item_global_search_event:ImageTextCounterBinding
            adapter_item_global_search_user:AdapterItemGlobalSearchUserBindingImpl adapter_item_homepage_widget:BadgeCardBindingImpl
            adapter_item_homepage_widget_image:CardImageBindingImpl
            adapter_item_homepage_widget_teaser_slide:ImageOverlayBindingImpl
            adapter_item_homepage_widget_video:CardItemBindingImpl adapter_item_language:IconTextCardBinding
            adapter_item_new_colleague:AdapterItemNewColleagueBindingImpl adapter_item_notification:AvatarRowBindingImpl
            adapter_item_page:AdapterItemPageBindingImpl adapter_item_poll_answer:CheckBarItemBinding
            adapter_item_search_filter:ImageItemBinding adapter_item_search_result:ImageTextRowBinding
            adapter_item_selectable_contact:ContactItemBindingImpl adapter_item_selected_contact:AvatarTextBindingImpl
            adapter_item_selected_search_filters:AdapterItemSelectedSearchFiltersBindingImpl
            adapter_item_widget_blog_article:ConstraintTextListBinding
            adapter_item_widget_bookmarking:ContactListLegacyBindingImpl
            adapter_item_widget_downloads:ContactListBindingImpl
            adapter_item_widget_latest_files:EmptyStateListBinding adapter_item_widget_single_file:AdapterItemWidgetSingleFileBindingImpl
            bottom_sheet_call_contact:HeaderListBindingImpl bottom_sheet_channel_contact:DetailHeaderBinding
            bottom_sheet_event_reply:ComposeItemBinding bottom_sheet_target_post_list:ImageListBindingImpl
            bottom_sheet_timeline_item:ActionRowBindingImpl burger_menu_item_view_content:ImageTextBindingImpl
            chat_box_view:ChannelComposerBinding fragment_comments:CommentsBindingImpl
            fragment_event_info:ComposeScreenBinding fragment_global_search:FormBinding
            fragment_on_boarding_change_password:FormBindingImpl fragment_on_boarding_welcome:DualActionBindingImpl
            item_community:CardLayoutBinding item_share_as_profile_picture:ChatHeaderBindingImpl
            replying_to_message_view_content:ReplyingToMessageViewContentBindingImpl view_attachment_preview_doc:ImageCardBinding
            view_attachment_preview_image:CardOverlayBinding view_avatar:FrameImageTextBinding
            view_custom_expandable_image_button:ButtonBarBindingImpl view_custom_input_box:ChatInputBindingImpl
            view_disabled_commenting_message:CaptionBinding view_gray_list_separator:ContentBinding
            view_image_group:ImageGroupPreviewBindingImpl view_item_channel_files_document:ViewItemChannelFilesDocumentBindingImpl
            view_link_preview:ViewLinkPreviewBindingImpl view_scroll_to_bottom:ContainerBindingImpl
            view_story_confirmed:ViewStoryConfirmedBindingImpl view_story_confirmed_dark:EmptyStateBindingImpl
            view_story_to_be_confirmed:ViewStoryToBeConfirmedBindingImpl
            item_targets_bottom_sheet:IconTextBindingImpl avatar_row_binding2:CardItemBinding3 icon_item:IconItemBindingImpl
            view_reactions_comments_count:CommentsCountBindingImpl
            fragment_on_boarding_domain_input:FragmentOnBoardingDomainInputBinding
        """
    )

    /**
     * Same check as the first table, applied to the remaining layout and binding pairs.
     */
    @Test
    fun bindingsIncludeContainerToZFindTheirViews() = assertBind(
        """
            about_screen_item_view_switch:SettingsSwitchBinding activity_communities_list:TabbedPagerBinding
            activity_contact_details:ScrollHeaderBinding activity_feedback_culture_cards:RecyclerListBinding
            activity_group_name:ActivityGroupNameBindingImpl activity_home:MainNavigationBinding
            activity_language:ListWithHeaderBinding activity_page_subscription_detail:ToolbarLayoutBindingImpl
            activity_photo_detail:MainPagerBindingImpl activity_report_item:SwitchFormBindingImpl
            activity_settings:SettingsScreenBindingImpl activity_terms_of_use:WebViewButtonsBindingImpl
            activity_web_login:ActivityWebLoginBindingImpl adapter_contact_phone_number_item_view:TextBindingImpl
            adapter_item_comment:TimelinePostDetailBinding adapter_item_documents_app_file:ItemMediaBindingImpl
            adapter_item_file_upload:ToolbarButtonBinding adapter_item_global_search_file:ItemRowBindingImpl
            adapter_item_global_search_footer:SingleTextBindingImpl
            adapter_item_global_search_header:TitleStatusBinding adapter_item_global_search_sender:AdapterItemGlobalSearchSenderBindingImpl
            adapter_item_homepage_widget_button:AdapterItemHomepageWidgetButtonBindingImpl
            adapter_item_homepage_widget_callout:TitleBindingImpl
            adapter_item_homepage_widget_headline:AdapterItemHomepageWidgetHeadlineBindingImpl
            adapter_item_homepage_widget_latest_blog:RecyclerTextItemBinding
            adapter_item_homepage_widget_text:TextLabelBindingImpl adapter_item_image_upload:MediaPreviewBinding
            adapter_item_latest_files:ItemDetailsBindingImpl adapter_item_latest_wiki_articles:AdapterItemLatestWikiArticlesBindingImpl
            adapter_item_link_preview:LinkPreviewBindingImpl adapter_item_news:NewsContentIncludeBinding
            adapter_item_news_content:NewsItemDetailBinding adapter_item_photo_details:AdapterItemPhotoDetailsBindingImpl
            adapter_item_shared_page_community:AdapterItemSharedPageCommunityBindingImpl adapter_item_survey:AdapterItemSurveyBindingImpl
            adapter_item_timeline:TimelineCardBinding adapter_item_timeline_create_item:ProfileCardBindingImpl
            adapter_item_timeline_share_post:TimelinePostBindingImpl
            adapter_item_timeline_shared_event:AdapterItemTimelineSharedEventBindingImpl
            adapter_item_timeline_shared_wiki:TimelineBindingImpl
            adapter_item_timeline_story_post:TimelineStoryBinding
            adapter_item_widget_latest_wikis:ListEmptyStateBinding
            adapter_item_widget_media:AdapterItemWidgetMediaBindingImpl adapter_item_widget_plugin:WebPageBinding
            adapter_item_widget_poll:WikiListBindingImpl
            adapter_item_widget_rte:WebViewCardBinding adapter_item_widget_user_profile:AdapterItemWidgetUserProfileBindingImpl
            adapter_item_widget_wiki_article:TextCardBinding adapter_story_post_details_content:WebViewCardBindingImpl
            bottom_sheet_app_lock_options:ThreeTextBindingImpl
            bottom_sheet_edit_avatar_or_cover_layout:LinearTextBinding
            bottom_sheet_edit_comment:LinearButtonsBindingImpl create_single_channel_fragment:ToolbarSearchBinding
            expandable_chat_image_buttons_layout:ToolbarButtonsBindingImpl fragment_all_apps:RecyclerLayoutBinding
            fragment_community_info:ProfileDetailBinding fragment_contact_details:ScrollContainerBindingImpl
            fragment_content_app:SwipeListBindingImpl fragment_documents_app:ProgressListBindingImpl
            fragment_home_contacts:ListScreenBindingImpl fragment_home_feeds:TabPagerBindingImpl
            fragment_home_news:RefreshListBindingImpl fragment_home_notifications:RefreshListWithTabBinding
            fragment_homepage:SwipeEmptyStateImplBinding fragment_menu_navigations:MenuScreenBindingImpl
            fragment_on_boarding_login:PostEditorBindingImpl fragment_password:PinLoginBindingImpl
            fragment_search:MessageListSearchBinding fragment_search_filter:ToolbarListBinding
            fragment_security:ItemSwitchBindingImpl fragment_timeline:SwipeComposeBinding
            fragment_timeline_details_post:FragmentTimelineDetailsPostBindingImpl
            fragment_timeline_details_shared_post:TimelineSharedPostBinding
            fragment_timeline_details_shared_wiki:IncludedWikiBindingImpl
            fragment_timeline_details_story_post:IncludedPostBindingImpl fragment_wiki_app:RefreshListBinding
            fragment_wiki_details:ListScreenBinding item_image_group_preview:ItemStatusBinding
            manage_group_channel_base_fragment:SearchToolbarFabBinding
            menu_screen_bottom_view_content:SimpleViewBindingImpl menu_screen_item_view_content:TextOnlyBinding
            page_info_fragment:ProfileHeaderBindingImpl setting_screen_item_view_content:ThreeTextBinding
            user_details_header_view_content:UserDetailsHeaderViewContentBindingImpl view_apps_group_separator:TextItemBinding
            view_contact_details_field:TextInputFormBinding view_divider:SimpleItemBinding
            view_message_date_header:ViewMessageDateHeaderBindingImpl view_new_colleagues:ListItemBindingImpl
            view_row_image_group:RelativeLayoutBindingImpl view_search_filters_group_separator:TwoLabelBindingImpl
            view_search_toolbar:RevealEditBinding view_story_header:ProfileBinding
            view_story_post_details_container:StoryBindingImpl view_tag:SingleTextFieldBinding
            view_timeline_header:ViewTimelineHeaderBindingImpl view_timeline_post:ViewTimelinePostBindingImpl
            view_timeline_removed_by_admin:SubtitleBinding view_timeline_reported_under_review:TitleTextBinding
            view_timeline_shared_event:ViewTimelineSharedEventBindingImpl view_timeline_shared_page:ViewTimelineSharedPageBindingImpl
            view_timeline_shared_post:TimelinePostWithHeaderBinding view_timeline_shared_wiki:ViewTimelineSharedWikiBindingImpl
            view_timeline_social_components:ReactionsBindingImpl view_timeline_sticky_header:TextWithIconBinding
            view_timeline_story_post:StoryDetailBinding wiki_article_item_view:LiveTextBindingImpl
            view_podcast_status_layout:ProfileLayoutBindingImpl adapter_item_timeline_share_blog:TimelineShareBlogItemBinding
        """
    )

    /**
     * Covers view bindings that have no data-binding base class, which the tables above do not
     * reach.
     */
    @Test
    fun viewBindingsInflateWithAllTheirViews() {
        // Finds every classpath root holding the app.databinding package, for example separate
        // output folders, and reads each one as a directory of class files.
        val dirs = javaClass.classLoader!!.getResources("app/databinding").toList().map { File(it.toURI()) }
        // Keeps top-level classes only: a '$' marks nested, companion or synthetic classes. Each
        // remaining file name becomes a class name, so "FooBinding.class" loads
        // app.databinding.FooBinding.
        val failures = dirs.flatMap { it.list()!!.toList() }.filter { it.endsWith(".class") && '$' !in it }
            .map { Class.forName("app.databinding." + it.removeSuffix(".class")) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) && !ViewDataBinding::class.java.isAssignableFrom(it) }
            // its layout holds the comments <fragment>, which inflates only in its activity (TimelineDetailsScreenTest)
            .filter { it != CoordinatorBinding::class.java }
            .mapNotNull { type ->
                // a binding of views inside another layout has bind() alone
                val inflate = type.methods.firstOrNull { it.name == "inflate" && it.parameterTypes[0] == LayoutInflater::class.java }
                    ?: return@mapNotNull null
                // A successful inflate yields missingViews' result, either null or a message. An
                // exception yields "Type: cause", and mapNotNull then keeps only the failures.
                runCatching {
                    // The three arguments are cut to the method's own parameter count:
                    // inflate(LayoutInflater) gets only the inflater, inflate(LayoutInflater,
                    // ViewGroup) gets the inflater and parent, and the three-parameter form also
                    // gets attachToRoot false.
                    val args = arrayOf(LayoutInflater.from(context), FrameLayout(context), false)
                    // The method is static, hence the null receiver. Reflection wraps whatever
                    // inflate throws in InvocationTargetException, which is why the failure
                    // message prefers its cause.
                    missingViews(inflate.invoke(null, *args.copyOf(inflate.parameterCount)))
                }.fold({ it }, { "${type.simpleName}: ${it.cause ?: it}" })
            }
        // Comparing with an empty list makes the assertion message print every failure at once.
        assertEquals(emptyList<String>(), failures)
    }

    /**
     * Each token of the table names a layout and the binding class expected for it. A token passes
     * when its class is absent, or when the class builds, binds and maps back from the layout with
     * every view field set.
     */
    private fun assertBind(table: String) {
        // Trimming first avoids an empty leading token; any run of spaces or line breaks separates
        // the pairs.
        val failures = table.trim().split(Regex("\\s+")).mapNotNull { pair ->
            val (layout, name) = pair.split(':')
            // A name that loads no class gives null here, so that pair adds no failure.
            val type = runCatching { Class.forName("app.databinding.$name") }.getOrNull() ?: return@mapNotNull null
            runCatching {
                // Looks up the layout's resource id by its field name, so "item_community" reads
                // R.layout.item_community.
                val root = LayoutInflater.from(context)
                    .inflate(R.layout::class.java.getField(layout).getInt(null), FrameLayout(context), false)
                // The data-binding form of a layout tags its root "layout/<name>_0", so
                // item_community must carry "layout/item_community_0". It is checked before any
                // binding is built on this root.
                assertEquals("layout/${layout}_0", root.tag)
                // A static create taking two arguments is tried first, and the root is passed as
                // its second argument.
                val create = type.methods.find { it.name == "create" && it.parameterCount == 2 }
                // Bindings without create are built from a constructor taking one View or, failing
                // that, one taking an array of Views holding just the root. A class that is not a
                // ViewDataBinding fails the cast and is reported like any other exception.
                val binding = when {
                    create != null -> create.invoke(null, null, root)
                    type.constructors.any { it.parameterTypes.contentEquals(arrayOf(View::class.java)) } ->
                        type.getConstructor(View::class.java).newInstance(root)
                    else -> type.getConstructor(Array<View>::class.java).newInstance(arrayOf(root))
                } as ViewDataBinding
                // No variables are set, so this run shows whether the expressions cope with absent
                // models.
                binding.executePendingBindings()
                // DataBindingUtil finds the same binding for the layout through the app's mapper
                val mapped = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context),
                    R.layout::class.java.getField(layout).getInt(null), FrameLayout(context), false)
                // DataBindingUtil inflates its own copy of the layout and returns whatever binding
                // the app's mapper pairs with that id. A different class here means the table and
                // the mapper disagree.
                assertEquals(type, mapped.javaClass)
                // A null result means every view was found and the pair passes.
                missingViews(binding)?.let { "$layout: $it" }
            }.fold({ it }, { "$layout: ${it.cause ?: it}" })
        }
        // Failures from both kinds of check arrive here as strings prefixed with the layout name.
        assertEquals(emptyList<String>(), failures)
    }

    /** The public view and included-binding fields that the binding left empty, or null when it has them all. */
    private fun missingViews(binding: Any): String? {
        // Walks the binding's class and every superclass, because a generated base class and its
        // Impl subclass can each declare fields. It keeps public, final, non-static fields typed
        // as a View, a data binding or a view binding, and reports those still null.
        val empty = generateSequence<Class<*>>(binding.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
            .filter { Modifier.isPublic(it.modifiers) && Modifier.isFinal(it.modifiers) && !Modifier.isStatic(it.modifiers) }
            .filter { View::class.java.isAssignableFrom(it.type) || ViewDataBinding::class.java.isAssignableFrom(it.type) ||
                ViewBinding::class.java.isAssignableFrom(it.type) }
            .filter { it.get(binding) == null }.map { it.name }.toList()
        // For example, an unset footerButton gives "CardLayoutBinding misses [footerButton]".
        return if (empty.isEmpty()) null else binding.javaClass.simpleName + " misses " + empty
    }
}
