/*
 * Returns one of the activity's view model pieces by index: 0 gives the default factory, 1 the
 * view model store, and any other index the default creation extras.
 */
package app.share

import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverActivity

class ActivityProvider(
    private val activity: ShareReceiverActivity,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
