package app.persistence

import androidx.sqlite.SQLiteConnection


class RemoteKeysWriter(val owner: SyncItemDao, val items: ArrayList<EventRemoteKeys>, val opcode: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(p1: SQLiteConnection): Any? {
        return when (opcode) {
            0 -> {
                owner.updateAdapter.handleMultiple(p1, items)
                Unit
            }
            else -> {
                val eventRemoteKeys = owner
                val keys = items
                val connection = p1
                // INSERT OR REPLACE overwrites an existing row with the same id instead of
                // failing.
                val sqliteStatement = connection.prepare("INSERT OR REPLACE INTO `eventRemoteKeys` (`id`,`prevPage`,`nextPage`) VALUES (?,?,?)")
                // One compiled statement serves the whole list, and use closes it even if a row
                // fails.
                sqliteStatement.use {
                    val it = keys.iterator()
                    while (it.hasNext()) {
                        val obj = it.next()
                        // Null entries are skipped
                        if (obj != null) {
                            eventRemoteKeys.deleteAdapter.d(sqliteStatement, obj)
                            sqliteStatement.step()
                            // Reset after each execution clears the finished run so the next item
                            // can be bound and executed.
                            sqliteStatement.reset()
                        }
                    }
                }
                Unit
            }
        }
    }
}
