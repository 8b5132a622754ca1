package db.flow

import app.ui.BookmarkAdapter
import callback.ClickHandler
import chat.ChatViewModel
import app.chat2.MessageListMapper
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkActivity
import app.lifecycle2.DimensionUtils
import app.lambda.DataSourceFunction
import app.recycler.EdgeSpacingItemDecoration
import executor.Executors2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import mapping.MappingFunction
import app.paging.DataSourceFactoryHolder
import app.paging.PagedListBuilder
import app.paging.PagedListConfig
import app.persistence.MessageDao3
import app.persistence.ObservableQueryFactory
import app.util3.PauseState
import app.util3.PreferenceEditor

/**
 * Creates the value selected by [kind]: an in-memory database, the bookmark adapter
 * or the paged message list of a channel.
 */
internal class ProviderFactory(private val source: Any, private val kind: Int) : ClickHandler {
    /**
     * Source is cast to the type each kind expects, so a mismatched pair throws
     * ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        // ":memory:" is the SQLite name for a database that lives only in memory.
        0 -> (source as PauseState).open(":memory:")

        1 -> {
            val activity = source as SavedBookmarkActivity
            val bookMarkAdapterFactory = activity.bookMarkAdapterFactory
            // 4 dp in pixels, used as the edge spacing between bookmark items.
            val width = DimensionUtils.dpToPx(4)
            val decoration = EdgeSpacingItemDecoration(width, 0, true)
            val useCase = bookMarkAdapterFactory.component.appComponent
            // Arguments are positional and the activity fills several slots, so the order must
            // follow the constructor exactly.
            BookmarkAdapter(
                useCase.cacheListenerProvider.get(),
                useCase.textRendererProvider.get(),
                useCase.imageLoaderProvider.get(),
                useCase.avatarImageLoaderProvider.get(),
                useCase.imageLoaderProvider.get(),
                useCase.urlResolverProvider.get(),
                useCase.messagingFlags(),
                activity,
                activity,
                activity,
                activity,
                activity,
                decoration,
                activity
            )
        }

        else -> {
            // Every kind other than 0 and 1 builds the paged message list of the view model's
            // channel.
            val viewModel = source as ChatViewModel
            val messageDao = viewModel.messageDaoWrapper.database
            val daoImpl = messageDao as MessageDao3
            val channelId: String = viewModel.channelId
            // The UNION ALL adds one row with a NULL attachment for each message with non-empty
            // text. For example, a text message with two attachments yields three rows and a
            // text-only message yields one. Unsent messages (serverId NULL) sort first, then
            // newest first.
            val preparedQuery = ("SELECT message.id AS message_id, " +
                    "message.serverId AS message_serverId, " +
                    "message.channelId AS message_channelId, " +
                    "message.message AS message_message, " +
                    "message.notificationType AS message_notificationType, " +
                    "message.notificationArg1 AS message_notificationArg1, " +
                    "message.notificationArg2 AS message_notificationArg2, " +
                    "message.created AS message_created, " +
                    "message.contact AS message_contact, " +
                    "message.updatedId AS message_updatedId, " +
                    "message.syncingState AS message_syncingState, " +
                    "message.hasAttachments AS message_hasAttachments, " +
                    "message.deleted AS message_deleted," +
                    "contact.id AS contact_id, " +
                    "contact.updatedId AS contact_updatedId, " +
                    "contact.firstName AS contact_firstName, " +
                    "contact.lastName AS contact_lastName, " +
                    "contact.displayName AS contact_displayName, " +
                    "contact.active AS contact_active, " +
                    "contact.follow AS contact_follow, " +
                    "contact.email AS contact_email, " +
                    "contact.status AS contact_status, " +
                    "contact.company AS contact_company, " +
                    "contact.jobTitle AS contact_jobTitle, " +
                    "contact.department AS contact_department, " +
                    "contact.mobile AS contact_mobile, " +
                    "contact.phone AS contact_phone, " +
                    "contact.location AS contact_location, " +
                    "contact.website AS contact_website, " +
                    "contact.languages AS contact_languages, " +
                    "contact.homeTown AS contact_homeTown, " +
                    "contact.skype AS contact_skype, " +
                    "contact.xing AS contact_xing, " +
                    "contact.linkedin AS contact_linkedin, " +
                    "contact.twitter AS contact_twitter, " +
                    "contact.facebook AS contact_facebook, " +
                    "contact.office AS contact_office, " +
                    "contact.education AS contact_education, " +
                    "contact.interests AS contact_interests, " +
                    "contact.projects AS contact_projects, " +
                    "contact.expertise AS contact_expertise, " +
                    "contact.about AS contact_about, " +
                    "contact.displayNameInitials AS contact_displayNameInitials, " +
                    "contact.color AS contact_color, " +
                    "contact.avatar AS contact_avatar, " +
                    "contact.birthday AS contact_birthday, " +
                    "contact.externalWorkspaceMember AS contact_externalWorkspaceMember, " +
                    "contact.slug AS contact_slug, " +
                    "contact.interactions AS contact_interactions, " +
                    "contact.customProperties AS contact_customProperties, " +
                    "contact.cover AS contact_cover, " +
                    "contact.room AS contact_room, " +
                    "contact.haiiloPronouns AS contact_haiiloPronouns, " +
                    "contact.hasMessagingPermission AS contact_hasMessagingPermission " +
                    ",attachment.id AS attachment_id, " +
                    "attachment.serverId AS attachment_serverId, " +
                    "attachment.channelId AS attachment_channelId, " +
                    "attachment.name AS attachment_name, " +
                    "attachment.originalMimeType AS attachment_originalMimeType, " +
                    "attachment.contentType AS attachment_contentType, " +
                    "attachment.length AS attachment_length, " +
                    "attachment.created AS attachment_created, " +
                    "attachment.modified AS attachment_modified, " +
                    "attachment.downloadUrl AS attachment_downloadUrl, " +
                    "attachment.localUri AS attachment_localUri, " +
                    "attachment.fileId AS attachment_fileId, " +
                    "attachment.storage AS attachment_storage, " +
                    "attachment.storageAvailable AS attachment_storageAvailable, " +
                    "attachment.webViewLink AS attachment_webViewLink, " +
                    "attachment.width AS attachment_width, " +
                    "attachment.height AS attachment_height, " +
                    "attachment.displayName AS attachment_displayName, " +
                    "attachment.orientation AS attachment_orientation  FROM message " +
                    "LEFT JOIN contact ON message.contact = contact.id\nLEFT JOIN (\n  SELECT message_attachment.* FROM message_attachment\n" +
                    "  UNION ALL\n  SELECT message.id, NULL FROM message WHERE (message.message IS NOT NULL AND message.message != '')\n) extended_message_attachment ON (extended_message_attachment.messageId = message.id)\n" +
                    "LEFT JOIN attachment ON (attachment.id = extended_message_attachment.attachmentId)\n" +
                    "WHERE message.channelId = :channelId ORDER BY CASE WHEN message.serverId IS NULL THEN 0 ELSE 1 END, message.created DESC, attachment.created DESC ").replace(
                        oldValue = ":channelId",
                        // quotes inside the id are doubled so it stays a single SQL literal
                        newValue = "'" + channelId.replace("'", "''") + '\'',
                        ignoreCase = false
                    )
            // The raw query is wrapped for the DAO, then each result is mapped through
            // MessageListMapper.
            val defaultQuery = PreferenceEditor(preparedQuery, 6)
            val wrapperQuery = ObservableQueryFactory(6, daoImpl, defaultQuery)
            val mapper: MessageListMapper = MessageListMapper(viewModel, 4)
            val transform = MappingFunction(mapper, 3)
            val transformedQuery = ObservableQueryFactory(12, wrapperQuery, transform)
            // Pages of 50 with no placeholders. The next page loads within 25 items of an edge,
            // and at most 150 items (three pages) are held.
            val builder = PagedListConfig()
            builder.enablePlaceholders = false
            builder.pageSize = 50
            builder.updatePageSize(50)
            builder.prefetchDistance = 25
            builder.maxSize = 150
            val pagedListConfig: PagedListConfig = builder.build()
            val scope: CoroutineScope = GlobalScope
            Executors2.ioThreadExecutor.asCoroutineDispatcher()
            val dbExecutor = viewModel.dbExecutor
            // Queries and paging run on the view model's dbExecutor, and results are delivered on
            // the main thread.
            val switchContext: CoroutineDispatcher = dbExecutor.asCoroutineDispatcher()
            val convertedFunction = DataSourceFunction(12, switchContext, transformedQuery)
            val dataSourceFactory = DataSourceFactoryHolder(switchContext, convertedFunction)
            val mainDispatcher: CoroutineDispatcher = Executors2.mainThreadExecutor.asCoroutineDispatcher()
            PagedListBuilder(
                scope,
                pagedListConfig,
                null,
                dataSourceFactory,
                mainDispatcher,
                switchContext
            )
        }
    }
}
