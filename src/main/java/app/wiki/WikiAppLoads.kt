package app.wiki

import analytics.ResultWithKeyB
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.content2.AppRepository
import app.events.EventRepository
import app.news.SocialTargetInfo
import app.persistence.WikiArticleDao
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

// The loads of the wiki article screen (WikiAppViewModel) on the repositories it shares.

/** [loadArticle] for an article that is not stored yet but whose details have loaded. */
suspend fun AppRepository.loadArticleForErrorCase(app: ResultWithKeyB?, wiki: WikiApp) = loadArticle(app, wiki)

/**
 * Stores [app], the loaded app of the article [wiki], so that the article's translation language is
 * found from the stored app's settings without another request.
 */
suspend fun AppRepository.loadArticle(app: ResultWithKeyB?, wiki: WikiApp?) {
    val loaded = app?.value as AppResponse? ?: return
    if (wiki?.article?.appId.let { it == null || it == loaded.id }) {
        withContext(coroutineCtx) { appsDao.upsertAndReturn(loaded) }
    }
}

/** The stored like count of article [articleId], followed as it changes (the article screen's like button). */
fun WikiArticleDao.observeArticle(articleId: String): LiveData<LikeCountResponse?> =
    observeStoredArticle(articleId).map { it?.likeCount }.asLiveData()

/** Reads the user's notification subscription of each article from the server and stores it. */
suspend fun EventRepository.subscribeArticles(articles: List<SocialTargetInfo>) = saveAll(articles)

/** Reads the user's notification subscription of [article] from the server and stores it. */
suspend fun EventRepository.updateArticle(article: com.quaranix.messenger.android.io.persistence.data.WikiArticle) = save(article)
