/*
 * Holds one blog article for a widget, with its timestamps, teaser fields and three article
 * targets.
 */
package app.model2

data class LatestBlogArticle(
    val articleId: String,
    val widgetId: String,
    val title: String,
    val senderName: String,
    val publishDate: Long?,
    val published: Long?,
    val created: Long?,
    val modified: Long?,
    val teaserImageWideFileId: String?,
    val teaserImageWideSenderId: String?,
    val appDisplayName: String?,
    val articleTarget: ArticleTarget,
    val appTarget: ArticleTarget,
    val belroRel: ArticleTarget,
    val teaserText: String?,
) {
    /**
     * Sender s1 and file f2 give /web/senders/s1/documents/f2?type=L.
     */
    fun documentUrl(): String {
        return "/web/senders/$teaserImageWideSenderId/documents/$teaserImageWideFileId?type=L"
    }
}
