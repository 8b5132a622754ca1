/*
 * Reads timeline data for one id on a given SQLite connection, with kind choosing the query: kinds
 * 1 and 2 read only the stored like-count text and decode it, and any other kind loads the whole
 * row with its attachments and permissions. The full load runs its query twice on one statement. A
 * first pass records each returned id as a key in two maps and hands those maps to the DAO's
 * relation loaders. A second pass reads the first row's columns into a TimelineItem, decoding text
 * columns through the DAO's converters, and pairs it with what the maps hold for its id. Each
 * prepared statement is closed in a finally block, and a missing row yields null in every kind.
 */
package app.persistence

import androidx.collection.ArrayMap
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import app.model2.Attachment
import app.model2.Permissions2
import app.model2.TimelineItem
import app.model2.TimelineItemWithAttachment
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndexOrThrow

/**
 * timelineItemId is bound as the query parameter, dao supplies the converters and relation
 * loaders, and kind picks the query in invoke.
 */
class TimelineItemLoader(
    @JvmField val timelineItemId: String,
    @JvmField val dao: TimelineItemRelationDao,
    @JvmField val kind: Int
) : Function1<SQLiteConnection, Any?> {

    /**
     * Returns null when no row has this id, and throws when the author or permissions are missing,
     * when a column is absent, or when itemType names no enum constant.
     */
    private fun loadTimelineItem(connection: SQLiteConnection): TimelineItemWithAttachment? {
        // Only the first matching row becomes the result, even if several rows share the id.
        val selectMessages = "SELECT * FROM timelineItems WHERE id = ?"
        val statement = connection.prepare(selectMessages)
        try {
            // Parameter indexes start at 1, so this binds the single placeholder.
            statement.bindText(1, this@TimelineItemLoader.timelineItemId)
            // Every index is resolved before stepping, so a result set that lacks any one of these
            // columns throws here rather than while a row is being read.
            val _cursorIndexOfInternalId: Int = getColumnIndexOrThrow(statement, "internalId")
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
            val _cursorIndexOfData: Int = getColumnIndexOrThrow(statement, "data")
            val _cursorIndexOfTimelineSenderId: Int =
                getColumnIndexOrThrow(statement, "timelineSenderId")
            val _cursorIndexOfAuthor: Int = getColumnIndexOrThrow(statement, "author")
            val _cursorIndexOfRecipient: Int = getColumnIndexOrThrow(statement, "recipient")
            val _cursorIndexOfItemType: Int = getColumnIndexOrThrow(statement, "itemType")
            val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(statement, "created")
            val _cursorIndexOfStickyExpiry: Int = getColumnIndexOrThrow(statement, "stickyExpiry")
            val _cursorIndexOfRestricted: Int = getColumnIndexOrThrow(statement, "restricted")
            val _cursorIndexOfUnread: Int = getColumnIndexOrThrow(statement, "unread")
            val _cursorIndexOfParentPublic: Int = getColumnIndexOrThrow(statement, "parentPublic")
            val _cursorIndexOfRemoteReference: Int = getColumnIndexOrThrow(statement, "remoteReference")
            val _cursorIndexOfReportThresholdExceeded: Int =
                getColumnIndexOrThrow(statement, "reportThresholdExceeded")
            val _cursorIndexOfLikeCountResponse: Int =
                getColumnIndexOrThrow(statement, "likeCountResponse")
            val _cursorIndexOfRelevantShareResponse: Int =
                getColumnIndexOrThrow(statement, "relevantShareResponse")
            val _cursorIndexOfCommentCount: Int = getColumnIndexOrThrow(statement, "commentCount")
            val _cursorIndexOfLinkPreviews: Int = getColumnIndexOrThrow(statement, "linkPreviews")
            val _cursorIndexOfVideoPreviews: Int = getColumnIndexOrThrow(statement, "videoPreviews")
            val _cursorIndexOfPermissions: Int = getColumnIndexOrThrow(statement, "permissions")
            val _cursorIndexOfSubscriptionToken: Int =
                getColumnIndexOrThrow(statement, "subscriptionToken")
            val _cursorIndexOfArticleId: Int = getColumnIndexOrThrow(statement, "articleId")
            val _cursorIndexOfSavedBookmark: Int = getColumnIndexOrThrow(statement, "savedBookmark")
            val _cursorIndexOfBookmarkId: Int = getColumnIndexOrThrow(statement, "bookMarkId")
            val _cursorIndexOfPostConfirmed: Int = getColumnIndexOrThrow(statement, "isPostConfirmed")
            val _cursorIndexOfStoryTarget: Int = getColumnIndexOrThrow(statement, "storyTarget")
            val _cursorIndexOfSubscribedForNotifications: Int =
                getColumnIndexOrThrow(statement, "subscribedForNotifications")
            val _cursorIndexOfTranslatable: Int =
                getColumnIndexOrThrow(statement, "isTranslatable")
            val _cursorIndexOfPraisedSenders: Int =
                getColumnIndexOrThrow(statement, "praisedSenders")
            // Both maps are keyed by row id and start empty. They are filled with keys in the
            // first pass and with values by the DAO.
            val _collectionAttachmentss: ArrayMap<String, ArrayList<Attachment>> =
                ArrayMap<String, ArrayList<Attachment>>(0)
            val _collectionPermissions:
                ArrayMap<String, Permissions2?> =
                ArrayMap<String, Permissions2?>(0)
            // This stays null when the second pass finds no row.
            var _result: TimelineItemWithAttachment? = null
            // First pass collects the keys of the related rows, then the statement is rewound.
            while (statement.step()) {
                // The id column is read without a null check, so it must hold text in every
                // returned row.
                val _tmpKey: String = statement.getText(_cursorIndexOfId)
                // The guard keeps a single list per id, so two rows with the same id would share
                // one list.
                if (!_collectionAttachmentss.containsKey(_tmpKey)) {
                    _collectionAttachmentss.put(_tmpKey, ArrayList<Attachment>())
                }
                // A null placeholder marks the id for the permissions loader. Putting the same id
                // again just overwrites null with null.
                _collectionPermissions.put(statement.getText(_cursorIndexOfId), null)
            }
            // After the loop has stepped past the last row, reset rewinds the statement so the
            // step below reads the first row again. Without it, that step would find no row and
            // the result would be null.
            statement.reset()
            // The related rows are loaded on the same connection while the main statement is
            // rewound.
            dao.loadAttachments(connection, _collectionAttachmentss)
            // The converters are fetched once and then used for every encoded text column below.
            val converter = dao.converters
            dao.loadPermissions(connection, _collectionPermissions)
            // A single if rather than a loop, so at most one row is turned into the result.
            if (statement.step()) {
                val _item: TimelineItem = TimelineItem()
                val _tmpInternalId: Int?
                if (statement.isNull(_cursorIndexOfInternalId)) {
                    _tmpInternalId = null
                } else {
                    // The stored long is narrowed to Int, which keeps the low 32 bits: 4294967297
                    // becomes 1.
                    _tmpInternalId = statement.getLong(_cursorIndexOfInternalId).toInt()
                }
                _item.internalId = _tmpInternalId
                // Like the key pass, the id is read without a null check.
                _item.itemId = statement.getText(_cursorIndexOfId)
                val _tmp: String?
                if (statement.isNull(_cursorIndexOfData)) {
                    _tmp = null
                } else {
                    _tmp = statement.getText(_cursorIndexOfData)
                }
                // NULL data is passed to the decoder as null, so whatever the decoder returns for
                // null becomes the payload.
                _item.payload = converter.decodeTimelineData(_tmp)
                // The sender id is read without a null check.
                _item.timelineSenderId = statement.getText(_cursorIndexOfTimelineSenderId)
                val _tmp_1: String?
                if (statement.isNull(_cursorIndexOfAuthor)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = statement.getText(_cursorIndexOfAuthor)
                }
                val _tmpAuthor: SenderItemResponse? =
                    converter.decodeSenderItem(_tmp_1)
                // The author is required. If the decoder yields null, for a NULL column or
                // otherwise, error throws IllegalStateException and the finally still closes the
                // statement.
                if (_tmpAuthor != null) {
                    _item.author = _tmpAuthor
                } else {
                    error("Expected NON-NULL 'com.quaranix.messenger.android.io.model.receive.SenderItemResponse', but it was NULL.")
                }
                val _tmp_2: String?
                if (statement.isNull(_cursorIndexOfRecipient)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = statement.getText(_cursorIndexOfRecipient)
                }
                // Unlike the author, the recipient may stay null.
                _item.recipient = converter.decodeSenderItem(_tmp_2)
                val _tmp_3: String = statement.getText(_cursorIndexOfItemType)
                // valueOf needs the stored text to match a constant name exactly, case included;
                // otherwise it throws IllegalArgumentException.
                _item.itemType = TimelineItemType.valueOf(_tmp_3)
                _item.created = statement.getLong(_cursorIndexOfCreated)
                val _tmpStickyExpiry: Long?
                if (statement.isNull(_cursorIndexOfStickyExpiry)) {
                    _tmpStickyExpiry = null
                } else {
                    _tmpStickyExpiry = statement.getLong(_cursorIndexOfStickyExpiry)
                }
                _item.stickyExpiry = _tmpStickyExpiry
                val _tmp_4: Int?
                if (statement.isNull(_cursorIndexOfRestricted)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = statement.getLong(_cursorIndexOfRestricted).toInt()
                }
                // A nullable integer becomes a nullable Boolean: NULL stays null, 0 becomes false,
                // and any other value, such as 2 or -1, becomes true.
                val _tmpRestricted: Boolean? = _tmp_4?.let {
                    it != 0
                }
                _item.restricted = _tmpRestricted
                val _tmp_5: Int?
                if (statement.isNull(_cursorIndexOfUnread)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = statement.getLong(_cursorIndexOfUnread).toInt()
                }
                val _tmpUnread: Boolean? = _tmp_5?.let {
                    it != 0
                }
                _item.unread = _tmpUnread
                val _tmp_6: Int?
                if (statement.isNull(_cursorIndexOfParentPublic)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = statement.getLong(_cursorIndexOfParentPublic).toInt()
                }
                val _tmpParentPublic: Boolean? = _tmp_6?.let {
                    it != 0
                }
                _item.parentPublic = _tmpParentPublic
                val _tmpRemoteReference: String?
                if (statement.isNull(_cursorIndexOfRemoteReference)) {
                    _tmpRemoteReference = null
                } else {
                    _tmpRemoteReference = statement.getText(_cursorIndexOfRemoteReference)
                }
                _item.remoteReference = _tmpRemoteReference
                val _tmp_7: Int?
                if (statement.isNull(_cursorIndexOfReportThresholdExceeded)) {
                    _tmp_7 = null
                } else {
                    _tmp_7 = statement.getLong(_cursorIndexOfReportThresholdExceeded).toInt()
                }
                val _tmpReportThresholdExceeded: Boolean? = _tmp_7?.let {
                    it != 0
                }
                _item.reportThresholdExceeded = _tmpReportThresholdExceeded
                val _tmp_8: String?
                if (statement.isNull(_cursorIndexOfLikeCountResponse)) {
                    _tmp_8 = null
                } else {
                    _tmp_8 = statement.getText(_cursorIndexOfLikeCountResponse)
                }
                // Each encoded column follows the same steps: read the text or null, then hand it
                // to its matching converter.
                _item.likeCountResponse = converter.decodeLikeCount(_tmp_8)
                val _tmp_9: String?
                if (statement.isNull(_cursorIndexOfRelevantShareResponse)) {
                    _tmp_9 = null
                } else {
                    _tmp_9 = statement.getText(_cursorIndexOfRelevantShareResponse)
                }
                _item.relevantShareResponse = converter.decodeRelevantShare(_tmp_9)
                val _tmpCommentCount: Int?
                if (statement.isNull(_cursorIndexOfCommentCount)) {
                    _tmpCommentCount = null
                } else {
                    _tmpCommentCount = statement.getLong(_cursorIndexOfCommentCount).toInt()
                }
                _item.commentCount = _tmpCommentCount
                val _tmp_10: String?
                if (statement.isNull(_cursorIndexOfLinkPreviews)) {
                    _tmp_10 = null
                } else {
                    _tmp_10 = statement.getText(_cursorIndexOfLinkPreviews)
                }
                _item.linkPreviews = converter.decodeLinkPreviews(_tmp_10)
                val _tmp_11: String?
                if (statement.isNull(_cursorIndexOfVideoPreviews)) {
                    _tmp_11 = null
                } else {
                    _tmp_11 = statement.getText(_cursorIndexOfVideoPreviews)
                }
                _item.videoPreviews = converter.decodeVideoPreviews(_tmp_11)
                val _tmp_12: String?
                if (statement.isNull(_cursorIndexOfPermissions)) {
                    _tmp_12 = null
                } else {
                    _tmp_12 = statement.getText(_cursorIndexOfPermissions)
                }
                _item.permissions = converter.decodePermissions(_tmp_12)
                val _tmpSubscriptionToken: String?
                if (statement.isNull(_cursorIndexOfSubscriptionToken)) {
                    _tmpSubscriptionToken = null
                } else {
                    _tmpSubscriptionToken = statement.getText(_cursorIndexOfSubscriptionToken)
                }
                _item.subscriptionToken = _tmpSubscriptionToken
                val _tmpArticleId: String?
                if (statement.isNull(_cursorIndexOfArticleId)) {
                    _tmpArticleId = null
                } else {
                    _tmpArticleId = statement.getText(_cursorIndexOfArticleId)
                }
                _item.articleId = _tmpArticleId
                // savedBookmark, isPostConfirmed, subscribedForNotifications and isTranslatable
                // are read without a null check into non-null Booleans, where any nonzero value
                // means true.
                val _tmp_13: Int = statement.getLong(_cursorIndexOfSavedBookmark).toInt()
                _item.savedBookmark = _tmp_13 != 0
                val _tmpBookmarkId: String?
                if (statement.isNull(_cursorIndexOfBookmarkId)) {
                    _tmpBookmarkId = null
                } else {
                    _tmpBookmarkId = statement.getText(_cursorIndexOfBookmarkId)
                }
                _item.bookmarkId = _tmpBookmarkId
                val _tmp_14: Int = statement.getLong(_cursorIndexOfPostConfirmed).toInt()
                _item.postConfirmed = _tmp_14 != 0
                val _tmp_15: String?
                if (statement.isNull(_cursorIndexOfStoryTarget)) {
                    _tmp_15 = null
                } else {
                    _tmp_15 = statement.getText(_cursorIndexOfStoryTarget)
                }
                _item.storyTarget = converter.decodeStoryTarget(_tmp_15)
                val _tmp_16: Int =
                    statement.getLong(_cursorIndexOfSubscribedForNotifications).toInt()
                _item.subscribedForNotifications = _tmp_16 != 0
                val _tmp_17: Int = statement.getLong(_cursorIndexOfTranslatable).toInt()
                _item.translatable = _tmp_17 != 0
                val _tmp_18: String?
                if (statement.isNull(_cursorIndexOfPraisedSenders)) {
                    _tmp_18 = null
                } else {
                    _tmp_18 = statement.getText(_cursorIndexOfPraisedSenders)
                }
                _item.praisedSenders = converter.decodeSenderItems(_tmp_18)
                // getValue throws if the key is missing. The first pass put a key for every id the
                // query returned, and this row is one of those rows.
                val _tmpAttachmentsCollection: ArrayList<Attachment> =
                    _collectionAttachmentss.getValue(statement.getText(_cursorIndexOfId))
                // This is still null unless the permissions loader replaced the placeholder for
                // this id. In that case the check below throws.
                var _tmpPermissionsCollection: Permissions2? =
                    _collectionPermissions.get(statement.getText(_cursorIndexOfId))
                if (_tmpPermissionsCollection == null) {
                    error("Relationship item 'permissions' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'id'.")
                }
                // The item is combined with the attachment list filled by the DAO and the non-null
                // permissions.
                _result =
                    TimelineItemWithAttachment(
                        _item,
                        _tmpAttachmentsCollection,
                        _tmpPermissionsCollection
                    )
            } else {
                _result = null
            }
            return _result
        } finally {
            // Closing in finally releases the statement on every path, including the throws above.
            statement.close()
        }
    }

    /**
     * Kind 2 matches only on id, kind 1 matches on id or articleId, and every other kind runs the
     * full load above.
     */
    override fun invoke(connection: SQLiteConnection): Any? {
        when (kind) {
            2 -> {
                // The query selects one column, so it is read at index 0.
                val selectMessages =
                    "SELECT likeCountResponse FROM timelineItems WHERE id = ?"
                // This local shadows the parameter, so from here on connection names the prepared
                // statement.
                val connection = connection.prepare(selectMessages)
                try {
                    connection.bindText(1, timelineItemId)
                    val _result: LikeCountResponse?
                    if (connection.step()) {
                        val _tmp: String?
                        if (connection.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = connection.getText(0)
                        }
                        _result = dao.converters.decodeLikeCount(_tmp)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    connection.close()
                }
            }

            1 -> {
                // The same value is compared to both id and articleId. With no ORDER BY, if
                // several rows match, which one comes first is up to SQLite.
                val selectMessages =
                    "SELECT likeCountResponse FROM timelineItems WHERE id = ? OR articleId=?"
                val connection = connection.prepare(selectMessages)
                try {
                    // The same text is bound to both placeholders, at indexes 1 and 2.
                    connection.bindText(1, timelineItemId)
                    connection.bindText(2, timelineItemId)
                    val _result: LikeCountResponse?
                    if (connection.step()) {
                        val _tmp: String?
                        if (connection.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = connection.getText(0)
                        }
                        _result = dao.converters.decodeLikeCount(_tmp)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // The statement is closed whether decoding returns or throws.
                    connection.close()
                }
            }

            else -> return loadTimelineItem(connection)
        }
    }
}
