/*
 * Paged data source over the selected contacts: each requested range is copied from the
 * ObservableList and mapped to SelectedContact items on the main scheduler, while observeChanges
 * lets it react to changes in the selection.
 */
package app.contacts.picker

import feature.error.ErrorViewModel
import app.model2.Contact
import ui.list.ItemPositionalDataSource
import ui.list.ListItem
import ui.list.ObservableList
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

/**
 * The [PositionalDataSource] to provide the selected contacts for the pagination
 */
internal class SelectedContactsDataSource(
    errorHandler: ErrorViewModel,
    mainScheduler: Scheduler,
    backgroundScheduler: Scheduler,
    val list: ObservableList<Contact>
) : ItemPositionalDataSource<Contact>(
    errorHandler,
    mainScheduler,
    backgroundScheduler
) {

    // Enable own change observer to update the data
    init {
        observeChanges()
    }

    override fun fetchRange(
        startPosition: Long,
        count: Long
    ): Observable<List<ListItem>> {
        // The range is used as given: start 2 and count 3 copy items 2 to 4; subList rejects a
        // range past the list end.
        return Observable.just(
            list.items
                .subList(startPosition.toInt(), (startPosition + count).toInt())
                .toList()
        )
            .observeOn(mainScheduler)
            .map { it.map<Contact, ListItem> { contact -> SelectedContact(contact) } }
    }

}
