/*
 * Builds a fresh helper for the timeline item creation activity from an integer kind, passing the
 * activity in as its collaborators.
 */
package app.timeline.compose

import app.timeline.details.TimelineDetailAdapter
import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity

// Creates one of the activity's helpers; kind selects which one.
class ActivityProviderFunction(
    private val activity: CreateTimelineItemActivity,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        // Any kind other than 0 or 1 falls through to the contact presenter, so unknown values
        // never fail.
        when (kind) {
            0 -> return activity.attachmentUploadsAdapterFactory.create(activity, activity)
            1 -> return TimelineDetailAdapter(
                activity.imageLoader,
                activity,
                activity,
                true,
            )
            else -> return activity.contactPresenterFactory.create(activity, activity)
        }
    }
}
