/*
 * Fills a caller's FlowCollector of EntryState: placeholder states bracket a one-shot read of the
 * stored message, then EntryLoadLambda loads data for the person on the repository's dispatcher
 * and EntryCollector handles what it emits.
 */
package analytics

import app.contacts.ContactRepository
import app.persistence.CommunityDao
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class EntryFlowLambda(
    private val messageId: String,
    private val personId: String,
    private val presenter: ContactRepository
) {
    suspend operator fun invoke(collector: FlowCollector<EntryState>) {
        // an empty state is emitted before and after the stored message has been read
        collector.emit(EntryState(null, null))
        // Throws ClassCastException if state is not a CommunityDao.
        val dao = presenter.state as CommunityDao
        val message = dao.getMessage(messageId).first()
        collector.emit(EntryState(null, null))
        flow { EntryLoadLambda(presenter, personId)(this) }
            .flowOn(presenter.dispatcher)
            .collect(EntryCollector(collector, presenter, messageId, 1))
    }
}
