package app.pageitem

import analytics.AnalyticsTracker
import analytics.CacheListener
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
import app.lifecycle2.MixpanelManager
import app.model2.Page
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.model.send.AnalyticsEventType
import io.reactivex.Scheduler

class PageViewModel(
    mainScheduler: Scheduler,
    val errorHandler: ErrorViewModel,
    val pageRepository: PageRepository,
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

    /** The page as stored, with its subscription; the load below fills it. */
    val pageData: LiveData<Page?> = pageRepository.pageDao.observeByIdOrSlug(pageId).asLiveData()

    /** The page's state for the screen: [PageState.data] is the page once it is stored. */
    val page: LiveData<PageState> = pageData.map { PageState(it) }

    /** Whether the user follows (is subscribed to) the page; null until it is loaded. */
    val following: LiveData<Boolean?> = pageData.map { it?.subscribed }

    /** The following state as the screen's subscription banner takes it. */
    val pageUpdate: LiveData<Boolean> = pageData.map { it?.subscribed == true }

    val followText = translatedText(R.string.page_follow)
    val followingText = translatedText(R.string.page_following)

    /** The stored settings (global permissions). */
    val storage get() = featureManager.storage

    val tracker: MixpanelManager get() = mixpanelManager

    init {
        // Loading starts at construction, on dbDispatcher: the page and its subscription are fetched
        // and stored, which pageData observes.
        launch {
            try {
                pageRepository.observePage(pageId).collect { }
            } catch (e: Exception) {
                errorHandler.handleError(e)
            }
        }
    }

    /** Follows the page, or stops following it; auto-subscribed pages are left alone. */
    suspend fun followPage() {
        try {
            val page = pageData.value ?: return
            if (page.autoSubscribe) return
            // The repository stores the new subscription state, which pageData then shows.
            if (page.subscribed) pageRepository.unsubscribe(page) else pageRepository.subscribe(page)
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
    }

    /** Records the time the user spent on the page, from [fromMillis] to [toMillis]. */
    fun trackVisitDuration(fromMillis: Long, toMillis: Long) {
        val id = pageData.value?.id ?: return
        launch { analyticsEventRepository.saveAnalyticsEvent(id, fromMillis, toMillis, AnalyticsEventType.PAGE, null) }
    }

    override fun onCleared() {
        job.cancel()
    }

    val titleText = translatedText(R.string.manage_page_title)
    val subtitleText = translatedText(R.string.manage_page_subtitle)
}

/** The page screen's state: the page, or null while it loads. */
data class PageState(val data: Page?)
