package app.model2

/**
 * Row of unread_message_count: how many messages of one channel one contact has not read yet.
 * channelId and contactId together are the primary key.
 */
data class UnreadMessageCount(
    val count: Int,
    val channelId: String,
    val contactId: String
)
