/*
 * Reads one news row, chosen by its id and by whether it belongs to the personal feed, as a
 * function applied to an open SQLiteConnection. kind selects the result. With 0 it returns only
 * the decoded like count, and with any other value it returns the full News object. Both paths
 * return null when no row matches. Text columns that hold structured values are decoded through
 * the converters of the ReactionDao passed in, which is the only part of dao this code uses. Each
 * path prepares its own statement and closes it in a finally block before invoke returns.
 */
package app.persistence

import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.persistence.data.NewsOriginalAuthor
import app.model2.News
import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndexOrThrow

/**
 * Implements the function type (SQLiteConnection) -> Any?, so an instance can be passed wherever a
 * block is run against a connection. Callers cast the result: LikeCountResponse? for kind 0, News?
 * otherwise.
 */
class NewsLookup(
    val newsId: String,
    val personalFeed: Boolean,
    val dao: ReactionDao,
    val kind: Int,
) : (SQLiteConnection) -> Any? {
    /**
     * The connection is used only during this call. Nothing from it is stored in the instance, so
     * the same object can be invoked again on another connection.
     */
    override fun invoke(_connection: SQLiteConnection): Any? {
        // Only 0 is matched explicitly. Every other value, including negative ones, takes the
        // full-row branch.
        when (kind) {
            0 -> {
                // Only one column is selected, so its value is read at index 0 rather than by
                // name.
                val _stmt = _connection.prepare("SELECT LikeCountResponse FROM news WHERE id = ? and personalFeedItem = ?")
                try {
                    // Placeholder indexes start at 1, and index 1 takes the news id.
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, newsId)
                    _argIndex = 2
                    // SQLite has no boolean type, so the flag is bound as 1 for true and 0 for
                    // false. This matches how personalFeedItem is read back in the full-row
                    // branch.
                    val _tmp = if (personalFeed) 1 else 0
                    _stmt.bindLong(_argIndex, _tmp.toLong())
                    val _result: LikeCountResponse?
                    if (_stmt.step()) {
                        val _tmp_1: String?
                        if (_stmt.isNull(0)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(0)
                        }
                        _result = dao.converters.decodeLikeCount(_tmp_1)
                    } else {
                        // With no matching row the result is null, which the caller can't tell
                        // apart from a row whose count decodes to null.
                        _result = null
                    }
                    return _result
                } finally {
                    // Closing in finally also covers a converter that throws while decoding.
                    _stmt.close()
                }
            }

            else -> {
                // SELECT * lets the lookups below work by name, so the order of columns in the
                // table does not matter.
                val _stmt = _connection.prepare("SELECT * FROM news WHERE id = ? and personalFeedItem = ?")
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, newsId)
                    _argIndex = 2
                    val _tmp = if (personalFeed) 1 else 0
                    _stmt.bindLong(_argIndex, _tmp.toLong())
                    // getColumnIndexOrThrow throws as soon as a named column is missing from the
                    // result, before any row is read, instead of returning -1. Every field below
                    // therefore has a valid index.
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfAppId = getColumnIndexOrThrow(_stmt, "appId")
                    val _columnIndexOfSenderId = getColumnIndexOrThrow(_stmt, "senderId")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfTeaserText = getColumnIndexOrThrow(_stmt, "teaserText")
                    val _columnIndexOfTeaserImageUrl = getColumnIndexOrThrow(_stmt, "teaserImageUrl")
                    val _columnIndexOfTeaserImageWideUrl =
                        getColumnIndexOrThrow(_stmt, "teaserImageWideUrl")
                    val _columnIndexOfShowTeaserWithText =
                        getColumnIndexOrThrow(_stmt, "showTeaserWithText")
                    val _columnIndexOfSenderName = getColumnIndexOrThrow(_stmt, "senderName")
                    val _columnIndexOfSenderType = getColumnIndexOrThrow(_stmt, "senderType")
                    val _columnIndexOfTypeName = getColumnIndexOrThrow(_stmt, "typeName")
                    val _columnIndexOfCreated = getColumnIndexOrThrow(_stmt, "created")
                    val _columnIndexOfUpdated = getColumnIndexOrThrow(_stmt, "updated")
                    val _columnIndexOfPublishDate = getColumnIndexOrThrow(_stmt, "publishDate")
                    val _columnIndexOfAuthor = getColumnIndexOrThrow(_stmt, "author")
                    val _columnIndexOfOriginalAuthor = getColumnIndexOrThrow(_stmt, "originalAuthor")
                    val _columnIndexOfSenderAvatarImageUrl =
                        getColumnIndexOrThrow(_stmt, "senderAvatarImageUrl")
                    val _columnIndexOfPublishAsAuthor = getColumnIndexOrThrow(_stmt, "publishAsAuthor")
                    val _columnIndexOfTranslations = getColumnIndexOrThrow(_stmt, "translations")
                    val _columnIndexOfDefaultLanguage = getColumnIndexOrThrow(_stmt, "defaultLanguage")
                    val _columnIndexOfPublished = getColumnIndexOrThrow(_stmt, "published")
                    val _columnIndexOfCommentsEnabled = getColumnIndexOrThrow(_stmt, "commentsEnabled")
                    val _columnIndexOfCommentsFrozen = getColumnIndexOrThrow(_stmt, "commentsFrozen")
                    val _columnIndexOfPermissions = getColumnIndexOrThrow(_stmt, "permissions")
                    val _columnIndexOfLikeCountResponse = getColumnIndexOrThrow(_stmt, "likeCountResponse")
                    val _columnIndexOfCommentCount = getColumnIndexOrThrow(_stmt, "commentCount")
                    val _columnIndexOfSubscriptionToken = getColumnIndexOrThrow(_stmt, "subscriptionToken")
                    val _columnIndexOfPersonalFeedItem = getColumnIndexOrThrow(_stmt, "personalFeedItem")
                    val _columnIndexOfSubscribedForNotifications =
                        getColumnIndexOrThrow(_stmt, "subscribedForNotifications")
                    val _columnIndexOfUsedLanguage = getColumnIndexOrThrow(_stmt, "usedLanguage")
                    val _columnIndexOfIsContentTranslatable =
                        getColumnIndexOrThrow(_stmt, "isContentTranslatable")
                    val _columnIndexOfIsTitleTranslatable =
                        getColumnIndexOrThrow(_stmt, "isTitleTranslatable")
                    val _columnIndexOfIsTeaserTranslatable =
                        getColumnIndexOrThrow(_stmt, "isTeaserTranslatable")
                    val _columnIndexOfIsTranslationDisplayed =
                        getColumnIndexOrThrow(_stmt, "isTranslationDisplayed")
                    val _columnIndexOfTitleTranslation =
                        getColumnIndexOrThrow(_stmt, "titleTranslation")
                    val _columnIndexOfTeaserTranslation =
                        getColumnIndexOrThrow(_stmt, "teaserTranslation")
                    val _columnIndexOfTeaserImageWideFileId =
                        getColumnIndexOrThrow(_stmt, "teaserImageWideFileId")
                    val _columnIndexOfTeaserImageWideSenderId =
                        getColumnIndexOrThrow(_stmt, "teaserImageWideSenderId")
                    val _columnIndexOfPodcastLanguages =
                        getColumnIndexOrThrow(_stmt, "podcastLanguages")
                    // Stays null when no row matches, and the caller receives that null.
                    val _result: News?
                    if (_stmt.step()) {
                        val _tmpId: String
                        // id is read without a NULL check because it fills a non-null String.
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        // Nullable text columns turn SQL NULL into null and otherwise take the
                        // stored text. The same shape repeats for each String? field below.
                        val _tmpAppId: String?
                        if (_stmt.isNull(_columnIndexOfAppId)) {
                            _tmpAppId = null
                        } else {
                            _tmpAppId = _stmt.getText(_columnIndexOfAppId)
                        }
                        val _tmpSenderId: String?
                        if (_stmt.isNull(_columnIndexOfSenderId)) {
                            _tmpSenderId = null
                        } else {
                            _tmpSenderId = _stmt.getText(_columnIndexOfSenderId)
                        }
                        val _tmpTitle: String?
                        if (_stmt.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        }
                        val _tmpTeaserText: String?
                        if (_stmt.isNull(_columnIndexOfTeaserText)) {
                            _tmpTeaserText = null
                        } else {
                            _tmpTeaserText = _stmt.getText(_columnIndexOfTeaserText)
                        }
                        val _tmpTeaserImageUrl: String?
                        if (_stmt.isNull(_columnIndexOfTeaserImageUrl)) {
                            _tmpTeaserImageUrl = null
                        } else {
                            _tmpTeaserImageUrl = _stmt.getText(_columnIndexOfTeaserImageUrl)
                        }
                        val _tmpTeaserImageWideUrl: String?
                        if (_stmt.isNull(_columnIndexOfTeaserImageWideUrl)) {
                            _tmpTeaserImageWideUrl = null
                        } else {
                            _tmpTeaserImageWideUrl = _stmt.getText(_columnIndexOfTeaserImageWideUrl)
                        }
                        // Nullable booleans keep three states: NULL gives null, 0 gives false, and
                        // any other number gives true, so a stored 1 becomes true.
                        val _tmpShowTeaserWithText: Boolean?
                        val _tmp_1: Int?
                        if (_stmt.isNull(_columnIndexOfShowTeaserWithText)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getLong(_columnIndexOfShowTeaserWithText).toInt()
                        }
                        _tmpShowTeaserWithText = if (_tmp_1 == null) null else _tmp_1 != 0
                        val _tmpSenderName: String?
                        if (_stmt.isNull(_columnIndexOfSenderName)) {
                            _tmpSenderName = null
                        } else {
                            _tmpSenderName = _stmt.getText(_columnIndexOfSenderName)
                        }
                        val _tmpSenderType: String?
                        if (_stmt.isNull(_columnIndexOfSenderType)) {
                            _tmpSenderType = null
                        } else {
                            _tmpSenderType = _stmt.getText(_columnIndexOfSenderType)
                        }
                        val _tmpTypeName: String?
                        if (_stmt.isNull(_columnIndexOfTypeName)) {
                            _tmpTypeName = null
                        } else {
                            _tmpTypeName = _stmt.getText(_columnIndexOfTypeName)
                        }
                        // Timestamps are kept as Long?, so a NULL stays null instead of becoming
                        // 0. updated and publishDate are read the same way.
                        val _tmpCreated: Long?
                        if (_stmt.isNull(_columnIndexOfCreated)) {
                            _tmpCreated = null
                        } else {
                            _tmpCreated = _stmt.getLong(_columnIndexOfCreated)
                        }
                        val _tmpUpdated: Long?
                        if (_stmt.isNull(_columnIndexOfUpdated)) {
                            _tmpUpdated = null
                        } else {
                            _tmpUpdated = _stmt.getLong(_columnIndexOfUpdated)
                        }
                        val _tmpPublishDate: Long?
                        if (_stmt.isNull(_columnIndexOfPublishDate)) {
                            _tmpPublishDate = null
                        } else {
                            _tmpPublishDate = _stmt.getLong(_columnIndexOfPublishDate)
                        }
                        // author is stored as text and decoded by decodeSenderItem, which also
                        // receives null when the column is NULL.
                        val _tmpAuthor: SenderItemResponse?
                        val _tmp_2: String?
                        if (_stmt.isNull(_columnIndexOfAuthor)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getText(_columnIndexOfAuthor)
                        }
                        _tmpAuthor = dao.converters.decodeSenderItem(_tmp_2)
                        // The original author uses its own decoder, with the same rule that NULL
                        // is passed on as null.
                        val _tmpOriginalAuthor: NewsOriginalAuthor?
                        val _tmp_3: String?
                        if (_stmt.isNull(_columnIndexOfOriginalAuthor)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _stmt.getText(_columnIndexOfOriginalAuthor)
                        }
                        _tmpOriginalAuthor = dao.converters.decodeNewsOriginalAuthor(_tmp_3)
                        val _tmpSenderAvatarImageUrl: String?
                        if (_stmt.isNull(_columnIndexOfSenderAvatarImageUrl)) {
                            _tmpSenderAvatarImageUrl = null
                        } else {
                            _tmpSenderAvatarImageUrl = _stmt.getText(_columnIndexOfSenderAvatarImageUrl)
                        }
                        // publishAsAuthor fills a non-null Boolean, so it is read without a NULL
                        // check, and a stored 0 gives false.
                        val _tmpPublishAsAuthor: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _stmt.getLong(_columnIndexOfPublishAsAuthor).toInt()
                        _tmpPublishAsAuthor = _tmp_4 != 0
                        val _tmp_5: String?
                        if (_stmt.isNull(_columnIndexOfTranslations)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _stmt.getText(_columnIndexOfTranslations)
                        }
                        // The translations text, or null, is decoded into whatever type
                        // decodeBlogArticleTranslations returns, and that value goes straight into
                        // News.
                        val _tmpTranslations = dao.converters.decodeBlogArticleTranslations(_tmp_5)
                        val _tmpDefaultLanguage: String?
                        if (_stmt.isNull(_columnIndexOfDefaultLanguage)) {
                            _tmpDefaultLanguage = null
                        } else {
                            _tmpDefaultLanguage = _stmt.getText(_columnIndexOfDefaultLanguage)
                        }
                        // published is a non-null flag, unlike commentsEnabled and commentsFrozen
                        // just below, which keep NULL as null.
                        val _tmpPublished: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _stmt.getLong(_columnIndexOfPublished).toInt()
                        _tmpPublished = _tmp_6 != 0
                        val _tmpCommentsEnabled: Boolean?
                        val _tmp_7: Int?
                        if (_stmt.isNull(_columnIndexOfCommentsEnabled)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = _stmt.getLong(_columnIndexOfCommentsEnabled).toInt()
                        }
                        _tmpCommentsEnabled = if (_tmp_7 == null) null else _tmp_7 != 0
                        val _tmpCommentsFrozen: Boolean?
                        val _tmp_8: Int?
                        if (_stmt.isNull(_columnIndexOfCommentsFrozen)) {
                            _tmp_8 = null
                        } else {
                            _tmp_8 = _stmt.getLong(_columnIndexOfCommentsFrozen).toInt()
                        }
                        _tmpCommentsFrozen = if (_tmp_8 == null) null else _tmp_8 != 0
                        val _tmpPermissions: PermissionsResponse?
                        val _tmp_9: String?
                        if (_stmt.isNull(_columnIndexOfPermissions)) {
                            _tmp_9 = null
                        } else {
                            _tmp_9 = _stmt.getText(_columnIndexOfPermissions)
                        }
                        // Permissions are decoded from text. A NULL column passes null to the
                        // converter.
                        _tmpPermissions = dao.converters.decodePermissions(_tmp_9)
                        val _tmpLikeCountResponse: LikeCountResponse?
                        val _tmp_10: String?
                        if (_stmt.isNull(_columnIndexOfLikeCountResponse)) {
                            _tmp_10 = null
                        } else {
                            _tmp_10 = _stmt.getText(_columnIndexOfLikeCountResponse)
                        }
                        // Uses the same converter as the kind-0 branch, so both branches agree on
                        // what a stored like count becomes.
                        _tmpLikeCountResponse = dao.converters.decodeLikeCount(_tmp_10)
                        val _tmpCommentCount: Int
                        // commentCount is stored as an integer, narrowed from Long to Int, and
                        // read without a NULL check.
                        _tmpCommentCount = _stmt.getLong(_columnIndexOfCommentCount).toInt()
                        val _tmpSubscriptionToken: String?
                        if (_stmt.isNull(_columnIndexOfSubscriptionToken)) {
                            _tmpSubscriptionToken = null
                        } else {
                            _tmpSubscriptionToken = _stmt.getText(_columnIndexOfSubscriptionToken)
                        }
                        val _tmpPersonalFeedItem: Boolean
                        val _tmp_11: Int
                        _tmp_11 = _stmt.getLong(_columnIndexOfPersonalFeedItem).toInt()
                        // personalFeedItem is read back even though the WHERE clause fixed it, so
                        // the News object carries the same flag that was queried.
                        _tmpPersonalFeedItem = _tmp_11 != 0
                        val _tmpSubscribedForNotifications: Boolean
                        val _tmp_12: Int
                        _tmp_12 = _stmt.getLong(_columnIndexOfSubscribedForNotifications).toInt()
                        _tmpSubscribedForNotifications = _tmp_12 != 0
                        val _tmpUsedLanguage: String?
                        if (_stmt.isNull(_columnIndexOfUsedLanguage)) {
                            _tmpUsedLanguage = null
                        } else {
                            _tmpUsedLanguage = _stmt.getText(_columnIndexOfUsedLanguage)
                        }
                        // The four translation flags are non-null and follow the 0-is-false rule,
                        // so a stored 2 would also read as true.
                        val _tmpIsContentTranslatable: Boolean
                        val _tmp_13: Int
                        _tmp_13 = _stmt.getLong(_columnIndexOfIsContentTranslatable).toInt()
                        _tmpIsContentTranslatable = _tmp_13 != 0
                        val _tmpIsTitleTranslatable: Boolean
                        val _tmp_14: Int
                        _tmp_14 = _stmt.getLong(_columnIndexOfIsTitleTranslatable).toInt()
                        _tmpIsTitleTranslatable = _tmp_14 != 0
                        val _tmpIsTeaserTranslatable: Boolean
                        val _tmp_15: Int
                        _tmp_15 = _stmt.getLong(_columnIndexOfIsTeaserTranslatable).toInt()
                        _tmpIsTeaserTranslatable = _tmp_15 != 0
                        val _tmpIsTranslationDisplayed: Boolean
                        val _tmp_16: Int
                        _tmp_16 = _stmt.getLong(_columnIndexOfIsTranslationDisplayed).toInt()
                        _tmpIsTranslationDisplayed = _tmp_16 != 0
                        val _tmpTitleTranslation: String?
                        if (_stmt.isNull(_columnIndexOfTitleTranslation)) {
                            _tmpTitleTranslation = null
                        } else {
                            _tmpTitleTranslation = _stmt.getText(_columnIndexOfTitleTranslation)
                        }
                        val _tmpTeaserTranslation: String?
                        if (_stmt.isNull(_columnIndexOfTeaserTranslation)) {
                            _tmpTeaserTranslation = null
                        } else {
                            _tmpTeaserTranslation = _stmt.getText(_columnIndexOfTeaserTranslation)
                        }
                        val _tmpTeaserImageWideFileId: String?
                        if (_stmt.isNull(_columnIndexOfTeaserImageWideFileId)) {
                            _tmpTeaserImageWideFileId = null
                        } else {
                            _tmpTeaserImageWideFileId = _stmt.getText(_columnIndexOfTeaserImageWideFileId)
                        }
                        val _tmpTeaserImageWideSenderId: String?
                        if (_stmt.isNull(_columnIndexOfTeaserImageWideSenderId)) {
                            _tmpTeaserImageWideSenderId = null
                        } else {
                            _tmpTeaserImageWideSenderId =
                                _stmt.getText(_columnIndexOfTeaserImageWideSenderId)
                        }
                        val _tmp_17: String?
                        if (_stmt.isNull(_columnIndexOfPodcastLanguages)) {
                            _tmp_17 = null
                        } else {
                            _tmp_17 = _stmt.getText(_columnIndexOfPodcastLanguages)
                        }
                        // podcastLanguages is decoded from text like the other structured columns,
                        // with null passed through for NULL.
                        val _tmpPodcastLanguages = dao.converters.decodePodcastLanguages(_tmp_17)
                        // The arguments are positional, and the trailing comma is legal Kotlin.
                        // Their order must match the News constructor, because neighbouring values
                        // of the same type could be swapped without a compile error.
                        _result = News(
                            _tmpId,
                            _tmpAppId,
                            _tmpSenderId,
                            _tmpTitle,
                            _tmpTeaserText,
                            _tmpTeaserImageUrl,
                            _tmpTeaserImageWideUrl,
                            _tmpShowTeaserWithText,
                            _tmpSenderName,
                            _tmpSenderType,
                            _tmpTypeName,
                            _tmpCreated,
                            _tmpUpdated,
                            _tmpPublishDate,
                            _tmpAuthor,
                            _tmpOriginalAuthor,
                            _tmpSenderAvatarImageUrl,
                            _tmpPublishAsAuthor,
                            _tmpTranslations,
                            _tmpDefaultLanguage,
                            _tmpPublished,
                            _tmpCommentsEnabled,
                            _tmpCommentsFrozen,
                            _tmpPermissions,
                            _tmpLikeCountResponse,
                            _tmpCommentCount,
                            _tmpSubscriptionToken,
                            _tmpPersonalFeedItem,
                            _tmpSubscribedForNotifications,
                            _tmpUsedLanguage,
                            _tmpIsContentTranslatable,
                            _tmpIsTitleTranslatable,
                            _tmpIsTeaserTranslatable,
                            _tmpIsTranslationDisplayed,
                            _tmpTitleTranslation,
                            _tmpTeaserTranslation,
                            _tmpTeaserImageWideFileId,
                            _tmpTeaserImageWideSenderId,
                            _tmpPodcastLanguages,
                        )
                    } else {
                        _result = null
                    }
                    // Returns directly from invoke, so the finally block closes the statement
                    // before the value reaches the caller.
                    return _result
                } finally {
                    // Runs on both the success and the exception path, and releases the statement
                    // in either case.
                    _stmt.close()
                }
            }
        }
    }
}
