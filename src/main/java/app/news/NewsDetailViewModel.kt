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
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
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
import app.model2.Sender
import com.quaranix.messenger.android.io.model.send.AnalyticsEventType
import java.util.Calendar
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

    /** The product-analytics tracker, under the name that the article's mediator uses. */
    val analyticsManager: LifecycleAnalyticsTracker get() = mixpanelManager

    /** The widget store, under the name that the article's poll votes use. */
    val pollRepository: WidgetRepository get() = widgetRepository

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
            "",
            "",
            ""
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
            // The page or community that published the article, which the mediator pairs with it (none while offline).
            news?.senderId?.let { runCatching { newsRepository.api.getSenderById(it, "manage,createFile").body() }.getOrNull() }
                ?.let { navigationEvent.postValue(it.toSender()) }
            // An article handed without its text (by its ids only as a widget or a link hands it, or with its title as a
            // search result does) gets its details from the server, stored, then shown (the handed one stays while it loads).
            @Suppress("UNCHECKED_CAST")
            if (news != null && news.teaserText == null) newsRepository.fetchBlog(news.id, news.senderId, news.appId,
                news.personalFeedItem).collect { if ((it as BaseResult<News?>).dataOrNull() != null) emit(it) }
        }
    }

    /** The page or community that published the shown article; the mediator pairs it with the article. */
    val navigationEvent = MutableLiveData<Sender?>()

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
    val commentCount = MediatorLiveData<Int>().apply {
        addSource(newsContent.distinctUntilChanged()) { result ->
            value = result.value?.commentCount ?: 0
            result.value?.let { loadCommentCount(it) }
        }
    }

    val translatedDetails = newsContent.distinctUntilChanged().switchMap { result ->
        liveData {
            emit(result.value?.translations)
        }
    }

    /** The article's like counts: the loaded article's, then the server's (loadLikeCount), then the stored ones after each reaction of the user. */
    val likeCount = MediatorLiveData<LikeCountResponse?>().apply {
        addSource(newsContent.distinctUntilChanged()) { result ->
            value = result.value?.likeCountResponse
            result.value?.let { loadLikeCount(it) }
        }
    }

    private val shouldRefresh = MutableLiveData<Boolean>().apply {
        value = false
    }

    val toggleVisibility = sharedPrefsStorage.isEngageWidgetLayoutEnabled()

    private val _toggleState = MutableLiveData<PodcastUiState>().apply {
        value = PodcastUiState(false, false)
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
            news?.translations?.mapNotNull { it?.languageKey } ?: emptyList(),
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
            newsDao.getLikeState(targetId)?.let { likeCount.postValue(it) }
        }
    }

    fun setToggleState(isPlayingPodcastAudio: Boolean, isDownloadingPodcastFile: Boolean) {
        // postValue lets this be called from any thread; several posts before the main thread runs
        // keep only the last state.
        _toggleState.postValue(
            PodcastUiState(
                isPlayingPodcastAudio,
                isDownloadingPodcastFile
            )
        )
    }

    /** The article as it loads (loading, then the loaded article), as the screen's handlers read it. */
    val articleDetail: LiveData<BaseResult<News?>> get() = newsContent

    /** The switches the screen reads (tracking, translation, the podcast player). */
    val settings: FeatureFlags get() = featureManager

    /** Whether the screen shows an article with its header (a link's article or one from a list). */
    val isArticle: Boolean = savedStateHandle.get<Any?>("newsItem") != null

    /** Whether the comments open as soon as the article is shown (a link to one of its comments). */
    var openCommentsOnStart: Boolean? = savedStateHandle.get<Boolean?>("openSubComment")

    /** The comment that a link names, opened with the comments. */
    val commentTarget: String? = savedStateHandle.get<String?>("mainCommentId")

    /** Whether the article's widgets are still loading. */
    val detailState: LiveData<Boolean> get() = isLoaded

    /** The podcast player's play and download states. */
    val actionState: LiveData<PodcastUiState> get() = toggleState

    /** The messages the screen shows. */
    val messageEvent: LiveData<String> get() = toastMessage

    /** The article to save, handed once. */
    val newsEvent = MutableLiveData<Event<News>>()

    /** The text shown when a download is blocked. */
    val downloadBlockedEvent = MutableLiveData<String?>()

    /** Whether the user follows the article. */
    val subscribedState = MutableLiveData<Boolean>()

    /** The article's widgets as they load. */
    val progressVisible = MutableLiveData<Any?>()

    /** Plays the article's audio from the address given. */
    val articlePlaybackLauncher: suspend (String) -> Unit = { uri -> ArticlePlaybackLauncher(this, uri).play() }

    private var engagementJob: Job? = null
    private var newsLoadJob: Job? = null

    init {
        articleSubject.value = savedStateHandle.get<News?>("newsItem")
        // The podcast player's labels in the user's language (listen, loading, pause).
        launch { _translationAvailable.postValue(PodcastUiModel(getString(2131951695), getString(2131951696), getString(2131951697))) }
    }

    /** Loads the article's comment count from the server into the stored article, then shows the stored count. */
    fun loadCommentCount(news: News) {
        launch {
            ContentCountLoader(this@NewsDetailViewModel, TargetTypeEnum.BLOG_ARTICLE, news.senderId ?: "", news.id).load()
            newsDao.findNews(news.id, news.personalFeedItem)?.let { commentCount.postValue(it.commentCount) }
        }.also { requestQueue.add(it) }
    }

    /** Loads the article's like counts from the server (as BlogReactionsFetch asks) into the stored article, then shows them. */
    fun loadLikeCount(news: News) {
        launch {
            try {
                val api = newsRepository.api
                val ids = listOf(news.id)
                val response = if (featureManager.isReactionsEnabled()) api.getReactions(TargetTypeEnum.BLOG_ARTICLE.value, sharedPrefsStorage.userId, ids)
                    else api.getLikes(TargetTypeEnum.BLOG_ARTICLE.value, sharedPrefsStorage.userId, ids)
                response.body()?.get(news.id)?.let { newsDao.updateLikeCount(news.id, it); likeCount.postValue(it) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                viewModelErrorHandler.handle(e)
            }
        }.also { requestQueue.add(it) }
    }

    /** The shown article as its comment count update reads it. */
    val newsItem: LiveData<BaseResult<News?>> get() = newsContent

    /** The store that the article's counts are written to. */
    val timelineDao: NewsDaoImpl get() = newsDao

    /** The language the article's app translates its content into, if any. */
    suspend fun fetchTranslation(): String? = loadApps() as String?

    fun getString(id: Int): String = translate(id)

    /** Records the user's visit of the shown article, from [enteredAt] to now. */
    suspend fun recordVisit(enteredAt: Long) {
        val id = articleDetail.value?.value?.id ?: return
        analyticsEventRepository.saveAnalyticsEvent(id, enteredAt, Calendar.getInstance().timeInMillis, AnalyticsEventType.BLOG_ARTICLE, null)
    }

    /** Refreshes the reactions on [id] once a minute while the screen shows it. */
    fun startEngagementUpdates(type: TargetTypeEnum, id: String, userId: String) {
        engagementJob?.cancel()
        engagementJob = launch { PeriodicSyncLoop(this@NewsDetailViewModel, type, id, userId).start() }.also { requestQueue.add(it) }
    }

    /** Whether the user follows the article [id]: the article's own subscription flag. */
    fun loadSubscription(type: TargetTypeEnum, id: String, senderId: String) {
        val news = articleDetail.value?.value
        subscribedState.value = news != null && news.id == id && news.subscribedForNotifications
    }

    fun refreshSelectedItem(position: Int) {
        launch { SelectedItemRefresher(this@NewsDetailViewModel, position).refresh() }.also { requestQueue.add(it) }
    }

    /** Loads the shown article's widgets, replacing a load that still runs. */
    fun manageNewsLoadJob() {
        newsLoadJob?.cancel()
        newsLoadJob = launch { ArticleLoader(this@NewsDetailViewModel).load() }.also { requestQueue.add(it) }
    }

    fun saveNewsItem(news: News) {
        launch { ArticleSaver(news, this@NewsDetailViewModel).save() }.also { requestQueue.add(it) }
    }

    fun startTranslationJob() {
        launch { runArticleTranslation() }.also { requestQueue.add(it) }
    }

    fun openBlogArticle() = openBlogArticleJob(this)

    fun pausePlayback() = PauseArticlePlayback(this).pause()

}
