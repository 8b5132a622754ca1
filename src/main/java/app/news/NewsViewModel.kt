package app.news

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.content.AttachmentViewModel
import app.chat.AppPreferences
import app.deeplink.FeatureFlags
import app.lifecycle2.AnalyticsTracker
import app.lifecycle2.ContactMatcher
import app.lifecycle2.FileHelper
import app.lifecycle2.UuidGenerator
import app.model2.News
import app.persistence.FileDetailsDao
import app.persistence.NewsDaoImpl
import app.repository2.ReactionManager
import app.repository2.TranslationRepository
import app.sync.AttachmentManager
import app.sync.CommentQueryParams
import app.sync.SubscriptionManager
import app.sync.UploadManager
import app.wiki.WikiAppRepository
import analytics.CacheListener
import analytics.LikeRepository
import com.quaranix.messenger.android.io.model.receive.CommentResponse
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import feature.error.ErrorViewModel
import app.messaging.AttachmentDaoWrapper
import app.messaging.CommentCountStore
import app.messaging.TimelineItemStore
import app.events.EventRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.contacts.ContactRepository
import app.logging.Logger3
import app.comments.CommentRepository
import app.news.CommentActionFunctions as NewsStateMapper

class NewsViewModel(
    val errorHandler: ErrorViewModel,
    uniqizer: UuidGenerator,
    fileUploader: UploadManager,
    fileTransferManager: AttachmentManager,
    contactUtils: ContactMatcher,
    dispatcher: CoroutineContext,
    val uiContext: CoroutineContext,
    val webSocketSubscriptionManager: SubscriptionManager,
    val featureManager: FeatureFlags,
    val sharedPrefsStorage: AppPreferences,
    val commentsInteractor: CommentRepository,
    val likesRepository: LikeRepository,
    val contactRepository: ContactRepository,
    val attachmentDaoWrapper: AttachmentDaoWrapper,
    val commentDaoWrapper: CommentCountStore,
    val timelineRepository: TimelineItemStore,
    val newsDao: NewsDaoImpl,
    val wikiAppRepository: WikiAppRepository,
    val fileDetailsDao: FileDetailsDao,
    translationsRepository: CacheListener,
    val mixpanelManager: AnalyticsTracker,
    val commentableRepository: EventRepository,
    fileHelper: FileHelper,
    val jitTranslationRepository: TranslationRepository,
    val socialReactionsRepository: ReactionManager,

) : AttachmentViewModel(
    uniqizer = uniqizer,
    fileUploader = fileUploader,
    attachmentDaoWrapper = attachmentDaoWrapper,
    dbDispatcher = dispatcher,
    translationsRepository = translationsRepository,
    fileHelper = fileHelper
), CoroutineScope {


    val feedState =
    MutableLiveData<SocialTargetInfo>().apply {
        // Seeds the feed state with an initial value so the mapped states derive from it before
        // any item arrives.
        setValue(News.empty())
    }

    val headerState =
    feedState.distinctUntilChanged().map(NewsStateMapper(this, 0))
    val footerState =
    feedState.distinctUntilChanged().map(NewsStateMapper(this, 1))
    val isLoading = MutableLiveData(false)
    val isRefreshing = MutableLiveData(true)
    val currentItem = MutableLiveData(false)
    val itemState =
    feedState.distinctUntilChanged().map(NewsStateMapper(this, 2))
    /**
     * canLike and canComment map the feed value to its id first (blank for the empty seed).
     */
    val canLike = (
        feedState.map { news ->
            news.id
        }

    ).distinctUntilChanged().switchMap { NewsStateMapper(this, 3)(it) as androidx.lifecycle.LiveData<Any?>? }
    val canComment = (
        feedState.map { news ->
            news.id
        }

    ).distinctUntilChanged().switchMap { NewsStateMapper(this, 4)(it) as androidx.lifecycle.LiveData<Any?>? }

    /** The comment list's pages (kind 4 of [NewsStateMapper]) and the comment permission (kind 2) under the names the comments screen reads. */
    val comments get() = canComment
    val contentState get() = itemState

    /** The comment's pending attachments, as the comments screen's upload strip observes them. */
    val inputText get() = attachmentItems

    /** Whether the comments screen listens to the comment events; on from the start. */
    val pendingRefresh = MutableLiveData(true)

    /** A comment came in on the shown item: the item's stored subscription follows the server's. */
    fun markAsRead() {
        launch { PendingItemFlusher(this@NewsViewModel).flush() }
    }

    /** Whether a comment may carry files: not while the instance blocks file uploads. */
    fun isAttachmentEnabled(): Boolean = !sharedPrefsStorage.isChatFileUploadBlocked()

    /** The screen's commentable item: it replaces the feed state, which every mapped state follows. */
    fun setCommentable(commentable: SocialTargetInfo) {
        feedState.value = commentable
    }

    /** Deletes the user's comment on the server; the stored reply count of its parent follows. */
    fun deleteComment(commentId: String?) {
        if (commentId == null) return
        launch { commentsInteractor.deleteCommentAndUpdateCount(commentId) }
    }

    /** A tap on a comment's translate label: the comment shows translated, or in its original language again. */
    fun selectComment(commentItem: CommentListItem) {
        launch { MessageTranslator(commentItem, this@NewsViewModel).translate() }
    }

    /** A comment the websocket reports as reported is flagged in the store. */
    fun updateReportedComment(commentId: String?) {
        if (commentId != null) launch { commentDaoWrapper.setCommentFlag(commentId, true) }
    }

    /**
     * Writes a comment's like counts from a push update; as for [updateTimelineLike], another user's update keeps
     * the stored liked flag and reaction of this user.
     */
    fun updateCommentLike(
        commentId: String,
        senderId: String,
        likedDefault: Boolean,
        senderReaction: String?,
        likeCount: Int,
        extras: List<com.quaranix.messenger.android.io.model.receive.SocialReactionCount>?
    ) {
        launch {
            val own = sharedPrefsStorage.userId == senderId
            val stored = if (own) null else commentDaoWrapper.getComment(commentId)?.likeCountResponse
            commentDaoWrapper.mapLikeCount(
                commentId,
                LikeCountResponse(
                    count = likeCount,
                    likedBySender = if (own) likedDefault else stored?.likedBySender == true,
                    senderReaction = if (own) senderReaction else stored?.senderReaction,
                    allReactionsByCount = extras
                )
            )
        }
    }

    /** Likes ([like] true) or unlikes the target for [senderId]; the stored like count follows the answer. */
    fun toggleLike(targetType: TargetTypeEnum, id: String, senderId: String, like: Boolean, commentItem: CommentListItem, itemId: String?) {
        launch {
            if (like) likesRepository.likeItem(targetType, id, senderId) else likesRepository.dislikeItem(targetType, id, senderId)
        }
    }

    /** A comment the websocket reports created is stored, and so reaches the paged list. */
    fun insertComment(comment: CommentResponse?) {
        if (comment != null) launch { commentsInteractor.storeComments(listOf(comment)) }
    }

    /** An updated comment from the websocket replaces the stored one. */
    fun updateComment(comment: CommentResponse?, update: CommentResponse?) {
        val latest = update ?: comment ?: return
        launch { commentsInteractor.storeComments(listOf(latest)) }
    }

    val selectedItem = MutableLiveData<Int>()
    /** The id of the user whose profile the comments screen opens. */
    val openProfileEvent = MutableLiveData<String>()
    val emptyMessage = translateLive(2131952569)
    val errorMessage = translateLive(2131952650)

    val pendingMap = mutableMapOf<CommentQueryParams, Observer<*>>()
    /**
     * Pending queries are handed back to the subscription manager's live data for their key before
     * the map is cleared, so no entry survives a scope reset.
     */
    override fun resetScope() {
        super.resetScope()
        pendingMap.keys.forEach { id ->
            val query = pendingMap[id] ?: return@forEach
            webSocketSubscriptionManager.getLiveData(id).removeObserver(query as Observer<Any?>)
        }
        pendingMap.clear()
    }

    /**
     * Rebuilds the like counts of one item from a push update and writes them to the store
     * matching its target type.
     */
    fun updateTimelineLike(
        itemId: String,
        targetType: TargetTypeEnum,
        senderId: String,
        likeCount: Int,
        likedDefault: Boolean,
        senderReaction: String?,
        extras: List<*>?
    ) {
        this.launch {
            // Reads the stored like state so that fields the update cannot vouch for keep their
            // local values; unsupported types yield null.
            val originalData = when (targetType) {
                TargetTypeEnum.BLOG_ARTICLE -> newsDao.getLikeState(itemId)
                TargetTypeEnum.TIMELINE_ITEM -> timelineRepository.getLikeState(itemId)
                TargetTypeEnum.WIKI_ARTICLE -> wikiAppRepository.wikiDao.getLikeState(itemId)
                TargetTypeEnum.FILE -> fileDetailsDao.getLikeState(itemId)
                else -> null
            }

            // The liked flag in the update is used only when the current user is the sender; for
            // anyone else the stored flag is kept, and false when nothing is stored.
            val likedBySender = if (sharedPrefsStorage.userId == senderId) {
                likedDefault
            } else {
                originalData?.likedBySender == true
            }

            // Same rule for the reaction: another user's update must not replace this user's own
            // reaction, which falls back to the stored one, or null.
            val senderReaction = if (sharedPrefsStorage.userId == senderId) {
                senderReaction
            } else {
                originalData?.senderReaction
            }

            val response = LikeCountResponse(
                count = likeCount,
                likedBySender = likedBySender,
                senderReaction = senderReaction,
                allReactionsByCount = extras as List<com.quaranix.messenger.android.io.model.receive.SocialReactionCount>?
            )

            // The other types only log and write nothing; a type matched here but
            // not in the read above still gets the null-based defaults.
            when (targetType) {
                TargetTypeEnum.BLOG_ARTICLE -> {
                    newsDao.updateLikeCount(
                        itemId,
                        response
                    )
                }

                TargetTypeEnum.TIMELINE_ITEM -> {
                    timelineRepository.updateLikeCount(itemId, response)
                }

                TargetTypeEnum.WIKI_ARTICLE -> {
                    wikiAppRepository.wikiDao.updateLikeCount(
                        itemId,
                        response
                    )
                }

                TargetTypeEnum.FILE -> {
                    fileDetailsDao.updateLikes(itemId, response)
                }

                else -> {
                    Logger3.instance.log("Unsupported target type")
                }
            }
        }
    }

}
