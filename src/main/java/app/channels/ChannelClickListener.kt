package app.channels

import app.channels.ui.ResultCallback
import app.model2.ChannelItem

/**
 * Receives the channel row that was tapped in a channel list (the share receiver's list). It is the
 * list's [ResultCallback]: the row's click reaches [onChannelClick].
 */
interface ChannelClickListener : ResultCallback {
    fun onChannelClick(channelItem: ChannelItem)

    override fun onResult(item: ChannelItem) = onChannelClick(item)
}
