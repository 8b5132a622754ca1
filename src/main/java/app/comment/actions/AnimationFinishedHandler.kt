package app.comment.actions

import androidx.recyclerview.widget.RecyclerView
import app.callbacks.LambdaDispatcher2
import app.callbacks.ObserverFunctionWrapper
import app.chat2.ChannelChatActivity
import app.pageitem.PageInfoFragment
import app.poll.PollViewModel
import app.contacts.picker.ContactPickerFragment
import com.quaranix.messenger.android.feature.comments.SubCommentsFragment
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Runs after a RecyclerView animation completes, choosing by kind which owner to cast target to. A
 * target or arg of the wrong type for its kind throws ClassCastException.
 */
class AnimationFinishedHandler(private val target: CoroutineScope, private val position: Int, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as SubCommentsFragment
                val view = arg as RecyclerView
                // Skips the position call when the adapter has emptied during the animation, so a
                // stale position is not used against an empty list.
                if (fragment.attachmentAdapter.attachments.size > 0) {
                    view.smoothScrollToPosition(position)
                }
            }
            1 -> {
                val fragment = target as PageInfoFragment
                val value = arg as String
                // 2131820583 is a plurals resource formatted with the position
                fragment.viewModel.translateLivePlural(arrayOf<Any>(position), 2131820583, position)
                    .observe(fragment.viewLifecycleOwner, ObserverFunctionWrapper(10, LambdaDispatcher2(10, fragment, value)))
            }
            2 -> {
                val activity = target as PageSubscriptionDetailActivity
                val value = arg as String
                // Same plurals lookup as kind 1, but observed with the activity itself as
                // lifecycle owner.
                activity.viewModel.translateLivePlural(arrayOf<Any>(position), 2131820583, position)
                    .observe(activity, ObserverFunctionWrapper(11, LambdaDispatcher2(11, activity, value)))
            }
            3 -> {
                val fragment = target as ContactPickerFragment
                val view = arg as RecyclerView
                // createSelectedAdapter() is called for the count each time this runs.
                if (fragment.createSelectedAdapter().selection.count() > 0) {
                    view.smoothScrollToPosition(position)
                }
            }
            4 -> {
                val viewModel = target as PollViewModel
                val value = arg as String
                // Position must lie within options, or the list assignment throws.
                viewModel.options[position] = value
            }
            5 -> {
                val fragment = target as CommentsFragment
                val view = arg as RecyclerView
                if (fragment.commentsAdapter.attachments.size > 0) {
                    view.smoothScrollToPosition(position)
                }
            }
            6 -> {
                val activity = target as CreateTimelineItemActivity
                val view = arg as RecyclerView
                if (activity.previewAdapter.attachments.size > 0) {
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
