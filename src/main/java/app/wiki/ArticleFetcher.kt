package app.wiki

import com.quaranix.messenger.android.io.model.receive.WikiArticleRedirectResponse
import com.quaranix.messenger.android.io.model.receive.WikiArticleResponse
import kotlinx.coroutines.flow.FlowCollector

// Fetches one wiki article, follows a 301 redirect once, merges the extra counts,
// stores the article and emits the raw ApiResponse to the collector
class ArticleFetcher(
    private val repository: WikiRepository,
    private val wikiId: String,
    private val spaceKey: String,
    private val pageKey: String,
    private val collector: FlowCollector<ApiResponse<ResponseBody?>>
) {
    /**
     * A successful first response is stored and emitted, and a 301 is followed once; any other
     * failure emits nothing.
     */
    suspend operator fun invoke() {
        var apiResponse =
            repository.api.getWikiArticle(
                wikiId,
                spaceKey,
                pageKey
            )

        if (apiResponse.a.s0) {
            val res =
                apiResponse.b?.L()?.let { repository.jsonParser.decodeFromString<WikiArticleResponse>(it) }
            if (res != null) {
                // Wrapping the single article in a list lets the shared batch fetchers and mergers
                // fill in its counts.
                val articleList = listOf(res)
                // Both merges run before the insert, so the stored article already holds the like
                // and comment counts.
                repository.fetchAndMerge(WikiLikesFetch(repository, articleList), LikeCountMerger(articleList))
                repository.fetchAndMerge(ArticleListFetcher(repository, articleList), CommentCountUpdater(articleList))
                repository.wikiDao.insertArticle(toWikiArticle(res))
            }

            collector.emit(apiResponse)
        } else {
            // Follow the redirect to the new article location
            if (apiResponse.a.I == 301) {
                val resRedirect =
                    apiResponse.c?.L()?.let { repository.jsonParser.decodeFromString<WikiArticleRedirectResponse>(it) }
                // Any missing part of the redirect target stays null and is passed on as null.
                val newWikiId = resRedirect?.context?.target?.params?.wikiId
                val newSpaceKey = resRedirect?.context?.target?.params?.spaceKey
                val newPageKey = resRedirect?.context?.target?.params?.pageKey

                // A null id becomes the text "null" through toString.
                repository.queryFlow.value = newWikiId.toString()
                repository.filterFlow.value = newSpaceKey.toString()

                // This second response is not checked for another redirect, so at most one hop is
                // followed.
                apiResponse =
                    repository.api.getWikiArticle(
                        newWikiId,
                        newSpaceKey,
                        newPageKey
                    )

                if (apiResponse.a.s0) {
                    val res =
                        apiResponse.b?.L()?.let { repository.jsonParser.decodeFromString<WikiArticleResponse>(it) }
                    if (res != null) {
                        val articleList = listOf(res)
                        repository.fetchAndMerge(WikiLikesFetch(repository, articleList), LikeCountMerger(articleList))
                        repository.fetchAndMerge(ArticleListFetcher(repository, articleList), CommentCountUpdater(articleList))
                        repository.wikiDao.insertArticle(toWikiArticle(res))
                    }

                    // When the redirected request fails, nothing is emitted at all.
                    collector.emit(apiResponse)
                }
            }
        }
    }
}
