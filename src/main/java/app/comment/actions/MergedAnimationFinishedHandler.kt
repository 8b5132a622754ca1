/*
 * Runs one of six callbacks chosen by kind, each casting target and arg to the types that kind
 * expects, so a kind paired with the wrong target or argument fails with a ClassCastException.
 * Kinds 1 and 2 request a translated plural and observe its result; kinds 3, 5 and 6 scroll the
 * given list; kind 4 stores a poll option. position is the plural's quantity, the option's index
 * or the row to scroll to. Any other kind does nothing.
 */
package app.comment.actions

import androidx.recyclerview.widget.RecyclerView
import app.callbacks.LambdaDispatcher2
import app.callbacks.ObserverFunctionWrapper
import app.pageitem.PageInfoFragment
import app.poll.PollViewModel
import app.contacts.picker.ContactPickerFragment
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Kinds of AnimationFinishedHandler, an R8-merged callback class, that no file of the tree creates
 * (1 and 2: page info plurals, 3: the contact picker's selection list, 4: a poll option, 5: the
 * comments screen's attachments, 6: the post composer's previews). They go back into
 * AnimationFinishedHandler as a creating site comes in.
 */
class MergedAnimationFinishedHandler(private val target: CoroutineScope, private val position: Int, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            // The position is both the only format argument and the quantity that picks the plural
            // form, so a position of 1 and one of 3 can give different wordings.
            1 -> {
                val fragment = target as PageInfoFragment
                val value = arg as String
                // 2131820583 is a plurals resource formatted with the position
                fragment.viewModel.translateLivePlural(arrayOf<Any>(position), 2131820583, position)
                    .observe(fragment.viewLifecycleOwner, ObserverFunctionWrapper(10, LambdaDispatcher2(10, fragment, value)))
            }
            // Same request as kind 1, but observed with the activity as lifecycle owner, while
            // kind 1 uses the fragment's view lifecycle so the observer ends with the fragment's
            // view.
            2 -> {
                val activity = target as PageSubscriptionDetailActivity
                val value = arg as String
                activity.viewModel.translateLivePlural(arrayOf<Any>(position), 2131820583, position)
                    .observe(activity, ObserverFunctionWrapper(11, LambdaDispatcher2(11, activity, value)))
            }
            // Scrolls only while the picker has at least one selected contact, so an empty
            // selection leaves the list where it is.
            3 -> {
                val fragment = target as ContactPickerFragment
                val view = arg as RecyclerView
                if (fragment.createSelectedAdapter().selection.count() > 0) {
                    view.smoothScrollToPosition(position)
                }
            }
            4 -> {
                val viewModel = target as PollViewModel
                val value = arg as String
                // Replaces the option at position in place, so position must already be a valid
                // index into options.
                viewModel.options[position] = value
            }
            5 -> {
                val fragment = target as CommentsFragment
                val view = arg as RecyclerView
                // With no attachments there is nothing to show, so the list is not moved.
                if (fragment.commentsAdapter.attachments.size > 0) {
                    view.smoothScrollToPosition(position)
                }
            }
            6 -> {
                val activity = target as CreateTimelineItemActivity
                val view = arg as RecyclerView
                // Same guard as kind 5, using the composer's preview attachments.
                if (activity.previewAdapter.attachments.size > 0) {
                    view.smoothScrollToPosition(position)
                }
            }
        }
    }
}
