/*
 * Looks up a single Message2 on an open SQLite connection from one string value, in one of two
 * ways chosen by arity. With 0 the value is a channelId, and the query returns that channel's
 * message with the largest created value. Any other arity treats the value as a serverId and
 * returns the first matching row. Both branches resolve every column index by name first, then map
 * at most one row into Message2, and return null when the query yields no row. Each branch closes
 * its statement in a finally block.
 */
package app.persistence

import com.quaranix.messenger.android.io.model.NotificationType
import app.model2.Message2
import app.model2.SyncingState
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndexOrThrow

public class MessageLookup(val `MessageLookup$value`: String, val `MessageLookup$this`: MessageDao, val `MessageLookup$arity`: Int) : Function1<SQLiteConnection, Message2?> {
    override fun invoke(_connection: SQLiteConnection): Message2? {
        when (`MessageLookup$arity`) {
            0 -> {
                // ORDER BY created DESC with LIMIT 1 picks the newest message in the channel; when
                // two messages share the same created value, the query does not fix which one
                // comes back.
                val _sql: String = "SELECT * FROM message WHERE channelId = ? ORDER BY created DESC LIMIT 1"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // The channelId is bound at position 1, the query's only placeholder, so it is
                    // the sole input.
                    _stmt.bindText(_argIndex, `MessageLookup$value`)
                    // SELECT * leaves column order to the table definition, so each index is
                    // looked up by name. getColumnIndexOrThrow throws if any of these columns is
                    // missing, before a row is read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
                    val _columnIndexOfChannelId: Int = getColumnIndexOrThrow(_stmt, "channelId")
                    val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
                    val _columnIndexOfNotificationType: Int =
                        getColumnIndexOrThrow(_stmt, "notificationType")
                    val _columnIndexOfNotificationArg1: Int =
                        getColumnIndexOrThrow(_stmt, "notificationArg1")
                    val _columnIndexOfNotificationArg2: Int =
                        getColumnIndexOrThrow(_stmt, "notificationArg2")
                    val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
                    val _columnIndexOfContact: Int = getColumnIndexOrThrow(_stmt, "contact")
                    val _columnIndexOfUpdatedId: Int = getColumnIndexOrThrow(_stmt, "updatedId")
                    val _columnIndexOfSyncingState: Int = getColumnIndexOrThrow(_stmt, "syncingState")
                    val _columnIndexOfHasAttachments: Int =
                        getColumnIndexOrThrow(_stmt, "hasAttachments")
                    val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
                    val _result: Message2?
                    if (_stmt.step()) {
                        val _tmpId: String
                        // id, channelId, created and updatedId are read without a NULL check, so
                        // they are treated as required columns; the nullable ones are checked with
                        // isNull first.
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpServerId: String?
                        if (_stmt.isNull(_columnIndexOfServerId)) {
                            _tmpServerId = null
                        } else {
                            _tmpServerId = _stmt.getText(_columnIndexOfServerId)
                        }
                        val _tmpChannelId: String
                        _tmpChannelId = _stmt.getText(_columnIndexOfChannelId)
                        val _tmpMessage: String?
                        if (_stmt.isNull(_columnIndexOfMessage)) {
                            _tmpMessage = null
                        } else {
                            _tmpMessage = _stmt.getText(_columnIndexOfMessage)
                        }
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfNotificationType)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfNotificationType)
                        }
                        val _tmpNotificationType: NotificationType?
                        if (_tmp != null) {
                            _tmpNotificationType = com.quaranix.messenger.android.io.model.NotificationType.fromType(_tmp)
                        } else {
                            _tmpNotificationType = null
                        }
                        val _tmpNotificationArg1: String?
                        if (_stmt.isNull(_columnIndexOfNotificationArg1)) {
                            _tmpNotificationArg1 = null
                        } else {
                            _tmpNotificationArg1 = _stmt.getText(_columnIndexOfNotificationArg1)
                        }
                        val _tmpNotificationArg2: String?
                        if (_stmt.isNull(_columnIndexOfNotificationArg2)) {
                            _tmpNotificationArg2 = null
                        } else {
                            _tmpNotificationArg2 = _stmt.getText(_columnIndexOfNotificationArg2)
                        }
                        val _tmpCreated: Long
                        _tmpCreated = _stmt.getLong(_columnIndexOfCreated)
                        val _tmpContact: String?
                        if (_stmt.isNull(_columnIndexOfContact)) {
                            _tmpContact = null
                        } else {
                            _tmpContact = _stmt.getText(_columnIndexOfContact)
                        }
                        val _tmpUpdatedId: Long
                        _tmpUpdatedId = _stmt.getLong(_columnIndexOfUpdatedId)
                        val _tmpSyncingState: SyncingState
                        val _tmp_1: String
                        _tmp_1 = _stmt.getText(_columnIndexOfSyncingState)
                        // syncingState is stored as the name of an enum constant. valueOf rebuilds
                        // the constant and throws IllegalArgumentException for text that matches
                        // no constant, such as a stored name whose constant was later renamed.
                        val _tmpConvertedState: SyncingState? =
                            if (_tmp_1 != null) SyncingState.valueOf(_tmp_1) else null
                        if (_tmpConvertedState == null) {
                            throw IllegalStateException("Expected NON-NULL 'com.quaranix.messenger.android.io.persistence.`data`.SyncingState', but it was NULL.")
                        }
                        _tmpSyncingState = _tmpConvertedState
                        // hasAttachments may be NULL: NULL stays null, 0 becomes false, and any
                        // other number becomes true.
                        val _tmp_2: Int?
                        if (_stmt.isNull(_columnIndexOfHasAttachments)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getLong(_columnIndexOfHasAttachments).toInt()
                        }
                        val _tmpHasAttachments: Boolean?
                        if (_tmp_2 == null) {
                            _tmpHasAttachments = null
                        } else {
                            _tmpHasAttachments = (_tmp_2 != 0)
                        }
                        val _tmpDeleted: Boolean
                        val _tmp_3: Int
                        // deleted has no NULL branch. The stored integer is narrowed with toInt
                        // and compared with zero, so 1 yields true and 0 yields false.
                        _tmp_3 = _stmt.getLong(_columnIndexOfDeleted).toInt()
                        _tmpDeleted = (_tmp_3 != 0)
                        // The thirteen values are passed by position, so their order must match
                        // the order of the Message2 constructor's parameters.
                        _result = Message2(_tmpId,_tmpServerId,_tmpChannelId,_tmpMessage,_tmpNotificationType,_tmpNotificationArg1,_tmpNotificationArg2,_tmpCreated,_tmpContact,_tmpUpdatedId,_tmpSyncingState,_tmpHasAttachments,_tmpDeleted)
                    } else {
                        _result = null
                    }
                    // A return inside try still runs finally, so the statement is closed before
                    // the caller receives the result.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // Looks up a message by serverId. If several rows share that serverId, LIMIT 1
                // returns only one of them, and without ORDER BY the query does not fix which.
                val _sql_1: String = "SELECT * FROM message WHERE serverId = ? LIMIT 1"
                val _stmt_1: SQLiteStatement = _connection.prepare(_sql_1)
                try {
                    var _argIndex_1: Int = 1
                    // The serverId is bound as text at position 1. A message whose serverId column
                    // is NULL can never match, because NULL = ? is never true in SQL.
                    _stmt_1.bindText(_argIndex_1, `MessageLookup$value`)
                    // Indexes are resolved by name, as in the channel branch; a missing column
                    // throws before step runs, and finally still closes the statement.
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt_1, "id")
                    val _columnIndexOfServerId_1: Int = getColumnIndexOrThrow(_stmt_1, "serverId")
                    val _columnIndexOfChannelId_1: Int = getColumnIndexOrThrow(_stmt_1, "channelId")
                    val _columnIndexOfMessage_1: Int = getColumnIndexOrThrow(_stmt_1, "message")
                    val _columnIndexOfNotificationType_1: Int =
                        getColumnIndexOrThrow(_stmt_1, "notificationType")
                    val _columnIndexOfNotificationArg1_1: Int =
                        getColumnIndexOrThrow(_stmt_1, "notificationArg1")
                    val _columnIndexOfNotificationArg2_1: Int =
                        getColumnIndexOrThrow(_stmt_1, "notificationArg2")
                    val _columnIndexOfCreated_1: Int = getColumnIndexOrThrow(_stmt_1, "created")
                    val _columnIndexOfContact_1: Int = getColumnIndexOrThrow(_stmt_1, "contact")
                    val _columnIndexOfUpdatedId_1: Int = getColumnIndexOrThrow(_stmt_1, "updatedId")
                    val _columnIndexOfSyncingState_1: Int =
                        getColumnIndexOrThrow(_stmt_1, "syncingState")
                    val _columnIndexOfHasAttachments_1: Int =
                        getColumnIndexOrThrow(_stmt_1, "hasAttachments")
                    val _columnIndexOfDeleted_1: Int = getColumnIndexOrThrow(_stmt_1, "deleted")
                    val _result_1: Message2?
                    if (_stmt_1.step()) {
                        val _tmpId_1: String
                        _tmpId_1 = _stmt_1.getText(_columnIndexOfId_1)
                        val _tmpServerId_1: String?
                        if (_stmt_1.isNull(_columnIndexOfServerId_1)) {
                            _tmpServerId_1 = null
                        } else {
                            _tmpServerId_1 = _stmt_1.getText(_columnIndexOfServerId_1)
                        }
                        val _tmpChannelId_1: String
                        _tmpChannelId_1 = _stmt_1.getText(_columnIndexOfChannelId_1)
                        val _tmpMessage_1: String?
                        if (_stmt_1.isNull(_columnIndexOfMessage_1)) {
                            _tmpMessage_1 = null
                        } else {
                            _tmpMessage_1 = _stmt_1.getText(_columnIndexOfMessage_1)
                        }
                        val _tmp_4: String?
                        if (_stmt_1.isNull(_columnIndexOfNotificationType_1)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _stmt_1.getText(_columnIndexOfNotificationType_1)
                        }
                        val _tmpNotificationType_1: NotificationType?
                        if (_tmp_4 != null) {
                            // Only non-null notification text goes through fromType; a NULL column
                            // gives a null type.
                            _tmpNotificationType_1 = com.quaranix.messenger.android.io.model.NotificationType.fromType(_tmp_4)
                        } else {
                            _tmpNotificationType_1 = null
                        }
                        val _tmpNotificationArg1_1: String?
                        if (_stmt_1.isNull(_columnIndexOfNotificationArg1_1)) {
                            _tmpNotificationArg1_1 = null
                        } else {
                            _tmpNotificationArg1_1 = _stmt_1.getText(_columnIndexOfNotificationArg1_1)
                        }
                        val _tmpNotificationArg2_1: String?
                        if (_stmt_1.isNull(_columnIndexOfNotificationArg2_1)) {
                            _tmpNotificationArg2_1 = null
                        } else {
                            _tmpNotificationArg2_1 = _stmt_1.getText(_columnIndexOfNotificationArg2_1)
                        }
                        val _tmpCreated_1: Long
                        _tmpCreated_1 = _stmt_1.getLong(_columnIndexOfCreated_1)
                        val _tmpContact_1: String?
                        if (_stmt_1.isNull(_columnIndexOfContact_1)) {
                            _tmpContact_1 = null
                        } else {
                            _tmpContact_1 = _stmt_1.getText(_columnIndexOfContact_1)
                        }
                        val _tmpUpdatedId_1: Long
                        _tmpUpdatedId_1 = _stmt_1.getLong(_columnIndexOfUpdatedId_1)
                        val _tmpSyncingState_1: SyncingState
                        val _tmp_5: String
                        // syncingState is read as text and rebuilt with valueOf, which throws
                        // IllegalArgumentException for a name that matches no SyncingState
                        // constant.
                        _tmp_5 = _stmt_1.getText(_columnIndexOfSyncingState_1)
                        val _tmpConvertedState_1: SyncingState? =
                            if (_tmp_5 != null) SyncingState.valueOf(_tmp_5) else null
                        if (_tmpConvertedState_1 == null) {
                            throw IllegalStateException("Expected NON-NULL 'com.quaranix.messenger.android.io.persistence.`data`.SyncingState', but it was NULL.")
                        }
                        _tmpSyncingState_1 = _tmpConvertedState_1
                        val _tmp_6: Int?
                        if (_stmt_1.isNull(_columnIndexOfHasAttachments_1)) {
                            _tmp_6 = null
                        } else {
                            // A stored 1 gives true, 0 gives false, and NULL leaves hasAttachments
                            // null.
                            _tmp_6 = _stmt_1.getLong(_columnIndexOfHasAttachments_1).toInt()
                        }
                        val _tmpHasAttachments_1: Boolean?
                        if (_tmp_6 == null) {
                            _tmpHasAttachments_1 = null
                        } else {
                            _tmpHasAttachments_1 = (_tmp_6 != 0)
                        }
                        val _tmpDeleted_1: Boolean
                        val _tmp_7: Int
                        // deleted is required: it is narrowed to Int and compared with zero,
                        // exactly as in the channel branch.
                        _tmp_7 = _stmt_1.getLong(_columnIndexOfDeleted_1).toInt()
                        _tmpDeleted_1 = (_tmp_7 != 0)
                        _result_1 = Message2(_tmpId_1,_tmpServerId_1,_tmpChannelId_1,_tmpMessage_1,_tmpNotificationType_1,_tmpNotificationArg1_1,_tmpNotificationArg2_1,_tmpCreated_1,_tmpContact_1,_tmpUpdatedId_1,_tmpSyncingState_1,_tmpHasAttachments_1,_tmpDeleted_1)
                    } else {
                        // If no message has this serverId, the result is null rather than an
                        // exception.
                        _result_1 = null
                    }
                    return _result_1
                } finally {
                    // Closes the statement on every exit, including exceptions from
                    // getColumnIndexOrThrow or valueOf.
                    _stmt_1.close()
                }
            }
        }
    }
}
