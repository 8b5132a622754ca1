/*
 * Stores and observes AppResponse rows through Room. Each write wraps a numbered transaction block
 * and runs it with performBlocking on a writable connection inside a transaction. The untyped
 * result is then cast to the declared return type. Upserts reach the inherited ListState logic
 * through private super wrappers, which the companion statics expose to those blocks. The two
 * observe methods re-query whenever the page_apps table changes.
 */
package app.persistence

import app.base.ListState
import app.flow.NullChecks
import app.json.JsonConverter
import app.query.AppSenderQuery
import app.persistence.AppResponseListUpdate as ActionDispatcher
import com.quaranix.messenger.android.io.model.receive.AppResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.sqlite.SQLiteConnection
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

class AppResponseDao(val __db: RoomDatabase) : ListState<AppResponse>(), RowAdapterOwner {

    override val converters = JsonConverter()

    val __insertAdapterOfAppResponse = MultiEntityInsertionAdapter(this, 1)

    val __updateAdapterOfAppResponse = RoomUpdateAdapter(this, 1)

    /**
     * The same AppResponseTransaction class serves insert (0), this id-returning insert (1) and
     * upsertAndReturn (2), told apart only by that trailing number; the boxed result is read as a
     * Number before toLong.
     */
    override fun insertAndReturnId(item: AppResponse): Long = (performBlocking(
        __db, false, true,
        AppResponseTransaction(this, item, 1)
    ) as Number).toLong()

    /**
     * List writes use PageAppListTransaction instead, 0 for ids and 1 for upserts; the unchecked
     * cast relies on the block returning a List.
     */
    override fun insertAndReturnIdsList(items: List<AppResponse>): List<Long> =
        performBlocking(
            __db, false, true,
            PageAppListTransaction(this, items, 0)
        ) as List<Long>

    override fun insert(item: AppResponse) {
        val block = AppResponseTransaction(this, item, 0)
        performBlocking(__db, false, true, block)
    }

    override fun insertAll(item: ArrayList<AppResponse>) {
        val block = ActionDispatcher(17, this, item)
        performBlocking(__db, false, true, block)
    }

    override fun upsertAndReturn(item: AppResponse): AppResponse = performBlocking(
        __db, false, true,
        AppResponseTransaction(this, item, 2)
    ) as AppResponse

    override fun upsertAllAndReturn(items: List<AppResponse>): List<AppResponse> =
        performBlocking(
            __db, false, true,
            PageAppListTransaction(this, items, 1)
        ) as List<AppResponse>

    /**
     * AppSenderQuery takes senderId before appId, the reverse of this method's parameter order;
     * distinctUntilChanged drops an emission equal to the previous list.
     */
    fun observeByAppAndSender(appId: String, senderId: String):
            Flow<List<AppResponse>> = NullChecks.createFlow(
        __db, arrayOf("page_apps"),
        AppSenderQuery(6, senderId, appId, this)
    ).distinctUntilChanged()

    fun observeBySender(senderId: String): Flow<List<AppResponse>> = NullChecks.createFlow(
        __db, arrayOf("page_apps"), PageAppsQuery(senderId, this, 1)).distinctUntilChanged()

    /**
     * A super call is only possible inside the class, so these wrappers let the companion statics
     * run the ListState versions.
     */
    private fun superUpsertAndReturn(item: AppResponse): AppResponse = super.upsertAndReturn(item)

    private fun superUpsertAllAndReturn(items: List<AppResponse>): List<AppResponse> =
        super.upsertAllAndReturn(items)

    // Called from the transaction blocks to run the inherited implementation.
    companion object {
        @JvmStatic
        fun runUpsertAndReturn(dao: AppResponseDao, response: AppResponse, connection: SQLiteConnection) {
            dao.superUpsertAndReturn(response)
        }

        @JvmStatic
        fun runUpsertAllAndReturn(dao: AppResponseDao, items: List<AppResponse>, connection: SQLiteConnection) {
            dao.superUpsertAllAndReturn(items)
        }
    }
}
