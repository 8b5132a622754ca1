package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class TimelineItemType(val value: Int) {
    /**
     * Serial names are the wire strings; enum names differ, e.g. COMMUNITY decodes from
     * "workspace".
     */
    @SerialName("post")
    POST(1),

    @SerialName("event")
    EVENT(2),

    @SerialName("workspace")
    COMMUNITY(3),

    @SerialName("page")
    PAGE(4),

    @SerialName("wiki")
    WIKI(5),

    @SerialName("blog")
    BLOG(6),

    @SerialName("share")
    SHARE(7),

    /**
     * OTHER, SHARED_POST and CREATE_ITEM have no serial name, so they match only their own enum
     * names.
     */
    OTHER(8),

    SHARED_POST(9),

    CREATE_ITEM(10),

    @SerialName("story-post")
    STORY_POST(11),

    @SerialName("insights-survey")
    INSIGHTS_SURVEY(12),

    @SerialName("praise")
    PRAISE(13),

    /**
     * The kinds of a shared item that the item header (TimelineHeaderView) draws as a share of
     * its relevant share: image, file, video, audio, poll and short message.
     */
    IMAGE(14),

    FILE(15),

    VIDEO(16),

    AUDIO(17),

    POLL(18),

    SHORT_MESSAGE(19),

    /** The targets of a timeline row that the timeline screen opens by type: a conversation, a profile. */
    MESSAGE(20),

    USER(21);

    /**
     * Lookup by value; values must stay unique, or associateBy keeps the last duplicate.
     */
    companion object {
        @JvmField
        val map: Map<Int, TimelineItemType> = entries.associateBy { it.value }
    }
}
