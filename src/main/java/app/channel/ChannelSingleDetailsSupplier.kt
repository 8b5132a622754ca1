package app.channel

import app.functions.ClickHandler
import com.quaranix.messenger.android.feature.channel.details.single.ChannelSingleDetailsActivity

class ChannelSingleDetailsSupplier(
    private val activity: ChannelSingleDetailsActivity,
    private val index: Int
) : ClickHandler {
    override fun invoke(): Any? = when (index) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
