package app.persistence

import I4.a_2
import app.model2.Event

class TransactionInvoker(val owner: SyncItemDao, val entity: Event, val opcode: Int) : (a_2) -> Any? {
    override fun invoke(p1: a_2): Any? {
        // Only opcode 0 updates; every other value inserts and returns the adapter's result.
        return when (opcode) {
            0 -> {
                owner.updateAdapter.u(p1, entity)
                Unit
            }
            else -> owner.insertAdapter.s(p1, entity)
        }
    }
}
