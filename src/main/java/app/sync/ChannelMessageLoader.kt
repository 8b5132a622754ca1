/*
 * Extends ChannelMessageSync with a kind flag that picks polling or STOMP behaviour. A STOMP
 * loader allows only forward loads and always reports syncing. A polling loader keeps the base
 * rule and reads the channel's sync marker from the message DAO to decide whether a sync is active
 * or pending.
 */
package app.sync

import app.sync2.MessageDaoWrapper
import app.model2.MessagesSyncMarker
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import kotlin.coroutines.CoroutineContext

internal class ChannelMessageLoader constructor(
    messageDaoWrapper: MessageDaoWrapper,
    coyoApiInterface: CoyoApiInterface,
    dispatcher: CoroutineContext,
    channelId: String,
    private val kind: Int,
) : ChannelMessageSync(messageDaoWrapper, coyoApiInterface, dispatcher, channelId) {

    /** A polling loader, under the argument names that the channel creation passes. */
    constructor(messageDao: MessageDaoWrapper, api: CoyoApiInterface, dispatcher: CoroutineContext, channelId: String) :
        this(messageDao, api, dispatcher, channelId, Kind.POLLING)

    private val messageDao: MessageDaoWrapper = messageDaoWrapper
    private val markerChannelId: String = channelId

    /**
     * A STOMP loader refuses every direction except FORWARD, including null.
     */
    override fun canSyncNow(direction: LoadDirection?): Boolean = if (kind == Kind.STOMP) {
        direction == LoadDirection.FORWARD
    } else {
        super.canSyncNow(direction)
    }

    override fun hasPendingSync(): Boolean {
        val syncMarkerOrNull = messageDao.getSyncMarker(markerChannelId)
        // Pending when the marker equals the lazy default, or when its minLastSyncedUpdatedId is 0
        // or more.
        return syncMarkerOrNull == MessagesSyncMarker.lazyDefault || (syncMarkerOrNull.minLastSyncedUpdatedId > -1L)
    }

    override fun isSyncing(): Boolean = when {
        // Only a polling loader consults the marker; any other kind counts as syncing.
        kind != Kind.POLLING -> true
        else -> messageDao.getSyncMarker(markerChannelId) != MessagesSyncMarker.lazyDefault
    }

    object Kind {
        val POLLING = 0
        val STOMP = 1
    }

}
