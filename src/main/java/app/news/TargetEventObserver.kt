/*
 * Turns each push event that the observed LiveData delivers into a like update on NewsViewModel.
 * Timeline and file likes both go through updateTimelineLike, with the target's type resolved from
 * its typeName. Comment likes go through updateCommentLike, whose arguments come in a different
 * order. An event whose content is null is dropped without a log, and any other event type is only
 * logged at debug level.
 */
package app.news

import androidx.lifecycle.Observer
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse as WebSocketEvent
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseCommentLikeWebSocketResponseLikeResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseFileLikeWebSocketResponseLikeResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseTimelineLikeWebSocketResponseLikeResponse
import timber.log.Timber

/**
 * Receives the push events of a target that the comments screen subscribed to (ObserveTargetJob):
 * a like on the article, post or file, or on one of its comments, updates the stored like counts.
 */
class TargetEventObserver(private val viewModel: NewsViewModel) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The cast lets null through, and null matches no branch, so it is logged with a null
        // type. A value of any other class throws ClassCastException here.
        when (val event = value as WebSocketEvent?) {
            is WebSocketResponseTimelineLikeWebSocketResponseLikeResponse -> event.content?.let { item ->
                viewModel.updateTimelineLike(item.target.id, TargetTypeEnum.getByType(item.target.typeName), item.sender.id,
                    item.count, item.created, item.senderReaction, item.allReactionsByCount)
            }
            is WebSocketResponseFileLikeWebSocketResponseLikeResponse -> event.content?.let { item ->
                viewModel.updateTimelineLike(item.target.id, TargetTypeEnum.getByType(item.target.typeName), item.sender.id,
                    item.count, item.created, item.senderReaction, item.allReactionsByCount)
            }
            is WebSocketResponseCommentLikeWebSocketResponseLikeResponse -> event.content?.let { item ->
                viewModel.updateCommentLike(item.target.id, item.sender.id, item.created, item.senderReaction, item.count, item.allReactionsByCount)
            }
            else -> Timber.d("Not supported response of type: ${event?.type} received")
        }
    }
}
