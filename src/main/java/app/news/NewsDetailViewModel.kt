package app.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.R
import app.content2.BlogArticleSource
import app.content2.PageRepository
import app.content2.AppRepository
import app.deeplink.FeatureFlags
import app.deeplink.TranslatedViewModel
import app.chat.AppPreferences
import app.events.EventRepository
import app.comments.CommentRepository
import app.community.ContactRepository
import app.di.MediaPlaybackConnection
import app.lifecycle2.AnalyticsTracker as LifecycleAnalyticsTracker
import app.logging.Logger3
import app.model2.News
import app.persistence.ContactDao3
import app.persistence.NewsDaoImpl
import app.repository2.ReactionManager
import app.repository2.TranslationRepository
import app.repository2.WidgetRepository
import app.subscriptions.SubscriptionBag
import analytics.AnalyticsTracker
import analytics.BaseResult
import analytics.CacheListener
import analytics.LikeRepository
import feature.error.ErrorViewModel

// ViewModel class for NewsDetail.
class NewsDetailViewModel(
    val newsRepository: BlogArticleSource,
    private val analyticsEventRepository: AnalyticsTracker,
    private val pageRepository: PageRepository,
    val featureManager: FeatureFlags,
    val viewModelErrorHandler: ErrorViewModel,
    contactDao: ContactDao3,
    val sharedPrefsStorage: AppPreferences,
    private val coroutineCtx: CoroutineContext,
    val likesRepository: LikeRepository,
    val commentsInteractor: CommentRepository,
    val newsDao: NewsDaoImpl,
    val mixpanelManager: LifecycleAnalyticsTracker,
    val commentableRepository: EventRepository,
    private val appsRepository: AppRepository,
    private val communityRepository: ContactRepository,
    private val translationsRepository: CacheListener,
    val widgetRepository: WidgetRepository,
    val jitTranslationRepository: TranslationRepository,
    val socialReactionsRepository: ReactionManager,
    val mediaPlaybackServiceStarter: MediaPlaybackConnection,
    savedStateHandle: SavedStateHandle
): TranslatedViewModel(translationsRepository) , CoroutineScope {

    /**
     * Read from the saved state; a missing entry counts as false, so per-app loading is opt-in.
     */
    val loadPerApp: Boolean = savedStateHandle.get<Boolean?>("loadPerApp") ?: false

    var isTranslated: Boolean? = false

    /**
     * Kept apart from coroutineCtx so onCleared can cancel every job started through this scope
     * without touching the injected context.
     */
    private var supervisorJob: CompletableJob = SupervisorJob()
    var currentLanguage: String? = null
    /**
     * Each read combines the injected context with the current supervisor, so coroutines launched
     * after onCleared replaces the job use the new one.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + supervisorJob

    private val requestQueue = SubscriptionBag(0)
    val isLoaded = MutableLiveData<Boolean>().apply {
        value = false
    }

    val newsTitle = MutableLiveData<String>().apply {
        value = ""
    }

    val errorMessages = MutableLiveData<Event<Any?>>()
    val toastMessage = MutableLiveData<String>()

    val eventChannel: MediatorLiveData<NavItem> = MediatorLiveData()

    val shareLinkAvailable = MutableLiveData<Boolean>()

    private val _translationAvailable = MutableLiveData<PodcastUiModel>(
        PodcastUiModel(
            title = "",
            description = "",
            imagePath = ""
        )
    )
    val translationAvailable: LiveData<PodcastUiModel> = _translationAvailable

    private val articleSubject = MutableLiveData<News?>()

    /**
     * Only a different article triggers a reload; each new one emits a loading state, then the
     * value, and only then marks the screen loaded.
     */
    val newsContent = articleSubject.distinctUntilChanged().switchMap { news ->
        liveData<BaseResult<News?>> {
            emit(BaseResult(loading = true))
            emit(BaseResult(value = news))
            isLoaded.postValue(true)
        }
    }

    val newsDetailMediator = NewsDetailMediator(this)

    /**
     * Rebuilt on every result, including the loading one, where loadApps returns null.
     */
    val articleApps = newsContent.switchMap {
        liveData {
            emit(loadApps())
        }
    }

    /**
     * Null results or articles count as zero comments.
     */
    val commentCount = newsContent.distinctUntilChanged().map { it.value?.commentCount ?: 0 }

    val translatedDetails = newsContent.distinctUntilChanged().switchMap { result ->
        liveData {
            emit(result.value?.translations)
        }
    }

    val likeCount = newsContent.distinctUntilChanged().map { it.value?.likeCount ?: 0 }

    private val shouldRefresh = MutableLiveData<Boolean>().apply {
        value = false
    }

    val toggleVisibility = sharedPrefsStorage.isEngageWidgetLayoutEnabled()

    private val _toggleState = MutableLiveData<PodcastUiState>().apply {
        value = PodcastUiState(audioPlayBackButtonState = false, downloadButtonState = false)
    }

    val toggleState: LiveData<PodcastUiState>
        get() = _toggleState

    val requestContent = translateLive(R.string.request_content)

    val apps = MutableLiveData<Event<Any?>>()

    val navigationEvents = MediatorLiveData<Event<Any?>>()

    private var sendJob: Job? = null

    /**
     * Started as soon as the ViewModel is built and runs until onCleared cancels it.
     */
    private var reloadJob: Job? = viewModelScope.launch {
        reloadNews()
    }

    // Loads the apps of the shown article for the user's language and the article's translations.
    private suspend fun loadApps(): Any? {
        // Nothing to load until an article is present, which also skips the loading emission.
        if (newsContent.value?.value == null) {
            return null
        }
        val news = newsContent.value?.value
        // Missing sender or app ids go out as empty strings, and missing translations as an empty
        // list of language keys.
        return appsRepository.loadApp(
            news?.senderId ?: "",
            news?.appId ?: "",
            sharedPrefsStorage.getUserLanguage(),
            news?.translations?.map { it.languageKey } ?: emptyList(),
            false
        )
    }

    // Every minute, asks for a refresh while the news is not loaded.
    private suspend fun reloadNews() { while(true){
        // Waits 60000 ms, one minute, before each check, so the first refresh request comes a
        // minute after creation at the earliest.
        delay(60000L)
        // A null value is not equal to false, so only an explicit false asks for a refresh.
        if(isLoaded.value == false){
            shouldRefresh.postValue(true)
            Logger3.info("RELOADING...")
        } }
    }

    /**
     * Cancels and clears the send and reload jobs, the supervisor and the request queue.
     */
    override fun onCleared() {
        sendJob?.cancel()
        sendJob = null
        reloadJob?.cancel()
        reloadJob = null
        supervisorJob.cancel()
        // A fresh supervisor keeps coroutineContext usable, since a cancelled job would cancel
        // anything launched on it at once.
        supervisorJob = SupervisorJob()
        requestQueue.clear()
    }

    fun updateReaction(
        targetType: TargetTypeEnum,
        targetId: String,
        senderId: String,
        isSelected: Boolean,
        reactionName: String?,
        item: News
    ) {
        // Runs in this ViewModel's own scope, so onCleared cancels a pending reaction update.
        launch {
            socialReactionsRepository.updateReaction(item, reactionName, targetType, targetId, senderId, isSelected)
        }
    }

    fun setToggleState(isPlayingPodcastAudio: Boolean, isDownloadingPodcastFile: Boolean) {
        // postValue lets this be called from any thread; several posts before the main thread runs
        // keep only the last state.
        _toggleState.postValue(
            PodcastUiState(
                audioPlayBackButtonState = isPlayingPodcastAudio,
                downloadButtonState = isDownloadingPodcastFile
            )
        )
    }


}
