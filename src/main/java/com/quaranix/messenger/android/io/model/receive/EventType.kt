/*
 * Maps the hyphenated event names used on the wire to enum constants for kotlinx serialization,
 * plus extra constants that carry no wire name.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
enum class EventType {
    @SerialName("chat-message-created")
    CHAT_MESSAGE_CREATED,

    @SerialName("chat-channel-read")
    CHAT_CHANNEL_READ,

    @SerialName("timeline-item-received")
    TIMELINE_ITEM_RECEIVED,

    @SerialName("timeline-read")
    TIMELINE_READ,

    @SerialName("notification-seen")
    NOTIFICATION_SEEN,

    @SerialName("notification-raised")
    NOTIFICATION_RAISED,

    @SerialName("blog-article-published")
    BLOG_ARTICLE_PUBLISHED,

    @SerialName("badge-count-update")
    BADGE_COUNT_UPDATE,

    @SerialName("notification-stories")
    NOTIFICATION_STORIES,

    /** Push events that open a chat channel, a news article and a timeline item at launch. */
    CHAT,
    NEWS,
    MEETING_STATUS_CHANGE,

    OTHER
}
