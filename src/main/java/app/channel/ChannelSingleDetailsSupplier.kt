/*
 * Supplies one of the activity's view-model objects on demand: index 0 gives the default factory,
 * 1 the store, and any other value the creation extras.
 */
package app.channel

import com.quaranix.messenger.android.feature.channel.details.single.ChannelSingleDetailsActivity

class ChannelSingleDetailsSupplier(
    private val activity: ChannelSingleDetailsActivity,
    private val index: Int
) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
