package app.chat2

/** The chat screen's base under the name that the group chat, its lambdas and serializers import. */
typealias ChannelChatActivity = ChannelActivity
