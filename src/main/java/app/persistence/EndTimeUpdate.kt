/*
 * Stamps endTime on the time_tracking row with the highest id, only while its endTime is 0; if
 * that row already holds, say, 1500, no row changes, even older ones still at 0.
 */
package app.persistence

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

public class EndTimeUpdate(
    public val endTime: Long,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(p1: SQLiteConnection) {
        val _connection: SQLiteConnection = p1
        val _stmt: SQLiteStatement = _connection.prepare("UPDATE time_tracking SET endTime = ? WHERE id = (SELECT MAX(id) from time_tracking) and endTime = 0")
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, endTime)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
