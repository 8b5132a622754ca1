package app.persistence

import app.json.JsonConverter
import app.model2.Attachment
import app.teaser.ActionDispatcher
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection

/**
 * Attachment writes all use selector 2 on the insert and update adapters. The statement binder
 * uses EntityBindingAdapter class 0, which is the attachment delete by id.
 */
class EntityDao(val database: RoomDatabase) : ItemDao<Attachment>() {
    val mutex: JsonConverter
    val insertAdapter: MultiEntityInsertionAdapter
    val statementBinder: EntityBindingAdapter
    val updateAdapter: RoomUpdateAdapter

    init {
        this.mutex = JsonConverter()
        this.insertAdapter = MultiEntityInsertionAdapter(this, 2)
        this.statementBinder = EntityBindingAdapter(0)
        this.updateAdapter = RoomUpdateAdapter(this, 2)
    }

    /**
     * The third EntityInvoker argument picks the operation. Here 2 means insert, 1
     * insert-and-return, 3 returns the row id, and 0 updates and counts.
     */
    override fun insert(item: Attachment) {
        performBlocking(
            database,
            false,
            true,
            EntityInvoker(this, item, 2) as Function1<SQLiteConnection, Any?>
        )
    }

    override fun insertAll(item: ArrayList<Attachment>) {
        performBlocking(
            database,
            false,
            true,
            ActionDispatcher(
                18,
                this,
                item
            ) as Function1<SQLiteConnection, Any?>
        )
    }

    override fun insertAndReturn(item: Attachment): Attachment {
        return performBlocking(
            database,
            false,
            true,
            EntityInvoker(this, item, 1) as Function1<SQLiteConnection, Any?>
        ) as Attachment
    }

    override fun insertAndReturnIds(items: List<Attachment>): List<Long> {
        return performBlocking(
            database,
            false,
            true,
            ActionDispatcher(
                19,
                this,
                items
            ) as Function1<SQLiteConnection, Any?>
        ) as List<Long>
    }

    override fun insertAndReturnId(item: Attachment): Long {
        return (performBlocking(
            database,
            false,
            true,
            EntityInvoker(this, item, 3) as Function1<SQLiteConnection, Any?>
        ) as Number).toLong()
    }

    /**
     * The count comes back as a Number and is narrowed to Int, so it is the number of rows
     * touched.
     */
    override fun updateAndCount(item: Attachment): Int {
        return (performBlocking(
            database,
            false,
            true,
            EntityInvoker(this, item, 0) as Function1<SQLiteConnection, Any?>
        ) as Number).toInt()
    }
}
