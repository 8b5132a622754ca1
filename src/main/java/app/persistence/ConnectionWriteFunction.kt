/*
 * Runs one Widget write on the SQLiteConnection it is given, chosen by variant. 0 updates the
 * widget and returns Unit. 1 inserts it and returns the result of insertAndReturnId. Any other
 * value runs the DAO's upsert transaction and returns the same widget.
 */
package app.persistence

import androidx.sqlite.SQLiteConnection
import app.model2.Widget

class ConnectionWriteFunction(val messageDao4: WidgetDao, val widget: Widget, val variant: Int) : Function1<Any?, Any?> {
    public override fun invoke(input: Any?): Any? {
        val connection = input as SQLiteConnection
        return when (variant) {
            0 -> {
                messageDao4.updateAdapter.handle(connection, widget)
                Unit
            }
            1 -> messageDao4.insertAdapter.insertAndReturnId(connection, widget)
            else -> {
                WidgetDao.upsertTransaction(messageDao4, widget, connection)
                widget
            }
        }
    }
}
