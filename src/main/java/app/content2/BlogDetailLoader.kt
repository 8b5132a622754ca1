/*
 * Loads one blog article's details inside Defaults.retryDefault and emits a result to the
 * collector. After a successful response with a body, it adds comment and reaction counts and
 * language data, stores the article as a news item and loads its widget articles. Only then does
 * it emit the response. Any other exception except CancellationException goes to the repository's
 * error handler.
 */
package app.content2

import app.util2.RetryDefaults as Defaults
import app.network.util.ResponseUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException
import retrofit2.Response

class BlogDetailLoader(
    private val repository: BlogArticleSource,
    private val articleId: String,
    private val spaceId: String,
    private val channelId: String,
    private val includeBody: Boolean,
) {
    fun load(): Flow<Any?> = flow {
        try {
            Defaults.retryDefault(execute@{
                val result = repository.api.getArticleDetails("blog", articleId, spaceId, channelId, "*")
                // A failed response is still emitted, so the collector gets a value.
                // return@execute leaves only the lambda, so none of the later steps run.
                if (!result.isSuccessful) {
                    emit(result)
                    return@execute
                }
                val resp = ResponseUtils.bodyOf(result)
                // A successful response with no body is handled the same way: it is emitted
                // unchanged and nothing is stored.
                if (resp == null) {
                    emit(result)
                    return@execute
                }
                listOf(resp).let { articles ->
                    repository.blogCommentsFetch(articles).commentCountMapper(articles, repository)
                }
                listOf(resp).let { articles ->
                    repository.blogReactionsFetch(articles).likeCountMapper(articles)
                }

                repository.applyTranslationFlags(resp)
                (PodcastLanguageSetter(resp, null) as suspend (Response<*>) -> Any?)(BlogItemLanguagesFetch(repository, resp)())

                // This runs after the count, flag and language steps, so the item is built from
                // resp as those calls left it.
                val item = resp.toNewsItem(includeBody)
                repository.newsDao.insert(item)
                repository.eventRepository.saveAll(listOf(item))

                repository.fetchWidgetArticles(resp.id, resp.appId, includeBody)

                // The response is emitted only after the store and widget fetch have returned.
                emit(result)
            })
        } catch (e: Exception) {
            if (e !is CancellationException) {
                repository.errorHandler.handleError(e)
            }
        }
    }
}
