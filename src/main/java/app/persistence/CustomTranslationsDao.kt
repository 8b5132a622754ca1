package app.persistence

import app.dao.BaseDao
import app.model2.TranslationsEntity
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

/**
 * DAO of custom_translations in CoyoDatabase: the server's overrides of the bundled strings, keyed
 * by the resource entry name. Inserts keep a stored row (INSERT OR IGNORE); updates rewrite it.
 */
class CustomTranslationsDao(val database: RoomDatabase) : BaseDao<TranslationsEntity>() {

    val insertAdapter = EntityInsertAdapter(14)

    /** Updates custom_translations rows (EntityBindingAdapter kind 16). */
    val updateAdapter = EntityBindingAdapter(16)

    override fun insert(item: TranslationsEntity): Long =
        performBlocking(database, false, true) { connection -> insertAdapter.insertAndReturnId(connection, item) }

    override fun insertAll(items: List<TranslationsEntity>): List<Long> =
        performBlocking(database, false, true) { connection -> insertAdapter.insertAndReturnIdsList(connection, items) }

    override fun update(item: TranslationsEntity) {
        performBlocking(database, false, true) { connection -> updateAdapter.handle(connection, item) }
    }

    override fun updateAll(item: ArrayList<TranslationsEntity>) {
        performBlocking(database, false, true) { connection -> updateAdapter.handleMultiple(connection, item) }
    }

    /** The override stored under [id] (matched in lower case), or null. */
    fun findById(id: String): TranslationsEntity? =
        performBlocking(database, true, false, DatabaseQuery(id, 13)) as TranslationsEntity?
}
