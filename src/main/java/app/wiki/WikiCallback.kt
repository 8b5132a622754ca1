/*
 * Callback whose result depends on kind: 0 maps a loaded app resource to an observation of its
 * article, 1 starts the notification subscription for the current article, and any other kind
 * stores the value as likes state.
 */
package app.wiki

import analytics.BaseResult
import com.quaranix.messenger.android.feature.home.timeline.reportitem.Resource
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import kotlinx.coroutines.launch

// One callback class shared by several view model observers; `kind` selects the behaviour.
class WikiCallback(
    private val viewModel: WikiAppViewModel,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                // p0 must be null or a Resource.Success, or the cast throws; a missing article or
                // id yields null.
                val wiki = (p0 as Resource.Success<*>?)?.data as WpApp?
                val article = (wiki?.wiki as BaseResult<*>?)?.value as WikiArticle?
                article?.id?.let { id ->
                    viewModel.wikiAppRepository.wikiArticleDao.observeArticle(id)
                }
            }
            1 -> {
                p0 as Resource<*>?
                val articleResult = viewModel.wikiAppLiveData.value
                // The subscription runs in the view model scope without being awaited; the current
                // notification flag is returned at once, or null when there is no article.
                articleResult?.value?.let { article ->
                    viewModel.launch {
                        viewModel.commentableRepository.subscribeArticles(listOf(article))
                    }
                    article.subscribedForNotifications
                }
            }
            2 -> {
                viewModel.likesState.value = p0 as String?
                Unit
            }
            else -> {
                viewModel.likesState.value = p0 as String?
                Unit
            }
        }
    }
}
