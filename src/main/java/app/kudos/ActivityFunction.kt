/*
 * Returns one of the activity's view-model values on each call: variant 0 gives its default
 * factory, 1 gives its store, and any other variant gives its default creation extras.
 */
package app.kudos

import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity

class ActivityValueProducer(
    private val activity: CreatePollOrKudosActivity,
    private val variant: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (variant) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
