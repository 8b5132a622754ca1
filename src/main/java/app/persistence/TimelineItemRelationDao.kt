/*
 * Writes TimelineItem rows and reads their related attachment and permissions rows through Room.
 * Every public write except upsertBody and upsertAllBody goes through performBlocking as a
 * blocking, non-read-only call in a transaction, mostly by handing a helper block such as
 * ItemWriteBlock or TimelineCollectionRunner to it. loadAttachments and loadPermissions work on a
 * connection they are given and fill maps supplied by the caller, keyed by id. Key sets above 999
 * are split into chunks. The like-count updates return how many rows their UPDATE changed.
 */
package app.persistence

import analytics.LikeCountMapper
import androidx.collection.ArrayMap
import app.json.JsonConverter
import app.model2.Attachment
import app.model2.Permissions2
import app.model2.TimelineItem
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getTotalChangedRows
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.performBlocking

class TimelineItemRelationDao(__db: RoomDatabase) : ListState<TimelineItem>(), LikeCountMapper, FileUploader, RowAdapterOwner {
	val database: RoomDatabase = __db

	/**
	 * performBlocking returns an untyped result that is cast to the declared type, so the block
	 * has to yield a matching value or the cast throws.
	 */
	override fun update(item: TimelineItem): Unit = performBlocking(
		database,
		false,
		true,
		ItemWriteBlock(this, item, 2),
	) as Unit

	/**
	 * The whole list is passed in one performBlocking call, so all items are written in a single
	 * transaction.
	 */
	override fun updateAll(item: ArrayList<TimelineItem>): Unit = 
        performBlocking(
			database,
			false,
			true,
			DatabaseTask(15, this, item),
		) as Unit

	/**
	 * Same write path as update with another ItemWriteBlock mode; here the block's result must be
	 * a TimelineItem for the cast to succeed.
	 */
	override fun upsert(item: TimelineItem): TimelineItem = 
        performBlocking(
			database,
			false,
			true,
			ItemWriteBlock(this, item, 0),
		) as TimelineItem

	/**
	 * The cast to List<TimelineItem> is unchecked: generic erasure means element types are not
	 * verified at this point.
	 */
	override fun upsertAll(items: List<TimelineItem>): List<TimelineItem> {
		return performBlocking(
			database,
			false,
			true,
			TimelineCollectionRunner(this, items, 0)
		) as List<TimelineItem>
	}

	/**
	 * Calls the ListState upsert directly with no performBlocking of its own, so any transaction
	 * has to come from whoever calls it.
	 */
	fun upsertBody(entity: TimelineItem, connection: SQLiteConnection) {
		super.upsert(entity)
	}

	/**
	 * Like upsertBody, it delegates straight to the inherited list upsert without opening a
	 * transaction.
	 */
	fun upsertAllBody(elements: List<TimelineItem>, connection: SQLiteConnection) {
		super.upsertAll(elements)
	}
	val insertAdapter = MultiEntityInsertionAdapter(this, 23)

	/**
	 * The block's result is cast to Long and returned as the id.
	 */
	override fun insertAndGetId(item: TimelineItem): Long {
		return performBlocking(
			database,
			false,
			true,
			ItemWriteBlock(this, item, 1)
		) as Long
	}

	override fun insertAllAndGetIds(items: List<TimelineItem>): List<Long> =
		performBlocking(
			database,
			false,
			true,
			TimelineCollectionRunner(this, items,  1),
		) as List<Long>

	val updateAdapter = RoomUpdateAdapter(this, 23)

	/**
	 * Writes the encoded likes to the row with this id and returns the changed-row count, which is
	 * 0 when no row has that id.
	 */
	override fun mapLikeCount(
        id: String,
        likes: LikeCountResponse,
    ): Int {
        return updateLikeCountResponse(id, likes)
    }
	override fun setSubscribed(
        id: String,
        subscribedForNotifications: Boolean,
    ) {
        // Runs FlagUpdateFunction in a blocking write transaction; unlike the like-count updates,
        // it returns nothing.
        performBlocking(
            database,
            false,
            true,
            FlagUpdateFunction(subscribedForNotifications, id, 7),
        )
    }
	/**
	 * The IN list is built at run time because its length follows timelineItemIds. For three ids
	 * the query ends in "WHERE id IN (?,?,?)", and the SET placeholder before it makes four
	 * parameters in all.
	 */
	fun updateSubscribedForNotifications(timelineItemIds: List<String>) {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("UPDATE timelineItems SET subscribedForNotifications = ? WHERE id IN (")
        val _inputSize: Int = timelineItemIds.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _query: String = _stringBuilder.toString()
		// This method takes no flag argument, so the value for the SET placeholder is not supplied
		// from here; the finished SQL and the ids go to IdListUpdateTask.
		performBlocking(database, false, true, IdListUpdateTask(2, _query, timelineItemIds))
    }

	/**
	 * Instance used by both like-count updates to encode a LikeCountResponse as text;
	 * loadAttachments calls the JsonConverter companion functions instead.
	 */
	override val converters = JsonConverter()

    /**
     * Appends to each list in pMap the attachment rows whose channelId equals its key, so one key
     * can gain many attachments. For keys "a" and "b" the query ends in IN (?,?), "a" is bound at
     * 1 and "b" at 2, and a row with channelId "a" is added to the list under "a".
     */
    fun loadAttachments(
        connection: SQLiteConnection,
        pMap: ArrayMap<String, ArrayList<Attachment>>
    ) {
        val pKeySet = pMap.keys
        if (pKeySet.isEmpty()) {
            return
        }
		
        // Large key sets are split into chunks that are fetched recursively
        if (pMap.size > 999) {
            // The threshold matches SQLite's classic limit of 999 bound parameters.
            // recursiveFetchArrayMap splits the map into chunks no larger than that and passes
            // each one to the MapFillBlock callback; true marks the values as collections.
            recursiveFetchArrayMap(pMap, true) { MapFillBlock(this, connection, 0)(it) }
            return
        }
        // Columns are read back by position 0 to 18 below, so this SELECT order must stay in step
        // with the Attachment constructor arguments.
        val _stmtBuilder = StringBuilder("SELECT `id`,`serverId`,`channelId`,`name`,`originalMimeType`,`contentType`,`length`,`created`,`modified`,`downloadUrl`,`localUri`,`fileId`,`storage`,`storageAvailable`,`webViewLink`,`width`,`height`,`displayName`,`orientation` FROM `attachment` WHERE `channelId` IN (")
        appendPlaceholders(_stmtBuilder, pKeySet.size)
        _stmtBuilder.append(")")
        val _sql = _stmtBuilder.toString()
        val _stmt = connection.prepare(_sql)
        // SQLite parameters are 1-based, so binding starts at 1 and follows the key-set iteration
        // order.
        var _argIndex = 1
        for(_item in pKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // channelId is looked up by name to get the grouping key. If it is absent, the method
            // returns before reading any row, and the finally block still closes the statement.
            val channelIdIndex = getColumnIndex(_stmt, "channelId")
            if (channelIdIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _kKey = _stmt.getText(channelIdIndex)
                // A key with no list in the map gives null, and that row is skipped.
                val _rElements = pMap.get(_kKey)
                if (_rElements != null) {
                    _rElements.add(
                        Attachment(
                            id = _stmt.getText(0),
                            serverId = if (_stmt.isNull(1)) {
                                null
                            } else {
                                _stmt.getText(1)
                            },
                            channelId = _stmt.getText(2),
                            name = if (_stmt.isNull(3)) {
                                null
                            } else {
                                _stmt.getText(3)
                            },
                            originalMimeType = if (_stmt.isNull(4)) {
                                null
                            } else {
                                _stmt.getText(4)
                            },
                            contentType = JsonConverter.toAttachmentType(
                                if (_stmt.isNull(5)) {
                                    null
                                } else {
                                    _stmt.getText(5)
                                }
                            ),
                            length = if (_stmt.isNull(6)) {
                                null
                            } else {
                                _stmt.getLong(6)
                            },
                            created = if (_stmt.isNull(7)) {
                                null
                            } else {
                                _stmt.getLong(7)
                            },
                            modified = if (_stmt.isNull(8)) {
                                null
                            } else {
                                _stmt.getLong(8)
                            },
                            downloadUrl = if (_stmt.isNull(9)) {
                                null
                            } else {
                                _stmt.getText(9)
                            },
                            localUri = if (_stmt.isNull(10)) {
                                null
                            } else {
                                _stmt.getText(10)
                            },
                            fileId = if (_stmt.isNull(11)) {
                                null
                            } else {
                                _stmt.getText(11)
                            },
                            storage = JsonConverter.toAttachmentStorage(
                                if (_stmt.isNull(12)) {
                                    null
                                } else {
					                _stmt.getText(12)
                                }
                            ),
                            storageAvailable = if (_stmt.isNull(13)) {
                                null
                            } else {
                                // Booleans are stored as integers: 0 is false, any other value is
                                // true, and SQL NULL stays null.
                                _stmt.getLong(13).toInt() != 0
                            },
                            webViewLink = if (_stmt.isNull(14)) {
                                null
                            } else {
                                _stmt.getText(14)
                            },
                            width = if (_stmt.isNull(15)) {
                                null
                            } else {
                                // Stored as 64-bit integers and narrowed with toInt, which keeps
                                // only the low 32 bits if a value is outside Int range.
                                _stmt.getLong(15).toInt()
                            },
                            height = if (_stmt.isNull(16)) {
                                null
                            } else {
                                _stmt.getLong(16).toInt()
                            },
                            displayName = if (_stmt.isNull(17)) {
                                null
                            } else {
                                _stmt.getText(17)
                            },
                            orientation = if (_stmt.isNull(18)) {
                                null
                            } else {
                                _stmt.getLong(18).toInt()
                            }
                        )
                    )
                }
            }
        } finally {
            _stmt.close()
        }
    }

	/**
	 * Replaces the value under each key in items with the Permissions2 row whose id equals that
	 * key, so each key maps to one object rather than a list. Keys with no matching row keep the
	 * value they already had. Unlike loadAttachments, the chunked path passes false because the
	 * values are single objects, not collections to append to.
	 */
	fun loadPermissions(connection: SQLiteConnection, items: ArrayMap<String, Permissions2?>) {
		val columnSet = items.keys
        if (columnSet.isEmpty()) {
            return
        }
        // Large key sets are split into chunks that are fetched recursively
        if (items.size > 999) {
            recursiveFetchArrayMap(items, false) { MapFillBlock(this, connection, 1)(it) }
            return
        }
		
        // Positions 0 to 8 are read back by index below, so the column order and the constructor
        // arguments must match.
        val _stmtBuilder = StringBuilder("SELECT `id`,`edit`,`like`,`share`,`comment`,`delete`,`actAsSender`,`accessOriginalAuthor`,`sticky` FROM `permissions` WHERE `id` IN (")
        appendPlaceholders(_stmtBuilder, columnSet.size)
        _stmtBuilder.append(")")
        val _sql = _stmtBuilder.toString()
        val _stmt = connection.prepare(_sql)
        var _argIndex = 1
        for(_item in columnSet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _columnIndexOfId = getColumnIndex(_stmt, "id")
            if (_columnIndexOfId == -1) {
                return
            }
            while (_stmt.step()) {
                val _kKey = _stmt.getText(_columnIndexOfId)
                // The key is checked rather than the value, since values may still be null before
                // a row is loaded.
                if (items.containsKey(_kKey)) {
                    // edit, like, share and comment are read without a null check, so these
                    // columns are expected to hold a value. The remaining flags map SQL NULL to
                    // null.
                    val _value = Permissions2(
                        id = _stmt.getText(0),
                        edit = _stmt.getLong(1).toInt() != 0,
                        like = _stmt.getLong(2).toInt() != 0,
                        share = _stmt.getLong(3).toInt() != 0,
                        comment = _stmt.getLong(4).toInt() != 0,
                        delete = if (_stmt.isNull(5)) {
                            null
                        } else {
                            _stmt.getLong(5).toInt() != 0
                        },
                        actAsSender = if (_stmt.isNull(6)) {
                            null
                        } else {
                            _stmt.getLong(6).toInt() != 0
                        },
                        accessOriginalAuthor = if (_stmt.isNull(7)) {
                            null
                        } else {
                            _stmt.getLong(7).toInt() != 0
                        },
                        sticky = if (_stmt.isNull(8)) {
                            null
                        } else {
                            _stmt.getLong(8).toInt() != 0
                        }
                    )
                    // put overwrites the existing value, so if an id came back twice, the last row
                    // would win.
                    items.put(_kKey, _value)
                }
            }
        } finally {
            _stmt.close()
        }
	}
	/**
	 * Encodes likeCountResponse with converters and updates the matching row in a blocking write
	 * transaction. It returns getTotalChangedRows, the count SQLite reports for the last statement
	 * on this connection: for example, 1 when one row has this id and 0 when none does.
	 */
	fun updateLikeCountResponse(
        id: String,
        likeCountResponse: LikeCountResponse?
    ): Int {
        val _result: Int = performBlocking(database, false, true) {
            val _stmt: SQLiteStatement = it.prepare("UPDATE timelineItems SET likeCountResponse = ? WHERE id = ?")
            try {
                val _tmp: String? = converters.encodeLikeCount(likeCountResponse)
                // A null encoding is stored as SQL NULL rather than as text.
                if (_tmp == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindText(1, _tmp)
                }
                _stmt.bindText(2, id)
                // step runs the UPDATE once; an UPDATE yields no result rows, so its return value
                // is not checked.
                _stmt.step()
                getTotalChangedRows(it)
            } finally {
                _stmt.close()
            }
        }
        return _result
    }
	/**
	 * Like updateLikeCountResponse, but it also matches rows whose articleId equals id. Because
	 * the same id is bound to placeholders 2 and 3, the count can exceed 1: an item with id X plus
	 * two items with articleId X gives 3.
	 */
	fun updateLikeCountResponseByIdOrArticleId(
        id: String,
        likeCountResponse: LikeCountResponse?
    ): Int {
        val _result: Int = performBlocking(database, false, true) {
            val _stmt: SQLiteStatement = it.prepare("UPDATE timelineItems SET likeCountResponse = ? WHERE id = ? OR articleId = ?")
            try {
                val _tmp: String? = converters.encodeLikeCount(likeCountResponse)
                if (_tmp == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindText(1, _tmp)
                }
                _stmt.bindText(2, id)
                _stmt.bindText(3, id)
                _stmt.step()
                getTotalChangedRows(it)
            } finally {
                _stmt.close()
            }
        }
        return _result
    }

    /** Sets the comment count of the item [id] (CommentCountUpdate's timelineItems mode). */
    fun updateCommentCount(commentCount: Int, id: String) {
        // Runs as a blocking write transaction like the other updates. Nothing is returned, so
        // callers cannot tell whether a row matched.
        performBlocking(database, false, true, CommentCountUpdate(commentCount, id, 2))
    }
}
