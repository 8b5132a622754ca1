/*
 * Toggles whether the user follows a channel: the current follow state picks either deleting or
 * adding a subscription through the subscription API. A response flagged as subscribed flips the
 * follow state and fires a one-shot event. The label field records which request is pending, so a
 * resumption after suspension goes straight to the matching response handler. Exceptions from the
 * request, the resumed result or the response handling go to the view model's error handler
 * instead of propagating; throwables that are not Exceptions are rethrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.contactdetails

import app.network.util.raw
import app.network.util.subscribed
import com.quaranix.messenger.android.io.persistence.data.Subscription
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class FollowToggleCoroutine(
    val viewModel: ContactDetailsViewModel,
    val channelId: String,
    continuation: Continuation<Unit>?,
) : SuspendLambda(2, continuation as Continuation<Any?>?), (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FollowToggleCoroutine(viewModel, channelId, completion as Continuation<Unit>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as FollowToggleCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // A resumption that failed with an Exception is reported and ends the coroutine at once;
        // the label is not consulted in that case.
        val result = outcome.getOrElse { e ->
            if (e !is Exception) throw e
            viewModel.errorHandler.handle(e)
            return Unit
        }
        val suspended = COROUTINE_SUSPENDED
        if (label != 0 && label != 1 && label != 2) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            when (label) {
                0 -> {
                    val currentState = viewModel.followState.value
                    // Only NOT_FOLLOWING and FOLLOWING lead to a request; ME or a null state maps
                    // to -1 and the coroutine finishes without a call.
                    val action = when (currentState) {
                        FollowState.NOT_FOLLOWING -> 2
                        FollowState.FOLLOWING -> 1
                        else -> -1
                    }
                    
                    when (action) {
                        1 -> {
                            val userId = viewModel.sharedPrefsStorage.userId
                            // Label 1 is set before calling so that a suspended delete resumes
                            // directly in handleUnfollowResponse.
                            label = 1
                            val response = callSuspending(this) { viewModel.subscription.api.deleteSubscription(userId, channelId) }
                            if (response === suspended) return suspended
                            handleUnfollowResponse(response)
                        }
                        2 -> {
                            val userId = (viewModel.sharedPrefsStorage.userId)
                            // The new subscription uses the channel id in both id slots, with the
                            // type "user" and the stored user id.
                            val subscriptionTarget = Subscription(null, channelId, channelId, "user", userId)
                            label = 2
                            val response = callSuspending(this) { viewModel.subscription.api.addSubscription(userId, subscriptionTarget) }
                            if (response === suspended) return suspended
                            handleFollowResponse(response)
                        }
                        else -> Unit
                    }
                }
                1 -> handleUnfollowResponse(result)
                2 -> handleFollowResponse(result)
            }
        } catch (e: Exception) {
            viewModel.errorHandler.handle(e)
        }
        return Unit
    }

    private fun handleFollowResponse(response: Any?) {
        // The state changes only when the response is flagged as subscribed; otherwise it stays as
        // it was and no event is sent. postValue lets this run off the main thread.
        if ((response as Response<*>).raw.subscribed) {
            viewModel.followState.postValue(FollowState.FOLLOWING)
            viewModel.followStateLive.events.postValue(true)
        }
    }

    private fun handleUnfollowResponse(response: Any?) {
        if ((response as Response<*>).raw.subscribed) {
            viewModel.followState.postValue(FollowState.NOT_FOLLOWING)
            viewModel.followStateLive.events.postValue(true)
        }
    }

    /**
     * State-machine position: 0 before any request, 1 while the unfollow request is pending, 2
     * while the follow request is pending.
     */
    var label: Int = 0
}
