package app.timeline2

import android.content.res.Resources
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import app.model2.Sender
import com.quaranix.messenger.android.io.model.receive.EventDetailsResponse
import com.quaranix.messenger.android.io.model.receive.PageItemResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import items.TimelineItemModel
import kotlinx.coroutines.delay
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import feature.error.ErrorViewModel
import app.base.FeatureManager
import app.deeplink.TranslatedViewModel
import app.chat.AppPreferences
import app.chat.TimelineUIListItem
import app.content.ContactRepository
import app.content2.TimelineActions
import app.datetime.DateFormats
import analytics.AnalyticsTracker as AnalyticsEventRepository
import analytics.FeedLiveData
import analytics.LikeRepository as LikesRepository
import repository.TranslationsRepository
import app.lifecycle2.AnalyticsTracker
import app.lifecycle2.SingleEventLiveData
import app.lifecycle2.WelcomeMessageTranslationHelper
import app.model2.TimelineItem
import app.news.FeedType
import app.pages.PagedBoundaryCallback
import app.pages.PagedBoundaryCallback as TimelineBoundaryCallback
import app.repository2.ReactionManager as TimelineReactionsRepository
import app.messaging.TimelineItemStore
import app.sync.CommentQueryParams as CategoryParams
import app.sync.SubscriptionManager
import app.sync.TopicDestination
import com.quaranix.messenger.android.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TimelineViewModel(
    val timelineInteractor: TimelineActions,
    val featureManager: FeatureManager,
    val viewModelErrorHandler: ErrorViewModel,
    val contactRepository: ContactRepository,
    val analyticsEventRepository: AnalyticsEventRepository,
    val timelineRepository: TimelineItemStore,
    val sharedPrefsStorage: AppPreferences,
    private val coroutineCtx: CoroutineContext,
    val likesRepository: LikesRepository,
    val webSocketSubscriptionManager: SubscriptionManager,
    private val invalidationTracker: FeedLiveData,
    resources: Resources,
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle,
    val mixpanelManager: AnalyticsTracker,
    val socialReactionsRepository: TimelineReactionsRepository,
    val welcomeMessageTranslationHelper: WelcomeMessageTranslationHelper,
) : TranslatedViewModel(translationsRepository), CoroutineScope {

    /**
     * With no "senderId" argument the timeline belongs to the signed-in user, so the stored user
     * id is used as the sender.
     */
    val senderId = savedStateHandle.get<String>("senderId") ?: sharedPrefsStorage.getUserId()
    val senderName = savedStateHandle.get<String>("senderName") ?: resources.getString(R.string.you)
    /**
     * The type keys off whether "senderId" was passed at all, not its value; opening your own
     * timeline through a sender link still yields "sender".
     */
    private val timelineType = if (savedStateHandle.get<String>("senderId") != null) "sender" else "personal"
    val feedType = savedStateHandle.get<FeedType>("feedType") ?: FeedType.PERSONAL_TIMELINE
    val welcomeMessage = MutableLiveData<Pair<String?, List<WelcomeMessageSegment>?>>()
    /** The welcome line above the list: the user greeted by first name (loadTargetName), empty without one. */
    val pageState = MutableLiveData<String?>()
    val pageStateFlow get() = pageState.asFlow()
    private val pagedCallback = TimelineBoundaryCallback(this, 4)
    /**
     * The job is replaced after cancellation in onCleared so coroutineContext never hands out an
     * already cancelled job.
     */
    private var job: CompletableJob = Job()
    private val socketObservers = mutableMapOf<String, Observer<Any?>>()
    private val formattedTimestamp = DateFormats.format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    /**
     * Starts at null so a later emission of Unit counts as a change; collectLatest in init drops
     * an unfinished reload when a newer refresh arrives.
     */
    private val _refresh = MutableStateFlow<Unit?>(null)
    val refresh = _refresh

    // Set before init, whose refresh collector loads the timeline at once (posting to them).
    val isLoading = MutableLiveData(false)
    val isRefreshing = MutableLiveData(false)

    init {
        // Runs in this class's own scope (coroutineCtx plus job), so it stops when onCleared
        // cancels the job.
        launch {
            welcomeMessageTranslationHelper.welcomeMessage.collect {
                // Null emissions are skipped, so the last shown welcome message stays in place.
                it?.let {
                    welcomeMessage.postValue(Pair(it.message, it.segments))
                }
            }
        }

        // The collector fires once at start with the initial null, so the timeline loads as soon
        // as the view model is created.
        viewModelScope.launch { loadTargetName() }

        viewModelScope.launch {
            _refresh.collectLatest {
                loadTimeline(false)
            }
        }
    }

    /**
     * Page size and prefetch distance are both 8, with an initial hint of 2; the boundary callback
     * receives this view model and 4.
     */
    val timelineItems = run {

        val config = PagedList.Config.Builder()
            .setPageSize(8)
            .setPrefetchDistance(8)
            .setInitialLoadSizeHint(2)
            .build()

        val dataSourceFactory = timelineRepository
            .getTimeLineData(senderId)
            .map {
                it.asTimelineUIListItem()

            }.map {
                // Currently an identity step; every mapped item passes through unchanged (a
                // paged list holds no null items).
                handleRemoveBookMarkedItem(it)!!
            }

        LivePagedListBuilder(dataSourceFactory, config)
            .setBoundaryCallback(pagedCallback as PagedList.BoundaryCallback<TimelineUIListItem>)
            .build()
    }

    /** The timeline's paged rows, under the name the share jobs read. */
    val pagedList get() = timelineItems

    val isDrawerOpen = MutableLiveData(false)

    val isCreatingOptionOpen = MutableLiveData(false)

    val openFeedbackScreenEvent = SingleEventLiveData<Bundle>()
    val navigateToTimelineItemEvent = SingleEventLiveData<TimelineItem>()
    val p2pCallEvent = SingleEventLiveData<Pair<String, String>>()
    val favoriteLink = MutableLiveData<TimelineFavoriteLink?>()
    private val subscriptionObservers = mutableMapOf<CategoryParams, Observer<Any?>>()
    val feedbackLabel = getTranslation(2131952615)
    val kycLabel = getTranslation(2131952550)
    /**
     * When the personalized dashboard is off the label is a fixed empty string rather than a
     * translation.
     */
    val youLabel = if (featureManager.isPersonalizedDashboardEnabled()) getTranslation(R.string.you) else MutableLiveData("")

    override val coroutineContext: CoroutineContext get() = coroutineCtx + job

    /**
     * Cancelling the job stops every coroutine launched through this scope, then stored
     * subscription observers are detached and forgotten.
     */
    override fun onCleared() {
        job.cancel()
        job = Job()
        subscriptionObservers.forEach { (subscription, observer) ->
            webSocketSubscriptionManager.getLiveData(subscription).removeObserver(observer)
        }
        subscriptionObservers.clear()
        // Leaving a sender timeline that is the user's own marks the primary feed as needing an
        // update.
        if (timelineType == "sender" && senderId == sharedPrefsStorage.getUserId()) invalidationTracker.primary.postValue(true)
    }

    /**
     * Only the personal timeline subscription is tracked here; the manager is asked to unsubscribe
     * only if an observer was stored for it.
     */
    fun removeSubscription() {
        if (feedType == FeedType.PERSONAL_TIMELINE) {
            val subscription = CategoryParams("", null, null, TopicDestination.PERSONAL_TIMELINE)
            if (subscriptionObservers.containsKey(subscription)) {
                webSocketSubscriptionManager.unsubscribe(subscription)
                subscriptionObservers.remove(subscription)
            }
        }
    }

    private fun handleRemoveBookMarkedItem(item: TimelineUIListItem?): TimelineUIListItem? {
        return item
    }

    /**
     * The count and status requests run concurrently with the data load; their failures are
     * ignored because only onSuccess is handled.
     */
    fun loadTimeline(isRefresh: Boolean) {
        isLoading.postValue(true)

        if (feedType == FeedType.PERSONAL_TIMELINE) {
            launch {
                contactRepository.getTimelineCounts()
                    .onSuccess { initialCounts ->
                        val count = initialCounts.today
                        // A zero count is not posted, so an earlier nonzero value stays visible.
                        if (count > 0) {
                            invalidationTracker.todayCount.postValue(count)
                        }
                    }
            }
            // Cleared and stamped right away, before the launched requests finish.
            invalidationTracker.primary.postValue(false)
            invalidationTracker.lastUpdate = System.currentTimeMillis()

            if (isRefresh) {
                launch {
                    contactRepository.getFeedStatus()
                        .onSuccess { initialStatus ->
                            invalidationTracker.allPersonalizedStatus.postValue(initialStatus)
                        }
                }
            }
        }
        launch { LoadingRequestJob(this@TimelineViewModel) }
    }

    /**
     * True only for the signed-in user's own timeline opened without a "senderId" argument.
     */
    fun isPersonalTimeline() = sharedPrefsStorage.getUserId() == senderId && timelineType == "personal"

    // The members that the timeline screen, its rows and its paging callback call.

    /** The socket observers of the personal timeline's topics, by subscription (the paging callback adds them). */
    val subscriptions: MutableMap<CategoryParams, Observer<Any?>> get() = subscriptionObservers
    val errorHandler: ErrorViewModel get() = viewModelErrorHandler
    val analytics: AnalyticsTracker get() = mixpanelManager
    val refreshing: LiveData<Boolean> get() = isLoading
    /** The timeline's kind ("personal" or "sender") and the time stamp its pages are fetched from, as the paging callback sends them. */
    val senderKind: String get() = timelineType
    val dateFormat: String get() = formattedTimestamp.format(java.util.Date(invalidationTracker.lastUpdate))
    val isLoadingMore = MutableLiveData(false)
    /** The ids of the items seen in the list and not yet saved as analytics events (AnalyticsReportJob). */
    val pendingRequests = mutableSetOf<String>()
    /** The number of new items waiting on the server (the personal timeline's count). */
    val pendingState = MutableLiveData(0)
    /** The timeline's websocket events: a created item that the local store does not hold (ItemCreatedHandler), a shared or changed item. */
    val errorState = MutableLiveData<com.quaranix.messenger.android.io.model.receive.TimelineWebSocketEvent?>()
    val errorMessage = SingleEventLiveData<String>()
    val openErrorEvent = SingleEventLiveData<String>()
    val emptyState = MutableLiveData(false)
    val feedSenderEvent = SingleEventLiveData<Sender>()
    val pageResolved = SingleEventLiveData<PageItemResponse?>()
    val eventResolved = SingleEventLiveData<EventDetailsResponse>()
    val appConfig = TimelineAppConfig(savedStateHandle.get<Boolean>("createTimelineItemPermission") ?: false, sharedPrefsStorage)
    val canCreatePost = MutableLiveData(appConfig.isCreateEnabled())
    val belroRel: String? = savedStateHandle.get<String>("belroRel")
    private var autoRefresh: Job? = null
    private var lastVisiblePosition = 0

    suspend fun clearActiveSubscriptionsAndSubscribeToTimeline() {
        removeSubscription()
        subscribeToPersonalTimeline()
    }

    /** Subscribes the personal timeline to the items created for the user, once. */
    fun subscribeToPersonalTimeline() {
        if (feedType != FeedType.PERSONAL_TIMELINE) return
        val subscription = CategoryParams("", null, null, TopicDestination.PERSONAL_TIMELINE)
        if (subscriptionObservers.containsKey(subscription)) return
        val observer = ResponseObserver(this, 0)
        webSocketSubscriptionManager.getLiveData(subscription).observeForever(observer)
        subscriptionObservers[subscription] = observer
    }

    /** Observes the like (with reactions on, the reaction) topic of each listed item, once an item; its events reach [errorState]. */
    fun subscribeToLikes(rows: List<TimelineUIListItem?>) {
        rows.filterNotNull().forEach { row ->
            val item = row.timelineItem
            val subscription = CategoryParams(item.id, item.targetType.value, item.subscriptionToken,
                item.subscriptionDestination(featureManager.isReactionsEnabled()))
            if (subscriptionObservers.containsKey(subscription)) return@forEach
            val observer = ResponseObserver(this, 1)
            webSocketSubscriptionManager.getLiveData(subscription).observeForever(observer)
            subscriptionObservers[subscription] = observer
        }
    }

    /** A like count that the websocket pushed for the item [itemId], liked or unliked by [senderId]. */
    fun onLikeUpdated(itemId: String, senderId: String, count: Int, created: Boolean, senderReaction: String?,
                      reactions: List<com.quaranix.messenger.android.io.model.receive.SocialReactionCount>?) {
        launch { LikeCountUpdater(this@TimelineViewModel, itemId, senderId, created, senderReaction, count, reactions)() }
    }

    fun onListScrolled(lastVisible: Int, itemCount: Int) {
        lastVisiblePosition = lastVisible
        emptyState.value = itemCount == 0 && isLoading.value == false
    }

    fun isCurrentSender(sender: Sender): Boolean = sender.id == senderId

    fun shareItemLink(context: Context, itemId: String) {
        val link = "https://" + sharedPrefsStorage.getDomain() + "/timeline/item/" + itemId
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun removePost(postId: String) = deleteTimelineItem(postId)

    fun deleteTimelineItem(itemId: String) {
        launch { StoreKeyCoroutine(this@TimelineViewModel, itemId).invoke(this) }
    }

    /** A row's like tap: with reactions on, the user's reaction becomes LIKE (the reaction type, as the picker's are). */
    fun likeTimelineItem(timelineItem: TimelineUIListItem) {
        launch { ToggleReactionAction(this@TimelineViewModel, timelineItem, "LIKE").invoke() }
    }

    /** The reaction that the user picked in a row's reaction popup (ActionRunner kind 11). */
    fun onReactionSelected(timelineItem: TimelineUIListItem, reactionType: String) {
        launch { ToggleReactionAction(this@TimelineViewModel, timelineItem, reactionType).invoke() }
    }

    /** A row's bookmark tap: with the network [enabled], the item's bookmark is set or taken back (TimelineActions.setBookmark). */
    fun toggleBookmark(timelineItem: TimelineItem, enabled: Boolean) {
        launch { PendingUpdateRunner(this@TimelineViewModel, timelineItem, enabled).invoke() }
    }

    fun toggleSubscription(timelineItem: TimelineItem) {
        launch { ReactionRefresher(this@TimelineViewModel, timelineItem).invoke() }
    }

    fun onCreateOpened() {
        mixpanelManager.trackScreen("CreateTimelineItem")
    }

    fun onPostCreated() {
        emptyState.value = false
        loadTimeline(false)
    }

    /** Resolves a shared page or event by its slug; the result arrives in [pageResolved] or [eventResolved]. */
    fun resolveSlug(slug: String, type: TimelineItemType) {
        launch {
            try {
                if (type == TimelineItemType.PAGE) {
                    pageResolved.postValue(timelineInteractor.getPage(slug))
                } else {
                    timelineInteractor.getEventDetails(slug)?.let { eventResolved.postValue(it) }
                }
            } catch (e: Exception) {
                viewModelErrorHandler.handleError(e)
                openErrorEvent.postValue(e.message ?: "")
            }
        }
    }

    fun markAsSeen(timelineItem: TimelineItemModel) {
        launch {
            try {
                timelineInteractor.postReadConfirmation(timelineItem.item.id)
            } catch (e: Exception) {
                viewModelErrorHandler.handleError(e)
            }
        }
    }

    /** The row's "mark as read" header: the share through which the user sees the item is read. */
    fun markShareRead(item: TimelineUIListItem) {
        launch { ShareStateUpdateJob(item, this@TimelineViewModel) }
    }

    fun loadItemDetails(timelineItem: TimelineItemModel) {
        launch { timelineInteractor.fetchTimelineItem(timelineItem.item.id) }
    }

    /** Asks the server for the count of new items every minute, until [pauseAutoRefresh]. */
    fun startAutoRefresh() {
        if (autoRefresh?.isActive == true) return
        autoRefresh = launch {
            while (true) {
                loadPersonalCount()
                delay(60_000L)
            }
        }
    }

    fun pauseAutoRefresh() {
        autoRefresh?.cancel()
        autoRefresh = null
    }
}
