/*
 * One callback class serves several observers of the sub-comments screen: the number given at
 * construction picks the branch of invoke that handles each value. Each branch casts the value to
 * the type its source emits, so a handler must be attached only to the source its number expects;
 * a value of another type, or a null where a cast is not nullable, throws. Values go on to the
 * fragment's view model, its adapters, the comment input and the toolbar title. Branch 0 creates a
 * further handler, numbered 3, to observe the attachment menu.
 */
package app.comment.actions

import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import app.chat.ui.ViewUtils
import app.content.AttachmentViewModel
import app.loader2.ChatNavigator
import app.session2.ActionArgs
import com.quaranix.messenger.android.feature.comments.SubCommentsFragment
import com.quaranix.messenger.android.io.model.receive.WebSocketMessage
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse
import logging.Logger3
import messages.ChatMessage

/**
 * The id picks the branch of invoke; any number outside 0 to 8 falls to the toolbar title branch.
 */
class SubCommentsEventHandler(
    private val fragment: SubCommentsFragment,
    private val id: Int
) :  (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(id) {
            0 -> {
                // Only true builds the menu, and each true value adds another observer, tied to
                // the view's lifecycle, whose menu values reach branch 3.
                if (p1 as Boolean) {
                    val liveMenu = AttachmentViewModel.buildAttachmentMenu(fragment.viewModel).distinctUntilChanged()
                    liveMenu.observe(
                        fragment.viewLifecycleOwner,
                        Observer<Any?>(
                            SubCommentsEventHandler(
                                fragment,
                                3
                            )
                        )
                    )
                }
            }
            1 -> {
                val username = p1 as String
                // Replaces any draft with the mention, so "ann" gives "@ann " and the next line
                // puts the cursor at 5, after the space.
                fragment.binding.commentInput.binding.messageInputView.setText("@$username ")
                val messageInputView = fragment.binding.commentInput.binding.messageInputView
                messageInputView.setSelection(messageInputView.text.toString().length)
            }
            2 -> {
                when(val response = p1 as WebSocketMessage) {
                    is WebSocketResponse.CommentLikeWebSocketResponse.LikeResponse -> {
                        Logger3.i("Latest comment like count fr2: %s", response.content)
                        // A like response without content is only logged and changes nothing
                        // stored.
                        response.content?.let {
                            // The socket's count becomes the like total, and created tells whether
                            // its sender liked the comment.
                            fragment.viewModel.handleLikeWebSocketResponse(
                                itemId = it.target.id,
                                senderId = it.sender.id,
                                liked = it.count,
                                senderLiked = it.created,
                                senderReaction = it.senderReaction,
                                allReactions = it.allReactionsByCount
                            )
                        }
                    }
                    else -> Logger3.i("Not supported response of type: ${response.type} received")
                }
            }
            3 -> {
                // A null value throws here, since the menu needs arguments.
                ViewUtils.showActionMenu((p1 as ActionArgs?)!!, fragment.requireContext())
            }
            4 -> {
                // A null id throws before navigation.
                val attachmentId = (p1 as String?)!!
                ChatNavigator.open(fragment, attachmentId)
            }
            5 -> {
                val attachmentId = (p1 as String?)!!
                ChatNavigator.open(fragment, attachmentId)
            }
            6 -> {
                val content = (p1 as ChatMessage?)!!

                // The first item's like count is only logged, and only when the message has items;
                // the message is submitted either way.
                if (!content.isEmpty()) {
                    val comment = content.items[0]?.comment
                    Logger3.i("Latest comment like count fr: %s", comment?.likeCountResponse)
                }
                fragment.commentsAdapter.submitItems(content)
            }
            7 -> {
                val response = p1 as WebSocketMessage
                Logger3.i("WebSocket comment event received: $response")
                // Created, deleted, updated and reported events each go to their own view model
                // handler; any other event is only logged.
                when (response) {
                    is WebSocketResponse.CommentWebSocketResponse.Created -> {
                        fragment.viewModel.handleCommentCreatedWebSocketResponse(response.content)
                    }
                    is WebSocketResponse.CommentWebSocketResponse.Deleted -> {
                        fragment.viewModel.handleCommentDeletedWebSocketResponse(response.content)
                    }
                    is WebSocketResponse.CommentWebSocketResponse.Updated -> {
                        fragment.viewModel.handleCommentUpdatedWebSocketResponse(response = response.content)
                    }
                    is WebSocketResponse.CommentWebSocketResponse.Reported -> {
                        Logger3.i("Comment Reported for: %s", response.content)
                        fragment.viewModel.handleCommentReportWebSocketResponse(commentReportDomainModel = response.content)
                    }
                    else -> Logger3.i("WebSocket comment event is unknown")
                }
            }
            8 -> {
                fragment.parentCommentsAdapter.submitItems(p1 as ChatMessage)
            }
            else -> fragment.binding.toolbar.title.setText(p1 as String)
        }
    }
}
