package app.timeline.compose

import android.view.View
import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity

/**
 * The post composer's buttons, by kind: 0 back leaves the screen, 1 send posts the text as the send
 * menu item does, 2 attach opens the file picker for one or more files.
 */
class CreateItemClickListener(
    private val activity: CreateTimelineItemActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.onBackPressed()
            1 -> activity.postMenuItem?.let { activity.onOptionsItemSelected(it) }
            else -> activity.openFilePicker(3)
        }
    }
}
