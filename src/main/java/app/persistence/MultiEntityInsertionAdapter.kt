/*
 * Writes rows for twenty-five SQLite tables through one Room insert adapter. The integer given at
 * construction decides both the SQL text and how an entity is turned into statement parameters.
 * Room's base class asks createQuery for the statement and then hands each entity of a batch to
 * bind. bind casts the entity to the class that index expects and fills the placeholders by
 * position. Nested objects become text columns, encoded either by a converters object taken from
 * the owning database value, which must be of the DAO type the branch casts to, or by static
 * JsonConverter helpers. Nullable properties become SQL NULL, Booleans become 1 or 0 and enum
 * values are mostly stored by name, so the column order in createQuery and the positions in bind
 * must change together.
 */
package app.persistence

import app.json.JsonConverter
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
import app.serializers.ImageMetaDataResponse
import app.serializers.NotificationAuthorResponse
import androidx.room.EntityInsertAdapter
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
import com.quaranix.messenger.android.io.persistence.data.PageLocalType
import com.quaranix.messenger.android.io.persistence.data.NewsOriginalAuthor
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import com.quaranix.messenger.android.io.persistence.data.WikiArticleWidget
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Insertion adapter shared by several tables; [tableIndex] selects the table and the entity type,
 * [database] is the owning DAO that provides the converters.
 */
class MultiEntityInsertionAdapter(val database: Any, val tableIndex: Int) : EntityInsertAdapter<Any>() {
    /** Inserts every entity of the list and answers their row ids (-1 where a row was ignored). */
    @Suppress("UNCHECKED_CAST")
    fun insertAll(connection: SQLiteConnection, entities: List<*>): List<Long> =
        insertAndReturnIdsList(connection, entities as Collection<Any>)

    /**
     * Picks the SQL from tableIndex alone, so one instance always prepares the same statement;
     * nothing is cached here and the value is read on each call. Every statement uses INSERT OR
     * IGNORE, so a row that breaks a uniqueness or primary key constraint is skipped by SQLite
     * without an error and the rest of the batch carries on. The columns listed here are matched
     * to bind purely by position, never by name.
     */
    override fun createQuery(): String {
        // Indexes 2 and 12 yield the same attachment statement, and 8 and 9 the same event
        // statement, so adapters built with either index of a pair write to the same table. Any
        // index outside 0 to 25, negative ones included, falls to the final else and targets
        // wiki_article_widget; for example, both 26 and -1 insert wiki article widgets.
        return when (tableIndex) {
            // The backquotes let SQL keywords such as `from` and `to` serve as column names, and
            // the same quoting makes `group`, `key` and `last` usable in later statements. This
            // row has nine placeholders, filled by bind as positions 1 to 9 from an
            // AnalyticsEntity.
            0 -> "INSERT OR IGNORE INTO `analytics_data` (`id`,`eventTime`,`from`,`to`,`eventType`,`context`,`sentToServer`,`session`,`sentToServerDate`) VALUES (?,?,?,?,?,?,?,?,?)"
            // Fifteen columns for the apps table; `_permissions` and `settings` receive JSON text
            // built in bind rather than plain strings.
            1 -> "INSERT OR IGNORE INTO `page_apps` (`id`,`key`,`displayName`,`slug`,`typeName`,`active`,`senderId`,`senderSlug`,`senderType`,`senderName`,`rootFolderId`,`_permissions`,`group`,`settings`,`defaultLanguage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            // Nineteen attachment columns; `contentType` and `storage` get enum names, while
            // `width`, `height` and `orientation` get whole numbers.
            2 -> "INSERT OR IGNORE INTO `attachment` (`id`,`serverId`,`channelId`,`name`,`originalMimeType`,`contentType`,`length`,`created`,`modified`,`downloadUrl`,`localUri`,`fileId`,`storage`,`storageAvailable`,`webViewLink`,`width`,`height`,`displayName`,`orientation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            // Thirty-three placeholders, matched one by one with bind positions 1 to 33, so adding
            // a column means extending both this list and the bookmark branch at the same
            // position.
            3 -> "INSERT OR IGNORE INTO `bookmarkItems` (`idBookmark`,`created`,`author`,`recipient`,`targetId`,`targetType`,`content`,`message`,`readConfirmation`,`wasDeleted`,`totalElements`,`last`,`pageable`,`itemType`,`event`,`article`,`page`,`workspace`,`relevantSharedData`,`targetItemId`,`attachment`,`linkPreviews`,`videoPreviews`,`storyTarget`,`isReadConfirmed`,`teaserTitle`,`teaserContent`,`teaserMedia`,`surveyLink`,`surveyButtonText`,`title`,`surveyType`,`isTimelinePoll`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            // Nine channel columns; `admins` holds whatever text JsonConverter.joinWithComma
            // returns in bind.
            4 -> "INSERT OR IGNORE INTO `channel` (`id`,`type`,`name`,`updated`,`updatedId`,`message`,`admins`,`deleted`,`muted`) VALUES (?,?,?,?,?,?,?,?,?)"
            // Nineteen comment columns, ending with three flags that bind writes as 1 or 0.
            5 -> "INSERT OR IGNORE INTO `comment` (`id`,`targetId`,`targetTypeName`,`senderId`,`created`,`modified`,`message`,`edited`,`removed`,`isReported`,`permissions`,`subCommentCount`,`likeCountResponse`,`subscriptionToken`,`parentId`,`subscribedForNotifications`,`translatedMessage`,`isTranslationDisplayed`,`isTranslatable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            // Twenty-five community columns; categories, imageUrls, appNavigation, topApps and
            // permissions are stored as encoded text.
            6 -> "INSERT OR IGNORE INTO `communities` (`id`,`slug`,`typeName`,`created`,`displayNameInitials`,`displayName`,`color`,`modified`,`publishDate`,`name`,`description`,`usedLanguage`,`defaultLanguage`,`published`,`categories`,`imageUrls`,`visibility`,`membershipStatus`,`communityIsPublic`,`appNavigation`,`topApps`,`subscribed`,`memberCount`,`permissions`,`localType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            // Forty-one contact columns, the most of any statement here; bind fills `id` from the
            // contactId property and column 40 from the pronouns property, so property and column
            // names differ in this table.
            7 -> "INSERT OR IGNORE INTO `contact` (`id`,`updatedId`,`firstName`,`lastName`,`displayName`,`active`,`follow`,`email`,`status`,`company`,`jobTitle`,`department`,`mobile`,`phone`,`location`,`website`,`languages`,`homeTown`,`skype`,`xing`,`linkedin`,`twitter`,`facebook`,`office`,`education`,`interests`,`projects`,`expertise`,`about`,`displayNameInitials`,`color`,`avatar`,`birthday`,`externalWorkspaceMember`,`slug`,`interactions`,`customProperties`,`cover`,`room`,`haiiloPronouns`,`hasMessagingPermission`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            // Twenty-eight event columns; `limitedParticipants`, `participationPermission` and
            // `host` are encoded by converters in bind.
            8 -> "INSERT OR IGNORE INTO `event` (`id`,`slug`,`typeName`,`created`,`modified`,`displayNameInitials`,`displayName`,`color`,`visibilityName`,`imageUrls`,`defaultLanguage`,`usedLanguage`,`deleted`,`name`,`place`,`description`,`startDate`,`endDate`,`timezone`,`fullDay`,`showParticipants`,`requestDefiniteAnswer`,`status`,`attendingCount`,`isPublic`,`limitedParticipants`,`participationPermission`,`host`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            // Same text as index 8, so index 9 writes into the same event table with the same
            // column order.
            9 -> "INSERT OR IGNORE INTO `event` (`id`,`slug`,`typeName`,`created`,`modified`,`displayNameInitials`,`displayName`,`color`,`visibilityName`,`imageUrls`,`defaultLanguage`,`usedLanguage`,`deleted`,`name`,`place`,`description`,`startDate`,`endDate`,`timezone`,`fullDay`,`showParticipants`,`requestDefiniteAnswer`,`status`,`attendingCount`,`isPublic`,`limitedParticipants`,`participationPermission`,`host`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            // Twenty-one file detail columns; `imageMetaData` is JSON text and `sender` comes from
            // the sender encoder.
            10 -> "INSERT OR IGNORE INTO `file_details` (`id`,`senderId`,`name`,`displayName`,`created`,`modified`,`typeName`,`contentType`,`description`,`length`,`folder`,`parentId`,`appRoot`,`subscriptionToken`,`likeCountResponse`,`commentCount`,`permissions`,`imageMetaData`,`subscribedForNotifications`,`authorName`,`sender`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            // Ten upload columns with no nested objects, which is why the upload branch needs no
            // converters.
            11 -> "INSERT OR IGNORE INTO `file_upload` (`id`,`serverUid`,`localUri`,`filename`,`contentType`,`length`,`created`,`uploaded`,`uploadState`,`sendOriginalFile`) VALUES (?,?,?,?,?,?,?,?,?,?)"
            // Same statement as index 2, so both indexes share the attachment layout and one bind
            // branch.
            12 -> "INSERT OR IGNORE INTO `attachment` (`id`,`serverId`,`channelId`,`name`,`originalMimeType`,`contentType`,`length`,`created`,`modified`,`downloadUrl`,`localUri`,`fileId`,`storage`,`storageAvailable`,`webViewLink`,`width`,`height`,`displayName`,`orientation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            // Fifteen columns; `articleTarget`, `appTarget` and `belroRel` all pass through the
            // same article target encoder in bind.
            13 -> "INSERT OR IGNORE INTO `latest_blog_article` (`articleId`,`widgetId`,`title`,`senderName`,`publishDate`,`published`,`created`,`modified`,`teaserImageWideFileId`,`teaserImageWideSenderId`,`appDisplayName`,`articleTarget`,`appTarget`,`belroRel`,`teaserText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            // Only four columns: two ids, then the encoded file list and the encoded app.
            14 -> "INSERT OR IGNORE INTO `latest_files` (`appId`,`widgetId`,`files`,`app`) VALUES (?,?,?,?)"
            // Three columns, the last holding launchpad content as JSON text.
            15 -> "INSERT OR IGNORE INTO `launchpad_category` (`id`,`name`,`content`) VALUES (?,?,?)"
            // Fourteen like columns with no `id` column, so which rows OR IGNORE treats as
            // duplicates depends on the table's own key definition.
            16 -> "INSERT OR IGNORE INTO `likesEntity` (`senderId`,`senderSlug`,`senderDisplayName`,`senderType`,`imageUrls`,`senderInitials`,`senderColor`,`created`,`modified`,`targetId`,`targetType`,`isPublic`,`externalWorkspaceMember`,`reactionType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            // Thirteen message columns; `notificationType` receives the value's toString text
            // rather than an enum name.
            17 -> "INSERT OR IGNORE INTO `message` (`id`,`serverId`,`channelId`,`message`,`notificationType`,`notificationArg1`,`notificationArg2`,`created`,`contact`,`updatedId`,`syncingState`,`hasAttachments`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
            // Thirty-nine news columns, from `id` to `podcastLanguages`, matched with bind
            // positions 1 to 39.
            18 -> "INSERT OR IGNORE INTO `news` (`id`,`appId`,`senderId`,`title`,`teaserText`,`teaserImageUrl`,`teaserImageWideUrl`,`showTeaserWithText`,`senderName`,`senderType`,`typeName`,`created`,`updated`,`publishDate`,`author`,`originalAuthor`,`senderAvatarImageUrl`,`publishAsAuthor`,`translations`,`defaultLanguage`,`published`,`commentsEnabled`,`commentsFrozen`,`permissions`,`likeCountResponse`,`commentCount`,`subscriptionToken`,`personalFeedItem`,`subscribedForNotifications`,`usedLanguage`,`isContentTranslatable`,`isTitleTranslatable`,`isTeaserTranslatable`,`isTranslationDisplayed`,`titleTranslation`,`teaserTranslation`,`teaserImageWideFileId`,`teaserImageWideSenderId`,`podcastLanguages`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            // Twelve notification columns, three of which (`author`, `messageArguments`, `target`)
            // take JSON text.
            19 -> "INSERT OR IGNORE INTO `notification` (`id`,`author`,`messageKey`,`messageArguments`,`category`,`clicked`,`seen`,`created`,`excerpt`,`typeName`,`targetId`,`target`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
            // Twenty-seven page columns; `adminIds` and `localType` are converted by static
            // JsonConverter helpers rather than by DAO converters.
            20 -> "INSERT OR IGNORE INTO `page` (`id`,`slug`,`typeName`,`created`,`displayNameInitials`,`displayName`,`color`,`modified`,`publishDate`,`name`,`description`,`usedLanguage`,`defaultLanguage`,`published`,`categories`,`imageUrls`,`visibility`,`autoSubscribeType`,`userSubscriptionsCount`,`pageIsPublic`,`appNavigation`,`topApps`,`subscribed`,`autoSubscribe`,`adminIds`,`permissions`,`localType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            // Four plugin columns; the manifest is stored as encoded text.
            21 -> "INSERT OR IGNORE INTO `plugins` (`id`,`manifest`,`enabled`,`restricted`) VALUES (?,?,?,?)"
            // Eleven columns in the sender table, filled from a ContactSummary entity.
            22 -> "INSERT OR IGNORE INTO `sender` (`id`,`slug`,`created`,`modified`,`displayName`,`displayNameInitials`,`color`,`senderIsPublic`,`imageUrls`,`typeName`,`externalWorkspaceMember`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
            // Twenty-nine timeline columns; `internalId` comes first and may be bound as NULL, and
            // `data`, `bookMarkId`, `isPostConfirmed` and `isTranslatable` are fed from properties
            // named payload, bookmarkId, postConfirmed and translatable.
            23 -> "INSERT OR IGNORE INTO `timelineItems` (`internalId`,`id`,`data`,`timelineSenderId`,`author`,`recipient`,`itemType`,`created`,`stickyExpiry`,`restricted`,`unread`,`parentPublic`,`remoteReference`,`reportThresholdExceeded`,`likeCountResponse`,`relevantShareResponse`,`commentCount`,`linkPreviews`,`videoPreviews`,`permissions`,`subscriptionToken`,`articleId`,`savedBookmark`,`bookMarkId`,`isPostConfirmed`,`storyTarget`,`subscribedForNotifications`,`isTranslatable`,`praisedSenders`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            // Nine widget columns, with `settings` encoded by the widget DAO's converters.
            24 -> "INSERT OR IGNORE INTO `widget` (`id`,`parentId`,`parentType`,`type`,`key`,`slot`,`priority`,`settings`,`revisionNumber`) VALUES (?,?,?,?,?,?,?,?,?)"
            // Twenty-five wiki article columns; the statement after this one is the fallback for
            // every index not matched above.
            25 -> "INSERT OR IGNORE INTO `wiki_articles` (`id`,`appId`,`senderId`,`author`,`title`,`created`,`modified`,`displayName`,`typeName`,`itemType`,`parentPublic`,`sortOrder`,`wikiArticles`,`parentId`,`shareCount`,`revisionNumber`,`translations`,`defaultLanguage`,`subscriptionToken`,`commentCount`,`likeCount`,`permissions`,`subscribedForNotifications`,`teaserImageWideUrl`,`showTeaserWithText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            else -> "INSERT OR IGNORE INTO `wiki_article_widget` (`articleId`,`widgetId`,`title`,`senderName`,`created`,`modified`,`updated`,`articleTarget`,`belroRel`) VALUES (?,?,?,?,?,?,?,?,?)"
        }
    }

    /**
     * Called by the base class once per entity after the createQuery statement is prepared. Each
     * branch first casts the entity to the class tied to tableIndex, so an entity of another class
     * throws ClassCastException before any of its values is bound. Each branch then fills
     * positions 1 through its column count, binding NULL explicitly for absent values, so no value
     * from the previous entity survives into the next row. Positions are 1-based, as SQLite
     * expects.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        // The branches here must agree with the when in createQuery for the same index: indexes 2
        // and 12 share a branch, 8 and 9 share a branch, and the final else covers the same
        // leftover indexes as the final SQL string.
        when (tableIndex) {
            0 -> {
                // Analytics rows need no converters, so this branch never casts database.
                val analytics = entity as AnalyticsEntity
                statement.bindText(1, analytics.id)
                statement.bindLong(2, analytics.eventTime)
                statement.bindLong(3, analytics.from)
                statement.bindLong(4, analytics.to)
                // The event type is non-null and stored by its enum name, so renaming a constant
                // changes what gets written while reordering constants does not.
                statement.bindText(5, analytics.eventType.name)
                val context = analytics.context
                if (context == null) {
                    statement.bindNull(6)
                } else {
                    // The when lists both constants and has no else, so adding a constant to
                    // AnalyticsContextType stops this from compiling until a string is chosen for
                    // it. Example: STANDALONE is bound as "STANDALONE" at position 6, and a null
                    // context as NULL.
                    val contextName = when (context) {
                        AnalyticsContextType.STREAM -> "STREAM"
                        AnalyticsContextType.STANDALONE -> "STANDALONE"
                    }
                    statement.bindText(6, contextName)
                }
                // true becomes 1 and false 0, the integer form in which SQLite keeps Boolean
                // values; session text and the sent date follow as plain non-null values.
                statement.bindLong(7, if (analytics.sentToServer) 1L else 0L)
                statement.bindText(8, analytics.session)
                statement.bindLong(9, analytics.sentToServerDate)
            }
            1 -> {
                // App rows use both plain columns and JSON columns, so the converters are needed
                // below.
                val app = entity as AppResponse
                // The cast to RowAdapterOwner comes before any binding, so an index 1 adapter
                // owned by another type fails before the statement is touched.
                val converters = (database as RowAdapterOwner).converters
                // The id and key are non-null and bound directly; every other text column of this
                // row may be NULL.
                statement.bindText(1, app.id)
                statement.bindText(2, app.key)
                val displayName = app.displayName
                if (displayName == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, displayName)
                }
                val slug = app.slug
                if (slug == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, slug)
                }
                val typeName = app.typeName
                if (typeName == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, typeName)
                }
                // active is a non-null Boolean written as 1 or 0, placed between the nullable type
                // name and sender id.
                statement.bindLong(6, if (app.active) 1L else 0L)
                val senderId = app.senderId
                if (senderId == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, senderId)
                }
                val senderSlug = app.senderSlug
                if (senderSlug == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, senderSlug)
                }
                val senderType = app.senderType
                if (senderType == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, senderType)
                }
                val senderName = app.senderName
                if (senderName == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, senderName)
                }
                val rootFolderId = app.rootFolderId
                if (rootFolderId == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, rootFolderId)
                }
                val permissions = app._permissions
                // Permissions are encoded to JSON text with AppPermissionResponse's serializer
                // through the converters' jsonParser; the encoder runs only when a value exists,
                // so a missing permissions object leaves position 12 NULL.
                val permissionsJson = if (permissions != null) {
                    converters.jsonParser.encodeToString(AppPermissionResponse.serializer(), permissions)
                } else {
                    null
                }
                if (permissionsJson == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, permissionsJson)
                }
                val group = app.group
                if (group == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, group)
                }
                val settings = app.settings
                // Settings follow the same pattern with AppSettingsResponse's serializer: JSON
                // text when present, NULL at position 14 when absent.
                val settingsJson = if (settings != null) {
                    converters.jsonParser.encodeToString(AppSettingsResponse.serializer(), settings)
                } else {
                    null
                }
                if (settingsJson == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, settingsJson)
                }
                val defaultLanguage = app.defaultLanguage
                if (defaultLanguage == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, defaultLanguage)
                }
            }
            // Attachment entities for both index 2 and index 12 pass through here and bind
            // identically; the branch reads no converters, so database may be of any type.
            2, 12 -> {
                val attachment = entity as Attachment
                // id and channelId are required text; every other attachment field can be NULL.
                statement.bindText(1, attachment.id)
                val serverId = attachment.serverId
                if (serverId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, serverId)
                }
                statement.bindText(3, attachment.channelId)
                val name = attachment.name
                if (name == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, name)
                }
                val originalMimeType = attachment.originalMimeType
                if (originalMimeType == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, originalMimeType)
                }
                val contentType = attachment.contentType
                if (contentType == null) {
                    statement.bindNull(6)
                } else {
                    // contentType is stored by enum name, not ordinal, so renaming a constant
                    // changes stored text but reordering constants does not.
                    statement.bindText(6, contentType.name)
                }
                val length = attachment.length
                if (length == null) {
                    statement.bindNull(7)
                } else {
                    // length, created and modified are Long values bound as they are, with NULL
                    // when absent.
                    statement.bindLong(7, length)
                }
                val created = attachment.created
                if (created == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, created)
                }
                val modified = attachment.modified
                if (modified == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, modified)
                }
                val downloadUrl = attachment.downloadUrl
                if (downloadUrl == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, downloadUrl)
                }
                val localUri = attachment.localUri
                if (localUri == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, localUri)
                }
                val fileId = attachment.fileId
                if (fileId == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, fileId)
                }
                val storage = attachment.storage
                if (storage == null) {
                    statement.bindNull(13)
                } else {
                    // storage is also stored by enum name, under the same renaming rule as
                    // contentType.
                    statement.bindText(13, storage.name)
                }
                val storageAvailable = attachment.storageAvailable
                if (storageAvailable == null) {
                    statement.bindNull(14)
                } else {
                    // storageAvailable is a nullable Boolean, so three states reach the table:
                    // NULL, 1 and 0.
                    statement.bindLong(14, if (storageAvailable) 1L else 0L)
                }
                val webViewLink = attachment.webViewLink
                if (webViewLink == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, webViewLink)
                }
                val width = attachment.width
                if (width == null) {
                    statement.bindNull(16)
                } else {
                    // width, height and orientation are Int values widened to Long, which cannot
                    // overflow; for example, a width of 1080 is bound as 1080L.
                    statement.bindLong(16, width.toLong())
                }
                val height = attachment.height
                if (height == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindLong(17, height.toLong())
                }
                val displayName = attachment.displayName
                if (displayName == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, displayName)
                }
                val orientation = attachment.orientation
                if (orientation == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindLong(19, orientation.toLong())
                }
            }
            3 -> {
                // Bookmark rows carry the most encoded objects of any branch, mixing converter
                // helpers with direct JSON serialization.
                val bookmark = entity as SavedBookMarkItem
                // The converters come from BookmarkDao, so index 3 requires that owner; the cast
                // precedes all binding.
                val converters = (database as BookmarkDao).converters
                statement.bindText(1, bookmark.idBookmark)
                val created = bookmark.created
                if (created == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, created)
                }
                // The author is handed to encodeSenderItem as it is, with no null check here, and
                // position 3 is NULL whenever the encoder returns null; the recipient at position
                // 4 is handled the same way.
                val author = converters.encodeSenderItem(bookmark.author)
                if (author == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, author)
                }
                val recipient = converters.encodeSenderItem(bookmark.recipient)
                // The JSON parser is read once here and reused for the event, article and shared
                // target data at positions 15, 16 and 19.
                val json = converters.jsonParser
                if (recipient == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, recipient)
                }
                // targetId and targetType are non-null text bound straight into positions 5 and 6.
                statement.bindText(5, bookmark.targetId)
                statement.bindText(6, bookmark.targetType)
                val content = bookmark.content
                if (content == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, content)
                }
                val message = bookmark.message
                if (message == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, message)
                }
                val readConfirmation = bookmark.readConfirmation
                if (readConfirmation == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, if (readConfirmation) 1L else 0L)
                }
                // wasDeleted, totalElements and pageable are non-null, while readConfirmation and
                // last are nullable Booleans that can be stored as NULL.
                statement.bindLong(10, if (bookmark.wasDeleted) 1L else 0L)
                statement.bindLong(11, bookmark.totalElements)
                val last = bookmark.last
                if (last == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindLong(12, if (last) 1L else 0L)
                }
                statement.bindLong(13, bookmark.pageable)
                // itemType is non-null and stored by enum name.
                statement.bindText(14, bookmark.itemType.name)
                val event = bookmark.event
                // Event content becomes JSON through EventContent's serializer only when present;
                // otherwise position 15 is NULL.
                val eventJson = if (event != null) {
                    json.encodeToString(EventContent.serializer(), event)
                } else {
                    null
                }
                if (eventJson == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, eventJson)
                }
                val article = bookmark.article
                val articleJson = if (article != null) {
                    // Article data is encoded the same way with ArticleTimelineData's serializer
                    // into position 16.
                    json.encodeToString(ArticleTimelineData.serializer(), article)
                } else {
                    null
                }
                if (articleJson == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, articleJson)
                }
                // Page and workspace both pass through encodeContentItem unchecked, giving two
                // independently encoded text columns at positions 17 and 18.
                val page = converters.encodeContentItem(bookmark.page)
                if (page == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, page)
                }
                val workspace = converters.encodeContentItem(bookmark.workspace)
                if (workspace == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, workspace)
                }
                val relevantSharedData = bookmark.relevantSharedData
                val relevantSharedDataJson = if (relevantSharedData != null) {
                    // Shared target data uses SharedTargetDataResponse's serializer and lands at
                    // position 19, or NULL when absent.
                    json.encodeToString(SharedTargetDataResponse.serializer(), relevantSharedData)
                } else {
                    null
                }
                if (relevantSharedDataJson == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, relevantSharedDataJson)
                }
                // targetItemId is required text at position 20.
                statement.bindText(20, bookmark.targetItemId)
                // The attachment list's typed() value is passed to encodeBlocks; a null result
                // from the encoder becomes NULL at position 21.
                val attachment = converters.encodeBlocks(bookmark.attachment.typed())
                if (attachment == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindText(21, attachment)
                }
                // Link previews and video previews use separate encoders and land at positions 22
                // and 23.
                val linkPreviews = converters.encodeLinkPreviews(bookmark.linkPreviews.typed())
                if (linkPreviews == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindText(22, linkPreviews)
                }
                val videoPreviews = converters.encodeVideoPreviews(bookmark.videoPreviews.typed())
                if (videoPreviews == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindText(23, videoPreviews)
                }
                // The story target is encoded by encodeStoryTarget, the same helper the timeline
                // branch uses.
                val storyTarget = converters.encodeStoryTarget(bookmark.storyTarget)
                if (storyTarget == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindText(24, storyTarget)
                }
                // isReadConfirmed is a nullable Boolean, kept apart from the readConfirmation flag
                // at position 9.
                val isReadConfirmed = bookmark.isReadConfirmed
                if (isReadConfirmed == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindLong(25, if (isReadConfirmed) 1L else 0L)
                }
                val teaserTitle = bookmark.teaserTitle
                if (teaserTitle == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindText(26, teaserTitle)
                }
                val teaserContent = bookmark.teaserContent
                if (teaserContent == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindText(27, teaserContent)
                }
                // Teaser media passes through encodeTimelineEntries, with NULL at position 28 when
                // the encoder returns null.
                val teaserMedia = converters.encodeTimelineEntries(bookmark.teaserMedia.typed())
                if (teaserMedia == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindText(28, teaserMedia)
                }
                val surveyLink = bookmark.surveyLink
                if (surveyLink == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindText(29, surveyLink)
                }
                val surveyButtonText = bookmark.surveyButtonText
                if (surveyButtonText == null) {
                    statement.bindNull(30)
                } else {
                    statement.bindText(30, surveyButtonText)
                }
                val title = bookmark.title
                if (title == null) {
                    statement.bindNull(31)
                } else {
                    statement.bindText(31, title)
                }
                val surveyType = bookmark.surveyType
                if (surveyType == null) {
                    statement.bindNull(32)
                } else {
                    statement.bindText(32, surveyType)
                }
                val isTimelinePoll = bookmark.isTimelinePoll
                if (isTimelinePoll == null) {
                    statement.bindNull(33)
                } else {
                    // isTimelinePoll at position 33 is the last placeholder of the bookmark
                    // statement.
                    statement.bindLong(33, if (isTimelinePoll) 1L else 0L)
                }
            }
            4 -> {
                // Channel rows need no converters object; the only encoded column uses a static
                // helper.
                val channel = entity as Channel
                statement.bindText(1, channel.id)
                val type = channel.type
                if (type == null) {
                    statement.bindNull(2)
                } else {
                    // The channel type is stored by enum name, or NULL when absent.
                    statement.bindText(2, type.name)
                }
                val name = channel.name
                if (name == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, name)
                }
                val updated = channel.updated
                if (updated == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, updated)
                }
                // updatedId is a non-null Long placed between the nullable updated time and
                // message.
                statement.bindLong(5, channel.updatedId)
                val message = channel.message
                if (message == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, message)
                }
                // Admins are turned into text by the static JsonConverter.joinWithComma; a null
                // result becomes NULL at position 7.
                val admins = JsonConverter.joinWithComma(channel.admins)
                if (admins == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, admins)
                }
                val deleted = channel.deleted
                if (deleted == null) {
                    statement.bindNull(8)
                } else {
                    // deleted and muted are nullable Booleans, so each can be NULL, 1 or 0.
                    statement.bindLong(8, if (deleted) 1L else 0L)
                }
                val muted = channel.muted
                if (muted == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, if (muted) 1L else 0L)
                }
            }
            5 -> {
                // Comment rows combine plain columns with encoded permissions and like counts.
                val comment = entity as Comment
                // Comment converters come from CommentDao, so an adapter with index 5 must be
                // owned by that DAO type.
                val converters = (database as CommentDao).converters
                // The id is the only required text before the timestamps; targetId, targetType and
                // senderId may be NULL.
                statement.bindText(1, comment.id)
                val targetId = comment.targetId
                if (targetId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, targetId)
                }
                val targetType = comment.targetType
                if (targetType == null) {
                    statement.bindNull(3)
                } else {
                    // The target type is stored by enum name.
                    statement.bindText(3, targetType.name)
                }
                val senderId = comment.senderId
                if (senderId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, senderId)
                }
                // created and modified are non-null Longs bound directly at positions 5 and 6.
                statement.bindLong(5, comment.created)
                statement.bindLong(6, comment.modified)
                val message = comment.message
                if (message == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, message)
                }
                val edited = comment.edited
                if (edited == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, if (edited) 1L else 0L)
                }
                // removed is a non-null flag, unlike edited and isReported around it, which may be
                // NULL.
                statement.bindLong(9, if (comment.removed) 1L else 0L)
                val isReported = comment.isReported
                if (isReported == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, if (isReported) 1L else 0L)
                }
                // Permissions are encoded by the comment DAO's converters; a null result becomes
                // NULL at position 11.
                val permissions = converters.encodePermissions(comment.permissions)
                if (permissions == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, permissions)
                }
                val subCommentCount = comment.subCommentCount
                if (subCommentCount == null) {
                    statement.bindNull(12)
                } else {
                    // subCommentCount is an Int widened to Long; for example, 3 replies are bound
                    // as 3L.
                    statement.bindLong(12, subCommentCount.toLong())
                }
                // The like count response is encoded to text by encodeLikeCount.
                val likeCountResponse = converters.encodeLikeCount(comment.likeCountResponse)
                if (likeCountResponse == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, likeCountResponse)
                }
                val subscriptionToken = comment.subscriptionToken
                if (subscriptionToken == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, subscriptionToken)
                }
                val parentId = comment.parentId
                if (parentId == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, parentId)
                }
                // subscribedForNotifications, isTranslationDisplayed and isTranslatable are
                // non-null flags written as 1 or 0.
                statement.bindLong(16, if (comment.subscribedForNotifications) 1L else 0L)
                val translatedMessage = comment.translatedMessage
                if (translatedMessage == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, translatedMessage)
                }
                statement.bindLong(18, if (comment.isTranslationDisplayed) 1L else 0L)
                statement.bindLong(19, if (comment.isTranslatable) 1L else 0L)
            }
            6 -> {
                // Community rows need the RowAdapterOwner converters for their list and permission
                // columns.
                val community = entity as Community
                // The cast precedes all binding, so index 6 fails before touching the statement
                // when owned by another type.
                val converters = (database as RowAdapterOwner).converters
                statement.bindText(1, community.id)
                val slug = community.slug
                if (slug == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, slug)
                }
                // typeName, displayNameInitials, displayName, color, name and visibility are
                // required text for a community.
                statement.bindText(3, community.typeName)
                val created = community.created
                if (created == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, created)
                }
                statement.bindText(5, community.displayNameInitials)
                statement.bindText(6, community.displayName)
                statement.bindText(7, community.color)
                val modified = community.modified
                if (modified == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, modified)
                }
                val publishDate = community.publishDate
                if (publishDate == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, publishDate)
                }
                statement.bindText(10, community.name)
                val description = community.description
                if (description == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, description)
                }
                val usedLanguage = community.usedLanguage
                if (usedLanguage == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, usedLanguage)
                }
                val defaultLanguage = community.defaultLanguage
                if (defaultLanguage == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, defaultLanguage)
                }
                val published = community.published
                if (published == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindLong(14, if (published) 1L else 0L)
                }
                // Categories go straight to encodeCategories, while imageUrls just below is
                // checked for null first and encoded only when present.
                val categories = converters.encodeCategories(community.categories.typed())
                if (categories == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, categories)
                }
                val imageUrls = community.imageUrls
                // A null imageUrls skips the encoder and leaves position 16 NULL.
                val imageUrlsJson = if (imageUrls == null) null else converters.encodeImageUrls(imageUrls)
                if (imageUrlsJson == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, imageUrlsJson)
                }
                statement.bindText(17, community.visibility)
                val membershipStatus = community.membershipStatus
                if (membershipStatus == null) {
                    statement.bindNull(18)
                } else {
                    // membershipStatus is stored by enum name.
                    statement.bindText(18, membershipStatus.name)
                }
                // communityIsPublic is a non-null flag written as 1 or 0.
                statement.bindLong(19, if (community.communityIsPublic) 1L else 0L)
                // App navigation and top apps use separate list encoders and fill positions 20 and
                // 21.
                val appNavigation = converters.encodeAppNavigations(community.appNavigation.typed())
                if (appNavigation == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, appNavigation)
                }
                val topApps = converters.encodeAppResponses(community.topApps.typed())
                if (topApps == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindText(21, topApps)
                }
                statement.bindLong(22, if (community.subscribed) 1L else 0L)
                // memberCount is a non-null Int widened to Long.
                statement.bindLong(23, community.memberCount.toLong())
                val permissions = converters.encodePermissions(community.permissions)
                if (permissions == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindText(24, permissions)
                }
                // localType is converted by the static JsonConverter.communityLocalTypeToString,
                // not by the DAO converters.
                val localType = JsonConverter.communityLocalTypeToString(community.localType)
                if (localType == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindText(25, localType)
                }
            }
            7 -> {
                // Contact rows bind only plain values except custom properties.
                val contact = entity as Contact
                // The `id` column is filled from contactId, so a change to either name must keep
                // this pairing.
                statement.bindText(1, contact.contactId)
                // updatedId is a non-null Long bound before the optional names.
                statement.bindLong(2, contact.updatedId)
                val firstName = contact.firstName
                if (firstName == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, firstName)
                }
                val lastName = contact.lastName
                if (lastName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, lastName)
                }
                // displayName is required text even though first and last names may be NULL.
                statement.bindText(5, contact.displayName)
                // active and follow are non-null flags written as 1 or 0.
                statement.bindLong(6, if (contact.active) 1L else 0L)
                statement.bindLong(7, if (contact.follow) 1L else 0L)
                val email = contact.email
                if (email == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, email)
                }
                val status = contact.status
                if (status == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, status)
                }
                val company = contact.company
                if (company == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, company)
                }
                val jobTitle = contact.jobTitle
                if (jobTitle == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, jobTitle)
                }
                val department = contact.department
                if (department == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, department)
                }
                val mobile = contact.mobile
                if (mobile == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, mobile)
                }
                val phone = contact.phone
                if (phone == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, phone)
                }
                val location = contact.location
                if (location == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, location)
                }
                val website = contact.website
                if (website == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, website)
                }
                val languages = contact.languages
                if (languages == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, languages)
                }
                val homeTown = contact.homeTown
                if (homeTown == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, homeTown)
                }
                val skype = contact.skype
                if (skype == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, skype)
                }
                val xing = contact.xing
                if (xing == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, xing)
                }
                val linkedin = contact.linkedin
                if (linkedin == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindText(21, linkedin)
                }
                val twitter = contact.twitter
                if (twitter == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindText(22, twitter)
                }
                val facebook = contact.facebook
                if (facebook == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindText(23, facebook)
                }
                val office = contact.office
                if (office == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindText(24, office)
                }
                val education = contact.education
                if (education == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindText(25, education)
                }
                val interests = contact.interests
                if (interests == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindText(26, interests)
                }
                val projects = contact.projects
                if (projects == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindText(27, projects)
                }
                val expertise = contact.expertise
                if (expertise == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindText(28, expertise)
                }
                val about = contact.about
                if (about == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindText(29, about)
                }
                // displayNameInitials is required text at position 30.
                statement.bindText(30, contact.displayNameInitials)
                val color = contact.color
                if (color == null) {
                    statement.bindNull(31)
                } else {
                    statement.bindText(31, color)
                }
                val avatar = contact.avatar
                if (avatar == null) {
                    statement.bindNull(32)
                } else {
                    statement.bindText(32, avatar)
                }
                val birthday = contact.birthday
                if (birthday == null) {
                    statement.bindNull(33)
                } else {
                    statement.bindText(33, birthday)
                }
                // externalWorkspaceMember is non-null for contacts, whereas the sender table
                // allows NULL for the same column.
                statement.bindLong(34, if (contact.externalWorkspaceMember) 1L else 0L)
                val slug = contact.slug
                if (slug == null) {
                    statement.bindNull(35)
                } else {
                    statement.bindText(35, slug)
                }
                // interactions is a non-null Long at position 36.
                statement.bindLong(36, contact.interactions)
                // Custom properties are encoded by the static JsonConverter.propertyToString rather than by DAO converters,
                // so this branch needs no cast of `database`.
                val customProperties = JsonConverter.propertyToString(contact.customProperties)
                if (customProperties == null) {
                    statement.bindNull(37)
                } else {
                    statement.bindText(37, customProperties)
                }
                val cover = contact.cover
                if (cover == null) {
                    statement.bindNull(38)
                } else {
                    statement.bindText(38, cover)
                }
                val room = contact.room
                if (room == null) {
                    statement.bindNull(39)
                } else {
                    statement.bindText(39, room)
                }
                // The pronouns property fills position 40, whose column name differs from the
                // property name.
                val pronouns = contact.pronouns
                if (pronouns == null) {
                    statement.bindNull(40)
                } else {
                    statement.bindText(40, pronouns)
                }
                // hasMessagingPermission at position 41 is the last placeholder of the contact
                // statement.
                statement.bindLong(41, if (contact.hasMessagingPermission) 1L else 0L)
            }
            8, 9 -> {
                // Index 8 and index 9 both bind an Event through this branch.
                val event = entity as Event
                // Both arms take the converters from RowAdapterOwner, so indexes 8 and 9 need the
                // same owner type and produce identical bindings.
                val converters = if (tableIndex == 8) {
                    (database as RowAdapterOwner).converters
                } else {
                    (database as RowAdapterOwner).converters
                }
                statement.bindText(1, event.id)
                val slug = event.slug
                if (slug == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, slug)
                }
                val typeName = event.typeName
                if (typeName == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, typeName)
                }
                val created = event.created
                if (created == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, created)
                }
                val modified = event.modified
                if (modified == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, modified)
                }
                val displayNameInitials = event.displayNameInitials
                if (displayNameInitials == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, displayNameInitials)
                }
                val displayName = event.displayName
                if (displayName == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, displayName)
                }
                val color = event.color
                if (color == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, color)
                }
                val visibilityName = event.visibilityName
                if (visibilityName == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, visibilityName)
                }
                val imageUrls = event.imageUrls
                // imageUrls is checked for null before encoding, so a missing value leaves
                // position 10 NULL without calling the encoder.
                val imageUrlsJson = if (imageUrls == null) null else converters.encodeImageUrls(imageUrls)
                if (imageUrlsJson == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, imageUrlsJson)
                }
                val defaultLanguage = event.defaultLanguage
                if (defaultLanguage == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, defaultLanguage)
                }
                val usedLanguage = event.usedLanguage
                if (usedLanguage == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, usedLanguage)
                }
                val deleted = event.deleted
                if (deleted == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindLong(13, if (deleted) 1L else 0L)
                }
                val name = event.name
                if (name == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, name)
                }
                val place = event.place
                if (place == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, place)
                }
                val description = event.description
                if (description == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, description)
                }
                // startDate and endDate are required and bound as text, not as numbers.
                statement.bindText(17, event.startDate)
                statement.bindText(18, event.endDate)
                val timezone = event.timezone
                if (timezone == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, timezone)
                }
                val fullDay = event.fullDay
                if (fullDay == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindLong(20, if (fullDay) 1L else 0L)
                }
                val showParticipants = event.showParticipants
                if (showParticipants == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindLong(21, if (showParticipants) 1L else 0L)
                }
                val requestDefiniteAnswer = event.requestDefiniteAnswer
                if (requestDefiniteAnswer == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindLong(22, if (requestDefiniteAnswer) 1L else 0L)
                }
                val status = event.status
                if (status == null) {
                    statement.bindNull(23)
                } else {
                    // The event status is stored by enum name.
                    statement.bindText(23, status.name)
                }
                val attendingCount = event.attendingCount
                if (attendingCount == null) {
                    statement.bindNull(24)
                } else {
                    // attendingCount is a nullable Int widened to Long.
                    statement.bindLong(24, attendingCount.toLong())
                }
                val isPublic = event.isPublic
                if (isPublic == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindLong(25, if (isPublic) 1L else 0L)
                }
                // The participant limit and participation permission are passed to their encoders
                // unchecked; a null result becomes NULL at positions 26 and 27.
                val limitedParticipants = converters.encodeParticipantsLimit(event.limitedParticipants)
                if (limitedParticipants == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindText(26, limitedParticipants)
                }
                val participationPermission = converters.encodeParticipationPermission(event.participationPermission)
                if (participationPermission == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindText(27, participationPermission)
                }
                // The host goes through encodeSenderItem, the same encoder used for bookmark, news
                // and timeline authors.
                val host = converters.encodeSenderItem(event.host)
                if (host == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindText(28, host)
                }
            }
            10 -> {
                // File detail rows need converters for like counts, permissions, image metadata
                // and the sender.
                val details = entity as FileDetails
                // The cast to RowAdapterOwner precedes all binding for index 10.
                val converters = (database as RowAdapterOwner).converters
                statement.bindText(1, details.id)
                // senderId is required here, bound directly at position 2.
                statement.bindText(2, details.senderId)
                val name = details.name
                if (name == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, name)
                }
                val displayName = details.displayName
                if (displayName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, displayName)
                }
                // created and modified are non-null Longs at positions 5 and 6.
                statement.bindLong(5, details.created)
                statement.bindLong(6, details.modified)
                val typeName = details.typeName
                if (typeName == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, typeName)
                }
                val contentType = details.contentType
                if (contentType == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, contentType)
                }
                val description = details.description
                if (description == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, description)
                }
                val length = details.length
                if (length == null) {
                    statement.bindNull(10)
                } else {
                    // length is a nullable Long bound as is.
                    statement.bindLong(10, length)
                }
                val folder = details.folder
                if (folder == null) {
                    statement.bindNull(11)
                } else {
                    // folder and appRoot are nullable Booleans, stored as NULL, 1 or 0.
                    statement.bindLong(11, if (folder) 1L else 0L)
                }
                val parentId = details.parentId
                if (parentId == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, parentId)
                }
                val appRoot = details.appRoot
                if (appRoot == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindLong(13, if (appRoot) 1L else 0L)
                }
                val subscriptionToken = details.subscriptionToken
                if (subscriptionToken == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, subscriptionToken)
                }
                // The like count response is encoded by encodeLikeCount into position 15.
                val likeCountResponse = converters.encodeLikeCount(details.likeCountResponse)
                if (likeCountResponse == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, likeCountResponse)
                }
                val commentCount = details.commentCount
                if (commentCount == null) {
                    statement.bindNull(16)
                } else {
                    // commentCount is a nullable Int widened to Long.
                    statement.bindLong(16, commentCount.toLong())
                }
                val permissions = converters.encodePermissions(details.permissions)
                if (permissions == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, permissions)
                }
                val imageMetaData = details.imageMetaData
                // Image metadata becomes JSON through ImageMetaDataResponse's serializer only when
                // present.
                val imageMetaDataJson = if (imageMetaData != null) {
                    converters.jsonParser.encodeToString(ImageMetaDataResponse.serializer(), imageMetaData)
                } else {
                    null
                }
                if (imageMetaDataJson == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, imageMetaDataJson)
                }
                // subscribedForNotifications is a non-null flag at position 19.
                statement.bindLong(19, if (details.subscribedForNotifications) 1L else 0L)
                val authorName = details.authorName
                if (authorName == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, authorName)
                }
                // The sender is encoded by encodeSenderItem and fills the last position, 21.
                val sender = converters.encodeSenderItem(details.sender)
                if (sender == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindText(21, sender)
                }
            }
            11 -> {
                // Upload rows hold only plain values, so database is never cast here.
                val upload = entity as FileUpload
                statement.bindText(1, upload.id)
                val serverUid = upload.serverUid
                if (serverUid == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, serverUid)
                }
                // localUri is required, while serverUid before it may be NULL.
                statement.bindText(3, upload.localUri)
                val filename = upload.filename
                if (filename == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, filename)
                }
                val contentType = upload.contentType
                if (contentType == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, contentType)
                }
                val length = upload.length
                if (length == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, length)
                }
                // created is required, while the uploaded time may be NULL.
                statement.bindLong(7, upload.created)
                val uploaded = upload.uploaded
                if (uploaded == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, uploaded)
                }
                val uploadState = upload.uploadState
                if (uploadState == null) {
                    statement.bindNull(9)
                } else {
                    // uploadState is stored by enum name.
                    statement.bindText(9, uploadState.name)
                }
                // sendOriginalFile at position 10 closes the upload statement.
                statement.bindLong(10, if (upload.sendOriginalFile) 1L else 0L)
            }
            13 -> {
                // Blog article rows encode their three target values through one helper.
                val blogArticle = entity as LatestBlogArticle
                // The converters come from LatestBlogArticleDao, so index 13 needs that owner; the
                // cast precedes all binding.
                val converters = (database as LatestBlogArticleDao).converters
                // articleId, widgetId, title and senderName are required text at positions 1 to 4.
                statement.bindText(1, blogArticle.articleId)
                statement.bindText(2, blogArticle.widgetId)
                statement.bindText(3, blogArticle.title)
                statement.bindText(4, blogArticle.senderName)
                val publishDate = blogArticle.publishDate
                if (publishDate == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, publishDate)
                }
                val published = blogArticle.published
                if (published == null) {
                    statement.bindNull(6)
                } else {
                    // published is a nullable Long here, bound as a number, not as a 1/0 flag.
                    statement.bindLong(6, published)
                }
                val created = blogArticle.created
                if (created == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, created)
                }
                val modified = blogArticle.modified
                if (modified == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, modified)
                }
                val teaserImageWideFileId = blogArticle.teaserImageWideFileId
                if (teaserImageWideFileId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, teaserImageWideFileId)
                }
                val teaserImageWideSenderId = blogArticle.teaserImageWideSenderId
                if (teaserImageWideSenderId == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, teaserImageWideSenderId)
                }
                val appDisplayName = blogArticle.appDisplayName
                if (appDisplayName == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, appDisplayName)
                }
                // articleTarget, appTarget and belroRel all go through encodeArticleTarget
                // unchecked, each becoming NULL when the encoder returns null.
                val articleTarget = converters.encodeArticleTarget(blogArticle.articleTarget)
                if (articleTarget == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, articleTarget)
                }
                val appTarget = converters.encodeArticleTarget(blogArticle.appTarget)
                if (appTarget == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, appTarget)
                }
                val belroRel = converters.encodeArticleTarget(blogArticle.belroRel)
                if (belroRel == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, belroRel)
                }
                val teaserText = blogArticle.teaserText
                if (teaserText == null) {
                    statement.bindNull(15)
                } else {
                    // teaserText at position 15 is the last placeholder of the blog article
                    // statement.
                    statement.bindText(15, teaserText)
                }
            }
            14 -> {
                // Latest file rows are keyed by app and widget ids, bound before any converter is
                // touched.
                val latestFiles = entity as LatestFiles
                statement.bindText(1, latestFiles.appId)
                statement.bindText(2, latestFiles.widgetId)
                // The converters are taken from LatestFilesDao, so index 14 must be owned by that
                // type. This cast runs after positions 1 and 2 are bound, so a wrong owner fails
                // partway through binding.
                val converters = (database as LatestFilesDao).converters
                // The file list's typed() value goes to encodeFileDetails, and the app just below
                // goes to encodeAppResponse.
                val files = converters.encodeFileDetails(latestFiles.files.typed())
                if (files == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, files)
                }
                val app = converters.encodeAppResponse(latestFiles.app)
                if (app == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, app)
                }
            }
            15 -> {
                // Launchpad categories store a name and JSON content.
                val category = entity as LaunchpadCategory
                statement.bindText(1, category.id)
                val name = category.name
                if (name == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, name)
                }
                val content = category.content
                // The cast to LaunchpadCategoryDao runs after positions 1 and 2 are bound and even
                // when content is null, so index 15 needs that owner for every entity.
                val converters = (database as LaunchpadCategoryDao).converters
                val contentJson = if (content != null) {
                    // Content is encoded with LaunchpadContentResponse's serializer only when
                    // present.
                    converters.jsonParser.encodeToString(LaunchpadContentResponse.serializer(), content)
                } else {
                    null
                }
                if (contentJson == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, contentJson)
                }
            }
            16 -> {
                // Like rows have no converters of their own besides image URL encoding.
                val like = entity as Like
                // senderId, senderSlug and senderDisplayName are required text.
                statement.bindText(1, like.senderId)
                statement.bindText(2, like.senderSlug)
                statement.bindText(3, like.senderDisplayName)
                val senderType = like.senderType
                if (senderType == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, senderType)
                }
                // Likes encode image URLs through the like DAO's (LikesDao's) converters, as the update adapter does.
                val imageUrls = (database as LikesDao).converters.encodeImageUrls(like.imageUrls)
                if (imageUrls == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, imageUrls)
                }
                val senderInitials = like.senderInitials
                if (senderInitials == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, senderInitials)
                }
                val senderColor = like.senderColor
                if (senderColor == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, senderColor)
                }
                // created and modified are non-null Longs, and targetId and targetType that follow
                // are required text.
                statement.bindLong(8, like.created)
                statement.bindLong(9, like.modified)
                statement.bindText(10, like.targetId)
                statement.bindText(11, like.targetType)
                // isPublic and externalWorkspaceMember are non-null flags.
                statement.bindLong(12, if (like.isPublic) 1L else 0L)
                statement.bindLong(13, if (like.externalWorkspaceMember) 1L else 0L)
                val reactionType = like.reactionType
                if (reactionType == null) {
                    statement.bindNull(14)
                } else {
                    // reactionType at position 14 is the last placeholder of the like statement.
                    statement.bindText(14, reactionType)
                }
            }
            17 -> {
                // Message rows hold only plain values, so database is never cast here.
                val message = entity as Message2
                statement.bindText(1, message.id)
                val serverId = message.serverId
                if (serverId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, serverId)
                }
                // channelId is required, while serverId and the message text may be NULL.
                statement.bindText(3, message.channelId)
                val text = message.message
                if (text == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, text)
                }
                val notificationType = message.notificationType
                if (notificationType == null) {
                    statement.bindNull(5)
                } else {
                    // The notification type is stored through toString, unlike other enum-like
                    // columns here, which use name.
                    statement.bindText(5, notificationType.toString())
                }
                val notificationArg1 = message.notificationArg1
                if (notificationArg1 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, notificationArg1)
                }
                val notificationArg2 = message.notificationArg2
                if (notificationArg2 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, notificationArg2)
                }
                // created is a non-null Long at position 8.
                statement.bindLong(8, message.created)
                val contact = message.contact
                if (contact == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, contact)
                }
                // updatedId is non-null, and syncingState just below is stored by its enum name.
                statement.bindLong(10, message.updatedId)
                statement.bindText(11, message.syncingState.name)
                val hasAttachments = message.hasAttachments
                if (hasAttachments == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindLong(12, if (hasAttachments) 1L else 0L)
                }
                // deleted at position 13 closes the message statement.
                statement.bindLong(13, if (message.deleted) 1L else 0L)
            }
            18 -> {
                // News rows have the second longest statement here and mix many encoders.
                val news = entity as News
                // The cast to RowAdapterOwner precedes all binding for index 18.
                val converters = (database as RowAdapterOwner).converters
                statement.bindText(1, news.id)
                val appId = news.appId
                if (appId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, appId)
                }
                val senderId = news.senderId
                if (senderId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, senderId)
                }
                val title = news.title
                if (title == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, title)
                }
                val teaserText = news.teaserText
                if (teaserText == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, teaserText)
                }
                val teaserImageUrl = news.teaserImageUrl
                if (teaserImageUrl == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, teaserImageUrl)
                }
                val teaserImageWideUrl = news.teaserImageWideUrl
                if (teaserImageWideUrl == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, teaserImageWideUrl)
                }
                val showTeaserWithText = news.showTeaserWithText
                if (showTeaserWithText == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, if (showTeaserWithText) 1L else 0L)
                }
                val senderName = news.senderName
                if (senderName == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, senderName)
                }
                val senderType = news.senderType
                if (senderType == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, senderType)
                }
                val typeName = news.typeName
                if (typeName == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, typeName)
                }
                val created = news.created
                if (created == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindLong(12, created)
                }
                val updated = news.updated
                if (updated == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindLong(13, updated)
                }
                val publishDate = news.publishDate
                if (publishDate == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindLong(14, publishDate)
                }
                // The author is encoded by encodeSenderItem, while the original author below is
                // serialized directly as JSON.
                val author = converters.encodeSenderItem(news.author)
                if (author == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, author)
                }
                val originalAuthor = news.originalAuthor
                // originalAuthor becomes JSON through NewsOriginalAuthor's serializer only when
                // present.
                val originalAuthorJson = if (originalAuthor != null) {
                    converters.jsonParser.encodeToString(NewsOriginalAuthor.serializer(), originalAuthor)
                } else {
                    null
                }
                if (originalAuthorJson == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, originalAuthorJson)
                }
                val senderAvatarImageUrl = news.senderAvatarImageUrl
                if (senderAvatarImageUrl == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, senderAvatarImageUrl)
                }
                // publishAsAuthor is a non-null flag at position 18.
                statement.bindLong(18, if (news.publishAsAuthor) 1L else 0L)
                // Translations go through encodeBlogArticleTranslations after typed(); a null
                // result becomes NULL at position 19.
                val translations = converters.encodeBlogArticleTranslations(news.translations.typed())
                if (translations == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, translations)
                }
                val defaultLanguage = news.defaultLanguage
                if (defaultLanguage == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, defaultLanguage)
                }
                // published is a non-null Boolean for news, unlike the nullable published flags of
                // communities and pages.
                statement.bindLong(21, if (news.published) 1L else 0L)
                val commentsEnabled = news.commentsEnabled
                if (commentsEnabled == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindLong(22, if (commentsEnabled) 1L else 0L)
                }
                val commentsFrozen = news.commentsFrozen
                if (commentsFrozen == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindLong(23, if (commentsFrozen) 1L else 0L)
                }
                val permissions = converters.encodePermissions(news.permissions)
                if (permissions == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindText(24, permissions)
                }
                val likeCountResponse = converters.encodeLikeCount(news.likeCountResponse)
                if (likeCountResponse == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindText(25, likeCountResponse)
                }
                // commentCount is a non-null Int widened to Long.
                statement.bindLong(26, news.commentCount.toLong())
                val subscriptionToken = news.subscriptionToken
                if (subscriptionToken == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindText(27, subscriptionToken)
                }
                // personalFeedItem and subscribedForNotifications are non-null flags.
                statement.bindLong(28, if (news.personalFeedItem) 1L else 0L)
                statement.bindLong(29, if (news.subscribedForNotifications) 1L else 0L)
                val usedLanguage = news.usedLanguage
                if (usedLanguage == null) {
                    statement.bindNull(30)
                } else {
                    statement.bindText(30, usedLanguage)
                }
                // The four translation flags at positions 31 to 34 are all non-null and written as
                // 1 or 0.
                statement.bindLong(31, if (news.isContentTranslatable) 1L else 0L)
                statement.bindLong(32, if (news.isTitleTranslatable) 1L else 0L)
                statement.bindLong(33, if (news.isTeaserTranslatable) 1L else 0L)
                statement.bindLong(34, if (news.isTranslationDisplayed) 1L else 0L)
                val titleTranslation = news.titleTranslation
                if (titleTranslation == null) {
                    statement.bindNull(35)
                } else {
                    statement.bindText(35, titleTranslation)
                }
                val teaserTranslation = news.teaserTranslation
                if (teaserTranslation == null) {
                    statement.bindNull(36)
                } else {
                    statement.bindText(36, teaserTranslation)
                }
                val teaserImageWideFileId = news.teaserImageWideFileId
                if (teaserImageWideFileId == null) {
                    statement.bindNull(37)
                } else {
                    statement.bindText(37, teaserImageWideFileId)
                }
                val teaserImageWideSenderId = news.teaserImageWideSenderId
                if (teaserImageWideSenderId == null) {
                    statement.bindNull(38)
                } else {
                    statement.bindText(38, teaserImageWideSenderId)
                }
                // Podcast languages go to encodePodcastLanguages unchecked and fill the last
                // position, 39.
                val podcastLanguages = converters.encodePodcastLanguages(news.podcastLanguages)
                if (podcastLanguages == null) {
                    statement.bindNull(39)
                } else {
                    statement.bindText(39, podcastLanguages)
                }
            }
            19 -> {
                // Notification rows serialize three nested objects as JSON.
                val notification = entity as Notification2
                // notificationId fills the `id` column.
                statement.bindText(1, notification.notificationId)
                val author = notification.author
                // All three JSON columns of a notification use the serializer from the
                // NotificationDao converters, so `database` must be a NotificationDao for index 19.
                val json = (database as NotificationDao).converters.jsonParser
                // The parser was already read before this check, so the cast applies to every
                // notification, even one whose three JSON fields are all null.
                val authorJson = if (author != null) {
                    json.encodeToString(NotificationAuthorResponse.serializer(), author)
                } else {
                    null
                }
                if (authorJson == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, authorJson)
                }
                // messageKey is required text at position 3.
                statement.bindText(3, notification.messageKey)
                val messageArguments = notification.messageArguments
                val messageArgumentsJson = if (messageArguments != null) {
                    // Message arguments are encoded with NotificationMessageArgumentsResponse's
                    // serializer only when present.
                    json.encodeToString(NotificationMessageArgumentsResponse.serializer(), messageArguments)
                } else {
                    null
                }
                if (messageArgumentsJson == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, messageArgumentsJson)
                }
                val category = notification.category
                if (category == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, category)
                }
                // clicked and seen are non-null flags, and created after them is a required Long.
                statement.bindLong(6, if (notification.clicked) 1L else 0L)
                statement.bindLong(7, if (notification.seen) 1L else 0L)
                statement.bindLong(8, notification.created)
                val excerpt = notification.excerpt
                if (excerpt == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, excerpt)
                }
                // typeName is required text at position 10.
                statement.bindText(10, notification.typeName)
                val targetId = notification.targetId
                if (targetId == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, targetId)
                }
                val target = notification.target
                // The target is encoded with NotificationTargetResponse's serializer and fills the
                // last position, 12.
                val targetJson = if (target != null) {
                    json.encodeToString(NotificationTargetResponse.serializer(), target)
                } else {
                    null
                }
                if (targetJson == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, targetJson)
                }
            }
            20 -> {
                // Page rows share much of the community layout but add subscription and admin
                // columns.
                val page = entity as Page
                // The cast to RowAdapterOwner precedes all binding for index 20.
                val converters = (database as RowAdapterOwner).converters
                statement.bindText(1, page.id)
                val slug = page.slug
                if (slug == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, slug)
                }
                // typeName, displayNameInitials, color and visibility are required text for a
                // page; displayName may be NULL, unlike for communities.
                statement.bindText(3, page.typeName)
                val created = page.created
                if (created == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, created)
                }
                statement.bindText(5, page.displayNameInitials)
                val displayName = page.displayName
                if (displayName == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, displayName)
                }
                statement.bindText(7, page.color)
                val modified = page.modified
                if (modified == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, modified)
                }
                val publishDate = page.publishDate
                if (publishDate == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, publishDate)
                }
                val name = page.name
                if (name == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, name)
                }
                val description = page.description
                if (description == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, description)
                }
                val usedLanguage = page.usedLanguage
                if (usedLanguage == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, usedLanguage)
                }
                val defaultLanguage = page.defaultLanguage
                if (defaultLanguage == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, defaultLanguage)
                }
                val published = page.published
                if (published == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindLong(14, if (published) 1L else 0L)
                }
                // Categories go to encodeCategories unchecked, while imageUrls below is encoded
                // only when present.
                val categories = converters.encodeCategories(page.categories.typed())
                if (categories == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, categories)
                }
                val imageUrls = page.imageUrls
                val imageUrlsJson = if (imageUrls != null) converters.encodeImageUrls(imageUrls) else null
                if (imageUrlsJson == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, imageUrlsJson)
                }
                statement.bindText(17, page.visibility)
                val autoSubscribeType = page.autoSubscribeType
                if (autoSubscribeType == null) {
                    statement.bindNull(18)
                } else {
                    // autoSubscribeType is nullable text at position 18.
                    statement.bindText(18, autoSubscribeType)
                }
                val userSubscriptionsCount = page.userSubscriptionsCount
                if (userSubscriptionsCount == null) {
                    statement.bindNull(19)
                } else {
                    // userSubscriptionsCount is a nullable Long bound as is.
                    statement.bindLong(19, userSubscriptionsCount)
                }
                // pageIsPublic, subscribed and autoSubscribe are non-null flags at positions 20,
                // 23 and 24.
                statement.bindLong(20, if (page.pageIsPublic) 1L else 0L)
                val appNavigation = converters.encodeAppNavigations(page.appNavigation.typed())
                if (appNavigation == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindText(21, appNavigation)
                }
                val topApps = converters.encodeAppResponses(page.topApps.typed())
                if (topApps == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindText(22, topApps)
                }
                statement.bindLong(23, if (page.subscribed) 1L else 0L)
                statement.bindLong(24, if (page.autoSubscribe) 1L else 0L)
                // Admin ids use the same static JsonConverter.joinWithComma helper as channel
                // admins.
                val adminIds = JsonConverter.joinWithComma(page.adminIds.typed())
                if (adminIds == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindText(25, adminIds)
                }
                val permissions = converters.encodePermissions(page.permissions)
                if (permissions == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindText(26, permissions)
                }
                // The page's localType constant is looked up in PageLocalType by name; a name
                // missing there throws IllegalArgumentException before position 27 is bound, so
                // that entity is not inserted.
                val localType = JsonConverter.pageLocalTypeToString(PageLocalType.valueOf(page.localType.name))
                if (localType == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindText(27, localType)
                }
            }
            21 -> {
                // Plugin rows have four columns: id, encoded manifest and two flags.
                val plugin = entity as PluginEntity
                statement.bindText(1, plugin.id)
                // The cast to PluginDao runs after position 1 is bound, so index 21 needs that
                // owner.
                val manifest = (database as PluginDao).converters.encodeManifest(plugin.manifest)
                if (manifest == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, manifest)
                }
                // enabled and restricted are non-null flags written as 1 or 0.
                statement.bindLong(3, if (plugin.enabled) 1L else 0L)
                statement.bindLong(4, if (plugin.restricted) 1L else 0L)
            }
            22 -> {
                // A ContactSummary fills the sender table.
                val sender = entity as ContactSummary
                statement.bindText(1, sender.id)
                statement.bindText(2, sender.slug)
                // created and modified are non-null Longs, after the required id and slug.
                statement.bindLong(3, sender.created)
                statement.bindLong(4, sender.modified)
                val displayName = sender.displayName
                if (displayName == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, displayName)
                }
                val displayNameInitials = sender.displayNameInitials
                if (displayNameInitials == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, displayNameInitials)
                }
                val color = sender.color
                if (color == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, color)
                }
                statement.bindLong(8, if (sender.senderIsPublic) 1L else 0L)
                // The cast to SenderDao runs after positions 1 to 8 are bound, so index 22 needs
                // that owner.
                val imageUrls = (database as SenderDao).converters.encodeImageUrls(sender.imageUrls)
                if (imageUrls == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, imageUrls)
                }
                val typeName = sender.typeName
                if (typeName == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, typeName)
                }
                val externalWorkspaceMember = sender.externalWorkspaceMember
                if (externalWorkspaceMember == null) {
                    statement.bindNull(11)
                } else {
                    // externalWorkspaceMember is nullable here and may be stored as NULL, unlike
                    // in the contact table.
                    statement.bindLong(11, if (externalWorkspaceMember) 1L else 0L)
                }
            }
            23 -> {
                // Timeline rows carry the payload and many encoded parts of a feed item.
                val timelineItem = entity as TimelineItem
                // The cast to RowAdapterOwner precedes all binding for index 23.
                val converters = (database as RowAdapterOwner).converters
                val internalId = timelineItem.internalId
                // internalId is a nullable Int; when absent, position 1 is NULL, and otherwise it
                // is widened to Long.
                if (internalId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, internalId.toLong())
                }
                // id is required text at position 2.
                statement.bindText(2, timelineItem.id)
                val payload = timelineItem.payload
                // The payload fills the `data` column through encodeTimelineData and is encoded
                // only when present.
                val payloadJson = if (payload == null) null else converters.encodeTimelineData(payload)
                if (payloadJson == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, payloadJson)
                }
                // timelineSenderId is required text at position 4.
                statement.bindText(4, timelineItem.timelineSenderId)
                val author = converters.encodeSenderItem(timelineItem.author)
                if (author == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, author)
                }
                // The author and recipient both go through encodeSenderItem unchecked.
                val recipient = converters.encodeSenderItem(timelineItem.recipient)
                if (recipient == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, recipient)
                }
                // itemType is stored by enum name, and created after it is a required Long.
                statement.bindText(7, timelineItem.itemType.name)
                statement.bindLong(8, timelineItem.created)
                val stickyExpiry = timelineItem.stickyExpiry
                if (stickyExpiry == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, stickyExpiry)
                }
                val restricted = timelineItem.restricted
                if (restricted == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, if (restricted) 1L else 0L)
                }
                val unread = timelineItem.unread
                if (unread == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, if (unread) 1L else 0L)
                }
                val parentPublic = timelineItem.parentPublic
                if (parentPublic == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindLong(12, if (parentPublic) 1L else 0L)
                }
                val remoteReference = timelineItem.remoteReference
                if (remoteReference == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, remoteReference)
                }
                val reportThresholdExceeded = timelineItem.reportThresholdExceeded
                if (reportThresholdExceeded == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindLong(14, if (reportThresholdExceeded) 1L else 0L)
                }
                val likeCountResponse = converters.encodeLikeCount(timelineItem.likeCountResponse)
                if (likeCountResponse == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, likeCountResponse)
                }
                val relevantShareResponse = timelineItem.relevantShareResponse
                val relevantShareResponseJson = if (relevantShareResponse != null) {
                    // The relevant share becomes JSON through RelevantShareResponse's serializer
                    // only when present.
                    converters.jsonParser.encodeToString(RelevantShareResponse.serializer(), relevantShareResponse)
                } else {
                    null
                }
                if (relevantShareResponseJson == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, relevantShareResponseJson)
                }
                val commentCount = timelineItem.commentCount
                if (commentCount == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindLong(17, commentCount.toLong())
                }
                val linkPreviews = converters.encodeLinkPreviews(timelineItem.linkPreviews.typed())
                if (linkPreviews == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, linkPreviews)
                }
                val videoPreviews = converters.encodeVideoPreviews(timelineItem.videoPreviews.typed())
                if (videoPreviews == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, videoPreviews)
                }
                val permissions = converters.encodePermissions(timelineItem.permissions)
                if (permissions == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, permissions)
                }
                val subscriptionToken = timelineItem.subscriptionToken
                if (subscriptionToken == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindText(21, subscriptionToken)
                }
                val articleId = timelineItem.articleId
                if (articleId == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindText(22, articleId)
                }
                // savedBookmark is a non-null flag, and bookmarkId just below fills the
                // `bookMarkId` column.
                statement.bindLong(23, if (timelineItem.savedBookmark) 1L else 0L)
                val bookmarkId = timelineItem.bookmarkId
                if (bookmarkId == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindText(24, bookmarkId)
                }
                // postConfirmed fills the `isPostConfirmed` column as 1 or 0.
                statement.bindLong(25, if (timelineItem.postConfirmed) 1L else 0L)
                val storyTarget = converters.encodeStoryTarget(timelineItem.storyTarget)
                if (storyTarget == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindText(26, storyTarget)
                }
                statement.bindLong(27, if (timelineItem.subscribedForNotifications) 1L else 0L)
                // translatable fills the `isTranslatable` column as 1 or 0.
                statement.bindLong(28, if (timelineItem.translatable) 1L else 0L)
                // Praised senders go through encodeSenderItems, the list form of the sender
                // encoder, and fill the last position, 29.
                val praisedSenders = converters.encodeSenderItems(timelineItem.praisedSenders.typed())
                if (praisedSenders == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindText(29, praisedSenders)
                }
            }
            24 -> {
                // Widget rows have nine columns with one encoded settings value.
                val widget = entity as Widget
                // id, parentId and parentType are required text bound before the converter cast.
                statement.bindText(1, widget.id)
                statement.bindText(2, widget.parentId)
                statement.bindText(3, widget.parentType)
                // Widget settings are encoded through the widget DAO's converters. The cast happens
                // after positions 1 to 3 are bound.
                val converters = (database as WidgetDao).converters
                val type = widget.type
                if (type == null) {
                    statement.bindNull(4)
                } else {
                    // The widget type is stored by enum name, or NULL when absent.
                    statement.bindText(4, type.name)
                }
                // key and slot are required text, and priority is a non-null Int widened to Long.
                statement.bindText(5, widget.key)
                statement.bindText(6, widget.slot)
                statement.bindLong(7, widget.priority.toLong())
                // Settings go through encodeBlock, the single-value encoder, unchecked.
                val settings = converters.encodeBlock(widget.settings)
                if (settings == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, settings)
                }
                val revisionNumber = widget.revisionNumber
                if (revisionNumber == null) {
                    statement.bindNull(9)
                } else {
                    // revisionNumber is a nullable Int widened to Long at the last position, 9.
                    statement.bindLong(9, revisionNumber.toLong())
                }
            }
            25 -> {
                // Wiki article rows mix plain columns with encoded author, translations, likes and
                // permissions.
                val article = entity as WikiArticle
                // The cast to RowAdapterOwner precedes all binding for index 25.
                val converters = (database as RowAdapterOwner).converters
                // id and appId are required text at positions 1 and 2.
                statement.bindText(1, article.id)
                statement.bindText(2, article.appId)
                val senderId = article.senderId
                if (senderId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, senderId)
                }
                // The author is encoded by encodeSenderItem unchecked.
                val author = converters.encodeSenderItem(article.author)
                if (author == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, author)
                }
                val title = article.title
                if (title == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, title)
                }
                val created = article.created
                if (created == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, created)
                }
                val modified = article.modified
                if (modified == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, modified)
                }
                val displayName = article.displayName
                if (displayName == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, displayName)
                }
                val typeName = article.typeName
                if (typeName == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, typeName)
                }
                val itemType = article.itemType
                if (itemType == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, itemType)
                }
                // parentPublic is a non-null flag at position 11.
                statement.bindLong(11, if (article.parentPublic) 1L else 0L)
                val sortOrder = article.sortOrder
                if (sortOrder == null) {
                    statement.bindNull(12)
                } else {
                    // sortOrder and wikiArticles below are nullable Int values stored as numbers.
                    statement.bindLong(12, sortOrder.toLong())
                }
                val wikiArticles = article.wikiArticles
                if (wikiArticles == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindLong(13, wikiArticles.toLong())
                }
                val parentId = article.parentId
                if (parentId == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, parentId)
                }
                // shareCount and revisionNumber are non-null Ints widened to Long.
                statement.bindLong(15, article.shareCount.toLong())
                statement.bindLong(16, article.revisionNumber.toLong())
                // Translations go to encodeWikiArticleTranslations as they are, with no typed()
                // step.
                val translations = converters.encodeWikiArticleTranslations(article.translations)
                if (translations == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, translations)
                }
                val defaultLanguage = article.defaultLanguage
                if (defaultLanguage == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, defaultLanguage)
                }
                val subscriptionToken = article.subscriptionToken
                if (subscriptionToken == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, subscriptionToken)
                }
                // commentCount is non-null for wiki articles, unlike for file details.
                statement.bindLong(20, article.commentCount.toLong())
                // The likeCount property goes through encodeLikeCount into the `likeCount` column.
                val likeCount = converters.encodeLikeCount(article.likeCount)
                if (likeCount == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindText(21, likeCount)
                }
                val permissions = converters.encodePermissions(article.permissions)
                if (permissions == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindText(22, permissions)
                }
                statement.bindLong(23, if (article.subscribedForNotifications) 1L else 0L)
                val teaserImageWideUrl = article.teaserImageWideUrl
                if (teaserImageWideUrl == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindText(24, teaserImageWideUrl)
                }
                val showTeaserWithText = article.showTeaserWithText
                if (showTeaserWithText == null) {
                    statement.bindNull(25)
                } else {
                    // showTeaserWithText at position 25 is the last placeholder of the wiki
                    // article statement.
                    statement.bindLong(25, if (showTeaserWithText) 1L else 0L)
                }
            }
            else -> {
                // Reached for every index not matched above, so an adapter built with an unknown
                // index expects WikiArticleWidget entities.
                val widget = entity as WikiArticleWidget
                // The cast to WikiArticleWidgetDao precedes all binding in this fallback.
                val converters = (database as WikiArticleWidgetDao).converters
                // articleId and widgetId are required; the remaining widget fields may be NULL.
                statement.bindText(1, widget.articleId)
                statement.bindText(2, widget.widgetId)
                val title = widget.title
                if (title == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, title)
                }
                val senderName = widget.senderName
                if (senderName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, senderName)
                }
                // created, modified and updated are nullable Longs at positions 5 to 7.
                val created = widget.created
                if (created == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, created)
                }
                val modified = widget.modified
                if (modified == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, modified)
                }
                val updated = widget.updated
                if (updated == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, updated)
                }
                val articleTarget = widget.articleTarget
                // articleTarget is encoded only when present, unlike the unchecked target encoding
                // of the blog article branch.
                val articleTargetJson = if (articleTarget == null) null else converters.encodeArticleTarget(articleTarget)
                if (articleTargetJson == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, articleTargetJson)
                }
                val belroRel = widget.belroRel
                // belroRel uses the same encoder and fills the last position, 9.
                val belroRelJson = if (belroRel != null) converters.encodeArticleTarget(belroRel) else null
                if (belroRelJson == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, belroRelJson)
                }
            }
        }
    }
}

