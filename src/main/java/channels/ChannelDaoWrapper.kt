package channels

import androidx.room.util.performBlocking
import app.chat.AppPreferences
import app.model2.Channel
import app.model2.ChannelContact
import app.model2.UnreadMessageCount
import app.persistence.SendChannelReadDao
import app.persistence.ChannelDao
import app.persistence.ChannelItemDao
import app.persistence.MessagesSyncMarkerDao
import app.persistence.ContactDao3
import app.persistence.MessageDao
import app.persistence.UnreadCountDao
import app.syncmarker.SyncMarker
import app.syncmarker.SyncMarkerStore
import app.sync2.MessageDaoWrapper
import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import io.reactivex.Single

/**
 * Store of the chat channels in CoyoDatabase; ServiceContainer.createSyncMarkerStore fills its
 * DAOs and helpers.
 */
class ChannelDaoWrapper {
    lateinit var syncMarkerDaoFactory: SyncMarkerStore
    lateinit var sharedPrefsStorage: AppPreferences
    lateinit var chatDao: ChannelDao
    lateinit var chatMemberDao: ChannelItemDao
    lateinit var chatSettingsDao: SendChannelReadDao
    lateinit var userDao: ContactDao3
    lateinit var userStatusDao: UnreadCountDao
    lateinit var messageDao: MessageDao
    lateinit var syncStateDao: MessagesSyncMarkerDao
    lateinit var messageRepository: MessageDaoWrapper

    /** The channel pins (channel_pin) on the chat database. */
    val channelDao: app.persistence.ChannelPinnedDao by lazy { app.persistence.ChannelPinnedDao(chatDao.db) }

    /** Unpins the channel. */
    fun resetChannel(channelId: String) {
        channelDao.upsertPin(app.model2.ChannelPinned(channelId, 0))
    }

    /** Stores the channel, replacing the stored row of the same id. */
    fun insertChannel(channel: Channel): Channel = chatDao.insertAndReturnItem(channel)

    /** Stores the channels as seen by the current user and returns them in order. */
    fun upsert(channels: List<ChannelResponse>): List<Channel> {
        val userId = sharedPrefsStorage.getUserId()
        val saved = chatDao.upsertAndReturnAll(channels.map { it.toChannel(userId) })
        // The members (as contacts where none is stored yet): the channel list shows the channels that the user is a member of.
        userDao.insertAll(channels.flatMap { c -> c.members.orEmpty().map { it.contactResponse.toContact() } })
        chatMemberDao.insertAll(channels.flatMap { c -> c.members.orEmpty().map { ChannelContact(c.id, it.contactResponse.id, it.active, it.deleted) } })
        // The user's own unread count of each channel, as the channel list and the chat's unread label read it.
        userStatusDao.upsertAll(channels.mapNotNull { c -> c.members?.firstOrNull { it.contactResponse.id == userId }?.let { UnreadMessageCount(it.unreadCount.toInt(), c.id, userId) } })
        // The channel's last message, which the channel list's row shows (with the unread count) through the channel's message id.
        messageDao.upsertAll(channels.mapNotNull { it.lastMessage?.toMessage() })
        return saved
    }

    /** The channel sync marker, the bounds "channel-sync-marker-min"/"-max"; null while neither is stored. */
    val syncMarker: SyncMarker?
        get() {
            val prefs = syncMarkerDaoFactory.prefs
            val min = prefs.getLong("channel-sync-marker-min", Long.MIN_VALUE)
            val max = prefs.getLong("channel-sync-marker-max", Long.MIN_VALUE)
            return if (min < 0L && max < 0L) null else SyncMarker(min, max)
        }

    /**
     * Stores the channels and moves the marker: its upper bound to the largest updated id seen, its
     * lower bound to the page's smallest while [hasOlder] older pages remain, else to -1 (all synced).
     */
    fun saveChannels(channels: List<ChannelResponse>, hasOlder: Boolean): List<Channel> {
        val saved = upsert(channels)
        val ids = channels.map { it.updatedId }
        val old = syncMarker
        val max = maxOf(old?.max ?: -1L, ids.maxOrNull() ?: -1L)
        val min = if (hasOlder) ids.minOrNull() ?: old?.min ?: -1L else -1L
        syncMarkerDaoFactory.prefs.edit()
            .putLong("channel-sync-marker-min", min)
            .putLong("channel-sync-marker-max", max)
            .apply()
        return saved
    }

    /** Stores the current user's unread count of a channel, replacing the stored one. */
    fun saveUnreadMessageCount(count: UnreadMessageCount) {
        userStatusDao.upsert(count)
    }

    /** Stores channels that the server pushed, without moving the sync marker. */
    fun saveChannels(channels: List<ChannelResponse>): List<Channel> = upsert(channels)

    fun deleteChannel(channelId: String) {
        performBlocking(chatDao.db, false, true) { connection ->
            // Marked deleted, not removed: its members, counts and draft still refer to it.
            val statement = connection.prepare("UPDATE channel SET deleted = 1 WHERE id = ?")
            try {
                statement.bindText(1, channelId)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    fun observeChannel(channelId: String) = chatDao.observeChannel(channelId)

    /** The channel as a list of its stored row: empty while the channel is not stored. */
    fun observeChannelList(channelId: String) = chatDao.observeChannelList(channelId)

    /** The stored channel, read once (an error while the channel is not stored). */
    fun getChannel(channelId: String): io.reactivex.Single<Channel> =
        observeChannelList(channelId).firstOrError().map { it.first() }

    /** Whether the channel is stored (a status update of another channel is not kept). */
    fun fetchChannel(channelId: String): Single<Boolean> =
        Single.fromCallable { chatDao.getUpdatedId(channelId) != null }

    /** The stored updatedId of the channel, Long.MIN_VALUE while it is not stored. */
    fun fetchAsync(channelId: String): Single<Long> =
        Single.fromCallable { chatDao.getUpdatedId(channelId) ?: Long.MIN_VALUE }

    /** The channel with its members, as the chat screen shows it. */
    fun observeChannelDetails(channelId: String) = chatDao.observeChannelWithContacts(channelId)

    fun observeUnreadCount(channelId: String, userId: String) =
        userStatusDao.observeUnreadCount(channelId, userId)
}
