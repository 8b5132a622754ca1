/*
 * Reads one comment row, chosen by its id, on whatever connection the instance is invoked with,
 * and shapes the result by caseIndex. Each branch prepares its own statement, binds commentId to
 * the single placeholder, steps at most once, and closes the statement in a finally block, so the
 * statement is released whether the branch returns or throws. The two full-row branches map the
 * same nineteen columns in the same way. Nullable columns are tested with isNull before they are
 * read, and integer flags become Booleans by comparison with zero. The permissions and like-count
 * text pass through the DAO's converters.
 */
package app.persistence

import app.model2.Comment
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndexOrThrow

// caseIndex 0: comment that must exist, 1: comment or null, else: like count of the comment.
internal class CommentByIdQuery(
    private val commentId: String,
    private val dao: CommentDao,
    private val caseIndex: Int
) : Function1<SQLiteConnection, Any?> {
    /**
     * Dispatches on caseIndex once per call; nothing is cached between calls, so every invocation
     * queries the database afresh.
     */
    override fun invoke(connection: SQLiteConnection): Any? {
        when (caseIndex) {
            0 -> {
                // All columns are selected so that each one can be located by name below rather
                // than by position.
                val _sql: String = "SELECT * FROM comment WHERE id = ?"
                // prepare compiles the SQL on this connection, and the statement must be closed
                // afterwards, which the finally block below guarantees.
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                try {
                    // Placeholders are numbered from 1; this query has exactly one, and it is
                    // filled with commentId as text.
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, commentId)
                    // Column positions are looked up by name before stepping.
                    // getColumnIndexOrThrow throws if the result lacks a column, so a table
                    // without, say, isTranslatable fails here before any row is read, and the
                    // finally block still closes the statement.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTargetId: Int = getColumnIndexOrThrow(_stmt, "targetId")
                    val _columnIndexOfTargetTypeName: Int = getColumnIndexOrThrow(_stmt,
                        "targetTypeName")
                    val _columnIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "senderId")
                    val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
                    val _columnIndexOfModified: Int = getColumnIndexOrThrow(_stmt, "modified")
                    val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
                    val _columnIndexOfEdited: Int = getColumnIndexOrThrow(_stmt, "edited")
                    val _columnIndexOfRemoved: Int = getColumnIndexOrThrow(_stmt, "removed")
                    val _columnIndexOfIsReported: Int = getColumnIndexOrThrow(_stmt, "isReported")
                    val _columnIndexOfPermissions: Int = getColumnIndexOrThrow(_stmt,
                        "permissions")
                    val _columnIndexOfSubCommentCount: Int = getColumnIndexOrThrow(_stmt,
                        "subCommentCount")
                    val _columnIndexOfLikeCountResponse: Int = getColumnIndexOrThrow(_stmt,
                        "likeCountResponse")
                    val _columnIndexOfSubscriptionToken: Int = getColumnIndexOrThrow(_stmt,
                        "subscriptionToken")
                    val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
                    val _columnIndexOfSubscribedForNotifications: Int = getColumnIndexOrThrow(_stmt,
                        "subscribedForNotifications")
                    val _columnIndexOfTranslatedMessage: Int = getColumnIndexOrThrow(_stmt,
                        "translatedMessage")
                    val _columnIndexOfIsTranslationDisplayed: Int = getColumnIndexOrThrow(_stmt,
                        "isTranslationDisplayed")
                    val _columnIndexOfIsTranslatable: Int = getColumnIndexOrThrow(_stmt,
                        "isTranslatable")
                    // Assigned only in the row-found branch; the other branch throws, so the
                    // non-null return type holds.
                    val _result: Comment
                    // Only the first row is read; step returning false means no comment has this
                    // id.
                    if (_stmt.step()) {
                        val _tmpId: String
                        // Among the text columns, the id is the only one read without an isNull
                        // test, because it feeds a non-null String.
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpTargetId: String?
                        if (_stmt.isNull(_columnIndexOfTargetId)) {
                            _tmpTargetId = null
                        } else {
                            _tmpTargetId = _stmt.getText(_columnIndexOfTargetId)
                        }
                        // The enum is stored as its name in text form; NULL stays null and is
                        // never passed to valueOf.
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfTargetTypeName)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfTargetTypeName)
                        }
                        // valueOf needs the exact constant name, case included; text that matches
                        // no constant throws IllegalArgumentException, which aborts the whole
                        // read.
                        val _tmpTargetTypeName: TargetTypeEnum?
                        _tmpTargetTypeName = _tmp?.let { TargetTypeEnum.valueOf(it) }
                        val _tmpSenderId: String?
                        if (_stmt.isNull(_columnIndexOfSenderId)) {
                            _tmpSenderId = null
                        } else {
                            _tmpSenderId = _stmt.getText(_columnIndexOfSenderId)
                        }
                        val _tmpCreated: Long
                        // created and modified are read without isNull tests; a NULL in either
                        // would come back from getLong as 0.
                        _tmpCreated = _stmt.getLong(_columnIndexOfCreated)
                        val _tmpModified: Long
                        _tmpModified = _stmt.getLong(_columnIndexOfModified)
                        val _tmpMessage: String?
                        if (_stmt.isNull(_columnIndexOfMessage)) {
                            _tmpMessage = null
                        } else {
                            _tmpMessage = _stmt.getText(_columnIndexOfMessage)
                        }
                        // edited is a three-state flag: NULL maps to null, 0 maps to false, and
                        // any other integer, such as 1 or 5, maps to true.
                        val _tmpEdited: Boolean?
                        val _tmp_1: Int?
                        if (_stmt.isNull(_columnIndexOfEdited)) {
                            _tmp_1 = null
                        } else {
                            // A stored 1 becomes the Int 1 and then true; the Long is narrowed to
                            // Int before it is compared with zero.
                            _tmp_1 = _stmt.getLong(_columnIndexOfEdited).toInt()
                        }
                        _tmpEdited = _tmp_1?.let { it != 0 }
                        // removed is non-null, so it is read without an isNull test, and only a
                        // stored 0 gives false.
                        val _tmpRemoved: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _stmt.getLong(_columnIndexOfRemoved).toInt()
                        _tmpRemoved = _tmp_2 != 0
                        val _tmpIsReported: Boolean?
                        val _tmp_3: Int?
                        if (_stmt.isNull(_columnIndexOfIsReported)) {
                            _tmp_3 = null
                        } else {
                            // isReported uses the same three-state mapping as edited.
                            _tmp_3 = _stmt.getLong(_columnIndexOfIsReported).toInt()
                        }
                        _tmpIsReported = _tmp_3?.let { it != 0 }
                        val _tmpPermissions: PermissionsResponse?
                        val _tmp_4: String?
                        if (_stmt.isNull(_columnIndexOfPermissions)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _stmt.getText(_columnIndexOfPermissions)
                        }
                        // The converter receives null when the column is NULL; whatever it returns
                        // in that case is passed through unchanged.
                        _tmpPermissions = dao.converters.decodePermissions(_tmp_4)
                        val _tmpSubCommentCount: Int?
                        val _tmp_5: Int?
                        if (_stmt.isNull(_columnIndexOfSubCommentCount)) {
                            _tmp_5 = null
                        } else {
                            // The count is read as a Long and narrowed with toInt, which keeps
                            // only the low 32 bits.
                            _tmp_5 = _stmt.getLong(_columnIndexOfSubCommentCount).toInt()
                        }
                        // Unlike the flags, the count stays a number, and NULL is still null.
                        _tmpSubCommentCount = _tmp_5
                        val _tmpLikeCountResponse: LikeCountResponse?
                        val _tmp_6: String?
                        if (_stmt.isNull(_columnIndexOfLikeCountResponse)) {
                            _tmp_6 = null
                        } else {
                            // The like count is stored as text and is decoded only by the
                            // converter on the next step.
                            _tmp_6 = _stmt.getText(_columnIndexOfLikeCountResponse)
                        }
                        // Same null handling as permissions, but through the like-count decoder.
                        _tmpLikeCountResponse = dao.converters.decodeLikeCount(_tmp_6)
                        val _tmpSubscriptionToken: String?
                        if (_stmt.isNull(_columnIndexOfSubscriptionToken)) {
                            _tmpSubscriptionToken = null
                        } else {
                            // Nullable text columns like this one keep NULL as null and otherwise
                            // pass the stored text through without conversion.
                            _tmpSubscriptionToken = _stmt.getText(_columnIndexOfSubscriptionToken)
                        }
                        val _tmpParentId: String?
                        if (_stmt.isNull(_columnIndexOfParentId)) {
                            _tmpParentId = null
                        } else {
                            // parentId is copied as stored text; this query does not look up the
                            // parent row.
                            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
                        }
                        // subscribedForNotifications, isTranslationDisplayed and isTranslatable
                        // are non-null Booleans, read the same way as removed.
                        val _tmpSubscribedForNotifications: Boolean
                        val _tmp_7: Int
                        _tmp_7 = _stmt.getLong(_columnIndexOfSubscribedForNotifications).toInt()
                        _tmpSubscribedForNotifications = _tmp_7 != 0
                        val _tmpTranslatedMessage: String?
                        if (_stmt.isNull(_columnIndexOfTranslatedMessage)) {
                            _tmpTranslatedMessage = null
                        } else {
                            // The translated message is read independently of the
                            // isTranslationDisplayed flag below; the two are not checked against
                            // each other.
                            _tmpTranslatedMessage = _stmt.getText(_columnIndexOfTranslatedMessage)
                        }
                        val _tmpIsTranslationDisplayed: Boolean
                        val _tmp_8: Int
                        _tmp_8 = _stmt.getLong(_columnIndexOfIsTranslationDisplayed).toInt()
                        _tmpIsTranslationDisplayed = _tmp_8 != 0
                        val _tmpIsTranslatable: Boolean
                        val _tmp_9: Int
                        _tmp_9 = _stmt.getLong(_columnIndexOfIsTranslatable).toInt()
                        _tmpIsTranslatable = _tmp_9 != 0
                        _result = Comment(_tmpId, _tmpTargetId, _tmpTargetTypeName, _tmpSenderId,
                            _tmpCreated, _tmpModified, _tmpMessage, _tmpEdited, _tmpRemoved,
                            _tmpIsReported, _tmpPermissions, _tmpSubCommentCount, _tmpLikeCountResponse,
                            _tmpSubscriptionToken, _tmpParentId, _tmpSubscribedForNotifications,
                            _tmpTranslatedMessage, _tmpIsTranslationDisplayed, _tmpIsTranslatable)
                    } else {
                        // error throws IllegalStateException for an unknown id; this is the only
                        // difference from case 1, which answers null instead.
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.quaranix.messenger.android.io.persistence.`data`.Comment>.")
                    }
                    // The value is returned inside try, so the finally block closes the statement
                    // after the value has been computed.
                    return _result
                } finally {
                    // Runs after both the return and the throw, so the statement is never left
                    // open.
                    _stmt.close()
                }
            }
            // Repeats the query and column mapping of case 0 line for line; any change to the
            // mapping must be made in both branches to keep them matched.
            1 -> {
                val _sql_1: String = "SELECT * FROM comment WHERE id = ?"
                // A fresh statement is prepared; none is shared with case 0.
                val _stmt_1: SQLiteStatement = connection.prepare(_sql_1)
                try {
                    var _argIndex_1: Int = 1
                    _stmt_1.bindText(_argIndex_1, commentId)
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt_1, "id")
                    val _columnIndexOfTargetId_1: Int = getColumnIndexOrThrow(_stmt_1, "targetId")
                    val _columnIndexOfTargetTypeName_1: Int = getColumnIndexOrThrow(_stmt_1,
                        "targetTypeName")
                    val _columnIndexOfSenderId_1: Int = getColumnIndexOrThrow(_stmt_1, "senderId")
                    val _columnIndexOfCreated_1: Int = getColumnIndexOrThrow(_stmt_1, "created")
                    val _columnIndexOfModified_1: Int = getColumnIndexOrThrow(_stmt_1, "modified")
                    val _columnIndexOfMessage_1: Int = getColumnIndexOrThrow(_stmt_1, "message")
                    val _columnIndexOfEdited_1: Int = getColumnIndexOrThrow(_stmt_1, "edited")
                    val _columnIndexOfRemoved_1: Int = getColumnIndexOrThrow(_stmt_1, "removed")
                    val _columnIndexOfIsReported_1: Int = getColumnIndexOrThrow(_stmt_1,
                        "isReported")
                    val _columnIndexOfPermissions_1: Int = getColumnIndexOrThrow(_stmt_1,
                        "permissions")
                    val _columnIndexOfSubCommentCount_1: Int = getColumnIndexOrThrow(_stmt_1,
                        "subCommentCount")
                    val _columnIndexOfLikeCountResponse_1: Int = getColumnIndexOrThrow(_stmt_1,
                        "likeCountResponse")
                    val _columnIndexOfSubscriptionToken_1: Int = getColumnIndexOrThrow(_stmt_1,
                        "subscriptionToken")
                    val _columnIndexOfParentId_1: Int = getColumnIndexOrThrow(_stmt_1, "parentId")
                    val _columnIndexOfSubscribedForNotifications_1: Int = getColumnIndexOrThrow(_stmt_1,
                        "subscribedForNotifications")
                    val _columnIndexOfTranslatedMessage_1: Int = getColumnIndexOrThrow(_stmt_1,
                        "translatedMessage")
                    val _columnIndexOfIsTranslationDisplayed_1: Int = getColumnIndexOrThrow(_stmt_1,
                        "isTranslationDisplayed")
                    val _columnIndexOfIsTranslatable_1: Int = getColumnIndexOrThrow(_stmt_1,
                        "isTranslatable")
                    val _result_1: Comment?
                    if (_stmt_1.step()) {
                        val _tmpId_1: String
                        // As in case 0, the id is the only text column read without a null test.
                        _tmpId_1 = _stmt_1.getText(_columnIndexOfId_1)
                        val _tmpTargetId_1: String?
                        if (_stmt_1.isNull(_columnIndexOfTargetId_1)) {
                            _tmpTargetId_1 = null
                        } else {
                            _tmpTargetId_1 = _stmt_1.getText(_columnIndexOfTargetId_1)
                        }
                        // Same two-step enum decoding as case 0: the raw text is read first, then
                        // passed to valueOf, which throws on an unknown name.
                        val _tmp_10: String?
                        if (_stmt_1.isNull(_columnIndexOfTargetTypeName_1)) {
                            _tmp_10 = null
                        } else {
                            _tmp_10 = _stmt_1.getText(_columnIndexOfTargetTypeName_1)
                        }
                        val _tmpTargetTypeName_1: TargetTypeEnum?
                        _tmpTargetTypeName_1 = _tmp_10?.let { TargetTypeEnum.valueOf(it) }
                        val _tmpSenderId_1: String?
                        if (_stmt_1.isNull(_columnIndexOfSenderId_1)) {
                            _tmpSenderId_1 = null
                        } else {
                            _tmpSenderId_1 = _stmt_1.getText(_columnIndexOfSenderId_1)
                        }
                        val _tmpCreated_1: Long
                        // created and modified are non-null Longs here too, read without isNull
                        // tests.
                        _tmpCreated_1 = _stmt_1.getLong(_columnIndexOfCreated_1)
                        val _tmpModified_1: Long
                        _tmpModified_1 = _stmt_1.getLong(_columnIndexOfModified_1)
                        val _tmpMessage_1: String?
                        if (_stmt_1.isNull(_columnIndexOfMessage_1)) {
                            _tmpMessage_1 = null
                        } else {
                            _tmpMessage_1 = _stmt_1.getText(_columnIndexOfMessage_1)
                        }
                        val _tmpEdited_1: Boolean?
                        val _tmp_11: Int?
                        if (_stmt_1.isNull(_columnIndexOfEdited_1)) {
                            _tmp_11 = null
                        } else {
                            _tmp_11 = _stmt_1.getLong(_columnIndexOfEdited_1).toInt()
                        }
                        // Same three-state mapping as edited in case 0: NULL, zero and non-zero
                        // give null, false and true.
                        _tmpEdited_1 = _tmp_11?.let { it != 0 }
                        val _tmpRemoved_1: Boolean
                        val _tmp_12: Int
                        _tmp_12 = _stmt_1.getLong(_columnIndexOfRemoved_1).toInt()
                        _tmpRemoved_1 = _tmp_12 != 0
                        val _tmpIsReported_1: Boolean?
                        val _tmp_13: Int?
                        if (_stmt_1.isNull(_columnIndexOfIsReported_1)) {
                            _tmp_13 = null
                        } else {
                            _tmp_13 = _stmt_1.getLong(_columnIndexOfIsReported_1).toInt()
                        }
                        // NULL, zero and non-zero map to null, false and true, as they do for
                        // edited.
                        _tmpIsReported_1 = _tmp_13?.let { it != 0 }
                        val _tmpPermissions_1: PermissionsResponse?
                        val _tmp_14: String?
                        if (_stmt_1.isNull(_columnIndexOfPermissions_1)) {
                            _tmp_14 = null
                        } else {
                            _tmp_14 = _stmt_1.getText(_columnIndexOfPermissions_1)
                        }
                        // Both converters belong to the DAO's shared JsonConverter instance, the
                        // same one that case 0 and the like-count branch use.
                        _tmpPermissions_1 = dao.converters.decodePermissions(_tmp_14)
                        val _tmpSubCommentCount_1: Int?
                        val _tmp_15: Int?
                        if (_stmt_1.isNull(_columnIndexOfSubCommentCount_1)) {
                            _tmp_15 = null
                        } else {
                            // Narrowed with toInt exactly as in case 0.
                            _tmp_15 = _stmt_1.getLong(_columnIndexOfSubCommentCount_1).toInt()
                        }
                        _tmpSubCommentCount_1 = _tmp_15
                        val _tmpLikeCountResponse_1: LikeCountResponse?
                        val _tmp_16: String?
                        if (_stmt_1.isNull(_columnIndexOfLikeCountResponse_1)) {
                            _tmp_16 = null
                        } else {
                            _tmp_16 = _stmt_1.getText(_columnIndexOfLikeCountResponse_1)
                        }
                        // A null from the decoder is accepted here, unlike in the like-count-only
                        // branch below.
                        _tmpLikeCountResponse_1 = dao.converters.decodeLikeCount(_tmp_16)
                        val _tmpSubscriptionToken_1: String?
                        if (_stmt_1.isNull(_columnIndexOfSubscriptionToken_1)) {
                            _tmpSubscriptionToken_1 = null
                        } else {
                            _tmpSubscriptionToken_1 = _stmt_1.getText(_columnIndexOfSubscriptionToken_1)
                        }
                        val _tmpParentId_1: String?
                        if (_stmt_1.isNull(_columnIndexOfParentId_1)) {
                            _tmpParentId_1 = null
                        } else {
                            _tmpParentId_1 = _stmt_1.getText(_columnIndexOfParentId_1)
                        }
                        val _tmpSubscribedForNotifications_1: Boolean
                        val _tmp_17: Int
                        // This flag and the two after it are non-null and are read the same way as
                        // removed.
                        _tmp_17 = _stmt_1.getLong(_columnIndexOfSubscribedForNotifications_1).toInt()
                        _tmpSubscribedForNotifications_1 = _tmp_17 != 0
                        val _tmpTranslatedMessage_1: String?
                        if (_stmt_1.isNull(_columnIndexOfTranslatedMessage_1)) {
                            _tmpTranslatedMessage_1 = null
                        } else {
                            _tmpTranslatedMessage_1 = _stmt_1.getText(_columnIndexOfTranslatedMessage_1)
                        }
                        val _tmpIsTranslationDisplayed_1: Boolean
                        val _tmp_18: Int
                        _tmp_18 = _stmt_1.getLong(_columnIndexOfIsTranslationDisplayed_1).toInt()
                        _tmpIsTranslationDisplayed_1 = _tmp_18 != 0
                        val _tmpIsTranslatable_1: Boolean
                        val _tmp_19: Int
                        _tmp_19 = _stmt_1.getLong(_columnIndexOfIsTranslatable_1).toInt()
                        _tmpIsTranslatable_1 = _tmp_19 != 0
                        // The constructor arguments are positional, so their order must match
                        // Comment's parameters exactly; both branches pass them in the same order.
                        _result_1 = Comment(_tmpId_1, _tmpTargetId_1, _tmpTargetTypeName_1,
                            _tmpSenderId_1, _tmpCreated_1, _tmpModified_1, _tmpMessage_1,
                            _tmpEdited_1, _tmpRemoved_1, _tmpIsReported_1, _tmpPermissions_1,
                            _tmpSubCommentCount_1, _tmpLikeCountResponse_1, _tmpSubscriptionToken_1,
                            _tmpParentId_1, _tmpSubscribedForNotifications_1, _tmpTranslatedMessage_1,
                            _tmpIsTranslationDisplayed_1, _tmpIsTranslatable_1)
                    } else {
                        // A missing row is a normal outcome here and yields null instead of
                        // throwing.
                        _result_1 = null
                    }
                    return _result_1
                } finally {
                    // Closed here too, including when valueOf or a converter throws while the row
                    // is being mapped.
                    _stmt_1.close()
                }
            }
            else -> {
                // Selects only the like-count column, so it is read at position 0 with no name
                // lookup.
                val _sql_2: String = "SELECT likeCountResponse FROM comment WHERE id = ?"
                // Prepared separately from the full-row branches; this smaller query skips the
                // column-name checks those branches make.
                val _stmt_2: SQLiteStatement = connection.prepare(_sql_2)
                try {
                    // Bind indices start at 1, as in the other branches, while the result-column
                    // index 0 below counts from 0.
                    var _argIndex_2: Int = 1
                    _stmt_2.bindText(_argIndex_2, commentId)
                    val _result_2: LikeCountResponse
                    if (_stmt_2.step()) {
                        // The raw text is taken as null for a NULL column before it is decoded.
                        val _tmp_20: String?
                        if (_stmt_2.isNull(0)) {
                            _tmp_20 = null
                        } else {
                            _tmp_20 = _stmt_2.getText(0)
                        }
                        // Two failures end in IllegalStateException: a missing row, handled below,
                        // and a null from the decoder, handled here, where the elvis operator
                        // turns it into an error so the result is never null.
                        _result_2 = dao.converters.decodeLikeCount(_tmp_20) ?: error("Expected NON-NULL 'com.quaranix.messenger.android.io.model.receive.LikeCountResponse', but it was NULL.")
                    } else {
                        // Reached when no comment has this id.
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.quaranix.messenger.android.io.model.receive.LikeCountResponse>.")
                    }
                    return _result_2
                } finally {
                    // Closed whether the value is returned or either error is thrown.
                    _stmt_2.close()
                }
            }
        }
    }
}
