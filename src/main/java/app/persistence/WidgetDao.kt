/*
 * Room data access for the widget table. Reads run read-only through performBlocking and share
 * readWidgets, which prepares the SQL, lets the caller bind parameters, resolves the nine columns
 * by name and maps each row into a Widget. Writes run in a writable transaction and hand the
 * connection to a callback object. BatchDaoCallable's case 1 calls back into insertAllTransaction,
 * which reaches BaseDao's upsertAll, so the upsertAll override is not entered a second time.
 */
package app.persistence

import androidx.room.util.performBlocking
import app.dao.BaseDao
import app.json.JsonConverter
import app.model2.Widget
import app.model2.WidgetType
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.RoomDatabase

class WidgetDao(__db: RoomDatabase) : BaseDao<Widget>() {

    val converters = JsonConverter()

    val database: RoomDatabase = __db

    val insertAdapter = MultiEntityInsertionAdapter(this, 24)

    val updateAdapter = RoomUpdateAdapter(this, 24)

    /** The stored widget of this id; a widget that is not stored throws NoSuchElementException. */
    fun findById(id: String): Widget = performBlocking(database, true, false) { connection ->
        readWidgets(connection, "SELECT * FROM widget WHERE id = ?") { it.bindText(1, id) }.first()
    }

    /** The stored widgets of one page or app; a null revision matches every revision. */
    fun findWidgets(parentId: String, revisionNumber: Int? = null): List<Widget> =
        performBlocking(database, true, false) { connection ->
            readWidgets(connection, "SELECT * FROM widget WHERE parentId = ? AND (? = revisionNumber OR ? is NULL)") { statement ->
                statement.bindText(1, parentId)
                // The revision is bound twice, to both of its placeholders.
                for (index in 2..3) {
                    // With revision 3 the clause reads 3 = revisionNumber OR 3 is NULL, so only
                    // revision 3 matches. With null it reads NULL = revisionNumber OR NULL is
                    // NULL, which is true for every row of the parent.
                    if (revisionNumber == null) statement.bindNull(index) else statement.bindLong(index, revisionNumber.toLong())
                }
            }
        }

    private fun readWidgets(connection: SQLiteConnection, sql: String, bind: (SQLiteStatement) -> Unit): List<Widget> {
        val statement = connection.prepare(sql)
        try {
            bind(statement)
            val columns = arrayOf("id", "parentId", "parentType", "type", "key", "slot", "priority", "settings", "revisionNumber")
            // Indexes are looked up by name once per query, in the order of columns, so c[0] to
            // c[8] line up with the constructor arguments below; a missing column throws.
            val c = IntArray(columns.size) { getColumnIndexOrThrow(statement, columns[it]) }
            val widgets = ArrayList<Widget>()
            while (statement.step()) {
                // An unknown type name makes WidgetType.valueOf throw IllegalArgumentException,
                // and a null decoded settings block throws NullPointerException through !!.
                // Priority is narrowed from Long to Int, and the isNull check keeps a NULL
                // revision as null, where getLong would read 0.
                widgets.add(Widget(
                    statement.getText(c[0]), statement.getText(c[1]), statement.getText(c[2]),
                    WidgetType.valueOf(statement.getText(c[3])), statement.getText(c[4]), statement.getText(c[5]),
                    statement.getLong(c[6]).toInt(), converters.decodeBlock(statement.getText(c[7]))!!,
                    if (statement.isNull(c[8])) null else statement.getLong(c[8]).toInt()))
            }
            return widgets
        } finally {
            // Closing in finally releases the statement even when binding or row mapping throws.
            statement.close()
        }
    }

    fun insertAllTransaction(items: List<Widget>, connection: SQLiteConnection) {
        // Calls BaseDao's upsertAll, not this class's upsertAll, which would start
        // BatchDaoCallable again and loop back here.
        super.upsertAll(items)
    }

    fun upsertTransaction(item: Widget, connection: SQLiteConnection) {
        super.upsert(item)
    }

    override fun insert(item: Widget): Long {
        // The callback's result is read as any Number and widened to Long.
        return (performBlocking(database, false, true, ConnectionWriteFunction(this, item, 1)) as Number).toLong()
    }

    override fun insertAll(items: List<Widget>): List<Long> {
        // BatchDaoCallable's case 0 returns the insert adapter's ids, cast here to List<Long>
        // unchecked.
        return performBlocking(database, false, true, BatchDaoCallable(this, items, 0)) as List<Long>
    }

    override fun update(item: Widget) {
        performBlocking(database, false, true, ConnectionWriteFunction(this, item, 0))
    }

    override fun updateAll(item: ArrayList<Widget>) {
        performBlocking(database, false, true, DatabaseTask(21, this, item))
    }

    override fun upsert(item: Widget): Widget {
        return performBlocking(database, false, true, ConnectionWriteFunction(this, item, 2)) as Widget
    }

    override fun upsertAll(items: List<Widget>): List<Widget> {
        // Returns the very list passed in, since BatchDaoCallable's case 1 yields its items after
        // the upsert.
        return performBlocking(database, false, true, BatchDaoCallable(this, items, 1)) as List<Widget>
    }

    companion object {
        // Runs the inherited upsert for ConnectionWriteFunction, inside the transaction it runs in.
        fun upsertTransaction(dao: WidgetDao, item: Widget, connection: SQLiteConnection) {
            dao.upsertTransaction(item, connection)
        }
    }
}
