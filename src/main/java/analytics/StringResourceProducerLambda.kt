/*
 * Sends one resolved quantity string into a producer channel. Quantity 1 requests the "_one"
 * variant from getQuantityString2; every other value, such as 0 or 5, requests "_other". If that
 * lookup throws, the plural resource is read straight from the application's Resources.
 */
package analytics

import app.util.getQuantityString
import kotlinx.coroutines.channels.ProducerScope

class StringResourceProducerLambda(
    private val channel: ProducerScope<String>,
    private val stringResolver: TranslationRepository,
    private val quantity: Int,
    private val list: Array<out Any?>,
    private val resId: Int
) {
    suspend operator fun invoke() {
        try {
            if (quantity == 1) {
                // trySend does not suspend; on a closed channel it returns a failure that is
                // ignored.
                channel.trySend(
                    stringResolver.getQuantityString2(resId, quantity, "_one", *list)
                )
            } else {
                channel.trySend(
                    stringResolver.getQuantityString2(resId, quantity, "_other", *list)
                )
            }
        } catch (e: Exception) {
            // fall back to the bundled plural resource
            channel.trySend(
                getQuantityString(stringResolver.application.resources, resId, null, quantity, *list)
            )
        }
    }
}
