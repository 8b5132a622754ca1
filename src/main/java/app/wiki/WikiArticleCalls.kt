package app.wiki

import com.quaranix.messenger.android.io.api.CoyoApiInterface

// The wiki article requests under the forms the paged article source makes them; a missing parent
// asks for the app's top-level articles.

/** One page of the articles under [parentId]. */
fun CoyoApiInterface.createArticleCall(senderId: String, appId: String, parentId: String?, page: Int) =
    getWikiArticlesPaging(senderId, appId, parentId ?: "", page)

/** All articles under [parentId] at once, with the permissions named in [fields]. */
fun CoyoApiInterface.getWikiArticles(senderId: String, appId: String, parentId: String?, fields: String) =
    getWikiArticles(senderId, appId, parentId ?: "", fields)

/** One article's details as the article fetch asks for them (a redirect's missing part is sent as "null"). */
suspend fun CoyoApiInterface.getWikiArticle(senderId: String?, appId: String?, articleId: String?) =
    getWikiArticleDetails(senderId = senderId.toString(), appId = appId.toString(), articleId = articleId.toString())

/** The stored article row of a listed article (its translations come with the article's own load). */
fun com.quaranix.messenger.android.io.model.receive.WikiArticleResponse.toWikiArticle() =
    com.quaranix.messenger.android.io.persistence.data.WikiArticle(
        id = id,
        appId = appId,
        senderId = senderId,
        author = author,
        title = title,
        displayName = displayName,
        typeName = typeName,
        itemType = itemType,
        parentPublic = parentPublic,
        sortOrder = sortOrder,
        wikiArticles = wikiArticles,
        parentId = parentId,
        shareCount = shareCount,
        revisionNumber = revisionNumber,
        defaultLanguage = defaultLanguage,
        permissions = permissions,
        teaserImageWideUrl = teaserImageWideUrl,
        showTeaserWithText = showTeaserWithText,
        commentCount = commentCount,
        likeCount = likeCountResponse,
    )
