package app.content2

import app.util2.RetryDefaults as Defaults
import app.network.util.ResponseUtils
import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

class BlogDetailLoader(
    private val repository: BlogArticleSource,
    private val articleId: String,
    private val spaceId: String,
    private val channelId: String,
    private val includeBody: Boolean,
) {
    fun load(): Flow<Any?> = flow {
        try {
            // A failed or empty response is emitted unchanged so collectors still see the outcome.
            Defaults.execute {
                val result = repository.api.getArticleDetails("blog", articleId, spaceId, channelId, "*")
                if (!result.a.s0) {
                    emit(result)
                    return@execute
                }
                val resp = ResponseUtils.bodyOf(result) as BlogItemDetailResponse?
                if (resp == null) {
                    emit(result)
                    return@execute
                }
                listOf(resp).let { articles ->
                    repository.runTask(
                        FirstArticlesTask(null, repository, articles),
                        FirstArticlesCallback(articles, null),
                    )
                }
                // Both article tasks get a one-element list of the same response.
                listOf(resp).let { articles ->
                    repository.runTask(
                        SecondArticlesTask(null, repository, articles),
                        SecondArticlesCallback(null, repository, articles),
                    )
                }

                // Translation flags are applied before the item is built so the stored item
                // reflects them.
                repository.applyTranslationFlags(resp)
                repository.runTask(ArticleTask(repository, resp, null), ArticleCallback(resp, null))

                val item = resp.toNewsItem(includeBody)
                // The item is stored before being published, so listeners of the event can read it
                // back.
                repository.newsDao.insert(item)
                repository.eventRepository.publish(listOf(item))

                // Widget articles are fetched after the detail is stored; the result is emitted
                // last.
                repository.fetchWidgetArticles(resp.id, resp.appId, includeBody)

                emit(result)
            }
        } catch (e: Exception) {
            // Cancellation is let through silently so cancelled collection is not reported as an
            // error.
            if (e !is CancellationException) {
                repository.errorHandler.handleError(e)
            }
        }
    }
}
