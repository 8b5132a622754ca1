package app.persistence

import androidx.sqlite.SQLiteConnection
import com.quaranix.messenger.android.io.model.receive.AppResponse

/**
 * The AppResponseDao branch (kind 17) of the R8-merged ActionDispatcher: updates every row of the
 * list through the DAO's update adapter, as insertAll of ListState does.
 */
class AppResponseListUpdate(val kind: Int, val dao: AppResponseDao, val items: List<AppResponse>) :
    Function1<SQLiteConnection, Unit> {
    override operator fun invoke(p1: SQLiteConnection) {
        dao.__updateAdapterOfAppResponse.handleMultiple(p1, items)
    }
}
