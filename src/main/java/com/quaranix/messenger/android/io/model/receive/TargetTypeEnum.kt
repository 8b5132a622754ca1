/*
 * Maps target type strings to enum constants in two ways: serialization matches each SerialName,
 * while getByType compares the value field.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
enum class TargetTypeEnum(val value: String) {
    /**
     * Keep each SerialName equal to its value, or decoding and getByType resolve one string
     * differently.
     */
    @SerialName("blog-article")
    BLOG_ARTICLE("blog-article"),

    @SerialName("timeline-share")
    TIMELINE_SHARE("timeline-share"),

    @SerialName("timeline-item")
    TIMELINE_ITEM("timeline-item"),

    @SerialName("wiki-article")
    WIKI_ARTICLE("wiki-article"),

    @SerialName("comment")
    COMMENT("comment"),

    @SerialName("file")
    FILE("file"),

    @SerialName("user")
    USER("user");

    companion object {
        /** The constant whose wire value is [type]; an unknown type throws. */
        fun getByType(type: String): TargetTypeEnum = entries.first { it.value == type }
    }
}
