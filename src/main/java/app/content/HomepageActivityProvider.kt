/*
 * Exposes an activity's view-model factory, store or creation extras as a no-argument function,
 * picked by selector.
 */
package app.content

import com.quaranix.messenger.android.feature.home.HomepageActivity

/**
 * Returns one of the activity's values, chosen by [selector].
 */
class HomepageActivityProvider(
    private val activity: HomepageActivity,
    private val selector: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        // Any selector other than 0 or 1 yields the creation extras.
        return when (selector) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
