/*
 * Room data access for the communities table. Each write runs in a writable transaction through
 * performBlocking and hands the connection to a callback object. Reads come in three forms: paged
 * factories built from bound RoomSQLiteQuery objects, a Flow that emits again when the table
 * changes, or a prepared statement run directly. upsertTransaction and upsertAllTransaction call
 * the inherited BaseDao methods. This lets a callback already inside a transaction reach that
 * logic without going through the overrides, which each start a new performBlocking call.
 */
package app.persistence

import androidx.room.util.performBlocking
import app.dao.BaseDao
import app.json.JsonConverter
import app.model2.Community
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import androidx.room.RoomSQLiteQuery
import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow
import androidx.sqlite.SQLiteConnection
import androidx.room.RoomDatabase

class CommunityDao(__db: RoomDatabase) : BaseDao<Community>(), RowAdapterOwner, InsertAdapterOwner {

    override val converters = JsonConverter()

    val database: RoomDatabase = __db

    override val insertAdapter = MultiEntityInsertionAdapter(this, 6)

    val updateAdapter = RoomUpdateAdapter(this, 6)

    fun upsertTransaction(item: Community, connection: SQLiteConnection) {
        // Calls BaseDao's upsert, not this class's upsert override, which would open a second
        // performBlocking call from inside the current transaction.
        super.upsert(item)
    }

    fun upsertAllTransaction(items: ArrayList<Community>, connection: SQLiteConnection) {
        super.upsertAll(items)
    }

    override fun insert(item: Community): Long {
        // The callback's result is read as any Number and widened to Long; a non-numeric result
        // throws ClassCastException.
        return (performBlocking(database, false, true, ActionCallback(this, item, 2)) as Number).toLong()
    }

    override fun insertAll(items: List<Community>): List<Long> {
        // The cast to List<Long> is unchecked, so the element type is only checked when an id is
        // read.
        return performBlocking(database, false, true, DaoOperation(5, this, items)) as List<Long>
    }

    override fun update(item: Community) {
        performBlocking(database, false, true, ActionCallback(this, item, 0))
    }

    override fun updateAll(item: ArrayList<Community>) {
        performBlocking(database, false, true, ListConnectionAction(this, item, 0))
    }

    override fun upsert(item: Community): Community {
        return performBlocking(database, false, true, ActionCallback(this, item, 1)) as Community
    }

    override fun upsertAll(items: List<Community>): List<Community> {
        // The list must be an ArrayList at runtime, because it is cast before being handed over;
        // any other List implementation throws ClassCastException here.
        return performBlocking(
            database,
            false,
            true,
            ListConnectionAction(this, items as ArrayList<Community>, 1)
        ) as List<Community>
    }

    fun findCommunitiesByStatus(
        localType: CommunityLocalType,
        membershipStatus: MembershipStatus
    ): CommunityDataSourceFactory {
        // The query is acquired with two bind slots, filled below at indexes 1 and 2 in the order
        // of the placeholders.
        val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM communities WHERE localType = ? and membershipStatus = ? ORDER BY displayName COLLATE NOCASE ASC",
            2
        )
        val localTypeValue: String? = JsonConverter.communityLocalTypeToString(localType)
        // A null string binds SQL NULL, and localType = NULL is never true, so such a type yields
        // an empty list rather than every row.
        if (localTypeValue == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, localTypeValue)
        }
        val membershipStatusValue: String? = membershipStatus?.name
        if (membershipStatusValue == null) {
            query.bindNull(2)
        } else {
            query.bindString(2, membershipStatusValue)
        }
        return CommunityDataSourceFactory(this, query, 1)
    }

    fun findCommunityByIdOrSlug(communityIdOrSlug: String): Flow<Community?> {
        // Room runs the lookup again and emits a new value whenever the communities table is
        // written; the read is not wrapped in a transaction.
        return createFlow(database, false, arrayOf("communities"), CommunityLookup(communityIdOrSlug, this, 2))
    }

    /** The adapters that ActionCallback runs: updates go through the update adapter. */
    val __deleteAdapterOfCommunity get() = updateAdapter

    /**
     * The insert adapter under the name ActionCallback uses; it is the same instance as
     * insertAdapter.
     */
    val __insertAdapterOfCommunity get() = insertAdapter

    /** Pages the stored communities of [localType], ordered as findCommunitiesByStatus orders them. */
    fun listenForAllCommunities(localType: CommunityLocalType): CommunityDataSourceFactory {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM communities WHERE localType = ? ORDER BY displayName COLLATE NOCASE ASC", 1)
        query.bindString(1, JsonConverter.communityLocalTypeToString(localType))
        return CommunityDataSourceFactory(this, query, 0)
    }

    /** How many communities of [localType] are stored. */
    fun countByLocalType(localType: CommunityLocalType): Int = performBlocking(database, true, false) { connection ->
        val statement = connection.prepare("SELECT COUNT(*) FROM communities WHERE localType = ?")
        // Closing in finally releases the prepared statement even when binding or stepping throws.
        try {
            statement.bindText(1, JsonConverter.communityLocalTypeToString(localType))
            // COUNT(*) yields one row even when nothing matches, giving 0. The false branch of
            // step() also falls back to 0, and the Long result is narrowed to Int.
            if (statement.step()) statement.getLong(0).toInt() else 0
        } finally {
            statement.close()
        }
    }

    /** Deletes the stored communities of [localType], so that the tab's list is loaded afresh. */
    fun deleteByLocalType(localType: CommunityLocalType) {
        // Runs as a writable transaction. One step() executes the delete, and the number of
        // removed rows is not reported.
        performBlocking(database, false, true) { connection ->
            val statement = connection.prepare("DELETE FROM communities WHERE localType = ?")
            try {
                statement.bindText(1, JsonConverter.communityLocalTypeToString(localType))
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    companion object {
        @JvmStatic
        fun upsertTransaction(dao: CommunityDao, item: Community, connection: SQLiteConnection) {
            // Static forwarder to the instance upsertTransaction, which reaches BaseDao's upsert
            // rather than the transaction-opening override.
            dao.upsertTransaction(item, connection)
        }
    }
}
