package app.autocomplete

import app.callbacks.LambdaDispatcher
import app.callbacks.ObserverAdapter
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.model2.Contact
import app.model2.ContactListItem
import kotlinx.coroutines.delay
import java.util.WeakHashMap

class ContactSearchLoader(val autoCompleter: ContactAutoCompleter, val searchText: CharSequence?) {

    suspend fun load() {
        delay(150L)
        val searchString: String = searchText?.toString() ?: ""
        val terms = searchString.split(" ").asSequence()
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .toList()
        val whereClause: String = if (terms.isEmpty()) {
            "1 = 1"
        } else {
            terms.joinToString(" AND ", transform = ::termClause)
        }
        // The extra filter is always empty, so the clause is passed on unchanged
        val dataSourceFactory = autoCompleter.contactDao.loadActiveContacts(if ("".isNotBlank()) " AND " + whereClause else whereClause, "interactions DESC, ").map { ContactListItem(it as Contact) as Any }
        val configBuilder = PagedList.Config.Builder()
        configBuilder.setPageSize(20)
        val config = configBuilder.build()
        // Pages load on the database executor and reach the list on the main thread.
        val pagedList = LivePagedListBuilder(dataSourceFactory, config).setFetchExecutor(autoCompleter.dbExecutor).build()
        current.put(autoCompleter, pagedList)?.removeObservers(autoCompleter.lifecycleOwner)
        if (!pagedList.hasObservers()) {
            pagedList.observe(autoCompleter.lifecycleOwner, ObserverAdapter(LambdaDispatcher(autoCompleter, 1), 0.toByte()))
        }
    }

    companion object {
        // The list each completer observes now, so the one from its previous search can be let go.
        private val current = WeakHashMap<ContactAutoCompleter, LiveData<PagedList<Any>>>()
    }
}

/**
 * The filter for one search term: the term found in a colleague's name, job title, department or
 * slug. Double quotes are doubled so the term cannot leave the quoted LIKE pattern.
 */
private fun termClause(term: String): String {
    val t = term.replace("\"", "\"\"")
    return "((displayName LIKE \"%${t}%\") OR (jobTitle LIKE \"%${t}%\") OR (department LIKE \"%${t}%\") OR (slug LIKE \"%${t}%\"))"
}
