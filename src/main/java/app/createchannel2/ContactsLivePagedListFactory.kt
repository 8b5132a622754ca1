package app.createchannel2

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import app.contacts.picker.SelectedContact
import app.model2.Contact
import ui.list.ListItem
import ui.list.ObservableList

/** Pages the contacts picked for a new group as rows of the group-name screen; a change of the list reloads it. */
class ContactsLivePagedListFactory {

    fun create(contacts: ObservableList<Contact>): LiveData<PagedList<ListItem>> {
        val factory = object : DataSource.Factory<Int, ListItem>() {
            override fun create(): DataSource<Int, ListItem> = SelectedContactsSource(contacts)
        }
        return LivePagedListBuilder(factory, PAGE_SIZE).build()
    }

    /** The same paged list under the name the contact picker's view model calls. */
    fun createPagedList(contacts: ObservableList<Contact>): LiveData<PagedList<ListItem>> = create(contacts)

    private class SelectedContactsSource(private val contacts: ObservableList<Contact>) : PositionalDataSource<ListItem>() {
        // The first change after this source was built invalidates it; the next source takes over.
        private val subscription = contacts.changes.firstElement().subscribe { invalidate() }

        private fun rows(start: Int, count: Int): List<ListItem> = synchronized(contacts.list) {
            contacts.list.drop(start).take(count).map { SelectedContact(it) }
        }

        override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<ListItem>) {
            val total = synchronized(contacts.list) { contacts.list.size }
            val start = computeInitialLoadPosition(params, total)
            callback.onResult(rows(start, computeInitialLoadSize(params, start, total)), start, total)
        }

        override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<ListItem>) {
            callback.onResult(rows(params.startPosition, params.loadSize))
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
