package com.quaranix.messenger.android.feature.communities

import app.databinding.CollapsingToolbarBinding

/* The views of activity_community_details under the names that the community observer (ScreenObserver kind 8) reads. */
val CollapsingToolbarBinding.avatarImage get() = coverImage
val CollapsingToolbarBinding.avatarInitials get() = captionText
val CollapsingToolbarBinding.feedsContainer get() = coverContainer
