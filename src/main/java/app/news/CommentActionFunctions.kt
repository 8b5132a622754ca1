/*
 * Acts as one function object whose branch is picked by kind. Kinds 0 to 2 answer comment, like
 * and share questions for a SocialTargetInfo, and kind 3 returns live comment events for an item
 * id. Kind 4 builds a paged list of that item's comments, and any other kind turns a
 * CommentAndSender row into a CommentListItem. Kind 4 maps its rows through a kind 5 instance, so
 * paging reaches the last branch once per row. Kinds 3 and 4 read viewModel.feedState and return
 * null while it has no value. Kind 3 and the last branch each launch an ObserveTargetJob in
 * viewModelScope.
 */
package app.news

import androidx.lifecycle.viewModelScope
import app.comment.actions.CommentItemCallback
import app.messaging.CommentAttachmentSender as CommentAndSender
import androidx.arch.core.executor.ArchTaskExecutor
import app.lifecycle2.splitIds
import app.model2.Contact
import app.model2.News
import app.model2.Sender
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList.Config.Builder
import app.sync.CommentQueryParams
import app.sync.TopicDestination.COMMENT as CommentTopic
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind selects which of the view model's callbacks this instance runs
class CommentActionFunctions(
    private val viewModel: NewsViewModel,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // A p1 that is not a SocialTargetInfo throws ClassCastException here. Likes need
                // both the target's like permission and the stored setting, and null permissions
                // give false.
                p1 as SocialTargetInfo
                (p1.permissions?.like == true && viewModel.sharedPrefsStorage.isLikeEnabled)
            }
            1 -> {
                p1 as SocialTargetInfo
                // The target only has to pass the cast, because the answer comes from the feature
                // flag alone.
                viewModel.featureManager.isShareEnabled
            }
            2 -> {
                // Besides its result, kind 2 updates two LiveData values. isLoading is posted, so
                // it lands later on the main thread, while isRefreshing is set at once, so this
                // branch must run on the main thread.
                val loadingData = viewModel.isLoading
                val refreshingData = viewModel.isRefreshing
                p1 as SocialTargetInfo
                var canComment = false
                if (p1 is News) {
                    val enabled = p1.commentsEnabled
                    val permissions = p1.permissions
                    val frozen = p1.commentsFrozen
                    if (enabled == true) {
                        loadingData.postValue(frozen == true)
                        // For example, enabled true, comment permission true and frozen true posts
                        // true to isLoading, sets false here and still returns true. A null frozen
                        // also sets false here.
                        refreshingData.setValue(permissions?.comment == true && enabled == true && frozen == false)
                    } else {
                        loadingData.postValue(false)
                        refreshingData.setValue(false)
                    }
                    if (permissions?.comment == true && enabled == true) {
                        canComment = true
                    }
                } else {
                    // For targets that are not News, isRefreshing and the result both follow the
                    // comment permission alone.
                    refreshingData.setValue(p1.permissions?.comment == true)
                    val permissions1 = p1.permissions
                    if (permissions1 != null) {
                        canComment = permissions1.comment == true
                    }
                }
                canComment
            }
            3 -> {
                val itemId = p1 as String
                var liveData: androidx.lifecycle.LiveData<*>? = null
                // A blank id gets a fresh LiveData that never emits, and nothing is subscribed.
                if (itemId.isBlank()) {
                    liveData = androidx.lifecycle.MutableLiveData<Any?>()
                } else {
                    val target = viewModel.feedState.value
                    if (target != null) {
                        val sid = target.id
                        val type = target.targetType
                        val token = target.commentSubscriptionToken
                        val destination =
                            target.subscriptionDestination(viewModel.featureManager.isSocialReactionsEnabled())
                        // Observation of the whole target starts before the comment stream is
                        // fetched. Its destination depends on the social reactions flag.
                        viewModel.viewModelScope.launch(block = ObserveTargetJob(token, sid, type, destination, viewModel, null) as suspend CoroutineScope.() -> Unit)
                        val comments = CommentQueryParams(itemId, target.targetType?.value, target.commentSubscriptionToken, CommentTopic)
                        // Subscribed afresh, as the timeline does: an earlier screen's last comment event is not counted again.
                        viewModel.webSocketSubscriptionManager.unsubscribe(comments)
                        liveData = viewModel.webSocketSubscriptionManager.getLiveData(comments)
                    }
                }
                // Null when feedState had no value.
                liveData
            }
            4 -> {
                val itemId = p1 as String
                var pagedList: Any? = null
                val target = viewModel.feedState.value
                if (target != null) {
                    // comments of the target, each row mapped through kind 5
                    val dataSourceFactory = viewModel.commentDaoWrapper
                        .createDataSourceFactory(itemId, target.targetType)
                        .map(CommentActionFunctions(viewModel, 5) as (CommentAndSender) -> CommentListItem)
                    val configBuilder = Builder()
                    // Pages hold 20 comments. The boundary callback gets the target and item id,
                    // and loading runs on the IO executor rather than the main thread.
                    configBuilder.setPageSize(20)
                    val config = configBuilder.build()
                    val itemCallback = CommentItemCallback(viewModel, target, itemId, 2)
                    pagedList = LivePagedListBuilder(dataSourceFactory, config).setBoundaryCallback(itemCallback)
                        .setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor()).build()
                }
                pagedList
            }
            else -> {
                val cas = p1 as CommentAndSender
                val comment = cas.comment
                val mentions = comment.message
                // A null message gives no ids. Each id that no contact matches becomes
                // Contact.EMPTY, so the list keeps one entry per id.
                val mentionIds = if (mentions != null) mentions.splitIds() else emptyList()
                val collection = mentionIds.mapTo(ArrayList()) { contactId ->
                    viewModel.contactRepository.getContactByContactId(contactId) ?: Contact.EMPTY
                }
                val commentId = comment.id
                val token = comment.subscriptionToken
                val destination = comment.subscriptionDestination(viewModel.featureManager.isSocialReactionsEnabled())
                // Because this runs for every row that paging maps, each comment shown starts its
                // own observation job.
                viewModel.viewModelScope.launch(block = ObserveTargetJob(token, commentId, TargetTypeEnum.COMMENT, destination, viewModel, null) as suspend CoroutineScope.() -> Unit)
                val sender = cas.sender ?: Sender.EMPTY
                CommentListItem(
                    comment, sender,
                    collection, cas.attachments.filterIsInstance<MediaItem>())
            }
        }
    }
}
