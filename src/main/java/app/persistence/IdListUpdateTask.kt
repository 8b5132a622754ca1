/*
 * Runs a SQL statement supplied by the caller once on a given connection, binding the integer 1
 * first and then any number of text ids. Each of the four mode branches prepares sql, binds the
 * same values in the same order, steps once, closes the statement and returns Unit.
 */
package app.persistence

import androidx.sqlite.SQLiteConnection

/**
 * Runs [sql] once, binding 1 to the first parameter and each of [ids] to the following ones.
 */
internal class IdListUpdateTask(
    private val mode: Int,
    private val sql: String,
    private val ids: List<String>,
) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = when (mode) {
        0 -> {
            val statement = connection.prepare(sql)
            try {
                // Parameter 1 always gets 1, so sql needs 1 + ids.size placeholders with that one
                // first. For ids ["a", "b"] the bindings are 1 → 1, 2 → "a" and 3 → "b".
                statement.bindLong(1, 1)
                var index = 2
                for (id in ids) {
                    statement.bindText(index, id)
                    index++
                }
                // With an empty ids list only parameter 1 is bound before this single step. Any
                // further placeholders in sql stay unbound, which SQLite treats as NULL.
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        1 -> {
            val statement = connection.prepare(sql)
            try {
                statement.bindLong(1, 1)
                var index = 2
                for (id in ids) {
                    statement.bindText(index, id)
                    index++
                }
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        2 -> {
            val statement = connection.prepare(sql)
            try {
                statement.bindLong(1, 1)
                var index = 2
                for (id in ids) {
                    statement.bindText(index, id)
                    index++
                }
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        else -> {
            val statement = connection.prepare(sql)
            try {
                statement.bindLong(1, 1)
                var index = 2
                for (id in ids) {
                    statement.bindText(index, id)
                    index++
                }
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
    }
}
