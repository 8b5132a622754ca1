/*
 * Writes a list of Notification2 on a given connection: opcode 0 runs the inherited insertAll and
 * returns the list, and any other opcode passes the list to the update adapter and returns Unit.
 */
package app.persistence

import app.model2.Notification2
import androidx.sqlite.SQLiteConnection


class ListInvoker(val owner: NotificationDao, val items: ArrayList<Notification2>, val opcode: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(p1: SQLiteConnection): Any? {
        return when (opcode) {
            0 -> {
                NotificationDao.invokeSuperInsertAll(owner, items, p1)
                items
            }
            else -> {
                owner.updateAdapter.handleMultiple(p1, items)
                Unit
            }
        }
    }
}
