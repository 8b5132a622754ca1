/*
 * Wraps a batch write of a ContactSummary list as a function of the connection, for SenderDao to
 * pass to performBlocking. Mode 0 hands the list to updateAdapter.handleMultiple and yields Unit;
 * any other mode runs insertAllViaSuper and yields the same list.
 */
package app.persistence

import app.model2.ContactSummary
import kotlin.Unit
import androidx.sqlite.SQLiteConnection

class SenderListWriter(
    val dao: SenderDao,
    val items: ArrayList<ContactSummary>,
    val mode: Int
) : Function1<SQLiteConnection, Any> {
    override fun invoke(connection: SQLiteConnection): Any = when (this.mode) {
        0 -> {
            this.dao.updateAdapter.handleMultiple(connection, this.items)
            Unit
        }

        else -> {
            this.dao.insertAllViaSuper(this.items, connection)
            this.items
        }
    }
}
