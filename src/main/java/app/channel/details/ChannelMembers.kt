package app.channel.details

import app.model2.ChannelMemberItem

/** The members of a channel as its details screens list them, in the server's order. */
class ChannelMembers(val currentList: List<ChannelMemberItem>)
