package app.timeline.compose

import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity

class ActivityAccessor(
    private val activity: CreateTimelineItemActivity,
    private val kind: Int,
) : () -> Any {

    /**
     * Kind 0 is the owner and 1 the factory; every other value yields the extras.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> return activity.viewModelOwner
            1 -> return activity.viewModelFactory
            else -> return activity.viewModelExtras
        }
    }
}
