/*
 * When the repository has a pending sync, hands it a fresh update-fetch action and the
 * save-response actor held in the shared reference.
 */
package app.sync

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.SendChannel

class SaveResponseCheck(private val repository: BaseChannelSync<*>,
                                      private val holder: Ref.ObjectRef<SendChannel<Any>?>) {
    /**
     * Throws like an unset lateinit while the holder is empty; it is only read when a sync is
     * pending.
     */
    private val saveResponseActor: SendChannel<Any>
        get() = holder.element
            ?: throw UninitializedPropertyAccessException("lateinit property saveResponseActor has not been initialized")

    suspend operator fun invoke() {
        if (repository.hasPendingSync()) {
            val action = SaveResponseAction(repository)
            repository.syncChannelUpdates(action::invoke, saveResponseActor)
        }
    }
}
