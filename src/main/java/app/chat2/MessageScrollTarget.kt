package app.chat2

/** The message list's adapter, as the unread-divider observer scrolls and refreshes its rows. */
typealias MessageScrollTarget = ChannelMessageAdapter
