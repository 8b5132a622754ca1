package app.news

import com.quaranix.messenger.android.feature.home.news.FeedsViewModel
import kotlinx.coroutines.CoroutineScope

private suspend fun FeedsViewModel.loadFeed() {
    kotlin.jvm.internal.v_2.v(appsRepository.getFeedApps(senderId, feedType), app.persistence.Z0_2(17))
        .collect(B4.e_2(this, 7))
}

/** The reply and form feeds' start: loads the sender's feed apps. */
class LoadFeedCoroutine(private val viewModel: FeedsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadFeed()
}
