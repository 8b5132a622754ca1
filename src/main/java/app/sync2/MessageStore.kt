package app.sync2

import androidx.room.util.performBlocking
import app.persistence.ContactDao3
import app.lifecycle2.UuidGenerator
import app.model2.Attachment
import app.model2.Contact
import app.model2.Message2
import app.model2.MessagesSyncMarker
import app.persistence.AppRepository2
import app.persistence.AttachmentDao
import app.persistence.ChannelDao
import app.persistence.MessagesSyncMarkerDao
import app.persistence.MessageDao
import io.reactivex.Observable
import app.chat2.MessageWithUploads
import app.model2.AttachmentFileUpload
import app.model2.AttachmentUpload
import app.model2.FileUpload
import app.model2.SyncingState
import com.quaranix.messenger.android.io.model.NotificationTypes
import com.quaranix.messenger.android.io.model.UploadState
import app.attachments.AttachmentTypeResolver
import app.model2.MessageAttachment
import app.persistence.PendingUploadQuery
import app.persistence.AttachmentQuery
import app.search.DbQueryRunner
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import com.quaranix.messenger.android.io.persistence.CoyoDatabase

/**
 * The message store that the message sync, the chat repository and the websocket service share.
 * ServiceContainer.createMessageRepository fills its DAOs. The stored MessageDaoWrapper.kt is an
 * R8-merged class under this name that holds none of these members; this is the class its callers use.
 */
class MessageDaoWrapper {
    lateinit var uniquizer: UuidGenerator
    var messageDraftDao: Any? = null
    lateinit var messageDao: MessageDao
    lateinit var userDao: ContactDao3
    lateinit var attachmentDao: AttachmentDao
    var mentionDao: Any? = null
    lateinit var chatDao: ChannelDao
    lateinit var reactionDao: AppRepository2
    lateinit var syncStateDao: MessagesSyncMarkerDao

    /** The channel DAO under the name the websocket handler reads. */
    val channelDao: ChannelDao get() = chatDao

    /** The message DAO under the name the chat code reads. */
    val dao: MessageDao get() = messageDao

    /** The messages_syncmarker DAO under the name the message sync writes through. */
    val markerDao: MessagesSyncMarkerDao get() = syncStateDao

    /** Deletes the stored messages of [channelId] (the user left the group channel). */
    fun deleteChannelMessages(channelId: String) {
        performBlocking(messageDao.__db, false, true) { connection ->
            val statement = connection.prepare("DELETE FROM message WHERE channelId = ?")
            try {
                statement.bindText(1, channelId)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /** The synced updatedId range of [channelId], or the default marker when none is stored. */
    fun getMessagesSyncMarker(channelId: String): MessagesSyncMarker =
        performBlocking(syncStateDao.database, true, false) { connection ->
            val statement = connection.prepare(
                "SELECT minLastSyncedUpdatedId, maxLastSyncedUpdatedId FROM messages_syncmarker WHERE channelId = ?"
            )
            try {
                statement.bindText(1, channelId)
                if (statement.step()) {
                    MessagesSyncMarker(statement.getLong(0), statement.getLong(1), channelId)
                } else {
                    MessagesSyncMarker.lazyDefault.value
                }
            } finally {
                statement.close()
            }
        }

    fun getSyncMarker(channelId: String): MessagesSyncMarker = getMessagesSyncMarker(channelId)

    fun find(channelId: String): MessagesSyncMarker = getMessagesSyncMarker(channelId)

    /** The newest stored message of [channelId]: the upper end of the page the sync starts from. */
    fun getUpperMarkerAtStartOfPage(channelId: String): Message2? = messageDao.getLatestMessage(channelId)

    /**
     * Stores the senders, the messages and their attachments, each attachment linked to its message; returns the
     * stored messages in the order of [messages].
     */
    fun combine(contacts: List<Contact>, messages: Map<Message2, List<*>>): List<Message2> {
        val db = messageDao.__db as CoyoDatabase
        return performBlocking(db, false, true) { connection ->
            val savedMessages = messageDao.upsertAll(messages.keys.toList())
            userDao.upsertAll(contacts.filter { it != Contact.EMPTY }.distinct())
            // assign attachments
            for (message in messages.keys) {
                val attachmentsNonNull = messages[message].orEmpty().filterIsInstance<Attachment>()
                // Attachments are looked up by the id of the message as passed in.
                val messageId = message.id
                @Suppress("UNCHECKED_CAST")
                val storedAttachments = AttachmentQuery(messageId, attachmentDao, 0)(connection) as List<Attachment>
                // Each stored attachment pairs with the first incoming attachment that has the same
                // length and name.
                val messageAttachments = storedAttachments.map { oldAttachment ->
                    oldAttachment to attachmentsNonNull.firstOrNull {
                        it.length == oldAttachment.length && it.name == oldAttachment.name
                    }
                }
                // Stored rows are kept only when the counts agree and every stored attachment pairs
                // with a different incoming one, with none left unmatched (a sent message's own files): then
                // only serverId and downloadUrl are updated, falling back to the stored values and then to "".
                if (messageAttachments.size == attachmentsNonNull.size &&
                        messageAttachments.size == storedAttachments.size &&
                        messageAttachments.map { it.first }.distinct().size == attachmentsNonNull.size &&
                        messageAttachments.map { it.second }.distinct().size == attachmentsNonNull.size &&
                        messageAttachments.map { it.second }.filterNotNull().size == attachmentsNonNull.size) {
                    // reattach existing data (the DAO's insertAll updates the stored rows)
                    messageAttachments.forEach { (oldAttachment, attachment) ->
                        attachmentDao.insertAll(arrayListOf(oldAttachment.copy(
                            serverId = attachment?.serverId ?: oldAttachment.serverId ?: "",
                            downloadUrl = attachment?.downloadUrl ?: oldAttachment.downloadUrl ?: ""
                        )))
                    }
                    continue
                }

                // replace the stored attachments of the message: each incoming one is inserted with a fresh id
                DbQueryRunner(messageId, 21)(connection)
                attachmentsNonNull.forEach { attachment ->
                    val copy = attachment.copy(id = uniquizer.generateUuid())
                    attachmentDao.insert(copy)
                    db.timelineItemDao().insertAndGetId(MessageAttachment(messageId, copy.id))
                }
            }
            savedMessages
        }
    }

    fun upsert(contacts: List<Contact>, messages: Map<Message2, List<*>>): List<Message2> = combine(contacts, messages)

    fun saveMessages(contacts: List<Contact>, messages: Map<Message2, List<*>>): List<Message2> = combine(contacts, messages)

    /**
     * Stores [message], the user's new one, with every upload that waits in its channel's chat box as its
     * attachment (the file as the device holds it), in one transaction: the message sender (ChannelScope) sends it
     * once those uploads are done, and never sees it without them.
     */
    fun attachUploads(message: Message2) {
        val db = messageDao.__db as CoyoDatabase
        performBlocking(db, false, true) { connection ->
            val savedMessage = messageDao.upsertAll(listOf(message))[0]
            @Suppress("UNCHECKED_CAST")
            for (upload in PendingUploadQuery(message.channelId, db.fileDao(), 0)(connection) as List<AttachmentFileUpload>) {
                val file = upload.fileUpload
                val attachment = Attachment(uniquizer.generateUuid(), file.serverUid, message.channelId, file.filename,
                    file.contentType, AttachmentTypeResolver.fromMimeType(file.contentType), file.length ?: 0L, file.created,
                    localUri = file.localUri, storage = AttachmentStorage.LOCAL_BLOB_STORAGE)
                attachmentDao.insert(attachment)
                db.timelineItemDao().insertAndGetId(MessageAttachment(savedMessage.id, attachment.id))
                db.fileDao().update(upload.attachmentUpload.copy(attachmentId = attachment.id))
            }
        }
    }

    /**
     * The stored messages in SENDING state, each with the uploads of its attachments: an upload
     * where both its attachment upload and its file upload are stored, so a message without
     * uploads comes with an empty list.
     */
    fun loadMessageGroups(): List<MessageWithUploads> = performBlocking(messageDao.__db, true, false) { connection ->
        val statement = connection.prepare(
            "SELECT message.id AS message_id, message.serverId AS message_serverId, message.channelId AS message_channelId, message.message AS message_message, message.notificationType AS message_notificationType, message.notificationArg1 AS message_notificationArg1, message.notificationArg2 AS message_notificationArg2, message.created AS message_created, message.contact AS message_contact, message.updatedId AS message_updatedId, message.syncingState AS message_syncingState, message.hasAttachments AS message_hasAttachments, message.deleted AS message_deleted," +
                "attachment_upload.id AS attachment_upload_id,attachment_upload.attachmentId AS attachment_upload_attachmentId,attachment_upload.channelId AS attachment_upload_channelId," +
                "file_upload.id AS file_upload_id,file_upload.serverUid AS file_upload_serverUid,file_upload.localUri AS file_upload_localUri,file_upload.filename AS file_upload_filename,file_upload.contentType AS file_upload_contentType,file_upload.length AS file_upload_length,file_upload.created AS file_upload_created,file_upload.uploaded AS file_upload_uploaded, file_upload.uploadState AS file_upload_uploadState, file_upload.sendOriginalFile AS file_upload_sendOriginalFile " +
                " FROM message LEFT JOIN message_attachment ON (message.id = message_attachment.messageId) LEFT JOIN attachment_upload ON (message_attachment.attachmentId = attachment_upload.attachmentId) LEFT JOIN file_upload ON (attachment_upload.id = file_upload.id) WHERE message.syncingState = ?"
        )
        try {
            statement.bindText(1, SyncingState.SENDING.name)
            fun text(column: Int): String? = if (statement.isNull(column)) null else statement.getText(column)
            fun long(column: Int): Long? = if (statement.isNull(column)) null else statement.getLong(column)
            val groups = LinkedHashMap<String, Pair<Message2, MutableList<AttachmentFileUpload>>>()
            while (statement.step()) {
                val group = groups.getOrPut(statement.getText(0)) {
                    Message2(
                        statement.getText(0), text(1), statement.getText(2), text(3),
                        text(4)?.let { NotificationTypes.fromValue(it) }, text(5), text(6),
                        statement.getLong(7), text(8), statement.getLong(9),
                        SyncingState.valueOf(statement.getText(10)), long(11)?.let { it != 0L },
                        statement.getLong(12) != 0L
                    ) to ArrayList()
                }
                if (!statement.isNull(13) && !statement.isNull(16)) {
                    group.second += AttachmentFileUpload(
                        AttachmentUpload(statement.getText(13), text(14), statement.getText(15)),
                        FileUpload(
                            statement.getText(16), text(17), statement.getText(18), text(19), text(20), long(21),
                            statement.getLong(22), long(23), UploadState.valueOf(statement.getText(24)),
                            statement.getLong(25) != 0L
                        )
                    )
                }
            }
            groups.values.map { MessageWithUploads(it.first, it.second) }
        } finally {
            statement.close()
        }
    }

    /**
     * The position of the message [messageId] in the message list of [channelId] (its messages by
     * creation time, newest first), or -1 when the channel holds no such message; read on subscribe.
     */
    fun findMessagePosition(channelId: String, messageId: String): Observable<Int> = Observable.fromCallable {
        performBlocking(messageDao.__db, true, false) { connection ->
            val statement = connection.prepare(
                "SELECT (SELECT COUNT(*) FROM message WHERE channelId = ? AND created > m.created) FROM message m WHERE m.channelId = ? AND m.id = ?"
            )
            try {
                statement.bindText(1, channelId)
                statement.bindText(2, channelId)
                statement.bindText(3, messageId)
                if (statement.step()) statement.getLong(0).toInt() else -1
            } finally {
                statement.close()
            }
        }
    }
}
