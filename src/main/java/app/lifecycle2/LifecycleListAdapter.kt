/*
 * Gives a paged list adapter one click lock shared by all its rows, plus helpers that bind row
 * clicks through kind 0 of MultiClickListener or MultiLongClickListener. A click closes the lock
 * and runs its block. The lock reopens on the listed lifecycle events of the owner the block
 * returns, or at once when none is returned.
 */
package app.lifecycle2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.callbacks.DispatchAction
import app.chat2.ChannelMessageAdapter
import search.BaseResultViewHolder
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import ui.list.ItemViewHolder
import androidx.recyclerview.widget.DiffUtil.ItemCallback

/**
 * The item callback arrives with a wildcard type and is cast unchecked to ItemCallback<T>.
 */
abstract class LifecycleListAdapter<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: ItemCallback<*>, lifecycleOwner: LifecycleOwner): PagedListAdapter<T, VH>(diffCallback as ItemCallback<T>),
        LifecycleObserver {

    @JvmField val clickLock = BooleanFlag()

    /** The owner whose lifecycle events release the click lock (DispatchAction kind 1 returns it). */
    val lockOwner: LifecycleOwner = lifecycleOwner

    fun unlockClicks() {
        clickLock.flag.set(true)
    }

    fun bindResumeClick(holder: ItemViewHolder, block: () -> Any?) {
        val action = DispatchAction(1, block, this)
        // Clicks bound here reopen when the returned owner resumes, while the two companion
        // helpers wait for ON_DESTROY.
        val releaseOn = listOf<Lifecycle.Event>(Lifecycle.Event.ON_RESUME)
        holder.itemView.setOnClickListener(MultiClickListener(0, this, action, releaseOn))
    }

    companion object {
        @JvmStatic
        fun bindClick(adapter: LifecycleListAdapter<*, *>, holder: ItemViewHolder, block: () -> Any?) {
            val releaseOn = listOf<Lifecycle.Event>(Lifecycle.Event.ON_DESTROY)
            holder.itemView.setOnClickListener(MultiClickListener(0, adapter, block, releaseOn))
        }

        @JvmStatic
        internal fun bindLongClick(adapter: ChannelMessageAdapter, holder: BaseResultViewHolder, action: () -> Any?) {
            val releaseOn = listOf<Lifecycle.Event>(Lifecycle.Event.ON_DESTROY)
            holder.itemView.setOnLongClickListener(MultiLongClickListener(0, adapter, action, releaseOn))
        }
    }
}
