package channels

import androidx.room.util.performBlocking
import app.chat.AppPreferences
import app.model2.Channel
import app.persistence.CacheDatabase
import app.persistence.ChannelDao2
import app.persistence.ChannelItemDao
import app.persistence.ContactDao2
import app.persistence.ContactDao3
import app.persistence.MessageDao3
import app.persistence.UnreadCountDao
import app.syncmarker.SyncMarkerStore
import app.sync2.MessageDaoWrapper
import com.quaranix.messenger.android.io.model.receive.ChannelResponse

/**
 * Store of the chat channels in CoyoDatabase; ServiceContainer.createSyncMarkerStore fills its
 * DAOs and helpers.
 */
class ChannelDaoWrapper {
    lateinit var syncMarkerDaoFactory: SyncMarkerStore
    lateinit var sharedPrefsStorage: AppPreferences
    lateinit var chatDao: ChannelDao2
    lateinit var chatMemberDao: ChannelItemDao
    lateinit var chatSettingsDao: CacheDatabase
    lateinit var userDao: ContactDao3
    lateinit var userStatusDao: UnreadCountDao
    lateinit var messageDao: MessageDao3
    lateinit var syncStateDao: ContactDao2
    lateinit var messageRepository: MessageDaoWrapper

    /** Stores the channel, replacing the stored row of the same id. */
    fun insertChannel(channel: Channel): Channel = chatDao.insertAndReturnItem(channel)

    /** Stores the channels as seen by the current user and returns them in order. */
    fun upsert(channels: List<ChannelResponse>): List<Channel> {
        val userId = sharedPrefsStorage.getUserId()
        return chatDao.upsertAndReturnAll(channels.map { it.toChannel(userId) })
    }

    fun deleteChannel(channelId: String) {
        performBlocking(chatDao.db, false, true) { connection ->
            val statement = connection.prepare("DELETE FROM channel WHERE id = ?")
            try {
                statement.bindText(1, channelId)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    fun observeChannel(channelId: String) = chatDao.observeChannel(channelId)

    /** The channel with its members, as the chat screen shows it. */
    fun observeChannelDetails(channelId: String) = chatDao.observeChannelWithContacts(channelId)

    fun observeUnreadCount(channelId: String, userId: String) =
        userStatusDao.observeUnreadCount(channelId, userId)
}
