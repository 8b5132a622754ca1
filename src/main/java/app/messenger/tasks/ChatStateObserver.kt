/*
 * Applies observed values to ContactSearchFragment, chosen by kind. Kind 0 drives the progress
 * dialog, the empty state and opening a chat. Kind 1 shows errors, kind 2 rebuilds the UI state
 * machine and updates the adapter, and any other kind toggles the loading indicator.
 */
package app.messenger.tasks

import androidx.lifecycle.Observer
import feature.error.ErrorMessage
import messages.ChatMessage
import state.toUiStateMachine

class ChatStateObserver(@JvmField val instance: ContactSearchFragment, @JvmField val kind: Int) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when(kind) {
            0 -> when (val state = data as ChatLayoutState) {
                is ChatLayoutState.Loading -> instance.progressDialog.show()
                is ContactItem -> {
                    instance.progressDialog.hide()
                    // The adapter is reset before the chat opens.
                    instance.adapter.reset()
                    instance.navigator.openChat(state.id, true)
                }
                ChatLayoutState.Empty -> {
                    instance.progressDialog.hide()
                    instance.adapter.emptyState.shown.set(true)
                }
            }
            1 -> instance.errorHandler.show(data as ErrorMessage)
            2 -> {
                val chat = data as ChatMessage?
                instance.uiStateMachine = toUiStateMachine(instance.viewModel.stateItems)
                // A null chat or null comments count as zero, so the adapter is only updated when
                // there is at least one comment.
                if (chat?.comments?.count() ?: 0 > 0) {
                    instance.adapter.update(chat)
                }

            }
            else -> {
                // data must be a non-null Boolean, or the cast throws.
                instance.loadingIndicator.isVisible = data as Boolean
            }
        }
    }
}
