/*
 * Turns each row of a news query result into a News object and collects the objects into a list in
 * row order. The constructor passes the prepared query, the database and the table names on to
 * RowMapper, which calls mapRows with a CursorStatement. mapRows first looks up every column index
 * by name. It then walks the cursor row by row: it copies plain columns directly, turns stored
 * integers into booleans, and sends text columns that hold structured values to decoders reached
 * through database.observers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.persistence

import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.persistence.data.NewsOriginalAuthor
import app.model2.News
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.chat.send.CursorStatement
import app.chat.send.RowMapper

/**
 * query, db and tables are only forwarded to RowMapper, with tables spread as varargs. database is
 * kept as a property because mapRows reaches the column decoders through database.observers.
 */
class NewsItemQuery(
    query: RoomSQLiteQuery,
    val database: NewsDaoImpl,
    db: RoomDatabase,
    tables: Array<String>,
    // Every variant maps the rows the same way.
    val variant: Int
) : RowMapper<News>(db, query, false, *tables) {
    /**
     * Builds one News per row, in the cursor's order, so an empty result returns an empty list.
     * Null checks and integer reads go through the cursor and text reads go through
     * statementProvider.getText, both using the same column indices.
     */
    @Override
    public override fun mapRows(statementProvider: CursorStatement): ArrayList<News> {
        // moveToNext on this cursor drives the loop, and the isNull and getLong reads in each pass
        // use its current row.
        val cursor = statementProvider.cursor
        // Every index is looked up by column name once, before any row is read. The SELECT's
        // column order therefore does not matter, but each name here must match a column the query
        // returns.
        val _columnIndexOfId = getColumnIndexOrThrow(statementProvider, "id")
        val _columnIndexOfAppId = getColumnIndexOrThrow(statementProvider, "appId")
        val _columnIndexOfSenderId = getColumnIndexOrThrow(statementProvider, "senderId")
        val _columnIndexOfTitle = getColumnIndexOrThrow(statementProvider, "title")
        val _columnIndexOfTeaserText = getColumnIndexOrThrow(statementProvider, "teaserText")
        val _columnIndexOfTeaserImageUrl =
            getColumnIndexOrThrow(statementProvider, "teaserImageUrl")
        val _columnIndexOfTeaserImageWideUrl =
            getColumnIndexOrThrow(statementProvider, "teaserImageWideUrl")
        val _columnIndexOfShowTeaserWithText =
            getColumnIndexOrThrow(statementProvider, "showTeaserWithText")
        val _columnIndexOfSenderName =
            getColumnIndexOrThrow(statementProvider, "senderName")
        val _columnIndexOfSenderType =
            getColumnIndexOrThrow(statementProvider, "senderType")
        val _columnIndexOfTypeName =
            getColumnIndexOrThrow(statementProvider, "typeName")
        val _columnIndexOfCreated =
            getColumnIndexOrThrow(statementProvider, "created")
        val _columnIndexOfUpdated =
            getColumnIndexOrThrow(statementProvider, "updated")
        val _columnIndexOfPublishDate =
            getColumnIndexOrThrow(statementProvider, "publishDate")
        val _columnIndexOfAuthor =
            getColumnIndexOrThrow(statementProvider, "author")
        val _columnIndexOfOriginalAuthor =
            getColumnIndexOrThrow(statementProvider, "originalAuthor")
        val _columnIndexOfSenderAvatarImageUrl =
            getColumnIndexOrThrow(statementProvider, "senderAvatarImageUrl")
        val _columnIndexOfPublishAsAuthor =
            getColumnIndexOrThrow(statementProvider, "publishAsAuthor")
        val _columnIndexOfTranslations =
            getColumnIndexOrThrow(statementProvider, "translations")
        val _columnIndexOfDefaultLanguage =
            getColumnIndexOrThrow(statementProvider, "defaultLanguage")
        val _columnIndexOfPublished =
            getColumnIndexOrThrow(statementProvider, "published")
        val _columnIndexOfCommentsEnabled =
            getColumnIndexOrThrow(statementProvider, "commentsEnabled")
        val _columnIndexOfCommentsFrozen =
            getColumnIndexOrThrow(statementProvider, "commentsFrozen")
        val _columnIndexOfPermissions =
            getColumnIndexOrThrow(statementProvider, "permissions")
        val _columnIndexOfLikeCountResponse =
            getColumnIndexOrThrow(statementProvider, "likeCountResponse")
        val _columnIndexOfCommentCount =
            getColumnIndexOrThrow(statementProvider, "commentCount")
        val _columnIndexOfSubscriptionToken =
            getColumnIndexOrThrow(statementProvider, "subscriptionToken")
        val _columnIndexOfPersonalFeedItem =
            getColumnIndexOrThrow(statementProvider, "personalFeedItem")
        val _columnIndexOfSubscribedForNotifications =
            getColumnIndexOrThrow(statementProvider, "subscribedForNotifications")
        val _columnIndexOfUsedLanguage =
            getColumnIndexOrThrow(statementProvider, "usedLanguage")
        val _columnIndexOfIsContentTranslatable =
            getColumnIndexOrThrow(statementProvider, "isContentTranslatable")
        val _columnIndexOfIsTitleTranslatable =
            getColumnIndexOrThrow(statementProvider, "isTitleTranslatable")
        val _columnIndexOfIsTeaserTranslatable =
            getColumnIndexOrThrow(statementProvider, "isTeaserTranslatable")
        val _columnIndexOfIsTranslationDisplayed =
            getColumnIndexOrThrow(statementProvider, "isTranslationDisplayed")
        val _columnIndexOfTitleTranslation =
            getColumnIndexOrThrow(statementProvider, "titleTranslation")
        val _columnIndexOfTeaserTranslation =
            getColumnIndexOrThrow(statementProvider, "teaserTranslation")
        val _columnIndexOfTeaserImageWideFileId =
            getColumnIndexOrThrow(statementProvider, "teaserImageWideFileId")
        val _columnIndexOfTeaserImageWideSenderId =
            getColumnIndexOrThrow(statementProvider, "teaserImageWideSenderId")
        val _columnIndexOfPodcastLanguages =
            getColumnIndexOrThrow(statementProvider, "podcastLanguages")
        // These holders are declared outside the loop, and each one is assigned again on every row
        // before the News is built, so no value carries over from the previous row. A new column
        // needs both an assignment in the loop and a named argument in the constructor call.
        var _tmpId: String
        var _tmpAppId: String?
        var _tmpSenderId: String?
        var _tmpTitle: String?
        var _tmpTeaserText: String?
        var _tmpTeaserImageUrl: String?
        var _tmpTeaserImageWideUrl: String?
        var _tmpShowTeaserWithText: Boolean?
        var _tmpSenderName: String?
        var _tmpSenderType: String?
        var _tmpTypeName: String?
        var _tmpCreated: Long?
        var _tmpUpdated: Long?
        var _tmpPublishDate: Long?
        var _tmpAuthor: SenderItemResponse?
        var _tmpOriginalAuthor: NewsOriginalAuthor?
        var _tmpSenderAvatarImageUrl: String?
        var _tmpPublishAsAuthor: Boolean
        var _tmpDefaultLanguage: String?
        var _tmpPublished: Boolean
        var _tmpCommentsEnabled: Boolean?
        var _tmpCommentsFrozen: Boolean?
        var _tmpPermissions: PermissionsResponse?
        var _tmpLikeCountResponse: LikeCountResponse?
        var _tmpCommentCount: Int
        var _tmpSubscriptionToken: String?
        var _tmpPersonalFeedItem: Boolean
        var _tmpSubscribedForNotifications: Boolean
        var _tmpUsedLanguage: String?
        var _tmpIsContentTranslatable: Boolean
        var _tmpIsTitleTranslatable: Boolean
        var _tmpIsTeaserTranslatable: Boolean
        var _tmpIsTranslationDisplayed: Boolean
        var _tmpTitleTranslation: String?
        var _tmpTeaserTranslation: String?
        var _tmpTeaserImageWideFileId: String?
        var _tmpTeaserImageWideSenderId: String?
        val _resultList = ArrayList<News>()
        // One News is appended per pass, and the loop ends when moveToNext returns false.
        while (cursor.moveToNext()) {
            // id is read without a null check because its holder is a non-null String. Every other
            // text column is checked with isNull first and becomes null when the stored value is
            // NULL.
            _tmpId = statementProvider.getText(_columnIndexOfId)
            _tmpAppId =
                if (cursor.isNull(_columnIndexOfAppId)) null else statementProvider.getText(
                    _columnIndexOfAppId
                )
            _tmpSenderId =
                if (cursor.isNull(_columnIndexOfSenderId)) null else statementProvider.getText(
                    _columnIndexOfSenderId
                )
            _tmpTitle =
                if (cursor.isNull(_columnIndexOfTitle)) null else statementProvider.getText(
                    _columnIndexOfTitle
                )
            _tmpTeaserText =
                if (cursor.isNull(_columnIndexOfTeaserText)) null else statementProvider.getText(
                    _columnIndexOfTeaserText
                )
            _tmpTeaserImageUrl =
                if (cursor.isNull(_columnIndexOfTeaserImageUrl)) null else statementProvider.getText(
                    _columnIndexOfTeaserImageUrl
                )
            _tmpTeaserImageWideUrl =
                if (cursor.isNull(_columnIndexOfTeaserImageWideUrl)) null else statementProvider.getText(
                    _columnIndexOfTeaserImageWideUrl
                )
            // A nullable boolean stored as an integer. NULL stays null, 0 becomes false and any
            // other value becomes true, so 1 and 2 both give true.
            val _tmp =
                if (cursor.isNull(_columnIndexOfShowTeaserWithText)) null else cursor.getLong(
                    _columnIndexOfShowTeaserWithText
                ).toInt()
            _tmpShowTeaserWithText = if (_tmp == null) null else _tmp != 0
            _tmpSenderName =
                if (cursor.isNull(_columnIndexOfSenderName)) null else statementProvider.getText(
                    _columnIndexOfSenderName
                )
            _tmpSenderType =
                if (cursor.isNull(_columnIndexOfSenderType)) null else statementProvider.getText(
                    _columnIndexOfSenderType
                )
            _tmpTypeName =
                if (cursor.isNull(_columnIndexOfTypeName)) null else statementProvider.getText(
                    _columnIndexOfTypeName
                )
            // Timestamps are kept as the raw stored Long values with no unit conversion, and NULL
            // gives null.
            _tmpCreated =
                if (cursor.isNull(_columnIndexOfCreated)) null else cursor.getLong(
                    _columnIndexOfCreated
                )
            _tmpUpdated =
                if (cursor.isNull(_columnIndexOfUpdated)) null else cursor.getLong(
                    _columnIndexOfUpdated
                )
            _tmpPublishDate =
                if (cursor.isNull(_columnIndexOfPublishDate)) null else cursor.getLong(
                    _columnIndexOfPublishDate
                )
            // Structured values are stored as text and decoded by helpers on database.observers.
            // The raw text, or null for a NULL column, is passed in as is, so what a missing
            // author becomes is decided by decodeSenderItem.
            val _tmp_1 =
                if (cursor.isNull(_columnIndexOfAuthor)) null else statementProvider.getText(
                    _columnIndexOfAuthor
                )
            _tmpAuthor = this.database.observers.decodeSenderItem(_tmp_1)
            val _tmp_2 =
                if (cursor.isNull(_columnIndexOfOriginalAuthor)) null else statementProvider.getText(
                    _columnIndexOfOriginalAuthor
                )
            _tmpOriginalAuthor = this.database.observers.decodeNewsOriginalAuthor(_tmp_2)
            _tmpSenderAvatarImageUrl =
                if (cursor.isNull(_columnIndexOfSenderAvatarImageUrl)) null else statementProvider.getText(
                    _columnIndexOfSenderAvatarImageUrl
                )
            // publishAsAuthor is read without an isNull check, and any nonzero value counts as
            // true, to fill its non-null Boolean holder. The same pattern is used for published,
            // personalFeedItem, subscribedForNotifications and the four translatable and displayed
            // flags.
            val _tmp_3 = cursor.getLong(_columnIndexOfPublishAsAuthor).toInt()
            _tmpPublishAsAuthor = _tmp_3 != 0
            val _tmp_4 =
                if (cursor.isNull(_columnIndexOfTranslations)) null else statementProvider.getText(
                    _columnIndexOfTranslations
                )
            // Unlike the holders declared above, the decoded translations value is a local val
            // created fresh for each row, of whatever type decodeBlogArticleTranslations returns.
            val _tmpTranslations = this.database.observers.decodeBlogArticleTranslations(_tmp_4)
            _tmpDefaultLanguage =
                if (cursor.isNull(_columnIndexOfDefaultLanguage)) null else statementProvider.getText(
                    _columnIndexOfDefaultLanguage
                )
            val _tmp_5 = cursor.getLong(_columnIndexOfPublished).toInt()
            _tmpPublished = _tmp_5 != 0
            // Uses the same three-state conversion as showTeaserWithText, so a stored NULL stays
            // separate from an explicit 0 (false).
            val _tmp_6 =
                if (cursor.isNull(_columnIndexOfCommentsEnabled)) null else cursor.getLong(
                    _columnIndexOfCommentsEnabled
                ).toInt()
            _tmpCommentsEnabled = if (_tmp_6 == null) null else _tmp_6 != 0
            val _tmp_7 =
                if (cursor.isNull(_columnIndexOfCommentsFrozen)) null else cursor.getLong(
                    _columnIndexOfCommentsFrozen
                ).toInt()
            _tmpCommentsFrozen = if (_tmp_7 == null) null else _tmp_7 != 0
            val _tmp_8 =
                if (cursor.isNull(_columnIndexOfPermissions)) null else statementProvider.getText(
                    _columnIndexOfPermissions
                )
            // Each decoder runs once per row, so decoding work grows with the number of rows
            // mapped.
            _tmpPermissions = this.database.observers.decodePermissions(_tmp_8)
            val _tmp_9 =
                if (cursor.isNull(_columnIndexOfLikeCountResponse)) null else statementProvider.getText(
                    _columnIndexOfLikeCountResponse
                )
            _tmpLikeCountResponse = this.database.observers.decodeLikeCount(_tmp_9)
            // commentCount has no null check and is narrowed from Long with toInt to fit its Int
            // holder.
            _tmpCommentCount = cursor.getLong(_columnIndexOfCommentCount).toInt()
            _tmpSubscriptionToken =
                if (cursor.isNull(_columnIndexOfSubscriptionToken)) null else statementProvider.getText(
                    _columnIndexOfSubscriptionToken
                )
            val _tmp_10 = cursor.getLong(_columnIndexOfPersonalFeedItem).toInt()
            _tmpPersonalFeedItem = _tmp_10 != 0
            val _tmp_11 = cursor.getLong(_columnIndexOfSubscribedForNotifications).toInt()
            _tmpSubscribedForNotifications = _tmp_11 != 0
            _tmpUsedLanguage =
                if (cursor.isNull(_columnIndexOfUsedLanguage)) null else statementProvider.getText(
                    _columnIndexOfUsedLanguage
                )
            val _tmp_12 = cursor.getLong(_columnIndexOfIsContentTranslatable).toInt()
            _tmpIsContentTranslatable = _tmp_12 != 0
            val _tmp_13 = cursor.getLong(_columnIndexOfIsTitleTranslatable).toInt()
            _tmpIsTitleTranslatable = _tmp_13 != 0
            val _tmp_14 = cursor.getLong(_columnIndexOfIsTeaserTranslatable).toInt()
            _tmpIsTeaserTranslatable = _tmp_14 != 0
            val _tmp_15 = cursor.getLong(_columnIndexOfIsTranslationDisplayed).toInt()
            _tmpIsTranslationDisplayed = _tmp_15 != 0
            _tmpTitleTranslation =
                if (cursor.isNull(_columnIndexOfTitleTranslation)) null else statementProvider.getText(
                    _columnIndexOfTitleTranslation
                )
            _tmpTeaserTranslation =
                if (cursor.isNull(_columnIndexOfTeaserTranslation)) null else statementProvider.getText(
                    _columnIndexOfTeaserTranslation
                )
            // The wide teaser image's file id and sender id are read as separate nullable texts
            // next to teaserImageWideUrl. Each can be null regardless of the others.
            _tmpTeaserImageWideFileId =
                if (cursor.isNull(_columnIndexOfTeaserImageWideFileId)) null else statementProvider.getText(
                    _columnIndexOfTeaserImageWideFileId
                )
            _tmpTeaserImageWideSenderId =
                if (cursor.isNull(_columnIndexOfTeaserImageWideSenderId)) null else statementProvider.getText(
                    _columnIndexOfTeaserImageWideSenderId
                )
            val _tmp_16 =
                if (cursor.isNull(_columnIndexOfPodcastLanguages)) null else statementProvider.getText(
                    _columnIndexOfPodcastLanguages
                )
            // podcastLanguages is the last column read. As with the other decoded columns, its
            // handling of NULL is left to the decoder.
            val _tmpPodcastLanguages = this.database.observers.decodePodcastLanguages(_tmp_16)
            // News is built with named arguments, so the order here does not need to follow the
            // constructor's parameter order. Each holder must still go to the matching name.
            _resultList.add(
                News(
                    id = _tmpId,
                    appId = _tmpAppId,
                    senderId = _tmpSenderId,
                    title = _tmpTitle,
                    teaserText = _tmpTeaserText,
                    teaserImageUrl = _tmpTeaserImageUrl,
                    teaserImageWideUrl = _tmpTeaserImageWideUrl,
                    showTeaserWithText = _tmpShowTeaserWithText,
                    senderName = _tmpSenderName,
                    senderType = _tmpSenderType,
                    typeName = _tmpTypeName,
                    created = _tmpCreated,
                    updated = _tmpUpdated,
                    publishDate = _tmpPublishDate,
                    author = _tmpAuthor,
                    originalAuthor = _tmpOriginalAuthor,
                    senderAvatarImageUrl = _tmpSenderAvatarImageUrl,
                    publishAsAuthor = _tmpPublishAsAuthor,
                    translations = _tmpTranslations,
                    defaultLanguage = _tmpDefaultLanguage,
                    published = _tmpPublished,
                    commentsEnabled = _tmpCommentsEnabled,
                    commentsFrozen = _tmpCommentsFrozen,
                    permissions = _tmpPermissions,
                    likeCountResponse = _tmpLikeCountResponse,
                    commentCount = _tmpCommentCount,
                    subscriptionToken = _tmpSubscriptionToken,
                    personalFeedItem = _tmpPersonalFeedItem,
                    subscribedForNotifications = _tmpSubscribedForNotifications,
                    usedLanguage = _tmpUsedLanguage,
                    isContentTranslatable = _tmpIsContentTranslatable,
                    isTitleTranslatable = _tmpIsTitleTranslatable,
                    isTeaserTranslatable = _tmpIsTeaserTranslatable,
                    isTranslationDisplayed = _tmpIsTranslationDisplayed,
                    titleTranslation = _tmpTitleTranslation,
                    teaserTranslation = _tmpTeaserTranslation,
                    teaserImageWideFileId = _tmpTeaserImageWideFileId,
                    teaserImageWideSenderId = _tmpTeaserImageWideSenderId,
                    podcastLanguages = _tmpPodcastLanguages
                )
            )
        }
        // No rows are skipped or merged, so repeated ids in the result give repeated News entries.
        return _resultList
    }
}
