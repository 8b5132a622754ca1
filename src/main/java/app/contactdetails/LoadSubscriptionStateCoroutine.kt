@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contactdetails

import app.model2.Contact
import app.network.ApiResponse
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class LoadSubscriptionStateCoroutine(
    val viewModel: ContactDetailsViewModel,
    val channel: Contact,
    continuation: Continuation<Unit>?
) : SuspendLambda(2, continuation), (CoroutineScope, Continuation<Unit>) -> Any? {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LoadSubscriptionStateCoroutine(viewModel, channel, completion as Continuation<Unit>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as LoadSubscriptionStateCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val vm = viewModel
        val localResult = result
        
        // Only labels 0 and 1 are valid resume points; anything else is a resume without a start.
        if (label != 0 && label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            val response = when (label) {
                0 -> {
                    val api = vm.subscription.api as CoyoApiInterface
                    val userId = vm.sharedPrefsStorage.userId
                    label = 1
                    val apiResponse = api.getSubscriptions(userId, listOf(channel.contactId), this)
                    if (apiResponse === suspended) return suspended
                    apiResponse as ApiResponse
                }
                else -> {
                    // After suspension the response arrives as the resume value.
                    localResult as ApiResponse
                }
            }
            
            // An unsuccessful response leaves the follow state unchanged.
            if (response.raw.subscribed) {
                val state = vm.followState
                // Any subscription in the body means following; a null or empty body means not
                // following.
                val list = response.body as List<*>?
                state.postValue(if (list != null && list.isNotEmpty()) FollowState.FOLLOWING else FollowState.NOT_FOLLOWING)
            }
        } catch (e: Exception) {
            vm.errorHandler.handle(e)
        }
        
        return Unit
    }
}
