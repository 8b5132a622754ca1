/*
 * Holds the state of a wiki article screen: sender, app and article ids from the saved state
 * become LiveData streams from the wiki, apps, page and community repositories, and the app and
 * wiki streams combine into WpApp values that drive the title, the description and a check on
 * whether to load the article again. Id changes pass through reloadWithIds into one pair of loaded
 * ids that those streams switch on. Launches on the class's own scope use the injected context
 * plus a supervisor job that onCleared replaces.
 */
package app.wiki

import analytics.AnalyticsTracker
import analytics.CacheListener
import analytics.LikeRepository
import app.chat.AppPreferences
import app.data.ContactRepository
import app.content2.AppRepository
import app.content2.PageRepository
import app.deeplink.FeatureFlags
import app.deeplink.TranslatedViewModel
import app.events.EventRepository
import app.ipc.FeedLoader
import app.lifecycle2.DimensionUtils
import app.lifecycle2.MixpanelManager
import app.message.ChatMessage
import app.repository2.ReactionManager
import app.repository2.WidgetRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.timeline.reportitem.Resource
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import feature.error.ErrorViewModel
import logging.AppLogger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class WikiAppViewModel(
    val sharedPrefsStorage: AppPreferences,
    val wikiAppRepository: WikiAppRepository,
    val commentableRepository: EventRepository,
    val appsRepository: AppRepository,
    val likesRepository: LikeRepository,
    val pageRepository: PageRepository,
    val communityRepository: ContactRepository,
    val analyticsEventRepository: AnalyticsTracker,
    private val coroutineCtx: CoroutineContext,
    val featureManager: FeatureFlags,
    val errorHandler: ErrorViewModel,
    val mixpanelManager: MixpanelManager,
    val translationsRepository: CacheListener,
    val widgetRepository: WidgetRepository,
    val socialReactionsRepository: ReactionManager,
    savedStateHandle: SavedStateHandle
) : TranslatedViewModel(translationsRepository), CoroutineScope {
    /**
     * The running sub-article page load, kept so loadArticle can cancel it before starting the
     * next one and onCleared can cancel it on teardown.
     */
    private var loadJob: Job? = null
    val wikiArticleId: String = savedStateHandle.get<String>("wikiAppClickedWikiId") ?: ""
    val senderIdState: MutableStateFlow<String>
    val wikiAppIdState: MutableStateFlow<String>

    /**
     * Must stay above the initializers that read senderIdState.value and wikiAppIdState.value,
     * since Kotlin runs init blocks and property initializers in the order written.
     */
    init {
        val wikiAppId = savedStateHandle.get<String>("wikiAppId") ?: ""
        senderIdState = MutableStateFlow(savedStateHandle.get<String>("senderId") ?: "")
        wikiAppIdState = MutableStateFlow(wikiAppId)
    }

    /**
     * Part of coroutineContext, so one failed child does not cancel its siblings.
     */
    private var supervisorJob: CompletableJob = SupervisorJob()
    val createdAtMillis = System.currentTimeMillis()
    val wikiArticleLiveData = wikiAppRepository.observeArticle(wikiArticleId)
        .distinctUntilChanged()
        .map(FeedLoader(6))
    /**
     * Starts false; pollReload only posts to reloadTrigger while this reads exactly false.
     */
    val reloadPendingState = MutableLiveData<Boolean>().apply { value = false }
    /** The sender and app ids that the streams below load with; reloadWithIds sets new ones. */
    private val loadedIds = MutableStateFlow(senderIdState.value to wikiAppIdState.value)
    /**
     * Follows [loadedIds]: after reloadWithIds, observers of this LiveData see the stream of the
     * new ids.
     */
    var wikiAppLiveData = loadedIds.flatMapLatest { (senderId, wikiAppId) ->
        wikiAppRepository.getApp(senderId, wikiAppId, wikiArticleId)
    }.asLiveData()
    var appsLiveData = loadedIds.flatMapLatest { (senderId, wikiAppId) ->
        appsRepository.appFlow(wikiAppId, senderId)
    }.asLiveData()
    /**
     * The init collector below reads its values as Resource and takes data.app and data.wiki from
     * a Success.
     */
    var combinedAppLiveData = DimensionUtils.combine(appsLiveData, wikiAppLiveData) { wiki, app ->
        WpApp(
            app,
            wiki
        )
    }
    /**
     * Both sources write into the same value, so it holds whichever of the page or community
     * stream for the loaded sender id emitted last.
     */
    var pageMediator = MediatorLiveData<Any?>().apply {
        addSource(loadedIds.flatMapLatest { pageRepository.observePage(it.first) }.asLiveData()) { value = it }
        addSource(loadedIds.flatMapLatest { communityRepository.observeCommunity(it.first) }.asLiveData()) { value = it }
    }
    /**
     * Set to true by pollReload through postValue; nothing in this class sets it back to false.
     */
    val reloadTrigger = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Launched during construction, after coroutineCtx and supervisorJob are already set;
     * pollReload never returns, so this job lasts until onCleared cancels it.
     */
    private var reloadJob: Job? = launch { pollReload() }

    init {
        viewModelScope.launch {
            // Emits a pair on every change to either id flow, and once for the starting values.
            // That first pair equals what loadedIds already holds, and a MutableStateFlow ignores
            // an equal assignment, so the streams do not restart at start.
            senderIdState
                .flatMapLatest { senderId ->
                    wikiAppIdState.map { wikiAppId ->
                        Pair(
                            senderId,
                            wikiAppId
                        )
                    }
                }
                .collectLatest { (senderId, wikiAppId) ->
                    reloadWithIds(senderId, wikiAppId)
                }
        }
        // A redirected article's new sender and app (ArticleFetcher) reload the screen with them.
        viewModelScope.launch(block = WikiPrimaryFlowCollector(this@WikiAppViewModel))
        viewModelScope.launch(block = WikiSecondaryFlowCollector(this@WikiAppViewModel))
        // For each Success, this fetches the article for senderIdState's current value, not the
        // loaded pair; collectLatest cancels a fetch still running when a newer value arrives. An
        // Error result with a wiki goes to loadArticleForErrorCase. A success calls loadArticle
        // only when translations is non-empty and lacks the sender id: keys "a" with sender "b"
        // loads, while sender "a" or an empty map does not.
        viewModelScope.launch {
            combinedAppLiveData.asFlow()
                .collectLatest { res ->
                    if (res is Resource.Success) {
                        val app = res.data.app
                        val wiki = res.data.wiki
                        val articleResource =
                            wikiAppRepository.getArticle(senderIdState.value, wikiArticleId)
                        if (articleResource is Resource.Error) {
                            val wikiApp = wiki
                            if (wikiApp != null) {
                                appsRepository.loadArticleForErrorCase(app, wikiApp)
                            }
                        } else if (articleResource is Resource.Success) {
                            val translations = wiki?.article?.translations
                            if (translations != null && translations.isNotEmpty() && !translations.containsKey(
                                    senderIdState.value
                                )
                            ) {
                                appsRepository.loadArticle(app, wiki)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Both title and description derive from the combined value, which follows the ids that
     * reloadWithIds sets.
     */
    val pageTitleLiveData = combinedAppLiveData.distinctUntilChanged().switchMap { WikiCallback(this, 0)(it) as LiveData<LikeCountResponse?>? }
    val pageDescriptionLiveData = combinedAppLiveData.distinctUntilChanged().map(WikiCallback(this, 1))
    val wikiDescriptionLiveData = wikiAppLiveData.distinctUntilChanged().map(FeedLoader(7))
    val commentsState: MutableLiveData<Resource<Unit>> = MutableLiveData()

    init {
        MediatorLiveData<Any?>()
    }

    val likesState: MediatorLiveData<String> = MediatorLiveData()
    val errorMessageRes = translateLive(R.string.service_messaging_error_no_internet)
    val messageStringRes = translateLive(
        R.string.service_wiki_sent_success
    )

    init {
        translateLive(
            R.string.wiki_hide_widget_ok
        )
    }

    /**
     * Reads supervisorJob on every access, so launches made after onCleared attach to the
     * replacement job rather than the cancelled one.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + supervisorJob

    /**
     * Cancels the page load and the reload loop through their own handles, then any other child
     * through the supervisor job, and replaces that job so later launches on this scope can still
     * start.
     */
    override fun onCleared() {
        loadJob?.cancel()
        loadJob = null
        reloadJob?.cancel()
        reloadJob = null
        supervisorJob.cancel()
        supervisorJob = SupervisorJob()
    }

    fun sendMessage(
        targetType: TargetTypeEnum,
        targetId: String,
        senderId: String,
        isTagged: Boolean,
        appId: String?,
        title: String?
    ) {
        launch(block = WikiSyncJob(this, appId, title, targetType, targetId, senderId, isTagged))
    }

    /** Reads the article's comment total from the server into its stored row. */
    fun reloadArticle(targetType: TargetTypeEnum, articleId: String, userId: String) {
        launch { wikiAppRepository.fetchTotalCount(targetType, userId, articleId) }
    }

    /**
     * Reads the likes (or, where the instance has them, the reactions) of the article [targetId] as
     * [senderId] sees them, into its stored row: the like button follows it.
     */
    fun requestReactionData(targetType: TargetTypeEnum, targetId: String, senderId: String) {
        launch {
            try {
                val api = wikiAppRepository.api
                // The flag picks the endpoint; both calls take a one-element id list, and the
                // result is read below by targetId.
                val counts = if (featureManager.isSocialReactionsEnabled()) {
                    api.getReactions(targetType.value, senderId, listOf(targetId))
                } else {
                    api.getLikes(targetType.value, senderId, listOf(targetId))
                }
                // A null body or no entry for targetId leaves the stored row untouched.
                counts.body()?.get(targetId)?.let { wikiAppRepository.wikiDao.updateLikeCount(targetId, it) }
            } catch (error: Exception) {
                errorHandler.handleError(error)
            }
        }
    }

    /** The article's sub-articles, as the list below it shows them (loadArticle fills it). */
    val subArticles = MutableLiveData<ChatMessage>()

    /**
     * Loads page [pageIndex] of the article's sub-articles (ten a page) into [subArticles]; the
     * repository notes whether it was the last page. A newer load replaces a running one.
     */
    fun loadArticle(pageIndex: Int) {
        loadJob?.cancel()
        loadJob = launch {
            try {
                // Uses the current values of the two id state flows, which can differ from the
                // pair the streams loaded with if reloadWithIds was called directly.
                val page = wikiAppRepository.api
                    .createArticleCall(senderIdState.value, wikiAppIdState.value, wikiArticleId, pageIndex).execute()
                    .body()
                // A null body counts as the last page, so isClosed becomes true; a page with last
                // false sets it to false.
                wikiAppRepository.isClosed = page?.last ?: true
                // A null body or null content posts an empty list; postValue lets this run off the
                // main thread.
                subArticles.postValue(ChatMessage(page?.content.orEmpty().map { it.toWikiArticle() }))
            } catch (error: Exception) {
                errorHandler.handleError(error)
            }
        }
    }

    fun reloadWithIds(newSenderId: String, newWikiAppId: String) {
        // MutableStateFlow ignores an assignment equal to the current pair, so reloading with
        // unchanged ids does not restart the streams.
        loadedIds.value = newSenderId to newWikiAppId
    }

    // Every minute, asks for a reload unless one is pending.
    suspend fun pollReload(): Nothing {
        while (true) {
            // delay is cancellable, and that is how cancelling reloadJob ends this otherwise
            // endless loop.
            delay(60000L)
            if (reloadPendingState.value == false) {
                // postValue works from whatever thread the injected context uses; a pending value
                // of true skips this minute.
                reloadTrigger.postValue(true)
                AppLogger.log("RELOADING...")
            }
        }
    }
}
