package app.model2

import app.list.ChipSection
import ui.list.ListItem

/**
 * The list label comes from the chip section's details, not from a field of this item.
 */
data class ChannelItem(val channel: ChipSection) : ListItem() {
    override fun id(): Any? = channel.details().label

    /** The channel's id: the key that the list's selection keeps. */
    fun getLabel(): String = channel.details().label

    /** The channel's id, under the name the share list reads it. */
    val id: String get() = getLabel()

    /** The channel's last message. */
    fun getMessage(): Message2 = channel.lastMessage

    /** The user's unread count of the channel. */
    fun getUnreadInfo(): UnreadMessageCount = channel.meUnreadMessageCount
}
