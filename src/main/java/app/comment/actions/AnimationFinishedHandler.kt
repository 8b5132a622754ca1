/*
 * Runs after an attachment list finishes animating and smooth-scrolls that RecyclerView to a
 * stored position, but only when the owner's adapter currently holds attachments. The kind picks
 * the owner: 0 casts the scope to SubCommentsFragment, and any other value casts it to
 * ChannelChatActivity, so a mismatched scope fails with ClassCastException.
 */
package app.comment.actions

import androidx.recyclerview.widget.RecyclerView
import app.chat2.ChannelChatActivity
import com.quaranix.messenger.android.feature.comments.SubCommentsFragment
import kotlinx.coroutines.CoroutineScope

class AnimationFinishedHandler(private val target: CoroutineScope, private val position: Int, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as SubCommentsFragment
                val view = arg as RecyclerView
                if (fragment.attachmentAdapter.attachments.size > 0) {
                    view.smoothScrollToPosition(position)
                }
            }
            else -> {
                val activity = target as ChannelChatActivity
                val view = arg as RecyclerView
                if (activity.contactAdapter.attachments.size > 0) {
                    view.smoothScrollToPosition(position)
                }
            }
        }
    }
}
