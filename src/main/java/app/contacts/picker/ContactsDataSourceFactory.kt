package app.contacts.picker

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import app.content2.ChatRepository
import app.content2.SearchDataSource
import feature.error.ErrorViewModel
import app.lists.ChatDataSourceBase
import app.model2.Contact
import app.pages.PageRepository
import ui.list.ItemPositionalDataSource
import ui.list.ListItem
import ui.list.ObservableList
import io.reactivex.rxjava3.core.Scheduler

/**
 * Creates the data source of a contact list: the selected contacts, or a search
 * over a [ChatRepository] or a [PageRepository], depending on the constructor used.
 * The latest created data source is posted to [sourceLiveData].
 */
internal class ContactsDataSourceFactory : DataSource.Factory<Int, ListItem> {

    /**
     * 0 = selected contacts, 1 = chat search, 2 = page search; create() casts primaryArg and
     * secondaryArg according to this value.
     */
    private val sourceType: Int

    /**
     * Holds the main scheduler for type 0, the search text for types 1 and 2.
     */
    private val primaryArg: Any?

    private val secondaryArg: Any?

    var selectedItems: List<*>? = null

    private val errorHandler: ErrorViewModel

    val sourceLiveData: MutableLiveData<ChatDataSourceBase>

    private var lastSelectedSource: ItemPositionalDataSource<*>? = null

    /**
     * Creates [SelectedContactsDataSource]s; [selectedItems] has to hold the selected contacts
     */
    constructor(
        errorHandler: ErrorViewModel,
        mainThreadScheduler: Scheduler,
        backgroundScheduler: Scheduler
    ) : super() {
        // selectedItems stays null here and must be set to an ObservableList<Contact> before
        // create() is called.
        sourceType = 0
        sourceLiveData = MutableLiveData()
        this.errorHandler = errorHandler
        primaryArg = mainThreadScheduler
        secondaryArg = backgroundScheduler
    }

    /**
     * Creates [SearchDataSource]s over a [ChatRepository]
     * @param searchBlock the search parameter
     * @param searchDataSource a [ChatRepository]
     * @param items the selected items
     * @param errorHandler the [ErrorViewModel] for errors in the actual [SearchDataSource]
     */
    constructor(
        searchBlock: String,
        searchDataSource: ChatRepository,
        items: ArrayList<ListItem>,
        errorHandler: ErrorViewModel
    ) : super() {
        sourceType = 1
        primaryArg = searchBlock
        secondaryArg = searchDataSource
        selectedItems = items
        this.errorHandler = errorHandler
        sourceLiveData = MutableLiveData()
    }

    /**
     * Creates [SearchDataSource]s over a [PageRepository]
     * @param searchBlock the search parameter
     * @param searchDataSource a [PageRepository]
     * @param items the selected items
     * @param errorHandler the [ErrorViewModel] for errors in the actual [SearchDataSource]
     */
    constructor(
        searchBlock: String,
        searchDataSource: PageRepository,
        items: ArrayList<ListItem>,
        errorHandler: ErrorViewModel
    ) : super() {
        sourceType = 2
        primaryArg = searchBlock
        secondaryArg = searchDataSource
        selectedItems = items
        this.errorHandler = errorHandler
        sourceLiveData = MutableLiveData()
    }

    /**
     * Create a new [ChatDataSourceBase] according to the arguments of the constructor used
     */
    override fun create(): ChatDataSourceBase {
        // Any type other than 0 and 1 is treated as a page search.
        return when (sourceType) {
            0 -> {
                // Detach the previous data source before replacing it
                val current = lastSelectedSource ?: sourceLiveData.value as ItemPositionalDataSource<*>?
                if (current != null) {
                    // The old source's subscriptions are dropped so it stops reacting to list
                    // changes after it is replaced.
                    current.disposables.clear()
                    current.removeInvalidatedCallback(current.invalidatedCallback)
                }
                // These casts only hold for the scheduler constructor; other types would throw
                // ClassCastException.
                val mainScheduler = primaryArg as Scheduler
                val backgroundScheduler = secondaryArg as Scheduler
                // Unchecked: a list that is not an ObservableList fails at this cast, null throws
                // the exception below.
                @Suppress("UNCHECKED_CAST")
                val selectedContacts = selectedItems as ObservableList<Contact>?
                    ?: throw UninitializedPropertyAccessException("lateinit property selectedContacts has not been initialized")
                SelectedContactsDataSource(errorHandler, mainScheduler, backgroundScheduler, selectedContacts).apply {
                    // observeChanges() is called again here, after the call in the data source's
                    // init.
                    observeChanges()
                    lastSelectedSource = this
                    // postValue delivers asynchronously, so sourceLiveData may briefly still hold
                    // the old source.
                    sourceLiveData.postValue(this)
                }

            }
            1 -> {
                SearchDataSource(primaryArg as String, secondaryArg as ChatRepository, selectedItems, errorHandler).also {
                    sourceLiveData.postValue(it)
                }
            }

            else -> {
                SearchDataSource(primaryArg as String, secondaryArg as PageRepository, selectedItems, errorHandler).also {
                    sourceLiveData.postValue(it)
                }
            }
        }
    }

}
