/*
 * Works as a producer block: it starts StringResourceProducerLambda on a fresh IO-dispatcher
 * scope, then keeps the producer alive with awaitClose.
 */
package analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

class StringProducerLambda(
    private val quantity: Int,
    private val stringResolver: TranslationRepository,
    private val list: Array<out Any?>,
    private val resId: Int
) : suspend (ProducerScope<String>) -> Unit {
    override suspend fun invoke(channel: ProducerScope<String>) {
        // This standalone scope is not the producer's, so cancelling the collector does not cancel
        // the launched job.
        CoroutineScope(Dispatchers.IO).launch {
            StringResourceProducerLambda(channel, stringResolver, quantity, list, resId)()
        }
        channel.awaitClose()
    }
}
