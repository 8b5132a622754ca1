package app.chat2

/*
 * The chat screen's helpers under the names that ChannelActivity gives them; each stands in the
 * tree under the name that its decompiled copy, built on ChannelChatActivity, carries.
 */

/** Registers itself with the screen's lifecycle and follows the message list's scrolling. */
typealias MessageLifecycleObserver = MessageListLifecycleObserver

/** The message list's floating headers: the day of the first visible message and the unread marker. */
typealias MessageItemDecoration = DateAndUnreadDecoration
