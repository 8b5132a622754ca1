/*
 * Determines whether the stored user follows the given channel. It asks the subscription API for
 * the user's subscriptions filtered to the channel's id, then posts FOLLOWING for a non-empty list
 * and NOT_FOLLOWING otherwise. Label 0 issues the request and label 1 takes the response after a
 * suspension. Failures, including a failed resumption, go to the error handler, and the coroutine
 * still completes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.contactdetails

import app.model2.Contact
import app.network.util.body
import app.network.util.raw
import app.network.util.subscribed
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class LoadSubscriptionStateCoroutine(
    val viewModel: ContactDetailsViewModel,
    val channel: Contact,
    continuation: Continuation<Unit>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), (CoroutineScope, Continuation<Unit>) -> Any? {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LoadSubscriptionStateCoroutine(viewModel, channel, completion as Continuation<Unit>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as LoadSubscriptionStateCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        val result = outcome.getOrNull()
        val suspended = COROUTINE_SUSPENDED
        val vm = viewModel
        val localResult = result
        
        // Labels other than 0 and 1 mean the coroutine was resumed without being started.
        if (label != 0 && label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            val response = when (label) {
                0 -> {
                    val api = vm.subscription.api
                    val userId = vm.sharedPrefsStorage.userId
                    label = 1
                    val apiResponse = callSuspending(this) { api.getSubscriptions(userId, listOf(channel.contactId)) }
                    if (apiResponse === suspended) return suspended
                    apiResponse as Response<*>
                }
                else -> {
                    // getOrThrow turns a failed resumption into an exception that the catch below
                    // reports.
                    outcome.getOrThrow() as Response<*>
                }
            }
            
            // If the response is not flagged as subscribed, the follow state is left unchanged.
            // Otherwise a null or empty body such as [] gives NOT_FOLLOWING, and a single matching
            // entry gives FOLLOWING.
            if (response.raw.subscribed) {
                val state = vm.followState
                val list = response.body as List<*>?
                state.postValue(if (list != null && list.isNotEmpty()) FollowState.FOLLOWING else FollowState.NOT_FOLLOWING)
            }
        } catch (e: Exception) {
            vm.errorHandler.handle(e)
        }
        
        return Unit
    }
}
