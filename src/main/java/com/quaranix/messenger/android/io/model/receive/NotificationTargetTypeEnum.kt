/*
 * Maps each notification target type to the string it is matched by, exposed as value.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

@Keep
enum class NotificationTargetTypeEnum(val value: String) {
    BLOG_ARTICLE("blog-article"),
    COMMENT("comment"),
    TIMELINE_ITEM("timeline_item"),
    TIMELINE_ITEM_SUB_COMMENT("timeline-item"),
    WIKI_ARTICLE("wiki-article"),
    /**
     * The community constants carry workspace strings, so lookups must compare value, not the
     * constant name.
     */
    COMMUNITY("workspace"),
    COMMUNITY_LIST("workspace-list"),
    COMMUNITY_REQUESTED("workspace-requested"),
    COMMUNITY_REMOVED("workspace-removed"),
    FILE("file"),
    EVENT("event"),
    EVENT_LIST("event_overview"),
    USER("user");

    companion object
}
