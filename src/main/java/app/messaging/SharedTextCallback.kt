package app.messaging

import app.model2.Channel
import app.model2.ChannelItem
import app.share.ShareChannelClickHandler
import io.reactivex.functions.Consumer

/**
 * Receives the stored channel that the share receiver's text goes to ([kind] 1: the channel row
 * [channelItem] was picked with [text] shared) and hands both to [handler].
 */
class SharedTextCallback(
    private val kind: Int,
    private val handler: ShareChannelClickHandler,
    private val text: String,
    private val channelItem: ChannelItem,
) : Consumer<Channel> {
    override fun accept(channel: Channel) {
        handler.shareText(channel, text)
    }
}
