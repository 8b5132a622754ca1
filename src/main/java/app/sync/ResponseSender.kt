/*
 * Runs a request function held in a shared reference and throws on unsuccessful responses. It also
 * forwards successful responses to a channel before returning them.
 */
package app.sync

import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.SendChannel
import retrofit2.Response

class ResponseSender(private val producer: Ref.ObjectRef<suspend () -> Response<*>>,
                     private val channel: SendChannel<Response<*>>) {
    suspend fun send(): Response<*> {
        // Forward a successful response to the channel before returning it

        val response = producer.element()

        if (!response.isSuccessful())
            throw UnsuccessfulRequestException

        // send suspends until the channel accepts, so the caller receives the response only after
        // delivery.
        channel.send(response)
        return response
    }
}
