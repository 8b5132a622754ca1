/*
 * Routes values from the comments screen's observables to the fragment by a mode fixed at
 * construction: UI messages, profile navigation, like updates from web-socket events, the
 * subscribed state and the comment count. Mode 0 subscribes a second instance in mode 1 to the
 * view model's UI messages, so messages are shown only after that trigger delivers true. Each mode
 * casts the untyped value to its expected type, so an instance must only receive that type.
 */
package app.news

import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse as WebSocketEvent
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseCommentLikeWebSocketResponseLikeResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseFileLikeWebSocketResponseLikeResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseTimelineLikeWebSocketResponseLikeResponse
import extensions.show
import navigation.openProfileDetails
import timber.log.Timber
import ui.UiMessage
import viewmodel.uiMessages

class CommentsFragmentObserver(val fragment: CommentsFragment, val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                if (value as Boolean) {
                    // distinctUntilChanged drops a message equal to the previous one. Each true
                    // value adds another subscription bound to viewLifecycleOwner.
                    fragment.viewModel.uiMessages().distinctUntilChanged().observe(
                        fragment.viewLifecycleOwner, Observer(CommentsFragmentObserver(fragment, 1))
                    )
                }
            }

            1 -> {
                (value as UiMessage).show(fragment.requireContext())
            }

            // Modes 2 and 3 both open the profile for the given string id.
            2 -> {
                fragment.openProfileDetails(value as String)
            }

            3 -> {
                fragment.openProfileDetails(value as String)
            }

            4 -> {
                when (val event = value as WebSocketEvent) {
                    is WebSocketResponseTimelineLikeWebSocketResponseLikeResponse -> {
                        // Like events without content are ignored.
                        event.content?.let { item ->
                            try {
                                fragment.viewModel.updateTimelineLike(
                                    item.target.id,
                                    TargetTypeEnum.getByType(item.target.typeName),
                                    item.sender.id,
                                    item.count,
                                    item.created,
                                    item.senderReaction,
                                    item.allReactionsByCount,
                                )
                            } catch (e: Exception) {
                                Timber.d("Error updating timeline like: $e")
                            }
                        }
                    }

                    is WebSocketResponseCommentLikeWebSocketResponseLikeResponse -> {
                        // Comment likes pass created before senderReaction and count, which is a
                        // different order from updateTimelineLike.
                        event.content?.let { item ->
                            fragment.viewModel.updateCommentLike(
                                item.target.id,
                                item.sender.id,
                                item.created,
                                item.senderReaction,
                                item.count,
                                item.allReactionsByCount
                            )
                        }
                    }

                    is WebSocketResponseFileLikeWebSocketResponseLikeResponse -> {
                        // File likes reuse the timeline update, with the target type taken from
                        // the payload's typeName.
                        event.content?.let { item ->
                            fragment.viewModel.updateTimelineLike(
                                item.target.id,
                                TargetTypeEnum.getByType(item.target.typeName),
                                item.sender.id,
                                item.count,
                                item.created,
                                item.senderReaction,
                                item.allReactionsByCount,
                            )
                        }
                    }

                    else -> {
                        // Like event types not handled above are only logged.
                        Timber.d("Not supported response of type: ${event.type} received")
                    }
                }
            }

            5 -> {
                // Mode 5 expects a Boolean for the subscribed state.
                fragment.binding.comments.setSubscribedState(value as Boolean)
            }

            else -> {
                // Every other mode expects an Int. The count is set on the view without calling
                // onCommentCountChanged.
                fragment.binding.comments.setCommentCount(value as Int)
            }
        }
    }

}
