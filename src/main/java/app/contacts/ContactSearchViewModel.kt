package app.contacts

import analytics.TranslationRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.quaranix.messenger.android.paging.UIPagedListState
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.R
import app.chat.AppPreferences
import app.model2.Contact
import app.contacts.picker.SelectableContactItem
import app.persistence.ContactDao3
import app.persistence.NewColleagueDao
import feature.error.ErrorViewModel
import interactor.ContactsInteractor
import java.util.concurrent.Executor

class ContactSearchViewModel(
    mainScheduler: io.reactivex.Scheduler,
    contactsInteractor: ContactsInteractor,
    private val viewModelErrorHandler: ErrorViewModel,
    private val contactDao: ContactDao3,
    private val newColleagues: LiveData<*>,
    private val newColleagueDao: NewColleagueDao,
    private val dbExecutor: Executor,
    private val sharedPrefsStorage: AppPreferences,
    private val includeSelf: Boolean,
    translationsRepository: TranslationRepository,
) : ViewModel() {

    var pagedContacts: LiveData<PagedList<Contact>>? = null
    val loading = MutableLiveData<Boolean>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private var query = ""
    val results = MediatorLiveData<Any>()
    val selfLabel = translationsRepository.getString(R.string.primary_current_user, *emptyArray<Any>())


    val newLabel: String
    val newColleagueLabel: String
    val newColleagueHint: LiveData<String>

    init {
        newLabel = translationsRepository.getString(R.string.invite_list_header)
        newColleagueLabel = translationsRepository.getString(R.string.invite_empty)
        newColleagueHint = translationsRepository.observeString(R.string.invite_list_header)
    }


    override fun onCleared() {
        disposables.clear()
    }

    /** The state of the result list: empty or filled once a page is in (see [loading]). */
    val pagedList = PagedListState(loading)

    class PagedListState(loading: LiveData<Boolean>) {
        val uiState: LiveData<UIPagedListState> =
            loading.map { hasRows -> if (hasRows) UIPagedListState.FILLED else UIPagedListState.EMPTY }
    }

    /** Loads the current result list again (the stored contacts changed). */
    fun reload() {
        pagedContacts?.value?.dataSource?.invalidate()
    }

    /** The current search's paged rows as unselected [SelectableContactItem]s (the contact picker lists them); a new search posts a new list. */
    val contactItems = MutableLiveData<LiveData<PagedList<SelectableContactItem>>>()

    /** Loads the current result list again, as after a finished sync. */
    fun refresh() {
        reload()
        contactItems.value?.value?.dataSource?.invalidate()
    }

    /** The loading, empty or filled state of the result list. */
    val state: LiveData<UIPagedListState> get() = pagedList.uiState

    /** The contacts picked on a picker screen, as the paged list its horizontal list shows. */
    val selectedContacts = SelectedContacts()

    class SelectedContacts {
        val pagedList = MediatorLiveData<PagedList<*>>()

        /** Follows the picker's own paged list of its picked contacts. */
        fun follow(source: LiveData<out PagedList<*>>) {
            pagedList.addSource(source) { pagedList.value = it }
        }
    }

    /** Ends a search: the list shows every contact again. */
    fun cancel() = search("")

    fun search(value: String) {
        // A repeated query is ignored once a paged list exists; the first call always builds one,
        // even for an empty query.
        if (query == value && pagedContacts != null) return

        query = value

        // The old source is detached first, so results never follow two paged lists at once.
        pagedContacts?.let { results.removeSource(it) }
        contactItems.value?.let { results.removeSource(it) }

        // Splits on single spaces and drops empty pieces. Example: " ann  lee " gives ["ann",
        // "lee"].
        val paramList: List<String> = query.toString().split(" ").asSequence().map { it.trim() }.filter { !it.isBlank() }.toList()

        // When includeSelf is false, rows whose id equals the stored user id are left out.
        val selfClause: String = if (includeSelf) {
            ""
        } else {
            "contact.id != \"" + sharedPrefsStorage.userId + "\""
        }
        // Each word becomes its own FTS MATCH joined with AND, so all words must match; single
        // quotes are doubled for SQL string literals. The contacts' full-text table gives the matching rows.
        val matchClause = paramList.joinToString(separator = " AND ", transform = { "contact.rowid IN (SELECT docid FROM Contact_FTS WHERE Contact_FTS MATCH '" + it.replace("'", "''") + "')" })
        // With no words "1 = 1" keeps every row that passes the self filter.
        val inclusiveClause = if (paramList.isEmpty()) "1 = 1" else matchClause
        val whereClause = if (selfClause.isBlank()) inclusiveClause else "$selfClause AND $inclusiveClause"
        // Pages of 80 rows are fetched on dbExecutor, not on the main thread.
        pagedContacts = LivePagedListBuilder(contactDao.loadActiveContacts(whereClause, "").map { row -> row as Contact }, 80).setFetchExecutor(dbExecutor).build()
        // The same rows as list items, for the contact picker's adapter; results carries them to the contact search's adapter.
        contactItems.value = LivePagedListBuilder(contactDao.loadActiveContacts(whereClause, "").map { row -> SelectableContactItem(row as Contact, false) }, 80).setFetchExecutor(dbExecutor).build()
        results.addSource(contactItems.value!!) { items -> results.value = items }
        // loading tracks whether the latest page has rows: true when non-empty, false when empty.
        results.addSource(pagedContacts!!){ t-> loading.value = !t.isEmpty() }


    }


}
