package com.quaranix.messenger.android.feature.home.news

/** The tracking state kept per form app id, which the tabs restore from the saved state. */
typealias FeedEntityState = FeedsViewModel.MixPanelTrackingData
