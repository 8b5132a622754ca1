/*
 * Adapts paged PageItem rows to a RecyclerView: each new row inflates AdapterItemPageBinding tied
 * to the lifecycle owner, wraps it in a NotificationViewHolder with the image loader, action
 * handler and translations, and attaches a click listener; binding hands the item at the position
 * to the holder.
 */
package app.pages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import analytics.CacheListener
import app.callbacks.ItemClickLambda
import app.callbacks.ItemDiffCallback
import app.databinding.AdapterItemPageBinding
import app.images.AvatarImageLoader
import app.lifecycle2.LifecycleListAdapter
import ui.list.ItemViewHolder
import ui.list.ListItem
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class PageListAdapter(
    val lifecycleOwner: LifecycleOwner,
    val pageItemClickedHandler: ReadInput,
    val imageLoader: AvatarImageLoader,
    val onActionClickPage: IdHolder,
    val translationsRepository: CacheListener,
) : LifecycleListAdapter<Any, ViewHolder>(pageDiffCallback, lifecycleOwner) {

    init {
        // Stable ids let RecyclerView keep rows matched across list updates, and getItemId below
        // supplies them.
        setHasStableIds(true)
    }

    /**
     * The id is the page id's hash widened to Long; a null item yields 0, and an item that is not
     * a PageItem throws ClassCastException.
     */
    override fun getItemId(position: Int): Long {
        val item: PageItem? = getItem(position) as PageItem?
        return item?.page?.id?.hashCode()?.toLong() ?: 0L
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder as ItemViewHolder
        val item = getItem(position) as ListItem?
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rowBinding = AdapterItemPageBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        rowBinding.lifecycleOwner = lifecycleOwner
        val holder = NotificationViewHolder(rowBinding, imageLoader, onActionClickPage, translationsRepository)
        val listener = ItemClickLambda(5, holder, this)
        bindResumeClick(holder, listener)
        return holder
    }

    companion object {

        val pageDiffCallback = ItemDiffCallback(1)
    }
}
