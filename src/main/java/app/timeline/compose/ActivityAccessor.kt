package app.timeline.compose

import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity

class ActivityAccessor(
    private val activity: CreateTimelineItemActivity,
    private val kind: Int,
) : () -> Any {

    /**
     * The view model lookup of the activity (its `viewModels()`): kind 0 is the owner's store and 1 the
     * factory; every other value yields the extras.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> return activity.viewModelStore
            1 -> return activity.defaultViewModelProviderFactory
            else -> return activity.defaultViewModelCreationExtras
        }
    }
}
