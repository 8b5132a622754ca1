package app.chat.compose

/**
 * Where the message list goes when new messages arrive: to the newest message (after sending) or
 * to the first unread one (on opening a channel).
 */
enum class ScrollBehavior {
    SCROLL_TO_LAST_MESSAGE,
    SCROLL_TO_FIRST_UNREAD_MESSAGE
}
