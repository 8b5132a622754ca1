/*
 * Binds Room entities to the DELETE and UPDATE statements run by Room's delete-or-update adapter,
 * one table per classId. createQuery and bind switch on the same classId, so each bind branch must
 * fill exactly the placeholders of its matching query, left to right. Room's base adapter prepares
 * the SQL from createQuery and calls bind with each entity. UPDATE branches bind every SET column
 * and then bind the key columns again for the WHERE clause. DELETE branches bind only the key.
 * Booleans are stored as 1 or 0, and nullable fields become SQL NULL.
 */
package app.persistence

import app.model2.Attachment
import app.model2.AttachmentUpload
import app.model2.ChannelContact
import app.model2.ChannelDraft
import app.model2.ChannelPinned
import app.model2.FileUpload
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
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

// classId selects which entity table this adapter writes to.
class EntityBindingAdapter(val classId: Int) :
    EntityDeleteOrUpdateAdapter<Any>() {

    /**
     * Any classId outside 0 to 17, including negatives, falls through to the video_preview_data
     * update.
     */
    override fun createQuery(): String {
        return when (classId) {
            0 -> "DELETE FROM `attachment` WHERE `id` = ?"
            // With UPDATE OR ABORT, a write that breaks a constraint makes SQLite undo this
            // statement's changes and raise an error. Earlier statements in the same transaction
            // are left in place.
            1 -> "UPDATE" + " " + "OR" + " " + "ABORT" + " " + "`attachment_download`" + " " + "SET" + " " + "`id` = ?,`downloadId` = ?" + " " + "WHERE" + " " + "`id` = ?"
            2 -> "DELETE FROM `attachment_upload` WHERE `id` = ?"
            3 -> "UPDATE" + " " + "OR" + " " + "ABORT" + " " + "`attachment_upload`" + " " + "SET" + " " + "`id` = ?,`attachmentId` = ?,`channelId` = ?" + " " + "WHERE" + " " + "`id` = ?"
            // Composite key: 4 SET placeholders plus 2 WHERE placeholders make 6, which matches
            // bind indexes 1 to 6 in branch 4.
            4 -> "UPDATE" + " " + "OR" + " " + "ABORT" + " " + "`channel_contact`" + " " + "SET" + " " + "`channelId` = ?,`contactId` = ?,`active` = ?,`deleted` = ?" + " " + "WHERE" + " " + "`channelId` = ? AND `contactId` = ?"
            5 -> "UPDATE" + " " + "OR" + " " + "ABORT" + " " + "`channel_draft`" + " " + "SET" + " " + "`channelId` = ?,`draft` = ?" + " " + "WHERE" + " " + "`channelId` = ?"
            6 -> "UPDATE" + " " + "OR" + " " + "ABORT" + " " + "`channel_pin`" + " " + "SET" + " " + "`channelId` = ?,`pinned` = ?" + " " + "WHERE" + " " + "`channelId` = ?"
            7 -> "DELETE FROM `file_upload` WHERE `id` = ?"
            8 -> "UPDATE" + " " + "OR" + " " + "ABORT" + " " + "`homepage`" + " " + "SET" + " " + "`id` = ?,`name` = ?,`slug` = ?,`typeName` = ?,`visibility` = ?,`displayName` = ?" + " " + "WHERE" + " " + "`id` = ?"
            9 -> "UPDATE" + " " + "OR" + " " + "ABORT" + " " + "`message_attachment`" + " " + "SET" + " " + "`messageId` = ?,`attachmentId` = ?" + " " + "WHERE" + " " + "`messageId` = ? AND `attachmentId` = ?"
            10 -> "UPDATE" + " " + "OR" + " " + "ABORT" + " " + "`messages_syncmarker`" + " " + "SET" + " " + "`channelId` = ?,`minLastSyncedUpdatedId` = ?,`maxLastSyncedUpdatedId` = ?" + " " + "WHERE" + " " + "`channelId` = ?"
            11 -> "UPDATE" + " " + "OR" + " " + "ABORT" + " " + "`newColleagues`" + " " + "SET" + " " + "`id` = ?,`joinedTs` = ?,`firstName` = ?,`lastName` = ?,`email` = ?,`color` = ?,`avatar` = ?,`displayName` = ?,`displayNameInitials` = ?,`userHasSeen` = ?" + " " + "WHERE" + " " + "`id` = ?"
            // Column names are wrapped in backticks, which lets SQLite accept names such as like
            // and delete that are SQL keywords.
            12 -> "UPDATE" + " " + "OR" + " " + "ABORT" + " " + "`permissions`" + " " + "SET" + " " + "`id` = ?,`edit` = ?,`like` = ?,`share` = ?,`comment` = ?,`delete` = ?,`actAsSender` = ?,`accessOriginalAuthor` = ?,`sticky` = ?" + " " + "WHERE" + " " + "`id` = ?"
            // The WHERE order (widgetId, then optionId) is the reverse of the SET order, so bind
            // puts widgetId at 7 and optionId at 8.
            13 -> "UPDATE" + " " + "OR" + " " + "ABORT" + " " + "`poll_answer`" + " " + "SET" + " " + "`optionId` = ?,`widgetId` = ?,`answer` = ?,`voteCount` = ?,`selected` = ?,`voteId` = ?" + " " + "WHERE" + " " + "`widgetId` = ? AND `optionId` = ?"
            14 -> "UPDATE" + " " + "OR" + " " + "ABORT" + " " + "`send_channel_read`" + " " + "SET" + " " + "`channelId` = ?,`contactId` = ?" + " " + "WHERE" + " " + "`channelId` = ? AND `contactId` = ?"
            15 -> "UPDATE" + " " + "OR" + " " + "ABORT" + " " + "`time_tracking`" + " " + "SET" + " " + "`id` = ?,`startTime` = ?,`endTime` = ?" + " " + "WHERE" + " " + "`id` = ?"
            16 -> "UPDATE" + " " + "OR" + " " + "ABORT" + " " + "`custom_translations`" + " " + "SET" + " " + "`id` = ?,`customTranslation` = ?" + " " + "WHERE" + " " + "`id` = ?"
            17 -> "UPDATE" + " " + "OR" + " " + "ABORT" + " " + "`unread_message_count`" + " " + "SET" + " " + "`channelId` = ?,`contactId` = ?,`count` = ?" + " " + "WHERE" + " " + "`channelId` = ? AND `contactId` = ?"
            else -> "UPDATE" + " " + "OR" + " " + "ABORT" + " " + "`video_preview_data`" + " " + "SET" + " " + "`id` = ?,`thumbnailUrl` = ?" + " " + "WHERE" + " " + "`id` = ?"
        }
    }

    /**
     * Each branch casts the entity to its table's class, so an entity of any other class throws
     * ClassCastException before anything is bound. Placeholder indexes start at 1, as SQLite's do.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (classId) {
            0 -> {
                // DELETE by id: the single placeholder takes the key.
                statement.bindText(1, (entity as Attachment).id)
            }

            1 -> {
                // No entity of this table type ever reaches the adapter.
                throw ClassCastException()
            }

            2 -> {
                statement.bindText(1, (entity as AttachmentUpload).id)
            }

            // Four placeholders: id, attachmentId and channelId for SET, then id again for WHERE
            // `id` = ?. A null attachmentId is written as NULL, not as text.
            3 -> {
                val attachmentUpload = entity as AttachmentUpload
                statement.bindText(1, attachmentUpload.id)
                val attachmentId = attachmentUpload.attachmentId
                if (attachmentId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, attachmentId)
                }
                statement.bindText(3, attachmentUpload.channelId)
                statement.bindText(4, attachmentUpload.id)
            }

            4 -> {
                val channelContact = entity as ChannelContact
                statement.bindText(1, channelContact.channelId)
                statement.bindText(2, channelContact.contactId)
                val active = channelContact.active
                // A nullable Boolean has three outcomes: null stays NULL, true becomes 1 and false
                // becomes 0, so NULL and false remain distinct in the column.
                if (active == null) statement.bindNull(3) else statement.bindLong(3, if (active) 1 else 0)
                val deleted = channelContact.deleted
                if (deleted == null) statement.bindNull(4) else statement.bindLong(4, if (deleted) 1 else 0)
                // SET and WHERE both take the key from the same entity, so this update can never
                // move a row to a new key. It only rewrites the other columns of the row whose key
                // matches.
                statement.bindText(5, channelContact.channelId)
                statement.bindText(6, channelContact.contactId)
            }

            5 -> {
                val channelDraft = entity as ChannelDraft
                statement.bindText(1, channelDraft.channelId)
                statement.bindText(2, channelDraft.draft)
                statement.bindText(3, channelDraft.channelId)
            }

            6 -> {
                val channelPinned = entity as ChannelPinned
                statement.bindText(1, channelPinned.channelId)
                // pinned goes through toLong, so the column holds a number, not text.
                statement.bindLong(2, channelPinned.pinned.toLong())
                statement.bindText(3, channelPinned.channelId)
            }

            7 -> {
                statement.bindText(1, (entity as FileUpload).id)
            }

            8 -> {
                val homepage = entity as Homepage
                statement.bindText(1, homepage.id)
                statement.bindText(2, homepage.name)
                statement.bindText(3, homepage.slug)
                statement.bindText(4, homepage.typeName)
                statement.bindText(5, homepage.visibility)
                statement.bindText(6, homepage.displayName)
                statement.bindText(7, homepage.id)
            }

            9 -> {
                val messageAttachment = entity as MessageAttachment
                statement.bindText(1, messageAttachment.messageId)
                statement.bindText(2, messageAttachment.attachmentId)
                statement.bindText(3, messageAttachment.messageId)
                statement.bindText(4, messageAttachment.attachmentId)
            }

            10 -> {
                val messagesSyncMarker = entity as MessagesSyncMarker
                statement.bindText(1, messagesSyncMarker.channelId)
                statement.bindLong(2, messagesSyncMarker.minLastSyncedUpdatedId.toLong())
                statement.bindLong(3, messagesSyncMarker.maxLastSyncedUpdatedId.toLong())
                statement.bindText(4, messagesSyncMarker.channelId)
            }

            11 -> {
                val newColleague = entity as NewColleague
                statement.bindText(1, newColleague.id)
                // joinedTs is already a long and is bound directly. The six optional text fields
                // that follow each become NULL when absent.
                statement.bindLong(2, newColleague.joinedTs)
                val firstName = newColleague.firstName
                if (firstName == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, firstName)
                }
                val lastName = newColleague.lastName
                if (lastName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, lastName)
                }
                val email = newColleague.email
                if (email == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, email)
                }
                val color = newColleague.color
                if (color == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, color)
                }
                val avatar = newColleague.avatar
                if (avatar == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, avatar)
                }
                val displayName = newColleague.displayName
                if (displayName == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, displayName)
                }
                // displayNameInitials and userHasSeen are not null-checked. The flag is stored as
                // 1 or 0, and index 11 repeats the id for the WHERE clause.
                statement.bindText(9, newColleague.displayNameInitials)
                statement.bindLong(10, if (newColleague.userHasSeen) 1 else 0)
                statement.bindText(11, newColleague.id)
            }

            12 -> {
                val permissions = entity as Permissions2
                statement.bindText(1, permissions.id)
                statement.bindLong(2, if (permissions.edit) 1 else 0)
                statement.bindLong(3, if (permissions.like) 1 else 0)
                statement.bindLong(4, if (permissions.share) 1 else 0)
                statement.bindLong(5, if (permissions.comment) 1 else 0)
                // delete, actAsSender, accessOriginalAuthor and sticky are nullable and can be
                // stored as NULL. The four flags above them always write 1 or 0.
                val `delete` = permissions.delete
                if (`delete` == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, (if (`delete`) 1 else 0).toLong())
                }
                val actAsSender = permissions.actAsSender
                if (actAsSender == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, (if (actAsSender) 1 else 0).toLong())
                }
                val accessOriginalAuthor = permissions.accessOriginalAuthor
                if (accessOriginalAuthor == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, (if (accessOriginalAuthor) 1 else 0).toLong())
                }
                val sticky = permissions.sticky
                if (sticky == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, (if (sticky) 1 else 0).toLong())
                }
                statement.bindText(10, permissions.id)
            }

            13 -> {
                val pollAnswer = entity as PollAnswer
                statement.bindText(1, pollAnswer.optionId)
                statement.bindText(2, pollAnswer.widgetId)
                statement.bindText(3, pollAnswer.answer)
                // voteCount, selected and voteId each become NULL when absent, so a stored count
                // of 0 and a missing count stay distinct.
                val voteCount = pollAnswer.voteCount
                if (voteCount == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, voteCount.toLong())
                }
                val selected = pollAnswer.selected
                if (selected == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, (if (selected) 1 else 0).toLong())
                }
                val voteId = pollAnswer.voteId
                if (voteId == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, voteId)
                }
                statement.bindText(7, pollAnswer.widgetId)
                statement.bindText(8, pollAnswer.optionId)
            }

            14 -> {
                val sendChannelRead = entity as SendChannelRead
                statement.bindText(1, sendChannelRead.channelId)
                statement.bindText(2, sendChannelRead.contactId)
                statement.bindText(3, sendChannelRead.channelId)
                statement.bindText(4, sendChannelRead.contactId)
            }

            15 -> {
                val timeTrackingEntity = entity as TimeTrackingEntity
                // The time_tracking id is numeric, so it goes through bindLong at both 1 and 4.
                // startTime and endTime are already longs.
                statement.bindLong(1, timeTrackingEntity.id.toLong())
                statement.bindLong(2, timeTrackingEntity.startTime)
                statement.bindLong(3, timeTrackingEntity.endTime)
                statement.bindLong(4, timeTrackingEntity.id.toLong())
            }

            16 -> {
                val translationsEntity = entity as TranslationsEntity
                statement.bindText(1, translationsEntity.id)
                statement.bindText(2, translationsEntity.customTranslation)
                statement.bindText(3, translationsEntity.id)
            }

            17 -> {
                val unreadMessageCount = entity as UnreadMessageCount
                statement.bindText(1, unreadMessageCount.channelId)
                statement.bindText(2, unreadMessageCount.contactId)
                // count is widened with toLong, and the composite key fills indexes 4 and 5 for
                // the WHERE clause.
                statement.bindLong(3, unreadMessageCount.count.toLong())
                statement.bindText(4, unreadMessageCount.channelId)
                statement.bindText(5, unreadMessageCount.contactId)
            }

            else -> {
                // This branch is reached for classId 18 and for any other value not matched above,
                // mirroring createQuery's else branch. Only thumbnailUrl may be NULL here.
                val videoPreviewData = entity as VideoPreviewData
                statement.bindText(1, videoPreviewData.id)
                val thumbnailUrl = videoPreviewData.thumbnailUrl
                if (thumbnailUrl == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, thumbnailUrl)
                }
                statement.bindText(3, videoPreviewData.id)
            }
        }
    }
}
