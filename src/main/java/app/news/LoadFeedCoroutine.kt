package app.news

import app.chat.send.FlowCollector2
import com.quaranix.messenger.android.feature.home.news.FeedsViewModel
import kotlinx.coroutines.CoroutineScope

private suspend fun FeedsViewModel.loadFeed() {
    appsRepository.getFeedApps(senderId, feedType)
        .collect(FlowCollector2(this, 7))
}

/** The page and community feeds' start (the decompiled REPLY and FORM): loads the sender's feed apps. */
class LoadFeedCoroutine(private val viewModel: FeedsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadFeed()
}
