package app.news

import com.quaranix.messenger.android.feature.home.news.FeedsViewModel
import kotlinx.coroutines.CoroutineScope

private suspend fun FeedsViewModel.loadFeed() {
    appsRepository.getFeedApps(senderId, feedType)
        .collect { apps -> hasMinimumItems.postValue(apps.size >= 2); feedItems.postValue(apps) }
}

/** The reply and form feeds' start: loads the sender's feed apps. */
class LoadFeedCoroutine(private val viewModel: FeedsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadFeed()
}
