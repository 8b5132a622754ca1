package com.quaranix.messenger.android.feature.home.timeline.createitem

import app.databinding.ActivityCreateTimelineItemBinding

/** The post's text field, under the name CreateTimelineItemActivity reads it. */
val ActivityCreateTimelineItemBinding.postText get() = inputField
