package app.autocomplete

import app.callbacks.LambdaDispatcher
import app.callbacks.LambdaDispatcher3
import app.callbacks.ObserverAdapter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import q4.Q2_2
import q4.p0_2
import q4.z1_2

class ContactSearchLoader(val autoCompleter: ContactAutoCompleter, val searchText: CharSequence?) {

    suspend fun load() {
        delay(150L)
        val searchString: String = searchText?.toString() ?: ""
        val terms = searchString.split(" ").asSequence()
            .map(LambdaDispatcher3(1))
            .filter(LambdaDispatcher3(2) as (Any?) -> Boolean)
            .toList()
        val whereClause: String = if (terms.isEmpty()) {
            "1 = 1"
        } else {
            terms.joinToString(" AND ", transform = LambdaDispatcher3(3) as (Any?) -> CharSequence)
        }
        // The extra filter is always empty, so the clause is passed on unchanged
        val dataSourceFactory = autoCompleter.contactDao.queryActiveContacts(if ("".isNotBlank()) " AND " + whereClause else whereClause, "interactions DESC, ").g(LambdaDispatcher3(4))
        val configBuilder = z1_2()
        configBuilder.c(20)
        val config = configBuilder.a()
        val coroutineScope = GlobalScope
        q.b_2.h.asCoroutineDispatcher()
        val fetchDispatcher = autoCompleter.dbExecutor.asCoroutineDispatcher()
        val pagingSourceFactory = Q2_2(fetchDispatcher, d1.w_2(12, fetchDispatcher, dataSourceFactory))
        val mainDispatcher = q.b_2.g.asCoroutineDispatcher()
        val pagedList = p0_2(coroutineScope, config, null, pagingSourceFactory, mainDispatcher, fetchDispatcher)
        if (pagedList.c <= 0) {
            pagedList.e(autoCompleter.lifecycleOwner, ObserverAdapter(LambdaDispatcher(autoCompleter, 1), 0.toByte()))
        }
    }
}
