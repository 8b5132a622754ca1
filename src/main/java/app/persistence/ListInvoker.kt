package app.persistence

import I4.a_2

class ListInvoker(val owner: MessageItemDao, val items: ArrayList<LocalMessageItem>, val opcode: Int) : (a_2) -> Any? {
    override fun invoke(p1: a_2): Any? {
        // Only opcode 0 inserts and returns the list; every other value updates.
        return when (opcode) {
            0 -> {
                MessageItemDao.invokeSuperInsertAll(owner, items, p1)
                items
            }
            else -> {
                owner.updateAdapter.v(p1, items)
                Unit
            }
        }
    }
}
