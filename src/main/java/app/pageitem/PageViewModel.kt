package app.pageitem

import analytics.AnalyticsTracker
import analytics.CacheListener
import analytics.PageDetails
import app.content2.BlogArticleSource
import app.content2.PageRepository
import app.deeplink.FeatureFlags
import app.deeplink.TranslatedViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import feature.error.ErrorViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import mixpanel.MixpanelManager
import io.reactivex.Scheduler

class PageViewModel(
    mainScheduler: Scheduler,
    val errorHandler: ErrorViewModel,
    val pageRepository: PageRepository,
    val newsRepository: BlogArticleSource,
    val analyticsEventRepository: AnalyticsTracker,
    val dbDispatcher: CoroutineContext,
    val featureManager: FeatureFlags,
    val mixpanelManager: MixpanelManager,
    translationsRepository: CacheListener,
    savedStateHandle: SavedStateHandle
) : TranslatedViewModel(translationsRepository), CoroutineScope {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others launched in this
     * scope.
     */
    private val job: CompletableJob = SupervisorJob()

    /**
     * Every coroutine launched here runs on dbDispatcher under the single job above.
     */
    override val coroutineContext: CoroutineContext
        get() = dbDispatcher + job

    /**
     * A missing "pageItemId" falls back to an empty id, so observation and loading still start
     * rather than failing.
     */
    private val pageId: String = savedStateHandle.get<String>("pageItemId") ?: ""

    val pageState: LiveData<PageDetails?> = pageRepository.observePage(pageId).asLiveData()

    val pageTitle: LiveData<String?> = pageState.map { details -> details?.page?.title }

    /**
     * Content stays null until latestNewsList is present; a null page state also gives null.
     */
    val pageContent: LiveData<String?> = pageState.map {details ->
        details?.latestNewsList?.let { getPageText(details.page, it) }
    }

    init {
        // Loading starts at construction, on dbDispatcher, with the same pageId that pageState
        // observes.
        launch { loadPage(pageId) }
    }

    val titleText = translatedText(R.string.manage_page_title)
    val subtitleText = translatedText(R.string.manage_page_subtitle)
}
