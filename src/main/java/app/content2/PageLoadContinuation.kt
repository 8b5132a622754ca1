/*
 * Fetches one page, adds the user's subscription flags, upserts the result through pageDao and
 * passes the raw page response to the collector.
 */
package app.content2

import app.model2.Page
import app.serializers.PageWithSubscriptionInfo
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/* Loads a page with its subscription state, stores it and emits the page response; nothing is emitted on failure */
suspend fun PageRepository.loadPage(
    id: String,
    collector: FlowCollector<Response<*>>,
) {
    val response = apiInterface.getPage(id, "*")

    // An unsuccessful page call returns before the emit, so the collector receives nothing.
    if (!response.isSuccessful) return

    val pageResponse = response.body()
    var pageResult: Page? = null
    if (pageResponse != null) {
        val page = pageResponse.toPage()
        val subscriptions =
            apiInterface.getSubscriptions(sharedPrefsStorage.userId, listOf(page.id))
        if (subscriptions.isSuccessful) {
            // Null entries are dropped and each key is a sender id, so the page counts as
            // subscribed when some subscription's senderId equals page.id.
            val subscriptionsMap =
                subscriptions.body()?.filterNotNull()?.associateBy { it.senderId }
            pageResult =
                subscriptionsMap?.let {
                    val subscribed = it[page.id] != null
                    val autoSubscribe = it[page.id]?.autoSubscribe ?: false
                    PageWithSubscriptionInfo(
                        pageItemResponse = pageResponse,
                        subscribed = subscribed,
                        autoSubscribe = autoSubscribe,
                    ).toPageModel()
                }
        }
        // Only a model built from a successful subscription body is upserted.
        pageResult = pageResult?.let { pageDao.upsertAll(listOf(it)).first() }
    }

    // The original page response is emitted even when the subscription lookup failed.
    collector.emit(response)
}
