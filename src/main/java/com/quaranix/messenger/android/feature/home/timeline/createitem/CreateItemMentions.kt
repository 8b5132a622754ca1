package com.quaranix.messenger.android.feature.home.timeline.createitem

import app.deeplink.FeatureFlags

/** The post composer's mention switch: colleagues are offered when the user may see the colleague list. */
class MentionSwitch(private val flags: FeatureFlags) {
    fun isEnabled(): Boolean = flags.isCommentMentionsEnabled()
}

/** The switches that the post composer reads. */
val CreateTimelineItemActivity.featureFlags: MentionSwitch get() = MentionSwitch(featureManager)
