/*
 * Maps each shareable content kind to the string form held in its value property.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

@Keep
enum class ShareableTypeEnum(val value: String) {
    BLOG_ARTICLE("blog-article"),

    TIMELINE_ITEM("timeline-item"),

    WIKI_ARTICLE("wiki-article"),

    EVENT("event"),
    ;

    companion object
}
