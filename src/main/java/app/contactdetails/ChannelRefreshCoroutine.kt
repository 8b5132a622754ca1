/*
 * Coroutine body that refreshes the channel repository for the view model's contact id, written as
 * an explicit continuation state machine. create builds a fresh instance bound to the completion
 * continuation, invoke starts it, and invokeSuspend runs or resumes it. Label 0 starts the refresh
 * and label 1 means the refresh has finished; any other label throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.contactdetails

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class ChannelRefreshCoroutine(
    val viewModel: ContactDetailsViewModel,
    continuation: Continuation<Unit>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), (CoroutineScope, Continuation<Unit>) -> Any? {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ChannelRefreshCoroutine(viewModel, completion as Continuation<Unit>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ChannelRefreshCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        outcome.getOrThrow()
        when (label) {
            0 -> {
                val repo = viewModel.channelsRepository
                val channelId = viewModel.contactId
                // The label is advanced before the call so that, if the call suspends, the resumed
                // invokeSuspend lands in the finished branch instead of refreshing again.
                label = 1
                if (callSuspending(this) { repo.refresh(channelId) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {}
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
