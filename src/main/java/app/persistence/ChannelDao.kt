/*
 * Reads and writes the channel table of a Room database. Writes run through performBlocking in a
 * writable transaction, and the single read runs read-only. The observe methods build Flows with
 * createFlow over the named tables and expose them as RxJava Observables on the database's query
 * executor. ChannelQuery mode 0 yields one channel (or null), and mode 1 yields the joined
 * channel-contact rows.
 */
package app.persistence

import androidx.room.coroutines.createFlow
import app.channel.model.ChannelWithContact
import app.channel.model.ChannelWithContactsModel
import app.json.JsonConverter
import app.model2.Channel
import app.teaser.ListState
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asObservable
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

class ChannelDao(
    val db: RoomDatabase
) : ListState<Channel>() {

    val json = JsonConverter()

    val insertAdapter = MultiEntityInsertionAdapter(this, 4)

    val updateAdapter = RoomUpdateAdapter(this, 4)

    override fun insertAndReturnId(item: Channel): Long = performBlocking(db, false, true) {
        insertAdapter.insertAndReturnId(it, item)
    }

    /**
     * Inserts each channel in turn on the same connection inside one transaction and returns the
     * channels themselves; the row ids from the adapter are dropped.
     */
    override fun insertAndReturnAll(items: List<Channel>) = performBlocking(db, false, true) {
        items.map { channel ->
            insertAdapter.insertAndReturnId(it, channel)
            channel
        }
    }

    override fun insert(item: Channel) {
        performBlocking(db, false, true) {
            updateAdapter.handle(it, item)
        }
    }

    override fun insertAll(item: ArrayList<Channel>) {
        performBlocking(db, false, true) {
            updateAdapter.handleMultiple(it, item)
        }
    }

    /**
     * Runs the inherited insertAndReturnItem inside a writable transaction on this DAO's database.
     */
    override fun insertAndReturnItem(item: Channel): Channel = performBlocking(db, false, true) {
        super.insertAndReturnItem(item)
    }

    /**
     * Emits the channel whenever the channel table changes. While the row is absent the query
     * yields null, which filterNotNull drops, so subscribers see nothing until it is stored.
     */
    fun observeChannel(channelId: String) =
        createFlow(db, false, arrayOf("channel"), ChannelQuery(channelId, this, 0))
            .filterNotNull()
            .map { it as Channel }
            .asObservable(db.queryExecutor.asCoroutineDispatcher())

    /** The channel's row as a list (empty while it is not stored), re-emitted whenever the "channel" table changes. */
    fun observeChannelList(channelId: String) =
        createFlow(db, false, arrayOf("channel"), ChannelQuery(channelId, this, 0))
            .map { listOfNotNull(it as Channel?) }
            .asObservable(db.queryExecutor.asCoroutineDispatcher())

    /**
     * The channel with its members and its pin (ChannelQuery's channel-contact rows, one a member),
     * re-emitted whenever one of the joined tables changes; no rows give the EMPTY model.
     */
    fun observeChannelWithContacts(channelId: String) =
        createFlow(db, false, arrayOf("channel", "channel_contact", "contact", "channel_pin"), ChannelQuery(channelId, this, 1))
            .map { result ->
                @Suppress("UNCHECKED_CAST")
                val rows = result as List<ChannelWithContact>
                // The channel and the pin come from the first row and the contacts from every row,
                // so three rows give one model with three contacts.
                if (rows.isEmpty()) ChannelWithContactsModel.EMPTY
                else ChannelWithContactsModel(rows[0].channel, rows.map { it.contact }, rows[0].channelPinned)
            }
            .asObservable(db.queryExecutor.asCoroutineDispatcher())

    /** Points the channel's last message at [messageId], sent at [updated]. */
    fun updateMessageId(updated: Long, messageId: String, channelId: String) {
        // The placeholders bind from 1, and when no row has the id the update changes nothing.
        performBlocking(db, false, true) { connection ->
            val statement = connection.prepare("UPDATE channel SET updated = ?, message = ? WHERE id = ?")
            try {
                statement.bindLong(1, updated)
                statement.bindText(2, messageId)
                statement.bindText(3, channelId)
                statement.step()
            } finally {
                // Closing in finally frees the statement even when binding or stepping throws.
                statement.close()
            }
        }
    }

    /** The stored updatedId of the channel, or null when it is not stored. */
    fun getUpdatedId(channelId: String): Long? = performBlocking(db, true, false) { connection ->
        val statement = connection.prepare("SELECT updatedId FROM channel WHERE id = ?")
        try {
            statement.bindText(1, channelId)
            // step() returns false when no row matches, which gives the null.
            if (statement.step()) statement.getLong(0) else null
        } finally {
            statement.close()
        }
    }
}
