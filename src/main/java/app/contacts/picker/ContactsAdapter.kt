/*
 * Main-list adapter of the picker: each row is bound as a SelectableContactItem whose selected
 * flag is read from the shared selection list at bind time. It subscribes to that list's change
 * events and rebinds the affected row, and drops the subscription on ON_DESTROY. Row clicks go to
 * the click handler, which toggles the selection.
 */
package app.contacts.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.callbacks.ItemDiffCallback
import app.contacts.ContactAdapterBase
import app.contacts.ContactClickHandler
import app.contacts.ContactViewHolder
import app.databinding.ContactItemBinding
import app.images.AvatarImageLoader
import app.model2.Contact
import ui.list.ItemViewHolder
import ui.list.ObservableList
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

/**
 * Shows a list of selectable [Contact]s.
 */

class ContactsAdapter(
    private val selectedContacts: ObservableList<Contact>,
    private val contactClickedHandler: ContactClickHandler,
    lifecycleOwner: LifecycleOwner,
    private val imageLoader: AvatarImageLoader
) : ContactAdapterBase(DIFF_CALLBACK, lifecycleOwner) {

    val contactsSubscription: Disposable

    init {

        // Each add or remove event rebinds that contact's row; an error is only logged and ends
        // the subscription.
        contactsSubscription = selectedContacts.changes.hide().subscribe(
            { change -> scrollToContact(change.item) },
            { error -> Timber.e(error) }
        )

        // Registers the adapter so removeObserver runs when the owner reaches ON_DESTROY.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    // Rebinds the row of the given contact, e.g. after its selection changed
    fun scrollToContact(contact: Contact) {
        // Returns when no list is loaded; indexOfFirst gives -1 when the contact isn't among the
        // loaded rows, and nothing is rebound.
        val index = (getCurrentList()?.indexOfFirst { item -> item?.contact == contact } ?: return)
        if (index > -1) notifyItemChanged(index)
    }

    override fun getItemViewType(position: Int): Int {
        // Null placeholder rows get type -1, whose holder has no click listener.
        return if (getItem(position) != null) ITEM else -1
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The selected flag is computed on every bind, so notifyItemChanged alone refreshes it.
        val item = getItem(position)?.let { item ->
            SelectableContactItem(item.contact, selectedContacts.items.contains(item.contact))
        }
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ContactItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return when (viewType) {
            ITEM -> ContactViewHolder(binding, imageLoader).also { viewHolder ->
                binding.root.setOnClickListener {
                    // Reads the holder's contact at click time, so recycled holders report the row
                    // they currently show.
                    contactClickedHandler.onContactClicked(viewHolder.contact!!)
                }
            }

            else -> ContactViewHolder(binding, imageLoader)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun removeObserver() {
        if (!contactsSubscription.isDisposed) contactsSubscription.dispose()
    }

    private companion object {

        /**
         * Rows count as the same item when their stableId matches.
         */
        private val DIFF_CALLBACK = ItemDiffCallback { old, new -> old.stableId == new.stableId }

        private const val ITEM: Int = 1
    }
}
