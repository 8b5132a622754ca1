package app.timeline.details

import android.content.res.Resources
import analytics.AnalyticsTracker
import analytics.CommentsViewModel
import analytics.LikeRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.chat.AppPreferences
import app.content2.FeedRepository
import app.content2.TimelineActions
import app.deeplink.FeatureFlags
import app.deeplink.TranslatedViewModel
import app.lifecycle2.DimensionUtils
import app.lifecycle2.MixpanelManager
import app.lifecycle2.SingleEventLiveData
import app.model2.Attachment
import app.model2.TimelineItem
import app.model2.TimelineItemWithAttachment
import app.repository2.ReactionManager
import app.sync.CommentQueryParams
import app.sync.SubscriptionManager
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import ua.naiksoftware.stomp.StompClient as WebSocketClient
import contacts.ContactRepository
import logging.Logger3
import io.reactivex.disposables.CompositeDisposable
import feature.error.ErrorViewModel
import app.messaging.TimelineItemStore
import app.comments.CommentRepository
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.quaranix.messenger.android.io.model.send.AnalyticsEventType
import android.view.View
import androidx.fragment.app.Fragment
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailState
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineItemErrorEvents
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineSharedEvent
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse

class TimelineDetailsViewModel(
  val timelineInteractor: TimelineActions,
  val sharedPrefsStorage: AppPreferences,
  val viewModelErrorHandler: ErrorViewModel,
  val dispatcher: CoroutineContext,
  val featureManager: FeatureFlags,
  val commentsInteractor: CommentRepository,
  val likesRepository: LikeRepository,
  @JvmField internal val contactRepository: ContactRepository,
  private val analyticsEventRepository: AnalyticsTracker,
  val timelineRepository: TimelineItemStore,
  val mixpanelManager: MixpanelManager,
  val webSocketSubscriptionManager: SubscriptionManager,
  val storyRepository: FeedRepository,
  internal val socialReactionsRepository: ReactionManager,
  translationsRepository: CommentsViewModel,
  savedStateHandle: SavedStateHandle,
  val resources: Resources,
  webSocketClient: WebSocketClient
) : TranslatedViewModel(translationsRepository) {

  /**
   * A missing "timelineItemId" argument falls back to an empty id rather than failing
   * construction.
   */
  var timelineItemId: String = (savedStateHandle.get<Any>("timelineItemId") as String?) ?: ""
  /**
   * An empty comms post id means there is no comms post, so hasCommsPost is false and
   * commsPostLiveData stays null.
   */
  val commsPostId: String = (savedStateHandle.get<Any>("comms_post_id") as String?) ?: ""
  /**
   * A missing "isStory" argument counts as false.
   */
  val isStory = DimensionUtils.orFalse(savedStateHandle.get<Any>("isStory") as Boolean?)
  val hasCommsPost = commsPostId.isNotEmpty()

  val timelineItemIdState = MutableLiveData(timelineItemId)

  val compositeDisposable: CompositeDisposable = CompositeDisposable()
  private var viewModelJob: CompletableJob = Job()
  val viewModelScope = CoroutineScope(dispatcher + viewModelJob)
  private val createdAt = System.currentTimeMillis()

  private var pendingLoadJob: Job? = null

  private val pollingPaused = MutableLiveData<Boolean>().also { it.value = false }
  private val pollingStatusLiveData: MutableLiveData<Boolean> =
    MutableLiveData<Boolean>().also { it.value = false }

  val timelineItemLiveData: LiveData<TimelineItemWithAttachment?> =
    timelineItemIdState.switchMap { TimelineItemLiveDataMapper(this, 0)(it) as LiveData<TimelineItemWithAttachment?> }

  val timelineItemAttachments: LiveData<List<Attachment>?> =
    timelineItemLiveData.distinctUntilChanged().map { timelineItem: TimelineItemWithAttachment? ->
    timelineItem?.attachments?.filterIsInstance<Attachment>()
  }

  val commentsLiveData: LiveData<List<CommentWithMediaOrLinkPreview>> =
    timelineItemLiveData.distinctUntilChanged().switchMap { TimelineItemLiveDataMapper(this, 1)(it) as LiveData<List<CommentWithMediaOrLinkPreview>> }

  /**
   * With no item loaded, the comments list is empty while the attachments stay null, so the pair
   * is always emitted.
   */
  val itemStateLiveData: LiveData<Pair<List<CommentWithMediaOrLinkPreview>, List<Attachment>?>> =
    timelineItemLiveData.distinctUntilChanged().map { item: TimelineItemWithAttachment? ->
      val commentsWithMediaAndUrls: List<CommentWithMediaOrLinkPreview> =
        item?.commentsWithMediaAndUrls
          ?: emptyList()
      val attachments: List<Attachment>? = item?.attachments?.filterIsInstance<Attachment>()
      Pair(commentsWithMediaAndUrls, attachments)
    }

  val isLoadingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

  val likeEventLiveData = SingleEventLiveData<Boolean>()
  val commentEventLiveData = SingleEventLiveData<Boolean>()
  val errorEventLiveData = SingleEventLiveData<String>()

  /**
   * The comms post is fetched once at construction, only when a comms post id was supplied;
   * otherwise there is no live data at all.
   */
  private val commsPostLiveData: MutableLiveData<PostUiEntity?>? =
    if (this.commsPostId.isNotEmpty()) {
      val commsPostLiveData = MutableLiveData<PostUiEntity?>()
      // The repository writes its result into commsPostLiveData from inside the view model's
      // scope, so clearing the view model stops the fetch.
      viewModelScope.launch {
        timelineRepository.getStoryTimelineItem(
          commsPostId,
          commsPostLiveData
        )
      }
      commsPostLiveData
    } else null


  val sharedEventLiveData: LiveData<TimelineItemWithAttachment?> =
    timelineItemLiveData.switchMap { TimelineItemLiveDataMapper(this, 2)(it) as LiveData<TimelineItemWithAttachment?> }

  val subscriptions: MutableMap<CommentQueryParams, Observer<TimelineItemWithAttachment?>> =
    mutableMapOf()

  /** What the socket pushes on the item's topics that [subscriptions] observe (TimelineCommentObserver). */
  val webSocketResponses = MutableLiveData<com.quaranix.messenger.android.io.model.receive.WebSocketResponse>()

  private val dataLiveData = MutableLiveData<TimelineItem?>()
  internal val loadState = MutableLiveData<EmitContinuation?>().also {
    it.setValue(
      EmitContinuation.NONE
    )
  }

  /**
   * Polling starts as soon as the view model is built and runs in viewModelScope until onCleared
   * cancels it.
   */
  private var pollingJob: Job? = viewModelScope.launch { pollLikesAndComments() }

  /**
   * The pending load and polling jobs are cancelled before the scope's job, and the scope's job is
   * then replaced with a fresh Job.
   */
  override fun onCleared() {
    pendingLoadJob?.cancel()
    pendingLoadJob = null
    pollingJob?.cancel()
    pollingJob = null
    viewModelJob.cancel()
    viewModelJob = Job()
    compositeDisposable.clear()

    // Each observer stored in subscriptions is detached from its socket live data by the same key,
    // so no observer outlives the view model. The map is cleared only after the loop, because
    // removing entries while iterating keys would fail.
    for (key in subscriptions.keys) {
      val observer = subscriptions[key] ?: continue
      webSocketSubscriptionManager.getLiveData(key).removeObserver(observer as Observer<Any?>)
    }
    subscriptions.clear()
  }

  /**
   * Requests a reload of likes and comments every minute while polling is not paused.
   */
  suspend fun pollLikesAndComments() {
    while (true) {
      // Only an explicit false starts a reload, so an unset paused value skips this round.
      if (pollingPaused.value == false) {
        pollingStatusLiveData.postValue(true)

        // When no item is loaded yet, the log shows "?" instead of an id.
        Logger3.logger.log(
          "Loading likes and comments for timeline item " +
              "${timelineItemLiveData.value?.timelineItem?.itemId ?: "?"}..."
        )
      }
      // The 60000 ms wait runs whether or not the round was paused, so polling resumes at most one
      // minute after being unpaused.
      delay(60000)
    }
  }


  internal fun loadTimelineItem(slug: String, itemType: TimelineItemType) {
    viewModelScope.launch { timelineInteractor.loadTimelineItem(slug, sharedPrefsStorage.getUserId()) }
  }

  internal fun sendReaction(
    targetType: TargetTypeEnum,
    targetId: String,
    senderId: String,
    isReaction: Boolean,
    timelineITemId: String,
    reactionString: String?,
    item: TimelineItem
  ) {
    viewModelScope.launch {
      socialReactionsRepository.sendReaction(targetType, targetId, senderId, isReaction, timelineITemId, reactionString, item)
    }
  }

  internal fun loadPostComments(postId: String) {
    viewModelScope.launch { commentsInteractor.loadPostComments(postId) }
  }


  val translatedTitle = translateLive(R.string.story_timeline_read_only_title)
  val translatedSubtitle = translateLive(R.string.story_timeline_read_only_text)
  val translatedMessage = translateLive(R.string.story_timeline_read_only_no_timeline)
  val translatedAction = translateLive(R.string.story_timeline_read_only_button)

  /** The items loaded again while the screen is open: the stored item that comes back must not start another load. */
  private val reloadedItemIds = mutableSetOf<String>()

  /** Loads [item] again from the server, once a screen, which stores it with its comments, likes and attachments. */
  internal suspend fun loadTimelineItem(item: TimelineItem) {
    if (reloadedItemIds.add(item.itemId)) timelineInteractor.loadTimelineItem(item.itemId, sharedPrefsStorage.getUserId())
  }

  /** The items whose attachments were loaded while the screen is open. */
  private val attachmentItemIds = mutableSetOf<String>()

  /** The item's attachments come with the item itself, so they are loaded by loading it again, once a screen. */
  internal suspend fun loadAttachments(item: TimelineItem) {
    if (attachmentItemIds.add(item.itemId)) timelineInteractor.loadTimelineItem(item.itemId, sharedPrefsStorage.getUserId())
  }

  /** Runs loads that outlive no screen but need no main thread (the reactions of a shared item). */
  val backgroundScope: CoroutineScope get() = viewModelScope

  /** Hands the shared item on to [data] once its like counts are read from the store. */
  internal suspend fun loadReactions(data: MutableLiveData<Any?>, timeline: TimelineItemWithAttachment?) {
    timeline?.timelineItem?.let { item ->
      timelineRepository.getLikeState(item.itemId)?.let { item.likeCountResponse = it }
    }
    data.postValue(timeline)
  }

  /** The shown item as loaded; its result is null while it loads. */
  val mainState: LiveData<TimelineItemResult> = timelineItemLiveData.map { TimelineItemResult(it) }

  /** The item that the shown item shares, once it is loaded. */
  val secondaryState: LiveData<SharedItemResult?>? = sharedEventLiveData.map { SharedItemResult(it) }

  /** Errors of opening a sender's screen. */
  val senderError = SingleEventLiveData<Throwable>()

  /** Reports the item to the admins, without a message. */
  fun reportPost(itemId: String) {
    viewModelScope.launch { timelineInteractor.reportItem(itemId, "", true, TargetTypeEnum.TIMELINE_ITEM) }
  }

  /** The item with the stored contacts that its texts mention, as the details screen binds it. */
  val timelineState: LiveData<TimelineItemWithMentions> = timelineItemLiveData.switchMap { item ->
    MutableLiveData<TimelineItemWithMentions>().also { state ->
      if (item == null) state.value = TimelineItemWithMentions(null, emptyList<Any>())
      else viewModelScope.launch { MergeTimelineContinuation(Ref.ObjectRef(), this@TimelineDetailsViewModel, Ref.ObjectRef(), state, item)() }
    }
  }

  /** Loads the item's comment count into the store. */
  fun fetchMentionCount(item: TimelineItem) {
    viewModelScope.launch { MentionCountCoroutine(item) }
  }

  /** The item's comment count and like state, for the comments sheet. */
  val commentsState: LiveData<Int> = timelineItemLiveData.map { it?.timelineItem?.commentCount ?: 0 }
  val likesState: LiveData<LikeCountResponse> =
    timelineItemLiveData.map { it?.timelineItem?.likeCountResponse ?: LikeCountResponse() }
  /** The item's like state, under the name that the reaction popup's callback reads (ActionRunner kind 12). */
  val likeCount: LiveData<LikeCountResponse> get() = likesState

  /** Loads the screen's item; a failure is told through [errorState] and [errorEvents]. */
  fun fetchTimelineItem() {
    viewModelScope.launch {
      isLoadingLiveData.postValue(true)
      val response = timelineInteractor.loadTimelineItem(timelineItemId, sharedPrefsStorage.getUserId())
      isLoadingLiveData.postValue(false)
      if (response?.isSuccessful == true) {
        errorState.postValue(TimelineDetailState.Data)
      } else {
        val message = resources.getString(R.string.error_loading_timeline_item)
        errorState.postValue(TimelineDetailState.Error(message))
        errorEvents.postValue(TimelineItemErrorEvents.TimelineError(message))
      }
    }
  }

  /** Whether the user may open the event, page or community that the item shares, as the server answers. */
  val eventPermission = SingleEventLiveData<Boolean>()
  val pagePermission = SingleEventLiveData<Boolean>()
  val workspacePermission = SingleEventLiveData<Boolean>()

  /** Asks the server whether the user may open the [type] target [idOrSlug] that the item shares. */
  fun loadPermission(idOrSlug: String, type: TimelineItemType) {
    // The answers are set on the main thread, where their observers run.
    viewModelScope.launch(kotlinx.coroutines.Dispatchers.Main) { PermissionLoadCoroutine(idOrSlug, type) }
  }

  /** Loads [item] again, for its current state and permissions. */
  fun fetchTimelineItemState(item: TimelineItem) {
    viewModelScope.launch { loadTimelineItem(item) }
  }

  /** Marks the share through which the user sees [item] read, and the stored item with it. */
  fun fetchRelevantSharePermissions(item: TimelineItem) {
    viewModelScope.launch { RelevantShareCoroutine(item) }
  }

  val errorState = MutableLiveData<TimelineDetailState>()

  // The members the story post screen (TimelineItemFragment) observes and calls.

  /** The shown item: the story post screen shows its view once it is loaded. */
  val timelineLiveData: LiveData<TimelineItemWithAttachment?> get() = timelineItemLiveData

  /** What the socket pushes on the shown item's topic (a report of it). */
  val timelineItemsLiveData: LiveData<Any> by lazy {
    webSocketSubscriptionManager.getLiveData(CommentQueryParams(timelineItemId, null, null, app.sync.TopicDestination.TIMELINE_ITEM))
  }

  /** Whether the story's comments are shown; set when the user opens them. */
  val contentLiveData = MutableLiveData<Boolean>()

  /** The answer of the item's read confirmation (true once the server took it; null when it failed). */
  val workspaceCheckState = MutableLiveData<Boolean?>()

  /** Confirms to the server that the user has seen the item [itemId]. */
  fun markItemSeen(itemId: String) {
    viewModelScope.launch { timelineInteractor.postReadConfirmation(itemId) }
  }
  val errorEvents = MutableLiveData<TimelineItemErrorEvents?>()

  /** The community, page or event that the item shares, once fetched. */
  val communityEvents = MutableLiveData<TimelineSharedEvent>()
  val pageEvents = MutableLiveData<TimelineSharedEvent>()
  val eventEvents = MutableLiveData<TimelineSharedEvent>()

  /** Fetches the community, page (by slug) or event (by id) that the item shares. */
  fun fetchTimelineItemFromCdaTarget(idOrSlug: String, type: TimelineItemType) {
    val api = analyticsEventRepository.coyoApiInterface
    viewModelScope.launch {
      val target = try {
        when (type) {
          TimelineItemType.COMMUNITY -> api.getCommunity(idOrSlug, "*").body()
          TimelineItemType.PAGE -> api.getPage(idOrSlug, "*").body()
          TimelineItemType.EVENT -> api.getEventDetails(idOrSlug).body()
          else -> null
        }
      } catch (e: Exception) {
        viewModelErrorHandler.handleError(e)
        null
      }
      val event = if (target != null) TimelineSharedEvent.Data(target) else TimelineSharedEvent.StateHandler
      when (type) {
        TimelineItemType.COMMUNITY -> communityEvents.postValue(event)
        TimelineItemType.PAGE -> pageEvents.postValue(event)
        else -> eventEvents.postValue(event)
      }
    }
  }

  /** Likes the item, or takes the user's like back; with reactions on, the user's reaction becomes LIKE (LikeUpdateCoroutine). */
  fun toggleLike(socialComponents: View, fragment: Fragment) {
    val item = timelineItemLiveData.value?.timelineItem ?: return
    val sessionId = sharedPrefsStorage.getUserId()
    val isLike = item.likeCountResponse?.likedBySender != true
    viewModelScope.launch { LikeUpdateCoroutine(item, "LIKE", item.targetType, sessionId, isLike, item.realTargetId, item.itemId) }
  }

  /** Opens the share screen for the item. */
  fun sharePost(socialComponents: View, fragment: Fragment) {
    val item = timelineItemLiveData.value?.timelineItem ?: return
    navigationEvents.value = item
  }

  /** Subscribes to the item's notifications, or unsubscribes. */
  fun toggleSubscription() {
    val item = timelineItemLiveData.value?.timelineItem ?: return
    viewModelScope.launch { timelineInteractor.setSubscription(item) }
  }

  /** Bookmarks the item, or removes its bookmark. */
  fun toggleBookmark(socialComponents: View) {
    val item = timelineItemLiveData.value?.timelineItem ?: return
    viewModelScope.launch { timelineInteractor.setBookmark(item, true) }
  }

  /** Whether a comment is being sent. */
  val pendingSend: LiveData<Boolean>? = isLoadingLiveData

  /** Screens to open (the share screen of an item) and messages to show. */
  val navigationEvents = SingleEventLiveData<Any>()
  val toastEvents = SingleEventLiveData<String>()

  private var viewStartedAt = 0L

  fun recordViewOnResume() {
    viewStartedAt = System.currentTimeMillis()
  }

  /** Records the time the item was shown, until [endTime]. */
  fun recordViewOnPause(endTime: Long) {
    val id = timelineItemId.takeIf { it.isNotEmpty() } ?: return
    if (viewStartedAt > 0L) {
      val startedAt = viewStartedAt
      // The event is stored off the main thread (Room refuses it).
      viewModelScope.launch { analyticsEventRepository.saveAnalyticsEvent(id, startedAt, endTime, AnalyticsEventType.TIMELINE_ITEM, null) }
    }
  }

  fun trackPostDetailView() {
    mixpanelManager.track("Post Detail")
  }
}


/** The details screen's item: [result] is the item, null while it loads. */
class TimelineItemResult(val result: TimelineItemWithAttachment?)

/** The item that the details screen's item shares: [details] is null while it loads. */
class SharedItemResult(val details: TimelineItemWithAttachment?)
