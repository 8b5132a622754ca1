package app.list

import app.model2.Channel
import app.model2.ChannelPinned
import app.model2.Message2
import app.model2.UnreadMessageCount

/**
 * One channel of the channel list as the list shows it: the channel, its last message, the user's
 * unread count and its pin. The single (1:1) and group models fill it.
 */
abstract class ChipSection {
    abstract var channel: Channel
    abstract var lastMessage: Message2
    abstract var meUnreadMessageCount: UnreadMessageCount
    abstract var channelPinned: ChannelPinned

    /** The row's identity for the list: the channel's id as its label. */
    class Details(val label: String)

    fun details(): Details = Details(channel.id)

    /** The channel's state as its row shows it: flagged (the mute icon) while the channel is muted. */
    class State(val flagged: Boolean?)

    fun getState(): State = State(channel.muted)

    /** The row's badge: kind 1 (the pin icon) while the channel is pinned. */
    class Badge(val kind: Int)

    fun getBadge(): Badge = Badge(channelPinned.pinned)

    fun getMessage(): Message2 = lastMessage

    fun getUnreadInfo(): UnreadMessageCount = meUnreadMessageCount
}
