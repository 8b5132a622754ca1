/*
 * Writes one Message2 on an open SQLite connection through the given MessageDao. With arity 0 it
 * passes the message to the update adapter and returns Unit. Any other value inserts the message
 * through the insert adapter and returns the row id from insertAndReturnId.
 */
package app.persistence

import app.model2.Message2
import androidx.sqlite.SQLiteConnection

public class MessageWriteAction(val `MessageWriteAction$this`: MessageDao, val `MessageWriteAction$value`: Message2, val `MessageWriteAction$arity`: Int) : Function1<SQLiteConnection, Any?> {
    override fun invoke(p1: SQLiteConnection): Any {
        when (`MessageWriteAction$arity`) {
            0 -> {
                `MessageWriteAction$this`.updateAdapter.handle(
                    p1,
                    `MessageWriteAction$value`
                )
                return Unit
            }
            else -> {
                return `MessageWriteAction$this`.insertAdapter.insertAndReturnId(
                    p1,
                    `MessageWriteAction$value`
                )
            }
        }
    }
}
