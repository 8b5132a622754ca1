/*
 * Pairs a channel with what a channel list item may show, each optional: last message,
 * meUnreadMessageCount, contact, last-message contact and pin state.
 */
package app.channel.model

import app.model2.ChannelPinned
import app.model2.Channel
import app.model2.Contact
import app.model2.Message2 as Message
import app.model2.UnreadMessageCount

data class ChannelListItemModelRoom(
    val channel: Channel,

    val lastMessage: Message?,

    val meUnreadMessageCount: UnreadMessageCount?,

    val contact: Contact?,

    val lastMessageContact: Contact?,

    val channelPinned: ChannelPinned?
)
