package app.timeline.compose

import android.app.Activity
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity

/**
 * The post composer's view-model observers, by kind: 0 shows the link previews found in the text
 * (each removable) under it; 2 follows the submit: while it runs the send item is off, once the post
 * is created the screen closes with RESULT_OK, and a refused post lets the user send again; 4 keeps
 * the send button off while the text's link previews are fetched.
 */
class TimelineCreateItemObserver(
    private val activity: CreateTimelineItemActivity,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val previews = (value as List<*>?).orEmpty().filterNotNull()
                activity.mediaAdapter.items = ArrayList(previews)
                activity.mediaAdapter.notifyDataSetChanged()
                activity.binding.replyListView.isVisible = previews.isNotEmpty()
            }
            4 -> activity.binding.sendButton.isEnabled = value != true && !activity.isSubmitting
            else -> when (value as SubmitState?) {
                SubmitState.IN_PROGRESS -> {
                    activity.isSubmitting = true
                    activity.postMenuItem?.isEnabled = false
                }
                SubmitState.COMPLETED -> {
                    activity.isSubmitting = false
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
                SubmitState.FAILED -> {
                    activity.isSubmitting = false
                    activity.postMenuItem?.isEnabled = true
                }
                else -> {}
            }
        }
    }
}
