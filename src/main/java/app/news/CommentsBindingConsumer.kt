/*
 * Acts as a one-argument function, so it can serve as a value callback. Each instance writes
 * incoming values into the part of the chat input layout that its fixed type selects.
 */
package app.news

import android.view.View
import app.chat.ui.ViewUtils.hide
import ui.setVisible
import app.chat.ui.ViewUtils.show
import app.databinding.ChatInputBinding

/**
 * Applies a value emitted for the comments screen to [binding]; [type] selects which part is updated.
 */
class CommentsBindingConsumer(
    private val binding: ChatInputBinding,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> binding.disabledCommentingView.disabledCommentingText.text = p1 as String?
            1 -> {
                // The Boolean branches cast without a null check, so a null value throws here and
                // in the other Boolean cases.
                val visible = p1 as Boolean
                binding.socialComponents.binding.likesView.visibility = if (visible) View.VISIBLE else View.GONE
                binding.socialComponents.setLikesAllowed(visible)
            }
            2 -> binding.socialComponents.setShareAllowed(p1 as Boolean)
            3 -> {
                val visible = p1 as Boolean
                binding.socialComponents.setCommentsAllowed(visible)
                // When comments are not allowed, GONE hides the comment list and the comments
                // counter view together.
                val vis = if (visible) View.VISIBLE else View.GONE
                binding.commentList.visibility = vis
                binding.socialComponents.binding.commentsView.visibility = vis
            }
            4 -> binding.disabledCommentingView.root.setVisible(p1 as Boolean)
            else -> {
                val list = binding.commentList
                val container = binding.commentsEmptyState
                val visible = p1 as Boolean
                // Every other type toggles the empty state; a true value while the container is
                // INVISIBLE leaves both views unchanged.
                when {
                    visible && container.visibility != View.INVISIBLE -> {
                        show(container)
                        hide(list)
                    }
                    !visible -> {
                        hide(container)
                        show(list)
                    }
                }
            }
        }
    }
}
