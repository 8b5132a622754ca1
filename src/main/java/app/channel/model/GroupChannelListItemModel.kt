/*
 * Group channel list item whose mutable, non-null channel, last message, unread count and pin
 * state override ChipSection's members, plus the last message's contact.
 */
package app.channel.model

import app.list.ChipSection
import app.model2.Channel
import app.model2.Contact
import app.model2.ChannelPinned
import app.model2.Message2 as Message
import app.model2.UnreadMessageCount

data class GroupChannelListItemModel(
    override var channel: Channel,
    override var lastMessage: Message,
    override var meUnreadMessageCount: UnreadMessageCount,
    override var channelPinned: ChannelPinned,
    var lastMessageContact: Contact
) : ChipSection()
