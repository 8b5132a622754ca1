/*
 * Returns one of the activity's view model plumbing values, chosen by the integer given at
 * construction: 0 yields the default provider factory, 1 the view model store, and any other value
 * the creation extras.
 */
package app.timeline.details

import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity

class ActivityProviderLambda(
    private val activity: TimelineDetailsActivity,
    private val eventType: Int
) : Function0<Any?> {
    public override operator fun invoke(): Any? {
        when (this.eventType) {
            0 -> {
                return this.activity.defaultViewModelProviderFactory
            }
            1 -> {
                return this.activity.viewModelStore
            }
            else -> {
                return this.activity.defaultViewModelCreationExtras
            }
        }
    }
}
