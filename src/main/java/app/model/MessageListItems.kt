package app.model

import app.chat.ChannelMessage
import app.chat.NotificationMessage
import app.chat.SendBlock

/** A row of a channel's message list, under the name that the list mapper gives it. */
typealias MessageListItem = SendBlock

/** A chat message row ([ChannelMessage]) under the mapper's name. */
typealias ChatMessageItem = ChannelMessage

/** A notice row ([NotificationMessage]) under the name that the mapper and its view holder use. */
typealias NotificationItem = NotificationMessage
