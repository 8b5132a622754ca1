/*
 * Requests comments for all given blog articles in one call, passing the blog-article target type,
 * the stored user id and the article ids in list order.
 */
package app.content2

import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import retrofit2.Response

/**
 * Fetches comments for the given blog articles
 */
suspend fun AppApiHolder.blogCommentsFetch(blogItems: List<BlogItemDetailResponse>): Response<*> {
    val targetType = TargetTypeEnum.BLOG_ARTICLE.value
    val userId = sharedPrefs.userId
    val ids = blogItems.map { it.id }
    return api.getComments(targetType, userId, ids)
}
