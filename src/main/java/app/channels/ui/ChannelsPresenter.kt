package app.channels.ui

import app.messages.MessageRenderer
import app.images.AvatarImageLoader
import app.render.LazyLoader
import io.noties.markwon.Markwon
import ui.ActivityWrapper

/**
 * The channel list's adapter as the channels tab builds it: a clicked row opens its channel's chat;
 * [tracker] is the list's selection once the tab has wired it.
 */
class ChannelsPresenter(
    activityWrapper: ActivityWrapper,
    fragment: ChannelsFragment,
    imageLoader: AvatarImageLoader,
    dateRenderer: LazyLoader,
    messageRender: MessageRenderer,
    markwon: Markwon,
) : ChannelsAdapter(
    ResultCallback { item -> activityWrapper.openChannel(item.channel.channel) },
    fragment,
    imageLoader,
    dateRenderer,
    messageRender,
    markwon,
) {
    /** The list's selection (null while selection is off): the rows show the keys it holds. */
    var tracker: u4.e_2<String>?
        get() = channelList
        set(value) {
            channelList = value
            notifyDataSetChanged()
        }
}
