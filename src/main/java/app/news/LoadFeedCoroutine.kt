package app.news

import com.quaranix.messenger.android.feature.home.news.FeedsViewModel

private suspend fun FeedsViewModel.loadFeed() {
    kotlin.jvm.internal.v_2.v(appsRepository.getFeedApps(senderId, feedType), app.persistence.Z0_2(17))
        .collect(B4.e_2(this, 7))
}
