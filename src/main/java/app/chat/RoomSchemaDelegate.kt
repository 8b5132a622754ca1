package app.chat

import app.ipc.IoDispatcher
import app.layout.OrientationHelper
import app.migration.MigrationSupport
import app.result.ValidationResult
import app.sort.ForeignKey
import app.sort.SortItem
import app.sort.SortKey
import app.sort.TableSchema
import app.sql.SqlUtil
import app.sqlite.SqliteConnection
import app.util.ListState
import com.quaranix.messenger.android.io.persistence.CoyoDatabase_Impl
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase_Impl

/**
 * Creates, drops and validates the tables of either the persistent database or the in-memory
 * database, depending on which database it was constructed with.
 */
class RoomSchemaDelegate : OrientationHelper {
  /**
   * The hash passed here must stay identical to the identity_hash written into room_master_table
   * in createAllTables for this database. If one changes without the other, the stored schema no
   * longer matches what this delegate reports.
   */
  constructor(database: CoyoDatabase_Impl) : super(
        39,
        "a3a0881bc808257028787df7b4b3b15f",
        "b7b2f0ab22171d2d975af6af6a874a9d"
  ) {
    // Both constructors assign database, so the lateinit property is always set before any
    // override runs. The `is CoyoDatabase_Impl` checks below then choose between the two schemas.
    this.database = database
  }

  /**
   * This is the second schema. Every method picks it through its `else` branch, so any database
   * that is not a CoyoDatabase_Impl gets these tables.
   */
  constructor(database: CoyoMemoryDatabase_Impl) : super(
        72,
        "e03e9e28a842be0c58383f3e49738363",
        "e843284849eae74a10652e6ce6adebb5"
  ) {
    // The hash passed here must match the identity_hash inserted in the `else` branch of
    // createAllTables.
    this.database = database
  }

  /**
   * Declared as IoDispatcher but only ever holds one of the two concrete database types from the
   * constructors. Every `when` below relies on that and branches only on CoyoDatabase_Impl.
   */
  private lateinit var database: IoDispatcher

  /**
   * Every statement uses IF NOT EXISTS, so running this against a partly built database adds only
   * what is missing and leaves existing tables and rows alone.
   */
  override fun createAllTables(connection: SqliteConnection) {
    // The two branches create different table sets. Only `attachment` exists in both, with
    // identical columns and unique index. A table added to one branch must also be added to the
    // matching branches of dropAllTables and the validator.
    when (database) {
      is CoyoDatabase_Impl -> {
        // The attachment table has a unique index on serverId, which is a nullable column. SQLite
        // treats NULLs as distinct in a UNIQUE index, so any number of local-only attachments with
        // no serverId can coexist. Two rows with the same non-null serverId are rejected.
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `attachment` (`id` TEXT NOT NULL, `serverId` TEXT, `channelId` TEXT NOT NULL, `name` TEXT, `originalMimeType` TEXT, `contentType` TEXT, `length` INTEGER, `created` INTEGER, `modified` INTEGER, `downloadUrl` TEXT, `localUri` TEXT, `fileId` TEXT, `storage` TEXT, `storageAvailable` INTEGER, `webViewLink` TEXT, `width` INTEGER, `height` INTEGER, `displayName` TEXT, `orientation` INTEGER, PRIMARY KEY(`id`))")
        SqlUtil.execute(connection,
              "CREATE UNIQUE INDEX IF NOT EXISTS `attachmentServerId` ON `attachment` (`serverId`)")
        // This table names file_upload and channel as foreign-key parents before they are created
        // further down. SQLite accepts forward references in REFERENCES and only resolves them
        // when rows are written, so creation order here does not matter.
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `attachment_upload` (`id` TEXT NOT NULL, `attachmentId` TEXT, `channelId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `file_upload`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`attachmentId`) REFERENCES `attachment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`channelId`) REFERENCES `channel`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION )")
        SqlUtil.execute(connection,
              "CREATE INDEX IF NOT EXISTS `index_attachment_upload_attachmentId` ON `attachment_upload` (`attachmentId`)")
        SqlUtil.execute(connection,
              "CREATE INDEX IF NOT EXISTS `index_attachment_upload_channelId` ON `attachment_upload` (`channelId`)")
        // The id column is both the primary key and the foreign key to attachment, so each
        // attachment has at most one download row. That row disappears when the attachment is
        // deleted.
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `attachment_download` (`id` TEXT NOT NULL, `downloadId` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `attachment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        SqlUtil.execute(connection,
              "CREATE INDEX IF NOT EXISTS `index_attachment_download_downloadId` ON `attachment_download` (`downloadId`)")
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `channel` (`id` TEXT NOT NULL, `type` TEXT, `name` TEXT, `updated` INTEGER, `updatedId` INTEGER NOT NULL, `message` TEXT, `admins` TEXT, `deleted` INTEGER, `muted` INTEGER, PRIMARY KEY(`id`))")
        // The composite key (channelId, contactId) allows one row per pair. Inserting the same
        // pair twice conflicts. Both references are NO ACTION on delete, so a channel or contact
        // still listed here cannot be removed while foreign keys are enforced.
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `channel_contact` (`channelId` TEXT NOT NULL, `contactId` TEXT NOT NULL, `active` INTEGER, `deleted` INTEGER, PRIMARY KEY(`channelId`, `contactId`), FOREIGN KEY(`channelId`) REFERENCES `channel`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION , FOREIGN KEY(`contactId`) REFERENCES `contact`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION )")
        SqlUtil.execute(connection,
              "CREATE INDEX IF NOT EXISTS `index_channel_contact_channelId` ON `channel_contact` (`channelId`)")
        SqlUtil.execute(connection,
              "CREATE INDEX IF NOT EXISTS `index_channel_contact_contactId` ON `channel_contact` (`contactId`)")
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `channel_draft` (`channelId` TEXT NOT NULL, `draft` TEXT NOT NULL, PRIMARY KEY(`channelId`), FOREIGN KEY(`channelId`) REFERENCES `channel`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION )")
        // Unlike channel_draft above, which uses NO ACTION, a pin is removed automatically when
        // its channel is deleted.
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `channel_pin` (`channelId` TEXT NOT NULL, `pinned` INTEGER NOT NULL, PRIMARY KEY(`channelId`), FOREIGN KEY(`channelId`) REFERENCES `channel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `contact` (`id` TEXT NOT NULL, `updatedId` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `displayName` TEXT NOT NULL, `active` INTEGER NOT NULL, `follow` INTEGER NOT NULL, `email` TEXT, `status` TEXT, `company` TEXT, `jobTitle` TEXT, `department` TEXT, `mobile` TEXT, `phone` TEXT, `location` TEXT, `website` TEXT, `languages` TEXT, `homeTown` TEXT, `skype` TEXT, `xing` TEXT, `linkedin` TEXT, `twitter` TEXT, `facebook` TEXT, `office` TEXT, `education` TEXT, `interests` TEXT, `projects` TEXT, `expertise` TEXT, `about` TEXT, `displayNameInitials` TEXT NOT NULL, `color` TEXT, `avatar` TEXT, `birthday` TEXT, `externalWorkspaceMember` INTEGER NOT NULL, `slug` TEXT, `interactions` INTEGER NOT NULL, `customProperties` TEXT, `cover` TEXT, `room` TEXT, `haiiloPronouns` TEXT, `hasMessagingPermission` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `file_upload` (`id` TEXT NOT NULL, `serverUid` TEXT, `localUri` TEXT NOT NULL, `filename` TEXT, `contentType` TEXT, `length` INTEGER, `created` INTEGER NOT NULL, `uploaded` INTEGER, `uploadState` TEXT NOT NULL, `sendOriginalFile` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // This table declares no foreign key, so a marker row can outlive its channel. Nothing
        // here removes it when the channel goes.
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `messages_syncmarker` (`channelId` TEXT NOT NULL, `minLastSyncedUpdatedId` INTEGER NOT NULL, `maxLastSyncedUpdatedId` INTEGER NOT NULL, PRIMARY KEY(`channelId`))")
        // The unique index created next allows many rows with a NULL serverId but at most one per
        // non-null serverId.
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `message` (`id` TEXT NOT NULL, `serverId` TEXT, `channelId` TEXT NOT NULL, `message` TEXT, `notificationType` TEXT, `notificationArg1` TEXT, `notificationArg2` TEXT, `created` INTEGER NOT NULL, `contact` TEXT, `updatedId` INTEGER NOT NULL, `syncingState` TEXT NOT NULL, `hasAttachments` INTEGER, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        SqlUtil.execute(connection,
              "CREATE UNIQUE INDEX IF NOT EXISTS `messageServerId` ON `message` (`serverId`)")
        // Deleting either the message or the attachment removes the link row. The two separate
        // indexes below serve lookups from each side.
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `message_attachment` (`messageId` TEXT NOT NULL, `attachmentId` TEXT NOT NULL, PRIMARY KEY(`messageId`, `attachmentId`), FOREIGN KEY(`messageId`) REFERENCES `message`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`attachmentId`) REFERENCES `attachment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        SqlUtil.execute(connection,
              "CREATE INDEX IF NOT EXISTS `index_message_attachment_messageId` ON `message_attachment` (`messageId`)")
        SqlUtil.execute(connection,
              "CREATE INDEX IF NOT EXISTS `index_message_attachment_attachmentId` ON `message_attachment` (`attachmentId`)")
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `newColleagues` (`id` TEXT NOT NULL, `joinedTs` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `email` TEXT, `color` TEXT, `avatar` TEXT, `displayName` TEXT, `displayNameInitials` TEXT NOT NULL, `userHasSeen` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `send_channel_read` (`channelId` TEXT NOT NULL, `contactId` TEXT NOT NULL, PRIMARY KEY(`channelId`, `contactId`), FOREIGN KEY(`channelId`) REFERENCES `channel`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION , FOREIGN KEY(`contactId`) REFERENCES `contact`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION )")
        SqlUtil.execute(connection,
              "CREATE INDEX IF NOT EXISTS `index_send_channel_read_channelId` ON `send_channel_read` (`channelId`)")
        SqlUtil.execute(connection,
              "CREATE INDEX IF NOT EXISTS `index_send_channel_read_contactId` ON `send_channel_read` (`contactId`)")
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `unread_message_count` (`channelId` TEXT NOT NULL, `contactId` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`channelId`, `contactId`), FOREIGN KEY(`channelId`) REFERENCES `channel`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION , FOREIGN KEY(`contactId`) REFERENCES `contact`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION )")
        SqlUtil.execute(connection,
              "CREATE INDEX IF NOT EXISTS `index_unread_message_count_channelId` ON `unread_message_count` (`channelId`)")
        SqlUtil.execute(connection,
              "CREATE INDEX IF NOT EXISTS `index_unread_message_count_contactId` ON `unread_message_count` (`contactId`)")
        // With AUTOINCREMENT, SQLite never reuses the id of a deleted row, because it keeps the
        // highest id issued in its sqlite_sequence table.
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `time_tracking` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL)")
        // The columns `from` and `to` are SQL keywords. They only work as column names because of
        // the backtick quoting, which every query against this table must repeat.
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `analytics_data` (`id` TEXT NOT NULL, `eventTime` INTEGER NOT NULL, `from` INTEGER NOT NULL, `to` INTEGER NOT NULL, `eventType` TEXT NOT NULL, `context` TEXT, `sentToServer` INTEGER NOT NULL, `session` TEXT NOT NULL, `sentToServerDate` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `custom_translations` (`id` TEXT NOT NULL, `customTranslation` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // room_master_table is created here but never dropped by dropAllTables. Its row therefore
        // survives a drop-and-recreate, and the INSERT OR REPLACE below overwrites it.
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This is INSERT OR REPLACE on a fixed id, so the table always holds a single row. Its
        // hash is the first hash given to the CoyoDatabase_Impl constructor.
        SqlUtil.execute(connection,
              "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3a0881bc808257028787df7b4b3b15f')")
      }
      else -> {
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `attachment` (`id` TEXT NOT NULL, `serverId` TEXT, `channelId` TEXT NOT NULL, `name` TEXT, `originalMimeType` TEXT, `contentType` TEXT, `length` INTEGER, `created` INTEGER, `modified` INTEGER, `downloadUrl` TEXT, `localUri` TEXT, `fileId` TEXT, `storage` TEXT, `storageAvailable` INTEGER, `webViewLink` TEXT, `width` INTEGER, `height` INTEGER, `displayName` TEXT, `orientation` INTEGER, PRIMARY KEY(`id`))")
        SqlUtil.execute(connection,
              "CREATE UNIQUE INDEX IF NOT EXISTS `attachmentServerId` ON `attachment` (`serverId`)")
        // Apart from `attachment`, none of the tables in this branch declare foreign keys. That is
        // consistent with onOpen enabling foreign-key enforcement only for the other database.
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `comment` (`id` TEXT NOT NULL, `targetId` TEXT, `targetTypeName` TEXT, `senderId` TEXT, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `message` TEXT, `edited` INTEGER, `removed` INTEGER NOT NULL, `isReported` INTEGER, `permissions` TEXT, `subCommentCount` INTEGER, `likeCountResponse` TEXT, `subscriptionToken` TEXT, `parentId` TEXT, `subscribedForNotifications` INTEGER NOT NULL, `translatedMessage` TEXT, `isTranslationDisplayed` INTEGER NOT NULL, `isTranslatable` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The primary key is (id, localType), so the same community id can be stored once for each
        // localType value.
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `communities` (`id` TEXT NOT NULL, `slug` TEXT, `typeName` TEXT NOT NULL, `created` INTEGER, `displayNameInitials` TEXT NOT NULL, `displayName` TEXT NOT NULL, `color` TEXT NOT NULL, `modified` INTEGER, `publishDate` INTEGER, `name` TEXT NOT NULL, `description` TEXT, `usedLanguage` TEXT, `defaultLanguage` TEXT, `published` INTEGER, `categories` TEXT, `imageUrls` TEXT, `visibility` TEXT NOT NULL, `membershipStatus` TEXT NOT NULL, `communityIsPublic` INTEGER NOT NULL, `appNavigation` TEXT, `topApps` TEXT, `subscribed` INTEGER NOT NULL, `memberCount` INTEGER NOT NULL, `permissions` TEXT, `localType` TEXT NOT NULL, PRIMARY KEY(`id`, `localType`))")
        // The primary key is (id, senderId): the same file id may appear once per sender.
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `file_details` (`id` TEXT NOT NULL, `senderId` TEXT NOT NULL, `name` TEXT, `displayName` TEXT, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `typeName` TEXT, `contentType` TEXT, `description` TEXT, `length` INTEGER, `folder` INTEGER, `parentId` TEXT, `appRoot` INTEGER, `subscriptionToken` TEXT, `likeCountResponse` TEXT, `commentCount` INTEGER, `permissions` TEXT, `imageMetaData` TEXT, `subscribedForNotifications` INTEGER NOT NULL, `authorName` TEXT, `sender` TEXT, PRIMARY KEY(`id`, `senderId`))")
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `homepage` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, `typeName` TEXT NOT NULL, `visibility` TEXT NOT NULL, `displayName` TEXT NOT NULL, PRIMARY KEY(`id`))")
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `widget` (`id` TEXT NOT NULL, `parentId` TEXT NOT NULL, `parentType` TEXT NOT NULL, `type` TEXT NOT NULL, `key` TEXT NOT NULL, `slot` TEXT NOT NULL, `priority` INTEGER NOT NULL, `settings` TEXT NOT NULL, `revisionNumber` INTEGER, PRIMARY KEY(`id`))")
        // The PRIMARY KEY lists widgetId first. The validator's key positions follow this order
        // (widgetId is 1, articleId is 2), not the order of the column list.
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `latest_blog_article` (`articleId` TEXT NOT NULL, `widgetId` TEXT NOT NULL, `title` TEXT NOT NULL, `senderName` TEXT NOT NULL, `publishDate` INTEGER, `published` INTEGER, `created` INTEGER, `modified` INTEGER, `teaserImageWideFileId` TEXT, `teaserImageWideSenderId` TEXT, `appDisplayName` TEXT, `articleTarget` TEXT NOT NULL, `appTarget` TEXT NOT NULL, `belroRel` TEXT NOT NULL, `teaserText` TEXT, PRIMARY KEY(`widgetId`, `articleId`))")
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `wiki_article_widget` (`articleId` TEXT NOT NULL, `widgetId` TEXT NOT NULL, `title` TEXT, `senderName` TEXT, `created` INTEGER, `modified` INTEGER, `updated` INTEGER, `articleTarget` TEXT, `belroRel` TEXT, PRIMARY KEY(`articleId`, `widgetId`))")
        // As in latest_blog_article, widgetId is key position 1 and appId is position 2, even
        // though appId is declared first.
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `latest_files` (`appId` TEXT NOT NULL, `widgetId` TEXT NOT NULL, `files` TEXT, `app` TEXT, PRIMARY KEY(`widgetId`, `appId`))")
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `video_preview_data` (`id` TEXT NOT NULL, `thumbnailUrl` TEXT, PRIMARY KEY(`id`))")
        // The primary key (senderId, targetId) keeps one row per sender and target. The separate
        // (targetId, targetType) index serves lookups by target.
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `likesEntity` (`senderId` TEXT NOT NULL, `senderSlug` TEXT NOT NULL, `senderDisplayName` TEXT NOT NULL, `senderType` TEXT, `imageUrls` TEXT NOT NULL, `senderInitials` TEXT, `senderColor` TEXT, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `targetId` TEXT NOT NULL, `targetType` TEXT NOT NULL, `isPublic` INTEGER NOT NULL, `externalWorkspaceMember` INTEGER NOT NULL, `reactionType` TEXT, PRIMARY KEY(`senderId`, `targetId`))")
        SqlUtil.execute(connection,
              "CREATE INDEX IF NOT EXISTS `index_likesEntity_targetId_targetType` ON `likesEntity` (`targetId`, `targetType`)")
        // personalFeedItem is part of the primary key, so one news id can exist twice: once with
        // each value of that flag.
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `news` (`id` TEXT NOT NULL, `appId` TEXT, `senderId` TEXT, `title` TEXT, `teaserText` TEXT, `teaserImageUrl` TEXT, `teaserImageWideUrl` TEXT, `showTeaserWithText` INTEGER, `senderName` TEXT, `senderType` TEXT, `typeName` TEXT, `created` INTEGER, `updated` INTEGER, `publishDate` INTEGER, `author` TEXT, `originalAuthor` TEXT, `senderAvatarImageUrl` TEXT, `publishAsAuthor` INTEGER NOT NULL, `translations` TEXT, `defaultLanguage` TEXT, `published` INTEGER NOT NULL, `commentsEnabled` INTEGER, `commentsFrozen` INTEGER, `permissions` TEXT, `likeCountResponse` TEXT, `commentCount` INTEGER NOT NULL, `subscriptionToken` TEXT, `personalFeedItem` INTEGER NOT NULL, `subscribedForNotifications` INTEGER NOT NULL, `usedLanguage` TEXT, `isContentTranslatable` INTEGER NOT NULL, `isTitleTranslatable` INTEGER NOT NULL, `isTeaserTranslatable` INTEGER NOT NULL, `isTranslationDisplayed` INTEGER NOT NULL, `titleTranslation` TEXT, `teaserTranslation` TEXT, `teaserImageWideFileId` TEXT, `teaserImageWideSenderId` TEXT, `podcastLanguages` TEXT, PRIMARY KEY(`id`, `personalFeedItem`))")
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `page` (`id` TEXT NOT NULL, `slug` TEXT, `typeName` TEXT NOT NULL, `created` INTEGER, `displayNameInitials` TEXT NOT NULL, `displayName` TEXT, `color` TEXT NOT NULL, `modified` INTEGER, `publishDate` INTEGER, `name` TEXT, `description` TEXT, `usedLanguage` TEXT, `defaultLanguage` TEXT, `published` INTEGER, `categories` TEXT, `imageUrls` TEXT, `visibility` TEXT NOT NULL, `autoSubscribeType` TEXT, `userSubscriptionsCount` INTEGER, `pageIsPublic` INTEGER NOT NULL, `appNavigation` TEXT, `topApps` TEXT, `subscribed` INTEGER NOT NULL, `autoSubscribe` INTEGER NOT NULL, `adminIds` TEXT, `permissions` TEXT, `localType` TEXT NOT NULL, PRIMARY KEY(`id`, `localType`))")
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `sender` (`id` TEXT NOT NULL, `slug` TEXT NOT NULL, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `displayName` TEXT, `displayNameInitials` TEXT, `color` TEXT, `senderIsPublic` INTEGER NOT NULL, `imageUrls` TEXT NOT NULL, `typeName` TEXT, `externalWorkspaceMember` INTEGER, PRIMARY KEY(`id`))")
        // internalId is the AUTOINCREMENT key and, unlike time_tracking, is not declared NOT NULL.
        // Server identity is enforced separately by the unique index on (id, timelineSenderId)
        // created next.
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `timelineItems` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT NOT NULL, `data` TEXT, `timelineSenderId` TEXT NOT NULL, `author` TEXT NOT NULL, `recipient` TEXT, `itemType` TEXT NOT NULL, `created` INTEGER NOT NULL, `stickyExpiry` INTEGER, `restricted` INTEGER, `unread` INTEGER, `parentPublic` INTEGER, `remoteReference` TEXT, `reportThresholdExceeded` INTEGER, `likeCountResponse` TEXT, `relevantShareResponse` TEXT, `commentCount` INTEGER, `linkPreviews` TEXT, `videoPreviews` TEXT, `permissions` TEXT, `subscriptionToken` TEXT, `articleId` TEXT, `savedBookmark` INTEGER NOT NULL, `bookMarkId` TEXT, `isPostConfirmed` INTEGER NOT NULL, `storyTarget` TEXT, `subscribedForNotifications` INTEGER NOT NULL, `isTranslatable` INTEGER NOT NULL, `praisedSenders` TEXT)")
        // This index makes a server item unique per timeline sender. The same id may still appear
        // under different timelineSenderId values.
        SqlUtil.execute(connection,
              "CREATE UNIQUE INDEX IF NOT EXISTS `timelineItemServerId` ON `timelineItems` (`id`, `timelineSenderId`)")
        // The columns `like` and `delete` are SQL keywords and must stay backtick-quoted in every
        // query.
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `permissions` (`id` TEXT NOT NULL, `edit` INTEGER NOT NULL, `like` INTEGER NOT NULL, `share` INTEGER NOT NULL, `comment` INTEGER NOT NULL, `delete` INTEGER, `actAsSender` INTEGER, `accessOriginalAuthor` INTEGER, `sticky` INTEGER, PRIMARY KEY(`id`))")
        // This unique index is named `id` and covers the primary-key column. The validator expects
        // it under exactly that name, so renaming it fails validation.
        SqlUtil.execute(connection,
              "CREATE UNIQUE INDEX IF NOT EXISTS `id` ON `permissions` (`id`)")
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `notification` (`id` TEXT NOT NULL, `author` TEXT, `messageKey` TEXT NOT NULL, `messageArguments` TEXT, `category` TEXT, `clicked` INTEGER NOT NULL, `seen` INTEGER NOT NULL, `created` INTEGER NOT NULL, `excerpt` TEXT, `typeName` TEXT NOT NULL, `targetId` TEXT, `target` TEXT, PRIMARY KEY(`id`))")
        // The column `group` is an SQL keyword and depends on the backtick quoting.
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `page_apps` (`id` TEXT NOT NULL, `key` TEXT NOT NULL, `displayName` TEXT, `slug` TEXT, `typeName` TEXT, `active` INTEGER NOT NULL, `senderId` TEXT, `senderSlug` TEXT, `senderType` TEXT, `senderName` TEXT, `rootFolderId` TEXT, `_permissions` TEXT, `group` TEXT, `settings` TEXT, `defaultLanguage` TEXT, PRIMARY KEY(`id`))")
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `wiki_articles` (`id` TEXT NOT NULL, `appId` TEXT NOT NULL, `senderId` TEXT, `author` TEXT, `title` TEXT, `created` INTEGER, `modified` INTEGER, `displayName` TEXT, `typeName` TEXT, `itemType` TEXT, `parentPublic` INTEGER NOT NULL, `sortOrder` INTEGER, `wikiArticles` INTEGER, `parentId` TEXT, `shareCount` INTEGER NOT NULL, `revisionNumber` INTEGER NOT NULL, `translations` TEXT, `defaultLanguage` TEXT, `subscriptionToken` TEXT, `commentCount` INTEGER NOT NULL, `likeCount` TEXT, `permissions` TEXT, `subscribedForNotifications` INTEGER NOT NULL, `teaserImageWideUrl` TEXT, `showTeaserWithText` INTEGER, PRIMARY KEY(`id`))")
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `poll_answer` (`optionId` TEXT NOT NULL, `widgetId` TEXT NOT NULL, `answer` TEXT NOT NULL, `voteCount` INTEGER, `selected` INTEGER, `voteId` TEXT, PRIMARY KEY(`widgetId`, `optionId`))")
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `RemoteKey` (`label` TEXT NOT NULL, `nextKey` INTEGER, PRIMARY KEY(`label`))")
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `bookmarkItems` (`idBookmark` TEXT NOT NULL, `created` INTEGER, `author` TEXT NOT NULL, `recipient` TEXT, `targetId` TEXT NOT NULL, `targetType` TEXT NOT NULL, `content` TEXT, `message` TEXT, `readConfirmation` INTEGER, `wasDeleted` INTEGER NOT NULL, `totalElements` INTEGER NOT NULL, `last` INTEGER, `pageable` INTEGER NOT NULL, `itemType` TEXT NOT NULL, `event` TEXT, `article` TEXT, `page` TEXT, `workspace` TEXT, `relevantSharedData` TEXT, `targetItemId` TEXT NOT NULL, `attachment` TEXT, `linkPreviews` TEXT, `videoPreviews` TEXT, `storyTarget` TEXT, `isReadConfirmed` INTEGER, `teaserTitle` TEXT, `teaserContent` TEXT, `teaserMedia` TEXT, `surveyLink` TEXT, `surveyButtonText` TEXT, `title` TEXT, `surveyType` TEXT, `isTimelinePoll` INTEGER, PRIMARY KEY(`idBookmark`))")
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `plugins` (`id` TEXT NOT NULL, `manifest` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `restricted` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `event` (`id` TEXT NOT NULL, `slug` TEXT, `typeName` TEXT, `created` INTEGER, `modified` INTEGER, `displayNameInitials` TEXT, `displayName` TEXT, `color` TEXT, `visibilityName` TEXT, `imageUrls` TEXT, `defaultLanguage` TEXT, `usedLanguage` TEXT, `deleted` INTEGER, `name` TEXT, `place` TEXT, `description` TEXT, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `timezone` TEXT, `fullDay` INTEGER, `showParticipants` INTEGER, `requestDefiniteAnswer` INTEGER, `status` TEXT, `attendingCount` INTEGER, `isPublic` INTEGER, `limitedParticipants` TEXT, `participationPermission` TEXT, `host` TEXT, PRIMARY KEY(`id`))")
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `eventRemoteKeys` (`id` TEXT NOT NULL, `prevPage` INTEGER, `nextPage` INTEGER, PRIMARY KEY(`id`))")
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS `launchpad_category` (`id` TEXT NOT NULL, `name` TEXT, `content` TEXT, PRIMARY KEY(`id`))")
        // This is the same bookkeeping table as the other branch, but here it is stamped with the
        // first hash from the CoyoMemoryDatabase_Impl constructor.
        SqlUtil.execute(connection,
              "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This overwrites the single row, so reopening with a different delegate replaces the
        // stored hash rather than adding a second row.
        SqlUtil.execute(connection,
              "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e03e9e28a842be0c58383f3e49738363')")
      }
    }
  }

  /**
   * Only the entity tables are dropped. room_master_table is left in place, and each table's
   * indexes go with it because SQLite drops a table's indexes along with the table.
   */
  override fun dropAllTables(connection: SqliteConnection) {
    // The table list in each branch must mirror the matching branch of createAllTables. A table
    // left out here survives a reset with its old columns.
    when (database) {
      is CoyoDatabase_Impl -> {
        // `attachment` is dropped while attachment_upload, attachment_download and
        // message_attachment still reference it. With foreign keys on, SQLite performs an implicit
        // delete of the parent rows first, so their CASCADE rules fire before the child tables are
        // dropped.
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `attachment`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `attachment_upload`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `attachment_download`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `channel`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `channel_contact`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `channel_draft`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `channel_pin`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `contact`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `file_upload`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `messages_syncmarker`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `message`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `message_attachment`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `newColleagues`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `send_channel_read`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `unread_message_count`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `time_tracking`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `analytics_data`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `custom_translations`")
      }
      else -> {
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `attachment`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `comment`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `communities`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `file_details`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `homepage`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `widget`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `latest_blog_article`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `wiki_article_widget`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `latest_files`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `video_preview_data`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `likesEntity`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `news`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `page`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `sender`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `timelineItems`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `permissions`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `notification`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `page_apps`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `wiki_articles`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `poll_answer`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `RemoteKey`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `bookmarkItems`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `plugins`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `event`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `eventRemoteKeys`")
        SqlUtil.execute(connection, "DROP TABLE IF EXISTS `launchpad_category`")
      }
    }
  }

  /**
   * Intentionally empty: all tables and the hash row are set up in createAllTables.
   */
  override fun onCreate(connection: SqliteConnection) {
  }

  /**
   * This runs for every opened connection. SQLite keeps foreign_keys as a per-connection setting
   * that starts off, so it cannot be set once and remembered.
   */
  override fun onOpen(connection: SqliteConnection) {
    when (val db = database) {
      is CoyoDatabase_Impl -> {
        SqlUtil.execute(connection, "PRAGMA foreign_keys = ON")
        db.onConnectionOpened(connection)
      }
      else -> (db as CoyoMemoryDatabase_Impl).onConnectionOpened(connection)
    }
  }

  /**
   * Nothing needs to happen before migrations run.
   */
  override fun onPreMigrate(connection: SqliteConnection) {
  }

  override fun onPostMigrate(connection: SqliteConnection) {
    // This runs after every migration, in both databases.
    MigrationSupport.finishMigration(connection)
  }

  /**
   * Returns a failing ValidationResult that names the first mismatching table, or a passing one
   * with a null message once every table has matched.
   */
  override fun createSavedState(connection: SqliteConnection): ValidationResult {
    // Each database is checked only against its own table set. Tables belonging to the other
    // schema are neither required nor reported.
    return when (database) {
      is CoyoDatabase_Impl -> validateMainSchema(connection)
      else -> validateMemorySchema(connection)
    }
  }

  /**
   * Builds the expected shape of each main-database table and compares it with what
   * ListState.readTableInfo reads from the live connection. It stops at the first difference, so
   * later tables go unchecked until that one is fixed. Columns, foreign keys and indices all take
   * part in the comparison.
   */
  private fun validateMainSchema(connection: SqliteConnection): ValidationResult {
    val _columnsAttachment: MutableMap<String, SortItem> = mutableMapOf()
    // In SortItem, the first argument is the column's position in the primary key, with 0 meaning
    // the column is not in the key. The last argument mirrors NOT NULL. For example, channelId
    // below is (0, ..., true) because it is NOT NULL but not a key column.
    _columnsAttachment.put("id", SortItem(1, 1, "id", "TEXT", null, true))
    _columnsAttachment.put("serverId", SortItem(0, 1, "serverId", "TEXT", null, false))
    _columnsAttachment.put("channelId", SortItem(0, 1, "channelId", "TEXT", null, true))
    _columnsAttachment.put("name", SortItem(0, 1, "name", "TEXT", null, false))
    _columnsAttachment.put("originalMimeType", SortItem(0, 1, "originalMimeType", "TEXT", null, false))
    _columnsAttachment.put("contentType", SortItem(0, 1, "contentType", "TEXT", null, false))
    _columnsAttachment.put("length", SortItem(0, 1, "length", "INTEGER", null, false))
    _columnsAttachment.put("created", SortItem(0, 1, "created", "INTEGER", null, false))
    _columnsAttachment.put("modified", SortItem(0, 1, "modified", "INTEGER", null, false))
    _columnsAttachment.put("downloadUrl", SortItem(0, 1, "downloadUrl", "TEXT", null, false))
    _columnsAttachment.put("localUri", SortItem(0, 1, "localUri", "TEXT", null, false))
    _columnsAttachment.put("fileId", SortItem(0, 1, "fileId", "TEXT", null, false))
    _columnsAttachment.put("storage", SortItem(0, 1, "storage", "TEXT", null, false))
    _columnsAttachment.put("storageAvailable", SortItem(0, 1, "storageAvailable", "INTEGER", null, false))
    _columnsAttachment.put("webViewLink", SortItem(0, 1, "webViewLink", "TEXT", null, false))
    _columnsAttachment.put("width", SortItem(0, 1, "width", "INTEGER", null, false))
    _columnsAttachment.put("height", SortItem(0, 1, "height", "INTEGER", null, false))
    _columnsAttachment.put("displayName", SortItem(0, 1, "displayName", "TEXT", null, false))
    _columnsAttachment.put("orientation", SortItem(0, 1, "orientation", "INTEGER", null, false))
    val _foreignKeysAttachment: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesAttachment: MutableSet<SortKey> = mutableSetOf()
    // The boolean is the index's UNIQUE flag. The lists give the indexed columns and their sort
    // orders, one entry per column.
    _indicesAttachment.add(SortKey("attachmentServerId", true, listOf("serverId"), listOf("ASC")))
    val _infoAttachment: TableSchema = TableSchema("attachment", _columnsAttachment,
          _foreignKeysAttachment, _indicesAttachment)
    val _existingAttachment: TableSchema = ListState.readTableInfo(connection, "attachment")
    if (!_infoAttachment.equals(_existingAttachment)) {
      // The message carries the table name, the entity class, and both the expected and the found
      // shape, so a mismatch can be diagnosed from the text alone.
      return ValidationResult(false,
            "attachment(com.quaranix.messenger.android.io.persistence.data.Attachment).\n" +
            " Expected:\n" + _infoAttachment + "\n" + " Found:\n" + _existingAttachment)
    }
    val _columnsAttachmentUpload: MutableMap<String, SortItem> = mutableMapOf()
    _columnsAttachmentUpload.put("id", SortItem(1, 1, "id", "TEXT", null, true))
    _columnsAttachmentUpload.put("attachmentId", SortItem(0, 1, "attachmentId", "TEXT", null, false))
    _columnsAttachmentUpload.put("channelId", SortItem(0, 1, "channelId", "TEXT", null, true))
    val _foreignKeysAttachmentUpload: MutableSet<ForeignKey> = mutableSetOf()
    // In ForeignKey, the second argument is the ON DELETE action and the third is ON UPDATE. Here
    // both are CASCADE, matching the DDL for file_upload.
    _foreignKeysAttachmentUpload.add(ForeignKey("file_upload", "CASCADE", "CASCADE",
          listOf("id"), listOf("id")))
    _foreignKeysAttachmentUpload.add(ForeignKey("attachment", "CASCADE", "CASCADE",
          listOf("attachmentId"), listOf("id")))
    // "NO ACTION", "CASCADE" corresponds to the DDL's ON UPDATE CASCADE ON DELETE NO ACTION.
    // Swapping the two strings would report a mismatch against a correct table.
    _foreignKeysAttachmentUpload.add(ForeignKey("channel", "NO ACTION", "CASCADE",
          listOf("channelId"), listOf("id")))
    val _indicesAttachmentUpload: MutableSet<SortKey> = mutableSetOf()
    _indicesAttachmentUpload.add(SortKey("index_attachment_upload_attachmentId", false,
          listOf("attachmentId"), listOf("ASC")))
    _indicesAttachmentUpload.add(SortKey("index_attachment_upload_channelId", false,
          listOf("channelId"), listOf("ASC")))
    val _infoAttachmentUpload: TableSchema = TableSchema("attachment_upload",
          _columnsAttachmentUpload, _foreignKeysAttachmentUpload, _indicesAttachmentUpload)
    val _existingAttachmentUpload: TableSchema = ListState.readTableInfo(connection,
          "attachment_upload")
    if (!_infoAttachmentUpload.equals(_existingAttachmentUpload)) {
      return ValidationResult(false,
            "attachment_upload(com.quaranix.messenger.android.io.persistence.data.AttachmentUpload).\n"
            + " Expected:\n" + _infoAttachmentUpload + "\n" + " Found:\n"
            + _existingAttachmentUpload)
    }
    val _columnsAttachmentDownload: MutableMap<String, SortItem> = mutableMapOf()
    _columnsAttachmentDownload.put("id", SortItem(1, 1, "id", "TEXT", null, true))
    _columnsAttachmentDownload.put("downloadId", SortItem(0, 1, "downloadId", "INTEGER", null, true))
    val _foreignKeysAttachmentDownload: MutableSet<ForeignKey> = mutableSetOf()
    _foreignKeysAttachmentDownload.add(ForeignKey("attachment", "CASCADE", "CASCADE",
          listOf("id"), listOf("id")))
    val _indicesAttachmentDownload: MutableSet<SortKey> = mutableSetOf()
    _indicesAttachmentDownload.add(SortKey("index_attachment_download_downloadId", false,
          listOf("downloadId"), listOf("ASC")))
    val _infoAttachmentDownload: TableSchema = TableSchema("attachment_download",
          _columnsAttachmentDownload, _foreignKeysAttachmentDownload, _indicesAttachmentDownload)
    val _existingAttachmentDownload: TableSchema = ListState.readTableInfo(connection,
          "attachment_download")
    if (!_infoAttachmentDownload.equals(_existingAttachmentDownload)) {
      return ValidationResult(false,
            "attachment_download(com.quaranix.messenger.android.io.persistence.data.AttachmentDownload).\n"
            + " Expected:\n" + _infoAttachmentDownload + "\n" + " Found:\n"
            + _existingAttachmentDownload)
    }
    val _columnsChannel: MutableMap<String, SortItem> = mutableMapOf()
    _columnsChannel.put("id", SortItem(1, 1, "id", "TEXT", null, true))
    _columnsChannel.put("type", SortItem(0, 1, "type", "TEXT", null, false))
    _columnsChannel.put("name", SortItem(0, 1, "name", "TEXT", null, false))
    _columnsChannel.put("updated", SortItem(0, 1, "updated", "INTEGER", null, false))
    _columnsChannel.put("updatedId", SortItem(0, 1, "updatedId", "INTEGER", null, true))
    _columnsChannel.put("message", SortItem(0, 1, "message", "TEXT", null, false))
    _columnsChannel.put("admins", SortItem(0, 1, "admins", "TEXT", null, false))
    _columnsChannel.put("deleted", SortItem(0, 1, "deleted", "INTEGER", null, false))
    _columnsChannel.put("muted", SortItem(0, 1, "muted", "INTEGER", null, false))
    val _foreignKeysChannel: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesChannel: MutableSet<SortKey> = mutableSetOf()
    val _infoChannel: TableSchema = TableSchema("channel", _columnsChannel, _foreignKeysChannel,
          _indicesChannel)
    val _existingChannel: TableSchema = ListState.readTableInfo(connection, "channel")
    if (!_infoChannel.equals(_existingChannel)) {
      return ValidationResult(false,
            "channel(com.quaranix.messenger.android.io.persistence.data.Channel).\n" + " Expected:\n"
            + _infoChannel + "\n" + " Found:\n" + _existingChannel)
    }
    val _columnsChannelContact: MutableMap<String, SortItem> = mutableMapOf()
    // This is a composite key: channelId is position 1 and contactId is position 2, matching
    // PRIMARY KEY(`channelId`, `contactId`).
    _columnsChannelContact.put("channelId", SortItem(1, 1, "channelId", "TEXT", null, true))
    _columnsChannelContact.put("contactId", SortItem(2, 1, "contactId", "TEXT", null, true))
    _columnsChannelContact.put("active", SortItem(0, 1, "active", "INTEGER", null, false))
    _columnsChannelContact.put("deleted", SortItem(0, 1, "deleted", "INTEGER", null, false))
    val _foreignKeysChannelContact: MutableSet<ForeignKey> = mutableSetOf()
    _foreignKeysChannelContact.add(ForeignKey("channel", "NO ACTION", "CASCADE",
          listOf("channelId"), listOf("id")))
    _foreignKeysChannelContact.add(ForeignKey("contact", "NO ACTION", "CASCADE",
          listOf("contactId"), listOf("id")))
    val _indicesChannelContact: MutableSet<SortKey> = mutableSetOf()
    _indicesChannelContact.add(SortKey("index_channel_contact_channelId", false,
          listOf("channelId"), listOf("ASC")))
    _indicesChannelContact.add(SortKey("index_channel_contact_contactId", false,
          listOf("contactId"), listOf("ASC")))
    val _infoChannelContact: TableSchema = TableSchema("channel_contact", _columnsChannelContact,
          _foreignKeysChannelContact, _indicesChannelContact)
    val _existingChannelContact: TableSchema = ListState.readTableInfo(connection,
          "channel_contact")
    if (!_infoChannelContact.equals(_existingChannelContact)) {
      return ValidationResult(false,
            "channel_contact(com.quaranix.messenger.android.io.persistence.data.ChannelContact).\n"
            + " Expected:\n" + _infoChannelContact + "\n" + " Found:\n"
            + _existingChannelContact)
    }
    val _columnsChannelDraft: MutableMap<String, SortItem> = mutableMapOf()
    _columnsChannelDraft.put("channelId", SortItem(1, 1, "channelId", "TEXT", null, true))
    _columnsChannelDraft.put("draft", SortItem(0, 1, "draft", "TEXT", null, true))
    val _foreignKeysChannelDraft: MutableSet<ForeignKey> = mutableSetOf()
    _foreignKeysChannelDraft.add(ForeignKey("channel", "NO ACTION", "CASCADE",
          listOf("channelId"), listOf("id")))
    val _indicesChannelDraft: MutableSet<SortKey> = mutableSetOf()
    val _infoChannelDraft: TableSchema = TableSchema("channel_draft", _columnsChannelDraft,
          _foreignKeysChannelDraft, _indicesChannelDraft)
    val _existingChannelDraft: TableSchema = ListState.readTableInfo(connection, "channel_draft")
    if (!_infoChannelDraft.equals(_existingChannelDraft)) {
      return ValidationResult(false,
            "channel_draft(com.quaranix.messenger.android.io.persistence.data.ChannelDraft).\n" +
            " Expected:\n" + _infoChannelDraft + "\n" + " Found:\n" + _existingChannelDraft)
    }
    val _columnsChannelPin: MutableMap<String, SortItem> = mutableMapOf()
    _columnsChannelPin.put("channelId", SortItem(1, 1, "channelId", "TEXT", null, true))
    _columnsChannelPin.put("pinned", SortItem(0, 1, "pinned", "INTEGER", null, true))
    val _foreignKeysChannelPin: MutableSet<ForeignKey> = mutableSetOf()
    // The delete action here is CASCADE, unlike channel_draft's NO ACTION, matching the
    // `channel_pin` DDL.
    _foreignKeysChannelPin.add(ForeignKey("channel", "CASCADE", "CASCADE",
          listOf("channelId"), listOf("id")))
    val _indicesChannelPin: MutableSet<SortKey> = mutableSetOf()
    val _infoChannelPin: TableSchema = TableSchema("channel_pin", _columnsChannelPin,
          _foreignKeysChannelPin, _indicesChannelPin)
    val _existingChannelPin: TableSchema = ListState.readTableInfo(connection, "channel_pin")
    if (!_infoChannelPin.equals(_existingChannelPin)) {
      return ValidationResult(false,
            "channel_pin(com.quaranix.messenger.android.io.persistence.data.ChannelPinned).\n" +
            " Expected:\n" + _infoChannelPin + "\n" + " Found:\n" + _existingChannelPin)
    }
    val _columnsContact: MutableMap<String, SortItem> = mutableMapOf()
    _columnsContact.put("id", SortItem(1, 1, "id", "TEXT", null, true))
    _columnsContact.put("updatedId", SortItem(0, 1, "updatedId", "INTEGER", null, true))
    _columnsContact.put("firstName", SortItem(0, 1, "firstName", "TEXT", null, false))
    _columnsContact.put("lastName", SortItem(0, 1, "lastName", "TEXT", null, false))
    _columnsContact.put("displayName", SortItem(0, 1, "displayName", "TEXT", null, true))
    _columnsContact.put("active", SortItem(0, 1, "active", "INTEGER", null, true))
    _columnsContact.put("follow", SortItem(0, 1, "follow", "INTEGER", null, true))
    _columnsContact.put("email", SortItem(0, 1, "email", "TEXT", null, false))
    _columnsContact.put("status", SortItem(0, 1, "status", "TEXT", null, false))
    _columnsContact.put("company", SortItem(0, 1, "company", "TEXT", null, false))
    _columnsContact.put("jobTitle", SortItem(0, 1, "jobTitle", "TEXT", null, false))
    _columnsContact.put("department", SortItem(0, 1, "department", "TEXT", null, false))
    _columnsContact.put("mobile", SortItem(0, 1, "mobile", "TEXT", null, false))
    _columnsContact.put("phone", SortItem(0, 1, "phone", "TEXT", null, false))
    _columnsContact.put("location", SortItem(0, 1, "location", "TEXT", null, false))
    _columnsContact.put("website", SortItem(0, 1, "website", "TEXT", null, false))
    _columnsContact.put("languages", SortItem(0, 1, "languages", "TEXT", null, false))
    _columnsContact.put("homeTown", SortItem(0, 1, "homeTown", "TEXT", null, false))
    _columnsContact.put("skype", SortItem(0, 1, "skype", "TEXT", null, false))
    _columnsContact.put("xing", SortItem(0, 1, "xing", "TEXT", null, false))
    _columnsContact.put("linkedin", SortItem(0, 1, "linkedin", "TEXT", null, false))
    _columnsContact.put("twitter", SortItem(0, 1, "twitter", "TEXT", null, false))
    _columnsContact.put("facebook", SortItem(0, 1, "facebook", "TEXT", null, false))
    _columnsContact.put("office", SortItem(0, 1, "office", "TEXT", null, false))
    _columnsContact.put("education", SortItem(0, 1, "education", "TEXT", null, false))
    _columnsContact.put("interests", SortItem(0, 1, "interests", "TEXT", null, false))
    _columnsContact.put("projects", SortItem(0, 1, "projects", "TEXT", null, false))
    _columnsContact.put("expertise", SortItem(0, 1, "expertise", "TEXT", null, false))
    _columnsContact.put("about", SortItem(0, 1, "about", "TEXT", null, false))
    _columnsContact.put("displayNameInitials", SortItem(0, 1, "displayNameInitials", "TEXT", null, true))
    _columnsContact.put("color", SortItem(0, 1, "color", "TEXT", null, false))
    _columnsContact.put("avatar", SortItem(0, 1, "avatar", "TEXT", null, false))
    _columnsContact.put("birthday", SortItem(0, 1, "birthday", "TEXT", null, false))
    _columnsContact.put("externalWorkspaceMember", SortItem(0, 1, "externalWorkspaceMember", "INTEGER", null, true))
    _columnsContact.put("slug", SortItem(0, 1, "slug", "TEXT", null, false))
    _columnsContact.put("interactions", SortItem(0, 1, "interactions", "INTEGER", null, true))
    _columnsContact.put("customProperties", SortItem(0, 1, "customProperties", "TEXT", null, false))
    _columnsContact.put("cover", SortItem(0, 1, "cover", "TEXT", null, false))
    _columnsContact.put("room", SortItem(0, 1, "room", "TEXT", null, false))
    _columnsContact.put("haiiloPronouns", SortItem(0, 1, "haiiloPronouns", "TEXT", null, false))
    _columnsContact.put("hasMessagingPermission", SortItem(0, 1, "hasMessagingPermission", "INTEGER", null, true))
    val _foreignKeysContact: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesContact: MutableSet<SortKey> = mutableSetOf()
    val _infoContact: TableSchema = TableSchema("contact", _columnsContact, _foreignKeysContact,
          _indicesContact)
    val _existingContact: TableSchema = ListState.readTableInfo(connection, "contact")
    if (!_infoContact.equals(_existingContact)) {
      return ValidationResult(false,
            "contact(com.quaranix.messenger.android.io.persistence.data.Contact).\n" +
            " Expected:\n" + _infoContact + "\n" + " Found:\n" + _existingContact)
    }
    val _columnsFileUpload: MutableMap<String, SortItem> = mutableMapOf()
    _columnsFileUpload.put("id", SortItem(1, 1, "id", "TEXT", null, true))
    _columnsFileUpload.put("serverUid", SortItem(0, 1, "serverUid", "TEXT", null, false))
    _columnsFileUpload.put("localUri", SortItem(0, 1, "localUri", "TEXT", null, true))
    _columnsFileUpload.put("filename", SortItem(0, 1, "filename", "TEXT", null, false))
    _columnsFileUpload.put("contentType", SortItem(0, 1, "contentType", "TEXT", null, false))
    _columnsFileUpload.put("length", SortItem(0, 1, "length", "INTEGER", null, false))
    _columnsFileUpload.put("created", SortItem(0, 1, "created", "INTEGER", null, true))
    _columnsFileUpload.put("uploaded", SortItem(0, 1, "uploaded", "INTEGER", null, false))
    _columnsFileUpload.put("uploadState", SortItem(0, 1, "uploadState", "TEXT", null, true))
    _columnsFileUpload.put("sendOriginalFile", SortItem(0, 1, "sendOriginalFile", "INTEGER", null, true))
    val _foreignKeysFileUpload: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesFileUpload: MutableSet<SortKey> = mutableSetOf()
    val _infoFileUpload: TableSchema = TableSchema("file_upload", _columnsFileUpload,
          _foreignKeysFileUpload, _indicesFileUpload)
    val _existingFileUpload: TableSchema = ListState.readTableInfo(connection, "file_upload")
    if (!_infoFileUpload.equals(_existingFileUpload)) {
      return ValidationResult(false,
            "file_upload(com.quaranix.messenger.android.io.persistence.data.FileUpload).\n" +
            " Expected:\n" + _infoFileUpload + "\n" + " Found:\n" + _existingFileUpload)
    }
    val _columnsMessagesSyncmarker: MutableMap<String, SortItem> = mutableMapOf()
    _columnsMessagesSyncmarker.put("channelId", SortItem(1, 1, "channelId", "TEXT", null, true))
    _columnsMessagesSyncmarker.put("minLastSyncedUpdatedId", SortItem(0, 1, "minLastSyncedUpdatedId", "INTEGER", null, true))
    _columnsMessagesSyncmarker.put("maxLastSyncedUpdatedId", SortItem(0, 1, "maxLastSyncedUpdatedId", "INTEGER", null, true))
    val _foreignKeysMessagesSyncmarker: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesMessagesSyncmarker: MutableSet<SortKey> = mutableSetOf()
    val _infoMessagesSyncmarker: TableSchema = TableSchema("messages_syncmarker",
          _columnsMessagesSyncmarker, _foreignKeysMessagesSyncmarker, _indicesMessagesSyncmarker)
    val _existingMessagesSyncmarker: TableSchema = ListState.readTableInfo(connection,
          "messages_syncmarker")
    if (!_infoMessagesSyncmarker.equals(_existingMessagesSyncmarker)) {
      return ValidationResult(false,
            "messages_syncmarker(com.quaranix.messenger.android.io.persistence.data.MessagesSyncMarker).\n"
            + " Expected:\n" + _infoMessagesSyncmarker + "\n" + " Found:\n"
            + _existingMessagesSyncmarker)
    }
    val _columnsMessage: MutableMap<String, SortItem> = mutableMapOf()
    _columnsMessage.put("id", SortItem(1, 1, "id", "TEXT", null, true))
    _columnsMessage.put("serverId", SortItem(0, 1, "serverId", "TEXT", null, false))
    _columnsMessage.put("channelId", SortItem(0, 1, "channelId", "TEXT", null, true))
    _columnsMessage.put("message", SortItem(0, 1, "message", "TEXT", null, false))
    _columnsMessage.put("notificationType", SortItem(0, 1, "notificationType", "TEXT", null, false))
    _columnsMessage.put("notificationArg1", SortItem(0, 1, "notificationArg1", "TEXT", null, false))
    _columnsMessage.put("notificationArg2", SortItem(0, 1, "notificationArg2", "TEXT", null, false))
    _columnsMessage.put("created", SortItem(0, 1, "created", "INTEGER", null, true))
    _columnsMessage.put("contact", SortItem(0, 1, "contact", "TEXT", null, false))
    _columnsMessage.put("updatedId", SortItem(0, 1, "updatedId", "INTEGER", null, true))
    _columnsMessage.put("syncingState", SortItem(0, 1, "syncingState", "TEXT", null, true))
    _columnsMessage.put("hasAttachments", SortItem(0, 1, "hasAttachments", "INTEGER", null, false))
    _columnsMessage.put("deleted", SortItem(0, 1, "deleted", "INTEGER", null, true))
    val _foreignKeysMessage: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesMessage: MutableSet<SortKey> = mutableSetOf()
    // This must be declared unique, like the DDL's CREATE UNIQUE INDEX. A plain index with the
    // same name would not compare equal.
    _indicesMessage.add(SortKey("messageServerId", true, listOf("serverId"), listOf("ASC")))
    val _infoMessage: TableSchema = TableSchema("message", _columnsMessage, _foreignKeysMessage,
          _indicesMessage)
    val _existingMessage: TableSchema = ListState.readTableInfo(connection, "message")
    if (!_infoMessage.equals(_existingMessage)) {
      return ValidationResult(false,
            "message(com.quaranix.messenger.android.io.persistence.data.Message).\n" + " Expected:\n"
            + _infoMessage + "\n" + " Found:\n" + _existingMessage)
    }
    val _columnsMessageAttachment: MutableMap<String, SortItem> = mutableMapOf()
    _columnsMessageAttachment.put("messageId", SortItem(1, 1, "messageId", "TEXT", null, true))
    _columnsMessageAttachment.put("attachmentId", SortItem(2, 1, "attachmentId", "TEXT", null, true))
    val _foreignKeysMessageAttachment: MutableSet<ForeignKey> = mutableSetOf()
    _foreignKeysMessageAttachment.add(ForeignKey("message", "CASCADE", "CASCADE",
          listOf("messageId"), listOf("id")))
    _foreignKeysMessageAttachment.add(ForeignKey("attachment", "CASCADE", "CASCADE",
          listOf("attachmentId"), listOf("id")))
    val _indicesMessageAttachment: MutableSet<SortKey> = mutableSetOf()
    _indicesMessageAttachment.add(SortKey("index_message_attachment_messageId", false,
          listOf("messageId"), listOf("ASC")))
    _indicesMessageAttachment.add(SortKey("index_message_attachment_attachmentId", false,
          listOf("attachmentId"), listOf("ASC")))
    val _infoMessageAttachment: TableSchema = TableSchema("message_attachment",
          _columnsMessageAttachment, _foreignKeysMessageAttachment, _indicesMessageAttachment)
    val _existingMessageAttachment: TableSchema = ListState.readTableInfo(connection,
          "message_attachment")
    if (!_infoMessageAttachment.equals(_existingMessageAttachment)) {
      return ValidationResult(false,
            "message_attachment(com.quaranix.messenger.android.io.persistence.data.MessageAttachment).\n"
            + " Expected:\n" + _infoMessageAttachment + "\n" + " Found:\n"
            + _existingMessageAttachment)
    }
    val _columnsNewColleagues: MutableMap<String, SortItem> = mutableMapOf()
    _columnsNewColleagues.put("id", SortItem(1, 1, "id", "TEXT", null, true))
    _columnsNewColleagues.put("joinedTs", SortItem(0, 1, "joinedTs", "INTEGER", null, true))
    _columnsNewColleagues.put("firstName", SortItem(0, 1, "firstName", "TEXT", null, false))
    _columnsNewColleagues.put("lastName", SortItem(0, 1, "lastName", "TEXT", null, false))
    _columnsNewColleagues.put("email", SortItem(0, 1, "email", "TEXT", null, false))
    _columnsNewColleagues.put("color", SortItem(0, 1, "color", "TEXT", null, false))
    _columnsNewColleagues.put("avatar", SortItem(0, 1, "avatar", "TEXT", null, false))
    _columnsNewColleagues.put("displayName", SortItem(0, 1, "displayName", "TEXT", null, false))
    _columnsNewColleagues.put("displayNameInitials", SortItem(0, 1, "displayNameInitials", "TEXT", null, true))
    _columnsNewColleagues.put("userHasSeen", SortItem(0, 1, "userHasSeen", "INTEGER", null, true))
    val _foreignKeysNewColleagues: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesNewColleagues: MutableSet<SortKey> = mutableSetOf()
    val _infoNewColleagues: TableSchema = TableSchema("newColleagues", _columnsNewColleagues,
          _foreignKeysNewColleagues, _indicesNewColleagues)
    val _existingNewColleagues: TableSchema = ListState.readTableInfo(connection, "newColleagues")
    if (!_infoNewColleagues.equals(_existingNewColleagues)) {
      return ValidationResult(false,
            "newColleagues(com.quaranix.messenger.android.io.persistence.data.NewColleague).\n" +
            " Expected:\n" + _infoNewColleagues + "\n" + " Found:\n" + _existingNewColleagues)
    }
    val _columnsSendChannelRead: MutableMap<String, SortItem> = mutableMapOf()
    _columnsSendChannelRead.put("channelId", SortItem(1, 1, "channelId", "TEXT", null, true))
    _columnsSendChannelRead.put("contactId", SortItem(2, 1, "contactId", "TEXT", null, true))
    val _foreignKeysSendChannelRead: MutableSet<ForeignKey> = mutableSetOf()
    _foreignKeysSendChannelRead.add(ForeignKey("channel", "NO ACTION", "CASCADE",
          listOf("channelId"), listOf("id")))
    _foreignKeysSendChannelRead.add(ForeignKey("contact", "NO ACTION", "CASCADE",
          listOf("contactId"), listOf("id")))
    val _indicesSendChannelRead: MutableSet<SortKey> = mutableSetOf()
    _indicesSendChannelRead.add(SortKey("index_send_channel_read_channelId", false,
          listOf("channelId"), listOf("ASC")))
    _indicesSendChannelRead.add(SortKey("index_send_channel_read_contactId", false,
          listOf("contactId"), listOf("ASC")))
    val _infoSendChannelRead: TableSchema = TableSchema("send_channel_read",
          _columnsSendChannelRead, _foreignKeysSendChannelRead, _indicesSendChannelRead)
    val _existingSendChannelRead: TableSchema = ListState.readTableInfo(connection,
          "send_channel_read")
    if (!_infoSendChannelRead.equals(_existingSendChannelRead)) {
      return ValidationResult(false,
            "send_channel_read(com.quaranix.messenger.android.io.persistence.data.SendChannelRead).\n"
            + " Expected:\n" + _infoSendChannelRead + "\n" + " Found:\n"
            + _existingSendChannelRead)
    }
    val _columnsUnreadMessageCount: MutableMap<String, SortItem> = mutableMapOf()
    _columnsUnreadMessageCount.put("channelId", SortItem(1, 1, "channelId", "TEXT", null, true))
    _columnsUnreadMessageCount.put("contactId", SortItem(2, 1, "contactId", "TEXT", null, true))
    _columnsUnreadMessageCount.put("count", SortItem(0, 1, "count", "INTEGER", null, true))
    val _foreignKeysUnreadMessageCount: MutableSet<ForeignKey> = mutableSetOf()
    _foreignKeysUnreadMessageCount.add(ForeignKey("channel", "NO ACTION", "CASCADE",
          listOf("channelId"), listOf("id")))
    _foreignKeysUnreadMessageCount.add(ForeignKey("contact", "NO ACTION", "CASCADE",
          listOf("contactId"), listOf("id")))
    val _indicesUnreadMessageCount: MutableSet<SortKey> = mutableSetOf()
    _indicesUnreadMessageCount.add(SortKey("index_unread_message_count_channelId", false,
          listOf("channelId"), listOf("ASC")))
    _indicesUnreadMessageCount.add(SortKey("index_unread_message_count_contactId", false,
          listOf("contactId"), listOf("ASC")))
    val _infoUnreadMessageCount: TableSchema = TableSchema("unread_message_count",
          _columnsUnreadMessageCount, _foreignKeysUnreadMessageCount, _indicesUnreadMessageCount)
    val _existingUnreadMessageCount: TableSchema = ListState.readTableInfo(connection,
          "unread_message_count")
    if (!_infoUnreadMessageCount.equals(_existingUnreadMessageCount)) {
      return ValidationResult(false,
            "unread_message_count(com.quaranix.messenger.android.io.persistence.data.UnreadMessageCount).\n"
            + " Expected:\n" + _infoUnreadMessageCount + "\n" + " Found:\n"
            + _existingUnreadMessageCount)
    }
    val _columnsTimeTrackingEntity: MutableMap<String, SortItem> = mutableMapOf()
    // The id column is an INTEGER key, and the NOT NULL flag is true because the DDL declares
    // AUTOINCREMENT NOT NULL.
    _columnsTimeTrackingEntity.put("id", SortItem(1, 1, "id", "INTEGER", null, true))
    _columnsTimeTrackingEntity.put("startTime", SortItem(0, 1, "startTime", "INTEGER", null, true))
    _columnsTimeTrackingEntity.put("endTime", SortItem(0, 1, "endTime", "INTEGER", null, true))
    val _foreignKeysTimeTrackingEntity: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesTimeTrackingEntity: MutableSet<SortKey> = mutableSetOf()
    val _infoTimeTrackingEntity: TableSchema = TableSchema("time_tracking",
          _columnsTimeTrackingEntity, _foreignKeysTimeTrackingEntity, _indicesTimeTrackingEntity)
    val _existingTimeTrackingEntity: TableSchema = ListState.readTableInfo(connection,
          "time_tracking")
    if (!_infoTimeTrackingEntity.equals(_existingTimeTrackingEntity)) {
      return ValidationResult(false,
            "time_tracking(com.quaranix.messenger.android.io.persistence.data.TimeTrackingEntity).\n"
            + " Expected:\n" + _infoTimeTrackingEntity + "\n" + " Found:\n"
            + _existingTimeTrackingEntity)
    }
    val _columnsAnalyticsEntity: MutableMap<String, SortItem> = mutableMapOf()
    _columnsAnalyticsEntity.put("id", SortItem(1, 1, "id", "TEXT", null, true))
    _columnsAnalyticsEntity.put("eventTime", SortItem(0, 1, "eventTime", "INTEGER", null, true))
    // The validator takes plain names. Backticks are only needed in the SQL text.
    _columnsAnalyticsEntity.put("from", SortItem(0, 1, "from", "INTEGER", null, true))
    _columnsAnalyticsEntity.put("to", SortItem(0, 1, "to", "INTEGER", null, true))
    _columnsAnalyticsEntity.put("eventType", SortItem(0, 1, "eventType", "TEXT", null, true))
    _columnsAnalyticsEntity.put("context", SortItem(0, 1, "context", "TEXT", null, false))
    _columnsAnalyticsEntity.put("sentToServer", SortItem(0, 1, "sentToServer", "INTEGER", null, true))
    _columnsAnalyticsEntity.put("session", SortItem(0, 1, "session", "TEXT", null, true))
    _columnsAnalyticsEntity.put("sentToServerDate", SortItem(0, 1, "sentToServerDate", "INTEGER", null, true))
    val _foreignKeysAnalyticsEntity: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesAnalyticsEntity: MutableSet<SortKey> = mutableSetOf()
    val _infoAnalyticsEntity: TableSchema = TableSchema("analytics_data", _columnsAnalyticsEntity,
          _foreignKeysAnalyticsEntity, _indicesAnalyticsEntity)
    val _existingAnalyticsEntity: TableSchema = ListState.readTableInfo(connection, "analytics_data")
    if (!_infoAnalyticsEntity.equals(_existingAnalyticsEntity)) {
      return ValidationResult(false,
            "analytics_data(com.quaranix.messenger.android.io.persistence.data.AnalyticsEntity).\n" +
            " Expected:\n" + _infoAnalyticsEntity + "\n" + " Found:\n" + _existingAnalyticsEntity)
    }
    val _columnsTranslationsEntity: MutableMap<String, SortItem> = mutableMapOf()
    _columnsTranslationsEntity.put("id", SortItem(1, 1, "id", "TEXT", null, true))
    _columnsTranslationsEntity.put("customTranslation", SortItem(0, 1, "customTranslation", "TEXT", null, true))
    val _foreignKeysTranslationsEntity: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesTranslationsEntity: MutableSet<SortKey> = mutableSetOf()
    val _infoTranslationsEntity: TableSchema = TableSchema("custom_translations",
          _columnsTranslationsEntity, _foreignKeysTranslationsEntity, _indicesTranslationsEntity)
    val _existingTranslationsEntity: TableSchema = ListState.readTableInfo(connection,
          "custom_translations")
    if (!_infoTranslationsEntity.equals(_existingTranslationsEntity)) {
      return ValidationResult(false,
            "custom_translations(com.quaranix.messenger.android.io.persistence.data.TranslationsEntity).\n"
            + " Expected:\n" + _infoTranslationsEntity + "\n" + " Found:\n"
            + _existingTranslationsEntity)
    }
    // This is reached only when all eighteen main tables matched.
    return ValidationResult(true, null)
  }

  /**
   * Works the same way as validateMainSchema, but for the other table set. Apart from
   * `attachment`, no table here has foreign keys, so every foreign-key set is left empty.
   */
  private fun validateMemorySchema(connection: SqliteConnection): ValidationResult {
    val _columnsAttachment: MutableMap<String, SortItem> = mutableMapOf()
    _columnsAttachment.put("id", SortItem(1, 1, "id", "TEXT", null, true))
    _columnsAttachment.put("serverId", SortItem(0, 1, "serverId", "TEXT", null, false))
    _columnsAttachment.put("channelId", SortItem(0, 1, "channelId", "TEXT", null, true))
    _columnsAttachment.put("name", SortItem(0, 1, "name", "TEXT", null, false))
    _columnsAttachment.put("originalMimeType", SortItem(0, 1, "originalMimeType", "TEXT", null, false))
    _columnsAttachment.put("contentType", SortItem(0, 1, "contentType", "TEXT", null, false))
    _columnsAttachment.put("length", SortItem(0, 1, "length", "INTEGER", null, false))
    _columnsAttachment.put("created", SortItem(0, 1, "created", "INTEGER", null, false))
    _columnsAttachment.put("modified", SortItem(0, 1, "modified", "INTEGER", null, false))
    _columnsAttachment.put("downloadUrl", SortItem(0, 1, "downloadUrl", "TEXT", null, false))
    _columnsAttachment.put("localUri", SortItem(0, 1, "localUri", "TEXT", null, false))
    _columnsAttachment.put("fileId", SortItem(0, 1, "fileId", "TEXT", null, false))
    _columnsAttachment.put("storage", SortItem(0, 1, "storage", "TEXT", null, false))
    _columnsAttachment.put("storageAvailable", SortItem(0, 1, "storageAvailable", "INTEGER", null, false))
    _columnsAttachment.put("webViewLink", SortItem(0, 1, "webViewLink", "TEXT", null, false))
    _columnsAttachment.put("width", SortItem(0, 1, "width", "INTEGER", null, false))
    _columnsAttachment.put("height", SortItem(0, 1, "height", "INTEGER", null, false))
    _columnsAttachment.put("displayName", SortItem(0, 1, "displayName", "TEXT", null, false))
    _columnsAttachment.put("orientation", SortItem(0, 1, "orientation", "INTEGER", null, false))
    val _foreignKeysAttachment: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesAttachment: MutableSet<SortKey> = mutableSetOf()
    _indicesAttachment.add(SortKey("attachmentServerId", true, listOf("serverId"), listOf("ASC")))
    val _infoAttachment: TableSchema = TableSchema("attachment", _columnsAttachment,
          _foreignKeysAttachment, _indicesAttachment)
    val _existingAttachment: TableSchema = ListState.readTableInfo(connection, "attachment")
    if (!_infoAttachment.equals(_existingAttachment)) {
      return ValidationResult(false,
            "attachment(com.quaranix.messenger.android.io.persistence.data.Attachment).\n" +
            " Expected:\n" + _infoAttachment + "\n" + " Found:\n" + _existingAttachment)
    }
    val _columnsComment: MutableMap<String, SortItem> = mutableMapOf()
    _columnsComment.put("id", SortItem(1, 1, "id", "TEXT", null, true))
    _columnsComment.put("targetId", SortItem(0, 1, "targetId", "TEXT", null, false))
    _columnsComment.put("targetTypeName", SortItem(0, 1, "targetTypeName", "TEXT", null, false))
    _columnsComment.put("senderId", SortItem(0, 1, "senderId", "TEXT", null, false))
    _columnsComment.put("created", SortItem(0, 1, "created", "INTEGER", null, true))
    _columnsComment.put("modified", SortItem(0, 1, "modified", "INTEGER", null, true))
    _columnsComment.put("message", SortItem(0, 1, "message", "TEXT", null, false))
    _columnsComment.put("edited", SortItem(0, 1, "edited", "INTEGER", null, false))
    _columnsComment.put("removed", SortItem(0, 1, "removed", "INTEGER", null, true))
    _columnsComment.put("isReported", SortItem(0, 1, "isReported", "INTEGER", null, false))
    _columnsComment.put("permissions", SortItem(0, 1, "permissions", "TEXT", null, false))
    _columnsComment.put("subCommentCount", SortItem(0, 1, "subCommentCount", "INTEGER", null, false))
    _columnsComment.put("likeCountResponse", SortItem(0, 1, "likeCountResponse", "TEXT", null, false))
    _columnsComment.put("subscriptionToken", SortItem(0, 1, "subscriptionToken", "TEXT", null, false))
    _columnsComment.put("parentId", SortItem(0, 1, "parentId", "TEXT", null, false))
    _columnsComment.put("subscribedForNotifications", SortItem(0, 1, "subscribedForNotifications", "INTEGER", null, true))
    _columnsComment.put("translatedMessage", SortItem(0, 1, "translatedMessage", "TEXT", null, false))
    _columnsComment.put("isTranslationDisplayed", SortItem(0, 1, "isTranslationDisplayed", "INTEGER", null, true))
    _columnsComment.put("isTranslatable", SortItem(0, 1, "isTranslatable", "INTEGER", null, true))
    val _foreignKeysComment: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesComment: MutableSet<SortKey> = mutableSetOf()
    val _infoComment: TableSchema = TableSchema("comment", _columnsComment, _foreignKeysComment,
          _indicesComment)
    val _existingComment: TableSchema = ListState.readTableInfo(connection, "comment")
    if (!_infoComment.equals(_existingComment)) {
      return ValidationResult(false,
            "comment(com.quaranix.messenger.android.io.persistence.data.Comment).\n" + " Expected:\n"
            + _infoComment + "\n" + " Found:\n" + _existingComment)
    }
    val _columnsCommunity: MutableMap<String, SortItem> = mutableMapOf()
    _columnsCommunity.put("id", SortItem(1, 1, "id", "TEXT", null, true))
    _columnsCommunity.put("slug", SortItem(0, 1, "slug", "TEXT", null, false))
    _columnsCommunity.put("typeName", SortItem(0, 1, "typeName", "TEXT", null, true))
    _columnsCommunity.put("created", SortItem(0, 1, "created", "INTEGER", null, false))
    _columnsCommunity.put("displayNameInitials", SortItem(0, 1, "displayNameInitials", "TEXT", null, true))
    _columnsCommunity.put("displayName", SortItem(0, 1, "displayName", "TEXT", null, true))
    _columnsCommunity.put("color", SortItem(0, 1, "color", "TEXT", null, true))
    _columnsCommunity.put("modified", SortItem(0, 1, "modified", "INTEGER", null, false))
    _columnsCommunity.put("publishDate", SortItem(0, 1, "publishDate", "INTEGER", null, false))
    _columnsCommunity.put("name", SortItem(0, 1, "name", "TEXT", null, true))
    _columnsCommunity.put("description", SortItem(0, 1, "description", "TEXT", null, false))
    _columnsCommunity.put("usedLanguage", SortItem(0, 1, "usedLanguage", "TEXT", null, false))
    _columnsCommunity.put("defaultLanguage", SortItem(0, 1, "defaultLanguage", "TEXT", null, false))
    _columnsCommunity.put("published", SortItem(0, 1, "published", "INTEGER", null, false))
    _columnsCommunity.put("categories", SortItem(0, 1, "categories", "TEXT", null, false))
    _columnsCommunity.put("imageUrls", SortItem(0, 1, "imageUrls", "TEXT", null, false))
    _columnsCommunity.put("visibility", SortItem(0, 1, "visibility", "TEXT", null, true))
    _columnsCommunity.put("membershipStatus", SortItem(0, 1, "membershipStatus", "TEXT", null, true))
    _columnsCommunity.put("communityIsPublic", SortItem(0, 1, "communityIsPublic", "INTEGER", null, true))
    _columnsCommunity.put("appNavigation", SortItem(0, 1, "appNavigation", "TEXT", null, false))
    _columnsCommunity.put("topApps", SortItem(0, 1, "topApps", "TEXT", null, false))
    _columnsCommunity.put("subscribed", SortItem(0, 1, "subscribed", "INTEGER", null, true))
    _columnsCommunity.put("memberCount", SortItem(0, 1, "memberCount", "INTEGER", null, true))
    _columnsCommunity.put("permissions", SortItem(0, 1, "permissions", "TEXT", null, false))
    // localType is key position 2 even though it is the last column, matching PRIMARY KEY(`id`,
    // `localType`).
    _columnsCommunity.put("localType", SortItem(2, 1, "localType", "TEXT", null, true))
    val _foreignKeysCommunity: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesCommunity: MutableSet<SortKey> = mutableSetOf()
    val _infoCommunity: TableSchema = TableSchema("communities", _columnsCommunity,
          _foreignKeysCommunity, _indicesCommunity)
    val _existingCommunity: TableSchema = ListState.readTableInfo(connection, "communities")
    if (!_infoCommunity.equals(_existingCommunity)) {
      return ValidationResult(false,
            "communities(com.quaranix.messenger.android.io.persistence.data.Community).\n" +
            " Expected:\n" + _infoCommunity + "\n" + " Found:\n" + _existingCommunity)
    }
    val _columnsFileDetails: MutableMap<String, SortItem> = mutableMapOf()
    _columnsFileDetails.put("id", SortItem(1, 1, "id", "TEXT", null, true))
    _columnsFileDetails.put("senderId", SortItem(2, 1, "senderId", "TEXT", null, true))
    _columnsFileDetails.put("name", SortItem(0, 1, "name", "TEXT", null, false))
    _columnsFileDetails.put("displayName", SortItem(0, 1, "displayName", "TEXT", null, false))
    _columnsFileDetails.put("created", SortItem(0, 1, "created", "INTEGER", null, true))
    _columnsFileDetails.put("modified", SortItem(0, 1, "modified", "INTEGER", null, true))
    _columnsFileDetails.put("typeName", SortItem(0, 1, "typeName", "TEXT", null, false))
    _columnsFileDetails.put("contentType", SortItem(0, 1, "contentType", "TEXT", null, false))
    _columnsFileDetails.put("description", SortItem(0, 1, "description", "TEXT", null, false))
    _columnsFileDetails.put("length", SortItem(0, 1, "length", "INTEGER", null, false))
    _columnsFileDetails.put("folder", SortItem(0, 1, "folder", "INTEGER", null, false))
    _columnsFileDetails.put("parentId", SortItem(0, 1, "parentId", "TEXT", null, false))
    _columnsFileDetails.put("appRoot", SortItem(0, 1, "appRoot", "INTEGER", null, false))
    _columnsFileDetails.put("subscriptionToken", SortItem(0, 1, "subscriptionToken", "TEXT", null, false))
    _columnsFileDetails.put("likeCountResponse", SortItem(0, 1, "likeCountResponse", "TEXT", null, false))
    _columnsFileDetails.put("commentCount", SortItem(0, 1, "commentCount", "INTEGER", null, false))
    _columnsFileDetails.put("permissions", SortItem(0, 1, "permissions", "TEXT", null, false))
    _columnsFileDetails.put("imageMetaData", SortItem(0, 1, "imageMetaData", "TEXT", null, false))
    _columnsFileDetails.put("subscribedForNotifications", SortItem(0, 1, "subscribedForNotifications", "INTEGER", null, true))
    _columnsFileDetails.put("authorName", SortItem(0, 1, "authorName", "TEXT", null, false))
    _columnsFileDetails.put("sender", SortItem(0, 1, "sender", "TEXT", null, false))
    val _foreignKeysFileDetails: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesFileDetails: MutableSet<SortKey> = mutableSetOf()
    val _infoFileDetails: TableSchema = TableSchema("file_details", _columnsFileDetails,
          _foreignKeysFileDetails, _indicesFileDetails)
    val _existingFileDetails: TableSchema = ListState.readTableInfo(connection, "file_details")
    if (!_infoFileDetails.equals(_existingFileDetails)) {
      return ValidationResult(false,
            "file_details(com.quaranix.messenger.android.io.persistence.data.FileDetails).\n" +
            " Expected:\n" + _infoFileDetails + "\n" + " Found:\n" + _existingFileDetails)
    }
    val _columnsHomepage: MutableMap<String, SortItem> = mutableMapOf()
    _columnsHomepage.put("id", SortItem(1, 1, "id", "TEXT", null, true))
    _columnsHomepage.put("name", SortItem(0, 1, "name", "TEXT", null, true))
    _columnsHomepage.put("slug", SortItem(0, 1, "slug", "TEXT", null, true))
    _columnsHomepage.put("typeName", SortItem(0, 1, "typeName", "TEXT", null, true))
    _columnsHomepage.put("visibility", SortItem(0, 1, "visibility", "TEXT", null, true))
    _columnsHomepage.put("displayName", SortItem(0, 1, "displayName", "TEXT", null, true))
    val _foreignKeysHomepage: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesHomepage: MutableSet<SortKey> = mutableSetOf()
    val _infoHomepage: TableSchema = TableSchema("homepage", _columnsHomepage, _foreignKeysHomepage,
          _indicesHomepage)
    val _existingHomepage: TableSchema = ListState.readTableInfo(connection, "homepage")
    if (!_infoHomepage.equals(_existingHomepage)) {
      return ValidationResult(false,
            "homepage(com.quaranix.messenger.android.io.persistence.data.Homepage).\n" +
            " Expected:\n" + _infoHomepage + "\n" + " Found:\n" + _existingHomepage)
    }
    val _columnsWidget: MutableMap<String, SortItem> = mutableMapOf()
    _columnsWidget.put("id", SortItem(1, 1, "id", "TEXT", null, true))
    _columnsWidget.put("parentId", SortItem(0, 1, "parentId", "TEXT", null, true))
    _columnsWidget.put("parentType", SortItem(0, 1, "parentType", "TEXT", null, true))
    _columnsWidget.put("type", SortItem(0, 1, "type", "TEXT", null, true))
    _columnsWidget.put("key", SortItem(0, 1, "key", "TEXT", null, true))
    _columnsWidget.put("slot", SortItem(0, 1, "slot", "TEXT", null, true))
    _columnsWidget.put("priority", SortItem(0, 1, "priority", "INTEGER", null, true))
    _columnsWidget.put("settings", SortItem(0, 1, "settings", "TEXT", null, true))
    _columnsWidget.put("revisionNumber", SortItem(0, 1, "revisionNumber", "INTEGER", null, false))
    val _foreignKeysWidget: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesWidget: MutableSet<SortKey> = mutableSetOf()
    val _infoWidget: TableSchema = TableSchema("widget", _columnsWidget, _foreignKeysWidget,
          _indicesWidget)
    val _existingWidget: TableSchema = ListState.readTableInfo(connection, "widget")
    if (!_infoWidget.equals(_existingWidget)) {
      return ValidationResult(false,
            "widget(com.quaranix.messenger.android.io.persistence.data.Widget).\n" + " Expected:\n"
            + _infoWidget + "\n" + " Found:\n" + _existingWidget)
    }
    val _columnsLatestBlogArticle: MutableMap<String, SortItem> = mutableMapOf()
    // articleId is position 2 and widgetId is position 1 because the DDL's PRIMARY KEY starts with
    // widgetId, regardless of the order of the column list.
    _columnsLatestBlogArticle.put("articleId", SortItem(2, 1, "articleId", "TEXT", null, true))
    _columnsLatestBlogArticle.put("widgetId", SortItem(1, 1, "widgetId", "TEXT", null, true))
    _columnsLatestBlogArticle.put("title", SortItem(0, 1, "title", "TEXT", null, true))
    _columnsLatestBlogArticle.put("senderName", SortItem(0, 1, "senderName", "TEXT", null, true))
    _columnsLatestBlogArticle.put("publishDate", SortItem(0, 1, "publishDate", "INTEGER", null, false))
    _columnsLatestBlogArticle.put("published", SortItem(0, 1, "published", "INTEGER", null, false))
    _columnsLatestBlogArticle.put("created", SortItem(0, 1, "created", "INTEGER", null, false))
    _columnsLatestBlogArticle.put("modified", SortItem(0, 1, "modified", "INTEGER", null, false))
    _columnsLatestBlogArticle.put("teaserImageWideFileId", SortItem(0, 1, "teaserImageWideFileId", "TEXT", null, false))
    _columnsLatestBlogArticle.put("teaserImageWideSenderId", SortItem(0, 1, "teaserImageWideSenderId", "TEXT", null, false))
    _columnsLatestBlogArticle.put("appDisplayName", SortItem(0, 1, "appDisplayName", "TEXT", null, false))
    _columnsLatestBlogArticle.put("articleTarget", SortItem(0, 1, "articleTarget", "TEXT", null, true))
    _columnsLatestBlogArticle.put("appTarget", SortItem(0, 1, "appTarget", "TEXT", null, true))
    _columnsLatestBlogArticle.put("belroRel", SortItem(0, 1, "belroRel", "TEXT", null, true))
    _columnsLatestBlogArticle.put("teaserText", SortItem(0, 1, "teaserText", "TEXT", null, false))
    val _foreignKeysLatestBlogArticle: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesLatestBlogArticle: MutableSet<SortKey> = mutableSetOf()
    val _infoLatestBlogArticle: TableSchema = TableSchema("latest_blog_article",
          _columnsLatestBlogArticle, _foreignKeysLatestBlogArticle, _indicesLatestBlogArticle)
    val _existingLatestBlogArticle: TableSchema = ListState.readTableInfo(connection,
          "latest_blog_article")
    if (!_infoLatestBlogArticle.equals(_existingLatestBlogArticle)) {
      return ValidationResult(false,
            "latest_blog_article(com.quaranix.messenger.android.io.persistence.data.LatestBlogArticle).\n"
            + " Expected:\n" + _infoLatestBlogArticle + "\n" + " Found:\n"
            + _existingLatestBlogArticle)
    }
    val _columnsWikiArticleWidget: MutableMap<String, SortItem> = mutableMapOf()
    _columnsWikiArticleWidget.put("articleId", SortItem(1, 1, "articleId", "TEXT", null, true))
    _columnsWikiArticleWidget.put("widgetId", SortItem(2, 1, "widgetId", "TEXT", null, true))
    _columnsWikiArticleWidget.put("title", SortItem(0, 1, "title", "TEXT", null, false))
    _columnsWikiArticleWidget.put("senderName", SortItem(0, 1, "senderName", "TEXT", null, false))
    _columnsWikiArticleWidget.put("created", SortItem(0, 1, "created", "INTEGER", null, false))
    _columnsWikiArticleWidget.put("modified", SortItem(0, 1, "modified", "INTEGER", null, false))
    _columnsWikiArticleWidget.put("updated", SortItem(0, 1, "updated", "INTEGER", null, false))
    _columnsWikiArticleWidget.put("articleTarget", SortItem(0, 1, "articleTarget", "TEXT", null, false))
    _columnsWikiArticleWidget.put("belroRel", SortItem(0, 1, "belroRel", "TEXT", null, false))
    val _foreignKeysWikiArticleWidget: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesWikiArticleWidget: MutableSet<SortKey> = mutableSetOf()
    val _infoWikiArticleWidget: TableSchema = TableSchema("wiki_article_widget",
          _columnsWikiArticleWidget, _foreignKeysWikiArticleWidget, _indicesWikiArticleWidget)
    val _existingWikiArticleWidget: TableSchema = ListState.readTableInfo(connection,
          "wiki_article_widget")
    if (!_infoWikiArticleWidget.equals(_existingWikiArticleWidget)) {
      return ValidationResult(false,
            "wiki_article_widget(com.quaranix.messenger.android.io.persistence.data.WikiArticleWidget).\n"
            + " Expected:\n" + _infoWikiArticleWidget + "\n" + " Found:\n"
            + _existingWikiArticleWidget)
    }
    val _columnsLatestFiles: MutableMap<String, SortItem> = mutableMapOf()
    // Key positions follow PRIMARY KEY(`widgetId`, `appId`), not the column order.
    _columnsLatestFiles.put("appId", SortItem(2, 1, "appId", "TEXT", null, true))
    _columnsLatestFiles.put("widgetId", SortItem(1, 1, "widgetId", "TEXT", null, true))
    _columnsLatestFiles.put("files", SortItem(0, 1, "files", "TEXT", null, false))
    _columnsLatestFiles.put("app", SortItem(0, 1, "app", "TEXT", null, false))
    val _foreignKeysLatestFiles: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesLatestFiles: MutableSet<SortKey> = mutableSetOf()
    val _infoLatestFiles: TableSchema = TableSchema("latest_files", _columnsLatestFiles,
          _foreignKeysLatestFiles, _indicesLatestFiles)
    val _existingLatestFiles: TableSchema = ListState.readTableInfo(connection, "latest_files")
    if (!_infoLatestFiles.equals(_existingLatestFiles)) {
      return ValidationResult(false,
            "latest_files(com.quaranix.messenger.android.io.persistence.data.LatestFiles).\n" +
            " Expected:\n" + _infoLatestFiles + "\n" + " Found:\n" + _existingLatestFiles)
    }
    val _columnsVideoPreviewData: MutableMap<String, SortItem> = mutableMapOf()
    _columnsVideoPreviewData.put("id", SortItem(1, 1, "id", "TEXT", null, true))
    _columnsVideoPreviewData.put("thumbnailUrl", SortItem(0, 1, "thumbnailUrl", "TEXT", null, false))
    val _foreignKeysVideoPreviewData: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesVideoPreviewData: MutableSet<SortKey> = mutableSetOf()
    val _infoVideoPreviewData: TableSchema = TableSchema("video_preview_data",
          _columnsVideoPreviewData, _foreignKeysVideoPreviewData, _indicesVideoPreviewData)
    val _existingVideoPreviewData: TableSchema = ListState.readTableInfo(connection,
          "video_preview_data")
    if (!_infoVideoPreviewData.equals(_existingVideoPreviewData)) {
      return ValidationResult(false,
            "video_preview_data(com.quaranix.messenger.android.io.persistence.data.VideoPreviewData).\n"
            + " Expected:\n" + _infoVideoPreviewData + "\n" + " Found:\n"
            + _existingVideoPreviewData)
    }
    val _columnsLikeEntity: MutableMap<String, SortItem> = mutableMapOf()
    _columnsLikeEntity.put("senderId", SortItem(1, 1, "senderId", "TEXT", null, true))
    _columnsLikeEntity.put("senderSlug", SortItem(0, 1, "senderSlug", "TEXT", null, true))
    _columnsLikeEntity.put("senderDisplayName", SortItem(0, 1, "senderDisplayName", "TEXT", null, true))
    _columnsLikeEntity.put("senderType", SortItem(0, 1, "senderType", "TEXT", null, false))
    _columnsLikeEntity.put("imageUrls", SortItem(0, 1, "imageUrls", "TEXT", null, true))
    _columnsLikeEntity.put("senderInitials", SortItem(0, 1, "senderInitials", "TEXT", null, false))
    _columnsLikeEntity.put("senderColor", SortItem(0, 1, "senderColor", "TEXT", null, false))
    _columnsLikeEntity.put("created", SortItem(0, 1, "created", "INTEGER", null, true))
    _columnsLikeEntity.put("modified", SortItem(0, 1, "modified", "INTEGER", null, true))
    // targetId is position 2 in the (senderId, targetId) key. targetType is not in the key; it
    // appears only in the composite index below.
    _columnsLikeEntity.put("targetId", SortItem(2, 1, "targetId", "TEXT", null, true))
    _columnsLikeEntity.put("targetType", SortItem(0, 1, "targetType", "TEXT", null, true))
    _columnsLikeEntity.put("isPublic", SortItem(0, 1, "isPublic", "INTEGER", null, true))
    _columnsLikeEntity.put("externalWorkspaceMember", SortItem(0, 1, "externalWorkspaceMember", "INTEGER", null, true))
    _columnsLikeEntity.put("reactionType", SortItem(0, 1, "reactionType", "TEXT", null, false))
    val _foreignKeysLikeEntity: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesLikeEntity: MutableSet<SortKey> = mutableSetOf()
    // Column order inside this index matters for equality: (targetId, targetType) does not match
    // (targetType, targetId).
    _indicesLikeEntity.add(SortKey("index_likesEntity_targetId_targetType", false,
          listOf("targetId", "targetType"), listOf("ASC", "ASC")))
    val _infoLikeEntity: TableSchema = TableSchema("likesEntity", _columnsLikeEntity,
          _foreignKeysLikeEntity, _indicesLikeEntity)
    val _existingLikeEntity: TableSchema = ListState.readTableInfo(connection, "likesEntity")
    if (!_infoLikeEntity.equals(_existingLikeEntity)) {
      return ValidationResult(false,
            "likesEntity(com.quaranix.messenger.android.io.persistence.data.Like).\n" +
            " Expected:\n" + _infoLikeEntity + "\n" + " Found:\n" + _existingLikeEntity)
    }
    val _columnsNews: MutableMap<String, SortItem> = mutableMapOf()
    _columnsNews.put("id", SortItem(1, 1, "id", "TEXT", null, true))
    _columnsNews.put("appId", SortItem(0, 1, "appId", "TEXT", null, false))
    _columnsNews.put("senderId", SortItem(0, 1, "senderId", "TEXT", null, false))
    _columnsNews.put("title", SortItem(0, 1, "title", "TEXT", null, false))
    _columnsNews.put("teaserText", SortItem(0, 1, "teaserText", "TEXT", null, false))
    _columnsNews.put("teaserImageUrl", SortItem(0, 1, "teaserImageUrl", "TEXT", null, false))
    _columnsNews.put("teaserImageWideUrl", SortItem(0, 1, "teaserImageWideUrl", "TEXT", null, false))
    _columnsNews.put("showTeaserWithText", SortItem(0, 1, "showTeaserWithText", "INTEGER", null, false))
    _columnsNews.put("senderName", SortItem(0, 1, "senderName", "TEXT", null, false))
    _columnsNews.put("senderType", SortItem(0, 1, "senderType", "TEXT", null, false))
    _columnsNews.put("typeName", SortItem(0, 1, "typeName", "TEXT", null, false))
    _columnsNews.put("created", SortItem(0, 1, "created", "INTEGER", null, false))
    _columnsNews.put("updated", SortItem(0, 1, "updated", "INTEGER", null, false))
    _columnsNews.put("publishDate", SortItem(0, 1, "publishDate", "INTEGER", null, false))
    _columnsNews.put("author", SortItem(0, 1, "author", "TEXT", null, false))
    _columnsNews.put("originalAuthor", SortItem(0, 1, "originalAuthor", "TEXT", null, false))
    _columnsNews.put("senderAvatarImageUrl", SortItem(0, 1, "senderAvatarImageUrl", "TEXT", null, false))
    _columnsNews.put("publishAsAuthor", SortItem(0, 1, "publishAsAuthor", "INTEGER", null, true))
    _columnsNews.put("translations", SortItem(0, 1, "translations", "TEXT", null, false))
    _columnsNews.put("defaultLanguage", SortItem(0, 1, "defaultLanguage", "TEXT", null, false))
    _columnsNews.put("published", SortItem(0, 1, "published", "INTEGER", null, true))
    _columnsNews.put("commentsEnabled", SortItem(0, 1, "commentsEnabled", "INTEGER", null, false))
    _columnsNews.put("commentsFrozen", SortItem(0, 1, "commentsFrozen", "INTEGER", null, false))
    _columnsNews.put("permissions", SortItem(0, 1, "permissions", "TEXT", null, false))
    _columnsNews.put("likeCountResponse", SortItem(0, 1, "likeCountResponse", "TEXT", null, false))
    _columnsNews.put("commentCount", SortItem(0, 1, "commentCount", "INTEGER", null, true))
    _columnsNews.put("subscriptionToken", SortItem(0, 1, "subscriptionToken", "TEXT", null, false))
    // personalFeedItem is an INTEGER flag used as key position 2, which is what lets one news id
    // be stored twice.
    _columnsNews.put("personalFeedItem", SortItem(2, 1, "personalFeedItem", "INTEGER", null, true))
    _columnsNews.put("subscribedForNotifications", SortItem(0, 1, "subscribedForNotifications", "INTEGER", null, true))
    _columnsNews.put("usedLanguage", SortItem(0, 1, "usedLanguage", "TEXT", null, false))
    _columnsNews.put("isContentTranslatable", SortItem(0, 1, "isContentTranslatable", "INTEGER", null, true))
    _columnsNews.put("isTitleTranslatable", SortItem(0, 1, "isTitleTranslatable", "INTEGER", null, true))
    _columnsNews.put("isTeaserTranslatable", SortItem(0, 1, "isTeaserTranslatable", "INTEGER", null, true))
    _columnsNews.put("isTranslationDisplayed", SortItem(0, 1, "isTranslationDisplayed", "INTEGER", null, true))
    _columnsNews.put("titleTranslation", SortItem(0, 1, "titleTranslation", "TEXT", null, false))
    _columnsNews.put("teaserTranslation", SortItem(0, 1, "teaserTranslation", "TEXT", null, false))
    _columnsNews.put("teaserImageWideFileId", SortItem(0, 1, "teaserImageWideFileId", "TEXT", null, false))
    _columnsNews.put("teaserImageWideSenderId", SortItem(0, 1, "teaserImageWideSenderId", "TEXT", null, false))
    _columnsNews.put("podcastLanguages", SortItem(0, 1, "podcastLanguages", "TEXT", null, false))
    val _foreignKeysNews: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesNews: MutableSet<SortKey> = mutableSetOf()
    val _infoNews: TableSchema = TableSchema("news", _columnsNews, _foreignKeysNews, _indicesNews)
    val _existingNews: TableSchema = ListState.readTableInfo(connection, "news")
    if (!_infoNews.equals(_existingNews)) {
      return ValidationResult(false,
            "news(com.quaranix.messenger.android.io.persistence.data.News).\n" + " Expected:\n" +
            _infoNews + "\n" + " Found:\n" + _existingNews)
    }
    val _columnsPage: MutableMap<String, SortItem> = mutableMapOf()
    _columnsPage.put("id", SortItem(1, 1, "id", "TEXT", null, true))
    _columnsPage.put("slug", SortItem(0, 1, "slug", "TEXT", null, false))
    _columnsPage.put("typeName", SortItem(0, 1, "typeName", "TEXT", null, true))
    _columnsPage.put("created", SortItem(0, 1, "created", "INTEGER", null, false))
    _columnsPage.put("displayNameInitials", SortItem(0, 1, "displayNameInitials", "TEXT", null, true))
    _columnsPage.put("displayName", SortItem(0, 1, "displayName", "TEXT", null, false))
    _columnsPage.put("color", SortItem(0, 1, "color", "TEXT", null, true))
    _columnsPage.put("modified", SortItem(0, 1, "modified", "INTEGER", null, false))
    _columnsPage.put("publishDate", SortItem(0, 1, "publishDate", "INTEGER", null, false))
    _columnsPage.put("name", SortItem(0, 1, "name", "TEXT", null, false))
    _columnsPage.put("description", SortItem(0, 1, "description", "TEXT", null, false))
    _columnsPage.put("usedLanguage", SortItem(0, 1, "usedLanguage", "TEXT", null, false))
    _columnsPage.put("defaultLanguage", SortItem(0, 1, "defaultLanguage", "TEXT", null, false))
    _columnsPage.put("published", SortItem(0, 1, "published", "INTEGER", null, false))
    _columnsPage.put("categories", SortItem(0, 1, "categories", "TEXT", null, false))
    _columnsPage.put("imageUrls", SortItem(0, 1, "imageUrls", "TEXT", null, false))
    _columnsPage.put("visibility", SortItem(0, 1, "visibility", "TEXT", null, true))
    _columnsPage.put("autoSubscribeType", SortItem(0, 1, "autoSubscribeType", "TEXT", null, false))
    _columnsPage.put("userSubscriptionsCount", SortItem(0, 1, "userSubscriptionsCount", "INTEGER", null, false))
    _columnsPage.put("pageIsPublic", SortItem(0, 1, "pageIsPublic", "INTEGER", null, true))
    _columnsPage.put("appNavigation", SortItem(0, 1, "appNavigation", "TEXT", null, false))
    _columnsPage.put("topApps", SortItem(0, 1, "topApps", "TEXT", null, false))
    _columnsPage.put("subscribed", SortItem(0, 1, "subscribed", "INTEGER", null, true))
    _columnsPage.put("autoSubscribe", SortItem(0, 1, "autoSubscribe", "INTEGER", null, true))
    _columnsPage.put("adminIds", SortItem(0, 1, "adminIds", "TEXT", null, false))
    _columnsPage.put("permissions", SortItem(0, 1, "permissions", "TEXT", null, false))
    _columnsPage.put("localType", SortItem(2, 1, "localType", "TEXT", null, true))
    val _foreignKeysPage: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesPage: MutableSet<SortKey> = mutableSetOf()
    val _infoPage: TableSchema = TableSchema("page", _columnsPage, _foreignKeysPage, _indicesPage)
    val _existingPage: TableSchema = ListState.readTableInfo(connection, "page")
    if (!_infoPage.equals(_existingPage)) {
      return ValidationResult(false,
            "page(com.quaranix.messenger.android.io.persistence.data.Page).\n" + " Expected:\n" +
            _infoPage + "\n" + " Found:\n" + _existingPage)
    }
    val _columnsSender: MutableMap<String, SortItem> = mutableMapOf()
    _columnsSender.put("id", SortItem(1, 1, "id", "TEXT", null, true))
    _columnsSender.put("slug", SortItem(0, 1, "slug", "TEXT", null, true))
    _columnsSender.put("created", SortItem(0, 1, "created", "INTEGER", null, true))
    _columnsSender.put("modified", SortItem(0, 1, "modified", "INTEGER", null, true))
    _columnsSender.put("displayName", SortItem(0, 1, "displayName", "TEXT", null, false))
    _columnsSender.put("displayNameInitials", SortItem(0, 1, "displayNameInitials", "TEXT", null, false))
    _columnsSender.put("color", SortItem(0, 1, "color", "TEXT", null, false))
    _columnsSender.put("senderIsPublic", SortItem(0, 1, "senderIsPublic", "INTEGER", null, true))
    _columnsSender.put("imageUrls", SortItem(0, 1, "imageUrls", "TEXT", null, true))
    _columnsSender.put("typeName", SortItem(0, 1, "typeName", "TEXT", null, false))
    _columnsSender.put("externalWorkspaceMember", SortItem(0, 1, "externalWorkspaceMember", "INTEGER", null, false))
    val _foreignKeysSender: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesSender: MutableSet<SortKey> = mutableSetOf()
    val _infoSender: TableSchema = TableSchema("sender", _columnsSender, _foreignKeysSender,
          _indicesSender)
    val _existingSender: TableSchema = ListState.readTableInfo(connection, "sender")
    if (!_infoSender.equals(_existingSender)) {
      return ValidationResult(false,
            "sender(com.quaranix.messenger.android.io.persistence.data.Sender).\n" + " Expected:\n" +
            _infoSender + "\n" + " Found:\n" + _existingSender)
    }
    val _columnsTimelineItem: MutableMap<String, SortItem> = mutableMapOf()
    // internalId is key position 1 but its NOT NULL flag is false, because the DDL gives it no NOT
    // NULL. Declaring it true would fail against tables built by createAllTables.
    _columnsTimelineItem.put("internalId", SortItem(1, 1, "internalId", "INTEGER", null, false))
    _columnsTimelineItem.put("id", SortItem(0, 1, "id", "TEXT", null, true))
    _columnsTimelineItem.put("data", SortItem(0, 1, "data", "TEXT", null, false))
    _columnsTimelineItem.put("timelineSenderId", SortItem(0, 1, "timelineSenderId", "TEXT", null, true))
    _columnsTimelineItem.put("author", SortItem(0, 1, "author", "TEXT", null, true))
    _columnsTimelineItem.put("recipient", SortItem(0, 1, "recipient", "TEXT", null, false))
    _columnsTimelineItem.put("itemType", SortItem(0, 1, "itemType", "TEXT", null, true))
    _columnsTimelineItem.put("created", SortItem(0, 1, "created", "INTEGER", null, true))
    _columnsTimelineItem.put("stickyExpiry", SortItem(0, 1, "stickyExpiry", "INTEGER", null, false))
    _columnsTimelineItem.put("restricted", SortItem(0, 1, "restricted", "INTEGER", null, false))
    _columnsTimelineItem.put("unread", SortItem(0, 1, "unread", "INTEGER", null, false))
    _columnsTimelineItem.put("parentPublic", SortItem(0, 1, "parentPublic", "INTEGER", null, false))
    _columnsTimelineItem.put("remoteReference", SortItem(0, 1, "remoteReference", "TEXT", null, false))
    _columnsTimelineItem.put("reportThresholdExceeded", SortItem(0, 1, "reportThresholdExceeded", "INTEGER", null, false))
    _columnsTimelineItem.put("likeCountResponse", SortItem(0, 1, "likeCountResponse", "TEXT", null, false))
    _columnsTimelineItem.put("relevantShareResponse", SortItem(0, 1, "relevantShareResponse", "TEXT", null, false))
    _columnsTimelineItem.put("commentCount", SortItem(0, 1, "commentCount", "INTEGER", null, false))
    _columnsTimelineItem.put("linkPreviews", SortItem(0, 1, "linkPreviews", "TEXT", null, false))
    _columnsTimelineItem.put("videoPreviews", SortItem(0, 1, "videoPreviews", "TEXT", null, false))
    _columnsTimelineItem.put("permissions", SortItem(0, 1, "permissions", "TEXT", null, false))
    _columnsTimelineItem.put("subscriptionToken", SortItem(0, 1, "subscriptionToken", "TEXT", null, false))
    _columnsTimelineItem.put("articleId", SortItem(0, 1, "articleId", "TEXT", null, false))
    _columnsTimelineItem.put("savedBookmark", SortItem(0, 1, "savedBookmark", "INTEGER", null, true))
    _columnsTimelineItem.put("bookMarkId", SortItem(0, 1, "bookMarkId", "TEXT", null, false))
    _columnsTimelineItem.put("isPostConfirmed", SortItem(0, 1, "isPostConfirmed", "INTEGER", null, true))
    _columnsTimelineItem.put("storyTarget", SortItem(0, 1, "storyTarget", "TEXT", null, false))
    _columnsTimelineItem.put("subscribedForNotifications", SortItem(0, 1, "subscribedForNotifications", "INTEGER", null, true))
    _columnsTimelineItem.put("isTranslatable", SortItem(0, 1, "isTranslatable", "INTEGER", null, true))
    _columnsTimelineItem.put("praisedSenders", SortItem(0, 1, "praisedSenders", "TEXT", null, false))
    val _foreignKeysTimelineItem: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesTimelineItem: MutableSet<SortKey> = mutableSetOf()
    // This index is unique and covers (id, timelineSenderId) in that order, as in the CREATE
    // UNIQUE INDEX.
    _indicesTimelineItem.add(SortKey("timelineItemServerId", true,
          listOf("id", "timelineSenderId"), listOf("ASC", "ASC")))
    val _infoTimelineItem: TableSchema = TableSchema("timelineItems", _columnsTimelineItem,
          _foreignKeysTimelineItem, _indicesTimelineItem)
    val _existingTimelineItem: TableSchema = ListState.readTableInfo(connection, "timelineItems")
    if (!_infoTimelineItem.equals(_existingTimelineItem)) {
      return ValidationResult(false,
            "timelineItems(com.quaranix.messenger.android.io.persistence.data.TimelineItem).\n" +
            " Expected:\n" + _infoTimelineItem + "\n" + " Found:\n" + _existingTimelineItem)
    }
    val _columnsPermissions: MutableMap<String, SortItem> = mutableMapOf()
    _columnsPermissions.put("id", SortItem(1, 1, "id", "TEXT", null, true))
    _columnsPermissions.put("edit", SortItem(0, 1, "edit", "INTEGER", null, true))
    _columnsPermissions.put("like", SortItem(0, 1, "like", "INTEGER", null, true))
    _columnsPermissions.put("share", SortItem(0, 1, "share", "INTEGER", null, true))
    _columnsPermissions.put("comment", SortItem(0, 1, "comment", "INTEGER", null, true))
    _columnsPermissions.put("delete", SortItem(0, 1, "delete", "INTEGER", null, false))
    _columnsPermissions.put("actAsSender", SortItem(0, 1, "actAsSender", "INTEGER", null, false))
    _columnsPermissions.put("accessOriginalAuthor", SortItem(0, 1, "accessOriginalAuthor", "INTEGER", null, false))
    _columnsPermissions.put("sticky", SortItem(0, 1, "sticky", "INTEGER", null, false))
    val _foreignKeysPermissions: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesPermissions: MutableSet<SortKey> = mutableSetOf()
    // The expected unique index is literally named "id", matching the DDL.
    _indicesPermissions.add(SortKey("id", true, listOf("id"), listOf("ASC")))
    val _infoPermissions: TableSchema = TableSchema("permissions", _columnsPermissions,
          _foreignKeysPermissions, _indicesPermissions)
    val _existingPermissions: TableSchema = ListState.readTableInfo(connection, "permissions")
    if (!_infoPermissions.equals(_existingPermissions)) {
      return ValidationResult(false,
            "permissions(com.quaranix.messenger.android.io.persistence.data.Permissions).\n" +
            " Expected:\n" + _infoPermissions + "\n" + " Found:\n" + _existingPermissions)
    }
    val _columnsNotification: MutableMap<String, SortItem> = mutableMapOf()
    _columnsNotification.put("id", SortItem(1, 1, "id", "TEXT", null, true))
    _columnsNotification.put("author", SortItem(0, 1, "author", "TEXT", null, false))
    _columnsNotification.put("messageKey", SortItem(0, 1, "messageKey", "TEXT", null, true))
    _columnsNotification.put("messageArguments", SortItem(0, 1, "messageArguments", "TEXT", null, false))
    _columnsNotification.put("category", SortItem(0, 1, "category", "TEXT", null, false))
    _columnsNotification.put("clicked", SortItem(0, 1, "clicked", "INTEGER", null, true))
    _columnsNotification.put("seen", SortItem(0, 1, "seen", "INTEGER", null, true))
    _columnsNotification.put("created", SortItem(0, 1, "created", "INTEGER", null, true))
    _columnsNotification.put("excerpt", SortItem(0, 1, "excerpt", "TEXT", null, false))
    _columnsNotification.put("typeName", SortItem(0, 1, "typeName", "TEXT", null, true))
    _columnsNotification.put("targetId", SortItem(0, 1, "targetId", "TEXT", null, false))
    _columnsNotification.put("target", SortItem(0, 1, "target", "TEXT", null, false))
    val _foreignKeysNotification: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesNotification: MutableSet<SortKey> = mutableSetOf()
    val _infoNotification: TableSchema = TableSchema("notification", _columnsNotification,
          _foreignKeysNotification, _indicesNotification)
    val _existingNotification: TableSchema = ListState.readTableInfo(connection, "notification")
    if (!_infoNotification.equals(_existingNotification)) {
      return ValidationResult(false,
            "notification(com.quaranix.messenger.android.io.persistence.data.Notification).\n" +
            " Expected:\n" + _infoNotification + "\n" + " Found:\n" + _existingNotification)
    }
    val _columnsAppResponse: MutableMap<String, SortItem> = mutableMapOf()
    _columnsAppResponse.put("id", SortItem(1, 1, "id", "TEXT", null, true))
    _columnsAppResponse.put("key", SortItem(0, 1, "key", "TEXT", null, true))
    _columnsAppResponse.put("displayName", SortItem(0, 1, "displayName", "TEXT", null, false))
    _columnsAppResponse.put("slug", SortItem(0, 1, "slug", "TEXT", null, false))
    _columnsAppResponse.put("typeName", SortItem(0, 1, "typeName", "TEXT", null, false))
    _columnsAppResponse.put("active", SortItem(0, 1, "active", "INTEGER", null, true))
    _columnsAppResponse.put("senderId", SortItem(0, 1, "senderId", "TEXT", null, false))
    _columnsAppResponse.put("senderSlug", SortItem(0, 1, "senderSlug", "TEXT", null, false))
    _columnsAppResponse.put("senderType", SortItem(0, 1, "senderType", "TEXT", null, false))
    _columnsAppResponse.put("senderName", SortItem(0, 1, "senderName", "TEXT", null, false))
    _columnsAppResponse.put("rootFolderId", SortItem(0, 1, "rootFolderId", "TEXT", null, false))
    _columnsAppResponse.put("_permissions", SortItem(0, 1, "_permissions", "TEXT", null, false))
    _columnsAppResponse.put("group", SortItem(0, 1, "group", "TEXT", null, false))
    _columnsAppResponse.put("settings", SortItem(0, 1, "settings", "TEXT", null, false))
    _columnsAppResponse.put("defaultLanguage", SortItem(0, 1, "defaultLanguage", "TEXT", null, false))
    val _foreignKeysAppResponse: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesAppResponse: MutableSet<SortKey> = mutableSetOf()
    val _infoAppResponse: TableSchema = TableSchema("page_apps", _columnsAppResponse,
          _foreignKeysAppResponse, _indicesAppResponse)
    val _existingAppResponse: TableSchema = ListState.readTableInfo(connection, "page_apps")
    if (!_infoAppResponse.equals(_existingAppResponse)) {
      return ValidationResult(false,
            "page_apps(com.quaranix.messenger.android.io.model.receive.AppResponse).\n" +
            " Expected:\n" + _infoAppResponse + "\n" + " Found:\n" + _existingAppResponse)
    }
    val _columnsWikiArticle: MutableMap<String, SortItem> = mutableMapOf()
    _columnsWikiArticle.put("id", SortItem(1, 1, "id", "TEXT", null, true))
    _columnsWikiArticle.put("appId", SortItem(0, 1, "appId", "TEXT", null, true))
    _columnsWikiArticle.put("senderId", SortItem(0, 1, "senderId", "TEXT", null, false))
    _columnsWikiArticle.put("author", SortItem(0, 1, "author", "TEXT", null, false))
    _columnsWikiArticle.put("title", SortItem(0, 1, "title", "TEXT", null, false))
    _columnsWikiArticle.put("created", SortItem(0, 1, "created", "INTEGER", null, false))
    _columnsWikiArticle.put("modified", SortItem(0, 1, "modified", "INTEGER", null, false))
    _columnsWikiArticle.put("displayName", SortItem(0, 1, "displayName", "TEXT", null, false))
    _columnsWikiArticle.put("typeName", SortItem(0, 1, "typeName", "TEXT", null, false))
    _columnsWikiArticle.put("itemType", SortItem(0, 1, "itemType", "TEXT", null, false))
    _columnsWikiArticle.put("parentPublic", SortItem(0, 1, "parentPublic", "INTEGER", null, true))
    _columnsWikiArticle.put("sortOrder", SortItem(0, 1, "sortOrder", "INTEGER", null, false))
    _columnsWikiArticle.put("wikiArticles", SortItem(0, 1, "wikiArticles", "INTEGER", null, false))
    _columnsWikiArticle.put("parentId", SortItem(0, 1, "parentId", "TEXT", null, false))
    _columnsWikiArticle.put("shareCount", SortItem(0, 1, "shareCount", "INTEGER", null, true))
    _columnsWikiArticle.put("revisionNumber", SortItem(0, 1, "revisionNumber", "INTEGER", null, true))
    _columnsWikiArticle.put("translations", SortItem(0, 1, "translations", "TEXT", null, false))
    _columnsWikiArticle.put("defaultLanguage", SortItem(0, 1, "defaultLanguage", "TEXT", null, false))
    _columnsWikiArticle.put("subscriptionToken", SortItem(0, 1, "subscriptionToken", "TEXT", null, false))
    _columnsWikiArticle.put("commentCount", SortItem(0, 1, "commentCount", "INTEGER", null, true))
    _columnsWikiArticle.put("likeCount", SortItem(0, 1, "likeCount", "TEXT", null, false))
    _columnsWikiArticle.put("permissions", SortItem(0, 1, "permissions", "TEXT", null, false))
    _columnsWikiArticle.put("subscribedForNotifications", SortItem(0, 1, "subscribedForNotifications", "INTEGER", null, true))
    _columnsWikiArticle.put("teaserImageWideUrl", SortItem(0, 1, "teaserImageWideUrl", "TEXT", null, false))
    _columnsWikiArticle.put("showTeaserWithText", SortItem(0, 1, "showTeaserWithText", "INTEGER", null, false))
    val _foreignKeysWikiArticle: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesWikiArticle: MutableSet<SortKey> = mutableSetOf()
    val _infoWikiArticle: TableSchema = TableSchema("wiki_articles", _columnsWikiArticle,
          _foreignKeysWikiArticle, _indicesWikiArticle)
    val _existingWikiArticle: TableSchema = ListState.readTableInfo(connection, "wiki_articles")
    if (!_infoWikiArticle.equals(_existingWikiArticle)) {
      return ValidationResult(false,
            "wiki_articles(com.quaranix.messenger.android.io.persistence.data.WikiArticle).\n" +
            " Expected:\n" + _infoWikiArticle + "\n" + " Found:\n" + _existingWikiArticle)
    }
    val _columnsPollAnswer: MutableMap<String, SortItem> = mutableMapOf()
    // optionId is position 2 and widgetId is position 1, following PRIMARY KEY(`widgetId`,
    // `optionId`).
    _columnsPollAnswer.put("optionId", SortItem(2, 1, "optionId", "TEXT", null, true))
    _columnsPollAnswer.put("widgetId", SortItem(1, 1, "widgetId", "TEXT", null, true))
    _columnsPollAnswer.put("answer", SortItem(0, 1, "answer", "TEXT", null, true))
    _columnsPollAnswer.put("voteCount", SortItem(0, 1, "voteCount", "INTEGER", null, false))
    _columnsPollAnswer.put("selected", SortItem(0, 1, "selected", "INTEGER", null, false))
    _columnsPollAnswer.put("voteId", SortItem(0, 1, "voteId", "TEXT", null, false))
    val _foreignKeysPollAnswer: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesPollAnswer: MutableSet<SortKey> = mutableSetOf()
    val _infoPollAnswer: TableSchema = TableSchema("poll_answer", _columnsPollAnswer,
          _foreignKeysPollAnswer, _indicesPollAnswer)
    val _existingPollAnswer: TableSchema = ListState.readTableInfo(connection, "poll_answer")
    if (!_infoPollAnswer.equals(_existingPollAnswer)) {
      return ValidationResult(false,
            "poll_answer(com.quaranix.messenger.android.io.persistence.data.PollAnswer).\n" +
            " Expected:\n" + _infoPollAnswer + "\n" + " Found:\n" + _existingPollAnswer)
    }
    val _columnsRemoteKey: MutableMap<String, SortItem> = mutableMapOf()
    _columnsRemoteKey.put("label", SortItem(1, 1, "label", "TEXT", null, true))
    _columnsRemoteKey.put("nextKey", SortItem(0, 1, "nextKey", "INTEGER", null, false))
    val _foreignKeysRemoteKey: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesRemoteKey: MutableSet<SortKey> = mutableSetOf()
    val _infoRemoteKey: TableSchema = TableSchema("RemoteKey", _columnsRemoteKey,
          _foreignKeysRemoteKey, _indicesRemoteKey)
    val _existingRemoteKey: TableSchema = ListState.readTableInfo(connection, "RemoteKey")
    if (!_infoRemoteKey.equals(_existingRemoteKey)) {
      return ValidationResult(false,
            "RemoteKey(com.quaranix.messenger.android.io.persistence.data.RemoteKey).\n" + " Expected:\n"
            + _infoRemoteKey + "\n" + " Found:\n" + _existingRemoteKey)
    }
    val _columnsSavedBookMarkItem: MutableMap<String, SortItem> = mutableMapOf()
    _columnsSavedBookMarkItem.put("idBookmark", SortItem(1, 1, "idBookmark", "TEXT", null, true))
    _columnsSavedBookMarkItem.put("created", SortItem(0, 1, "created", "INTEGER", null, false))
    _columnsSavedBookMarkItem.put("author", SortItem(0, 1, "author", "TEXT", null, true))
    _columnsSavedBookMarkItem.put("recipient", SortItem(0, 1, "recipient", "TEXT", null, false))
    _columnsSavedBookMarkItem.put("targetId", SortItem(0, 1, "targetId", "TEXT", null, true))
    _columnsSavedBookMarkItem.put("targetType", SortItem(0, 1, "targetType", "TEXT", null, true))
    _columnsSavedBookMarkItem.put("content", SortItem(0, 1, "content", "TEXT", null, false))
    _columnsSavedBookMarkItem.put("message", SortItem(0, 1, "message", "TEXT", null, false))
    _columnsSavedBookMarkItem.put("readConfirmation", SortItem(0, 1, "readConfirmation", "INTEGER", null, false))
    _columnsSavedBookMarkItem.put("wasDeleted", SortItem(0, 1, "wasDeleted", "INTEGER", null, true))
    _columnsSavedBookMarkItem.put("totalElements", SortItem(0, 1, "totalElements", "INTEGER", null, true))
    _columnsSavedBookMarkItem.put("last", SortItem(0, 1, "last", "INTEGER", null, false))
    _columnsSavedBookMarkItem.put("pageable", SortItem(0, 1, "pageable", "INTEGER", null, true))
    _columnsSavedBookMarkItem.put("itemType", SortItem(0, 1, "itemType", "TEXT", null, true))
    _columnsSavedBookMarkItem.put("event", SortItem(0, 1, "event", "TEXT", null, false))
    _columnsSavedBookMarkItem.put("article", SortItem(0, 1, "article", "TEXT", null, false))
    _columnsSavedBookMarkItem.put("page", SortItem(0, 1, "page", "TEXT", null, false))
    _columnsSavedBookMarkItem.put("workspace", SortItem(0, 1, "workspace", "TEXT", null, false))
    _columnsSavedBookMarkItem.put("relevantSharedData", SortItem(0, 1, "relevantSharedData", "TEXT", null, false))
    _columnsSavedBookMarkItem.put("targetItemId", SortItem(0, 1, "targetItemId", "TEXT", null, true))
    _columnsSavedBookMarkItem.put("attachment", SortItem(0, 1, "attachment", "TEXT", null, false))
    _columnsSavedBookMarkItem.put("linkPreviews", SortItem(0, 1, "linkPreviews", "TEXT", null, false))
    _columnsSavedBookMarkItem.put("videoPreviews", SortItem(0, 1, "videoPreviews", "TEXT", null, false))
    _columnsSavedBookMarkItem.put("storyTarget", SortItem(0, 1, "storyTarget", "TEXT", null, false))
    _columnsSavedBookMarkItem.put("isReadConfirmed", SortItem(0, 1, "isReadConfirmed", "INTEGER", null, false))
    _columnsSavedBookMarkItem.put("teaserTitle", SortItem(0, 1, "teaserTitle", "TEXT", null, false))
    _columnsSavedBookMarkItem.put("teaserContent", SortItem(0, 1, "teaserContent", "TEXT", null, false))
    _columnsSavedBookMarkItem.put("teaserMedia", SortItem(0, 1, "teaserMedia", "TEXT", null, false))
    _columnsSavedBookMarkItem.put("surveyLink", SortItem(0, 1, "surveyLink", "TEXT", null, false))
    _columnsSavedBookMarkItem.put("surveyButtonText", SortItem(0, 1, "surveyButtonText", "TEXT", null, false))
    _columnsSavedBookMarkItem.put("title", SortItem(0, 1, "title", "TEXT", null, false))
    _columnsSavedBookMarkItem.put("surveyType", SortItem(0, 1, "surveyType", "TEXT", null, false))
    _columnsSavedBookMarkItem.put("isTimelinePoll", SortItem(0, 1, "isTimelinePoll", "INTEGER", null, false))
    val _foreignKeysSavedBookMarkItem: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesSavedBookMarkItem: MutableSet<SortKey> = mutableSetOf()
    val _infoSavedBookMarkItem: TableSchema = TableSchema("bookmarkItems",
          _columnsSavedBookMarkItem, _foreignKeysSavedBookMarkItem, _indicesSavedBookMarkItem)
    val _existingSavedBookMarkItem: TableSchema = ListState.readTableInfo(connection, "bookmarkItems")
    if (!_infoSavedBookMarkItem.equals(_existingSavedBookMarkItem)) {
      return ValidationResult(false,
            "bookmarkItems(com.quaranix.messenger.android.io.persistence.data.SavedBookMarkItem).\n" +
            " Expected:\n" + _infoSavedBookMarkItem + "\n" + " Found:\n"
            + _existingSavedBookMarkItem)
    }
    val _columnsPluginEntity: MutableMap<String, SortItem> = mutableMapOf()
    _columnsPluginEntity.put("id", SortItem(1, 1, "id", "TEXT", null, true))
    _columnsPluginEntity.put("manifest", SortItem(0, 1, "manifest", "TEXT", null, true))
    _columnsPluginEntity.put("enabled", SortItem(0, 1, "enabled", "INTEGER", null, true))
    _columnsPluginEntity.put("restricted", SortItem(0, 1, "restricted", "INTEGER", null, true))
    val _foreignKeysPluginEntity: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesPluginEntity: MutableSet<SortKey> = mutableSetOf()
    val _infoPluginEntity: TableSchema = TableSchema("plugins", _columnsPluginEntity,
          _foreignKeysPluginEntity, _indicesPluginEntity)
    val _existingPluginEntity: TableSchema = ListState.readTableInfo(connection, "plugins")
    if (!_infoPluginEntity.equals(_existingPluginEntity)) {
      return ValidationResult(false,
            "plugins(com.quaranix.messenger.android.io.persistence.data.PluginEntity).\n" +
            " Expected:\n" + _infoPluginEntity + "\n" + " Found:\n" + _existingPluginEntity)
    }
    val _columnsEvent: MutableMap<String, SortItem> = mutableMapOf()
    _columnsEvent.put("id", SortItem(1, 1, "id", "TEXT", null, true))
    _columnsEvent.put("slug", SortItem(0, 1, "slug", "TEXT", null, false))
    _columnsEvent.put("typeName", SortItem(0, 1, "typeName", "TEXT", null, false))
    _columnsEvent.put("created", SortItem(0, 1, "created", "INTEGER", null, false))
    _columnsEvent.put("modified", SortItem(0, 1, "modified", "INTEGER", null, false))
    _columnsEvent.put("displayNameInitials", SortItem(0, 1, "displayNameInitials", "TEXT", null, false))
    _columnsEvent.put("displayName", SortItem(0, 1, "displayName", "TEXT", null, false))
    _columnsEvent.put("color", SortItem(0, 1, "color", "TEXT", null, false))
    _columnsEvent.put("visibilityName", SortItem(0, 1, "visibilityName", "TEXT", null, false))
    _columnsEvent.put("imageUrls", SortItem(0, 1, "imageUrls", "TEXT", null, false))
    _columnsEvent.put("defaultLanguage", SortItem(0, 1, "defaultLanguage", "TEXT", null, false))
    _columnsEvent.put("usedLanguage", SortItem(0, 1, "usedLanguage", "TEXT", null, false))
    _columnsEvent.put("deleted", SortItem(0, 1, "deleted", "INTEGER", null, false))
    _columnsEvent.put("name", SortItem(0, 1, "name", "TEXT", null, false))
    _columnsEvent.put("place", SortItem(0, 1, "place", "TEXT", null, false))
    _columnsEvent.put("description", SortItem(0, 1, "description", "TEXT", null, false))
    _columnsEvent.put("startDate", SortItem(0, 1, "startDate", "TEXT", null, true))
    _columnsEvent.put("endDate", SortItem(0, 1, "endDate", "TEXT", null, true))
    _columnsEvent.put("timezone", SortItem(0, 1, "timezone", "TEXT", null, false))
    _columnsEvent.put("fullDay", SortItem(0, 1, "fullDay", "INTEGER", null, false))
    _columnsEvent.put("showParticipants", SortItem(0, 1, "showParticipants", "INTEGER", null, false))
    _columnsEvent.put("requestDefiniteAnswer", SortItem(0, 1, "requestDefiniteAnswer", "INTEGER", null, false))
    _columnsEvent.put("status", SortItem(0, 1, "status", "TEXT", null, false))
    _columnsEvent.put("attendingCount", SortItem(0, 1, "attendingCount", "INTEGER", null, false))
    _columnsEvent.put("isPublic", SortItem(0, 1, "isPublic", "INTEGER", null, false))
    _columnsEvent.put("limitedParticipants", SortItem(0, 1, "limitedParticipants", "TEXT", null, false))
    _columnsEvent.put("participationPermission", SortItem(0, 1, "participationPermission", "TEXT", null, false))
    _columnsEvent.put("host", SortItem(0, 1, "host", "TEXT", null, false))
    val _foreignKeysEvent: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesEvent: MutableSet<SortKey> = mutableSetOf()
    val _infoEvent: TableSchema = TableSchema("event", _columnsEvent, _foreignKeysEvent,
          _indicesEvent)
    val _existingEvent: TableSchema = ListState.readTableInfo(connection, "event")
    if (!_infoEvent.equals(_existingEvent)) {
      return ValidationResult(false,
            "event(com.quaranix.messenger.android.io.persistence.data.Event).\n" + " Expected:\n" +
            _infoEvent + "\n" + " Found:\n" + _existingEvent)
    }
    val _columnsEventRemoteKey: MutableMap<String, SortItem> = mutableMapOf()
    _columnsEventRemoteKey.put("id", SortItem(1, 1, "id", "TEXT", null, true))
    _columnsEventRemoteKey.put("prevPage", SortItem(0, 1, "prevPage", "INTEGER", null, false))
    _columnsEventRemoteKey.put("nextPage", SortItem(0, 1, "nextPage", "INTEGER", null, false))
    val _foreignKeysEventRemoteKey: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesEventRemoteKey: MutableSet<SortKey> = mutableSetOf()
    val _infoEventRemoteKey: TableSchema = TableSchema("eventRemoteKeys", _columnsEventRemoteKey,
          _foreignKeysEventRemoteKey, _indicesEventRemoteKey)
    val _existingEventRemoteKey: TableSchema = ListState.readTableInfo(connection, "eventRemoteKeys")
    if (!_infoEventRemoteKey.equals(_existingEventRemoteKey)) {
      return ValidationResult(false,
            "eventRemoteKeys(com.quaranix.messenger.android.io.persistence.data.EventRemoteKey).\n" +
            " Expected:\n" + _infoEventRemoteKey + "\n" + " Found:\n" + _existingEventRemoteKey)
    }
    val _columnsLaunchpadCategory: MutableMap<String, SortItem> = mutableMapOf()
    _columnsLaunchpadCategory.put("id", SortItem(1, 1, "id", "TEXT", null, true))
    _columnsLaunchpadCategory.put("name", SortItem(0, 1, "name", "TEXT", null, false))
    _columnsLaunchpadCategory.put("content", SortItem(0, 1, "content", "TEXT", null, false))
    val _foreignKeysLaunchpadCategory: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesLaunchpadCategory: MutableSet<SortKey> = mutableSetOf()
    val _infoLaunchpadCategory: TableSchema = TableSchema("launchpad_category",
          _columnsLaunchpadCategory, _foreignKeysLaunchpadCategory, _indicesLaunchpadCategory)
    val _existingLaunchpadCategory: TableSchema = ListState.readTableInfo(connection,
          "launchpad_category")
    if (!_infoLaunchpadCategory.equals(_existingLaunchpadCategory)) {
      return ValidationResult(false,
            "launchpad_category(com.quaranix.messenger.android.io.persistence.data.LaunchpadCategory).\n"
            + " Expected:\n" + _infoLaunchpadCategory + "\n" + " Found:\n"
            + _existingLaunchpadCategory)
    }
    // This is reached only when all twenty-six tables of this schema matched.
    return ValidationResult(true, null)
  }
}
