package com.quaranix.messenger.android.feature.home.timeline.createitem

import app.databinding.ChatInputBinding3

/** The post's text field, under the name CreateTimelineItemActivity reads it. */
val ChatInputBinding3.postText get() = inputField
