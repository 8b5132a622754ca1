/*
 * Reads a wiki article, or only its like count, by id on a supplied connection, with caseIndex
 * picking the query. Cases 0 and 2 run the same SELECT * and map the first matching row into a
 * WikiArticle, returning null when nothing matches. Case 1 and any other value read only the
 * like-count column and pass its text to owner.converters.decodeLikeCount. The author,
 * translations, likeCount and permissions columns are decoded through owner.converters, so their
 * stored text must stay in step with those decoders. Each branch closes its statement in a finally
 * block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.persistence

import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndexOrThrow

/**
 * Holds the id to look up, the DAO whose converters decode the stored text, and the case number
 * that each invoke reads.
 */
internal class WikiArticleLoader(
    private val articleId: String,
    private val owner: WikiArticleDao,
    private val caseIndex: Int
) : Function1<SQLiteConnection, Any?> {
    /**
     * The return type is Any? because the branches yield different things: a WikiArticle or null
     * for cases 0 and 2, and a decoded like count or null for the rest, so callers must cast to
     * match the case they chose.
     */
    override fun invoke(connection: SQLiteConnection): Any? {
        when (caseIndex) {
            // Case 0 loads the whole row, and its mapping and the one in case 2 must list the same
            // 25 columns.
            0 -> {
                // Only the first row is read, since step is called once.
                val statement = connection.prepare("SELECT * FROM wiki_articles WHERE id = ?")
                try {
                    statement.bindText(1, this.articleId)
                    // Column positions are resolved by name rather than assumed, so SELECT * still
                    // works if the columns are reordered; a missing column makes
                    // getColumnIndexOrThrow throw before any row is read.
                    val _columnIndexOfId_1 = getColumnIndexOrThrow(statement, "id")
                    val _columnIndexOfAppId_1 = getColumnIndexOrThrow(statement, "appId")
                    val _columnIndexOfSenderId_1 = getColumnIndexOrThrow(statement, "senderId")
                    val _columnIndexOfAuthor_1 = getColumnIndexOrThrow(statement, "author")
                    val _columnIndexOfTitle_1 = getColumnIndexOrThrow(statement, "title")
                    val _columnIndexOfCreated_1 = getColumnIndexOrThrow(statement, "created")
                    val _columnIndexOfModified_1 = getColumnIndexOrThrow(statement, "modified")
                    val _columnIndexOfDisplayName_1 = getColumnIndexOrThrow(statement, "displayName")
                    val _columnIndexOfTypeName_1 = getColumnIndexOrThrow(statement, "typeName")
                    val _columnIndexOfItemType_1 = getColumnIndexOrThrow(statement, "itemType")
                    val _columnIndexOfParentPublic_1 = getColumnIndexOrThrow(statement, "parentPublic")
                    val _columnIndexOfSortOrder_1 = getColumnIndexOrThrow(statement, "sortOrder")
                    val _columnIndexOfWikiArticles_1 = getColumnIndexOrThrow(statement, "wikiArticles")
                    val _columnIndexOfParentId_1 = getColumnIndexOrThrow(statement, "parentId")
                    val _columnIndexOfShareCount_1 = getColumnIndexOrThrow(statement, "shareCount")
                    val _columnIndexOfRevisionNumber_1 = getColumnIndexOrThrow(statement, "revisionNumber")
                    val _columnIndexOfTranslations_1 = getColumnIndexOrThrow(statement, "translations")
                    val _columnIndexOfDefaultLanguage_1 = getColumnIndexOrThrow(statement, "defaultLanguage")
                    val _columnIndexOfSubscriptionToken_1 = getColumnIndexOrThrow(statement, "subscriptionToken")
                    val _columnIndexOfCommentCount_1 = getColumnIndexOrThrow(statement, "commentCount")
                    val _columnIndexOfLikeCount_1 = getColumnIndexOrThrow(statement, "likeCount")
                    val _columnIndexOfPermissions_1 = getColumnIndexOrThrow(statement, "permissions")
                    val _columnIndexOfSubscribedForNotifications_1 = getColumnIndexOrThrow(statement, "subscribedForNotifications")
                    val _columnIndexOfTeaserImageWideUrl_1 = getColumnIndexOrThrow(statement, "teaserImageWideUrl")
                    val _columnIndexOfShowTeaserWithText_1 = getColumnIndexOrThrow(statement, "showTeaserWithText")
                    // Holds null until a row is found, and that null is also what an unknown id
                    // returns.
                    var _result_3: WikiArticle? = null
                    // step returns false when no row matches, which leaves the result null instead
                    // of throwing.
                    if (statement.step()) {
                        // Nullable columns are checked with isNull first, while parentPublic,
                        // shareCount, revisionNumber, commentCount and subscribedForNotifications
                        // are read directly with getLong, and the integer flags become true for
                        // any nonzero value. showTeaserWithText keeps three states: NULL stays
                        // null, 0 gives false, and 1 or 2 gives true. A null result from
                        // decodeWikiArticleTranslations becomes an empty list, while
                        // decodeSenderItem, decodeLikeCount and decodePermissions receive null for
                        // a NULL column and their results pass through unchanged.
                        _result_3 = WikiArticle(
                            id = statement.getText(_columnIndexOfId_1),
                            appId = statement.getText(_columnIndexOfAppId_1),
                            senderId = if (statement.isNull(_columnIndexOfSenderId_1)) null else statement.getText(_columnIndexOfSenderId_1),
                            author = this.owner.converters.decodeSenderItem(if (statement.isNull(_columnIndexOfAuthor_1)) null else statement.getText(_columnIndexOfAuthor_1)),
                            title = if (statement.isNull(_columnIndexOfTitle_1)) null else statement.getText(_columnIndexOfTitle_1),
                            created = if (statement.isNull(_columnIndexOfCreated_1)) null else statement.getLong(_columnIndexOfCreated_1),
                            modified = if (statement.isNull(_columnIndexOfModified_1)) null else statement.getLong(_columnIndexOfModified_1),
                            displayName = if (statement.isNull(_columnIndexOfDisplayName_1)) null else statement.getText(_columnIndexOfDisplayName_1),
                            typeName = if (statement.isNull(_columnIndexOfTypeName_1)) null else statement.getText(_columnIndexOfTypeName_1),
                            itemType = if (statement.isNull(_columnIndexOfItemType_1)) null else statement.getText(_columnIndexOfItemType_1),
                            parentPublic = statement.getLong(_columnIndexOfParentPublic_1).toInt() != 0,
                            sortOrder = if (statement.isNull(_columnIndexOfSortOrder_1)) null else statement.getLong(_columnIndexOfSortOrder_1).toInt(),
                            wikiArticles = if (statement.isNull(_columnIndexOfWikiArticles_1)) null else statement.getLong(_columnIndexOfWikiArticles_1).toInt(),
                            parentId = if (statement.isNull(_columnIndexOfParentId_1)) null else statement.getText(_columnIndexOfParentId_1),
                            shareCount = statement.getLong(_columnIndexOfShareCount_1).toInt(),
                            revisionNumber = statement.getLong(_columnIndexOfRevisionNumber_1).toInt(),
                            translations = this.owner.converters.decodeWikiArticleTranslations(if (statement.isNull(_columnIndexOfTranslations_1)) null else statement.getText(_columnIndexOfTranslations_1)) ?: emptyList(),
                            defaultLanguage = if (statement.isNull(_columnIndexOfDefaultLanguage_1)) null else statement.getText(_columnIndexOfDefaultLanguage_1),
                            subscriptionToken = if (statement.isNull(_columnIndexOfSubscriptionToken_1)) null else statement.getText(_columnIndexOfSubscriptionToken_1),
                            commentCount = statement.getLong(_columnIndexOfCommentCount_1).toInt(),
                            likeCount = this.owner.converters.decodeLikeCount(if (statement.isNull(_columnIndexOfLikeCount_1)) null else statement.getText(_columnIndexOfLikeCount_1)),
                            permissions = this.owner.converters.decodePermissions(if (statement.isNull(_columnIndexOfPermissions_1)) null else statement.getText(_columnIndexOfPermissions_1)),
                            subscribedForNotifications = statement.getLong(_columnIndexOfSubscribedForNotifications_1).toInt() != 0,
                            teaserImageWideUrl = if (statement.isNull(_columnIndexOfTeaserImageWideUrl_1)) null else statement.getText(_columnIndexOfTeaserImageWideUrl_1),
                            showTeaserWithText = (if (statement.isNull(_columnIndexOfShowTeaserWithText_1)) null else statement.getLong(_columnIndexOfShowTeaserWithText_1).toInt())?.let { it != 0 }
                        )
                    }
                    // Returning inside try still runs the finally block, so the statement is
                    // closed on every path.
                    return _result_3
                } finally {
                    // Runs after the return value is computed, and also when a
                    // getColumnIndexOrThrow call or a decoder throws.
                    statement.close()
                }
            }
            // Case 1 reads a single column instead of the whole row, so none of the other fields
            // are decoded.
            1 -> {
                // SQLite matches column names without regard to case, so LikeCount reads the same
                // column as likeCount in the last branch.
                val statement = connection.prepare("SELECT LikeCount FROM wiki_articles WHERE id = ?")
                try {
                    // The id is bound to the only placeholder, at position 1; bind positions start
                    // at 1 while result columns start at 0.
                    statement.bindText(1, this.articleId)
                    var _result_1: String? = null
                    if (statement.step()) {
                        // Index 0 is the single selected column. A row whose value is NULL still
                        // reaches decodeLikeCount, as null, whereas a missing row skips the
                        // decoder entirely.
                        if (!statement.isNull(0)) _result_1 = statement.getText(0)
                        return this.owner.converters.decodeLikeCount(_result_1)
                    }
                    // No row has this id, so the converter is not called.
                    return null
                } finally {
                    // The statement is released whichever of the two returns above is taken.
                    statement.close()
                }
            }
            // Same query and row mapping as case 0, so any change to the WikiArticle columns must
            // be made in both branches.
            2 -> {
                val statement = connection.prepare("SELECT * FROM wiki_articles WHERE id = ?")
                try {
                    statement.bindText(1, this.articleId)
                    // Resolved by name as in case 0, so a renamed column throws here.
                    val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
                    val _columnIndexOfAppId = getColumnIndexOrThrow(statement, "appId")
                    val _columnIndexOfSenderId = getColumnIndexOrThrow(statement, "senderId")
                    val _columnIndexOfAuthor = getColumnIndexOrThrow(statement, "author")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(statement, "title")
                    val _columnIndexOfCreated = getColumnIndexOrThrow(statement, "created")
                    val _columnIndexOfModified = getColumnIndexOrThrow(statement, "modified")
                    val _columnIndexOfDisplayName = getColumnIndexOrThrow(statement, "displayName")
                    val _columnIndexOfTypeName = getColumnIndexOrThrow(statement, "typeName")
                    val _columnIndexOfItemType = getColumnIndexOrThrow(statement, "itemType")
                    val _columnIndexOfParentPublic = getColumnIndexOrThrow(statement, "parentPublic")
                    val _columnIndexOfSortOrder = getColumnIndexOrThrow(statement, "sortOrder")
                    val _columnIndexOfWikiArticles = getColumnIndexOrThrow(statement, "wikiArticles")
                    val _columnIndexOfParentId = getColumnIndexOrThrow(statement, "parentId")
                    val _columnIndexOfShareCount = getColumnIndexOrThrow(statement, "shareCount")
                    val _columnIndexOfRevisionNumber = getColumnIndexOrThrow(statement, "revisionNumber")
                    val _columnIndexOfTranslations = getColumnIndexOrThrow(statement, "translations")
                    val _columnIndexOfDefaultLanguage = getColumnIndexOrThrow(statement, "defaultLanguage")
                    val _columnIndexOfSubscriptionToken = getColumnIndexOrThrow(statement, "subscriptionToken")
                    val _columnIndexOfCommentCount = getColumnIndexOrThrow(statement, "commentCount")
                    val _columnIndexOfLikeCount = getColumnIndexOrThrow(statement, "likeCount")
                    val _columnIndexOfPermissions = getColumnIndexOrThrow(statement, "permissions")
                    val _columnIndexOfSubscribedForNotifications = getColumnIndexOrThrow(statement, "subscribedForNotifications")
                    val _columnIndexOfTeaserImageWideUrl = getColumnIndexOrThrow(statement, "teaserImageWideUrl")
                    val _columnIndexOfShowTeaserWithText = getColumnIndexOrThrow(statement, "showTeaserWithText")
                    // Stays null unless the query yields a row.
                    var _result_2: WikiArticle? = null
                    // As in case 0, only the first matching row is mapped.
                    if (statement.step()) {
                        // Field handling matches case 0: isNull guards the optional columns, the
                        // integer flags map nonzero to true, and translations fall back to an
                        // empty list when the decoder returns null.
                        _result_2 = WikiArticle(
                            id = statement.getText(_columnIndexOfId),
                            appId = statement.getText(_columnIndexOfAppId),
                            senderId = if (statement.isNull(_columnIndexOfSenderId)) null else statement.getText(_columnIndexOfSenderId),
                            author = this.owner.converters.decodeSenderItem(if (statement.isNull(_columnIndexOfAuthor)) null else statement.getText(_columnIndexOfAuthor)),
                            title = if (statement.isNull(_columnIndexOfTitle)) null else statement.getText(_columnIndexOfTitle),
                            created = if (statement.isNull(_columnIndexOfCreated)) null else statement.getLong(_columnIndexOfCreated),
                            modified = if (statement.isNull(_columnIndexOfModified)) null else statement.getLong(_columnIndexOfModified),
                            displayName = if (statement.isNull(_columnIndexOfDisplayName)) null else statement.getText(_columnIndexOfDisplayName),
                            typeName = if (statement.isNull(_columnIndexOfTypeName)) null else statement.getText(_columnIndexOfTypeName),
                            itemType = if (statement.isNull(_columnIndexOfItemType)) null else statement.getText(_columnIndexOfItemType),
                            parentPublic = statement.getLong(_columnIndexOfParentPublic).toInt() != 0,
                            sortOrder = if (statement.isNull(_columnIndexOfSortOrder)) null else statement.getLong(_columnIndexOfSortOrder).toInt(),
                            wikiArticles = if (statement.isNull(_columnIndexOfWikiArticles)) null else statement.getLong(_columnIndexOfWikiArticles).toInt(),
                            parentId = if (statement.isNull(_columnIndexOfParentId)) null else statement.getText(_columnIndexOfParentId),
                            shareCount = statement.getLong(_columnIndexOfShareCount).toInt(),
                            revisionNumber = statement.getLong(_columnIndexOfRevisionNumber).toInt(),
                            translations = this.owner.converters.decodeWikiArticleTranslations(if (statement.isNull(_columnIndexOfTranslations)) null else statement.getText(_columnIndexOfTranslations)) ?: emptyList(),
                            defaultLanguage = if (statement.isNull(_columnIndexOfDefaultLanguage)) null else statement.getText(_columnIndexOfDefaultLanguage),
                            subscriptionToken = if (statement.isNull(_columnIndexOfSubscriptionToken)) null else statement.getText(_columnIndexOfSubscriptionToken),
                            commentCount = statement.getLong(_columnIndexOfCommentCount).toInt(),
                            likeCount = this.owner.converters.decodeLikeCount(if (statement.isNull(_columnIndexOfLikeCount)) null else statement.getText(_columnIndexOfLikeCount)),
                            permissions = this.owner.converters.decodePermissions(if (statement.isNull(_columnIndexOfPermissions)) null else statement.getText(_columnIndexOfPermissions)),
                            subscribedForNotifications = statement.getLong(_columnIndexOfSubscribedForNotifications).toInt() != 0,
                            teaserImageWideUrl = if (statement.isNull(_columnIndexOfTeaserImageWideUrl)) null else statement.getText(_columnIndexOfTeaserImageWideUrl),
                            showTeaserWithText = (if (statement.isNull(_columnIndexOfShowTeaserWithText)) null else statement.getLong(_columnIndexOfShowTeaserWithText).toInt())?.let { it != 0 }
                        )
                    }
                    // Null when no article has this id.
                    return _result_2
                } finally {
                    // Closed even if a converter throws while the article is being built.
                    statement.close()
                }
            }
            else -> {
                // Same like-count read as case 1, written with the lowercase column name.
                val statement = connection.prepare("SELECT likeCount FROM wiki_articles WHERE id = ?")
                try {
                    statement.bindText(1, this.articleId)
                    var _result: String? = null
                    // A true step means the id exists, even if its likeCount is NULL.
                    if (statement.step()) {
                        // A NULL value leaves _result null, and the decoder then receives that
                        // null.
                        if (!statement.isNull(0)) _result = statement.getText(0)
                        return this.owner.converters.decodeLikeCount(_result)
                    }
                    // No matching row, so null is returned without calling the converters.
                    return null
                } finally {
                    // Released on both return paths and when the decoder throws.
                    statement.close()
                }
            }
        }
    }
}
