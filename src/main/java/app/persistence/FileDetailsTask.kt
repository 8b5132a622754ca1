/*
 * Wraps one FileDetails write as a function of an SQLiteConnection. With classId 0 it returns the
 * new row id from insertAdapter, with 1 it returns Unit after updateAdapter.handle, and otherwise
 * it returns details itself.
 */
package app.persistence

import com.quaranix.messenger.android.io.persistence.data.FileDetails
import androidx.sqlite.SQLiteConnection

class FileDetailsTask(
    val dao: FileDetailsDao,
    val details: FileDetails,
    val classId: Int
) : Function1<SQLiteConnection, Any?> {

    // classId selects which of the DAO's operations runs on the connection.
    override fun invoke(connection: SQLiteConnection): Any? {
        // Negative values and anything above 1 take the else branch.
        return when (classId) {
            0 -> {
                val id = dao.insertAdapter.insertAndReturnId(connection, details)
                id
            }

            1 -> {
                dao.updateAdapter.handle(connection, details)
                Unit
            }

            else -> {
                dao.runSuperUpdateAndReturn(details, connection)
                details
            }
        }
    }
}
