/*
 * Runs one of several callbacks chosen by the integer kind, casting the four captured slots and
 * the single argument to the types that kind needs. Kind 0 saves a channel through its repository.
 * Kind 5 handles a permission result. Kind 6 runs a SQL update and returns the changed-row count.
 * Kind 14 reads a channel into a buffer. Kind 15 builds an image view holder. Kinds 1, 7, 11 and
 * 12 receive a chosen reaction, pass it to a view model or listener, and then refresh a like-count
 * label. The secondary constructors only reorder typed arguments into the untyped slots. Any kind
 * not listed in the dispatch throws.
 */
package app.activity.injection

import android.content.Context
import android.net.Uri
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import app.channel.details.ChannelEditViewModel as EditGroupViewModel
import app.model2.Contact
import app.model2.TimelineData as TimelineItemData
import app.persistence.TimelineItemRelationDao as TimelineItemDaoImpl
import app.chat.TimelineUIListItem as TimelineItem
import app.timeline2.TimelineFragment as FeatureRepository
import app.timeline2.TimelineFeedFragment
import app.timeline2.BaseTimelineItemViewHolder as TimelineItemViewHolder
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity
import app.news.CommentListItem as CommentItem
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import app.news.CommentViewHolder as CommentsHost
import app.news.FeedItemStringCallback as OnToggleLikeComment
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.SocialReaction
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.quaranix.messenger.android.views.SocialComponents2
import io.ktor.client.plugins.SocketTimeoutException as requestTimeoutException
import io.ktor.client.request.HttpRequestData
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.job

/**
 * A single-argument callback whose behaviour is selected by [type];
 * the four captured values are interpreted per type.
 *
 * Kinds 2-4, 8-10, 13 and 16, whose classes no file holds and which no built file creates,
 * stand in MergedActionRunner.
 */
class ActionRunner(
    @JvmField val context: Any?,
    @JvmField val extra: Any?,
    @JvmField val target: Any?,
    @JvmField val items: Any?,
    @JvmField val type: Int
) : (Any?) -> Any? {

    /**
     * Puts the fragment in the target slot and the likers in the items slot, which is where kind
     * 12 reads them back.
     */
    constructor(
        activity: TimelineDetailsActivity,
        components: SocialComponents2,
        likers: List<*>,
        fragment: CommentsFragment
    ) : this(activity, components, fragment, likers, 12)

    /**
     * Puts the message id in the extra slot, the permissions in the target slot and the data in
     * the items slot, matching the casts made by kind 6.
     */
    constructor(
        dao: TimelineItemDaoImpl,
        permissions: PermissionsResponse?,
        data: TimelineItemData?,
        messageId: String
    ) : this(dao, messageId, permissions, data, 6)

    /**
     * Takes the list first and then moves it into the last primary slot, so it lands where each
     * kind reads its items.
     */
    constructor(
        items: List<*>,
        context: Any?,
        extra: Any?,
        target: Any?,
        type: Int
    ) : this(context, extra, target, items, type)

    /**
     * Each branch casts its slots without checking them, so a value of the wrong type for the
     * chosen kind fails with ClassCastException.
     */
    @OptIn(InternalCoroutinesApi::class)
    override fun invoke(p: Any?): Any? {
        when (type) {
            0 -> {
                val viewModel = context as EditGroupViewModel
                val channelId = extra as String
                val groupName = target as String
                val members = items as List<*>
                // The generic list cast is unchecked because of erasure, so the element types are
                // not verified here.
                return viewModel.channelsRepository.updateChannel(channelId, groupName, members as List<Contact>)
            }
            1 -> {
                val fileDetails = context as FileDetails
                val components = extra as SocialComponents2
                val activity = target as FileDetailsActivity
                val state = items as List<*>
                val reaction = p as SocialReaction
                val viewModel = activity.viewModel
                val id = fileDetails.id
                val userId = activity.sharedPrefsStorage.getUserId()
                val likeCount = activity.viewModel.likeCount.value
                // True when no like count has loaded yet or the sender has not liked the file;
                // this value is passed to toggleLike as its last argument.
                val removeLike = likeCount == null || !likeCount.likedBySender
                // A reaction without a type is sent as "LIKE".
                val reactionType = reaction.reactionType ?: "LIKE"
                val likeCount1 = activity.viewModel.likeCount.value
                val senderReaction = likeCount1?.senderReaction
                viewModel.toggleLike(id, userId, reactionType, senderReaction, removeLike)
                val ctx = components.context

                // The like count is read again after toggleLike, so the label uses whatever value
                // the view model holds at that point, not the flag computed before the call.
                val likeCount2 = activity.viewModel.likeCount.value
                val removeLike1 = likeCount2 == null || !likeCount2.likedBySender

                val reactionType1 = reaction.reactionType
                val root = components.binding.likeCount
                // The label receives the raw reaction type, which may be null, rather than the
                // value defaulted to "LIKE" above.
                FeatureRepository.setLikeText(ctx, removeLike1, reactionType1, root, state, 112)
            }
            5 -> {
                val pendingPhotoUri = context as MutableState<Any?>
                val getPhotoUri = extra as () -> Any?
                val ctx = target as Context
                val launcher = items as ActivityResultLauncher<Uri>
                val granted = p as Boolean
                // The argument is the granted flag from the permission request.
                if (granted) {
                    // The new Uri is stored in the shared state before launching, so the state
                    // keeps it after the launch.
                    pendingPhotoUri.value = getPhotoUri.invoke()
                    val uri = pendingPhotoUri.value as Uri?
                    if (uri != null) {
                        launcher.launch(uri)
                    }
                } else {
                    Toast.makeText(ctx, "Required permissions are not granted", Toast.LENGTH_SHORT).show()
                }
            }
            6 -> {
                val converter = context as TimelineItemDaoImpl
                val permissionsProvider = target as PermissionsResponse?
                val permissionsType = items as TimelineItemData?
                val messageId = extra as String
                val databaseGateway = p as SQLiteConnection
                // The three placeholders are bound below in order: encoded permissions, encoded
                // data, then the row id.
                val sql = "UPDATE timelineItems SET permissions = ?, data = ? WHERE id = ?"
                val statement = databaseGateway.prepare(sql)
                return try {
                    // When the encoder returns null, column 1 is bound as SQL NULL instead of
                    // text.
                    val permissionsData: String? = converter.converters.encodePermissions(permissionsProvider)
                    if (permissionsData == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, permissionsData)
                    }
                    val permissionsData1: String? =
                        if (permissionsType != null) converter.converters.encodeTimelineData(permissionsType) else null
                    if (permissionsData1 == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindText(2, permissionsData1)
                    }
                    statement.bindText(3, messageId)
                    // A single step executes the update. The changed-row count becomes the
                    // branch's return value, for example 0 when no row has that id.
                    statement.step()
                    getTotalChangedRows(databaseGateway)
                } finally {
                    // The finally block closes the statement even when encoding or binding throws.
                    statement.close()
                }
            }
            7 -> {
                val host = context as CommentsHost
                val comment = extra as CommentItem
                val likeCountView = target as TextView
                val likers = items as List<*>
                val reaction = p as SocialReaction
                // The host's fragment must implement the listener; if it does not, the cast throws
                // before anything is sent.
                val listener = host.fragment as OnToggleLikeComment
                listener.onItemString(comment, reaction.reactionType ?: "LIKE")

                val context1 = likeCountView.context

                // The liked flag comes from the comment's stored like count and falls back to
                // false when that count is missing.
                val likedBySender = comment.comment.likeCount?.likedBySender ?: false

                val reactionType = reaction.reactionType

                FeatureRepository.setLikeText(context1, likedBySender, reactionType, likeCountView, likers, 48)
            }
            11 -> {
                val holder = context as TimelineItemViewHolder
                val timelineItem = extra as TimelineItem
                val view = target as TextView
                val likers = items as List<*>
                val reaction = p as SocialReaction

                val reactionType = reaction.reactionType ?: "LIKE"
                (holder.onLikeTimelineItem as TimelineFeedFragment).viewModel.onReactionSelected(timelineItem, reactionType)
                val ctx = holder.itemView.context
                // The comparison with true treats a missing like count as not liked.
                val likedByMe = timelineItem.timelineItem.likeCountResponse?.likedBySender == true
                FeatureRepository.setLikeText(ctx, likedByMe, reaction.reactionType, view, likers, 112)
            }
            12 -> {
                val activity = context as TimelineDetailsActivity
                val reactionComponents = extra as SocialComponents2
                val likers = items as List<*>
                val fragment = target as CommentsFragment
                val reaction = p as SocialReaction

                val details = activity.currentItem
                // With no current item, no reaction is sent, but the label below is still
                // refreshed.
                if (details != null) {
                    val entity = details.timelineItem
                    val viewModel = activity.viewModel
                    val targetType = entity.targetType
                    val targetId = entity.realTargetId
                    val userId = fragment.sharedPrefsStorage.getUserId()
                    val likeCount = activity.viewModel.likeCount.value
                    // True when no like count has loaded or the sender has not liked the item yet.
                    val isLiked = likeCount == null || !likeCount.likedBySender
                    // The entity's item id is passed in the position named userReactionType.
                    val userReactionType = entity.itemId
                    val reactionType = reaction.reactionType ?: "LIKE"
                    viewModel.sendReaction(
                        targetType,
                        targetId,
                        userId,
                        isLiked,
                        userReactionType,
                        reactionType,
                        entity
                    )
                }
                val context1 = reactionComponents.context

                val likeCount2 = activity.viewModel.likeCount.value
                val removeLike = likeCount2 == null || !likeCount2.likedBySender

                val reactionType1 = reaction.reactionType

                FeatureRepository.setLikeText(context1, removeLike, reactionType1, reactionComponents.binding.likeCount, likers, 112)
            }
            14 -> {
                // Invoke returns Unit for this kind, so the number of bytes read goes out through
                // this shared reference.
                val bytesRead = context as Ref.IntRef
                val channel = extra as ReadableByteChannel
                val request = target as HttpRequestData
                val callContext = items as CoroutineContext
                val buffer = p as ByteBuffer
                val read = try {
                    // ReadableByteChannel.read returns -1 at end of stream and may return 0 when
                    // nothing is read; either value is stored as is.
                    channel.read(buffer)
                } catch (cause: Throwable) {
                    // Prefer the job's cancellation reason over the raw read failure.
                    val cancellation = runCatching { callContext.job.getCancellationException() }.getOrNull()
                    val error = cancellation ?: cause
                    // Only a SocketTimeoutException is wrapped into the client's timeout exception
                    // together with the request; any other error is rethrown unchanged.
                    throw if (error is SocketTimeoutException) requestTimeoutException(request, error) else error
                }
                bytesRead.element = read
            }
            15 -> {
                val avatarHandler = context as app.chat.AvatarClickHandler
                val gifHandler = extra as app.chat.GifPreviewHandler
                val ctx = target as Context
                val imageLoader = items as app.images.AvatarImageLoader
                // Method references bind the two handlers, and the new holder is returned as the
                // result.
                return app.chat.ui.ImageViewHolder(ctx, avatarHandler::onAvatarClicked, gifHandler::showGifPreview, imageLoader)
            }
            else -> throw IllegalArgumentException("ActionRunner kind $type")
        }
        // Kinds that do not return inside their branch give Unit.
        return Unit
    }
}
