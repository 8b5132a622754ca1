/*
 * Pages global search results of one type and term for Paging 3, keyed by page indexes starting at
 * 0. load queries either the legacy endpoint or the shared repository, as useNewSearchApi selects,
 * then derives neighbour keys; getRefreshKey turns those keys back into a page index.
 */
package app.search2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.globalsearch.mapping.toSearchItem
import app.globalsearch.mapping.toSearchItems
import app.globalsearch.model.SearchItem
import app.globalsearch.model.SearchType
import app.repository.GlobalSearchSharedRepository
import com.quaranix.messenger.android.io.api.CoyoApiInterface

class ContentSource(val coyoApiInterface: CoyoApiInterface, val type: SearchType, val searchTerm: String, val useNewSearchApi: Boolean, val globalSearchSharedRepository: GlobalSearchSharedRepository, val currentLanguage: String, val fallbackLanguage: String) : PagingSource<Int, SearchItem>() {

    /**
     * Keys are consecutive, so the anchored page's own key is prevKey + 1 or nextKey - 1; e.g.
     * prevKey 2 gives 3, and a first page with nextKey 1 gives 0.
     */
    override fun getRefreshKey(state: PagingState<Int, SearchItem>): Int? = state.anchorPosition?.let { anchorPosition ->
        val anchorPage = state.closestPageToPosition(anchorPosition)
        val prevKey = anchorPage?.prevKey
        val nextKey = anchorPage?.nextKey
        when {
            prevKey != null -> prevKey + 1
            nextKey != null -> nextKey - 1
            else -> null
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchItem> = try {
        // A null key means the initial load, which starts at page 0.
        val key = params.key ?: 0
        val loadSize = params.loadSize
        // Without the new search API the legacy REST endpoint is queried
        val (items, isLastPage) = if (!useNewSearchApi) {
            // This path always requests 20 items per page, while the other path passes loadSize.
            val response = coyoApiInterface.getSpecificGlobalSearchResult(key, 20, searchTerm, "author=100&modified&sender=100&type27", "type=${type.key}", "SCORE").execute()
            if (!response.isSuccessful) throw Exception("Old API failed: ${response.message()}")
            val content = response.body()
            val items = content?.content?.let { toSearchItems(it, type) } ?: emptyList()
            // A missing body or a null last flag counts as the last page.
            val isLastPage = content?.last != false
            Pair(items, isLastPage)
        } else {
            val response = globalSearchSharedRepository.getGlobalSearchResponse(type.key, searchTerm, key, loadSize, currentLanguage, fallbackLanguage)
            val items = response.results.content.map { toSearchItem(it, type, currentLanguage, fallbackLanguage) }
            Pair(items, response.results.last)
        }

        val newPrevKey = if (key == 0) null else key - 1
        val newNextKey = if (isLastPage) null else key + 1

        // Int.MIN_VALUE is the library's COUNT_UNDEFINED for the item counts before and after.
        LoadResult.Page<Int, SearchItem>(items, newPrevKey, newNextKey, Int.MIN_VALUE, Int.MIN_VALUE)
    } catch (exception: Exception) {
        // Any exception, including a non-successful legacy response, becomes an error result.
        LoadResult.Error<Int, SearchItem>(exception)
    }
}
