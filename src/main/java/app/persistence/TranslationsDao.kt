package app.persistence

import androidx.room.EntityDeleteOrUpdateAdapter
import base.ListState
import entities.TranslationTypeCore
import entities.TranslationsEntity
import androidx.sqlite.SQLiteStatement
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking

public class TranslationsDao(
    __db: RoomDatabase,
) : ListState<TranslationsEntity>() {
    public val __db: RoomDatabase

    public val __insertAdapterOfTranslationsEntity: androidx.room.EntityInsertAdapter<TranslationsEntity>

    public val __deleteAdapterOfTranslationsEntity: EntityDeleteOrUpdateAdapter<TranslationsEntity>

    /** Updates custom_translations rows (DatabaseTask kind 16). */
    val deleteAdapter = EntityBindingAdapter(16)

    init {
        this.__db = __db
        this.__insertAdapterOfTranslationsEntity = object : androidx.room.EntityInsertAdapter<TranslationsEntity>() {
            // OR REPLACE overwrites an existing row that has the same key. The delete below
            // matches on serverId and type together.
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `translations` (`serverId`,`type`,`translatedText`,`errorCode`,`detectedLanguage`) VALUES (?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: TranslationsEntity) {
                // The entity's id is stored in the `serverId` column, and the type is stored by
                // its enum name.
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.type.name)
                val _tmpTranslatedText: String? = entity.translatedText
                if (_tmpTranslatedText == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpTranslatedText)
                }
                // The entity's reason field is written to the `errorCode` column.
                val _tmpErrorCode: String? = entity.reason
                if (_tmpErrorCode == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpErrorCode)
                }
                val _tmpDetectedLanguage: String? = entity.detectedLanguage
                if (_tmpDetectedLanguage == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpDetectedLanguage)
                }
            }
        }
        this.__deleteAdapterOfTranslationsEntity = object : EntityDeleteOrUpdateAdapter<TranslationsEntity>() {
            protected override fun createQuery(): String =
                "DELETE FROM `translations` WHERE `serverId` = ? AND `type` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: TranslationsEntity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.type.name)
            }
        }
    }

    public override fun insert(item: TranslationsEntity): Long = performBlocking(__db,
        false, true,
        { _connection ->
            val _result: Long = __insertAdapterOfTranslationsEntity.insertAndReturnId(_connection, item)
            _result
        })

    public override fun insertAll(items: List<TranslationsEntity>): List<Long> =
        performBlocking(__db, false, true,
            { _connection ->
                val _result: List<Long> =
                    __insertAdapterOfTranslationsEntity.insertAndReturnIdsList(_connection, items)
                _result
            })

    public override fun delete(item: TranslationsEntity) {
        performBlocking(__db, false, true, { _connection ->
            __deleteAdapterOfTranslationsEntity.handle(_connection, item)
            Unit
        })
    }

    public override fun deleteAll(items: ArrayList<TranslationsEntity>) {
        performBlocking(__db, false, true, { _connection ->
            __deleteAdapterOfTranslationsEntity.handleMultiple(_connection, items)
            Unit
        })
    }

    public override fun fetchAll(items: List<TranslationsEntity>): List<TranslationsEntity> =
        performBlocking(__db, false, true,
            { _ ->
                super@TranslationsDao.fetchAll(items)
                items
            })

    /**
     * This matches on serverId only. When several types exist for that serverId, only the first
     * row returned is mapped, and which one that is stays undefined.
     */
    public fun findById(id: String): TranslationsEntity? {
        val _sql: String =
            "SELECT * FROM translations WHERE serverId = ?"
        // The flags differ from the write methods, which pass false and true, so this read uses a
        // different transaction mode.
        return performBlocking(__db, true,
            false,
            { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, id)
                    val _columnIndexOfServerId: Int =
                        getColumnIndexOrThrow(_stmt, "serverId")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfTranslatedText: Int =
                        getColumnIndexOrThrow(_stmt, "translatedText")
                    val _columnIndexOfReason: Int = getColumnIndexOrThrow(_stmt, "errorCode")
                    val _columnIndexOfDetectedLanguage: Int =
                        getColumnIndexOrThrow(_stmt, "detectedLanguage")
                    val _result: TranslationsEntity?
                    if (_stmt.step()) {
                        val _tmpServerId: String
                        _tmpServerId = _stmt.getText(_columnIndexOfServerId)
                        val _tmpType: TranslationTypeCore
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfType)
                        // valueOf throws when the stored type name matches no TranslationTypeCore
                        // constant.
                        _tmpType =
                            TranslationTypeCore.valueOf(_tmp)
                        val _tmpTranslatedText: String?
                        if (_stmt.isNull(_columnIndexOfTranslatedText)) {
                            _tmpTranslatedText = null
                        } else {
                            _tmpTranslatedText = _stmt.getText(_columnIndexOfTranslatedText)
                        }
                        val _tmpReason: String?
                        if (_stmt.isNull(_columnIndexOfReason)) {
                            _tmpReason = null
                        } else {
                            _tmpReason = _stmt.getText(_columnIndexOfReason)
                        }
                        val _tmpDetectedLanguage: String?
                        if (_stmt.isNull(_columnIndexOfDetectedLanguage)) {
                            _tmpDetectedLanguage = null
                        } else {
                            _tmpDetectedLanguage = _stmt.getText(_columnIndexOfDetectedLanguage)
                        }
                        _result =
                            TranslationsEntity(_tmpServerId, _tmpType, _tmpTranslatedText, _tmpReason, _tmpDetectedLanguage)
                    } else {
                        // When no row matches, the result is null.
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            })
    }
}
