package app.flow

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow as roomFlow
import androidx.sqlite.SQLiteConnection
import com.quaranix.messenger.android.io.model.receive.AppResponse
import kotlinx.coroutines.flow.Flow

/**
 * Room's observable query as the page-apps DAO calls it: re-runs [query] whenever one of [tables]
 * changes and emits the rows it reads.
 */
object NullChecks {
    @Suppress("UNCHECKED_CAST")
    fun createFlow(db: RoomDatabase, tables: Array<String>, query: (SQLiteConnection) -> Any): Flow<List<AppResponse>> =
        roomFlow(db, false, tables, query) as Flow<List<AppResponse>>
}
