/*
 * Suspends while the contact repository raises the interaction counts for the given contact ids.
 */
package app.chat2

class IncrementInteractionsAction(
    private val viewModel: AttachmentViewModel,
    private val contactIds: ArrayList<String>
) {
    suspend fun run() {
        viewModel.contactRepository.increaseInteractionsCount(contactIds)
    }
}
