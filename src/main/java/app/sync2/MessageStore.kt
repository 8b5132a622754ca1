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
import app.persistence.ChannelDao2
import app.persistence.ContactDao2
import app.persistence.MessageDao3
import io.reactivex.Observable

/**
 * The message store that the message sync, the chat repository and the websocket service share.
 * ServiceContainer.createMessageRepository fills its DAOs. The stored MessageDaoWrapper.kt is an
 * R8-merged class under this name that holds none of these members; this is the class its callers use.
 */
class MessageDaoWrapper {
    lateinit var uniquizer: UuidGenerator
    var messageDraftDao: Any? = null
    lateinit var messageDao: MessageDao3
    lateinit var userDao: ContactDao3
    lateinit var attachmentDao: AttachmentDao
    var mentionDao: Any? = null
    lateinit var chatDao: ChannelDao2
    lateinit var reactionDao: AppRepository2
    lateinit var syncStateDao: ContactDao2

    /** The channel DAO under the name the websocket handler reads. */
    val channelDao: ChannelDao2 get() = chatDao

    /** The message DAO under the name the chat code reads. */
    val dao: MessageDao3 get() = messageDao

    /** The messages_syncmarker DAO under the name the message sync writes through. */
    val markerDao: ContactDao2 get() = syncStateDao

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
     * Stores the senders, the messages and their attachments; returns the stored messages in the
     * order of [messages].
     */
    fun combine(contacts: List<Contact>, messages: Map<Message2, List<*>>): List<Message2> {
        userDao.upsertAll(contacts.filter { it != Contact.EMPTY }.distinct())
        val stored = messageDao.upsertAll(messages.keys.toList())
        val attachments = messages.values.flatten().filterIsInstance<Attachment>()
        if (attachments.isNotEmpty()) attachmentDao.insertAll(ArrayList(attachments))
        return stored
    }

    fun upsert(contacts: List<Contact>, messages: Map<Message2, List<*>>): List<Message2> = combine(contacts, messages)

    fun saveMessages(contacts: List<Contact>, messages: Map<Message2, List<*>>): List<Message2> = combine(contacts, messages)

    /**
     * The position of the message [messageId] in the message list of [channelId] (its messages by
     * creation time, oldest first), or -1 when the channel holds no such message; read on subscribe.
     */
    fun findMessagePosition(channelId: String, messageId: String): Observable<Int> = Observable.fromCallable {
        performBlocking(messageDao.__db, true, false) { connection ->
            val statement = connection.prepare(
                "SELECT (SELECT COUNT(*) FROM message WHERE channelId = ? AND created < m.created) FROM message m WHERE m.channelId = ? AND m.id = ?"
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
