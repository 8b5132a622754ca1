package app.comment.actions

import analytics.CacheListener
import analytics.LikeRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.chat.AppPreferences
import app.content.AttachmentViewModel
import app.deeplink.FeatureFlags
import app.lifecycle2.AnalyticsTracker
import app.lifecycle2.ContactMatcher
import app.lifecycle2.FileHelper
import app.lifecycle2.UuidGenerator
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.model2.Attachment
import app.model2.Comment
import app.model2.Sender
import app.news.CommentListItem
import app.news.SocialTargetInfo
import app.repository2.ReactionManager
import app.repository2.TranslationRepository
import app.sync.CommentQueryParams
import app.sync.Destination
import app.sync.SubscriptionManager
import app.sync.TopicDestination
import app.sync.UploadManager
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.model.receive.CommentResponse
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.SocialReactionCount
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseCommentLikeWebSocketResponseLikeResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseCommentWebSocketResponseCreated
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseCommentWebSocketResponseDeleted
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseCommentWebSocketResponseReported
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseCommentWebSocketResponseUpdated
import app.contacts.ContactRepository
import app.messaging.AttachmentDaoWrapper
import app.messaging.CommentAttachmentSender
import app.messaging.CommentCountStore
import feature.error.ErrorViewModel
import app.comments.CommentRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger3

/**
 * Screen state for one comment's replies. Comment changes reach the screen through the local
 * store, so socket handlers write to the store rather than to commentState.
 */
class SubCommentsViewModel(
    val commentId: String,
    canReact: Boolean,
    canReply: Boolean,
    val errorHandler: ErrorViewModel,
    uniqizer: UuidGenerator,
    fileUploader: UploadManager,
    contactUtils: ContactMatcher,
    dispatcher: CoroutineContext,
    val uiContext: CoroutineContext,
    private val webSocketSubscriptionManager: SubscriptionManager,
    val featureManager: FeatureFlags,
    val sharedPrefsStorage: AppPreferences,
    val commentsInteractor: CommentRepository,
    val likesRepository: LikeRepository,
    private val contactRepository: ContactRepository,
    val mixpanelManager: AnalyticsTracker,
    private val attachmentDaoWrapper: AttachmentDaoWrapper,
    val commentDaoWrapper: CommentCountStore,
    translationsRepository: CacheListener,
    fileHelper: FileHelper,
    val jitTranslationRepository: TranslationRepository,
    val socialReactionsRepository: ReactionManager,
) : AttachmentViewModel(
    uniqizer,
    fileUploader,
    attachmentDaoWrapper,
    dispatcher,
    translationsRepository,
    fileHelper
) {

    /**
     * Starts at Comment.INITIAL rather than null, so the mapped state always has a value to build
     * from.
     */
    val commentState: MutableLiveData<SocialTargetInfo> = MutableLiveData<SocialTargetInfo>().apply { value = Comment.EMPTY }
    /**
     * The user id is read on each change, so the mapped state follows the user id current when the
     * comment changes.
     */
    private val commentStateMapped =  commentState.distinctUntilChanged().map {
        CommentUiState.toCommentUiState(commentState = it, userId = sharedPrefsStorage.getUserId(), contactRepository::getContactByContactId)
    }
    /**
     * Socket observers keyed by query. They are attached to SubscriptionManager live data that
     * outlives this model and must be removed in onCleared.
     */
    val observers = mutableMapOf<CommentQueryParams, Observer<Any?>>()
    val canReact = MutableLiveData<Boolean>(canReact)
    val canReply = MutableLiveData<Boolean>(canReply)
    val statusMessage = MutableLiveData<String?>()

    init {
        launch { observeCommentFlow(this@SubCommentsViewModel) }
    }

    /**
     * Each derived value wraps the mapped state in a fresh LiveData, and distinctUntilChanged
     * skips equal states so observers are not re-notified.
     */
    val displayState = commentStateMapped.distinctUntilChanged().switchMap { MutableLiveData(it.comment) }
    val generateReactionsList = commentStateMapped.distinctUntilChanged().switchMap {
        MutableLiveData(it.generateReactionsList(socialReactionsRepository::emojiMap, featureManager))
    }
    /** The comment whose replies the screen lists under it: the screen's first row. */
    val commentItems: LiveData<PagedList<CommentListItem>> = LivePagedListBuilder(commentDaoWrapper.getCommentWithSender(commentId).map(::toListItem), 1).build()
    val toastMessage = MutableLiveData<String?>()
    val errorMessage = translateLive(R.string.generic_error)
    val successMessage = translateLive(R.string.message_sent)

    /** The reactions shown for the comment, a draft for the input and the error the screen shows, as it reads them. */
    val reactionState get() = generateReactionsList
    val draftText = MutableLiveData<String?>()

    /**
     * The replies to the comment, newest first, 20 a page, as the store holds them, listed under the comment; while
     * none is stored they are loaded from the server.
     */
    val countState: LiveData<PagedList<CommentListItem>> =
        LivePagedListBuilder(commentDaoWrapper.getReplies(commentId).map(::toListItem), 20).setBoundaryCallback(object : PagedList.BoundaryCallback<CommentListItem>() {
            override fun onZeroItemsLoaded() {
                launch { commentsInteractor.loadComments(listOf(commentId)) }
            }
        }).build()
    val uploadStore get() = attachmentDaoWrapper
    val errorEvent get() = errorMessage
    val errorReporter get() = errorHandler

    /**
     * Sends [text] with the pending attachments as a reply to the comment; the input's draft is
     * cleared once it is sent, and a failed send shows the error message.
     */
    fun sendComment(text: String) = launch {
        SendCommentSuspendLambda(this@SubCommentsViewModel, text, { draftText.value = "" }, { toastMessage.value = errorMessage.value })()
    }

    /** Shows the comment translated, or back in its original language when it is shown translated. */
    fun translateComment(item: CommentListItem) = launch { TranslateCommentSuspendLambda(item, this@SubCommentsViewModel)() }

    fun deleteComment(commentId: String) = launch { deleteCommentJob(this@SubCommentsViewModel, commentId) }

    /**
     * The user's reaction [reaction] (a like when null) to the comment [targetId], sent by
     * [senderId]; without social reactions a plain like is added ([wasReactedByUser] true) or taken back.
     */
    fun react(
        commentItem: CommentListItem,
        reaction: String?,
        targetType: TargetTypeEnum,
        targetId: String,
        senderId: String,
        wasReactedByUser: Boolean,
    ) = launch {
        sendCommentReaction(this@SubCommentsViewModel, commentItem, reaction ?: "LIKE", targetType, targetId, senderId, wasReactedByUser)
    }

    /**
     * A stored comment as a row of the screen's lists; an author without a stored sender shows empty. Each row
     * subscribes to its comment's likes, so that its like count follows what the socket tells.
     */
    private fun toListItem(row: CommentAttachmentSender): CommentListItem {
        sendReaction(row.comment.id, row.comment.subscriptionToken, row.comment.subscriptionDestination(featureManager.isReactionsEnabled()))
        return CommentListItem(row.comment, row.sender ?: Sender.EMPTY, arrayListOf(), row.attachments.filterIsInstance<Attachment>())
    }

    /**
     * Subscribes to the comment topic of [comment]'s replies, once: the created, deleted, updated and reported
     * replies that the socket tells of reach the store through their handlers, until onCleared.
     */
    fun observeReplies(comment: SocialTargetInfo) {
        val query = CommentQueryParams(comment.id, TargetTypeEnum.COMMENT.value, comment.commentSubscriptionToken, TopicDestination.COMMENT)
        if (comment.id.isBlank() || observers.containsKey(query)) return
        val observer = Observer<Any?> { response ->
            when (response) {
                is WebSocketResponseCommentWebSocketResponseCreated -> handleCommentCreatedWebSocketResponse(response.content)
                is WebSocketResponseCommentWebSocketResponseDeleted -> handleCommentDeletedWebSocketResponse(response.content)
                is WebSocketResponseCommentWebSocketResponseUpdated -> handleCommentUpdatedWebSocketResponse(response.content)
                is WebSocketResponseCommentWebSocketResponseReported -> handleCommentReportWebSocketResponse(response.content)
                else -> Logger3.i("WebSocket comment event is unknown")
            }
        }
        observers[query] = observer
        webSocketSubscriptionManager.getLiveData(query).observeForever(observer)
    }

    /** The parent comment's reply count, one up once a reply is sent. */
    suspend fun incrementCommentCount(comment: SocialTargetInfo) = incrementCommentCount(this, comment)

    /**
     * Detaches every stored observer before clearing the map. Clearing first would leave them
     * attached to the shared live data with no reference left to remove them.
     */
    override fun onCleared() {
        super.onCleared()
        // Removes all listeners for updates
        for (key in observers.keys) {
            val observer = observers[key]
            if (observer != null) {
                webSocketSubscriptionManager.getLiveData(key).removeObserver(observer)
            }
        }
        observers.clear()
    }

    /**
     * The emoji is sent against targetId, which need not be this screen's commentId.
     */
    fun sendReaction(emoji: String, targetId: String?, destination: Destination) {
        viewModelScope.launch {
            sendReactionRequest(
                commentId = targetId,
                reaction = emoji,
                type = TargetTypeEnum.COMMENT,
                destination = destination,
            )
        }
    }

    /**
     * Subscribes to the socket topic [destination] of the comment [reaction] (the id that
     * [sendReaction] is given first) with its subscription token [commentId]; its like events update
     * the stored comment through [handleLikeWebSocketResponse]. Each subscription is observed once,
     * until onCleared.
     */
    private suspend fun sendReactionRequest(commentId: String?, reaction: String, type: TargetTypeEnum, destination: Destination) {
        val query = CommentQueryParams(reaction, type.value, commentId, destination)
        if (observers.containsKey(query)) return
        val observer = Observer<Any?> { event ->
            (event as? WebSocketResponseCommentLikeWebSocketResponseLikeResponse)?.content?.let {
                handleLikeWebSocketResponse(it.target.id, it.sender.id, it.count, it.created, it.senderReaction, it.allReactionsByCount)
            }
        }
        observers[query] = observer
        withContext(uiContext) { webSocketSubscriptionManager.getLiveData(query).observeForever(observer) }
    }

    /**
     * liked is the total count from the event. The liked flag and reaction of the current user
     * come from the event only when that user sent it. Otherwise the stored values are kept, or
     * false and null when nothing is stored.
     */
    fun handleLikeWebSocketResponse(
        itemId: String,
        senderId: String,
        liked: Int,
        senderLiked: Boolean,
        senderReaction: String?,
        allReactions: List<SocialReactionCount>?,
    ) {
        launch {
            val storedResponse = commentDaoWrapper.getComment(itemId)?.likeCountResponse
            // Only a like by the current user changes the stored liked state and reaction
            val likedBySender = if (sharedPrefsStorage.getUserId() == senderId) senderLiked else storedResponse?.likedBySender ?: false
            val reaction = if (sharedPrefsStorage.getUserId() == senderId) senderReaction else storedResponse?.senderReaction
            val likeCountResponse = LikeCountResponse(liked, likedBySender, reaction, allReactions)
            Logger3.i("Latest comment like count vm2: $likeCountResponse")
            commentDaoWrapper.mapLikeCount(itemId, likeCountResponse)
        }
    }

    fun handleCommentCreatedWebSocketResponse(comment: CommentResponse?) {
        if (comment != null) {
            launch {
                commentDaoWrapper.replaceComments(listOf(comment))
            }
        }
    }

    fun handleCommentDeletedWebSocketResponse(deletedCommentId: String?) {
        if (deletedCommentId != null) {
            launch {
                commentDaoWrapper.deleteComment(deletedCommentId)
            }
        }
    }

    /**
     * The socket payload's permissions are replaced by the ones already held in commentState,
     * which may be null before the comment loads.
     */
    fun handleCommentUpdatedWebSocketResponse(response: CommentResponse?) {
        if (response != null) {
            launch {
                val permissions = commentState.value?.permissions
                commentDaoWrapper.replaceComments(listOf(response.copy(permissions = permissions)))
            }
        }
    }

    /**
     * The reported comment is reloaded only for its side effect on the store. Each emission is
     * ignored.
     */
    fun handleCommentReportWebSocketResponse(commentReportDomainModel: String?) {
        if (commentReportDomainModel != null) {
            launch {
                commentsInteractor.loadComment(commentReportDomainModel).collectLatest { }
            }
        }
    }
}
