/*
 * Stores analytics events in the analytics_data table and moves them through a send cycle.
 * Single-item writes run through Room's performBlocking as a write transaction (not read-only, in
 * a transaction), while the batch queries run through performSuspending with IN lists built at
 * call time. fetchAllPendingAnalytics reads the rows whose sentToServer is 0, markAnalyticsSent
 * flags a batch of ids with one shared timestamp, and deleteSent removes rows by the entity ids
 * carried in send requests. Insert, delete and update pass 0, 1 and 2 to SingleDaoCallable to
 * select their work.
 */
package app.persistence

import app.dao.SingleItemDao
import app.model2.AnalyticsEntity
import app.json.JsonConverter
import androidx.sqlite.SQLiteConnection
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import com.quaranix.messenger.android.io.model.send.AnalyticsContextType
import com.quaranix.messenger.android.io.model.send.AnalyticsEventType
import com.quaranix.messenger.android.io.model.send.AnalyticsSendRequest

/**
 * Analytics DAO: every public write is handed to performBlocking with the database, rather than
 * running on the caller's connection directly.
 */
class AnalyticsDao(db: RoomDatabase) : SingleItemDao<AnalyticsEntity>() {
    val jsonConverter = JsonConverter()

    val database: RoomDatabase = db
    val insertAdapter = MultiEntityInsertionAdapter(this, 0)

    /**
     * Used by deleteAll to process a whole list in one call.
     */
    val updateAdapter = RoomUpdateAdapter(this, 0)

    fun updateWithConnection(connection: SQLiteConnection, item: AnalyticsEntity) {
        super.updateItem(item)
    }

    /**
     * The callable's result is cast to Number before it is widened to Long, so a non-numeric
     * result throws ClassCastException here.
     */
    override fun insertItem(item: AnalyticsEntity): Long {
        return (performBlocking(
                this.database,
                false,
                true,
                SingleDaoCallable(this, item, 0)) as Number).toLong()
    }

    /**
     * Runs the superclass upsertAll inside one write transaction and returns the list that was
     * passed in, not anything the superclass produced.
     */
    override fun upsertAll(items: List<AnalyticsEntity>): List<AnalyticsEntity> = performBlocking(
        this.database,
        false,
        true) { _ ->
        super.upsertAll(items)
        items
    }

    override fun deleteItem(item: AnalyticsEntity) {
        performBlocking(
            this.database,
            false,
            true,
            SingleDaoCallable(this, item, 1))
    }

    /**
     * Every item goes through updateAdapter.handleMultiple on the transaction's connection, so the
     * whole list shares one transaction.
     */
    override fun deleteAll(item: ArrayList<AnalyticsEntity>) {
        performBlocking(this.database, false, true) { connection ->
            updateAdapter.handleMultiple(connection, item)
        }
    }

    /**
     * Case 2 of SingleDaoCallable; its result must be an AnalyticsEntity or the cast throws.
     */
    override fun updateItem(item: AnalyticsEntity): AnalyticsEntity {
        return performBlocking(
            this.database,
            false,
            true,
            SingleDaoCallable(this, item, 2)) as AnalyticsEntity
    }

    suspend fun markAnalyticsSent(list: ArrayList<String>) {
        // The time is read once, before the query, so every row in the batch gets the same
        // sentToServerDate.
        val currentTime = System.currentTimeMillis()
        val stringBuilder = StringBuilder()
        stringBuilder.append("UPDATE analytics_data SET sentToServer=1, sentToServerDate =? WHERE id in (")
        // one bind placeholder per id in the list
        appendPlaceholders(stringBuilder, list.size)
        // For two ids this builds "UPDATE ... WHERE id in (?,?) ", which has three bind positions
        // in all.
        val sql = stringBuilder.append(") ").toString()
        // The shared timestamp goes to the first placeholder and the ids to the ones after it.
        performSuspending(this.database, false, true) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.bindLong(1, currentTime)
                // Ids start at position 2 because position 1 holds the timestamp, so the second id
                // lands at position 3.
                var index = 2
                for (item in list) {
                    statement.bindText(index, item)
                    index++
                }
                statement.step()
            } finally {
                statement.close()
            }
        }
    }


    /** The events not sent to the server yet. */
    suspend fun fetchAllPendingAnalytics(): List<AnalyticsEntity> =
        performSuspending(this.database, true, false) { connection ->
            val statement = connection.prepare("SELECT * FROM analytics_data WHERE sentToServer = 0")
            try {
                // Columns are looked up by name once, before the loop, and getColumnIndexOrThrow
                // fails if the table lacks any of them.
                val column = { name: String -> getColumnIndexOrThrow(statement, name) }
                val id = column("id"); val eventTime = column("eventTime"); val from = column("from")
                val to = column("to"); val eventType = column("eventType"); val context = column("context")
                val sent = column("sentToServer"); val session = column("session"); val sentDate = column("sentToServerDate")
                val result = ArrayList<AnalyticsEntity>()
                // Rows arrive in whatever order SQLite yields, since the query has no ORDER BY. An
                // unknown eventType or context name makes valueOf throw IllegalArgumentException,
                // which aborts the whole read. A NULL context becomes null, and any nonzero
                // sentToServer becomes true.
                while (statement.step()) {
                    result += AnalyticsEntity(
                        statement.getText(id), statement.getLong(eventTime), statement.getLong(from), statement.getLong(to),
                        AnalyticsEventType.valueOf(statement.getText(eventType)),
                        if (statement.isNull(context)) null else AnalyticsContextType.valueOf(statement.getText(context)),
                        statement.getLong(sent) != 0L, statement.getText(session), statement.getLong(sentDate)
                    )
                }
                result
            } finally {
                statement.close()
            }
        }

    /** Every event still waiting to be reported. */
    suspend fun loadAll(): List<AnalyticsEntity> = fetchAllPendingAnalytics()

    /** Drops the events whose reports the server took. */
    suspend fun deleteSent(requests: List<AnalyticsSendRequest>) {
        val sql = StringBuilder("DELETE FROM analytics_data WHERE id IN (")
        appendPlaceholders(sql, requests.size)
        performSuspending(this.database, false, true) { connection ->
            val statement = connection.prepare(sql.append(")").toString())
            try {
                // Bind positions start at 1, so the first request's entityId goes to position 1
                // and the third request's to position 3.
                requests.forEachIndexed { index, request -> statement.bindText(index + 1, request.payload.entityId) }
                statement.step()
            } finally {
                statement.close()
            }
        }
    }
}
