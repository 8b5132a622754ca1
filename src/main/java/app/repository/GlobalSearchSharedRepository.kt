package app.repository

import model.response.GlobalSearchResponse
import model.response.SearchApiResponse

/**
 * The global search of the shared layer: all result types at once, or one type page by page.
 */
interface GlobalSearchSharedRepository {

    suspend fun getSearchResult(q: String, past: String, domain: String): GlobalSearchResponse

    suspend fun getGlobalSearchResponse(
        type: String,
        entityTerm: String,
        offset: Int,
        limit: Int,
        filter: String,
        desiredWorkTerm: String
    ): SearchApiResponse<*>
}
