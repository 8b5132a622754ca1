package search

import androidx.lifecycle.MediatorLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import app.content2.toPage
import app.model2.Community
import com.quaranix.messenger.android.feature.search.SearchDomain
import com.quaranix.messenger.android.io.model.receive.CommunityItemResponse
import feature.error.ErrorViewModel
import repository.LaunchpadRepository

/**
 * The results of one search for [term] among the pages or communities ([searchDomain]), limited to
 * the categories [filterIds] (null or empty: all), loaded a page of [PAGE_SIZE] at a time on the
 * paging executor. A failed load goes to [errorHandler] and ends the list.
 */
class AsyncSearch(
    term: String,
    repository: LaunchpadRepository,
    errorHandler: ErrorViewModel,
    searchDomain: SearchDomain,
    filterIds: List<String>?
) : MediatorLiveData<PagedList<Any>>() {

    init {
        val factory = object : DataSource.Factory<Int, Any>() {
            override fun create(): DataSource<Int, Any> = Source(term, repository, errorHandler, searchDomain, filterIds)
        }
        addSource(LivePagedListBuilder(factory, PAGE_SIZE).build()) { value = it }
    }

    private class Source(
        val term: String,
        val repository: LaunchpadRepository,
        val errorHandler: ErrorViewModel,
        val searchDomain: SearchDomain,
        val filterIds: List<String>?
    ) : PageKeyedDataSource<Int, Any>() {

        override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Any>) {
            val items = load(0) ?: return
            callback.onResult(items, null, if (items.size < PAGE_SIZE) null else 1)
        }

        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {
            val items = load(params.key) ?: return
            callback.onResult(items, if (items.size < PAGE_SIZE) null else params.key + 1)
        }

        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) = Unit

        /** The results of page [page], or null when the server could not be asked. */
        fun load(page: Int): List<Any>? = try {
            val filters = if (filterIds.isNullOrEmpty()) "archived=false" else "archived=false&categories=" + filterIds.joinToString(",")
            when (searchDomain) {
                SearchDomain.PAGE -> repository.api.getPageFeed(page, null, filters, PAGE_SIZE, SEARCH_FIELDS, term, "displayNameSort.en")
                    .execute().body()?.content.orEmpty().map { SearchableItem(it.toPage()) }
                SearchDomain.COMMUNITY -> repository.api.getCommunityFeed(page, null, "displayName.sort", PAGE_SIZE, null, SEARCH_FIELDS, filters, "*", true, term)
                    .execute().body()?.content.orEmpty().map { SearchableItem(it.toCommunity()) }
            }
        } catch (e: Exception) {
            errorHandler.handleError(e)
            null
        }
    }

    companion object {
        const val PAGE_SIZE = 10
        const val SEARCH_FIELDS = "displayName,description"
    }
}

/** The community as the app keeps it, from the server's community item. */
fun CommunityItemResponse.toCommunity(): Community = Community(
    id = id, slug = slug, typeName = typeName, created = created, displayNameInitials = displayNameInitials,
    displayName = displayName, color = color, modified = modified, publishDate = publishDate, name = name.orEmpty(),
    description = description, usedLanguage = usedLanguage, defaultLanguage = defaultLanguage, published = published,
    imageUrls = imageUrls, visibility = visibility, membershipStatus = membershipStatus, communityIsPublic = `public`,
    memberCount = memberCount, permissions = permissions, localType = localType,
)
