/*
 * Builds the channel list as paged LiveData. A data source runs one SQL query that joins each
 * channel with its last message, the user's unread row, the other member, the message's sender and
 * its pin. toItem then turns each raw row into a ChannelItem. The user id is read from preferences
 * once, when channels is first read, and is bound into all three placeholders of the query.
 */
package app.callbacks

import analytics.CacheListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.sqlite.db.SimpleSQLiteQuery
import app.channel.model.ChannelListItemModelRoom
import app.channel.model.GroupChannelListItemModel
import app.channel.model.SingleChannelListItemModel
import app.chat.AppPreferences
import app.content2.ChatRepository
import app.deeplink.FeatureFlags
import app.model2.ChannelItem
import app.model2.ChannelPinned
import app.model2.Contact
import app.model2.Message2
import app.model2.UnreadMessageCount
import app.persistence.ChannelDao
import app.persistence.ChannelRowMapper
import app.persistence.UnreadCountDao
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import feature.error.ErrorViewModel
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import ui.list.ListItem

/**
 * The channel list's view model: the user's channels as list rows, pinned ones first and then by
 * their last update, each with its last message and sender, the user's unread count, its pin and
 * (for a 1:1 channel) the other member.
 */
open class ChannelViewModel(
    val scheduler: Scheduler,
    val channelsRepository: ChatRepository,
    val errorHandler: ErrorViewModel,
    val sharedPrefsStorage: AppPreferences,
    private val channelDao: ChannelDao,
    @Suppress("UNUSED_PARAMETER") unreadMessageCountDao: UnreadCountDao,
    val translationsRepository: CacheListener,
    @Suppress("UNUSED_PARAMETER") savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /** The feature switches of the domain (the list's selection depends on them). */
    val featureFlags = FeatureFlags(sharedPrefsStorage)

    val disposables = CompositeDisposable()

    /**
     * This is lazy, so the query and its user id are fixed at first read; a later change of the
     * stored user id does not reach this list. Pages hold 30 rows.
     */
    val channels: LiveData<PagedList<ListItem>> by lazy {
        LivePagedListBuilder(channelRows(sharedPrefsStorage.getUserId()), PAGE_SIZE).build()
    }

    /** The string resource [resId] in the user's language, formatted with [args]. */
    fun getFormattedString(resId: Int, vararg args: Any): LiveData<String> =
        translationsRepository.observeString(resId, *args)

    /**
     * The inner factory yields untyped rows, and map casts each one to ChannelListItemModelRoom
     * before passing it to toItem; the unchecked cast makes the result fit the ListItem factory
     * type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun channelRows(userId: String): DataSource.Factory<Int, ListItem> =
        object : DataSource.Factory<Int, Any>() {
            // The three copies of userId fill the placeholders in order: the unread count's
            // contact, the member to exclude when picking the other member (the first one found,
            // by LIMIT 1), and the active membership check. The table list names the six tables
            // the query reads; message_contact is an alias of contact, so it is not listed.
            override fun create(): DataSource<Int, Any> = ChannelRowMapper(
                SimpleSQLiteQuery(CHANNELS_SQL, arrayOf(userId, userId, userId)),
                channelDao,
                channelDao.db,
                arrayOf("channel", "message", "unread_message_count", "channel_contact", "contact", "channel_pin"),
            ) as DataSource<Int, Any>
        }.map { row -> toItem(row as ChannelListItemModelRoom, userId) }

    private fun toItem(row: ChannelListItemModelRoom, userId: String): ListItem {
        // A channel with no last message, unread row or pin still yields a row, because every join
        // is a LEFT JOIN; the missing parts become EMPTY placeholders, or a zero count for this
        // channel and user.
        val message = row.lastMessage ?: Message2.EMPTY
        val unread = row.meUnreadMessageCount ?: UnreadMessageCount(0, row.channel.id, userId)
        val pinned = row.channelPinned ?: ChannelPinned.EMPTY
        // A 1:1 channel shows the other member from the contact join, and a group shows the sender
        // of its last message; for example, a group whose last message has no stored sender gets
        // Contact.EMPTY.
        val model = if (row.channel.type == ChannelType.SINGLE) {
            SingleChannelListItemModel(row.channel, message, unread, pinned, row.contact ?: Contact.EMPTY)
        } else {
            GroupChannelListItemModel(row.channel, message, unread, pinned, row.lastMessageContact ?: Contact.EMPTY)
        }
        return ChannelItem(model)
    }

    override fun onCleared() {
        // Disposes whatever the composite still holds when the view model ends.
        disposables.clear()
    }

    private companion object {
        const val PAGE_SIZE = 30

        /**
         * Splits the column list on single spaces and aliases each column with the prefix:
         * prefixed("channel_pin", "channel_pin", "channelId pinned") gives
         * `channel_pin`.`channelId` AS `channel_pin_channelId`, `channel_pin`.`pinned` AS
         * `channel_pin_pinned`. Two spaces in a row would produce an empty column name.
         */
        fun prefixed(table: String, prefix: String, columns: String) =
            columns.split(' ').joinToString(", ") { "`$table`.`$it` AS `${prefix}_$it`" }

        /**
         * One list serves both the contact and the message_contact joins, so the two contacts come
         * back with the same columns under different prefixes.
         */
        const val CONTACT_COLUMNS = "id updatedId firstName lastName displayName active follow email status company jobTitle department mobile phone location website languages homeTown skype xing linkedin twitter facebook office education interests projects expertise about displayNameInitials color avatar birthday externalWorkspaceMember slug interactions customProperties cover room haiiloPronouns hasMessagingPermission"

        /**
         * The channels the user is an active member of (as the channel search lists them), with the
         * user's id bound for the unread count, the other member of a 1:1 channel and the membership.
         */
        val CHANNELS_SQL = "SELECT " +
            prefixed("channel", "channel", "id type name updated updatedId message admins deleted muted") + ", " +
            prefixed("message", "message", "id serverId channelId message notificationType notificationArg1 notificationArg2 created contact updatedId syncingState hasAttachments deleted") + ", " +
            prefixed("unread_message_count", "unread_message_count", "channelId contactId count") + ", " +
            prefixed("contact", "contact", CONTACT_COLUMNS) + ", " +
            prefixed("message_contact", "message_contact", CONTACT_COLUMNS) + ", " +
            prefixed("channel_pin", "channel_pin", "channelId pinned") +
            " FROM channel" +
            " LEFT JOIN message ON channel.message = message.id" +
            " LEFT JOIN unread_message_count ON unread_message_count.channelId = channel.id AND unread_message_count.contactId = ?" +
            " LEFT JOIN contact ON contact.id = (SELECT member.contactId FROM channel_contact AS member WHERE member.channelId = channel.id AND member.contactId != ? LIMIT 1)" +
            " LEFT JOIN contact AS message_contact ON message_contact.id = message.contact" +
            " LEFT JOIN channel_pin ON channel_pin.channelId = channel.id" +
            " WHERE channel.deleted IS NOT 1" +
            " AND EXISTS (SELECT 1 FROM channel_contact AS me WHERE me.channelId = channel.id AND me.contactId = ? AND me.active = 1 AND me.deleted = 0)" +
            " ORDER BY channel_pin.pinned DESC, channel.updated DESC"
    }
}
