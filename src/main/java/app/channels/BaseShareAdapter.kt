package app.channels

import androidx.lifecycle.LifecycleOwner
import app.channels.ui.ChannelsAdapter
import app.images.AvatarImageLoader
import app.messages.MessageRenderer
import app.render.LazyLoader
import io.noties.markwon.Markwon
import ui.list.ItemViewHolder
import ui.list.ListItem

/**
 * The channel list adapter as the share receiver's list extends it: the rows' services and the
 * paged list's differ under the names that list's adapter reads.
 */
open class BaseShareAdapter(
    channelClickHandler: ChannelClickListener,
    lifecycleOwner: LifecycleOwner,
    val imageLoader: AvatarImageLoader,
    dayRenderer: LazyLoader,
    messageRenderer: MessageRenderer,
    markwon: Markwon,
) : ChannelsAdapter(channelClickHandler, lifecycleOwner, imageLoader, dayRenderer, messageRenderer, markwon) {

    /** The list's selection the rows show ([channelList]); the share list keeps none. */
    val textFormatter get() = channelList

    /** The paged list's count and items as the rows read them. */
    val differ = Differ()

    /** A tap on [holder]'s row runs [action]; further taps wait until the list's screen resumes. */
    fun setClickListener(holder: ItemViewHolder, action: () -> Any?) = bindResumeClick(holder, action)

    inner class Differ {
        /** The number of rows of the current paged list (0 before one arrives). */
        val itemCount: Int get() = currentList?.size ?: 0

        /** The row at [position]; null while its page is not loaded (reading it loads around it). */
        fun getItem(position: Int): ListItem? = this@BaseShareAdapter.getItem(position)
    }
}
