/*
 * Holds the INSERT text and column binding for seventeen tables in one Room EntityInsertAdapter,
 * picking the table by $id. Ids 0 to 15 each name one table, and any other id falls through to
 * video_preview_data. Room prepares the SQL from createQuery and then calls bind for each entity,
 * so the placeholder order in each query must match the 1-based indices used in the same-numbered
 * branch of bind. Entities arrive as Any? and are cast inside bind, so an object of the wrong
 * class for the id throws ClassCastException before anything is bound.
 */
package app.persistence

import app.model2.AttachmentUpload
import app.model2.ChannelContact
import app.model2.ChannelDraft
import app.model2.ChannelPinned
import app.model2.EventRemoteKey
import app.model2.Homepage
import app.model2.MessageAttachment
import app.model2.MessagesSyncMarker
import app.model2.NewColleague
import app.model2.Permissions2
import app.model2.PollAnswer
import app.model2.SendChannelRead
import app.model2.TimeTrackingEntity
import app.model2.TranslationsEntity
import app.model2.UnreadMessageCount
import app.model2.VideoPreviewData
import androidx.sqlite.SQLiteStatement

public class EntityInsertAdapter@PublishedApi internal constructor(
  @field:JvmField
  @PublishedApi
  internal val `$id`: Int,
) : androidx.room.EntityInsertAdapter<Any?>() {
  /**
   * Each branch lists its columns in the order bind fills them. For example, id 2 yields four
   * placeholders for channelId, contactId, active and deleted, which bind fills at indices 1 to 4.
   */
  public override fun createQuery(): String {
    var _result: String
    when (`$id`) {
      0 -> _result = "INSERT OR IGNORE INTO `attachment_download` (`id`,`downloadId`) VALUES (?,?)"
      1 -> _result = "INSERT OR IGNORE INTO `attachment_upload` (`id`,`attachmentId`,`channelId`) VALUES (?,?,?)"
      2 -> _result = "INSERT OR IGNORE INTO `channel_contact` (`channelId`,`contactId`,`active`,`deleted`) VALUES (?,?,?,?)"
      3 -> _result = "INSERT OR IGNORE INTO `channel_draft` (`channelId`,`draft`) VALUES (?,?)"
      4 -> _result = "INSERT OR IGNORE INTO `channel_pin` (`channelId`,`pinned`) VALUES (?,?)"
      // This is the only branch that uses INSERT OR REPLACE, so a conflicting eventRemoteKeys row
      // is overwritten. Every other table uses OR IGNORE, which keeps the existing row and
      // silently drops the new one.
      5 -> _result = "INSERT OR REPLACE INTO `eventRemoteKeys` (`id`,`prevPage`,`nextPage`) VALUES (?,?,?)"
      6 -> _result = "INSERT OR IGNORE INTO `homepage` (`id`,`name`,`slug`,`typeName`,`visibility`,`displayName`) VALUES (?,?,?,?,?,?)"
      7 -> _result = "INSERT OR IGNORE INTO `message_attachment` (`messageId`,`attachmentId`) VALUES (?,?)"
      8 -> _result = "INSERT OR IGNORE INTO `messages_syncmarker` (`channelId`,`minLastSyncedUpdatedId`,`maxLastSyncedUpdatedId`) VALUES (?,?,?)"
      9 -> _result = "INSERT OR IGNORE INTO `newColleagues` (`id`,`joinedTs`,`firstName`,`lastName`,`email`,`color`,`avatar`,`displayName`,`displayNameInitials`,`userHasSeen`) VALUES (?,?,?,?,?,?,?,?,?,?)"
      10 -> _result = "INSERT OR IGNORE INTO `permissions` (`id`,`edit`,`like`,`share`,`comment`,`delete`,`actAsSender`,`accessOriginalAuthor`,`sticky`) VALUES (?,?,?,?,?,?,?,?,?)"
      11 -> _result = "INSERT OR IGNORE INTO `poll_answer` (`optionId`,`widgetId`,`answer`,`voteCount`,`selected`,`voteId`) VALUES (?,?,?,?,?,?)"
      12 -> _result = "INSERT OR IGNORE INTO `send_channel_read` (`channelId`,`contactId`) VALUES (?,?)"
      // nullif(?, 0) writes NULL whenever the bound id is 0, so an id of 0 from bind never reaches
      // the table as 0.
      13 -> _result = "INSERT OR IGNORE INTO `time_tracking` (`id`,`startTime`,`endTime`) VALUES (nullif(?, 0),?,?)"
      14 -> _result = "INSERT OR IGNORE INTO `custom_translations` (`id`,`customTranslation`) VALUES (?,?)"
      15 -> _result = "INSERT OR IGNORE INTO `unread_message_count` (`channelId`,`contactId`,`count`) VALUES (?,?,?)"
      else -> _result = "INSERT OR IGNORE INTO `video_preview_data` (`id`,`thumbnailUrl`) VALUES (?,?)"
    }
    return _result
  }

  public override fun bind(statement: SQLiteStatement, entity: Any?) {
    // Each branch casts to the entity class for its table and binds by 1-based position in the
    // matching query.
    when (`$id`) {
      0 -> {
        // Binding for attachment_download always fails: null fails the non-null check, anything else fails the cast.
        if (entity == null) throw NullPointerException("entity")
        throw ClassCastException()
      }
      1 -> {
        // Nullable text such as attachmentId is bound as an explicit NULL when absent; non-null
        // fields go straight to bindText.
        val _entity = entity as AttachmentUpload
        statement.bindText(1, _entity.id)
        val _tmpAttachmentId = _entity.attachmentId
        if (_tmpAttachmentId == null) statement.bindNull(2) else statement.bindText(2, _tmpAttachmentId)
        statement.bindText(3, _entity.channelId)
      }
      2 -> {
        val _entity = entity as ChannelContact
        statement.bindText(1, _entity.channelId)
        statement.bindText(2, _entity.contactId)
        val _active = _entity.active
        // Nullable Booleans are stored as 1, 0 or NULL. For example, active = true with deleted =
        // null binds 1 at index 3 and NULL at index 4.
        if (_active == null) statement.bindNull(3) else statement.bindLong(3, (if (_active) 1 else 0).toLong())
        val _deleted = _entity.deleted
        if (_deleted == null) statement.bindNull(4) else statement.bindLong(4, (if (_deleted) 1 else 0).toLong())
      }
      3 -> {
        val _entity = entity as ChannelDraft
        statement.bindText(1, _entity.channelId)
        statement.bindText(2, _entity.draft)
      }
      4 -> {
        val _entity = entity as ChannelPinned
        statement.bindText(1, _entity.channelId)
        // pinned is widened to Long before binding, because bindLong is the only integer binder
        // used.
        statement.bindLong(2, _entity.pinned.toLong())
      }
      5 -> {
        val _entity = entity as EventRemoteKey
        statement.bindText(1, _entity.id)
        val _tmpPrevPage = _entity.prevPage
        // prevPage and nextPage bind NULL when absent, so a missing page stays distinct from page
        // 0.
        if (_tmpPrevPage == null) statement.bindNull(2) else statement.bindLong(2, _tmpPrevPage.toLong())
        val _tmpNextPage = _entity.nextPage
        if (_tmpNextPage == null) statement.bindNull(3) else statement.bindLong(3, _tmpNextPage.toLong())
      }
      6 -> {
        val _entity = entity as Homepage
        statement.bindText(1, _entity.id)
        statement.bindText(2, _entity.name)
        statement.bindText(3, _entity.slug)
        statement.bindText(4, _entity.typeName)
        statement.bindText(5, _entity.visibility)
        statement.bindText(6, _entity.displayName)
      }
      7 -> {
        val _entity = entity as MessageAttachment
        statement.bindText(1, _entity.messageId)
        statement.bindText(2, _entity.attachmentId)
      }
      8 -> {
        val _entity = entity as MessagesSyncMarker
        statement.bindText(1, _entity.channelId)
        // Both sync markers are bound as non-null longs, with no NULL branch.
        statement.bindLong(2, _entity.minLastSyncedUpdatedId)
        statement.bindLong(3, _entity.maxLastSyncedUpdatedId)
      }
      9 -> {
        val _entity = entity as NewColleague
        statement.bindText(1, _entity.id)
        statement.bindLong(2, _entity.joinedTs)
        val _tmpFirstName = _entity.firstName
        if (_tmpFirstName == null) statement.bindNull(3) else statement.bindText(3, _tmpFirstName)
        val _tmpLastName = _entity.lastName
        if (_tmpLastName == null) statement.bindNull(4) else statement.bindText(4, _tmpLastName)
        val _tmpEmail = _entity.email
        if (_tmpEmail == null) statement.bindNull(5) else statement.bindText(5, _tmpEmail)
        val _tmpColor = _entity.color
        if (_tmpColor == null) statement.bindNull(6) else statement.bindText(6, _tmpColor)
        val _tmpAvatar = _entity.avatar
        if (_tmpAvatar == null) statement.bindNull(7) else statement.bindText(7, _tmpAvatar)
        val _tmpDisplayName = _entity.displayName
        if (_tmpDisplayName == null) statement.bindNull(8) else statement.bindText(8, _tmpDisplayName)
        statement.bindText(9, _entity.displayNameInitials)
        // userHasSeen is a non-null flag, so it is always bound as 1 or 0, never NULL.
        statement.bindLong(10, (if (_entity.userHasSeen) 1 else 0).toLong())
      }
      10 -> {
        val _entity = entity as Permissions2
        statement.bindText(1, _entity.id)
        // The first four permission flags are non-null and always become 1 or 0. The last four
        // (delete, actAsSender, accessOriginalAuthor, sticky) are nullable and become NULL when
        // unset.
        statement.bindLong(2, (if (_entity.edit) 1 else 0).toLong())
        statement.bindLong(3, (if (_entity.like) 1 else 0).toLong())
        statement.bindLong(4, (if (_entity.share) 1 else 0).toLong())
        statement.bindLong(5, (if (_entity.comment) 1 else 0).toLong())
        val _tmpDelete = _entity.delete?.let { if (it) 1 else 0 }
        if (_tmpDelete == null) statement.bindNull(6) else statement.bindLong(6, _tmpDelete.toLong())
        val _tmpActAsSender = _entity.actAsSender?.let { if (it) 1 else 0 }
        if (_tmpActAsSender == null) statement.bindNull(7) else statement.bindLong(7, _tmpActAsSender.toLong())
        val _tmpAccessOriginalAuthor = _entity.accessOriginalAuthor?.let { if (it) 1 else 0 }
        if (_tmpAccessOriginalAuthor == null) statement.bindNull(8) else statement.bindLong(8, _tmpAccessOriginalAuthor.toLong())
        val _tmpSticky = _entity.sticky?.let { if (it) 1 else 0 }
        if (_tmpSticky == null) statement.bindNull(9) else statement.bindLong(9, _tmpSticky.toLong())
      }
      11 -> {
        val _entity = entity as PollAnswer
        statement.bindText(1, _entity.optionId)
        statement.bindText(2, _entity.widgetId)
        statement.bindText(3, _entity.answer)
        val _tmpVoteCount = _entity.voteCount
        // voteCount and selected keep NULL apart from 0 and false. For example, selected = false
        // binds 0, while selected = null binds NULL.
        if (_tmpVoteCount == null) statement.bindNull(4) else statement.bindLong(4, _tmpVoteCount.toLong())
        val _tmpSelected = _entity.selected?.let { if (it) 1 else 0 }
        if (_tmpSelected == null) statement.bindNull(5) else statement.bindLong(5, _tmpSelected.toLong())
        val _tmpVoteId = _entity.voteId
        if (_tmpVoteId == null) statement.bindNull(6) else statement.bindText(6, _tmpVoteId)
      }
      12 -> {
        val _entity = entity as SendChannelRead
        statement.bindText(1, _entity.channelId)
        statement.bindText(2, _entity.contactId)
      }
      13 -> {
        val _entity = entity as TimeTrackingEntity
        // id is widened to Long; the nullif in query 13 then turns an id of 0 into NULL.
        statement.bindLong(1, _entity.id.toLong())
        statement.bindLong(2, _entity.startTime)
        statement.bindLong(3, _entity.endTime)
      }
      14 -> {
        val _entity = entity as TranslationsEntity
        statement.bindText(1, _entity.id)
        statement.bindText(2, _entity.customTranslation)
      }
      15 -> {
        val _entity = entity as UnreadMessageCount
        statement.bindText(1, _entity.channelId)
        statement.bindText(2, _entity.contactId)
        // count is widened to Long; channelId and contactId are non-null text.
        statement.bindLong(3, _entity.count.toLong())
      }
      else -> {
        val _entity = entity as VideoPreviewData
        statement.bindText(1, _entity.id)
        val _tmpThumbnailUrl = _entity.thumbnailUrl
        // thumbnailUrl is optional and binds NULL when absent, while id is always text.
        if (_tmpThumbnailUrl == null) statement.bindNull(2) else statement.bindText(2, _tmpThumbnailUrl)
      }
    }
  }
}
