/*
 * Collects this sender's app entry and turns each emission into the page list. A present entry is
 * appended and published, while an absent one falls back to buildAppList's defaults.
 */
package app.news

import com.quaranix.messenger.android.feature.home.news.FeedsViewModel
import com.quaranix.messenger.android.io.model.receive.AppResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

private suspend fun FeedsViewModel.collectFeed(allApps: MutableList<AppResponse>) {
    // A null appId is sent as an empty string. Results with a null key are dropped, and a null
    // value maps to an empty list.
    appsRepository.appFlow(appId ?: "", senderId)
        .flowOn(Dispatchers.IO).filter { result -> result.key != null }.map { result -> listOfNotNull(result.value as AppResponse?) }
        .collect { applications ->
               if(applications.isEmpty()) {
                    buildAppList(allApps)
                }
                else {
                    // Each emission appends to the same list, and nothing here clears it.
                    allApps.addAll(applications)
                    hasMinimumItems.postValue(allApps.size >= 2)
                    feedItems.postValue(allApps)
                }
        }
}

/** The collect feed's start: fills [allApps] with the app's applications. */
class CollectFeedCoroutine(private val viewModel: FeedsViewModel, private val allApps: MutableList<AppResponse>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.collectFeed(allApps)
}
