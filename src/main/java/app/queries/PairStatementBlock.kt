package app.queries

import androidx.sqlite.SQLiteConnection

/** A write of one text value to the row with an id; kind 3 stores the translated message of a comment. */
class PairStatementBlock(val value: String, val id: String, val kind: Int) : Function1<SQLiteConnection, Any> {
    override fun invoke(connection: SQLiteConnection): Any {
        val statement = connection.prepare("UPDATE comment SET translatedMessage = ? WHERE id = ?")
        try {
            statement.bindText(1, value)
            statement.bindText(2, id)
            statement.step()
        } finally {
            statement.close()
        }
        return Unit
    }
}
