/*
 * Lists the entity kinds that an analytics payload's entityType can carry, kept intact under
 * shrinking.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep

@Keep
enum class AnalyticsEventType {
    TIMELINE_ITEM,

    BLOG_ARTICLE,

    WIKI_ARTICLE,

    PAGE,

    WORKSPACE,

    LANDING_PAGE,

    APP
}
