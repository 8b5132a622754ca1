package app.chat.send

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shared collector; [kind] selects what is done with each emitted value and how [delegate] is used.
 * The kinds whose owners do not compile yet stand in MergedFlowCollector2.kt (R8-merged collector
 * split); they go back in here as their owners come in.
 */
class FlowCollector2(val delegate: Any?, val kind: Int) : FlowCollector<Any?> {

    /**
     * Every value is forwarded through the channel with a suspending send, so the collector waits
     * while the channel is full.
     */
    constructor(channel: SendChannel<*>) : this(channel, 11)

    override suspend fun emit(value: Any?) {

        // Kinds 0, 11 and 12 are kept here; the others stand in MergedFlowCollector2.kt.
        when (kind) {
            0 -> {
                val pagingSource = (delegate as PagingSourceAdapter<*>).pagingSource
                // If the source is already invalid, a CancellationException ends this collection
                // as a normal cancellation. Otherwise each table change invalidates the source.
                if (pagingSource.invalid) {
                    throw CancellationException("PagingSource is invalid")
                }
                pagingSource.invalidate()
            }

            11 -> {
                @Suppress("UNCHECKED_CAST")
                (delegate as SendChannel<Any?>).send(value)
            }

            // trySend does not suspend. When the channel cannot take the value, it is dropped and
            // the result is ignored.
            12 -> {
                @Suppress("UNCHECKED_CAST")
                (delegate as Channel<Unit>).trySend(value as Unit)
            }
        }
    }
}
