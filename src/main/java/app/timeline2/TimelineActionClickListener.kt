/*
 * Handles a tap on the bookmark icon. If the item was not bookmarked at bind time and the
 * HiddenSpaceActivityBackground check passes, it first shows a snackbar on the fragment's view. It
 * then asks the view model to toggle the bookmark, whichever path was taken.
 */
package app.timeline2

import android.view.View
import android.widget.ImageView
import app.chat.TimelineUIListItem
import app.loader2.ChatNavigator
import app.util.HiddenSpaceActivityBackground

class TimelineActionClickListener(
    val flagged: Boolean,
    val imageView: ImageView,
    val owner: BaseTimelineItemViewHolder,
    val item: TimelineUIListItem,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val bookmarkCallback = owner.onClickBookmarkItem

        if (!flagged && HiddenSpaceActivityBackground.isEnabled(imageView.context)) {
            // onClickBookmarkItem must be a TimelineFeedFragment, or this cast throws.
            val fragment = bookmarkCallback as TimelineFeedFragment
            val rootView = fragment.view
            // A fragment with no view skips the snackbar but still toggles the bookmark below.
            if (rootView != null) {
                val message = fragment.binding.root.context.getString(2131951766)
                val actionText = fragment.binding.root.context.getString(2131952740)
                ChatNavigator.showSnackbar(
                    rootView,
                    message,
                    actionText,
                    SessionManagemernt(fragment, 0),
                    null
                )
            }
        } else if (!HiddenSpaceActivityBackground.isEnabled(imageView.context) && !flagged) {
            bookmarkCallback as TimelineFeedFragment
        }

        val fragment = bookmarkCallback as TimelineFeedFragment
        val viewModel = fragment.viewModel
        val enabled = HiddenSpaceActivityBackground.isEnabled(fragment.binding.root.context)
        // The toggle receives the same check, read again from the fragment's binding context.
        viewModel.toggleBookmark(item.timelineItem, enabled)
    }
}
