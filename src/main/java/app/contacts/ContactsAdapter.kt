/*
 * Lists contacts in the header-style row and reports taps on contact rows to a click handler. Rows
 * holding a ContactListItem get view type 1 and a click binding. Anything else, including null
 * entries, gets -1 and a holder without one. Both types inflate the same layout and use
 * ContactViewHolder's header constructor.
 */
package app.contacts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ItemDiffCallback
import app.databinding.AvatarHeaderBinding
import app.images.AvatarImageLoader
import app.model2.ContactListItem
import ui.list.ItemViewHolder
import ui.list.ListItem

class ContactsAdapter(private val contactClickedHandler: ContactClickHandler,lifecycleOwner: LifecycleOwner, private val imageLoader: AvatarImageLoader
) : BaseContactsAdapter(DIFF_CALLBACK,lifecycleOwner) {

    companion object {
        private val DIFF_CALLBACK = ItemDiffCallback(4)
    }

    /** [observer] hears of every change to the listed colleagues (the mention popup sizes itself to them). */
    fun attachObserver(observer: RecyclerView.AdapterDataObserver) {
        registerAdapterDataObserver(observer)
    }

    override fun getItemViewType(position: Int): Int {
        return if ((getItem(position) as? ContactListItem) != null) 1 else -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(getItem(position) as ListItem?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflated = AvatarHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return when (viewType) {
            1-> {
                val viewHolder = ContactViewHolder(inflated,imageLoader)
                // The handler receives the holder's contact at the time of the tap and is skipped
                // when the row has none; the lambda itself returns null.
                bindClick(this,viewHolder) { viewHolder.contact?.let(contactClickedHandler::onContactClicked); null }
                viewHolder
            }

            else -> ContactViewHolder(inflated,imageLoader)
        }
    }

}
