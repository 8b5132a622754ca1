/*
 * Waits 300 ms, looks up the contact for the view model's senderId and toggles it as a sender
 * item, logging any exception.
 */
package app.kudos

import app.belrorel.SenderItem
import kotlinx.coroutines.delay

suspend fun AddDelayedSenderCoroutine(viewModel: TimelineCreateViewModel) {
    delay(300L)
    val id = viewModel.senderId
    try {
        // A missing contact ends the coroutine without toggling anything.
        val contact = viewModel.contactRepository.findContact(id) ?: return
        val sel = viewModel.selectedItems.isNotEmpty() && viewModel.selectedItems.any { it.sender.id == contact.contactId }
        viewModel.toggleItem(SenderItem(sel, false, contact.toContactSummary()))
    } catch (e: Exception) {
        Logger3.error(e)
    }
}
