package model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The kind of a timeline item as the shared layer reads it; [value] is the number that the app's
 * own TimelineItemType looks kinds up by.
 */
@Serializable
enum class ItemType(val value: Int) {
    @SerialName("post") POST(1),
    @SerialName("event") EVENT(2),
    @SerialName("workspace") COMMUNITY(3),
    @SerialName("page") PAGE(4),
    @SerialName("wiki") WIKI(5),
    @SerialName("blog") BLOG(6),
    @SerialName("share") SHARE(7),
    OTHER(8),
    @SerialName("story-post") STORY_POST(11),
    @SerialName("insights-survey") INSIGHTS_SURVEY(12),
    @SerialName("praise") PRAISE(13),
}
