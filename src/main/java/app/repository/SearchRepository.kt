/*
 * Runs global searches through ApiService. getSearchResult fetches combined results and rewrites
 * blog article teaser image URLs in place, so they match the session's domain and context, while
 * fetchSearchResults only forwards to it. getGlobalSearchResponse turns a type string into a
 * SearchType and requests a single-type search decoded with that type's item serializer.
 */
package app.repository

import app.globalsearch.model.SearchType
import app.search.ApiService
import model.response.BlogArticleItem
import model.response.EventItem
import model.response.FileItem
import model.response.GlobalSearchResponse
import model.response.PageItem
import model.response.TimelineItem
import model.response.UserItem
import model.response.WikiArticleItem
import model.response.WorkspaceItem
import session.SessionStore

class SearchRepository(
    private val apiService: ApiService,
    private val sharedDataStore: SessionStore
) : GlobalSearchSharedRepository {

    /** [getSearchResult] under the names the global search action passes: the query, its language and the fallback one. */
    suspend fun fetchSearchResults(city: String, language: String, fallbackLanguage: String): GlobalSearchResponse =
        getSearchResult(city, language, fallbackLanguage)

    /**
     * The three arguments go to fetchGlobalSearch unchanged and in the same order; only blog
     * article hits are changed afterwards.
     */
    override suspend fun getSearchResult(q: String, past: String, domain: String): GlobalSearchResponse {
        val response = apiService.fetchGlobalSearch(q, past, domain)

        // A null blog_article section or null hits list skips the rewrite entirely.
        response.result.blog_article?.hits?.forEach {
            // Blog article hits without a teaser image are left untouched.
            val currentImageUrl = it.imageUrls?.teaserImage
                ?: return@forEach

            // Domain and context are read again for every hit, inside the loop.
            val userDomain = sharedDataStore.getDomain()
            val transformDomain = if (sharedDataStore.isApiContext()) "/api/" else "/web/"

            // Adjust internal part of the teaser URL to the current context.
            val fixedUrlFab = if (transformDomain == "/web/")
                // replace changes every occurrence; in the web context "/api/img/1.png" becomes
                // "/web/img/1.png", and a URL containing neither segment is kept as is.
                if (currentImageUrl.contains("/api/")) currentImageUrl.replace("/api/", "/web/") else currentImageUrl
                else if (currentImageUrl.contains("/web/")) currentImageUrl.replace("/web/", "/api/") else currentImageUrl

            // Plain concatenation with no separator, so domain "x" and path "/web/img/1.png" give
            // "x/web/img/1.png"; running this again on a result would add the domain a second
            // time.
            it.imageUrls?.teaserImage = userDomain + fixedUrlFab
        }

        return response
    }

    /**
     * Get search results of the given type based on the entered keyword.
     */
    override suspend fun getGlobalSearchResponse(
        type: String,
        entityTerm: String,
        offset: Int,
        limit: Int,
        filter: String,
        desiredWorkTerm: String
    ) =
        when (SearchType.entries.firstOrNull { it.key.equals(type.trim(), ignoreCase = true) }) {
            // Matching trims the type and ignores case when comparing it with each SearchType key,
            // but the untrimmed type string is what reaches the API.
            SearchType.BLOG_ARTICLE -> {
                apiService.fetchSingleTypedGlobalSearch(type, entityTerm, offset, limit, filter, BlogArticleItem.serializer(),
                    desiredWorkTerm)
            }
            SearchType.WIKI_ARTICLE -> {
                apiService.fetchSingleTypedGlobalSearch(type, entityTerm, offset, limit, filter, WikiArticleItem.serializer(),
                    desiredWorkTerm)
            }
            SearchType.EVENT -> {
                apiService.fetchSingleTypedGlobalSearch(type, entityTerm, offset, limit, filter, EventItem.serializer(),
                    desiredWorkTerm)
            }
            // The communities chip (COMMUNITY) searches the same workspaces.
            SearchType.PROJECT, SearchType.COMMUNITY -> {
                apiService.fetchSingleTypedGlobalSearch(type, entityTerm, offset, limit, filter, WorkspaceItem.serializer(),
                    desiredWorkTerm)
            }
            SearchType.PAGE -> {
                apiService.fetchSingleTypedGlobalSearch(type, entityTerm, offset, limit, filter, PageItem.serializer(),
                    desiredWorkTerm)
            }
            // Both timeline variants decode their hits as TimelineItem.
            SearchType.TIMELINE, SearchType.TIMELINE_POST -> {
                apiService.fetchSingleTypedGlobalSearch(type, entityTerm, offset, limit, filter, TimelineItem.serializer(),
                    desiredWorkTerm)
            }
            SearchType.FILE -> {
                apiService.fetchSingleTypedGlobalSearch(type, entityTerm, offset, limit, filter, FileItem.serializer(),
                    desiredWorkTerm)
            }
            SearchType.USER -> {
                apiService.fetchSingleTypedGlobalSearch(type, entityTerm, offset, limit, filter, UserItem.serializer(),
                    desiredWorkTerm)
            }
            else -> {
                // Reached when no key matches, or the match is a SearchType entry not listed
                // above; it throws before any request is made.
                throw IllegalArgumentException("Unknown New GlobalSearch type: $type")
            }
        }
}
