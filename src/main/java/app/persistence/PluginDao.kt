package app.persistence

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import app.json.JsonConverter
import app.model2.PluginEntity

/**
 * DAO for PluginEntity. It follows the same pattern as PermissionsDao: every write runs inside one
 * blocking write transaction.
 */
class PluginDao(
    val __db: RoomDatabase
) : ListState<PluginEntity>() {
    
    val converters = JsonConverter()

    val __insertAdapterOfChannelItem = MultiEntityInsertionAdapter(this, 21)

    val __updateAdapterOfChannelItem = RoomUpdateAdapter(this, 21)

    override fun insertAndGetId(item: PluginEntity): Long {
        // The inserted row id is read inside the transaction that wrote it.
        return performBlocking(__db, false, true) { connection ->
            __insertAdapterOfChannelItem.insertAndReturnId(connection, item)
        }
    }

    public override fun insertAllAndGetIds(items: List<PluginEntity>): List<Long> {
        // Mode 6 inserts the whole list atomically and returns one id per item, in list order.
        return performBlocking(__db, false, true) { connection ->
            __insertAdapterOfChannelItem.insertAndReturnIdsList(connection, items)
        }
    }

    override fun update(item: PluginEntity) {
        performBlocking(__db, false, true) { connection ->
            __updateAdapterOfChannelItem.handle(connection, item)
        }
    }

    public override fun updateAll(item: ArrayList<PluginEntity>) {
        // Mode 7 applies all updates in one transaction.
        performBlocking(__db, false, true) { connection ->
            __updateAdapterOfChannelItem.handleMultiple(connection, item)
        }
    }

    public override fun upsert(item: PluginEntity): PluginEntity {
        // Runs the base upsert inside a write transaction and hands the item back
        return performBlocking(__db, false, true) { _ ->
            super.upsert(item)
            // Hands back the caller's object unchanged rather than a fresh read.
            item
        }
    }

    /** The plugin with this id (DatabaseTask kind 8); no row is an error. */
    fun findById(id: String): PluginEntity =
        performBlocking(__db, true, false, DatabaseTask(8, id, this)) as PluginEntity
}
