package com.quaranix.messenger.android.feature.pagesubscriptiondetail

import android.view.View
import androidx.core.view.ViewCompat
import app.databinding.CollapsingHeaderBinding
import com.quaranix.messenger.android.R

/** The follow button of activity_page_subscription_detail, which CollapsingHeaderBinding doesn't hold. */
val CollapsingHeaderBinding.actionButton: View get() = ViewCompat.requireViewById<View>(root, R.id.actionButton)

/* The header views under the names that the page observer (ScreenObserver kind 7) reads. */
val CollapsingHeaderBinding.header get() = appBar
val CollapsingHeaderBinding.toolbarLayout get() = collapsingToolbar
val CollapsingHeaderBinding.titleText get() = titleView
val CollapsingHeaderBinding.coverImage get() = backButton
val CollapsingHeaderBinding.avatarImage get() = shareButton
val CollapsingHeaderBinding.avatarInitials get() = dateView
val CollapsingHeaderBinding.coverOverlay get() = divider
val CollapsingHeaderBinding.coverPlaceholder get() = spacer
val CollapsingHeaderBinding.feedsContainer get() = contentFrame

/* The follow banner under the header, with its label, as the follow observer and the header animation read them. */
val CollapsingHeaderBinding.subscriptionBanner get() = headerFrame
val CollapsingHeaderBinding.subscriptionLabel get() = tabTitleView
val CollapsingHeaderBinding.headerView get() = headerFrame
