/*
 * Runs one of twenty-one numbered operations, or a fallback, on a single input value. The integer
 * queryIndex picks the operation and the string argument supplied at construction parameterises
 * it. Indices 0 to 17 cast the input to an SQLite connection and prepare one SQL statement. They
 * bind the argument, step the statement and close it in a finally block. They return a changed-row
 * count, an Int or Long aggregate, a mapped model object, a list, or Unit. Indices 18 to 20 and
 * the fallback work on a String or a semantics receiver, and an input of the wrong type fails with
 * ClassCastException at the cast.
 */
package app.persistence

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

/**
 * One-argument handler: [queryIndex] picks a database statement bound to [argument],
 * or one of the small semantics and text helpers at the end.
 */
class DatabaseQuery(private val argument: String, private val queryIndex: Int) : Function1<Any?, Any?> {
    /**
     * The branch is chosen from queryIndex on every call, so one instance performs the same
     * operation each time it is invoked. Any index outside 0 to 20, including negative values,
     * reaches the string-combining fallback at the end.
     */
    override fun invoke(input: Any?): Any? = when (queryIndex) {
        0 ->
            run {
                // The cast happens before any statement is prepared, so a wrong input type throws
                // without leaving anything open to close.
                val storageConnection = input as SQLiteConnection
                // Only rows whose personalFeedItem is 0 are removed, so personal feed items for
                // the same appId stay in the table.
                val _stmt = storageConnection.prepare("DELETE FROM news WHERE appId = ? AND personalFeedItem = 0")
                try {
                    val _argIndex = 1
                    _stmt.bindText(_argIndex, argument)
                    _stmt.step()
                    // It is read after step and before close, so this is the number of rows the
                    // delete just removed, and it becomes the branch's result. It is 0 when no row
                    // matched the appId.
                    getTotalChangedRows(storageConnection)
                } finally {
                    // Closing in finally releases the prepared statement even when binding,
                    // stepping or reading a column throws.
                    _stmt.close()
                }
            }
        1 ->
            run {
                val storageConnection = input as SQLiteConnection
                // Only published, non-personal news rows for the appId are counted.
                val _stmt = storageConnection.prepare("SELECT COUNT(*) FROM news WHERE appId=? AND personalFeedItem = 0 AND published = 1")
                try {
                    val _argIndex = 1
                    _stmt.bindText(_argIndex, argument)
                    val _result: Int
                    // COUNT(*) without GROUP BY yields one row, so the else path returning 0 is
                    // only a fallback. toInt keeps the low 32 bits, so a count above Int.MAX_VALUE
                    // would wrap.
                    if (_stmt.step()) {
                        val _tmp: Int
                        _tmp = _stmt.getLong(0).toInt()
                        _result = _tmp
                    } else {
                        _result = 0
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        2 ->
            run {
                val storageConnection = input as SQLiteConnection
                val _stmt = storageConnection.prepare("Select * from poll_answer WHERE widgetId =? AND selected = ? ")
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, argument)
                    _argIndex = 2
                    // Binding 1 to the second placeholder restricts the match to answers marked
                    // selected for this widget.
                    _stmt.bindLong(_argIndex, 1)
                    // Column positions are resolved by name once, before stepping. A missing
                    // column throws before any row is read, and the finally block still closes the
                    // statement.
                    val _columnIndexOfOptionId = getColumnIndexOrThrow(_stmt, "optionId")
                    val _columnIndexOfWidgetId = getColumnIndexOrThrow(_stmt, "widgetId")
                    val _columnIndexOfAnswer = getColumnIndexOrThrow(_stmt, "answer")
                    val _columnIndexOfVoteCount = getColumnIndexOrThrow(_stmt, "voteCount")
                    val _columnIndexOfSelected = getColumnIndexOrThrow(_stmt, "selected")
                    val _columnIndexOfVoteId = getColumnIndexOrThrow(_stmt, "voteId")
                    // Only the first matching row is mapped. Later selected answers for the same
                    // widget are not read, and null is returned when none match.
                    val _result: app.model2.PollAnswer?
                    if (_stmt.step()) {
                        val _tmpOptionId: String
                        _tmpOptionId = _stmt.getText(_columnIndexOfOptionId)
                        val _tmpWidgetId: String
                        _tmpWidgetId = _stmt.getText(_columnIndexOfWidgetId)
                        val _tmpAnswer: String
                        _tmpAnswer = _stmt.getText(_columnIndexOfAnswer)
                        val _tmpVoteCount: Int?
                        if (_stmt.isNull(_columnIndexOfVoteCount)) {
                            _tmpVoteCount = null
                        } else {
                            _tmpVoteCount = _stmt.getLong(_columnIndexOfVoteCount).toInt()
                        }
                        val _tmpSelected: Boolean?
                        val _tmp: Int?
                        if (_stmt.isNull(_columnIndexOfSelected)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(_columnIndexOfSelected).toInt()
                        }
                        // A NULL column stays null instead of defaulting to false. Otherwise any
                        // nonzero stored value maps to true and 0 maps to false, so a stored 2
                        // gives true.
                        _tmpSelected = _tmp?.let { it != 0 }
                        val _tmpVoteId: String?
                        if (_stmt.isNull(_columnIndexOfVoteId)) {
                            _tmpVoteId = null
                        } else {
                            _tmpVoteId = _stmt.getText(_columnIndexOfVoteId)
                        }
                        // The values are passed positionally in the order they were read:
                        // optionId, widgetId, answer, voteCount, selected, voteId.
                        _result = app.model2.PollAnswer(_tmpOptionId,_tmpWidgetId,_tmpAnswer,_tmpVoteCount,_tmpSelected,_tmpVoteId)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        3 ->
            run {
                val storageConnection = input as SQLiteConnection
                // Returns every answer of the widget sorted by optionId. When the widget has no
                // answers the result is an empty list, not null.
                val _stmt = storageConnection.prepare("SELECT * FROM poll_answer WHERE widgetId =? ORDER BY optionId ASC")
                try {
                    val _argIndex = 1
                    _stmt.bindText(_argIndex, argument)
                    val _columnIndexOfOptionId = getColumnIndexOrThrow(_stmt, "optionId")
                    val _columnIndexOfWidgetId = getColumnIndexOrThrow(_stmt, "widgetId")
                    val _columnIndexOfAnswer = getColumnIndexOrThrow(_stmt, "answer")
                    val _columnIndexOfVoteCount = getColumnIndexOrThrow(_stmt, "voteCount")
                    val _columnIndexOfSelected = getColumnIndexOrThrow(_stmt, "selected")
                    val _columnIndexOfVoteId = getColumnIndexOrThrow(_stmt, "voteId")
                    val _result: MutableList<app.model2.PollAnswer> = mutableListOf()
                    // Each step advances one row and builds one PollAnswer, and the loop ends when
                    // step returns false.
                    while (_stmt.step()) {
                        val _item: app.model2.PollAnswer
                        val _tmpOptionId: String
                        _tmpOptionId = _stmt.getText(_columnIndexOfOptionId)
                        val _tmpWidgetId: String
                        _tmpWidgetId = _stmt.getText(_columnIndexOfWidgetId)
                        val _tmpAnswer: String
                        _tmpAnswer = _stmt.getText(_columnIndexOfAnswer)
                        val _tmpVoteCount: Int?
                        if (_stmt.isNull(_columnIndexOfVoteCount)) {
                            _tmpVoteCount = null
                        } else {
                            _tmpVoteCount = _stmt.getLong(_columnIndexOfVoteCount).toInt()
                        }
                        val _tmpSelected: Boolean?
                        val _tmp_1: Int?
                        if (_stmt.isNull(_columnIndexOfSelected)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getLong(_columnIndexOfSelected).toInt()
                        }
                        _tmpSelected = _tmp_1?.let { it != 0 }
                        val _tmpVoteId: String?
                        if (_stmt.isNull(_columnIndexOfVoteId)) {
                            _tmpVoteId = null
                        } else {
                            _tmpVoteId = _stmt.getText(_columnIndexOfVoteId)
                        }
                        _item = app.model2.PollAnswer(_tmpOptionId,_tmpWidgetId,_tmpAnswer,_tmpVoteCount,_tmpSelected,_tmpVoteId)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        4 ->
            run {
                val storageConnection = input as SQLiteConnection
                // Binding 1 counts only selected answers. COUNT of a column skips NULLs, so a
                // selected answer whose voteCount is NULL is not counted.
                val _stmt = storageConnection.prepare("Select COUNT(voteCount) from poll_answer WHERE widgetId =? AND selected = ? ")
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, argument)
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, 1)
                    val _result: Int?
                    if (_stmt.step()) {
                        val _tmp: Int?
                        if (_stmt.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(0).toInt()
                        }
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        5 ->
            run {
                val storageConnection = input as SQLiteConnection
                // Unlike the count in index 4, this sums voteCount over all answers of the widget
                // regardless of selection.
                val _stmt = storageConnection.prepare("Select SUM(voteCount) from poll_answer WHERE widgetId =? ")
                try {
                    val _argIndex = 1
                    _stmt.bindText(_argIndex, argument)
                    // The result is a non-nullable Int, set to 0 only when step yields no row.
                    val _result: Int
                    if (_stmt.step()) {
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(0).toInt()
                        _result = _tmp_1
                    } else {
                        _result = 0
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        6 ->
            run {
                val storageConnection = input as SQLiteConnection
                val _stmt = storageConnection.prepare("UPDATE timelineItems SET  bookMarkId = ? WHERE bookMarkId = ?")
                try {
                    var _argIndex = 1
                    // The first placeholder receives a fixed empty text and the second receives
                    // the argument. Every timeline row carrying that bookmark id has its
                    // bookMarkId overwritten, and no changed-row count is returned.
                    _stmt.bindText(_argIndex, "")
                    _argIndex = 2
                    _stmt.bindText(_argIndex, argument)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
        7 ->
            run {
                val storageConnection = input as SQLiteConnection
                val _stmt = storageConnection.prepare("UPDATE timelineItems SET unread = ? WHERE id = ?")
                try {
                    var _argIndex = 1
                    // Binds 0 as the unread value for each timeline item whose id equals the
                    // argument.
                    _stmt.bindLong(_argIndex, 0L.toLong())
                    _argIndex = 2
                    _stmt.bindText(_argIndex, argument)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
        8 ->
            run {
                val storageConnection = input as SQLiteConnection
                val _stmt = storageConnection.prepare("DELETE FROM timelineItems WHERE timelineSenderId = ?")
                try {
                    val _argIndex = 1
                    _stmt.bindText(_argIndex, argument)
                    _stmt.step()
                    // Returns how many timeline items from that sender were deleted.
                    getTotalChangedRows(storageConnection)
                } finally {
                    _stmt.close()
                }
            }
        9 ->
            run {
                val storageConnection = input as SQLiteConnection
                val _stmt = storageConnection.prepare("UPDATE timelineItems SET savedBookmark = ? WHERE bookMarkId = ?")
                try {
                    var _argIndex = 1
                    // Writes 0 to savedBookmark for rows with the given bookMarkId and leaves
                    // bookMarkId unchanged. Index 6 does the reverse: it rewrites bookMarkId and
                    // leaves savedBookmark alone.
                    _stmt.bindLong(_argIndex, 0L.toLong())
                    _argIndex = 2
                    _stmt.bindText(_argIndex, argument)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
        10 ->
            run {
                val storageConnection = input as SQLiteConnection
                val _stmt = storageConnection.prepare("UPDATE timelineItems SET isPostConfirmed = ? WHERE remoteReference = ?")
                try {
                    var _argIndex = 1
                    // Binds 1 to flag rows matched by remoteReference as confirmed. Rows already
                    // confirmed are rewritten with the same value.
                    _stmt.bindLong(_argIndex, 1L.toLong())
                    _argIndex = 2
                    _stmt.bindText(_argIndex, argument)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
        11 ->
            run {
                val storageConnection = input as SQLiteConnection
                val _stmt = storageConnection.prepare("DELETE FROM timelineItems WHERE id = ?")
                try {
                    val _argIndex = 1
                    _stmt.bindText(_argIndex, argument)
                    _stmt.step()
                    // The removed count is the result, so 0 means no timeline item had that id.
                    getTotalChangedRows(storageConnection)
                } finally {
                    _stmt.close()
                }
            }
        12 ->
            run {
                val storageConnection = input as SQLiteConnection
                val _stmt = storageConnection.prepare("SELECT COUNT(*) FROM timelineItems WHERE timelineSenderId = ? ORDER BY internalId ASC")
                try {
                    val _argIndex = 1
                    _stmt.bindText(_argIndex, argument)
                    val _result: Int
                    // Counts the sender's timeline items. It falls back to 0 without a row, the
                    // same way index 1 does.
                    if (_stmt.step()) {
                        val _tmp: Int
                        _tmp = _stmt.getLong(0).toInt()
                        _result = _tmp
                    } else {
                        _result = 0
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        13 ->
            run {
                val storageConnection = input as SQLiteConnection
                // LOWER applies only to the bound argument, not to the stored id. An argument "EN"
                // matches a stored id "en" but not a stored "EN".
                val _stmt = storageConnection.prepare("SELECT * FROM custom_translations WHERE id = LOWER(?)")
                try {
                    val _argIndex = 1
                    _stmt.bindText(_argIndex, argument)
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfCustomTranslation = getColumnIndexOrThrow(_stmt, "customTranslation")
                    val _result: app.model2.TranslationsEntity?
                    if (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpCustomTranslation: String
                        _tmpCustomTranslation = _stmt.getText(_columnIndexOfCustomTranslation)
                        // Both columns are read as non-null text and only the first row is mapped.
                        // The result is null when no id matches.
                        _result = app.model2.TranslationsEntity(_tmpId,_tmpCustomTranslation)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        14 ->
            run {
                val storageConnection = input as SQLiteConnection
                // SUM over no rows is NULL, so a contact with no counter rows yields null rather
                // than 0, and callers receive a nullable Long.
                val _stmt = storageConnection.prepare("SELECT sum(unread_message_count.count) FROM unread_message_count WHERE unread_message_count.contactId = ?")
                try {
                    val _argIndex = 1
                    _stmt.bindText(_argIndex, argument)
                    val _result: Long?
                    if (_stmt.step()) {
                        val _tmp: Long?
                        if (_stmt.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(0)
                        }
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        15 ->
            run {
                val storageConnection = input as SQLiteConnection
                // Removes counter rows by channelId, whereas index 14 reads them by contactId. It
                // returns Unit instead of a changed-row count.
                val _stmt = storageConnection.prepare("DELETE FROM unread_message_count WHERE channelId = ?")
                try {
                    val _argIndex = 1
                    _stmt.bindText(_argIndex, argument)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
        16 ->
            run {
                val storageConnection = input as SQLiteConnection
                val _stmt = storageConnection.prepare("SELECT * FROM video_preview_data WHERE id = ?")
                try {
                    val _argIndex = 1
                    _stmt.bindText(_argIndex, argument)
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfThumbnailUrl = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
                    val _result: app.model2.VideoPreviewData?
                    if (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpThumbnailUrl: String?
                        if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
                            _tmpThumbnailUrl = null
                        } else {
                            _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
                        }
                        _result = app.model2.VideoPreviewData(_tmpId,_tmpThumbnailUrl)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        17 ->
            run {
                val storageConnection = input as SQLiteConnection
                val _stmt = storageConnection.prepare("DELETE FROM widget WHERE parentId = ?")
                try {
                    val _argIndex = 1
                    _stmt.bindText(_argIndex, argument)
                    _stmt.step()
                    // Returns how many widget rows with that parentId were removed.
                    getTotalChangedRows(storageConnection)
                } finally {
                    _stmt.close()
                }
            }
        // Compares the input string with the argument for equality and returns a Boolean. A
        // non-String input throws ClassCastException.
        18 ->
            (input as String) == argument
        19 ->
            run {
                // Sets the argument as the content description and marks the element with
                // Role.Image. Accessibility services then treat the element as an image labelled
                // with the argument. The branch returns Unit.
                val semantics = input as SemanticsPropertyReceiver
                semantics.contentDescription = argument
                semantics.role = Role.Image
                Unit
            }
        // Puts the argument in front of the input, so argument "ab" and input "cd" give "abcd".
        20 ->
            argument + (input as String)
        else ->
            run {
                // Blank lines become the argument unless they are already at least as long.
                val data = input as String
                // Worked cases with argument "abc": input of two spaces (length 2, below 3)
                // returns "abc", and input of four spaces is returned unchanged. Input "x" is not
                // blank, so it gives "abcx".
                if (data.isBlank())
                    if (data.length < argument.length) argument else data
                 else
                    argument + data
            }
    }
}
