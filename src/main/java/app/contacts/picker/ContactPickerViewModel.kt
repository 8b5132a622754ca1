/*
 * Holds the picker's selection: a new mutable copy of initialContacts wrapped in an
 * ObservableList, plus a paged list built from it by the factory.
 */
package app.contacts.picker

import androidx.lifecycle.ViewModel
import app.content2.ChatRepository as ChannelRepository2
import app.model2.Contact
import app.createchannel2.ContactsLivePagedListFactory as SelectedContactsFactory
import ui.list.ObservableList

/**
 * ViewModel for [ContactPickerFragment] and subclasses
 *
 * Holds the selected contacts, starting with [initialContacts].
 */

class ContactPickerViewModel(
    initialContacts: List<Contact>,
    selectedContactsFactory: SelectedContactsFactory,
    channelsRepository: ChannelRepository2
) : ViewModel() {

    /**
     * The spread copies the contacts, so adding or removing selections never changes the caller's
     * list.
     */
    val selectedContacts = ObservableList(mutableListOf(*initialContacts.toTypedArray()))
    val selectedPagedList = selectedContactsFactory.createPagedList(selectedContacts)
}
