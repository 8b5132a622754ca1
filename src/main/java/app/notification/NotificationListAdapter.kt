/*
 * Shows notification rows in a lifecycle-aware list adapter. Each created row gets a
 * NotificationViewHolder with a click dispatcher on its view, and binding hands the row's ListItem
 * to that holder.
 */
package app.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.ViewUtils
import app.callbacks.ItemDiffCallback
import app.images.AvatarImageLoader
import app.lifecycle2.LifecycleListAdapter
import app.pages.NotificationViewHolder
import app.teaser.ClickDispatcher
import app.databinding.AvatarRowBinding
import ui.list.ItemViewHolder
import ui.list.ListItem
import io.noties.markwon.Markwon

class NotificationListAdapter(
    val clickHandler: NotificationClickHandler,
    lifecycleOwner: LifecycleOwner,
    private val imageLoader: AvatarImageLoader,
    private val markwon: Markwon) : LifecycleListAdapter<ListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK, lifecycleOwner) {

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback(10)
    }

    init {
        // RecyclerView allows this only before observers are registered, so it is set at
        // construction, and getItemId supplies the ids.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The id is the notification id's hashCode widened to Long, and a null item, notification
        // or id gives 0.
        return ((getItem(position) as NotificationUIListItem?)?.notification?.notificationId?.hashCode()?.toLong()) ?: 0L
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ItemViewHolder
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NotificationViewHolder(AvatarRowBinding.inflate(LayoutInflater.from(parent.context), parent, false), imageLoader, parent.context.resources,  markwon).apply {
            // The dispatcher gets tag 14, the new holder and this adapter, and it is attached once
            // per created holder rather than on each bind.
            ViewUtils.setOnClick(view, ClickDispatcher(14, this, this@NotificationListAdapter))
        }
    }

}
