package app.timeline2

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Observer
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
import app.homepage.AnalyticsEventRepository
import analytics.FeedLiveData
import app.homepage.LikesRepository
import app.homepage.TranslationsRepository
import app.lifecycle2.AnalyticsTracker
import app.lifecycle2.SingleEventLiveData
import app.lifecycle2.WelcomeMessageTranslationHelper
import app.model2.TimelineItem
import app.news.FeedType
import app.pages.PagedBoundaryCallback
import app.paging.TimelineBoundaryCallback
import app.reactions.TimelineReactionsRepository
import app.messaging.TimelineItemStore
import app.sync.CategoryParams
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
    private val pagedCallback = PagedBoundaryCallback(0)
    /**
     * The job is replaced after cancellation in onCleared so coroutineContext never hands out an
     * already cancelled job.
     */
    private var job: CompletableJob = Job()
    private val socketObservers = mutableMapOf<String, TimelineSocketObserver>()
    private val formattedTimestamp = DateFormats.format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    /**
     * Starts at null so a later emission of Unit counts as a change; collectLatest in init drops
     * an unfinished reload when a newer refresh arrives.
     */
    private val _refresh = MutableStateFlow<Unit?>(null)
    val refresh = _refresh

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
                // Currently an identity step; every mapped item passes through unchanged,
                // including null.
                handleRemoveBookMarkedItem(it)
            }

        LivePagedListBuilder(dataSourceFactory, config)
            .setBoundaryCallback(TimelineBoundaryCallback(this, 4))
            .build()
    }

    val isLoading = MutableLiveData(false)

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
        pagedCallback.clear()
        subscriptionObservers.forEach { (subscription, observer) ->
            webSocketSubscriptionManager.getLiveData(subscription).removeObserver(observer)
        }
        subscriptionObservers.clear()
        // Leaving a sender timeline that is the user's own marks the primary feed as needing an
        // update.
        if (timelineType == "sender" && senderId == sharedPrefsStorage.getUserId()) invalidationTracker.primary.i(true)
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
    fun loadTimeline(isLoadingFromAnyAdminAction: Boolean) {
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
            invalidationTracker.primary.i(false)
            invalidationTracker.lastUpdate = System.currentTimeMillis()

            if (isLoadingFromAnyAdminAction) {
                launch {
                    contactRepository.getFeedStatus()
                        .onSuccess { initialStatus ->
                            invalidationTracker.allPersonalizedStatus.postValue(initialStatus)
                        }
                }
            }
        }
        launch {
            timelineInteractor.loadData(senderId, timelineType)
        }
    }

    /**
     * True only for the signed-in user's own timeline opened without a "senderId" argument.
     */
    fun isPersonalTimeline() = sharedPrefsStorage.getUserId() == senderId && timelineType == "personal"
}
