/*
 * Pages search results for one term, from either pages or communities, chosen by which public
 * constructor built the source. Each page key is passed straight to the API with a page size of
 * 10. The initial load fetches page 0, and each later load returns key plus one as the next key.
 * When a load throws, the error goes to errorHandler and the callback is not called. Page results
 * are joined with the signed-in user's subscriptions, so each entry carries whether it is
 * subscribed and auto-subscribed.
 */
package app.content2

import androidx.paging.PageKeyedDataSource
import app.community.ContactRepository
import app.filter.buildFilterQuery
import app.mapping.toCommunityEntry
import app.network.unwrapBody
import app.search.SearchResultItem
import app.serializers.PageWithSubscriptionInfo
import com.quaranix.messenger.android.io.model.receive.SubscriptionsResponse
import feature.error.ErrorViewModel
import retrofit2.Response

/**
 * sourceType 0 goes with a PageRepository and 1 with a ContactRepository; only the two public
 * constructors set this pair.
 */
class SearchDataSource private constructor(private val sourceType: Int, private val searchTerm: String, private val repository: Any, private val filters: List<*>?, private val errorHandler: ErrorViewModel) : PageKeyedDataSource<Int, SearchResultItem>() {
    constructor(searchTerm: String, pageRepository: PageRepository, filters: List<*>?, errorHandler: ErrorViewModel) : this(0, searchTerm, pageRepository, filters, errorHandler)
    constructor(searchTerm: String, communityRepository: ContactRepository, filters: List<*>?, errorHandler: ErrorViewModel) : this(1, searchTerm, communityRepository, filters, errorHandler)

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, SearchResultItem>) {
        try {
            val list = when (sourceType) {
                0 -> fetchPages(0, searchTerm, filters)
                else -> fetchCommunities(0, searchTerm, filters)
            }
            // There is no previous key, and page 0 hands on next key 1.
            callback.onResult(list, null, 1)
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, SearchResultItem>) {
        // For example, key 3 fetches page 3 and hands on key 4; an empty page still hands on the
        // next key.
        val position = params.key
        try {
            when (sourceType) {
                0 -> callback.onResult(fetchPages(position, searchTerm, filters), position + 1)
                else -> callback.onResult(fetchCommunities(position, searchTerm, filters), position + 1)
            }
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
    }

    /**
     * Results only grow forward, so no earlier pages are loaded.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, SearchResultItem>) {
    }

    fun fetchCommunities(page: Int, searchTerm: String, filters: List<*>?): List<SearchResultItem> {
        val communityRepository = repository as ContactRepository
        val response = communityRepository.api.getCommunityFeed(
            page, null, "displayName.sort", 10,
            "allCategories%3D0%26archived%3D0%26categories%3D0", "displayName,description",
            buildFilterQuery("archived=false", filters), "*", true, searchTerm
        ).execute()
        // A null from unwrapBody or null content gives an empty page.
        return response.unwrapBody()?.content?.map { SearchResultItem(it.toCommunityEntry()) } ?: emptyList()
    }

    fun fetchPages(page: Int, searchTerm: String, filters: List<*>?): List<SearchResultItem> {
        val pageRepository = repository as PageRepository
        val response = pageRepository.apiInterface.getPageFeed(
            page, null, buildFilterQuery("", filters), 10,
            "displayName,description", searchTerm, "displayNameSort.en"
        ).execute()
        // All page ids are joined into one comma-separated string and sent as a single list
        // element, so one request covers the whole page; e.g. ids p1 and p2 give listOf("p1,p2").
        val pageIds = response.body()?.content?.joinToString(",") { it.id }
        // subscriptions of the current user for the loaded pages
        val subscriptionsResponse: Response<List<SubscriptionsResponse>> = if (pageIds != null) {
            pageRepository.apiInterface.getSubscriptionsSynchronously(pageRepository.sharedPrefsStorage.getUserId(), listOf(pageIds)).execute()
                ?: Response.success(emptyList())
        } else {
            // Without a body there are no ids, so no subscriptions are requested.
            Response.success(emptyList())
        }
        // Subscriptions are keyed by senderId and matched against page ids; if two share a
        // senderId, the last one wins.
        val subscriptionsBySender = subscriptionsResponse.body()?.associateBy { it.senderId } ?: emptyMap()
        return response.unwrapBody()?.content?.map { item ->
            SearchResultItem(
                PageWithSubscriptionInfo(
                    item,
                    subscriptionsBySender[item.id] != null,
                    subscriptionsBySender[item.id]?.autoSubscribe ?: false
                ).toEntry()
            )
        } ?: emptyList()
    }

}
