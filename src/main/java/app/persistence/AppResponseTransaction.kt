/*
 * Runs one write of response on the given connection, chosen by branch: 0 passes it to the update
 * adapter and yields Unit, 1 returns the insert adapter's id, and any other value runs
 * runUpsertAndReturn and returns response.
 */
package app.persistence

import androidx.sqlite.SQLiteConnection
import com.quaranix.messenger.android.io.model.receive.AppResponse

class AppResponseTransaction(
    val dao: AppResponseDao,
    val response: AppResponse,
    val branch: Int,
) : Function1<SQLiteConnection, Any> {
    override operator fun invoke(p1: SQLiteConnection): Any = when (branch) {
        0 -> {
            dao.__updateAdapterOfAppResponse.handle(p1, response)
            Unit
        }
        1 -> dao.__insertAdapterOfAppResponse.insertAndReturnId(p1, response)
        else -> {
            AppResponseDao.runUpsertAndReturn(dao, response, p1)
            response
        }
    }
}
