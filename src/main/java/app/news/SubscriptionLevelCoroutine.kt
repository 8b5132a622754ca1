/*
 * Gets the subscription level from newsDao, using the count for appId when loadPerApp is set and
 * the overall count otherwise. It then passes that level to fetchNews, so the fetch always waits
 * for the lookup.
 */
package app.news

import kotlinx.coroutines.CoroutineScope

class SubscriptionLevelCoroutine(private val viewModel: NewsViewModel2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var level: Int
        val repository = viewModel.newsRepository
        if (viewModel.loadPerApp) {
            val appId = viewModel.appId
            level = repository.newsDao.subscriptionLevel(appId)
        } else {
            level = repository.newsDao.subscriptionLevel()
        }
        viewModel.fetchNews(level)
    }
}
