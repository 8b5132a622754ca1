/*
 * Returns the activity's view model factory, store or creation extras, chosen by kind. Kinds 3, 4
 * and 5 give the same values as 0, 1 and 2, and each call reads the property afresh.
 */
package app.activity.injection

import com.quaranix.messenger.android.feature.channel.details.group.ChannelGroupDetailsActivity
import kotlin.jvm.internal.Lambda

class GroupDetailsProvider(
    val activity: ChannelGroupDetailsActivity,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? =
        when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            2 -> activity.defaultViewModelCreationExtras
            3 -> activity.defaultViewModelProviderFactory
            4 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
