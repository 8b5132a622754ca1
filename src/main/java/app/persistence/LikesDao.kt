package app.persistence

import app.json.JsonConverter
import app.model2.Like
import androidx.sqlite.SQLiteConnection
import androidx.paging.DataSource
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.performBlocking

public class LikesDao(
    val database: RoomDatabase
) : ListState<Like>() {
    public val converters: JsonConverter = JsonConverter()

    val __db: RoomDatabase get() = database

    public val insertAdapter: MultiEntityInsertionAdapter = MultiEntityInsertionAdapter(this, 16)

    public val updateAdapter: RoomUpdateAdapter = RoomUpdateAdapter(this, 16)

    public override fun insertAndGetId(like: Like): Long {
        // Each call goes through Coroutines.execute with the same flags, and the block's result is
        // cast to the declared type, so a block returning another type fails at the cast.
        return performBlocking(database, false, true, TimelineActionRunner(this@LikesDao,
                like, 0)) as Long
    }

    public override fun insertAllAndGetIds(list: List<Like>): List<Long> {
        return performBlocking(database, false, true, DaoOperation(22, this@LikesDao, list)) as List<Long>
    }

    public override fun update(like: Like) {
        performBlocking(database, false, true, TimelineActionRunner(this@LikesDao, like, 1))
    }

    public override fun updateAll(arrayList: ArrayList<Like>) {
        // caseIndex 0 of BatchWriteBlock selects the update path.
        performBlocking(database, false, true, BatchWriteBlock(this@LikesDao, arrayList, 0))
    }

    public override fun upsertAll(list: List<Like>): List<Like> {
        // The cast requires callers to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        return performBlocking(database, false, true, BatchWriteBlock(this@LikesDao,
                list as ArrayList<Like>, 1)) as List<Like>
    }

    /** Stores the likes of one target, replacing the stored rows of the same sender. */
    fun insert(likes: List<Like>) {
        upsertAll(ArrayList(likes))
    }

    /** The stored likes of one target, paged; the pages reload when likesEntity changes. */
    fun getLikes(targetId: String, targetType: String): DataSource.Factory<Int, Like> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM likesEntity WHERE targetId = ? AND targetType = ?", 2)
        query.bindString(1, targetId)
        query.bindString(2, targetType)
        @Suppress("UNCHECKED_CAST")
        return ObservableQueryFactory(5, this, query) as DataSource.Factory<Int, Like>
    }

    /** How many likes of one target are stored: the offset of the next page. */
    fun count(targetId: String, targetType: String): Int =
        performBlocking(database, true, false) { connection: SQLiteConnection ->
            connection.prepare("SELECT COUNT(*) FROM likesEntity WHERE targetId = ? AND targetType = ?").use { statement ->
                statement.bindText(1, targetId)
                statement.bindText(2, targetType)
                if (statement.step()) statement.getLong(0).toInt() else 0
            }
        }

    /** Drops the stored likes of one target, so that the next fetch starts from an empty cache. */
    fun evict(targetId: String, targetType: String) {
        performBlocking(database, false, true) { connection: SQLiteConnection ->
            val statement = connection.prepare("DELETE FROM likesEntity WHERE targetId = ? AND targetType = ?")
            try {
                statement.bindText(1, targetId)
                statement.bindText(2, targetType)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    // Runs the inherited upsert inside the transaction; the connection is not used.
    internal fun runInsertList(items: ArrayList<Like>, connection: SQLiteConnection):
            ArrayList<Like> {
        // Calls the ListState implementation directly, so the override above does not recurse into
        // itself.
        super.upsertAll(items)
        return items
    }
}
