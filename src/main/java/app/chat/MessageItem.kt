package app.chat

/** The message row of a channel's list under the name that its view holders and decorations use. */
typealias MessageItem = ChannelMessage
