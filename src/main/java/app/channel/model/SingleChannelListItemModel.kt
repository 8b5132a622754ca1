package app.channel.model

import app.list.ChipSection
import app.model2.Channel
import app.model2.ChannelPinned
import app.model2.Contact
import app.model2.Message2
import app.model2.UnreadMessageCount

/** A 1:1 channel of the channel list: the row shows the other member ([contact]). */
data class SingleChannelListItemModel(
    override var channel: Channel,
    override var lastMessage: Message2,
    override var meUnreadMessageCount: UnreadMessageCount,
    override var channelPinned: ChannelPinned,
    var contact: Contact
) : ChipSection()
