package app.search2

import app.globalsearch.model.SearchItem
import app.globalsearch.model.SearchType
import app.home.ui.HomeUtils
import app.repository.GlobalSearchSharedRepository
import app.repository.SearchRepository
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import app.network.util.ResponseUtils
import app.paging.W1_2
import app.paging.X1_2
import app.paging.Z1_2
import app.paging.b2_2
import app.paging.c2_2

class ContentSource(val coyoApiInterface: CoyoApiInterface, val type: SearchType, val searchTerm: String, val useNewSearchApi: Boolean, val globalSearchSharedRepository: GlobalSearchSharedRepository, val currentLanguage: String, val fallbackLanguage: String) : b2_2<Int, SearchItem>() {

    /**
     * The refresh key is the anchor page's own key. A page loaded with key 3 has prevKey 2 and
     * nextKey 4, so either branch gives 3.
     */
    override fun a(state: c2_2<Int, SearchItem>): Int? = state.b?.let { anchorPosition ->
        val anchorPage = state.b(anchorPosition)
        val prevKey = anchorPage?.i
        val nextKey = anchorPage?.D
        when {
            prevKey != null -> prevKey + 1
            nextKey != null -> nextKey - 1
            else -> null
        }
    }

    override suspend fun c(params: W1_2<Int>) = try {
        // Keys are page indices starting at 0, not item offsets.
        val key = params.a() ?: 0
        val loadSize = params.a
        // Without the new search API the legacy REST endpoint is queried
        val (items, isLastPage) = if (!useNewSearchApi) {
            // The legacy endpoint always asks for 20 results, whatever loadSize is.
            val response = coyoApiInterface.getSpecificGlobalSearchResult(key, 20, searchTerm, "author=100&modified&sender=100&type27", "type=${type.legacyApiValue}", "SCORE").execute()
            if (!response.a.s0) throw Exception("Old API failed: ${response.a.I}")
            val content = ResponseUtils.bodyOrNull(response) as ContentResponse?
            val items = content?.content?.let { HomeUtils.toSearchItems(it, type) } ?: emptyList()
            // A missing body or a null last flag counts as the last page, so paging stops.
            val isLastPage = content?.last != false
            Pair(items, isLastPage)
        } else {
            val response = (globalSearchSharedRepository as SearchRepository).searchGlobal(type.apiValue(), searchTerm, key, loadSize, currentLanguage, fallbackLanguage)
            val items = response.results.hits.map { HomeUtils.toSearchItem(it.hitData, type, currentLanguage, fallbackLanguage) }
            Pair(items, response.results.lastPage)
        }

        // Page 0 has no previous page.
        val newPrevKey = if (key == 0) null else key - 1
        val newNextKey = if (isLastPage) null else key + 1

        Z1_2<Int, SearchItem>(items, newPrevKey, newNextKey, Int.MIN_VALUE, Int.MIN_VALUE)
    } catch (exception: Exception) {
        // Any failure, including an unsuccessful legacy response or a failed cast, becomes an
        // error result instead of propagating.
        X1_2<Int, SearchItem>(exception)
    }
}
