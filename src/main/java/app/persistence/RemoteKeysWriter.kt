package app.persistence

import androidx.sqlite.SQLiteConnection


class RemoteKeysWriter(val owner: SyncItemDao, val items: ArrayList<out Any?>, val opcode: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(p1: SQLiteConnection): Any? {
        return when (opcode) {
            0 -> {
                owner.updateAdapter.handleMultiple(p1, items.filterNotNull())
                Unit
            }
            else -> {
                // The eventRemoteKeys adapter writes with INSERT OR REPLACE, so a row with the same
                // id is overwritten instead of failing; null entries are skipped.
                owner.deleteAdapter.insert(p1, items.filterNotNull())
                Unit
            }
        }
    }
}
