/*
 * Builds and fills the SQL UPDATE statements that Room runs for twenty-seven table slots. Each
 * adapter instance serves one slot, fixed by tableIndex when it is constructed. Room takes the SQL
 * text from createQuery and then calls bind once per entity, and both methods branch on the same
 * tableIndex. Because of that, an index pairs one statement with the one helper that fills exactly
 * its placeholders. Each helper casts the untyped entity to its model class, writes every SET
 * column in order as text, long or NULL, and then binds the key values again for the WHERE clause.
 * Helpers that store nested objects get their encoders from database, cast to the owner type that
 * helper expects.
 */
package app.persistence

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.json.JsonConverter
import app.serializers.ImageMetaDataResponse
import app.serializers.NotificationAuthorResponse
import app.model2.AnalyticsEntity
import app.model2.ArticleTimelineData
import app.model2.Attachment
import app.model2.Channel
import app.model2.Comment
import app.model2.Community
import app.model2.Contact
import app.model2.Event
import app.model2.EventContent
import app.model2.FileUpload
import app.model2.LatestBlogArticle
import app.model2.LatestFiles
import app.model2.LaunchpadCategory
import app.model2.Like
import app.model2.Message2
import app.model2.News
import app.model2.Notification2
import app.model2.Page
import app.model2.PluginEntity
import app.model2.SavedBookMarkItem
import app.model2.ContactSummary
import app.model2.TimelineItem
import app.model2.Widget
import com.quaranix.messenger.android.io.model.receive.AppPermissionResponse
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.AppSettingsResponse
import com.quaranix.messenger.android.io.model.receive.LaunchpadContentResponse
import com.quaranix.messenger.android.io.model.receive.NotificationMessageArgumentsResponse
import com.quaranix.messenger.android.io.model.receive.NotificationTargetResponse
import com.quaranix.messenger.android.io.model.receive.RelevantShareResponse
import com.quaranix.messenger.android.io.model.receive.SharedTargetDataResponse
import com.quaranix.messenger.android.io.model.send.AnalyticsContextType
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.quaranix.messenger.android.io.persistence.data.NewsOriginalAuthor
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import com.quaranix.messenger.android.io.persistence.data.WikiArticleWidget

/**
 * Update adapter shared by several tables; [tableIndex] selects the table whose
 * UPDATE statement is built and how the entity is bound to it.
 */
class RoomUpdateAdapter(
    @JvmField val database : Any,
    @JvmField val tableIndex : Int
) : EntityDeleteOrUpdateAdapter<Any>() {

    /**
     * Room calls this for each entity passed to an update. The helper chosen here must fill
     * placeholders in the same order as the string that createQuery returns for the same index.
     * Any index outside 0 to 25, negative ones included, falls to the wiki article widget helper,
     * which matches createQuery's else branch. If the entity is not the model class the helper
     * expects, or database is not the owner type it casts to, a ClassCastException is thrown
     * before anything is written.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (tableIndex) {
            0 -> bindAnalytics(statement, entity)
            1 -> bindPageApp(statement, entity)
            // Indexes 2 and 12 fill the attachment table through the same helper. They differ only
            // in the type that database is cast to before the call. The cast is evaluated even
            // though the helper does not read that argument, so an adapter built for either index
            // needs a database object of the named type, or bind throws.
            2 -> bindAttachment(statement, entity, (database as RowAdapterOwner).converters)
            3 -> bindSavedBookmarkItem(statement, entity)
            4 -> bindChannel(statement, entity)
            5 -> bindComment(statement, entity)
            6 -> bindCommunity(statement, entity)
            7 -> bindContact(statement, entity)
            8 -> bindEvent(statement, entity)
            // Index 9 binds the same Event fields in the same order as index 8, and createQuery
            // gives both indexes the same event statement. A column added to or removed from the
            // event table has to be handled in both helpers and both strings.
            9 -> bindEventSummary(statement, entity)
            10 -> bindFileDetails(statement, entity)
            11 -> bindFileUpload(statement, entity)
            12 -> bindAttachment(statement, entity, (database as AttachmentDao).converters)
            13 -> bindLatestBlogArticle(statement, entity)
            14 -> bindLatestFiles(statement, entity)
            15 -> bindLaunchpadCategory(statement, entity)
            16 -> bindLikesEntity(statement, entity)
            17 -> bindMessage(statement, entity)
            18 -> bindNews(statement, entity)
            19 -> bindNotification(statement, entity)
            20 -> bindPage(statement, entity)
            21 -> bindPlugins(statement, entity)
            22 -> bindSender(statement, entity)
            23 -> bindTimelineItems(statement, entity)
            24 -> bindWidget(statement, entity)
            25 -> bindWikiArticle(statement, entity)
            else -> bindWikiArticleWidget(statement, entity)
        }
    }

    /**
     * Each string lists the SET columns first and the WHERE columns last, so placeholder n in the
     * SQL is bind index n in the matching helper. For the channel table, nine SET placeholders
     * take indexes 1 to 9 and the id in WHERE takes 10. With OR ABORT, SQLite cancels only this
     * statement on a constraint violation, undoes its partial changes and keeps earlier work in
     * the transaction. A WHERE that matches no row changes nothing and raises no error.
     */
    override fun createQuery(): String {
        return when (tableIndex) {
            // Nine SET placeholders plus the id in WHERE give ten bind indexes, which matches
            // bindAnalytics ending at 10.
            0 -> "UPDATE OR ABORT `analytics_data` SET `id` = ?,`eventTime` = ?,`from` = ?,`to` = ?,`eventType` = ?,`context` = ?,`sentToServer` = ?,`session` = ?,`sentToServerDate` = ? WHERE `id` = ?"
            // Fifteen SET placeholders plus the WHERE id give sixteen. The group and key columns
            // are backquoted like every other name, which also keeps SQL keywords usable as column
            // names.
            1 -> "UPDATE OR ABORT `page_apps` SET `id` = ?,`key` = ?,`displayName` = ?,`slug` = ?,`typeName` = ?,`active` = ?,`senderId` = ?,`senderSlug` = ?,`senderType` = ?,`senderName` = ?,`rootFolderId` = ?,`_permissions` = ?,`group` = ?,`settings` = ?,`defaultLanguage` = ? WHERE `id` = ?"
            // Nineteen SET placeholders plus the id give twenty. Index 12 below returns an
            // identical string, so both slots write the same columns.
            2 -> "UPDATE OR ABORT `attachment` SET `id` = ?,`serverId` = ?,`channelId` = ?,`name` = ?,`originalMimeType` = ?,`contentType` = ?,`length` = ?,`created` = ?,`modified` = ?,`downloadUrl` = ?,`localUri` = ?,`fileId` = ?,`storage` = ?,`storageAvailable` = ?,`webViewLink` = ?,`width` = ?,`height` = ?,`displayName` = ?,`orientation` = ? WHERE `id` = ?"
            // This table is keyed on idBookmark, not on an id column. Thirty-three SET
            // placeholders are followed by idBookmark at index 34.
            3 -> "UPDATE OR ABORT `bookmarkItems` SET `idBookmark` = ?,`created` = ?,`author` = ?,`recipient` = ?,`targetId` = ?,`targetType` = ?,`content` = ?,`message` = ?,`readConfirmation` = ?,`wasDeleted` = ?,`totalElements` = ?,`last` = ?,`pageable` = ?,`itemType` = ?,`event` = ?,`article` = ?,`page` = ?,`workspace` = ?,`relevantSharedData` = ?,`targetItemId` = ?,`attachment` = ?,`linkPreviews` = ?,`videoPreviews` = ?,`storyTarget` = ?,`isReadConfirmed` = ?,`teaserTitle` = ?,`teaserContent` = ?,`teaserMedia` = ?,`surveyLink` = ?,`surveyButtonText` = ?,`title` = ?,`surveyType` = ?,`isTimelinePoll` = ? WHERE `idBookmark` = ?"
            4 -> "UPDATE OR ABORT `channel` SET `id` = ?,`type` = ?,`name` = ?,`updated` = ?,`updatedId` = ?,`message` = ?,`admins` = ?,`deleted` = ?,`muted` = ? WHERE `id` = ?"
            5 -> "UPDATE OR ABORT `comment` SET `id` = ?,`targetId` = ?,`targetTypeName` = ?,`senderId` = ?,`created` = ?,`modified` = ?,`message` = ?,`edited` = ?,`removed` = ?,`isReported` = ?,`permissions` = ?,`subCommentCount` = ?,`likeCountResponse` = ?,`subscriptionToken` = ?,`parentId` = ?,`subscribedForNotifications` = ?,`translatedMessage` = ?,`isTranslationDisplayed` = ?,`isTranslatable` = ? WHERE `id` = ?"
            // The WHERE clause needs both id and localType, so twenty-five SET placeholders are
            // followed by the id at 26 and the localType at 27. A row with the same id but another
            // localType is not touched.
            6 -> "UPDATE OR ABORT `communities` SET `id` = ?,`slug` = ?,`typeName` = ?,`created` = ?,`displayNameInitials` = ?,`displayName` = ?,`color` = ?,`modified` = ?,`publishDate` = ?,`name` = ?,`description` = ?,`usedLanguage` = ?,`defaultLanguage` = ?,`published` = ?,`categories` = ?,`imageUrls` = ?,`visibility` = ?,`membershipStatus` = ?,`communityIsPublic` = ?,`appNavigation` = ?,`topApps` = ?,`subscribed` = ?,`memberCount` = ?,`permissions` = ?,`localType` = ? WHERE `id` = ? AND `localType` = ?"
            // Forty-one SET placeholders and the WHERE id give forty-two. bindContact fills these
            // with plain fields and one static conversion.
            7 -> "UPDATE OR ABORT `contact` SET `id` = ?,`updatedId` = ?,`firstName` = ?,`lastName` = ?,`displayName` = ?,`active` = ?,`follow` = ?,`email` = ?,`status` = ?,`company` = ?,`jobTitle` = ?,`department` = ?,`mobile` = ?,`phone` = ?,`location` = ?,`website` = ?,`languages` = ?,`homeTown` = ?,`skype` = ?,`xing` = ?,`linkedin` = ?,`twitter` = ?,`facebook` = ?,`office` = ?,`education` = ?,`interests` = ?,`projects` = ?,`expertise` = ?,`about` = ?,`displayNameInitials` = ?,`color` = ?,`avatar` = ?,`birthday` = ?,`externalWorkspaceMember` = ?,`slug` = ?,`interactions` = ?,`customProperties` = ?,`cover` = ?,`room` = ?,`haiiloPronouns` = ?,`hasMessagingPermission` = ? WHERE `id` = ?"
            // Twenty-eight SET placeholders plus the id give twenty-nine, and the next entry
            // repeats this text exactly.
            8 -> "UPDATE OR ABORT `event` SET `id` = ?,`slug` = ?,`typeName` = ?,`created` = ?,`modified` = ?,`displayNameInitials` = ?,`displayName` = ?,`color` = ?,`visibilityName` = ?,`imageUrls` = ?,`defaultLanguage` = ?,`usedLanguage` = ?,`deleted` = ?,`name` = ?,`place` = ?,`description` = ?,`startDate` = ?,`endDate` = ?,`timezone` = ?,`fullDay` = ?,`showParticipants` = ?,`requestDefiniteAnswer` = ?,`status` = ?,`attendingCount` = ?,`isPublic` = ?,`limitedParticipants` = ?,`participationPermission` = ?,`host` = ? WHERE `id` = ?"
            9 -> "UPDATE OR ABORT `event` SET `id` = ?,`slug` = ?,`typeName` = ?,`created` = ?,`modified` = ?,`displayNameInitials` = ?,`displayName` = ?,`color` = ?,`visibilityName` = ?,`imageUrls` = ?,`defaultLanguage` = ?,`usedLanguage` = ?,`deleted` = ?,`name` = ?,`place` = ?,`description` = ?,`startDate` = ?,`endDate` = ?,`timezone` = ?,`fullDay` = ?,`showParticipants` = ?,`requestDefiniteAnswer` = ?,`status` = ?,`attendingCount` = ?,`isPublic` = ?,`limitedParticipants` = ?,`participationPermission` = ?,`host` = ? WHERE `id` = ?"
            // The key is id plus senderId, so twenty-one SET placeholders are followed by the id
            // at 22 and the senderId at 23.
            10 -> "UPDATE OR ABORT `file_details` SET `id` = ?,`senderId` = ?,`name` = ?,`displayName` = ?,`created` = ?,`modified` = ?,`typeName` = ?,`contentType` = ?,`description` = ?,`length` = ?,`folder` = ?,`parentId` = ?,`appRoot` = ?,`subscriptionToken` = ?,`likeCountResponse` = ?,`commentCount` = ?,`permissions` = ?,`imageMetaData` = ?,`subscribedForNotifications` = ?,`authorName` = ?,`sender` = ? WHERE `id` = ? AND `senderId` = ?"
            11 -> "UPDATE OR ABORT `file_upload` SET `id` = ?,`serverUid` = ?,`localUri` = ?,`filename` = ?,`contentType` = ?,`length` = ?,`created` = ?,`uploaded` = ?,`uploadState` = ?,`sendOriginalFile` = ? WHERE `id` = ?"
            12 -> "UPDATE OR ABORT `attachment` SET `id` = ?,`serverId` = ?,`channelId` = ?,`name` = ?,`originalMimeType` = ?,`contentType` = ?,`length` = ?,`created` = ?,`modified` = ?,`downloadUrl` = ?,`localUri` = ?,`fileId` = ?,`storage` = ?,`storageAvailable` = ?,`webViewLink` = ?,`width` = ?,`height` = ?,`displayName` = ?,`orientation` = ? WHERE `id` = ?"
            // The WHERE clause names widgetId before articleId, which is the reverse of the SET
            // list. For that reason the helper binds the widgetId at 16 and the articleId at 17.
            13 -> "UPDATE OR ABORT `latest_blog_article` SET `articleId` = ?,`widgetId` = ?,`title` = ?,`senderName` = ?,`publishDate` = ?,`published` = ?,`created` = ?,`modified` = ?,`teaserImageWideFileId` = ?,`teaserImageWideSenderId` = ?,`appDisplayName` = ?,`articleTarget` = ?,`appTarget` = ?,`belroRel` = ?,`teaserText` = ? WHERE `widgetId` = ? AND `articleId` = ?"
            // As with the blog article table, the WHERE order is widgetId then appId. Four SET
            // placeholders are therefore followed by the widgetId at 5 and the appId at 6.
            14 -> "UPDATE OR ABORT `latest_files` SET `appId` = ?,`widgetId` = ?,`files` = ?,`app` = ? WHERE `widgetId` = ? AND `appId` = ?"
            15 -> "UPDATE OR ABORT `launchpad_category` SET `id` = ?,`name` = ?,`content` = ? WHERE `id` = ?"
            // A like row is found by senderId and targetId together. Fourteen SET placeholders are
            // followed by those two at 15 and 16.
            16 -> "UPDATE OR ABORT `likesEntity` SET `senderId` = ?,`senderSlug` = ?,`senderDisplayName` = ?,`senderType` = ?,`imageUrls` = ?,`senderInitials` = ?,`senderColor` = ?,`created` = ?,`modified` = ?,`targetId` = ?,`targetType` = ?,`isPublic` = ?,`externalWorkspaceMember` = ?,`reactionType` = ? WHERE `senderId` = ? AND `targetId` = ?"
            17 -> "UPDATE OR ABORT `message` SET `id` = ?,`serverId` = ?,`channelId` = ?,`message` = ?,`notificationType` = ?,`notificationArg1` = ?,`notificationArg2` = ?,`created` = ?,`contact` = ?,`updatedId` = ?,`syncingState` = ?,`hasAttachments` = ?,`deleted` = ? WHERE `id` = ?"
            // The WHERE clause narrows by id and by the personalFeedItem flag. A row with the same
            // id but the other flag value is left alone. Thirty-nine SET placeholders are followed
            // by the id at 40 and the flag at 41.
            18 -> "UPDATE OR ABORT `news` SET `id` = ?,`appId` = ?,`senderId` = ?,`title` = ?,`teaserText` = ?,`teaserImageUrl` = ?,`teaserImageWideUrl` = ?,`showTeaserWithText` = ?,`senderName` = ?,`senderType` = ?,`typeName` = ?,`created` = ?,`updated` = ?,`publishDate` = ?,`author` = ?,`originalAuthor` = ?,`senderAvatarImageUrl` = ?,`publishAsAuthor` = ?,`translations` = ?,`defaultLanguage` = ?,`published` = ?,`commentsEnabled` = ?,`commentsFrozen` = ?,`permissions` = ?,`likeCountResponse` = ?,`commentCount` = ?,`subscriptionToken` = ?,`personalFeedItem` = ?,`subscribedForNotifications` = ?,`usedLanguage` = ?,`isContentTranslatable` = ?,`isTitleTranslatable` = ?,`isTeaserTranslatable` = ?,`isTranslationDisplayed` = ?,`titleTranslation` = ?,`teaserTranslation` = ?,`teaserImageWideFileId` = ?,`teaserImageWideSenderId` = ?,`podcastLanguages` = ? WHERE `id` = ? AND `personalFeedItem` = ?"
            19 -> "UPDATE OR ABORT `notification` SET `id` = ?,`author` = ?,`messageKey` = ?,`messageArguments` = ?,`category` = ?,`clicked` = ?,`seen` = ?,`created` = ?,`excerpt` = ?,`typeName` = ?,`targetId` = ?,`target` = ? WHERE `id` = ?"
            // Like the communities entry, this one matches on id and localType. Twenty-seven SET
            // placeholders are followed by the id at 28 and the localType at 29.
            20 -> "UPDATE OR ABORT `page` SET `id` = ?,`slug` = ?,`typeName` = ?,`created` = ?,`displayNameInitials` = ?,`displayName` = ?,`color` = ?,`modified` = ?,`publishDate` = ?,`name` = ?,`description` = ?,`usedLanguage` = ?,`defaultLanguage` = ?,`published` = ?,`categories` = ?,`imageUrls` = ?,`visibility` = ?,`autoSubscribeType` = ?,`userSubscriptionsCount` = ?,`pageIsPublic` = ?,`appNavigation` = ?,`topApps` = ?,`subscribed` = ?,`autoSubscribe` = ?,`adminIds` = ?,`permissions` = ?,`localType` = ? WHERE `id` = ? AND `localType` = ?"
            21 -> "UPDATE OR ABORT `plugins` SET `id` = ?,`manifest` = ?,`enabled` = ?,`restricted` = ? WHERE `id` = ?"
            22 -> "UPDATE OR ABORT `sender` SET `id` = ?,`slug` = ?,`created` = ?,`modified` = ?,`displayName` = ?,`displayNameInitials` = ?,`color` = ?,`senderIsPublic` = ?,`imageUrls` = ?,`typeName` = ?,`externalWorkspaceMember` = ? WHERE `id` = ?"
            // Rows are found by internalId rather than by the id column. Twenty-nine SET
            // placeholders are followed by internalId at 30.
            23 -> "UPDATE OR ABORT `timelineItems` SET `internalId` = ?,`id` = ?,`data` = ?,`timelineSenderId` = ?,`author` = ?,`recipient` = ?,`itemType` = ?,`created` = ?,`stickyExpiry` = ?,`restricted` = ?,`unread` = ?,`parentPublic` = ?,`remoteReference` = ?,`reportThresholdExceeded` = ?,`likeCountResponse` = ?,`relevantShareResponse` = ?,`commentCount` = ?,`linkPreviews` = ?,`videoPreviews` = ?,`permissions` = ?,`subscriptionToken` = ?,`articleId` = ?,`savedBookmark` = ?,`bookMarkId` = ?,`isPostConfirmed` = ?,`storyTarget` = ?,`subscribedForNotifications` = ?,`isTranslatable` = ?,`praisedSenders` = ? WHERE `internalId` = ?"
            24 -> "UPDATE OR ABORT `widget` SET `id` = ?,`parentId` = ?,`parentType` = ?,`type` = ?,`key` = ?,`slot` = ?,`priority` = ?,`settings` = ?,`revisionNumber` = ? WHERE `id` = ?"
            // Twenty-five SET placeholders plus the WHERE id give twenty-six bind indexes.
            25 -> "UPDATE OR ABORT `wiki_articles` SET `id` = ?,`appId` = ?,`senderId` = ?,`author` = ?,`title` = ?,`created` = ?,`modified` = ?,`displayName` = ?,`typeName` = ?,`itemType` = ?,`parentPublic` = ?,`sortOrder` = ?,`wikiArticles` = ?,`parentId` = ?,`shareCount` = ?,`revisionNumber` = ?,`translations` = ?,`defaultLanguage` = ?,`subscriptionToken` = ?,`commentCount` = ?,`likeCount` = ?,`permissions` = ?,`subscribedForNotifications` = ?,`teaserImageWideUrl` = ?,`showTeaserWithText` = ? WHERE `id` = ?"
            else -> "UPDATE OR ABORT `wiki_article_widget` SET `articleId` = ?,`widgetId` = ?,`title` = ?,`senderName` = ?,`created` = ?,`modified` = ?,`updated` = ?,`articleTarget` = ?,`belroRel` = ? WHERE `articleId` = ? AND `widgetId` = ?"
        }
    }

    /**
     * This helper fills the nine analytics columns and then the id for the WHERE clause. No
     * converters are needed because every value is a string, a long, an enum or a Boolean.
     */
    private fun bindAnalytics(statement: SQLiteStatement, entity: Any) {
        val item = entity as AnalyticsEntity
        statement.bindText(1, item.id)
        statement.bindLong(2, item.eventTime)
        statement.bindLong(3, item.from)
        statement.bindLong(4, item.to)
        // The enum's name is written as text, so renaming a constant changes the text stored by
        // later updates.
        statement.bindText(5, item.eventType.name)
        val context = item.context
        if (context == null) {
            statement.bindNull(6)
        } else {
            // The strings are written out here instead of taken from name. The when must cover
            // every constant because it is used as an expression, so a new AnalyticsContextType
            // constant stops compilation until a branch is added.
            statement.bindText(6, when (context) {
                AnalyticsContextType.STREAM -> "STREAM"
                AnalyticsContextType.STANDALONE -> "STANDALONE"
            })
        }
        // SQLite has no boolean type, so a flag is stored as the integer 1 or 0. For example, true
        // becomes 1L.
        statement.bindLong(7, if (item.sentToServer) 1L else 0L)
        statement.bindText(8, item.session)
        statement.bindLong(9, item.sentToServerDate)
        // Index 10 is the WHERE id and gets the same value as SET index 1, so the row keeps its
        // key.
        statement.bindText(10, item.id)
    }

    /**
     * This helper fills a page app row from an AppResponse. Nullable strings become SQL NULL, and
     * the permissions and settings objects are encoded to JSON text with the shared converters.
     */
    private fun bindPageApp(statement: SQLiteStatement, entity: Any) {
        val item = entity as AppResponse
        // The converters are taken from database cast to RowAdapterOwner. An adapter built with
        // another database type fails here with a ClassCastException.
        val converters = (database as RowAdapterOwner).converters

        statement.bindText(1, item.id)
        statement.bindText(2, item.key)

        val displayName = item.displayName
        if (displayName == null) statement.bindNull(3) else statement.bindText(3, displayName)

        val slug = item.slug
        if (slug == null) statement.bindNull(4) else statement.bindText(4, slug)

        val typeName = item.typeName
        if (typeName == null) statement.bindNull(5) else statement.bindText(5, typeName)

        // The active flag is non-null, so it is bound directly as 1 or 0, with no NULL branch.
        statement.bindLong(6, if (item.active) 1L else 0L)

        val senderId = item.senderId
        if (senderId == null) statement.bindNull(7) else statement.bindText(7, senderId)

        val senderSlug = item.senderSlug
        if (senderSlug == null) statement.bindNull(8) else statement.bindText(8, senderSlug)

        val senderType = item.senderType
        if (senderType == null) statement.bindNull(9) else statement.bindText(9, senderType)

        val senderName = item.senderName
        if (senderName == null) statement.bindNull(10) else statement.bindText(10, senderName)

        val rootFolderId = item.rootFolderId
        if (rootFolderId == null) statement.bindNull(11) else statement.bindText(11, rootFolderId)

        val permissions = item._permissions
        // The object is only encoded when present. A null value leaves permissionsString null, and
        // the column receives SQL NULL rather than a JSON null literal.
        val permissionsString = permissions?.let { converters.jsonParser.encodeToString(AppPermissionResponse.serializer(), it) }
        if (permissionsString == null) statement.bindNull(12) else statement.bindText(12, permissionsString)

        val group = item.group
        if (group == null) statement.bindNull(13) else statement.bindText(13, group)

        val settings = item.settings
        // The settings go through the same pattern as the permissions, using the
        // AppSettingsResponse serializer.
        val settingsString = settings?.let { converters.jsonParser.encodeToString(AppSettingsResponse.serializer(), it) }
        if (settingsString == null) statement.bindNull(14) else statement.bindText(14, settingsString)

        val defaultLanguage = item.defaultLanguage
        if (defaultLanguage == null) statement.bindNull(15) else statement.bindText(15, defaultLanguage)

        // The id at 16 fills the WHERE placeholder and repeats the value written to SET index 1.
        statement.bindText(16, item.id)
    }

    /**
     * This helper writes nineteen attachment columns and the WHERE id at 20. The converters
     * argument is not read in the body, so every value is written directly or after a simple
     * conversion.
     */
    private fun bindAttachment(statement: SQLiteStatement, entity: Any, converters: JsonConverter) {
        val item = entity as Attachment
        statement.bindText(1, item.id)

        val serverId = item.serverId
        if (serverId == null) statement.bindNull(2) else statement.bindText(2, serverId)

        // channelId is bound without a null check, so it must be non-null in the model.
        statement.bindText(3, item.channelId)

        val name = item.name
        if (name == null) statement.bindNull(4) else statement.bindText(4, name)

        val originalMimeType = item.originalMimeType
        if (originalMimeType == null) statement.bindNull(5) else statement.bindText(5, originalMimeType)

        // The contentType enum is stored by its name, and a null enum becomes SQL NULL.
        val contentType = item.contentType?.name
        if (contentType == null) statement.bindNull(6) else statement.bindText(6, contentType)

        val length = item.length
        // The length is bound as a long only when present.
        if (length == null) statement.bindNull(7) else statement.bindLong(7, length)

        val created = item.created
        if (created == null) statement.bindNull(8) else statement.bindLong(8, created)

        val modified = item.modified
        if (modified == null) statement.bindNull(9) else statement.bindLong(9, modified)

        val downloadUrl = item.downloadUrl
        if (downloadUrl == null) statement.bindNull(10) else statement.bindText(10, downloadUrl)

        val localUri = item.localUri
        if (localUri == null) statement.bindNull(11) else statement.bindText(11, localUri)

        val fileId = item.fileId
        if (fileId == null) statement.bindNull(12) else statement.bindText(12, fileId)

        // The storage enum uses the same name-or-NULL pattern as contentType.
        val storage = item.storage?.name
        if (storage == null) statement.bindNull(13) else statement.bindText(13, storage)

        // A nullable Boolean keeps three states in the column: NULL when unknown, 1 for true and 0
        // for false.
        val storageAvailable = item.storageAvailable?.let { if (it) 1L else 0L }
        if (storageAvailable == null) statement.bindNull(14) else statement.bindLong(14, storageAvailable)

        val webViewLink = item.webViewLink
        if (webViewLink == null) statement.bindNull(15) else statement.bindText(15, webViewLink)

        // width, height and orientation are widened with toLong because bindLong takes a long. A
        // null value skips the conversion and binds NULL.
        val width = item.width?.let { it.toLong() }
        if (width == null) statement.bindNull(16) else statement.bindLong(16, width)

        val height = item.height?.let { it.toLong() }
        if (height == null) statement.bindNull(17) else statement.bindLong(17, height)

        val displayName = item.displayName
        if (displayName == null) statement.bindNull(18) else statement.bindText(18, displayName)

        val orientation = item.orientation?.let { it.toLong() }
        if (orientation == null) statement.bindNull(19) else statement.bindLong(19, orientation)

        // The WHERE id at 20 matches the value written to SET index 1.
        statement.bindText(20, item.id)
    }

    /**
     * This helper fills the thirty-three bookmark columns, and then idBookmark at 34 for the WHERE
     * clause. Nested objects and lists are encoded through converters taken from database cast to
     * BookmarkDao.
     */
    private fun bindSavedBookmarkItem(statement: SQLiteStatement, entity: Any) {
        val item = entity as SavedBookMarkItem
        val converters = (database as BookmarkDao).converters

        // idBookmark is the key column of this table, so it goes into SET index 1 and again into
        // WHERE index 34.
        statement.bindText(1, item.idBookmark)

        val created = item.created?.let { it.toLong() }
        if (created == null) statement.bindNull(2) else statement.bindLong(2, created)

        // The author may be passed as null. Whatever encodeSenderItem returns is bound, and a null
        // result becomes SQL NULL. The recipient below follows the same path.
        val authorString = converters.encodeSenderItem(item.author)
        if (authorString == null) statement.bindNull(3) else statement.bindText(3, authorString)

        val recipientString = converters.encodeSenderItem(item.recipient)
        if (recipientString == null) statement.bindNull(4) else statement.bindText(4, recipientString)

        // targetId and targetType are bound without null checks, so both must be non-null.
        statement.bindText(5, item.targetId)
        statement.bindText(6, item.targetType)

        val content = item.content
        if (content == null) statement.bindNull(7) else statement.bindText(7, content)

        val message = item.message
        if (message == null) statement.bindNull(8) else statement.bindText(8, message)

        // readConfirmation maps to column 9. The separate isReadConfirmed value maps to column 25,
        // and each keeps its own NULL, 1 or 0.
        val readConfirmed = item.readConfirmation?.let { if (it) 1L else 0L }
        if (readConfirmed == null) statement.bindNull(9) else statement.bindLong(9, readConfirmed)

        statement.bindLong(10, if (item.wasDeleted) 1L else 0L)
        // totalElements and pageable, at index 13, are non-null numbers bound as longs.
        statement.bindLong(11, item.totalElements)

        val last = item.last?.let { if (it) 1L else 0L }
        if (last == null) statement.bindNull(12) else statement.bindLong(12, last)

        statement.bindLong(13, item.pageable)
        // itemType is stored by its enum name and has no NULL branch.
        statement.bindText(14, item.itemType.name)


        // The event and article objects are turned into JSON with their serializers only when
        // present, and otherwise bound as NULL.
        val eventString = item.event?.let { converters.jsonParser.encodeToString(EventContent.serializer(), it) }
        if (eventString == null) statement.bindNull(15) else statement.bindText(15, eventString)

        val articleString = item.article?.let { converters.jsonParser.encodeToString(ArticleTimelineData.serializer(), it) }
        if (articleString == null) statement.bindNull(16) else statement.bindText(16, articleString)

        // The page and workspace are both encoded with encodeContentItem and stored in their own
        // columns, 17 and 18.
        val pageString = converters.encodeContentItem(item.page)
        if (pageString == null) statement.bindNull(17) else statement.bindText(17, pageString)

        val workspaceString = converters.encodeContentItem(item.workspace)
        if (workspaceString == null) statement.bindNull(18) else statement.bindText(18, workspaceString)

        // The shared target data uses the jsonParser encoder with the SharedTargetDataResponse
        // serializer.
        val sharedDataString = item.relevantSharedData?.let { converters.jsonParser.encodeToString(SharedTargetDataResponse.serializer(), it) }
        if (sharedDataString == null) statement.bindNull(19) else statement.bindText(19, sharedDataString)

        // targetItemId is bound without a null check and must be non-null.
        statement.bindText(20, item.targetItemId)

        // The attachment, linkPreviews and videoPreviews lists are passed through typed() before
        // their encoders run. Each null result is bound as NULL.
        val attachmentString = converters.encodeBlocks(item.attachment.typed())
        if (attachmentString == null) statement.bindNull(21) else statement.bindText(21, attachmentString)

        val linkPreviewsString = converters.encodeLinkPreviews(item.linkPreviews.typed())
        if (linkPreviewsString == null) statement.bindNull(22) else statement.bindText(22, linkPreviewsString)

        val videoPreviewsString = converters.encodeVideoPreviews(item.videoPreviews.typed())
        if (videoPreviewsString == null) statement.bindNull(23) else statement.bindText(23, videoPreviewsString)

        // encodeStoryTarget receives the storyTarget as it stands. Its result fills column 24.
        val storyTargetString = converters.encodeStoryTarget(item.storyTarget)
        if (storyTargetString == null) statement.bindNull(24) else statement.bindText(24, storyTargetString)

        val readConfirmedFull = item.isReadConfirmed?.let { if (it) 1L else 0L }
        if (readConfirmedFull == null) statement.bindNull(25) else statement.bindLong(25, readConfirmedFull)

        val teaserTitle = item.teaserTitle
        if (teaserTitle == null) statement.bindNull(26) else statement.bindText(26, teaserTitle)

        val teaserContent = item.teaserContent
        if (teaserContent == null) statement.bindNull(27) else statement.bindText(27, teaserContent)

        // teaserMedia is stored through encodeTimelineEntries, using the same typed() step as the
        // other lists.
        val teaserMediaString = converters.encodeTimelineEntries(item.teaserMedia.typed())
        if (teaserMediaString == null) statement.bindNull(28) else statement.bindText(28, teaserMediaString)

        val surveyLink = item.surveyLink
        if (surveyLink == null) statement.bindNull(29) else statement.bindText(29, surveyLink)

        val surveyButtonText = item.surveyButtonText
        if (surveyButtonText == null) statement.bindNull(30) else statement.bindText(30, surveyButtonText)

        val title = item.title
        if (title == null) statement.bindNull(31) else statement.bindText(31, title)

        val surveyType = item.surveyType
        if (surveyType == null) statement.bindNull(32) else statement.bindText(32, surveyType)

        val isTimelinePoll = item.isTimelinePoll?.let { if (it) 1L else 0L }
        if (isTimelinePoll == null) statement.bindNull(33) else statement.bindLong(33, isTimelinePoll)

        // idBookmark at 34 fills the WHERE placeholder and matches SET index 1.
        statement.bindText(34, item.idBookmark)
    }

    /**
     * This helper writes nine channel columns and the WHERE id at 10. Only the admins column needs
     * a conversion, and that conversion is a static call.
     */
    private fun bindChannel(statement: SQLiteStatement, entity: Any) {
        val item = entity as Channel
        statement.bindText(1, item.id)

        // The type enum is stored by name, or as NULL.
        val type = item.type?.name
        if (type == null) statement.bindNull(2) else statement.bindText(2, type)

        val name = item.name
        if (name == null) statement.bindNull(3) else statement.bindText(3, name)

        // The updated time is widened with toLong when present.
        val updated = item.updated?.let { it.toLong() }
        if (updated == null) statement.bindNull(4) else statement.bindLong(4, updated)

        // updatedId is non-null and always bound as a long.
        statement.bindLong(5, item.updatedId)

        val message = item.message
        if (message == null) statement.bindNull(6) else statement.bindText(6, message)

        // joinWithComma is called statically on JsonConverter. No DAO instance is needed for
        // admins.
        val admins = JsonConverter.joinWithComma(item.admins)
        if (admins == null) statement.bindNull(7) else statement.bindText(7, admins)

        // deleted and muted are nullable flags, each stored as NULL, 1 or 0.
        val deleted = item.deleted?.let { if (it) 1L else 0L }
        if (deleted == null) statement.bindNull(8) else statement.bindLong(8, deleted)

        val muted = item.muted?.let { if (it) 1L else 0L }
        if (muted == null) statement.bindNull(9) else statement.bindLong(9, muted)

        // The WHERE id at 10 repeats SET index 1.
        statement.bindText(10, item.id)
    }

    /**
     * Binds comment with 19 SET values and id at 20. The converters come from database cast to
     * CommentDao.
     */
    private fun bindComment(statement: SQLiteStatement, entity: Any) {
        // A value of another type makes this cast throw before any column is bound.
        val item = entity as Comment
        val converters = (database as CommentDao).converters
        statement.bindText(1, item.id)

        val targetId = item.targetId
        if (targetId == null) statement.bindNull(2) else statement.bindText(2, targetId)

        // The targetType enum is stored by name in the targetTypeName column.
        val targetType = item.targetType?.name
        if (targetType == null) statement.bindNull(3) else statement.bindText(3, targetType)

        val senderId = item.senderId
        if (senderId == null) statement.bindNull(4) else statement.bindText(4, senderId)

        // created and modified are non-null and bound as longs with no NULL branch.
        statement.bindLong(5, item.created)
        statement.bindLong(6, item.modified)

        val message = item.message
        if (message == null) statement.bindNull(7) else statement.bindText(7, message)

        val edited = item.edited?.let { if (it) 1L else 0L }
        if (edited == null) statement.bindNull(8) else statement.bindLong(8, edited)

        // removed is non-null and stored as 1 or 0. The neighbouring edited and isReported flags
        // can also be NULL.
        statement.bindLong(9, if (item.removed) 1L else 0L)

        val isReported = item.isReported?.let { if (it) 1L else 0L }
        if (isReported == null) statement.bindNull(10) else statement.bindLong(10, isReported)

        // The permissions and like count are passed to their encoders even when absent, and the
        // encoder's result decides between text and NULL.
        val permissions = converters.encodePermissions(item.permissions)
        if (permissions == null) statement.bindNull(11) else statement.bindText(11, permissions)

        // subCommentCount is widened with toLong when present.
        val subCommentCount = item.subCommentCount?.let { it.toLong() }
        if (subCommentCount == null) statement.bindNull(12) else statement.bindLong(12, subCommentCount)

        val likeCountResponse = converters.encodeLikeCount(item.likeCountResponse)
        if (likeCountResponse == null) statement.bindNull(13) else statement.bindText(13, likeCountResponse)

        val subscriptionToken = item.subscriptionToken
        if (subscriptionToken == null) statement.bindNull(14) else statement.bindText(14, subscriptionToken)

        val parentId = item.parentId
        if (parentId == null) statement.bindNull(15) else statement.bindText(15, parentId)

        // These flags are non-null and each is stored as 1 or 0.
        statement.bindLong(16, if (item.subscribedForNotifications) 1L else 0L)

        val translatedMessage = item.translatedMessage
        if (translatedMessage == null) statement.bindNull(17) else statement.bindText(17, translatedMessage)

        // Both translation flags are non-null, so they are bound directly.
        statement.bindLong(18, if (item.isTranslationDisplayed) 1L else 0L)
        statement.bindLong(19, if (item.isTranslatable) 1L else 0L)

        // The WHERE id at 20 repeats SET index 1.
        statement.bindText(20, item.id)
    }

    /**
     * This helper fills the twenty-five community columns and then the two-part key. localType is
     * read once and used for both SET index 25 and WHERE index 27.
     */
    private fun bindCommunity(statement: SQLiteStatement, entity: Any) {
        val item = entity as Community
        val converters = (database as RowAdapterOwner).converters
        val localType = item.localType
        statement.bindText(1, item.id)

        val slug = item.slug
        if (slug == null) statement.bindNull(2) else statement.bindText(2, slug)

        // typeName, displayNameInitials, displayName and color are bound without null checks, so
        // all four must be present.
        statement.bindText(3, item.typeName)

        val created = item.created
        if (created == null) statement.bindNull(4) else statement.bindLong(4, created)

        statement.bindText(5, item.displayNameInitials)
        statement.bindText(6, item.displayName)
        statement.bindText(7, item.color)

        // modified and publishDate are widened with toLong only when present.
        val modified = item.modified?.let { it.toLong() }
        if (modified == null) statement.bindNull(8) else statement.bindLong(8, modified)

        val publishDate = item.publishDate?.let { it.toLong() }
        if (publishDate == null) statement.bindNull(9) else statement.bindLong(9, publishDate)

        statement.bindText(10, item.name)

        val description = item.description
        if (description == null) statement.bindNull(11) else statement.bindText(11, description)

        val usedLanguage = item.usedLanguage
        if (usedLanguage == null) statement.bindNull(12) else statement.bindText(12, usedLanguage)

        val defaultLanguage = item.defaultLanguage
        if (defaultLanguage == null) statement.bindNull(13) else statement.bindText(13, defaultLanguage)

        val published = item.published?.let { if (it) 1L else 0L }
        if (published == null) statement.bindNull(14) else statement.bindLong(14, published)

        // Categories pass through typed() and encodeCategories. A null result is bound as NULL.
        val categories = converters.encodeCategories(item.categories.typed())
        if (categories == null) statement.bindNull(15) else statement.bindText(15, categories)

        // imageUrls is encoded only when present, so encodeImageUrls is not called with null here.
        val imageUrls = item.imageUrls?.let { converters.encodeImageUrls(it) }
        if (imageUrls == null) statement.bindNull(16) else statement.bindText(16, imageUrls)

        // visibility is non-null text.
        statement.bindText(17, item.visibility)

        // membershipStatus is stored by its enum name, or as NULL.
        val membershipStatus = item.membershipStatus?.name
        if (membershipStatus == null) statement.bindNull(18) else statement.bindText(18, membershipStatus)

        // The communityIsPublic flag fills column 19 as 1 or 0.
        statement.bindLong(19, if (item.communityIsPublic) 1L else 0L)

        // The app navigation entries and the top apps each go through typed() and their own
        // encoder.
        val appNavigation = converters.encodeAppNavigations(item.appNavigation.typed())
        if (appNavigation == null) statement.bindNull(20) else statement.bindText(20, appNavigation)

        val topApps = converters.encodeAppResponses(item.topApps.typed())
        if (topApps == null) statement.bindNull(21) else statement.bindText(21, topApps)

        statement.bindLong(22, if (item.subscribed) 1L else 0L)
        // memberCount is non-null and widened to a long.
        statement.bindLong(23, item.memberCount.toLong())

        val permissions = converters.encodePermissions(item.permissions)
        if (permissions == null) statement.bindNull(24) else statement.bindText(24, permissions)

        // SET index 25 stores whatever communityLocalTypeToString returns, while WHERE index 27
        // uses localType.name directly. Changing either form changes which rows the key matches.
        val from = JsonConverter.communityLocalTypeToString(localType)
        if (from == null) statement.bindNull(25) else statement.bindText(25, from)

        // The id and localType name at 26 and 27 fill the two WHERE placeholders.
        statement.bindText(26, item.id)
        statement.bindText(27, localType.name)
    }

    /**
     * This helper writes forty-one contact columns and the WHERE id at 42. Most values are
     * nullable strings handled with the same NULL-or-text pattern. The only conversion is the
     * static propertyToString call for customProperties.
     */
    private fun bindContact(statement: SQLiteStatement, entity: Any) {
        val item = entity as Contact
        statement.bindText(1, item.id)
        // updatedId is non-null and bound as a long.
        statement.bindLong(2, item.updatedId)

        val firstName = item.firstName
        if (firstName == null) statement.bindNull(3) else statement.bindText(3, firstName)

        val lastName = item.lastName
        if (lastName == null) statement.bindNull(4) else statement.bindText(4, lastName)

        // displayName is non-null. The first and last names above can be NULL.
        statement.bindText(5, item.displayName)
        // active and follow are non-null flags, each stored as 1 or 0.
        statement.bindLong(6, if (item.active) 1L else 0L)
        statement.bindLong(7, if (item.follow) 1L else 0L)

        val email = item.email
        if (email == null) statement.bindNull(8) else statement.bindText(8, email)

        val status = item.status
        if (status == null) statement.bindNull(9) else statement.bindText(9, status)

        val company = item.company
        if (company == null) statement.bindNull(10) else statement.bindText(10, company)

        val jobTitle = item.jobTitle
        if (jobTitle == null) statement.bindNull(11) else statement.bindText(11, jobTitle)

        val department = item.department
        if (department == null) statement.bindNull(12) else statement.bindText(12, department)

        val mobile = item.mobile
        if (mobile == null) statement.bindNull(13) else statement.bindText(13, mobile)

        val phone = item.phone
        if (phone == null) statement.bindNull(14) else statement.bindText(14, phone)

        val location = item.location
        if (location == null) statement.bindNull(15) else statement.bindText(15, location)

        val website = item.website
        if (website == null) statement.bindNull(16) else statement.bindText(16, website)

        val languages = item.languages
        if (languages == null) statement.bindNull(17) else statement.bindText(17, languages)

        val homeTown = item.homeTown
        if (homeTown == null) statement.bindNull(18) else statement.bindText(18, homeTown)

        val skype = item.skype
        if (skype == null) statement.bindNull(19) else statement.bindText(19, skype)

        val xing = item.xing
        if (xing == null) statement.bindNull(20) else statement.bindText(20, xing)

        val linkedin = item.linkedin
        if (linkedin == null) statement.bindNull(21) else statement.bindText(21, linkedin)

        val twitter = item.twitter
        if (twitter == null) statement.bindNull(22) else statement.bindText(22, twitter)

        val facebook = item.facebook
        if (facebook == null) statement.bindNull(23) else statement.bindText(23, facebook)

        val office = item.office
        if (office == null) statement.bindNull(24) else statement.bindText(24, office)

        val education = item.education
        if (education == null) statement.bindNull(25) else statement.bindText(25, education)

        val interests = item.interests
        if (interests == null) statement.bindNull(26) else statement.bindText(26, interests)

        val projects = item.projects
        if (projects == null) statement.bindNull(27) else statement.bindText(27, projects)

        val expertise = item.expertise
        if (expertise == null) statement.bindNull(28) else statement.bindText(28, expertise)

        val about = item.about
        if (about == null) statement.bindNull(29) else statement.bindText(29, about)

        // displayNameInitials is bound without a null check, unlike color and avatar after it.
        statement.bindText(30, item.displayNameInitials)

        val color = item.color
        if (color == null) statement.bindNull(31) else statement.bindText(31, color)

        val avatar = item.avatar
        if (avatar == null) statement.bindNull(32) else statement.bindText(32, avatar)

        val birthday = item.birthday
        if (birthday == null) statement.bindNull(33) else statement.bindText(33, birthday)

        // externalWorkspaceMember is non-null and stored as 1 or 0.
        statement.bindLong(34, if (item.externalWorkspaceMember) 1L else 0L)

        val slug = item.slug
        if (slug == null) statement.bindNull(35) else statement.bindText(35, slug)

        // interactions is a non-null long.
        statement.bindLong(36, item.interactions)
        // customProperties is converted by a static call on JsonConverter, so this helper needs no
        // database cast. A null result is bound as NULL.
        val propertyToString = JsonConverter.propertyToString(item.customProperties)
        if (propertyToString == null) statement.bindNull(37) else statement.bindText(37, propertyToString)

        val cover = item.cover
        if (cover == null) statement.bindNull(38) else statement.bindText(38, cover)

        val room = item.room
        if (room == null) statement.bindNull(39) else statement.bindText(39, room)

        // The pronouns property fills column 40, the pronouns column in the SQL.
        val pronouns = item.pronouns
        if (pronouns == null) statement.bindNull(40) else statement.bindText(40, pronouns)

        // hasMessagingPermission fills SET index 41, and the WHERE id follows at 42.
        statement.bindLong(41, if (item.hasMessagingPermission) 1L else 0L)
        statement.bindText(42, item.id)
    }

    /**
     * This helper writes twenty-eight event columns and the WHERE id at 29. Converters from
     * database cast to RowAdapterOwner encode the image URLs, participation limit, participation
     * permission and host.
     */
    private fun bindEvent(statement: SQLiteStatement, entity: Any) {
        val item = entity as Event
        val converters = (database as RowAdapterOwner).converters
        statement.bindText(1, item.id)

        val slug = item.slug
        if (slug == null) statement.bindNull(2) else statement.bindText(2, slug)

        val typeName = item.typeName
        if (typeName == null) statement.bindNull(3) else statement.bindText(3, typeName)

        val created = item.created
        if (created == null) statement.bindNull(4) else statement.bindLong(4, created)

        val modified = item.modified
        if (modified == null) statement.bindNull(5) else statement.bindLong(5, modified)

        val displayNameInitials = item.displayNameInitials
        if (displayNameInitials == null) statement.bindNull(6) else statement.bindText(6, displayNameInitials)

        val displayName = item.displayName
        if (displayName == null) statement.bindNull(7) else statement.bindText(7, displayName)

        val color = item.color
        if (color == null) statement.bindNull(8) else statement.bindText(8, color)

        val visibilityName = item.visibilityName
        if (visibilityName == null) statement.bindNull(9) else statement.bindText(9, visibilityName)

        // imageUrls is encoded only when present, and otherwise stored as NULL.
        val imageUrls = item.imageUrls?.let { converters.encodeImageUrls(it) }
        if (imageUrls == null) statement.bindNull(10) else statement.bindText(10, imageUrls)

        val defaultLanguage = item.defaultLanguage
        if (defaultLanguage == null) statement.bindNull(11) else statement.bindText(11, defaultLanguage)

        val usedLanguage = item.usedLanguage
        if (usedLanguage == null) statement.bindNull(12) else statement.bindText(12, usedLanguage)

        // deleted is a nullable flag stored as NULL, 1 or 0.
        val deleted = item.deleted?.let { if (it) 1L else 0L }
        if (deleted == null) statement.bindNull(13) else statement.bindLong(13, deleted)

        val name = item.name
        if (name == null) statement.bindNull(14) else statement.bindText(14, name)

        val place = item.place
        if (place == null) statement.bindNull(15) else statement.bindText(15, place)

        val description = item.description
        if (description == null) statement.bindNull(16) else statement.bindText(16, description)

        // startDate and endDate are bound as text without null checks, so both must be present.
        statement.bindText(17, item.startDate)
        statement.bindText(18, item.endDate)

        val timezone = item.timezone
        if (timezone == null) statement.bindNull(19) else statement.bindText(19, timezone)

        // fullDay, showParticipants and requestDefiniteAnswer each keep three states: NULL, 1 or
        // 0.
        val fullDay = item.fullDay?.let { if (it) 1L else 0L }
        if (fullDay == null) statement.bindNull(20) else statement.bindLong(20, fullDay)

        val showParticipants = item.showParticipants?.let { if (it) 1L else 0L }
        if (showParticipants == null) statement.bindNull(21) else statement.bindLong(21, showParticipants)

        val requestDefiniteAnswer = item.requestDefiniteAnswer?.let { if (it) 1L else 0L }
        if (requestDefiniteAnswer == null) statement.bindNull(22) else statement.bindLong(22, requestDefiniteAnswer)

        // The event status is stored by its enum name.
        val status = item.status?.let { it.name }
        if (status == null) statement.bindNull(23) else statement.bindText(23, status)

        // attendingCount is widened with toLong when present.
        val attendingCount = item.attendingCount?.let { it.toLong() }
        if (attendingCount == null) statement.bindNull(24) else statement.bindLong(24, attendingCount)

        val isPublic = item.isPublic?.let { if (it) 1L else 0L }
        if (isPublic == null) statement.bindNull(25) else statement.bindLong(25, isPublic)

        // The participation limit and permission are passed to their encoders even when null, and
        // each result decides between text and NULL.
        val limitedParticipants = converters.encodeParticipantsLimit(item.limitedParticipants)
        if (limitedParticipants == null) statement.bindNull(26) else statement.bindText(26, limitedParticipants)

        val participationPermission = converters.encodeParticipationPermission(item.participationPermission)
        if (participationPermission == null) statement.bindNull(27) else statement.bindText(27, participationPermission)

        // The host goes through encodeSenderItem, the same encoder used for authors elsewhere in
        // this adapter.
        val host = converters.encodeSenderItem(item.host)
        if (host == null) statement.bindNull(28) else statement.bindText(28, host)

        // The WHERE id at 29 matches SET index 1.
        statement.bindText(29, item.id)
    }

    /**
     * This helper binds the same twenty-nine positions from the same Event fields as bindEvent,
     * for index 9. It must stay in step with both bindEvent and the shared event statement.
     */
    private fun bindEventSummary(statement: SQLiteStatement, entity: Any) {
        val item = entity as Event
        val converters = (database as RowAdapterOwner).converters
        statement.bindText(1, item.id)

        val slug = item.slug
        if (slug == null) statement.bindNull(2) else statement.bindText(2, slug)

        val typeName = item.typeName
        if (typeName == null) statement.bindNull(3) else statement.bindText(3, typeName)

        val created = item.created
        if (created == null) statement.bindNull(4) else statement.bindLong(4, created)

        val modified = item.modified
        if (modified == null) statement.bindNull(5) else statement.bindLong(5, modified)

        val displayNameInitials = item.displayNameInitials
        if (displayNameInitials == null) statement.bindNull(6) else statement.bindText(6, displayNameInitials)

        val displayName = item.displayName
        if (displayName == null) statement.bindNull(7) else statement.bindText(7, displayName)

        val color = item.color
        if (color == null) statement.bindNull(8) else statement.bindText(8, color)

        val visibilityName = item.visibilityName
        if (visibilityName == null) statement.bindNull(9) else statement.bindText(9, visibilityName)

        val imageUrls = item.imageUrls?.let { converters.encodeImageUrls(it) }
        if (imageUrls == null) statement.bindNull(10) else statement.bindText(10, imageUrls)

        val defaultLanguage = item.defaultLanguage
        if (defaultLanguage == null) statement.bindNull(11) else statement.bindText(11, defaultLanguage)

        val usedLanguage = item.usedLanguage
        if (usedLanguage == null) statement.bindNull(12) else statement.bindText(12, usedLanguage)

        val deleted = item.deleted?.let { if (it) 1L else 0L }
        if (deleted == null) statement.bindNull(13) else statement.bindLong(13, deleted)

        val name = item.name
        if (name == null) statement.bindNull(14) else statement.bindText(14, name)

        val place = item.place
        if (place == null) statement.bindNull(15) else statement.bindText(15, place)

        val description = item.description
        if (description == null) statement.bindNull(16) else statement.bindText(16, description)

        statement.bindText(17, item.startDate)
        statement.bindText(18, item.endDate)

        val timezone = item.timezone
        if (timezone == null) statement.bindNull(19) else statement.bindText(19, timezone)

        val fullDay = item.fullDay?.let { if (it) 1L else 0L }
        if (fullDay == null) statement.bindNull(20) else statement.bindLong(20, fullDay)

        val showParticipants = item.showParticipants?.let { if (it) 1L else 0L }
        if (showParticipants == null) statement.bindNull(21) else statement.bindLong(21, showParticipants)

        val requestDefiniteAnswer = item.requestDefiniteAnswer?.let { if (it) 1L else 0L }
        if (requestDefiniteAnswer == null) statement.bindNull(22) else statement.bindLong(22, requestDefiniteAnswer)

        val status = item.status?.let { it.name }
        if (status == null) statement.bindNull(23) else statement.bindText(23, status)

        val attendingCount = item.attendingCount?.let { it.toLong() }
        if (attendingCount == null) statement.bindNull(24) else statement.bindLong(24, attendingCount)

        val isPublic = item.isPublic?.let { if (it) 1L else 0L }
        if (isPublic == null) statement.bindNull(25) else statement.bindLong(25, isPublic)

        val limitedParticipants = converters.encodeParticipantsLimit(item.limitedParticipants)
        if (limitedParticipants == null) statement.bindNull(26) else statement.bindText(26, limitedParticipants)

        val participationPermission = converters.encodeParticipationPermission(item.participationPermission)
        if (participationPermission == null) statement.bindNull(27) else statement.bindText(27, participationPermission)

        val host = converters.encodeSenderItem(item.host)
        if (host == null) statement.bindNull(28) else statement.bindText(28, host)

        // The id at 29 fills the WHERE placeholder of the event statement.
        statement.bindText(29, item.id)
    }

    /**
     * This helper fills twenty-one file detail columns and then the two-part key, the id at 22 and
     * the senderId at 23. Nested values go through converters from database cast to
     * RowAdapterOwner.
     */
    private fun bindFileDetails(statement: SQLiteStatement, entity: Any) {
        val item = entity as FileDetails
        val converters = (database as RowAdapterOwner).converters
        statement.bindText(1, item.id)
        // senderId is part of the key, so it is bound without a null check here and again at WHERE
        // index 23.
        statement.bindText(2, item.senderId)

        val name = item.name
        if (name == null) statement.bindNull(3) else statement.bindText(3, name)

        val displayName = item.displayName
        if (displayName == null) statement.bindNull(4) else statement.bindText(4, displayName)

        // created and modified are non-null longs.
        statement.bindLong(5, item.created)
        statement.bindLong(6, item.modified)

        val typeName = item.typeName
        if (typeName == null) statement.bindNull(7) else statement.bindText(7, typeName)

        val contentType = item.contentType
        if (contentType == null) statement.bindNull(8) else statement.bindText(8, contentType)

        val description = item.description
        if (description == null) statement.bindNull(9) else statement.bindText(9, description)

        val length = item.length
        // length is a nullable long bound directly when present.
        if (length == null) statement.bindNull(10) else statement.bindLong(10, length)

        // folder and appRoot are nullable flags stored as NULL, 1 or 0.
        val folder = item.folder?.let { if (it) 1L else 0L }
        if (folder == null) statement.bindNull(11) else statement.bindLong(11, folder)

        val parentId = item.parentId
        if (parentId == null) statement.bindNull(12) else statement.bindText(12, parentId)

        val appRoot = item.appRoot?.let { if (it) 1L else 0L }
        if (appRoot == null) statement.bindNull(13) else statement.bindLong(13, appRoot)

        val subscriptionToken = item.subscriptionToken
        if (subscriptionToken == null) statement.bindNull(14) else statement.bindText(14, subscriptionToken)

        // The like count and permissions are passed to their encoders as they are, and a null
        // result is bound as NULL.
        val likeCountResponse = converters.encodeLikeCount(item.likeCountResponse)
        if (likeCountResponse == null) statement.bindNull(15) else statement.bindText(15, likeCountResponse)

        val commentCount = item.commentCount?.let { it.toLong() }
        if (commentCount == null) statement.bindNull(16) else statement.bindLong(16, commentCount)

        val permissions = converters.encodePermissions(item.permissions)
        if (permissions == null) statement.bindNull(17) else statement.bindText(17, permissions)

        // Image metadata is written as JSON with the ImageMetaDataResponse serializer, only when
        // present.
        val imageMetaData = item.imageMetaData?.let { converters.jsonParser.encodeToString(ImageMetaDataResponse.serializer(), it) }
        if (imageMetaData == null) statement.bindNull(18) else statement.bindText(18, imageMetaData)

        // subscribedForNotifications is non-null and stored as 1 or 0.
        statement.bindLong(19, if (item.subscribedForNotifications) 1L else 0L)

        val authorName = item.authorName
        if (authorName == null) statement.bindNull(20) else statement.bindText(20, authorName)

        // The sender object is encoded with encodeSenderItem into column 21.
        val sender = converters.encodeSenderItem(item.sender)
        if (sender == null) statement.bindNull(21) else statement.bindText(21, sender)

        // The id and senderId fill the two WHERE placeholders in the order the SQL names them.
        statement.bindText(22, item.id)
        statement.bindText(23, item.senderId)
    }

    /**
     * This helper writes ten upload columns and the WHERE id at 11. Every value is plain, so no
     * converters are needed.
     */
    private fun bindFileUpload(statement: SQLiteStatement, entity: Any) {
        val item = entity as FileUpload
        statement.bindText(1, item.id)

        val serverUid = item.serverUid
        if (serverUid == null) statement.bindNull(2) else statement.bindText(2, serverUid)

        // localUri is non-null, unlike serverUid, which is NULL until it is set.
        statement.bindText(3, item.localUri)

        val filename = item.filename
        if (filename == null) statement.bindNull(4) else statement.bindText(4, filename)

        val contentType = item.contentType
        if (contentType == null) statement.bindNull(5) else statement.bindText(5, contentType)

        // length is widened with toLong when present.
        val length = item.length?.let { it.toLong() }
        if (length == null) statement.bindNull(6) else statement.bindLong(6, length)

        statement.bindLong(7, item.created)

        // uploaded is a nullable long bound directly.
        val uploaded = item.uploaded
        if (uploaded == null) statement.bindNull(8) else statement.bindLong(8, uploaded)

        // uploadState is stored by its enum name, or as NULL.
        val uploadState = item.uploadState?.name
        if (uploadState == null) statement.bindNull(9) else statement.bindText(9, uploadState)

        // sendOriginalFile is non-null and stored as 1 or 0.
        statement.bindLong(10, if (item.sendOriginalFile) 1L else 0L)

        // The WHERE id at 11 repeats SET index 1.
        statement.bindText(11, item.id)
    }

    /**
     * This helper fills fifteen blog article columns and then the two-part key. Its converters
     * come from database cast to LatestBlogArticleDao.
     */
    private fun bindLatestBlogArticle(statement: SQLiteStatement, entity: Any) {
        val item = entity as LatestBlogArticle
        val converters = (database as LatestBlogArticleDao).converters
        statement.bindText(1, item.articleId)
        statement.bindText(2, item.widgetId)
        // title and senderName are bound without null checks, so they must be non-null.
        statement.bindText(3, item.title)
        statement.bindText(4, item.senderName)

        // publishDate, published, created and modified are all widened with toLong when present.
        // So published is stored as a number and not through the 1-or-0 flag pattern.
        val publishDate = item.publishDate?.let { it.toLong() }
        if (publishDate == null) statement.bindNull(5) else statement.bindLong(5, publishDate)

        val published = item.published?.let { it.toLong() }
        if (published == null) statement.bindNull(6) else statement.bindLong(6, published)

        val created = item.created?.let { it.toLong() }
        if (created == null) statement.bindNull(7) else statement.bindLong(7, created)

        val modified = item.modified?.let { it.toLong() }
        if (modified == null) statement.bindNull(8) else statement.bindLong(8, modified)

        // The teaser image file and sender ids are nullable text.
        val teaserImageWideFileId = item.teaserImageWideFileId
        if (teaserImageWideFileId == null) statement.bindNull(9) else statement.bindText(9, teaserImageWideFileId)

        val teaserImageWideSenderId = item.teaserImageWideSenderId
        if (teaserImageWideSenderId == null) statement.bindNull(10) else statement.bindText(10, teaserImageWideSenderId)

        val appDisplayName = item.appDisplayName
        if (appDisplayName == null) statement.bindNull(11) else statement.bindText(11, appDisplayName)

        // articleTarget, appTarget and belroRel all use articleTargetToString, so each target
        // is stored in the same text format.
        val articleTarget = converters.encodeArticleTarget(item.articleTarget)
        if (articleTarget == null) statement.bindNull(12) else statement.bindText(12, articleTarget)

        val appTarget = converters.encodeArticleTarget(item.appTarget)
        if (appTarget == null) statement.bindNull(13) else statement.bindText(13, appTarget)

        val belroRel = converters.encodeArticleTarget(item.belroRel)
        if (belroRel == null) statement.bindNull(14) else statement.bindText(14, belroRel)

        val teaserText = item.teaserText
        // teaserText is the last SET column, at 15.
        if (teaserText == null) statement.bindNull(15) else statement.bindText(15, teaserText)

        // The WHERE clause names widgetId first, so it is bound at 16 and articleId at 17. This is
        // the reverse of SET indexes 1 and 2.
        statement.bindText(16, item.widgetId)
        statement.bindText(17, item.articleId)
    }

    /**
     * This helper fills four latest files columns and the reversed two-part key. Its converters
     * come from database cast to LatestFilesDao.
     */
    private fun bindLatestFiles(statement: SQLiteStatement, entity: Any) {
        val item = entity as LatestFiles
        val converters = (database as LatestFilesDao).converters
        statement.bindText(1, item.appId)
        statement.bindText(2, item.widgetId)

        // The file list passes through typed() and encodeFileDetails. A null result is bound as
        // NULL.
        val files = converters.encodeFileDetails(item.files.typed())
        if (files == null) statement.bindNull(3) else statement.bindText(3, files)

        // The single app is encoded with encodeAppResponse into column 4.
        val app = converters.encodeAppResponse(item.app)
        if (app == null) statement.bindNull(4) else statement.bindText(4, app)

        // The WHERE order is widgetId then appId, so the widgetId goes to 5 and the appId to 6.
        statement.bindText(5, item.widgetId)
        statement.bindText(6, item.appId)
    }

    /**
     * This helper writes three category columns and the WHERE id at 4, using converters from
     * database cast to LaunchpadCategoryDao.
     */
    private fun bindLaunchpadCategory(statement: SQLiteStatement, entity: Any) {
        val item = entity as LaunchpadCategory
        val converters = (database as LaunchpadCategoryDao).converters
        statement.bindText(1, item.id)

        val name = item.name
        if (name == null) statement.bindNull(2) else statement.bindText(2, name)

        // The content is written as JSON with the LaunchpadContentResponse serializer, only when
        // present.
        val contentString = item.content?.let { converters.jsonParser.encodeToString(LaunchpadContentResponse.serializer(), it) }
        if (contentString == null) statement.bindNull(3) else statement.bindText(3, contentString)

        // The WHERE id at 4 repeats SET index 1.
        statement.bindText(4, item.id)
    }

    /**
     * This helper fills fourteen like columns, then the senderId and targetId at 15 and 16 for the
     * WHERE clause. Both keys are read once so the SET and WHERE copies hold the same values.
     */
    private fun bindLikesEntity(statement: SQLiteStatement, entity: Any) {
        val item = entity as Like
        val converter = (database as LikesDao).converters

        val senderId = item.senderId
        val targetId = item.targetId
        statement.bindText(1, senderId)
        // senderSlug and senderDisplayName are bound without null checks.
        statement.bindText(2, item.senderSlug)
        statement.bindText(3, item.senderDisplayName)
        val senderType = item.senderType
        if (senderType == null) statement.bindNull(4) else statement.bindText(4, senderType)

        // imageUrls is passed to encodeImageUrls without a null check here, and the encoder's
        // result decides between text and NULL.
        val imageUrls = converter.encodeImageUrls(item.imageUrls)
        if (imageUrls == null) statement.bindNull(5) else statement.bindText(5, imageUrls)

        val senderInitials = item.senderInitials
        if (senderInitials == null) statement.bindNull(6) else statement.bindText(6, senderInitials)

        val senderColor = item.senderColor
        if (senderColor == null) statement.bindNull(7) else statement.bindText(7, senderColor)
        // created and modified are non-null longs.
        statement.bindLong(8, item.created)
        statement.bindLong(9, item.modified)
        statement.bindText(10, targetId)
        statement.bindText(11, item.targetType)
        // isPublic and externalWorkspaceMember are non-null flags, each stored as 1 or 0.
        statement.bindLong(12, if (item.isPublic) 1L else 0L)
        statement.bindLong(13, if (item.externalWorkspaceMember) 1L else 0L)

        val reactionType = item.reactionType
        if (reactionType == null) statement.bindNull(14) else statement.bindText(14, reactionType)
        // The key values fill the WHERE placeholders in the SQL's order, senderId then targetId.
        statement.bindText(15, senderId)
        statement.bindText(16, targetId)
    }

    /**
     * This helper writes thirteen message columns and the WHERE id at 14. No converters are
     * needed.
     */
    private fun bindMessage(statement: SQLiteStatement, entity: Any) {
        val item = entity as Message2
        statement.bindText(1, item.id)

        val serverId = item.serverId
        if (serverId == null) statement.bindNull(2) else statement.bindText(2, serverId)

        // channelId is non-null text.
        statement.bindText(3, item.channelId)

        val message = item.message
        if (message == null) statement.bindNull(4) else statement.bindText(4, message)

        // notificationType is stored through toString, not name, so the column holds whatever that
        // type's toString returns.
        val notificationType = item.notificationType?.toString()
        if (notificationType == null) statement.bindNull(5) else statement.bindText(5, notificationType)

        val notificationArg1 = item.notificationArg1
        if (notificationArg1 == null) statement.bindNull(6) else statement.bindText(6, notificationArg1)

        val notificationArg2 = item.notificationArg2
        if (notificationArg2 == null) statement.bindNull(7) else statement.bindText(7, notificationArg2)

        // created is a non-null long.
        statement.bindLong(8, item.created)

        val contact = item.contact
        if (contact == null) statement.bindNull(9) else statement.bindText(9, contact)

        // updatedId is a long, and syncingState is stored by its enum name with no NULL branch.
        statement.bindLong(10, item.updatedId)
        statement.bindText(11, item.syncingState.name)

        // hasAttachments is a nullable flag stored as NULL, 1 or 0.
        val hasAttachments = item.hasAttachments?.let { if (it) 1L else 0L }
        if (hasAttachments == null) statement.bindNull(12) else statement.bindLong(12, hasAttachments)

        statement.bindLong(13, if (item.deleted) 1L else 0L)
        // The WHERE id at 14 repeats SET index 1.
        statement.bindText(14, item.id)
    }

    /**
     * This helper fills thirty-nine news columns and then the two-part key. Nested values go
     * through converters from database cast to RowAdapterOwner.
     */
    private fun bindNews(statement: SQLiteStatement, entity: Any) {
        val item = entity as News
        val converters = (database as RowAdapterOwner).converters

        val id = item.id
        // The flag is converted to 1 or 0 once and reused at SET index 28 and WHERE index 41, so
        // both copies agree. For example, a personal feed item gives 1 in both places.
        val personalFeedItem = if (item.personalFeedItem) 1L else 0L
        statement.bindText(1, id)

        val appId = item.appId
        if (appId == null) statement.bindNull(2) else statement.bindText(2, appId)

        val senderId = item.senderId
        if (senderId == null) statement.bindNull(3) else statement.bindText(3, senderId)

        val title = item.title
        if (title == null) statement.bindNull(4) else statement.bindText(4, title)

        val teaserText = item.teaserText
        if (teaserText == null) statement.bindNull(5) else statement.bindText(5, teaserText)

        val teaserImageUrl = item.teaserImageUrl
        if (teaserImageUrl == null) statement.bindNull(6) else statement.bindText(6, teaserImageUrl)

        val teaserImageWideUrl = item.teaserImageWideUrl
        if (teaserImageWideUrl == null) statement.bindNull(7) else statement.bindText(7, teaserImageWideUrl)

        // showTeaserWithText keeps three states: NULL, 1 or 0.
        val showTeaserWithText = item.showTeaserWithText?.let { if (it) 1L else 0L }
        if (showTeaserWithText == null) statement.bindNull(8) else statement.bindLong(8, showTeaserWithText)

        val senderName = item.senderName
        if (senderName == null) statement.bindNull(9) else statement.bindText(9, senderName)

        val senderType = item.senderType
        if (senderType == null) statement.bindNull(10) else statement.bindText(10, senderType)

        val typeName = item.typeName
        if (typeName == null) statement.bindNull(11) else statement.bindText(11, typeName)

        // created, updated and publishDate are nullable longs bound directly.
        val created = item.created
        if (created == null) statement.bindNull(12) else statement.bindLong(12, created)

        val updated = item.updated
        if (updated == null) statement.bindNull(13) else statement.bindLong(13, updated)

        val publishDate = item.publishDate
        if (publishDate == null) statement.bindNull(14) else statement.bindLong(14, publishDate)

        // The author goes through encodeSenderItem, and a null result becomes NULL.
        val author = converters.encodeSenderItem(item.author)
        if (author == null) statement.bindNull(15) else statement.bindText(15, author)

        // originalAuthor is written as JSON with the NewsOriginalAuthor serializer, only when
        // present.
        val originalAuthorString = item.originalAuthor?.let { converters.jsonParser.encodeToString(NewsOriginalAuthor.serializer(), it) }
        if (originalAuthorString == null) statement.bindNull(16) else statement.bindText(16, originalAuthorString)

        val senderAvatarImageUrl = item.senderAvatarImageUrl
        if (senderAvatarImageUrl == null) statement.bindNull(17) else statement.bindText(17, senderAvatarImageUrl)

        statement.bindLong(18, if (item.publishAsAuthor) 1L else 0L)

        // Translations pass through typed() and encodeBlogArticleTranslations.
        val translations = converters.encodeBlogArticleTranslations(item.translations.typed())
        if (translations == null) statement.bindNull(19) else statement.bindText(19, translations)

        val defaultLanguage = item.defaultLanguage
        if (defaultLanguage == null) statement.bindNull(20) else statement.bindText(20, defaultLanguage)

        // published is non-null here and stored as 1 or 0. commentsEnabled and commentsFrozen can
        // also be NULL.
        statement.bindLong(21, if (item.published) 1L else 0L)

        val commentsEnabled = item.commentsEnabled?.let { if (it) 1L else 0L }
        if (commentsEnabled == null) statement.bindNull(22) else statement.bindLong(22, commentsEnabled)

        val commentsFrozen = item.commentsFrozen?.let { if (it) 1L else 0L }
        if (commentsFrozen == null) statement.bindNull(23) else statement.bindLong(23, commentsFrozen)

        val permissions = converters.encodePermissions(item.permissions)
        if (permissions == null) statement.bindNull(24) else statement.bindText(24, permissions)

        val likeCountResponse = converters.encodeLikeCount(item.likeCountResponse)
        if (likeCountResponse == null) statement.bindNull(25) else statement.bindText(25, likeCountResponse)

        // commentCount is non-null and widened to a long.
        statement.bindLong(26, item.commentCount.toLong())

        val subscriptionToken = item.subscriptionToken
        if (subscriptionToken == null) statement.bindNull(27) else statement.bindText(27, subscriptionToken)

        // The precomputed flag fills SET index 28.
        statement.bindLong(28, personalFeedItem)
        statement.bindLong(29, if (item.subscribedForNotifications) 1L else 0L)

        val usedLanguage = item.usedLanguage
        if (usedLanguage == null) statement.bindNull(30) else statement.bindText(30, usedLanguage)

        // The four translation flags are non-null and each is bound as 1 or 0.
        statement.bindLong(31, if (item.isContentTranslatable) 1L else 0L)
        statement.bindLong(32, if (item.isTitleTranslatable) 1L else 0L)
        statement.bindLong(33, if (item.isTeaserTranslatable) 1L else 0L)
        statement.bindLong(34, if (item.isTranslationDisplayed) 1L else 0L)

        val titleTranslation = item.titleTranslation
        if (titleTranslation == null) statement.bindNull(35) else statement.bindText(35, titleTranslation)

        val teaserTranslation = item.teaserTranslation
        if (teaserTranslation == null) statement.bindNull(36) else statement.bindText(36, teaserTranslation)

        val teaserImageWideFileId = item.teaserImageWideFileId
        if (teaserImageWideFileId == null) statement.bindNull(37) else statement.bindText(37, teaserImageWideFileId)

        val teaserImageWideSenderId = item.teaserImageWideSenderId
        if (teaserImageWideSenderId == null) statement.bindNull(38) else statement.bindText(38, teaserImageWideSenderId)

        // podcastLanguages is passed to its encoder as it is. Its result is the last SET column,
        // at 39.
        val podcastLanguages = converters.encodePodcastLanguages(item.podcastLanguages)
        if (podcastLanguages == null) statement.bindNull(39) else statement.bindText(39, podcastLanguages)

        // The id and the same flag value fill WHERE indexes 40 and 41.
        statement.bindText(40, id)
        statement.bindLong(41, personalFeedItem)
    }

    /**
     * This helper writes twelve notification columns and the WHERE id at 13. Its converters come
     * from database cast to NotificationDao.
     */
    private fun bindNotification(statement: SQLiteStatement, entity: Any) {
        val item = entity as Notification2
        val converters = (database as NotificationDao).converters
        // notificationId fills the id column, both here and at WHERE index 13.
        statement.bindText(1, item.notificationId)

        // The author, message arguments and target are each written as JSON with their own
        // serializer, only when present.
        val author = item.author?.let { converters.jsonParser.encodeToString(NotificationAuthorResponse.serializer(), it) }
        if (author == null) statement.bindNull(2) else statement.bindText(2, author)

        // messageKey is non-null text.
        statement.bindText(3, item.messageKey)

        val messageArguments = item.messageArguments?.let { converters.jsonParser.encodeToString(NotificationMessageArgumentsResponse.serializer(), it) }
        if (messageArguments == null) statement.bindNull(4) else statement.bindText(4, messageArguments)

        val category = item.category
        if (category == null) statement.bindNull(5) else statement.bindText(5, category)

        // clicked and seen are non-null flags, and created is a non-null long.
        statement.bindLong(6, if (item.clicked) 1L else 0L)
        statement.bindLong(7, if (item.seen) 1L else 0L)
        statement.bindLong(8, item.created)

        val excerpt = item.excerpt
        if (excerpt == null) statement.bindNull(9) else statement.bindText(9, excerpt)

        // typeName is bound without a null check.
        statement.bindText(10, item.typeName)

        val targetId = item.targetId
        if (targetId == null) statement.bindNull(11) else statement.bindText(11, targetId)

        val target = item.target?.let { converters.jsonParser.encodeToString(NotificationTargetResponse.serializer(), it) }
        if (target == null) statement.bindNull(12) else statement.bindText(12, target)
        // The WHERE id at 13 repeats the notificationId from SET index 1.
        statement.bindText(13, item.notificationId)
    }

    /**
     * This helper fills twenty-seven page columns and then the id and localType for the two-part
     * WHERE clause. The id and localType are read once so the SET and WHERE copies match.
     */
    private fun bindPage(statement: SQLiteStatement, entity: Any) {
        val item = entity as Page
        val converters = (database as RowAdapterOwner).converters
        val id = item.id
        val localType = item.localType
        statement.bindText(1, id)

        val slug = item.slug
        if (slug == null) statement.bindNull(2) else statement.bindText(2, slug)

        // typeName, displayNameInitials and color are bound without null checks.
        statement.bindText(3, item.typeName)

        val created = item.created
        if (created == null) statement.bindNull(4) else statement.bindLong(4, created)

        statement.bindText(5, item.displayNameInitials)

        val displayName = item.displayName
        if (displayName == null) statement.bindNull(6) else statement.bindText(6, displayName)

        statement.bindText(7, item.color)

        val modified = item.modified
        if (modified == null) statement.bindNull(8) else statement.bindLong(8, modified)

        val publishDate = item.publishDate
        if (publishDate == null) statement.bindNull(9) else statement.bindLong(9, publishDate)

        val name = item.name
        if (name == null) statement.bindNull(10) else statement.bindText(10, name)

        val description = item.description
        if (description == null) statement.bindNull(11) else statement.bindText(11, description)

        val usedLanguage = item.usedLanguage
        if (usedLanguage == null) statement.bindNull(12) else statement.bindText(12, usedLanguage)

        val defaultLanguage = item.defaultLanguage
        if (defaultLanguage == null) statement.bindNull(13) else statement.bindText(13, defaultLanguage)

        val published = item.published?.let { if (it) 1L else 0L }
        if (published == null) statement.bindNull(14) else statement.bindLong(14, published)

        // Categories, navigation entries and top apps each pass through typed() and their encoder,
        // as in bindCommunity.
        val categories = converters.encodeCategories(item.categories.typed())
        if (categories == null) statement.bindNull(15) else statement.bindText(15, categories)

        val imageUrls = item.imageUrls?.let { converters.encodeImageUrls(it) }
        if (imageUrls == null) statement.bindNull(16) else statement.bindText(16, imageUrls)

        // visibility is non-null text.
        statement.bindText(17, item.visibility)

        val autoSubscribeType = item.autoSubscribeType
        if (autoSubscribeType == null) statement.bindNull(18) else statement.bindText(18, autoSubscribeType)

        // userSubscriptionsCount is a nullable long bound directly.
        val userSubscriptionsCount = item.userSubscriptionsCount
        if (userSubscriptionsCount == null) statement.bindNull(19) else statement.bindLong(19, userSubscriptionsCount)

        // pageIsPublic, subscribed and autoSubscribe are non-null and each is stored as 1 or 0.
        statement.bindLong(20, if (item.pageIsPublic) 1L else 0L)

        val appNavigation = converters.encodeAppNavigations(item.appNavigation.typed())
        if (appNavigation == null) statement.bindNull(21) else statement.bindText(21, appNavigation)

        val topApps = converters.encodeAppResponses(item.topApps.typed())
        if (topApps == null) statement.bindNull(22) else statement.bindText(22, topApps)

        statement.bindLong(23, if (item.subscribed) 1L else 0L)
        statement.bindLong(24, if (item.autoSubscribe) 1L else 0L)

        // adminIds pass through typed() and the static joinWithComma.
        val adminIds = JsonConverter.joinWithComma(item.adminIds.typed())
        if (adminIds == null) statement.bindNull(25) else statement.bindText(25, adminIds)

        val permissions = converters.encodePermissions(item.permissions)
        if (permissions == null) statement.bindNull(26) else statement.bindText(26, permissions)

        // The model's localType is converted to the persistence enum by its name before it is
        // turned into text. valueOf throws IllegalArgumentException if the persistence enum has no
        // constant with that name.
        val from = JsonConverter.pageLocalTypeToString(com.quaranix.messenger.android.io.persistence.data.PageLocalType.valueOf(localType.name))
        if (from == null) statement.bindNull(27) else statement.bindText(27, from)

        // WHERE index 29 uses localType.name directly, not the converted text from index 27.
        statement.bindText(28, id)
        statement.bindText(29, localType.name)
    }

    /**
     * This helper writes four plugin columns and the WHERE id at 5. Only the manifest needs a
     * conversion.
     */
    private fun bindPlugins(statement: SQLiteStatement, entity: Any) {
        val item = entity as PluginEntity
        statement.bindText(1, item.id)

        // database is cast to PluginDao inline, just for the manifest encoder. A null result is
        // bound as NULL.
        val manifest = (database as PluginDao).converters.encodeManifest(item.manifest)
        if (manifest == null) statement.bindNull(2) else statement.bindText(2, manifest)

        // enabled and restricted are non-null and each is stored as 1 or 0.
        statement.bindLong(3, if (item.enabled) 1L else 0L)
        statement.bindLong(4, if (item.restricted) 1L else 0L)
        statement.bindText(5, item.id)
    }

    /**
     * This helper fills the eleven sender table columns from a ContactSummary and the WHERE id at
     * 12.
     */
    private fun bindSender(statement: SQLiteStatement, entity: Any) {
        val item = entity as ContactSummary
        statement.bindText(1, item.id)
        // slug is non-null text, and created and modified are non-null longs.
        statement.bindText(2, item.slug)
        statement.bindLong(3, item.created)
        statement.bindLong(4, item.modified)

        val displayName = item.displayName
        if (displayName == null) statement.bindNull(5) else statement.bindText(5, displayName)

        val displayNameInitials = item.displayNameInitials
        if (displayNameInitials == null) statement.bindNull(6) else statement.bindText(6, displayNameInitials)

        val color = item.color
        if (color == null) statement.bindNull(7) else statement.bindText(7, color)

        // senderIsPublic is non-null and stored as 1 or 0.
        statement.bindLong(8, if (item.senderIsPublic) 1L else 0L)

        // imageUrls goes through the converters of database cast to SenderDao.
        val imageUrls = (database as SenderDao).converters.encodeImageUrls(item.imageUrls)
        if (imageUrls == null) statement.bindNull(9) else statement.bindText(9, imageUrls)

        val typeName = item.typeName
        if (typeName == null) statement.bindNull(10) else statement.bindText(10, typeName)

        // externalWorkspaceMember is nullable here, so it can be stored as NULL as well as 1 or 0.
        val externalWorkspaceMember = item.externalWorkspaceMember?.let { if (it) 1L else 0L }
        if (externalWorkspaceMember == null) statement.bindNull(11) else statement.bindLong(11, externalWorkspaceMember)

        // The WHERE id at 12 repeats SET index 1.
        statement.bindText(12, item.id)
    }

    /**
     * This helper fills twenty-nine timeline columns and internalId at 30 for the WHERE clause.
     * Nested objects go through converters from database cast to RowAdapterOwner.
     */
    private fun bindTimelineItems(statement: SQLiteStatement, entity: Any) {
        val item = entity as TimelineItem
        val converter = (database as RowAdapterOwner).converters
        val internalId = item.internalId
        // internalId is nullable and widened with toLong. When it is null, NULL is written here,
        // and the WHERE comparison at index 30 with NULL matches no row in SQL, so nothing is
        // updated.
        if (internalId == null) statement.bindNull(1) else statement.bindLong(1, internalId.toLong())

        // itemId fills the id column, which is separate from the internalId key.
        statement.bindText(2, item.itemId)

        // The payload is encoded with encodeTimelineData only when present, into the data column.
        val data = item.payload?.let { converter.encodeTimelineData(it) }
        if (data == null) statement.bindNull(3) else statement.bindText(3, data)

        // timelineSenderId is non-null text.
        statement.bindText(4, item.timelineSenderId)

        // The author and recipient both go through encodeSenderItem.
        val author = converter.encodeSenderItem(item.author)
        if (author == null) statement.bindNull(5) else statement.bindText(5, author)

        val recipient = converter.encodeSenderItem(item.recipient)
        if (recipient == null) statement.bindNull(6) else statement.bindText(6, recipient)

        // itemType is stored by its enum name, and created is a non-null long.
        statement.bindText(7, item.itemType.name)
        statement.bindLong(8, item.created)

        val stickyExpiry = item.stickyExpiry
        if (stickyExpiry == null) statement.bindNull(9) else statement.bindLong(9, stickyExpiry)

        // restricted, unread, parentPublic and reportThresholdExceeded each keep three states:
        // NULL, 1 or 0.
        val restricted = item.restricted?.let { if (it) 1L else 0L }
        if (restricted == null) statement.bindNull(10) else statement.bindLong(10, restricted)

        val unread = item.unread?.let { if (it) 1L else 0L }
        if (unread == null) statement.bindNull(11) else statement.bindLong(11, unread)

        val parentPublic = item.parentPublic?.let { if (it) 1L else 0L }
        if (parentPublic == null) statement.bindNull(12) else statement.bindLong(12, parentPublic)

        val remoteReference = item.remoteReference
        if (remoteReference == null) statement.bindNull(13) else statement.bindText(13, remoteReference)

        val reportThresholdExceeded = item.reportThresholdExceeded?.let { if (it) 1L else 0L }
        if (reportThresholdExceeded == null) statement.bindNull(14) else statement.bindLong(14, reportThresholdExceeded)

        val likeCountResponse = converter.encodeLikeCount(item.likeCountResponse)
        if (likeCountResponse == null) statement.bindNull(15) else statement.bindText(15, likeCountResponse)

        // This encoding uses the converter's json property rather than jsonParser, with the
        // RelevantShareResponse serializer.
        val relevantShareResponse = item.relevantShareResponse?.let { converter.json.encodeToString(RelevantShareResponse.serializer(), it) }
        if (relevantShareResponse == null) statement.bindNull(16) else statement.bindText(16, relevantShareResponse)

        // commentCount is widened with toLong when present.
        val commentCount = item.commentCount
        if (commentCount == null) statement.bindNull(17) else statement.bindLong(17, commentCount.toLong())

        // The link and video previews pass through typed() and their encoders.
        val linkPreviews = converter.encodeLinkPreviews(item.linkPreviews.typed())
        if (linkPreviews == null) statement.bindNull(18) else statement.bindText(18, linkPreviews)

        val videoPreviews = converter.encodeVideoPreviews(item.videoPreviews.typed())
        if (videoPreviews == null) statement.bindNull(19) else statement.bindText(19, videoPreviews)

        val permissions = converter.encodePermissions(item.permissions)
        if (permissions == null) statement.bindNull(20) else statement.bindText(20, permissions)

        val subscriptionToken = item.subscriptionToken
        if (subscriptionToken == null) statement.bindNull(21) else statement.bindText(21, subscriptionToken)

        val articleId = item.articleId
        if (articleId == null) statement.bindNull(22) else statement.bindText(22, articleId)

        // savedBookmark is non-null and stored as 1 or 0.
        statement.bindLong(23, if (item.savedBookmark) 1L else 0L)

        val bookmarkId = item.bookmarkId
        if (bookmarkId == null) statement.bindNull(24) else statement.bindText(24, bookmarkId)

        // postConfirmed fills the isPostConfirmed column, and translatable at index 28 fills
        // isTranslatable.
        statement.bindLong(25, if (item.postConfirmed) 1L else 0L)

        val storyTarget = converter.encodeStoryTarget(item.storyTarget)
        if (storyTarget == null) statement.bindNull(26) else statement.bindText(26, storyTarget)

        statement.bindLong(27, if (item.subscribedForNotifications) 1L else 0L)
        statement.bindLong(28, if (item.translatable) 1L else 0L)

        // praisedSenders pass through typed() and encodeSenderItems.
        val praisedSenders = converter.encodeSenderItems(item.praisedSenders.typed())
        if (praisedSenders == null) statement.bindNull(29) else statement.bindText(29, praisedSenders)

        // internalId is read again for WHERE index 30, with the same null handling as SET index 1.
        val internalId2 = item.internalId
        if (internalId2 == null) statement.bindNull(30) else statement.bindLong(30, internalId2.toLong())
    }

    /**
     * This helper writes nine widget columns and the WHERE id at 10, using converters from
     * database cast to WidgetDao.
     */
    private fun bindWidget(statement: SQLiteStatement, entity: Any) {
        val item = entity as Widget
        val converters = (database as WidgetDao).converters
        statement.bindText(1, item.id)
        // parentId and parentType are non-null text.
        statement.bindText(2, item.parentId)
        statement.bindText(3, item.parentType)

        // type is stored by its enum name, or as NULL.
        val type = item.type?.let { it.name }
        if (type == null) statement.bindNull(4) else statement.bindText(4, type)

        // key and slot are non-null text, and priority is widened to a long.
        statement.bindText(5, item.key)
        statement.bindText(6, item.slot)
        statement.bindLong(7, item.priority.toLong())

        // settings are encoded with encodeBlock, and a null result becomes NULL.
        val settings = converters.encodeBlock(item.settings)
        if (settings == null) statement.bindNull(8) else statement.bindText(8, settings)

        // revisionNumber is widened with toLong when present.
        val revisionNumber = item.revisionNumber?.let { it.toLong() }
        if (revisionNumber == null) statement.bindNull(9) else statement.bindLong(9, revisionNumber)

        // The WHERE id at 10 repeats SET index 1.
        statement.bindText(10, item.id)
    }

    /**
     * This helper fills twenty-five wiki article columns and the WHERE id at 26. Nested values go
     * through converters from database cast to RowAdapterOwner.
     */
    private fun bindWikiArticle(statement: SQLiteStatement, entity: Any) {
        val item = entity as WikiArticle
        val converters = (database as RowAdapterOwner).converters
        statement.bindText(1, item.id)
        // appId is non-null text.
        statement.bindText(2, item.appId)

        val senderId = item.senderId
        if (senderId == null) statement.bindNull(3) else statement.bindText(3, senderId)

        // The author goes through encodeSenderItem.
        val author = converters.encodeSenderItem(item.author)
        if (author == null) statement.bindNull(4) else statement.bindText(4, author)

        val title = item.title
        if (title == null) statement.bindNull(5) else statement.bindText(5, title)

        val created = item.created
        if (created == null) statement.bindNull(6) else statement.bindLong(6, created)

        val modified = item.modified
        if (modified == null) statement.bindNull(7) else statement.bindLong(7, modified)

        val displayName = item.displayName
        if (displayName == null) statement.bindNull(8) else statement.bindText(8, displayName)

        val typeName = item.typeName
        if (typeName == null) statement.bindNull(9) else statement.bindText(9, typeName)

        // itemType is nullable text here, not an enum name.
        val itemType = item.itemType
        if (itemType == null) statement.bindNull(10) else statement.bindText(10, itemType)

        // parentPublic is non-null and stored as 1 or 0.
        statement.bindLong(11, if (item.parentPublic) 1L else 0L)

        // sortOrder and wikiArticles are numbers widened with toLong when present.
        val sortOrder = item.sortOrder?.let { it.toLong() }
        if (sortOrder == null) statement.bindNull(12) else statement.bindLong(12, sortOrder)

        val wikiArticles = item.wikiArticles?.let { it.toLong() }
        if (wikiArticles == null) statement.bindNull(13) else statement.bindLong(13, wikiArticles)

        val parentId = item.parentId
        if (parentId == null) statement.bindNull(14) else statement.bindText(14, parentId)

        // shareCount and revisionNumber are non-null and widened to longs.
        statement.bindLong(15, item.shareCount.toLong())
        statement.bindLong(16, item.revisionNumber.toLong())

        // Translations are passed to encodeWikiArticleTranslations as they are, without typed().
        val translations = converters.encodeWikiArticleTranslations(item.translations)
        if (translations == null) statement.bindNull(17) else statement.bindText(17, translations)

        val defaultLanguage = item.defaultLanguage
        if (defaultLanguage == null) statement.bindNull(18) else statement.bindText(18, defaultLanguage)

        val subscriptionToken = item.subscriptionToken
        if (subscriptionToken == null) statement.bindNull(19) else statement.bindText(19, subscriptionToken)

        // commentCount is non-null and widened to a long.
        statement.bindLong(20, item.commentCount.toLong())

        // The likeCount property fills the likeCountResponse column through encodeLikeCount.
        val likeCountResponse = converters.encodeLikeCount(item.likeCount)
        if (likeCountResponse == null) statement.bindNull(21) else statement.bindText(21, likeCountResponse)

        val permissions = converters.encodePermissions(item.permissions)
        if (permissions == null) statement.bindNull(22) else statement.bindText(22, permissions)

        statement.bindLong(23, if (item.subscribedForNotifications) 1L else 0L)

        val teaserImageWideUrl = item.teaserImageWideUrl
        if (teaserImageWideUrl == null) statement.bindNull(24) else statement.bindText(24, teaserImageWideUrl)

        // showTeaserWithText keeps three states: NULL, 1 or 0.
        val showTeaserWithText = item.showTeaserWithText?.let { if (it) 1L else 0L }
        if (showTeaserWithText == null) statement.bindNull(25) else statement.bindLong(25, showTeaserWithText)

        // The WHERE id at 26 repeats SET index 1.
        statement.bindText(26, item.id)
    }

    /**
     * This helper fills nine wiki article widget columns and the two-part key. Its converters come
     * from database cast to WikiArticleWidgetDao.
     */
    private fun bindWikiArticleWidget(statement: SQLiteStatement, entity: Any) {
        val item = entity as WikiArticleWidget
        val converters = (database as WikiArticleWidgetDao).converters
        statement.bindText(1, item.articleId)
        // articleId and widgetId are non-null and appear again in WHERE, in the same order.
        statement.bindText(2, item.widgetId)

        val title = item.title
        if (title == null) statement.bindNull(3) else statement.bindText(3, title)

        val senderName = item.senderName
        if (senderName == null) statement.bindNull(4) else statement.bindText(4, senderName)

        // created, modified and updated are nullable longs bound directly.
        val created = item.created
        if (created == null) statement.bindNull(5) else statement.bindLong(5, created)

        val modified = item.modified
        if (modified == null) statement.bindNull(6) else statement.bindLong(6, modified)

        val updated = item.updated
        if (updated == null) statement.bindNull(7) else statement.bindLong(7, updated)

        // articleTarget and belroRel are passed to encodeArticleTarget only when present, and an
        // absent value goes straight to NULL.
        val articleTarget = item.articleTarget?.let { converters.encodeArticleTarget(it) }
        if (articleTarget == null) statement.bindNull(8) else statement.bindText(8, articleTarget)

        val belroRel = item.belroRel?.let { converters.encodeArticleTarget(it) }
        if (belroRel == null) statement.bindNull(9) else statement.bindText(9, belroRel)

        // The WHERE clause names articleId before widgetId, the same order as SET, so they go to
        // 10 and 11.
        statement.bindText(10, item.articleId)
        statement.bindText(11, item.widgetId)
    }
}
