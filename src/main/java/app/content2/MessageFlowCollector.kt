/*
 * Wraps each incoming value in a ProcessingException with the held retrofit Response's message and
 * passes it downstream.
 */
package app.content2

import retrofit2.Response
import analytics.ProcessingException
import kotlinx.coroutines.flow.FlowCollector

class MessageFlowCollector(
    private val downstream: FlowCollector<ProcessingException>,
    private val state: Response<*>,
    private val mode: Int
) : FlowCollector<Any?> {

    /**
     * Every value, null included, gets the same message.
     */
    override suspend fun emit(value: Any?) {
        downstream.emit(
            ProcessingException(
                message = state.message(),
                data = value,
            )
        )
    }
}
