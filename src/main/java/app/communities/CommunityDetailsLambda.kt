/*
 * Picks one of the activity's view-model parts by index: 0 gives the provider factory, 1 the
 * store, anything else the creation extras.
 */
package app.communities

import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity

class CommunityDetailsLambda(
    private val activity: CommunityDetailsActivity,
    private val index: Int,
) : () -> Any {
    override operator fun invoke(): Any = when (index) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
