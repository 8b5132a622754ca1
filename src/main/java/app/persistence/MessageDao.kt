package app.persistence

import app.dao.BaseDao
import app.json.JsonConverter
import app.model2.Message2
import androidx.sqlite.SQLiteConnection
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

/**
 * DAO of message in CoyoDatabase. Single writes go through MessageWriteAction, list writes through
 * CollectionWriteAction and DaoOperation case 25, lookups through MessageLookup; the paged message
 * lists read through CursorRowMapper kind 4, which decodes with [converters].
 */
class MessageDao(@JvmField val __db: RoomDatabase) : BaseDao<Message2>() {

    /** [__db] under the name the message sender's table observer reads. */
    val database: RoomDatabase get() = __db

    val converters = JsonConverter()

    val insertAdapter = MultiEntityInsertionAdapter(this, 17)

    val updateAdapter = RoomUpdateAdapter(this, 17)

    override fun insert(item: Message2): Long {
        return (performBlocking(__db, false, true, MessageWriteAction(this, item, 1)) as Number).toLong()
    }

    @Suppress("UNCHECKED_CAST")
    override fun insertAll(items: List<Message2>): List<Long> {
        return performBlocking(__db, false, true, DaoOperation(25, this, items)) as List<Long>
    }

    override fun update(item: Message2) {
        performBlocking(__db, false, true, MessageWriteAction(this, item, 0))
    }

    override fun updateAll(item: ArrayList<Message2>) {
        performBlocking(__db, false, true, CollectionWriteAction(this, item, 0))
    }

    @Suppress("UNCHECKED_CAST")
    override fun upsertAll(items: List<Message2>): List<Message2> {
        return performBlocking(__db, false, true, CollectionWriteAction(this, ArrayList(items), 1)) as List<Message2>
    }

    /** The newest message of the channel, or null when it has none. */
    fun getLatestMessage(channelId: String): Message2? =
        performBlocking(__db, true, false, MessageLookup(channelId, this, 0))

    /** The message the server knows under serverId, or null. */
    fun getMessageByServerId(serverId: String): Message2? =
        performBlocking(__db, true, false, MessageLookup(serverId, this, 1))

    /** The server ids of the attachments stored with message [messageId]; the chat repository asks for their previews. */
    fun getAllServerIds(messageId: String): List<AttachmentServerId> =
        performBlocking(__db, true, false) { connection ->
            val statement = connection.prepare(
                "SELECT attachment.serverId FROM attachment JOIN message_attachment ON (message_attachment.attachmentId = attachment.id AND message_attachment.messageId = ?)"
            )
            try {
                statement.bindText(1, messageId)
                val rows = ArrayList<AttachmentServerId>()
                while (statement.step()) rows.add(AttachmentServerId(if (statement.isNull(0)) null else statement.getText(0)))
                rows
            } finally {
                statement.close()
            }
        }

    /** A row of [getAllServerIds]. */
    data class AttachmentServerId(val serverId: String?)

    private fun superUpsertAll(items: List<Message2>): List<Message2> = super.upsertAll(items)

    companion object {
        // Runs the inherited upsertAll inside the transaction opened by upsertAll; the connection
        // is that transaction's.
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun forwardList(dao: MessageDao, items: ArrayList<Message2>, connection: SQLiteConnection) {
            dao.superUpsertAll(items)
        }
    }
}
