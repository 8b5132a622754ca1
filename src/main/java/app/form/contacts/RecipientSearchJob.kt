/*
 * Streams recipients for a term and a limit into a SearchResultCollector. collectLatest cancels an
 * unfinished handling step when a newer value arrives.
 */
package app.form.contacts

import kotlinx.coroutines.flow.collectLatest

class RecipientSearchJob(
    val viewModel: ContactSelectorViewModel,
    val term: String,
    val limit: Int,
    val showAll: Boolean,
    val fieldId: String) {
    suspend fun run() {
        viewModel.recipientRepository.observeRecipients(term, limit).collectLatest(SearchResultCollector(showAll, viewModel, fieldId))

    }
}
