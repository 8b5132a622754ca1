/*
 * Writes a list of AppResponse on the given connection. Branch 0 returns the insert adapter's
 * insertAndReturnIdsList result; any other value runs runUpsertAllAndReturn and returns the same
 * items list.
 */
package app.persistence

import androidx.sqlite.SQLiteConnection
import com.quaranix.messenger.android.io.model.receive.AppResponse

class PageAppListTransaction(
    val dao: AppResponseDao,
    val items: kotlin.collections.List<AppResponse>,
    val branch: Int,
) : Function1<SQLiteConnection, Any> {
    override operator fun invoke(p1: SQLiteConnection): Any =
        when (branch) {
            0 -> dao.__insertAdapterOfAppResponse.insertAndReturnIdsList(p1, items)
            else -> {
                AppResponseDao.runUpsertAllAndReturn(dao, items, p1)
                items
            }
        }
}
