package app.search

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import logging.Logger
import app.model2.ChannelDraft
import app.model2.EventRemoteKey
import app.model2.MessagesSyncMarker
import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import io.ktor.http.HeadersBuilder

/**
 * Runs one of several operations bound to [key]; [kind] selects which one.
 * Most of them are database statements executed on the given connection.
 */
class DbQueryRunner(val key: String, val kind: Int) : Function1<Any?, Any?> {
    /**
     * Dispatches on kind, and each branch casts arg to the one type it needs, so passing another
     * type throws ClassCastException before any work is done. The return value depends on the
     * branch: Unit for plain statements, an Int count of changed rows for some deletes and
     * updates, and nullable values, lists or model objects for queries.
     */
    override operator fun invoke(arg: Any?): Any? {
        when (kind) {
            // Adds an Authorization header whose value is "Bearer " followed by key, so key "abc"
            // yields "Bearer abc"; append adds a value to the builder rather than replacing one
            // already present.
            0 -> {
                val arg = arg as HeadersBuilder
                arg.append("Authorization", "Bearer " + key)
                return Unit
            }
            1 -> {
                val key = key
                val arg = arg as ChannelResponse
                // Writes a log line that names key; the cast above still throws if arg is not a
                // ChannelResponse.
                Logger.log("Channel " + key + " muted or unmuted")
                return Unit
            }
            2 -> {
                val arg = arg as String
                // substringBefore returns the whole string when there is no "=", so with key
                // "token" both "token=xyz" and "token" give true, while "tokens=1" gives false.
                return this.key == arg.substringBefore("=")
            }
            3 -> {
                val key = key
                val arg = arg as SQLiteConnection
                // Database branches share one pattern: prepare the statement on the connection,
                // bind key to parameter 1 (SQLite parameters are 1-based), step once to run it,
                // and close it in finally so it is released even if binding or stepping throws.
                arg.prepare("DELETE FROM page_apps WHERE senderId = ?").let {
                    try {
                        it.bindText(1, key)
                        it.step()
                    } finally {
                        it.close()
                    }
                }
                return Unit
            }
            4 -> {
                val key = key
                val arg = arg as SQLiteConnection
                // Returns the number of rows deleted for this attachment id, typically 0 when no
                // row matches and 1 when one does.
                return arg.prepare("DELETE FROM attachment WHERE id= ?").let {
                    try {
                        it.bindText(1, key)
                        it.step()
                        // getTotalChangedRows reads the change count from the connection, so it
                        // has to run right after step and before any other statement on the same
                        // connection changes that count.
                        getTotalChangedRows(arg)
                    } finally {
                        it.close()
                    }
                }
            }
            5 -> {
                val key = key
                val arg = arg as SQLiteConnection
                // Only the localUri column is cleared; the attachment row itself stays, and an
                // unknown id changes nothing.
                arg.prepare("UPDATE attachment SET localUri = NULL WHERE id = ?").let {
                    try {
                        it.bindText(1, key)
                        it.step()
                    } finally {
                        it.close()
                    }
                }
                return Unit
            }
            6 -> {
                val key = key
                val arg = arg as SQLiteConnection
                // Removes every attachment row of the channel and returns how many rows were
                // deleted.
                return arg.prepare("DELETE FROM attachment WHERE channelId = ?").let {
                    try {
                        it.bindText(1, key)
                        it.step()
                        getTotalChangedRows(arg)
                    } finally {
                        it.close()
                    }
                }
            }
            7 -> {
                val key = key
                val arg = arg as SQLiteConnection
                // Detaches the upload row whose id is key from its attachment by nulling
                // attachmentId, and returns the changed-row count, which is 0 if that id is
                // absent.
                return arg.prepare("UPDATE attachment_upload SET attachmentId = NULL WHERE id = ?").let {
                    try {
                        it.bindText(1, key)
                        it.step()
                        getTotalChangedRows(arg)
                    } finally {
                        it.close()
                    }
                }
            }
            8 -> {
                val key = key
                val arg = arg as SQLiteConnection
                // Drops all contact links of the channel; nothing is returned to report how many
                // were removed.
                arg.prepare("DELETE FROM channel_contact WHERE channelId= ?").let {
                    try {
                        it.bindText(1, key)
                        it.step()
                    } finally {
                        it.close()
                    }
                }
                return Unit
            }
            9 -> {
                val key = key
                val arg = arg as SQLiteConnection
                // Marks the channel as deleted by setting a flag instead of removing the row, so
                // the row can still be read afterwards.
                arg.prepare("UPDATE channel SET deleted = 1 WHERE channel.id = ?").let {
                    try {
                        it.bindText(1, key)
                        it.step()
                    } finally {
                        it.close()
                    }
                }
                return Unit
            }
            10 -> {
                val key = key
                val arg = arg as SQLiteConnection
                // EXISTS always yields a single row holding 0 or 1, so a missing channel reads as
                // 0 rather than as no row.
                arg.prepare("SELECT EXISTS(SELECT 1 FROM channel where id=?) LIMIT 1").let {
                    try {
                        it.bindText(1, key)
                        // The step-false and null-column paths produce null; otherwise the Long is
                        // narrowed to Int for the test that follows.
                        val _tmp = if (it.step()) {
                            if (it.isNull(0)) null else it.getLong(0).toInt()
                        } else {
                            null
                        }
                        // Maps 1 to true, 0 to false and keeps null as null, so the caller
                        // receives a Boolean?.
                        val _result = _tmp?.let { it != 0 }
                        return _result
                    } finally {
                        it.close()
                    }
                }
            }
            11 -> {
                val key = key
                val arg = arg as SQLiteConnection
                // Reads the channel's updatedId as a Long?; the result is null both when no
                // channel has this id and when the column is NULL.
                arg.prepare("SELECT updatedId FROM channel WHERE channel.id = ?").let {
                    try {
                        it.bindText(1, key)
                        val _result = if (it.step()) {
                            if (it.isNull(0)) {
                                null
                            } else {
                                it.getLong(0)
                            }
                        } else {
                            null
                        }
                        return _result
                    } finally {
                        it.close()
                    }
                }
            }
            12 -> {
                val key = key
                val arg = arg as SQLiteConnection
                // LIMIT 1 means the returned list has at most one ChannelDraft and is empty when
                // the channel has no draft.
                arg.prepare("SELECT * FROM channel_draft WHERE channelId = ? LIMIT 1").let {
                    try {
                        it.bindText(1, key)
                        val _columnIndexOfChannelId: Int = getColumnIndexOrThrow(it, "channelId")
                        val _columnIndexOfDraft: Int = getColumnIndexOrThrow(it, "draft")
                        val _result = mutableListOf<ChannelDraft>()
                        // Each row is mapped by column index found by name above, so a missing
                        // column throws before any row is read; getText is used for both columns,
                        // so they are read as non-null text.
                        while (it.step()) {
                            val _item: ChannelDraft
                            val _tmpChannelId: String
                            _tmpChannelId = it.getText(_columnIndexOfChannelId)
                            val _tmpDraft: String
                            _tmpDraft = it.getText(_columnIndexOfDraft)
                            _item = ChannelDraft(_tmpChannelId, _tmpDraft)
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        it.close()
                    }
                }
            }
            13 -> {
                val key = key
                val arg = arg as SQLiteConnection
                // Removes the pin rows of the channel; no count is returned.
                arg.prepare("DELETE FROM channel_pin WHERE channelId = ?").let {
                    try {
                        it.bindText(1, key)
                        it.step()
                    } finally {
                        it.close()
                    }
                }
                return Unit
            }
            14 -> {
                val key = key
                val arg = arg as SQLiteConnection
                // Deletes every comment whose targetId is key and returns how many rows went.
                return arg.prepare("DELETE FROM comment WHERE targetId = ?").let {
                    try {
                        it.bindText(1, key)
                        it.step()
                        getTotalChangedRows(arg)
                    } finally {
                        it.close()
                    }
                }
            }
            15 -> {
                val key = key
                val arg = arg as SQLiteConnection
                // Deletes the single comment with this id and returns the changed-row count, 0 or
                // 1 when id is unique.
                return arg.prepare("DELETE FROM comment WHERE id = ?").let {
                    try {
                        it.bindText(1, key)
                        it.step()
                        getTotalChangedRows(arg)
                    } finally {
                        it.close()
                    }
                }
            }
            16 -> {
                val key = key
                val arg = arg as SQLiteConnection
                // Removes the community row with this id and returns Unit whether or not a row
                // matched.
                arg.prepare("DELETE FROM communities WHERE id=?").let {
                    try {
                        it.bindText(1, key)
                        it.step()
                    } finally {
                        it.close()
                    }
                }
                return Unit
            }
            17 -> {
                val key = key
                val arg = arg as SQLiteConnection
                return arg.prepare("SELECT COUNT(1) FROM contact WHERE active = 1 AND ?").let {
                    try {
                        it.bindText(1, key)
                        // COUNT always produces one row, so the 0 fallback only applies when step
                        // returns false; the Long count is narrowed to Int.
                        val _tmp = if (it.step()) it.getLong(0).toInt() else 0
                        _tmp
                    } finally {
                        it.close()
                    }
                }
            }
            18 -> {
                val key = key
                val arg = arg as SQLiteConnection
                // Increments the interactions counter in place in one statement, so there is no
                // separate read; an unknown id leaves the table unchanged.
                arg.prepare("UPDATE contact set interactions = interactions + 1 WHERE id = ?").let {
                    try {
                        it.bindText(1, key)
                        it.step()
                    } finally {
                        it.close()
                    }
                }
                return Unit
            }
            19 -> {
                val key = key
                // Unlike the other database branches, this one receives a statement that is
                // already prepared, only binds key to parameter 1, and neither steps nor closes
                // it, so the caller keeps ownership of the statement.
                val arg = arg as SQLiteStatement
                arg.bindText(1, key)
                return Unit
            }
            20 -> {
                val key = key
                val arg = arg as SQLiteConnection
                // Expects exactly one eventRemoteKeys row for this id and builds an EventRemoteKey
                // from it.
                return arg.prepare("SELECT * FROM eventRemoteKeys WHERE id = ?").let {
                    try {
                        it.bindText(1, key)
                        val _columnIndexOfId: Int = getColumnIndexOrThrow(it, "id")
                        val _columnIndexOfPrevPage: Int = getColumnIndexOrThrow(it, "prevPage")
                        val _columnIndexOfNextPage: Int = getColumnIndexOrThrow(it, "nextPage")
                        val _result: EventRemoteKey
                        // Only the first row is read; prevPage and nextPage may be NULL and stay
                        // null, otherwise their Long values are narrowed to Int.
                        if (it.step()) {
                            val _tmpId: String
                            _tmpId = it.getText(_columnIndexOfId)
                            val _tmpPrevPage: Int?
                            if (it.isNull(_columnIndexOfPrevPage)) {
                                _tmpPrevPage = null
                            } else {
                                _tmpPrevPage = it.getLong(_columnIndexOfPrevPage).toInt()
                            }
                            val _tmpNextPage: Int?
                            if (it.isNull(_columnIndexOfNextPage)) {
                                _tmpNextPage = null
                            } else {
                                _tmpNextPage = it.getLong(_columnIndexOfNextPage).toInt()
                            }
                            _result =
                                EventRemoteKey(
                                    _tmpId,
                                    _tmpPrevPage,
                                    _tmpNextPage
                                )
                        } else {
                            // An absent row is an error here, not a null result, so callers must
                            // be sure the key exists or handle IllegalStateException.
                            throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.quaranix.messenger.android.io.persistence.`data`.EventRemoteKey>.")
                        }
                        return _result
                    } finally {
                        it.close()
                    }
                }
            }
            21 -> {
                val key = key
                val arg = arg as SQLiteConnection
                // Deletes all attachment links of the message and returns the number of link rows
                // removed.
                return arg.prepare("DELETE FROM message_attachment WHERE messageId= ?").let {
                    try {
                        it.bindText(1, key)
                        it.step()
                        getTotalChangedRows(arg)
                    } finally {
                        it.close()
                    }
                }
            }
            22 -> {
                val key = key
                val arg = arg as SQLiteConnection
                // Deletes every link that points at this attachment, across all messages, and
                // returns the count.
                return arg.prepare("DELETE FROM message_attachment WHERE attachmentId= ?").let {
                    try {
                        it.bindText(1, key)
                        it.step()
                        getTotalChangedRows(arg)
                    } finally {
                        it.close()
                    }
                }
            }
            23 -> {
                val key = key
                val arg = arg as SQLiteConnection
                // Blanks the message instead of deleting it: text becomes the empty string,
                // hasAttachments 0 and deleted 1, so the row stays in the table.
                arg.prepare("UPDATE message SET hasAttachments=0, message='', deleted=1 WHERE serverId = ? OR id =?").let {
                    try {
                        // key is bound to both parameters, so a row matches whether key holds its
                        // serverId or its local id, and both rows are updated if each matches one
                        // of them.
                        it.bindText(1, key)
                        it.bindText(2, key)
                        it.step()
                    } finally {
                        it.close()
                    }
                }
                return Unit
            }
            24 -> {
                val key = key
                val arg = arg as SQLiteConnection
                // Deletes every message of the channel and returns Unit, without a count.
                arg.prepare("DELETE FROM message WHERE channelId = ?").let {
                    try {
                        it.bindText(1, key)
                        it.step()
                    } finally {
                        it.close()
                    }
                }
                return Unit
            }
            25 -> {
                val key = key
                val arg = arg as SQLiteConnection
                // Newest first with LIMIT 1, so the list holds at most the latest created value of
                // the channel and is empty when the channel has no messages.
                return arg.prepare("SELECT created FROM message WHERE channelId = ? ORDER BY created DESC LIMIT 1").let {
                    try {
                        it.bindText(1, key)
                        val _result = mutableListOf<Long>()
                        // Column 0 is created, read as Long; a NULL created would be read through
                        // getLong without a null check.
                        while (it.step()) {
                            val _item: Long
                            _item = it.getLong(0)
                            _result.add(_item)
                        }
                        _result
                    } finally {
                        it.close()
                    }
                }
            }
            26 -> {
                val key = key
                val arg = arg as SQLiteConnection
                // Runs the same query as kind 25 and returns the same shape: a list with at most
                // one Long.
                return arg.prepare("SELECT created FROM message WHERE channelId = ? ORDER BY created DESC LIMIT 1").let {
                    try {
                        it.bindText(1, key)
                        val _result = mutableListOf<Long>()
                        while (it.step()) {
                            val _item: Long
                            _item = it.getLong(0)
                            _result.add(_item)
                        }
                        _result
                    } finally {
                        it.close()
                    }
                }
            }
            27 -> {
                val key = key
                val arg = arg as SQLiteConnection
                // Deletes the message by id and returns the changed-row count, 0 when no message
                // has that id.
                return arg.prepare("DELETE FROM message WHERE id = ?").let {
                    try {
                        it.bindText(1, key)
                        it.step()
                        getTotalChangedRows(arg)
                    } finally {
                        it.close()
                    }
                }
            }
            28 -> {
                val key = key
                val arg = arg as SQLiteConnection
                // Looks up the sync marker of the channel; the query has no LIMIT, but only the
                // first row is read.
                return arg.prepare("SELECT * FROM messages_syncmarker WHERE channelId = ?").let {
                    try {
                        it.bindText(1, key)
                        val _columnIndexOfChannelId: Int = getColumnIndexOrThrow(it, "channelId")
                        val _columnIndexOfMinLastSyncedUpdatedId: Int =
                            getColumnIndexOrThrow(it, "minLastSyncedUpdatedId")
                        val _columnIndexOfMaxLastSyncedUpdatedId: Int =
                            getColumnIndexOrThrow(it, "maxLastSyncedUpdatedId")
                        val _result: MessagesSyncMarker?
                        if (it.step()) {
                            val _tmpChannelId: String
                            _tmpChannelId = it.getText(_columnIndexOfChannelId)
                            val _tmpMinLastSyncedUpdatedId: Long
                            // Both bounds are read with getLong and without a null check, so they
                            // are treated as non-null columns.
                            _tmpMinLastSyncedUpdatedId = it.getLong(_columnIndexOfMinLastSyncedUpdatedId)
                            val _tmpMaxLastSyncedUpdatedId: Long
                            _tmpMaxLastSyncedUpdatedId = it.getLong(_columnIndexOfMaxLastSyncedUpdatedId)
                            _result =
                                MessagesSyncMarker(
                                    minLastSyncedUpdatedId = _tmpMinLastSyncedUpdatedId,
                                    maxLastSyncedUpdatedId = _tmpMaxLastSyncedUpdatedId,
                                    channelId = _tmpChannelId
                                )
                        } else {
                            // No row means the channel has no marker yet, reported as null instead
                            // of throwing as kind 20 does.
                            _result = null
                        }
                        return _result
                    } finally {
                        it.close()
                    }
                }
            }
            else -> {
                val key = key
                val arg = arg as SQLiteConnection
                // Any kind not matched above, including negative values and values above 28, runs
                // this delete on newColleagues and returns the number of rows removed.
                return arg.prepare("DELETE FROM newColleagues WHERE id = ?").let {
                    try {
                        it.bindText(1, key)
                        it.step()
                        getTotalChangedRows(arg)
                    } finally {
                        it.close()
                    }
                }
            }
        }
    }
}
