/*
 * Loads one wiki article, enriches it with like and comment counts, stores it locally and emits
 * the raw Response to the collector. A successful response is decoded from its body string. The
 * decoded article is wrapped in a one-element list so the like and comment helpers can update it
 * before it is saved. A 301 response is decoded from its error body to find the new article
 * location. The target is then requested once, with the same processing. Any other failure code
 * emits nothing.
 */
package app.wiki

import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.WikiArticleRedirectResponse
import com.quaranix.messenger.android.io.model.receive.WikiArticleResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import okhttp3.ResponseBody
import retrofit2.Response

// Fetches one wiki article, follows a 301 redirect once, merges the extra counts,
// stores the article and emits the raw Response to the collector
class ArticleFetcher(
    private val repository: WikiAppRepository,
    private val wikiId: String,
    private val spaceKey: String,
    private val pageKey: String,
    private val collector: FlowCollector<Response<ResponseBody?>>
) {
    suspend operator fun invoke() {
        var apiResponse =
            repository.api.getWikiArticle(
                wikiId,
                spaceKey,
                pageKey
            )

        if (apiResponse.isSuccessful) {
            val res =
                apiResponse.body()?.string()?.let { repository.jsonParser.decodeFromString<WikiArticleResponse>(it) }
            if (res != null) {
                // The like merger and the comment updater both work on this same list, so their
                // changes land on res itself.
                val articleList = listOf(res)
                repository.executeRequestAndHandle({ @Suppress("UNCHECKED_CAST") (WikiLikesFetch(repository, articleList).fetch() as Response<Map<String, LikeCountResponse>?>) }, { LikeCountMerger(it, articleList).merge() })
                // CommentCountUpdater writes commentCount into res, which is why saveArticle must
                // run after both requests.
                repository.executeRequestAndHandle({ ArticleListFetcher(repository, articleList)() }, { CommentCountUpdater(articleList)(it) })
                repository.wikiDao.saveArticle(res.toWikiArticle())
            }

            // The response is emitted even when nothing was decoded or saved.
            collector.emit(apiResponse)
        } else {
            // Follow the redirect to the new article location
            if (apiResponse.code() == 301) {
                val resRedirect =
                    apiResponse.errorBody()?.string()?.let { repository.jsonParser.decodeFromString<WikiArticleRedirectResponse>(it) }
                // The new wiki id, space key and page key come from the params of the redirect
                // target.
                val newWikiId = resRedirect?.context?.target?.params?.senderId
                val newSpaceKey = resRedirect?.context?.target?.params?.appId
                val newPageKey = resRedirect?.context?.target?.params?.id

                // When the redirect body lacks these values, toString on the nullable ids stores
                // the text "null".
                repository.queryFlow.value = newWikiId.toString()
                repository.filterFlow.value = newSpaceKey.toString()

                apiResponse =
                    repository.api.getWikiArticle(
                        newWikiId,
                        newSpaceKey,
                        newPageKey
                    )

                // A second failure, including another 301, emits nothing, so at most one redirect
                // is followed.
                if (apiResponse.isSuccessful) {
                    val res =
                        apiResponse.body()?.string()?.let { repository.jsonParser.decodeFromString<WikiArticleResponse>(it) }
                    if (res != null) {
                        val articleList = listOf(res)
                        repository.executeRequestAndHandle({ @Suppress("UNCHECKED_CAST") (WikiLikesFetch(repository, articleList).fetch() as Response<Map<String, LikeCountResponse>?>) }, { LikeCountMerger(it, articleList).merge() })
                        repository.executeRequestAndHandle({ ArticleListFetcher(repository, articleList)() }, { CommentCountUpdater(articleList)(it) })
                        repository.wikiDao.saveArticle(res.toWikiArticle())
                    }

                    collector.emit(apiResponse)
                }
            }
        }
    }
}
