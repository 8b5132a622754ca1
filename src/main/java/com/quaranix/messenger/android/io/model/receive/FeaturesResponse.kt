/*
 * Models received feature settings as one nullable FeaturesResponseData per named feature, each
 * defaulting to null, so a FeaturesResponse built with no arguments has every feature unset and
 * callers must handle null for any feature.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable(with = app.serializers.FeaturesResponseSerializer::class)
@Keep
data class FeaturesResponse(
    val analytics: FeaturesResponseData? = null,
    val engageHomepagesPermission: FeaturesResponseData? = null,
    val voiceMessaging: FeaturesResponseData? = null,
    val deleteMessage: FeaturesResponseData? = null,
    val widgetLayoutView: FeaturesResponseData? = null,
    val showWidgetLayout: FeaturesResponseData? = null,
    val stylesCSS: FeaturesResponseData? = null,
    val commentOnComment: FeaturesResponseData? = null,
    val storiesApp: FeaturesResponseData? = null,
    val bookmarks: FeaturesResponseData? = null,
    val homeApp: FeaturesResponseData? = null,
    val jitTranslation: FeaturesResponseData? = null,
    val blogArticleJitTranslation: FeaturesResponseData? = null,
    val usage: FeaturesResponseData? = null,
    val personalizedDashboard: FeaturesResponseData? = null,
    val insightsSurveys: FeaturesResponseData? = null,
    val articlePodcast: FeaturesResponseData? = null,
    val socialReactions: FeaturesResponseData? = null,
    val kudos: FeaturesResponseData? = null,
    val timelinePolls: FeaturesResponseData? = null,
    val newGlobalSearch: FeaturesResponseData? = null,
    val hasHRIntegrated: FeaturesResponseData? = null,
    val customKudos: FeaturesResponseData? = null,
    val notificationSettings: FeaturesResponseData? = null,
)
