/*
 * Adapter for the horizontal list of selected contacts. Non-null items are read as
 * SelectedContact, bound directly to the holder, and forward clicks to the optional handler, which
 * toggles that contact. Diffing compares stableId, so an item keeps its row while the list is
 * reordered.
 */
package app.contacts.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.callbacks.ItemDiffCallback
import app.contacts.ContactClickHandler
import app.contacts.ContactViewHolder
import app.databinding.AvatarTextBinding
import app.images.AvatarImageLoader
import app.lifecycle2.LifecycleListAdapter
import ui.list.ItemViewHolder
import ui.list.ListItem

/**
 * Showing a horizontal list of selected contacts
 */
class SelectedContactsAdapter(
    val contactClickedHandler: ContactClickHandler?,
    lifecycleOwner: LifecycleOwner,
    private val imageLoader: AvatarImageLoader
) : LifecycleListAdapter<ListItem, ItemViewHolder>(
    DIFF_CALLBACK, lifecycleOwner
) {

    override fun getItemViewType(position: Int): Int {
        // Casting to SelectedContact means any other non-null ListItem type fails here.
        return if (getItem(position) as SelectedContact? != null) ITEM else -1
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = AvatarTextBinding.inflate(layoutInflater, parent, false)

        return when (viewType) {
            ITEM -> ContactViewHolder(binding, imageLoader).also { viewHolder ->
                viewHolder.containerView.setOnClickListener {
                    // Without a handler, clicks are ignored.
                    contactClickedHandler?.onContactClicked(viewHolder.contact!!)
                }
            }
            else -> ContactViewHolder(binding, imageLoader)
        }
    }

    private companion object {

        /**
         * Null placeholders get -1 instead, and their holders get no click listener.
         */
        private const val ITEM: Int = 0
        private val DIFF_CALLBACK = ItemDiffCallback<ListItem> { old, new ->
            old.stableId == new.stableId
        }
    }
}
