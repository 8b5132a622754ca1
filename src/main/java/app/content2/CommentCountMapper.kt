/*
 * Reads a response body as a map from article id to a page of comments, sets each matching
 * article's commentCount to that page's totalElements and stores the comments through commentDao;
 * a null body changes nothing and yields null.
 */
package app.content2

import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse
import com.quaranix.messenger.android.io.model.receive.CommentResponse
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import retrofit2.Response
import app.network.util.ResponseUtils

fun Response<*>.commentCountMapper(blogItems: List<BlogItemDetailResponse>, state: AppApiHolder): Map<*,*>? {
    val commentsResponse =
        ResponseUtils.bodyOrNull(this) as Map<*,*>?

    commentsResponse?.entries?.forEach { entry ->
        blogItems.find { it.id == entry.key }?.let { blogItem ->
            blogItem.commentCount = (entry.value as ContentResponse<*>).totalElements
        }
        // Runs for every entry, even one whose key matches no article.
        state.commentDao.insertAll((entry.value as ContentResponse<CommentResponse>).content.map { it.toComment() })
    }

    return commentsResponse
}
