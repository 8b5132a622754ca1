/*
 * Shows ChannelItem rows through ItemViewHolder, with stable ids derived from each channel's
 * label, and all instances share one diff callback. onCreateViewHolder inflates a
 * ContentItemBinding, gives it a tint list keyed on the selected state, and wraps it in a
 * StateHolder that shares the renderers and the current channelList. Rows of view type 1 also go
 * through bindResumeClick with a DispatchAction built from the holder and this adapter.
 */
package app.channels.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.callbacks.DispatchAction
import app.callbacks.ItemDiffCallback
import app.databinding.ContentItemBinding
import app.images.AvatarImageLoader
import app.lifecycle2.LifecycleListAdapter
import app.model2.ChannelItem
import app.render.LazyLoader
import ui.list.ItemViewHolder
import ui.list.ListItem

open class ChannelsAdapter(
    private val channelClickHandler: ResultCallback,
    lifecycleOwner: LifecycleOwner,
    private val imageLoader: AvatarImageLoader,
    private val dayRenderer: LazyLoader,
    private val messageRenderer: app.messages.MessageRenderer,
    private val markwon: io.noties.markwon.Markwon
) : LifecycleListAdapter<ListItem, ItemViewHolder>(diffCallback, lifecycleOwner) {

    init {
        setHasStableIds(true)
    }

    var channelList: u4.e_2<String>? = null

    /** Receives the channel of a clicked row (DispatchAction kind 17). */
    val clickHandler get() = channelClickHandler

    /**
     * Returns, in list order, the labels of rows whose label is in selectedItems and that pass
     * predicate. A null selection yields an empty list when currentList exists, and a null
     * currentList yields null. Every item is cast to ChannelItem.
     */
    fun filterChannelIds(selectedItems: u4.v_2<String>?, predicate: (ChannelItem) -> Boolean) =
        selectedItems?.toList().let { selectedIds ->
            currentList?.filter { item ->
                val channel = item as ChannelItem
                selectedIds != null && channel.getLabel() in selectedIds && predicate(channel)
            }?.map { item ->
                (item as ChannelItem).getLabel()
            }
        }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = bindItem(holder, position)

    open fun bindItem(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ChannelItem -> {
                1
            }
            else -> {
                -1
            }
        }
    }

    /**
     * Hashes the label into a Long; a null item or label gives 0, and two labels with the same
     * hash get the same id.
     */
    override fun getItemId(position: Int) = (getItem(position) as ChannelItem?)?.getLabel()?.hashCode()?.toLong() ?: 0L

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ContentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val context = parent.context
        // The selected colour is drawn at alpha 25 of 255, so the selected tint stays faint.
        val colors = intArrayOf(androidx.core.graphics.ColorUtils.setAlphaComponent(context.getColor(2131099675), 25), context.getColor(2131099695))
        val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(-android.R.attr.state_selected))
        // selected rows get a different background tint
        binding.root.backgroundTintList = ColorStateList(states, colors)
        val stateHolder = StateHolder(binding, imageLoader, dayRenderer, messageRenderer, markwon, channelList)
        if (viewType == 1) {
            bindResumeClick(stateHolder, DispatchAction(17, stateHolder, this))
        }
        return stateHolder
    }

    companion object {
        private val diffCallback = ItemDiffCallback<Any>(7)
    }
}
