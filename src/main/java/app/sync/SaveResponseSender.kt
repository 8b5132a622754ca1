/*
 * While a sync is running, forwards a save response through the actor stored in the holder, with a
 * callback that runs a FetchSettingsAction; otherwise it does nothing.
 */
package app.sync

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.SendChannel

suspend fun sendSaveResponse(
    syncManager: BaseChannelSync<*>,
    actorHolder: Ref.ObjectRef<SendChannel<Any>?>
) {
    if (syncManager.isSyncing()) {
        val actor = actorHolder.element
            ?: throw UninitializedPropertyAccessException("lateinit property saveResponseActor has not been initialized")
        BaseChannelSync.sendSaveResponse(
            syncManager,
            { FetchSettingsAction(syncManager).invoke() },
            actor
        )
    }
}
