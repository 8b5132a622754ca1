/*
 * Loads the view model's contact through the channel repository's DAO and, if a contact with an id
 * comes back, asks the repository to refresh from that id. It follows the same suspend state
 * machine as the other coroutines here. Label 0 issues the DAO load, label 1 receives its result
 * after a suspension, and both paths end in the same refresh step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.contactdetails

import app.model2.Contact
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class LoadChannelCoroutine(
    val viewModel: ContactDetailsViewModel,
    continuation: Continuation<Unit>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), (CoroutineScope, Continuation<Unit>) -> Any? {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LoadChannelCoroutine(viewModel, completion as Continuation<Unit>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as LoadChannelCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val repo = viewModel.channelsRepository
        // A failed load rethrows here, before any branch runs, so the refresh is skipped.
        val localResult: Any? = result.getOrThrow()

        when (label) {
            0 -> {
                val channelId = viewModel.contactId
                label = 1
                val fetchResult = callSuspending(this) { repo.dao.loadContact(channelId) }
                if (fetchResult === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                // A null contact or a null contactId skips the refresh without any error.
                val contact = fetchResult as Contact?
                contact?.contactId?.let { repo.refreshFromId(it) }
            }
            1 -> {
                val contact = localResult as Contact?
                contact?.contactId?.let { repo.refreshFromId(it) }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
