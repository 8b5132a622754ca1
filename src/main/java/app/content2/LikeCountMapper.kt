/*
 * Reads a response body as a map from article id to LikeCountResponse and sets each value on the
 * article with that id; entries matching no article are skipped, and a null body yields null.
 */
package app.content2

import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import retrofit2.Response
import app.network.util.ResponseUtils

fun Response<*>.likeCountMapper(blogItems: List<BlogItemDetailResponse>): Map<*,*>? {
    val reactionsResponse =
        ResponseUtils.bodyOrNull(this) as Map<*,*>?

    reactionsResponse?.entries?.forEach { entry ->
        blogItems.find { it.id == entry.key }?.let { blogItem ->
            blogItem.likeCountResponse = entry.value as LikeCountResponse
        }
    }

    return reactionsResponse
}
