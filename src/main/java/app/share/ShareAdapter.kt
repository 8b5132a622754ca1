/*
 * Builds the share-screen rows from the items held by `differ` and passes its dependencies to
 * BaseShareAdapter. getItemViewType marks a position 1 when `differ` holds a ChannelItem there and
 * -1 otherwise. onCreateViewHolder turns type 1 into a clickable channel row and -1 into a channel
 * row with no click listener. Item ids come from the channel id's hash code.
 */
package app.share

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.callbacks.DispatchAction as BoundAction
import app.callbacks.AdapterCallback
import app.channels.BaseShareAdapter
import app.channels.ui.StateHolder as ChannelViewHolder
import app.databinding.ContentItemBinding as ItemShareChannelBinding
import app.databinding.ItemShareLoadingBinding
import app.render.LazyLoader as DayRenderer
import ui.list.ItemViewHolder as BaseViewHolder
import app.images.AvatarImageLoader as ImageLoader
import app.messages.MessageRenderer
import app.model2.ChannelItem
import io.noties.markwon.Markwon

class ShareAdapter(
    private val channelClickHandler: ShareChannelClickHandler,
    lifecycleOwner: LifecycleOwner,
    imageLoader: ImageLoader,
    shareReceiverViewModel: ShareReceiverViewModel,
    private val dayRenderer: DayRenderer,
    private val messageRenderer: MessageRenderer,
    private val markwon: Markwon
) : BaseShareAdapter(channelClickHandler, lifecycleOwner, imageLoader, dayRenderer, messageRenderer, markwon) {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
    }

    /**
     * imageLoader and textFormatter here come from the base class, since the imageLoader
     * constructor parameter is not kept as a property.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        when (viewType) {
            1 -> {
                val binding = ItemShareChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val holder = ChannelViewHolder(binding, imageLoader, dayRenderer, messageRenderer, markwon, textFormatter)
                // Channel rows route their clicks through BoundAction with code 17, bound to this
                // holder and adapter.
                setClickListener(holder, BoundAction(17, holder, this))
                return holder
            }
            // Type 2 inflates the loading layout into a PlaceholderViewHolder whose clicks go to
            // an AdapterCallback on this adapter.
            2 -> {
                val binding = ItemShareLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val holder = PlaceholderViewHolder(binding, imageLoader)
                setClickListener(holder, AdapterCallback(this, 22))
                return holder
            }
            else -> {
                // Rows without a loaded item get a channel holder without a click listener
                val binding = ItemShareChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ChannelViewHolder(binding, imageLoader, dayRenderer, messageRenderer, markwon, textFormatter)
            }
        }
    }

    /**
     * The count follows differ, so it can include positions whose item is still null; the null
     * checks below handle those.
     */
    override fun getItemCount(): Int = differ.itemCount

    /**
     * A channel id whose hashCode is 42 gives id 42L, and a position with no item gives 0L, so all
     * such positions share that id.
     */
    override fun getItemId(position: Int): Long =
        (differ.getItem(position) as ChannelItem?)?.id?.hashCode()?.toLong() ?: 0L

    override fun getItemViewType(position: Int): Int =
        if (differ.getItem(position) as ChannelItem? != null) 1 else -1
}
