/*
 * Writes one Event on a given connection: opcode 0 updates it and returns Unit, and any other
 * opcode inserts it and returns insertAndReturnId's result.
 */
package app.persistence

import app.model2.Event
import androidx.sqlite.SQLiteConnection

class TransactionInvoker(val owner: SyncItemDao, val entity: Event, val opcode: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(p1: SQLiteConnection): Any? {
        return when (opcode) {
            0 -> {
                owner.updateAdapter.handle(p1, entity)
                Unit
            }
            else -> owner.insertAdapter.insertAndReturnId(p1, entity)
        }
    }
}
