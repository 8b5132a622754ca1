/*
 * Dispatches each incoming value to one of four UI reactions chosen by the mode fixed at
 * construction, so one instance serves as one observer callback. Mode 0 handles comment web-socket
 * events, mode 1 shows or hides the input box, mode 2 shows attachment uploads and any other mode
 * submits a paged comment list. Each mode casts the untyped value to the type it expects, so an
 * instance must only receive values of its own mode's type. Comment events keep the displayed
 * count in step with the view model and either set the fragment's pendingFlag or show a temporary
 * scroll-to-bottom overlay.
 */
package app.news

import android.view.View
import androidx.paging.PagedList
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.io.model.UploadState
import com.quaranix.messenger.android.io.model.receive.CommentResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse as WebSocketEvent
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseCommentWebSocketResponseCreated
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseCommentWebSocketResponseDeleted
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseCommentWebSocketResponseReported
import com.quaranix.messenger.android.io.model.receive.WebSocketResponseCommentWebSocketResponseUpdated
import app.databinding.ChatInputBinding
import com.quaranix.messenger.android.views.attachmentUploadsRecyclerView
import com.quaranix.messenger.android.views.setUploadingAttachments
import extensions.addMentionAutoCompleteViews
import androidx.core.view.doOnLayout
import ui.fadeIn
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import upload.AttachmentUpload

/**
 * The instance keeps no state of its own; mode is read-only and picks the branch on every call.
 */
class CommentsEventObserver(val fragment: CommentsFragment, val binding: ChatInputBinding, val mode: Int) :
    (Any?) -> Unit {

    /**
     * Takes the same arguments in a different order and builds the same observer.
     */
    constructor(binding: ChatInputBinding, fragment: CommentsFragment, mode: Int) : this(fragment, binding, mode)

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val socialComponent = binding.comments
                // Mode 0 expects a web-socket event; any other value type fails this cast with
                // ClassCastException.
                val event = value as WebSocketEvent
                Timber.d("WebSocket comment event received: $event")
                when (event) {
                    is WebSocketResponseCommentWebSocketResponseCreated -> {
                        fragment.viewModel.insertComment(event.content)
                        // update the comment count
                        val countText = socialComponent.binding.count.commentCountText.text
                        // The count is parsed from the text shown on screen. An empty or null text
                        // is treated as no comments yet, so the count becomes 1; otherwise the
                        // shown number plus one is used, e.g. "4" becomes 5.
                        if (!countText.isNullOrEmpty()) {
                            val commentCountUpdated =
                                socialComponent.binding.count.commentCountText.text.toString().toInt() + 1
                            // The comment view and the fragment's own callback both receive the
                            // new count.
                            fragment.binding.comments.setCommentCount(commentCountUpdated)
                            fragment.onCommentCountChanged(commentCountUpdated)
                        } else {
                            fragment.binding.comments.setCommentCount(1)
                            fragment.onCommentCountChanged(1)
                        }
                        // A first visible position above 0 means the first row is off screen, and
                        // only then can the overlay appear. Position 0, or -1 for an empty list,
                        // sets pendingFlag instead.
                        if (fragment.commentsLayoutManager.value.findFirstVisibleItemPosition() > 0) {
                            // A null author id is compared as is, so it takes the overlay branch
                            // unless the stored user id is also null. The user's own comments set
                            // pendingFlag instead.
                            event.content?.author?.id.let { id ->
                                if (id != fragment.sharedPrefsStorage.getUserId()) {
                                    // show the scroll to bottom overlay
                                    if (fragment.binding.scrollToBottomOverlay.visibility != View.VISIBLE) {
                                        // An overlay that is already VISIBLE gets no new fade and
                                        // no new hide timer.
                                        fragment.binding.scrollToBottomOverlay.fadeIn(200L)

                                        // The coroutine runs in the fragment's scope and sets GONE
                                        // after 5000 ms without a fade, whether or not the user
                                        // scrolled meanwhile.
                                        fragment.launch {
                                            // hide the overlay again after a while
                                            delay(5000)
                                            fragment.binding.scrollToBottomOverlay.visibility =
                                                View.GONE
                                        }
                                    }
                                } else {
                                    fragment.pendingFlag = true
                                }
                            }
                        } else {
                            fragment.pendingFlag = true
                        }
                        // Every created event marks the comments as read, whichever branch above
                        // ran.
                        fragment.viewModel.markAsRead()
                    }

                    is WebSocketResponseCommentWebSocketResponseDeleted -> {
                        // update the comment count
                        val countText = socialComponent.binding.count.commentCountText.text
                        // On deletion the count only changes when some text is shown.
                        // coerceAtLeast(0) keeps it from going negative, e.g. "0" stays 0 rather
                        // than becoming -1.
                        if (!countText.isNullOrEmpty()) {
                            val commentCountUpdated =
                                (socialComponent.binding.count.commentCountText.text.toString().toInt() - 1)
                                    .coerceAtLeast(0)
                            fragment.binding.comments.setCommentCount(commentCountUpdated)
                            fragment.onCommentCountChanged(commentCountUpdated)
                        }
                        // The count is updated before the view model removes the comment.
                        fragment.viewModel.deleteComment(event.content)
                    }

                    is WebSocketResponseCommentWebSocketResponseUpdated -> {
                        // The same content is passed as both arguments.
                        fragment.viewModel.updateComment(event.content, event.content)
                    }

                    is WebSocketResponseCommentWebSocketResponseReported -> {
                        Timber.d("Comment Reported for: %s", event.content)
                        fragment.viewModel.updateReportedComment(event.content)
                    }

                    else -> Timber.d("WebSocket comment event is unknown")
                }
            }

            1 -> {
                // Mode 1 expects a Boolean that shows or hides the input box.
                val visible = value as Boolean
                binding.inputBox.visibility = if (visible) View.VISIBLE else View.GONE
                // Mention auto-completion is attached only when the box is shown and the toggle is
                // on. This runs again on every true value, with an empty callback.
                if (visible && fragment.featureToggles.isCommentMentionsEnabled()) {
                    fragment.binding.inputBox.binding.messageInputView.addMentionAutoCompleteViews(
                        fragment.contactPresenter.value
                    ) { }
                }
            }

            2 -> {
                val uploads = value as List<AttachmentUpload>
                val adapter = fragment.attachmentUploadsAdapter
                // updateUploads returns the changed position or -1. On -1 the whole adapter is
                // refreshed instead of scrolling.
                val changedPosition = adapter.value.updateUploads(uploads)
                if (changedPosition != -1) {
                    // doOnLayout defers the scroll until the recycler view has been laid out, or
                    // runs it at once if it already has been.
                    fragment.binding.inputBox.binding.attachmentUploadsRecyclerView.doOnLayout {
                        fragment.binding.inputBox.binding.attachmentUploadsRecyclerView.smoothScrollToPosition(
                            changedPosition
                        )
                    }
                } else {
                    adapter.value.notifyDataSetChanged()
                }
                // An empty upload list hides the attachment strip.
                fragment.binding.inputBox.binding.attachmentUploadsRecyclerView.visibility =
                    if (uploads.isNotEmpty()) View.VISIBLE else View.GONE
                // still uploading as long as any attachment is not uploaded yet
                binding.inputBox.setUploadingAttachments(uploads.any { it.state != UploadState.UPLOADED })
            }

            else -> {
                // Any mode other than 0, 1 and 2 expects a paged list of comment items.
                val pagedList = value as PagedList<CommentListItem>
                // the list is at its bottom when it can't scroll further down
                val isAtBottom = !binding.commentList.canScrollVertically(1)
                // isAtBottom is read before submitting, because the new items change the scroll
                // range. The scroll runs in the commit callback once the diff is applied, e.g. a
                // list of 20 items scrolls to index 19.
                fragment.commentsAdapter.submitList(pagedList) {
                    if (isAtBottom && pagedList.isNotEmpty()) {
                        binding.commentList.smoothScrollToPosition(pagedList.size - 1)
                    }
                }
            }
        }
    }

}
