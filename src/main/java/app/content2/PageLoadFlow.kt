package app.content2

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/** The page flow of [PageRepository.observePage]: loads page [id] with its subscription state, stores it and emits the response. */
class PageLoadFlow(private val repository: PageRepository, private val id: String, private val key: String) {
    suspend fun collect(collector: FlowCollector<Response<*>>) = repository.loadPage(id, collector)
}
