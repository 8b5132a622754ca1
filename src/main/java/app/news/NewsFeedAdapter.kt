/*
 * Paged RecyclerView adapter for news items that inflates one holder layout and binds each item
 * through the BindableViewHolder interface. It wires card and sender clicks to
 * NewsItemClickListener, which reaches back into this adapter for the handler fragment. The user
 * id is read from preferences once for each created holder.
 */
package app.news

import app.callbacks.ItemDiffCallback
import adapters.NewsItemViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import common.BasePagedListAdapter
import databinding.NewsItemBinding
import extensions.setOnSafeClickListener
import images.ImageLoader
import app.chat.NewsItem
import app.chat.AppPreferences
import viewholders.BindableItem
import viewholders.BindableViewHolder
import app.news.HomeNewsFragment as NewsItemClickedHandler

class NewsFeedAdapter(
    val lifecycleOwner: LifecycleOwner,
    val newsItemClickedHandler: NewsItemClickedHandler,
    val imageLoader: ImageLoader,
    val sharedPrefsStorage: AppPreferences,
) : BasePagedListAdapter(DIFF_CALLBACK, lifecycleOwner) {

    init {
        setHasStableIds(false)
    }

    override fun getItemId(position: Int): Long {
        // A missing item or missing content gives 0L. Otherwise the content id's hashCode is
        // widened to Long.
        val id = (getItem(position) as NewsItem?)?.content?.id
        return id?.hashCode()?.toLong() ?: 0L
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindableViewHolder).bind(getItem(position) as BindableItem?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = NewsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val userId = sharedPrefsStorage.getUserId()
        val holder = NewsItemViewHolder(binding, imageLoader, userId, lifecycleOwner)
        // Listeners hold the holder rather than a position and read holder.item at click time, so
        // a click acts on whatever item the holder is bound to then. Mode 0 handles the card, mode
        // 1 the sender.
        binding.newsItemCard.setOnClickListener(NewsItemClickListener(holder, this, 0))
        val senderLayout = binding.newsSender.newsSenderLayout
        senderLayout.setOnSafeClickListener(NewsItemClickListener(holder, this, 1))
        return holder
    }

    companion object {
        /**
         * A single diff callback is shared by all adapter instances.
         */
        val DIFF_CALLBACK = ItemDiffCallback(9)
    }
}
