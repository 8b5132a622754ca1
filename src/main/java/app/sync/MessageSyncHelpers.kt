package app.sync

import app.model2.Message2
import com.quaranix.messenger.android.io.api.CoyoApiInterface

/** A page of [channelId]'s messages in the form the message syncs call: updated ids after/before the bounds. */
internal suspend fun CoyoApiInterface.getMessages(
    channelId: String,
    size: Int?,
    sort: String?,
    afterUpdatedId: Long? = null,
    beforeUpdatedId: Long? = null
) = getMessages(channelId, null, size, sort, null, afterUpdatedId, beforeUpdatedId)

/** The message sync of one channel, built from the shared arguments (see [ChannelSubscribeTask]). */
internal fun MessageSyncArgs.create(channelId: String): BaseChannelSync<*> =
    ChannelMessageLoader(messageDaoWrapper, coyoApiInterface, dispatcher, channelId, ChannelMessageLoader.Kind.POLLING)

internal object Definitions {
    /**
     * The synced range after storing [messages]: the upper bound grows to the largest updated id; the
     * lower bound follows the page while older pages remain ([hasOlder]), else -1 (all older synced).
     */
    fun computeSyncMarker(min: Long, max: Long, messages: List<Message2>, hasOlder: Boolean): Pair<Long, Long> {
        val ids = messages.map { it.updatedId }
        val newMax = maxOf(max, ids.maxOrNull() ?: max)
        val newMin = if (hasOlder) ids.minOrNull() ?: min else -1L
        return newMin to newMax
    }
}
