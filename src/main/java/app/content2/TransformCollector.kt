/*
 * A FlowCollector adapter that reshapes each value before handing it on, tagging it with a fixed
 * index. Mode 0 turns a list of Contact into contact summaries paired with the index. Mode 1 wraps
 * the value with q4.c0. Any other mode hands index and value to f0 on the target, then calls yield
 * so other coroutines can run and cancellation is checked.
 */
package app.content2

import app.model2.Contact
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield
import q4.X2_2

// mode selects how each emitted value is passed on to target
class TransformCollector(
    private val index: Int,
    private val mode: Int,
    private val target: Any
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val contacts = value as List<Contact>
                val contactSummaries = contacts.map { it.toContactSummary() }
                (target as FlowCollector<Any?>).emit(Pair(contactSummaries, index))
            }
            1 -> {
                val contactResponse = value as X2_2
                (target as FlowCollector<Any?>).emit(q4.c0(index, contactResponse))
            }
            else -> {
                val interactor = target as F.k
                interactor.f0(index, value)
                yield()
            }
        }
    }
}
