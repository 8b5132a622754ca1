/*
 * Gives Room the whole schema for two separate databases through one RoomOpenDelegate. The
 * constructor that is used fixes the schema version and identity hashes handed to the superclass,
 * and it fixes which object is stored in `database`. Each callback then branches on that object's
 * runtime type, so creation, dropping, opening, post-migration work and validation all pick the
 * same one of two table sets. The SQL in createAllTables and the TableInfo values in the two
 * validators describe the same tables, so changing a table means editing both places. Only the
 * CoyoDatabase_Impl schema has the contact full-text table, built from the shared companion
 * constants.
 */
package app.chat

import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.FtsTableInfo
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import com.quaranix.messenger.android.io.persistence.CoyoDatabase_Impl

/**
 * Creates, drops and validates the tables of either the persistent database or the in-memory
 * database, depending on which database it was constructed with.
 */
class RoomSchemaDelegate : RoomOpenDelegate {
  /**
   * Configures the delegate for the CoyoDatabase_Impl schema at version 40. The second argument
   * must equal the hash that createAllTables writes into room_master_table for this branch,
   * because Room compares the two when it opens an existing file.
   */
  constructor(database: CoyoDatabase_Impl) : super(
        40,
        "a3a0881bc808257028787df7b4b3b15f",
        "b7b2f0ab22171d2d975af6af6a874a9d"
  ) {
    // Every later `when (database)` branches on this reference. A CoyoDatabase_Impl stored here
    // selects the chat-table branch in create, drop, open, post-migrate and validate.
    this.database = database
  }

  /**
   * Configures the delegate for the second schema at version 72, with its own pair of hashes. The
   * first hash matches the one the `else` branch of createAllTables stores, so Room accepts a file
   * created by that branch.
   */
  constructor(database: ConnectionOpenedListener) : super(
        72,
        "e03e9e28a842be0c58383f3e49738363",
        "e843284849eae74a10652e6ce6adebb5"
  ) {
    // Stores the listener under the RoomDatabase type the field needs. Because it is not a
    // CoyoDatabase_Impl, each later `when` sends it down the `else` path, which covers the other
    // table set and the plain listener call in onOpen.
    this.database = database as RoomDatabase
  }

  /**
   * Declared as RoomDatabase but only ever holds one of the two concrete database types from the
   * constructors. Every `when` below relies on that and branches only on CoyoDatabase_Impl.
   */
  private lateinit var database: RoomDatabase

  /**
   * Builds the complete schema on an empty database. Every statement uses IF NOT EXISTS, so
   * running it again on a connection that already has these objects makes no changes. The branch
   * chosen must create exactly the tables its validator expects, or the next validation returns
   * false for the first table that is missing or differs.
   */
  override fun createAllTables(connection: SQLiteConnection) {
    // The type test is the only thing that decides which of the two table sets is created. Any
    // RoomDatabase that is not a CoyoDatabase_Impl goes to the `else` branch.
    when (database) {
      is CoyoDatabase_Impl -> {
        // The id is the local primary key. serverId is nullable and gets its own unique index on
        // the next line, so many attachments that have no server id yet can be stored together,
        // because SQLite treats NULLs as distinct in a UNIQUE index.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `attachment` (`id` TEXT NOT NULL, `serverId` TEXT, `channelId` TEXT NOT NULL, `name` TEXT, `originalMimeType` TEXT, `contentType` TEXT, `length` INTEGER, `created` INTEGER, `modified` INTEGER, `downloadUrl` TEXT, `localUri` TEXT, `fileId` TEXT, `storage` TEXT, `storageAvailable` INTEGER, `webViewLink` TEXT, `width` INTEGER, `height` INTEGER, `displayName` TEXT, `orientation` INTEGER, PRIMARY KEY(`id`))")
        // A second row that carries a serverId already present in the table fails with a
        // constraint error. Callers that receive an attachment again from the server must
        // therefore update the existing row instead of inserting a new one.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `attachmentServerId` ON `attachment` (`serverId`)")
        // This table appears before `file_upload` and `channel`, which it references. That works
        // because SQLite only looks for the parent tables when rows are written, not when the
        // table is created. Its id is both the primary key and a reference to file_upload.id, so
        // each upload row has at most one matching row here. With foreign keys enabled, deleting
        // the file_upload or attachment row deletes this row. Deleting a channel that still has
        // rows here fails, because of ON DELETE NO ACTION.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `attachment_upload` (`id` TEXT NOT NULL, `attachmentId` TEXT, `channelId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `file_upload`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`attachmentId`) REFERENCES `attachment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`channelId`) REFERENCES `channel`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION )")
        // Plain, non-unique indexes on the two foreign-key columns. Lookups by attachment or by
        // channel, and the parent-side checks SQLite runs when a parent row changes, can use these
        // instead of scanning the table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_attachment_upload_attachmentId` ON `attachment_upload` (`attachmentId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_attachment_upload_channelId` ON `attachment_upload` (`channelId`)")
        // The id is the attachment's id, so each attachment has at most one download record, and
        // the record goes away with its attachment. downloadId is NOT NULL, so a row can only be
        // written once a download id exists.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `attachment_download` (`id` TEXT NOT NULL, `downloadId` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `attachment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // The index is not unique, so the schema itself allows two attachments with the same
        // downloadId. It only speeds up finding the row for a given downloadId.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_attachment_download_downloadId` ON `attachment_download` (`downloadId`)")
        // Parent of most chat relations. updatedId is the only required field besides id. deleted
        // and muted are nullable integers, so a row can hold no value at all for them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `channel` (`id` TEXT NOT NULL, `type` TEXT, `name` TEXT, `updated` INTEGER, `updatedId` INTEGER NOT NULL, `message` TEXT, `admins` TEXT, `deleted` INTEGER, `muted` INTEGER, PRIMARY KEY(`id`))")
        // The composite key (channelId, contactId) allows one membership row per contact in each
        // channel. A second insert for the same pair fails unless the caller uses a replace
        // strategy. Both references use ON DELETE NO ACTION, so a channel or contact that is still
        // referenced here cannot be deleted while foreign keys are on.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `channel_contact` (`channelId` TEXT NOT NULL, `contactId` TEXT NOT NULL, `active` INTEGER, `deleted` INTEGER, PRIMARY KEY(`channelId`, `contactId`), FOREIGN KEY(`channelId`) REFERENCES `channel`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION , FOREIGN KEY(`contactId`) REFERENCES `contact`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION )")
        // These two indexes are the ones validateMainSchema lists for channel_contact. Removing
        // either from this SQL, without removing it from the validator, makes validation fail.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_channel_contact_channelId` ON `channel_contact` (`channelId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_channel_contact_contactId` ON `channel_contact` (`contactId`)")
        // Because channelId alone is the primary key, a channel holds at most one draft. draft is
        // NOT NULL, so clearing a draft means deleting the row rather than writing a null into it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `channel_draft` (`channelId` TEXT NOT NULL, `draft` TEXT NOT NULL, PRIMARY KEY(`channelId`), FOREIGN KEY(`channelId`) REFERENCES `channel`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION )")
        // This is the only table in this branch that references `channel` with ON DELETE CASCADE.
        // Deleting a channel therefore removes its pin row, while the rows in channel_contact,
        // channel_draft and similar tables block the delete instead.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `channel_pin` (`channelId` TEXT NOT NULL, `pinned` INTEGER NOT NULL, PRIMARY KEY(`channelId`), FOREIGN KEY(`channelId`) REFERENCES `channel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Source rows for the full-text table created next. firstName, lastName and displayName
        // are copied into Contact_FTS by the triggers, keyed by this table's implicit rowid rather
        // than by the TEXT id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `contact` (`id` TEXT NOT NULL, `updatedId` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `displayName` TEXT NOT NULL, `active` INTEGER NOT NULL, `follow` INTEGER NOT NULL, `email` TEXT, `status` TEXT, `company` TEXT, `jobTitle` TEXT, `department` TEXT, `mobile` TEXT, `phone` TEXT, `location` TEXT, `website` TEXT, `languages` TEXT, `homeTown` TEXT, `skype` TEXT, `xing` TEXT, `linkedin` TEXT, `twitter` TEXT, `facebook` TEXT, `office` TEXT, `education` TEXT, `interests` TEXT, `projects` TEXT, `expertise` TEXT, `about` TEXT, `displayNameInitials` TEXT NOT NULL, `color` TEXT, `avatar` TEXT, `birthday` TEXT, `externalWorkspaceMember` INTEGER NOT NULL, `slug` TEXT, `interactions` INTEGER NOT NULL, `customProperties` TEXT, `cover` TEXT, `room` TEXT, `haiiloPronouns` TEXT, `hasMessagingPermission` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Must come after `contact`, since the FTS4 table declares content=`contact` and reads its
        // column values from that table when needed. It keeps its own index, which the triggers
        // below fill.
        connection.execSQL(CONTACT_FTS_TABLE)
        // The triggers are created after both tables exist, because CREATE TRIGGER on `contact`
        // fails if that table is missing. Example: updating the contact with rowid 7 first deletes
        // docid 7 from Contact_FTS, then inserts docid 7 again with the new names, so a search
        // sees the new values.
        CONTACT_FTS_TRIGGERS.forEach { connection.execSQL(it) }
        // localUri, created, uploadState and sendOriginalFile are required. serverUid and uploaded
        // stay null until the row has been sent, so code reading this table must accept null for
        // them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `file_upload` (`id` TEXT NOT NULL, `serverUid` TEXT, `localUri` TEXT NOT NULL, `filename` TEXT, `contentType` TEXT, `length` INTEGER, `created` INTEGER NOT NULL, `uploaded` INTEGER, `uploadState` TEXT NOT NULL, `sendOriginalFile` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // One row per channel holds two synced updatedId bounds. Nothing ties channelId to the
        // `channel` table here, so a marker can remain after its channel is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `messages_syncmarker` (`channelId` TEXT NOT NULL, `minLastSyncedUpdatedId` INTEGER NOT NULL, `maxLastSyncedUpdatedId` INTEGER NOT NULL, PRIMARY KEY(`channelId`))")
        // channelId is NOT NULL but, unlike in the join tables, it has no foreign key. Messages
        // are therefore not removed, and do not block deletes, when their channel row changes.
        // deleted is a required integer flag, not a nullable one.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `message` (`id` TEXT NOT NULL, `serverId` TEXT, `channelId` TEXT NOT NULL, `message` TEXT, `notificationType` TEXT, `notificationArg1` TEXT, `notificationArg2` TEXT, `created` INTEGER NOT NULL, `contact` TEXT, `updatedId` INTEGER NOT NULL, `syncingState` TEXT NOT NULL, `hasAttachments` INTEGER, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // This works like attachmentServerId: the rule applies only to non-null serverIds, so
        // messages that have not been synced yet, all with a null serverId, do not clash.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `messageServerId` ON `message` (`serverId`)")
        // A join table between messages and attachments in which each pair appears at most once.
        // Both references cascade on delete and on update, so removing either side, or changing
        // its id, follows through to the link rows once foreign keys are on.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `message_attachment` (`messageId` TEXT NOT NULL, `attachmentId` TEXT NOT NULL, PRIMARY KEY(`messageId`, `attachmentId`), FOREIGN KEY(`messageId`) REFERENCES `message`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`attachmentId`) REFERENCES `attachment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_message_attachment_messageId` ON `message_attachment` (`messageId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_message_attachment_attachmentId` ON `message_attachment` (`attachmentId`)")
        // id is the only key. joinedTs, displayNameInitials and userHasSeen are required, and the
        // remaining profile fields may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `newColleagues` (`id` TEXT NOT NULL, `joinedTs` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `email` TEXT, `color` TEXT, `avatar` TEXT, `displayName` TEXT, `displayNameInitials` TEXT NOT NULL, `userHasSeen` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // It has the same shape as channel_contact without its extra columns: one row per
        // (channelId, contactId) pair, the same NO ACTION deletes, and its own pair of lookup
        // indexes.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `send_channel_read` (`channelId` TEXT NOT NULL, `contactId` TEXT NOT NULL, PRIMARY KEY(`channelId`, `contactId`), FOREIGN KEY(`channelId`) REFERENCES `channel`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION , FOREIGN KEY(`contactId`) REFERENCES `contact`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_send_channel_read_channelId` ON `send_channel_read` (`channelId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_send_channel_read_contactId` ON `send_channel_read` (`contactId`)")
        // Holds one count per channel and contact pair. The count is NOT NULL, so a missing row
        // and a count of zero are different states for callers.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `unread_message_count` (`channelId` TEXT NOT NULL, `contactId` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`channelId`, `contactId`), FOREIGN KEY(`channelId`) REFERENCES `channel`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION , FOREIGN KEY(`contactId`) REFERENCES `contact`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_unread_message_count_channelId` ON `unread_message_count` (`channelId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_unread_message_count_contactId` ON `unread_message_count` (`contactId`)")
        // With AUTOINCREMENT, SQLite never reuses a rowid that was used before, even after rows
        // are deleted, and it keeps the last one handed out in sqlite_sequence. Because the column
        // is spelled NOT NULL, the validator expects notNull true for id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `time_tracking` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL)")
        // `from` and `to` are SQL keywords, so they only work as column names because they are
        // quoted. Any hand-written query on this table has to quote them the same way.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `analytics_data` (`id` TEXT NOT NULL, `eventTime` INTEGER NOT NULL, `from` INTEGER NOT NULL, `to` INTEGER NOT NULL, `eventType` TEXT NOT NULL, `context` TEXT, `sentToServer` INTEGER NOT NULL, `session` TEXT NOT NULL, `sentToServerDate` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `custom_translations` (`id` TEXT NOT NULL, `customTranslation` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Room's bookkeeping table. Because of IF NOT EXISTS, running this on a database that
        // already has the table changes nothing.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE with the fixed key 42 keeps this table at a single row, so writing the
        // hash again overwrites it instead of adding a second row. The hash written here must
        // equal the one passed to the CoyoDatabase_Impl constructor.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3a0881bc808257028787df7b4b3b15f')")
      }
      else -> {
        // Same attachment definition as in the first branch, including the unique index on
        // serverId. The `else` validator checks it with identical expectations, so a change to one
        // copy has to be made in all four places.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `attachment` (`id` TEXT NOT NULL, `serverId` TEXT, `channelId` TEXT NOT NULL, `name` TEXT, `originalMimeType` TEXT, `contentType` TEXT, `length` INTEGER, `created` INTEGER, `modified` INTEGER, `downloadUrl` TEXT, `localUri` TEXT, `fileId` TEXT, `storage` TEXT, `storageAvailable` INTEGER, `webViewLink` TEXT, `width` INTEGER, `height` INTEGER, `displayName` TEXT, `orientation` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `attachmentServerId` ON `attachment` (`serverId`)")
        // parentId and targetId are plain nullable TEXT columns with no foreign keys, so comments
        // can point at rows that are not stored. removed, subscribedForNotifications,
        // isTranslationDisplayed and isTranslatable are required flags.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `comment` (`id` TEXT NOT NULL, `targetId` TEXT, `targetTypeName` TEXT, `senderId` TEXT, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `message` TEXT, `edited` INTEGER, `removed` INTEGER NOT NULL, `isReported` INTEGER, `permissions` TEXT, `subCommentCount` INTEGER, `likeCountResponse` TEXT, `subscriptionToken` TEXT, `parentId` TEXT, `subscribedForNotifications` INTEGER NOT NULL, `translatedMessage` TEXT, `isTranslationDisplayed` INTEGER NOT NULL, `isTranslatable` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The primary key is (id, localType), so the same community id can be stored once for each
        // localType value. Writes have to set localType because it is NOT NULL and part of the
        // key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `communities` (`id` TEXT NOT NULL, `slug` TEXT, `typeName` TEXT NOT NULL, `created` INTEGER, `displayNameInitials` TEXT NOT NULL, `displayName` TEXT NOT NULL, `color` TEXT NOT NULL, `modified` INTEGER, `publishDate` INTEGER, `name` TEXT NOT NULL, `description` TEXT, `usedLanguage` TEXT, `defaultLanguage` TEXT, `published` INTEGER, `categories` TEXT, `imageUrls` TEXT, `visibility` TEXT NOT NULL, `membershipStatus` TEXT NOT NULL, `communityIsPublic` INTEGER NOT NULL, `appNavigation` TEXT, `topApps` TEXT, `subscribed` INTEGER NOT NULL, `memberCount` INTEGER NOT NULL, `permissions` TEXT, `localType` TEXT NOT NULL, PRIMARY KEY(`id`, `localType`))")
        // The key is (id, senderId), so one file id can appear under several senders without
        // clashing. created and modified are required, and everything else about the file may be
        // null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `file_details` (`id` TEXT NOT NULL, `senderId` TEXT NOT NULL, `name` TEXT, `displayName` TEXT, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `typeName` TEXT, `contentType` TEXT, `description` TEXT, `length` INTEGER, `folder` INTEGER, `parentId` TEXT, `appRoot` INTEGER, `subscriptionToken` TEXT, `likeCountResponse` TEXT, `commentCount` INTEGER, `permissions` TEXT, `imageMetaData` TEXT, `subscribedForNotifications` INTEGER NOT NULL, `authorName` TEXT, `sender` TEXT, PRIMARY KEY(`id`, `senderId`))")
        // Every column here is NOT NULL, so a homepage row can only be inserted when all six
        // values are present.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `homepage` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, `typeName` TEXT NOT NULL, `visibility` TEXT NOT NULL, `displayName` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The key is only id. parentId and parentType are plain required values, with no foreign
        // key to whatever table they name.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `widget` (`id` TEXT NOT NULL, `parentId` TEXT NOT NULL, `parentType` TEXT NOT NULL, `type` TEXT NOT NULL, `key` TEXT NOT NULL, `slot` TEXT NOT NULL, `priority` INTEGER NOT NULL, `settings` TEXT NOT NULL, `revisionNumber` INTEGER, PRIMARY KEY(`id`))")
        // The key lists widgetId first even though articleId is declared first, so the validator
        // gives widgetId position 1 and articleId position 2. Reordering these, in either the SQL
        // or the validator, breaks validation.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `latest_blog_article` (`articleId` TEXT NOT NULL, `widgetId` TEXT NOT NULL, `title` TEXT NOT NULL, `senderName` TEXT NOT NULL, `publishDate` INTEGER, `published` INTEGER, `created` INTEGER, `modified` INTEGER, `teaserImageWideFileId` TEXT, `teaserImageWideSenderId` TEXT, `appDisplayName` TEXT, `articleTarget` TEXT NOT NULL, `appTarget` TEXT NOT NULL, `belroRel` TEXT NOT NULL, `teaserText` TEXT, PRIMARY KEY(`widgetId`, `articleId`))")
        // Unlike latest_blog_article, the key here is (articleId, widgetId) in declaration order,
        // which the validator mirrors with positions 1 and 2.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `wiki_article_widget` (`articleId` TEXT NOT NULL, `widgetId` TEXT NOT NULL, `title` TEXT, `senderName` TEXT, `created` INTEGER, `modified` INTEGER, `updated` INTEGER, `articleTarget` TEXT, `belroRel` TEXT, PRIMARY KEY(`articleId`, `widgetId`))")
        // The key is (widgetId, appId), again with the second declared column first. files and app
        // are nullable TEXT, so their contents come from whatever text the code writes.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `latest_files` (`appId` TEXT NOT NULL, `widgetId` TEXT NOT NULL, `files` TEXT, `app` TEXT, PRIMARY KEY(`widgetId`, `appId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `video_preview_data` (`id` TEXT NOT NULL, `thumbnailUrl` TEXT, PRIMARY KEY(`id`))")
        // Each sender can have one row per target, enforced by the (senderId, targetId) key.
        // targetType is not part of the key, so the same targetId under two types is treated as
        // the same target.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `likesEntity` (`senderId` TEXT NOT NULL, `senderSlug` TEXT NOT NULL, `senderDisplayName` TEXT NOT NULL, `senderType` TEXT, `imageUrls` TEXT NOT NULL, `senderInitials` TEXT, `senderColor` TEXT, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `targetId` TEXT NOT NULL, `targetType` TEXT NOT NULL, `isPublic` INTEGER NOT NULL, `externalWorkspaceMember` INTEGER NOT NULL, `reactionType` TEXT, PRIMARY KEY(`senderId`, `targetId`))")
        // A two-column index whose column order, targetId then targetType, is repeated in the
        // validator with two ASC orders.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_likesEntity_targetId_targetType` ON `likesEntity` (`targetId`, `targetType`)")
        // The key is (id, personalFeedItem), so one news id can be stored twice, once with each
        // value of that flag. Because the flag is part of the key, changing it on an existing row
        // changes which row the key identifies.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `news` (`id` TEXT NOT NULL, `appId` TEXT, `senderId` TEXT, `title` TEXT, `teaserText` TEXT, `teaserImageUrl` TEXT, `teaserImageWideUrl` TEXT, `showTeaserWithText` INTEGER, `senderName` TEXT, `senderType` TEXT, `typeName` TEXT, `created` INTEGER, `updated` INTEGER, `publishDate` INTEGER, `author` TEXT, `originalAuthor` TEXT, `senderAvatarImageUrl` TEXT, `publishAsAuthor` INTEGER NOT NULL, `translations` TEXT, `defaultLanguage` TEXT, `published` INTEGER NOT NULL, `commentsEnabled` INTEGER, `commentsFrozen` INTEGER, `permissions` TEXT, `likeCountResponse` TEXT, `commentCount` INTEGER NOT NULL, `subscriptionToken` TEXT, `personalFeedItem` INTEGER NOT NULL, `subscribedForNotifications` INTEGER NOT NULL, `usedLanguage` TEXT, `isContentTranslatable` INTEGER NOT NULL, `isTitleTranslatable` INTEGER NOT NULL, `isTeaserTranslatable` INTEGER NOT NULL, `isTranslationDisplayed` INTEGER NOT NULL, `titleTranslation` TEXT, `teaserTranslation` TEXT, `teaserImageWideFileId` TEXT, `teaserImageWideSenderId` TEXT, `podcastLanguages` TEXT, PRIMARY KEY(`id`, `personalFeedItem`))")
        // Like `communities`, the key is (id, localType). Here displayName and name may be null,
        // while typeName, displayNameInitials, color and visibility are required.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `page` (`id` TEXT NOT NULL, `slug` TEXT, `typeName` TEXT NOT NULL, `created` INTEGER, `displayNameInitials` TEXT NOT NULL, `displayName` TEXT, `color` TEXT NOT NULL, `modified` INTEGER, `publishDate` INTEGER, `name` TEXT, `description` TEXT, `usedLanguage` TEXT, `defaultLanguage` TEXT, `published` INTEGER, `categories` TEXT, `imageUrls` TEXT, `visibility` TEXT NOT NULL, `autoSubscribeType` TEXT, `userSubscriptionsCount` INTEGER, `pageIsPublic` INTEGER NOT NULL, `appNavigation` TEXT, `topApps` TEXT, `subscribed` INTEGER NOT NULL, `autoSubscribe` INTEGER NOT NULL, `adminIds` TEXT, `permissions` TEXT, `localType` TEXT NOT NULL, PRIMARY KEY(`id`, `localType`))")
        // slug, created, modified, senderIsPublic and imageUrls are required.
        // externalWorkspaceMember may be null here, unlike in likesEntity and contact.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sender` (`id` TEXT NOT NULL, `slug` TEXT NOT NULL, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL, `displayName` TEXT, `displayNameInitials` TEXT, `color` TEXT, `senderIsPublic` INTEGER NOT NULL, `imageUrls` TEXT NOT NULL, `typeName` TEXT, `externalWorkspaceMember` INTEGER, PRIMARY KEY(`id`))")
        // internalId is the AUTOINCREMENT rowid and is not spelled NOT NULL, so the validator
        // expects notNull false for it. The server id and sender id are ordinary NOT NULL columns
        // whose pairing is kept unique by the next index.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `timelineItems` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT NOT NULL, `data` TEXT, `timelineSenderId` TEXT NOT NULL, `author` TEXT NOT NULL, `recipient` TEXT, `itemType` TEXT NOT NULL, `created` INTEGER NOT NULL, `stickyExpiry` INTEGER, `restricted` INTEGER, `unread` INTEGER, `parentPublic` INTEGER, `remoteReference` TEXT, `reportThresholdExceeded` INTEGER, `likeCountResponse` TEXT, `relevantShareResponse` TEXT, `commentCount` INTEGER, `linkPreviews` TEXT, `videoPreviews` TEXT, `permissions` TEXT, `subscriptionToken` TEXT, `articleId` TEXT, `savedBookmark` INTEGER NOT NULL, `bookMarkId` TEXT, `isPostConfirmed` INTEGER NOT NULL, `storyTarget` TEXT, `subscribedForNotifications` INTEGER NOT NULL, `isTranslatable` INTEGER NOT NULL, `praisedSenders` TEXT)")
        // This unique index, not the primary key, stops the same server item from being stored
        // twice for one timeline sender. An insert that repeats an (id, timelineSenderId) pair
        // fails unless it replaces the old row.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `timelineItemServerId` ON `timelineItems` (`id`, `timelineSenderId`)")
        // `like`, `comment` and `delete` are quoted because they clash with SQL words. edit, like,
        // share and comment are required, while the other four flags may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `permissions` (`id` TEXT NOT NULL, `edit` INTEGER NOT NULL, `like` INTEGER NOT NULL, `share` INTEGER NOT NULL, `comment` INTEGER NOT NULL, `delete` INTEGER, `actAsSender` INTEGER, `accessOriginalAuthor` INTEGER, `sticky` INTEGER, PRIMARY KEY(`id`))")
        // The index is literally named `id` and covers the primary key column. The validator
        // expects an index with that exact name, so renaming it breaks validation.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `id` ON `permissions` (`id`)")
        // messageKey, clicked, seen, created and typeName are required. target and targetId may be
        // null, so a notification can be stored without pointing anywhere.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`id` TEXT NOT NULL, `author` TEXT, `messageKey` TEXT NOT NULL, `messageArguments` TEXT, `category` TEXT, `clicked` INTEGER NOT NULL, `seen` INTEGER NOT NULL, `created` INTEGER NOT NULL, `excerpt` TEXT, `typeName` TEXT NOT NULL, `targetId` TEXT, `target` TEXT, PRIMARY KEY(`id`))")
        // `group` and `key` are quoted keywords. `_permissions` starts with an underscore, and the
        // validator repeats that spelling exactly.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `page_apps` (`id` TEXT NOT NULL, `key` TEXT NOT NULL, `displayName` TEXT, `slug` TEXT, `typeName` TEXT, `active` INTEGER NOT NULL, `senderId` TEXT, `senderSlug` TEXT, `senderType` TEXT, `senderName` TEXT, `rootFolderId` TEXT, `_permissions` TEXT, `group` TEXT, `settings` TEXT, `defaultLanguage` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `wiki_articles` (`id` TEXT NOT NULL, `appId` TEXT NOT NULL, `senderId` TEXT, `author` TEXT, `title` TEXT, `created` INTEGER, `modified` INTEGER, `displayName` TEXT, `typeName` TEXT, `itemType` TEXT, `parentPublic` INTEGER NOT NULL, `sortOrder` INTEGER, `wikiArticles` INTEGER, `parentId` TEXT, `shareCount` INTEGER NOT NULL, `revisionNumber` INTEGER NOT NULL, `translations` TEXT, `defaultLanguage` TEXT, `subscriptionToken` TEXT, `commentCount` INTEGER NOT NULL, `likeCount` TEXT, `permissions` TEXT, `subscribedForNotifications` INTEGER NOT NULL, `teaserImageWideUrl` TEXT, `showTeaserWithText` INTEGER, PRIMARY KEY(`id`))")
        // The key is (widgetId, optionId), widgetId first, which the validator mirrors by giving
        // optionId position 2.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `poll_answer` (`optionId` TEXT NOT NULL, `widgetId` TEXT NOT NULL, `answer` TEXT NOT NULL, `voteCount` INTEGER, `selected` INTEGER, `voteId` TEXT, PRIMARY KEY(`widgetId`, `optionId`))")
        // One row per label. A null nextKey is an allowed stored value, distinct from the row
        // being absent.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RemoteKey` (`label` TEXT NOT NULL, `nextKey` INTEGER, PRIMARY KEY(`label`))")
        // Keyed only by idBookmark. Many nested values such as event, article and page are TEXT
        // columns, so their contents are whatever serialized text the code writes.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `bookmarkItems` (`idBookmark` TEXT NOT NULL, `created` INTEGER, `author` TEXT NOT NULL, `recipient` TEXT, `targetId` TEXT NOT NULL, `targetType` TEXT NOT NULL, `content` TEXT, `message` TEXT, `readConfirmation` INTEGER, `wasDeleted` INTEGER NOT NULL, `totalElements` INTEGER NOT NULL, `last` INTEGER, `pageable` INTEGER NOT NULL, `itemType` TEXT NOT NULL, `event` TEXT, `article` TEXT, `page` TEXT, `workspace` TEXT, `relevantSharedData` TEXT, `targetItemId` TEXT NOT NULL, `attachment` TEXT, `linkPreviews` TEXT, `videoPreviews` TEXT, `storyTarget` TEXT, `isReadConfirmed` INTEGER, `teaserTitle` TEXT, `teaserContent` TEXT, `teaserMedia` TEXT, `surveyLink` TEXT, `surveyButtonText` TEXT, `title` TEXT, `surveyType` TEXT, `isTimelinePoll` INTEGER, PRIMARY KEY(`idBookmark`))")
        // manifest, enabled and restricted are required, so a plugin row always records both
        // flags.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `plugins` (`id` TEXT NOT NULL, `manifest` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `restricted` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // startDate and endDate are required TEXT values rather than INTEGER timestamps like the
        // other date columns in this schema, and every other event column may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `event` (`id` TEXT NOT NULL, `slug` TEXT, `typeName` TEXT, `created` INTEGER, `modified` INTEGER, `displayNameInitials` TEXT, `displayName` TEXT, `color` TEXT, `visibilityName` TEXT, `imageUrls` TEXT, `defaultLanguage` TEXT, `usedLanguage` TEXT, `deleted` INTEGER, `name` TEXT, `place` TEXT, `description` TEXT, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `timezone` TEXT, `fullDay` INTEGER, `showParticipants` INTEGER, `requestDefiniteAnswer` INTEGER, `status` TEXT, `attendingCount` INTEGER, `isPublic` INTEGER, `limitedParticipants` TEXT, `participationPermission` TEXT, `host` TEXT, PRIMARY KEY(`id`))")
        // Each id has one row holding nullable prevPage and nextPage values.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `eventRemoteKeys` (`id` TEXT NOT NULL, `prevPage` INTEGER, `nextPage` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `launchpad_category` (`id` TEXT NOT NULL, `name` TEXT, `content` TEXT, PRIMARY KEY(`id`))")
        // The bookkeeping table is the same in both branches. Only the hash in the next statement
        // tells the two databases apart.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The same key 42 and INSERT OR REPLACE keep a single row. The hash has to equal the one
        // this branch's constructor passes to the superclass.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e03e9e28a842be0c58383f3e49738363')")
      }
    }
  }

  /**
   * Removes every table of the selected branch. Their indexes and the triggers on those tables go
   * with them. room_master_table is not in either list, so the stored identity row survives and is
   * overwritten when createAllTables runs again.
   */
  override fun dropAllTables(connection: SQLiteConnection) {
    // It branches on the same type test as createAllTables, so each database drops only the tables
    // it created. A table added to one branch of createAllTables also needs a line in the matching
    // branch here.
    when (database) {
      is CoyoDatabase_Impl -> {
        // Parents such as `attachment` and `channel` are dropped in the same order they were
        // created, not children first, so this sequence runs with foreign key enforcement as it
        // stands on the connection at the time.
        connection.execSQL("DROP TABLE IF EXISTS `attachment`")
        connection.execSQL("DROP TABLE IF EXISTS `attachment_upload`")
        connection.execSQL("DROP TABLE IF EXISTS `attachment_download`")
        connection.execSQL("DROP TABLE IF EXISTS `channel`")
        connection.execSQL("DROP TABLE IF EXISTS `channel_contact`")
        connection.execSQL("DROP TABLE IF EXISTS `channel_draft`")
        connection.execSQL("DROP TABLE IF EXISTS `channel_pin`")
        connection.execSQL("DROP TABLE IF EXISTS `contact`")
        // Dropping the FTS4 table also removes the shadow tables SQLite keeps for its index. The
        // sync triggers were already dropped together with `contact` on the line before.
        connection.execSQL("DROP TABLE IF EXISTS `Contact_FTS`")
        connection.execSQL("DROP TABLE IF EXISTS `file_upload`")
        connection.execSQL("DROP TABLE IF EXISTS `messages_syncmarker`")
        connection.execSQL("DROP TABLE IF EXISTS `message`")
        connection.execSQL("DROP TABLE IF EXISTS `message_attachment`")
        connection.execSQL("DROP TABLE IF EXISTS `newColleagues`")
        connection.execSQL("DROP TABLE IF EXISTS `send_channel_read`")
        connection.execSQL("DROP TABLE IF EXISTS `unread_message_count`")
        connection.execSQL("DROP TABLE IF EXISTS `time_tracking`")
        connection.execSQL("DROP TABLE IF EXISTS `analytics_data`")
        connection.execSQL("DROP TABLE IF EXISTS `custom_translations`")
      }
      else -> {
        // This list has 26 entries, one for each table the `else` branch of createAllTables
        // creates. None of these tables has foreign keys, so the order does not matter.
        connection.execSQL("DROP TABLE IF EXISTS `attachment`")
        connection.execSQL("DROP TABLE IF EXISTS `comment`")
        connection.execSQL("DROP TABLE IF EXISTS `communities`")
        connection.execSQL("DROP TABLE IF EXISTS `file_details`")
        connection.execSQL("DROP TABLE IF EXISTS `homepage`")
        connection.execSQL("DROP TABLE IF EXISTS `widget`")
        connection.execSQL("DROP TABLE IF EXISTS `latest_blog_article`")
        connection.execSQL("DROP TABLE IF EXISTS `wiki_article_widget`")
        connection.execSQL("DROP TABLE IF EXISTS `latest_files`")
        connection.execSQL("DROP TABLE IF EXISTS `video_preview_data`")
        connection.execSQL("DROP TABLE IF EXISTS `likesEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `news`")
        connection.execSQL("DROP TABLE IF EXISTS `page`")
        connection.execSQL("DROP TABLE IF EXISTS `sender`")
        connection.execSQL("DROP TABLE IF EXISTS `timelineItems`")
        connection.execSQL("DROP TABLE IF EXISTS `permissions`")
        connection.execSQL("DROP TABLE IF EXISTS `notification`")
        connection.execSQL("DROP TABLE IF EXISTS `page_apps`")
        connection.execSQL("DROP TABLE IF EXISTS `wiki_articles`")
        connection.execSQL("DROP TABLE IF EXISTS `poll_answer`")
        connection.execSQL("DROP TABLE IF EXISTS `RemoteKey`")
        connection.execSQL("DROP TABLE IF EXISTS `bookmarkItems`")
        connection.execSQL("DROP TABLE IF EXISTS `plugins`")
        connection.execSQL("DROP TABLE IF EXISTS `event`")
        connection.execSQL("DROP TABLE IF EXISTS `eventRemoteKeys`")
        connection.execSQL("DROP TABLE IF EXISTS `launchpad_category`")
      }
    }
  }

  /**
   * Nothing runs after the tables are created. Everything a new database needs is already in
   * createAllTables, including the triggers and the identity row.
   */
  override fun onCreate(connection: SQLiteConnection) {
  }

  /**
   * Runs for each opened connection. The main database gets foreign key enforcement before its own
   * callback runs, so the listener already sees CASCADE and NO ACTION rules in force.
   */
  override fun onOpen(connection: SQLiteConnection) {
    // Binding `db` keeps the smart cast inside the branch, so the CoyoDatabase_Impl call can use
    // the narrowed type without another cast.
    when (val db = database) {
      is CoyoDatabase_Impl -> {
        connection.execSQL("PRAGMA foreign_keys = ON")
        db.onConnectionOpened(connection)
      }
      else -> (db as ConnectionOpenedListener).onConnectionOpened(connection)
    }
  }

  /**
   * Nothing runs before migrations. Any preparation a migration needs must live in the migration
   * itself.
   */
  override fun onPreMigrate(connection: SQLiteConnection) {
  }

  /**
   * Runs after Room has applied migrations. It clears and rebuilds the FTS sync triggers, so the
   * database ends up with the trigger text in CONTACT_FTS_TRIGGERS whatever the migrations did.
   */
  override fun onPostMigrate(connection: SQLiteConnection) {
    // Drops every Room content-sync trigger on the connection. This is needed because each CREATE
    // TRIGGER uses IF NOT EXISTS, so without it a trigger with an older body but the same name
    // would be kept.
    dropFtsSyncTriggers(connection)
    // Room then writes the full-text tables' sync triggers again.
    if (database is CoyoDatabase_Impl) CONTACT_FTS_TRIGGERS.forEach { connection.execSQL(it) }
  }

  /**
   * Gives Room a result it can act on: true when every described table matches the live database,
   * otherwise false with a message showing the expected and found descriptions of the first table
   * that differs.
   */
  override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
    // It uses the same type test as createAllTables, so each database is checked against the
    // tables it builds. For the chat schema that includes the FTS table.
    return when (database) {
      is CoyoDatabase_Impl -> validateMainSchema(connection)
      else -> validateMemorySchema(connection)
    }
  }

  /**
   * Builds the expected shape of each main-database table and compares it with what
   * TableInfo.read reads from the live connection. It stops at the first difference, so
   * later tables go unchecked until that one is fixed. Columns, foreign keys and indices all take
   * part in the comparison.
   */
  private fun validateMainSchema(connection: SQLiteConnection): ValidationResult {
    // Each table follows the same steps: fill a column map, a foreign key set and an index set,
    // wrap them in TableInfo, read the live table with TableInfo.read, and return at once on
    // inequality. If no table fails, the method reaches the final true result.
    val _columnsAttachment: MutableMap<String, Column> = mutableMapOf()
    // In Column, the first argument is the column's position in the primary key, with 0 meaning
    // the column is not in the key. The last argument mirrors NOT NULL. For example, channelId
    // below is (0, ..., true) because it is NOT NULL but not a key column.
    _columnsAttachment.put("id", Column("id", "TEXT", true, 1, null, 1))
    // The third argument is true exactly where the CREATE TABLE says NOT NULL. serverId is
    // nullable, so it gets false, and its key position is 0. Every Column in both validators
    // passes null as the default value and 1 as the last argument.
    _columnsAttachment.put("serverId", Column("serverId", "TEXT", false, 0, null, 1))
    _columnsAttachment.put("channelId", Column("channelId", "TEXT", true, 0, null, 1))
    _columnsAttachment.put("name", Column("name", "TEXT", false, 0, null, 1))
    _columnsAttachment.put("originalMimeType", Column("originalMimeType", "TEXT", false, 0, null, 1))
    _columnsAttachment.put("contentType", Column("contentType", "TEXT", false, 0, null, 1))
    _columnsAttachment.put("length", Column("length", "INTEGER", false, 0, null, 1))
    _columnsAttachment.put("created", Column("created", "INTEGER", false, 0, null, 1))
    _columnsAttachment.put("modified", Column("modified", "INTEGER", false, 0, null, 1))
    _columnsAttachment.put("downloadUrl", Column("downloadUrl", "TEXT", false, 0, null, 1))
    _columnsAttachment.put("localUri", Column("localUri", "TEXT", false, 0, null, 1))
    _columnsAttachment.put("fileId", Column("fileId", "TEXT", false, 0, null, 1))
    _columnsAttachment.put("storage", Column("storage", "TEXT", false, 0, null, 1))
    _columnsAttachment.put("storageAvailable", Column("storageAvailable", "INTEGER", false, 0, null, 1))
    _columnsAttachment.put("webViewLink", Column("webViewLink", "TEXT", false, 0, null, 1))
    _columnsAttachment.put("width", Column("width", "INTEGER", false, 0, null, 1))
    _columnsAttachment.put("height", Column("height", "INTEGER", false, 0, null, 1))
    _columnsAttachment.put("displayName", Column("displayName", "TEXT", false, 0, null, 1))
    _columnsAttachment.put("orientation", Column("orientation", "INTEGER", false, 0, null, 1))
    // An empty set still takes part in the comparison. If a foreign key were added to `attachment`
    // in SQL but not here, the live table would report one that this set lacks, and validation
    // would fail.
    val _foreignKeysAttachment: MutableSet<ForeignKey> = mutableSetOf()
    // Only the serverId index is listed. It must keep the name, uniqueness, column and ASC order
    // that createAllTables gives it.
    val _indicesAttachment: MutableSet<Index> = mutableSetOf()
    _indicesAttachment.add(Index("attachmentServerId", true, listOf("serverId"), listOf("ASC")))
    // Combines the name, columns, foreign keys and indexes into the expected description that is
    // compared with the live one below.
    val _infoAttachment: TableInfo = TableInfo("attachment", _columnsAttachment,
          _foreignKeysAttachment, _indicesAttachment)
    // Reads the live column, foreign key and index details for `attachment` from the connection,
    // so the comparison reflects the actual file rather than what createAllTables intended.
    val _existingAttachment: TableInfo = TableInfo.read(connection, "attachment")
    // A single difference in any column's type, nullability or key position, or in any foreign key
    // or index, makes the descriptions unequal and ends validation here.
    if (!_infoAttachment.equals(_existingAttachment)) {
      // The message names the table, then puts the expected and found descriptions on separate
      // lines, so whoever reads it can see which attribute differs.
      return ValidationResult(false,
            "attachment(com.quaranix.messenger.android.io.persistence.data.Attachment).\n" +
            " Expected:\n" + _infoAttachment + "\n" + " Found:\n" + _existingAttachment)
    }
    // id has key position 1 and attachmentId is nullable. This matches the single-column primary
    // key and the optional link to `attachment` in the CREATE TABLE.
    val _columnsAttachmentUpload: MutableMap<String, Column> = mutableMapOf()
    _columnsAttachmentUpload.put("id", Column("id", "TEXT", true, 1, null, 1))
    _columnsAttachmentUpload.put("attachmentId", Column("attachmentId", "TEXT", false, 0, null, 1))
    _columnsAttachmentUpload.put("channelId", Column("channelId", "TEXT", true, 0, null, 1))
    val _foreignKeysAttachmentUpload: MutableSet<ForeignKey> = mutableSetOf()
    // Arguments are the parent table, the delete action, the update action, the child columns and
    // the parent columns. So this entry says id refers to file_upload.id, cascading on both delete
    // and update.
    _foreignKeysAttachmentUpload.add(ForeignKey("file_upload", "CASCADE", "CASCADE",
          listOf("id"), listOf("id")))
    _foreignKeysAttachmentUpload.add(ForeignKey("attachment", "CASCADE", "CASCADE",
          listOf("attachmentId"), listOf("id")))
    // The delete action comes before the update action, so "NO ACTION", "CASCADE" is the ON UPDATE
    // CASCADE ON DELETE NO ACTION pair from the SQL.
    _foreignKeysAttachmentUpload.add(ForeignKey("channel", "NO ACTION", "CASCADE",
          listOf("channelId"), listOf("id")))
    // The two index entries mirror the names and single columns created right after
    // attachment_upload. Their uniqueness flag is false because the SQL uses plain CREATE INDEX.
    val _indicesAttachmentUpload: MutableSet<Index> = mutableSetOf()
    _indicesAttachmentUpload.add(Index("index_attachment_upload_attachmentId", false,
          listOf("attachmentId"), listOf("ASC")))
    _indicesAttachmentUpload.add(Index("index_attachment_upload_channelId", false,
          listOf("channelId"), listOf("ASC")))
    // The three foreign keys in this set must all be present on the live table. A missing
    // reference to file_upload, attachment or channel fails validation.
    val _infoAttachmentUpload: TableInfo = TableInfo("attachment_upload",
          _columnsAttachmentUpload, _foreignKeysAttachmentUpload, _indicesAttachmentUpload)
    val _existingAttachmentUpload: TableInfo = TableInfo.read(connection,
          "attachment_upload")
    if (!_infoAttachmentUpload.equals(_existingAttachmentUpload)) {
      return ValidationResult(false,
            "attachment_upload(com.quaranix.messenger.android.io.persistence.data.AttachmentUpload).\n"
            + " Expected:\n" + _infoAttachmentUpload + "\n" + " Found:\n"
            + _existingAttachmentUpload)
    }
    // This checks the one-to-one download table: the id key that cascades from `attachment`, and
    // the non-unique downloadId index.
    val _columnsAttachmentDownload: MutableMap<String, Column> = mutableMapOf()
    _columnsAttachmentDownload.put("id", Column("id", "TEXT", true, 1, null, 1))
    // downloadId is NOT NULL but not a key column, so it has true as its third argument and 0 as
    // its key position.
    _columnsAttachmentDownload.put("downloadId", Column("downloadId", "INTEGER", true, 0, null, 1))
    val _foreignKeysAttachmentDownload: MutableSet<ForeignKey> = mutableSetOf()
    _foreignKeysAttachmentDownload.add(ForeignKey("attachment", "CASCADE", "CASCADE",
          listOf("id"), listOf("id")))
    val _indicesAttachmentDownload: MutableSet<Index> = mutableSetOf()
    _indicesAttachmentDownload.add(Index("index_attachment_download_downloadId", false,
          listOf("downloadId"), listOf("ASC")))
    val _infoAttachmentDownload: TableInfo = TableInfo("attachment_download",
          _columnsAttachmentDownload, _foreignKeysAttachmentDownload, _indicesAttachmentDownload)
    val _existingAttachmentDownload: TableInfo = TableInfo.read(connection,
          "attachment_download")
    if (!_infoAttachmentDownload.equals(_existingAttachmentDownload)) {
      return ValidationResult(false,
            "attachment_download(com.quaranix.messenger.android.io.persistence.data.AttachmentDownload).\n"
            + " Expected:\n" + _infoAttachmentDownload + "\n" + " Found:\n"
            + _existingAttachmentDownload)
    }
    // channel has no foreign keys and no indexes of its own, so both sets below stay empty. Only
    // the nine columns are compared.
    val _columnsChannel: MutableMap<String, Column> = mutableMapOf()
    _columnsChannel.put("id", Column("id", "TEXT", true, 1, null, 1))
    _columnsChannel.put("type", Column("type", "TEXT", false, 0, null, 1))
    _columnsChannel.put("name", Column("name", "TEXT", false, 0, null, 1))
    _columnsChannel.put("updated", Column("updated", "INTEGER", false, 0, null, 1))
    // updatedId is the one required column besides id, matching INTEGER NOT NULL in the SQL.
    _columnsChannel.put("updatedId", Column("updatedId", "INTEGER", true, 0, null, 1))
    _columnsChannel.put("message", Column("message", "TEXT", false, 0, null, 1))
    _columnsChannel.put("admins", Column("admins", "TEXT", false, 0, null, 1))
    _columnsChannel.put("deleted", Column("deleted", "INTEGER", false, 0, null, 1))
    _columnsChannel.put("muted", Column("muted", "INTEGER", false, 0, null, 1))
    val _foreignKeysChannel: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesChannel: MutableSet<Index> = mutableSetOf()
    val _infoChannel: TableInfo = TableInfo("channel", _columnsChannel, _foreignKeysChannel,
          _indicesChannel)
    val _existingChannel: TableInfo = TableInfo.read(connection, "channel")
    if (!_infoChannel.equals(_existingChannel)) {
      return ValidationResult(false,
            "channel(com.quaranix.messenger.android.io.persistence.data.Channel).\n" + " Expected:\n"
            + _infoChannel + "\n" + " Found:\n" + _existingChannel)
    }
    // Example of a two-column key: channelId gets position 1 and contactId position 2, in the
    // order of PRIMARY KEY(channelId, contactId).
    val _columnsChannelContact: MutableMap<String, Column> = mutableMapOf()
    _columnsChannelContact.put("channelId", Column("channelId", "TEXT", true, 1, null, 1))
    // Both key columns are also NOT NULL in the SQL, so both pass true as their third argument
    // along with their key positions.
    _columnsChannelContact.put("contactId", Column("contactId", "TEXT", true, 2, null, 1))
    _columnsChannelContact.put("active", Column("active", "INTEGER", false, 0, null, 1))
    _columnsChannelContact.put("deleted", Column("deleted", "INTEGER", false, 0, null, 1))
    val _foreignKeysChannelContact: MutableSet<ForeignKey> = mutableSetOf()
    // Both references in channel_contact pair NO ACTION on delete with CASCADE on update, so
    // renaming a parent id updates the rows here while deleting a referenced parent is refused.
    _foreignKeysChannelContact.add(ForeignKey("channel", "NO ACTION", "CASCADE",
          listOf("channelId"), listOf("id")))
    _foreignKeysChannelContact.add(ForeignKey("contact", "NO ACTION", "CASCADE",
          listOf("contactId"), listOf("id")))
    val _indicesChannelContact: MutableSet<Index> = mutableSetOf()
    _indicesChannelContact.add(Index("index_channel_contact_channelId", false,
          listOf("channelId"), listOf("ASC")))
    _indicesChannelContact.add(Index("index_channel_contact_contactId", false,
          listOf("contactId"), listOf("ASC")))
    val _infoChannelContact: TableInfo = TableInfo("channel_contact", _columnsChannelContact,
          _foreignKeysChannelContact, _indicesChannelContact)
    val _existingChannelContact: TableInfo = TableInfo.read(connection,
          "channel_contact")
    if (!_infoChannelContact.equals(_existingChannelContact)) {
      return ValidationResult(false,
            "channel_contact(com.quaranix.messenger.android.io.persistence.data.ChannelContact).\n"
            + " Expected:\n" + _infoChannelContact + "\n" + " Found:\n"
            + _existingChannelContact)
    }
    // Expects a single-column key on channelId and a required draft, plus one NO ACTION reference
    // back to `channel`.
    val _columnsChannelDraft: MutableMap<String, Column> = mutableMapOf()
    _columnsChannelDraft.put("channelId", Column("channelId", "TEXT", true, 1, null, 1))
    _columnsChannelDraft.put("draft", Column("draft", "TEXT", true, 0, null, 1))
    val _foreignKeysChannelDraft: MutableSet<ForeignKey> = mutableSetOf()
    _foreignKeysChannelDraft.add(ForeignKey("channel", "NO ACTION", "CASCADE",
          listOf("channelId"), listOf("id")))
    val _indicesChannelDraft: MutableSet<Index> = mutableSetOf()
    val _infoChannelDraft: TableInfo = TableInfo("channel_draft", _columnsChannelDraft,
          _foreignKeysChannelDraft, _indicesChannelDraft)
    val _existingChannelDraft: TableInfo = TableInfo.read(connection, "channel_draft")
    if (!_infoChannelDraft.equals(_existingChannelDraft)) {
      return ValidationResult(false,
            "channel_draft(com.quaranix.messenger.android.io.persistence.data.ChannelDraft).\n" +
            " Expected:\n" + _infoChannelDraft + "\n" + " Found:\n" + _existingChannelDraft)
    }
    // The pin table is checked with the same column shape as the draft table. What differs is its
    // foreign key below.
    val _columnsChannelPin: MutableMap<String, Column> = mutableMapOf()
    _columnsChannelPin.put("channelId", Column("channelId", "TEXT", true, 1, null, 1))
    _columnsChannelPin.put("pinned", Column("pinned", "INTEGER", true, 0, null, 1))
    val _foreignKeysChannelPin: MutableSet<ForeignKey> = mutableSetOf()
    // "CASCADE", "CASCADE" reflects ON DELETE CASCADE, which is the one place where deleting a
    // channel removes dependent rows instead of being refused.
    _foreignKeysChannelPin.add(ForeignKey("channel", "CASCADE", "CASCADE",
          listOf("channelId"), listOf("id")))
    val _indicesChannelPin: MutableSet<Index> = mutableSetOf()
    val _infoChannelPin: TableInfo = TableInfo("channel_pin", _columnsChannelPin,
          _foreignKeysChannelPin, _indicesChannelPin)
    val _existingChannelPin: TableInfo = TableInfo.read(connection, "channel_pin")
    if (!_infoChannelPin.equals(_existingChannelPin)) {
      return ValidationResult(false,
            "channel_pin(com.quaranix.messenger.android.io.persistence.data.ChannelPinned).\n" +
            " Expected:\n" + _infoChannelPin + "\n" + " Found:\n" + _existingChannelPin)
    }
    // Lists all of contact's columns. Required ones, such as displayName, displayNameInitials,
    // active, follow, externalWorkspaceMember, interactions and hasMessagingPermission, pass true
    // as their third argument.
    val _columnsContact: MutableMap<String, Column> = mutableMapOf()
    _columnsContact.put("id", Column("id", "TEXT", true, 1, null, 1))
    _columnsContact.put("updatedId", Column("updatedId", "INTEGER", true, 0, null, 1))
    _columnsContact.put("firstName", Column("firstName", "TEXT", false, 0, null, 1))
    _columnsContact.put("lastName", Column("lastName", "TEXT", false, 0, null, 1))
    // displayName is required here. Contact_FTS also declares displayName NOT NULL in its own
    // definition.
    _columnsContact.put("displayName", Column("displayName", "TEXT", true, 0, null, 1))
    _columnsContact.put("active", Column("active", "INTEGER", true, 0, null, 1))
    _columnsContact.put("follow", Column("follow", "INTEGER", true, 0, null, 1))
    _columnsContact.put("email", Column("email", "TEXT", false, 0, null, 1))
    _columnsContact.put("status", Column("status", "TEXT", false, 0, null, 1))
    _columnsContact.put("company", Column("company", "TEXT", false, 0, null, 1))
    _columnsContact.put("jobTitle", Column("jobTitle", "TEXT", false, 0, null, 1))
    _columnsContact.put("department", Column("department", "TEXT", false, 0, null, 1))
    _columnsContact.put("mobile", Column("mobile", "TEXT", false, 0, null, 1))
    _columnsContact.put("phone", Column("phone", "TEXT", false, 0, null, 1))
    _columnsContact.put("location", Column("location", "TEXT", false, 0, null, 1))
    _columnsContact.put("website", Column("website", "TEXT", false, 0, null, 1))
    _columnsContact.put("languages", Column("languages", "TEXT", false, 0, null, 1))
    _columnsContact.put("homeTown", Column("homeTown", "TEXT", false, 0, null, 1))
    _columnsContact.put("skype", Column("skype", "TEXT", false, 0, null, 1))
    _columnsContact.put("xing", Column("xing", "TEXT", false, 0, null, 1))
    _columnsContact.put("linkedin", Column("linkedin", "TEXT", false, 0, null, 1))
    _columnsContact.put("twitter", Column("twitter", "TEXT", false, 0, null, 1))
    _columnsContact.put("facebook", Column("facebook", "TEXT", false, 0, null, 1))
    _columnsContact.put("office", Column("office", "TEXT", false, 0, null, 1))
    _columnsContact.put("education", Column("education", "TEXT", false, 0, null, 1))
    _columnsContact.put("interests", Column("interests", "TEXT", false, 0, null, 1))
    _columnsContact.put("projects", Column("projects", "TEXT", false, 0, null, 1))
    _columnsContact.put("expertise", Column("expertise", "TEXT", false, 0, null, 1))
    _columnsContact.put("about", Column("about", "TEXT", false, 0, null, 1))
    _columnsContact.put("displayNameInitials", Column("displayNameInitials", "TEXT", true, 0, null, 1))
    _columnsContact.put("color", Column("color", "TEXT", false, 0, null, 1))
    _columnsContact.put("avatar", Column("avatar", "TEXT", false, 0, null, 1))
    _columnsContact.put("birthday", Column("birthday", "TEXT", false, 0, null, 1))
    // It is required here, while sender stores externalWorkspaceMember as nullable, so the two
    // tables do not share one nullability for this field.
    _columnsContact.put("externalWorkspaceMember", Column("externalWorkspaceMember", "INTEGER", true, 0, null, 1))
    _columnsContact.put("slug", Column("slug", "TEXT", false, 0, null, 1))
    _columnsContact.put("interactions", Column("interactions", "INTEGER", true, 0, null, 1))
    _columnsContact.put("customProperties", Column("customProperties", "TEXT", false, 0, null, 1))
    _columnsContact.put("cover", Column("cover", "TEXT", false, 0, null, 1))
    _columnsContact.put("room", Column("room", "TEXT", false, 0, null, 1))
    _columnsContact.put("haiiloPronouns", Column("haiiloPronouns", "TEXT", false, 0, null, 1))
    // This is the last column entry for contact. Any column added to the contact SQL needs a
    // matching entry here, or the live table reports a column the map lacks.
    _columnsContact.put("hasMessagingPermission", Column("hasMessagingPermission", "INTEGER", true, 0, null, 1))
    // contact declares no foreign keys or indexes of its own. Its dependents refer to it from
    // their side instead.
    val _foreignKeysContact: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesContact: MutableSet<Index> = mutableSetOf()
    val _infoContact: TableInfo = TableInfo("contact", _columnsContact, _foreignKeysContact,
          _indicesContact)
    // Reads only the plain `contact` table. The full-text table is checked separately below,
    // because TableInfo does not describe FTS virtual tables.
    val _existingContact: TableInfo = TableInfo.read(connection, "contact")
    if (!_infoContact.equals(_existingContact)) {
      return ValidationResult(false,
            "contact(com.quaranix.messenger.android.io.persistence.data.Contact).\n" +
            " Expected:\n" + _infoContact + "\n" + " Found:\n" + _existingContact)
    }
    // The expectation is built from the same CONTACT_FTS_TABLE string that createAllTables runs,
    // so the expected options such as content=`contact` come from one place. The column set must
    // list the same three names.
    val _infoContactFts = FtsTableInfo("Contact_FTS", setOf("firstName", "lastName", "displayName"), CONTACT_FTS_TABLE)
    // Reads the live FTS table's columns and the SQL it was created with from the connection, for
    // comparison with the expected description above.
    val _existingContactFts = FtsTableInfo.read(connection, "Contact_FTS")
    // Fails if the live FTS table has different columns or was created with different options, for
    // example without the content table setting.
    if (!_infoContactFts.equals(_existingContactFts)) {
      return ValidationResult(false, "Contact_FTS.\n Expected:\n" + _infoContactFts + "\n Found:\n" + _existingContactFts)
    }
    // Expects a table with no references and no indexes. The four required columns besides id must
    // keep their NOT NULL flags.
    val _columnsFileUpload: MutableMap<String, Column> = mutableMapOf()
    _columnsFileUpload.put("id", Column("id", "TEXT", true, 1, null, 1))
    _columnsFileUpload.put("serverUid", Column("serverUid", "TEXT", false, 0, null, 1))
    _columnsFileUpload.put("localUri", Column("localUri", "TEXT", true, 0, null, 1))
    _columnsFileUpload.put("filename", Column("filename", "TEXT", false, 0, null, 1))
    _columnsFileUpload.put("contentType", Column("contentType", "TEXT", false, 0, null, 1))
    _columnsFileUpload.put("length", Column("length", "INTEGER", false, 0, null, 1))
    _columnsFileUpload.put("created", Column("created", "INTEGER", true, 0, null, 1))
    _columnsFileUpload.put("uploaded", Column("uploaded", "INTEGER", false, 0, null, 1))
    _columnsFileUpload.put("uploadState", Column("uploadState", "TEXT", true, 0, null, 1))
    _columnsFileUpload.put("sendOriginalFile", Column("sendOriginalFile", "INTEGER", true, 0, null, 1))
    val _foreignKeysFileUpload: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesFileUpload: MutableSet<Index> = mutableSetOf()
    val _infoFileUpload: TableInfo = TableInfo("file_upload", _columnsFileUpload,
          _foreignKeysFileUpload, _indicesFileUpload)
    val _existingFileUpload: TableInfo = TableInfo.read(connection, "file_upload")
    if (!_infoFileUpload.equals(_existingFileUpload)) {
      return ValidationResult(false,
            "file_upload(com.quaranix.messenger.android.io.persistence.data.FileUpload).\n" +
            " Expected:\n" + _infoFileUpload + "\n" + " Found:\n" + _existingFileUpload)
    }
    // One key column and two required integer bounds. The table has no reference to `channel`, so
    // the foreign key set stays empty.
    val _columnsMessagesSyncmarker: MutableMap<String, Column> = mutableMapOf()
    _columnsMessagesSyncmarker.put("channelId", Column("channelId", "TEXT", true, 1, null, 1))
    _columnsMessagesSyncmarker.put("minLastSyncedUpdatedId", Column("minLastSyncedUpdatedId", "INTEGER", true, 0, null, 1))
    _columnsMessagesSyncmarker.put("maxLastSyncedUpdatedId", Column("maxLastSyncedUpdatedId", "INTEGER", true, 0, null, 1))
    val _foreignKeysMessagesSyncmarker: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesMessagesSyncmarker: MutableSet<Index> = mutableSetOf()
    val _infoMessagesSyncmarker: TableInfo = TableInfo("messages_syncmarker",
          _columnsMessagesSyncmarker, _foreignKeysMessagesSyncmarker, _indicesMessagesSyncmarker)
    val _existingMessagesSyncmarker: TableInfo = TableInfo.read(connection,
          "messages_syncmarker")
    if (!_infoMessagesSyncmarker.equals(_existingMessagesSyncmarker)) {
      return ValidationResult(false,
            "messages_syncmarker(com.quaranix.messenger.android.io.persistence.data.MessagesSyncMarker).\n"
            + " Expected:\n" + _infoMessagesSyncmarker + "\n" + " Found:\n"
            + _existingMessagesSyncmarker)
    }
    // Checks the message columns, including the required created, updatedId, syncingState and
    // deleted, against the SQL definition.
    val _columnsMessage: MutableMap<String, Column> = mutableMapOf()
    _columnsMessage.put("id", Column("id", "TEXT", true, 1, null, 1))
    _columnsMessage.put("serverId", Column("serverId", "TEXT", false, 0, null, 1))
    _columnsMessage.put("channelId", Column("channelId", "TEXT", true, 0, null, 1))
    _columnsMessage.put("message", Column("message", "TEXT", false, 0, null, 1))
    _columnsMessage.put("notificationType", Column("notificationType", "TEXT", false, 0, null, 1))
    _columnsMessage.put("notificationArg1", Column("notificationArg1", "TEXT", false, 0, null, 1))
    _columnsMessage.put("notificationArg2", Column("notificationArg2", "TEXT", false, 0, null, 1))
    _columnsMessage.put("created", Column("created", "INTEGER", true, 0, null, 1))
    _columnsMessage.put("contact", Column("contact", "TEXT", false, 0, null, 1))
    _columnsMessage.put("updatedId", Column("updatedId", "INTEGER", true, 0, null, 1))
    _columnsMessage.put("syncingState", Column("syncingState", "TEXT", true, 0, null, 1))
    _columnsMessage.put("hasAttachments", Column("hasAttachments", "INTEGER", false, 0, null, 1))
    _columnsMessage.put("deleted", Column("deleted", "INTEGER", true, 0, null, 1))
    val _foreignKeysMessage: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesMessage: MutableSet<Index> = mutableSetOf()
    // Expected to be unique on serverId alone, named messageServerId. It must match the CREATE
    // UNIQUE INDEX statement exactly.
    _indicesMessage.add(Index("messageServerId", true, listOf("serverId"), listOf("ASC")))
    val _infoMessage: TableInfo = TableInfo("message", _columnsMessage, _foreignKeysMessage,
          _indicesMessage)
    val _existingMessage: TableInfo = TableInfo.read(connection, "message")
    if (!_infoMessage.equals(_existingMessage)) {
      return ValidationResult(false,
            "message(com.quaranix.messenger.android.io.persistence.data.Message).\n" + " Expected:\n"
            + _infoMessage + "\n" + " Found:\n" + _existingMessage)
    }
    // Both columns are NOT NULL and form the key at positions 1 and 2. Two cascading references
    // and two lookup indexes follow.
    val _columnsMessageAttachment: MutableMap<String, Column> = mutableMapOf()
    _columnsMessageAttachment.put("messageId", Column("messageId", "TEXT", true, 1, null, 1))
    _columnsMessageAttachment.put("attachmentId", Column("attachmentId", "TEXT", true, 2, null, 1))
    val _foreignKeysMessageAttachment: MutableSet<ForeignKey> = mutableSetOf()
    _foreignKeysMessageAttachment.add(ForeignKey("message", "CASCADE", "CASCADE",
          listOf("messageId"), listOf("id")))
    _foreignKeysMessageAttachment.add(ForeignKey("attachment", "CASCADE", "CASCADE",
          listOf("attachmentId"), listOf("id")))
    val _indicesMessageAttachment: MutableSet<Index> = mutableSetOf()
    _indicesMessageAttachment.add(Index("index_message_attachment_messageId", false,
          listOf("messageId"), listOf("ASC")))
    _indicesMessageAttachment.add(Index("index_message_attachment_attachmentId", false,
          listOf("attachmentId"), listOf("ASC")))
    val _infoMessageAttachment: TableInfo = TableInfo("message_attachment",
          _columnsMessageAttachment, _foreignKeysMessageAttachment, _indicesMessageAttachment)
    val _existingMessageAttachment: TableInfo = TableInfo.read(connection,
          "message_attachment")
    if (!_infoMessageAttachment.equals(_existingMessageAttachment)) {
      return ValidationResult(false,
            "message_attachment(com.quaranix.messenger.android.io.persistence.data.MessageAttachment).\n"
            + " Expected:\n" + _infoMessageAttachment + "\n" + " Found:\n"
            + _existingMessageAttachment)
    }
    // Only the id is a key column. joinedTs, displayNameInitials and userHasSeen are the required
    // columns besides it.
    val _columnsNewColleagues: MutableMap<String, Column> = mutableMapOf()
    _columnsNewColleagues.put("id", Column("id", "TEXT", true, 1, null, 1))
    _columnsNewColleagues.put("joinedTs", Column("joinedTs", "INTEGER", true, 0, null, 1))
    _columnsNewColleagues.put("firstName", Column("firstName", "TEXT", false, 0, null, 1))
    _columnsNewColleagues.put("lastName", Column("lastName", "TEXT", false, 0, null, 1))
    _columnsNewColleagues.put("email", Column("email", "TEXT", false, 0, null, 1))
    _columnsNewColleagues.put("color", Column("color", "TEXT", false, 0, null, 1))
    _columnsNewColleagues.put("avatar", Column("avatar", "TEXT", false, 0, null, 1))
    _columnsNewColleagues.put("displayName", Column("displayName", "TEXT", false, 0, null, 1))
    _columnsNewColleagues.put("displayNameInitials", Column("displayNameInitials", "TEXT", true, 0, null, 1))
    _columnsNewColleagues.put("userHasSeen", Column("userHasSeen", "INTEGER", true, 0, null, 1))
    val _foreignKeysNewColleagues: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesNewColleagues: MutableSet<Index> = mutableSetOf()
    val _infoNewColleagues: TableInfo = TableInfo("newColleagues", _columnsNewColleagues,
          _foreignKeysNewColleagues, _indicesNewColleagues)
    val _existingNewColleagues: TableInfo = TableInfo.read(connection, "newColleagues")
    if (!_infoNewColleagues.equals(_existingNewColleagues)) {
      return ValidationResult(false,
            "newColleagues(com.quaranix.messenger.android.io.persistence.data.NewColleague).\n" +
            " Expected:\n" + _infoNewColleagues + "\n" + " Found:\n" + _existingNewColleagues)
    }
    // Has the same layout as channel_contact without the active and deleted columns: the
    // two-column key, two NO ACTION references and two indexes.
    val _columnsSendChannelRead: MutableMap<String, Column> = mutableMapOf()
    _columnsSendChannelRead.put("channelId", Column("channelId", "TEXT", true, 1, null, 1))
    _columnsSendChannelRead.put("contactId", Column("contactId", "TEXT", true, 2, null, 1))
    val _foreignKeysSendChannelRead: MutableSet<ForeignKey> = mutableSetOf()
    _foreignKeysSendChannelRead.add(ForeignKey("channel", "NO ACTION", "CASCADE",
          listOf("channelId"), listOf("id")))
    _foreignKeysSendChannelRead.add(ForeignKey("contact", "NO ACTION", "CASCADE",
          listOf("contactId"), listOf("id")))
    val _indicesSendChannelRead: MutableSet<Index> = mutableSetOf()
    _indicesSendChannelRead.add(Index("index_send_channel_read_channelId", false,
          listOf("channelId"), listOf("ASC")))
    _indicesSendChannelRead.add(Index("index_send_channel_read_contactId", false,
          listOf("contactId"), listOf("ASC")))
    val _infoSendChannelRead: TableInfo = TableInfo("send_channel_read",
          _columnsSendChannelRead, _foreignKeysSendChannelRead, _indicesSendChannelRead)
    val _existingSendChannelRead: TableInfo = TableInfo.read(connection,
          "send_channel_read")
    if (!_infoSendChannelRead.equals(_existingSendChannelRead)) {
      return ValidationResult(false,
            "send_channel_read(com.quaranix.messenger.android.io.persistence.data.SendChannelRead).\n"
            + " Expected:\n" + _infoSendChannelRead + "\n" + " Found:\n"
            + _existingSendChannelRead)
    }
    // Adds a required count column to the same channel and contact key and reference pattern.
    val _columnsUnreadMessageCount: MutableMap<String, Column> = mutableMapOf()
    _columnsUnreadMessageCount.put("channelId", Column("channelId", "TEXT", true, 1, null, 1))
    _columnsUnreadMessageCount.put("contactId", Column("contactId", "TEXT", true, 2, null, 1))
    _columnsUnreadMessageCount.put("count", Column("count", "INTEGER", true, 0, null, 1))
    val _foreignKeysUnreadMessageCount: MutableSet<ForeignKey> = mutableSetOf()
    _foreignKeysUnreadMessageCount.add(ForeignKey("channel", "NO ACTION", "CASCADE",
          listOf("channelId"), listOf("id")))
    _foreignKeysUnreadMessageCount.add(ForeignKey("contact", "NO ACTION", "CASCADE",
          listOf("contactId"), listOf("id")))
    val _indicesUnreadMessageCount: MutableSet<Index> = mutableSetOf()
    _indicesUnreadMessageCount.add(Index("index_unread_message_count_channelId", false,
          listOf("channelId"), listOf("ASC")))
    _indicesUnreadMessageCount.add(Index("index_unread_message_count_contactId", false,
          listOf("contactId"), listOf("ASC")))
    val _infoUnreadMessageCount: TableInfo = TableInfo("unread_message_count",
          _columnsUnreadMessageCount, _foreignKeysUnreadMessageCount, _indicesUnreadMessageCount)
    val _existingUnreadMessageCount: TableInfo = TableInfo.read(connection,
          "unread_message_count")
    if (!_infoUnreadMessageCount.equals(_existingUnreadMessageCount)) {
      return ValidationResult(false,
            "unread_message_count(com.quaranix.messenger.android.io.persistence.data.UnreadMessageCount).\n"
            + " Expected:\n" + _infoUnreadMessageCount + "\n" + " Found:\n"
            + _existingUnreadMessageCount)
    }
    // Expects the AUTOINCREMENT table with its three required integers.
    val _columnsTimeTrackingEntity: MutableMap<String, Column> = mutableMapOf()
    // Here id is notNull true because the SQL spells NOT NULL. Compare timelineItems.internalId,
    // which has the same kind of key without NOT NULL and is expected as false.
    _columnsTimeTrackingEntity.put("id", Column("id", "INTEGER", true, 1, null, 1))
    _columnsTimeTrackingEntity.put("startTime", Column("startTime", "INTEGER", true, 0, null, 1))
    _columnsTimeTrackingEntity.put("endTime", Column("endTime", "INTEGER", true, 0, null, 1))
    val _foreignKeysTimeTrackingEntity: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesTimeTrackingEntity: MutableSet<Index> = mutableSetOf()
    val _infoTimeTrackingEntity: TableInfo = TableInfo("time_tracking",
          _columnsTimeTrackingEntity, _foreignKeysTimeTrackingEntity, _indicesTimeTrackingEntity)
    val _existingTimeTrackingEntity: TableInfo = TableInfo.read(connection,
          "time_tracking")
    if (!_infoTimeTrackingEntity.equals(_existingTimeTrackingEntity)) {
      return ValidationResult(false,
            "time_tracking(com.quaranix.messenger.android.io.persistence.data.TimeTrackingEntity).\n"
            + " Expected:\n" + _infoTimeTrackingEntity + "\n" + " Found:\n"
            + _existingTimeTrackingEntity)
    }
    // Checks analytics_data, including the quoted `from` and `to` columns, which are looked up by
    // their bare names.
    val _columnsAnalyticsEntity: MutableMap<String, Column> = mutableMapOf()
    _columnsAnalyticsEntity.put("id", Column("id", "TEXT", true, 1, null, 1))
    _columnsAnalyticsEntity.put("eventTime", Column("eventTime", "INTEGER", true, 0, null, 1))
    // The key in the map and the Column name are the bare word from. The quoting in the SQL only
    // affects parsing, not the stored column name.
    _columnsAnalyticsEntity.put("from", Column("from", "INTEGER", true, 0, null, 1))
    _columnsAnalyticsEntity.put("to", Column("to", "INTEGER", true, 0, null, 1))
    _columnsAnalyticsEntity.put("eventType", Column("eventType", "TEXT", true, 0, null, 1))
    _columnsAnalyticsEntity.put("context", Column("context", "TEXT", false, 0, null, 1))
    _columnsAnalyticsEntity.put("sentToServer", Column("sentToServer", "INTEGER", true, 0, null, 1))
    _columnsAnalyticsEntity.put("session", Column("session", "TEXT", true, 0, null, 1))
    _columnsAnalyticsEntity.put("sentToServerDate", Column("sentToServerDate", "INTEGER", true, 0, null, 1))
    val _foreignKeysAnalyticsEntity: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesAnalyticsEntity: MutableSet<Index> = mutableSetOf()
    val _infoAnalyticsEntity: TableInfo = TableInfo("analytics_data", _columnsAnalyticsEntity,
          _foreignKeysAnalyticsEntity, _indicesAnalyticsEntity)
    val _existingAnalyticsEntity: TableInfo = TableInfo.read(connection, "analytics_data")
    if (!_infoAnalyticsEntity.equals(_existingAnalyticsEntity)) {
      return ValidationResult(false,
            "analytics_data(com.quaranix.messenger.android.io.persistence.data.AnalyticsEntity).\n" +
            " Expected:\n" + _infoAnalyticsEntity + "\n" + " Found:\n" + _existingAnalyticsEntity)
    }
    // The last main table. If it matches, the method reaches the final true result.
    val _columnsTranslationsEntity: MutableMap<String, Column> = mutableMapOf()
    _columnsTranslationsEntity.put("id", Column("id", "TEXT", true, 1, null, 1))
    _columnsTranslationsEntity.put("customTranslation", Column("customTranslation", "TEXT", true, 0, null, 1))
    val _foreignKeysTranslationsEntity: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesTranslationsEntity: MutableSet<Index> = mutableSetOf()
    val _infoTranslationsEntity: TableInfo = TableInfo("custom_translations",
          _columnsTranslationsEntity, _foreignKeysTranslationsEntity, _indicesTranslationsEntity)
    val _existingTranslationsEntity: TableInfo = TableInfo.read(connection,
          "custom_translations")
    if (!_infoTranslationsEntity.equals(_existingTranslationsEntity)) {
      return ValidationResult(false,
            "custom_translations(com.quaranix.messenger.android.io.persistence.data.TranslationsEntity).\n"
            + " Expected:\n" + _infoTranslationsEntity + "\n" + " Found:\n"
            + _existingTranslationsEntity)
    }
    // Reached only when all 18 plain tables and the FTS table compared equal.
    return ValidationResult(true, null)
  }

  /**
   * Uses the same per-table steps as validateMainSchema for the 26 tables of the second schema,
   * stopping at the first difference. No table here expects foreign keys, and there is no FTS
   * check.
   */
  private fun validateMemorySchema(connection: SQLiteConnection): ValidationResult {
    // This attachment description is identical to the one in validateMainSchema, including the
    // unique serverId index, because both branches create the table the same way.
    val _columnsAttachment: MutableMap<String, Column> = mutableMapOf()
    _columnsAttachment.put("id", Column("id", "TEXT", true, 1, null, 1))
    _columnsAttachment.put("serverId", Column("serverId", "TEXT", false, 0, null, 1))
    _columnsAttachment.put("channelId", Column("channelId", "TEXT", true, 0, null, 1))
    _columnsAttachment.put("name", Column("name", "TEXT", false, 0, null, 1))
    _columnsAttachment.put("originalMimeType", Column("originalMimeType", "TEXT", false, 0, null, 1))
    _columnsAttachment.put("contentType", Column("contentType", "TEXT", false, 0, null, 1))
    _columnsAttachment.put("length", Column("length", "INTEGER", false, 0, null, 1))
    _columnsAttachment.put("created", Column("created", "INTEGER", false, 0, null, 1))
    _columnsAttachment.put("modified", Column("modified", "INTEGER", false, 0, null, 1))
    _columnsAttachment.put("downloadUrl", Column("downloadUrl", "TEXT", false, 0, null, 1))
    _columnsAttachment.put("localUri", Column("localUri", "TEXT", false, 0, null, 1))
    _columnsAttachment.put("fileId", Column("fileId", "TEXT", false, 0, null, 1))
    _columnsAttachment.put("storage", Column("storage", "TEXT", false, 0, null, 1))
    _columnsAttachment.put("storageAvailable", Column("storageAvailable", "INTEGER", false, 0, null, 1))
    _columnsAttachment.put("webViewLink", Column("webViewLink", "TEXT", false, 0, null, 1))
    _columnsAttachment.put("width", Column("width", "INTEGER", false, 0, null, 1))
    _columnsAttachment.put("height", Column("height", "INTEGER", false, 0, null, 1))
    _columnsAttachment.put("displayName", Column("displayName", "TEXT", false, 0, null, 1))
    _columnsAttachment.put("orientation", Column("orientation", "INTEGER", false, 0, null, 1))
    val _foreignKeysAttachment: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesAttachment: MutableSet<Index> = mutableSetOf()
    _indicesAttachment.add(Index("attachmentServerId", true, listOf("serverId"), listOf("ASC")))
    val _infoAttachment: TableInfo = TableInfo("attachment", _columnsAttachment,
          _foreignKeysAttachment, _indicesAttachment)
    val _existingAttachment: TableInfo = TableInfo.read(connection, "attachment")
    if (!_infoAttachment.equals(_existingAttachment)) {
      return ValidationResult(false,
            "attachment(com.quaranix.messenger.android.io.persistence.data.Attachment).\n" +
            " Expected:\n" + _infoAttachment + "\n" + " Found:\n" + _existingAttachment)
    }
    // comment has no indexes or references. The required flags are removed,
    // subscribedForNotifications, isTranslationDisplayed and isTranslatable, along with created
    // and modified.
    val _columnsComment: MutableMap<String, Column> = mutableMapOf()
    _columnsComment.put("id", Column("id", "TEXT", true, 1, null, 1))
    _columnsComment.put("targetId", Column("targetId", "TEXT", false, 0, null, 1))
    _columnsComment.put("targetTypeName", Column("targetTypeName", "TEXT", false, 0, null, 1))
    _columnsComment.put("senderId", Column("senderId", "TEXT", false, 0, null, 1))
    _columnsComment.put("created", Column("created", "INTEGER", true, 0, null, 1))
    _columnsComment.put("modified", Column("modified", "INTEGER", true, 0, null, 1))
    _columnsComment.put("message", Column("message", "TEXT", false, 0, null, 1))
    _columnsComment.put("edited", Column("edited", "INTEGER", false, 0, null, 1))
    _columnsComment.put("removed", Column("removed", "INTEGER", true, 0, null, 1))
    _columnsComment.put("isReported", Column("isReported", "INTEGER", false, 0, null, 1))
    _columnsComment.put("permissions", Column("permissions", "TEXT", false, 0, null, 1))
    _columnsComment.put("subCommentCount", Column("subCommentCount", "INTEGER", false, 0, null, 1))
    _columnsComment.put("likeCountResponse", Column("likeCountResponse", "TEXT", false, 0, null, 1))
    _columnsComment.put("subscriptionToken", Column("subscriptionToken", "TEXT", false, 0, null, 1))
    _columnsComment.put("parentId", Column("parentId", "TEXT", false, 0, null, 1))
    _columnsComment.put("subscribedForNotifications", Column("subscribedForNotifications", "INTEGER", true, 0, null, 1))
    _columnsComment.put("translatedMessage", Column("translatedMessage", "TEXT", false, 0, null, 1))
    _columnsComment.put("isTranslationDisplayed", Column("isTranslationDisplayed", "INTEGER", true, 0, null, 1))
    _columnsComment.put("isTranslatable", Column("isTranslatable", "INTEGER", true, 0, null, 1))
    val _foreignKeysComment: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesComment: MutableSet<Index> = mutableSetOf()
    val _infoComment: TableInfo = TableInfo("comment", _columnsComment, _foreignKeysComment,
          _indicesComment)
    val _existingComment: TableInfo = TableInfo.read(connection, "comment")
    if (!_infoComment.equals(_existingComment)) {
      return ValidationResult(false,
            "comment(com.quaranix.messenger.android.io.persistence.data.Comment).\n" + " Expected:\n"
            + _infoComment + "\n" + " Found:\n" + _existingComment)
    }
    // The column list for `communities`. The composite key becomes visible only at localType, the
    // last entry.
    val _columnsCommunity: MutableMap<String, Column> = mutableMapOf()
    _columnsCommunity.put("id", Column("id", "TEXT", true, 1, null, 1))
    _columnsCommunity.put("slug", Column("slug", "TEXT", false, 0, null, 1))
    _columnsCommunity.put("typeName", Column("typeName", "TEXT", true, 0, null, 1))
    _columnsCommunity.put("created", Column("created", "INTEGER", false, 0, null, 1))
    _columnsCommunity.put("displayNameInitials", Column("displayNameInitials", "TEXT", true, 0, null, 1))
    _columnsCommunity.put("displayName", Column("displayName", "TEXT", true, 0, null, 1))
    _columnsCommunity.put("color", Column("color", "TEXT", true, 0, null, 1))
    _columnsCommunity.put("modified", Column("modified", "INTEGER", false, 0, null, 1))
    _columnsCommunity.put("publishDate", Column("publishDate", "INTEGER", false, 0, null, 1))
    _columnsCommunity.put("name", Column("name", "TEXT", true, 0, null, 1))
    _columnsCommunity.put("description", Column("description", "TEXT", false, 0, null, 1))
    _columnsCommunity.put("usedLanguage", Column("usedLanguage", "TEXT", false, 0, null, 1))
    _columnsCommunity.put("defaultLanguage", Column("defaultLanguage", "TEXT", false, 0, null, 1))
    _columnsCommunity.put("published", Column("published", "INTEGER", false, 0, null, 1))
    _columnsCommunity.put("categories", Column("categories", "TEXT", false, 0, null, 1))
    _columnsCommunity.put("imageUrls", Column("imageUrls", "TEXT", false, 0, null, 1))
    _columnsCommunity.put("visibility", Column("visibility", "TEXT", true, 0, null, 1))
    _columnsCommunity.put("membershipStatus", Column("membershipStatus", "TEXT", true, 0, null, 1))
    _columnsCommunity.put("communityIsPublic", Column("communityIsPublic", "INTEGER", true, 0, null, 1))
    _columnsCommunity.put("appNavigation", Column("appNavigation", "TEXT", false, 0, null, 1))
    _columnsCommunity.put("topApps", Column("topApps", "TEXT", false, 0, null, 1))
    _columnsCommunity.put("subscribed", Column("subscribed", "INTEGER", true, 0, null, 1))
    _columnsCommunity.put("memberCount", Column("memberCount", "INTEGER", true, 0, null, 1))
    _columnsCommunity.put("permissions", Column("permissions", "TEXT", false, 0, null, 1))
    // localType has key position 2, after id at position 1, matching PRIMARY KEY(id, localType)
    // even though the two columns are far apart in the table.
    _columnsCommunity.put("localType", Column("localType", "TEXT", true, 2, null, 1))
    val _foreignKeysCommunity: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesCommunity: MutableSet<Index> = mutableSetOf()
    val _infoCommunity: TableInfo = TableInfo("communities", _columnsCommunity,
          _foreignKeysCommunity, _indicesCommunity)
    val _existingCommunity: TableInfo = TableInfo.read(connection, "communities")
    if (!_infoCommunity.equals(_existingCommunity)) {
      return ValidationResult(false,
            "communities(com.quaranix.messenger.android.io.persistence.data.Community).\n" +
            " Expected:\n" + _infoCommunity + "\n" + " Found:\n" + _existingCommunity)
    }
    // file_details uses a composite key, with senderId at position 2.
    val _columnsFileDetails: MutableMap<String, Column> = mutableMapOf()
    _columnsFileDetails.put("id", Column("id", "TEXT", true, 1, null, 1))
    // senderId is both NOT NULL and the second key column. It must stay required, because the SQL
    // declares it TEXT NOT NULL.
    _columnsFileDetails.put("senderId", Column("senderId", "TEXT", true, 2, null, 1))
    _columnsFileDetails.put("name", Column("name", "TEXT", false, 0, null, 1))
    _columnsFileDetails.put("displayName", Column("displayName", "TEXT", false, 0, null, 1))
    _columnsFileDetails.put("created", Column("created", "INTEGER", true, 0, null, 1))
    _columnsFileDetails.put("modified", Column("modified", "INTEGER", true, 0, null, 1))
    _columnsFileDetails.put("typeName", Column("typeName", "TEXT", false, 0, null, 1))
    _columnsFileDetails.put("contentType", Column("contentType", "TEXT", false, 0, null, 1))
    _columnsFileDetails.put("description", Column("description", "TEXT", false, 0, null, 1))
    _columnsFileDetails.put("length", Column("length", "INTEGER", false, 0, null, 1))
    _columnsFileDetails.put("folder", Column("folder", "INTEGER", false, 0, null, 1))
    _columnsFileDetails.put("parentId", Column("parentId", "TEXT", false, 0, null, 1))
    _columnsFileDetails.put("appRoot", Column("appRoot", "INTEGER", false, 0, null, 1))
    _columnsFileDetails.put("subscriptionToken", Column("subscriptionToken", "TEXT", false, 0, null, 1))
    _columnsFileDetails.put("likeCountResponse", Column("likeCountResponse", "TEXT", false, 0, null, 1))
    _columnsFileDetails.put("commentCount", Column("commentCount", "INTEGER", false, 0, null, 1))
    _columnsFileDetails.put("permissions", Column("permissions", "TEXT", false, 0, null, 1))
    _columnsFileDetails.put("imageMetaData", Column("imageMetaData", "TEXT", false, 0, null, 1))
    _columnsFileDetails.put("subscribedForNotifications", Column("subscribedForNotifications", "INTEGER", true, 0, null, 1))
    _columnsFileDetails.put("authorName", Column("authorName", "TEXT", false, 0, null, 1))
    _columnsFileDetails.put("sender", Column("sender", "TEXT", false, 0, null, 1))
    val _foreignKeysFileDetails: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesFileDetails: MutableSet<Index> = mutableSetOf()
    val _infoFileDetails: TableInfo = TableInfo("file_details", _columnsFileDetails,
          _foreignKeysFileDetails, _indicesFileDetails)
    val _existingFileDetails: TableInfo = TableInfo.read(connection, "file_details")
    if (!_infoFileDetails.equals(_existingFileDetails)) {
      return ValidationResult(false,
            "file_details(com.quaranix.messenger.android.io.persistence.data.FileDetails).\n" +
            " Expected:\n" + _infoFileDetails + "\n" + " Found:\n" + _existingFileDetails)
    }
    // Every homepage column passes true as its third argument, matching the all NOT NULL
    // definition.
    val _columnsHomepage: MutableMap<String, Column> = mutableMapOf()
    _columnsHomepage.put("id", Column("id", "TEXT", true, 1, null, 1))
    _columnsHomepage.put("name", Column("name", "TEXT", true, 0, null, 1))
    _columnsHomepage.put("slug", Column("slug", "TEXT", true, 0, null, 1))
    _columnsHomepage.put("typeName", Column("typeName", "TEXT", true, 0, null, 1))
    _columnsHomepage.put("visibility", Column("visibility", "TEXT", true, 0, null, 1))
    _columnsHomepage.put("displayName", Column("displayName", "TEXT", true, 0, null, 1))
    val _foreignKeysHomepage: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesHomepage: MutableSet<Index> = mutableSetOf()
    val _infoHomepage: TableInfo = TableInfo("homepage", _columnsHomepage, _foreignKeysHomepage,
          _indicesHomepage)
    val _existingHomepage: TableInfo = TableInfo.read(connection, "homepage")
    if (!_infoHomepage.equals(_existingHomepage)) {
      return ValidationResult(false,
            "homepage(com.quaranix.messenger.android.io.persistence.data.Homepage).\n" +
            " Expected:\n" + _infoHomepage + "\n" + " Found:\n" + _existingHomepage)
    }
    // The widget key is id alone. revisionNumber is the only nullable column.
    val _columnsWidget: MutableMap<String, Column> = mutableMapOf()
    _columnsWidget.put("id", Column("id", "TEXT", true, 1, null, 1))
    _columnsWidget.put("parentId", Column("parentId", "TEXT", true, 0, null, 1))
    _columnsWidget.put("parentType", Column("parentType", "TEXT", true, 0, null, 1))
    _columnsWidget.put("type", Column("type", "TEXT", true, 0, null, 1))
    _columnsWidget.put("key", Column("key", "TEXT", true, 0, null, 1))
    _columnsWidget.put("slot", Column("slot", "TEXT", true, 0, null, 1))
    _columnsWidget.put("priority", Column("priority", "INTEGER", true, 0, null, 1))
    _columnsWidget.put("settings", Column("settings", "TEXT", true, 0, null, 1))
    _columnsWidget.put("revisionNumber", Column("revisionNumber", "INTEGER", false, 0, null, 1))
    val _foreignKeysWidget: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesWidget: MutableSet<Index> = mutableSetOf()
    val _infoWidget: TableInfo = TableInfo("widget", _columnsWidget, _foreignKeysWidget,
          _indicesWidget)
    val _existingWidget: TableInfo = TableInfo.read(connection, "widget")
    if (!_infoWidget.equals(_existingWidget)) {
      return ValidationResult(false,
            "widget(com.quaranix.messenger.android.io.persistence.data.Widget).\n" + " Expected:\n"
            + _infoWidget + "\n" + " Found:\n" + _existingWidget)
    }
    // The next two entries carry the reordered key: position 2 for articleId and position 1 for
    // widgetId.
    val _columnsLatestBlogArticle: MutableMap<String, Column> = mutableMapOf()
    // Although declared first, articleId is second in PRIMARY KEY(widgetId, articleId), so its key
    // position is 2.
    _columnsLatestBlogArticle.put("articleId", Column("articleId", "TEXT", true, 2, null, 1))
    // widgetId comes first in the key, so its key position is 1.
    _columnsLatestBlogArticle.put("widgetId", Column("widgetId", "TEXT", true, 1, null, 1))
    _columnsLatestBlogArticle.put("title", Column("title", "TEXT", true, 0, null, 1))
    _columnsLatestBlogArticle.put("senderName", Column("senderName", "TEXT", true, 0, null, 1))
    _columnsLatestBlogArticle.put("publishDate", Column("publishDate", "INTEGER", false, 0, null, 1))
    _columnsLatestBlogArticle.put("published", Column("published", "INTEGER", false, 0, null, 1))
    _columnsLatestBlogArticle.put("created", Column("created", "INTEGER", false, 0, null, 1))
    _columnsLatestBlogArticle.put("modified", Column("modified", "INTEGER", false, 0, null, 1))
    _columnsLatestBlogArticle.put("teaserImageWideFileId", Column("teaserImageWideFileId", "TEXT", false, 0, null, 1))
    _columnsLatestBlogArticle.put("teaserImageWideSenderId", Column("teaserImageWideSenderId", "TEXT", false, 0, null, 1))
    _columnsLatestBlogArticle.put("appDisplayName", Column("appDisplayName", "TEXT", false, 0, null, 1))
    _columnsLatestBlogArticle.put("articleTarget", Column("articleTarget", "TEXT", true, 0, null, 1))
    _columnsLatestBlogArticle.put("appTarget", Column("appTarget", "TEXT", true, 0, null, 1))
    _columnsLatestBlogArticle.put("belroRel", Column("belroRel", "TEXT", true, 0, null, 1))
    _columnsLatestBlogArticle.put("teaserText", Column("teaserText", "TEXT", false, 0, null, 1))
    val _foreignKeysLatestBlogArticle: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesLatestBlogArticle: MutableSet<Index> = mutableSetOf()
    val _infoLatestBlogArticle: TableInfo = TableInfo("latest_blog_article",
          _columnsLatestBlogArticle, _foreignKeysLatestBlogArticle, _indicesLatestBlogArticle)
    val _existingLatestBlogArticle: TableInfo = TableInfo.read(connection,
          "latest_blog_article")
    if (!_infoLatestBlogArticle.equals(_existingLatestBlogArticle)) {
      return ValidationResult(false,
            "latest_blog_article(com.quaranix.messenger.android.io.persistence.data.LatestBlogArticle).\n"
            + " Expected:\n" + _infoLatestBlogArticle + "\n" + " Found:\n"
            + _existingLatestBlogArticle)
    }
    // Unlike the blog table, articleId is position 1 and widgetId position 2 here, because this
    // key lists articleId first.
    val _columnsWikiArticleWidget: MutableMap<String, Column> = mutableMapOf()
    _columnsWikiArticleWidget.put("articleId", Column("articleId", "TEXT", true, 1, null, 1))
    _columnsWikiArticleWidget.put("widgetId", Column("widgetId", "TEXT", true, 2, null, 1))
    _columnsWikiArticleWidget.put("title", Column("title", "TEXT", false, 0, null, 1))
    _columnsWikiArticleWidget.put("senderName", Column("senderName", "TEXT", false, 0, null, 1))
    _columnsWikiArticleWidget.put("created", Column("created", "INTEGER", false, 0, null, 1))
    _columnsWikiArticleWidget.put("modified", Column("modified", "INTEGER", false, 0, null, 1))
    _columnsWikiArticleWidget.put("updated", Column("updated", "INTEGER", false, 0, null, 1))
    _columnsWikiArticleWidget.put("articleTarget", Column("articleTarget", "TEXT", false, 0, null, 1))
    _columnsWikiArticleWidget.put("belroRel", Column("belroRel", "TEXT", false, 0, null, 1))
    val _foreignKeysWikiArticleWidget: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesWikiArticleWidget: MutableSet<Index> = mutableSetOf()
    val _infoWikiArticleWidget: TableInfo = TableInfo("wiki_article_widget",
          _columnsWikiArticleWidget, _foreignKeysWikiArticleWidget, _indicesWikiArticleWidget)
    val _existingWikiArticleWidget: TableInfo = TableInfo.read(connection,
          "wiki_article_widget")
    if (!_infoWikiArticleWidget.equals(_existingWikiArticleWidget)) {
      return ValidationResult(false,
            "wiki_article_widget(com.quaranix.messenger.android.io.persistence.data.WikiArticleWidget).\n"
            + " Expected:\n" + _infoWikiArticleWidget + "\n" + " Found:\n"
            + _existingWikiArticleWidget)
    }
    // appId gets position 2 and widgetId position 1, following PRIMARY KEY(widgetId, appId).
    val _columnsLatestFiles: MutableMap<String, Column> = mutableMapOf()
    _columnsLatestFiles.put("appId", Column("appId", "TEXT", true, 2, null, 1))
    _columnsLatestFiles.put("widgetId", Column("widgetId", "TEXT", true, 1, null, 1))
    _columnsLatestFiles.put("files", Column("files", "TEXT", false, 0, null, 1))
    _columnsLatestFiles.put("app", Column("app", "TEXT", false, 0, null, 1))
    val _foreignKeysLatestFiles: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesLatestFiles: MutableSet<Index> = mutableSetOf()
    val _infoLatestFiles: TableInfo = TableInfo("latest_files", _columnsLatestFiles,
          _foreignKeysLatestFiles, _indicesLatestFiles)
    val _existingLatestFiles: TableInfo = TableInfo.read(connection, "latest_files")
    if (!_infoLatestFiles.equals(_existingLatestFiles)) {
      return ValidationResult(false,
            "latest_files(com.quaranix.messenger.android.io.persistence.data.LatestFiles).\n" +
            " Expected:\n" + _infoLatestFiles + "\n" + " Found:\n" + _existingLatestFiles)
    }
    // A two-column table keyed by id, with one nullable thumbnail value.
    val _columnsVideoPreviewData: MutableMap<String, Column> = mutableMapOf()
    _columnsVideoPreviewData.put("id", Column("id", "TEXT", true, 1, null, 1))
    _columnsVideoPreviewData.put("thumbnailUrl", Column("thumbnailUrl", "TEXT", false, 0, null, 1))
    val _foreignKeysVideoPreviewData: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesVideoPreviewData: MutableSet<Index> = mutableSetOf()
    val _infoVideoPreviewData: TableInfo = TableInfo("video_preview_data",
          _columnsVideoPreviewData, _foreignKeysVideoPreviewData, _indicesVideoPreviewData)
    val _existingVideoPreviewData: TableInfo = TableInfo.read(connection,
          "video_preview_data")
    if (!_infoVideoPreviewData.equals(_existingVideoPreviewData)) {
      return ValidationResult(false,
            "video_preview_data(com.quaranix.messenger.android.io.persistence.data.VideoPreviewData).\n"
            + " Expected:\n" + _infoVideoPreviewData + "\n" + " Found:\n"
            + _existingVideoPreviewData)
    }
    // senderId gets key position 1 and targetId, further down, gets position 2.
    val _columnsLikeEntity: MutableMap<String, Column> = mutableMapOf()
    _columnsLikeEntity.put("senderId", Column("senderId", "TEXT", true, 1, null, 1))
    _columnsLikeEntity.put("senderSlug", Column("senderSlug", "TEXT", true, 0, null, 1))
    _columnsLikeEntity.put("senderDisplayName", Column("senderDisplayName", "TEXT", true, 0, null, 1))
    _columnsLikeEntity.put("senderType", Column("senderType", "TEXT", false, 0, null, 1))
    _columnsLikeEntity.put("imageUrls", Column("imageUrls", "TEXT", true, 0, null, 1))
    _columnsLikeEntity.put("senderInitials", Column("senderInitials", "TEXT", false, 0, null, 1))
    _columnsLikeEntity.put("senderColor", Column("senderColor", "TEXT", false, 0, null, 1))
    _columnsLikeEntity.put("created", Column("created", "INTEGER", true, 0, null, 1))
    _columnsLikeEntity.put("modified", Column("modified", "INTEGER", true, 0, null, 1))
    // targetId is the second key column. It is also the first column of the composite index below.
    _columnsLikeEntity.put("targetId", Column("targetId", "TEXT", true, 2, null, 1))
    _columnsLikeEntity.put("targetType", Column("targetType", "TEXT", true, 0, null, 1))
    _columnsLikeEntity.put("isPublic", Column("isPublic", "INTEGER", true, 0, null, 1))
    _columnsLikeEntity.put("externalWorkspaceMember", Column("externalWorkspaceMember", "INTEGER", true, 0, null, 1))
    _columnsLikeEntity.put("reactionType", Column("reactionType", "TEXT", false, 0, null, 1))
    val _foreignKeysLikeEntity: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesLikeEntity: MutableSet<Index> = mutableSetOf()
    // The column order and the two ASC orders must match the CREATE INDEX on (targetId,
    // targetType).
    _indicesLikeEntity.add(Index("index_likesEntity_targetId_targetType", false,
          listOf("targetId", "targetType"), listOf("ASC", "ASC")))
    val _infoLikeEntity: TableInfo = TableInfo("likesEntity", _columnsLikeEntity,
          _foreignKeysLikeEntity, _indicesLikeEntity)
    val _existingLikeEntity: TableInfo = TableInfo.read(connection, "likesEntity")
    if (!_infoLikeEntity.equals(_existingLikeEntity)) {
      return ValidationResult(false,
            "likesEntity(com.quaranix.messenger.android.io.persistence.data.Like).\n" +
            " Expected:\n" + _infoLikeEntity + "\n" + " Found:\n" + _existingLikeEntity)
    }
    // news has about forty columns. The only key columns are id and personalFeedItem.
    val _columnsNews: MutableMap<String, Column> = mutableMapOf()
    _columnsNews.put("id", Column("id", "TEXT", true, 1, null, 1))
    _columnsNews.put("appId", Column("appId", "TEXT", false, 0, null, 1))
    _columnsNews.put("senderId", Column("senderId", "TEXT", false, 0, null, 1))
    _columnsNews.put("title", Column("title", "TEXT", false, 0, null, 1))
    _columnsNews.put("teaserText", Column("teaserText", "TEXT", false, 0, null, 1))
    _columnsNews.put("teaserImageUrl", Column("teaserImageUrl", "TEXT", false, 0, null, 1))
    _columnsNews.put("teaserImageWideUrl", Column("teaserImageWideUrl", "TEXT", false, 0, null, 1))
    _columnsNews.put("showTeaserWithText", Column("showTeaserWithText", "INTEGER", false, 0, null, 1))
    _columnsNews.put("senderName", Column("senderName", "TEXT", false, 0, null, 1))
    _columnsNews.put("senderType", Column("senderType", "TEXT", false, 0, null, 1))
    _columnsNews.put("typeName", Column("typeName", "TEXT", false, 0, null, 1))
    _columnsNews.put("created", Column("created", "INTEGER", false, 0, null, 1))
    _columnsNews.put("updated", Column("updated", "INTEGER", false, 0, null, 1))
    _columnsNews.put("publishDate", Column("publishDate", "INTEGER", false, 0, null, 1))
    _columnsNews.put("author", Column("author", "TEXT", false, 0, null, 1))
    _columnsNews.put("originalAuthor", Column("originalAuthor", "TEXT", false, 0, null, 1))
    _columnsNews.put("senderAvatarImageUrl", Column("senderAvatarImageUrl", "TEXT", false, 0, null, 1))
    _columnsNews.put("publishAsAuthor", Column("publishAsAuthor", "INTEGER", true, 0, null, 1))
    _columnsNews.put("translations", Column("translations", "TEXT", false, 0, null, 1))
    _columnsNews.put("defaultLanguage", Column("defaultLanguage", "TEXT", false, 0, null, 1))
    _columnsNews.put("published", Column("published", "INTEGER", true, 0, null, 1))
    _columnsNews.put("commentsEnabled", Column("commentsEnabled", "INTEGER", false, 0, null, 1))
    _columnsNews.put("commentsFrozen", Column("commentsFrozen", "INTEGER", false, 0, null, 1))
    _columnsNews.put("permissions", Column("permissions", "TEXT", false, 0, null, 1))
    _columnsNews.put("likeCountResponse", Column("likeCountResponse", "TEXT", false, 0, null, 1))
    _columnsNews.put("commentCount", Column("commentCount", "INTEGER", true, 0, null, 1))
    _columnsNews.put("subscriptionToken", Column("subscriptionToken", "TEXT", false, 0, null, 1))
    // personalFeedItem is an INTEGER used as key position 2, so the same news id under each flag
    // value counts as a different row.
    _columnsNews.put("personalFeedItem", Column("personalFeedItem", "INTEGER", true, 2, null, 1))
    _columnsNews.put("subscribedForNotifications", Column("subscribedForNotifications", "INTEGER", true, 0, null, 1))
    _columnsNews.put("usedLanguage", Column("usedLanguage", "TEXT", false, 0, null, 1))
    _columnsNews.put("isContentTranslatable", Column("isContentTranslatable", "INTEGER", true, 0, null, 1))
    _columnsNews.put("isTitleTranslatable", Column("isTitleTranslatable", "INTEGER", true, 0, null, 1))
    _columnsNews.put("isTeaserTranslatable", Column("isTeaserTranslatable", "INTEGER", true, 0, null, 1))
    _columnsNews.put("isTranslationDisplayed", Column("isTranslationDisplayed", "INTEGER", true, 0, null, 1))
    _columnsNews.put("titleTranslation", Column("titleTranslation", "TEXT", false, 0, null, 1))
    _columnsNews.put("teaserTranslation", Column("teaserTranslation", "TEXT", false, 0, null, 1))
    _columnsNews.put("teaserImageWideFileId", Column("teaserImageWideFileId", "TEXT", false, 0, null, 1))
    _columnsNews.put("teaserImageWideSenderId", Column("teaserImageWideSenderId", "TEXT", false, 0, null, 1))
    _columnsNews.put("podcastLanguages", Column("podcastLanguages", "TEXT", false, 0, null, 1))
    val _foreignKeysNews: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesNews: MutableSet<Index> = mutableSetOf()
    // There are no foreign keys or indexes, so only the column map decides whether news validates.
    val _infoNews: TableInfo = TableInfo("news", _columnsNews, _foreignKeysNews, _indicesNews)
    val _existingNews: TableInfo = TableInfo.read(connection, "news")
    if (!_infoNews.equals(_existingNews)) {
      return ValidationResult(false,
            "news(com.quaranix.messenger.android.io.persistence.data.News).\n" + " Expected:\n" +
            _infoNews + "\n" + " Found:\n" + _existingNews)
    }
    // page is checked like communities, with the composite (id, localType) key, but with its own
    // nullability, for example for displayName and name.
    val _columnsPage: MutableMap<String, Column> = mutableMapOf()
    _columnsPage.put("id", Column("id", "TEXT", true, 1, null, 1))
    _columnsPage.put("slug", Column("slug", "TEXT", false, 0, null, 1))
    _columnsPage.put("typeName", Column("typeName", "TEXT", true, 0, null, 1))
    _columnsPage.put("created", Column("created", "INTEGER", false, 0, null, 1))
    _columnsPage.put("displayNameInitials", Column("displayNameInitials", "TEXT", true, 0, null, 1))
    _columnsPage.put("displayName", Column("displayName", "TEXT", false, 0, null, 1))
    _columnsPage.put("color", Column("color", "TEXT", true, 0, null, 1))
    _columnsPage.put("modified", Column("modified", "INTEGER", false, 0, null, 1))
    _columnsPage.put("publishDate", Column("publishDate", "INTEGER", false, 0, null, 1))
    _columnsPage.put("name", Column("name", "TEXT", false, 0, null, 1))
    _columnsPage.put("description", Column("description", "TEXT", false, 0, null, 1))
    _columnsPage.put("usedLanguage", Column("usedLanguage", "TEXT", false, 0, null, 1))
    _columnsPage.put("defaultLanguage", Column("defaultLanguage", "TEXT", false, 0, null, 1))
    _columnsPage.put("published", Column("published", "INTEGER", false, 0, null, 1))
    _columnsPage.put("categories", Column("categories", "TEXT", false, 0, null, 1))
    _columnsPage.put("imageUrls", Column("imageUrls", "TEXT", false, 0, null, 1))
    _columnsPage.put("visibility", Column("visibility", "TEXT", true, 0, null, 1))
    _columnsPage.put("autoSubscribeType", Column("autoSubscribeType", "TEXT", false, 0, null, 1))
    _columnsPage.put("userSubscriptionsCount", Column("userSubscriptionsCount", "INTEGER", false, 0, null, 1))
    _columnsPage.put("pageIsPublic", Column("pageIsPublic", "INTEGER", true, 0, null, 1))
    _columnsPage.put("appNavigation", Column("appNavigation", "TEXT", false, 0, null, 1))
    _columnsPage.put("topApps", Column("topApps", "TEXT", false, 0, null, 1))
    _columnsPage.put("subscribed", Column("subscribed", "INTEGER", true, 0, null, 1))
    _columnsPage.put("autoSubscribe", Column("autoSubscribe", "INTEGER", true, 0, null, 1))
    _columnsPage.put("adminIds", Column("adminIds", "TEXT", false, 0, null, 1))
    _columnsPage.put("permissions", Column("permissions", "TEXT", false, 0, null, 1))
    // localType is again key position 2, matching PRIMARY KEY(id, localType) in the page SQL.
    _columnsPage.put("localType", Column("localType", "TEXT", true, 2, null, 1))
    val _foreignKeysPage: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesPage: MutableSet<Index> = mutableSetOf()
    val _infoPage: TableInfo = TableInfo("page", _columnsPage, _foreignKeysPage, _indicesPage)
    val _existingPage: TableInfo = TableInfo.read(connection, "page")
    if (!_infoPage.equals(_existingPage)) {
      return ValidationResult(false,
            "page(com.quaranix.messenger.android.io.persistence.data.Page).\n" + " Expected:\n" +
            _infoPage + "\n" + " Found:\n" + _existingPage)
    }
    // sender's required columns besides id are slug, created, modified, senderIsPublic and
    // imageUrls.
    val _columnsSender: MutableMap<String, Column> = mutableMapOf()
    _columnsSender.put("id", Column("id", "TEXT", true, 1, null, 1))
    _columnsSender.put("slug", Column("slug", "TEXT", true, 0, null, 1))
    _columnsSender.put("created", Column("created", "INTEGER", true, 0, null, 1))
    _columnsSender.put("modified", Column("modified", "INTEGER", true, 0, null, 1))
    _columnsSender.put("displayName", Column("displayName", "TEXT", false, 0, null, 1))
    _columnsSender.put("displayNameInitials", Column("displayNameInitials", "TEXT", false, 0, null, 1))
    _columnsSender.put("color", Column("color", "TEXT", false, 0, null, 1))
    _columnsSender.put("senderIsPublic", Column("senderIsPublic", "INTEGER", true, 0, null, 1))
    _columnsSender.put("imageUrls", Column("imageUrls", "TEXT", true, 0, null, 1))
    _columnsSender.put("typeName", Column("typeName", "TEXT", false, 0, null, 1))
    _columnsSender.put("externalWorkspaceMember", Column("externalWorkspaceMember", "INTEGER", false, 0, null, 1))
    val _foreignKeysSender: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesSender: MutableSet<Index> = mutableSetOf()
    val _infoSender: TableInfo = TableInfo("sender", _columnsSender, _foreignKeysSender,
          _indicesSender)
    val _existingSender: TableInfo = TableInfo.read(connection, "sender")
    if (!_infoSender.equals(_existingSender)) {
      return ValidationResult(false,
            "sender(com.quaranix.messenger.android.io.persistence.data.Sender).\n" + " Expected:\n" +
            _infoSender + "\n" + " Found:\n" + _existingSender)
    }
    // The timeline description is the only one in this method with an AUTOINCREMENT key, and it
    // pairs that key with a separate unique index.
    val _columnsTimelineItem: MutableMap<String, Column> = mutableMapOf()
    // notNull is false here because the SQL declares internalId INTEGER PRIMARY KEY AUTOINCREMENT
    // without NOT NULL. Adding NOT NULL to the SQL would require true here.
    _columnsTimelineItem.put("internalId", Column("internalId", "INTEGER", false, 1, null, 1))
    // id is required but not a key column, so its key position is 0. The server id is kept unique
    // only together with timelineSenderId, through the index.
    _columnsTimelineItem.put("id", Column("id", "TEXT", true, 0, null, 1))
    _columnsTimelineItem.put("data", Column("data", "TEXT", false, 0, null, 1))
    _columnsTimelineItem.put("timelineSenderId", Column("timelineSenderId", "TEXT", true, 0, null, 1))
    _columnsTimelineItem.put("author", Column("author", "TEXT", true, 0, null, 1))
    _columnsTimelineItem.put("recipient", Column("recipient", "TEXT", false, 0, null, 1))
    _columnsTimelineItem.put("itemType", Column("itemType", "TEXT", true, 0, null, 1))
    _columnsTimelineItem.put("created", Column("created", "INTEGER", true, 0, null, 1))
    _columnsTimelineItem.put("stickyExpiry", Column("stickyExpiry", "INTEGER", false, 0, null, 1))
    _columnsTimelineItem.put("restricted", Column("restricted", "INTEGER", false, 0, null, 1))
    _columnsTimelineItem.put("unread", Column("unread", "INTEGER", false, 0, null, 1))
    _columnsTimelineItem.put("parentPublic", Column("parentPublic", "INTEGER", false, 0, null, 1))
    _columnsTimelineItem.put("remoteReference", Column("remoteReference", "TEXT", false, 0, null, 1))
    _columnsTimelineItem.put("reportThresholdExceeded", Column("reportThresholdExceeded", "INTEGER", false, 0, null, 1))
    _columnsTimelineItem.put("likeCountResponse", Column("likeCountResponse", "TEXT", false, 0, null, 1))
    _columnsTimelineItem.put("relevantShareResponse", Column("relevantShareResponse", "TEXT", false, 0, null, 1))
    _columnsTimelineItem.put("commentCount", Column("commentCount", "INTEGER", false, 0, null, 1))
    _columnsTimelineItem.put("linkPreviews", Column("linkPreviews", "TEXT", false, 0, null, 1))
    _columnsTimelineItem.put("videoPreviews", Column("videoPreviews", "TEXT", false, 0, null, 1))
    _columnsTimelineItem.put("permissions", Column("permissions", "TEXT", false, 0, null, 1))
    _columnsTimelineItem.put("subscriptionToken", Column("subscriptionToken", "TEXT", false, 0, null, 1))
    _columnsTimelineItem.put("articleId", Column("articleId", "TEXT", false, 0, null, 1))
    _columnsTimelineItem.put("savedBookmark", Column("savedBookmark", "INTEGER", true, 0, null, 1))
    _columnsTimelineItem.put("bookMarkId", Column("bookMarkId", "TEXT", false, 0, null, 1))
    _columnsTimelineItem.put("isPostConfirmed", Column("isPostConfirmed", "INTEGER", true, 0, null, 1))
    _columnsTimelineItem.put("storyTarget", Column("storyTarget", "TEXT", false, 0, null, 1))
    _columnsTimelineItem.put("subscribedForNotifications", Column("subscribedForNotifications", "INTEGER", true, 0, null, 1))
    _columnsTimelineItem.put("isTranslatable", Column("isTranslatable", "INTEGER", true, 0, null, 1))
    _columnsTimelineItem.put("praisedSenders", Column("praisedSenders", "TEXT", false, 0, null, 1))
    val _foreignKeysTimelineItem: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesTimelineItem: MutableSet<Index> = mutableSetOf()
    // The index is named timelineItemServerId, is unique, and covers id then timelineSenderId,
    // both ASC, exactly as created.
    _indicesTimelineItem.add(Index("timelineItemServerId", true,
          listOf("id", "timelineSenderId"), listOf("ASC", "ASC")))
    val _infoTimelineItem: TableInfo = TableInfo("timelineItems", _columnsTimelineItem,
          _foreignKeysTimelineItem, _indicesTimelineItem)
    val _existingTimelineItem: TableInfo = TableInfo.read(connection, "timelineItems")
    if (!_infoTimelineItem.equals(_existingTimelineItem)) {
      return ValidationResult(false,
            "timelineItems(com.quaranix.messenger.android.io.persistence.data.TimelineItem).\n" +
            " Expected:\n" + _infoTimelineItem + "\n" + " Found:\n" + _existingTimelineItem)
    }
    // permissions has required edit, like, share and comment flags, and four nullable ones.
    val _columnsPermissions: MutableMap<String, Column> = mutableMapOf()
    _columnsPermissions.put("id", Column("id", "TEXT", true, 1, null, 1))
    _columnsPermissions.put("edit", Column("edit", "INTEGER", true, 0, null, 1))
    _columnsPermissions.put("like", Column("like", "INTEGER", true, 0, null, 1))
    _columnsPermissions.put("share", Column("share", "INTEGER", true, 0, null, 1))
    _columnsPermissions.put("comment", Column("comment", "INTEGER", true, 0, null, 1))
    _columnsPermissions.put("delete", Column("delete", "INTEGER", false, 0, null, 1))
    _columnsPermissions.put("actAsSender", Column("actAsSender", "INTEGER", false, 0, null, 1))
    _columnsPermissions.put("accessOriginalAuthor", Column("accessOriginalAuthor", "INTEGER", false, 0, null, 1))
    _columnsPermissions.put("sticky", Column("sticky", "INTEGER", false, 0, null, 1))
    val _foreignKeysPermissions: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesPermissions: MutableSet<Index> = mutableSetOf()
    // Expects a unique index literally named id on the id column, matching the CREATE UNIQUE INDEX
    // `id` statement.
    _indicesPermissions.add(Index("id", true, listOf("id"), listOf("ASC")))
    val _infoPermissions: TableInfo = TableInfo("permissions", _columnsPermissions,
          _foreignKeysPermissions, _indicesPermissions)
    val _existingPermissions: TableInfo = TableInfo.read(connection, "permissions")
    if (!_infoPermissions.equals(_existingPermissions)) {
      return ValidationResult(false,
            "permissions(com.quaranix.messenger.android.io.persistence.data.Permissions).\n" +
            " Expected:\n" + _infoPermissions + "\n" + " Found:\n" + _existingPermissions)
    }
    // notification requires messageKey, clicked, seen, created and typeName. Everything else may
    // be null.
    val _columnsNotification: MutableMap<String, Column> = mutableMapOf()
    _columnsNotification.put("id", Column("id", "TEXT", true, 1, null, 1))
    _columnsNotification.put("author", Column("author", "TEXT", false, 0, null, 1))
    _columnsNotification.put("messageKey", Column("messageKey", "TEXT", true, 0, null, 1))
    _columnsNotification.put("messageArguments", Column("messageArguments", "TEXT", false, 0, null, 1))
    _columnsNotification.put("category", Column("category", "TEXT", false, 0, null, 1))
    _columnsNotification.put("clicked", Column("clicked", "INTEGER", true, 0, null, 1))
    _columnsNotification.put("seen", Column("seen", "INTEGER", true, 0, null, 1))
    _columnsNotification.put("created", Column("created", "INTEGER", true, 0, null, 1))
    _columnsNotification.put("excerpt", Column("excerpt", "TEXT", false, 0, null, 1))
    _columnsNotification.put("typeName", Column("typeName", "TEXT", true, 0, null, 1))
    _columnsNotification.put("targetId", Column("targetId", "TEXT", false, 0, null, 1))
    _columnsNotification.put("target", Column("target", "TEXT", false, 0, null, 1))
    val _foreignKeysNotification: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesNotification: MutableSet<Index> = mutableSetOf()
    val _infoNotification: TableInfo = TableInfo("notification", _columnsNotification,
          _foreignKeysNotification, _indicesNotification)
    val _existingNotification: TableInfo = TableInfo.read(connection, "notification")
    if (!_infoNotification.equals(_existingNotification)) {
      return ValidationResult(false,
            "notification(com.quaranix.messenger.android.io.persistence.data.Notification).\n" +
            " Expected:\n" + _infoNotification + "\n" + " Found:\n" + _existingNotification)
    }
    // This description checks the page_apps table. Only id is a key column, and `key` and `active`
    // are the other required columns.
    val _columnsAppResponse: MutableMap<String, Column> = mutableMapOf()
    _columnsAppResponse.put("id", Column("id", "TEXT", true, 1, null, 1))
    _columnsAppResponse.put("key", Column("key", "TEXT", true, 0, null, 1))
    _columnsAppResponse.put("displayName", Column("displayName", "TEXT", false, 0, null, 1))
    _columnsAppResponse.put("slug", Column("slug", "TEXT", false, 0, null, 1))
    _columnsAppResponse.put("typeName", Column("typeName", "TEXT", false, 0, null, 1))
    _columnsAppResponse.put("active", Column("active", "INTEGER", true, 0, null, 1))
    _columnsAppResponse.put("senderId", Column("senderId", "TEXT", false, 0, null, 1))
    _columnsAppResponse.put("senderSlug", Column("senderSlug", "TEXT", false, 0, null, 1))
    _columnsAppResponse.put("senderType", Column("senderType", "TEXT", false, 0, null, 1))
    _columnsAppResponse.put("senderName", Column("senderName", "TEXT", false, 0, null, 1))
    _columnsAppResponse.put("rootFolderId", Column("rootFolderId", "TEXT", false, 0, null, 1))
    // The underscore is part of the real column name, so the map key and the Column name both keep
    // it.
    _columnsAppResponse.put("_permissions", Column("_permissions", "TEXT", false, 0, null, 1))
    // The map key is the bare keyword group, not the quoted form used in the CREATE TABLE.
    _columnsAppResponse.put("group", Column("group", "TEXT", false, 0, null, 1))
    _columnsAppResponse.put("settings", Column("settings", "TEXT", false, 0, null, 1))
    _columnsAppResponse.put("defaultLanguage", Column("defaultLanguage", "TEXT", false, 0, null, 1))
    val _foreignKeysAppResponse: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesAppResponse: MutableSet<Index> = mutableSetOf()
    val _infoAppResponse: TableInfo = TableInfo("page_apps", _columnsAppResponse,
          _foreignKeysAppResponse, _indicesAppResponse)
    val _existingAppResponse: TableInfo = TableInfo.read(connection, "page_apps")
    if (!_infoAppResponse.equals(_existingAppResponse)) {
      return ValidationResult(false,
            "page_apps(com.quaranix.messenger.android.io.model.receive.AppResponse).\n" +
            " Expected:\n" + _infoAppResponse + "\n" + " Found:\n" + _existingAppResponse)
    }
    // wiki_articles requires appId, parentPublic, shareCount, revisionNumber, commentCount and
    // subscribedForNotifications besides id.
    val _columnsWikiArticle: MutableMap<String, Column> = mutableMapOf()
    _columnsWikiArticle.put("id", Column("id", "TEXT", true, 1, null, 1))
    _columnsWikiArticle.put("appId", Column("appId", "TEXT", true, 0, null, 1))
    _columnsWikiArticle.put("senderId", Column("senderId", "TEXT", false, 0, null, 1))
    _columnsWikiArticle.put("author", Column("author", "TEXT", false, 0, null, 1))
    _columnsWikiArticle.put("title", Column("title", "TEXT", false, 0, null, 1))
    _columnsWikiArticle.put("created", Column("created", "INTEGER", false, 0, null, 1))
    _columnsWikiArticle.put("modified", Column("modified", "INTEGER", false, 0, null, 1))
    _columnsWikiArticle.put("displayName", Column("displayName", "TEXT", false, 0, null, 1))
    _columnsWikiArticle.put("typeName", Column("typeName", "TEXT", false, 0, null, 1))
    _columnsWikiArticle.put("itemType", Column("itemType", "TEXT", false, 0, null, 1))
    _columnsWikiArticle.put("parentPublic", Column("parentPublic", "INTEGER", true, 0, null, 1))
    _columnsWikiArticle.put("sortOrder", Column("sortOrder", "INTEGER", false, 0, null, 1))
    _columnsWikiArticle.put("wikiArticles", Column("wikiArticles", "INTEGER", false, 0, null, 1))
    _columnsWikiArticle.put("parentId", Column("parentId", "TEXT", false, 0, null, 1))
    _columnsWikiArticle.put("shareCount", Column("shareCount", "INTEGER", true, 0, null, 1))
    _columnsWikiArticle.put("revisionNumber", Column("revisionNumber", "INTEGER", true, 0, null, 1))
    _columnsWikiArticle.put("translations", Column("translations", "TEXT", false, 0, null, 1))
    _columnsWikiArticle.put("defaultLanguage", Column("defaultLanguage", "TEXT", false, 0, null, 1))
    _columnsWikiArticle.put("subscriptionToken", Column("subscriptionToken", "TEXT", false, 0, null, 1))
    _columnsWikiArticle.put("commentCount", Column("commentCount", "INTEGER", true, 0, null, 1))
    _columnsWikiArticle.put("likeCount", Column("likeCount", "TEXT", false, 0, null, 1))
    _columnsWikiArticle.put("permissions", Column("permissions", "TEXT", false, 0, null, 1))
    _columnsWikiArticle.put("subscribedForNotifications", Column("subscribedForNotifications", "INTEGER", true, 0, null, 1))
    _columnsWikiArticle.put("teaserImageWideUrl", Column("teaserImageWideUrl", "TEXT", false, 0, null, 1))
    _columnsWikiArticle.put("showTeaserWithText", Column("showTeaserWithText", "INTEGER", false, 0, null, 1))
    val _foreignKeysWikiArticle: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesWikiArticle: MutableSet<Index> = mutableSetOf()
    val _infoWikiArticle: TableInfo = TableInfo("wiki_articles", _columnsWikiArticle,
          _foreignKeysWikiArticle, _indicesWikiArticle)
    val _existingWikiArticle: TableInfo = TableInfo.read(connection, "wiki_articles")
    if (!_infoWikiArticle.equals(_existingWikiArticle)) {
      return ValidationResult(false,
            "wiki_articles(com.quaranix.messenger.android.io.persistence.data.WikiArticle).\n" +
            " Expected:\n" + _infoWikiArticle + "\n" + " Found:\n" + _existingWikiArticle)
    }
    // The poll table's key has widgetId at position 1 and optionId at position 2.
    val _columnsPollAnswer: MutableMap<String, Column> = mutableMapOf()
    // optionId is declared first but is second in PRIMARY KEY(widgetId, optionId), hence key
    // position 2.
    _columnsPollAnswer.put("optionId", Column("optionId", "TEXT", true, 2, null, 1))
    _columnsPollAnswer.put("widgetId", Column("widgetId", "TEXT", true, 1, null, 1))
    _columnsPollAnswer.put("answer", Column("answer", "TEXT", true, 0, null, 1))
    _columnsPollAnswer.put("voteCount", Column("voteCount", "INTEGER", false, 0, null, 1))
    _columnsPollAnswer.put("selected", Column("selected", "INTEGER", false, 0, null, 1))
    _columnsPollAnswer.put("voteId", Column("voteId", "TEXT", false, 0, null, 1))
    val _foreignKeysPollAnswer: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesPollAnswer: MutableSet<Index> = mutableSetOf()
    val _infoPollAnswer: TableInfo = TableInfo("poll_answer", _columnsPollAnswer,
          _foreignKeysPollAnswer, _indicesPollAnswer)
    val _existingPollAnswer: TableInfo = TableInfo.read(connection, "poll_answer")
    if (!_infoPollAnswer.equals(_existingPollAnswer)) {
      return ValidationResult(false,
            "poll_answer(com.quaranix.messenger.android.io.persistence.data.PollAnswer).\n" +
            " Expected:\n" + _infoPollAnswer + "\n" + " Found:\n" + _existingPollAnswer)
    }
    // A single required label key and one nullable integer.
    val _columnsRemoteKey: MutableMap<String, Column> = mutableMapOf()
    _columnsRemoteKey.put("label", Column("label", "TEXT", true, 1, null, 1))
    _columnsRemoteKey.put("nextKey", Column("nextKey", "INTEGER", false, 0, null, 1))
    val _foreignKeysRemoteKey: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesRemoteKey: MutableSet<Index> = mutableSetOf()
    val _infoRemoteKey: TableInfo = TableInfo("RemoteKey", _columnsRemoteKey,
          _foreignKeysRemoteKey, _indicesRemoteKey)
    val _existingRemoteKey: TableInfo = TableInfo.read(connection, "RemoteKey")
    if (!_infoRemoteKey.equals(_existingRemoteKey)) {
      return ValidationResult(false,
            "RemoteKey(com.quaranix.messenger.android.io.persistence.data.RemoteKey).\n" + " Expected:\n"
            + _infoRemoteKey + "\n" + " Found:\n" + _existingRemoteKey)
    }
    // bookmarkItems has a single key, idBookmark. Its required columns are author, targetId,
    // targetType, wasDeleted, totalElements, pageable, itemType and targetItemId.
    val _columnsSavedBookMarkItem: MutableMap<String, Column> = mutableMapOf()
    _columnsSavedBookMarkItem.put("idBookmark", Column("idBookmark", "TEXT", true, 1, null, 1))
    _columnsSavedBookMarkItem.put("created", Column("created", "INTEGER", false, 0, null, 1))
    _columnsSavedBookMarkItem.put("author", Column("author", "TEXT", true, 0, null, 1))
    _columnsSavedBookMarkItem.put("recipient", Column("recipient", "TEXT", false, 0, null, 1))
    _columnsSavedBookMarkItem.put("targetId", Column("targetId", "TEXT", true, 0, null, 1))
    _columnsSavedBookMarkItem.put("targetType", Column("targetType", "TEXT", true, 0, null, 1))
    _columnsSavedBookMarkItem.put("content", Column("content", "TEXT", false, 0, null, 1))
    _columnsSavedBookMarkItem.put("message", Column("message", "TEXT", false, 0, null, 1))
    _columnsSavedBookMarkItem.put("readConfirmation", Column("readConfirmation", "INTEGER", false, 0, null, 1))
    _columnsSavedBookMarkItem.put("wasDeleted", Column("wasDeleted", "INTEGER", true, 0, null, 1))
    _columnsSavedBookMarkItem.put("totalElements", Column("totalElements", "INTEGER", true, 0, null, 1))
    _columnsSavedBookMarkItem.put("last", Column("last", "INTEGER", false, 0, null, 1))
    _columnsSavedBookMarkItem.put("pageable", Column("pageable", "INTEGER", true, 0, null, 1))
    _columnsSavedBookMarkItem.put("itemType", Column("itemType", "TEXT", true, 0, null, 1))
    _columnsSavedBookMarkItem.put("event", Column("event", "TEXT", false, 0, null, 1))
    _columnsSavedBookMarkItem.put("article", Column("article", "TEXT", false, 0, null, 1))
    _columnsSavedBookMarkItem.put("page", Column("page", "TEXT", false, 0, null, 1))
    _columnsSavedBookMarkItem.put("workspace", Column("workspace", "TEXT", false, 0, null, 1))
    _columnsSavedBookMarkItem.put("relevantSharedData", Column("relevantSharedData", "TEXT", false, 0, null, 1))
    _columnsSavedBookMarkItem.put("targetItemId", Column("targetItemId", "TEXT", true, 0, null, 1))
    _columnsSavedBookMarkItem.put("attachment", Column("attachment", "TEXT", false, 0, null, 1))
    _columnsSavedBookMarkItem.put("linkPreviews", Column("linkPreviews", "TEXT", false, 0, null, 1))
    _columnsSavedBookMarkItem.put("videoPreviews", Column("videoPreviews", "TEXT", false, 0, null, 1))
    _columnsSavedBookMarkItem.put("storyTarget", Column("storyTarget", "TEXT", false, 0, null, 1))
    _columnsSavedBookMarkItem.put("isReadConfirmed", Column("isReadConfirmed", "INTEGER", false, 0, null, 1))
    _columnsSavedBookMarkItem.put("teaserTitle", Column("teaserTitle", "TEXT", false, 0, null, 1))
    _columnsSavedBookMarkItem.put("teaserContent", Column("teaserContent", "TEXT", false, 0, null, 1))
    _columnsSavedBookMarkItem.put("teaserMedia", Column("teaserMedia", "TEXT", false, 0, null, 1))
    _columnsSavedBookMarkItem.put("surveyLink", Column("surveyLink", "TEXT", false, 0, null, 1))
    _columnsSavedBookMarkItem.put("surveyButtonText", Column("surveyButtonText", "TEXT", false, 0, null, 1))
    _columnsSavedBookMarkItem.put("title", Column("title", "TEXT", false, 0, null, 1))
    _columnsSavedBookMarkItem.put("surveyType", Column("surveyType", "TEXT", false, 0, null, 1))
    _columnsSavedBookMarkItem.put("isTimelinePoll", Column("isTimelinePoll", "INTEGER", false, 0, null, 1))
    val _foreignKeysSavedBookMarkItem: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesSavedBookMarkItem: MutableSet<Index> = mutableSetOf()
    val _infoSavedBookMarkItem: TableInfo = TableInfo("bookmarkItems",
          _columnsSavedBookMarkItem, _foreignKeysSavedBookMarkItem, _indicesSavedBookMarkItem)
    val _existingSavedBookMarkItem: TableInfo = TableInfo.read(connection, "bookmarkItems")
    if (!_infoSavedBookMarkItem.equals(_existingSavedBookMarkItem)) {
      return ValidationResult(false,
            "bookmarkItems(com.quaranix.messenger.android.io.persistence.data.SavedBookMarkItem).\n" +
            " Expected:\n" + _infoSavedBookMarkItem + "\n" + " Found:\n"
            + _existingSavedBookMarkItem)
    }
    // Expects the plugin table with all four columns required.
    val _columnsPluginEntity: MutableMap<String, Column> = mutableMapOf()
    _columnsPluginEntity.put("id", Column("id", "TEXT", true, 1, null, 1))
    _columnsPluginEntity.put("manifest", Column("manifest", "TEXT", true, 0, null, 1))
    _columnsPluginEntity.put("enabled", Column("enabled", "INTEGER", true, 0, null, 1))
    _columnsPluginEntity.put("restricted", Column("restricted", "INTEGER", true, 0, null, 1))
    val _foreignKeysPluginEntity: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesPluginEntity: MutableSet<Index> = mutableSetOf()
    val _infoPluginEntity: TableInfo = TableInfo("plugins", _columnsPluginEntity,
          _foreignKeysPluginEntity, _indicesPluginEntity)
    val _existingPluginEntity: TableInfo = TableInfo.read(connection, "plugins")
    if (!_infoPluginEntity.equals(_existingPluginEntity)) {
      return ValidationResult(false,
            "plugins(com.quaranix.messenger.android.io.persistence.data.PluginEntity).\n" +
            " Expected:\n" + _infoPluginEntity + "\n" + " Found:\n" + _existingPluginEntity)
    }
    // event's only required columns besides id are startDate and endDate, both TEXT.
    val _columnsEvent: MutableMap<String, Column> = mutableMapOf()
    _columnsEvent.put("id", Column("id", "TEXT", true, 1, null, 1))
    _columnsEvent.put("slug", Column("slug", "TEXT", false, 0, null, 1))
    _columnsEvent.put("typeName", Column("typeName", "TEXT", false, 0, null, 1))
    _columnsEvent.put("created", Column("created", "INTEGER", false, 0, null, 1))
    _columnsEvent.put("modified", Column("modified", "INTEGER", false, 0, null, 1))
    _columnsEvent.put("displayNameInitials", Column("displayNameInitials", "TEXT", false, 0, null, 1))
    _columnsEvent.put("displayName", Column("displayName", "TEXT", false, 0, null, 1))
    _columnsEvent.put("color", Column("color", "TEXT", false, 0, null, 1))
    _columnsEvent.put("visibilityName", Column("visibilityName", "TEXT", false, 0, null, 1))
    _columnsEvent.put("imageUrls", Column("imageUrls", "TEXT", false, 0, null, 1))
    _columnsEvent.put("defaultLanguage", Column("defaultLanguage", "TEXT", false, 0, null, 1))
    _columnsEvent.put("usedLanguage", Column("usedLanguage", "TEXT", false, 0, null, 1))
    _columnsEvent.put("deleted", Column("deleted", "INTEGER", false, 0, null, 1))
    _columnsEvent.put("name", Column("name", "TEXT", false, 0, null, 1))
    _columnsEvent.put("place", Column("place", "TEXT", false, 0, null, 1))
    _columnsEvent.put("description", Column("description", "TEXT", false, 0, null, 1))
    // startDate is checked as TEXT, so switching it to an integer type in the SQL would also mean
    // changing this entry.
    _columnsEvent.put("startDate", Column("startDate", "TEXT", true, 0, null, 1))
    _columnsEvent.put("endDate", Column("endDate", "TEXT", true, 0, null, 1))
    _columnsEvent.put("timezone", Column("timezone", "TEXT", false, 0, null, 1))
    _columnsEvent.put("fullDay", Column("fullDay", "INTEGER", false, 0, null, 1))
    _columnsEvent.put("showParticipants", Column("showParticipants", "INTEGER", false, 0, null, 1))
    _columnsEvent.put("requestDefiniteAnswer", Column("requestDefiniteAnswer", "INTEGER", false, 0, null, 1))
    _columnsEvent.put("status", Column("status", "TEXT", false, 0, null, 1))
    _columnsEvent.put("attendingCount", Column("attendingCount", "INTEGER", false, 0, null, 1))
    _columnsEvent.put("isPublic", Column("isPublic", "INTEGER", false, 0, null, 1))
    _columnsEvent.put("limitedParticipants", Column("limitedParticipants", "TEXT", false, 0, null, 1))
    _columnsEvent.put("participationPermission", Column("participationPermission", "TEXT", false, 0, null, 1))
    _columnsEvent.put("host", Column("host", "TEXT", false, 0, null, 1))
    val _foreignKeysEvent: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesEvent: MutableSet<Index> = mutableSetOf()
    val _infoEvent: TableInfo = TableInfo("event", _columnsEvent, _foreignKeysEvent,
          _indicesEvent)
    val _existingEvent: TableInfo = TableInfo.read(connection, "event")
    if (!_infoEvent.equals(_existingEvent)) {
      return ValidationResult(false,
            "event(com.quaranix.messenger.android.io.persistence.data.Event).\n" + " Expected:\n" +
            _infoEvent + "\n" + " Found:\n" + _existingEvent)
    }
    // A required id and two nullable page numbers, with no indexes.
    val _columnsEventRemoteKey: MutableMap<String, Column> = mutableMapOf()
    _columnsEventRemoteKey.put("id", Column("id", "TEXT", true, 1, null, 1))
    _columnsEventRemoteKey.put("prevPage", Column("prevPage", "INTEGER", false, 0, null, 1))
    _columnsEventRemoteKey.put("nextPage", Column("nextPage", "INTEGER", false, 0, null, 1))
    val _foreignKeysEventRemoteKey: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesEventRemoteKey: MutableSet<Index> = mutableSetOf()
    val _infoEventRemoteKey: TableInfo = TableInfo("eventRemoteKeys", _columnsEventRemoteKey,
          _foreignKeysEventRemoteKey, _indicesEventRemoteKey)
    val _existingEventRemoteKey: TableInfo = TableInfo.read(connection, "eventRemoteKeys")
    if (!_infoEventRemoteKey.equals(_existingEventRemoteKey)) {
      return ValidationResult(false,
            "eventRemoteKeys(com.quaranix.messenger.android.io.persistence.data.EventRemoteKey).\n" +
            " Expected:\n" + _infoEventRemoteKey + "\n" + " Found:\n" + _existingEventRemoteKey)
    }
    // The last table in the second schema. A match here leads to the final true result.
    val _columnsLaunchpadCategory: MutableMap<String, Column> = mutableMapOf()
    _columnsLaunchpadCategory.put("id", Column("id", "TEXT", true, 1, null, 1))
    _columnsLaunchpadCategory.put("name", Column("name", "TEXT", false, 0, null, 1))
    _columnsLaunchpadCategory.put("content", Column("content", "TEXT", false, 0, null, 1))
    val _foreignKeysLaunchpadCategory: MutableSet<ForeignKey> = mutableSetOf()
    val _indicesLaunchpadCategory: MutableSet<Index> = mutableSetOf()
    val _infoLaunchpadCategory: TableInfo = TableInfo("launchpad_category",
          _columnsLaunchpadCategory, _foreignKeysLaunchpadCategory, _indicesLaunchpadCategory)
    val _existingLaunchpadCategory: TableInfo = TableInfo.read(connection,
          "launchpad_category")
    if (!_infoLaunchpadCategory.equals(_existingLaunchpadCategory)) {
      return ValidationResult(false,
            "launchpad_category(com.quaranix.messenger.android.io.persistence.data.LaunchpadCategory).\n"
            + " Expected:\n" + _infoLaunchpadCategory + "\n" + " Found:\n"
            + _existingLaunchpadCategory)
    }
    // Reached only when all 26 tables of the second schema match their expected descriptions.
    return ValidationResult(true, null)
  }

  /**
   * Shared SQL for the full-text search on contacts. createAllTables and onPostMigrate run these
   * statements, and validateMainSchema builds its expected FTS description from the same table
   * string, so editing a constant changes creation and validation together.
   */
  companion object {
    /**
     * The contacts' names for the colleague search (ContactSearchViewModel's `Contact_FTS MATCH`): an FTS4 table on
     * `contact`'s rows, as Room writes it for a full-text entity of that content entity.
     */
    const val CONTACT_FTS_TABLE = "CREATE VIRTUAL TABLE IF NOT EXISTS `Contact_FTS` USING FTS4(`firstName` TEXT, `lastName` TEXT, `displayName` TEXT NOT NULL, content=`contact`)"

    /** Room's content-sync triggers, which keep `Contact_FTS` in step with each write to `contact`. */
    val CONTACT_FTS_TRIGGERS = listOf(
      "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_Contact_FTS_BEFORE_UPDATE BEFORE UPDATE ON `contact` BEGIN DELETE FROM `Contact_FTS` WHERE `docid`=OLD.`rowid`; END",
      "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_Contact_FTS_BEFORE_DELETE BEFORE DELETE ON `contact` BEGIN DELETE FROM `Contact_FTS` WHERE `docid`=OLD.`rowid`; END",
      "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_Contact_FTS_AFTER_UPDATE AFTER UPDATE ON `contact` BEGIN INSERT INTO `Contact_FTS`(`docid`, `firstName`, `lastName`, `displayName`) VALUES (NEW.`rowid`, NEW.`firstName`, NEW.`lastName`, NEW.`displayName`); END",
      "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_Contact_FTS_AFTER_INSERT AFTER INSERT ON `contact` BEGIN INSERT INTO `Contact_FTS`(`docid`, `firstName`, `lastName`, `displayName`) VALUES (NEW.`rowid`, NEW.`firstName`, NEW.`lastName`, NEW.`displayName`); END",
    )
  }
}
