/*
 * Requests reaction or like data for all given blog articles in one call, using the blog-article
 * target type, the stored user id and the article ids.
 */
package app.content2

import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import retrofit2.Response

/**
 * Fetches reactions, or likes, for the given blog articles
 */
suspend fun AppApiHolder.blogReactionsFetch(blogItems: List<BlogItemDetailResponse>): Response<*> {
    // The feature flag picks the endpoint; both get the same arguments.
    return if (featureManager.isReactionsEnabled()) {
        api.getReactions(
            TargetTypeEnum.BLOG_ARTICLE.value,
            sharedPrefs.userId,
            blogItems.map { it.id }
        )
    } else {
        api.getLikes(
            TargetTypeEnum.BLOG_ARTICLE.value,
            sharedPrefs.userId,
            blogItems.map { it.id }
        )
    }
}
